/*
 * Maps names to int id values, one public static final field each, with no methods. Most fields
 * are compile-time constants, which the Java compiler copies into any class that reads them, so
 * changing one means recompiling those readers. Sixteen fields are blank finals filled in the
 * static block instead; they are not constants, so reads go through this class at run time. Going
 * down the declaration order, every value is strictly larger than the one before, including the
 * static-block ones, so no two fields share a value.
 */
package resources;

/**
 * View id values.
 */
public final class ResourceIds {
    /**
     * The custom action values follow the string order of the names, not the numeric suffix: _1 is
     * 2131361809, _10 through _19 come next, and _2 is 2131361820.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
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
    /**
     * Here _2 follows _19 because the ordering compares digit characters, so _2 sorts after every
     * two-digit name starting with 1.
     */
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
     * The run is not dense: _9 is 2131361839 and action_bar is 2131361841, so 2131361840 is unused
     * here, and later gaps are wider.
     */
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

    public static final int action_text = 2131361860;

    public static final int actions = 2131361861;

    public static final int activity_chooser_view_content = 2131361862;

    public static final int add = 2131361864;

    public static final int alertTitle = 2131361885;

    public static final int async = 2131361922;

    public static final int blocking = 2131361948;

    public static final int bottom = 2131361951;

    public static final int buttonPanel = 2131361983;

    public static final int checkbox = 2131362072;

    public static final int checked = 2131362073;

    public static final int chronometer = 2131362085;

    public static final int content = 2131362118;

    public static final int contentPanel = 2131362119;

    public static final int custom = 2131362130;

    public static final int customPanel = 2131362131;

    public static final int decor_content_parent = 2131362142;

    public static final int default_activity_button = 2131362143;

    public static final int dialog_button = 2131362160;

    public static final int edit_query = 2131362190;

    /**
     * Blank final with no initializer; it gets its value only in the static block below. Because
     * it is not a compile-time constant, it cannot serve as a switch case label or an annotation
     * value, unlike the neighbouring fields.
     */
    public static final int ef_imagepicker_fragment_placeholder;

    public static final int ef_item_file_type_indicator;

    public static final int ef_snackbar;

    public static final int ef_snackbar_btn_action;

    public static final int ef_snackbar_txt_bottom_caption;

    public static final int end = 2131362209;

    public static final int expand_activities_button = 2131362242;

    public static final int expanded_menu = 2131362243;

    public static final int forever = 2131362264;

    public static final int glide_custom_view_target_tag = 2131362317;

    public static final int group_divider = 2131362321;

    public static final int home = 2131362337;

    public static final int icon = 2131362344;

    public static final int icon_group = 2131362351;

    /**
     * Blank final, assigned 2131362358 in the static block; that value still sits between
     * icon_group and info in the ascending order.
     */
    public static final int image;

    public static final int image_view;

    public static final int info = 2131362380;

    public static final int italic = 2131362384;

    public static final int item_touch_helper_previous_elevation = 2131362388;

    public static final int left = 2131362429;

    public static final int line1 = 2131362436;

    public static final int line3 = 2131362437;

    public static final int listMode = 2131362444;

    public static final int list_item = 2131362445;

    public static final int main = 2131362493;

    /**
     * menu_camera and menu_done are blank finals set in the static block to consecutive values,
     * 2131362552 and 2131362553.
     */
    public static final int menu_camera;

    public static final int menu_done;

    public static final int message = 2131362559;

    public static final int multiply = 2131362600;

    public static final int none = 2131362616;

    public static final int normal = 2131362617;

    public static final int notification_background = 2131362625;

    public static final int notification_main_column = 2131362629;

    public static final int notification_main_column_container = 2131362630;

    public static final int off = 2131362632;

    public static final int on = 2131362635;

    public static final int parentPanel = 2131362652;

    /**
     * Blank final set to 2131362774, one below progress_circular, which keeps the ascending order.
     */
    public static final int progress_bar;

    public static final int progress_circular = 2131362775;

    public static final int progress_horizontal = 2131362776;

    public static final int radio = 2131362840;

    /**
     * Blank final, set in the static block to a value between radio and right.
     */
    public static final int recyclerView;

    public static final int right = 2131362870;

    public static final int right_icon = 2131362873;

    public static final int right_side = 2131362875;

    public static final int screen = 2131362886;

    public static final int scrollIndicatorDown = 2131362888;

    public static final int scrollIndicatorUp = 2131362889;

    public static final int scrollView = 2131362890;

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

    public static final int select_dialog_listview = 2131362909;

    public static final int shortcut = 2131362973;

    public static final int spacer = 2131362998;

    public static final int split_action_bar = 2131363004;

    public static final int src_atop = 2131363008;

    public static final int src_in = 2131363009;

    public static final int src_over = 2131363010;

    public static final int start = 2131363012;

    public static final int submenuarrow = 2131363051;

    public static final int submit_area = 2131363053;

    public static final int tabMode = 2131363068;

    public static final int tag_accessibility_actions = 2131363071;

    public static final int tag_accessibility_clickable_spans = 2131363072;

    public static final int tag_accessibility_heading = 2131363073;

    public static final int tag_accessibility_pane_title = 2131363074;

    public static final int tag_screen_reader_focusable = 2131363075;

    public static final int tag_transition_group = 2131363076;

    public static final int tag_unhandled_key_event_manager = 2131363077;

    public static final int tag_unhandled_key_listeners = 2131363078;

    public static final int text = 2131363082;

    public static final int text2 = 2131363083;

    public static final int textSpacerNoButtons = 2131363085;

    public static final int textSpacerNoTitle = 2131363086;

    public static final int time = 2131363111;

    public static final int title = 2131363115;

    public static final int titleDividerNoCustom = 2131363116;

    public static final int title_template = 2131363117;

    /**
     * Blank final, set to 2131363119, which falls between title_template and top.
     */
    public static final int toolbar;

    public static final int top = 2131363122;

    public static final int topPanel = 2131363123;

    /**
     * tv_empty_images, tv_name and tv_number are blank finals set in the static block; tv_name and
     * tv_number take consecutive values.
     */
    public static final int tv_empty_images;

    public static final int tv_name;

    public static final int tv_number;

    public static final int unchecked = 2131363187;

    public static final int uniform = 2131363188;

    public static final int up = 2131363191;

    /**
     * Blank final, set in the static block to a value below wrap_content.
     */
    public static final int view_alpha;

    /**
     * The largest value here, 2131363259, is still under Integer.MAX_VALUE by 16120388, so every
     * id is a positive int.
     */
    public static final int wrap_content = 2131363259;

    static {
        // Each blank final above must be assigned exactly once in this block, or the class does
        // not compile. The block runs when the class is initialized, which the first read of one
        // of these sixteen fields triggers, since constants are inlined and do not.
        ef_imagepicker_fragment_placeholder = 2131362192;
        ef_item_file_type_indicator = 2131362193;
        ef_snackbar = 2131362194;
        ef_snackbar_btn_action = 2131362195;
        ef_snackbar_txt_bottom_caption = 2131362196;
        image = 2131362358;
        image_view = 2131362370;
        menu_camera = 2131362552;
        menu_done = 2131362553;
        progress_bar = 2131362774;
        recyclerView = 2131362853;
        toolbar = 2131363119;
        tv_empty_images = 2131363174;
        tv_name = 2131363176;
        tv_number = 2131363177;
        // Last assignment; view_alpha sits between up and wrap_content in the ascending order.
        view_alpha = 2131363238;
    }
}
