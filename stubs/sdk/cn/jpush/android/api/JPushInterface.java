// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK): no push service; records the alias and
// reports success to the callback.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        // Calls back at once with code 0, unlike JPush, which answers later.
        callback.gotResult(0, alias, null);
    }

    /**
     * Test hook: the last alias set ("" after a clear), null if none was set.
     */
    public static String getAlias() {
        return alias;
    }
}
