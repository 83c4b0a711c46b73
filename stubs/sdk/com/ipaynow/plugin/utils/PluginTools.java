// Stand-in for the ipaynow plugin's PluginTools: screen size, dp, k=v&k=v messages, MD5. No plugin assets: plain
// placeholders for its images.
package com.ipaynow.plugin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

    /**
     * Plugin image of width x height dp; the assets are not here, so a plain placeholder: "back.png" white with the
     * word 返回, any other (the logo) amber.
     */
    public static Bitmap a(Context context, String asset, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(a((float) width), a((float) height), Bitmap.Config.ARGB_8888);
        boolean back = "back.png".equals(asset);
        bitmap.eraseColor(back ? Color.WHITE : Color.parseColor("#FFD54F"));
        if (back) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#2E3A4B"));
            paint.setTextSize(bitmap.getHeight() * 0.7F);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = (bitmap.getHeight() - fm.ascent - fm.descent) / 2F;
            new Canvas(bitmap).drawText("返回", bitmap.getWidth() / 2F, baseline, paint);
        }
        return bitmap;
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
