/*
 * Holds a video list item's views for data binding; a subclass finds each view and passes it in by
 * position, and the play image, quality image and main layout are kept as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoItemBinding extends ViewDataBinding {
  public final ImageView ivPlay;

  public final ImageView ivQuality;

  public final RelativeLayout rlMain;

  public AbstractVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivQuality, RelativeLayout rlMain, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivQuality = ivQuality;
    this.rlMain = rlMain;
  }
}
