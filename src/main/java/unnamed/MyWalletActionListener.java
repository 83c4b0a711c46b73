/*
 * Listens for user actions for MyWalletActivity and refreshes its balance views when the user's
 * info changes.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.MyWalletActivity;

public class MyWalletActionListener implements UserActionListener {
    final MyWalletActivity activity;

    public MyWalletActionListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserAction(UserAction action, int from) {
        switch (action) {
            // Only MODIFY_INFO is acted on; from is ignored.
            case MODIFY_INFO:
                MyWalletActivity.refreshBalanceViews(activity);
                break;
            default:
                break;
        }
    }
}
