/*
 * Maps each data-binding layout key, built as "layout/" plus the layout file name plus "_0", to
 * its generated R.layout resource id, filling a static map once when the class first initializes.
 * Every entry is written inside the single static block, so the table is complete before any code
 * can read the field. A key that is not put here yields null from get, and unboxing that null into
 * an int would throw a NullPointerException.
 */
package app.databinding;

import com.norletor.video.shorts.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Sized for the 84 entries below: java.util.HashMap rounds a requested capacity of 84 up to
     * 128 buckets, whose resize threshold at the default load factor is 128 × 0.75 = 96, so all 84
     * puts complete without a rehash. The map is raw and mutable, so a later put on an existing
     * key would replace its id.
     */
    public static final HashMap layoutIds = new HashMap(84);

    static {
        // Activity screens come first, and entries are grouped by name prefix and sorted
        // alphabetically within each group; this only eases reading, since HashMap keeps no
        // insertion order.
        layoutIds.put("layout/activity_bookmarks_0", R.layout.activity_bookmarks);
        layoutIds.put("layout/activity_collect_0", R.layout.activity_collect);
        layoutIds.put("layout/activity_discover_play_0", R.layout.activity_discover_play);
        layoutIds.put("layout/activity_file_open_0", R.layout.activity_file_open);
        layoutIds.put("layout/activity_guide_0", R.layout.activity_guide);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_play_history_0", R.layout.activity_play_history);
        layoutIds.put("layout/activity_skin_0", R.layout.activity_skin);
        layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIds.put("layout/activity_subs_0", R.layout.activity_subs);
        layoutIds.put("layout/activity_user_index_0", R.layout.activity_user_index);
        layoutIds.put("layout/activity_user_list_0", R.layout.activity_user_list);
        layoutIds.put("layout/activity_video_0", R.layout.activity_video);
        layoutIds.put("layout/activity_web_0", R.layout.activity_web);
        layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
        layoutIds.put("layout/activity_withdraw_daily_0", R.layout.activity_withdraw_daily);
        layoutIds.put("layout/activity_withdraw_new_0", R.layout.activity_withdraw_new);
        // Dialog layouts. Each key repeats the resource name exactly, so renaming a layout file
        // means changing both the key text and the R.layout reference on the same line, or lookups
        // by the new name will miss.
        layoutIds.put("layout/dialog_clean_cache_0", R.layout.dialog_clean_cache);
        layoutIds.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
        layoutIds.put("layout/dialog_download_item_more_0", R.layout.dialog_download_item_more);
        layoutIds.put("layout/dialog_file_more_0", R.layout.dialog_file_more);
        layoutIds.put("layout/dialog_media_info_0", R.layout.dialog_media_info);
        layoutIds.put("layout/dialog_media_more_0", R.layout.dialog_media_more);
        layoutIds.put("layout/dialog_media_rename_0", R.layout.dialog_media_rename);
        layoutIds.put("layout/dialog_new_reward_0", R.layout.dialog_new_reward);
        layoutIds.put("layout/dialog_passcode_0", R.layout.dialog_passcode);
        layoutIds.put("layout/dialog_play_list_0", R.layout.dialog_play_list);
        layoutIds.put("layout/dialog_select_contact_0", R.layout.dialog_select_contact);
        layoutIds.put("layout/dialog_sign_interval_0", R.layout.dialog_sign_interval);
        layoutIds.put("layout/dialog_spin_interval_0", R.layout.dialog_spin_interval);
        layoutIds.put("layout/dialog_subs_0", R.layout.dialog_subs);
        layoutIds.put("layout/dialog_tips_confirm_0", R.layout.dialog_tips_confirm);
        // Fragment layouts; fragment_home and fragment_home_hd are separate keys with separate
        // ids, each looked up on its own.
        layoutIds.put("layout/fragment_container_0", R.layout.fragment_container);
        layoutIds.put("layout/fragment_discover_0", R.layout.fragment_discover);
        layoutIds.put("layout/fragment_download_0", R.layout.fragment_download);
        layoutIds.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
        layoutIds.put("layout/fragment_downloading_0", R.layout.fragment_downloading);
        layoutIds.put("layout/fragment_drama_0", R.layout.fragment_drama);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_home_hd_0", R.layout.fragment_home_hd);
        layoutIds.put("layout/fragment_me_0", R.layout.fragment_me);
        layoutIds.put("layout/fragment_p2_0", R.layout.fragment_p2);
        layoutIds.put("layout/fragment_portal_0", R.layout.fragment_portal);
        layoutIds.put("layout/fragment_turn_table_0", R.layout.fragment_turn_table);
        layoutIds.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
        // List item layouts, the largest group. Keys such as item_user, item_user1 and
        // item_user_recommend differ only slightly, but matching is exact string equality, never
        // by prefix.
        layoutIds.put("layout/item_ad_pause_product_0", R.layout.item_ad_pause_product);
        layoutIds.put("layout/item_bookmarks_0", R.layout.item_bookmarks);
        layoutIds.put("layout/item_collect_0", R.layout.item_collect);
        layoutIds.put("layout/item_discover_0", R.layout.item_discover);
        layoutIds.put("layout/item_discover_native_0", R.layout.item_discover_native);
        layoutIds.put("layout/item_downloaded_0", R.layout.item_downloaded);
        layoutIds.put("layout/item_downloading_0", R.layout.item_downloading);
        layoutIds.put("layout/item_file_0", R.layout.item_file);
        layoutIds.put("layout/item_file_folder_0", R.layout.item_file_folder);
        layoutIds.put("layout/item_file_grid_0", R.layout.item_file_grid);
        layoutIds.put("layout/item_guide_banner1_0", R.layout.item_guide_banner1);
        layoutIds.put("layout/item_guide_banner2_0", R.layout.item_guide_banner2);
        layoutIds.put("layout/item_guide_banner3_0", R.layout.item_guide_banner3);
        layoutIds.put("layout/item_guide_native_0", R.layout.item_guide_native);
        layoutIds.put("layout/item_history_0", R.layout.item_history);
        layoutIds.put("layout/item_history_all_0", R.layout.item_history_all);
        layoutIds.put("layout/item_home_top_tab_0", R.layout.item_home_top_tab);
        layoutIds.put("layout/item_icon_0", R.layout.item_icon);
        layoutIds.put("layout/item_media_0", R.layout.item_media);
        layoutIds.put("layout/item_play_list_0", R.layout.item_play_list);
        layoutIds.put("layout/item_shorts_type_0", R.layout.item_shorts_type);
        layoutIds.put("layout/item_sku_0", R.layout.item_sku);
        layoutIds.put("layout/item_sku_small_0", R.layout.item_sku_small);
        layoutIds.put("layout/item_sticky_tab_0", R.layout.item_sticky_tab);
        layoutIds.put("layout/item_treasure_chests_0", R.layout.item_treasure_chests);
        layoutIds.put("layout/item_user_0", R.layout.item_user);
        layoutIds.put("layout/item_user1_0", R.layout.item_user1);
        layoutIds.put("layout/item_user_info_recommend_0", R.layout.item_user_info_recommend);
        layoutIds.put("layout/item_user_recommend_0", R.layout.item_user_recommend);
        layoutIds.put("layout/item_web_0", R.layout.item_web);
        layoutIds.put("layout/item_withdraw_info_0", R.layout.item_withdraw_info);
        // The layout_ prefix is part of these resource names, so their keys read
        // "layout/layout_..." with the word doubled.
        layoutIds.put("layout/layout_balance_bar_0", R.layout.layout_balance_bar);
        layoutIds.put("layout/layout_collect_header_0", R.layout.layout_collect_header);
        layoutIds.put("layout/layout_daily_withdrawal_item_0", R.layout.layout_daily_withdrawal_item);
        layoutIds.put("layout/layout_player_ctrl_0", R.layout.layout_player_ctrl);
        layoutIds.put("layout/layout_task_0", R.layout.layout_task);
        layoutIds.put("layout/layout_withdraw_progress_0", R.layout.layout_withdraw_progress);
        layoutIds.put("layout/layout_withdrawal_product_0", R.layout.layout_withdrawal_product);
        // Last of the 84 entries. Adding a layout means adding a line here; once the count passes
        // 96, the map resizes by itself and lookups keep working.
        layoutIds.put("layout/view_player_tab_0", R.layout.view_player_tab);
    }
}
