/*
 * Shared ARGB colors parsed once from hex strings; accent and header have the same value.
 */
package unnamed;

import android.graphics.Color;

public final class PayColors {
    public static final int accentColor = Color.parseColor("#00A5DD");
    public static final int headerColor = Color.parseColor("#00A5DD");
    public static final int textColor = Color.parseColor("#2E3A4B");
    public static final int backgroundColor = Color.parseColor("#F5F7F9");
    public static final int dividerColor = Color.parseColor("#D8D8D8");
}
