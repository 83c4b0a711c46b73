package com.mitanor.esgame;

/**
 * Dimension ids use type byte 0x06. The first three fields are declared as entries 2, 1, 0, which
 * shows that field order does not set the id.
 */
public final class R$dimen {
	public static final int common_viewpager_indicator_text=0x7f060002;
	public static final int activity_vertical_margin=0x7f060001;
	public static final int activity_horizontal_margin=0x7f060000;
	public static final int main_viewpager_tab_height=0x7f060003;
	public static final int common_activity_header_height=0x7f060004;
	public static final int common_activity_header_title=0x7f060005;
	public static final int common_bar_item_height=0x7f060006;
	public static final int common_dialog_width=0x7f060007;
	public static final int common_no_data_text=0x7f060008;
	public static final int common_padding_height=0x7f060009;
	public static final int common_padding_width=0x7f06000a;
	public static final int common_prompt_dialog_width=0x7f06000b;
	public static final int login_input_item_height=0x7f06000c;
	public static final int main_tab_height=0x7f06000d;
	public static final int mine_item_margin_vertical=0x7f06000e;
	public static final int normal_spacing_horizontal=0x7f06000f;
	public static final int normal_spacing_vertical=0x7f060010;
	public static final int normal_text_size=0x7f060011;
	public static final int ptrHeaderText=0x7f060012;
	public static final int small_sep_height=0x7f060013;
	public static final int small_spacing_horizontal=0x7f060014;
	public static final int small_spacing_vertical=0x7f060015;
	public static final int small_text_size=0x7f060016;
	public static final int tiny_spacing_horizontal=0x7f060017;
	/**
	 * These three entries carry names from the list-drag helper library. They share the app's 0x7f
	 * package because library resources are merged into it.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f060018;
	public static final int item_touch_helper_swipe_escape_max_velocity=0x7f060019;
	public static final int item_touch_helper_swipe_escape_velocity=0x7f06001a;
	public static final int space=0x7f06001b;

}
