/*
 * Composite login field built from an inflated layout: an EditText with a leading icon, a clear
 * button, a validation result icon, an optional password eye toggle and a right-side hint. The
 * text watcher and processFocusChange keep the clear button in step with the text and the focus.
 * Focus changes are also passed on to an optional OnInputFocusChangeListener. showCheckResult
 * shows a pass or fail icon, which is hidden again each time the field regains focus.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class LoginInputView extends FrameLayout implements View.OnClickListener, View.OnFocusChangeListener{

	private ImageView mIvIcon;
	ImageView mIvClear;
	private ImageView mIvCheckResult;
	private ImageView mIvEye;
	private TextView mTvRightHint;
	private EditText mEtInput;
	
	/**
	 * Password visibility state flipped by the eye button; it starts false, so the first tap
	 * switches the field to plain text.
	 */
	private boolean mIsEyeOpened = false;
	private OnInputFocusChangeListener mOnInputFocusChangelistener;

	public LoginInputView(Context context) {
		this(context, null);
	}
	
	public LoginInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public void setSelection(int index){
		mEtInput.setSelection(index);
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_login_input, this);
		
		mIvIcon = (ImageView) findViewById(R.id.iv_icon);
		mIvClear = (ImageView) findViewById(R.id.iv_delete);
		mIvClear.setOnClickListener(this);
		
		mEtInput = (EditText) findViewById(R.id.et_input);
		mEtInput.addTextChangedListener(mTextWatcher);
		mEtInput.setOnFocusChangeListener(this);
		
		mIvCheckResult = (ImageView) findViewById(R.id.iv_result);
		mIvEye = (ImageView) findViewById(R.id.iv_eye);
		mTvRightHint = (TextView) findViewById(R.id.tv_right_hint);
	}
	
	public void setEyeEnable(boolean enable){
		mIvEye.setVisibility(enable ? View.VISIBLE : View.GONE);
		mIvEye.setOnClickListener(this);
	}
	
	public void setOnInputFocusChangeListener(OnInputFocusChangeListener l){
		mOnInputFocusChangelistener = l;
	}
	
	public void requestInputFocus(){
		mEtInput.requestFocus();
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		// Shows the clear button whenever the text is non-empty, whatever the focus, so a setText
		// on an unfocused field also reveals it.
		@Override
		public void afterTextChanged(Editable editable) {
			String input = editable.toString();
			if (input.length() > 0) {
				mIvClear.setVisibility(View.VISIBLE);
			} else{
				mIvClear.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The icons are updated before the external listener runs, so the listener sees the
		// adjusted state.
		processFocusChange(hasFocus);

		if (mOnInputFocusChangelistener != null) {
			mOnInputFocusChangelistener.onInputFocusChange(this, hasFocus);
		}
	}

	/**
	 * On focus, hides the last check result and shows the clear button only if there is text. On
	 * blur the clear button becomes INVISIBLE, which keeps its space in the layout, unlike GONE.
	 */
	private void processFocusChange(boolean hasFocus) {
		if (hasFocus){
			mIvCheckResult.setVisibility(View.INVISIBLE);
			if (getText().length() > 0){
				mIvClear.setVisibility(View.VISIBLE);
			} else{
				mIvClear.setVisibility(View.GONE);
			}
		} else{
			mIvClear.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showCheckResult(boolean isPass){
		mIvCheckResult.setImageResource(isPass ? R.drawable.icon_yes : R.drawable.icon_no);
		mIvCheckResult.setVisibility(View.VISIBLE);
	}
	
	public void setText(String text){
		mEtInput.setText(text);
	}
	
	public String getText(){
		return mEtInput.getText().toString();
	}
	
	public void hideIcon(){
		findViewById(R.id.layout_icon).setVisibility(View.GONE);
	}
	
	public void setRightHint(String text){
		mTvRightHint.setVisibility(View.VISIBLE);
		mTvRightHint.setText(text);
	}
	
	public void setIcon(int resId){
		mIvIcon.setImageResource(resId);
	}
	
	public void setInputType(int type){
		mEtInput.setInputType(type);
	}
	
	public void setInputHint(int resId){
		mEtInput.setHint(resId);
	}
	
	public void setInputMaxLength(int len){
		// setFilters replaces the whole filter array, so any other input filters on the EditText
		// are dropped.
		InputFilter[] filters = {new InputFilter.LengthFilter(len)};
		mEtInput.setFilters(filters);
	}
	
	public void setInputTextSize(float size){
		mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void addTextChangedListener(TextWatcher textWatcher) {
		mEtInput.addTextChangedListener(textWatcher);
	}
	
	public void setInputLeftPadding(int padding){
		// Only the left padding is chosen; top, right and bottom are set to zero.
		mEtInput.setPadding(padding, 0, 0, 0);
	}
	
	@Override
	public void onClick(View view) {
		if (view == mIvClear){
			mEtInput.setText("");
		} else if (view == mIvEye){
			// Each tap flips the state: opened sets plain TYPE_CLASS_TEXT and closed sets a text
			// password. Either one replaces any type set earlier through setInputType.
			mIsEyeOpened = !mIsEyeOpened;
			if (mIsEyeOpened){
				setInputType(InputType.TYPE_CLASS_TEXT);
				mIvEye.setImageResource(R.drawable.icon_eye_on);
			} else{
				setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
				mIvEye.setImageResource(R.drawable.icon_eye_off);
			}
			// Puts the caret after the last character once the input type has changed.
			Editable e = mEtInput.getText();
			Selection.setSelection(e, e.length());
		}
	}

	public interface OnInputFocusChangeListener {

		public void onInputFocusChange(LoginInputView view, boolean hasFocus);
		
	}
	
}
