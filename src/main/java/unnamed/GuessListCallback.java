/*
 * Receives the match guess list for the fragment. It always leaves the loading state, then either
 * shows the list through a new grouped adapter, which also serves as its click listeners, or shows
 * the empty view when the list is null or empty. A load error shows the error prompt.
 */
package unnamed;

import android.view.View;

import java.util.List;

class GuessListCallback extends MatchDataListener {

    final MatchGuessFragment owner;

    GuessListCallback(MatchGuessFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onListLoaded(List<MatchGroup> list) {
        super.onListLoaded(list);
        // 显示数据界面
        owner.showLayoutContent();
        if (list != null && list.size() != 0) {
            owner.guessList.setVisibility(View.VISIBLE);
            owner.emptyView.setVisibility(View.GONE);
            GroupedMatchAdapter groupedMatchAdapter = new GroupedMatchAdapter(owner.getContext(), list);
            owner.guessList.setOnChildClickListener(groupedMatchAdapter);
            owner.guessList.setOnGroupClickListener(groupedMatchAdapter);
            owner.guessList.setAdapter(groupedMatchAdapter);
        } else {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.guessList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        super.onError();

        owner.showPromptViewError();
    }
}
