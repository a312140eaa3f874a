/*
 * Lists the files in the app's saved-video folder in a two-column grid. onCreate sets the layout
 * and asks AdManager for a banner. initViews then wires the back button and calls loadSavedVideos,
 * which reads the folder once and passes every entry to CreationsAdapter.
 */
package com.pelderio.vid.media.video.downlaod.ShortVideo.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import ads.manager.AdManager;
import app.video.adapter.CreationsAdapter;

public class Vid_Down__AlbumActivity extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;

    public void loadSavedVideos() {
        ArrayList<File> myVideosList = new ArrayList<>();
        // Joins the external storage root, a fixed sub-path and the folder_name string resource;
        // Vid_Down__PlaySavedVideoActivity builds the same path.
        String path = Environment.getExternalStorageDirectory().toString()+"/storage/emulated/0/" + getString(R.string.folder_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // If the folder is missing no adapter is set and the grid stays empty.
        if (directory.exists()) {
            File[] files = directory.listFiles();
            // listFiles() returns null when the folder cannot be read
            if (files == null) {
                return;
            }
            Log.d("Files", "Size: " + files.length);
            // Entries are added in listFiles order with no filtering or sorting, so subfolders and
            // non-video files appear as well.
            for (int i = 0; i < files.length; i++) {
                Log.e("Files", "FileName:" + files[i].getName());
                myVideosList.add(files[i]);
            }

            CreationsAdapter myVideosAdapter = new CreationsAdapter(this, myVideosList);
            // The layout manager and adapter are set only once a listing has been read.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(myVideosAdapter);
        }
    }

    public final void initViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_mycreation);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Runs after recyclerView is found, because loadSavedVideos sets its layout manager and
        // adapter.
        loadSavedVideos();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_album);
        AdManager.getInstance().loadSecondaryBannerAds(this, findViewById(R.id.banner_container),
                AdManager.admobBannerId,AdManager.fbNativeBannerId);
        initViews();



    }
}
