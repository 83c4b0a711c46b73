/*
 * Handles the password-login reply sent from the register screen. Success shows a success dialog
 * along with a task that logs in and finishes the activity. Code 1001 shows the unregistered
 * dialog, and other codes show the server's message. An empty reply or a failure shows an error.
 * The submit button is re-enabled at the end.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// @formatter:off
class RegisterCallback implements Callback<LoginResponse>{
			final RegisterFragment fragment;
			RegisterCallback(RegisterFragment fragment) {
				this.fragment = fragment;
			}
			@Override
			public void onResponse(Call<LoginResponse> call,
					Response<LoginResponse> response) {
				LoginResponse loginData = response.body();
				// Both a null body and a non-success code with no message go through onFailure.
				if (loginData == null) {
					onFailure(call, new NullPointerException());
				} else {
					if (loginData.resultCode == 1) {
						fragment.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS,
								R.string.register_success,
								new RegisterSuccessRunnable(this, loginData));
					} else if (loginData.resultCode == 1001) {
						// account not registered
						fragment.showUnregisteredDialog();
					} else if (loginData.resultMessage != null) {
						fragment.showToastDialog(ToastDialog.TOAST_TYPE_HINT,
								loginData.resultMessage);
					} else {
						onFailure(call, new NullPointerException());
					}
				}
				// This runs after every branch, including the ones that called onFailure, so on
				// those paths setEnabled(true) runs twice.
				fragment.submitButton.setEnabled(true);
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t) {
				if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
					fragment.showToastDialog(ToastDialog.TOAST_TYPE_ERROR,
							R.string.register_error);
				} else {
					fragment.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_unavailable);
				}
				fragment.submitButton.setEnabled(true);
			}
		}
