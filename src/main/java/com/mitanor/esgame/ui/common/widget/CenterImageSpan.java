package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws its drawable at x, from its line's top shifted down by the font descent, and ignores the
 * y and bottom line bounds.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId,ALIGN_BASELINE);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The descent is normally a small positive value, so the image sits slightly below the
        // line's top.
        canvas.translate(x, top + paint.getFontMetricsInt().descent);//这里控制图片在哪个坐标系（上，中，下）
        drawable.draw(canvas);
        canvas.restore();
    }
}
