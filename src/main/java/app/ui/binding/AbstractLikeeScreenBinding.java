/*
 * Gives the Likee screen typed access to the views it works with. A subclass maps the layout and
 * passes thirteen views positionally, but only the seven fields below keep a reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for the Likee screen bindings. It keeps seven views and the nested how-to binding.
 */
public abstract class AbstractLikeeScreenBinding extends ViewDataBinding  {

    public final RelativeLayout LLOpenLikee;
    public final EditText etText;
    public final ImageView imBack;
    public final ImageView imInfo;
    public final AbstractLayoutHowToBinding mHowToLayout;
    public final TextView loginBtn1;
    public final TextView tvPaste;

    /**
     * A subclass must pass the views in exactly this sequence, because each is matched by
     * position. RLDownloadLayout, RLEdittextLayout, RLTopLayout, TVTitle, bannerContainer and
     * lnrMain are kept by no field, so this base offers no access to them.
     */
    public AbstractLikeeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout LLOpenLikee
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
        , TextView loginBtn1
        , TextView tvPaste
    ) {
        // The base constructor runs before any field is assigned, so nothing it reaches can see
        // these views set yet.
        super(_bindingComponent, _root, _localFieldCount);
        this.LLOpenLikee = LLOpenLikee;
        this.etText = etText;
        this.imBack = imBack;
        this.imInfo = imInfo;
        this.mHowToLayout = howToLayout;
        this.loginBtn1 = loginBtn1;
        this.tvPaste = tvPaste;
    }

}
