/*
 * Navigation entries plus a version number, the same kind of value that getNavigationMenu sends as
 * its query.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavigationMenus {

    @SerializedName("list")
    public List<NavigationMenuItem> list;

    @SerializedName("version")
    public long version;


}
