/*
 * Styles the end of the login agreement text as a link in the app's primary colour with no
 * underline, and opens the agreement web page in the fragment's activity when it is tapped.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mitanor.esgame.R;

//@formatter:off
class AgreementClickableSpan extends ClickableSpan {
		final LoginFragment fragment;
		AgreementClickableSpan(LoginFragment fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(fragment.getResources().getColor(R.color.app_primary));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			ActivityLauncher.openWebPage(fragment.getActivity(),
					ApiClient.getAgreementUrl());
		}
	}
