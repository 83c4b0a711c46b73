/*
 * Handles the sign-in reply for UserInfoPannelView. A body with data marks the action button as
 * signed and disables it. It also stores the returned credit amount in UserManager and shows it in
 * the level text after an icon. A missing body or data goes to onFailure, which shows a sign-in
 * failure toast when the network is up and a network-problem toast otherwise.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.CenterImageSpan;
import com.mitanor.esgame.ui.mine.UserInfoPannelView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanelSignInCallback implements Callback<SignResponse> {

    final UserInfoPannelView panel;

    public PanelSignInCallback(UserInfoPannelView panel) {
        this.panel = panel;
    }

    @Override
    public void onResponse(Call<SignResponse> call, Response<SignResponse> response) {
        SignResponse resp = response.body();
        if (resp != null && resp.data != null) {
            UserInfoPannelView.getActionButton(panel).setText(R.string.user_action_signed);
            UserInfoPannelView.getActionButton(panel).setEnabled(false);
            int amount = resp.data.lybCredits;
            UserManager.getInstance().setAmount(amount);
            // The image span replaces only character 0, so amount 120 shows as the icon, three
            // spaces, then "120".
            SpannableString span = new SpannableString("    " + amount);
            CenterImageSpan centerImageSpan = new CenterImageSpan(panel.getContext(), R.drawable.vs_pic_solid_grey);
            span.setSpan(centerImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            UserInfoPannelView.getLevelText(panel).setText(span);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<SignResponse> call, Throwable t) {
        if (NetworkUtils.isNetworkAvailable(panel.getContext())) {
            AppUtils.showToastResource(R.string.sign_failure);
        } else {
            AppUtils.showToastResource(R.string.toast_network_problem);
        }
    }
}
