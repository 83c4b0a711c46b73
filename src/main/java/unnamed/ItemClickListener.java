/*
 * Routes taps on a match row's buttons to the fragment. The small home and away buttons cast a
 * vote with the row's holder and item, while the wide buttons open the bet dialog for option A or
 * B after a login check. The holder and item are fixed when the row is bound, and
 * AppUtils.allowAction gates every tap.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;

class ItemClickListener implements View.OnClickListener {

    final MatchItemAdapter adapter;
    final MatchItemHolder holder;
    final GuessOdds item;

    ItemClickListener(MatchItemAdapter adapter, MatchItemHolder holder, GuessOdds item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            // The view id tells the four buttons apart, since one listener instance serves them
            // all; any other id does nothing.
            switch (v.getId()) {
                case R.id.item_home_bet:
                    adapter.fragment.vote(v.getId(), holder, item);
                    break;
                case R.id.item_away_bet:
                    adapter.fragment.vote(v.getId(), holder, item);
                    break;
                case R.id.item_home_bet_wide:
                    if (UserManager.getInstance().ensureLoggedIn(adapter.fragment.getContext())) {
                        adapter.fragment.showBetDialog(item.optAId);
                    }
                    break;
                case R.id.item_away_bet_wide:
                    if (UserManager.getInstance().ensureLoggedIn(adapter.fragment.getContext())) {
                        adapter.fragment.showBetDialog(item.optBId);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
