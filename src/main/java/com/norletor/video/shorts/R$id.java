/*
 * Maps view names to int ids that identify views inside inflated layouts. All values lie between
 * 2131296322 and 2131297573, above every R$drawable value and below every R$layout value. The ids
 * follow the names' character order. Names that differ only in case or underscores, such as
 * toolBar and toolbar, are separate ids, so a lookup must use the exact field that matches the
 * view it wants.
 */
package com.norletor.video.shorts;

/**
 * The fields are public and not final, so these ids are not constant expressions; they cannot be
 * case labels in a switch, and a comparison against them needs if/else or a map instead.
 */
public final class R$id {

    public static int accountView = 2131296322;

    public static int actionText = 2131296328;

    public static int adTag = 2131296352;
    public static int adTask = 2131296353;
    public static int ad_notification_imageview = 2131296357;
    public static int ad_options_view = 2131296358;
    public static int advertiser_textView = 2131296366;
    public static int amount_text = 2131296372;
    public static int amount_tip = 2131296373;
    public static int amount_tip_bottom = 2131296374;
    public static int amount_tip_top = 2131296375;
    public static int anim = 2131296377;
    public static int animDownloading = 2131296378;
    public static int animGuide = 2131296379;
    public static int animProGuide = 2131296380;
    public static int animSwipe = 2131296381;
    public static int anim_gold_coins = 2131296382;
    public static int anim_paper_coins = 2131296383;
    public static int avater = 2131296419;
    public static int b1 = 2131296421;
    public static int b2 = 2131296422;
    public static int b3 = 2131296423;
    public static int b4 = 2131296424;
    public static int back = 2131296425;
    public static int background = 2131296427;
    /**
     * balance here (2131296428) is a view id, and R$string.balance (2131886127) is a text id; the
     * two share a name but are not interchangeable.
     */
    public static int balance = 2131296428;
    public static int balance_bar = 2131296429;
    public static int banner = 2131296430;
    /**
     * bannerContainer (2131296431) and banner_container (2131296435) are two ids; bannerDesc and
     * bannerViewpager fall between them because uppercase letters sort before '_'.
     */
    public static int bannerContainer = 2131296431;
    public static int bannerDesc = 2131296432;
    public static int bannerViewpager = 2131296433;
    public static int banner_container = 2131296435;
    public static int bg = 2131296445;
    public static int bgPro = 2131296446;
    public static int bgTop = 2131296447;
    public static int bgView = 2131296448;
    public static int blBottom = 2131296449;
    public static int blRoot = 2131296450;
    public static int body_text_view = 2131296452;
    public static int bonus_activated_tip = 2131296453;
    public static int border = 2131296454;
    public static int bottomNativeView = 2131296456;
    public static int bottomSearchView = 2131296458;
    public static int bottomView = 2131296459;
    public static int box1EarnView = 2131296467;
    public static int btAccOk = 2131296474;
    public static int btActionAll = 2131296475;
    /**
     * The same word with different prefixes gives distinct ids: back 2131296425, btBack
     * 2131296476, btnBack 2131296507 and icBack 2131296745.
     */
    public static int btBack = 2131296476;
    public static int btCancel = 2131296477;
    public static int btCheckIn = 2131296478;
    public static int btChooseAds = 2131296479;
    public static int btChoosePaypal = 2131296480;
    public static int btClose = 2131296481;
    public static int btCompleteIt = 2131296482;
    public static int btContinue = 2131296483;
    public static int btEarnMore = 2131296484;
    public static int btExit = 2131296485;
    public static int btGoCheckIn = 2131296486;
    public static int btImport = 2131296487;
    public static int btLearnMore = 2131296488;
    public static int btLeft = 2131296489;
    public static int btOk = 2131296490;
    public static int btPayCoin = 2131296491;
    public static int btPlayAll = 2131296492;
    public static int btRegister = 2131296493;
    public static int btRetry = 2131296494;
    public static int btRight = 2131296495;
    public static int btRule = 2131296496;
    public static int btShop = 2131296497;
    public static int btSignIn = 2131296498;
    public static int btSub = 2131296499;
    public static int btSubsNow = 2131296500;
    public static int btUnlockNow = 2131296501;
    public static int btWatchAd = 2131296502;
    public static int btWithdraw = 2131296503;
    /**
     * btYes (2131296504) comes before btn (2131296505) because 'Y' sorts before 'n', so every
     * capitalized bt name precedes the btn group.
     */
    public static int btYes = 2131296504;
    public static int btn = 2131296505;
    public static int btnAction = 2131296506;
    public static int btnBack = 2131296507;
    public static int btnBox1Ok = 2131296508;
    public static int btnCancel = 2131296509;
    public static int btnClean = 2131296510;
    public static int btnClose = 2131296511;
    public static int btnContinue = 2131296512;
    public static int btnDone = 2131296513;
    public static int btnForward = 2131296514;
    public static int btnMore = 2131296515;
    public static int btnPlatNext = 2131296516;
    public static int btnPlaylist = 2131296517;
    public static int btnRestore = 2131296518;
    public static int btnRule = 2131296519;
    /**
     * btv follows btnRule because its third character 'v' sorts after 'n'.
     */
    public static int btv = 2131296520;
    public static int buffering = 2131296522;
    public static int button = 2131296523;
    public static int cancelText = 2131296532;
    public static int checkInLayout = 2131296546;
    public static int clNotAds = 2131296553;
    public static int clPaypal = 2131296554;
    public static int clWithdraw = 2131296555;
    public static int clock = 2131296559;
    public static int clockBo = 2131296560;
    public static int close = 2131296562;
    public static int coinCount = 2131296564;
    public static int coinLayout = 2131296565;
    public static int coin_card_container = 2131296566;
    public static int collectTask = 2131296568;
    public static int collectView = 2131296569;
    public static int colorBg = 2131296571;
    public static int contactView = 2131296587;
    public static int containerFrame = 2131296589;
    public static int content = 2131296590;
    public static int contentLayout = 2131296591;
    public static int controlView = 2131296595;
    public static int cta = 2131296600;
    public static int cta_button = 2131296601;
    public static int current = 2131296603;
    public static int current_day_text = 2131296605;
    public static int daily_cards = 2131296609;
    public static int daily_withdrawal_amount_tip = 2131296610;
    /**
     * desc sorts before description because it is a prefix of it; they are two unrelated ids,
     * 2131296621 and 2131296622.
     */
    public static int desc = 2131296621;
    public static int description = 2131296622;
    public static int discoverTitle = 2131296637;
    public static int dollar_amount = 2131296640;
    public static int dotContainer = 2131296641;
    public static int downloadCount = 2131296642;
    public static int downloadTab = 2131296643;
    public static int downloadTask = 2131296644;
    public static int downloadViewPager = 2131296645;
    public static int drama_container = 2131296654;
    public static int duration = 2131296659;
    public static int editInput = 2131296667;
    public static int editText = 2131296668;
    public static int etPassword = 2131296681;
    public static int favouriteTitle = 2131296687;
    public static int fg_layer = 2131296688;
    public static int fileInfo = 2131296689;
    public static int fileName = 2131296690;
    public static int frameContainer = 2131296710;
    public static int frameDownload = 2131296711;
    public static int fullscreen = 2131296715;
    public static int gold_coins_ic = 2131296720;
    public static int gouTag = 2131296722;
    public static int guideline1 = 2131296728;
    public static int guideline2 = 2131296729;
    /**
     * h056 comes before h71 because '0' precedes '7', and both come before headline because digits
     * sort before letters.
     */
    public static int h056 = 2131296730;
    public static int h71 = 2131296731;
    public static int headline = 2131296734;
    public static int historyLayout = 2131296737;
    public static int historyViewAll = 2131296738;
    public static int hotTag = 2131296744;
    /**
     * icBack, icDownload and icDownloaded come before ic_coin because uppercase letters sort
     * before '_'; icon later follows ic_limit_clock because '_' precedes 'o'.
     */
    public static int icBack = 2131296745;
    public static int icDownload = 2131296746;
    public static int icDownloaded = 2131296747;
    public static int ic_coin = 2131296748;
    public static int ic_limit_clock = 2131296749;
    /**
     * This icon id (2131296750) is unrelated to R$drawable.icon (2131231192).
     */
    public static int icon = 2131296750;
    public static int iconCardView = 2131296751;
    public static int icon_image_view = 2131296753;
    public static int img4 = 2131296761;
    public static int indicator = 2131296765;
    public static int inputView = 2131296768;
    public static int intro_progress = 2131296772;
    public static int item = 2131296776;
    public static int itemBookmarks = 2131296777;
    public static int itemDelete = 2131296778;
    public static int itemDownload = 2131296779;
    public static int itemIcon = 2131296780;
    public static int itemInfo = 2131296781;
    public static int itemRename = 2131296782;
    public static int itemTitle = 2131296783;
    public static int ivAdTag = 2131296785;
    public static int ivAddRes = 2131296786;
    public static int ivAllStatus = 2131296787;
    public static int ivClearCache = 2131296788;
    public static int ivCoin = 2131296789;
    public static int ivCollect = 2131296790;
    public static int ivDeleteAll = 2131296791;
    public static int ivHelp = 2131296792;
    public static int ivHot = 2131296793;
    public static int ivRefresh = 2131296794;
    public static int ivSelectFb = 2131296795;
    public static int ivSub = 2131296796;
    public static int ivSubs = 2131296797;
    public static int ivTop = 2131296798;
    public static int ivTopSearch = 2131296799;
    public static int iv_avatar = 2131296800;
    public static int iv_icon = 2131296802;
    /**
     * l59 sorts before layoutWithdraw because '5' precedes 'a', and layoutWithdraw in turn
     * precedes layout_bottom because 'W' precedes '_'.
     */
    public static int l59 = 2131296812;
    public static int layoutWithdraw = 2131296816;
    public static int layout_bottom = 2131296818;
    public static int layout_top = 2131296823;
    public static int leftView = 2131296826;
    public static int likeNum = 2131296831;
    public static int likeTab = 2131296832;
    public static int limit_bubble = 2131296833;
    public static int ll = 2131296841;
    public static int llAppLock = 2131296842;
    public static int llChangeAppIcon = 2131296843;
    public static int llDataSave = 2131296844;
    public static int llFastV = 2131296845;
    public static int llFb = 2131296846;
    public static int llPayCoin = 2131296847;
    public static int llWithdraw = 2131296848;
    public static int loading = 2131296851;
    public static int loadingViewBottom = 2131296852;
    public static int loadingViewCenter = 2131296853;
    public static int login_layout = 2131296857;
    public static int lottie = 2131296858;
    public static int mainLayout = 2131296861;
    /**
     * mediaView (2131297074), media_view (2131297076) and media_view_container (2131297077) are
     * three separate ids, and none of them stands for the others.
     */
    public static int mediaView = 2131297074;
    public static int media_view = 2131297076;
    public static int media_view_container = 2131297077;
    public static int message = 2131297078;
    public static int moreView = 2131297088;
    /**
     * nativeView (2131297120) is separate from native_ad_container and native_ad_view, which
     * follow it because 'V' sorts before '_'.
     */
    public static int nativeView = 2131297120;
    public static int native_ad_container = 2131297121;
    public static int native_ad_view = 2131297122;
    public static int newUserTask = 2131297140;
    public static int new_coin_layout = 2131297141;
    public static int new_paper_layout = 2131297142;
    public static int news_click_task = 2131297143;
    public static int news_read_task = 2131297144;
    public static int not_login_tip = 2131297150;
    public static int notifyDesc = 2131297154;
    public static int notifyTitle = 2131297155;
    public static int nsv = 2131297156;
    public static int page = 2131297187;
    public static int pageRefresh = 2131297188;
    public static int paper_coin_ic = 2131297190;
    public static int pause = 2131297199;
    public static int pauseNative = 2131297200;
    public static int pb = 2131297201;
    public static int platform_ic = 2131297207;
    public static int player = 2131297208;
    public static int preview = 2131297213;
    /**
     * primary and secondary are plain ids distinct from tvPrimary (2131297487) and tvSecondary
     * (2131297490).
     */
    public static int primary = 2131297215;
    public static int progress = 2131297217;
    public static int progressBar = 2131297218;
    public static int progress_coins = 2131297221;
    public static int progress_container = 2131297222;
    public static int progress_gold_coins = 2131297223;
    public static int progress_paper_coins = 2131297225;
    public static int progress_withdrawal = 2131297226;
    public static int rating_bar = 2131297229;
    /**
     * receive here (2131297231) has no link to R$string.receive (2131886572) beyond the shared
     * name.
     */
    public static int receive = 2131297231;
    public static int refresh = 2131297235;
    public static int remove = 2131297236;
    public static int removeAdsLayout = 2131297237;
    public static int rightView = 2131297247;
    public static int rll = 2131297251;
    /**
     * root is a prefix of rootLayout and rootView, so it sorts first at 2131297252, with the other
     * two following.
     */
    public static int root = 2131297252;
    public static int rootLayout = 2131297253;
    public static int rootView = 2131297254;
    public static int row_two = 2131297258;
    public static int ruleContent = 2131297260;
    /**
     * rv sorts first among the rv names because it is a prefix of all of them; the 23 rv ids run
     * without a break from 2131297261 to 2131297283.
     */
    public static int rv = 2131297261;
    public static int rvAds = 2131297262;
    public static int rvAll = 2131297263;
    public static int rvChests = 2131297264;
    public static int rvCollect = 2131297265;
    public static int rvDiscover = 2131297266;
    public static int rvDownloaded = 2131297267;
    public static int rvDownloading = 2131297268;
    public static int rvFile = 2131297269;
    public static int rvHistory = 2131297270;
    public static int rvHot = 2131297271;
    public static int rvIcon = 2131297272;
    public static int rvMedia = 2131297273;
    public static int rvPaypal = 2131297274;
    public static int rvPlaylist = 2131297275;
    public static int rvRecent = 2131297276;
    public static int rvRecommend = 2131297277;
    public static int rvSign = 2131297278;
    public static int rvSku = 2131297279;
    public static int rvSubs = 2131297280;
    public static int rvTab = 2131297281;
    public static int rvType = 2131297282;
    public static int rvUser = 2131297283;
    public static int secondary = 2131297304;
    public static int selectType = 2131297306;
    public static int separate = 2131297310;
    public static int shareTab = 2131297311;
    public static int signContent = 2131297320;
    public static int signLayout = 2131297321;
    public static int sign_card_container = 2131297322;
    public static int signed_mask_bg = 2131297323;
    /**
     * spinView1 precedes spinView1Tag, which precedes spinView2: a shorter prefix wins, and only
     * then does the digit decide.
     */
    public static int spinView1 = 2131297340;
    public static int spinView1Tag = 2131297341;
    public static int spinView2 = 2131297342;
    public static int spinView2Tag = 2131297343;
    public static int start = 2131297358;
    public static int stateLayout = 2131297363;
    public static int subTitle = 2131297372;
    public static int subsMarkView = 2131297375;
    public static int subsView = 2131297376;
    public static int surface_container = 2131297378;
    public static int switchFaster = 2131297380;
    public static int switchLock = 2131297381;
    public static int switchSaver = 2131297382;
    public static int t1 = 2131297384;
    public static int t2 = 2131297385;
    public static int t3 = 2131297386;
    public static int tabContainer = 2131297387;
    public static int tabLayout = 2131297388;
    public static int taskCoin = 2131297405;
    public static int taskProgress = 2131297406;
    public static int tb = 2131297407;
    public static int textBookmarks = 2131297410;
    /**
     * text_progress is a prefix of the five text_progress_ names that follow, so it takes the
     * lowest id of the group, 2131297424.
     */
    public static int text_progress = 2131297424;
    public static int text_progress_gold_coins = 2131297425;
    public static int text_progress_increase_coins = 2131297426;
    public static int text_progress_increase_papers = 2131297427;
    public static int text_progress_paper_coins = 2131297428;
    public static int text_withdraw_tip = 2131297429;
    public static int thumb = 2131297436;
    public static int time_limit_text = 2131297438;
    public static int tip_card = 2131297439;
    public static int tip_progress = 2131297440;
    /**
     * title, title_text_view, tvTitle and tv_title are four separate ids; titleAds,
     * titleDownloaded and titleDownloading fall between title and title_text_view because
     * uppercase sorts before '_'.
     */
    public static int title = 2131297441;
    public static int titleAds = 2131297442;
    public static int titleDownloaded = 2131297444;
    public static int titleDownloading = 2131297445;
    public static int title_text_view = 2131297448;
    /**
     * toolBar (2131297451) and toolbar (2131297452) differ only in the case of one letter, and 'B'
     * sorts before 'b'.
     */
    public static int toolBar = 2131297451;
    public static int toolbar = 2131297452;
    public static int top = 2131297453;
    /**
     * topBg (2131297454) and top_bg (2131297458) are distinct ids, with topTextInput and topView
     * between them.
     */
    public static int topBg = 2131297454;
    public static int topTextInput = 2131297456;
    public static int topView = 2131297457;
    public static int top_bg = 2131297458;
    public static int total = 2131297459;
    public static int treasureChests = 2131297472;
    public static int treasureTask = 2131297473;
    public static int treasureWallet = 2131297474;
    public static int treasureWalletProgress = 2131297475;
    public static int tvAllStatus = 2131297477;
    public static int tvBox1Earn = 2131297478;
    public static int tvBox2Timer = 2131297479;
    public static int tvChannel = 2131297480;
    public static int tvContent = 2131297481;
    public static int tvDay = 2131297482;
    public static int tvDollar = 2131297483;
    public static int tvGoNow = 2131297484;
    public static int tvNeedCoin = 2131297485;
    public static int tvPaypal = 2131297486;
    public static int tvPrimary = 2131297487;
    public static int tvRecommend = 2131297488;
    public static int tvRemoveAds = 2131297489;
    public static int tvSecondary = 2131297490;
    public static int tvSignCoin = 2131297491;
    public static int tvSpeed = 2131297492;
    public static int tvStep = 2131297493;
    public static int tvTitle = 2131297494;
    public static int tvType = 2131297495;
    public static int tvUnlock = 2131297496;
    public static int tvUserCoin = 2131297497;
    public static int tv_cancel = 2131297498;
    public static int tv_coin_count = 2131297499;
    public static int tv_confirm = 2131297500;
    /**
     * tv_content (2131297501) and tvContent (2131297481) are different ids; the same holds for
     * tv_title and tvTitle.
     */
    public static int tv_content = 2131297501;
    public static int tv_tips = 2131297510;
    public static int tv_title = 2131297511;
    public static int tv_user_name = 2131297512;
    public static int typeComplete = 2131297513;
    public static int typeLayout = 2131297514;
    public static int userLayout = 2131297527;
    public static int userName = 2131297528;
    public static int userNameLayout = 2131297529;
    public static int userViewAll = 2131297530;
    public static int user_coin = 2131297531;
    public static int user_paper = 2131297532;
    public static int verName = 2131297537;
    public static int videoFrame = 2131297540;
    public static int videoTask = 2131297541;
    public static int viewPager = 2131297543;
    public static int vp2 = 2131297554;
    public static int webView = 2131297557;
    public static int webViewLayout = 2131297558;
    public static int webviewInput = 2131297563;
    public static int withdrawal_btn = 2131297569;
    public static int withdrawal_gold_coins = 2131297570;
    public static int withdrawal_paper_coins = 2131297571;
    public static int withdrawal_products = 2131297572;
    /**
     * This is the highest id in the class at 2131297573; R$layout begins above it at 2131492909.
     */
    public static int withdrawal_rules = 2131297573;

    /**
     * This constructor is private and is the only one, so the class serves purely as a holder of
     * static fields.
     */
    private R$id() {
    }
}
