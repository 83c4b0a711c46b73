/*
 * Adapts an OrderDataProvider to a ListView by passing the count, items, ids and row views on to
 * the provider. Every row is reported as enabled. getView ignores convertView and returns a new
 * view from createView on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class OrderListAdapter extends BaseAdapter {
    private OrderDataProvider source;
    private Context context;
    
    public OrderListAdapter(OrderDataProvider src, Context context) {
        this.source = src;
        this.context = context;
    }

    public final boolean areAllItemsEnabled() {
        return true;
    }

    public final int getCount() {
        return this.source.getCount();
    }

    public final Object getItem(int position) {
        return this.source.getItem(position);
    }

    public final long getItemId(int position) {
        return this.source.getItemId(position);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        return this.source.createView(position, this.context);
    }

    public final boolean isEnabled(int position) {
        return true;
    }
}
