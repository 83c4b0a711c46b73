package unnamed;

import android.content.DialogInterface;

import com.mitanor.esgame.ui.common.widget.CommonAlertDialog;
import com.mitanor.esgame.ui.common.widget.CommonAlertDialog.EventListener;
import com.mitanor.esgame.ui.login.LoginActivity;

/**
 * The left button only dismisses; the right button also switches the LoginActivity to the login fragment when one
 * is attached.
 */
class UnregisteredDialogListener implements EventListener {
		 final RegisterFragment fragment;
		UnregisteredDialogListener(RegisterFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onButtonClick(DialogInterface dialog, int which) {
			switch (which) {
			case CommonAlertDialog.BTN_LEFT:
				dialog.dismiss();
				break;
			case CommonAlertDialog.BTN_RIGHT:
				// Skipped when the fragment is detached, but the dialog is still dismissed.
				if (fragment.getActivity() != null) {
					((LoginActivity) fragment.getActivity()).showLoginFragment();
				}
				dialog.dismiss();
				break;
			default:
				break;
			}
		}
	}
