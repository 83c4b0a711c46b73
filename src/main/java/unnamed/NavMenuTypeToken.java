/*
 * Gson TypeToken whose getType() yields List<NavigationMenuItem>, used to parse the cached
 * navigation menu.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NavMenuTypeToken extends TypeToken<List<NavigationMenuItem>> {
    final PreferenceStore store;

    NavMenuTypeToken(PreferenceStore store) {
        this.store = store;
    }
}
