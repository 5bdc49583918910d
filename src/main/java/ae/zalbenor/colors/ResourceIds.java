/*
 * Maps a set of identifier names to fixed int values, held as public static final fields in one
 * class that has no methods. Most fields get their value in the declaration itself and are
 * therefore compile-time constants. A smaller set is declared without a value and assigned once in
 * the static initializer at the end, which makes them ordinary final fields read at run time.
 * Across the whole list every value is distinct and strictly greater than the value on the line
 * above, so declaration order and numeric order agree.
 */
package ae.zalbenor.colors;

/**
 * Declared final so it cannot be subclassed. It carries only static fields, so callers read values
 * through the class name, for example ResourceIds.title, and no instance state is involved.
 */
public final class ResourceIds {
    /**
     * The upper-case names sit at the head of the list and hold the smallest values in the class.
     * They run from 2131361793 here to 2131361805 at TOP_START, and accelerate follows with
     * 2131361806. Because this field is initialized inline, javac copies 2131361793 into every
     * class that reads it, so changing the number means recompiling those readers too.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Values are not contiguous: 2131361795 to 2131361797 fall between BOTTOM_START and NO_DEBUG
     * and belong to no field here. Any reverse lookup from a number to a name must therefore allow
     * for a miss.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * These 32 entries, suffixes 0 to 31, take the consecutive values 2131361808 to 2131361839 in
     * text order of their names, not numeric order of their suffixes. So _10 is 2131361810, right
     * after _1 at 2131361809, while _2 is 2131361820, right after _19 at 2131361819. Computing a
     * value as a base plus the suffix would give wrong results.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Continues directly after the last custom action: 2131361839 plus one gives 2131361840.
     */
    public static final int action0 = 2131361840;
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_menu_divider = 2131361852;
    public static final int action_menu_presenter = 2131361853;
    public static final int action_mode_bar = 2131361854;
    public static final int action_mode_bar_stub = 2131361855;
    public static final int action_mode_close_button = 2131361856;
    /**
     * A gap of three precedes this entry: action_mode_close_button is 2131361856 and this is
     * 2131361860, so 2131361857 to 2131361859 map to no name in this class.
     */
    public static final int action_text = 2131361860;
    public static final int actions = 2131361861;
    public static final int activity_chooser_view_content = 2131361862;
    public static final int add = 2131361864;
    public static final int adjust_height = 2131361866;
    public static final int adjust_width = 2131361867;
    public static final int alertTitle = 2131361885;
    public static final int alignBounds = 2131361887;
    public static final int alignMargins = 2131361888;
    public static final int all = 2131361889;
    public static final int always = 2131361890;
    public static final int anticipate = 2131361895;
    public static final int asConfigured = 2131361918;
    public static final int async = 2131361922;
    public static final int auto = 2131361927;
    public static final int automatic = 2131361928;
    public static final int back_icon = 2131361930;
    /**
     * The first of the fields declared without an initializer. As a blank final it is not a
     * constant variable, so it cannot appear as a case label in a switch or as an annotation
     * value. Every read compiles to a field access, and the first such read triggers class
     * initialization. Its value, 2131361932, is set in the static block and still falls between
     * back_icon (2131361930) and barLayout (2131361942).
     */
    public static final int back_icon_container;
    public static final int barLayout = 2131361942;
    public static final int beginning = 2131361946;
    public static final int blocking = 2131361948;
    public static final int bottom = 2131361951;
    public static final int bottom_to_top = 2131361961;
    public static final int bounce = 2131361962;
    public static final int box_count = 2131361963;
    public static final int browser_actions_header_text = 2131361965;
    public static final int browser_actions_menu_item_icon = 2131361966;
    public static final int browser_actions_menu_item_text = 2131361967;
    public static final int browser_actions_menu_items = 2131361968;
    public static final int browser_actions_menu_view = 2131361969;
    /**
     * Blank final like back_icon_container. The static block gives it 2131361971, which lies
     * between browser_actions_menu_view (2131361969) and button (2131361981), so moving the
     * assignment out of the declaration does not break the ascending order.
     */
    public static final int btn_close;
    public static final int button = 2131361981;
    public static final int buttonPanel = 2131361983;
    public static final int cancel_action = 2131361998;
    public static final int cancel_button = 2131362000;
    /**
     * Starts a run of four blank finals. The static block assigns cell_layout 2131362012 and the
     * three icon fields 2131362025 to 2131362027, all above cancel_button (2131362000) and below
     * center (2131362029).
     */
    public static final int cell_layout;
    public static final int cell_property_360_icon;
    public static final int cell_property_corner_icon;
    public static final int cell_property_virtual_tour_icon;
    public static final int center = 2131362029;
    public static final int center_horizontal = 2131362030;
    public static final int center_vertical = 2131362031;
    public static final int checkbox = 2131362072;
    public static final int checked = 2131362073;
    public static final int chip = 2131362075;
    public static final int chip_group = 2131362081;
    public static final int chronometer = 2131362085;
    public static final int clear_text = 2131362086;
    public static final int clip_horizontal = 2131362087;
    public static final int clip_vertical = 2131362088;
    public static final int collapseActionView = 2131362090;
    public static final int com_facebook_body_frame = 2131362095;
    public static final int com_facebook_button_xout = 2131362096;
    public static final int com_facebook_device_auth_instructions = 2131362097;
    public static final int com_facebook_fragment_container = 2131362098;
    public static final int com_facebook_login_fragment_progress_bar = 2131362099;
    public static final int com_facebook_smart_instructions_0 = 2131362100;
    public static final int com_facebook_smart_instructions_or = 2131362101;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362102;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362103;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362104;
    public static final int confirm_button = 2131362112;
    public static final int confirmation_code = 2131362113;
    public static final int container = 2131362117;
    public static final int content = 2131362118;
    public static final int contentPanel = 2131362119;
    public static final int coordinator = 2131362121;
    public static final int cos = 2131362123;
    public static final int crash_reporting_present = 2131362127;
    public static final int custom = 2131362130;
    public static final int customPanel = 2131362131;
    /**
     * Assigned 2131362132 in the static block, exactly one above customPanel (2131362131) and one
     * below cut (2131362133). Its neighbours are inline constants, so a switch can name
     * customPanel and cut as cases but must handle this id with an if comparison instead.
     */
    public static final int customToolbar;
    public static final int cut = 2131362133;
    public static final int dark = 2131362134;
    public static final int date_picker_actions = 2131362137;
    public static final int decelerate = 2131362141;
    public static final int decor_content_parent = 2131362142;
    public static final int default_activity_button = 2131362143;
    public static final int deltaRelative = 2131362145;
    public static final int design_bottom_sheet = 2131362147;
    public static final int design_menu_item_action_area = 2131362148;
    public static final int design_menu_item_action_area_stub = 2131362149;
    public static final int design_menu_item_text = 2131362150;
    public static final int design_navigation_view = 2131362151;
    public static final int dialog_button = 2131362160;
    public static final int dialog_content = 2131362161;
    public static final int dialog_image = 2131362162;
    public static final int disableHome = 2131362172;
    public static final int display_always = 2131362173;
    public static final int dragDown = 2131362179;
    public static final int dragLeft = 2131362180;
    public static final int dragRight = 2131362181;
    public static final int dragUp = 2131362182;
    public static final int dropdown_menu = 2131362184;
    public static final int easeIn = 2131362185;
    public static final int easeInOut = 2131362186;
    public static final int easeOut = 2131362187;
    public static final int edit_query = 2131362190;
    public static final int end = 2131362209;
    public static final int end_padder = 2131362211;
    public static final int enterAlways = 2131362212;
    public static final int enterAlwaysCollapsed = 2131362213;
    /**
     * Both shimmer fields are blank finals set to 2131362214 and 2131362215, directly after
     * enterAlwaysCollapsed (2131362213) and before exitUntilCollapsed (2131362219).
     */
    public static final int error_shimmer;
    public static final int error_shimmer_auto_stop;
    public static final int exitUntilCollapsed = 2131362219;
    public static final int expand_activities_button = 2131362242;
    public static final int expanded_menu = 2131362243;
    public static final int fade = 2131362247;
    public static final int fill = 2131362248;
    public static final int fill_horizontal = 2131362249;
    public static final int fill_vertical = 2131362251;
    public static final int filled = 2131362252;
    public static final int fixed = 2131362257;
    public static final int flip = 2131362262;
    public static final int forever = 2131362264;
    /**
     * Assigned 2131362269 and 2131362271 in the static block, leaving 2131362270 unnamed between
     * them. Code that expects the title to be the list value plus one would be off.
     */
    public static final int fragment_properties_properties_rcv;
    public static final int fragment_properties_title;
    public static final int ghost_view = 2131362315;
    public static final int ghost_view_holder = 2131362316;
    public static final int glide_custom_view_target_tag = 2131362317;
    public static final int gone = 2131362318;
    public static final int group_divider = 2131362321;
    public static final int home = 2131362337;
    public static final int homeAsUp = 2131362338;
    public static final int horizontal = 2131362341;
    public static final int hybrid = 2131362342;
    public static final int icon = 2131362344;
    public static final int icon_frame = 2131362350;
    public static final int icon_group = 2131362351;
    public static final int icon_only = 2131362352;
    public static final int ifRoom = 2131362357;
    public static final int image = 2131362358;
    public static final int image_layout = 2131362362;
    public static final int image_layout_1 = 2131362363;
    public static final int image_slider_controls = 2131362365;
    /**
     * Within this group, whether a field is a compile-time constant varies entry by entry, not by
     * name prefix. image_slider_controls (2131362365) and image_viewer_collapsible_text
     * (2131362373) are inline constants. The fields around them, 2131362366 to 2131362369 and
     * 2131362371, 2131362372, 2131362374 and 2131362375, are set in the static block.
     */
    public static final int image_slider_controls_container;
    public static final int image_slider_controls_recycler;
    public static final int image_slider_view_pager;
    public static final int image_slider_view_pager_indicator;
    public static final int image_viewer_close_disclaimer;
    public static final int image_viewer_collapsible_bottom;
    public static final int image_viewer_collapsible_text = 2131362373;
    public static final int image_viewer_footer;
    public static final int image_viewer_view;
    public static final int info = 2131362380;
    public static final int info_container = 2131362381;
    public static final int inline = 2131362382;
    public static final int invisible = 2131362383;
    public static final int italic = 2131362384;
    /**
     * Three blank finals holding the consecutive values 2131362385 to 2131362387, assigned in the
     * same order in the static block.
     */
    public static final int item_debug_row;
    public static final int item_debug_row_key;
    public static final int item_debug_row_value;
    public static final int item_touch_helper_previous_elevation = 2131362388;
    public static final int jumpToEnd = 2131362392;
    public static final int jumpToStart = 2131362393;
    public static final int labeled = 2131362394;
    public static final int large = 2131362395;
    public static final int largeLabel = 2131362396;
    public static final int left = 2131362429;
    public static final int left_guideline = 2131362431;
    public static final int left_to_right = 2131362433;
    public static final int light = 2131362435;
    public static final int line1 = 2131362436;
    public static final int line3 = 2131362437;
    public static final int linear = 2131362442;
    public static final int listMode = 2131362444;
    public static final int list_item = 2131362445;
    public static final int literal = 2131362453;
    public static final int lottie_layer_name = 2131362481;
    public static final int mainLayout = 2131362496;
    public static final int masked = 2131362500;
    public static final int md_button_layout = 2131362502;
    public static final int md_button_negative = 2131362503;
    public static final int md_button_neutral = 2131362504;
    public static final int md_button_positive = 2131362505;
    public static final int md_checkbox_prompt = 2131362506;
    public static final int md_content_layout = 2131362507;
    public static final int md_control = 2131362508;
    public static final int md_icon_title = 2131362509;
    public static final int md_input_layout = 2131362510;
    public static final int md_input_message = 2131362511;
    public static final int md_recyclerview_content = 2131362512;
    public static final int md_root = 2131362513;
    public static final int md_scrollview_content = 2131362514;
    public static final int md_scrollview_frame_content = 2131362515;
    public static final int md_text_message = 2131362516;
    public static final int md_text_title = 2131362517;
    public static final int md_title = 2131362518;
    public static final int md_title_layout = 2131362519;
    public static final int media_actions = 2131362550;
    public static final int message = 2131362559;
    public static final int messenger_send_button = 2131362562;
    public static final int mid_guideline = 2131362567;
    public static final int middle = 2131362568;
    public static final int mini = 2131362569;
    public static final int month_grid = 2131362572;
    public static final int month_navigation_bar = 2131362573;
    public static final int month_navigation_fragment_toggle = 2131362574;
    public static final int month_navigation_next = 2131362575;
    public static final int month_navigation_previous = 2131362576;
    public static final int month_title = 2131362577;
    public static final int mtrl_calendar_day_selector_frame = 2131362580;
    public static final int mtrl_calendar_days_of_week = 2131362581;
    public static final int mtrl_calendar_frame = 2131362582;
    public static final int mtrl_calendar_months = 2131362584;
    public static final int mtrl_calendar_selection_frame = 2131362585;
    public static final int mtrl_calendar_text_input_frame = 2131362586;
    public static final int mtrl_calendar_year_selector_frame = 2131362587;
    public static final int mtrl_card_checked_layer_id = 2131362588;
    public static final int mtrl_child_content_container = 2131362589;
    public static final int mtrl_internal_children_alpha_tag = 2131362590;
    public static final int mtrl_picker_fullscreen = 2131362591;
    public static final int mtrl_picker_header = 2131362592;
    public static final int mtrl_picker_header_selection_text = 2131362593;
    public static final int mtrl_picker_header_title_and_selection = 2131362594;
    public static final int mtrl_picker_header_toggle = 2131362595;
    public static final int mtrl_picker_text_input_date = 2131362596;
    public static final int mtrl_picker_text_input_range_end = 2131362597;
    public static final int mtrl_picker_text_input_range_start = 2131362598;
    public static final int mtrl_picker_title_text = 2131362599;
    public static final int multiply = 2131362600;
    public static final int navigation_header_container = 2131362609;
    public static final int negative_btn = 2131362610;
    public static final int never = 2131362611;
    public static final int never_display = 2131362612;
    public static final int none = 2131362616;
    public static final int normal = 2131362617;
    public static final int notification_background = 2131362625;
    public static final int notification_main_column = 2131362629;
    public static final int notification_main_column_container = 2131362630;
    public static final int off = 2131362632;
    public static final int on = 2131362635;
    public static final int open_graph = 2131362637;
    public static final int outline = 2131362638;
    public static final int packed = 2131362644;
    public static final int page = 2131362645;
    /**
     * Assigned 2131362646 at run time, while pageIndicatorViewBg on the next line is the inline
     * constant 2131362647. The two differ by one but behave differently under switch and inlining
     * rules.
     */
    public static final int pageIndicatorView;
    public static final int pageIndicatorViewBg = 2131362647;
    public static final int parallax = 2131362650;
    public static final int parent = 2131362651;
    public static final int parentPanel = 2131362652;
    public static final int parentRelative = 2131362653;
    public static final int parent_matrix = 2131362654;
    public static final int password_toggle = 2131362658;
    public static final int path = 2131362659;
    public static final int pathRelative = 2131362660;
    public static final int percent = 2131362664;
    public static final int pin = 2131362718;
    public static final int plp_property_images = 2131362751;
    public static final int position = 2131362764;
    public static final int positive_btn = 2131362765;
    /**
     * Blank final set to 2131362774, one below the inline constant progress_circular (2131362775).
     */
    public static final int progress_bar;
    public static final int progress_circular = 2131362775;
    public static final int progress_horizontal = 2131362776;
    public static final int properties_shimmer = 2131362779;
    public static final int property_area_img = 2131362783;
    /**
     * This property block mixes both kinds of field. property_area_img, property_expert,
     * property_expert_text, property_location_search, property_type_layout and property_verified
     * are inline constants. Every other property_ field here is blank and filled in by the static
     * block, with values from 2131362784 to 2131362831 that keep the ascending order.
     */
    public static final int property_area_value;
    public static final int property_bath_img;
    public static final int property_bath_value;
    public static final int property_bed_img;
    public static final int property_bed_value;
    public static final int property_expert = 2131362804;
    public static final int property_expert_icon;
    public static final int property_expert_layout;
    public static final int property_expert_name;
    public static final int property_expert_text = 2131362808;
    public static final int property_image;
    public static final int property_images;
    public static final int property_location_detail;
    public static final int property_location_main;
    public static final int property_location_search = 2131362820;
    public static final int property_price;
    public static final int property_save;
    public static final int property_type;
    public static final int property_type_cts;
    public static final int property_type_icon;
    public static final int property_type_layout = 2131362832;
    public static final int property_verified = 2131362835;
    public static final int radial = 2131362839;
    public static final int radio = 2131362840;
    public static final int rectangles = 2131362852;
    public static final int recycler_view = 2131362854;
    public static final int restart = 2131362867;
    public static final int reverse = 2131362868;
    public static final int reverseSawtooth = 2131362869;
    public static final int right = 2131362870;
    public static final int right_guideline = 2131362872;
    public static final int right_icon = 2131362873;
    public static final int right_side = 2131362875;
    public static final int right_to_left = 2131362876;
    public static final int rounded = 2131362878;
    public static final int satellite = 2131362879;
    public static final int save_non_transition_alpha = 2131362881;
    public static final int save_overlay_view = 2131362882;
    public static final int sawtooth = 2131362883;
    public static final int scale = 2131362884;
    public static final int screen = 2131362886;
    public static final int scroll = 2131362887;
    public static final int scrollIndicatorDown = 2131362888;
    public static final int scrollIndicatorUp = 2131362889;
    public static final int scrollView = 2131362890;
    public static final int scrollable = 2131362891;
    public static final int search_badge = 2131362894;
    public static final int search_bar = 2131362895;
    public static final int search_button = 2131362896;
    public static final int search_close_btn = 2131362897;
    public static final int search_edit_frame = 2131362898;
    public static final int search_go_btn = 2131362899;
    public static final int search_mag_icon = 2131362900;
    public static final int search_plate = 2131362901;
    public static final int search_src_text = 2131362904;
    public static final int search_voice_btn = 2131362905;
    public static final int seekbar = 2131362907;
    public static final int seekbar_value = 2131362908;
    public static final int select_dialog_listview = 2131362909;
    public static final int selected = 2131362910;
    public static final int separator_cell_properties = 2131362916;
    /**
     * Set to 2131362925 in the static block, between separator_cell_properties (2131362916) and
     * shortcut (2131362973).
     */
    public static final int shared_preference_list_debug_view;
    public static final int shortcut = 2131362973;
    public static final int showCustom = 2131362974;
    public static final int showHome = 2131362975;
    public static final int showTitle = 2131362976;
    public static final int sin = 2131362980;
    public static final int slide = 2131362985;
    public static final int small = 2131362986;
    public static final int smallLabel = 2131362987;
    public static final int snackbar_action = 2131362990;
    public static final int snackbar_text = 2131362991;
    public static final int snap = 2131362992;
    public static final int spacer = 2131362998;
    public static final int spinner = 2131363002;
    public static final int spline = 2131363003;
    public static final int split_action_bar = 2131363004;
    public static final int spread = 2131363005;
    public static final int spread_inside = 2131363006;
    public static final int square = 2131363007;
    public static final int src_atop = 2131363008;
    public static final int src_in = 2131363009;
    public static final int src_over = 2131363010;
    public static final int standard = 2131363011;
    public static final int start = 2131363012;
    public static final int startHorizontal = 2131363013;
    public static final int startVertical = 2131363014;
    public static final int status_bar_latest_event_content = 2131363016;
    public static final int stretch = 2131363050;
    public static final int submenuarrow = 2131363051;
    public static final int submit_area = 2131363053;
    public static final int switchWidget = 2131363067;
    public static final int tabMode = 2131363068;
    /**
     * Blank final given 2131363070, which sits between tabMode (2131363068) and
     * tag_accessibility_actions (2131363071).
     */
    public static final int tabs_main;
    public static final int tag_accessibility_actions = 2131363071;
    public static final int tag_accessibility_clickable_spans = 2131363072;
    public static final int tag_accessibility_heading = 2131363073;
    public static final int tag_accessibility_pane_title = 2131363074;
    public static final int tag_screen_reader_focusable = 2131363075;
    public static final int tag_transition_group = 2131363076;
    public static final int tag_unhandled_key_event_manager = 2131363077;
    public static final int tag_unhandled_key_listeners = 2131363078;
    public static final int terrain = 2131363079;
    public static final int test_checkbox_android_button_tint = 2131363080;
    public static final int test_checkbox_app_button_tint = 2131363081;
    public static final int text = 2131363082;
    public static final int text2 = 2131363083;
    public static final int textSpacerNoButtons = 2131363085;
    public static final int textSpacerNoTitle = 2131363086;
    public static final int text_input_end_icon = 2131363090;
    public static final int text_input_start_icon = 2131363091;
    public static final int textinput_counter = 2131363092;
    public static final int textinput_error = 2131363093;
    public static final int textinput_helper_text = 2131363094;
    public static final int time = 2131363111;
    public static final int title = 2131363115;
    public static final int titleDividerNoCustom = 2131363116;
    public static final int title_template = 2131363117;
    public static final int toolbar = 2131363119;
    public static final int top = 2131363122;
    public static final int topPanel = 2131363123;
    public static final int top_guideline = 2131363126;
    public static final int top_to_bottom = 2131363127;
    public static final int touch_outside = 2131363130;
    public static final int transition_current_scene = 2131363147;
    public static final int transition_layout_save = 2131363148;
    public static final int transition_position = 2131363149;
    public static final int transition_scene_layoutid_cache = 2131363150;
    public static final int transition_transform = 2131363151;
    public static final int triangle = 2131363170;
    public static final int unchecked = 2131363187;
    public static final int uniform = 2131363188;
    public static final int unknown = 2131363189;
    public static final int unlabeled = 2131363190;
    public static final int up = 2131363191;
    public static final int upper = 2131363201;
    public static final int useLogo = 2131363202;
    /**
     * Assigned 2131363229 in the static block. That places it after useLogo (2131363202) and just
     * before vertical (2131363231), with 2131363230 left unnamed.
     */
    public static final int verified_ribbon_container;
    public static final int vertical = 2131363231;
    public static final int vertical_border = 2131363232;
    public static final int view_offset_helper = 2131363241;
    /**
     * Four blank finals with the consecutive values 2131363242 to 2131363245, directly after
     * view_offset_helper (2131363241).
     */
    public static final int view_search_connection_retry_btn;
    public static final int view_search_empty_sub;
    public static final int view_search_empty_title;
    public static final int view_search_error_message;
    public static final int viewpager_main;
    public static final int visible = 2131363250;
    /**
     * Last blank final in declaration order, set to 2131363251 between visible (2131363250) and
     * wide (2131363255).
     */
    public static final int webview;
    public static final int wide = 2131363255;
    public static final int withText = 2131363256;
    public static final int wrap = 2131363258;
    /**
     * Holds the largest value in the class. The 467 fields here spread over the 1,467 numbers from
     * 2131361793 to 2131363259, so most numbers in that range have no name in this class.
     */
    public static final int wrap_content = 2131363259;

    static {
        // Runs once, when the class is first initialized, so the blank finals above read their
        // assigned numbers from outside only after this block has run. Java requires each blank
        // static final to be assigned exactly once here; dropping or doubling a line stops
        // compilation. Assignments follow the order of the declarations, from back_icon_container
        // (2131361932) to webview (2131363251).
        back_icon_container = 2131361932;
        btn_close = 2131361971;
        cell_layout = 2131362012;
        cell_property_360_icon = 2131362025;
        cell_property_corner_icon = 2131362026;
        cell_property_virtual_tour_icon = 2131362027;
        customToolbar = 2131362132;
        error_shimmer = 2131362214;
        error_shimmer_auto_stop = 2131362215;
        fragment_properties_properties_rcv = 2131362269;
        fragment_properties_title = 2131362271;
        image_slider_controls_container = 2131362366;
        image_slider_controls_recycler = 2131362367;
        image_slider_view_pager = 2131362368;
        image_slider_view_pager_indicator = 2131362369;
        image_viewer_close_disclaimer = 2131362371;
        image_viewer_collapsible_bottom = 2131362372;
        image_viewer_footer = 2131362374;
        image_viewer_view = 2131362375;
        item_debug_row = 2131362385;
        item_debug_row_key = 2131362386;
        item_debug_row_value = 2131362387;
        pageIndicatorView = 2131362646;
        // Leaves 2131362773 unnamed before this value and places progress_bar one below
        // progress_circular, matching the declaration order above.
        progress_bar = 2131362774;
        property_area_value = 2131362784;
        property_bath_img = 2131362786;
        property_bath_value = 2131362788;
        property_bed_img = 2131362792;
        property_bed_value = 2131362794;
        property_expert_icon = 2131362805;
        property_expert_layout = 2131362806;
        property_expert_name = 2131362807;
        property_image = 2131362811;
        property_images = 2131362812;
        property_location_detail = 2131362818;
        property_location_main = 2131362819;
        property_price = 2131362821;
        property_save = 2131362826;
        property_type = 2131362829;
        property_type_cts = 2131362830;
        property_type_icon = 2131362831;
        // Its number, 2131362925, is far from its neighbours on either side of the static block,
        // because ordering follows the declaration list rather than the position inside this
        // block.
        shared_preference_list_debug_view = 2131362925;
        tabs_main = 2131363070;
        verified_ribbon_container = 2131363229;
        view_search_connection_retry_btn = 2131363242;
        view_search_empty_sub = 2131363243;
        view_search_empty_title = 2131363244;
        view_search_error_message = 2131363245;
        viewpager_main = 2131363249;
        // The final assignment; after this line every field in the class has its value and none
        // remains unset.
        webview = 2131363251;
    }
}
