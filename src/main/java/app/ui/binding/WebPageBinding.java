/*
 * Binds a layout with seven binding slots to WebBaseBinding. sViewsWithIds places six views by id
 * in slots 1 to 6. The constructor passes them to the base class in its parameter order and keeps
 * slot 0 as rootLayout. mDirtyFlags, read and written under the object's lock, records whether a
 * rebind is pending; invalidateAll() sets it, executeBindings() clears it, and
 * hasPendingBindings() tests it against zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suryapps.video.downloder.R;

public class WebPageBinding extends WebBaseBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.RLTop, 2);
        sViewsWithIds.put(R.id.imBack, 3);
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.webView1, 6);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes RLTop, RLTopLayout, TVTitle, imBack, swipeRefreshLayout and webView1 from slots
        // 2, 1, 4, 3, 5 and 6. Each cast throws ClassCastException if the view at that id has
        // another type.
        super(bindingComponent, root, 0
, (RelativeLayout) bindings[2]
, (RelativeLayout) bindings[1]
, (TextView) bindings[4]
, (ImageView) bindings[3]
, (SwipeRefreshLayout) bindings[5]
, (WebView) bindings[6]
);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Comes after rootLayout is set and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Every bit is set until the invalidateAll() call at the end of the constructor replaces the
     * value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Example: 0x1 after construction gives true; 0 after executeBindings() gives false.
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
            // Only hasPendingBindings() reads this value, and only against zero.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings().
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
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
     * Returns false for every field, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
