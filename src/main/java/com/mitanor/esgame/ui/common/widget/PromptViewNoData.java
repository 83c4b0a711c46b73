/*
 * Empty-state overlay with an image, an info message and an action text, each set from a resource
 * id after construction. setActionText also makes the action visible.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class PromptViewNoData extends FrameLayout implements View.OnClickListener{

	private TextView mTvInfo;
	private TextView mTvAction;
	
	public PromptViewNoData(Context context) {
		this(context, null);
	}
	
	public PromptViewNoData(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// initView inflates the layout and binds the text views, so the setters can be used right
		// after construction.
		initView();
	}
	
	public void setInfo(int resId){
		mTvInfo.setText(resId);
	}
	
	public void setActionText(int resId){
		mTvAction.setVisibility(View.VISIBLE);
		mTvAction.setText(resId);
	}
	
	public void setActionClickListener(View.OnClickListener l){
		mTvAction.setOnClickListener(l);
	}
	
	public void setImage(int resId){
		ImageView iv = (ImageView) findViewById(R.id.iv_prompt);
		iv.setImageResource(resId);
	}
	
	public void setContentHeight(int height){
		// Changes only the height, in pixels, of ll_no_data_content, then reapplies the params so
		// the layout updates.
		View contentView = findViewById(R.id.ll_no_data_content);
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		params.height = height;
		contentView.setLayoutParams(params);
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_no_data, this, true);
		mTvInfo = (TextView) findViewById(R.id.tv_info);
		mTvAction = (TextView) findViewById(R.id.tv_action);

		// Registering a click listener makes the overlay clickable, so taps on it do not pass
		// through to the views beneath.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View clickedView) {
	}
}
