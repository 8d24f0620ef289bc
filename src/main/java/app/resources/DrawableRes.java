/*
 * Holds drawable resource ids as int constants, each a distinct value whose upper 16 bits are
 * 0x7f06 and whose lower 16 bits rise in declaration order. Some fields get their value inline,
 * and the rest are blank finals filled in by the static initializer below; both kinds read the
 * same from outside. The difference shows at compile time: inline ones are constant expressions
 * copied into other classes' bytecode and usable as switch labels, while the blank finals are read
 * at run time, and touching one first runs the class initializer.
 */
package app.resources;

/** Drawable resource ids. */
public final class DrawableRes {
	/**
	 * Blank final: it has no initializer here, so the static block must assign it exactly once or
	 * the class fails to compile. Its value 0x7f060000 sits just below the next field's
	 * 0x7f060001, keeping the ascending sequence.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	/**
	 * Inline constant: if this number changes, classes compiled earlier keep the old inlined value
	 * until they are recompiled. The blank finals, by contrast, are fetched at run time.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f060001;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * These two take the consecutive ids 0x7f060005 and 0x7f060006. They sit between
	 * abc_btn_check_material_anim (0x7f060004) and abc_btn_colored_material (0x7f060007), which
	 * are assigned in the static block, so inline and blank fields interleave in one numbering.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060005;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060006;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000b;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000c;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000d;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000e;
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 0x7f060012;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material = 0x7f060015;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060016;
	public static final int abc_ic_clear_material = 0x7f060017;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 0x7f060019;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 0x7f06001c;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	/**
	 * From here to abc_list_divider_material the ids run 0x7f060020 through 0x7f06002a with no
	 * blank finals in between. For example, the low half of 0x7f060020 is 32 and that of
	 * 0x7f06002a is 42, which covers eleven fields.
	 */
	public static final int abc_ic_search_api_material = 0x7f060020;
	public static final int abc_ic_star_black_16dp = 0x7f060021;
	public static final int abc_ic_star_black_36dp = 0x7f060022;
	public static final int abc_ic_star_black_48dp = 0x7f060023;
	public static final int abc_ic_star_half_black_16dp = 0x7f060024;
	public static final int abc_ic_star_half_black_36dp = 0x7f060025;
	public static final int abc_ic_star_half_black_48dp = 0x7f060026;
	public static final int abc_ic_voice_search_api_material = 0x7f060027;
	public static final int abc_item_background_holo_dark = 0x7f060028;
	public static final int abc_item_background_holo_light = 0x7f060029;
	public static final int abc_list_divider_material = 0x7f06002a;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 0x7f06002c;
	public static final int abc_list_longpressed_holo = 0x7f06002d;
	public static final int abc_list_pressed_holo_dark = 0x7f06002e;
	public static final int abc_list_pressed_holo_light = 0x7f06002f;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f060030;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f060031;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f060032;
	public static final int abc_list_selector_disabled_holo_light = 0x7f060033;
	public static final int abc_list_selector_holo_dark = 0x7f060034;
	public static final int abc_list_selector_holo_light = 0x7f060035;
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003b;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003d;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003e;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003f;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f060048;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * abc_vector_test ends the dense run from 0x7f060000 to 0x7f060055, and the next field jumps
	 * to 0x7f060058. Ids are therefore not contiguous, and one id cannot be derived by adding an
	 * offset to another.
	 */
	public static final int abc_vector_test = 0x7f060055;
	public static final int btn_checkbox_checked_mtrl = 0x7f060058;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060059;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f06005a;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f06005b;
	public static final int btn_radio_off_mtrl = 0x7f06005c;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f06005d;
	public static final int btn_radio_on_mtrl = 0x7f06005e;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f06005f;
	/**
	 * Another jump, from 0x7f06005f to 0x7f06007c (low half 95 to 124); the remaining fields up to
	 * 0x7f060089 are consecutive again.
	 */
	public static final int notification_action_background = 0x7f06007c;
	public static final int notification_bg = 0x7f06007d;
	public static final int notification_bg_low = 0x7f06007e;
	public static final int notification_bg_low_normal = 0x7f06007f;
	public static final int notification_bg_low_pressed = 0x7f060080;
	public static final int notification_bg_normal = 0x7f060081;
	public static final int notification_bg_normal_pressed = 0x7f060082;
	public static final int notification_icon_background = 0x7f060083;
	public static final int notification_template_icon_bg = 0x7f060084;
	public static final int notification_template_icon_low_bg = 0x7f060085;
	public static final int notification_tile_bg = 0x7f060086;
	public static final int notify_panel_notification_icon_bg = 0x7f060087;
	public static final int tooltip_frame_dark = 0x7f060088;
	public static final int tooltip_frame_light = 0x7f060089;

	static {
		// Assignments here follow declaration order, and each value fills a hole left between the
		// inline constants. For example, 0x7f060002 to 0x7f060004 sit between
		// abc_action_bar_item_background_material (0x7f060001) and abc_btn_check_to_on_mtrl_000
		// (0x7f060005). The block runs once, when the class is initialized, before another class
		// can read any of these fields.
		abc_ab_share_pack_mtrl_alpha = 0x7f060000;
		abc_btn_borderless_material = 0x7f060002;
		abc_btn_check_material = 0x7f060003;
		abc_btn_check_material_anim = 0x7f060004;
		abc_btn_colored_material = 0x7f060007;
		abc_btn_default_mtrl_shape = 0x7f060008;
		abc_btn_radio_material = 0x7f060009;
		abc_btn_radio_material_anim = 0x7f06000a;
		abc_cab_background_internal_bg = 0x7f06000f;
		abc_cab_background_top_material = 0x7f060010;
		abc_cab_background_top_mtrl_alpha = 0x7f060011;
		abc_dialog_material_background = 0x7f060013;
		abc_edit_text_material = 0x7f060014;
		abc_ic_commit_search_api_mtrl_alpha = 0x7f060018;
		abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001a;
		abc_ic_menu_cut_mtrl_alpha = 0x7f06001b;
		abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001d;
		abc_ic_menu_selectall_mtrl_alpha = 0x7f06001e;
		abc_ic_menu_share_mtrl_alpha = 0x7f06001f;
		abc_list_divider_mtrl_alpha = 0x7f06002b;
		// abc_menu_hardkey_panel_mtrl_mult through abc_ratingbar_small_material take 0x7f060036 to
		// 0x7f06003a, picking up right after the inline abc_list_selector_holo_light (0x7f060035).
		abc_menu_hardkey_panel_mtrl_mult = 0x7f060036;
		abc_popup_background_mtrl_mult = 0x7f060037;
		abc_ratingbar_indicator_material = 0x7f060038;
		abc_ratingbar_material = 0x7f060039;
		abc_ratingbar_small_material = 0x7f06003a;
		abc_seekbar_thumb_material = 0x7f060040;
		abc_seekbar_tick_mark_material = 0x7f060041;
		abc_seekbar_track_material = 0x7f060042;
		abc_spinner_mtrl_am_alpha = 0x7f060043;
		abc_spinner_textfield_background_material = 0x7f060044;
		abc_switch_thumb_material = 0x7f060045;
		abc_switch_track_mtrl_alpha = 0x7f060046;
		abc_tab_indicator_material = 0x7f060047;
		abc_text_cursor_material = 0x7f060049;
		abc_text_select_handle_left_mtrl_dark = 0x7f06004a;
		abc_text_select_handle_left_mtrl_light = 0x7f06004b;
		abc_text_select_handle_middle_mtrl_dark = 0x7f06004c;
		abc_text_select_handle_middle_mtrl_light = 0x7f06004d;
		abc_text_select_handle_right_mtrl_dark = 0x7f06004e;
		abc_text_select_handle_right_mtrl_light = 0x7f06004f;
		abc_textfield_activated_mtrl_alpha = 0x7f060050;
		abc_textfield_default_mtrl_alpha = 0x7f060051;
		abc_textfield_search_activated_mtrl_alpha = 0x7f060052;
		abc_textfield_search_default_mtrl_alpha = 0x7f060053;
		// This is the last assignment, 0x7f060054, directly below abc_vector_test's inline
		// 0x7f060055. A new blank final needs both a declaration above and an assignment in this
		// block. All values in the class are currently distinct.
		abc_textfield_search_material = 0x7f060054;
	}
}
