/*
 * Maps string names to int ids that code passes when it needs the matching text; the text itself
 * is not in this class, which holds only the ids. Values span 2131886108 to 2131886878, above
 * every R$mipmap value and below every R$style value. They rise with the names' character order.
 */
package com.norletor.video.shorts;

/**
 * The fields are public and not final, so readers take each value at run time, and none can serve
 * as a switch case label.
 */
public final class R$string {

    public static int about = 2131886108;

    public static int app_icon = 2131886112;

    public static int app_lock = 2131886113;

    public static int app_name = 2131886114;
    /**
     * balance here (2131886127) is a text id and is separate from R$id.balance (2131296428).
     */
    public static int balance = 2131886127;
    public static int bin_uid_desc = 2131886128;
    public static int bonus_rules = 2131886129;
    public static int bonus_rules_details = 2131886130;
    public static int box1_take_coin = 2131886137;
    public static int cancel = 2131886149;
    public static int change_app_icon = 2131886150;
    public static int check_in_reward = 2131886154;
    public static int choose_it = 2131886155;
    public static int coins_reaches = 2131886157;
    public static int complete_it = 2131886199;
    public static int completed = 2131886200;
    public static int congratulate_reward = 2131886202;
    public static int congratulations = 2131886203;
    public static int connecting = 2131886204;
    public static int consecutive_check_in = 2131886205;
    public static int contact_now = 2131886206;
    public static int content_go_checkin = 2131886207;
    public static int content_ssl_failed = 2131886208;
    public static int current_premium = 2131886210;
    public static int d_change_icon = 2131886211;
    public static int d_go_subs_page = 2131886212;
    public static int d_icon_reboot = 2131886213;
    public static int d_skin_required = 2131886214;
    public static int daily_sign = 2131886215;
    public static int daily_sign_coin = 2131886216;
    public static int daily_withdraw_title = 2131886217;
    public static int data_saver_mode = 2131886218;
    public static int day = 2131886219;
    public static int desc_guide1 = 2131886222;
    public static int desc_guide2 = 2131886223;
    public static int desc_guide3 = 2131886224;
    public static int desc_premium = 2131886225;
    public static int desc_splash = 2131886226;
    public static int desc_subs_featured = 2131886227;
    public static int desc_subs_icon_change = 2131886228;
    public static int desc_subs_unlimited_d = 2131886229;
    public static int desc_task_uncompleted = 2131886230;
    public static int desc_treasure_dialog_ad = 2131886231;
    public static int desc_unlimited_v = 2131886232;
    public static int desc_weekly_featured = 2131886233;
    public static int discover = 2131886234;
    public static int download_failed = 2131886243;
    public static int download_list = 2131886244;
    public static int download_this_video = 2131886245;
    public static int downloaded_album = 2131886246;
    public static int drama = 2131886247;
    public static int earn_coins_daily = 2131886265;
    public static int earn_more = 2131886266;
    /**
     * enter_pass (2131886267) and enter_pass_again (2131886268) are two separate strings; the
     * shorter name sorts first as a prefix.
     */
    public static int enter_pass = 2131886267;
    public static int enter_pass_again = 2131886268;
    public static int exclusive = 2131886271;
    public static int exit = 2131886272;
    public static int fast_v_load = 2131886288;
    public static int favorites = 2131886289;
    /**
     * gcm_defaultSenderId, the google_ fields and project_id hold only ids; the values they name
     * must be fetched through a resource lookup with these ints.
     */
    public static int gcm_defaultSenderId = 2131886298;
    /**
     * get (2131886302) precedes get_1d_now and get_coins because a name that is a prefix of
     * another sorts first, and '1' precedes 'c'.
     */
    public static int get = 2131886302;
    public static int get_1d_now = 2131886303;
    public static int get_coins = 2131886304;
    /**
     * go, go_2_subs, go_checkin and go_on all come before google_api_key because '_' sorts before
     * 'o'.
     */
    public static int go = 2131886305;
    public static int go_2_subs = 2131886306;
    public static int go_checkin = 2131886307;
    public static int go_on = 2131886308;
    public static int google_api_key = 2131886309;
    public static int google_app_id = 2131886310;
    public static int google_crash_reporting_api_key = 2131886311;
    public static int google_storage_bucket = 2131886312;
    public static int grant_file = 2131886313;
    public static int grant_manually = 2131886314;
    public static int home = 2131886316;
    public static int home_downloaded = 2131886317;
    public static int home_downloading = 2131886318;
    public static int hot = 2131886319;
    public static int initializing = 2131886322;
    public static int intro_progress_max = 2131886323;
    public static int kind_tips = 2131886326;
    public static int learn_more = 2131886327;
    public static int locked = 2131886329;
    /**
     * log_in (2131886330) sorts before login_failed (2131886331) because '_' precedes 'i'.
     */
    public static int log_in = 2131886330;
    public static int login_failed = 2131886331;
    public static int lucky_draw = 2131886332;
    public static int lucky_spin = 2131886333;
    public static int manage_subs = 2131886356;
    public static int me = 2131886422;
    public static int money = 2131886426;
    public static int monthly = 2131886427;
    public static int more = 2131886428;
    public static int name_cal = 2131886491;
    /**
     * new_user_disc comes before newbie_benefits because '_' precedes 'b' at the fourth character.
     */
    public static int new_user_disc = 2131886508;
    public static int newbie_benefits = 2131886509;
    public static int newbie_complete_condition = 2131886510;
    public static int newbie_contact_01 = 2131886511;
    public static int next = 2131886512;
    public static int no_ad = 2131886513;
    public static int no_ads_experience = 2131886514;
    public static int no_app_found = 2131886515;
    public static int no_download_record = 2131886516;
    public static int not_enough_coin = 2131886520;
    public static int not_logged_in = 2131886521;
    public static int notify_continue_watching = 2131886525;
    public static int notify_earn_money = 2131886526;
    public static int notify_master_desc = 2131886527;
    public static int notify_master_desc_organic = 2131886528;
    public static int notify_push_action7 = 2131886529;
    public static int notify_push_action8 = 2131886530;
    public static int notify_push_desc1 = 2131886531;
    public static int notify_push_desc2 = 2131886532;
    public static int notify_push_desc3 = 2131886533;
    public static int notify_push_desc4 = 2131886534;
    public static int notify_push_desc5 = 2131886535;
    public static int notify_push_desc6 = 2131886536;
    public static int notify_push_desc8 = 2131886537;
    public static int notify_push_notice = 2131886538;
    public static int notify_push_title1 = 2131886539;
    public static int notify_push_title2 = 2131886540;
    public static int notify_push_title3 = 2131886541;
    public static int notify_view_now = 2131886542;
    public static int notify_watch_now = 2131886543;
    public static int obtained = 2131886544;
    public static int ok = 2131886553;
    public static int open_it = 2131886554;
    public static int p_download_failed = 2131886555;
    public static int pause_ads = 2131886561;
    public static int paypal = 2131886562;
    public static int play_all = 2131886563;
    public static int please_log_in_first = 2131886564;
    public static int premium = 2131886565;
    public static int premium_benefit = 2131886566;
    public static int premium_plans = 2131886567;
    public static int previous = 2131886568;
    public static int project_id = 2131886569;
    public static int rate_desc = 2131886570;
    public static int rate_our_app = 2131886571;
    /**
     * receive here (2131886572) is unrelated to R$id.receive (2131297231) apart from the name.
     */
    public static int receive = 2131886572;
    public static int register = 2131886573;
    public static int remove_ads = 2131886574;
    public static int retry = 2131886576;
    public static int rewards = 2131886577;
    public static int rule = 2131886578;
    public static int save_album = 2131886586;
    public static int select_customer = 2131886591;
    public static int select_type = 2131886592;
    public static int setup_pass_yes = 2131886593;
    public static int share = 2131886594;
    public static int share_content = 2131886595;
    public static int shop = 2131886596;
    public static int shorts = 2131886597;
    public static int sign_earn_more = 2131886600;
    public static int sign_in = 2131886601;
    public static int sign_success = 2131886602;
    public static int signed = 2131886603;
    public static int sorry_help = 2131886604;
    public static int spin_no_award = 2131886605;
    public static int spin_no_count = 2131886606;
    public static int spin_now = 2131886607;
    public static int spin_reward = 2131886608;
    public static int spin_rules_details = 2131886609;
    /**
     * The seven srl_footer_ ids run without a break from 2131886612 to 2131886618.
     */
    public static int srl_footer_failed = 2131886612;
    public static int srl_footer_finish = 2131886613;
    public static int srl_footer_loading = 2131886614;
    public static int srl_footer_nothing = 2131886615;
    public static int srl_footer_pulling = 2131886616;
    public static int srl_footer_refreshing = 2131886617;
    public static int srl_footer_release = 2131886618;
    public static int start_all = 2131886619;
    public static int start_download = 2131886620;
    public static int state_empty_data = 2131886621;
    public static int state_load_fail = 2131886622;
    public static int stay_tuned_benefits = 2131886624;
    public static int step_d = 2131886625;
    public static int subs_fail_desc = 2131886626;
    public static int subs_restore_failed = 2131886627;
    public static int subs_restore_success = 2131886628;
    public static int subs_retain_content = 2131886629;
    public static int subs_retain_title = 2131886630;
    public static int subs_success = 2131886631;
    public static int subscribe_now = 2131886632;
    public static int suspend_all = 2131886633;
    public static int suspended = 2131886634;
    /**
     * Every t_ name sorts before task1_sub_title because '_' precedes 'a'; t_add_bookmark opens
     * that block at 2131886635.
     */
    public static int t_add_bookmark = 2131886635;
    public static int t_all = 2131886636;
    public static int t_bookmarks = 2131886637;
    public static int t_browser = 2131886638;
    public static int t_channel = 2131886639;
    public static int t_confirm_unfollow = 2131886640;
    public static int t_content_clean_web = 2131886641;
    public static int t_content_delete_file = 2131886642;
    public static int t_content_delete_history = 2131886643;
    public static int t_continue = 2131886644;
    public static int t_default = 2131886645;
    public static int t_delete = 2131886646;
    public static int t_done = 2131886647;
    public static int t_download = 2131886648;
    public static int t_downloaded = 2131886649;
    public static int t_downloading = 2131886650;
    /**
     * t_enter_bin_id (2131886651) and t_enter_bin_uid (2131886652) differ by one letter and are
     * separate strings.
     */
    public static int t_enter_bin_id = 2131886651;
    public static int t_enter_bin_uid = 2131886652;
    public static int t_featured = 2131886653;
    public static int t_files = 2131886654;
    public static int t_format = 2131886655;
    public static int t_history = 2131886656;
    public static int t_hot = 2131886657;
    public static int t_import = 2131886658;
    public static int t_import_failed = 2131886659;
    public static int t_import_success = 2131886660;
    public static int t_info = 2131886661;
    public static int t_library = 2131886662;
    public static int t_modified = 2131886663;
    public static int t_name_not_empty = 2131886664;
    public static int t_no = 2131886665;
    public static int t_no_content = 2131886666;
    public static int t_path = 2131886667;
    public static int t_play_error = 2131886668;
    public static int t_playlist = 2131886669;
    public static int t_provide_info = 2131886670;
    public static int t_recently = 2131886671;
    public static int t_recommend = 2131886672;
    public static int t_recommended_websites = 2131886673;
    public static int t_remove = 2131886674;
    public static int t_remove_bookmark = 2131886675;
    public static int t_rename = 2131886676;
    public static int t_restore = 2131886677;
    public static int t_search = 2131886678;
    public static int t_search_or_type_url = 2131886679;
    public static int t_size = 2131886680;
    /**
     * t_subscribe and t_subscribed are adjacent ids, 2131886681 and 2131886682, with the shorter
     * name first; unsubscribe (2131886846) is a third, separate string.
     */
    public static int t_subscribe = 2131886681;
    public static int t_subscribed = 2131886682;
    public static int t_tip_clean_web_success = 2131886683;
    public static int t_tips_add_bookmark = 2131886684;
    public static int t_tips_remove_bookmark = 2131886685;
    public static int t_view_all = 2131886686;
    /**
     * For each task number the sub_title id sits one below the title id, because "s" sorts before
     * "t"; for example, task1_sub_title is 2131886687 and task1_title is 2131886688. All eight
     * pairs run unbroken to task8_title at 2131886702.
     */
    public static int task1_sub_title = 2131886687;
    public static int task1_title = 2131886688;
    public static int task2_sub_title = 2131886689;
    public static int task2_title = 2131886690;
    public static int task3_sub_title = 2131886691;
    public static int task3_title = 2131886692;
    public static int task4_sub_title = 2131886693;
    public static int task4_title = 2131886694;
    public static int task5_sub_title = 2131886695;
    public static int task5_title = 2131886696;
    public static int task6_sub_title = 2131886697;
    public static int task6_title = 2131886698;
    public static int task7_sub_title = 2131886699;
    public static int task7_title = 2131886700;
    public static int task8_sub_title = 2131886701;
    public static int task8_title = 2131886702;
    public static int tip_select_type = 2131886703;
    /**
     * tips_delete_downloaded, tips_delete_downloading and tips_delete_this_downloading are three
     * distinct strings with ids 2131886704 to 2131886706.
     */
    public static int tips_delete_downloaded = 2131886704;
    public static int tips_delete_downloading = 2131886705;
    public static int tips_delete_this_downloading = 2131886706;
    public static int tips_forget_pass = 2131886707;
    public static int tips_subs = 2131886711;
    public static int title_treasure_dialog = 2131886712;
    public static int title_withdrawal_rules = 2131886713;
    public static int to_complete = 2131886714;
    public static int to_earn = 2131886715;
    /**
     * today_withdrawal_amount (2131886716) precedes todays_num (2131886717) because '_' sorts
     * before 's'.
     */
    public static int today_withdrawal_amount = 2131886716;
    public static int todays_num = 2131886717;
    public static int turntable = 2131886840;
    public static int two_pass_no = 2131886841;
    public static int unlock_advance = 2131886842;
    public static int unlock_now = 2131886843;
    public static int unlock_withdrawal = 2131886844;
    public static int unlock_withdrawal_desc = 2131886845;
    public static int unsubscribe = 2131886846;
    public static int user_withdraw_success = 2131886847;
    public static int video = 2131886848;
    public static int wait_downloading = 2131886849;
    public static int wallet = 2131886850;
    public static int weekly = 2131886854;
    public static int weekly_featured = 2131886855;
    public static int win = 2131886856;
    public static int withdraw = 2131886857;
    public static int withdraw_now = 2131886858;
    public static int withdraw_received = 2131886859;
    public static int withdraw_unable = 2131886860;
    public static int withdraw_unlock_failed = 2131886861;
    public static int withdrawal_bonus_activated = 2131886862;
    public static int withdrawal_contact_tip = 2131886863;
    /**
     * withdrawal_rules_1 to withdrawal_rules_5 hold consecutive ids 2131886864 to 2131886868; the
     * separately named title_withdrawal_rules is 2131886713.
     */
    public static int withdrawal_rules_1 = 2131886864;
    public static int withdrawal_rules_2 = 2131886865;
    public static int withdrawal_rules_3 = 2131886866;
    public static int withdrawal_rules_4 = 2131886867;
    public static int withdrawal_rules_5 = 2131886868;
    public static int withdrawal_speedup_tip = 2131886869;
    public static int wrong_password = 2131886870;
    public static int yearly = 2131886877;
    /**
     * yes is the highest id in the class at 2131886878; yearly sits just below it because 'a'
     * sorts before 's'.
     */
    public static int yes = 2131886878;

    /**
     * The constructor is private and is the only one, so the class is reached only through its
     * static fields.
     */
    private R$string() {
    }
}
