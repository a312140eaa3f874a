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
 * Same shape as MainScreenAltBinding but numbered differently (rvLikee is 9 here and 11 there), with
 * two extra views. Match the cast indices to this table, not the sibling's.
 */
public class MainScreenBinding extends ActivityMainBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so tagged ids run from 1 to 27.
        sViewsWithIds = new SparseIntArray();
        // The numbering differs from MainScreenAltBinding's table. Edit the casts below against
        // these numbers.
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.TVTitle, 2);
        sViewsWithIds.put(R.id.lnr_main, 3);
        sViewsWithIds.put(R.id.RLTopMain, 4);
        sViewsWithIds.put(R.id.short_video, 5);
        sViewsWithIds.put(R.id.rvShareChat, 6);
        sViewsWithIds.put(R.id.rvRoposo, 7);
        sViewsWithIds.put(R.id.rvSnackVideo, 8);
        sViewsWithIds.put(R.id.rvLikee, 9);
        sViewsWithIds.put(R.id.rvInsta, 10);
        sViewsWithIds.put(R.id.rvWhatsApp, 11);
        sViewsWithIds.put(R.id.rvTikTok, 12);
        sViewsWithIds.put(R.id.rvFB, 13);
        sViewsWithIds.put(R.id.rvTwitter, 14);
        sViewsWithIds.put(R.id.rvGallery, 15);
        sViewsWithIds.put(R.id.rvAbout, 16);
        sViewsWithIds.put(R.id.rvShareApp, 17);
        sViewsWithIds.put(R.id.rvRateApp, 18);
        sViewsWithIds.put(R.id.rvMoreApp, 19);
        sViewsWithIds.put(R.id.im_MoreApp, 20);
        sViewsWithIds.put(R.id.imArrow9, 21);
        sViewsWithIds.put(R.id.rvChangeLang, 22);
        sViewsWithIds.put(R.id.imChangeLang, 23);
        sViewsWithIds.put(R.id.imArrow10, 24);
        sViewsWithIds.put(R.id.rvPrivacypolicy, 25);
        sViewsWithIds.put(R.id.rvpolicy, 26);
        sViewsWithIds.put(R.id.banner_container, 27);
    }
    /**
     * Every bit is set at creation. The invalidateAll() call in the constructor replaces this with
     * a single bit.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: the root at 0 plus 27 tagged ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor. bindings[25] (rvPrivacypolicy) fills the slot
        // MainScreenAltBinding leaves null, and bindings[26] (rvpolicy) must really be an ImageView
        // or the cast throws.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[5]
        );
        // Slot 0 is always the root, so this layout's root must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag(root) ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so every field is assigned before requestRebind() runs.
        invalidateAll();
    }


    /**
     * True while any bit is set. The flag is read under the lock invalidateAll() and
     * executeBindings() write under.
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
     * Sets only bit 0x1, dropping anything else pending, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only clears the flags. There are no variables or expressions, so there is nothing to write
     * to the views.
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
