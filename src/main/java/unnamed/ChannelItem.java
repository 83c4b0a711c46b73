/*
 * One payment channel tile: its icon, its display name, the code sent to selectChannel, and the
 * ChannelRow it belongs to.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ChannelItem {
    private Bitmap icon = null;
    private String name = null;
    private String code = null;
    final ChannelRow owner;

    public ChannelItem(ChannelRow owner, Bitmap icon, String name, String code) {
        this.owner = owner;
        this.icon = icon;
        this.name = name;
        this.code = code;
    }

    /**
     * This code is handed to PayMethodActivity.selectChannel when the item's view is clicked.
     */
    public final String getCode() {
        return this.code;
    }

    public final Bitmap getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }
}
