// Stand-in for com.lzy.okhttputils.OkHttpUtils (okhttp-utils): holds the app context and one shared OkHttpClient.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static Context context;
    private static OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    /**
     * The default client follows the http.proxyHost/http.proxyPort system properties.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
