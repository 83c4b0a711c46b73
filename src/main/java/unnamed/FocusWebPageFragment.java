/*
 * Lazily loaded tab fragment that shows the focus web page inside a pull-to-refresh layout.
 * onActivityCreated wires the web agent, the refresh header, the pull handler, the page-event
 * listener and the retry click. lazyLoad or refreshOnNoContent then fetches the url from
 * ApiClient, hands it to the agent and starts an auto refresh half a second later. The user-action
 * listener is registered with UserManager when the views are built and removed in onDestroy, and
 * needsRefresh defers one reload to the next onResume.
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

public class FocusWebPageFragment extends LazyLoadFragment {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected boolean processResumeStat() {
        try {
            // Resume statistics are skipped unless the main activity's first tab is shown; if the
            // cast fails, the exception is swallowed and the base behaviour runs.
            if (((MainActivity) getActivity()).currentTabIndex != 0) {
                return false;
            }
        } catch (Exception ignored) {
        }
        return super.processResumeStat();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    CornWebViewAgent webAgent;

    private void initViews() {
        View contentView = getView();
        if (contentView != null) {
            WebView webView = (WebView) contentView.findViewById(R.id.web_view);

            UserManager.getInstance().addActionListener(userActionListener);
            webAgent = new FocusWebAgent(this, webView);

            this.refreshLayout = contentView.findViewById(R.id.ptr_layout);
            // 头部
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            header.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new FocusPullRefreshHandler(this));

            webAgent.setOnWebViewEventListener(new FocusWebEventListener(this));

            // set no data error prompt retry listener
            mPromptViewError.setOnClickListener(new FocusRetryClickListener(this));
        }
    }

    PtrClassicFrameLayout refreshLayout;


    String url;

    /**
     * When set, the next onResume reloads the page once and then clears the flag.
     */
    boolean needsRefresh;

    /**
     * Starts true, so login events only reload; pendingUrl is opened on login only after this has
     * been set to false.
     */
    boolean loginHandled = true;
    String pendingUrl;

    private UserActionListener userActionListener = new FocusUserActionListener(this);

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            webAgent.refreshWebPage(url);
            needsRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UserManager.getInstance().removeActionListener(userActionListener);
        if (webAgent != null) {
            webAgent.onDestroy();
        }
    }

    @Override
    protected void refreshOnNoContent() {
        loadUrl();
    }

    private void loadUrl() {
        // Needs onActivityCreated to have found the content view, since webAgent and refreshLayout
        // are null until then.
        url = ApiClient.getFocusUrl();
        // 跳转到网页
        webAgent.setOrigionalUrl(url);
        // Posting on the refresh layout runs the auto refresh 500 ms after the original url has
        // been given to the agent.
        refreshLayout.postDelayed(new FocusAutoRefreshRunnable(this), 500);
    }

    private boolean loaded = false;

    @Override
    public void lazyLoad() {
        loadUrl();
        this.loaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return loaded;
    }
}
