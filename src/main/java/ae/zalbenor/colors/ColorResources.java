/*
 * Holds integer constants, one per named color, for code that looks colors up by these ints; the
 * class has only static final fields and no methods. In the main block the values rise from
 * 2131099649 as the names rise, with some numbers skipped, and a short tail block at the end fills
 * several of those skipped numbers out of order. Checked against one another, all values are
 * distinct, so each number belongs to exactly one name.
 */
package ae.zalbenor.colors;

/**
 * Each field is a public static final int set from a literal, so it is a compile-time constant
 * that javac copies into every class referencing it; changing a value here reaches such callers
 * only once they are recompiled. The class declares no constructor, so only the implicit public
 * one exists.
 */
public final class ColorResources {
    /**
     * The first run climbs by exactly one per field: 2131099649 here, 2131099650 on the next line,
     * and so on up to 2131099674 at accent_material_light, 26 consecutive values with none
     * skipped.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    public static final int abc_input_method_navigation_guard = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    /**
     * Values jump here from 2131099674 to 2131099681, so no field holds 2131099675 through
     * 2131099680; code must not assume that neighbouring fields always differ by one.
     */
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_grey = 2131099683;
    public static final int background_material_dark = 2131099684;
    public static final int background_material_light = 2131099685;
    /**
     * 2131099686 and 2131099687 are held by no field, while 2131099688 belongs to black in the
     * tail block at the end, so black_overlay at 2131099689 is one above black even though the two
     * lines are far apart.
     */
    public static final int black_overlay = 2131099689;
    public static final int bright_foreground_disabled_material_dark = 2131099690;
    public static final int bright_foreground_disabled_material_light = 2131099691;
    public static final int bright_foreground_inverse_material_dark = 2131099692;
    public static final int bright_foreground_inverse_material_light = 2131099693;
    public static final int bright_foreground_material_dark = 2131099694;
    public static final int bright_foreground_material_light = 2131099695;
    public static final int browser_actions_bg_grey = 2131099696;
    public static final int browser_actions_divider_color = 2131099697;
    public static final int browser_actions_text_color = 2131099698;
    public static final int browser_actions_title_color = 2131099699;
    /**
     * buttonActive and buttonInactive come before button_blue_color because uppercase letters
     * order before the underscore, and their values 2131099700, 2131099701 and 2131099702 follow
     * that same order, so the main block stays sorted by name and by value together.
     */
    public static final int buttonActive = 2131099700;
    public static final int buttonInactive = 2131099701;
    public static final int button_blue_color = 2131099702;
    public static final int button_material_dark = 2131099703;
    public static final int button_material_light = 2131099704;
    /**
     * Skips 2131099705 to 2131099707 before the four consecutive cardview values 2131099708 to
     * 2131099711.
     */
    public static final int cardview_dark_background = 2131099708;
    public static final int cardview_light_background = 2131099709;
    public static final int cardview_shadow_end_color = 2131099710;
    public static final int cardview_shadow_start_color = 2131099711;
    /**
     * A single skip at 2131099712 comes before this field, and 2131099714 to 2131099718 are
     * skipped before the next one at 2131099719.
     */
    public static final int charcoalGrey = 2131099713;
    public static final int checkbox_themeable_attribute_color = 2131099719;
    /**
     * The jump from 2131099719 to 2131099732 leaves twelve numbers between; colorAccent at
     * 2131099721 and colorPremium at 2131099731 in the tail block fill two of them, and
     * colorPrimaryDark at 2131099733 sits just above this field, so colorPremium, colorPrimary and
     * colorPrimaryDark are adjacent values but not adjacent lines.
     */
    public static final int colorPrimary = 2131099732;
    /**
     * 2131099734 is held by no field; the run then resumes with 2131099735 and continues through
     * 2131099737.
     */
    public static final int com_facebook_blue = 2131099735;
    public static final int com_facebook_button_background_color = 2131099736;
    public static final int com_facebook_button_background_color_disabled = 2131099737;
    /**
     * Skips 2131099738 and 2131099739; the next line then skips 2131099741 to 2131099745 before a
     * consecutive stretch from 2131099746 to 2131099766 covering 21 fields.
     */
    public static final int com_facebook_button_background_color_pressed = 2131099740;
    public static final int com_facebook_button_send_background_color = 2131099746;
    public static final int com_facebook_button_send_background_color_pressed = 2131099747;
    public static final int com_facebook_button_text_color = 2131099748;
    public static final int com_facebook_device_auth_text = 2131099749;
    public static final int com_facebook_likeboxcountview_border_color = 2131099750;
    public static final int com_facebook_likeboxcountview_text_color = 2131099751;
    public static final int com_facebook_likeview_text_color = 2131099752;
    public static final int com_facebook_messenger_blue = 2131099753;
    public static final int com_facebook_send_button_text_color = 2131099754;
    public static final int com_smart_login_code = 2131099755;
    public static final int common_google_signin_btn_text_dark = 2131099756;
    public static final int common_google_signin_btn_text_dark_default = 2131099757;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099758;
    public static final int common_google_signin_btn_text_dark_focused = 2131099759;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099760;
    public static final int common_google_signin_btn_text_light = 2131099761;
    public static final int common_google_signin_btn_text_light_default = 2131099762;
    public static final int common_google_signin_btn_text_light_disabled = 2131099763;
    public static final int common_google_signin_btn_text_light_focused = 2131099764;
    public static final int common_google_signin_btn_text_light_pressed = 2131099765;
    public static final int common_google_signin_btn_tint = 2131099766;
    /**
     * After 2131099766 the numbers 2131099767 to 2131099771 go unused, and a long consecutive
     * stretch begins: 2131099772 here up to 2131099814 at dim_foreground_material_light, 43 values
     * with no skip.
     */
    public static final int dark_grey = 2131099772;
    public static final int design_bottom_navigation_shadow_color = 2131099773;
    public static final int design_box_stroke_color = 2131099774;
    public static final int design_dark_default_color_background = 2131099775;
    public static final int design_dark_default_color_error = 2131099776;
    public static final int design_dark_default_color_on_background = 2131099777;
    public static final int design_dark_default_color_on_error = 2131099778;
    public static final int design_dark_default_color_on_primary = 2131099779;
    public static final int design_dark_default_color_on_secondary = 2131099780;
    public static final int design_dark_default_color_on_surface = 2131099781;
    public static final int design_dark_default_color_primary = 2131099782;
    public static final int design_dark_default_color_primary_dark = 2131099783;
    public static final int design_dark_default_color_primary_variant = 2131099784;
    public static final int design_dark_default_color_secondary = 2131099785;
    public static final int design_dark_default_color_secondary_variant = 2131099786;
    public static final int design_dark_default_color_surface = 2131099787;
    /**
     * These thirteen fields repeat the thirteen design_dark_default_color names above in the same
     * order, so each value here is its dark counterpart plus 13:
     * design_dark_default_color_background is 2131099775 and design_default_color_background is
     * 2131099788, and the surface pair is 2131099787 and 2131099800.
     */
    public static final int design_default_color_background = 2131099788;
    public static final int design_default_color_error = 2131099789;
    public static final int design_default_color_on_background = 2131099790;
    public static final int design_default_color_on_error = 2131099791;
    public static final int design_default_color_on_primary = 2131099792;
    public static final int design_default_color_on_secondary = 2131099793;
    public static final int design_default_color_on_surface = 2131099794;
    public static final int design_default_color_primary = 2131099795;
    public static final int design_default_color_primary_dark = 2131099796;
    public static final int design_default_color_primary_variant = 2131099797;
    public static final int design_default_color_secondary = 2131099798;
    public static final int design_default_color_secondary_variant = 2131099799;
    public static final int design_default_color_surface = 2131099800;
    public static final int design_error = 2131099801;
    public static final int design_fab_shadow_end_color = 2131099802;
    public static final int design_fab_shadow_mid_color = 2131099803;
    public static final int design_fab_shadow_start_color = 2131099804;
    public static final int design_fab_stroke_end_inner_color = 2131099805;
    public static final int design_fab_stroke_end_outer_color = 2131099806;
    public static final int design_fab_stroke_top_inner_color = 2131099807;
    public static final int design_fab_stroke_top_outer_color = 2131099808;
    public static final int design_icon_tint = 2131099809;
    public static final int design_snackbar_background_color = 2131099810;
    public static final int dim_foreground_disabled_material_dark = 2131099811;
    public static final int dim_foreground_disabled_material_light = 2131099812;
    public static final int dim_foreground_material_dark = 2131099813;
    public static final int dim_foreground_material_light = 2131099814;
    /**
     * Skips the nine numbers 2131099815 to 2131099823 before the error color pair at 2131099824
     * and 2131099825.
     */
    public static final int error_color_material_dark = 2131099824;
    public static final int error_color_material_light = 2131099825;
    /**
     * From here to link small skips recur: 2131099826 and 2131099827, 2131099832 to 2131099834,
     * 2131099837 and 2131099838, and 2131099841 and 2131099842 are held by no field.
     */
    public static final int fb_blue = 2131099828;
    public static final int foreground_material_dark = 2131099829;
    public static final int foreground_material_light = 2131099830;
    public static final int gold = 2131099831;
    public static final int highlighted_text_material_dark = 2131099835;
    public static final int highlighted_text_material_light = 2131099836;
    public static final int light_grey = 2131099839;
    public static final int lighter_gray = 2131099840;
    public static final int link = 2131099843;
    /**
     * material_blue_grey_800 through material_grey_900 are twelve consecutive values, 2131099844
     * to 2131099855; material_grey_50 at 2131099851 comes after material_grey_300 because names
     * compare character by character, and '5' is greater than '3', not by the numbers they
     * contain.
     */
    public static final int material_blue_grey_800 = 2131099844;
    public static final int material_blue_grey_900 = 2131099845;
    public static final int material_blue_grey_950 = 2131099846;
    public static final int material_deep_teal_200 = 2131099847;
    public static final int material_deep_teal_500 = 2131099848;
    public static final int material_grey_100 = 2131099849;
    public static final int material_grey_300 = 2131099850;
    public static final int material_grey_50 = 2131099851;
    public static final int material_grey_600 = 2131099852;
    public static final int material_grey_800 = 2131099853;
    public static final int material_grey_850 = 2131099854;
    public static final int material_grey_900 = 2131099855;
    /**
     * Skips 2131099856 to 2131099858; the next six fields run on to 2131099865.
     */
    public static final int material_on_primary_disabled = 2131099859;
    public static final int material_on_primary_emphasis_high_type = 2131099860;
    public static final int material_on_primary_emphasis_medium = 2131099861;
    public static final int material_on_surface_disabled = 2131099862;
    public static final int material_on_surface_emphasis_high_type = 2131099863;
    public static final int material_on_surface_emphasis_medium = 2131099864;
    public static final int material_red_light = 2131099865;
    /**
     * Skips 2131099866 to 2131099871; the six fields from here reach 2131099878.
     */
    public static final int md_btn_selected = 2131099872;
    public static final int md_btn_selected_dark = 2131099873;
    public static final int md_disabled_text_dark_theme = 2131099874;
    public static final int md_disabled_text_light_theme = 2131099875;
    public static final int md_divider_dark_theme = 2131099876;
    public static final int md_divider_light_theme = 2131099877;
    public static final int md_list_item_textcolor = 2131099878;
    /**
     * The largest skip in the main block: after md_list_item_textcolor at 2131099878 the next
     * value is 2131099921, leaving the 42 numbers 2131099879 to 2131099920 unheld; from this field
     * through navbar the values are consecutive, 53 fields ending at 2131099973.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099921;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099922;
    public static final int mtrl_bottom_nav_item_tint = 2131099923;
    public static final int mtrl_bottom_nav_ripple_color = 2131099924;
    public static final int mtrl_btn_bg_color_selector = 2131099925;
    public static final int mtrl_btn_ripple_color = 2131099926;
    public static final int mtrl_btn_stroke_color_selector = 2131099927;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099928;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099929;
    public static final int mtrl_btn_text_color_disabled = 2131099930;
    public static final int mtrl_btn_text_color_selector = 2131099931;
    public static final int mtrl_btn_transparent_bg_color = 2131099932;
    public static final int mtrl_calendar_item_stroke_color = 2131099933;
    public static final int mtrl_calendar_selected_range = 2131099934;
    public static final int mtrl_card_view_foreground = 2131099935;
    public static final int mtrl_card_view_ripple = 2131099936;
    public static final int mtrl_chip_background_color = 2131099937;
    public static final int mtrl_chip_close_icon_tint = 2131099938;
    public static final int mtrl_chip_ripple_color = 2131099939;
    public static final int mtrl_chip_surface_color = 2131099940;
    public static final int mtrl_chip_text_color = 2131099941;
    public static final int mtrl_choice_chip_background_color = 2131099942;
    public static final int mtrl_choice_chip_ripple_color = 2131099943;
    public static final int mtrl_choice_chip_text_color = 2131099944;
    public static final int mtrl_error = 2131099945;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099946;
    public static final int mtrl_extended_fab_ripple_color = 2131099947;
    public static final int mtrl_extended_fab_text_color_selector = 2131099948;
    public static final int mtrl_fab_ripple_color = 2131099949;
    public static final int mtrl_filled_background_color = 2131099950;
    public static final int mtrl_filled_icon_tint = 2131099951;
    public static final int mtrl_filled_stroke_color = 2131099952;
    public static final int mtrl_indicator_text_color = 2131099953;
    public static final int mtrl_navigation_item_background_color = 2131099954;
    public static final int mtrl_navigation_item_icon_tint = 2131099955;
    public static final int mtrl_navigation_item_text_color = 2131099956;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099957;
    public static final int mtrl_outlined_icon_tint = 2131099958;
    public static final int mtrl_outlined_stroke_color = 2131099959;
    public static final int mtrl_popupmenu_overlay_color = 2131099960;
    public static final int mtrl_scrim_color = 2131099961;
    public static final int mtrl_tabs_colored_ripple_color = 2131099962;
    public static final int mtrl_tabs_icon_color_selector = 2131099963;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099964;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099965;
    public static final int mtrl_tabs_ripple_color = 2131099966;
    public static final int mtrl_text_btn_text_color_selector = 2131099967;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099968;
    public static final int mtrl_textinput_disabled_color = 2131099969;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099970;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099971;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099972;
    public static final int navbar = 2131099973;
    /**
     * Single skips follow in turn at 2131099974, 2131099978, 2131099981 and 2131099982, 2131099988
     * and 2131099990, so this stretch alternates short runs with one- or two-number gaps.
     */
    public static final int notification_action_color_filter = 2131099975;
    public static final int notification_icon_bg_color = 2131099976;
    public static final int notification_material_background_media_default_color = 2131099977;
    public static final int pager_active = 2131099979;
    public static final int pager_inactive = 2131099980;
    public static final int permission_background = 2131099983;
    public static final int pf_blue = 2131099984;
    public static final int pf_blue_dark = 2131099985;
    public static final int pf_blue_light = 2131099986;
    public static final int pf_grey_light = 2131099987;
    public static final int placeholder_bg = 2131099989;
    public static final int preference_fallback_accent_color = 2131099991;
    /**
     * Eight consecutive values end at 2131099999 on primary_text_disabled_material_light; the
     * values keep rising past the 2131100000 boundary, with no field above starting over at a
     * lower number.
     */
    public static final int primary_dark_material_dark = 2131099992;
    public static final int primary_dark_material_light = 2131099993;
    public static final int primary_material_dark = 2131099994;
    public static final int primary_material_light = 2131099995;
    public static final int primary_text_default_material_dark = 2131099996;
    public static final int primary_text_default_material_light = 2131099997;
    public static final int primary_text_disabled_material_dark = 2131099998;
    public static final int primary_text_disabled_material_light = 2131099999;
    /**
     * The step from 2131099999 to 2131100008 skips 2131100000 to 2131100007; the tail block uses
     * six of them, property_details and the five rating fields, leaving 2131100001 and 2131100002
     * unheld. rippleColor sorts before ripple_material_dark because 'C' orders before the
     * underscore.
     */
    public static final int rippleColor = 2131100008;
    public static final int ripple_material_dark = 2131100009;
    public static final int ripple_material_light = 2131100010;
    public static final int secondary_text_default_material_dark = 2131100011;
    public static final int secondary_text_default_material_light = 2131100012;
    public static final int secondary_text_disabled_material_dark = 2131100013;
    public static final int secondary_text_disabled_material_light = 2131100014;
    public static final int separator = 2131100015;
    public static final int separatorDark = 2131100016;
    public static final int separator_lighter = 2131100017;
    public static final int signin_color = 2131100018;
    public static final int submarine = 2131100019;
    public static final int switch_thumb_disabled_material_dark = 2131100020;
    public static final int switch_thumb_disabled_material_light = 2131100021;
    public static final int switch_thumb_material_dark = 2131100022;
    public static final int switch_thumb_material_light = 2131100023;
    public static final int switch_thumb_normal_material_dark = 2131100024;
    public static final int switch_thumb_normal_material_light = 2131100025;
    public static final int test_mtrl_calendar_day = 2131100026;
    public static final int test_mtrl_calendar_day_selected = 2131100027;
    public static final int textColorPrimary = 2131100028;
    public static final int textColorSecondary = 2131100029;
    /**
     * Skips 2131100030; text_grey still follows textColorSecondary in name order because 'C'
     * orders before the underscore.
     */
    public static final int text_grey = 2131100031;
    public static final int tooltip_background_dark = 2131100032;
    public static final int tooltip_background_light = 2131100033;
    public static final int transparent = 2131100034;
    /**
     * white jumps from 2131100034 to 2131100047, leaving 2131100035 through 2131100046 unheld, and
     * is the highest value in the class.
     */
    public static final int white = 2131100047;
    /**
     * Tail block: these ten fields break the sorted order above, and each fills a number skipped
     * in the main block, so none of them repeats an earlier value; for example colorAccent at
     * 2131099721 lies between checkbox_themeable_attribute_color at 2131099719 and colorPrimary at
     * 2131099732. Moving these lines into sorted position would leave every value as it is.
     */
    public static final int colorAccent = 2131099721;
    public static final int colorPremium = 2131099731;
    public static final int colorPrimaryDark = 2131099733;
    /**
     * property_details at 2131100000 and the ratings at 2131100003 to 2131100007 lie in the skip
     * between primary_text_disabled_material_light at 2131099999 and rippleColor at 2131100008;
     * the five rating values rise in the order acceptable, excellent, poor, very_good, very_poor,
     * which is the alphabetical order of their names.
     */
    public static final int property_details = 2131100000;
    public static final int rating_acceptable = 2131100003;
    public static final int rating_excellent = 2131100004;
    public static final int rating_poor = 2131100005;
    public static final int rating_very_good = 2131100006;
    public static final int rating_very_poor = 2131100007;
    /**
     * black at 2131099688 fills the skip just above background_material_light at 2131099685 and
     * one below black_overlay at 2131099689; 2131099686 and 2131099687 remain held by no field.
     */
    public static final int black = 2131099688;
}
