/*
 * Binds a layout with nine binding slots to TabsPagerBinding. sViewsWithIds places eight views by
 * id in slots 1 to 8. The constructor passes those slots in the base class's parameter order and
 * keeps slot 0 as rootLayout. mDirtyFlags, read and written under the object's lock, records
 * whether a rebind is pending; invalidateAll() sets it, executeBindings() clears it, and
 * hasPendingBindings() tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.suryapps.video.downloder.R;

public class TabbedTopBarAltBinding extends TabsPagerBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids are numbered 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.RLTop, 2);
        sViewsWithIds.put(R.id.imBack, 3);
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.RLTab, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.banner_container, 8);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public TabbedTopBarAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TabbedTopBarAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 2, 1, 4, 8, 3, 6 and 7 in TabsPagerBinding's order. TVTitle in slot 4 is
        // cast to TextView, so a different view type there throws ClassCastException.
        super(bindingComponent, root, 0
, (RelativeLayout) bindings[5]
, (RelativeLayout) bindings[2]
, (RelativeLayout) bindings[1]
, (TextView) bindings[4]
, (LinearLayout) bindings[8]
, (ImageView) bindings[3]
, (TabLayout) bindings[6]
, (ViewPager) bindings[7]
);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Runs after rootLayout is set and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces the value.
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
            // Only the zero test in hasPendingBindings() reads this value.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings().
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
     * Returns false unconditionally, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
