/*
 * Lazily loaded tab that shows the guess list page in a WebView inside a pull-to-refresh layout.
 * The first load and the no-content refresh both call loadUrl, which fetches the address from
 * ApiClient, gives it to the web agent and posts an automatic pull 500 ms later; that pull's
 * handler reloads the page. Results come back through WebEventListener, which ends the pull and
 * shows either the content or the error prompt, whose retry click reloads the same url.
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

public class GuessWebFragment extends LazyLoadFragment {
    PtrClassicFrameLayout refreshLayout;
    CornWebViewAgent webAgent;
    String url;
    private boolean loaded = false;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.base_webview;
    }

    @Override
    protected boolean processResumeStat() {
        try{
            // Resume statistics count only while the main activity's tab index is 1; if the cast
            // or field read throws, the base rule decides instead.
            if (((MainActivity)getActivity()).currentTabIndex != 1) {
                return false;
            }
        }catch (Exception e){
        }
        return super.processResumeStat();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        final View contentView = getView();
        if (contentView != null) {
            WebView webView = (WebView) contentView.findViewById(R.id.webview);
            webAgent = new GuessWebViewAgent(this, webView);
            refreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.webview_content);
            final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            // Ties the header's last-update time to this fragment.
            header.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new WebRefreshHandler(this));
            webAgent.setOnWebViewEventListener(new WebEventListener(this));
            mPromptViewError.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webAgent.onDestroy();
    }

    @Override
    protected void refreshOnNoContent() {
        loadUrl();
    }

    private void loadUrl() {
        url = ApiClient.getGuessListUrl();
        webAgent.setOrigionalUrl(url);
        // The pull is posted 500 ms later, and its refresh handler does the actual page load from
        // url.
        refreshLayout.postDelayed(new AutoRefreshRunnable(this), 500);
    }

    @Override
    public void lazyLoad() {
        loadUrl();
        // Set after loading starts so the pager and tab listeners skip a second lazyLoad.
        loaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return loaded;
    }
}
