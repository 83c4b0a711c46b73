package com.mitanor.esgame;

/**
 * Color ids use type byte 0x09. Code resolves them by value, not by position in this file.
 */
public final class R$color {
	public static final int background_tab_pressed=0x7f090000;
	public static final int black_overlay=0x7f090001;
	public static final int colorAccent=0x7f090002;
	public static final int colorAllSectionsTitle=0x7f090003;
	public static final int colorBlue=0x7f090004;
	public static final int colorCaribbeanGreen=0x7f090005;
	public static final int colorCasper=0x7f090006;
	public static final int colorGeyser=0x7f090007;
	public static final int colorGreen=0x7f090008;
	public static final int colorHintText = 0x7f090009;
	public static final int colorHomepageTabBg = 0x7f09000a;
	public static final int colorMainHeader = 0x7f09000b;
	public static final int colorMariner=0x7f09000c;
	public static final int colorOnlineGameSignupText=0x7f09000d;
	public static final int colorOrange=0x7f09000e;
	public static final int colorOrangeNotice = 0x7f09000f;
	public static final int colorPrimary=0x7f090010;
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
	public static final int common_list_item_bg=0x7f09002a;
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

}
