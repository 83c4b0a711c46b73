/*
 * Recycler adapter that shows one exchange button per RechargeItem on PropertyExchangeActivity. On
 * bind, each holder gets its RechargeItem, so the holder carries the item it shows. The labels
 * depend on the activity's exchange type. Type 1 uses the gold label and format, and any other
 * type uses the lyb ones. Each formats the item's price into the button text, and the face value
 * fills the price text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

import java.util.List;

public class PropertyExchangeAdapter extends BaseRecyclerAdapter<ExchangeButtonHolder> {

    private List<RechargeItem> items;

    final PropertyExchangeActivity activity;

    public PropertyExchangeAdapter(PropertyExchangeActivity activity, List<RechargeItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ExchangeButtonHolder createItemView(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exchange_button, parent, false);
        return new ExchangeButtonHolder(this, view);
    }

    @Override
    public void bindItemView(ExchangeButtonHolder holder, int position) {
        RechargeItem item = items.get(position);
        // A null entry leaves the reused holder with the labels and exchangeItem from its previous
        // binding.
        if (item != null) {
            if (PropertyExchangeActivity.getExchangeType(activity) == 1) {
                holder.goldText.setText(R.string.wallet_gold);
                holder.exchangeButton.setText(String.format(CornApplication.getInstance().getString(R.string.exchange_gold_display_format), item.price));
            } else {
                holder.goldText.setText(R.string.market_lyb_label);
                holder.exchangeButton.setText(String.format(CornApplication.getInstance().getString(R.string.exchange_lyb_display_format), item.price));
            }
            holder.priceText.setText(item.faceValue);
            holder.exchangeItem = item;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
