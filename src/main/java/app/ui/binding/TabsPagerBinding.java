/*
 * Base binding for a tabbed screen with a top bar. Subclasses pass eight views in a fixed order,
 * and the constructor keeps the back button, the tab strip and the pager as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ViewPager viewPager;
	@NonNull
    public final TabLayout tabLayout;

    /**
     * TVTitle is typed TextView here but ImageView in TabbedPagerBinding, so TabbedTopBarBinding
     * and TabbedTopBarAltBinding cast their slot 4 to TextView. Subclasses fill the parameters
     * from slots 5, 2, 1, 4, 8, 3, 6 and 7.
     */
    public TabsPagerBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout RLTab
        , RelativeLayout RLTop
        , RelativeLayout RLTopLayout
        , TextView TVTitle
        , LinearLayout bannerContainer
        , ImageView imBack
        , TabLayout tabLayout
        , ViewPager viewpager
    ) {
        // Unlike TabbedPagerBinding, this class keeps none of the three RelativeLayouts it is
        // passed.
        super(bindingComponent, root, localFieldCount);
		this.backButton = imBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewpager;
    }
}
