package com.mitanor.esgame;

/**
 * Style ids use type byte 0x0b. An underscore in a name such as AppTheme_Fullscreen stands for a
 * dot in the style's resource name, which by Android naming makes it a child of AppTheme.
 */
public final class R$style {
	public static final int AppTheme=0x7f0b0000;
	public static final int AppTheme_Fullscreen=0x7f0b0001;
	public static final int BlueSecurityCodeButton=0x7f0b0002;
	public static final int CommonAddCreditsButton=0x7f0b0003;
	public static final int CommonBarButton=0x7f0b0004;
	public static final int CommonDialog=0x7f0b0005;
	public static final int CommonEditext=0x7f0b0006;
	public static final int CommonItemBar=0x7f0b0007;
	public static final int CommonOrangeButton=0x7f0b0008;
	public static final int CommonProgressDialog=0x7f0b0009;
	public static final int CustomSplashTheme=0x7f0b000a;
	public static final int FullscreenActionBarStyle=0x7f0b000b;
	public static final int FullscreenTheme=0x7f0b000c;
	public static final int GreenSegmentRadioButton = 0x7f0b000d;
	public static final int LoginInput=0x7f0b000e;
	public static final int SignupDialogText=0x7f0b000f;
	public static final int SignupDialogTitleText = 0x7f0b0010;
}
