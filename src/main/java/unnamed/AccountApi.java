/*
 * Retrofit declarations for account calls: sign-in, SMS security codes, password and code login,
 * password reset, avatar upload, user info, nickname change, note comments and feedback. Each
 * method returns an unstarted Call that the caller must execute or enqueue. Arguments travel as
 * URL query parameters, even on the POST calls, except the avatar, which is sent as a multipart
 * body part.
 */
package unnamed;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AccountApi {

  @GET("/user/tosign")
  Call<SignResponse> signIn();

  @GET("/Account/MobileSecurityCode")
  Call<SimpleResponse> sendSecurityCode(@Query("mobile") String mobile);

  @GET("/Account/MobilePwdLogin")
  Call<LoginResponse> loginByPassword(@Query("mobile") String mobile, @Query("password") String password);

  @GET("/Account/MobileResetPassword")
  Call<SimpleResponse> resetPassword(@Query("mobile") String mobile, @Query("securityCode") String securityCode, @Query("Password") String newPassword);

  @Multipart
  @POST("/user/ChangeUserAvatar")
  Call<SimpleResponse> uploadAvatar(@Part MultipartBody.Part file);

  @GET("/user/info")
  Call<LoginResponse> getUserInfo();

  @GET("/Account/ChangePasswordSecurityCode")
  Call<SimpleResponse> sendPasswordChangeCode(@Query("mobile") String mobile);

  @GET("/Account/SecurityCodeLogin")
  Call<LoginResponse> loginBySecurityCode(@Query("mobile") String mobile, @Query("securityCode") String securityCode);

  /**
   * Without a leading slash, this path is resolved against the base URL's path rather than its
   * host root, as the other paths are.
   */
  @GET("user/ChangeNickName")
  Call<SimpleResponse> changeNickName(@Query("nickname") String newNickName);

  @POST("/note/addcomment")
  Call<BaseResponse> addNoteComment(@Query("noteId") String noteId,
                                    @Query("content") String content);

  @POST("/FeedBack")
  Call<SimpleResponse> submitFeedback(@Query("content") String content, @Query("contact") String contact);
}
