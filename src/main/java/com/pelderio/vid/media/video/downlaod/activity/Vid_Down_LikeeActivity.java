/*
 * Wires a Likee download screen to LinkDownloader in the same order as the other link screens:
 * prepare, the layout, setup with the help-shown key and the open-app view, then paste and
 * download. The download passes a state reader for the "videoUrl" key instead of OG_VIDEO.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.AbstractLikeeScreenBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes a Likee video link, reads the page's embedded state (video.videoUrl) and
 * downloads the video into the Likee folder.
 */
public class Vid_Down_LikeeActivity extends AppCompatActivity {

    /**
     * A bare word rather than a domain; pickLink and download both receive it.
     */
    public static final String SITE = "likee";

    public AbstractLikeeScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_likee);
        LinkDownloader.setup(this, binding.imBack, binding.imInfo, binding.mHowToLayout.getRoot(), "likee_help_shown", binding.LLOpenLikee, "video.like");
        binding.tvPaste.setOnClickListener(v -> binding.etText.setText(LinkDownloader.pickLink(this, SITE)));
        // The extractor comes from jsonState("videoUrl"), so a link whose page lacks that key
        // yields nothing to save.
        binding.loginBtn1.setOnClickListener(v -> LinkDownloader.download(this, binding.etText, SITE, AppShareUtils.likeeDir.getPath(), "likee", LinkDownloader.jsonState("videoUrl")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwrites the input with pickLink's result on each resume, replacing any typed text.
        binding.etText.setText(LinkDownloader.pickLink(this, SITE));
    }
}
