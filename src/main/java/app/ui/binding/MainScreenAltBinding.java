package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the main screen's layout-ar variant. Views are found by the ids in sViewsWithIds
 * and handed by position to the superclass constructor.
 */
public class MainScreenAltBinding extends ActivityMainBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so numbering starts at
        // 1.
        sViewsWithIds = new SparseIntArray();
        // These numbers differ from MainScreenBinding's table. Changing one here means updating
        // the matching cast index in the constructor below.
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.TVTitle, 2);
        sViewsWithIds.put(R.id.lnr_main, 3);
        sViewsWithIds.put(R.id.RLTopMain, 4);
        sViewsWithIds.put(R.id.short_video, 5);
        sViewsWithIds.put(R.id.rvShareChat, 6);
        sViewsWithIds.put(R.id.rvRoposo, 7);
        sViewsWithIds.put(R.id.rvSnackVideo, 8);
        sViewsWithIds.put(R.id.rvWhatsApp, 9);
        sViewsWithIds.put(R.id.rvInsta, 10);
        sViewsWithIds.put(R.id.rvLikee, 11);
        sViewsWithIds.put(R.id.rvTwitter, 12);
        sViewsWithIds.put(R.id.rvFB, 13);
        sViewsWithIds.put(R.id.rvTikTok, 14);
        sViewsWithIds.put(R.id.rvRateApp, 15);
        sViewsWithIds.put(R.id.rvShareApp, 16);
        sViewsWithIds.put(R.id.rvAbout, 17);
        sViewsWithIds.put(R.id.rvGallery, 18);
        sViewsWithIds.put(R.id.rvMoreApp, 19);
        sViewsWithIds.put(R.id.im_MoreApp, 20);
        sViewsWithIds.put(R.id.imArrow9, 21);
        sViewsWithIds.put(R.id.rvChangeLang, 22);
        sViewsWithIds.put(R.id.imChangeLang, 23);
        sViewsWithIds.put(R.id.imArrow10, 24);
        sViewsWithIds.put(R.id.banner_container, 25);
    }
    /**
     * Every bit is set at creation. The invalidateAll() call at the end of the constructor replaces
     * this with a single bit.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;

    public MainScreenAltBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots: the root at 0 plus the 25 tagged ids numbered 1 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public MainScreenAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor, and each index must match
        // sViewsWithIds. A view whose type differs from its cast throws ClassCastException. The
        // two null slots have no id in this layout's table.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[19]
            , null
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            , null
            , (CardView) bindings[5]
        );
        // Slot 0 is always the root passed to mapBindings, so the root view of this layout must be
        // a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag(root) ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so every field is assigned before requestRebind() runs.
        invalidateAll();
    }


    /**
     * Reports pending work while any flag bit is set. The flag is read under the same lock that
     * invalidateAll() and executeBindings() write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets exactly one bit, discarding any other pending bits, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears every bit, so hasPendingBindings() returns false until invalidateAll() runs again.
     */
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
        // Returns true for any id, so callers never see a variable rejected.
        return true;
    }

    /**
     * The binding observes no fields, so a field change never marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
