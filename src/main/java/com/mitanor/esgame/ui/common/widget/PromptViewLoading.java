/*
 * Loading overlay inflated from view_loading; callers can change only the height of its ll_top
 * content block.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mitanor.esgame.R;

public class PromptViewLoading extends FrameLayout implements View.OnClickListener{
	
	public PromptViewLoading(Context context) {
		this(context, null);
	}
	
	public PromptViewLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
		// The click listener makes the overlay clickable, so it consumes taps meant for the views
		// under it.
		setOnClickListener(this);
		initView();
	}
	
	private void initView(){
		findViewById(R.id.tv_loading);
		findViewById(R.id.btn_reload);
	}
	
	/**
	 * Replaces only the height, in pixels, in ll_top's existing layout params, then reapplies them
	 * so the layout updates.
	 */
	public void setContentHeight(int height){
		View contentView = findViewById(R.id.ll_top);
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		params.height = height;
		contentView.setLayoutParams(params);
	}

	public void setProgress(int progress) {
	}

	@Override
	public void onClick(View v) {
	}
}
