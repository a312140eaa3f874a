/*
 * Holds the views of the included "how to" layout for data binding; a concrete binding finds them
 * and passes them in, and the screen bindings reach this object through their mHowToLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutHowToBinding extends ViewDataBinding  {

    public final ImageView arrowA;
    public final ImageView arrowB;
    public final ImageView arrowC;
    public final ImageView imClipboard;
    public final TextView textInputPaste;
    public final TextView tvB;
    public final LinearLayout viewHowToPaste;

    /**
     * The container comes first and every other argument is matched only by position, so swapping
     * two ImageView or TextView arguments compiles but binds the wrong view.
     */
    public AbstractLayoutHowToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout viewHowToPaste
        , ImageView arrowA
        , ImageView arrowB
        , ImageView arrowC
        , ImageView imClipboard
        , TextView textInputPaste
        , TextView tvA
        , TextView tvB
        , TextView tvC
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowA = arrowA;
        this.arrowB = arrowB;
        this.arrowC = arrowC;
        this.imClipboard = imClipboard;
        this.textInputPaste = textInputPaste;
        this.tvB = tvB;
        this.viewHowToPaste = viewHowToPaste;
    }

}
