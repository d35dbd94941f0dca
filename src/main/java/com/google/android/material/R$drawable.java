/*
 * Maps each drawable name to a fixed int, so other code can name a drawable through a Java field
 * rather than a bare number. The class holds no state and no methods, only static final int fields
 * and a private constructor. Values rise strictly from the first field to the last, so no two
 * names share an id. Runs of fields are one apart, but there are gaps between some runs.
 */
package com.google.android.material;

/**
 * Each field is a constant variable, so it can serve as a switch case label. Code that reads it
 * gets the value built in when that code is compiled, which means a changed value here reaches a
 * caller only after the caller is recompiled too.
 */
public final class R$drawable {
	/**
	 * Starts the longest unbroken run: 86 fields from 2131230838 here to 2131230923 at
	 * abc_vector_test, each one above the field before. For example,
	 * abc_action_bar_item_background_material is 2131230839.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230838;
	public static final int abc_action_bar_item_background_material = 2131230839;
	public static final int abc_btn_borderless_material = 2131230840;
	public static final int abc_btn_check_material = 2131230841;
	public static final int abc_btn_check_material_anim = 2131230842;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230843;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230844;
	public static final int abc_btn_colored_material = 2131230845;
	public static final int abc_btn_default_mtrl_shape = 2131230846;
	public static final int abc_btn_radio_material = 2131230847;
	public static final int abc_btn_radio_material_anim = 2131230848;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230849;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230850;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230851;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230852;
	public static final int abc_cab_background_internal_bg = 2131230853;
	public static final int abc_cab_background_top_material = 2131230854;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230855;
	public static final int abc_control_background_material = 2131230856;
	public static final int abc_dialog_material_background = 2131230857;
	public static final int abc_edit_text_material = 2131230858;
	public static final int abc_ic_ab_back_material = 2131230859;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230860;
	public static final int abc_ic_clear_material = 2131230861;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230862;
	public static final int abc_ic_go_search_api_material = 2131230863;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230864;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230865;
	public static final int abc_ic_menu_overflow_material = 2131230866;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230867;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230868;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230869;
	public static final int abc_ic_search_api_material = 2131230870;
	public static final int abc_ic_star_black_16dp = 2131230871;
	public static final int abc_ic_star_black_36dp = 2131230872;
	public static final int abc_ic_star_black_48dp = 2131230873;
	public static final int abc_ic_star_half_black_16dp = 2131230874;
	public static final int abc_ic_star_half_black_36dp = 2131230875;
	public static final int abc_ic_star_half_black_48dp = 2131230876;
	public static final int abc_ic_voice_search_api_material = 2131230877;
	public static final int abc_item_background_holo_dark = 2131230878;
	public static final int abc_item_background_holo_light = 2131230879;
	public static final int abc_list_divider_material = 2131230880;
	public static final int abc_list_divider_mtrl_alpha = 2131230881;
	public static final int abc_list_focused_holo = 2131230882;
	public static final int abc_list_longpressed_holo = 2131230883;
	public static final int abc_list_pressed_holo_dark = 2131230884;
	public static final int abc_list_pressed_holo_light = 2131230885;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230886;
	public static final int abc_list_selector_background_transition_holo_light = 2131230887;
	public static final int abc_list_selector_disabled_holo_dark = 2131230888;
	public static final int abc_list_selector_disabled_holo_light = 2131230889;
	public static final int abc_list_selector_holo_dark = 2131230890;
	public static final int abc_list_selector_holo_light = 2131230891;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230892;
	public static final int abc_popup_background_mtrl_mult = 2131230893;
	public static final int abc_ratingbar_indicator_material = 2131230894;
	public static final int abc_ratingbar_material = 2131230895;
	public static final int abc_ratingbar_small_material = 2131230896;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230897;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230898;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230899;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230900;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230901;
	public static final int abc_seekbar_thumb_material = 2131230902;
	public static final int abc_seekbar_tick_mark_material = 2131230903;
	public static final int abc_seekbar_track_material = 2131230904;
	public static final int abc_spinner_mtrl_am_alpha = 2131230905;
	public static final int abc_spinner_textfield_background_material = 2131230906;
	public static final int abc_switch_thumb_material = 2131230907;
	public static final int abc_switch_track_mtrl_alpha = 2131230908;
	public static final int abc_tab_indicator_material = 2131230909;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230910;
	public static final int abc_text_cursor_material = 2131230911;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230912;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230913;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230914;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230915;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230916;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230917;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230918;
	public static final int abc_textfield_default_mtrl_alpha = 2131230919;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230920;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230921;
	public static final int abc_textfield_search_material = 2131230922;
	public static final int abc_vector_test = 2131230923;
	/**
	 * The first gap: abc_vector_test is 2131230923 and avd_hide_password is 2131230936, a jump of
	 * 13. Code must not find a drawable by adding 1 to its neighbour's id across such breaks.
	 */
	public static final int avd_hide_password = 2131230936;
	public static final int avd_show_password = 2131230937;
	/**
	 * Four contiguous ids, 2131231138 to 2131231141, for the checkbox states and the animations
	 * between them.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231138;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231139;
	public static final int btn_checkbox_unchecked_mtrl = 2131231140;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231141;
	/**
	 * After a jump of 70 from 2131231141, the four radio ids run from 2131231211 to 2131231214,
	 * pairing each state with its animation to the other state.
	 */
	public static final int btn_radio_off_mtrl = 2131231211;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231212;
	public static final int btn_radio_on_mtrl = 2131231213;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231214;
	/**
	 * Five contiguous ids from 2131231300 to 2131231304. design_password_eye at 2131231303 sits
	 * between the visibility icons and the snackbar background.
	 */
	public static final int design_fab_background = 2131231300;
	public static final int design_ic_visibility = 2131231301;
	public static final int design_ic_visibility_off = 2131231302;
	public static final int design_password_eye = 2131231303;
	public static final int design_snackbar_background = 2131231304;
	/**
	 * These ids are not contiguous: 2131231402, then 2131231410 (a gap of 8), then 2131231416 (a
	 * gap of 6), after which the four ic_mtrl fields run one apart up to 2131231419.
	 */
	public static final int ic_clock_black_24dp = 2131231402;
	public static final int ic_keyboard_black_24dp = 2131231410;
	public static final int ic_mtrl_checked_circle = 2131231416;
	public static final int ic_mtrl_chip_checked_black = 2131231417;
	public static final int ic_mtrl_chip_checked_circle = 2131231418;
	public static final int ic_mtrl_chip_close_circle = 2131231419;
	/**
	 * Ten contiguous ids from 2131231975 to 2131231984, taking in the cursor and nine icons.
	 */
	public static final int material_cursor_drawable = 2131231975;
	public static final int material_ic_calendar_black_24dp = 2131231976;
	public static final int material_ic_clear_black_24dp = 2131231977;
	public static final int material_ic_edit_black_24dp = 2131231978;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231979;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231980;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231981;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231982;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231983;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231984;
	/**
	 * Eleven contiguous ids from 2131232040 here through 2131232050 at navigation_empty_icon. That
	 * field ends the run even though its name lacks the mtrl_ prefix.
	 */
	public static final int mtrl_dialog_background = 2131232040;
	public static final int mtrl_dropdown_arrow = 2131232041;
	public static final int mtrl_ic_arrow_drop_down = 2131232042;
	public static final int mtrl_ic_arrow_drop_up = 2131232043;
	public static final int mtrl_ic_cancel = 2131232044;
	public static final int mtrl_ic_error = 2131232045;
	public static final int mtrl_navigation_bar_item_background = 2131232046;
	public static final int mtrl_popupmenu_background = 2131232047;
	public static final int mtrl_popupmenu_background_dark = 2131232048;
	public static final int mtrl_tabs_default_indicator = 2131232049;
	public static final int navigation_empty_icon = 2131232050;
	/**
	 * Seven contiguous ids from 2131232055 to 2131232061 for the notification backgrounds and
	 * their pressed and low variants.
	 */
	public static final int notification_action_background = 2131232055;
	public static final int notification_bg = 2131232056;
	public static final int notification_bg_low = 2131232057;
	public static final int notification_bg_low_normal = 2131232058;
	public static final int notification_bg_low_pressed = 2131232059;
	public static final int notification_bg_normal = 2131232060;
	public static final int notification_bg_normal_pressed = 2131232061;
	/**
	 * 2131232062 is skipped: the id here is 2131232063, two above notification_bg_normal_pressed.
	 * The run then goes on one apart to 2131232067.
	 */
	public static final int notification_icon_background = 2131232063;
	public static final int notification_template_icon_bg = 2131232064;
	public static final int notification_template_icon_low_bg = 2131232065;
	public static final int notification_tile_bg = 2131232066;
	public static final int notify_panel_notification_icon_bg = 2131232067;
	/**
	 * The largest gap in the class: 2131232277 is 210 above notify_panel_notification_icon_bg at
	 * 2131232067.
	 */
	public static final int test_custom_background = 2131232277;
	/**
	 * The dark and light tooltip frames are adjacent ids, 2131232286 and 2131232287. 2131232287 is
	 * the highest value in the class.
	 */
	public static final int tooltip_frame_dark = 2131232286;
	public static final int tooltip_frame_light = 2131232287;

	/**
	 * A private, empty constructor means no instance can be made from outside the class, and the
	 * final class cannot be subclassed. Callers read the fields statically, as in
	 * R$drawable.mtrl_ic_error.
	 */
	private R$drawable() {}
}
