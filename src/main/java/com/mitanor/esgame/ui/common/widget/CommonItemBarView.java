/*
 * Inflates a settings-style row with an optional left icon, a title, optional right-side text or
 * round image, and a trailing button, taking the initial icon, title and background from XML
 * attributes. The right-side views appear once a setter gives them content. disable() stops the
 * row being clickable, disables the title view and swaps the trailing button's background.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.esgame.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonItemBarView extends FrameLayout {

    private TextView mSectionLeft;
    private TextView mSectionTitle;
    private TextView mSectionExtraText;
    private CircleImageView mSectionExtraImage;
    private Button mSectionRight;

    public CommonItemBarView(Context context) {
        this(context, null);
    }

    public CommonItemBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this FrameLayout; initView must run after this so its
        // findViewById lookups find the children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_common_items, this, true);
        // Clickable by default so the row receives press state and click events; disable() turns
        // this off.
        setClickable(true);
        initView();

        // Attribute reading is skipped in the layout editor and when the view is built from code
        // with no attributes.
        if (!isInEditMode() && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemBarView);

            assert typedArray != null;

            // Attributes are read by index in the CommonItemBarView styleable: 1 is the left icon,
            // 0 the title, 2 the row background; a missing icon yields 0, which leaves the left
            // view as the layout defines it.
            int resourceId = typedArray.getResourceId(1, 0);

            if (resourceId != 0) {
                mSectionLeft.setBackgroundResource(resourceId);
                mSectionLeft.setVisibility(View.VISIBLE);
            }

            mSectionTitle.setText(typedArray.getString(0));

            View sectionRoot = findViewById(R.id.section_root);
            // Without a background attribute the row falls back to
            // btn_bg_selector_with_gradient_trans.
            sectionRoot.setBackgroundResource(typedArray.getResourceId(2,
                    R.color.btn_bg_selector_with_gradient_trans));

            // Recycled only after all three attributes are read, since a recycled TypedArray
            // cannot be used again.
            typedArray.recycle();
        }
    }

    private void initView() {
        mSectionLeft = (TextView) findViewById(R.id.section_left);
        mSectionTitle = (TextView) findViewById(R.id.section_title);

        mSectionExtraText = (TextView) findViewById(R.id.section_extra_text);
        mSectionExtraImage = (CircleImageView) findViewById(R.id.section_extra_iamge);
        mSectionRight = (Button) findViewById(R.id.section_right);
    }

    /**
     * 设置左边图标
     */
    public void setLeftIcon(int resId) {
        mSectionLeft.setBackgroundResource(resId);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resId) {
        mSectionTitle.setText(resId);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence cs) {
        mSectionTitle.setText(cs);
    }

    /**
     * 设置右边图片
     */
    public void setExtraImage(String uri) {
        // The round view is shown at once, while Glide loads the image into it asynchronously.
        mSectionExtraImage.setVisibility(VISIBLE);

        Glide.with(getContext()).load(uri).into(mSectionExtraImage);
    }

    /**
     * 设置右边文字
     */
    public void setExtraText(String s) {
        mSectionExtraText.setVisibility(VISIBLE);

        mSectionExtraText.setText(s);
    }

    /**
     * 设置右边文字
     */
    public void setExtraText(int resId) {
        mSectionExtraText.setVisibility(VISIBLE);

        mSectionExtraText.setText(resId);
    }

    /**
     * 显示禁用
     */
    public void disable() {
        // Turns off click handling on the row; the disabled title view takes its disabled text
        // styling from its state.
        setClickable(false);
        mSectionTitle.setEnabled(false);
        String title = mSectionTitle.getText().toString();
        mSectionTitle.setText(title);
        mSectionRight.setBackgroundResource(R.drawable.bg_next_icon_diabled);
    }

    public CharSequence getTitle() {
        // Returns a String copy of the title, so any styled spans are dropped.
        return mSectionTitle.getText().toString();
    }
}
