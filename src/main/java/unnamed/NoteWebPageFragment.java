/*
 * Shows the note web page inside a pull-to-refresh frame and loads it lazily. initViews wires up
 * the web agent, the refresh header, the pull handler, the web event listener and the retry
 * listener. The first lazy load, or a refresh when there is no content, sets the note URL and
 * starts a refresh from code 500 ms later, and the pull handler then reloads that URL.
 * hasLazyLoaded reports whether lazyLoad has run.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// @formatter:off
public class NoteWebPageFragment extends LazyLoadFragment {
	String currentUrl;
	CornWebViewAgent webAgent;
	PtrClassicFrameLayout ptrLayout;

	@Override
	protected int getContentLayoutResId() {
		return R.layout.fragment_web_page2;
	}
	
	@Override
	protected boolean processResumeStat() {
		try {
			// When MainActivity is the host, resume handling is skipped unless tab 0 is current.
			// Any exception, such as a failed cast or a null activity, falls through to the base
			// behaviour.
			if(((MainActivity) getActivity()).currentTabIndex != 0) {
				return false;
			}
		} catch (Exception e) {
			// not hosted by MainActivity
		}
		return super.processResumeStat();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		View rootView = getView();
		if (rootView != null) {
			WebView webView = (WebView) rootView
					.findViewById(R.id.webview_content);
			webAgent = new NoteDetailWebAgent(this, webView);
			
			ptrLayout = (PtrClassicFrameLayout) rootView
					.findViewById(R.id.web_ptr_layout);
			PtrClassicDefaultHeader refreshHeader = new PtrClassicDefaultHeader(getActivity());

			ptrLayout.setHeaderView(refreshHeader);
			ptrLayout.addPtrUIHandler(refreshHeader);
			refreshHeader.setLastUpdateTimeRelateObject(this);
			ptrLayout.setPtrHandler(new NotePullRefreshHandler(this));

			webAgent.setOnWebViewEventListener(new NoteWebEventListener(this));
			

			// mPromptViewError belongs to the base fragment. Tapping it retries the load.
			mPromptViewError.setOnClickListener(new NoteRetryClickListener(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// webAgent is still null if the root view was missing in initViews.
		if (webAgent != null) {
			webAgent.onDestroy();
		}
	}

	@Override
	protected void refreshOnNoContent() {
		loadPage();
	}

	
	 private void loadPage() {
		 currentUrl = ApiClient.getNoteUrl();
		 // currentUrl is set before the delayed refresh fires, because the pull handler reloads
		 // exactly this field.
		 webAgent.setOrigionalUrl(currentUrl);
		 ptrLayout.postDelayed(new NoteAutoRefreshRunnable(this), 500);
	 }
	 /**
	  * Set only by lazyLoad. refreshOnNoContent reloads without changing it.
	  */
	 private boolean loaded =false;
	 @Override
	 public void lazyLoad() {
		 loadPage();
		 loaded = true;
	 }
	 @Override
	 public boolean hasLazyLoaded() {
		 return loaded ;
	 }
}
