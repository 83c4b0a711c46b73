/*
 * Handed to the push SDK when PushManager sets the user's alias; the reported result is not acted
 * on.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class PushAliasCallback implements TagAliasCallback {
    final PushManager manager;

    PushAliasCallback(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> enabled) {
    }
}
