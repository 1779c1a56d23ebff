package com.ralnezo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.databinding.GadActivityBaseBindingImpl;
import com.ralnezo.sdk.databinding.GadActivityDialogBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentAdDetailBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentAdListBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentAdMissionBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentAdPerformBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentHelpDeskBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentInquiryBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentMissionListBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentRewardListBindingImpl;
import com.ralnezo.sdk.databinding.GadItemAdRollingBindingImpl;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBindingImpl;
import com.ralnezo.sdk.databinding.GadItemMissionBindingImpl;
import com.ralnezo.sdk.databinding.GadItemRewardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this library's layout resource ids to their binding classes. Returning null means the
 * layout is not handled here, so other mappers can be asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to keep
   * meaning "unknown layout". New constants must stay unique and positive.
   */
  private static final int LAYOUT_GADACTIVITYBASE = 1;

  private static final int LAYOUT_GADACTIVITYDIALOG = 2;

  private static final int LAYOUT_GADFRAGMENTADDETAIL = 3;

  private static final int LAYOUT_GADFRAGMENTADLIST = 4;

  private static final int LAYOUT_GADFRAGMENTADMISSION = 5;

  private static final int LAYOUT_GADFRAGMENTADPERFORM = 6;

  private static final int LAYOUT_GADFRAGMENTHELPDESK = 7;

  private static final int LAYOUT_GADFRAGMENTINQUIRY = 8;

  private static final int LAYOUT_GADFRAGMENTMISSIONLIST = 9;

  private static final int LAYOUT_GADFRAGMENTREWARDLIST = 10;

  private static final int LAYOUT_GADITEMADROLLING = 11;

  private static final int LAYOUT_GADITEMADVERTISEMENT = 12;

  private static final int LAYOUT_GADITEMMISSION = 13;

  private static final int LAYOUT_GADITEMREWARD = 14;

  /**
   * The initial capacity matches the fourteen layouts below. Adding a layout only grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_activity_base, LAYOUT_GADACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_activity_dialog, LAYOUT_GADACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_ad_detail, LAYOUT_GADFRAGMENTADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_ad_list, LAYOUT_GADFRAGMENTADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_ad_mission, LAYOUT_GADFRAGMENTADMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_ad_perform, LAYOUT_GADFRAGMENTADPERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_help_desk, LAYOUT_GADFRAGMENTHELPDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_inquiry, LAYOUT_GADFRAGMENTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_mission_list, LAYOUT_GADFRAGMENTMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_fragment_reward_list, LAYOUT_GADFRAGMENTREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_item_ad_rolling, LAYOUT_GADITEMADROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_item_advertisement, LAYOUT_GADITEMADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_item_mission, LAYOUT_GADITEMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gad_item_reward, LAYOUT_GADITEMREWARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the lookup gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view says which layout variant was inflated. Without it the binding
      // class cannot be chosen, so this fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GADACTIVITYBASE: {
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws
          // IllegalArgumentException rather than binding views that may not match.
          if ("layout/gad_activity_base_0".equals(tag)) {
            return new GadActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_GADACTIVITYDIALOG: {
          if ("layout/gad_activity_dialog_0".equals(tag)) {
            return new GadActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTADDETAIL: {
          if ("layout/gad_fragment_ad_detail_0".equals(tag)) {
            return new GadFragmentAdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_ad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTADLIST: {
          if ("layout/gad_fragment_ad_list_0".equals(tag)) {
            return new GadFragmentAdListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_ad_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTADMISSION: {
          if ("layout/gad_fragment_ad_mission_0".equals(tag)) {
            return new GadFragmentAdMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_ad_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTADPERFORM: {
          if ("layout/gad_fragment_ad_perform_0".equals(tag)) {
            return new GadFragmentAdPerformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_ad_perform is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTHELPDESK: {
          if ("layout/gad_fragment_help_desk_0".equals(tag)) {
            return new GadFragmentHelpDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_help_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTINQUIRY: {
          if ("layout/gad_fragment_inquiry_0".equals(tag)) {
            return new GadFragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTMISSIONLIST: {
          if ("layout/gad_fragment_mission_list_0".equals(tag)) {
            return new GadFragmentMissionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_mission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GADFRAGMENTREWARDLIST: {
          if ("layout/gad_fragment_reward_list_0".equals(tag)) {
            return new GadFragmentRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_fragment_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GADITEMADROLLING: {
          if ("layout/gad_item_ad_rolling_0".equals(tag)) {
            return new GadItemAdRollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_item_ad_rolling is invalid. Received: " + tag);
        }
        case  LAYOUT_GADITEMADVERTISEMENT: {
          if ("layout/gad_item_advertisement_0".equals(tag)) {
            return new GadItemAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_item_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_GADITEMMISSION: {
          if ("layout/gad_item_mission_0".equals(tag)) {
            return new GadItemMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_item_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_GADITEMREWARD: {
          if ("layout/gad_item_reward_0".equals(tag)) {
            return new GadItemRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gad_item_reward is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout is not known, not that binding failed.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check still runs so that an untagged root fails the same way as in the single-view
      // overload.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each index is a BR variable id and each value is its name. Id 0 is "_all", so the real
   * variables start at 1.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "advertisement");
      sKeys.put(2, "callback");
      sKeys.put(3, "listener");
      sKeys.put(4, "mission");
      sKeys.put(5, "reward");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * These keys must be the same strings getDataBinder compares against. If they drift apart,
   * getLayoutId and binding stop agreeing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/gad_activity_base_0", R.layout.gad_activity_base);
      sKeys.put("layout/gad_activity_dialog_0", R.layout.gad_activity_dialog);
      sKeys.put("layout/gad_fragment_ad_detail_0", R.layout.gad_fragment_ad_detail);
      sKeys.put("layout/gad_fragment_ad_list_0", R.layout.gad_fragment_ad_list);
      sKeys.put("layout/gad_fragment_ad_mission_0", R.layout.gad_fragment_ad_mission);
      sKeys.put("layout/gad_fragment_ad_perform_0", R.layout.gad_fragment_ad_perform);
      sKeys.put("layout/gad_fragment_help_desk_0", R.layout.gad_fragment_help_desk);
      sKeys.put("layout/gad_fragment_inquiry_0", R.layout.gad_fragment_inquiry);
      sKeys.put("layout/gad_fragment_mission_list_0", R.layout.gad_fragment_mission_list);
      sKeys.put("layout/gad_fragment_reward_list_0", R.layout.gad_fragment_reward_list);
      sKeys.put("layout/gad_item_ad_rolling_0", R.layout.gad_item_ad_rolling);
      sKeys.put("layout/gad_item_advertisement_0", R.layout.gad_item_advertisement);
      sKeys.put("layout/gad_item_mission_0", R.layout.gad_item_mission);
      sKeys.put("layout/gad_item_reward_0", R.layout.gad_item_reward);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
