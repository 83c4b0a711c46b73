/*
 * Gson model of a navigation entry: a menu name and its web URL. The two-argument constructor
 * builds entries in code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class NavigationMenuItem {

    @SerializedName("menuName")
    public String menuName;

    @SerializedName("webUrl")
    public String webUrl;

    public NavigationMenuItem() {
    }

    public NavigationMenuItem(String menuName, String webUrl){
        this.menuName = menuName;
        this.webUrl = webUrl;
    }
}
