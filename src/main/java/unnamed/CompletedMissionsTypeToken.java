/*
 * Gson TypeToken whose getType() yields HashSet<String>, letting PreferenceStore parse the stored
 * completed mission ids.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

class CompletedMissionsTypeToken extends TypeToken<HashSet<String>> {
    final PreferenceStore store;

    CompletedMissionsTypeToken(PreferenceStore store) {
        this.store = store;
    }
}
