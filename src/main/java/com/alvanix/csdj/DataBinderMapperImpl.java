/*
 * Turns Android layout resource ids into data-binding objects for the 25 layouts listed here, and
 * turns tag strings back into resource ids. getDataBinder first maps a resource id to a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that
 * layout's "layout/<name>_0" string before building the matching binding class. getLayoutId does
 * the reverse lookup through InnerLayoutIdLookup. All three tables are filled in static
 * initializers and only read afterwards, and collectDependencies hands back two further mappers
 * for ids this class does not cover.
 */
package com.alvanix.csdj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.databinding.ActivityActionTabBindingImpl;
import com.alvanix.csdj.databinding.ActivityChildPlayMainBindingImpl;
import com.alvanix.csdj.databinding.ActivityDjUploadMusicBindingImpl;
import com.alvanix.csdj.databinding.ActivityDjUploadThreeBindingImpl;
import com.alvanix.csdj.databinding.ActivityDjUploadTwoBindingImpl;
import com.alvanix.csdj.databinding.ActivityDownloadManagerBindingImpl;
import com.alvanix.csdj.databinding.ActivityKeKeDj2BindingImpl;
import com.alvanix.csdj.databinding.ActivityOpenVip2BindingImpl;
import com.alvanix.csdj.databinding.AppMenu2BindingImpl;
import com.alvanix.csdj.databinding.FragmentCollectSecondPagerBindingImpl;
import com.alvanix.csdj.databinding.FragmentGuanzhuContainerBindingImpl;
import com.alvanix.csdj.databinding.FragmentTabDjBindingImpl;
import com.alvanix.csdj.databinding.FragmentTabMeBindingImpl;
import com.alvanix.csdj.databinding.FragmentTabMusicStockBindingImpl;
import com.alvanix.csdj.databinding.FragmentTabMusicStockContainerBindingImpl;
import com.alvanix.csdj.databinding.FragmentTabSquareBindingImpl;
import com.alvanix.csdj.databinding.FragmentUploadOneBindingImpl;
import com.alvanix.csdj.databinding.FragmentUserBindingImpl;
import com.alvanix.csdj.databinding.FragmentViewPlayDetailJplay2BindingImpl;
import com.alvanix.csdj.databinding.FragmentViewPlayDetailJplayBindingImpl;
import com.alvanix.csdj.databinding.ItemUploadMusicBindingImpl;
import com.alvanix.csdj.databinding.MineLayoutBindingImpl;
import com.alvanix.csdj.databinding.SystemCustomToolbar4BindingImpl;
import com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleBindingImpl;
import com.alvanix.csdj.databinding.ZhihuFragmentSecondPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods and keeps no instance state; everything it reads lives
 * in the three static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 25 with no gaps. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, so 0 must stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACTIONTAB = 1;

  private static final int LAYOUT_ACTIVITYCHILDPLAYMAIN = 2;

  private static final int LAYOUT_ACTIVITYDJUPLOADMUSIC = 3;

  private static final int LAYOUT_ACTIVITYDJUPLOADTHREE = 4;

  private static final int LAYOUT_ACTIVITYDJUPLOADTWO = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADMANAGER = 6;

  private static final int LAYOUT_ACTIVITYKEKEDJ2 = 7;

  private static final int LAYOUT_ACTIVITYOPENVIP2 = 8;

  private static final int LAYOUT_APPMENU2 = 9;

  private static final int LAYOUT_FRAGMENTCOLLECTSECONDPAGER = 10;

  private static final int LAYOUT_FRAGMENTGUANZHUCONTAINER = 11;

  private static final int LAYOUT_FRAGMENTTABDJ = 12;

  private static final int LAYOUT_FRAGMENTTABME = 13;

  private static final int LAYOUT_FRAGMENTTABMUSICSTOCK = 14;

  private static final int LAYOUT_FRAGMENTTABMUSICSTOCKCONTAINER = 15;

  private static final int LAYOUT_FRAGMENTTABSQUARE = 16;

  private static final int LAYOUT_FRAGMENTUPLOADONE = 17;

  private static final int LAYOUT_FRAGMENTUSER = 18;

  private static final int LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY = 19;

  private static final int LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY2 = 20;

  private static final int LAYOUT_ITEMUPLOADMUSIC = 21;

  private static final int LAYOUT_MINELAYOUT = 22;

  private static final int LAYOUT_SYSTEMCUSTOMTOOLBAR4 = 23;

  private static final int LAYOUT_SYSTEMCUSTOMTOOLBARBACKTITLE = 24;

  private static final int LAYOUT_ZHIHUFRAGMENTSECONDPAGER = 25;

  /**
   * The capacity of 25 equals the number of put calls in the static block, so the array holds
   * every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each resource id is paired with exactly one local code. A layout that gets a put here but no
    // switch case in getDataBinder would reach the end of the switch and return null, and one left
    // out of this table is never matched at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_action_tab, LAYOUT_ACTIVITYACTIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_child_play_main, LAYOUT_ACTIVITYCHILDPLAYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_dj_upload_music, LAYOUT_ACTIVITYDJUPLOADMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_dj_upload_three, LAYOUT_ACTIVITYDJUPLOADTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_dj_upload_two, LAYOUT_ACTIVITYDJUPLOADTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_download_manager, LAYOUT_ACTIVITYDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_ke_ke_dj2, LAYOUT_ACTIVITYKEKEDJ2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.activity_open_vip2, LAYOUT_ACTIVITYOPENVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.app_menu2, LAYOUT_APPMENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_collect_second_pager, LAYOUT_FRAGMENTCOLLECTSECONDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_guanzhu_container, LAYOUT_FRAGMENTGUANZHUCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_tab_dj, LAYOUT_FRAGMENTTABDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_tab_me, LAYOUT_FRAGMENTTABME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_tab_music_stock, LAYOUT_FRAGMENTTABMUSICSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_tab_music_stock_container, LAYOUT_FRAGMENTTABMUSICSTOCKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_tab_square, LAYOUT_FRAGMENTTABSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_upload_one, LAYOUT_FRAGMENTUPLOADONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_view_play_detail_jplay, LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.fragment_view_play_detail_jplay_2, LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.item_upload_music, LAYOUT_ITEMUPLOADMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.mine_layout, LAYOUT_MINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.system_custom_toolbar4, LAYOUT_SYSTEMCUSTOMTOOLBAR4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.system_custom_toolbar_back_title, LAYOUT_SYSTEMCUSTOMTOOLBARBACKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvanix.csdj.R.layout.zhihu_fragment_second_pager, LAYOUT_ZHIHUFRAGMENTSECONDPAGER);
  }

  /**
   * For a single root view, the result comes in three stages: resource id to local code, a tag
   * check, then construction. For example, R.layout.fragment_tab_me reads back as 13, the tag must
   * equal "layout/fragment_tab_me_0", and a FragmentTabMeBindingImpl is returned. An id missing
   * from the table gives null, while a known id with a wrong or missing tag throws rather than
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray, which fails the > 0 test and goes
    // straight to return null, without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be in the table, so views of unrelated
      // layouts may carry no tag at all. For a listed layout, a null tag is an error and is never
      // treated as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 25 has its own case. Each case accepts only its own layout's "_0"
      // tag, and any other tag raises IllegalArgumentException naming the layout and the tag
      // received, even a tag that belongs to another layout in this table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIONTAB: {
          // Calling equals on the string literal means a tag that is not a String simply compares
          // unequal. The case then throws IllegalArgumentException instead of failing with a
          // ClassCastException.
          if ("layout/activity_action_tab_0".equals(tag)) {
            return new ActivityActionTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDPLAYMAIN: {
          if ("layout/activity_child_play_main_0".equals(tag)) {
            return new ActivityChildPlayMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_play_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDJUPLOADMUSIC: {
          if ("layout/activity_dj_upload_music_0".equals(tag)) {
            return new ActivityDjUploadMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dj_upload_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDJUPLOADTHREE: {
          if ("layout/activity_dj_upload_three_0".equals(tag)) {
            return new ActivityDjUploadThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dj_upload_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDJUPLOADTWO: {
          if ("layout/activity_dj_upload_two_0".equals(tag)) {
            return new ActivityDjUploadTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dj_upload_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADMANAGER: {
          if ("layout/activity_download_manager_0".equals(tag)) {
            return new ActivityDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEKEDJ2: {
          if ("layout/activity_ke_ke_dj2_0".equals(tag)) {
            return new ActivityKeKeDj2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_ke_dj2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENVIP2: {
          if ("layout/activity_open_vip2_0".equals(tag)) {
            return new ActivityOpenVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMENU2: {
          if ("layout/app_menu2_0".equals(tag)) {
            return new AppMenu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_menu2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTSECONDPAGER: {
          if ("layout/fragment_collect_second_pager_0".equals(tag)) {
            return new FragmentCollectSecondPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_second_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUANZHUCONTAINER: {
          if ("layout/fragment_guanzhu_container_0".equals(tag)) {
            return new FragmentGuanzhuContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guanzhu_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABDJ: {
          if ("layout/fragment_tab_dj_0".equals(tag)) {
            return new FragmentTabDjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_dj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABME: {
          if ("layout/fragment_tab_me_0".equals(tag)) {
            return new FragmentTabMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMUSICSTOCK: {
          if ("layout/fragment_tab_music_stock_0".equals(tag)) {
            return new FragmentTabMusicStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_music_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMUSICSTOCKCONTAINER: {
          if ("layout/fragment_tab_music_stock_container_0".equals(tag)) {
            return new FragmentTabMusicStockContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_music_stock_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSQUARE: {
          if ("layout/fragment_tab_square_0".equals(tag)) {
            return new FragmentTabSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADONE: {
          if ("layout/fragment_upload_one_0".equals(tag)) {
            return new FragmentUploadOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY: {
          if ("layout/fragment_view_play_detail_jplay_0".equals(tag)) {
            return new FragmentViewPlayDetailJplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_play_detail_jplay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPLAYDETAILJPLAY2: {
          if ("layout/fragment_view_play_detail_jplay_2_0".equals(tag)) {
            return new FragmentViewPlayDetailJplay2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_play_detail_jplay_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADMUSIC: {
          if ("layout/item_upload_music_0".equals(tag)) {
            return new ItemUploadMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_music is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUT: {
          if ("layout/mine_layout_0".equals(tag)) {
            return new MineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMCUSTOMTOOLBAR4: {
          if ("layout/system_custom_toolbar4_0".equals(tag)) {
            return new SystemCustomToolbar4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_custom_toolbar4 is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMCUSTOMTOOLBARBACKTITLE: {
          if ("layout/system_custom_toolbar_back_title_0".equals(tag)) {
            return new SystemCustomToolbarBackTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_custom_toolbar_back_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHIHUFRAGMENTSECONDPAGER: {
          if ("layout/zhihu_fragment_second_pager_0".equals(tag)) {
            return new ZhihuFragmentSecondPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhihu_fragment_second_pager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched case
    // either returns or throws.
    return null;
  }

  /**
   * For several root views, a null or empty array gives null at once. For a layout in the table,
   * it only requires the first view to carry a tag, then returns null in every case, because none
   * of the 25 layouts has a branch in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined here, and later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id. For example, "layout/app_menu2_0" yields
   * R.layout.app_menu2, while "layout/app_menu2_1", an unlisted string or a null tag all yield 0,
   * the same value SparseIntArray uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading this field is what first initializes InnerLayoutIdLookup, so its HashMap is filled
    // on the first getLayoutId call with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing the null that HashMap.get returns
    // for an absent key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, and it maps to "_all". SparseArray.get returns null for any other id, and
   * that null is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on each call, with the library's baseAdapters mapper first and
   * the com.alvanix package mapper second. The list size of 2 matches the two add calls exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvanix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the id-to-name table in a nested class means it is filled when convertBrIdToString
   * first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against. Each value is the same
   * resource id used in INTERNAL_LAYOUT_ID_LOOKUP, so passing the result of getLayoutId(tag) to
   * getDataBinder reaches the case that accepts that tag. This table and INTERNAL_LAYOUT_ID_LOOKUP
   * must hold the same 25 layouts for the two directions to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Every tag ends in "_0", matching the single form each getDataBinder case accepts.
      sKeys.put("layout/activity_action_tab_0", com.alvanix.csdj.R.layout.activity_action_tab);
      sKeys.put("layout/activity_child_play_main_0", com.alvanix.csdj.R.layout.activity_child_play_main);
      sKeys.put("layout/activity_dj_upload_music_0", com.alvanix.csdj.R.layout.activity_dj_upload_music);
      sKeys.put("layout/activity_dj_upload_three_0", com.alvanix.csdj.R.layout.activity_dj_upload_three);
      sKeys.put("layout/activity_dj_upload_two_0", com.alvanix.csdj.R.layout.activity_dj_upload_two);
      sKeys.put("layout/activity_download_manager_0", com.alvanix.csdj.R.layout.activity_download_manager);
      sKeys.put("layout/activity_ke_ke_dj2_0", com.alvanix.csdj.R.layout.activity_ke_ke_dj2);
      sKeys.put("layout/activity_open_vip2_0", com.alvanix.csdj.R.layout.activity_open_vip2);
      sKeys.put("layout/app_menu2_0", com.alvanix.csdj.R.layout.app_menu2);
      sKeys.put("layout/fragment_collect_second_pager_0", com.alvanix.csdj.R.layout.fragment_collect_second_pager);
      sKeys.put("layout/fragment_guanzhu_container_0", com.alvanix.csdj.R.layout.fragment_guanzhu_container);
      sKeys.put("layout/fragment_tab_dj_0", com.alvanix.csdj.R.layout.fragment_tab_dj);
      sKeys.put("layout/fragment_tab_me_0", com.alvanix.csdj.R.layout.fragment_tab_me);
      sKeys.put("layout/fragment_tab_music_stock_0", com.alvanix.csdj.R.layout.fragment_tab_music_stock);
      sKeys.put("layout/fragment_tab_music_stock_container_0", com.alvanix.csdj.R.layout.fragment_tab_music_stock_container);
      sKeys.put("layout/fragment_tab_square_0", com.alvanix.csdj.R.layout.fragment_tab_square);
      sKeys.put("layout/fragment_upload_one_0", com.alvanix.csdj.R.layout.fragment_upload_one);
      sKeys.put("layout/fragment_user_0", com.alvanix.csdj.R.layout.fragment_user);
      sKeys.put("layout/fragment_view_play_detail_jplay_0", com.alvanix.csdj.R.layout.fragment_view_play_detail_jplay);
      sKeys.put("layout/fragment_view_play_detail_jplay_2_0", com.alvanix.csdj.R.layout.fragment_view_play_detail_jplay_2);
      sKeys.put("layout/item_upload_music_0", com.alvanix.csdj.R.layout.item_upload_music);
      sKeys.put("layout/mine_layout_0", com.alvanix.csdj.R.layout.mine_layout);
      sKeys.put("layout/system_custom_toolbar4_0", com.alvanix.csdj.R.layout.system_custom_toolbar4);
      sKeys.put("layout/system_custom_toolbar_back_title_0", com.alvanix.csdj.R.layout.system_custom_toolbar_back_title);
      sKeys.put("layout/zhihu_fragment_second_pager_0", com.alvanix.csdj.R.layout.zhihu_fragment_second_pager);
    }
  }
}
