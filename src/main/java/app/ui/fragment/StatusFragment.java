/*
 * Shows a two-column grid of files from the statuses folder under external storage, chosen by the
 * "type" argument, with an empty-state text and pull to refresh. newInstance stores the type in
 * the arguments, and onCreateView reads it back, sets up the grid and the refresh listener, then
 * calls loadStatuses. Each load rebuilds the same list and installs a fresh adapter over it.
 */
package app.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import app.model.WhatsappStatus;
import app.ui.adapter.WhatsappStatusAdapter;
import app.ui.binding.StatusListBinding;

/**
 * One WhatsApp status tab: the images (type 0) or the videos (type 1, ".mp4") in WhatsApp's
 * statuses folder, with pull to refresh.
 */
public class StatusFragment extends Fragment {

    public StatusListBinding binding;
    public ArrayList<WhatsappStatus> statuses = new ArrayList<>();
    public int type;

    /**
     * onCreateView reads "type" back from the arguments set here, so the fragment expects to be
     * created through this method.
     */
    public static StatusFragment newInstance(int type) {
        StatusFragment fragment = new StatusFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_image, container, false);
        type = getArguments().getInt("type");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStatuses();
                // The reload runs synchronously on the main thread, so the spinner can be stopped
                // right after it returns.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        loadStatuses();
        return binding.getRoot();
    }

    /**
     * Lists the folder again; the ".mp4" rule is the one WhatsappStatusAdapter uses for its play icon.
     */
    public void loadStatuses() {
        statuses.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            for (File file : files) {
                // Names starting with "." are skipped; any other file is kept when "ends with
                // .mp4" equals "type is 1". Type 1 keeps a.mp4 and drops b.jpg, and any other type
                // does the reverse.
                if (!file.getName().startsWith(".") && file.getName().endsWith(".mp4") == (type == 1)) {
                    statuses.add(new WhatsappStatus(Uri.fromFile(file), file.getAbsolutePath()));
                }
            }
        }
        // A new adapter is built over the same list on every load rather than the old one being
        // notified.
        binding.recyclerView.setAdapter(new WhatsappStatusAdapter(getActivity(), statuses));
        binding.emptyText.setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
