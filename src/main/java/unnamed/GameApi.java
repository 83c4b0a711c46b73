/*
 * Retrofit declarations for game and wallet calls: recharge menu, race sign-up, asset log paging,
 * payment message signing, guess betting and details, version check, credit exchange, navigation
 * menu, tasks, orders, match support and match detail. Every method except getNavigationMenu
 * returns a Call. That one returns an RxJava Observable of DataResponse, which fits
 * ActivityErrorSubscriber.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GameApi {

  @GET("/Recharge/Menu")
  Call<RechargeMenuResponse> getRechargeMenu();

  @POST("/RaceOnline/SignOnlineRace")
  Call<SimpleResponse> signOnlineRace(@Query("raceOnlineId") int raceOnlineId);

  @GET("/User/GetAssetLog")
  Call<AssetLogResponse> getAssetLog(@Query("page") int page, @Query("pageSize") int pageSize);

  /**
   * An absolute URL here bypasses the client's base URL, so this request does not go to the base
   * host.
   */
  @GET("http://payment-sandbox.example/sign/NowPayMD5ByMessage")
  Call<SimpleResponse> signPayMessage(@Query("message") String message);

  @GET("/guess/GuessBetting")
  Call<BettingResponse> guessBetting(@Query("optionId") String optionId, @Query("amount") int creditCount);

  /**
   * Passing edition explicitly stops the common-parameter interceptor from adding its own version
   * code.
   */
  @GET("/Start/VersionUpdata")
  Call<VersionResponse> checkVersionUpdate(@Query("edition") String version, @Query("ignoreVersion") String ignoredVersion);

  @GET("/user/ExchangeLybCredit")
  Call<ExchangeResponse> exchangeLybCredit(@Query("rechargeId") String rechargeId,
                                           @Query("lybCredit") String lybCredit,
                                           @Query("gold") String gold);

  @GET("/Start/NavigationMenu")
  Observable<DataResponse<NavigationMenus>> getNavigationMenu(@Query("version") long version);

  @GET("/Task/AccomplishList")
  Call<TaskListResponse> getAccomplishList();

  @GET("/Task/Accomplish")
  Call<SimpleResponse> accomplishTask(@Query("taskid") int taskId);

  @GET("/guess/GetGuessDetailByMatchId")
  Call<GuessDetailResponse> getGuessDetail(@Query("matchId") String matchId);

  @GET("/Order/Create")
  Call<CreateOrderResponse> createOrder(@Query("price") String price,
                                        @Query("productName") String productName,
                                        @Query("gold") String gold);

  @GET("/Guess/MatchSupport")
  Call<SupportResponse> matchSupport(@Query("suppID") String supportId);

  @GET("/Race/GetMatchDetailById")
  Call<MatchDetailResponse> getMatchDetail(@Query("id") String matchId);
}
