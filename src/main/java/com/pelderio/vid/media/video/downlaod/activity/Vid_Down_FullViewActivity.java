package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.adapter.FullViewPagerAdapter;
import app.ui.binding.MediaBaseBinding;
import app.util.AppShareUtils;

/**
 * Full-screen pager over the files of one gallery tab, opened at the tapped one. The footer
 * buttons act on the page in view.
 */
public class Vid_Down_FullViewActivity extends AppCompatActivity {

    public MediaBaseBinding binding;
    public FullViewPagerAdapter adapter;
    public ArrayList<File> files;
    public int position;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);

        // The cast is unchecked. files is null when the extra is absent.
        files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        position = getIntent().getIntExtra("Position", 0);

        // The adapter shares this list, so onFileDeleted only has to remove from it.
        adapter = new FullViewPagerAdapter(this, files, this);
        binding.vpView.setAdapter(adapter);
        // This must come after setAdapter, or there are no pages to move to.
        binding.vpView.setCurrentItem(position);

        binding.imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = binding.vpView.getCurrentItem();
                // The page is dropped only when the file was really removed from storage.
                if (files.get(current).delete()) {
                    onFileDeleted(current);
                }
            }
        });
        binding.imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent(null);
            }
        });
        binding.imWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent("com.whatsapp");
            }
        });
    }

    /**
     * Shares the page in view as a video or a picture, to appPackage when it is given.
     */
    public void shareCurrent(String appPackage) {
        File file = files.get(binding.vpView.getCurrentItem());
        // Only a ".mp4" name is shared as video; every other file is shared as a picture.
        AppShareUtils.shareFile(this, file.getPath(), file.getName().endsWith(".mp4") ? "video/*" : "image/*", appPackage);
    }

    /**
     * Drops the deleted file's page; the screen closes when no file is left.
     */
    public void onFileDeleted(int position) {
        // Because position is an int, this calls remove(int) and removes by index, not by object.
        files.remove(position);
        if (files.isEmpty()) {
            finish();
        } else {
            // The pager rebuilds its pages from the shortened list.
            adapter.notifyDataSetChanged();
        }
    }
}
