/*
 * Builds a gallery screen with one fragment per source app, shown as pages of a ViewPager linked
 * to a tab layout. onCreate applies the stored language to the app's resources, inflates the
 * layout through data binding, points activity at itself, asks for a banner ad and then calls
 * setupViews. setupViews fills the pager through setupViewPager before linking the tabs, because
 * the tab layout takes its tabs and titles from the adapter, and it then gives each tab a custom
 * view. setupViewPager reads the activity field, so onCreate must set that field before setupViews
 * runs.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.suryapps.video.downloder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import ads.manager.AdManager;
import app.ui.binding.TabsPagerBinding;
import app.gallery.fragment.FacebookFilesFragment;
import app.gallery.fragment.InstagramFilesFragment;
import app.gallery.fragment.LikeeFilesFragment;
import app.gallery.fragment.RoposoFilesFragment;
import app.gallery.fragment.ShareChatFilesFragment;
import app.gallery.fragment.SnackVideoFilesFragment;
import app.gallery.fragment.TikTokFilesFragment;
import app.gallery.fragment.TwitterFilesFragment;
import app.gallery.fragment.WhatsappFilesFragment;
import app.util.AppShareUtils;
import ads.manager.utils.LanguageManager;

public class Vid_Down_GalleryActivity extends AppCompatActivity {


    /**
     * Null until onCreate sets it, so setupViews must not run before then.
     */
    public TabsPagerBinding binding;

    /**
     * Assigned in onCreate; setupViewPager and the tab loop use it for the fragment manager and
     * the inflater, and they would throw if it were still null.
     */
    public Vid_Down_GalleryActivity activity;


    public LanguageManager localeHelper;


    public void setupViews() {

        //TabPagerAdapter
        setupViewPager(binding.viewPager);
        // Linking after the adapter is set creates one tab per page, titled from getPageTitle, so
        // the loop below finds nine tabs; with the two calls swapped it would find none.
        binding.tabLayout.setupWithViewPager(binding.viewPager);


        //setup back button
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the default back handling, which finishes this screen.
                onBackPressed();
            }
        });


        // getTabAt(i) cannot be null here because i stays below getTabCount.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Create a custom view for the tab
            TextView tabOne = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);


            // Set the custom view as the tab's custom view
            binding.tabLayout.getTabAt(i).setCustomView(tabOne);
        }

        // All three callbacks are empty, so page changes trigger nothing extra.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        AppShareUtils.init();

    }

    /**
     * Creates a Locale from the language code, for example "en", writes it into the current
     * resource configuration and applies it. Only resources loaded after this call use the new
     * language.
     */
    public void setLocale(String languageToSet) {
        Locale locale = new Locale(languageToSet);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * The order of the addFragment calls sets the page positions: the third call becomes position
     * 2. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and others
     * stay at most started.
     */
    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);


        adapter.addFragment(new InstagramFilesFragment(), "Instagram");
        adapter.addFragment(new WhatsappFilesFragment(), "Whatsapp");
        adapter.addFragment(new TikTokFilesFragment(), "TikTok");
        adapter.addFragment(new FacebookFilesFragment(), "Facebook");
        adapter.addFragment(new TwitterFilesFragment(), "Twitter");
        adapter.addFragment(new LikeeFilesFragment(), "Likee");
        adapter.addFragment(new RoposoFilesFragment(), "Roposo");
        adapter.addFragment(new SnackVideoFilesFragment(), "Snack Video");
        adapter.addFragment(new ShareChatFilesFragment(), "Sharechat");


        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one, so from the middle page (index
        // 4) all nine pages are held.
        viewPager.setOffscreenPageLimit(4);
    }


    /**
     * Holds two parallel lists, and addFragment appends to both, so page n has fragments[n] as its
     * content and titles[n] as its tab label.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, int behavior) {
            super(fm, behavior);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager; the pager calls this only when no
            // fragment is attached yet for the position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            titles.add(title);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup language, before the layout is inflated so that its strings use it
        localeHelper = new LanguageManager(this);
        setLocale(localeHelper.getLanguage());

        // The binding must be set next, because every later step reads views from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);


        activity = this;


        // Puts the banner into the container of the layout inflated just above, so it must stay
        // after setContentView.
        AdManager.getInstance().loadSecondaryBannerAds(this,
                findViewById(R.id.banner_container),
                AdManager.admobBannerId,
                AdManager.fbNativeBannerId);


        // Called last because it needs both binding and activity.
        setupViews();

    }
}
