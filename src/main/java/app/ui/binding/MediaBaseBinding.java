/*
 * Holds the view references of a full media viewer binding: the constructor passes the binding
 * component, root and local field count up to ViewDataBinding and keeps the close ImageView, three
 * FloatingActionButtons, the footer LinearLayout and the ViewPager as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the full view bindings: the pager, the close button and the footer with its three
 * buttons.
 */
public abstract class MediaBaseBinding extends ViewDataBinding {
    public final ImageView imClose;

    public final FloatingActionButton imDelete;

    public final FloatingActionButton imShare;

    public final FloatingActionButton imWhatsappShare;

    public final LinearLayout lnrFooter;

    public final ViewPager vpView;

    public MediaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imClose, FloatingActionButton imDelete, FloatingActionButton imShare,
        FloatingActionButton imWhatsappShare, LinearLayout lnrFooter, ViewPager vpView) {
        // Subclasses resolve each view from their own slot array and pass it in; this class does
        // no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.imClose = imClose;
        this.imDelete = imDelete;
        this.imShare = imShare;
        this.imWhatsappShare = imWhatsappShare;
        this.lnrFooter = lnrFooter;
        this.vpView = vpView;
    }
}
