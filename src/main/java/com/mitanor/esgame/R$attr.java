package com.mitanor.esgame;

/**
 * Attribute ids use type byte 0x01 and run from entry 0x00 to 0x23 with no gaps. R$styleable
 * copies these exact values into its arrays, so changing one here without changing it there breaks
 * attribute lookup.
 */
public final class R$attr {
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
