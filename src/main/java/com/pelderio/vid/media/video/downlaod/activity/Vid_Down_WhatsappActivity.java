/*
 * Builds a two-tab pager for WhatsApp statuses. onCreate sets the bound layout, loads a secondary
 * banner into the banner container and then calls setupViews. setupViews creates the tab adapter,
 * sets its titles, links the tab strip to the pager and wires the back and open-WhatsApp buttons.
 * The titles array decides how many tabs exist, and each position becomes
 * StatusFragment.newInstance(position).
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.suryapps.video.downloder.R;

import ads.manager.AdManager;
import app.ui.binding.TabbedPagerBinding;
import app.ui.fragment.StatusFragment;
import app.util.AppShareUtils;

/**
 * WhatsApp status saver: an images tab and a videos tab, each listing the statuses WhatsApp keeps.
 */
public class Vid_Down_WhatsappActivity extends AppCompatActivity {

    /**
     * Set in onCreate before setupViews runs; setupViews reads it at once.
     */
    public TabbedPagerBinding binding;

    public void setupViews() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Has to be set before setAdapter, since getCount reads titles.length and a null array
        // would throw. Two titles give positions 0 and 1.
        adapter.titles = new String[]{"Images", "Videos"};
        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tab strip takes its titles from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.openWhatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppShareUtils.openApp(Vid_Down_WhatsappActivity.this, "com.whatsapp");
            }
        });
    }

    /**
     * Tab i shows StatusFragment of type i: 0 images, 1 videos.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public String[] titles;

        public TabPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab's fragment is resumed, and the other tab
            // stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The tab count follows the titles array, so adding a title adds a page that asks
            // StatusFragment for that position.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The FragmentManager calls this only when it has no fragment for that position, so
            // each tab gets a fresh StatusFragment the first time it is needed.
            return StatusFragment.newInstance(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp);

        // Runs before setupViews, so the banner request starts before the pager is built.
        AdManager.getInstance().loadSecondaryBannerAds(this,
                findViewById(R.id.banner_container),
                AdManager.admobBannerId,
                AdManager.fbNativeBannerId);

        setupViews();
    }
}
