/*
 * Kinds of user change that UserManager reports to its listeners.
 */
package unnamed;

public enum UserAction {
    LOGIN,
    LOGOUT,
    MODIFY_INFO,
    MODIFY_AVATAR
}
