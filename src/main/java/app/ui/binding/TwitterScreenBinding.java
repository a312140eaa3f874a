/*
 * Binds a screen layout that includes the "how to" layout. mapBindings() fills fifteen slots: the
 * root RelativeLayout in 0, the content LinearLayout in 1, the included binding in 2 and the ids
 * of sViewsWithIds in 3 to 14. The array constructor casts them into AbstractTwitterScreenBinding
 * and registers the child, and the three flag methods handle this binding's dirtyFlags before
 * passing on to the child.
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

public class TwitterScreenBinding extends AbstractTwitterScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same 15 that is passed to mapBindings() as the slot count below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // the "how to" layout is included into the view at index 1
        sIncludes.setIncludes(1, new String[] {"layout_how_to"}, new int[] {2}, new int[] {R.layout.layout_how_to});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 3);
        // imInfo is slot 4 and imBack slot 5, so the constructor passes bindings[5] for imBack and
        // bindings[4] for imInfo; likewise login_btn1 is 13 and tv_paste 12.
        sViewsWithIds.put(R.id.imInfo, 4);
        sViewsWithIds.put(R.id.imBack, 5);
        sViewsWithIds.put(R.id.LLOpenTwitter, 6);
        sViewsWithIds.put(R.id.TVTitle, 7);
        sViewsWithIds.put(R.id.lnr_main, 8);
        sViewsWithIds.put(R.id.RLEdittextLayout, 9);
        sViewsWithIds.put(R.id.et_text, 10);
        sViewsWithIds.put(R.id.RLDownloadLayout, 11);
        sViewsWithIds.put(R.id.tv_paste, 12);
        sViewsWithIds.put(R.id.login_btn1, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
    }
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public TwitterScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TwitterScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the table above; slot 2 holds the included layout's binding rather than
        // a view.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[14]
            , (EditText) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (AbstractLayoutHowToBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
        );
        // Relies on super() having assigned mHowToLayout.
        setContainedBinding(this.mHowToLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags on the layouts in slots 0 and 1 before setRootTag() attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads its own flags under the lock, then falls back to the child; a dirty child alone makes
     * this true.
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
     * Keeps only bit 0x2, invalidates the child too, then requests a rebind.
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
     * Binds no view of its own: it clears this binding's flags, then runs the child's pending
     * bindings with executeBindingsOn().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mHowToLayout);
    }
    /**
     * Initialized right after super() returns despite being declared last, so the invalidateAll()
     * call in the constructor overwrites it.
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
