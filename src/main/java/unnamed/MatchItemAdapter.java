/*
 * Binds the fragment's mixed list to RecyclerView rows: match rows, topic header rows and
 * bet-option rows. Each entry of fragment.items carries a type and a data object; getItemViewType
 * returns that type, onCreateViewHolder picks the holder and layout from it, and onBindViewHolder
 * casts the data to GuessOdds, GuessTopic or GuessOption to match. The fragment owns the list and
 * the adapter reads it live on each call.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.CenterImageSpan;

class MatchItemAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Supplies the data list, resources, context and the vote and bet-dialog actions that holders
     * and listeners call back into.
     */
    final MatchGuessListFragment fragment;

    private LayoutInflater inflater;

    MatchItemAdapter(MatchGuessListFragment fragment) {
        this.fragment = fragment;
        // Taken from the fragment's activity once, so the adapter must be built while the fragment
        // has an activity.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // 256 gives a match row and 257 a topic header; every other type value gets a bet-option
        // row, so a new row type needs its own case here and in onBindViewHolder.
        switch (viewType) {
            case 256:
                holder = new MatchItemHolder(this,
                        inflater.inflate(R.layout.item_match, parent, false));
                break;
            case 257:
                holder = new HeaderViewHolder(this,
                        inflater.inflate(R.layout.item_message_header, parent, false));
                break;
            default:
                holder = new BetViewHolder(this, inflater.inflate(R.layout.item_sub_bet, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each case casts both holder and data without a check, so the type must agree with the
        // holder created for it and with the entry's data class.
        final int type = getItemViewType(position);
        switch (type) {
            case 256: {
                final GuessOdds item = (GuessOdds) fragment.items.get(position).data;
                final MatchItemHolder itemHolder = (MatchItemHolder) holder;
                // The fragment draws the vote bar from the same item and holder.
                fragment.updateVoteBar(item, itemHolder);
                // A logo is loaded only when its URL is non-empty; otherwise a recycled row's
                // previous image is cleared.
                if (!TextUtils.isEmpty(item.match.teamALogo)) {
                    Glide.with(fragment.getActivity())
                            .load(item.match.teamALogo)
                            .into(itemHolder.homeLogo);
                } else {
                    Glide.clear(itemHolder.homeLogo);
                }
                if (!TextUtils.isEmpty(item.match.teamBLogo)) {
                    Glide.with(fragment.getActivity())
                            .load(item.match.teamBLogo)
                            .into(itemHolder.awayLogo);
                } else {
                    Glide.clear(itemHolder.awayLogo);
                }

                String nameA = item.match.teamAName;
                String winOddsA = item.rateA;
                // Team A's label is built for both branches but styled and shown only when flag is
                // not -1.
                SpannableString teamOddsA = new SpannableString(nameA + "\n" + "赔率 " + winOddsA);
                String nameB = item.match.teamBName;
                String winOddsB = item.rateB;

                // Flag -1 shows the bare team names with no odds line.
                if (item.flag == -1) {
                    itemHolder.homeTeamName.setText(nameA);
                    itemHolder.awayTeamName.setText(nameB);
                } else {
                    // The name part, from 0 to the name's length, gets the title colour and 1.1
                    // times size.
                    teamOddsA.setSpan(
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_title_text)),
                            0,
                            nameA.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    teamOddsA.setSpan(
                            new RelativeSizeSpan(1.1f),
                            0,
                            nameA.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The orange span starts at the name's length plus 4, past the newline, the
                    // two-character label and its space; for name "Ti" and rate "1.5" the text is
                    // "Ti\n赔率 1.5" and only indices 6 to 9, the rate, are orange.
                    teamOddsA.setSpan(
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_orange)),
                            nameA.length() + 4,
                            teamOddsA.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemHolder.homeTeamName.setText(teamOddsA);

                    SpannableString teamOddsB = new SpannableString(nameB + "\n" + "赔率 " + winOddsB);
                    teamOddsB.setSpan(
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_title_text)),
                            0,
                            nameB.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    teamOddsB.setSpan(
                            new RelativeSizeSpan(1.1f),
                            0,
                            nameB.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    teamOddsB.setSpan(
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_orange)),
                            nameB.length() + 4,
                            teamOddsB.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemHolder.awayTeamName.setText(teamOddsB);
                }

                final ItemClickListener listener = new ItemClickListener(this, itemHolder, item);
                // Each side's support count is formatted into the match_item_odds string.
                itemHolder.homeOddsView.setText(String.format(fragment.getResources().getString(R.string.match_item_odds), item.match.supportANum));
                itemHolder.awayOddsView.setText(String.format(fragment.getResources().getString(R.string.match_item_odds), item.match.supportBNum));

                // A new listener is made on every bind, so it always carries this row's current
                // holder and item.
                itemHolder.homeBetButton.setOnClickListener(listener);
                itemHolder.awayBetButton.setOnClickListener(listener);
                // supType 1 disables home and makes away unclickable, 2 does the reverse, 0
                // enables both, and other values leave the states a recycled holder last had.
                switch (item.match.supType) {
                    case 0:
                        itemHolder.homeBetButton.setEnabled(true);
                        itemHolder.awayBetButton.setEnabled(true);
                        break;
                    case 1:
                        itemHolder.homeBetButton.setEnabled(false);
                        itemHolder.awayBetButton.setClickable(false);
                        break;
                    case 2:
                        itemHolder.homeBetButton.setClickable(false);
                        itemHolder.awayBetButton.setEnabled(false);
                        break;
                    default:
                        break;
                }

                // flag 0 shows the "guess over" text and flag -1 the "no guess" text.
                if (item.flag == 0) {
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    itemHolder.statusView.setText(R.string.guess_complete);
                    itemHolder.homeBetWideButton.setEnabled(false);
                    itemHolder.awayBetWideButton.setEnabled(false);
                } else if (item.flag == -1) {
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    itemHolder.statusView.setText("本场比赛无竞猜");
                    itemHolder.homeBetWideButton.setEnabled(false);
                    itemHolder.awayBetWideButton.setEnabled(false);
                } else {
                    itemHolder.statusView.setVisibility(View.GONE);
                    itemHolder.homeBetWideButton.setEnabled(true);
                    itemHolder.awayBetWideButton.setEnabled(true);
                    itemHolder.homeBetWideButton.setOnClickListener(listener);
                    itemHolder.awayBetWideButton.setOnClickListener(listener);
                }

                // The favorite marker and its divider appear together, only when the match has
                // topic guesses.
                if (item.hasTopicGuess) {
                    itemHolder.favoriteView.setVisibility(View.VISIBLE);
                    itemHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.favoriteView.setVisibility(View.GONE);
                    itemHolder.divider.setVisibility(View.GONE);
                }

                // status 1 shows the "A : B" score text in place of versusView.
                if (item.match.status == 1) {
                    itemHolder.versusView.setVisibility(View.GONE);
                    itemHolder.scoreView.setVisibility(View.VISIBLE);
                    itemHolder.scoreView.setText(String.format("%s : %s", item.match.teamAScore, item.match.teamBScore));
                } else {
                    itemHolder.versusView.setVisibility(View.VISIBLE);
                    itemHolder.scoreView.setVisibility(View.GONE);
                }
                break;
            }
            case 257: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                GuessTopic item = (GuessTopic) fragment.items.get(position).data;
                // Three leading spaces leave room for the hot icon, whose span covers only the
                // first character, so the topic name itself stays plain text.
                SpannableString span = new SpannableString("   " + item.topicName);
                span.setSpan(
                        new CenterImageSpan(fragment.getContext(), R.drawable.ic_hot_small),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                headerViewHolder.titleView.setText(span);
                // Topic flag 0 shows the guess hint; any other flag hides it.
                if (item.flag == 0) {
                    headerViewHolder.hintView.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.hintView.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                BetViewHolder betViewHolder = (BetViewHolder) holder;
                GuessOption item = (GuessOption) fragment.items.get(position).data;
                // The holder keeps the option so its bet button opens the dialog for this optId.
                betViewHolder.item = item;
                // Flag 0 disables betting; a res of 1 then marks the title with a dice icon over
                // its first space.
                if (item.flag == 0) {
                    betViewHolder.betButton.setEnabled(false);
                    if (item.res == 1) {
                        SpannableString span = new SpannableString("   " + item.optName);
                        span.setSpan(
                                new CenterImageSpan(fragment.getContext(), R.drawable.ic_dice_small),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        betViewHolder.titleView.setText(span);
                    } else {
                        betViewHolder.titleView.setText(item.optName);
                    }
                } else {
                    betViewHolder.betButton.setEnabled(true);
                    betViewHolder.titleView.setText(item.optName);
                }

                // The prefix is two characters and a space, so the orange span from index 3 covers
                // only the rate; for rate "2.1" the text has 6 characters and indices 3 to 6 are
                // orange.
                SpannableString odds = new SpannableString("赔率 " + item.rate);
                odds.setSpan(
                        new ForegroundColorSpan(fragment.getContext().getResources().getColor(R.color.color_orange)),
                        3,
                        odds.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                betViewHolder.oddsView.setText(odds);

                // Only the last entry of the whole list hides its divider; INVISIBLE keeps the
                // row's layout space unchanged.
                if (position == fragment.items.size() - 1) {
                    betViewHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    betViewHolder.divider.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type stored on the entry, so the fragment must store 256 for match rows and
        // 257 for headers.
        return fragment.items.get(position).type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the fragment has data.
        return fragment.items != null ? fragment.items.size() : 0;
    }
}
