/*
 * Handles the server reply to an avatar change started from ChangeAvatarActivity. Success needs a
 * body, resultCode 1 and a non-empty userAvatarUrl; the trimmed URL then goes to UserManager and
 * the activity closes. Every other reply goes through onFailure, so a bad body and a network error
 * end the same way.
 */
package unnamed;

import android.text.TextUtils;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.avatar.ChangeAvatarActivity;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAvatarCallback implements Callback<SimpleResponse> {

    final ChangeAvatarActivity activity;

    public ChangeAvatarCallback(ChangeAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse resp = response.body();
        if (resp != null && resp.resultCode == 1) {
            // The cast assumes Gson left data as a generic JSON object map.
            Map data = (LinkedTreeMap) resp.data;
            String newAvatarUrl = data.get("userAvatarUrl").toString();

            if (!TextUtils.isEmpty(newAvatarUrl)) {
                AppUtils.showToast("修改成功");
                // keep only the part starting at the URL scheme
                String url = newAvatarUrl.substring(newAvatarUrl.indexOf("http"));
                UserManager.getInstance().setAvatar(url);
                activity.finish();
            } else {
                // An empty URL is treated like a failed request.
                onFailure(call, new NullPointerException());
            }
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        // With a network, a failure toast is shown and the screen closes; without one, only a
        // network-problem toast appears and the activity stays open.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast("头像修改失败");
            activity.finish();
        } else {
            AppUtils.showToastResource(R.string.toast_network_problem);
        }
    }
}
