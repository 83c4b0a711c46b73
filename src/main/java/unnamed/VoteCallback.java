/*
 * Retrofit callback for one support vote, carrying the clicked button id, the row holder and the
 * odds item. A successful result disables the voted button, records the side in supType, raises
 * that side's count on screen and redraws the support bar; a refusal with a server message toasts
 * that message. A missing body, a refusal without a message and a transport failure all go to
 * onFailure, which makes both buttons clickable again and warns when the network is down.
 */
package unnamed;

import com.mitanor.esgame.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoteCallback implements Callback<SupportResponse> {
    final int clickedViewId;
    final MatchItemHolder holder;
    final GuessOdds item;
    final MatchGuessListFragment fragment;
            /**
             * clickedViewId is either item_home_bet or item_away_bet.
             */
            VoteCallback(MatchGuessListFragment fragment, int clickedViewId, MatchItemHolder holder, GuessOdds item) {
                this.fragment = fragment;
                this.clickedViewId = clickedViewId;
                this.holder = holder;
                this.item = item;
            }

            @Override
            public void onResponse(Call<SupportResponse> call, Response<SupportResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new NullPointerException());
                    return;
                }
                SupportResult result = response.body().data;
                if (result != null && result.success) {
                    // On success the buttons stay unclickable. Only the voted button is disabled.
                    // supType becomes 1 for home or 2 for away, and the pre-increment shows the
                    // new count.
                    switch (clickedViewId) {
                        // Example: supportANum 7 is stored as 8 and 8 is shown in the formatted
                        // count before the bar is redrawn.
                        case R.id.item_home_bet:
                            holder.homeBetButton.setEnabled(false);
                            item.match.supType = 1;
                            holder.homeOddsView.setText(String.format(fragment.getResources().getString(R.string.support_count_string), ++item.match.supportANum));
                            break;
                        case R.id.item_away_bet:
                            item.match.supType = 2;
                            holder.awayBetButton.setEnabled(false);
                            holder.awayOddsView.setText(String.format(fragment.getResources().getString(R.string.support_count_string), ++item.match.supportBNum));
                            break;
                    }
                    // Redraws from the updated counts; for instance 8 home and 2 away gives 0.8.
                    fragment.updateVoteBar(item, holder);
                } else {
                    // A refusal with a message only toasts it; the buttons stay unclickable as
                    // vote left them.
                    if (response.body().resultMessage != null) {
                        AppUtils.showToast(response.body().resultMessage);
                    } else {
                        onFailure(call, new NullPointerException());
                    }
                }
            }

            @Override
            public void onFailure(Call<SupportResponse> call, Throwable t) {
                holder.awayBetButton.setClickable(true);
                holder.homeBetButton.setClickable(true);

                // The toast appears only when no network is available; other failures re-enable
                // the buttons silently.
                if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    AppUtils.showToastResource(R.string.network_error);
                }
            }
        }
