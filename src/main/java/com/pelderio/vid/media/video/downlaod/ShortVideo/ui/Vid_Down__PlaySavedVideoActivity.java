/*
 * Plays one saved video chosen by index and lets the user share that file. initViews reads the pos
 * extra, lists the saved folder into reelsVideos and plays the entry at that index through a
 * FileProvider content URI. Four buttons send the same file with ACTION_SEND: one offers every
 * matching app, and three are each limited to one fixed app package. The index selects the
 * intended file only if the folder lists in the same order as when the caller chose it.
 */
package com.pelderio.vid.media.video.downlaod.ShortVideo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.clans.fab.FloatingActionButton;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

public class Vid_Down__PlaySavedVideoActivity extends AppCompatActivity {

    /**
     * Index into reelsVideos, taken from the pos extra; it defaults to 0 when the extra is absent.
     */
    public int position;
    public VideoView videoView;
    /**
     * Starts empty and is filled once by loadReelsVideos, which initViews calls once per onCreate.
     */
    public ArrayList<File> reelsVideos = new ArrayList<>();
    public ImageView closeButton;

    public void loadReelsVideos() {
        // Same path expression as the album screen, so both screens list the same folder.
        String path = Environment.getExternalStorageDirectory().toString()+"/storage/emulated/0/"  + getString(R.string.folder_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        // Kept in listFiles order, which is the order position indexes. Example: pos 2 selects the
        // third entry returned.
        for (int i = 0; i < files.length; i++)
        {
            Log.e("Files", "FileName:" + files[i].getName());
            reelsVideos.add(files[i]);
        }
    }

    public final void initViews() {
        position = getIntent().getIntExtra("pos", 0);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadReelsVideos();
        videoView = findViewById(R.id.simpleVideoView);
        FloatingActionButton shareButton = findViewById(R.id.iv_send);
        FloatingActionButton whatsappButton = findViewById(R.id.iv_whatsapp);
        FloatingActionButton facebookButton = findViewById(R.id.iv_facebook);
        FloatingActionButton instagramButton = findViewById(R.id.iv_insta);

        // The package name is used as the FileProvider authority. A provider with that authority
        // whose paths cover this folder is required, or getUriForFile throws
        // IllegalArgumentException. A position past the list end throws IndexOutOfBoundsException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), reelsVideos.get(position).getAbsoluteFile());
        videoView.setVideoURI(uri);
        videoView.canPause();
        videoView.canSeekForward();
        // Playback starts at once; the MediaController set next gives the user pause and seek
        // controls.
        videoView.start();
        videoView.setMediaController(new MediaController(this));
        // Each tap builds a fresh content URI for the current file, because the receiving app
        // cannot read the file path itself.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareUri = FileProvider.getUriForFile(Vid_Down__PlaySavedVideoActivity.this, getPackageName(), reelsVideos.get(position));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                // setFlags replaces all other flags, leaving only the read grant that lets the
                // receiving app open the URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("*/*");
                // The wildcard type and chooser offer every app that accepts ACTION_SEND for any
                // MIME type.
                startActivity(Intent.createChooser(shareIntent, "Share With"));
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareUri = FileProvider.getUriForFile(Vid_Down__PlaySavedVideoActivity.this, getPackageName(), reelsVideos.get(position));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // setPackage limits the intent to one installed app; if that app is missing, the
                // chooser has no target to offer.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "Share With"));
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareUri = FileProvider.getUriForFile(Vid_Down__PlaySavedVideoActivity.this, getPackageName(), reelsVideos.get(position));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Same intent as the other buttons, except it targets a different single package.
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "Share With"));
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareUri = FileProvider.getUriForFile(Vid_Down__PlaySavedVideoActivity.this, getPackageName(), reelsVideos.get(position));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Same pattern again with another fixed package; all four buttons share the file
                // at position.
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "Share With"));
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_play_saved_video);
        // Must follow setContentView, since initViews finds every view in this layout.
        initViews();

    }
}
