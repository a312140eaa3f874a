package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.InstagramLoginBaseBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes an Instagram post link, reads the page's og:video tag and downloads the video
 * into the Instagram folder. The login switch, the users with stories and their stories use the
 * same binding.
 */
public class Vid_Down_InstagramActivity extends AppCompatActivity {

    public static final String SITE = "instagram.com";

    public InstagramLoginBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = (InstagramLoginBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_instagram);
        LinkDownloader.setup(this, binding.backButton, binding.infoButton, binding.howToLayout.getRoot(), "instagram_help_shown", binding.topBar, "com.instagram.android");
        binding.pasteText.setOnClickListener(v -> binding.urlInput.setText(LinkDownloader.pickLink(this, SITE)));
        binding.loginButton.setOnClickListener(v -> LinkDownloader.download(this, binding.urlInput, SITE, AppShareUtils.galleryDir1.getPath(), "instagram", LinkDownloader.OG_VIDEO));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.urlInput.setText(LinkDownloader.pickLink(this, SITE));
    }
}
