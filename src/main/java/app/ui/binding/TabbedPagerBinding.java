/*
 * Base binding for a tabbed pager screen. Subclasses pass nine views in a fixed order, and the
 * constructor keeps four of them as public fields: the back button, the open button, the tab strip
 * and the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
	@NonNull
    public final RelativeLayout openWhatsappButton;
    @NonNull
    public final ViewPager viewPager;
	@NonNull
    public final TabLayout tabLayout;

    /**
     * TabbedWhatsappBinding and TabbedWhatsappAltBinding fill these parameters from slots 4, 6, 1,
     * 5, 9, 2, 3, 7 and 8, in order. Changing the order here breaks those casts.
     */
    public TabbedPagerBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout LLOpenWhatsapp
        , RelativeLayout RLTab
        , RelativeLayout RLTopLayout
        , ImageView TVTitle
        , LinearLayout bannerContainer
        , ImageView imBack
        , ImageView imInfo
        , TabLayout tabLayout
        , ViewPager viewpager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.openWhatsappButton = LLOpenWhatsapp;
		this.backButton = imBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewpager;
    }
}
