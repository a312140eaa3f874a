/*
 * Checks the generated data-binding mapper against a fixed table that maps layout names to binding
 * classes. The mapper's layoutIds must hold as many entries as the table. Each id is inflated
 * through DataBindingUtil, its binding class is looked up by the layout's resource entry name, and
 * its fields are walked reflectively so that every view and nested binding is non-null. The same
 * layout is then inflated plainly and its root is given a wrong tag: both the mapper and
 * DataBindingUtil.bind must refuse it. With no tag at all, the mapper must fail with "view must
 * have a tag".
 */
package com.pelderio.vid.media.video.downlaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.ui.binding.*;

/**
 * Each layout the mapper names, inflated through DataBindingUtil, becomes the binding of its
 * "layout/" tag with every bound view found; a root whose tag is not the layout's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** The binding class the mapper builds for each layout's default ("layout/") tag. */
    static final Map<String, Class<?>> BINDINGS = new HashMap<>();

    static {
        // Pairs of a layout name followed by its binding class, read two at a time below; the
        // length must stay even or the i + 1 lookup runs past the end.
        Object[] table = {"activity_facebook", FacebookScreenBinding.class, "activity_full_view", MediaPreviewBinding.class,
                "activity_gallery", TabbedTopBarBinding.class, "activity_instagram", InstagramLoginScreenBinding.class,
                "activity_likee", LikeeScreenBinding.class, "activity_login", LoginScreenBinding.class,
                "activity_main", MainScreenBinding.class, "activity_tik_tok", TikTokScreenBinding.class,
                "activity_twitter", TwitterScreenBinding.class, "activity_webview", WebPageBinding.class,
                "activity_whatsapp", TabbedWhatsappBinding.class, "fragment_history", FileListBinding.class,
                "fragment_whatsapp_image", StatusListBinding.class, "item_download", DownloadRowBinding.class,
                "item_user_list", UserListItemBinding.class, "items_file_view", VideoItemBinding.class,
                "items_whatsapp_view", DownloadItemMessageBinding.class, "layout_how_to", HowToLayoutBinding.class};
        // With 18 pairs the array has 36 entries and i takes the values 0, 2, …, 34.
        for (int i = 0; i < table.length; i += 2) {
            BINDINGS.put((String) table[i], (Class<?>) table[i + 1]);
        }
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingAndRefusesAWrongTag() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Equal sizes plus the per-layout lookup below make the table and the mapper name the same
        // layouts: a layout missing from the table gives a null expected class and fails
        // assertSame.
        assertEquals(BINDINGS.size(), DataBinderMapperImpl.layoutIds.size());
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            // keyAt gives the layout resource id stored at index i.
            int layout = DataBinderMapperImpl.layoutIds.keyAt(i);
            // The entry name is both the key into BINDINGS and the base of the tag built below.
            String name = context.getResources().getResourceEntryName(layout);
            // attachToRoot is false, so the FrameLayout only supplies layout params and the root
            // stays unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
            // The layout name is the assertion message, so a failure says which layout broke.
            assertSame(name, BINDINGS.get(name), binding.getClass());
            assertViewsFound(name, binding);

            // A fresh, plainly inflated root whose tag is overwritten next.
            View root = inflater.inflate(layout, new FrameLayout(context), false);
            // The tag starts like the layout's own tag but ends in "_1", so a mapper that matched
            // only a prefix would wrongly accept it.
            root.setTag("layout/" + name + "_1");
            IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                    () -> mapper.getDataBinder(null, root, layout));
            // The message must name the layout and repeat the tag it received.
            assertEquals("The tag for " + name + " is invalid. Received: layout/" + name + "_1", refused.getMessage());
            assertThrows(name, IllegalArgumentException.class, () -> DataBindingUtil.bind(root));
            // A missing tag is a separate case from a wrong tag: it fails with a RuntimeException
            // carrying the message asserted below.
            root.setTag(null);
            assertEquals("view must have a tag",
                    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, layout)).getMessage());
        }
    }

    /** Every view and included binding the binding (or its base) holds is set, nested ones too. */
    static void assertViewsFound(String path, ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the binding's own class up through its superclasses and stops at
        // ViewDataBinding, so fields declared on a generated base binding are checked while
        // ViewDataBinding's own fields are not.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType());
                // Static fields, and fields that are neither a View nor a binding, are skipped.
                if (Modifier.isStatic(field.getModifiers()) || !view && !ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                // Generated fields need not be public; setAccessible lets field.get read them.
                field.setAccessible(true);
                Object value = field.get(binding);
                // The message is the layout name followed by the field names joined with dots, so
                // a null field is reported with its full path.
                assertNotNull(path + "." + field.getName(), value);
                if (!view) {
                    // Included layouts carry their own bindings, so the walk recurses into them
                    // with the path extended.
                    assertViewsFound(path + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
