/*
 * Screen using the community post-submit layout, with the base activity's header titled for post
 * submission and its right-hand text set to the submit label.
 */
package com.mitanor.esgame.ui.community;

import android.os.Bundle;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

public class PostSubmitActivity extends BaseFragmentActivity{
	
	@Override
	protected int getContentLayoutResId() {
		return R.layout.community_post_submit;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle();
		mHeaderView.setRightText(R.string.submit_post);
	}

	private void setHeaderTitle() {
		mHeaderView.setTitle(R.string.submit_post_title);
		
	}
}
