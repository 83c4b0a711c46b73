/*
 * Turns a list of AmountItem into fixed-height rows. The title sits on the left with weight 1 and
 * the amount on the right with weight 2, both at 15 sp in the shared text color. In the row at
 * index 3, the plain amount is replaced by a styled one: the amount formatted to two decimals in
 * the accent color at 25 dp, followed by a unit character at 18 dp. createView stores the item it
 * is drawing in currentItem before building the row.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.ArrayList;
import java.util.Locale;

public final class OrderDataSource implements OrderDataProvider {
    private AmountItem currentItem = null;
    private ArrayList items = null;

    public OrderDataSource(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final ViewGroup createView(int itemIndex, Context context) {
        this.currentItem = (AmountItem) this.items.get(itemIndex);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(PayColors.backgroundColor);
        // Every row is 35 dp tall and fills the list width.
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PluginTools.dipToPx(35.0F)));
        TextView titleView = new TextView(context);
        titleView.setText(this.currentItem.getTitle());
        titleView.setTextColor(PayColors.textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        titleView.setGravity(83);
        // A zero width with weights lets the 1:2 weights split the row, giving the title one third
        // and the amount two thirds.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
        titleParams.rightMargin = PluginTools.dipToPx(15.0F);
        TextView amountView = new TextView(context);
        amountView.setText(this.currentItem.getAmount());
        amountView.setTextColor(PayColors.textColor);
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        amountView.setGravity(85);
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0F);
        amountParams.rightMargin = PluginTools.dipToPx(15.0F);
        layout.addView(titleView, titleParams);
        layout.addView(amountView, amountParams);
        // the fourth row shows the amount highlighted, followed by the currency unit
        if (itemIndex == 3) {
            // The amount text must parse as a float, or Float.valueOf throws. Locale.ENGLISH keeps
            // a dot as the separator, so "12.5" becomes "12.50".
            String amountText = String.format(Locale.ENGLISH, "%.2f", Float.valueOf(this.currentItem.getAmount()));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString amountSpan = new SpannableString(amountText);
            amountSpan.setSpan(new ForegroundColorSpan(PayColors.accentColor), 0, amountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true means the size is in dp: 25 dp for the number against 18 dp for the unit.
            amountSpan.setSpan(new AbsoluteSizeSpan(25, true), 0, amountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(amountSpan);
            SpannableString unitSpan = new SpannableString("元");
            unitSpan.setSpan(new ForegroundColorSpan(PayColors.textColor), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            unitSpan.setSpan(new AbsoluteSizeSpan(18, true), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(unitSpan);
            // Replaces the plain amount text set earlier for this row.
            amountView.setText(builder);
        }

        return layout;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }
}
