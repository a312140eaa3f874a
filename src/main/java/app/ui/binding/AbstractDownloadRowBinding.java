/*
 * Holds the two views that code using a download list row reads, a thumbnail and a title; a
 * subclass looks them up in the row layout and passes them to this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the download list row bindings: a thumbnail and a title.
 */
public abstract class AbstractDownloadRowBinding extends ViewDataBinding {
    public final ImageView ivThumbnail;

    public final TextView tvTitle;

    public AbstractDownloadRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivThumbnail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.tvTitle = tvTitle;
    }
}
