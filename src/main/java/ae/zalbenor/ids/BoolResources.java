/*
 * Holds six int constants under boolean-style names, rising from 2131034112 to 2131034121 with
 * gaps; javac inlines them, so callers need recompiling after edits.
 */
package ae.zalbenor.ids;

public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    public static final int config_materialPreferenceIconSpaceReserved = 2131034115;

    public static final int isSW300dp = 2131034118;

    public static final int mtrl_btn_textappearance_all_caps = 2131034121;
}
