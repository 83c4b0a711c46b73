/*
 * After each edit, sets the enabled state of ChangeNicknameActivity's save button from the field's
 * current length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.mitanor.esgame.ui.mine.ChangeNicknameActivity;

/**
 * Enables the save button only while the nickname field holds text.
 */
public class NicknameTextWatcher implements TextWatcher {

    final ChangeNicknameActivity activity;

    public NicknameTextWatcher(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts; clearing the field (length 0) disables the button, and typing one
     * character enables it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ChangeNicknameActivity.getSaveButton(activity).setEnabled(s.length() > 0);
    }
}
