package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.AbstractTikTokScreenBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes a TikTok video link, reads the page's embedded state and downloads the video
 * with the watermark (downloadAddr) or without it (playAddr) into the TikTok folder.
 */
public class Vid_Down_TikTokActivity extends AppCompatActivity {

    /**
     * The same SITE value goes to pickLink and to download, so a pasted link and the download
     * check agree on the site.
     */
    public static final String SITE = "tiktok.com";

    public AbstractTikTokScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tik_tok);
        LinkDownloader.setup(this, binding.imBack, binding.imInfo, binding.mHowToLayout.getRoot(), "tiktok_help_shown", binding.LLOpenTikTok, "com.zhiliaoapp.musically");
        binding.tvWithMark.setOnClickListener(v -> download("downloadAddr"));
        binding.tvWithoutMark.setOnClickListener(v -> download("playAddr"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A link copied in another app fills the input on every return to the screen.
        binding.etText.setText(LinkDownloader.pickLink(this, SITE));
    }

    /**
     * stateKey picks the field of the page's embedded state to fetch: "downloadAddr" for the
     * watermarked video, "playAddr" for the one without. Both go to the same folder with the same
     * "tiktok" argument.
     */
    public void download(String stateKey) {
        LinkDownloader.download(this, binding.etText, SITE, AppShareUtils.tikTokDir.getPath(), "tiktok", LinkDownloader.jsonState(stateKey));
    }
}
