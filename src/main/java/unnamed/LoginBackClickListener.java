/*
 * Makes the tapped view act like the back button for the login activity.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.login.LoginActivity;

//formatter:off
public class LoginBackClickListener implements View.OnClickListener {
		final LoginActivity activity;
		public LoginBackClickListener(LoginActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
