/*
 * Holds string resource ids as int constants with upper half 0x7f0d, mixing inline constants with
 * blank finals set in the static block. The lowest id is 0x7f0d0002, and the values ascend with
 * declaration order.
 */
package app.resources;

/** String resource ids. */
public final class StringRes {
	public static final int abc_action_bar_home_description = 0x7f0d0002;
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 0x7f0d0004;
	public static final int abc_action_mode_done = 0x7f0d0005;
	public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
	public static final int abc_capital_off = 0x7f0d0008;
	public static final int abc_capital_on = 0x7f0d0009;
	/**
	 * The ten fields from here through abc_prepend_shortcut_label are all blank finals. They take
	 * the consecutive ids 0x7f0d000a to 0x7f0d0013 in the static block.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 0x7f0d0014;
	public static final int abc_searchview_description_clear = 0x7f0d0015;
	public static final int abc_searchview_description_query = 0x7f0d0016;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 0x7f0d0018;
	public static final int abc_searchview_description_voice = 0x7f0d0019;
	public static final int abc_shareactionprovider_share_with = 0x7f0d001a;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0d001b;
	public static final int abc_toolbar_collapse_description = 0x7f0d001c;
	/**
	 * The sequence breaks here: after 0x7f0d001c the next id is 0x7f0d00f0 (low half 240), then
	 * 0x7f0d0104 (260). Neighbours in this list can therefore differ by more than one.
	 */
	public static final int search_menu_title = 0x7f0d00f0;
	public static final int status_bar_notification_info_overflow = 0x7f0d0104;

	static {
		// Runs only at class initialization. abc_action_bar_up_description gets 0x7f0d0003, the
		// slot between the inline 0x7f0d0002 and 0x7f0d0004.
		abc_action_bar_up_description = 0x7f0d0003;
		abc_menu_alt_shortcut_label = 0x7f0d000a;
		abc_menu_ctrl_shortcut_label = 0x7f0d000b;
		abc_menu_delete_shortcut_label = 0x7f0d000c;
		abc_menu_enter_shortcut_label = 0x7f0d000d;
		abc_menu_function_shortcut_label = 0x7f0d000e;
		abc_menu_meta_shortcut_label = 0x7f0d000f;
		abc_menu_shift_shortcut_label = 0x7f0d0010;
		abc_menu_space_shortcut_label = 0x7f0d0011;
		abc_menu_sym_shortcut_label = 0x7f0d0012;
		abc_prepend_shortcut_label = 0x7f0d0013;
		abc_searchview_description_search = 0x7f0d0017;
	}
}
