/*
 * Draws a circular logo. Until an image is set through the bitmap, drawable or resource setter, it
 * draws like a plain ImageView. After that it paints a filled circle, then the image shrunk by
 * 1/√2 about the centre, then an optional border ring. setup derives the paints and the circle
 * radius from the view size and the border width, and size, border and image changes run it again.
 * mReady and mSetupPending hold back setup when it is reached during the superclass constructor.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mitanor.esgame.R;

public class CircleLogoView extends ImageView {

    /**
     * FIT_XY stretches the image to fill the whole view before onDraw shrinks it.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.FIT_XY;

    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_FILL_COLOR = Color.TRANSPARENT;
    private static final boolean DEFAULT_BORDER_OVERLAY = false;
    private final RectF mBorderRect = new RectF();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mFillPaint = new Paint();
    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mFillColor = DEFAULT_FILL_COLOR;
    private ColorFilter mColorFilter;
    private boolean mReady;
    private boolean mSetupPending;
    private boolean mBorderOverlay;

    /**
     * Radius shared by the fill circle and the ring; it stays 0 until setup runs with a non-zero
     * size.
     */
    private float mBorderRadius;

    // sqrt(2)的近似值，精确到小数点后五位
    private final float sqrtTwoApproximateValue = 1.41421f;
    /**
     * Becomes false after the first setImageBitmap, setImageDrawable or setImageResource, and
     * nothing sets it back to true.
     */
    private boolean isDrawBackGround = true;

    public CircleLogoView(Context context) {
        super(context);
        init();

    }

    public CircleLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
       
    }

    public CircleLogoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Indices 0 to 3 below are positions within R.styleable.CircleImageView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        mBorderWidth = a.getDimensionPixelSize(0, DEFAULT_BORDER_WIDTH);
        mBorderColor = a.getColor(1, DEFAULT_BORDER_COLOR);
        mBorderOverlay = a.getBoolean(2, DEFAULT_BORDER_OVERLAY);
        mFillColor = a.getColor(3, DEFAULT_FILL_COLOR);

        a.recycle();
        setScaleType(SCALE_TYPE);
        init();
    }

    private void init() {
        // mReady is still false while the ImageView constructor runs, so setup calls made from
        // there only set mSetupPending.
        mReady = true;
        if (mSetupPending) {
            // Runs a setup that was requested before construction finished; it still returns early
            // while the view has no size.
            setup();
            mSetupPending = false;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (isDrawBackGround) {
            super.onDraw(canvas);
        } else {
            // Clears the background on every draw so only the fill, the scaled content and the
            // ring show.
            setBackgroundResource(0);
            // The fill circle is drawn first so that the image and the ring paint on top of it.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mBorderRadius, mFillPaint);
            int saveCount = canvas.save();
            // For a 100 px square view, the image shrinks to about 70.7 px wide with a
            // half-diagonal of 50 px, so its corners touch the circle inscribed in the view.
            canvas.scale(
                    1 / sqrtTwoApproximateValue, 1 / sqrtTwoApproximateValue,
                    getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);

            // The stroke is centred on mBorderRadius, so half the border width lies outside the
            // radius.
            if (mBorderWidth != 0) {// 如果存在分割线的话
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mBorderRadius, mBorderPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size changes are what let setup compute a radius, since it does nothing while either
        // side is 0.
        setup();
    }

    /**
     * 获取边线颜色
     */
    public int getBorderColor() {
        return mBorderColor;
    }

    /**
     * 设置边线颜色
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        // A colour change needs only the paint and a redraw, because the radius does not depend on
        // colour.
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public void setBorderColorResource(int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        if (fillColor == mFillColor) {
            return;
        }

        mFillColor = fillColor;
        mFillPaint.setColor(fillColor);
        invalidate();
    }

    public void setFillColorResource(int fillColorRes) {
        setFillColor(getContext().getResources().getColor(fillColorRes));
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        mBorderWidth = borderWidth;
        // A width change runs setup again because both the radius and the stroke width depend on
        // it.
        setup();
    }

    public boolean isBorderOverlay() {
        return mBorderOverlay;
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == mBorderOverlay) {
            return;
        }

        mBorderOverlay = borderOverlay;
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setup();
        isDrawBackGround = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        setup();
        isDrawBackGround = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setup();
        isDrawBackGround = false;
    }

    @Override
    public void setImageURI(Uri uri) {
        // Unlike the other image setters, this leaves isDrawBackGround unchanged.
        super.setImageURI(uri);
        setup();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Filters are compared by reference, so setting the same object again does nothing.
        if (cf == mColorFilter) {
            return;
        }

        mColorFilter = cf;
        mBitmapPaint.setColorFilter(mColorFilter);
        super.setColorFilter(cf);
        invalidate();
    }

    /**
     * 计算内容区域
     */
    private void setup() {
        if (!mReady) {
            mSetupPending = true;
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);

        mBorderRect.set(0, 0, getWidth(), getHeight());
        // Example: a 100x80 view with a 4 px border gives min(76, 96) / 2 = 38, so the stroke
        // spans 36 to 40 and its outer edge meets the shorter side.
        mBorderRadius = Math.min(
                (mBorderRect.height() - mBorderWidth) / 2,
                (mBorderRect.width() - mBorderWidth) / 2);

        invalidate();
    }
}
