/*
 * Base binding for the login screen layout. A subclass passes every view it mapped, in one fixed
 * parameter order, together with the values for ViewDataBinding. The constructor copies a chosen
 * subset of those views into public final fields under new names, which callers then use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the Instagram screen. Fourteen of the twenty-three constructor arguments are kept as
 * fields.
 */
public abstract class InstagramLoginBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText urlInput;
	@NonNull
    public final ImageView backButton;
	@NonNull
    public final RelativeLayout openInstagramButton;
    @NonNull
    public final RelativeLayout editLayout;
	@NonNull
    public final ImageView infoButton;
	/**
	 * This is a nested binding, not a view. InstagramLoginScreenBinding registers it as a child
	 * and passes its invalidate, pending-check and execute calls on to it.
	 */
	@NonNull
    public final AbstractLayoutHowToBinding howToLayout;
    @NonNull
    public final RecyclerView storiesList;
	@NonNull
    public final RecyclerView userList;
	@NonNull
    public final Switch loginSwitch;
    @NonNull
    public final TextView viewStoriesText;
	@NonNull
    public final TextView loginText;
    @NonNull
    public final ProgressBar loadingBar;
	@NonNull
    public final TextView pasteText;
    @NonNull
    public final TextView loginButton;

    /**
     * The parameter order must match the casts in InstagramLoginScreenBinding. Reordering either
     * side pairs views with the wrong parameter, or throws ClassCastException when the types
     * differ.
     */
    public InstagramLoginBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout LLOpenInstagram
        , LinearLayout RLDownloadLayout
        , RelativeLayout RLLoginInstagram
        , RelativeLayout RLEdittextLayout
        , RelativeLayout RLTopLayout
        , RecyclerView RVStories
        , RecyclerView RVUserList
        , Switch SwitchLogin
        , ImageView TVTitle
        , LinearLayout bannerContainer
        , EditText etText
        , ImageView imBack
        , ImageView imInfo
        , AbstractLayoutHowToBinding howToLayout
        , LinearLayout lnrMain
        , TextView loginBtn1
        , CardView nativeAdplaceholder
        , ProgressBar prLoadingBar
        , TextView tvAppName
        , TextView tvLogin
        , TextView tvLoginInstagram
        , TextView tvPaste
        , TextView tvViewStories
    ) {
        // Must come first; the lines below only copy references into fields.
        super(bindingComponent, root, localFieldCount);
        // Field names differ from parameter names, so trace a view back to its id through the
        // parameter name: etText becomes urlInput, imBack becomes backButton, and so on.
        this.urlInput = etText;
		this.backButton = imBack;
		this.openInstagramButton = LLOpenInstagram;
        this.editLayout = RLEdittextLayout;
		this.infoButton = imInfo;
		// Keeps the same name as its parameter, unlike the other fields.
		this.howToLayout = howToLayout;
        this.storiesList = RVStories;
		this.userList = RVUserList;
		this.loginSwitch = SwitchLogin;
        this.viewStoriesText = tvViewStories;
		this.loginText = tvLogin;
        this.loadingBar = prLoadingBar;
		this.pasteText = tvPaste;
        // loginBtn1 becomes loginButton.
        this.loginButton = loginBtn1;
    }
}
