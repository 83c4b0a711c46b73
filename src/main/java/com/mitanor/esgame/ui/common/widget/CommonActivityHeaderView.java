/*
 * Title bar that inflates common_activity_header into itself. It has a back icon that finishes the
 * host activity by default, a title painted with a vertical two-colour gradient, two optional
 * right icons and a right text button. Public setters change each part after construction, and
 * setRightIcon and setRightText also make the matching right-hand view visible.
 */
package com.mitanor.esgame.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class CommonActivityHeaderView extends RelativeLayout {

    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ImageView mIvRight1;
    private TextView mTvRight;
    TextView mTvTitle;

    public CommonActivityHeaderView(Context context) {
        this(context, null);
    }

    public CommonActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.color.colorMainHeader);
        LayoutInflater.from(getContext()).inflate(R.layout.common_activity_header, this, true);
        mTvTitle = ((TextView) findViewById(R.id.header_view_title));

        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            // Posted so the gradient is built after layout, when mTvTitle has its real height;
            // during construction that height is still 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // 开始渲染文字
                    LinearGradient linearGradient = new LinearGradient(0, 0, 0, mTvTitle.getHeight(),
                            new int[]{getContext().getResources().getColor(R.color.commomHeaderTitleColorTop),
                                    getContext().getResources().getColor(R.color.commomHeaderTitleColorBottom)},
                            new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                    // The text runs from the top colour at the title's top edge to the bottom
                    // colour at its bottom edge, and CLAMP keeps the end colours beyond that span.
                    mTvTitle.getPaint().setShader(linearGradient);
                    mTvTitle.postInvalidate();
                }
            });
        }

        mIvLeft = (ImageView) findViewById(R.id.header_view_left);
        // The default back action casts the context to Activity, so this view must sit in an
        // Activity; setLeftIconClickListener replaces this action.
        mIvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        mIvRight = (ImageView) findViewById(R.id.header_view_right);
        mIvRight1 = (ImageView) findViewById(R.id.header_view_right1);
        mTvRight = (TextView) findViewById(R.id.header_view_search);
    }

    public void setHeaderBg(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitle(int titleRes) {
        mTvTitle.setText(titleRes);
    }

    public void setTitle(String titleStr) {
        mTvTitle.setText(titleStr);
    }

    public void setLeftIcon(int iconID) {
        mIvLeft.setImageResource(iconID);
    }

    public void setLeftIconClickListener(OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
    }

    /**
     * Type 0 selects the first right icon and 1 the second; any other value is ignored.
     */
    public void setRightIcon(int type, int resId) {
        if (type == 0) {
            mIvRight.setVisibility(VISIBLE);
            mIvRight.setImageResource(resId);
        } else if (type == 1) {
            mIvRight1.setVisibility(VISIBLE);
            mIvRight1.setImageResource(resId);
        }

    }

    /**
     * Here any type other than 0 goes to the second icon, unlike in setRightIcon.
     */
    public void setRightIconClickListener(int type, OnClickListener listener) {
        if (type == 0) {
            mIvRight.setOnClickListener(listener);
        } else {
            mIvRight1.setOnClickListener(listener);
        }
    }

    public void setRightText(int strId) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(strId);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setRightClickable(boolean clickable) {
        mTvRight.setClickable(clickable);
    }

    public void setRightEmpty() {
        // GONE removes the text from the layout as well as hiding it.
        mTvRight.setVisibility(GONE);
    }

    public void setLeftEmpty() {
        mIvLeft.setVisibility(GONE);
    }

    public void setTitleIcon(int id) {
        mTvTitle.setBackgroundResource(id);
        // Padding is cleared so that the background image fills the title view.
        mTvTitle.setPadding(0, 0, 0, 0);
    }

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }
}
