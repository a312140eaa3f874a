package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import support.binding.BindingComponent;

/**
 * Card item binding with the same id table and slot layout as VideoItemBinding: the card at 0 and
 * the tagged views at 1 to 4.
 */
public class VideoItemAltBinding extends AbstractVideoItemBinding  {

    public static final ViewDataBinding.d sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.pc, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.tv_fileName, 4);
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    public final CardView cardView;

    public VideoItemAltBinding(BindingComponent bindingComponent, View root) {
        // 5 slots: the card at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.M(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VideoItemAltBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the view tagged pc, passed in the ivQuality position. Keep index and
        // position in step with the table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        d0(root);
        F();
    }


    /**
     * True while any bit is set. The flag is read under the same lock the writers use.
     */
    @Override
    public boolean E() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all flags with 0x1, then calls R().
     */
    @Override
    public void F() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        R();
    }

    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
