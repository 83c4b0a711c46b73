// Stand-in for the ipaynow plugin's PluginTools: screen size, dp, k=v&k=v messages, MD5. No plugin assets.
package com.ipaynow.plugin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class PluginTools {
    /** Screen width and height in px. */
    public static int[] a(Activity act) {
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** Plugin image; the assets are not here, so none. */
    public static Bitmap a(Context context, String asset, int width, int height) {
        return null;
    }

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int dipToPx(float dp) {
        return a(dp);
    }

    public static Drawable loadDrawable(Context source, String name) {
        return null;
    }

    /** "k=v&k=v" to a map; decode URL-decodes the values. */
    public static HashMap parseParams(String message, boolean decode) {
        HashMap map = new HashMap();
        for (String pair : message.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                String value = pair.substring(i + 1);
                try {
                    map.put(pair.substring(0, i), decode ? URLDecoder.decode(value, "UTF-8") : value);
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }

    /** A map to "k=v&k=v" with URL-encoded values; null values are left out. */
    public static String toQueryString(HashMap map) {
        StringBuilder sb = new StringBuilder();
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getValue() != null) {
                try {
                    sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
