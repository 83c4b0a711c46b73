/*
 * Ordered list of ChannelItems that ChannelRowAdapter shows side by side as one row.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelRow {
    private ArrayList items = null;
    /**
     * addItem does not enforce this, so a row can hold more items.
     */
    public final int columnCount = 3;

    public ChannelRow() {
        this.items = new ArrayList(3);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final ChannelItem getItem(int index) {
        return (ChannelItem)this.items.get(index);
    }

    /**
     * Null items are dropped, so getItemCount counts only real items.
     */
    public final void addItem(ChannelItem item) {
        if (item != null) {
            this.items.add(item);
        }
    }
}
