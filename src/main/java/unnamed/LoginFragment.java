/*
 * Logs in with a phone number and an SMS code. The send-code button checks the number, stops any
 * earlier countdown and request, sends the code and disables itself. onCountdownFinished restores
 * its label and enabled state. The login button checks both fields, disables itself and replaces
 * any running login call. The countdown fields are visible to the package, and the countdown
 * handler and the send-code callback both receive this fragment. Both requests and the countdown
 * are stopped in onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragment;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import retrofit2.Call;

//@formatter:off
public class LoginFragment extends BaseFragment implements View.OnClickListener {
	private EditText phoneEdit, codeEdit;
	Button loginButton, sendCodeButton;
	/**
	 * Format string loaded in bindViews from the sent-code title resource.
	 */
	String countdownFormat;
	/**
	 * Only the latest login request is kept, because a new submit cancels the previous one.
	 */
	private Call<LoginResponse> loginCall;
	private Call<SimpleResponse> sendCodeCall;
	long countdownStart = 0;
	CountdownTask countdownTask;
	boolean counting = false;
	/**
	 * Bound to the main looper, so the messages it handles run on the UI thread.
	 */
	Handler countdownHandler = new CountdownHandler(this, Looper.getMainLooper());

	
	@Override
	protected int getContentLayoutResId() {
		return R.layout.fragment_login;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}

	private void bindViews() {
		View rootView = getView();
		// Without a root view nothing is bound and no click listener is set.
		if (rootView != null) {
			TextView tip = rootView
					.findViewById(R.id.text_agreement);
			String toastText = getResources().getString(
					R.string.login_agreement_toast);
			SpannableString agreementSpan = new SpannableString(toastText);
			// The clickable span covers the last 8 characters of the agreement text. For example,
			// a 30-character string gets the link over characters 22 to 30.
			agreementSpan.setSpan(new AgreementClickableSpan(this),
					toastText.length() - 8, toastText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tip.setText(agreementSpan);
			// A transparent highlight keeps the tapped link from flashing a selection colour.
			// LinkMovementMethod is what lets the span receive taps.
			tip.setHighlightColor(getResources().getColor(
					android.R.color.transparent));
			tip.setMovementMethod(LinkMovementMethod.getInstance());
			sendCodeButton = rootView.findViewById(R.id.btn_verify_code);
			sendCodeButton.setOnClickListener(this);
			countdownFormat = getString(R.string.sended_code_title);
			rootView.findViewById(R.id.btn_login).setOnClickListener(this);
			// The phone number is read from the view with id edit_password. Its text watcher
			// receives this fragment.
			phoneEdit = rootView.findViewById(R.id.edit_password);
			phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
			codeEdit = rootView
					.findViewById(R.id.edit_phone_confirm_code);
			// This is the same btn_login view that already got the click listener above.
			loginButton = rootView.findViewById(R.id.btn_login);
		}
	}

	
	@Override
	public void onClick(View v) {
		// Every click first passes AppUtils.allowAction(). Refused clicks do nothing.
		if (AppUtils.allowAction()) {
			switch (v.getId()) {
			case R.id.btn_verify_code:
				// While a countdown task exists, a new code can't be requested.
				if (countdownTask == null) {
					sendCode();
				}
				break;
			case R.id.btn_login:
				submitLogin();
				break;
			default:
				break;
			}
		}
	}

	private void submitLogin() {
		// The phone number is checked first, then a non-empty code. Each failure shows a hint
		// dialog and sends nothing.
		String numberString = phoneEdit.getText().toString();
		if (!StringUtils.isPhoneNumber(numberString)) {
			showToastDialog(ToastDialog.TOAST_TYPE_HINT,
					R.string.error_phone_number);
		} else {
			String code = codeEdit.getText().toString();
			if (StringUtils.isEmpty(code)) {
				showToastDialog(ToastDialog.TOAST_TYPE_HINT,
						R.string.error_empty_confirm_code);
			} else {
				// The button is disabled before the request so repeated taps can't stack logins.
				// Any earlier call is cancelled before the new one replaces it.
				loginButton.setEnabled(false);
				if (loginCall != null) {
					loginCall.cancel();
				}
				loginCall = ApiClient.getInstance().getAccountApi()
						.loginBySecurityCode(numberString, code);
				loginCall.enqueue(new LoginCallback(this));
			}
		}
	}

	private void sendCode() {
		String numberString = phoneEdit.getText().toString();
		if (!StringUtils.isPhoneNumber(numberString)) {
			showToastDialog(ToastDialog.TOAST_TYPE_HINT,
					R.string.error_phone_number);
		} else {
			// Any running countdown is stopped before a new code request.
			if (countdownTask != null) {
				countdownTask.cancel();
				countdownTask = null;
			}
			if (sendCodeCall != null) {
				sendCodeCall.cancel();
			}
			sendCodeCall = ApiClient.getInstance().getAccountApi()
					.sendSecurityCode(numberString);
			sendCodeCall.enqueue(new CountdownStartCallback(this));
			// The button is disabled after enqueueing. onCountdownFinished re-enables it and
			// restores its label.
			sendCodeButton.setEnabled(false);
		}
	}

	/**
	 * Resets the countdown: cancels the task, clears counting, and puts back the get-code label
	 * and enabled state.
	 */
	final void onCountdownFinished() {
		cancelCountdown();
		counting = false;
		sendCodeButton.setText(R.string.get_confirm_code);
		sendCodeButton.setEnabled(true);
	}

	/**
	 * Does nothing when no task exists, so onDestroy and onCountdownFinished can both call it.
	 */
	final void cancelCountdown() {
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	@Override
	public void onDestroy() {
		cancelCountdown();
		cancelCalls();
		super.onDestroy();
	}

	private void cancelCalls() {
		if (sendCodeCall != null) {
			sendCodeCall.cancel();
		}
		if (loginCall != null) {
			loginCall.cancel();
		}
		// The fields are cleared after cancelling, so a later submit starts without an old call.
		sendCodeCall = null;
		loginCall = null;
	}
}
