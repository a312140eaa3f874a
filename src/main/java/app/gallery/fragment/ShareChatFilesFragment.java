/*
 * Rebuilds a list of the files in AppShareUtils.shareChatDir on every resume and every
 * pull-to-refresh, and hands it to a new FileAdapter. loadFiles needs binding, which onCreateView
 * sets before the lifecycle reaches onResume. The adapter reports taps to onItemClick, which sends
 * the current list and the tapped index to the full-view activity. The host must be a
 * Vid_Down_GalleryActivity, or the casts in onAttach and onResume throw.
 */
package app.gallery.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_FullViewActivity;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_GalleryActivity;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import app.video.downloader.media.gallery.core.adapter.FileAdapter;
import app.video.downloader.media.gallery.core.databinding.FragmentHistoryBinding;
import app.video.downloader.media.gallery.core.listener.FileClickListener;
import app.util.AppShareUtils;

/**
 * Lists the entries of AppShareUtils.shareChatDir; tapping one opens the full view over the whole
 * list.
 */
public class ShareChatFilesFragment extends Fragment implements FileClickListener {

    public FragmentHistoryBinding binding;
    public Vid_Down_GalleryActivity activity;
    public FileAdapter adapter;
    /**
     * Replaced on every load. The adapter and the intent share it, so a tapped position indexes
     * the same list the user saw.
     */
    public ArrayList<File> files;

    private void refreshFiles() {
        loadFiles();
        // Stops the refresh spinner after the synchronous reload. This method is private and is
        // reached only through the lambda in setupRefresh.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Vid_Down_GalleryActivity) context;
    }

    @Override
    public void onItemClick(int position, File file) {
        Intent intent = new Intent(activity, Vid_Down_FullViewActivity.class);
        // ArrayList and File are both Serializable, so the whole list goes in as a Serializable
        // extra.
        intent.putExtra("ImageDataFile", files);
        // An index into files: tapping the third row sends 2.
        intent.putExtra("Position", position);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "m" argument is read but its value is not used
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        setupRefresh();
        return binding.getRoot();
    }

    public final void loadFiles() {
        // A new list is built rather than calling clear(), so the list handed to the previous
        // adapter is not modified.
        files = new ArrayList<>();
        File[] listFiles = AppShareUtils.shareChatDir.listFiles();
        // This is null when the folder is missing or unreadable. The list then shows empty.
        if (listFiles != null) {
            // There is no filter or sort, so subfolders appear too, in whatever order listFiles
            // returns.
            for (File file : listFiles) {
                files.add(file);
            }
        }
        adapter = new FileAdapter(activity, files, this);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshFiles());
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (Vid_Down_GalleryActivity) getActivity();
        // Reloads each time the screen returns, so files saved while it was hidden appear.
        loadFiles();
    }
}
