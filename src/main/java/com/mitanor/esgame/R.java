package com.mitanor.esgame;

public final class R {
	/**
	 * Each value packs the package byte 0x7f, the resource type byte 0x05 and an entry index. For
	 * example, 0x7f050008 is entry 8 of this type. The values must match the resource table packaged
	 * with the app, so they cannot be edited by hand.
	 */
	public static final class anim {
		public static final int activity_close_none=0x7f050000;
		public static final int loading=0x7f050001;
		public static final int slide_in_from_bottom=0x7f050002;
		public static final int activity_open_left_in_slow_but_longer=0x7f050003;
		public static final int slide_in_from_top=0x7f050004;
		public static final int slide_out_to_bottom=0x7f050005;
		public static final int activity_close_right_out_faster_but_longer=0x7f050006;
		public static final int slide_out_to_top=0x7f050007;
		public static final int zoom_out_exit=0x7f050008;
	}
	/**
	 * The two arrays are separate resources, so any code that pairs round ids with round names by
	 * position depends on both arrays having the same length and order.
	 */
	public static final class array {
		public static final int segment_ids=0x7f080000;
		public static final int segment_items=0x7f080001;
	}
	/**
	 * Attribute ids use type byte 0x01 and run from entry 0x00 to 0x23 with no gaps. R$styleable
	 * copies these exact values into its arrays, so changing one here without changing it there breaks
	 * attribute lookup.
	 */
	public static final class attr {
		public static final int metaButtonBarStyle=0x7f010000;
		public static final int metaButtonBarButtonStyle=0x7f010001;
		public static final int civ_border_width=0x7f010002;
		public static final int civ_border_color=0x7f010003;
		public static final int civ_border_overlay=0x7f010004;
		public static final int civ_fill_color=0x7f010005;
		public static final int titleText=0x7f010006;
		public static final int drawableLeft=0x7f010007;
		public static final int divider=0x7f010008;
		public static final int pstsIndicatorColor=0x7f010009;
		public static final int pstsUnderlineColor=0x7f01000a;
		public static final int pstsDividerColor=0x7f01000b;
		public static final int pstsIndicatorHeight=0x7f01000c;
		public static final int pstsUnderlineHeight=0x7f01000d;
		public static final int pstsDividerPadding=0x7f01000e;
		public static final int pstsTabPaddingLeftRight=0x7f01000f;
		public static final int pstsScrollOffset=0x7f010010;
		public static final int pstsTabBackground=0x7f010011;
		public static final int pstsShouldExpand=0x7f010012;
		public static final int pstsTextAllCaps=0x7f010013;
		public static final int ptr_rotate_ani_time=0x7f010014;
		public static final int ptr_header=0x7f010015;
		public static final int ptr_content=0x7f010016;
		public static final int ptr_resistance=0x7f010017;
		public static final int ptr_ratio_of_header_height_to_refresh=0x7f010018;
		public static final int ptr_duration_to_close=0x7f010019;
		public static final int ptr_duration_to_close_header=0x7f01001a;
		public static final int ptr_pull_to_fresh=0x7f01001b;
		public static final int ptr_keep_header_when_refresh=0x7f01001c;
		public static final int layoutManager=0x7f01001d;
		public static final int spanCount=0x7f01001e;
		public static final int reverseLayout=0x7f01001f;
		public static final int stackFromEnd=0x7f010020;
		public static final int stickyListHeadersListViewStyle=0x7f010021;
		public static final int hasStickyHeaders=0x7f010022;
		public static final int isDrawingListUnderStickyHeader=0x7f010023;
	}
	/**
	 * Color ids use type byte 0x09. Code resolves them by value, not by position in this file.
	 */
	public static final class color {
		public static final int background_tab_pressed=0x7f090000;
		public static final int black_overlay=0x7f090001;
		public static final int colorAccent=0x7f090002;
		public static final int colorAllSectionsTitle=0x7f090003;
		public static final int blue_main_color=0x7f090004;
		public static final int colorCaribbeanGreen=0x7f090005;
		public static final int colorCasper=0x7f090006;
		public static final int colorGeyser=0x7f090007;
		public static final int text_green=0x7f090008;
		public static final int colorHintText = 0x7f090009;
		public static final int colorHomepageTabBg = 0x7f09000a;
		public static final int colorMainHeader = 0x7f09000b;
		public static final int colorMariner=0x7f09000c;
		public static final int colorOnlineGameSignupText=0x7f09000d;
		public static final int color_orange=0x7f09000e;
		public static final int colorOrangeNotice = 0x7f09000f;
		public static final int app_primary=0x7f090010;
		public static final int colorPrimaryDark=0x7f090011;
		public static final int colorPtrHeaderBg = 0x7f090012;
		public static final int colorPtrHeaderText = 0x7f090013;
		public static final int colorRockBlue=0x7f090014;
		public static final int commomHeaderTitleColorBottom = 0x7f090015;
		public static final int commomHeaderTitleColorTop = 0x7f090016;
		public static final int common_activity_bg=0x7f090017;
		public static final int common_list_item_bg_normal=0x7f090018;
		public static final int common_list_item_bg_pressed=0x7f090019;
		public static final int common_no_data_text=0x7f09001a;
		public static final int common_orange=0x7f09001b;
		public static final int common_sep=0x7f09001c;
		public static final int left_time_text = 0x7f09001d;
		public static final int lineDividerInline=0x7f09001e;
		public static final int lineDividerOutline=0x7f09001f;
		public static final int login_hint_text_color = 0x7f090020;
		public static final int login_input_item_bg=0x7f090021;
		public static final int progressbar_bg = 0x7f090022;
		public static final int progressbar_progress = 0x7f090023;
		public static final int splash_jump_ad_btn_bg=0x7f090024;
		public static final int textColorDialogRecommendTitle=0x7f090025;
		public static final int textColorDialogSignup=0x7f090026;
		public static final int textColorDisabled=0x7f090027;
		public static final int zircon=0x7f090028;
		public static final int common_activity_header_text=0x7f090029;
		public static final int btn_bg_selector_with_gradient_trans=0x7f09002a;
		/**
		 * Declaration order does not follow id order here: 0x2d comes before 0x2c and 0x2b. Nothing
		 * depends on field order, so each value stays tied to its own name.
		 */
		public static final int item_bar_text_color=0x7f09002d;
		public static final int homepage_tab_text=0x7f09002c;
		public static final int green_segment_text_color=0x7f09002b;
		public static final int login_btn_verify_text=0x7f09002e;
		public static final int main_tab_text=0x7f09002f;
		public static final int match_guess_add_credits_btn_text = 0x7f090030;
		public static final int security_code_text_color=0x7f090031;
		public static final int textcolor_property_exchange=0x7f090032;
		public static final int user_signin_text=0x7f090033;
		public static final int bg_color_main=0x7f090034;
		public static final int color_title_text=0x7f090035;
		public static final int error_red=0x7f090036;
		public static final int player1=0x7f090037;
		public static final int player2=0x7f090038;
		public static final int text_color_gray=0x7f090039;
		public static final int text_red=0x7f09003a;
		public static final int timestamp_text_color=0x7f09003b;

	}
	/**
	 * Dimension ids use type byte 0x06. The first three fields are declared as entries 2, 1, 0, which
	 * shows that field order does not set the id.
	 */
	public static final class dimen {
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
	/**
	 * Drawable ids use type byte 0x02 and run from entry 0x00 to 0xc3. A name that appears twice with
	 * and without a _default, _pressed or _selected suffix is a separate resource with its own id, so
	 * switching to another state means switching to another name.
	 */
	public static final class drawable {
		public static final int ad_webview_close_btn=0x7f020000;
		public static final int ad_titlebar_refresh_icon=0x7f020001;
		public static final int article_head_comment_bg = 0x7f020002;
		public static final int background_tab=0x7f020003;
		public static final int blue_btn_round_corner_bg_default=0x7f020004;
		public static final int blue_btn_round_corner_bg_pressed=0x7f020005;
		public static final int btn_all_sections_collect=0x7f020006;
		public static final int btn_all_sections_default=0x7f020007;
		public static final int btn_all_sections_selected=0x7f020008;
		public static final int btn_already_collected=0x7f020009;
		public static final int btn_community_tab = 0x7f02000a;
		public static final int btn_get_security_code=0x7f02000b;
		public static final int btn_guess_tab=0x7f02000c;
		public static final int btn_header_back=0x7f02000d;
		public static final int ic_header_share=0x7f02000e;
		public static final int btn_homepage_tab = 0x7f02000f;
		public static final int btn_item_enter=0x7f020010;
		public static final int btn_login_enter_item=0x7f020011;
		public static final int btn_match_guess_add_credits = 0x7f020012;
		public static final int btn_match_guess_support = 0x7f020013;
		public static final int btn_mine_tab=0x7f020014;
		public static final int btn_no_collected=0x7f020015;
		public static final int btn_property_exchange=0x7f020016;
		public static final int btn_publish_bg=0x7f020017;
		public static final int btn_publish_icon_default=0x7f020018;
		public static final int btn_publish_icon_pressed=0x7f020019;
		public static final int btn_round_corner_bg_disabled=0x7f02001a;
		public static final int btn_setting=0x7f02001b;
		/**
		 * The name contains "udpate" and is used exactly as spelled. Correcting the spelling here
		 * alone would leave any references elsewhere pointing at a missing field.
		 */
		public static final int btn_udpate_ignore_bg=0x7f02001c;
		public static final int btn_update_bg=0x7f02001d;
		public static final int bg_stroke_red_button=0x7f02001e;
		public static final int close_icon=0x7f02001f;
		public static final int collect_close_icon=0x7f020020;
		public static final int common_bar_button_bg=0x7f020021;
		public static final int common_btn_green=0x7f020022;
		public static final int common_btn_green_normal=0x7f020023;
		public static final int common_btn_green_pressed=0x7f020024;
		public static final int common_corner_network_error=0x7f020025;
		public static final int common_corner_no_content=0x7f020026;
		public static final int common_dialog_bottom_bg=0x7f020027;
		public static final int common_dialog_bottom_bg_normal=0x7f020028;
		public static final int common_dialog_bottom_bg_pressed=0x7f020029;
		public static final int common_dialog_btn_left=0x7f02002a;
		public static final int common_dialog_btn_left_normal=0x7f02002b;
		public static final int common_dialog_btn_left_pressed=0x7f02002c;
		public static final int common_dialog_btn_right=0x7f02002d;
		public static final int common_dialog_btn_right_normal=0x7f02002e;
		public static final int common_dialog_btn_right_pressed=0x7f02002f;
		public static final int common_dialog_top_bg=0x7f020030;
		public static final int common_header_btn_back=0x7f020031;
		public static final int common_header_btn_back_normal=0x7f020032;
		public static final int common_header_btn_back_pressed=0x7f020033;
		public static final int common_viewpager_indicator_bottom=0x7f020034;
		public static final int common_viewpager_indicator_item_text=0x7f020035;
		public static final int community_tab_icon_default = 0x7f020036;
		public static final int community_tab_icon_selected=0x7f020037;
		public static final int community_tab_item_allsections_default=0x7f020038;
		public static final int community_tab_item_allsections_selected=0x7f020039;
		public static final int community_tab_item_mysection_default=0x7f02003a;
		public static final int community_tab_item_mysection_selected=0x7f02003b;
		public static final int default_logined_avatar=0x7f02003c;
		public static final int ic_gold_general=0x7f02003d;
		public static final int dialog_signup_confirm_btn_bg = 0x7f02003e;
		public static final int dialog_update_bg=0x7f02003f;
		public static final int dialog_update_btn_bg_default=0x7f020040;
		public static final int dialog_update_btn_bg_pressed=0x7f020041;
		public static final int dialog_update_btn_ignore_bg_default=0x7f020042;
		public static final int dialog_update_btn_ignore_bg_pressed=0x7f020043;
		public static final int dialog_wallet_alert_btn_bg=0x7f020044;
		public static final int et_bet_bg=0x7f020045;
		public static final int force_update_image=0x7f020046;
		public static final int force_update_progress_bg = 0x7f020047;
		public static final int force_update_progress_indicator = 0x7f020048;
		public static final int green_round_bg_default=0x7f020049;
		public static final int green_round_bg_pressed=0x7f02004a;
		public static final int green_segment_center=0x7f02004b;
		public static final int green_segment_center_default=0x7f02004c;
		public static final int bg_match_guess_segment_checked_left=0x7f02004d;
		public static final int green_segment_left_default = 0x7f02004e;
		public static final int green_segment_left_selected=0x7f02004f;
		public static final int bg_match_guess_segment_checked_right=0x7f020050;
		public static final int green_segment_right_default=0x7f020051;
		public static final int green_segment_right_selected=0x7f020052;
		public static final int guess_tab_icon_default = 0x7f020053;
		public static final int guess_tab_icon_selected = 0x7f020054;
		public static final int guess_tab_item_guessing_default=0x7f020055;
		public static final int guess_tab_item_guessing_selected = 0x7f020056;
		public static final int guess_tab_item_my_guesses_default=0x7f020057;
		public static final int guess_tab_item_my_guesses_selected=0x7f020058;
		public static final int guess_topic_option_star_icon=0x7f020059;
		public static final int guide_image_1=0x7f02005a;
		public static final int guide_image_2 = 0x7f02005b;
		public static final int guide_image_3=0x7f02005c;
		public static final int guide_image_4 = 0x7f02005d;
		public static final int guide_to_main_btn_bg=0x7f02005e;
		public static final int header_back_default=0x7f02005f;
		public static final int header_back_pressed=0x7f020060;
		public static final int header_share_icon_default = 0x7f020061;
		public static final int header_share_icon_pressed=0x7f020062;
		public static final int homepage_tab_icon_default=0x7f020063;
		public static final int homepage_tab_icon_selected = 0x7f020064;
		public static final int hotpost_comment_input_bg = 0x7f020065;
		public static final int hotpost_comment_issue_bg=0x7f020066;
		public static final int input_cursor=0x7f020067;
		public static final int item_all_sections_text_bg=0x7f020068;
		public static final int item_bar_background=0x7f020069;
		public static final int item_enter_icon_default=0x7f02006a;
		public static final int item_enter_icon_pressed=0x7f02006b;
		public static final int launch_bg_jumpad=0x7f02006c;
		public static final int launch_page=0x7f02006d;
		public static final int line_divider=0x7f02006e;
		public static final int login_btn_verif = 0x7f02006f;
		public static final int login_btn_verif_normal=0x7f020070;
		public static final int login_btn_verif_pressed=0x7f020071;
		public static final int icon_no=0x7f020072;
		public static final int icon_yes=0x7f020073;
		public static final int login_input_iv_clear=0x7f020074;
		public static final int login_input_iv_clear_normal=0x7f020075;
		public static final int login_input_iv_clear_pressed=0x7f020076;
		public static final int login_item_right_default=0x7f020077;
		public static final int login_item_right_pressed=0x7f020078;
		public static final int main_head_btn_message=0x7f020079;
		public static final int main_head_btn_message_normal=0x7f02007a;
		public static final int main_head_btn_message_pressed=0x7f02007b;
		public static final int main_tab_item_text=0x7f02007c;
		public static final int match_guess_add_credits_btn_bg_default = 0x7f02007d;
		public static final int match_guess_add_credits_btn_bg_disabled = 0x7f02007e;
		public static final int match_guess_add_credits_btn_bg_pressed = 0x7f02007f;
		public static final int match_guess_support_icon_default = 0x7f020080;
		public static final int match_guess_support_icon_pressed = 0x7f020081;
		public static final int match_guess_topic_title_icon = 0x7f020082;
		public static final int match_guess_versus_icon = 0x7f020083;
		public static final int match_guess_versus_small_icon = 0x7f020084;
		public static final int match_team_default_icon = 0x7f020085;
		public static final int match_team_default_small_icon = 0x7f020086;
		public static final int mine_item_icon_my_follows = 0x7f020087;
		public static final int mine_item_icon_my_games=0x7f020088;
		public static final int mine_item_icon_my_guess=0x7f020089;
		public static final int mine_item_icon_my_wallet = 0x7f02008a;
		public static final int mine_item_icon_role_binding=0x7f02008b;
		public static final int mine_tab_icon_default = 0x7f02008c;
		public static final int mine_tab_icon_selected = 0x7f02008d;
		public static final int icon_coin=0x7f02008e;
		public static final int mine_wallet_tickets=0x7f02008f;
		public static final int no_data_icon = 0x7f020090;
		public static final int no_network_icon=0x7f020091;
		public static final int onlinegame_dialog_bg=0x7f020092;
		public static final int onlinegame_dialog_signup_bg=0x7f020093;
		public static final int onlinegame_signup_game_status_notice=0x7f020094;
		public static final int pb_bg_progress=0x7f020095;
		public static final int property_exchange_btn_bg_default=0x7f020096;
		public static final int property_exchange_btn_bg_pressed=0x7f020097;
		public static final int ptr_header_loading=0x7f020098;
		public static final int ptr_header_loading_icon=0x7f020099;
		public static final int ptr_rotate_arrow=0x7f02009a;
		public static final int ic_qq=0x7f02009b;
		public static final int recommed_collect_btn=0x7f02009c;
		public static final int rect_rorner_corner_bg=0x7f02009d;
		public static final int icon_eye_off=0x7f02009e;
		public static final int icon_eye_on=0x7f02009f;
		public static final int round_corner_bg = 0x7f0200a0;
		public static final int setting_icon_default=0x7f0200a1;
		public static final int setting_icon_pressed=0x7f0200a2;
		public static final int share_close_icon=0x7f0200a3;
		public static final int tab_community_allsections=0x7f0200a4;
		public static final int tab_community_mysection=0x7f0200a5;
		public static final int tab_guess_guessing=0x7f0200a6;
		public static final int tab_guess_my_guesses=0x7f0200a7;
		public static final int tab_match_guess=0x7f0200a8;
		public static final int tab_match_guess_default=0x7f0200a9;
		public static final int tab_match_guess_selected=0x7f0200aa;
		public static final int tab_match_team_detai_default=0x7f0200ab;
		public static final int tab_match_team_detai_selected=0x7f0200ac;
		public static final int tab_match_team_detail=0x7f0200ad;
		public static final int team_match_timeline_dot_icon=0x7f0200ae;
		public static final int toast_round_bg=0x7f0200af;
		public static final int icon_default_avatar_small=0x7f0200b0;
		public static final int user_info_panel_bg=0x7f0200b1;
		public static final int user_sign_in_bg_default=0x7f0200b2;
		public static final int user_sign_in_bg_pressed=0x7f0200b3;
		public static final int ic_wechat=0x7f0200b4;
		public static final int ic_wechat_moments=0x7f0200b5;
		public static final int ic_weibo=0x7f0200b6;
		public static final int ad_titlebar_load_icon=0x7f0200b7;
		public static final int bg_next_icon_diabled=0x7f0200b8;
		public static final int ic_dice_small=0x7f0200b9;
		public static final int ic_hot_small=0x7f0200ba;
		public static final int ic_launcher=0x7f0200bb;
		public static final int ic_share=0x7f0200bc;
		public static final int ico_toast_error=0x7f0200bd;
		public static final int ico_toast_hint=0x7f0200be;
		public static final int ico_toast_success=0x7f0200bf;
		public static final int icon_level=0x7f0200c0;
		public static final int signin_logo=0x7f0200c1;
		public static final int vs_icon_share_gray=0x7f0200c2;
		public static final int vs_pic_solid_grey=0x7f0200c3;
	}
	/**
	 * View ids use type byte 0x0a. Fields are sorted by name, not by value; for example, album is 0x20
	 * while all_sections_loading_pic is 0x00. A lookup by id returns only the view whose id value
	 * matches.
	 */
	public static final class id {
		/**
		 * Ids are unique within this class, so names that differ only by style, such as btn_left and
		 * btnRight, or layoutBottom and layout_bottom, are different views.
		 */
		public static final int album=0x7f0a0020;
		public static final int all_sections_loading_pic=0x7f0a0000;
		public static final int avatar=0x7f0a003f;
		public static final int avatarA=0x7f0a00cc;
		public static final int avatarB=0x7f0a00d1;
		public static final int back=0x7f0a0001;
		public static final int back_ad=0x7f0a0002;
		public static final int betBtn=0x7f0a008e;
		public static final int bg_view=0x7f0a0071;
		public static final int btnAddCreadits=0x7f0a00df;
		public static final int btnModify=0x7f0a0023;
		public static final int btnRight=0x7f0a00f1;
		public static final int btn_alipay=0x7f0a006d;
		public static final int btn_close=0x7f0a0003;
		public static final int btn_collect=0x7f0a0004;
		public static final int btn_confirm=0x7f0a002e;
		public static final int btn_confirm_signup=0x7f0a0097;
		public static final int btn_forget_password=0x7f0a00b3;
		public static final int btn_issue=0x7f0a0039;
		public static final int btn_left=0x7f0a0081;
		public static final int btn_login=0x7f0a0044;
		public static final int btn_middle=0x7f0a007f;
		public static final int btn_refresh=0x7f0a00f5;
		public static final int btn_request_security_code=0x7f0a0029;
		public static final int btn_right=0x7f0a0082;
		public static final int btn_setting_network=0x7f0a00f6;
		public static final int btn_sign_up=0x7f0a005f;
		public static final int btn_union_pay=0x7f0a006f;
		public static final int btn_wechat_pay=0x7f0a006e;
		public static final int camera=0x7f0a001f;
		public static final int cancelButton=0x7f0a009e;
		public static final int center_first_text=0x7f0a00ee;
		public static final int center_second_text=0x7f0a00ef;
		public static final int center_third_text=0x7f0a00f0;
		public static final int close=0x7f0a008f;
		public static final int coin_usage_title=0x7f0a0056;
		public static final int confirmButton=0x7f0a009f;
		public static final int container=0x7f0a0035;
		public static final int content=0x7f0a0031;
		public static final int contentFrame=0x7f0a003a;
		public static final int credits=0x7f0a0047;
		public static final int credits_text=0x7f0a0048;
		public static final int current_credits=0x7f0a008c;
		public static final int divider=0x7f0a005b;
		public static final int dividerLine=0x7f0a00bf;
		public static final int divider_inline=0x7f0a002a;
		public static final int divider_inline1=0x7f0a002b;
		public static final int divider_outline=0x7f0a0104;
		public static final int etBet=0x7f0a008b;
		public static final int etContent=0x7f0a002f;
		public static final int etEmail=0x7f0a0030;
		public static final int et_commont=0x7f0a0038;
		public static final int et_input=0x7f0a00c7;
		public static final int et_mobile_number=0x7f0a00b0;
		public static final int et_password=0x7f0a00b2;
		public static final int et_security_code=0x7f0a00b5;
		public static final int exchange_count=0x7f0a00a4;
		public static final int expandableListView=0x7f0a0005;
		public static final int floatAd=0x7f0a00a7;
		public static final int game_fee=0x7f0a0096;
		public static final int game_time=0x7f0a0094;
		public static final int guessStatus=0x7f0a00d9;
		public static final int header=0x7f0a0077;
		public static final int ignore=0x7f0a009c;
		public static final int image_loading=0x7f0a00ec;
		public static final int indicator=0x7f0a0083;
		public static final int indicator_bottom=0x7f0a0084;
		public static final int infoTeamA=0x7f0a00cd;
		public static final int infoTeamB=0x7f0a00d0;
		public static final int input_mobile=0x7f0a0026;
		public static final int input_new_password=0x7f0a002d;
		public static final int input_nickname=0x7f0a0021;
		public static final int input_security_code=0x7f0a0028;
		/**
		 * The spelling "assset" is part of the field name. Any reference has to use the same spelling.
		 */
		public static final int item_assset_records=0x7f0a0053;
		public static final int item_comment_bonus=0x7f0a004f;
		public static final int item_guess=0x7f0a0058;
		public static final int item_guess_bonus=0x7f0a0050;
		public static final int item_my_follows=0x7f0a00ac;
		public static final int item_my_games=0x7f0a00ad;
		public static final int item_my_guess=0x7f0a00ab;
		public static final int item_my_wallet=0x7f0a00aa;
		public static final int item_role_binding=0x7f0a00af;
		public static final int item_store_convert=0x7f0a0059;
		public static final int item_touch_helper_previous_elevation=0x7f0a0006;
		public static final int iv_bg=0x7f0a00f3;
		public static final int iv_check_result=0x7f0a00c2;
		public static final int iv_clear=0x7f0a00c4;
		public static final int iv_collect=0x7f0a0007;
		public static final int iv_collect_icon=0x7f0a0008;
		public static final int iv_eye=0x7f0a00c5;
		public static final int iv_icon=0x7f0a00c1;
		public static final int iv_lauchpic=0x7f0a0009;
		public static final int iv_left=0x7f0a003d;
		public static final int iv_right=0x7f0a007a;
		public static final int iv_right_1=0x7f0a007b;
		public static final int jelly=0x7f0a00eb;
		public static final int jumpAD=0x7f0a000a;
		public static final int kdaA=0x7f0a0108;
		public static final int kdaB=0x7f0a010b;
		public static final int layoutBottom=0x7f0a005c;
		public static final int layout_bottom=0x7f0a0037;
		public static final int layout_bottom_one=0x7f0a007e;
		public static final int layout_bottom_two=0x7f0a0080;
		public static final int layout_content=0x7f0a0073;
		public static final int layout_content_area=0x7f0a003c;
		public static final int layout_icon=0x7f0a00c0;
		public static final int layout_main=0x7f0a0070;
		public static final int layout_my_main=0x7f0a00f7;
		public static final int layout_network=0x7f0a00f2;
		public static final int layout_no_data=0x7f0a00fa;
		public static final int layout_plat=0x7f0a0072;
		public static final int layout_right=0x7f0a00c3;
		public static final int layout_top=0x7f0a0046;
		public static final int listView=0x7f0a000b;
		public static final int list_collect_sections=0x7f0a000c;
		public static final int ll_wallet_info=0x7f0a0061;
		public static final int loading_dot=0x7f0a00f9;
		public static final int loading_pic=0x7f0a00f8;
		public static final int login_password=0x7f0a0042;
		public static final int mListView=0x7f0a003e;
		/**
		 * match_1 through match_5 are consecutive entries 0x0d to 0x11. Any code that reaches them by
		 * adding an offset depends on that order staying unbroken.
		 */
		public static final int match_1=0x7f0a000d;
		public static final int match_2=0x7f0a000e;
		public static final int match_3=0x7f0a000f;
		public static final int match_4=0x7f0a0010;
		public static final int match_5=0x7f0a0011;
		public static final int messageContent=0x7f0a0090;
		public static final int nameA=0x7f0a0107;
		public static final int nameB=0x7f0a010a;
		public static final int nameTeamA=0x7f0a00e5;
		public static final int nameTeamB=0x7f0a00e7;
		public static final int nick_name=0x7f0a0040;
		public static final int nickname_instruction=0x7f0a0022;
		public static final int notice_icon=0x7f0a005d;
		public static final int opinion_feedback=0x7f0a0041;
		public static final int optA=0x7f0a00d7;
		public static final int optB=0x7f0a00d8;
		public static final int pagerTitle=0x7f0a00a6;
		public static final int panelSecurityCode=0x7f0a00b4;
		public static final int panelTeamA=0x7f0a00e4;
		public static final int panelTeamB=0x7f0a00e6;
		public static final int panelTimeline=0x7f0a0100;
		public static final int panel_bet=0x7f0a008a;
		public static final int panel_info_a=0x7f0a0106;
		public static final int panel_info_b=0x7f0a0109;
		public static final int panel_match_team=0x7f0a00cb;
		public static final int passwordHint=0x7f0a002c;
		public static final int passwordInitialSetNotice=0x7f0a0024;
		public static final int pay_price=0x7f0a006b;
		public static final int playerPosition=0x7f0a0105;
		public static final int post_total_count=0x7f0a0012;
		public static final int product_name_number_string=0x7f0a006a;
		public static final int progress=0x7f0a0032;
		public static final int progressBar=0x7f0a0013;
		public static final int progressIndicator=0x7f0a0033;
		public static final int progressText=0x7f0a0034;
		public static final int prompt_view_error=0x7f0a0074;
		public static final int prompt_view_loading=0x7f0a0075;
		public static final int prompt_view_no_data=0x7f0a0076;
		public static final int property_exchange=0x7f0a00a5;
		public static final int ptr_classic_header_rotate_view=0x7f0a0088;
		public static final int ptr_classic_header_rotate_view_header_last_update=0x7f0a0087;
		public static final int ptr_classic_header_rotate_view_header_text=0x7f0a0085;
		public static final int ptr_classic_header_rotate_view_header_title=0x7f0a0086;
		public static final int ptr_classic_header_rotate_view_progressbar=0x7f0a0089;
		public static final int publish=0x7f0a0014;
		public static final int recyclerView=0x7f0a0066;
		public static final int register_notice=0x7f0a00b6;
		public static final int role_name=0x7f0a0092;
		public static final int root=0x7f0a001e;
		public static final int rootFrame=0x7f0a0068;
		public static final int roundSegment=0x7f0a00e8;
		public static final int score=0x7f0a00ce;
		public static final int scoreTeamA=0x7f0a00e2;
		public static final int scoreTeamB=0x7f0a00e3;
		public static final int sec_first_divider_bottom=0x7f0a0064;
		public static final int sec_first_divider_inline=0x7f0a00b1;
		public static final int sec_first_divider_top=0x7f0a0060;
		public static final int sec_forth_divider_bottom=0x7f0a005a;
		public static final int sec_forth_divider_inline=0x7f0a0057;
		public static final int sec_forth_divider_top=0x7f0a0055;
		public static final int sec_one_divider_bottom=0x7f0a004b;
		public static final int sec_one_divider_top=0x7f0a0045;
		public static final int sec_second_divider_bottom=0x7f0a0067;
		public static final int sec_second_divider_top=0x7f0a0065;
		public static final int sec_third_divider_bottom=0x7f0a0054;
		public static final int sec_third_divider_top=0x7f0a0052;
		/**
		 * sec_tow_divider_bottom and sec_two_divider_bottom are two distinct ids, 0xae and 0x51.
		 * Merging the names would collapse two views into one.
		 */
		public static final int sec_tow_divider_bottom=0x7f0a00ae;
		public static final int sec_two_divider_bottom=0x7f0a0051;
		public static final int sec_two_divider_inline=0x7f0a004e;
		public static final int sec_two_divider_top=0x7f0a004c;
		public static final int section_collect=0x7f0a0015;
		public static final int section_extra_iamge=0x7f0a00be;
		public static final int section_extra_text=0x7f0a00bc;
		public static final int section_left=0x7f0a00ba;
		public static final int section_right=0x7f0a00bd;
		public static final int section_security_code=0x7f0a0027;
		public static final int section_title=0x7f0a00bb;
		public static final int supportTeamA=0x7f0a00d3;
		public static final int supportTeamANum=0x7f0a00d4;
		public static final int supportTeamB=0x7f0a00d5;
		public static final int supportTeamBNum=0x7f0a00d6;
		public static final int tab_icon=0x7f0a00c8;
		public static final int tabhost=0x7f0a003b;
		public static final int teamAKill=0x7f0a00e9;
		public static final int teamBKill=0x7f0a00ea;
		public static final int team_support_percentage=0x7f0a00d2;
		public static final int text_content=0x7f0a00a2;
		public static final int text_finish=0x7f0a00a1;
		public static final int text_loading=0x7f0a00ed;
		public static final int text_signup_deadline=0x7f0a005e;
		public static final int text_title=0x7f0a00a0;
		public static final int theme_total_count=0x7f0a0016;
		public static final int tickets=0x7f0a0049;
		public static final int tickets_text=0x7f0a004a;
		public static final int timelineBottom=0x7f0a0103;
		public static final int timelineDot=0x7f0a0102;
		public static final int timelineTop=0x7f0a0101;
		public static final int titleTopicGuess=0x7f0a00db;
		public static final int title_ad=0x7f0a0017;
		public static final int title_game=0x7f0a0018;
		public static final int title_game_fee=0x7f0a0095;
		public static final int title_game_name=0x7f0a0019;
		public static final int title_game_time=0x7f0a0093;
		public static final int title_guess_win_or_lose=0x7f0a00ca;
		public static final int title_order_detail=0x7f0a0069;
		public static final int title_pay_method=0x7f0a006c;
		public static final int title_prefix=0x7f0a00a3;
		public static final int title_role_name=0x7f0a0091;
		public static final int title_version_update=0x7f0a009a;
		public static final int toast_content=0x7f0a0099;
		public static final int toast_icon=0x7f0a0098;
		public static final int today_coin_title=0x7f0a004d;
		public static final int today_update_count=0x7f0a001a;
		public static final int topUpBtn=0x7f0a008d;
		public static final int top_line=0x7f0a00c9;
		public static final int topbar_titles=0x7f0a00ff;
		public static final int topicGuessDividerTop=0x7f0a00da;
		public static final int topicName=0x7f0a00dc;
		public static final int topicRate=0x7f0a00de;
		public static final int tvActionName=0x7f0a00fd;
		public static final int tvGuessComplete=0x7f0a00e1;
		public static final int tvGuessTopic=0x7f0a00e0;
		public static final int tvNoData=0x7f0a00a8;
		public static final int tvRecord=0x7f0a00fe;
		public static final int tvTime=0x7f0a00fc;
		public static final int tvTitle=0x7f0a00b9;
		public static final int tv_action=0x7f0a00fb;
		public static final int tv_comment=0x7f0a007c;
		public static final int tv_content=0x7f0a007d;
		public static final int tv_credits=0x7f0a0063;
		public static final int tv_gold=0x7f0a0062;
		public static final int tv_info=0x7f0a00f4;
		public static final int tv_lefttime=0x7f0a001b;
		public static final int tv_mobile_number=0x7f0a0025;
		public static final int tv_name=0x7f0a00b7;
		public static final int tv_right=0x7f0a0079;
		public static final int tv_right_hint=0x7f0a00c6;
		public static final int tv_skip=0x7f0a001c;
		public static final int tv_title=0x7f0a0078;
		public static final int update=0x7f0a009d;
		public static final int user_login=0x7f0a00a9;
		public static final int version=0x7f0a009b;
		public static final int versionUpdate=0x7f0a0043;
		public static final int versus=0x7f0a00cf;
		public static final int verticleDivider=0x7f0a00dd;
		public static final int view_pager=0x7f0a0036;
		public static final int web=0x7f0a00b8;
		public static final int webview=0x7f0a001d;
		public static final int away_logo=0x7f0a010d;
		public static final int away_name=0x7f0a010e;
		public static final int away_score=0x7f0a010f;
		public static final int back_btn=0x7f0a0110;
		public static final int back_button=0x7f0a0111;
		public static final int bet_count=0x7f0a0112;
		public static final int bet_item=0x7f0a0113;
		public static final int bind_item=0x7f0a0114;
		public static final int bottom_row=0x7f0a0115;
		public static final int btn_bet=0x7f0a0116;
		public static final int btn_bt=0x7f0a0117;
		public static final int btn_charge=0x7f0a0118;
		public static final int btn_get_code=0x7f0a0119;
		public static final int btn_ignore=0x7f0a011a;
		public static final int btn_reload=0x7f0a011b;
		public static final int btn_save=0x7f0a011c;
		public static final int btn_setting=0x7f0a011d;
		public static final int btn_submit=0x7f0a011e;
		public static final int btn_to_bind_phone=0x7f0a011f;
		public static final int btn_to_hall_tickets=0x7f0a0120;
		public static final int btn_to_note_cards=0x7f0a0121;
		public static final int btn_update=0x7f0a0122;
		public static final int btn_verify_code=0x7f0a0123;
		public static final int button_cancel=0x7f0a0124;
		public static final int button_confirm=0x7f0a0125;
		public static final int button_exchange=0x7f0a0126;
		public static final int cb_webview_content=0x7f0a0127;
		public static final int change_avatar_root=0x7f0a0128;
		public static final int code_input=0x7f0a0129;
		public static final int commentInput=0x7f0a012a;
		public static final int date=0x7f0a012b;
		public static final int dialog_btn_cancel=0x7f0a012c;
		public static final int dialog_btn_confirm=0x7f0a012d;
		public static final int dialog_message=0x7f0a012e;
		public static final int edit_confirm_password=0x7f0a012f;
		public static final int edit_password=0x7f0a0130;
		public static final int edit_phone_confirm_code=0x7f0a0131;
		public static final int empty=0x7f0a0132;
		public static final int et_contact_input=0x7f0a0133;
		public static final int et_content_input=0x7f0a0134;
		public static final int focus_item=0x7f0a0135;
		public static final int fragment_container=0x7f0a0136;
		public static final int fragment_webview=0x7f0a0137;
		public static final int game_item=0x7f0a0138;
		public static final int guess_list=0x7f0a013a;
		public static final int header_title=0x7f0a013b;
		public static final int header_view=0x7f0a013c;
		public static final int header_view_left=0x7f0a013d;
		public static final int header_view_right=0x7f0a013e;
		public static final int header_view_right1=0x7f0a013f;
		public static final int header_view_search=0x7f0a0140;
		public static final int header_view_title=0x7f0a0141;
		public static final int hero_logo_big=0x7f0a0142;
		public static final int home_logo=0x7f0a0144;
		public static final int home_name=0x7f0a0145;
		public static final int home_score=0x7f0a0146;
		public static final int id_alipay=0x7f0a0147;
		public static final int id_check_all_records=0x7f0a0148;
		public static final int id_check_missions=0x7f0a0149;
		public static final int id_exchange_price=0x7f0a014a;
		public static final int id_first_line=0x7f0a014b;
		public static final int id_fragment_pull_refresh=0x7f0a014c;
		public static final int id_game_credit_balance=0x7f0a014d;
		public static final int id_gold_ticket_balance=0x7f0a014e;
		public static final int id_gold_ticket_value=0x7f0a014f;
		public static final int id_missions_area=0x7f0a0150;
		public static final int id_owned_credits=0x7f0a0151;
		public static final int id_owned_gold=0x7f0a0152;
		public static final int id_photo_from_camera=0x7f0a0153;
		public static final int id_photo_from_gallery=0x7f0a0154;
		public static final int id_property_info=0x7f0a0155;
		public static final int id_records_area=0x7f0a0156;
		public static final int id_second_line=0x7f0a0157;
		public static final int id_union=0x7f0a0158;
		public static final int id_weixin_pay=0x7f0a0159;
		public static final int imageview=0x7f0a015a;
		public static final int indicator_line=0x7f0a015b;
		public static final int item_away_bet=0x7f0a015c;
		public static final int item_away_bet_wide=0x7f0a015d;
		public static final int item_away_logo=0x7f0a015e;
		public static final int item_away_odds=0x7f0a015f;
		public static final int item_away_team=0x7f0a0160;
		public static final int item_bet=0x7f0a0161;
		public static final int item_change_password=0x7f0a0162;
		public static final int item_favorite_match=0x7f0a0163;
		public static final int item_feedback=0x7f0a0164;
		public static final int item_guess_hint=0x7f0a0165;
		public static final int item_home_bet=0x7f0a0166;
		public static final int item_home_bet_wide=0x7f0a0167;
		public static final int item_home_logo=0x7f0a0168;
		public static final int item_home_odds=0x7f0a0169;
		public static final int item_home_score=0x7f0a016a;
		public static final int item_home_team=0x7f0a016b;
		public static final int item_match_percentage=0x7f0a016c;
		public static final int item_nickname=0x7f0a016d;
		public static final int item_odds=0x7f0a016e;
		public static final int item_score=0x7f0a016f;
		public static final int item_status=0x7f0a0170;
		public static final int item_title=0x7f0a0171;
		public static final int item_version_check=0x7f0a0172;
		public static final int iv_avatar=0x7f0a0173;
		public static final int iv_delete=0x7f0a0174;
		public static final int iv_launch_logo=0x7f0a0175;
		public static final int iv_prompt=0x7f0a0176;
		public static final int iv_result=0x7f0a0177;
		public static final int label=0x7f0a0178;
		public static final int launch_ad_container=0x7f0a0179;
		public static final int layout_frament_frame=0x7f0a017a;
		public static final int layout_web_page=0x7f0a017b;
		public static final int ll_no_data_content=0x7f0a017c;
		public static final int ll_top=0x7f0a017d;
		public static final int loading_bar=0x7f0a017e;
		public static final int loading_message=0x7f0a017f;
		public static final int match_guess=0x7f0a0180;
		public static final int match_guess_ptr=0x7f0a0181;
		public static final int match_name=0x7f0a0182;
		public static final int match_result=0x7f0a0183;
		public static final int middle_row=0x7f0a0184;
		public static final int mobile_input=0x7f0a0185;
		public static final int nickname_input=0x7f0a0186;
		public static final int onlineGameWebView=0x7f0a0187;
		public static final int online_game_web_view=0x7f0a0188;
		public static final int pager=0x7f0a0189;
		public static final int pager_content=0x7f0a018a;
		public static final int password_input=0x7f0a018b;
		public static final int pbDownload=0x7f0a018c;
		public static final int pbUpdateDownload=0x7f0a018d;
		public static final int pb_progress=0x7f0a018e;
		public static final int ptrFrame=0x7f0a018f;
		public static final int ptr_frame=0x7f0a0190;
		public static final int ptr_frame_webview=0x7f0a0191;
		public static final int ptr_layout=0x7f0a0192;
		public static final int ptr_view_container=0x7f0a0193;
		public static final int realtabcontent=0x7f0a0194;
		public static final int recent_match=0x7f0a0195;
		public static final int recycler_list_view=0x7f0a0196;
		public static final int refresh_container=0x7f0a0197;
		public static final int result_first_label=0x7f0a0198;
		public static final int result_first_score=0x7f0a0199;
		public static final int result_second_label=0x7f0a019a;
		public static final int result_second_score=0x7f0a019b;
		public static final int row_divider=0x7f0a019c;
		public static final int score_kda=0x7f0a019d;
		public static final int score_kda_detail=0x7f0a019e;
		public static final int score_kda_detail_value=0x7f0a019f;
		public static final int score_text=0x7f0a01a0;
		public static final int scores_title=0x7f0a01a1;
		public static final int section_root=0x7f0a01a2;
		public static final int section_web_view=0x7f0a01a3;
		public static final int segment=0x7f0a01a4;
		public static final int tab_name=0x7f0a01a6;
		public static final int team_chat=0x7f0a01a7;
		public static final int team_level=0x7f0a01a8;
		public static final int team_logo_big=0x7f0a01a9;
		public static final int team_vote=0x7f0a01aa;
		public static final int text_agreement=0x7f0a01ab;
		public static final int text_amount=0x7f0a01ac;
		public static final int text_game_coin=0x7f0a01ad;
		public static final int text_login=0x7f0a01ae;
		public static final int text_price=0x7f0a01af;
		public static final int text_time=0x7f0a01b0;
		public static final int text_type=0x7f0a01b1;
		public static final int textview=0x7f0a01b2;
		public static final int time=0x7f0a01b3;
		public static final int tips2=0x7f0a01b4;
		public static final int title=0x7f0a01b5;
		public static final int title_bar=0x7f0a01b6;
		public static final int top_row=0x7f0a01b7;
		public static final int tri1=0x7f0a01b8;
		public static final int tri3=0x7f0a01b9;
		public static final int tvDownloadTitle=0x7f0a01ba;
		public static final int tvUpdateProgress=0x7f0a01bb;
		public static final int tvUpdateStatus=0x7f0a01bc;
		public static final int tv_coin=0x7f0a01bd;
		public static final int tv_game_fee=0x7f0a01be;
		public static final int tv_game_time=0x7f0a01bf;
		public static final int tv_launch_app_name=0x7f0a01c0;
		public static final int tv_launch_app_version=0x7f0a01c1;
		public static final int tv_level=0x7f0a01c2;
		public static final int tv_loading=0x7f0a01c3;
		public static final int tv_mobile=0x7f0a01c4;
		public static final int tv_role_name=0x7f0a01c5;
		public static final int tv_sign_up_charge=0x7f0a01c6;
		public static final int tv_sign_up_deadline=0x7f0a01c7;
		public static final int tv_text=0x7f0a01c8;
		public static final int tv_update_action_less=0x7f0a01c9;
		public static final int tv_update_content_less=0x7f0a01ca;
		public static final int tv_update_status_less=0x7f0a01cb;
		public static final int upcoming_match=0x7f0a01cc;
		public static final int update_description=0x7f0a01cd;
		public static final int update_version=0x7f0a01ce;
		public static final int user_info_container=0x7f0a01cf;
		public static final int user_panel=0x7f0a01d0;
		public static final int vp=0x7f0a01d1;
		public static final int wallet_item=0x7f0a01d2;
		public static final int webView=0x7f0a01d3;
		public static final int web_ptr_layout=0x7f0a01d4;
		public static final int web_view=0x7f0a01d5;
		public static final int webview_content=0x7f0a01d6;
		public static final int wv_common=0x7f0a01d7;
		public static final int wv_content=0x7f0a01d8;
		public static final int pager_indicator=0x7f0a01d9;

	}
	/**
	 * Layout ids use type byte 0x04 and entries 0x00 to 0x5b. Each value must be inflated as a layout;
	 * passing one where another resource type is expected fails at lookup.
	 */
	public static final class layout {
		public static final int activity_need_ad_webview=0x7f040000;
		public static final int change_avatar_activity=0x7f040001;
		public static final int activity_change_nickname=0x7f040002;
		public static final int activity_change_password=0x7f040003;
		public static final int activity_common_web=0x7f040004;
		public static final int activity_feedback=0x7f040005;
		public static final int activity_force_update=0x7f040006;
		public static final int activity_forget_password=0x7f040007;
		public static final int activity_guide=0x7f040008;
		public static final int activity_hot_post_detail=0x7f040009;
		public static final int activity_splash=0x7f04000a;
		public static final int activity_login=0x7f04000b;
		public static final int activity_main=0x7f04000c;
		public static final int match_guess_activity=0x7f04000d;
		public static final int match_guess_results=0x7f04000e;
		public static final int activity_mine_settings=0x7f04000f;
		public static final int my_ticket_activity=0x7f040010;
		public static final int activity_online_game_sign_up=0x7f040011;
		public static final int community_post_submit=0x7f040012;
		public static final int property_exchange_activity=0x7f040013;
		public static final int property_records_activity=0x7f040014;
		public static final int community_webview_activity=0x7f040015;
		public static final int security_pay_activity=0x7f040016;
		public static final int activity_share=0x7f040017;
		public static final int fragment_layout_frame=0x7f040018;
		public static final int base_frame_layout=0x7f040019;
		public static final int base_webview=0x7f04001a;
		public static final int common_activity_header=0x7f04001b;
		public static final int common_ad_header=0x7f04001c;
		public static final int layout_commn_alert_dialog=0x7f04001d;
		public static final int layout_common_progress_dialog=0x7f04001e;
		public static final int common_sep=0x7f04001f;
		public static final int common_tab_indicator=0x7f040020;
		public static final int common_viewpager=0x7f040021;
		public static final int cube_ptr_classic_default_header=0x7f040022;
		public static final int cube_ptr_simple_loading=0x7f040023;
		/**
		 * "commnunity" and "udpate" below are spelled this way in the field names. Callers must use
		 * them as they stand.
		 */
		public static final int dialog_commnunity_recommend_collection=0x7f040024;
		public static final int dialog_guess_bet=0x7f040025;
		public static final int dialog_loading=0x7f040026;
		public static final int dialog_sign_up_info=0x7f040027;
		public static final int base_toast_dialog=0x7f040028;
		public static final int dialog_udpate=0x7f040029;
		public static final int dialog_ver_btn=0x7f04002a;
		public static final int layout_download_item=0x7f04002b;
		public static final int list_item_exchange_button=0x7f04002c;
		public static final int fragment_all_sections=0x7f04002d;
		public static final int fragment_community=0x7f04002e;
		public static final int fragment_guess=0x7f04002f;
		public static final int fragment_homepage=0x7f040030;
		public static final int fragment_web_page2=0x7f040031;
		public static final int fragment_match_detail=0x7f040032;
		public static final int fragment_match_guess=0x7f040033;
		public static final int fragment_mine=0x7f040034;
		public static final int fragment_register=0x7f040035;
		public static final int fragment_login=0x7f040036;
		public static final int match_guess_tab_item = 0x7f040037;
		public static final int fragment_guide_end=0x7f040038;
		public static final int header_refresh=0x7f040039;
		public static final int fragment_webview=0x7f04003a;
		public static final int item_all_sections_child_view=0x7f04003b;
		public static final int item_all_sections_group_view=0x7f04003c;
		public static final int view_loading_load_more=0x7f04003d;
		public static final int item_common_items=0x7f04003e;
		public static final int item_recommend_collection_list=0x7f04003f;
		public static final int view_login_input=0x7f040040;
		public static final int main_bottom_tab_item=0x7f040041;
		public static final int layout_main_tab_indicator=0x7f040042;
		public static final int item_match=0x7f040043;
		public static final int item_sub_bet=0x7f040044;
		public static final int item_message_header=0x7f040045;
		public static final int match_guess_result_item=0x7f040046;
		public static final int new_view_pull_header=0x7f040047;
		public static final int pager_title=0x7f040048;
		public static final int view_mine_tab_head=0x7f040049;
		public static final int view_loading_error=0x7f04004a;
		public static final int view_loading=0x7f04004b;
		public static final int view_no_data=0x7f04004c;
		public static final int item_property_record=0x7f04004d;
		public static final int layout_property_records_header=0x7f04004e;
		public static final int ptr_default_header=0x7f04004f;
		public static final int segment_item=0x7f040050;
		public static final int share_plat_item=0x7f040051;
		public static final int item_guess=0x7f040052;
		public static final int item_header_vote_panel=0x7f040053;
		public static final int item_result=0x7f040054;
		public static final int activity_my_online_game=0x7f040055;
		public static final int cb_bombcat_layout_fragment_lazyload_common_web_base=0x7f040056;
		public static final int common_tab_item_view=0x7f040057;
		public static final int fragment_my_guess_web=0x7f040058;
		public static final int fragment_online_game=0x7f040059;
		public static final int layout_update_notification_view=0x7f04005a;
		public static final int refresh_user_character_notice_dialog=0x7f04005b;
	}
	/**
	 * Mipmap ids use type byte 0x03. These resources sit apart from R$drawable, so code must ask for
	 * them through this class.
	 */
	public static final class mipmap {
		public static final int default_ptr_flip=0x7f030000;
		public static final int ic_launcher=0x7f030001;
		public static final int toast_error_icon=0x7f030002;
		public static final int toast_hint_icon=0x7f030003;
		public static final int toast_success_icon=0x7f030004;
		public static final int ic_ad_refresh_status=0x7f030005;
		public static final int ic_guide_1=0x7f030006;
		public static final int ic_guide_2=0x7f030007;
		public static final int ic_guide_3=0x7f030008;
		public static final int ic_launcher_circular=0x7f030009;
	}
	/**
	 * Application's string resources
	 */
	public static final class string {

	    /**
	     * The first nine strings, with the cube_ptr_ prefix, come from the pull-to-refresh library
	     * merged into the app. They take entries 0x00 to 0x08, and the app's own strings continue from
	     * 0x09.
	     */
	    public static final int cube_ptr_hours_ago=0x7f070000;
		public static final int cube_ptr_last_update=0x7f070001;
		public static final int cube_ptr_minutes_ago=0x7f070002;
		public static final int cube_ptr_pull_down=0x7f070003;
		public static final int cube_ptr_pull_down_to_refresh=0x7f070004;
		public static final int cube_ptr_refresh_complete=0x7f070005;
		public static final int cube_ptr_refreshing=0x7f070006;
		public static final int cube_ptr_release_to_refresh=0x7f070007;
		public static final int cube_ptr_seconds_ago=0x7f070008;
	    /**
	     * App strings are listed in alphabetical order with ids rising by one each. Some of them, such
	     * as the countdown and count strings, are likely format strings, so callers must supply
	     * arguments that match the placeholders.
	     */
	    public static final int account_input_tip_nickname_format = 0x7f070009;
	    public static final int please_input_nickname = 0x7f07000a;
	    public static final int nickname_invalid = 0x7f07000b;
	    public static final int account_notice_not_register = 0x7f07000c;
	    public static final int exchange_price = 0x7f07000d;
	    public static final int ad_close_page = 0x7f07000e;
	    public static final int add_credits = 0x7f07000f;
	    public static final int alipay = 0x7f070010;
	    public static final int prompt_exit_app = 0x7f070011;
	    public static final int app_name = 0x7f070012;
	    public static final int app_not_install = 0x7f070013;
	    public static final int avatar = 0x7f070014;
	    public static final int back = 0x7f070015;
	    public static final int bet_coin = 0x7f070016;
	    public static final int bet_instantly = 0x7f070017;
	    public static final int bet_successfully = 0x7f070018;
	    public static final int buy_gold_tickets_text = 0x7f070019;
	    public static final int cancel = 0x7f07001a;
	    public static final int change_nickname_failure = 0x7f07001b;
	    public static final int change_password = 0x7f07001c;
	    public static final int change_password_failure = 0x7f07001d;
	    public static final int change_password_success = 0x7f07001e;
	    public static final int character_unbind_notice = 0x7f07001f;
	    public static final int please_check_the_network = 0x7f070020;
	    public static final int close = 0x7f070021;
	    public static final int coin_usage = 0x7f070022;
	    public static final int collect_success = 0x7f070023;
	    /**
	     * "comfirm", "sigup" and "initital" in these names are used as spelled.
	     */
	    public static final int comfirm_signup = 0x7f070024;
	    public static final int comment = 0x7f070025;
	    public static final int comment_bonus_text = 0x7f070026;
	    public static final int comment_success = 0x7f070027;
	    public static final int community_tab_allsections = 0x7f070028;
	    public static final int community_tab_my_section = 0x7f070029;
	    public static final int complete = 0x7f07002a;
	    public static final int ok = 0x7f07002b;
	    public static final int confirm_modification = 0x7f07002c;
	    public static final int credits_lack_notice_content = 0x7f07002d;
	    public static final int credits_prefix = 0x7f07002e;
	    public static final int current_process_string = 0x7f07002f;
	    public static final int description = 0x7f070030;
	    public static final int download_complete_click_install = 0x7f070031;
	    public static final int downloading = 0x7f070032;
	    public static final int dummy_button = 0x7f070033;
	    public static final int dummy_content = 0x7f070034;
	    public static final int edit = 0x7f070035;
	    public static final int esgame_security_pay = 0x7f070036;
	    public static final int exchange_credits_text = 0x7f070037;
	    public static final int exchange_successfully = 0x7f070038;
	    public static final int fail_request_login = 0x7f070039;
	    public static final int fail_request_security_code = 0x7f07003a;
	    public static final int feedback_failure = 0x7f07003b;
	    public static final int force_update_notice = 0x7f07003c;
	    public static final int get_security_code = 0x7f07003d;
	    public static final int get_confirm_code = 0x7f07003e;
	    public static final int sended_code_title = 0x7f07003f;
	    public static final int btn_goto_bind = 0x7f070040;
	    public static final int gold_lack_notice_content = 0x7f070041;
	    public static final int gold_number_string = 0x7f070042;
	    public static final int golds_prefix = 0x7f070043;
	    public static final int good_exchange_notice = 0x7f070044;
	    public static final int guess = 0x7f070045;
	    public static final int guess_bonus_text = 0x7f070046;
	    public static final int guess_complete = 0x7f070047;
	    public static final int guess_tab_guessing = 0x7f070048;
	    public static final int guess_tab_my_guesses = 0x7f070049;
	    public static final int guess_win_or_lose = 0x7f07004a;
	    public static final int hint_login_bonus = 0x7f07004b;
	    public static final int hint_security_code_send = 0x7f07004c;
	    public static final int homepage_tab_cig = 0x7f07004d;
	    public static final int nav_menu_item_title_focus = 0x7f07004e;
	    public static final int nav_menu_item_title_note = 0x7f07004f;
	    public static final int homepage_tab_lpl = 0x7f070050;
	    public static final int nav_menu_item_title_race = 0x7f070051;
	    public static final int ignore = 0x7f070052;
	    public static final int input_hint_comment = 0x7f070053;
	    public static final int hint_enter_phone_number = 0x7f070054;
	    public static final int hint_enter_new_password = 0x7f070055;
	    public static final int input_hint_password = 0x7f070056;
	    public static final int hint_enter_code = 0x7f070057;
	    public static final int please_input_valid_number = 0x7f070058;
	    public static final int password_invalid = 0x7f070059;
	    public static final int issue = 0x7f07005a;
	    public static final int kill = 0x7f07005b;
	    public static final int launch_updated_version_notice = 0x7f07005c;
	    public static final int left_time = 0x7f07005d;
	    public static final int loading_hint_common = 0x7f07005e;
	    public static final int title_login = 0x7f07005f;
	    public static final int loginByPassword = 0x7f070060;
	    public static final int signup_or_login = 0x7f070061;
	    public static final int login_password = 0x7f070062;
	    public static final int logout = 0x7f070063;
	    public static final int confirm_logout = 0x7f070064;
	    public static final int main_tab_community = 0x7f070065;
	    public static final int main_tab_guess = 0x7f070066;
	    public static final int main_tab_home = 0x7f070067;
	    public static final int main_tab_mine = 0x7f070068;
	    public static final int match_guess_detail = 0x7f070069;
	    public static final int match_guess_team = 0x7f07006a;
	    public static final int match_detail = 0x7f07006b;
	    public static final int me = 0x7f07006c;
	    public static final int mine_feedback_contact_format_wrong = 0x7f07006d;
	    public static final int mine_feedback_contact_not_empty = 0x7f07006e;
	    public static final int mine_feedback_content_hint = 0x7f07006f;
	    public static final int please_input_feedback = 0x7f070070;
	    public static final int feedback_length_error = 0x7f070071;
	    public static final int mine_feedback_email_hint = 0x7f070072;
	    public static final int mine_feedback_thanks = 0x7f070073;
	    public static final int mine_feedback_word_limit = 0x7f070074;
	    public static final int mine_my_follows = 0x7f070075;
	    public static final int mine_my_games = 0x7f070076;
	    public static final int mine_my_guess = 0x7f070077;
	    public static final int mine_my_wallet = 0x7f070078;
	    public static final int mine_role_binding = 0x7f070079;
	    public static final int mobile_album_choose = 0x7f07007a;
	    public static final int modify = 0x7f07007b;
	    public static final int money_number_string = 0x7f07007c;
	    public static final int more = 0x7f07007d;
	    public static final int my_wallet_prefix = 0x7f07007e;
	    public static final int network_error = 0x7f07007f;
	    public static final int network_unavailable = 0x7f070080;
	    public static final int nick_name = 0x7f070081;
	    public static final int nickname_change_success = 0x7f070082;
	    public static final int no_data = 0x7f070083;
	    public static final int sign_up_finished_notice = 0x7f070084;
	    public static final int title_feedback = 0x7f070085;
	    public static final int order_detail = 0x7f070086;
	    public static final int owned_credits_value = 0x7f070087;
	    public static final int owned_gold_value = 0x7f070088;
	    public static final int data_error_info = 0x7f070089;
	    public static final int data_no_network_error_info = 0x7f07008a;
	    public static final int title_forget_psd = 0x7f07008b;
	    public static final int password_initital_set_notice = 0x7f07008c;
	    public static final int password_input_hint = 0x7f07008d;
	    public static final int permission_read_phone_disable_notice = 0x7f07008e;
	    public static final int pick = 0x7f07008f;
	    public static final int share_qq = 0x7f070090;
	    public static final int plat_qzone = 0x7f070091;
	    public static final int share_sina_weibo = 0x7f070092;
	    public static final int share_wechat = 0x7f070093;
	    public static final int share_wechat_moments = 0x7f070094;
	    public static final int please_choose_pay_method = 0x7f070095;
	    public static final int post_total_count = 0x7f070096;
	    public static final int product_name = 0x7f070097;
	    public static final int transaction_records = 0x7f070098;
	    public static final int ptr_header_loading = 0x7f070099;
	    public static final int publish = 0x7f07009a;
	    public static final int recommend_collection_sections = 0x7f07009b;
	    public static final int record = 0x7f07009c;
	    public static final int refresh_page = 0x7f07009d;
	    public static final int title_register = 0x7f07009e;
	    public static final int register_notice_statement = 0x7f07009f;
	    public static final int search = 0x7f0700a0;
	    public static final int security_setting = 0x7f0700a1;
	    public static final int send = 0x7f0700a2;
	    public static final int request_unsuccessful_try_later_pls = 0x7f0700a3;
	    public static final int set_password_title = 0x7f0700a4;
	    public static final int set_password_success = 0x7f0700a5;
	    public static final int title_more_settings = 0x7f0700a6;
	    public static final int share_processing = 0x7f0700a7;
	    public static final int share_success = 0x7f0700a8;
	    public static final int mine_sign = 0x7f0700a9;
	    public static final int signed_today = 0x7f0700aa;
	    public static final int sign_failure = 0x7f0700ab;
	    public static final int do_sign_up = 0x7f0700ac;
	    public static final int sign_up_deadline = 0x7f0700ad;
	    public static final int signup_failure = 0x7f0700ae;
	    public static final int signup_fee = 0x7f0700af;
	    public static final int signup_game_time = 0x7f0700b0;
	    public static final int signup_role_name = 0x7f0700b1;
	    public static final int sigup_instantly = 0x7f0700b2;
	    public static final int skip = 0x7f0700b3;
	    public static final int store_convert = 0x7f0700b4;
	    public static final int submit = 0x7f0700b5;
	    public static final int submit_post = 0x7f0700b6;
	    public static final int succeed_login = 0x7f0700b7;
	    public static final int support_count_string = 0x7f0700b8;
	    public static final int take_photo = 0x7f0700b9;
	    public static final int theme_total_count = 0x7f0700ba;
	    public static final int time = 0x7f0700bb;
	    public static final int title_activity_force_update = 0x7f0700bc;
	    public static final int have_no_more_data = 0x7f0700bd;
	    public static final int to_top_up = 0x7f0700be;
	    public static final int today_coin_bonus = 0x7f0700bf;
	    public static final int today_update_count = 0x7f0700c0;
	    public static final int top_up_successfully = 0x7f0700c1;
	    public static final int topic_guess = 0x7f0700c2;
	    public static final int uninstall = 0x7f0700c3;
	    public static final int union_pay = 0x7f0700c4;
	    public static final int unset = 0x7f0700c5;
	    public static final int update = 0x7f0700c6;
	    public static final int update_instantly = 0x7f0700c7;
	    public static final int update_version = 0x7f0700c8;
	    public static final int upload_avatar = 0x7f0700c9;
	    public static final int username = 0x7f0700ca;
	    public static final int version_update = 0x7f0700cb;
	    public static final int wechat_pay = 0x7f0700cc;
	    public static final int ad_error_network = 0x7f0700cd;
	    public static final int ad_no_internet = 0x7f0700ce;
	    public static final int agree = 0x7f0700cf;
	    public static final int change_password_title = 0x7f0700d0;
	    public static final int default_code_text = 0x7f0700d1;
	    public static final int error_empty_confirm_code = 0x7f0700d2;
	    public static final int error_empty_password = 0x7f0700d3;
	    public static final int error_phone_number = 0x7f0700d4;
	    public static final int exchange_gold_display_format = 0x7f0700d5;
	    public static final int exchange_lyb_display_format = 0x7f0700d6;
	    public static final int exchange_target_value = 0x7f0700d7;
	    public static final int get_code = 0x7f0700d8;
	    public static final int hint_enter_nickname = 0x7f0700d9;
	    public static final int login_agreement_toast = 0x7f0700da;
	    public static final int login_get_experience = 0x7f0700db;
	    public static final int market_lyb_label = 0x7f0700dc;
	    public static final int match_item_odds = 0x7f0700dd;
	    public static final int my_wallet_title = 0x7f0700de;
	    public static final int nav_menu_item_title_commentary = 0x7f0700df;
	    public static final int nav_menu_item_title_real_time = 0x7f0700e0;
	    public static final int net_error = 0x7f0700e1;
	    public static final int network_error_message = 0x7f0700e2;
	    public static final int notice = 0x7f0700e3;
	    public static final int password_not_set = 0x7f0700e4;
	    public static final int phone_already_bind_tips = 0x7f0700e5;
	    public static final int register_error = 0x7f0700e6;
	    public static final int register_success = 0x7f0700e7;
	    public static final int set_password = 0x7f0700e8;
	    public static final int submit_post_title = 0x7f0700e9;
	    public static final int title_change_nickname = 0x7f0700ea;
	    public static final int title_change_password = 0x7f0700eb;
	    public static final int toast_network_error = 0x7f0700ec;
	    public static final int toast_network_problem = 0x7f0700ed;
	    public static final int toast_no_internet = 0x7f0700ee;
	    public static final int txt_confirm = 0x7f0700ef;
	    public static final int update_text_progress = 0x7f0700f0;
	    public static final int user_action_signed = 0x7f0700f1;
	    public static final int user_info_update = 0x7f0700f2;
	    public static final int wallet_exchange_btn_title = 0x7f0700f3;
	    public static final int wallet_exchange_dialog_message = 0x7f0700f4;
	    public static final int wallet_gold = 0x7f0700f5;
	    public static final int bind_phone = 0x7f0700f6;
	    public static final int network_setting = 0x7f0700f7;
	}
	/**
	 * Style ids use type byte 0x0b. An underscore in a name such as AppTheme_Fullscreen stands for a
	 * dot in the style's resource name, which by Android naming makes it a child of AppTheme.
	 */
	public static final class style {
		public static final int AppTheme=0x7f0b0000;
		public static final int AppTheme_Fullscreen=0x7f0b0001;
		public static final int BlueSecurityCodeButton=0x7f0b0002;
		public static final int CommonAddCreditsButton=0x7f0b0003;
		public static final int CommonBarButton=0x7f0b0004;
		public static final int CommonDialog=0x7f0b0005;
		public static final int CommonEditext=0x7f0b0006;
		public static final int CommonItemBar=0x7f0b0007;
		public static final int CommonOrangeButton=0x7f0b0008;
		public static final int NoBgDialog=0x7f0b0009;
		public static final int CustomSplashTheme=0x7f0b000a;
		public static final int FullscreenActionBarStyle=0x7f0b000b;
		public static final int FullscreenTheme=0x7f0b000c;
		public static final int GreenSegmentRadioButton = 0x7f0b000d;
		public static final int LoginInput=0x7f0b000e;
		public static final int SignupDialogText=0x7f0b000f;
		public static final int SignupDialogTitleText = 0x7f0b0010;
		public static final int CommonAlertDialog=0x7f0b0011;
		public static final int DialogMessage=0x7f0b0012;
		public static final int DialogStyle_NoBlur=0x7f0b0013;
		public static final int ToastStyle=0x7f0b0014;
		public static final int VSTheme_CenterDialog=0x7f0b0015;
		public static final int dialog_no_frame=0x7f0b0016;
	}
	/**
	 * Each int[] lists attribute ids in ascending numeric order, and the int constant after it gives
	 * the position of one attribute in that array. That position is the index passed to TypedArray
	 * getters. For example, CircleImageView_civ_fill_color = 3 reads 0x7f010005.
	 */
	public static final class styleable {
		/**
		 * The array's entries have to equal the matching R$attr values. If the two classes fall out of
		 * step, obtainStyledAttributes reads the wrong attribute or reads nothing.
		 */
		public static final int[] ButtonBarContainerTheme={
			0x7f010000, 0x7f010001
		};
		public static final int ButtonBarContainerTheme_metaButtonBarStyle=0;
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
		public static final int[] CircleImageView={
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int CircleImageView_civ_border_width=0;
		public static final int CircleImageView_civ_border_color=1;
		public static final int CircleImageView_civ_border_overlay=2;
		public static final int CircleImageView_civ_fill_color=3;
		public static final int[] CommonItemBarView={
			0x7f010006, 0x7f010007, 0x7f010008
		};
		public static final int CommonItemBarView_titleText=0;
		public static final int CommonItemBarView_drawableLeft=1;
		public static final int CommonItemBarView_divider=2;
		/**
		 * Eleven attributes give valid indices 0 to 10. An index past 10 would throw
		 * ArrayIndexOutOfBounds on the TypedArray.
		 */
		public static final int[] PagerSlidingTabStrip={
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
			0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013
		};
		public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
		public static final int PagerSlidingTabStrip_pstsDividerColor=2;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
		public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
		public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
		public static final int PagerSlidingTabStrip_pstsTabBackground=8;
		public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
		/**
		 * A one-element array: the only valid index is 0.
		 */
		public static final int[] PtrClassicHeader={
			0x7f010014
		};
		public static final int PtrClassicHeader_ptr_rotate_ani_time=0;
		public static final int[] PtrFrameLayout={
			0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c
		};
		public static final int PtrFrameLayout_ptr_header=0;
		public static final int PtrFrameLayout_ptr_content=1;
		public static final int PtrFrameLayout_ptr_resistance=2;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh=3;
		public static final int PtrFrameLayout_ptr_duration_to_close=4;
		public static final int PtrFrameLayout_ptr_duration_to_close_header=5;
		public static final int PtrFrameLayout_ptr_pull_to_fresh=6;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh=7;
		/**
		 * Framework attributes with package byte 0x01 sort ahead of the app's 0x7f ones. That is why
		 * the android_ indices take slots 0 and 1, and layoutManager starts at 2.
		 */
		public static final int[] RecyclerView={
			0x010100c4, 0x010100f1, 0x7f01001d, 0x7f01001e,
			0x7f01001f, 0x7f010020
		};
		public static final int RecyclerView_android_orientation=0;
		public static final int RecyclerView_android_descendantFocusability=1;
		public static final int RecyclerView_layoutManager=2;
		public static final int RecyclerView_spanCount=3;
		public static final int RecyclerView_reverseLayout=4;
		public static final int RecyclerView_stackFromEnd=5;
		/**
		 * This array mixes 22 framework attributes, indices 0 to 21, with 3 app attributes, 22 to 24,
		 * all in ascending id order. Adding one framework attribute would shift every later index,
		 * including the three app ones.
		 */
		public static final int[] StickyListHeadersListView={
			0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7,
			0x010100d8, 0x010100d9, 0x010100de, 0x010100e0,
			0x010100eb, 0x010100fb, 0x010100fc, 0x010100fd,
			0x010100fe, 0x01010100, 0x01010101, 0x01010129,
			0x0101012a, 0x0101012b, 0x01010226, 0x010102c1,
			0x01010335, 0x010103a5, 0x7f010021, 0x7f010022,
			0x7f010023
		};
		public static final int StickyListHeadersListView_android_scrollbarStyle=0;
		public static final int StickyListHeadersListView_android_padding=1;
		public static final int StickyListHeadersListView_android_paddingLeft=2;
		public static final int StickyListHeadersListView_android_paddingTop=3;
		public static final int StickyListHeadersListView_android_paddingRight=4;
		public static final int StickyListHeadersListView_android_paddingBottom=5;
		public static final int StickyListHeadersListView_android_scrollbars=6;
		public static final int StickyListHeadersListView_android_fadingEdgeLength=7;
		public static final int StickyListHeadersListView_android_clipToPadding=8;
		public static final int StickyListHeadersListView_android_listSelector=9;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop=10;
		public static final int StickyListHeadersListView_android_stackFromBottom=11;
		public static final int StickyListHeadersListView_android_scrollingCache=12;
		public static final int StickyListHeadersListView_android_transcriptMode=13;
		public static final int StickyListHeadersListView_android_cacheColorHint=14;
		public static final int StickyListHeadersListView_android_divider=15;
		public static final int StickyListHeadersListView_android_dividerHeight=16;
		public static final int StickyListHeadersListView_android_choiceMode=17;
		public static final int StickyListHeadersListView_android_fastScrollEnabled=18;
		public static final int StickyListHeadersListView_android_overScrollMode=19;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible=20;
		public static final int StickyListHeadersListView_android_requiresFadingEdge=21;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle=22;
		public static final int StickyListHeadersListView_hasStickyHeaders=23;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader=24;
	}
}
