/*
 * Refreshes the BetDialog balance line when UserManager reports a MODIFY_INFO action; every other
 * action is ignored.
 */
package unnamed;

class BetUserActionListener implements UserActionListener {

    final BetDialog dialog;

    BetUserActionListener(BetDialog betDialog) {
        dialog = betDialog;
    }

    @Override
    public void onUserAction(UserAction userAction, int type) {
        switch (userAction) {
            case MODIFY_INFO:
                dialog.updateBalanceText();
                return;
            default:
                return;
        }
    }
}
