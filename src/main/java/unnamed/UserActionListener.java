/*
 * Receives UserManager's change events; every event is sent with result 1.
 */
package unnamed;

public interface UserActionListener {
    void onUserAction(UserAction action, int result);
}
