package com.mitanor.esgame;

/**
 * Each value packs the package byte 0x7f, the resource type byte 0x05 and an entry index. For
 * example, 0x7f050008 is entry 8 of this type. The values must match the resource table packaged
 * with the app, so they cannot be edited by hand.
 */
public final class R$anim {
	public static final int hold=0x7f050000;
	public static final int loading=0x7f050001;
	public static final int slide_in_from_bottom=0x7f050002;
	public static final int slide_in_from_right=0x7f050003;
	public static final int slide_in_from_top=0x7f050004;
	public static final int slide_out_to_bottom=0x7f050005;
	public static final int slide_out_to_right=0x7f050006;
	public static final int slide_out_to_top=0x7f050007;
	public static final int zoom_out_exit=0x7f050008;
}
