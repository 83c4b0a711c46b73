package com.mitanor.esgame;

/**
 * Each int[] lists attribute ids in ascending numeric order, and the int constant after it gives
 * the position of one attribute in that array. That position is the index passed to TypedArray
 * getters. For example, CircleImageView_civ_fill_color = 3 reads 0x7f010005.
 */
public final class R$styleable {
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
