package com.mitanor.esgame;

/**
 * Layout ids use type byte 0x04 and entries 0x00 to 0x54. Each value must be inflated as a layout;
 * passing one where another resource type is expected fails at lookup.
 */
public final class R$layout {
	public static final int activity_ad_web_view=0x7f040000;
	public static final int activity_change_avatar=0x7f040001;
	public static final int activity_change_nickname=0x7f040002;
	public static final int activity_change_password=0x7f040003;
	public static final int activity_common_web=0x7f040004;
	public static final int activity_feedback=0x7f040005;
	public static final int activity_force_update=0x7f040006;
	public static final int activity_forget_password=0x7f040007;
	public static final int activity_guide=0x7f040008;
	public static final int activity_hotpost_detail=0x7f040009;
	public static final int activity_launch=0x7f04000a;
	public static final int activity_login=0x7f04000b;
	public static final int activity_main=0x7f04000c;
	public static final int activity_match_guess=0x7f04000d;
	public static final int activity_match_result=0x7f04000e;
	public static final int activity_mine_settings=0x7f04000f;
	public static final int activity_mine_wallet=0x7f040010;
	public static final int activity_onlinegame_signup=0x7f040011;
	public static final int activity_post_submit=0x7f040012;
	public static final int activity_property_exchange=0x7f040013;
	public static final int activity_property_records=0x7f040014;
	public static final int activity_section_detail=0x7f040015;
	public static final int activity_security_pay=0x7f040016;
	public static final int activity_share=0x7f040017;
	public static final int base_fragment=0x7f040018;
	public static final int base_fragment_activity=0x7f040019;
	public static final int base_webview=0x7f04001a;
	public static final int common_activity_header=0x7f04001b;
	public static final int common_ad_header=0x7f04001c;
	public static final int common_alert_dialog=0x7f04001d;
	public static final int common_progress_dialog=0x7f04001e;
	public static final int common_sep=0x7f04001f;
	public static final int common_view_pager_tab=0x7f040020;
	public static final int common_viewpager=0x7f040021;
	public static final int cube_ptr_classic_default_header=0x7f040022;
	public static final int cube_ptr_simple_loading=0x7f040023;
	/**
	 * "commnunity" and "udpate" below are spelled this way in the field names. Callers must use
	 * them as they stand.
	 */
	public static final int dialog_commnunity_recommend_collection=0x7f040024;
	public static final int dialog_guess_bet=0x7f040025;
	public static final int dialog_message=0x7f040026;
	public static final int dialog_onlinegame_signup=0x7f040027;
	public static final int dialog_toast=0x7f040028;
	public static final int dialog_udpate=0x7f040029;
	public static final int dialog_wallet_alert=0x7f04002a;
	public static final int download_notification=0x7f04002b;
	public static final int exchange_property_item=0x7f04002c;
	public static final int fragment_all_sections=0x7f04002d;
	public static final int fragment_community=0x7f04002e;
	public static final int fragment_guess=0x7f04002f;
	public static final int fragment_homepage=0x7f040030;
	public static final int fragment_hotpost=0x7f040031;
	public static final int fragment_match_detail=0x7f040032;
	public static final int fragment_match_team_detail=0x7f040033;
	public static final int fragment_mine=0x7f040034;
	public static final int fragment_password_login=0x7f040035;
	public static final int fragment_security_code_login=0x7f040036;
	public static final int guess_tab_item = 0x7f040037;
	public static final int guide=0x7f040038;
	public static final int header_refresh=0x7f040039;
	public static final int homepage_base_webview=0x7f04003a;
	public static final int item_all_sections_child_view=0x7f04003b;
	public static final int item_all_sections_group_view=0x7f04003c;
	public static final int item_all_sections_load_more=0x7f04003d;
	public static final int item_bar_view=0x7f04003e;
	public static final int item_recommend_collection_list=0x7f04003f;
	public static final int login_input_view=0x7f040040;
	public static final int main_bottom_tab_item=0x7f040041;
	public static final int main_tab_item=0x7f040042;
	public static final int match_guess_header=0x7f040043;
	public static final int match_guess_topic_content=0x7f040044;
	public static final int match_guess_topic_title=0x7f040045;
	public static final int match_result_detail_header=0x7f040046;
	public static final int new_view_pull_header=0x7f040047;
	public static final int pager_title=0x7f040048;
	public static final int panel_user_info=0x7f040049;
	public static final int prompt_view_error=0x7f04004a;
	public static final int prompt_view_loading_alternative=0x7f04004b;
	public static final int prompt_view_nodata=0x7f04004c;
	public static final int property_record_content=0x7f04004d;
	public static final int property_record_header=0x7f04004e;
	public static final int ptr_default_header=0x7f04004f;
	public static final int segment_radio_button=0x7f040050;
	public static final int share_plat_item=0x7f040051;
	public static final int team_match_detail_child_view=0x7f040052;
	public static final int team_match_detail_group_view=0x7f040053;
	public static final int team_member_match_detail=0x7f040054;
}
