/*
 * Holds a table of named int identifiers and nothing else: no methods, no instance state and no
 * logic beyond storing values. Most fields get their value in their own declaration, so they are
 * constant variables that Java resolves when dependent code is compiled. The rest are declared
 * blank and assigned once in the static initializer at the end, so their values exist only once
 * this class is initialized at run time. Names are sorted by character code, which puts uppercase
 * names before lowercase ones, and the values rise strictly in the same order, so every value is
 * distinct. Each assignment is a literal that depends on no other field.
 */
package com.veldato.module.common;

/**
 * The class is final and every member is static, so it cannot be subclassed and an instance would
 * hold nothing; with no constructor written, Java supplies a default public one. Callers read the
 * fields through the class name. Values climb strictly from ALT (2131230720) to zoomStack
 * (2131231507), so no two fields share a number and any field can serve as a map key or be
 * compared with == against an int read elsewhere.
 */
public final class R$id {

    /**
     * ALT through TRIANGLE are all uppercase, and uppercase letters sort before lowercase ones,
     * which is why this block comes first. Their values run from 2131230720 to 2131230739 with
     * gaps: nothing here holds 2131230726, 2131230727, 2131230730 or 2131230737.
     */
    public static final int ALT = 2131230720;
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    /**
     * BOTTOM (2131230723) and lowercase bottom (2131230812) are unrelated fields because Java
     * names are case-sensitive. The same holds for LEFT/left, RIGHT/right, TOP/top, NONE/none,
     * NORMAL/normal and TRIANGLE/triangle. Swapping one for the other still compiles but yields a
     * different number.
     */
    public static final int BOTTOM = 2131230723;
    public static final int CTRL = 2131230724;
    public static final int FUNCTION = 2131230725;
    public static final int LEFT = 2131230728;
    public static final int META = 2131230729;
    public static final int NONE = 2131230731;
    public static final int NORMAL = 2131230732;
    public static final int RIGHT = 2131230733;
    public static final int SELECT = 2131230734;
    public static final int SHIFT = 2131230735;
    public static final int SYM = 2131230736;
    public static final int TOP = 2131230738;
    public static final int TRIANGLE = 2131230739;
    /**
     * Lowercase names start here at 2131230741, so 2131230740, which sits between TRIANGLE and
     * this field, belongs to no field in this class.
     */
    public static final int about_back = 2131230741;
    public static final int accordion = 2131230742;
    /**
     * action0 through actions run from 2131230743 to 2131230761 with no gap. A field added inside
     * a gapless run cannot take a new number without breaking the strict rise that keeps every
     * value distinct.
     */
    public static final int action0 = 2131230743;
    public static final int action_bar = 2131230744;
    public static final int action_bar_activity_content = 2131230745;
    public static final int action_bar_container = 2131230746;
    public static final int action_bar_root = 2131230747;
    public static final int action_bar_spinner = 2131230748;
    public static final int action_bar_subtitle = 2131230749;
    public static final int action_bar_title = 2131230750;
    public static final int action_container = 2131230751;
    public static final int action_context_bar = 2131230752;
    public static final int action_divider = 2131230753;
    public static final int action_image = 2131230754;
    public static final int action_menu_divider = 2131230755;
    public static final int action_menu_presenter = 2131230756;
    public static final int action_mode_bar = 2131230757;
    public static final int action_mode_bar_stub = 2131230758;
    public static final int action_mode_close_button = 2131230759;
    public static final int action_text = 2131230760;
    public static final int actions = 2131230761;
    public static final int activity_chooser_view_content = 2131230762;
    public static final int activity_img = 2131230763;
    public static final int activity_layout = 2131230764;
    public static final int activity_recycle = 2131230765;
    public static final int activity_txt = 2131230766;
    public static final int activity_type = 2131230767;
    public static final int ad_full_id = 2131230768;
    public static final int ad_small_id = 2131230769;
    public static final int ad_time = 2131230770;
    /**
     * After add (2131230771), no field holds 2131230772 or 2131230773. The next field,
     * advice_content, is declared blank and receives 2131230774 in the static block, one below
     * advice_layout's 2131230775.
     */
    public static final int add = 2131230771;

    /**
     * 意见反馈
     */
    public static final int advice_content;
    public static final int advice_layout = 2131230775;
    public static final int age = 2131230776;
    public static final int agelayout = 2131230777;
    public static final int alertTitle = 2131230780;
    public static final int all = 2131230781;
    public static final int alpha = 2131230782;
    public static final int always = 2131230783;
    /**
     * app_cache has no initializer and receives 2131230784 in the static block. Because it is not
     * a constant variable, it cannot be a case label in a switch or an annotation element value.
     * Its neighbor always (2131230783) can be either.
     */
    public static final int app_cache;
    public static final int app_video_brightness = 2131230785;
    public static final int app_video_brightness_box = 2131230786;
    public static final int app_video_brightness_icon = 2131230787;
    public static final int appname = 2131230788;
    public static final int article_title = 2131230791;
    public static final int articlerecyclerView = 2131230793;
    public static final int async = 2131230794;
    public static final int auto = 2131230795;
    public static final int autoRecycleView = 2131230796;
    public static final int auto_focus = 2131230797;
    public static final int autovp_style_two = 2131230798;
    public static final int back = 2131230799;
    public static final int back_search = 2131230800;
    public static final int back_tiny = 2131230801;
    public static final int back_user = 2131230802;
    public static final int bannerContainer = 2131230803;
    public static final int bannerTitle = 2131230804;
    public static final int bannerViewPager = 2131230805;
    public static final int banner_img = 2131230806;
    public static final int banner_indicatorId = 2131230807;
    public static final int beginning = 2131230809;
    public static final int blocking = 2131230810;
    public static final int bootviewpager = 2131230811;
    public static final int bottom = 2131230812;
    public static final int bottom_layout = 2131230813;
    public static final int bottom_progressbar = 2131230814;
    public static final int bottomview = 2131230815;
    public static final int bt_clear = 2131230816;
    public static final int bt_search = 2131230817;
    public static final int btn_back = 2131230820;
    public static final int buttonPanel = 2131230821;
    /**
     * cache_layout is blank and set to 2131230823 in the static block. 2131230822, between
     * buttonPanel (2131230821) and this field, is not held by any field.
     */
    public static final int cache_layout;
    public static final int camera = 2131230824;
    /**
     * cancel is set to 2131230825 in the static block, between camera (2131230824) and
     * cancel_action (2131230826). Each blank field's position in the listing matches its assigned
     * value, so the strict ordering holds across blank and initialized fields alike.
     */
    public static final int cancel;
    public static final int cancel_action = 2131230826;
    public static final int cardView2 = 2131230827;
    public static final int category_btn = 2131230828;
    public static final int center = 2131230829;
    public static final int center_crop = 2131230830;
    public static final int center_horizontal = 2131230831;
    public static final int center_inside = 2131230832;
    public static final int center_vertical = 2131230833;
    public static final int channel_name = 2131230835;
    public static final int channel_pic = 2131230836;
    public static final int channel_type = 2131230837;
    /**
     * Reading checkbox from another class forces this class to initialize first, because the value
     * is assigned in the static block. A reference to a constant such as checkmark (2131230839) is
     * resolved during compilation and does not trigger initialization.
     */
    public static final int checkbox;
    public static final int checkmark = 2131230839;
    public static final int chronometer = 2131230840;
    public static final int circleIndicator = 2131230841;
    public static final int circular = 2131230842;
    public static final int clip_horizontal = 2131230843;
    public static final int clip_vertical = 2131230844;
    public static final int close = 2131230845;
    public static final int codelayout = 2131230848;
    public static final int collapseActionView = 2131230849;
    public static final int collect = 2131230850;
    public static final int collection = 2131230851;
    public static final int collectionlayout = 2131230852;

    /**
     * comfirmpwd (2131230853) is blank. If its value in the static block changes, every caller
     * sees the new number without being recompiled. Changing the initializer of a constant such as
     * comment (2131230854) only reaches code compiled against the new value.
     */
    public static final int comfirmpwd;
    public static final int comment = 2131230854;
    public static final int commentContent = 2131230855;
    public static final int comment_content = 2131230856;
    public static final int comment_count = 2131230857;
    public static final int comment_head = 2131230858;
    public static final int comment_img = 2131230859;
    public static final int comment_layout = 2131230860;
    public static final int comment_recycleview = 2131230861;
    public static final int comment_statefullayout = 2131230862;
    public static final int comment_time = 2131230863;
    public static final int comment_title = 2131230864;
    public static final int comment_txt = 2131230865;
    public static final int commenttime = 2131230866;
    public static final int commit = 2131230867;
    public static final int commmet_send = 2131230868;
    public static final int common_logo = 2131230869;
    public static final int common_search = 2131230870;
    public static final int comonarticle_recycleview = 2131230871;
    public static final int conment_et = 2131230872;
    public static final int constraintLayout = 2131230873;
    /**
     * Names are compared character by character, so constraintLayout12 (2131230874) and
     * constraintLayout14 (2131230875) precede constraintLayout2 (2131230876) because '1' sorts
     * before '2'. The numeric suffixes therefore do not predict value order.
     */
    public static final int constraintLayout12 = 2131230874;
    public static final int constraintLayout14 = 2131230875;
    public static final int constraintLayout2 = 2131230876;
    public static final int constraintLayout3 = 2131230877;
    public static final int constraintLayout5 = 2131230878;
    public static final int constraintLayout8 = 2131230879;
    public static final int constraintLayout9 = 2131230880;
    public static final int container = 2131230881;
    public static final int content = 2131230882;
    public static final int contentPanel = 2131230883;
    public static final int contentlayout = 2131230885;
    public static final int convenienceServiceList = 2131230886;
    public static final int coordinator = 2131230887;
    public static final int cover = 2131230888;
    public static final int cube = 2131230889;
    public static final int current = 2131230890;
    public static final int currentTemperature = 2131230891;
    public static final int current_scene = 2131230892;
    public static final int custom = 2131230893;
    public static final int customPanel = 2131230894;
    public static final int decode = 2131230895;
    public static final int decode_failed = 2131230896;
    public static final int decode_succeeded = 2131230897;
    public static final int decor_content_parent = 2131230898;
    public static final int defaultEffect = 2131230899;
    public static final int default_activity_button = 2131230900;
    public static final int delete = 2131230901;
    public static final int delete_accout = 2131230902;
    public static final int depth = 2131230903;
    public static final int design_bottom_sheet = 2131230904;
    public static final int design_menu_item_action_area = 2131230905;
    public static final int design_menu_item_action_area_stub = 2131230906;
    public static final int design_menu_item_text = 2131230907;
    public static final int design_navigation_view = 2131230908;
    public static final int detail_click_layout = 2131230909;
    public static final int detail_player = 2131230910;
    /**
     * After detail_player (2131230910), no field holds 2131230911. Between dianzan (2131230912)
     * and disableHome (2131230915), 2131230913 and 2131230914 are unused here.
     */
    public static final int dianzan = 2131230912;
    public static final int disableHome = 2131230915;
    /**
     * divider10 through divider16 are gapless at 2131230918 to 2131230924. The values 2131230925
     * to 2131230928 are skipped before divider20 (2131230929), and 2131230930 is skipped before
     * divider5 (2131230931). As with other numbered names, divider5 sorts after divider20 because
     * '5' is greater than '2'.
     */
    public static final int divider10 = 2131230918;
    public static final int divider11 = 2131230919;
    public static final int divider12 = 2131230920;
    public static final int divider13 = 2131230921;
    public static final int divider14 = 2131230922;
    public static final int divider15 = 2131230923;
    public static final int divider16 = 2131230924;
    public static final int divider20 = 2131230929;
    public static final int divider5 = 2131230931;
    public static final int divider6 = 2131230932;
    public static final int dividerxiuwen = 2131230933;
    public static final int duration_image_tip = 2131230934;
    public static final int duration_progressbar = 2131230935;
    public static final int dynamic = 2131230936;
    public static final int edit_layout = 2131230937;
    public static final int edit_query = 2131230938;
    public static final int empty = 2131230939;
    public static final int empty_retry_view = 2131230940;
    public static final int encode_failed = 2131230941;
    public static final int encode_succeeded = 2131230942;
    public static final int end = 2131230943;
    public static final int end_padder = 2131230944;
    public static final int enterAlways = 2131230945;
    public static final int enterAlwaysCollapsed = 2131230946;
    public static final int error = 2131230947;
    public static final int error_layout = 2131230948;
    public static final int error_retry_view = 2131230949;
    /**
     * et_pwd (2131230950) and et_username (2131230952) are blank and bracket the initialized
     * et_search (2131230951). Mixing blank and initialized fields leaves the numbering unbroken.
     */
    public static final int et_pwd;
    public static final int et_search = 2131230951;
    public static final int et_username;
    public static final int exitUntilCollapsed = 2131230953;
    /**
     * The exo_ fields run gaplessly from exo_artwork (2131230954) to exo_track_selection_view
     * (2131230974), in character order of their suffixes.
     */
    public static final int exo_artwork = 2131230954;
    public static final int exo_buffering = 2131230955;
    public static final int exo_content_frame = 2131230956;
    public static final int exo_controller = 2131230957;
    public static final int exo_controller_placeholder = 2131230958;
    public static final int exo_duration = 2131230959;
    public static final int exo_error_message = 2131230960;
    public static final int exo_ffwd = 2131230961;
    public static final int exo_next = 2131230962;
    public static final int exo_overlay = 2131230963;
    public static final int exo_pause = 2131230964;
    public static final int exo_play = 2131230965;
    public static final int exo_position = 2131230966;
    public static final int exo_prev = 2131230967;
    public static final int exo_progress = 2131230968;
    public static final int exo_repeat_toggle = 2131230969;
    public static final int exo_rew = 2131230970;
    public static final int exo_shuffle = 2131230971;
    public static final int exo_shutter = 2131230972;
    public static final int exo_subtitles = 2131230973;
    public static final int exo_track_selection_view = 2131230974;
    public static final int expand_activities_button = 2131230975;
    public static final int expanded_menu = 2131230976;
    public static final int fade = 2131230977;

    /**
     * fade (2131230977) precedes fade_in (2131230978) because a name that is a prefix of another
     * sorts first. fade_in likewise precedes fade_in_out (2131230979).
     */
    public static final int fade_in = 2131230978;
    public static final int fade_in_out = 2131230979;
    public static final int fade_out = 2131230980;

    public static final int fifth_layout = 2131230981;

    public static final int fifth_menu = 2131230982;

    public static final int fifth_menu_txt = 2131230983;
    public static final int fill = 2131230984;
    public static final int fill_horizontal = 2131230985;
    public static final int fill_vertical = 2131230986;

    /**
     * finish is blank and set to 2131230987, between fill_vertical (2131230986) and first_menu
     * (2131230988).
     */
    public static final int finish;

    public static final int first_menu = 2131230988;

    public static final int first_menu_txt = 2131230989;
    public static final int firstlayout = 2131230990;
    public static final int fit = 2131230991;
    public static final int fit_center = 2131230992;
    public static final int fit_end = 2131230993;
    public static final int fit_start = 2131230994;
    public static final int fit_xy = 2131230995;
    public static final int fixed = 2131230996;
    public static final int fixed_height = 2131230997;
    public static final int fixed_width = 2131230998;
    public static final int fl_zxing_container = 2131230999;
    public static final int flip = 2131231000;
    public static final int footer = 2131231002;
    public static final int forever = 2131231003;

    /**
     * forget_pwd is blank and set to 2131231004, between forever (2131231003) and fourth_menu
     * (2131231005).
     */
    public static final int forget_pwd;
    public static final int fourth_menu = 2131231005;

    public static final int fourth_menu_txt = 2131231006;

    public static final int fourthlayout = 2131231007;

    public static final int fragmentbglayout = 2131231008;

    public static final int full_id = 2131231009;
    public static final int fullscreen = 2131231010;

    /**
     * getcode is blank and receives 2131231011 in the static block, directly after fullscreen
     * (2131231010).
     */
    public static final int getcode;
    public static final int ghost_view = 2131231012;
    public static final int gone = 2131231013;
    public static final int grid = 2131231014;
    public static final int grid_viewpager = 2131231015;
    public static final int group_layouttransition_backup = 2131231016;
    public static final int guanshanurl = 2131231018;
    public static final int guideline3 = 2131231020;
    public static final int headlayout = 2131231021;
    public static final int home = 2131231022;
    public static final int homeAsUp = 2131231023;
    public static final int home_banner = 2131231024;
    public static final int home_matrix_tab = 2131231025;
    public static final int home_viewpager_tab = 2131231026;

    public static final int homematixview = 2131231027;

    public static final int homematixviewpager = 2131231028;
    public static final int homerecyclerView = 2131231029;
    public static final int horizontal = 2131231030;
    public static final int icon = 2131231031;
    public static final int iconService = 2131231032;
    public static final int iconWeather = 2131231033;
    public static final int icon_group = 2131231034;
    public static final int icon_rectangular = 2131231035;

    /**
     * id_et_input (2131231036) and id_tv_input (2131231037) are both blank and consecutive. They
     * are assigned on adjacent lines of the static block.
     */
    public static final int id_et_input;

    public static final int id_tv_input;
    public static final int ifRoom = 2131231038;
    public static final int image = 2131231039;
    public static final int image1 = 2131231040;
    public static final int image2 = 2131231041;
    public static final int image3 = 2131231042;
    public static final int imageConstraintlayout = 2131231043;
    public static final int imageLayout = 2131231044;
    public static final int imageView = 2131231045;
    /**
     * imageView10 (2131231046) precedes imageView2 (2131231047) because '1' sorts before '2'.
     * Further on, image_grid (2131231053) and imageview (2131231054) follow imageView9, because
     * 'V' sorts before '_', which sorts before 'v'.
     */
    public static final int imageView10 = 2131231046;
    public static final int imageView2 = 2131231047;
    public static final int imageView4 = 2131231048;

    public static final int imageView5 = 2131231049;

    public static final int imageView7 = 2131231050;
    public static final int imageView8 = 2131231051;
    public static final int imageView9 = 2131231052;
    public static final int image_grid = 2131231053;
    public static final int imageview = 2131231054;
    public static final int img_toprecycle_delete = 2131231055;
    public static final int imglayout = 2131231056;
    public static final int include = 2131231057;
    public static final int indication = 2131231058;
    public static final int indicator = 2131231059;
    public static final int indicatorInside = 2131231060;
    public static final int indicator_container = 2131231061;
    public static final int info = 2131231062;
    public static final int insideInset = 2131231063;
    public static final int insideOverlay = 2131231064;
    public static final int interactive_tab = 2131231065;
    public static final int interation_tab = 2131231066;
    public static final int interation_viewpager = 2131231067;
    public static final int invisible = 2131231068;
    public static final int istop = 2131231069;
    public static final int italic = 2131231070;
    public static final int itemServiceList = 2131231071;
    public static final int itemTypeName = 2131231072;
    public static final int item_rootView = 2131231073;
    public static final int item_touch_helper_previous_elevation = 2131231074;

    /**
     * After item_touch_helper_previous_elevation (2131231074), values 2131231075 to 2131231080 are
     * not held by any field, so the next value is 2131231081 here.
     */
    public static final int iv_down_arrow = 2131231081;

    public static final int iv_error = 2131231082;

    /**
     * iv_eye is blank and gets 2131231083, between iv_error (2131231082) and iv_from (2131231084).
     */
    public static final int iv_eye;

    public static final int iv_from = 2131231084;

    public static final int iv_logo = 2131231085;

    public static final int iv_subchannel_cover = 2131231087;

    public static final int iv_subsctibe_article_cover = 2131231088;
    public static final int iv_tab_icon = 2131231089;
    public static final int jump_ad = 2131231090;
    public static final int largeLabel = 2131231091;
    public static final int launch_product_query = 2131231092;
    public static final int layout_bottom = 2131231093;
    public static final int layout_top = 2131231097;
    public static final int left = 2131231098;
    public static final int left_text = 2131231100;
    public static final int like_count = 2131231101;
    public static final int like_img = 2131231102;
    public static final int like_layout = 2131231103;
    public static final int line = 2131231104;
    public static final int line1 = 2131231105;
    public static final int line3 = 2131231106;
    public static final int linearLayout = 2131231107;
    public static final int linearLayout2 = 2131231108;
    public static final int linearLayout3 = 2131231109;
    public static final int linearLayout4 = 2131231110;
    public static final int linearLayout5 = 2131231111;
    public static final int linearLayout6 = 2131231112;
    public static final int linearLayout7 = 2131231113;
    public static final int listMode = 2131231114;
    public static final int list_item = 2131231115;
    public static final int live_title = 2131231116;
    public static final int living_dianzan = 2131231117;
    public static final int living_recycle_view = 2131231118;
    public static final int living_time = 2131231119;
    public static final int ll_WeatherPollution = 2131231120;
    public static final int ll_WeatherPollutionNumber = 2131231121;

    public static final int ll_et_pwd = 2131231123;
    public static final int ll_et_username = 2131231124;
    public static final int ll_tap = 2131231125;
    public static final int ll_temperature = 2131231126;
    /**
     * loadView (2131231127) and local_enviro (2131231129) are blank; loading (2131231128) between
     * them is initialized here.
     */
    public static final int loadView;
    public static final int loading = 2131231128;

    public static final int local_enviro;

    public static final int lock_screen = 2131231130;
    /**
     * From login_icon_pwd (2131231131) through logout_button (2131231140) the values have no gap.
     * Only login_layout (2131231133), logo (2131231138) and logout_button carry an initializer;
     * the rest take their values in the static block.
     */
    public static final int login_icon_pwd;
    public static final int login_icon_username;
    public static final int login_layout = 2131231133;
    public static final int login_text;
    public static final int login_title;
    public static final int login_title_pic;
    public static final int loginrootlayout;
    public static final int logo = 2131231138;
    public static final int logout;
    public static final int logout_button = 2131231140;
    /**
     * After logout_button (2131231140), the values 2131231141 through 2131231165 belong to no
     * field in this class, so mViewPager begins at 2131231166.
     */
    public static final int mViewPager = 2131231166;
    public static final int mask = 2131231167;
    public static final int masked = 2131231168;
    public static final int matrix = 2131231169;
    public static final int matrixRecycle = 2131231170;
    /**
     * The md_ fields run gaplessly from md_buttonDefaultNegative (2131231171) to md_titleFrame
     * (2131231186), and uppercase letters inside the names sort before lowercase ones.
     */
    public static final int md_buttonDefaultNegative = 2131231171;
    public static final int md_buttonDefaultNeutral = 2131231172;
    public static final int md_buttonDefaultPositive = 2131231173;
    public static final int md_content = 2131231174;
    public static final int md_contentListViewFrame = 2131231175;
    public static final int md_contentRecyclerView = 2131231176;
    public static final int md_contentScrollView = 2131231177;
    public static final int md_control = 2131231178;
    public static final int md_customViewFrame = 2131231179;
    public static final int md_icon = 2131231180;
    public static final int md_label = 2131231181;
    public static final int md_minMax = 2131231182;
    public static final int md_promptCheckbox = 2131231183;
    public static final int md_root = 2131231184;
    public static final int md_title = 2131231185;
    public static final int md_titleFrame = 2131231186;
    public static final int media_actions = 2131231187;
    public static final int message = 2131231188;
    public static final int middle = 2131231189;
    public static final int mini = 2131231190;
    public static final int mode_in = 2131231191;
    public static final int mode_out = 2131231192;
    public static final int multiply = 2131231193;

    public static final int mycollection = 2131231195;

    public static final int mycomment = 2131231196;

    public static final int myhead = 2131231197;

    public static final int name = 2131231198;
    public static final int navigation_header_container = 2131231199;
    public static final int never = 2131231200;

    /**
     * newpassword is blank and set to 2131231201. No field holds 2131231202 or 2131231203 before
     * news_pic (2131231204).
     */
    public static final int newpassword;
    public static final int news_pic = 2131231204;

    public static final int nickname = 2131231205;

    public static final int nicknamelayout = 2131231206;
    public static final int no_network_retry_view = 2131231207;
    public static final int no_subscribe = 2131231208;
    public static final int none = 2131231210;
    public static final int normal = 2131231211;
    public static final int notification_background = 2131231212;
    public static final int notification_main_column = 2131231213;
    public static final int notification_main_column_container = 2131231214;
    public static final int numIndicator = 2131231215;
    public static final int numIndicatorInside = 2131231216;

    /**
     * After numIndicatorInside (2131231216), values 2131231217 to 2131231221 are not used here.
     * The blank other_login that follows gets 2131231223.
     */
    public static final int original = 2131231222;
    public static final int other_login;
    public static final int outsideInset = 2131231224;
    public static final int outsideOverlay = 2131231225;
    public static final int overlay_layout_params_backup = 2131231226;
    public static final int overlay_view = 2131231227;
    public static final int override_layout = 2131231228;
    public static final int override_time = 2131231229;
    public static final int packed = 2131231230;
    public static final int parallax = 2131231231;
    public static final int parent = 2131231232;
    public static final int parentMatrix = 2131231233;
    public static final int parentPanel = 2131231234;
    public static final int parent_matrix = 2131231235;
    /**
     * password is blank and assigned 2131231236, between parent_matrix (2131231235) and
     * password_layout (2131231237).
     */
    public static final int password;
    public static final int password_layout = 2131231237;
    public static final int path = 2131231238;
    public static final int percent = 2131231239;
    public static final int phonelayout = 2131231240;
    public static final int pic = 2131231241;
    public static final int pic_recycleview = 2131231242;
    public static final int picimage = 2131231243;
    public static final int pin = 2131231244;
    public static final int play_count = 2131231245;
    public static final int play_src = 2131231246;
    public static final int play_txt = 2131231247;
    public static final int play_txt_live = 2131231248;
    public static final int preview_layout = 2131231249;
    public static final int preview_view = 2131231250;
    public static final int progress = 2131231251;
    public static final int progress_circular = 2131231253;
    public static final int progress_horizontal = 2131231254;
    public static final int promptTV = 2131231255;
    public static final int ptr_layout = 2131231256;
    /**
     * qq_login (2131231257) and real_enviro (2131231260) are blank fields whose values sit in
     * sequence with quit (2131231258) and radio (2131231259).
     */
    public static final int qq_login;
    public static final int quit = 2131231258;
    public static final int radio = 2131231259;
    public static final int real_enviro;
    public static final int recent_delete = 2131231261;
    public static final int recent_layout = 2131231262;
    public static final int recycle = 2131231263;
    public static final int recycleView = 2131231264;
    public static final int recyle_bottom = 2131231265;
    public static final int recyle_top = 2131231266;
    public static final int refreshLayout = 2131231267;

    /**
     * register_title is blank and gets 2131231268, between refreshLayout (2131231267) and
     * relativeLayout (2131231269).
     */
    public static final int register_title;

    public static final int relativeLayout = 2131231269;
    public static final int restart_preview = 2131231270;
    public static final int return_scan_result = 2131231271;
    public static final int right = 2131231272;
    public static final int right_icon = 2131231274;
    public static final int right_layout = 2131231275;
    public static final int right_side = 2131231276;

    public static final int rlNoData = 2131231279;

    public static final int rootView = 2131231282;
    /**
     * rootlayout is blank and set to 2131231283. rv_rvg_pager further down gets 2131231288, so
     * 2131231287 is unused.
     */
    public static final int rootlayout;
    public static final int rotate = 2131231284;
    public static final int rtv_msg_tip = 2131231285;
    public static final int runningTransitions = 2131231286;

    public static final int rv_rvg_pager;
    public static final int save_image_matrix = 2131231289;
    public static final int save_non_transition_alpha = 2131231290;
    public static final int save_scale_type = 2131231291;
    public static final int scene_layoutid_cache = 2131231292;
    public static final int screen = 2131231293;
    public static final int scroll = 2131231294;
    public static final int scrollIndicatorDown = 2131231295;
    public static final int scrollIndicatorUp = 2131231296;
    public static final int scrollView = 2131231297;
    public static final int scroll_view = 2131231298;
    public static final int scrollable = 2131231299;
    public static final int search = 2131231300;
    public static final int searchView = 2131231301;
    public static final int search_badge = 2131231302;
    public static final int search_bar = 2131231303;
    public static final int search_bg = 2131231304;
    public static final int search_book_contents_failed = 2131231305;
    public static final int search_book_contents_succeeded = 2131231306;
    public static final int search_button = 2131231307;
    public static final int search_close_btn = 2131231308;
    public static final int search_edit_frame = 2131231309;
    public static final int search_go_btn = 2131231310;
    public static final int search_mag_icon = 2131231311;
    public static final int search_plate = 2131231312;
    public static final int search_src_text = 2131231313;
    public static final int search_view = 2131231314;
    public static final int search_voice_btn = 2131231315;

    public static final int second_menu = 2131231316;

    public static final int second_menu_txt = 2131231317;
    public static final int secondlayout = 2131231318;

    public static final int select_dialog_listview = 2131231319;
    public static final int sequential = 2131231320;
    public static final int serviceName = 2131231321;
    public static final int sex = 2131231322;
    public static final int sexlayout = 2131231323;
    public static final int shapeLoadingView = 2131231324;
    public static final int share = 2131231325;
    public static final int shortcut = 2131231326;
    public static final int showCustom = 2131231327;
    public static final int showHome = 2131231328;
    public static final int showTitle = 2131231329;
    public static final int size = 2131231330;
    public static final int slideBar = 2131231331;
    public static final int smallLabel = 2131231332;
    public static final int small_close = 2131231333;
    public static final int small_id = 2131231334;
    public static final int snackbar_action = 2131231335;
    public static final int snackbar_text = 2131231336;
    public static final int snap = 2131231337;
    public static final int spacer = 2131231338;
    public static final int spherical_view = 2131231339;
    public static final int split_action_bar = 2131231340;
    public static final int spread = 2131231341;
    public static final int spread_inside = 2131231342;
    public static final int src_atop = 2131231343;
    public static final int src_in = 2131231344;
    public static final int src_over = 2131231345;
    /**
     * stButton, stContainer, stImage, stMessage and stProgress are all blank. They receive the
     * gapless values 2131231346 to 2131231350 in the static block, directly before stack
     * (2131231351).
     */
    public static final int stButton;
    public static final int stContainer;
    public static final int stImage;
    public static final int stMessage;
    public static final int stProgress;
    public static final int stack = 2131231351;
    public static final int start = 2131231353;
    public static final int statefullayout = 2131231354;
    public static final int status_bar_latest_event_content = 2131231355;
    public static final int stroke_layout = 2131231356;
    public static final int submenuarrow = 2131231357;
    /**
     * submit is blank and set to 2131231358, between submenuarrow (2131231357) and submit_area
     * (2131231359).
     */
    public static final int submit;
    public static final int submit_area = 2131231359;
    public static final int surface_container = 2131231360;
    public static final int surface_view = 2131231361;
    public static final int tabMode = 2131231362;
    public static final int tab_txt = 2131231363;
    public static final int tag_transition_group = 2131231365;

    public static final int temperatureRange = 2131231366;

    /**
     * test_enviro is blank and receives 2131231367. Like local_enviro and real_enviro, it has no
     * value until this class is initialized.
     */
    public static final int test_enviro;

    public static final int text = 2131231368;
    public static final int text1 = 2131231369;
    public static final int text2 = 2131231370;
    public static final int textSpacerNoButtons = 2131231371;
    public static final int textSpacerNoTitle = 2131231372;
    public static final int textView = 2131231373;
    public static final int textView10 = 2131231374;

    /**
     * Between textView10 (2131231374) and textView2 (2131231378), 2131231375 to 2131231377 belong
     * to no field. The other numbered text views also skip a value each: 2131231379, 2131231381
     * and 2131231383.
     */
    public static final int textView2 = 2131231378;
    public static final int textView30 = 2131231380;
    public static final int textView40 = 2131231382;
    public static final int textView7 = 2131231384;
    public static final int textView8 = 2131231385;
    public static final int text_input_password_toggle = 2131231386;
    /**
     * text_tray is blank and set to 2131231387, between text_input_password_toggle (2131231386)
     * and textinput_counter (2131231388).
     */
    public static final int text_tray;
    public static final int textinput_counter = 2131231388;
    public static final int textinput_error = 2131231389;
    public static final int texture_view = 2131231390;
    public static final int third_menu = 2131231391;
    public static final int third_menu_txt = 2131231392;
    public static final int thirdlayout = 2131231393;
    public static final int thumb = 2131231394;
    public static final int time = 2131231395;

    /**
     * title is blank and assigned 2131231396. Code that switches on an int id must compare against
     * title with an if rather than use it as a case label.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131231397;
    public static final int titleView = 2131231398;
    public static final int title_container = 2131231399;
    public static final int title_template = 2131231400;
    public static final int title_user = 2131231401;
    public static final int titlelayout = 2131231402;
    public static final int toast_icon = 2131231403;
    public static final int toast_root = 2131231404;
    public static final int toast_text = 2131231405;
    public static final int together = 2131231406;
    public static final int toolbar = 2131231407;
    public static final int top = 2131231408;
    public static final int topPanel = 2131231409;
    public static final int top_layout = 2131231410;
    /**
     * topbglayout is blank (2131231411), while the next field, topbglayout_user (2131231412), is
     * initialized. The two are separate names with adjacent values.
     */
    public static final int topbglayout;

    public static final int topbglayout_user = 2131231412;

    public static final int topic = 2131231413;

    public static final int topic_img = 2131231414;

    public static final int topic_pic = 2131231415;

    public static final int topic_rank = 2131231416;

    public static final int topic_recycle = 2131231417;

    public static final int topic_title = 2131231418;

    public static final int topicindicator = 2131231419;

    public static final int toplayout = 2131231420;

    public static final int toprefreshLayout = 2131231421;

    public static final int total = 2131231422;
    public static final int touch_outside = 2131231423;
    public static final int transitionAlpha = 2131231424;
    public static final int transitionName = 2131231425;
    public static final int transitionPosition = 2131231426;
    public static final int transitionTransform = 2131231427;
    public static final int transition_current_scene = 2131231428;
    public static final int transition_layout_save = 2131231429;
    public static final int transition_position = 2131231430;
    public static final int transition_scene_layoutid_cache = 2131231431;
    public static final int transition_transform = 2131231432;
    public static final int triangle = 2131231433;
    public static final int tryagin = 2131231434;
    public static final int tv_article_auther = 2131231438;
    public static final int tv_article_pubulic_time = 2131231439;
    /**
     * No field holds 2131231435 to 2131231437 between tryagin and tv_article_auther. tv_bind_phone
     * is blank and gets 2131231441, so 2131231440 is also unused.
     */
    public static final int tv_bind_phone;
    public static final int tv_bottom = 2131231442;
    public static final int tv_cancle = 2131231443;
    public static final int tv_caozuo = 2131231444;
    public static final int tv_content = 2131231445;
    public static final int tv_current = 2131231446;
    public static final int tv_decption = 2131231447;
    public static final int tv_delete = 2131231448;
    public static final int tv_duration = 2131231449;
    public static final int tv_finish = 2131231450;
    public static final int tv_from = 2131231451;
    public static final int tv_left = 2131231452;
    public static final int tv_play_content = 2131231453;
    public static final int tv_right = 2131231454;
    public static final int tv_share = 2131231455;
    public static final int tv_single = 2131231456;
    public static final int tv_subscripions = 2131231457;
    public static final int tv_subscription = 2131231458;
    public static final int tv_subscription_article_title = 2131231459;
    public static final int tv_tab_title = 2131231460;
    public static final int tv_title = 2131231461;
    public static final int underline = 2131231462;
    public static final int uniform = 2131231463;
    public static final int up = 2131231464;
    public static final int useLogo = 2131231465;

    /**
     * user_account (2131231466) and user_protocol (2131231470) are blank. The initialized fields
     * between them fill 2131231467 to 2131231469 without a gap.
     */
    public static final int user_account;

    public static final int user_agreement = 2131231467;

    public static final int user_head = 2131231468;

    public static final int user_private = 2131231469;

    public static final int user_protocol;

    public static final int userinfo_layout = 2131231471;

    public static final int username = 2131231472;

    /**
     * vericode (2131231473), version_layout (2131231475) and versionname (2131231476) are blank,
     * and version (2131231474) is initialized, so the run stays gapless.
     */
    public static final int vericode;

    public static final int version = 2131231474;

    public static final int version_layout;
    public static final int versionname;
    public static final int vertical = 2131231477;

    public static final int videopic = 2131231478;

    /**
     * No field holds 2131231479, between videopic (2131231478) and view (2131231480), or
     * 2131231482, between view1 and view_offset_helper.
     */
    public static final int view = 2131231480;
    public static final int view1 = 2131231481;
    public static final int view_offset_helper = 2131231483;
    public static final int viewfinder_view = 2131231484;
    public static final int viewpager = 2131231485;
    public static final int visible = 2131231486;
    public static final int volume_progressbar = 2131231487;
    public static final int weatherDescribe = 2131231489;
    public static final int weatherPollution = 2131231490;
    public static final int weatherPollutionIndex = 2131231491;
    public static final int weatherPollutionPM25 = 2131231492;
    public static final int weatherView = 2131231493;
    /**
     * webView is blank and receives 2131231494, directly after weatherView (2131231493). No field
     * holds 2131231495 before webviewlayout. wechat_login, also blank, gets 2131231497.
     */
    public static final int webView;
    public static final int webviewlayout = 2131231496;
    public static final int wechat_login;
    public static final int when_playing = 2131231498;
    public static final int widget_container = 2131231499;
    public static final int withText = 2131231500;
    public static final int wrap = 2131231501;
    public static final int wrap_content = 2131231502;
    public static final int xiuwenbg = 2131231503;
    public static final int zoom = 2131231504;
    public static final int zoomCenter = 2131231505;
    public static final int zoomFade = 2131231506;
    /**
     * zoomStack holds the highest value in the class, 2131231507. A new field sorted after it
     * would need a higher number to keep the rise strict.
     */
    public static final int zoomStack = 2131231507;

    static {
        // Assigns every blank final declared above, each exactly once, in the order of the
        // declarations; Java rejects the class if any is left unassigned or assigned twice. Each
        // right-hand side is a literal, so reordering these lines would not change any value.
        advice_content = 2131230774;
        app_cache = 2131230784;
        cache_layout = 2131230823;
        cancel = 2131230825;
        checkbox = 2131230838;
        comfirmpwd = 2131230853;
        et_pwd = 2131230950;
        et_username = 2131230952;
        finish = 2131230987;
        forget_pwd = 2131231004;
        getcode = 2131231011;
        id_et_input = 2131231036;
        id_tv_input = 2131231037;
        iv_eye = 2131231083;
        // loadView and local_enviro get 2131231127 and 2131231129. The skipped 2131231128 belongs
        // to loading, which is initialized in its declaration.
        loadView = 2131231127;
        local_enviro = 2131231129;
        // The login_ and logout assignments fill 2131231131 to 2131231139 except 2131231133 and
        // 2131231138. Those belong to the initialized login_layout and logo.
        login_icon_pwd = 2131231131;
        login_icon_username = 2131231132;
        login_text = 2131231134;
        login_title = 2131231135;
        login_title_pic = 2131231136;
        loginrootlayout = 2131231137;
        logout = 2131231139;
        newpassword = 2131231201;
        other_login = 2131231223;
        password = 2131231236;
        qq_login = 2131231257;
        real_enviro = 2131231260;
        register_title = 2131231268;
        rootlayout = 2131231283;
        rv_rvg_pager = 2131231288;
        // The five st fields take consecutive values here, so their order in this block matches
        // their order in the declarations.
        stButton = 2131231346;
        stContainer = 2131231347;
        stImage = 2131231348;
        stMessage = 2131231349;
        stProgress = 2131231350;
        submit = 2131231358;
        test_enviro = 2131231367;
        text_tray = 2131231387;
        // title receives 2131231396, filling the slot between time (2131231395) and
        // titleDividerNoCustom (2131231397).
        title = 2131231396;
        topbglayout = 2131231411;
        tv_bind_phone = 2131231441;
        user_account = 2131231466;
        user_protocol = 2131231470;
        vericode = 2131231473;
        version_layout = 2131231475;
        versionname = 2131231476;
        webView = 2131231494;
        // Last assignment. Once the static block finishes, every blank field holds its value, and
        // no later code in this class changes any field.
        wechat_login = 2131231497;
    }
}
