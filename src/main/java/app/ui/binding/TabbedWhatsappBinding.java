/*
 * Binds a layout with ten binding slots to TabbedPagerBinding. The static id table assigns nine
 * views to slots 1 to 9. The constructor hands them to the base class in its parameter order and
 * keeps slot 0 as rootLayout. mDirtyFlags, guarded by the object's lock, tracks whether a rebind
 * is pending, and executeBindings() only clears it because the layout declares no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.suryapps.video.downloder.R;

public class TabbedWhatsappBinding extends TabbedPagerBinding {

    /**
     * Null because no layout is included.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The id slots begin at 1 because slot 0 holds the root; tabs and viewpager take slots 7
        // and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.imBack, 2);
        sViewsWithIds.put(R.id.imInfo, 3);
        sViewsWithIds.put(R.id.LLOpenWhatsapp, 4);
        sViewsWithIds.put(R.id.TVTitle, 5);
        sViewsWithIds.put(R.id.RLTab, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public TabbedWhatsappBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root slot 0 plus slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * After slots 4 and 5, the base class receives RLTab, RLTopLayout, banner_container, imBack,
     * imInfo, tabs and viewpager from slots 6, 1, 9, 2, 3, 7 and 8.
     */
    public TabbedWhatsappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, slot 4 (LLOpenWhatsapp), becomes openWhatsappButton. Slot 5 (TVTitle)
        // is cast to ImageView, so a different view type there throws ClassCastException.
        super(bindingComponent, root, 0
, (RelativeLayout) bindings[4]
, (RelativeLayout) bindings[6]
, (RelativeLayout) bindings[1]
, (ImageView) bindings[5]
, (LinearLayout) bindings[9]
, (ImageView) bindings[2]
, (ImageView) bindings[3]
, (TabLayout) bindings[7]
, (ViewPager) bindings[8]
);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Follows the rootLayout assignment and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Example: 0x1 right after construction gives true; 0 after executeBindings() gives false.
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
            // Any nonzero value means pending; the value is only compared with zero.
            mDirtyFlags = 0x1L;
        }
        // Leads to executeBindings(), which resets the flags to 0.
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
     * Returns false for every field, so a field change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
