package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the send-code button while the phone field holds a valid number and no countdown runs.
 */
public class PhoneTextWatcher implements TextWatcher {

    final LoginFragment page;

    public PhoneTextWatcher(LoginFragment page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked on every edit: the number must be valid and no countdown running. Edits during a
        // countdown keep the button disabled.
        page.sendCodeButton.setEnabled(StringUtils.isPhoneNumber(s.toString()) && !page.counting);
    }
}
