/*
 * Binds a layout of a root RelativeLayout holding a TextView, a SwipeRefreshLayout and a
 * RecyclerView: mapBindings fills a four-slot array from the root and the id table, the second
 * constructor passes slots 3, 2 and 1 to the base class, and dirtyFlags tracks a pending rebind
 * until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suryapps.video.downloder.R;

/**
 * Status list page: slot 0 is the root RelativeLayout and slots 1 to 3 are the listed ids.
 */
public class StatusListBinding extends RefreshListTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so tagged ids run from 1 to 3.
        sViewsWithIds = new SparseIntArray();
        // These numbers are the array indexes the constructor casts, so reordering them breaks the
        // casts below.
        sViewsWithIds.put(R.id.tv_NoResult, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.rv_fileList, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and any nonzero
     * value keeps hasPendingBindings true.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;

    public StatusListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and tagged ids 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StatusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes list, refresh layout and text in that order, the reverse of their slots,
        // so the casts read 3, 2 and 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
