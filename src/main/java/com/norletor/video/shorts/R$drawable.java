/*
 * Maps drawable names to int ids that code passes wherever an image or background is looked up.
 * Every value here lies between 2131230905 and 2131231616, above all R$dimen ids and below all
 * R$id ids, so an id from this class never equals one from those two. Values rise with the names'
 * character order, which puts uppercase before underscore and underscore before lowercase. The
 * fields are not final, so readers fetch the current value at run time rather than a copy folded
 * into their own class.
 */
package com.norletor.video.shorts;

/**
 * Final and with only a private constructor, so the class is used solely through its static fields
 * and carries no instance state.
 */
public final class R$drawable {

    public static int bg_ad_tag = 2131230905;
    public static int bg_bubble_withdraw_tip = 2131230907;
    public static int bg_card_gold_coin = 2131230908;
    public static int bg_card_paper_coin = 2131230909;
    /**
     * bg_corner (2131230910) sorts before bg_corner_15 (2131230911) because a name that is a
     * prefix of another comes first; the same rule orders d_ic_sku_gou before d_ic_sku_gou_n
     * further down.
     */
    public static int bg_corner = 2131230910;
    public static int bg_corner_15 = 2131230911;
    public static int bg_gradient_collect = 2131230912;
    public static int bg_item_treasure = 2131230913;
    public static int bg_layer_chests = 2131230914;
    public static int bg_r10_gradient_270 = 2131230915;
    public static int bg_r5_gradient_315 = 2131230916;
    public static int bg_red_gradient_warm = 2131230917;
    public static int bg_shape_sku_item_n = 2131230919;
    public static int bg_shape_sku_item_s = 2131230920;
    public static int bg_sign_card = 2131230921;
    public static int bg_sign_card_top = 2131230922;
    public static int bg_treasure_title = 2131230924;
    public static int bg_wallet_top = 2131230925;
    public static int bg_window_withdrawal = 2131230926;
    public static int bg_withdraw_limit_bubble = 2131230927;
    public static int bg_withdrawal_product = 2131230928;
    public static int border_r7_a5a5a5 = 2131230929;
    public static int border_r7_theme = 2131230930;
    public static int button_border_gradient = 2131230939;
    public static int button_gradient = 2131230940;
    public static int cursor_color = 2131230983;
    public static int d_bg_pro = 2131230984;
    public static int d_bg_pro_act = 2131230985;
    public static int d_bg_subs_dialog = 2131230986;
    public static int d_ic_ad_clock = 2131230987;
    public static int d_ic_ad_clock_bo = 2131230988;
    public static int d_ic_app_lock = 2131230989;
    public static int d_ic_benefit_l = 2131230990;
    public static int d_ic_benefit_r = 2131230991;
    public static int d_ic_diamond_big = 2131230992;
    public static int d_ic_no_ad = 2131230993;
    public static int d_ic_pro_cap = 2131230994;
    public static int d_ic_sku_gou = 2131230995;
    public static int d_ic_sku_gou_n = 2131230996;
    public static int d_ic_sku_hot = 2131230997;
    public static int d_ic_sorry_help = 2131230998;
    public static int d_ic_subs = 2131230999;
    public static int d_ic_subs_featured = 2131231000;
    public static int d_ic_subs_skin = 2131231001;
    public static int d_ic_subs_success = 2131231002;
    public static int d_ic_unlimited_d = 2131231003;
    public static int edittext_custom_background = 2131231048;
    public static int fg_layer_chests = 2131231050;
    public static int ic_ad_tag = 2131231057;
    public static int ic_avatar = 2131231059;
    /**
     * ic_back here and nic_back (2131231425) are separate drawables with unrelated ids, even
     * though the names differ by a single letter.
     */
    public static int ic_back = 2131231060;
    public static int ic_balance_gold_coins = 2131231061;
    public static int ic_balance_paper_coins = 2131231062;
    /**
     * The ten ic_banner ids run without a break from 2131231063 to 2131231072; the two digits in
     * each name compare as characters, so ic_banner14 comes before ic_banner21.
     */
    public static int ic_banner11 = 2131231063;
    public static int ic_banner12 = 2131231064;
    public static int ic_banner13 = 2131231065;
    public static int ic_banner14 = 2131231066;
    public static int ic_banner21 = 2131231067;
    public static int ic_banner22 = 2131231068;
    public static int ic_banner23 = 2131231069;
    public static int ic_banner31 = 2131231070;
    public static int ic_banner32 = 2131231071;
    public static int ic_banner33 = 2131231072;
    /**
     * ic_banner_notify follows ic_banner33 because '_' sorts after every digit.
     */
    public static int ic_banner_notify = 2131231073;
    public static int ic_beauty = 2131231074;
    public static int ic_bian = 2131231075;
    public static int ic_bian_help = 2131231076;
    public static int ic_binance_desc = 2131231077;
    public static int ic_browser_normal = 2131231078;
    public static int ic_browser_selected = 2131231079;
    public static int ic_chests_open = 2131231087;
    public static int ic_coin_sign_big = 2131231090;
    public static int ic_coin_sign_small = 2131231091;
    public static int ic_coin_signed = 2131231092;
    public static int ic_coin_signed_big = 2131231093;
    public static int ic_coin_spin = 2131231094;
    public static int ic_coin_task = 2131231095;
    public static int ic_coin_wallet = 2131231096;
    public static int ic_dialog_close = 2131231097;
    public static int ic_dialog_close_gray = 2131231098;
    public static int ic_dialog_cry = 2131231099;
    public static int ic_discover_normal = 2131231100;
    public static int ic_discover_selected = 2131231101;
    public static int ic_down_smile = 2131231102;
    public static int ic_download_normal = 2131231103;
    public static int ic_download_selected = 2131231104;
    public static int ic_drama_normal = 2131231105;
    public static int ic_drama_selected = 2131231106;
    public static int ic_empty_data = 2131231107;
    public static int ic_extra = 2131231108;
    public static int ic_fb = 2131231109;
    public static int ic_funny = 2131231110;
    public static int ic_go_top = 2131231111;
    public static int ic_gou = 2131231112;
    public static int ic_guide4 = 2131231113;
    /**
     * Each _normal and _selected pair gets two adjacent ids because "normal" sorts before
     * "selected"; for example, ic_home_normal is 2131231114 and ic_home_selected is 2131231115.
     */
    public static int ic_home_normal = 2131231114;
    public static int ic_home_selected = 2131231115;
    public static int ic_hot_normal = 2131231116;
    public static int ic_hot_selected = 2131231117;
    public static int ic_hot_tag9 = 2131231118;
    /**
     * ic_launcher_background here (2131231120) and the field with the same name in R$mipmap
     * (2131689473) are different ids for different resource types, so the class named in the
     * reference decides which resource is loaded.
     */
    public static int ic_launcher_background = 2131231120;
    public static int ic_launcher_cal1 = 2131231121;
    public static int ic_launcher_cal2 = 2131231122;
    public static int ic_launcher_cal3 = 2131231123;
    /**
     * As with the background, this id differs from R$mipmap.ic_launcher_foreground (2131689474)
     * and from icon_foreground (2131231195) in this class.
     */
    public static int ic_launcher_foreground = 2131231124;
    public static int ic_me_normal = 2131231130;
    public static int ic_me_selected = 2131231131;
    public static int ic_net_err = 2131231136;
    /**
     * ic_pause, nic_pause, nic_ctrl_pause and nic_item_pause are four distinct drawables with four
     * distinct ids.
     */
    public static int ic_pause = 2131231140;
    public static int ic_pet = 2131231141;
    public static int ic_player_download = 2131231142;
    /**
     * ic_player_like (2131231143) and ic_player_liked (2131231144) are separate entries; the
     * shorter name sorts first.
     */
    public static int ic_player_like = 2131231143;
    public static int ic_player_liked = 2131231144;
    public static int ic_player_share = 2131231145;
    public static int ic_pro_diamond = 2131231146;
    public static int ic_rate = 2131231147;
    public static int ic_sexy = 2131231149;
    public static int ic_shorts_normal = 2131231150;
    public static int ic_shorts_selected = 2131231151;
    public static int ic_sign = 2131231152;
    public static int ic_sign_c = 2131231153;
    public static int ic_sign_card_checked = 2131231154;
    public static int ic_sign_success = 2131231155;
    public static int ic_spin = 2131231156;
    public static int ic_spin_arrow = 2131231157;
    public static int ic_spin_review = 2131231158;
    public static int ic_sports = 2131231159;
    public static int ic_task_ad = 2131231160;
    public static int ic_task_download = 2131231161;
    public static int ic_task_news_click = 2131231162;
    public static int ic_task_news_read = 2131231163;
    public static int ic_task_treasure = 2131231164;
    public static int ic_task_user = 2131231165;
    public static int ic_task_video = 2131231166;
    public static int ic_tg = 2131231167;
    public static int ic_treasure_ad = 2131231169;
    public static int ic_treasure_chests = 2131231170;
    public static int ic_treasure_dialog_close = 2131231171;
    public static int ic_treasure_top = 2131231172;
    public static int ic_treasure_wallet = 2131231173;
    public static int ic_turntable_normal = 2131231174;
    public static int ic_turntable_selected = 2131231175;
    public static int ic_type_complete = 2131231176;
    public static int ic_type_normal = 2131231177;
    public static int ic_type_select = 2131231178;
    public static int ic_unlock = 2131231179;
    public static int ic_wa = 2131231180;
    public static int ic_wallet_normal = 2131231181;
    public static int ic_wallet_selected = 2131231182;
    public static int ic_weekly_featured = 2131231186;
    public static int ic_win_normal = 2131231187;
    public static int ic_win_selected = 2131231188;
    public static int ic_withdraw_guide_pointer = 2131231189;
    public static int ic_withdraw_limit_clock = 2131231190;
    public static int ic_withdrawal_ad = 2131231191;
    /**
     * icon here is 2131231192, while R$id.icon is 2131296750; the names match but the values do
     * not, and one cannot stand in for the other.
     */
    public static int icon = 2131231192;
    public static int icon_ar = 2131231193;
    public static int icon_facebook = 2131231194;
    public static int icon_foreground = 2131231195;
    public static int img = 2131231196;
    public static int main_gradient_bg = 2131231210;
    /**
     * n_ic_skin sorts before every nic_ entry because '_' precedes 'i', so it holds 2131231421,
     * just below nic_arrow_r2.
     */
    public static int n_ic_skin = 2131231421;
    public static int nic_arrow_r2 = 2131231423;
    public static int nic_avatar_def = 2131231424;
    public static int nic_back = 2131231425;
    public static int nic_bookmarks = 2131231426;
    public static int nic_close = 2131231427;
    public static int nic_ctrl_download = 2131231428;
    public static int nic_ctrl_downloaded = 2131231429;
    public static int nic_ctrl_pause = 2131231430;
    public static int nic_ctrl_play = 2131231431;
    public static int nic_dailymotion = 2131231432;
    public static int nic_delete = 2131231433;
    public static int nic_dialog_download = 2131231434;
    public static int nic_edit_clear = 2131231435;
    public static int nic_facebook = 2131231436;
    public static int nic_folder = 2131231437;
    public static int nic_full = 2131231438;
    public static int nic_full_cancel = 2131231439;
    public static int nic_google = 2131231440;
    public static int nic_history_delete = 2131231441;
    public static int nic_history_play = 2131231442;
    public static int nic_image_def = 2131231443;
    public static int nic_info = 2131231444;
    public static int nic_ins = 2131231445;
    public static int nic_item_pause = 2131231446;
    public static int nic_main_collect = 2131231447;
    public static int nic_mark = 2131231448;
    public static int nic_marked = 2131231449;
    public static int nic_more = 2131231450;
    public static int nic_pause = 2131231451;
    public static int nic_pinterest = 2131231452;
    public static int nic_play_list = 2131231453;
    public static int nic_play_next = 2131231454;
    public static int nic_rename = 2131231455;
    public static int nic_res_add = 2131231456;
    public static int nic_search = 2131231457;
    public static int nic_sub = 2131231458;
    public static int nic_sub_add = 2131231459;
    public static int nic_sub_success = 2131231460;
    public static int nic_twitter = 2131231461;
    public static int nic_vimeo = 2131231462;
    public static int nic_web_clear_cache = 2131231463;
    public static int nic_web_refresh = 2131231464;
    public static int nic_youtube = 2131231465;
    /**
     * passcode_dot_empty and passcode_dot_fill are 2131231481 and 2131231482; R$style.passcodeDot
     * (2131952822) is a style id and matches neither drawable.
     */
    public static int passcode_dot_empty = 2131231481;
    public static int passcode_dot_fill = 2131231482;
    public static int play_seek_thumb = 2131231483;
    public static int player_seek_progress = 2131231484;
    public static int progress_circle = 2131231485;
    public static int selector_channel_info_sub_bg = 2131231487;
    public static int selector_channel_info_text_color = 2131231488;
    public static int shadow_background = 2131231489;
    public static int shape_r10_border_b = 2131231490;
    public static int shape_r30_border_gray = 2131231491;
    public static int shape_r30_theme = 2131231492;
    public static int shape_r5 = 2131231493;
    public static int switch_track = 2131231494;
    /**
     * This is the highest id in the class at 2131231616; R$id starts above it at 2131296322.
     */
    public static int web_progress_background = 2131231616;

    /**
     * This constructor is the only one and it is private, so no instance ever exists and callers
     * read the static fields directly.
     */
    private R$drawable() {
    }
}
