/*
 * Wires a Twitter download screen to LinkDownloader through data binding. prepare runs first, then
 * the layout and setup with the help-shown key and the open-app view. The paste and download
 * buttons share SITE, the download uses the og:video reader and the Twitter folder, and onResume
 * refills the input.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.AbstractTwitterScreenBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes a Twitter post link, reads the page's og:video tag and downloads the video
 * into the Twitter folder.
 */
public class Vid_Down_TwitterActivity extends AppCompatActivity {

    /**
     * Passed to pickLink and download alike, so both accept links for the same site.
     */
    public static final String SITE = "twitter.com";

    public AbstractTwitterScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter);
        LinkDownloader.setup(this, binding.imBack, binding.imInfo, binding.mHowToLayout.getRoot(), "twitter_help_shown", binding.LLOpenTwitter, "com.twitter.android");
        binding.tvPaste.setOnClickListener(v -> binding.etText.setText(LinkDownloader.pickLink(this, SITE)));
        // The binding's EditText is passed rather than its text, so download reads the input at
        // click time.
        binding.loginBtn1.setOnClickListener(v -> LinkDownloader.download(this, binding.etText, SITE, AppShareUtils.twitterDir.getPath(), "twitter", LinkDownloader.OG_VIDEO));
    }

    @Override
    public void onResume() {
        super.onResume();
        // setText on every resume replaces any text typed before the user left.
        binding.etText.setText(LinkDownloader.pickLink(this, SITE));
    }
}
