/*
 * Maps layout names to int ids that code passes when inflating a screen, dialog, list row or ad
 * view. Values run from 2131492909 to 2131493245, above every R$id value and below every R$mipmap
 * value. Because the ids follow name order, each name prefix forms one contiguous block of fields
 * in this class.
 */
package com.norletor.video.shorts;

public final class R$layout {

    public static int activity_bookmarks = 2131492909;

    public static int activity_collect = 2131492910;

    public static int activity_discover_play = 2131492911;
    public static int activity_file_open = 2131492913;
    public static int activity_guide = 2131492914;
    public static int activity_main = 2131492915;
    public static int activity_play_history = 2131492916;
    public static int activity_skin = 2131492917;
    public static int activity_splash = 2131492918;
    public static int activity_subs = 2131492919;
    public static int activity_user_index = 2131492920;
    public static int activity_user_list = 2131492921;
    public static int activity_video = 2131492922;
    public static int activity_web = 2131492923;
    public static int activity_withdraw = 2131492924;
    public static int activity_withdraw_daily = 2131492925;
    public static int activity_withdraw_new = 2131492926;
    /**
     * The dialog_ block holds consecutive values, from dialog_ask at 2131492955 to
     * dialog_weekly_featured at 2131492984, 30 layouts in all.
     */
    public static int dialog_ask = 2131492955;
    public static int dialog_clean_cache = 2131492956;
    public static int dialog_confirm = 2131492957;
    public static int dialog_cry = 2131492958;
    public static int dialog_download_item_more = 2131492959;
    public static int dialog_download_video = 2131492960;
    public static int dialog_file_more = 2131492961;
    public static int dialog_get_coins = 2131492962;
    public static int dialog_media_info = 2131492963;
    public static int dialog_media_more = 2131492964;
    public static int dialog_media_rename = 2131492965;
    public static int dialog_new_reward = 2131492966;
    public static int dialog_passcode = 2131492967;
    public static int dialog_play_list = 2131492968;
    public static int dialog_rate_exit = 2131492969;
    public static int dialog_rule = 2131492970;
    public static int dialog_select_contact = 2131492971;
    public static int dialog_sign_guide = 2131492972;
    public static int dialog_sign_interval = 2131492973;
    public static int dialog_sign_success = 2131492974;
    public static int dialog_spin_interval = 2131492975;
    public static int dialog_subs = 2131492976;
    public static int dialog_subs_failed = 2131492977;
    public static int dialog_subs_retain = 2131492978;
    public static int dialog_subs_success = 2131492979;
    public static int dialog_task_uncompleted = 2131492980;
    public static int dialog_tip = 2131492981;
    public static int dialog_tips_confirm = 2131492982;
    public static int dialog_treasure = 2131492983;
    public static int dialog_weekly_featured = 2131492984;
    /**
     * The fragment_ block also runs unbroken, from fragment_container at 2131492995 to
     * fragment_wallet at 2131493007.
     */
    public static int fragment_container = 2131492995;
    public static int fragment_discover = 2131492996;
    public static int fragment_download = 2131492997;
    public static int fragment_downloaded = 2131492998;
    public static int fragment_downloading = 2131492999;
    public static int fragment_drama = 2131493000;
    public static int fragment_home = 2131493001;
    public static int fragment_home_hd = 2131493002;
    public static int fragment_me = 2131493003;
    public static int fragment_p2 = 2131493004;
    public static int fragment_portal = 2131493005;
    public static int fragment_turn_table = 2131493006;
    public static int fragment_wallet = 2131493007;
    public static int guide_withdraw = 2131493008;
    public static int item_ad_pause_product = 2131493011;
    public static int item_bookmarks = 2131493012;
    public static int item_collect = 2131493013;
    public static int item_discover = 2131493014;
    public static int item_discover_native = 2131493015;
    public static int item_downloaded = 2131493016;
    public static int item_downloading = 2131493017;
    public static int item_file = 2131493018;
    public static int item_file_folder = 2131493019;
    public static int item_file_grid = 2131493020;
    /**
     * item_guide_banner1 to item_guide_banner3 and item_guide_native hold four consecutive ids,
     * 2131493022 to 2131493025.
     */
    public static int item_guide_banner1 = 2131493022;
    public static int item_guide_banner2 = 2131493023;
    public static int item_guide_banner3 = 2131493024;
    public static int item_guide_native = 2131493025;
    public static int item_history = 2131493026;
    public static int item_history_all = 2131493027;
    public static int item_home_top_tab = 2131493028;
    public static int item_icon = 2131493029;
    public static int item_media = 2131493030;
    public static int item_play_list = 2131493031;
    public static int item_shorts_holder = 2131493032;
    public static int item_shorts_type = 2131493033;
    public static int item_sign_big = 2131493034;
    public static int item_sign_small = 2131493035;
    public static int item_sku = 2131493036;
    public static int item_sku_small = 2131493037;
    public static int item_sticky_tab = 2131493038;
    public static int item_text_banner = 2131493039;
    public static int item_treasure_chests = 2131493040;
    /**
     * item_user (2131493041) and item_user1 (2131493042) are distinct layouts; item_user1 sorts
     * before item_user_info_recommend because '1' precedes '_'.
     */
    public static int item_user = 2131493041;
    public static int item_user1 = 2131493042;
    public static int item_user_info_recommend = 2131493043;
    public static int item_user_recommend = 2131493044;
    public static int item_web = 2131493045;
    public static int item_withdraw_info = 2131493046;
    public static int layout_balance_bar = 2131493048;
    public static int layout_bnv_item = 2131493049;
    public static int layout_collect_header = 2131493051;
    public static int layout_daily_withdrawal_item = 2131493052;
    public static int layout_empty = 2131493053;
    public static int layout_empty_download = 2131493054;
    public static int layout_empty_image = 2131493055;
    public static int layout_empty_media = 2131493056;
    public static int layout_error = 2131493058;
    /**
     * layout_full_native_template (2131493059) is a different layout from layout_native_template
     * (2131493069); the word "full" in the middle places it ten ids earlier.
     */
    public static int layout_full_native_template = 2131493059;
    public static int layout_loading = 2131493061;
    public static int layout_max_native_full = 2131493062;
    public static int layout_max_native_lr = 2131493063;
    public static int layout_max_native_normal = 2131493064;
    /**
     * layout_max_native_normal, normal2 and normal4 get consecutive ids, 2131493064 to 2131493066,
     * with the unnumbered name first as a prefix.
     */
    public static int layout_max_native_normal2 = 2131493065;
    public static int layout_max_native_normal4 = 2131493066;
    public static int layout_max_native_pause = 2131493067;
    public static int layout_native_pause = 2131493068;
    /**
     * layout_native_template is a prefix of the numbered templates that follow, and those come
     * before layout_native_template_lr because digits sort before '_'.
     */
    public static int layout_native_template = 2131493069;
    public static int layout_native_template2 = 2131493070;
    public static int layout_native_template3 = 2131493071;
    public static int layout_native_template4 = 2131493072;
    public static int layout_native_template6 = 2131493073;
    public static int layout_native_template_lr = 2131493074;
    public static int layout_notify = 2131493075;
    /**
     * layout_player_control (2131493078) and layout_player_ctrl (2131493079) are separate layouts;
     * "co" sorts before "ct".
     */
    public static int layout_player_control = 2131493078;
    public static int layout_player_ctrl = 2131493079;
    public static int layout_task = 2131493082;
    public static int layout_text_banner = 2131493083;
    public static int layout_toast = 2131493085;
    public static int layout_withdraw_progress = 2131493087;
    public static int layout_withdrawal_product = 2131493088;
    public static int layout_withdrawal_rules = 2131493089;
    /**
     * This is the highest id in the class at 2131493245, and the only name in the view_ prefix.
     */
    public static int view_player_tab = 2131493245;

    /**
     * This private constructor is the only constructor, so the class cannot be instantiated.
     */
    private R$layout() {
    }
}
