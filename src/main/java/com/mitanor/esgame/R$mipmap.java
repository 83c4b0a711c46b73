package com.mitanor.esgame;

/**
 * Mipmap ids use type byte 0x03. These resources sit apart from R$drawable, so code must ask for
 * them through this class.
 */
public final class R$mipmap {
	public static final int default_ptr_flip=0x7f030000;
	public static final int ic_launcher=0x7f030001;
	public static final int toast_error_icon=0x7f030002;
	public static final int toast_hint_icon=0x7f030003;
	public static final int toast_success_icon=0x7f030004;
}
