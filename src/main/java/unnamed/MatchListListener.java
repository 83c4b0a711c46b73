package unnamed;

class MatchListListener extends MatchDataListener {
    final MatchGuessListFragment fragment;

    MatchListListener(MatchGuessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(GuessDetail guess) {
        fragment.showLayoutContent();
        // The list is redrawn only for a pull this fragment started. Other loads just reveal the
        // content.
        if (fragment.pullRefreshing) {
            fragment.pullRefreshing = false;
            fragment.showData(guess);
            fragment.refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onError() {
        fragment.showPromptViewError();
        // The pull ends so the error's refresh can pull again; pullRefreshing stays set, so the
        // data of a retry from the error prompt is drawn.
        fragment.refreshLayout.refreshComplete();
    }
}
