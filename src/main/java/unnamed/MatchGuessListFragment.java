/*
 * Lazily loaded tab of the match guess screen that lists the race guess, its topics and their
 * options in a RecyclerView under a pull-to-refresh layout. It does not fetch data itself: a pull,
 * automatic after refreshData or by hand, sets pullRefreshing and asks the activity to load the
 * match, and the registered MatchListListener draws the result and ends the pull. It also sends
 * support votes, with VoteCallback updating buttons and the support bar, and shows a bet dialog on
 * request. The activity reference is set in onActivityCreated, so refresh and vote paths need that
 * to have run first.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MatchGuessListFragment extends LazyLoadFragment {
    /**
     * Set from getActivity in onActivityCreated; the refresh handler and retry task reach the
     * activity through it.
     */
    MatchGuessActivity activity;
    /**
     * True from the start of a pull until MatchListListener draws the data; data delivered while
     * it is false only clears the prompt.
     */
    boolean pullRefreshing;
    PtrClassicFrameLayout refreshLayout;
    /**
     * Flat display list rebuilt in place by showData; it is null until the first data arrives.
     */
    List<TypedMessage> items;
    private MatchItemAdapter adapter;
    private Call<SupportResponse> voteCall;
    private BetDialog betDialog;
    private boolean lazyLoaded;

    @Override
    protected void refreshOnNoContent() {
        refreshData();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_match_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MatchGuessActivity) getActivity();
        // Registers with the activity so each match load reaches this list.
        activity.addGuessListener(new MatchListListener(this));
        initViews();
        // The retry shows the loading prompt and then has the activity notify its listeners again.
        mPromptViewError.setOnClickListener(new MatchRetryClickListener(this));
    }

    private void initViews() {
        final View contentView = getView();
        if (contentView != null) {
            //获取 PtrClassicFrameLayout 控件
            refreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.match_guess_ptr);
            final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            header.setLastUpdateTimeRelateObject(this);
            //设置刷新回调
            refreshLayout.setPtrHandler(new MatchRefreshHandler(this));

            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            adapter = new MatchItemAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }


    private void refreshData() {

        // Only schedules the automatic pull 100 ms later; the pull's handler does the load.
        refreshLayout.postDelayed(new MatchAutoRefreshRunnable(this), 100);
    }


    void showData(GuessDetail guess) {
        // The same list object is kept across loads and cleared rather than replaced.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        List<GuessTopic> tgList = guess.tgList;
        // Example: an rg plus two topics with three options each gives 1 + 2 + 6 = 9 items, and
        // rg.hasTopicGuess is set because topics exist.
        if (guess.rg != null) {
            if (tgList != null && tgList.size() > 0) {
                guess.rg.hasTopicGuess = true;
            }
            // Items are tagged 256 for the rg object, 257 for each topic and 258 for each option,
            // in that listing order.
            items.add(new TypedMessage(256, guess.rg));
        }

        if (tgList != null) {
            for (int i = 0; i < tgList.size(); i++) {
                GuessTopic item = tgList.get(i);
                items.add(new TypedMessage(257, item));
                List<GuessOption> options = item.options;
                if (options != null) {
                    for (GuessOption option : options) {
                        // Each option takes its topic's flag before being listed.
                        option.flag = item.flag;
                        items.add(new TypedMessage(258, option));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    void showBetDialog(final int betId) {
        if (betDialog == null) {
            betDialog = new BetDialog(getContext());
        }
        // The dialog is built once and reused; each call only changes its game id, passed as a
        // decimal string.
        betDialog.setGameId(Integer.toString(betId));
        betDialog.show();
    }

    /**
     * Both bet buttons stop taking clicks until the callback runs. A vid of item_home_bet picks the
     * home support id, and any other value picks the away one.
     */
    final void vote(int vid, final MatchItemHolder holder, final GuessOdds item) {
        holder.awayBetButton.setClickable(false);
        holder.homeBetButton.setClickable(false);
        // voteCall keeps the latest request so onDestroy can cancel it.
        voteCall = ApiClient.getInstance()
                .getGameApi().matchSupport(vid == R.id.item_home_bet ? item.match.supAId : item.match.supBId);
        voteCall.enqueue(new VoteCallback(this, vid, holder, item));
    }


    final void updateVoteBar(GuessOdds item, MatchItemHolder holder) {
        // Example: 30 home and 10 away supports give 30 / 40 = 0.75; with no supports the bar sits
        // at 0.5 instead of dividing by zero.
        int sum = item.match.supportANum + item.match.supportBNum;
        if (sum == 0) {
            holder.percentageView.setPercentage(0.5f);
        } else {
            holder.percentageView.setPercentage((item.match.supportANum * 1.0f / sum));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the latest vote request; a cancelled Retrofit call still reaches
        // VoteCallback.onFailure, which makes the buttons clickable again.
        if (voteCall != null && voteCall.isExecuted())
            voteCall.cancel();
        // Detaches the reused dialog's listeners when the fragment goes away.
        if (betDialog != null)
            betDialog.unregisterListener();
    }

    @Override
    public void lazyLoad() {
        refreshData();
        // Marks the tab loaded so the tab change listener does not call lazyLoad again.
        lazyLoaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return lazyLoaded;
    }
}
