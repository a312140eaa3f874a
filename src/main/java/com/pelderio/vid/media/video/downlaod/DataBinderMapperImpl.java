/*
 * Picks the generated data binding class for an inflated layout and its root view's tag. The
 * static layoutIds table turns each layout ID into a case number from 1 to 18. getDataBinder uses
 * that number, then compares the tag against the default folder form and the layout-ar form to
 * choose which binding to construct. getLayoutId works the other way, from a tag back to a layout
 * ID, by pairing each case number with its name in NAMES. collectDependencies gives the data
 * binding library one more mapper to consult, the one from its baseAdapters package.
 */
package com.pelderio.vid.media.video.downlaod;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FacebookScreenBinding;
import app.ui.binding.MediaViewerBinding;
import app.ui.binding.MediaPreviewBinding;
import app.ui.binding.TabbedTopBarAltBinding;
import app.ui.binding.TabbedTopBarBinding;
import app.ui.binding.InstagramLoginScreenBinding;
import app.ui.binding.LikeeScreenBinding;
import app.ui.binding.LoginScreenBinding;
import app.ui.binding.MainScreenAltBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.TikTokScreenAltBinding;
import app.ui.binding.TikTokScreenBinding;
import app.ui.binding.TwitterScreenBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.TabbedWhatsappAltBinding;
import app.ui.binding.TabbedWhatsappBinding;
import app.ui.binding.FileListAltBinding;
import app.ui.binding.FileListBinding;
import app.ui.binding.StatusListBinding;
import app.ui.binding.DownloadRowBinding;
import app.ui.binding.UserListItemBinding;
import app.ui.binding.VideoItemAltBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.DownloadItemMessageBinding;
import app.ui.binding.DownloadItemBinding;
import app.ui.binding.HowToLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout IDs and values are case numbers 1 to 18. SparseIntArray.get returns 0 for a
   * missing key, so 0 means "not a layout of this mapper" in both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 18 equals the number of entries put below, so the array never has to
    // grow.
    layoutIds = new SparseIntArray(18);
    // Each number here must match a case in getDataBinder and the entry at NAMES[number - 1]. A
    // new layout needs its own number, a new switch case and its name appended to NAMES in the
    // same position.
    layoutIds.put(R.layout.activity_facebook, 1);
    layoutIds.put(R.layout.activity_full_view, 2);
    layoutIds.put(R.layout.activity_gallery, 3);
    layoutIds.put(R.layout.activity_instagram, 4);
    layoutIds.put(R.layout.activity_likee, 5);
    layoutIds.put(R.layout.activity_login, 6);
    layoutIds.put(R.layout.activity_main, 7);
    layoutIds.put(R.layout.activity_tik_tok, 8);
    layoutIds.put(R.layout.activity_twitter, 9);
    layoutIds.put(R.layout.activity_webview, 10);
    layoutIds.put(R.layout.activity_whatsapp, 11);
    layoutIds.put(R.layout.fragment_history, 12);
    layoutIds.put(R.layout.fragment_whatsapp_image, 13);
    layoutIds.put(R.layout.item_download, 14);
    layoutIds.put(R.layout.item_user_list, 15);
    layoutIds.put(R.layout.items_file_view, 16);
    layoutIds.put(R.layout.items_whatsapp_view, 17);
    layoutIds.put(R.layout.layout_how_to, 18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and ends in the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the resource folder and layout name with a "_0" suffix. For example,
      // "layout-ar/activity_main_0" selects MainScreenAltBinding and "layout/activity_main_0"
      // selects MainScreenBinding.
      final Object tag = view.getTag();
      // The tag check runs only after the lookup succeeds, so an untagged view of an unknown
      // layout still gets null instead of an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the two folder forms of its own tag. A tag that matches neither, such as
      // one from a different layout, throws an IllegalArgumentException that names the expected
      // layout and shows the tag received.
      switch(localizedLayoutId) {
        case 1: {
          // Both folder forms build the same class here. Cases 1, 4, 5, 6, 9, 10, 13, 14, 15 and
          // 18 follow this pattern.
          if("layout-ar/activity_facebook_0".equals(tag)) {
            return new FacebookScreenBinding(bindingComponent, view);
          }
          if("layout/activity_facebook_0".equals(tag)) {
            return new FacebookScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_facebook is invalid. Received: " + tag);
        }
        case 2: {
          // In this case the folder decides the class: layout-ar builds MediaViewerBinding and the
          // default folder builds MediaPreviewBinding. Cases 2, 3, 7, 8, 11, 12, 16 and 17 also
          // split by folder.
          if("layout-ar/activity_full_view_0".equals(tag)) {
            return new MediaViewerBinding(bindingComponent, view);
          }
          if("layout/activity_full_view_0".equals(tag)) {
            return new MediaPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case 3: {
          if("layout-ar/activity_gallery_0".equals(tag)) {
            return new TabbedTopBarAltBinding(bindingComponent, view);
          }
          if("layout/activity_gallery_0".equals(tag)) {
            return new TabbedTopBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case 4: {
          // The order of the two checks does not change the result, because a tag can equal at
          // most one of the two strings.
          if("layout/activity_instagram_0".equals(tag)) {
            return new InstagramLoginScreenBinding(bindingComponent, view);
          }
          if("layout-ar/activity_instagram_0".equals(tag)) {
            return new InstagramLoginScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_likee_0".equals(tag)) {
            return new LikeeScreenBinding(bindingComponent, view);
          }
          if("layout-ar/activity_likee_0".equals(tag)) {
            return new LikeeScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
        }
        case 6: {
          if("layout-ar/activity_login_0".equals(tag)) {
            return new LoginScreenBinding(bindingComponent, view);
          }
          if("layout/activity_login_0".equals(tag)) {
            return new LoginScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          if("layout-ar/activity_main_0".equals(tag)) {
            return new MainScreenAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_tik_tok_0".equals(tag)) {
            return new TikTokScreenBinding(bindingComponent, view);
          }
          if("layout-ar/activity_tik_tok_0".equals(tag)) {
            return new TikTokScreenAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case 9: {
          if("layout-ar/activity_twitter_0".equals(tag)) {
            return new TwitterScreenBinding(bindingComponent, view);
          }
          if("layout/activity_twitter_0".equals(tag)) {
            return new TwitterScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_twitter is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/activity_webview_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          if("layout-ar/activity_webview_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/activity_whatsapp_0".equals(tag)) {
            return new TabbedWhatsappBinding(bindingComponent, view);
          }
          if("layout-ar/activity_whatsapp_0".equals(tag)) {
            return new TabbedWhatsappAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case 12: {
          if("layout-ar/fragment_history_0".equals(tag)) {
            return new FileListAltBinding(bindingComponent, view);
          }
          if("layout/fragment_history_0".equals(tag)) {
            return new FileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case 13: {
          if("layout-ar/fragment_whatsapp_image_0".equals(tag)) {
            return new StatusListBinding(bindingComponent, view);
          }
          if("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new StatusListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case 14: {
          if("layout-ar/item_download_0".equals(tag)) {
            return new DownloadRowBinding(bindingComponent, view);
          }
          if("layout/item_download_0".equals(tag)) {
            return new DownloadRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case 15: {
          if("layout-ar/item_user_list_0".equals(tag)) {
            return new UserListItemBinding(bindingComponent, view);
          }
          if("layout/item_user_list_0".equals(tag)) {
            return new UserListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case 16: {
          if("layout-ar/items_file_view_0".equals(tag)) {
            return new VideoItemAltBinding(bindingComponent, view);
          }
          if("layout/items_file_view_0".equals(tag)) {
            return new VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case 17: {
          // For items_whatsapp_view the default folder builds DownloadItemMessageBinding and
          // layout-ar builds DownloadItemBinding. This pairing differs from the Alt-suffix naming
          // used by the other split cases.
          if("layout/items_whatsapp_view_0".equals(tag)) {
            return new DownloadItemMessageBinding(bindingComponent, view);
          }
          if("layout-ar/items_whatsapp_view_0".equals(tag)) {
            return new DownloadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/layout_how_to_0".equals(tag)) {
            return new HowToLayoutBinding(bindingComponent, view);
          }
          if("layout-ar/layout_how_to_0".equals(tag)) {
            return new HowToLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. Every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout this overload throws when that tag
      // is null and otherwise falls through to null, because none of its cases builds a binding
      // from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout names in case order, so that NAMES[n - 1] is the layout of case n in layoutIds.
   */
  private static final String[] NAMES = {"activity_facebook", "activity_full_view",
      "activity_gallery", "activity_instagram", "activity_likee", "activity_login", "activity_main",
      "activity_tik_tok", "activity_twitter", "activity_webview", "activity_whatsapp",
      "fragment_history", "fragment_whatsapp_image", "item_download", "item_user_list",
      "items_file_view", "items_whatsapp_view", "layout_how_to"};

  /**
   * Returns the R.layout ID for a root tag of either variant, or 0 when the tag is not ours.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag.
    if(tag == null) {
      return 0;
    }
    // Linear scan over all 18 entries. For example, for the tag "layout-ar/activity_main_0" the
    // entry whose value is 7 gives NAMES[6] = "activity_main", the string matches, and the key
    // R.layout.activity_main is returned.
    for(int i = 0; i < layoutIds.size(); i++) {
      // The case numbers start at 1, so subtracting 1 gives the zero-based NAMES index. A value
      // outside 1 to 18 would index past the array.
      String name = NAMES[layoutIds.valueAt(i) - 1];
      // Both tag forms carry the "_0" suffix that getDataBinder expects, so the two methods accept
      // the same set of tags.
      if(tag.equals("layout/" + name + "_0") || tag.equals("layout-ar/" + name + "_0")) {
        return layoutIds.keyAt(i);
      }
    }
    // No entry produced a matching tag.
    return 0;
  }

  /**
   * The layouts declare no variables, so the only BR ID is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no name and returns null.
    return localId == 0 ? "_all" : null;
  }
}
