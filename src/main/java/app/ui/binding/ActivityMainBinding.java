/*
 * Exposes the main screen's tappable rows to the code that attaches listeners to them. A subclass
 * resolves the layout's views and hands them to the constructor by position. The constructor keeps
 * some of them as final fields and lets the rest go after the base call. Code must attach its
 * listeners after construction, because that is when every field gets its value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the main screen bindings. It keeps the rows the main screen attaches listeners to;
 * rvChangeLang is kept as languageButton.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each row is final and assigned once. If a subclass passes null for one of these rows, that
     * field stays null for every caller, so a listener set on it would fail.
     */
    public final RelativeLayout rvLikee;
    public final RelativeLayout rvInsta;
    public final RelativeLayout rvWhatsApp;
    public final RelativeLayout rvTikTok;
    public final RelativeLayout rvFB;
    public final RelativeLayout rvTwitter;
    public final RelativeLayout rvGallery;
    public final RelativeLayout rvAbout;
    public final RelativeLayout rvShareApp;
    public final RelativeLayout rvRateApp;
    public final RelativeLayout rvMoreApp;
    public final RelativeLayout languageButton;

    /**
     * Thirty positional arguments in id order. Only twelve are stored; rvPrivacypolicy and
     * rvpolicy are null where the layout has no privacy row.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RLTopLayout
        , RelativeLayout RLTopMain
        , TextView TVTitle
        , LinearLayout bannerContainer
        , ImageView imArrow10
        , ImageView imArrow9
        , ImageView imChangeLang
        , ImageView imMoreApp
        , LinearLayout lnrMain
        , RelativeLayout rvAbout
        , RelativeLayout rvChangeLang
        , RelativeLayout rvFB
        , RelativeLayout rvGallery
        , RelativeLayout rvInsta
        , RelativeLayout rvLikee
        , RelativeLayout rvMoreApp
        , RelativeLayout rvPrivacypolicy
        , RelativeLayout rvRateApp
        , RelativeLayout rvRoposo
        , RelativeLayout rvShareApp
        , RelativeLayout rvShareChat
        , RelativeLayout rvSnackVideo
        , RelativeLayout rvTikTok
        , RelativeLayout rvTwitter
        , RelativeLayout rvWhatsApp
        , ImageView rvpolicy
        , CardView shortVideo
    ) {
        // The base constructor runs before any assignment below, so nothing it reaches can see
        // these rows set yet.
        super(_bindingComponent, _root, _localFieldCount);
        // The Roposo, ShareChat and Snack Video rows, the privacy views and the shortVideo card
        // are passed in but stored nowhere, so this binding gives no access to them.
        this.rvLikee = rvLikee;
        this.rvInsta = rvInsta;
        this.rvWhatsApp = rvWhatsApp;
        this.rvTikTok = rvTikTok;
        this.rvFB = rvFB;
        this.rvTwitter = rvTwitter;
        this.rvGallery = rvGallery;
        this.rvAbout = rvAbout;
        this.rvShareApp = rvShareApp;
        this.rvRateApp = rvRateApp;
        this.rvMoreApp = rvMoreApp;
        this.languageButton = rvChangeLang;
    }
}
