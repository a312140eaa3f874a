/*
 * Binds a layout with four binding slots to FragmentHistoryBinding. sViewsWithIds tells
 * ViewDataBinding.mapBindings which view id goes into which array slot. The constructor passes
 * slots 1 to 3 to the base class and keeps slot 0 as rootLayout. mDirtyFlags, read and written
 * under the object's own lock, records whether a rebind is pending: invalidateAll() sets it and
 * asks for a rebind, executeBindings() clears it, and hasPendingBindings() tests it against zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suryapps.video.downloder.R;

import app.video.downloader.media.gallery.core.databinding.FragmentHistoryBinding;

public class FileListAltBinding extends FragmentHistoryBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root view, so the id slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_NoResult, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.rv_fileList, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FileListAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 is the root's slot 0 plus the three id slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FileListAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order (list, refresh layout, empty text),
        // which is 3, 2, 1. A localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
, (RecyclerView) bindings[3]
, (SwipeRefreshLayout) bindings[2]
, (TextView) bindings[1]
);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once rootLayout is assigned, and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Example: right after construction the flags are 0x1, so this returns true; after
     * executeBindings() they are 0, so it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Only the zero test in hasPendingBindings() reads this value.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings(), which puts the flags back to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // hasPendingBindings() returns false from here until invalidateAll() runs again.
            mDirtyFlags = 0L;
        }
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
