/*
 * Handles the user info request made by UserManager.refreshUserInfo. A body with resultCode 1
 * replaces the current user through updateUser, which saves it and notifies MODIFY_INFO. Anything
 * else goes to onFailure, which does nothing.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback implements Callback<LoginResponse> {
    final UserManager manager;

    UserInfoCallback(UserManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse != null && loginResponse.resultCode == 1) {
            UserManager.getInstance().updateUser(loginResponse.data);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
    }
}
