/*
 * Global mutable ints that all start at zero; nothing in this class writes them.
 */
package unnamed;

public final class ScreenMetrics {
    public static int primaryCounter = 0;
    public static int secondaryCounter = 0;
    public static int tertiaryCounter = 0;
    public static int screenHeight = 0;
}
