/*
 * Wires a Facebook download screen to LinkDownloader. prepare runs before the layout is set, setup
 * takes the back, info, help and open-app views, and the paste and download buttons pass SITE so
 * that only matching links are picked or downloaded. onResume refills the input each time the
 * screen returns.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.AbstractFacebookScreenBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes a Facebook video link, reads the page's og:video tag and downloads the video
 * into the Facebook folder.
 */
public class Vid_Down_FacebookActivity extends AppCompatActivity {

    /**
     * The same filter string goes to both pickLink and download, so changing it affects pasting
     * and downloading together.
     */
    public static final String SITE = "facebook.com";

    public AbstractFacebookScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_facebook);
        LinkDownloader.setup(this, binding.imBack, binding.imInfo, binding.mHowToLayout.getRoot(), "facebook_help_shown", binding.LLOpenFacebook, "com.facebook.katana");
        binding.tvPaste.setOnClickListener(v -> binding.etText.setText(LinkDownloader.pickLink(this, SITE)));
        // The EditText itself is passed, and this lambda runs at click time, so download gets
        // whatever the input holds at that moment.
        binding.loginBtn1.setOnClickListener(v -> LinkDownloader.download(this, binding.etText, SITE, AppShareUtils.facebookDir.getPath(), "facebook", LinkDownloader.OG_VIDEO));
    }

    @Override
    public void onResume() {
        super.onResume();
        // setText replaces the input with pickLink's result on every resume, which discards any
        // text typed before the user left the screen.
        binding.etText.setText(LinkDownloader.pickLink(this, SITE));
    }
}
