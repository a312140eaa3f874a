/*
 * Binds a screen layout that includes the "how to" layout. mapBindings() fills fifteen slots: the
 * root RelativeLayout in 0, the content LinearLayout in 1, the included layout's binding in 2 and
 * the ids of sViewsWithIds in 3 to 14. The array constructor casts them into the superclass and
 * registers the child; invalidateAll(), hasPendingBindings() and executeBindings() each handle
 * this binding's dirtyFlags and then the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import androidx.databinding.DataBindingComponent;

public class TikTokScreenAltBinding extends AbstractTikTokScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same 15 that is passed to mapBindings() as the slot count below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // the "how to" layout is included into the view at index 1
        sIncludes.setIncludes(1, new String[] {"layout_how_to"}, new int[] {2}, new int[] {R.layout.layout_how_to});
        // In this table tvWithMark is slot 12 and tvWithoutMark slot 13, the reverse of
        // TikTokScreenBinding; the constructor casts follow this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 3);
        sViewsWithIds.put(R.id.imBack, 4);
        sViewsWithIds.put(R.id.imInfo, 5);
        sViewsWithIds.put(R.id.LLOpenTikTok, 6);
        sViewsWithIds.put(R.id.TVTitle, 7);
        sViewsWithIds.put(R.id.lnr_main, 8);
        sViewsWithIds.put(R.id.RLEdittextLayout, 9);
        sViewsWithIds.put(R.id.et_text, 10);
        sViewsWithIds.put(R.id.RLDownloadLayout, 11);
        sViewsWithIds.put(R.id.tvWithMark, 12);
        sViewsWithIds.put(R.id.tvWithoutMark, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
    }
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public TikTokScreenAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TikTokScreenAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the table: R.id.et_text is slot 10, so bindings[10] goes in as the
        // EditText, while slot 2 holds the child binding, not a view.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[14]
            , (EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (AbstractLayoutHowToBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
        );
        // Must come after super(), which is where mHowToLayout gets its value.
        setContainedBinding(this.mHowToLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags on the layouts in slots 0 and 1 are cleared before setRootTag() attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks this binding's flags under the lock first, then asks the child; either one being
     * dirty is enough.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mHowToLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x2, dropping any other pending bits, and invalidates the child before
     * requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        mHowToLayout.invalidateAll();

        requestRebind();
    }

    /**
     * Binds no view of its own, so it clears this binding's flags and then runs the child's
     * pending work through executeBindingsOn().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mHowToLayout);
    }
    /**
     * Its initializer runs right after super(), before the constructor body, so the invalidateAll()
     * call there overwrites it despite the declaration order.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
