/*
 * Shows the user's guess list as a web page inside a lazily loaded tab with pull-to-refresh. Views
 * and listeners are wired in onActivityCreated; the page URL is set and a refresh scheduled on
 * first lazy load or when refreshing with no content. Login and logout reload the page through a
 * listener registered with UserManager and removed in onDestroy.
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

public class MyGuessesFragment extends LazyLoadFragment {

    CornWebViewAgent webAgent;
    String url;
    PtrClassicFrameLayout refreshLayout;

    /**
     * Set only after loadPage, so hasLazyLoaded reports true once the first load has started.
     */
    private boolean loaded = false;

    /**
     * One instance is both added in initViews and removed in onDestroy.
     */
    private UserActionListener userActionListener = new MyGuessesUserActionListener(this);
    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_my_guess_web;
    }

    @Override
    protected boolean processResumeStat() {
        // Resume statistics are skipped while the main activity's current tab is not 1; if the
        // cast or the field read throws, for example with no activity or another activity type,
        // the exception is swallowed and the base behavior runs.
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity.currentTabIndex != 1) {
                return false;
            }
        } catch (Exception e) {

        }
        return super.processResumeStat();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        View view = getView();
        if (view != null) {
            WebView webView = (WebView) view.findViewById(R.id.fragment_webview);
            UserManager.getInstance().addActionListener(userActionListener);
            webAgent = new MyGuessesWebViewAgent(this, webView);
            refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_container);
            // The header serves as both header view and UI handler so it follows the pull state,
            // and is keyed to this fragment for its last update time.
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            header.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new MyGuessesPullRefreshHandler(this));
            webAgent.setOnWebViewEventListener(new RefreshWebViewListener(this));
            // mPromptViewError comes from the base fragment; tapping it retries.
            mPromptViewError.setOnClickListener(new PromptRetryClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeActionListener(userActionListener);
        webAgent.onDestroy();
    }

    @Override
    protected void refreshOnNoContent() {
        loadPage();
    }

    private void loadPage() {
        // The URL is kept in url so login and logout can reload the same page.
        url = ApiClient.getMyGuessListUrl();
        webAgent.setOrigionalUrl(url);
        // The refresh runs half a second later, posted on the refresh layout.
        refreshLayout.postDelayed(new MyGuessesAutoRefreshTask(this), 500);
    }

    @Override
    public void lazyLoad() {
        loadPage();
        loaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return loaded;
    }
}
