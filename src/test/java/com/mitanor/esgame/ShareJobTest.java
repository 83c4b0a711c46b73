package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.CommonWebActvity;
import com.mitanor.esgame.ui.share.ShareActivity;
import com.mitanor.esgame.ui.share.WeiboShareActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Job 27: a page's share info puts a share icon in the header, the icon opens the platform list, a pick asks
 * the platform (the stand-ins have no app installed) and a Weibo success sends the page's callback address.
 */
public class ShareJobTest extends AppTestBase {

    private static final String PAGE = BASE + "/Note/Index";

    private CommonWebActvity page;
    private WebView webView;

    /** Opens the page, lets it load and answer shareInfo() the way its script does, taps the share icon. */
    private Intent openPageAndTapShare() throws Exception {
        page = launch(CommonWebActvity.class, intent(CommonWebActvity.class).putExtra("key_jump_detail_url", PAGE));
        webView = (WebView) page.findViewById(R.id.wv_common);
        // The page refreshes itself 500 ms after it opens.
        idleFor(600);
        assertTrue(url(webView).startsWith(PAGE));
        // Robolectric's WebView loads nothing and fires no callbacks on its own, so the test
        // reports the finished page itself; the client answers by loading the shareInfo() script
        // URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url(webView));
        assertEquals("javascript:shareInfo()", url(webView));

        String html = fetch(PAGE);
        // "var share = " is 12 characters long, so +12 starts just after it; the end marker stops
        // before the semicolon, so json is only the object literal the page hands to its script.
        String json = html.substring(html.indexOf("var share = ") + 12, html.indexOf(";\nfunction shareInfo"));
        Object bridge = shadowOf(webView).getJavascriptInterface("CornClient");
        Method getInfo = bridge.getClass().getMethod("getInfo", String.class);
        // A WebView (API 17+) lets a page call only methods marked @JavascriptInterface.
        assertTrue(getInfo.isAnnotationPresent(JavascriptInterface.class));
        // Calls the bridge as the page's shareInfo() would, with the page's own share JSON; the
        // header icon shows once it is handled.
        getInfo.invoke(bridge, json);
        waitFor(() -> page.findViewById(R.id.header_view_right).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.header_view_right).performClick();
        Intent share = nextStarted(ShareActivity.class);
        assertNotNull(share.getStringExtra("extra_data"));
        return share;
    }

    @Test
    public void pageShareInfoListsPlatformsAndPickReportsNotInstalled() throws Exception {
        ShareActivity share = launch(ShareActivity.class, openPageAndTapShare());
        ViewGroup list = (ViewGroup) share.findViewById(R.id.layout_plat);
        // The page offers shareType 1..4: Weibo, QQ, Moments, WeChat.
        assertEquals(4, list.getChildCount());
        String names = texts(list);
        assertEquals(names, 4, names.split("\\|").length);

        // Child 1 is the second platform, QQ. With no QQ app installed, a dialog says so and the
        // share screen stays open.
        list.getChildAt(1).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(texts(shown.getWindow().getDecorView()).contains("您还没有安装QQ客户端"));
        assertFalse(share.isFinishing());
    }

    @Test
    public void weiboSuccessSendsCallbackAddressAndFailureDoesNot() throws Exception {
        openPageAndTapShare();

        // A -1 reply toasts a failure and closes the screen, and the open page is not sent
        // anywhere.
        ShareActivity failed = launch(ShareActivity.class, weiboReply(-1));
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertEquals("javascript:shareInfo()", url(webView));

        ShareActivity ok = launch(ShareActivity.class, weiboReply(0));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the one the success reply sent.
        Intent callback = sent.get(sent.size() - 1);
        assertEquals("web_action_load_callbackurl", callback.getAction());
        assertEquals(PAGE, callback.getStringExtra("key_callback_url"));
        // The open page loads the callback address (with the common params).
        waitFor(() -> url(webView).startsWith(PAGE));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(ok.getString(R.string.share_success)));
    }

    /** Weibo's app answers WeiboShareActivity, which starts ShareActivity again with the result. */
    private Intent weiboReply(int errCode) {
        WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class).setup().get();
        BaseResponse response = new BaseResponse() {
        };
        response.errCode = errCode;
        weibo.onResponse(response);
        assertTrue(weibo.isFinishing());
        // Whatever WeiboShareActivity started next carries the result, ready to launch as
        // ShareActivity.
        return nextStarted();
    }
}
