package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.login.LoginActivity;

// @formatter:off
public class LoginClickListener implements View.OnClickListener {
			final LoginActivity activity;
			public LoginClickListener(LoginActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				LoginActivity.openRegister(activity);
			}
		}
