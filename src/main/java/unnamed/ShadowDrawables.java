/*
 * Nine-patch drawables loaded once, when the class is first used, from
 * PluginConfig.drawableSource, so that source must be set before first access.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ipaynow.plugin.utils.PluginTools;

public final class ShadowDrawables {
    public static final Drawable shadowBg = PluginTools.loadDrawable(PluginConfig.drawableSource, "shadow_bg.9.png");
    public static final Drawable shadowWindow = PluginTools.loadDrawable(PluginConfig.drawableSource, "shadow_window.9.png");
    public static final Drawable textfieldActivated = PluginTools.loadDrawable(PluginConfig.drawableSource, "textfield_activated_holo_dark.9.png");
}
