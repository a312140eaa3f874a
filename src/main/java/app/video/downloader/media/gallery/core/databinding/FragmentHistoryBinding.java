/*
 * Base binding for the file list layouts. FileListBinding and FileListAltBinding pass the list,
 * the refresh layout and the empty text, and the constructor stores the first two as public
 * fields.
 */
package app.video.downloader.media.gallery.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
	@NonNull
    public final RecyclerView recyclerView;

    /**
     * Callers must pass the list, then the refresh layout, then the text; both file list bindings
     * supply these from slots 3, 2 and 1.
     */
    public FragmentHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView rvFileList
        , SwipeRefreshLayout swipeRefresh
        , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefresh;
		this.recyclerView = rvFileList;
    }
}
