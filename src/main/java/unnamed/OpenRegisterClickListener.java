/*
 * Forwards a tap to LoginActivity's static openRegister for the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.login.LoginActivity;

// @formatter:off
public class OpenRegisterClickListener implements View.OnClickListener {
			final LoginActivity activity;
			public OpenRegisterClickListener(LoginActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				LoginActivity.openRegister(activity);
			}
		}
