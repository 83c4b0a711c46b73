/*
 * Builds one Retrofit client with an OkHttp interceptor and RxJava and Gson adapters, and hands
 * out lazily created GameApi and AccountApi services. It also offers static helpers for web page
 * URLs, common query parameters, call cancellation and Rx thread switching. The service proxies
 * live in static fields, so each is created once, by whichever ApiClient instance asks first;
 * getInstance returns the holder's shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.mitanor.esgame.repository.analytics.AnalyticsManager;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    private static GameApi gameApi;
    private static AccountApi accountApi;
    private Retrofit retrofit;

    private static String getBaseUrl() {
        return "http://www.matchhub.example";
    }

    /**
     * Creates the GameApi proxy from the Retrofit instance on the first call and returns the
     * cached one afterwards; getAccountApi works the same way.
     */
    public GameApi getGameApi() {
        return gameApi == null ? (gameApi = retrofit.create(GameApi.class)) : gameApi;
    }

    public AccountApi getAccountApi() {
        return accountApi == null ? (accountApi = retrofit.create(AccountApi.class)) : accountApi;
    }

    public static ApiClient getInstance() {
        return ApiClientHolder.instance;
    }

    ApiClient() {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The interceptor gets this client instance and must be added before build(), because the
        // built OkHttpClient keeps the interceptor list it was built with.
        httpClientBuilder.addInterceptor(new QueryParamInterceptor(this));
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * All the page URL helpers prepend the same base URL, so changing getBaseUrl moves every web
     * page together with the Retrofit base.
     */
    public static String getRaceListUrl() {
        return getBaseUrl() + "/RaceOnline/RaceOnlineList";
    }

    public static String getFocusUrl() {
        return getBaseUrl() + "/Focus/Index";
    }

    public static String getMyFocusUrl() {
        return getBaseUrl() + "/UC/MyFocus";
    }

    public static String getNoteUrl() {
        return getBaseUrl() + "/Note/Index";
    }

    public static String getCommentaryUrl() {
        return getBaseUrl() + "/race/mainRace?datatype=1";
    }

    public static String getRealTimeUrl() {
        return getBaseUrl() + "/race/mainRace?datatype=2";
    }

    public static String getGuessListUrl() {
        return getBaseUrl() + "/Guess/GuessList";
    }

    public static String getMyGuessListUrl() {
        return getBaseUrl() + "/Guess/MyGuessList";
    }

    public static String getBindCharacterUrl() {
        return getBaseUrl() + "/UC/BindCharacter";
    }

    public static String getMyRaceOnlineUrl() {
        return getBaseUrl() + "/RaceOnline/MyRaceOnline";
    }

    public static String getAgreementUrl() {
        return getBaseUrl() + "/UC/AgreementAndroid";
    }

    /**
     * Returns an empty string for null or empty input. Otherwise it appends uid, accesstoken,
     * channel, edition, osType, proID and deviceId. With no logged-in user the uid and token are
     * sent empty, and the separator is '&' when the url already has a query. Example:
     * "/Note/Index?x=1" with no user becomes "/Note/Index?x=1&uid=&accesstoken=&channel=...".
     */
    public static String appendCommonParams(String url) {
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            final UserInfo user = UserManager.getInstance().getUser();
            String userParams;
            if (user != null) {
                userParams = "uid=" + user.uid + "&accesstoken=" + user.accessToken;
            } else {
                userParams = "uid=&accesstoken=";
            }
            result = url + (url.contains("?") ? '&' : '?') + userParams + "&channel=" + AnalyticsManager.getChannel()
                    + "&edition=" + AnalyticsManager.getVersionCode()
                    + "&osType=" + StringUtils.intToString(2)
                    + "&proID=" + 107
                    + "&deviceId=" + DeviceUtils.getAndroidId();
        }
        return result;
    }

    /**
     * Cancels only a call that has already been executed or enqueued; a null or never-started call
     * is left alone.
     */
    public static void cancelCall(Call<?> call) {
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    /**
     * Passes null through. Otherwise it subscribes and unsubscribes on the io scheduler and
     * delivers results on the Android main thread, so subscribers can touch views.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        if (upstream == null) {
            return null;
        } else {
            return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
