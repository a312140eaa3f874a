/*
 * Holds a flat table of named int constants with no methods and no mutable state, grouped by name
 * prefix, whose values climb by one in declaration order and jump between some groups. Most fields
 * get a literal at their declaration, which makes each a compile-time constant that javac copies
 * into any class reading it. Twelve are blank finals filled in by the static block, so reading one
 * of those goes through the field at run time and first triggers this class's one-time
 * initialization. Together the two kinds form one ascending run with no repeated value.
 */
package app.res;

/**
 * Being final only blocks subclassing; no constructor is declared, so the default public one still
 * exists, but every member is static and an instance would hold nothing.
 */
public final class DimenRes {
    /**
     * Worked run: this field is 2131100308 and each following line adds one, so the ninth,
     * abc_action_bar_overflow_padding_start_material, lands on 2131100316.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;
    public static final int abc_action_bar_default_height_material = 2131100310;
    public static final int abc_action_bar_default_padding_end_material = 2131100311;
    public static final int abc_action_bar_default_padding_start_material = 2131100312;
    public static final int abc_action_bar_elevation_material = 2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
    /**
     * Declared with no initializer, so this is a blank final rather than a constant variable; the
     * static block gives it 2131100317, the number right after the line above. Callers therefore
     * read the field when they run instead of embedding the number, and it cannot serve as a
     * switch case label.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * The run resumes at 2131100319 because the two blank finals above took 2131100317 and
     * 2131100318.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
    public static final int abc_action_button_min_height_material = 2131100321;
    public static final int abc_action_button_min_width_material = 2131100322;
    public static final int abc_action_button_min_width_overflow_material = 2131100323;
    public static final int abc_alert_dialog_button_bar_height = 2131100324;
    public static final int abc_alert_dialog_button_dimen = 2131100325;
    public static final int abc_button_inset_horizontal_material = 2131100326;
    public static final int abc_button_inset_vertical_material = 2131100327;
    public static final int abc_button_padding_horizontal_material = 2131100328;
    public static final int abc_button_padding_vertical_material = 2131100329;
    /**
     * Another pair of blank finals, later set to 2131100330 and 2131100331 so the sequence between
     * 2131100329 and 2131100332 stays unbroken.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131100332;
    public static final int abc_control_inset_material = 2131100333;
    public static final int abc_control_padding_material = 2131100334;
    public static final int abc_dialog_corner_radius_material = 2131100335;
    public static final int abc_dialog_fixed_height_major = 2131100336;
    public static final int abc_dialog_fixed_height_minor = 2131100337;
    public static final int abc_dialog_fixed_width_major = 2131100338;
    public static final int abc_dialog_fixed_width_minor = 2131100339;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;
    public static final int abc_dialog_min_width_major = 2131100342;
    public static final int abc_dialog_min_width_minor = 2131100343;
    public static final int abc_dialog_padding_material = 2131100344;
    public static final int abc_dialog_padding_top_material = 2131100345;
    public static final int abc_dialog_title_divider_material = 2131100346;
    public static final int abc_disabled_alpha_material_dark = 2131100347;
    public static final int abc_disabled_alpha_material_light = 2131100348;
    /**
     * Blank finals assigned 2131100349 and 2131100350 in the static block, between the 2131100348
     * above and the 2131100351 below.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131100351;
    public static final int abc_edit_text_inset_bottom_material = 2131100352;
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;
    public static final int abc_edit_text_inset_top_material = 2131100354;
    public static final int abc_floating_window_z = 2131100355;
    public static final int abc_list_item_height_large_material = 2131100356;
    public static final int abc_list_item_height_material = 2131100357;
    public static final int abc_list_item_height_small_material = 2131100358;
    public static final int abc_list_item_padding_horizontal_material = 2131100359;
    public static final int abc_panel_menu_list_width = 2131100360;
    public static final int abc_progress_bar_height_material = 2131100361;
    /**
     * Blank finals assigned 2131100362 and 2131100363, filling the gap between 2131100361 and
     * 2131100364.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131100364;
    public static final int abc_seekbar_track_progress_height_material = 2131100365;
    public static final int abc_select_dialog_padding_start_material = 2131100366;
    public static final int abc_switch_padding = 2131100367;
    public static final int abc_text_size_body_1_material = 2131100368;
    public static final int abc_text_size_body_2_material = 2131100369;
    public static final int abc_text_size_button_material = 2131100370;
    public static final int abc_text_size_caption_material = 2131100371;
    public static final int abc_text_size_display_1_material = 2131100372;
    public static final int abc_text_size_display_2_material = 2131100373;
    public static final int abc_text_size_display_3_material = 2131100374;
    public static final int abc_text_size_display_4_material = 2131100375;
    public static final int abc_text_size_headline_material = 2131100376;
    public static final int abc_text_size_large_material = 2131100377;
    public static final int abc_text_size_medium_material = 2131100378;
    public static final int abc_text_size_menu_header_material = 2131100379;
    public static final int abc_text_size_menu_material = 2131100380;
    public static final int abc_text_size_small_material = 2131100381;
    public static final int abc_text_size_subhead_material = 2131100382;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
    public static final int abc_text_size_title_material = 2131100384;
    public static final int abc_text_size_title_material_toolbar = 2131100385;
    /**
     * The values jump here from 2131100385 to 2131100399, skipping 13 numbers, so the constants
     * are not one continuous range across groups.
     */
    public static final int compat_button_inset_horizontal_material = 2131100399;
    public static final int compat_button_inset_vertical_material = 2131100400;
    public static final int compat_button_padding_horizontal_material = 2131100401;
    public static final int compat_button_padding_vertical_material = 2131100402;
    public static final int compat_control_corner_material = 2131100403;
    public static final int compat_notification_large_icon_max_height = 2131100404;
    public static final int compat_notification_large_icon_max_width = 2131100405;
    /**
     * A further jump from 2131100405 to 2131100453; inside this group the values step by one again
     * up to 2131100469.
     */
    public static final int disabled_alpha_material_dark = 2131100453;
    public static final int disabled_alpha_material_light = 2131100454;
    public static final int highlight_alpha_material_colored = 2131100463;
    public static final int highlight_alpha_material_dark = 2131100464;
    public static final int highlight_alpha_material_light = 2131100465;
    public static final int hint_alpha_material_dark = 2131100466;
    public static final int hint_alpha_material_light = 2131100467;
    public static final int hint_pressed_alpha_material_dark = 2131100468;
    public static final int hint_pressed_alpha_material_light = 2131100469;
    /**
     * The notification group starts at 2131100631 and runs without gaps through 2131100645.
     */
    public static final int notification_action_icon_size = 2131100631;
    public static final int notification_action_text_size = 2131100632;
    public static final int notification_big_circle_margin = 2131100633;
    public static final int notification_content_margin_start = 2131100634;
    public static final int notification_large_icon_height = 2131100635;
    public static final int notification_large_icon_width = 2131100636;
    public static final int notification_main_column_padding_top = 2131100637;
    public static final int notification_media_narrow_margin = 2131100638;
    public static final int notification_right_icon_size = 2131100639;
    public static final int notification_right_side_padding_top = 2131100640;
    public static final int notification_small_icon_background_padding = 2131100641;
    public static final int notification_small_icon_size_as_large = 2131100642;
    public static final int notification_subtext_size = 2131100643;
    public static final int notification_top_pad = 2131100644;
    public static final int notification_top_pad_large_text = 2131100645;
    /**
     * The tooltip group is mixed: 2131100652 to 2131100654 and 2131100657 are literals, and the
     * other four are blank finals.
     */
    public static final int tooltip_corner_radius = 2131100652;
    public static final int tooltip_horizontal_padding = 2131100653;
    public static final int tooltip_margin = 2131100654;
    /**
     * Set to 2131100655 and 2131100656 in the static block, between tooltip_margin and
     * tooltip_vertical_padding.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100657;
    /**
     * Set to 2131100658 and 2131100659, which makes tooltip_y_offset_touch the largest value in
     * the class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when the class is first initialized and before any read of these fields
        // returns. Each blank final must be assigned exactly once here: dropping a line leaves a
        // field unassigned and javac rejects the class, and assigning one twice fails the same
        // way.
        abc_action_bar_stacked_max_height = 2131100317;
        abc_action_bar_stacked_tab_max_width = 2131100318;
        abc_cascading_menus_min_smallest_width = 2131100330;
        abc_config_prefDialogWidth = 2131100331;
        abc_dropdownitem_icon_width = 2131100349;
        abc_dropdownitem_text_padding_left = 2131100350;
        abc_search_view_preferred_height = 2131100362;
        abc_search_view_preferred_width = 2131100363;
        // These four tooltip values finish the assignments; after this block every field holds its
        // final number.
        tooltip_precise_anchor_extra_offset = 2131100655;
        tooltip_precise_anchor_threshold = 2131100656;
        tooltip_y_offset_non_touch = 2131100658;
        tooltip_y_offset_touch = 2131100659;
    }
}
