/*
 * Base binding for a layout with a refresh container, a list and an empty-state text; the
 * constructor passes the ViewDataBinding values on and stores all three views as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListTextBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
	@NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    /**
     * Callers must pass the list first, then the refresh layout, then the text. The fields are
     * assigned in a different order, which does not matter.
     */
    public RefreshListTextBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView rvFileList
        , SwipeRefreshLayout swipeRefresh
        , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
		this.recyclerView = rvFileList;
        this.emptyText = emptyText;
    }
}
