/*
 * Error overlay that checks connectivity each time it is itself made visible. When connected it
 * shows a data-error message; otherwise it shows a no-network message and a button that opens the
 * system settings screen. The refresh button does only what the caller sets through
 * setOnRefreshClickListener.
 */
package com.mitanor.esgame.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;

import unnamed.NetworkUtils;

public class PromptViewError extends FrameLayout implements View.OnClickListener{

	private View mBtnRefresh;
	private TextView mTvInfo;
	private View mBtnSetting;
	
	public PromptViewError(Context context) {
		this(context, null);
	}
	
	public PromptViewError(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.view_loading_error, this, true);
		initView();
	}
	
	private void initView(){
		// Setting a listener on the root makes it clickable, so taps on the overlay do not reach
		// the views beneath it.
		setOnClickListener(this);
		mBtnSetting = findViewById(R.id.btn_setting);
		mBtnSetting.setOnClickListener(this);
		mBtnRefresh = findViewById(R.id.btn_refresh);
		mTvInfo = (TextView) findViewById(R.id.tv_info);
	}
	
	public void setOnRefreshClickListener(View.OnClickListener l){
		mBtnRefresh.setOnClickListener(l);
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// onVisibilityChanged also fires for changes in ancestors, so only this view's own change
		// to VISIBLE triggers the check.
		if (changedView == PromptViewError.this && visibility == View.VISIBLE){
			if (NetworkUtils.isNetworkConnected(getContext())){
				mBtnSetting.setVisibility(View.GONE);
				mTvInfo.setText(R.string.data_error_info);
			} else{
				mBtnSetting.setVisibility(View.VISIBLE);
				mTvInfo.setText(R.string.data_no_network_error_info);
			}
		}
	}

	@Override
	public void onClick(View clickedView) {
		if (clickedView == mBtnSetting){
			// Requires the view's context to be an Activity; with any other context this cast
			// throws.
			Activity activity = (Activity) getContext();
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			activity.startActivity(intent);
		}
	}
}
