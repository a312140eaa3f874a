/*
 * Binds a layout with seven binding slots to MediaBaseBinding. sViewsWithIds places six views by
 * id in slots 1 to 6. The constructor hands those slots to the base class and keeps slot 0 as
 * rootLayout. mDirtyFlags, guarded by the object's lock, tracks whether a rebind is pending, and
 * executeBindings() only clears it because the layout declares no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.suryapps.video.downloder.R;

public class MediaViewerBinding extends MediaBaseBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // imWhatsappShare, imShare and imDelete take slots 4, 5 and 6 here; MediaPreviewBinding
        // uses the reverse numbering for these three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_view, 1);
        sViewsWithIds.put(R.id.im_close, 2);
        sViewsWithIds.put(R.id.lnr_footer, 3);
        sViewsWithIds.put(R.id.imWhatsappShare, 4);
        sViewsWithIds.put(R.id.imShare, 5);
        sViewsWithIds.put(R.id.imDelete, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MediaViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root slot 0 plus slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MediaViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5 and 4 are passed in that order, so the base class receives imDelete, imShare
        // and imWhatsappShare in the same order as in MediaPreviewBinding.
        super(bindingComponent, root, 0
, (ImageView) bindings[2]
, (FloatingActionButton) bindings[6]
, (FloatingActionButton) bindings[5]
, (FloatingActionButton) bindings[4]
, (LinearLayout) bindings[3]
, (ViewPager) bindings[1]
);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces the value with 0x1.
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
            mDirtyFlags = 0x1L;
        }
        // Leads to executeBindings(), which resets the flags to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
     * Returns false for every field, so no change on a field triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
