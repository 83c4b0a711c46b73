// Stand-in for cn.jpush.android.api.TagAliasCallback (JPush SDK): result of setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
