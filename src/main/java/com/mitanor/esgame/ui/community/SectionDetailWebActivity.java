package com.mitanor.esgame.ui.community;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.common.widget.CommonActivityHeaderView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.SectionAutoRefreshTask;
import unnamed.SectionRefreshClickListener;
import unnamed.SectionRefreshHandler;
import unnamed.SectionWebViewListener;
import unnamed.AppUtils;

/**
 * Web page screen with pull-to-refresh; its fields are reached through static getters by the
 * separate handler, listener and task classes.
 */
public class SectionDetailWebActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * get request url
	 */
	private String url;
	
	/**
	 * title of this html page
	 */
	public String title;

	
	/**
	 * back button
	 */
	private ImageView backButton;
	
	/**
	 * web view show html web page
	 */
	private CornWebViewAgent webViewAgent;
	
	/**
	 * the refresh container of webview
	 */
	private PtrClassicFrameLayout refreshLayout;
	
	/**
	 * get the refresh url
	 * @param activity
	 * @return
	 */
	public static String getUrl(SectionDetailWebActivity activity) {
		// Static accessors let the helper classes read private state without owning the activity.
		return activity.url;
	}

	/**
	 * get the webview agent instance
	 * @param activity
	 * @return
	 */
	public static CornWebViewAgent getWebViewAgent(SectionDetailWebActivity activity) {
		return activity.webViewAgent;
	}

	/**
	 * get the refresh layout
	 * @param activity
	 * @return
	 */
	public static PtrClassicFrameLayout getRefreshLayout(SectionDetailWebActivity activity) {
		return activity.refreshLayout;
	}
	
	/**
	 * get header bar instance
	 * @param activity
	 * @return
	 */
	public static CommonActivityHeaderView getHeaderView(SectionDetailWebActivity activity) {
		return activity.mHeaderView;
	}
	
	/**
	 * show the error prompt view
	 * 
	 * @param activity
	 */
	public static void showErrorView(SectionDetailWebActivity activity) {
		activity.showPromptViewError();
	}
	
	/**
	 * Returns the same header as getHeaderView.
	 */
	public static CommonActivityHeaderView getHeaderBar(SectionDetailWebActivity activity) {
		return activity.mHeaderView;
	}

	/**
	 * show the loading view
	 * 
	 * @param activity
	 */
	public static void showLoadingView(SectionDetailWebActivity activity) {
		activity.showPromptViewLoading();
	}
	
	
	/**
	 * @see com.mitanor.esgame.ui.common.BaseFragmentActivity#getContentLayoutResId()
	 */
	@Override
	protected int getContentLayoutResId() {
		return R.layout.community_webview_activity;
	}

	/**
	 * @see com.mitanor.esgame.ui.common.BaseFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read before the views are built because the refresh helpers use the url and
		// title.
		readIntentExtras();
		initViews();
	}


	/**
	 * initviews 
	 */
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		WebView webView = (WebView) findViewById(R.id.section_web_view);
		webViewAgent = new CornWebViewAgent(webView);
		
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
		PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
		// The header is both shown and registered as a UI handler so it follows the pull state.
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		// Last update time is tracked per activity object.
		header.setLastUpdateTimeRelateObject(this);	
		refreshLayout.setPtrHandler(new SectionRefreshHandler(SectionDetailWebActivity.this));
		webViewAgent.setOnWebViewEventListener(new SectionWebViewListener(SectionDetailWebActivity.this));
		// auto refresh
		refreshLayout.postDelayed(new SectionAutoRefreshTask(SectionDetailWebActivity.this), 500);
		// Tapping the error view retries through the same refresh path.
		mPromptViewError.setOnClickListener(new SectionRefreshClickListener(SectionDetailWebActivity.this));
	}


	/**
	 * read the url and the intent extras
	 */
	private void readIntentExtras() {
		// The url is always this fixed address; the extras only supply the title.
		url = "https://www.baidu.com";
		Bundle bundle = getIntent().getExtras();
		// Without extras the title stays null.
		if(bundle != null) {
			title = bundle.getString("title");
		}
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// When the click is not allowed the tap is ignored.
		if(!AppUtils.allowAction()) {
			return;
		}
		switch(v.getId()) {
			default:
				break;
		}
	}
}
