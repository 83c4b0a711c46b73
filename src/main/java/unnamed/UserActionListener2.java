package unnamed;

/**
 * Reloads the stored URL after login or logout. url stays null until the page has been loaded
 * once.
 */
class UserActionListener2 implements UserActionListener {

    final GuessWebFragment2 fragment;

    UserActionListener2(GuessWebFragment2 fragment) {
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
