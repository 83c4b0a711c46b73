/*
 * Holds the views of one bet-option row and turns a tap on its bet button into a bet dialog for
 * that option. MatchItemAdapter sets item on every bind, and onClick reads it, so a tap always
 * uses the option the row currently shows; a user who is not logged in gets no dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitanor.esgame.R;

class BetViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Written by the adapter during binding, before any tap can reach onClick.
     */
    public GuessOption item;
    final MatchItemAdapter adapter;
    final TextView titleView;
    final TextView oddsView;
    final Button betButton;
    final View divider;

    public BetViewHolder(MatchItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        oddsView = (TextView) itemView.findViewById(R.id.item_odds);
        betButton = (Button) itemView.findViewById(R.id.item_bet);
        divider = itemView.findViewById(R.id.divider);
        betButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().ensureLoggedIn(adapter.fragment.getContext())) {
            adapter.fragment.showBetDialog(item.optId);
        }
    }
}
