/*
 * Reloads the guesses page at the fragment's stored URL when the user logs in or out, so the page
 * follows the current account; other actions and errCode are ignored.
 */
package unnamed;

class MyGuessesUserActionListener implements UserActionListener {

    final MyGuessesFragment fragment;

    MyGuessesUserActionListener(MyGuessesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserAction(UserAction userAction, int errCode) {
        switch (userAction) {
            case LOGIN:
                fragment.webAgent.refreshWebPage(fragment.url);
                break;
            case LOGOUT:
                fragment.webAgent.refreshWebPage(fragment.url);
                break;
            default:
                break;
        }
    }
}
