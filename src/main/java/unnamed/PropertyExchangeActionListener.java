/*
 * Keeps PropertyExchangeActivity's header current by refreshing it whenever a user action reports
 * changed info.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

public class PropertyExchangeActionListener implements UserActionListener {

    final PropertyExchangeActivity activity;

    public PropertyExchangeActionListener(PropertyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserAction(UserAction action, int from) {
        switch (action) {
            // Only MODIFY_INFO is acted on; from is ignored.
            case MODIFY_INFO:
                PropertyExchangeActivity.refreshHeader(activity);
                break;
            default:
                break;
        }
    }
}
