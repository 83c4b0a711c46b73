package unnamed;

import android.content.DialogInterface;

import com.mitanor.esgame.ui.common.widget.CommonAlertDialog.EventListener;
import com.mitanor.esgame.ui.login.LoginActivity;

/**
 * Button 1 only dismisses; button 2 also switches the LoginActivity to the login fragment when one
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
			case 1: // left button
				dialog.dismiss();
				break;
			case 2: // right button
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
