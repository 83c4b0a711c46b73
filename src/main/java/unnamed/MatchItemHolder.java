/*
 * Looks up every view of a match row once, so MatchItemAdapter can bind logos, names, odds, vote
 * and bet buttons, status, favorite marker and score without repeated searches. ItemClickListener
 * passes the holder back to the fragment when a vote is cast, and the fragment draws the vote bar
 * into percentageView. Which views show depends on the item's flag, supType, hasTopicGuess and
 * match status at bind time.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.PercentageVersusView;

class MatchItemHolder extends BaseViewHolder {
    final MatchItemAdapter adapter;
    /**
     * Drawn by the fragment's updateVoteBar on every bind.
     */
    PercentageVersusView percentageView;
    ImageView homeLogo;
    ImageView awayLogo;
    public TextView versusView;
    final TextView scoreView;
    ImageButton homeBetButton;
    ImageButton awayBetButton;
    TextView homeOddsView;
    TextView awayOddsView;
    Button homeBetWideButton;
    Button awayBetWideButton;
    TextView homeTeamName;
    TextView awayTeamName;
    TextView statusView;
    TextView favoriteView;
    View divider;

    public MatchItemHolder(MatchItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        percentageView = (PercentageVersusView) itemView.findViewById(R.id.item_match_percentage);
        homeLogo = (ImageView) itemView.findViewById(R.id.item_home_logo);
        awayLogo = (ImageView) itemView.findViewById(R.id.item_away_logo);
        // Found by the item_home_score id; the adapter shows it when match status is not 1 and
        // hides it in favor of scoreView otherwise.
        versusView = (TextView) itemView.findViewById(R.id.item_home_score);
        scoreView = (TextView) itemView.findViewById(R.id.item_score);
        // The small image buttons cast votes, while the wide Button pair opens the bet dialog.
        homeBetButton = (ImageButton) itemView.findViewById(R.id.item_home_bet);
        awayBetButton = (ImageButton) itemView.findViewById(R.id.item_away_bet);
        homeOddsView = (TextView) itemView.findViewById(R.id.item_home_odds);
        awayOddsView = (TextView) itemView.findViewById(R.id.item_away_odds);
        homeBetWideButton = (Button) itemView.findViewById(R.id.item_home_bet_wide);
        awayBetWideButton = (Button) itemView.findViewById(R.id.item_away_bet_wide);
        homeTeamName = (TextView) itemView.findViewById(R.id.item_home_team);
        awayTeamName = (TextView) itemView.findViewById(R.id.item_away_team);
        statusView = (TextView) itemView.findViewById(R.id.item_status);
        favoriteView = (TextView) itemView.findViewById(R.id.item_favorite_match);
        // Uses the row_divider id and is shown only together with favoriteView.
        divider = itemView.findViewById(R.id.row_divider);
    }
}
