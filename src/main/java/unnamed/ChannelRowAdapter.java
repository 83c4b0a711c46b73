/*
 * Builds one horizontal LinearLayout per ChannelRow, with a 100 by 100 dp ChannelView for each
 * item, and all views share the given click listener. createView stores the row it is building in
 * currentRow. getItem and getItemId read pageIndex, which is never changed in this class and stays
 * 0.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.ipaynow.plugin.utils.PluginTools;
import com.ipaynow.plugin.view.ChannelView;

import java.util.ArrayList;

public final class ChannelRowAdapter implements OrderDataProvider {
    private ChannelRow currentRow = null;
    private ArrayList rows = null;
    private View.OnClickListener clickListener = null;
    private int rowCount = 0;
    private int pageIndex = 0;

    public ChannelRowAdapter(ArrayList rows, View.OnClickListener clickListener) {
        this.rows = rows;
        // The row count is read once, so later changes to the list affect getCount but not
        // getItemId.
        this.rowCount = rows.size();
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount() {
        return this.rows.size();
    }

    @Override
    public final ViewGroup createView(int rowIndex, Context context) {
        this.currentRow = (ChannelRow) rows.get(rowIndex);
        LinearLayout rowLayout = new LinearLayout(context);
        // The weight sum of 3 matches three columns, but items are added with fixed sizes and no
        // weights.
        rowLayout.setWeightSum(3.0F);
        rowLayout.setFocusable(true);
        rowLayout.setBackgroundColor(PayColors.backgroundColor);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int index = 0; index < this.currentRow.getItemCount(); ++index) {
            ChannelItem item = this.currentRow.getItem(index);
            ChannelView channelView = new ChannelView(context, item);
            channelView.setFocusable(true);
            channelView.setOnClickListener(this.clickListener);
            // Each tile is 100 dp square, converted to pixels by PluginTools.dipToPx.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(PluginTools.dipToPx(100.0F), PluginTools.dipToPx(100.0F));
            rowLayout.addView(channelView, itemParams);
        }

        return rowLayout;
    }

    @Override
    public final Object getItem(int position) {
        ChannelRow row = (ChannelRow) this.rows.get(position);
        // With pageIndex at 0, this returns the first item of the row at position.
        return row.getItem(this.pageIndex);
    }

    @Override
    public final long getItemId(int position) {
        // With pageIndex at 0 the first branch applies: rowCount 4 and position 2 give (2 + 1) * 4
        // = 12.
        return this.pageIndex % 3 == 0 ? (position + 1) * this.rowCount : this.rowCount * position + this.pageIndex + 1;
    }
}
