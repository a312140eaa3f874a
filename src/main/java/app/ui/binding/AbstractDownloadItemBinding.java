/*
 * Holds a download list item's views for data binding; a subclass finds each view and passes it in
 * by position, and three of them become public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDownloadItemBinding extends ViewDataBinding {
  public final ImageView playIcon;

  public final ImageView ivQuality;

  public final TextView downloadLabel;

  public AbstractDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLM, ImageView ivPlay, ImageView ivQuality, RelativeLayout rlMain,
      TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field and parameter names differ: ivPlay is kept as playIcon and tvDownload as
    // downloadLabel.
    this.playIcon = ivPlay;
    this.ivQuality = ivQuality;
    this.downloadLabel = tvDownload;
  }
}
