/*
 * Shows a styled alert dialog with a title, body text and either a single middle button or a left
 * and right pair; whichever button-text setter runs last decides which bottom row is visible. Each
 * button click goes through onClick to the current EventListener as BTN_LEFT, BTN_RIGHT or
 * BTN_MIDDLE. Until setEventListener installs something else, a default listener dismisses the
 * dialog on any button.
 */
package com.mitanor.esgame.ui.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class CommonAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes passed as the which argument of EventListener.onButtonClick; they are this dialog's
     * own values, not the DialogInterface.BUTTON_* constants.
     */
    public static final int BTN_LEFT = 1;
    public static final int BTN_RIGHT = 2;
    public static final int BTN_MIDDLE = 3;

    private final TextView mTvTitle;

    private TextView mTvContent;
    private TextView mBtnLeft;
    private TextView mBtnRight;

    private TextView mBtnMiddle;

    private EventListener mListener;
    /**
     * Created along with the dialog and installed by the constructor, so clicks dismiss the dialog
     * unless the caller replaces the listener.
     */
    private EventListener mDefaultEventListener =
            new CommonAlertDialogDefaultListener(this);

    private View mLayoutBottomOne;
    private View mLayoutBottomTwo;

    public CommonAlertDialog(Context context) {
        super(context, R.style.CommonAlertDialog);
        setContentView(R.layout.layout_commn_alert_dialog);

        mLayoutBottomOne = findViewById(R.id.layout_bottom_one);
        mLayoutBottomTwo = findViewById(R.id.layout_bottom_two);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        mBtnLeft = (TextView) findViewById(R.id.btn_left);
        // The dialog itself handles all three buttons and tells them apart by view id in onClick.
        mBtnLeft.setOnClickListener(this);
        mBtnRight = (TextView) findViewById(R.id.btn_right);
        mBtnRight.setOnClickListener(this);
        mBtnMiddle = (TextView) findViewById(R.id.btn_middle);
        mBtnMiddle.setOnClickListener(this);

        setEventListener(mDefaultEventListener);
    }

    public void setContent(int resId) {
        mTvContent.setText(resId);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is only made visible here, so a dialog whose title is never set keeps
        // whatever visibility the layout gives it.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(resId);
    }

    public void setLeftButtonText(int resId) {
        mBtnLeft.setText(resId);
        // Setting either side button shows the two-button row and hides the single-button row; the
        // last setter called wins, e.g. setMiddleButtonText followed by setLeftButtonText ends
        // with the two-button row shown.
        mLayoutBottomOne.setVisibility(View.GONE);
        mLayoutBottomTwo.setVisibility(View.VISIBLE);
    }

    public void setRightButtonText(int resId) {
        mBtnRight.setText(resId);
        mLayoutBottomOne.setVisibility(View.GONE);
        mLayoutBottomTwo.setVisibility(View.VISIBLE);
    }

    public void setMiddleButtonText(int resId) {
        mBtnMiddle.setText(resId);
        // The reverse of the side-button setters: shows the single-button row and hides the
        // two-button one.
        mLayoutBottomOne.setVisibility(View.VISIBLE);
        mLayoutBottomTwo.setVisibility(View.GONE);
    }

    /**
     * Passing null turns off all button callbacks, including the default dismiss, because onClick
     * checks for null before calling.
     */
    public void setEventListener(EventListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View view) {
        // Maps the clicked view id to a BTN_* code; dismissing is left to the listener.
        switch (view.getId()) {
            case R.id.btn_left:
                if (mListener != null) {
                    mListener.onButtonClick(this, BTN_LEFT);
                }
                break;
            case R.id.btn_right:
                if (mListener != null) {
                    mListener.onButtonClick(this, BTN_RIGHT);
                }
                break;
            case R.id.btn_middle:
                if (mListener != null) {
                    mListener.onButtonClick(this, BTN_MIDDLE);
                }
            default:
                break;
        }
    }

    /**
     * Receives the dialog and one of the BTN_* codes.
     */
    public interface EventListener {

        void onButtonClick(DialogInterface dialog, int which);

    }
}
