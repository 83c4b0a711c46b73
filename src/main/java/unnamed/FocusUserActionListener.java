/*
 * Reacts to login and logout for the focus page: both reload its current url, and a login also
 * opens the pending url once, but only while the fragment's loginHandled flag is false.
 */
package unnamed;

class FocusUserActionListener implements UserActionListener {
    final FocusWebPageFragment owner;

    FocusUserActionListener(FocusWebPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUserAction(UserAction action, int code) {
        switch (action) {
            case LOGIN:
                owner.webAgent.refreshWebPage(owner.url);
                if (!owner.loginHandled) {
                    ActivityLauncher.openWebPage(owner.getActivity(), owner.pendingUrl);
                    owner.loginHandled = true;
                }
                break;
            case LOGOUT:
                owner.webAgent.refreshWebPage(owner.url);
                break;
        }
    }
}
