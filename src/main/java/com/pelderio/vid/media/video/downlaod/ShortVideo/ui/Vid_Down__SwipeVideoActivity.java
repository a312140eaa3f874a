/*
 * Pages vertically through a shared list of video items, one full-height page at a time, and plays
 * the settled page in a single looping VideoView. onCreate prepares the static progress dialog and
 * the banner before initViews picks the list from the "type" extra, attaches a PagerSnapHelper and
 * starts at the "pos" extra. Both that start and the scroll listener go through playVideo, which
 * skips the position already playing.
 */
package com.pelderio.vid.media.video.downlaod.ShortVideo.ui;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.suryapps.video.downloder.R;

import java.util.List;

import ads.manager.AdManager;
import app.video.adapter.DownloadAdapter;
import app.video.model.VideoItem;

/**
 * Full-page vertical pager over the recent (type 1) or popular (type 2) list, opened at "pos".
 * The one VideoView sits under the pager and plays the page in view.
 */
public class Vid_Down__SwipeVideoActivity extends AppCompatActivity {

    /**
     * Shown by DownloadAdapter while a share waits for its download.
     */
    public static ProgressDialog progressDialog;

    public ImageView backButton;
    public RecyclerView recyclerView;
    public VideoView videoView;
    public LinearLayoutManager layoutManager;
    public DownloadAdapter adapter;
    public List<VideoItem> videos;
    /**
     * Page whose video is playing; a drag that settles back on it does not restart it.
     */
    public int current = -1;

    public final void initViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_videos);
        videoView = findViewById(R.id.video_view);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Each video loops, so a page keeps playing until another page settles.
                mp.setLooping(true);
            }
        });

        // Type 2 takes popularVideos; any other value, including a missing extra read as 1, takes
        // allVideos. The adapter and playVideo share that one list object.
        videos = getIntent().getIntExtra("type", 1) == 2
                ? Vid_Down_MainShortVideoActivity.popularVideos : Vid_Down_MainShortVideoActivity.allVideos;
        adapter = new DownloadAdapter(this, videos);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Plays the page the pager settled on.
                View page = snapHelper.findSnapView(layoutManager);
                // findSnapView runs on every state change, but playback switches only once
                // scrolling is idle, so pages passed mid-fling are never loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null) {
                    playVideo(layoutManager.getPosition(page));
                }
            }
        });

        // pos must be a valid index into videos, since playVideo calls List.get on it.
        int pos = getIntent().getIntExtra("pos", 0);
        layoutManager.scrollToPosition(pos);
        playVideo(pos);
    }

    public void playVideo(int position) {
        if (position == current) {
            return;
        }
        // current starts at -1, so the first call, with pos 0 or any other valid index, always
        // loads a video.
        current = position;
        videoView.setVideoURI(Uri.parse(videos.get(position).getVideo()));
        videoView.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_video);

        // Created before initViews builds the adapter; being static, each newly created activity
        // replaces the previous dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        AdManager.getInstance().loadSecondaryBannerAds(this, findViewById(R.id.banner_container),
                AdManager.admobBannerId, AdManager.fbNativeBannerId);
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Request code 5 makes the feed refresh both grids.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // stopPlayback releases the media player before the receiver is unregistered and the
        // activity is torn down.
        videoView.stopPlayback();
        unregisterReceiver(adapter.downloadReceiver);
        super.onDestroy();
    }
}
