/*
 * Signs in with a phone number and a password. Submit checks both fields, disables the button and
 * sends the MD5 of the password to the password-login endpoint; RegisterCallback handles the reply
 * and re-enables the button. A 1001 reply opens an unregistered dialog that is built on first use
 * and then reused. The text_login view opens the change-password screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragment;
import com.mitanor.esgame.ui.common.widget.CommonAlertDialog;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

// @formatter:off
public class RegisterFragment extends BaseFragment implements
		android.view.View.OnClickListener {
	private EditText phoneEdit, passwordEdit;
	Button submitButton;
	private CommonAlertDialog unregisteredDialog;

	
	@Override
	protected int getContentLayoutResId() {
		return R.layout.fragment_register;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}

	private void bindViews() {
		View rootView = getView();
		if (rootView != null) {
			rootView.findViewById(R.id.text_login).setOnClickListener(this);
			rootView.findViewById(R.id.btn_login).setOnClickListener(this);
			// The phone number comes from the view with id edit_password, and the password from
			// edit_confirm_password.
			phoneEdit = rootView
					.findViewById(R.id.edit_password);
			passwordEdit = rootView
					.findViewById(R.id.edit_confirm_password);
			submitButton = rootView.findViewById(R.id.btn_login);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped when AppUtils.allowAction() refuses them.
		if (AppUtils.allowAction()) {
			switch (v.getId()) {
			case R.id.text_login:
				openChangePassword();
				break;
			case R.id.btn_login:
				submitRegister();
				break;
			default:
				break;
			}
		}
	}

	private void submitRegister() {
		String phoneNumber = phoneEdit.getText().toString();
		// The phone number is checked before the password. Either failure shows a hint and sends
		// nothing.
		if (!StringUtils.isPhoneNumber(phoneNumber)) {
			showToastDialog(ToastDialog.TOAST_TYPE_HINT,
					R.string.error_phone_number);
		} else {
			String password = passwordEdit.getText().toString();
			if (!StringUtils.isValidPassword(password)) {
				showToastDialog(ToastDialog.TOAST_TYPE_HINT,
						R.string.error_empty_password);
			} else {
				// The button stays disabled until RegisterCallback answers, so a second tap can't
				// send another request.
				submitButton.setEnabled(false);
				ApiClient
						.getInstance()
						.getAccountApi()
						.loginByPassword(phoneNumber, StringUtils.md5(password))
						.enqueue(new RegisterCallback(this));
			}
		}
	}

	
	public void showUnregisteredDialog() {
		// Built once and kept, so later 1001 replies show the same dialog.
		if (unregisteredDialog == null) {
			unregisteredDialog = new CommonAlertDialog(getActivity());
			unregisteredDialog.setLeftButtonText(R.string.cancel);
			unregisteredDialog.setTitle("未注册");
			unregisteredDialog.setContent(R.string.password_not_set);
			unregisteredDialog.setRightButtonText(R.string.agree);
			unregisteredDialog
					.setEventListener(new UnregisteredDialogListener(this));
		}
		unregisteredDialog.show();
	}

	private void openChangePassword() {
		ActivityLauncher.startActivity(getActivity(),
				ChangePasswordActivity.class);
	}
}
