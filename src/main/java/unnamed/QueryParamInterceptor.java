/*
 * OkHttp interceptor that appends the app's common query parameters to every request before it is
 * sent. These are the signed-in user's uid and access token, channel, OS type, product id, device
 * id and, when missing, the app version code.
 */
package unnamed;

import com.mitanor.esgame.repository.analytics.AnalyticsManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App通用参数自动添加网络请求拦截器
 */
class QueryParamInterceptor implements Interceptor {

    final ApiClient apiClient;

    QueryParamInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        UserInfo userInfo = UserManager.getInstance().getUser();
        HttpUrl.Builder builder = url.newBuilder();
        // A signed-in user replaces any uid or accesstoken already present; without one, empty
        // values are appended and any existing ones stay.
        if (userInfo != null) {
          builder.removeAllQueryParameters("uid");
          builder.removeAllQueryParameters("accesstoken");

          builder.addQueryParameter("uid", StringUtils.intToString(userInfo.uid));
          builder.addQueryParameter("accesstoken", userInfo.accessToken);
        } else {
          builder.addQueryParameter("uid", "");
          builder.addQueryParameter("accesstoken", "");
        }

        builder.addQueryParameter("channel", AnalyticsManager.getChannel())
                .addQueryParameter("osType", StringUtils.intToString(2))
                .addQueryParameter("proID", StringUtils.intToString(107))
                .addQueryParameter("deviceId", DeviceUtils.getAndroidId());

        // This is checked on the original URL, so an explicit edition, such as the one
        // checkVersionUpdate sends, keeps its value.
        if (url.queryParameter("edition") == null) {
            builder.addQueryParameter("edition", StringUtils.intToString(AnalyticsManager.getVersionCode()));
        }

        // The rebuilt request keeps the original method and body; only the URL changes.
        Request newRequest = request.newBuilder()
          .url(builder.build())
          .method(request.method(), request.body())
          .build();

        return chain.proceed(newRequest);
    }
}
