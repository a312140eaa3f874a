/*
 * Holds a screen's views for data binding together with the binding of its included "how to"
 * layout; a subclass finds each view and passes it in by position, and the constructor keeps seven
 * of the arguments as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTikTokScreenBinding extends ViewDataBinding  {

    public final RelativeLayout LLOpenTikTok;
    public final EditText etText;
    public final ImageView imBack;
    public final ImageView imInfo;
    public final AbstractLayoutHowToBinding mHowToLayout;
    public final TextView tvWithMark;
    public final TextView tvWithoutMark;

    public AbstractTikTokScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout LLOpenTikTok
        , LinearLayout RLDownloadLayout
        , RelativeLayout RLEdittextLayout
        , RelativeLayout RLTopLayout
        , ImageView TVTitle
        , LinearLayout bannerContainer
        , EditText etText
        , ImageView imBack
        , ImageView imInfo
        , AbstractLayoutHowToBinding howToLayout
        , LinearLayout lnrMain
        , TextView tvWithMark
        , TextView tvWithoutMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LLOpenTikTok = LLOpenTikTok;
        this.etText = etText;
        this.imBack = imBack;
        this.imInfo = imInfo;
        // Subclasses register this child binding with setContainedBinding() and forward
        // invalidateAll(), hasPendingBindings() and executeBindings() to it.
        this.mHowToLayout = howToLayout;
        // tvWithMark and tvWithoutMark are both TextViews, so a subclass whose slots list them the
        // other way round must swap the arguments too.
        this.tvWithMark = tvWithMark;
        this.tvWithoutMark = tvWithoutMark;
    }

}
