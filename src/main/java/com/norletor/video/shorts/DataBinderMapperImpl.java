/*
 * Turns an inflated layout's root view into its data-binding object. A static table maps each of
 * this module's 84 layout resource ids to a case number from 1 to 84. getDataBinder reads that
 * number, checks that the root view's tag equals the one string expected for that layout, and then
 * either builds the binding or throws. Most cases call the binding's own two-argument constructor.
 * The others collect child views into a slot array through MapperSupport.mapBindings, pass chosen
 * slots to a longer constructor, clear tags, register the root and call invalidateAll. getLayoutId
 * and convertBrIdToString do reverse lookups in shared tables, and collectDependencies returns the
 * mappers of four libraries.
 */
package com.norletor.video.shorts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import nativead.GuideNativeAdView;

import app.pridara.StrokeTextView;
import app.pridara.TabBarView;

import app.databinding.DataBindingVariables;
import app.databinding.LayoutIdMap;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.drake.brv.PageRefreshLayout;
import com.drake.engine.widget.MarqueeTextView;
import com.drake.statelayout.StateLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.databinding.ActivityBookmarksBindingImpl;
import com.norletor.video.shorts.databinding.ActivityCollectBindingImpl;
import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBindingImpl;
import com.norletor.video.shorts.databinding.ActivityFileOpenBindingImpl;
import com.norletor.video.shorts.databinding.ActivityGuideBindingImpl;
import com.norletor.video.shorts.databinding.ActivityMainBindingImpl;
import com.norletor.video.shorts.databinding.ActivityPlayHistoryBindingImpl;
import com.norletor.video.shorts.databinding.ActivitySkinBindingImpl;
import com.norletor.video.shorts.databinding.ActivitySplashBindingImpl;
import com.norletor.video.shorts.databinding.ActivitySubsBindingImpl;
import com.norletor.video.shorts.databinding.ActivityUserIndexBindingImpl;
import com.norletor.video.shorts.databinding.ActivityUserListBindingImpl;
import com.norletor.video.shorts.databinding.ActivityVideoBindingImpl;
import com.norletor.video.shorts.databinding.ActivityWebBindingImpl;
import com.norletor.video.shorts.databinding.ActivityWithdrawBindingImpl;
import com.norletor.video.shorts.databinding.ActivityWithdrawDailyBindingImpl;
import com.norletor.video.shorts.databinding.ActivityWithdrawNewBindingImpl;
import com.norletor.video.shorts.databinding.DialogCleanCacheBindingImpl;
import com.norletor.video.shorts.databinding.DialogConfirmBindingImpl;
import com.norletor.video.shorts.databinding.DialogDownloadItemMoreBindingImpl;
import com.norletor.video.shorts.databinding.DialogFileMoreBindingImpl;
import com.norletor.video.shorts.databinding.DialogMediaInfoBindingImpl;
import com.norletor.video.shorts.databinding.DialogMediaMoreBindingImpl;
import com.norletor.video.shorts.databinding.DialogMediaRenameBindingImpl;
import com.norletor.video.shorts.databinding.DialogNewRewardBindingImpl;
import com.norletor.video.shorts.databinding.DialogPasscodeBindingImpl;
import com.norletor.video.shorts.databinding.DialogPlayListBindingImpl;
import com.norletor.video.shorts.databinding.DialogSelectContactBindingImpl;
import com.norletor.video.shorts.databinding.DialogSignIntervalBindingImpl;
import com.norletor.video.shorts.databinding.DialogSpinIntervalBindingImpl;
import com.norletor.video.shorts.databinding.DialogSubsBindingImpl;
import com.norletor.video.shorts.databinding.DialogTipsConfirmBindingImpl;
import com.norletor.video.shorts.databinding.FragmentContainerBindingImpl;
import com.norletor.video.shorts.databinding.FragmentDiscoverBindingImpl;
import com.norletor.video.shorts.databinding.FragmentDownloadBindingImpl;
import com.norletor.video.shorts.databinding.FragmentDownloadedBindingImpl;
import com.norletor.video.shorts.databinding.FragmentDownloadingBindingImpl;
import com.norletor.video.shorts.databinding.FragmentDramaBindingImpl;
import com.norletor.video.shorts.databinding.FragmentHomeBindingImpl;
import com.norletor.video.shorts.databinding.FragmentHomeHdBindingImpl;
import com.norletor.video.shorts.databinding.FragmentMeBindingImpl;
import com.norletor.video.shorts.databinding.FragmentP2BindingImpl;
import com.norletor.video.shorts.databinding.FragmentPortalBindingImpl;
import com.norletor.video.shorts.databinding.FragmentTurnTableBindingImpl;
import com.norletor.video.shorts.databinding.FragmentWalletBindingImpl;
import com.norletor.video.shorts.databinding.ItemAdPauseProductBindingImpl;
import com.norletor.video.shorts.databinding.ItemBookmarksBindingImpl;
import com.norletor.video.shorts.databinding.ItemCollectBindingImpl;
import com.norletor.video.shorts.databinding.ItemDiscoverBindingImpl;
import com.norletor.video.shorts.databinding.ItemDiscoverNativeBindingImpl;
import com.norletor.video.shorts.databinding.ItemDownloadedBindingImpl;
import com.norletor.video.shorts.databinding.ItemDownloadingBindingImpl;
import com.norletor.video.shorts.databinding.ItemFileBindingImpl;
import com.norletor.video.shorts.databinding.ItemFileFolderBindingImpl;
import com.norletor.video.shorts.databinding.ItemFileGridBindingImpl;
import com.norletor.video.shorts.databinding.ItemGuideBanner1BindingImpl;
import com.norletor.video.shorts.databinding.ItemGuideBanner2BindingImpl;
import com.norletor.video.shorts.databinding.ItemGuideBanner3BindingImpl;
import com.norletor.video.shorts.databinding.ItemGuideNativeBindingImpl;
import com.norletor.video.shorts.databinding.ItemHistoryAllBindingImpl;
import com.norletor.video.shorts.databinding.ItemHistoryBindingImpl;
import com.norletor.video.shorts.databinding.ItemHomeTopTabBindingImpl;
import com.norletor.video.shorts.databinding.ItemIconBindingImpl;
import com.norletor.video.shorts.databinding.ItemMediaBindingImpl;
import com.norletor.video.shorts.databinding.ItemPlayListBindingImpl;
import com.norletor.video.shorts.databinding.ItemShortsTypeBindingImpl;
import com.norletor.video.shorts.databinding.ItemSkuBindingImpl;
import com.norletor.video.shorts.databinding.ItemSkuSmallBindingImpl;
import com.norletor.video.shorts.databinding.ItemStickyTabBindingImpl;
import com.norletor.video.shorts.databinding.ItemTreasureChestsBindingImpl;
import com.norletor.video.shorts.databinding.ItemUser1BindingImpl;
import com.norletor.video.shorts.databinding.ItemUserBindingImpl;
import com.norletor.video.shorts.databinding.ItemUserInfoRecommendBindingImpl;
import com.norletor.video.shorts.databinding.ItemUserRecommendBindingImpl;
import com.norletor.video.shorts.databinding.ItemWebBindingImpl;
import com.norletor.video.shorts.databinding.ItemWithdrawInfoBindingImpl;
import com.norletor.video.shorts.databinding.LayoutPridaRaBindingImpl;
import com.norletor.video.shorts.databinding.LayoutCollectHeaderBindingImpl;
import com.norletor.video.shorts.databinding.LayoutDailyWithdrawalItemBindingImpl;
import com.norletor.video.shorts.databinding.LayoutPlayerCtrlBindingImpl;
import com.norletor.video.shorts.databinding.LayoutTaskBindingImpl;
import com.norletor.video.shorts.databinding.LayoutWithdrawProgressBindingImpl;
import com.norletor.video.shorts.databinding.LayoutWithdrawalProductBindingImpl;
import com.norletor.video.shorts.databinding.ViewPlayerTabBindingImpl;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own. Every call reads the static layoutIdMap or the shared
 * DataBindingVariables and LayoutIdMap tables, so any instance gives the same answers as any
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, valued by a case number. SparseIntArray.get returns 0 for a key
   * that was never put, so throughout this class 0 means the layout does not belong here. That is
   * why numbering starts at 1. The field is public and mutable, so a put made anywhere else
   * changes which case getDataBinder runs for that id.
   */
  public static final SparseIntArray layoutIdMap;

  static {
    // The initial capacity of 84 equals the number of put calls that follow, so the array is sized
    // for every entry before the first insert. For example, R.layout.activity_main maps to 6, and
    // 6 then selects the activity_main case in getDataBinder.
    layoutIdMap = new SparseIntArray(84);
    // Each number here must match the case in getDataBinder that checks the same layout's tag. If
    // an entry were renumbered without moving its case, a correctly tagged view would reach the
    // wrong tag comparison and cause an IllegalArgumentException.
    layoutIdMap.put(R.layout.activity_bookmarks, 1);
    layoutIdMap.put(R.layout.activity_collect, 2);
    layoutIdMap.put(R.layout.activity_discover_play, 3);
    layoutIdMap.put(R.layout.activity_file_open, 4);
    layoutIdMap.put(R.layout.activity_guide, 5);
    layoutIdMap.put(R.layout.activity_main, 6);
    layoutIdMap.put(R.layout.activity_play_history, 7);
    layoutIdMap.put(R.layout.activity_skin, 8);
    layoutIdMap.put(R.layout.activity_splash, 9);
    layoutIdMap.put(R.layout.activity_subs, 10);
    layoutIdMap.put(R.layout.activity_user_index, 11);
    layoutIdMap.put(R.layout.activity_user_list, 12);
    layoutIdMap.put(R.layout.activity_video, 13);
    layoutIdMap.put(R.layout.activity_web, 14);
    layoutIdMap.put(R.layout.activity_withdraw, 15);
    layoutIdMap.put(R.layout.activity_withdraw_daily, 16);
    layoutIdMap.put(R.layout.activity_withdraw_new, 17);
    // Dialog layouts take numbers 18 to 32. The numbers follow the order of the entries and have
    // no meaning beyond selecting a case.
    layoutIdMap.put(R.layout.dialog_clean_cache, 18);
    layoutIdMap.put(R.layout.dialog_confirm, 19);
    layoutIdMap.put(R.layout.dialog_download_item_more, 20);
    layoutIdMap.put(R.layout.dialog_file_more, 21);
    layoutIdMap.put(R.layout.dialog_media_info, 22);
    layoutIdMap.put(R.layout.dialog_media_more, 23);
    layoutIdMap.put(R.layout.dialog_media_rename, 24);
    layoutIdMap.put(R.layout.dialog_new_reward, 25);
    layoutIdMap.put(R.layout.dialog_passcode, 26);
    layoutIdMap.put(R.layout.dialog_play_list, 27);
    layoutIdMap.put(R.layout.dialog_select_contact, 28);
    layoutIdMap.put(R.layout.dialog_sign_interval, 29);
    layoutIdMap.put(R.layout.dialog_spin_interval, 30);
    layoutIdMap.put(R.layout.dialog_subs, 31);
    layoutIdMap.put(R.layout.dialog_tips_confirm, 32);
    // Fragment layouts take 33 to 45, item layouts 46 to 76, the layout_ entries 77 to 83 and
    // view_player_tab 84. Adding a layout means adding both an entry here and a case with the same
    // number.
    layoutIdMap.put(R.layout.fragment_container, 33);
    layoutIdMap.put(R.layout.fragment_discover, 34);
    layoutIdMap.put(R.layout.fragment_download, 35);
    layoutIdMap.put(R.layout.fragment_downloaded, 36);
    layoutIdMap.put(R.layout.fragment_downloading, 37);
    layoutIdMap.put(R.layout.fragment_drama, 38);
    layoutIdMap.put(R.layout.fragment_home, 39);
    layoutIdMap.put(R.layout.fragment_home_hd, 40);
    layoutIdMap.put(R.layout.fragment_me, 41);
    layoutIdMap.put(R.layout.fragment_p2, 42);
    layoutIdMap.put(R.layout.fragment_portal, 43);
    layoutIdMap.put(R.layout.fragment_turn_table, 44);
    layoutIdMap.put(R.layout.fragment_wallet, 45);
    layoutIdMap.put(R.layout.item_ad_pause_product, 46);
    layoutIdMap.put(R.layout.item_bookmarks, 47);
    layoutIdMap.put(R.layout.item_collect, 48);
    layoutIdMap.put(R.layout.item_discover, 49);
    layoutIdMap.put(R.layout.item_discover_native, 50);
    layoutIdMap.put(R.layout.item_downloaded, 51);
    layoutIdMap.put(R.layout.item_downloading, 52);
    layoutIdMap.put(R.layout.item_file, 53);
    layoutIdMap.put(R.layout.item_file_folder, 54);
    layoutIdMap.put(R.layout.item_file_grid, 55);
    layoutIdMap.put(R.layout.item_guide_banner1, 56);
    layoutIdMap.put(R.layout.item_guide_banner2, 57);
    layoutIdMap.put(R.layout.item_guide_banner3, 58);
    layoutIdMap.put(R.layout.item_guide_native, 59);
    layoutIdMap.put(R.layout.item_history, 60);
    layoutIdMap.put(R.layout.item_history_all, 61);
    layoutIdMap.put(R.layout.item_home_top_tab, 62);
    layoutIdMap.put(R.layout.item_icon, 63);
    layoutIdMap.put(R.layout.item_media, 64);
    layoutIdMap.put(R.layout.item_play_list, 65);
    layoutIdMap.put(R.layout.item_shorts_type, 66);
    layoutIdMap.put(R.layout.item_sku, 67);
    layoutIdMap.put(R.layout.item_sku_small, 68);
    layoutIdMap.put(R.layout.item_sticky_tab, 69);
    layoutIdMap.put(R.layout.item_treasure_chests, 70);
    // item_user is 71 and item_user1 is 72. The case numbers follow this list, so the switch below
    // has item_user before item_user1 as well.
    layoutIdMap.put(R.layout.item_user, 71);
    layoutIdMap.put(R.layout.item_user1, 72);
    layoutIdMap.put(R.layout.item_user_info_recommend, 73);
    layoutIdMap.put(R.layout.item_user_recommend, 74);
    layoutIdMap.put(R.layout.item_web, 75);
    layoutIdMap.put(R.layout.item_withdraw_info, 76);
    // Entry 77 pairs layout_balance_bar with the case whose binding class is
    // LayoutPridaRaBindingImpl. The tag that case compares uses the layout name, not the class
    // name.
    layoutIdMap.put(R.layout.layout_balance_bar, 77);
    layoutIdMap.put(R.layout.layout_collect_header, 78);
    layoutIdMap.put(R.layout.layout_daily_withdrawal_item, 79);
    layoutIdMap.put(R.layout.layout_player_ctrl, 80);
    layoutIdMap.put(R.layout.layout_task, 81);
    layoutIdMap.put(R.layout.layout_withdraw_progress, 82);
    layoutIdMap.put(R.layout.layout_withdrawal_product, 83);
    layoutIdMap.put(R.layout.view_player_tab, 84);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper comes first, followed by the mappers from the three libraries whose
    // packages are named on the next lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.drake.engine.DataBinderMapperImpl());
    result.add(new com.peakmain.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The cast assumes the table stores String values. Whatever the table returns for an id it
    // doesn't hold is passed back unchanged.
    return (String) DataBindingVariables.variableNames.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_confirm gives 19, while a layout id from another module gives 0
    // and drops to the return null at the end.
    int tag = layoutIdMap.get(layoutId);
    // The tag is read only for layouts this mapper owns, so an unknown id returns null even when
    // the view has no tag.
    if (tag > 0) {
      final Object tagObj = view.getTag();
      // A missing tag throws a RuntimeException, while a tag that doesn't match throws an
      // IllegalArgumentException inside each case, so callers can tell the two failures apart by
      // type.
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
      // In each case the string literal is the receiver of equals. A tag that is not a String, or
      // a String with a different value, fails the match and falls through to that case's throw.
      switch(tag) {
        case 1: {
          // Plain cases pass the view first and the component second to the binding's two-argument
          // constructor, which finds the child views itself. Cases that map bindings here reverse
          // the order and pass the component first.
          if ("layout/activity_bookmarks_0".equals(tagObj)) {
            return new ActivityBookmarksBindingImpl(view, component);
          }
          // The message names the expected layout and echoes the tag it received. For example, a
          // view tagged layout/activity_collect_0 passed with R.layout.activity_bookmarks throws
          // here, because case 1 accepts only layout/activity_bookmarks_0.
          throw new IllegalArgumentException("The tag for activity_bookmarks is invalid. Received: " + tagObj);
        }
        case 2: {
          // Only the suffix _0 is accepted. A root tagged with the same layout name and any other
          // suffix fails this comparison just as a different layout would.
          if ("layout/activity_collect_0".equals(tagObj)) {
            return new ActivityCollectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tagObj);
        }
        case 3: {
          if ("layout/activity_discover_play_0".equals(tagObj)) {
            return new ActivityDiscoverPlayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_discover_play is invalid. Received: " + tagObj);
        }
        case 4: {
          if ("layout/activity_file_open_0".equals(tagObj)) {
            return new ActivityFileOpenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_file_open is invalid. Received: " + tagObj);
        }
        case 5: {
          if ("layout/activity_guide_0".equals(tagObj)) {
            return new ActivityGuideBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tagObj);
        }
        case 6: {
          if ("layout/activity_main_0".equals(tagObj)) {
            // Instead of using a two-argument constructor, case 6 builds the binding step by step.
            // mapBindings is asked for 3 slots using the class's sViewsWithIds table. Slot 0 is
            // read as the root ConstraintLayout, slot 1 as the ViewPager2 and slot 2 as the
            // TabBarView.
            Object viewsWithIds = ActivityMainBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                ActivityMainBindingImpl.sViewsWithIds);
            // Slot numbers decide which view each cast reads, and the constructor's parameter
            // order is separate from them. Here slot 2 is read first but passed first only because
            // the constructor lists the TabBarView first.
            TabBarView tabBarView = (TabBarView) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ViewPager2 viewPager = (ViewPager2) bindings[1];
            // The constructor receives the component, the root view and the three mapped views.
            // After it returns, the binding is prepared in the fixed order used by every expanded
            // case: dirty mask, tag clearing, root registration, invalidateAll.
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, tabBarView, rootLayout,
                viewPager);
            // -1L sets all 64 bits of the dirty mask, so every flag the binding tracks starts out
            // marked as changed.
            binding.mDirtyFlags = -1L;
            // The root layout's plain tag is cleared only after mapBindings has returned the
            // views, so the clearing cannot affect which views fill the slots.
            binding.rootLayout.setTag(null);
            // Registration on the root view comes after the tag clearing, so nothing cleared above
            // runs after it.
            MapperSupport.setRootTag(binding, view);
            // invalidateAll is the last step, so the rebind it requests finds a binding whose
            // views, mask and root registration are already set.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tagObj);
        }
        case 7: {
          if ("layout/activity_play_history_0".equals(tagObj)) {
            return new ActivityPlayHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tagObj);
        }
        case 8: {
          if ("layout/activity_skin_0".equals(tagObj)) {
            return new ActivitySkinBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_skin is invalid. Received: " + tagObj);
        }
        case 9: {
          if ("layout/activity_splash_0".equals(tagObj)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tagObj);
        }
        case 10: {
          if ("layout/activity_subs_0".equals(tagObj)) {
            return new ActivitySubsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_subs is invalid. Received: " + tagObj);
        }
        case 11: {
          if ("layout/activity_user_index_0".equals(tagObj)) {
            return new ActivityUserIndexBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_index is invalid. Received: " + tagObj);
        }
        case 12: {
          if ("layout/activity_user_list_0".equals(tagObj)) {
            return new ActivityUserListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tagObj);
        }
        case 13: {
          if ("layout/activity_video_0".equals(tagObj)) {
            return new ActivityVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tagObj);
        }
        case 14: {
          if ("layout/activity_web_0".equals(tagObj)) {
            return new ActivityWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tagObj);
        }
        case 15: {
          if ("layout/activity_withdraw_0".equals(tagObj)) {
            return new ActivityWithdrawBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tagObj);
        }
        case 16: {
          if ("layout/activity_withdraw_daily_0".equals(tagObj)) {
            return new ActivityWithdrawDailyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_daily is invalid. Received: " + tagObj);
        }
        case 17: {
          if ("layout/activity_withdraw_new_0".equals(tagObj)) {
            return new ActivityWithdrawNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_new is invalid. Received: " + tagObj);
        }
        case 18: {
          if ("layout/dialog_clean_cache_0".equals(tagObj)) {
            return new DialogCleanCacheBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_clean_cache is invalid. Received: " + tagObj);
        }
        case 19: {
          if ("layout/dialog_confirm_0".equals(tagObj)) {
            return new DialogConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tagObj);
        }
        case 20: {
          if ("layout/dialog_download_item_more_0".equals(tagObj)) {
            return new DialogDownloadItemMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_download_item_more is invalid. Received: " + tagObj);
        }
        case 21: {
          if ("layout/dialog_file_more_0".equals(tagObj)) {
            return new DialogFileMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tagObj);
        }
        case 22: {
          if ("layout/dialog_media_info_0".equals(tagObj)) {
            return new DialogMediaInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_media_info is invalid. Received: " + tagObj);
        }
        case 23: {
          if ("layout/dialog_media_more_0".equals(tagObj)) {
            return new DialogMediaMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_media_more is invalid. Received: " + tagObj);
        }
        case 24: {
          if ("layout/dialog_media_rename_0".equals(tagObj)) {
            return new DialogMediaRenameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_media_rename is invalid. Received: " + tagObj);
        }
        case 25: {
          if ("layout/dialog_new_reward_0".equals(tagObj)) {
            return new DialogNewRewardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_new_reward is invalid. Received: " + tagObj);
        }
        case 26: {
          if ("layout/dialog_passcode_0".equals(tagObj)) {
            return new DialogPasscodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_passcode is invalid. Received: " + tagObj);
        }
        case 27: {
          if ("layout/dialog_play_list_0".equals(tagObj)) {
            // Two slots, with the RLinearLayout root at 0 and the RecyclerView at 1. Both go to
            // the constructor in slot order, and only the root's tag is cleared.
            Object viewsWithIds = DialogPlayListBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null,
                DialogPlayListBindingImpl.sViewsWithIds);
            RLinearLayout rootLayout = (RLinearLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            DialogPlayListBindingImpl binding = new DialogPlayListBindingImpl(component, view, rootLayout,
                recyclerView);
            // The same all-bits dirty mask as case 6. The mask must be set before invalidateAll at
            // the end of the case.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_play_list is invalid. Received: " + tagObj);
        }
        case 28: {
          if ("layout/dialog_select_contact_0".equals(tagObj)) {
            return new DialogSelectContactBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_select_contact is invalid. Received: " + tagObj);
        }
        case 29: {
          if ("layout/dialog_sign_interval_0".equals(tagObj)) {
            return new DialogSignIntervalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_interval is invalid. Received: " + tagObj);
        }
        case 30: {
          if ("layout/dialog_spin_interval_0".equals(tagObj)) {
            return new DialogSpinIntervalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_spin_interval is invalid. Received: " + tagObj);
        }
        case 31: {
          if ("layout/dialog_subs_0".equals(tagObj)) {
            return new DialogSubsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_subs is invalid. Received: " + tagObj);
        }
        case 32: {
          if ("layout/dialog_tips_confirm_0".equals(tagObj)) {
            return new DialogTipsConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_tips_confirm is invalid. Received: " + tagObj);
        }
        case 33: {
          if ("layout/fragment_container_0".equals(tagObj)) {
            return new FragmentContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tagObj);
        }
        case 34: {
          if ("layout/fragment_discover_0".equals(tagObj)) {
            return new FragmentDiscoverBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tagObj);
        }
        case 35: {
          if ("layout/fragment_download_0".equals(tagObj)) {
            return new FragmentDownloadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tagObj);
        }
        case 36: {
          if ("layout/fragment_downloaded_0".equals(tagObj)) {
            // Four slots, indexes 0 to 3. The PageRefreshLayout at slot 0 is the root and the only
            // view whose tag is cleared, while the views from slots 1 to 3 go to the constructor
            // as they are.
            Object viewsWithIds = FragmentDownloadedBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null,
                FragmentDownloadedBindingImpl.sViewsWithIds);
            RLinearLayout linearLayout = (RLinearLayout) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            PageRefreshLayout refreshLayout = (PageRefreshLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            FragmentDownloadedBindingImpl binding = new FragmentDownloadedBindingImpl(component, view,
                linearLayout, imageView, refreshLayout, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.refreshLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tagObj);
        }
        case 37: {
          if ("layout/fragment_downloading_0".equals(tagObj)) {
            // Six slots, indexes 0 to 5. The constructor takes them in the order 1, 2, 4, 0, 5, 3,
            // so the TextView from slot 3 is the last argument even though it is not the highest
            // slot.
            Object viewsWithIds = FragmentDownloadingBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                FragmentDownloadingBindingImpl.sViewsWithIds);
            RLinearLayout linearLayout = (RLinearLayout) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            ImageView imageView2 = (ImageView) bindings[4];
            PageRefreshLayout refreshLayout = (PageRefreshLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            TextView textView = (TextView) bindings[3];
            FragmentDownloadingBindingImpl binding = new FragmentDownloadingBindingImpl(component, view,
                linearLayout, imageView, imageView2, refreshLayout, recyclerView, textView);
            binding.mDirtyFlags = -1L;
            // As in case 36, only the root refresh layout is cleared. The other five views are
            // passed on with whatever tags they had.
            binding.refreshLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tagObj);
        }
        case 38: {
          if ("layout/fragment_drama_0".equals(tagObj)) {
            // Two slots. The StateLayout at slot 0 is the root and is cleared through the
            // binding's stateLayout field, and the FrameLayout at slot 1 is the other constructor
            // argument.
            Object viewsWithIds = FragmentDramaBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null,
                FragmentDramaBindingImpl.sViewsWithIds);
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            StateLayout stateLayout = (StateLayout) bindings[0];
            FragmentDramaBindingImpl binding = new FragmentDramaBindingImpl(component, view, frameLayout,
                stateLayout);
            binding.mDirtyFlags = -1L;
            binding.stateLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tagObj);
        }
        case 39: {
          if ("layout/fragment_home_0".equals(tagObj)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tagObj);
        }
        case 40: {
          if ("layout/fragment_home_hd_0".equals(tagObj)) {
            // Six slots are mapped, and the constructor receives five views together with the
            // component and the root view. Two tags are cleared: the BLTextView from slot 1 and
            // the StateLayout root from slot 0.
            Object viewsWithIds = FragmentHomeHdBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                FragmentHomeHdBindingImpl.sViewsWithIds);
            BLTextView textView = (BLTextView) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            StateLayout stateLayout = (StateLayout) bindings[0];
            BLConstraintLayout constraintLayout = (BLConstraintLayout) bindings[3];
            RImageView imageView = (RImageView) bindings[4];
            ViewPager2 viewPager = (ViewPager2) bindings[2];
            FragmentHomeHdBindingImpl binding = new FragmentHomeHdBindingImpl(component, view, textView,
                recyclerView, stateLayout, constraintLayout, viewPager);
            // Both clears come after the dirty mask is set and before the root is registered, the
            // same order as the single-clear cases.
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            binding.stateLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home_hd is invalid. Received: " + tagObj);
        }
        case 41: {
          if ("layout/fragment_me_0".equals(tagObj)) {
            // Sixteen slots, indexes 0 to 15. The root at slot 0 is an RConstraintLayout that is
            // not a constructor argument. Because the binding has no field for it, its tag is
            // cleared straight from the array.
            Object viewsWithIds = FragmentMeBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 16, null,
                FragmentMeBindingImpl.sViewsWithIds);
            ImageView plainImageView = (ImageView) bindings[6];
            Guideline guideline = (Guideline) bindings[7];
            Guideline guideline2 = (Guideline) bindings[8];
            RImageView imageView = (RImageView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[2];
            LinearLayout linearLayout2 = (LinearLayout) bindings[4];
            LinearLayout linearLayout3 = (LinearLayout) bindings[13];
            LinearLayout linearLayout4 = (LinearLayout) bindings[11];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
            SwitchCompat switch1 = (SwitchCompat) bindings[12];
            SwitchCompat switch2 = (SwitchCompat) bindings[5];
            SwitchCompat switch3 = (SwitchCompat) bindings[14];
            RTextView rTextView = (RTextView) bindings[10];
            TextView textView = (TextView) bindings[9];
            TextView textView2 = (TextView) bindings[15];
            // The three SwitchCompat views are passed in slot order 12, 5, 14, which is not
            // ascending, so rearranging these arguments needs the constructor's own order at hand.
            FragmentMeBindingImpl binding = new FragmentMeBindingImpl(component, view, imageView, linearLayout,
                linearLayout2, linearLayout3, linearLayout4, constraintLayout, switch1, switch2, switch3, textView2);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on four binding fields and, in the unnumbered line after
            // linearLayout2, on the slot-0 root read from the array.
            binding.imageView.setTag(null);
            binding.linearLayout1.setTag(null);
            binding.linearLayout2.setTag(null);
            ((RConstraintLayout) bindings[0]).setTag(null);
            binding.constraintLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tagObj);
        }
        case 42: {
          if ("layout/fragment_p2_0".equals(tagObj)) {
            return new FragmentP2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_p2 is invalid. Received: " + tagObj);
        }
        case 43: {
          if ("layout/fragment_portal_0".equals(tagObj)) {
            // Sixteen slots again. The constructor receives thirteen of the views, and the
            // ConstraintLayout root at slot 0 is not one of them, so its tag is cleared directly
            // from the array.
            Object viewsWithIds = FragmentPortalBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 16, null,
                FragmentPortalBindingImpl.sViewsWithIds);
            RLinearLayout linearLayout = (RLinearLayout) bindings[2];
            FrameLayout frameLayout = (FrameLayout) bindings[15];
            RConstraintLayout rConstraintLayout = (RConstraintLayout) bindings[7];
            ImageView imageView = (ImageView) bindings[3];
            ImageView imageView2 = (ImageView) bindings[4];
            ImageView imageView3 = (ImageView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[14];
            NestedScrollView scrollView = (NestedScrollView) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[11];
            TextView textView = (TextView) bindings[9];
            TextInputEditText editText = (TextInputEditText) bindings[8];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
            TextView textView2 = (TextView) bindings[10];
            LinearLayout linearLayout2 = (LinearLayout) bindings[12];
            TextInputEditText editText2 = (TextInputEditText) bindings[13];
            // The arguments follow the constructor's order rather than the slots. For example, the
            // ImageView from slot 1 is the sixth view passed, and the FrameLayout from slot 15 is
            // the second.
            FragmentPortalBindingImpl binding = new FragmentPortalBindingImpl(component, view, linearLayout,
                frameLayout, rConstraintLayout, imageView, imageView2, imageView3, progressBar, scrollView,
                recyclerView, textView, editText, linearLayout2, editText2);
            binding.mDirtyFlags = -1L;
            // Four binding fields are cleared before the array root, and all five clears happen
            // before the root is registered.
            binding.topBar.setTag(null);
            binding.backButton.setTag(null);
            binding.searchButton.setTag(null);
            binding.clearButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_portal is invalid. Received: " + tagObj);
        }
        case 44: {
          if ("layout/fragment_turn_table_0".equals(tagObj)) {
            // Three slots. Only slots 1 and 2, the StateLayout and the PkWebView, reach the
            // constructor, and the ConstraintLayout root at slot 0 is cleared from the array.
            Object viewsWithIds = FragmentTurnTableBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                FragmentTurnTableBindingImpl.sViewsWithIds);
            StateLayout stateLayout = (StateLayout) bindings[1];
            PkWebView webView = (PkWebView) bindings[2];
            FragmentTurnTableBindingImpl binding = new FragmentTurnTableBindingImpl(component, view,
                stateLayout, webView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_turn_table is invalid. Received: " + tagObj);
        }
        case 45: {
          if ("layout/fragment_wallet_0".equals(tagObj)) {
            return new FragmentWalletBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tagObj);
        }
        case 46: {
          if ("layout/item_ad_pause_product_0".equals(tagObj)) {
            // This case passes null where most expanded cases pass a view-id table, yet it still
            // reads all four slots, 0 to 3, below.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, null);
            BLLinearLayout linearLayout = (BLLinearLayout) bindings[2];
            BLLinearLayout rootLayout = (BLLinearLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            BLTextView textView2 = (BLTextView) bindings[3];
            // Slot 2 is the first view passed and slot 0 the second, so the argument order matches
            // neither the slot numbers nor the cast order.
            ItemAdPauseProductBindingImpl binding = new ItemAdPauseProductBindingImpl(component, view,
                linearLayout, rootLayout, textView, textView2);
            // Four binding fields have their tags cleared, the same number as the views passed to
            // the constructor, before the root is registered.
            binding.mDirtyFlags = -1L;
            binding.itemContainer.setTag(null);
            binding.actionLayout.setTag(null);
            binding.titleText.setTag(null);
            binding.priceText.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ad_pause_product is invalid. Received: " + tagObj);
        }
        case 47: {
          if ("layout/item_bookmarks_0".equals(tagObj)) {
            return new ItemBookmarksBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_bookmarks is invalid. Received: " + tagObj);
        }
        case 48: {
          if ("layout/item_collect_0".equals(tagObj)) {
            // This binding class names its id table indexByViewId and its dirty mask dirtyFlags,
            // instead of sViewsWithIds and mDirtyFlags. Edits to this case must use those names.
            Object viewsWithIds = ItemCollectBindingImpl.indexByViewId;
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                ItemCollectBindingImpl.indexByViewId);
            RImageView imageView = (RImageView) bindings[3];
            RTextView textView = (RTextView) bindings[5];
            RConstraintLayout rootLayout = (RConstraintLayout) bindings[0];
            TextView textView2 = (TextView) bindings[4];
            RLinearLayout linearLayout = (RLinearLayout) bindings[2];
            RImageView imageView2 = (RImageView) bindings[1];
            // Three of the six slots go to the constructor, in the slot order 5, 0, 2.
            ItemCollectBindingImpl binding = new ItemCollectBindingImpl(component, view, textView, rootLayout,
                linearLayout);
            // The all-bits value of -1L is the same as in the mDirtyFlags cases. Only the field
            // name differs.
            binding.dirtyFlags = -1L;
            binding.userNameLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tagObj);
        }
        case 49: {
          if ("layout/item_discover_0".equals(tagObj)) {
            // Six slots are mapped through indexByViewId, and only the slot-0 RConstraintLayout
            // root is passed to the constructor. That root is also the only view whose tag is
            // cleared, through the rootLayout field.
            Object viewsWithIds = ItemDiscoverBindingImpl.indexByViewId;
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                ItemDiscoverBindingImpl.indexByViewId);
            RImageView imageView = (RImageView) bindings[3];
            TextView textView = (TextView) bindings[2];
            TextView textView2 = (TextView) bindings[5];
            RConstraintLayout rootLayout = (RConstraintLayout) bindings[0];
            TextView textView3 = (TextView) bindings[4];
            RImageView imageView2 = (RImageView) bindings[1];
            ItemDiscoverBindingImpl binding = new ItemDiscoverBindingImpl(component, view, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_discover is invalid. Received: " + tagObj);
        }
        case 50: {
          if ("layout/item_discover_native_0".equals(tagObj)) {
            return new ItemDiscoverNativeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_discover_native is invalid. Received: " + tagObj);
        }
        case 51: {
          if ("layout/item_downloaded_0".equals(tagObj)) {
            return new ItemDownloadedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_downloaded is invalid. Received: " + tagObj);
        }
        case 52: {
          if ("layout/item_downloading_0".equals(tagObj)) {
            return new ItemDownloadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_downloading is invalid. Received: " + tagObj);
        }
        case 53: {
          if ("layout/item_file_0".equals(tagObj)) {
            return new ItemFileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tagObj);
        }
        case 54: {
          if ("layout/item_file_folder_0".equals(tagObj)) {
            return new ItemFileFolderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_file_folder is invalid. Received: " + tagObj);
        }
        case 55: {
          if ("layout/item_file_grid_0".equals(tagObj)) {
            return new ItemFileGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_file_grid is invalid. Received: " + tagObj);
        }
        case 56: {
          if ("layout/item_guide_banner1_0".equals(tagObj)) {
            return new ItemGuideBanner1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guide_banner1 is invalid. Received: " + tagObj);
        }
        case 57: {
          if ("layout/item_guide_banner2_0".equals(tagObj)) {
            return new ItemGuideBanner2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guide_banner2 is invalid. Received: " + tagObj);
        }
        case 58: {
          if ("layout/item_guide_banner3_0".equals(tagObj)) {
            return new ItemGuideBanner3BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guide_banner3 is invalid. Received: " + tagObj);
        }
        case 59: {
          if ("layout/item_guide_native_0".equals(tagObj)) {
            // Three slots. The TextView at slot 1 and the GuideNativeAdView at slot 2 go to the
            // constructor, and the LinearLayout root at slot 0 is cleared from the array.
            Object viewsWithIds = ItemGuideNativeBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                ItemGuideNativeBindingImpl.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            GuideNativeAdView nativeAdView = (GuideNativeAdView) bindings[2];
            ItemGuideNativeBindingImpl binding = new ItemGuideNativeBindingImpl(component, view, textView,
                nativeAdView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_guide_native is invalid. Received: " + tagObj);
        }
        case 60: {
          if ("layout/item_history_0".equals(tagObj)) {
            return new ItemHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tagObj);
        }
        case 61: {
          if ("layout/item_history_all_0".equals(tagObj)) {
            // Seven slots, indexes 0 to 6. The root at slot 0 is a SwipeMenuLayout, and its tag is
            // cleared from the array on the unnumbered line between the fileInfoText and itemImage
            // clears.
            Object viewsWithIds = ItemHistoryAllBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 7, null,
                ItemHistoryAllBindingImpl.sViewsWithIds);
            RTextView textView = (RTextView) bindings[4];
            MarqueeTextView marqueeTextView2 = (MarqueeTextView) bindings[5];
            MarqueeTextView marqueeTextView = (MarqueeTextView) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            RImageView imageView = (RImageView) bindings[1];
            RTextView textView2 = (RTextView) bindings[6];
            // The two MarqueeTextViews are passed as slot 5 and then slot 2, so their order
            // differs from their slot numbers.
            ItemHistoryAllBindingImpl binding = new ItemHistoryAllBindingImpl(component, view, textView,
                marqueeTextView2, marqueeTextView, imageView);
            binding.mDirtyFlags = -1L;
            binding.fileInfoText.setTag(null);
            ((SwipeMenuLayout) bindings[0]).setTag(null);
            binding.itemImage.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_history_all is invalid. Received: " + tagObj);
        }
        case 62: {
          if ("layout/item_home_top_tab_0".equals(tagObj)) {
            return new ItemHomeTopTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home_top_tab is invalid. Received: " + tagObj);
        }
        case 63: {
          if ("layout/item_icon_0".equals(tagObj)) {
            return new ItemIconBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tagObj);
        }
        case 64: {
          if ("layout/item_media_0".equals(tagObj)) {
            return new ItemMediaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tagObj);
        }
        case 65: {
          if ("layout/item_play_list_0".equals(tagObj)) {
            // Four slots. The constructor takes slot 3 before slot 2, then the RLinearLayout root
            // from slot 0 and the RImageView from slot 1. This class also uses dirtyFlags.
            Object viewsWithIds = ItemPlayListBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null,
                ItemPlayListBindingImpl.sViewsWithIds);
            MarqueeTextView marqueeTextView = (MarqueeTextView) bindings[3];
            MarqueeTextView marqueeTextView2 = (MarqueeTextView) bindings[2];
            RLinearLayout rootLayout = (RLinearLayout) bindings[0];
            RImageView imageView = (RImageView) bindings[1];
            ItemPlayListBindingImpl binding = new ItemPlayListBindingImpl(component, view, marqueeTextView,
                marqueeTextView2, rootLayout, imageView);
            binding.dirtyFlags = -1L;
            // Only the itemContainer field is cleared in this case, and no view is cleared through
            // the array.
            binding.itemContainer.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tagObj);
        }
        case 66: {
          if ("layout/item_shorts_type_0".equals(tagObj)) {
            return new ItemShortsTypeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shorts_type is invalid. Received: " + tagObj);
        }
        case 67: {
          if ("layout/item_sku_0".equals(tagObj)) {
            return new ItemSkuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sku is invalid. Received: " + tagObj);
        }
        case 68: {
          if ("layout/item_sku_small_0".equals(tagObj)) {
            return new ItemSkuSmallBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sku_small is invalid. Received: " + tagObj);
        }
        case 69: {
          if ("layout/item_sticky_tab_0".equals(tagObj)) {
            return new ItemStickyTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sticky_tab is invalid. Received: " + tagObj);
        }
        case 70: {
          if ("layout/item_treasure_chests_0".equals(tagObj)) {
            return new ItemTreasureChestsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_treasure_chests is invalid. Received: " + tagObj);
        }
        case 71: {
          if ("layout/item_user_0".equals(tagObj)) {
            return new ItemUserBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tagObj);
        }
        case 72: {
          if ("layout/item_user1_0".equals(tagObj)) {
            return new ItemUser1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_user1 is invalid. Received: " + tagObj);
        }
        case 73: {
          if ("layout/item_user_info_recommend_0".equals(tagObj)) {
            return new ItemUserInfoRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_user_info_recommend is invalid. Received: " + tagObj);
        }
        case 74: {
          if ("layout/item_user_recommend_0".equals(tagObj)) {
            return new ItemUserRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_user_recommend is invalid. Received: " + tagObj);
        }
        case 75: {
          if ("layout/item_web_0".equals(tagObj)) {
            return new ItemWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_web is invalid. Received: " + tagObj);
        }
        case 76: {
          if ("layout/item_withdraw_info_0".equals(tagObj)) {
            // The id table is null again, with five slots, 0 to 4. All five views go to the
            // constructor, and five binding fields are cleared below.
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null, null);
            BLLinearLayout linearLayout = (BLLinearLayout) bindings[3];
            BLLinearLayout rootLayout = (BLLinearLayout) bindings[0];
            TextView textView = (TextView) bindings[2];
            BLTextView textView2 = (BLTextView) bindings[4];
            TextView textView3 = (TextView) bindings[1];
            ItemWithdrawInfoBindingImpl binding = new ItemWithdrawInfoBindingImpl(component, view,
                linearLayout, rootLayout, textView, textView2, textView3);
            binding.mDirtyFlags = -1L;
            binding.leftBox.setTag(null);
            binding.rightBox.setTag(null);
            binding.titleText.setTag(null);
            binding.amountText.setTag(null);
            binding.unitText.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_withdraw_info is invalid. Received: " + tagObj);
        }
        case 77: {
          if ("layout/layout_balance_bar_0".equals(tagObj)) {
            // Thirteen slots for layout_balance_bar, built with LayoutPridaRaBindingImpl. Slots 1
            // to 12 are read by casts, ten of those views are passed to the constructor, and the
            // ConstraintLayout root at slot 0 is cleared from the array.
            Object viewsWithIds = LayoutPridaRaBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 13, null,
                LayoutPridaRaBindingImpl.sViewsWithIds);
            LottieAnimationView animationView = (LottieAnimationView) bindings[5];
            LottieAnimationView animationView2 = (LottieAnimationView) bindings[10];
            ImageView imageView = (ImageView) bindings[4];
            ImageView imageView2 = (ImageView) bindings[9];
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[3];
            LinearProgressIndicator progressIndicator2 = (LinearProgressIndicator) bindings[8];
            TextView textView = (TextView) bindings[6];
            TextView textView2 = (TextView) bindings[7];
            TextView textView3 = (TextView) bindings[11];
            TextView textView4 = (TextView) bindings[12];
            BLTextView labelView = (BLTextView) bindings[1];
            BLTextView labelView2 = (BLTextView) bindings[2];
            // The pairs go in together, both LottieAnimationViews and then both progress
            // indicators, in the order their slots appear above.
            LayoutPridaRaBindingImpl binding = new LayoutPridaRaBindingImpl(component, view,
                animationView, animationView2, progressIndicator, progressIndicator2, textView, textView2,
                textView3, textView4, labelView, labelView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.goldClaimButton.setTag(null);
            binding.paperClaimButton.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_balance_bar is invalid. Received: " + tagObj);
        }
        case 78: {
          if ("layout/layout_collect_header_0".equals(tagObj)) {
            // Four slots. The LinearLayouts at slots 1 and the RecyclerView at slot 2 go to the
            // constructor, and the LinearLayout root at slot 0 is cleared from the array.
            Object viewsWithIds = LayoutCollectHeaderBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null,
                LayoutCollectHeaderBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            LinearLayout linearLayout2 = (LinearLayout) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            LayoutCollectHeaderBindingImpl binding = new LayoutCollectHeaderBindingImpl(component, view,
                linearLayout2, recyclerView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_collect_header is invalid. Received: " + tagObj);
        }
        case 79: {
          if ("layout/layout_daily_withdrawal_item_0".equals(tagObj)) {
            // Case 79 returns to the two-argument constructor, so this binding finds its own child
            // views.
            return new LayoutDailyWithdrawalItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_daily_withdrawal_item is invalid. Received: " + tagObj);
        }
        case 80: {
          if ("layout/layout_player_ctrl_0".equals(tagObj)) {
            // Twenty-two slots, indexes 0 to 21, the most of any case here. The constructor takes
            // only the FrameLayout from slot 1, and the ConstraintLayout root at slot 0 has its
            // tag cleared from the array.
            Object viewsWithIds = LayoutPlayerCtrlBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 22, null,
                LayoutPlayerCtrlBindingImpl.sViewsWithIds);
            LottieAnimationView animationView = (LottieAnimationView) bindings[6];
            ImageView imageView = (ImageView) bindings[9];
            ImageView imageView2 = (ImageView) bindings[21];
            ImageView imageView3 = (ImageView) bindings[11];
            TextView textView = (TextView) bindings[13];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            ImageView imageView4 = (ImageView) bindings[18];
            ImageView imageView5 = (ImageView) bindings[4];
            ImageView imageView6 = (ImageView) bindings[5];
            ImageView imageView7 = (ImageView) bindings[2];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[12];
            LinearLayout linearLayout2 = (LinearLayout) bindings[8];
            LottieAnimationView animationView2 = (LottieAnimationView) bindings[20];
            LottieAnimationView animationView3 = (LottieAnimationView) bindings[7];
            SeekBar seekBar = (SeekBar) bindings[16];
            TextView textView2 = (TextView) bindings[14];
            ImageView imageView8 = (ImageView) bindings[19];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            MarqueeTextView marqueeTextView = (MarqueeTextView) bindings[10];
            TextView textView3 = (TextView) bindings[15];
            TextView textView4 = (TextView) bindings[17];
            LayoutPlayerCtrlBindingImpl binding = new LayoutPlayerCtrlBindingImpl(component, view, frameLayout);
            // This class names its mask dirtyFlags, not mDirtyFlags.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_player_ctrl is invalid. Received: " + tagObj);
        }
        case 81: {
          if ("layout/layout_task_0".equals(tagObj)) {
            // Nine slots, indexes 0 to 8. Seven views go to the constructor, and the
            // BLConstraintLayout root at slot 0 is cleared from the array on the unnumbered line
            // between the ivIcon and tvSubTitle clears. This class also uses dirtyFlags.
            Object viewsWithIds = LayoutTaskBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 9, null,
                LayoutTaskBindingImpl.sViewsWithIds);
            BLTextView labelView = (BLTextView) bindings[5];
            LinearLayout linearLayout = (LinearLayout) bindings[6];
            ImageView imageView = (ImageView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[8];
            TextView textView = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[7];
            TextView textView4 = (TextView) bindings[2];
            LayoutTaskBindingImpl binding = new LayoutTaskBindingImpl(component, view, labelView, imageView,
                imageView2, textView, textView2, textView3, textView4);
            binding.dirtyFlags = -1L;
            // Five binding fields and the array root are cleared, six tags in all, and every clear
            // comes before the root is registered.
            binding.btnTask.setTag(null);
            binding.ivIcon.setTag(null);
            ((BLConstraintLayout) bindings[0]).setTag(null);
            binding.tvSubTitle.setTag(null);
            binding.tvCoin.setTag(null);
            binding.tvTitle.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_task is invalid. Received: " + tagObj);
        }
        case 82: {
          if ("layout/layout_withdraw_progress_0".equals(tagObj)) {
            // Three slots. The BLConstraintLayout from slot 1 and the progress bar from slot 2 go
            // to the constructor. The slot-0 BLLinearLayout is not an argument, so it is cleared
            // through the array right after the binding's root field.
            Object viewsWithIds = LayoutWithdrawProgressBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                LayoutWithdrawProgressBindingImpl.sViewsWithIds);
            BLConstraintLayout constraintLayout = (BLConstraintLayout) bindings[1];
            TextRoundCornerProgressBar progressBar = (TextRoundCornerProgressBar) bindings[2];
            LayoutWithdrawProgressBindingImpl binding = new LayoutWithdrawProgressBindingImpl(component, view,
                constraintLayout, progressBar);
            binding.dirtyFlags = -1L;
            // The field named root is cleared here as well as the slot-0 view. The two clears are
            // separate steps on separate references.
            binding.root.setTag(null);
            ((BLLinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_progress is invalid. Received: " + tagObj);
        }
        case 83: {
          if ("layout/layout_withdrawal_product_0".equals(tagObj)) {
            // Seven slots. Six views, from slots 1 to 6, go to the constructor, and the
            // ConstraintLayout root at slot 0 is cleared from the array.
            Object viewsWithIds = LayoutWithdrawalProductBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 7, null,
                LayoutWithdrawalProductBindingImpl.sViewsWithIds);
            StrokeTextView strokeTextView = (StrokeTextView) bindings[4];
            ImageView imageView = (ImageView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[3];
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[5];
            TextView textView = (TextView) bindings[6];
            BLTextView labelView = (BLTextView) bindings[2];
            LayoutWithdrawalProductBindingImpl binding = new LayoutWithdrawalProductBindingImpl(component, view,
                strokeTextView, imageView, imageView2, progressIndicator, textView, labelView);
            binding.dirtyFlags = -1L;
            // Only the platformIcon and textProgress fields are cleared, along with the array root
            // on the unnumbered line between them.
            binding.platformIcon.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textProgress.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_withdrawal_product is invalid. Received: " + tagObj);
        }
        case 84: {
          if ("layout/view_player_tab_0".equals(tagObj)) {
            // Five slots are mapped and the ConstraintLayout root at slot 0 has its tag cleared.
            // The constructor takes the component, the root view and a literal 0 instead of any
            // mapped view.
            Object viewsWithIds = ViewPlayerTabBindingImpl.sViewsWithIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null,
                ViewPlayerTabBindingImpl.sViewsWithIds);
            TextView textView = (TextView) bindings[2];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[4];
            ProgressBar progressBar = (ProgressBar) bindings[3];
            ViewPlayerTabBindingImpl binding = new ViewPlayerTabBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_player_tab is invalid. Received: " + tagObj);
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId and tag is 0. Every positive number
    // from 1 to 84 has a case above that returns or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // The null check comes before the table lookup, so a null tag never reaches the table.
    if (tag == null) {
      return 0;
    }
    // The cast assumes the table stores Integer values. Checking for null before the implicit
    // unboxing on the next line keeps a missing key from throwing NullPointerException.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read below, so an empty array cannot cause an
    // index exception.
    if (views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. An unknown id gives 0, and the
    // next check returns null before any view is read.
    int tag = layoutIdMap.get(layoutId);
    if (tag <= 0) {
      return null;
    }
    // Only the first view's tag is examined. The other entries of the array are not read.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
