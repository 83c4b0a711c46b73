package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

/**
 * Guess list tab whose data comes from listeners registered on the hosting MatchGuessActivity.
 */
public class MatchGuessFragment extends LazyLoadFragment {

    @Override
    protected void refreshOnNoContent() {
        loadData();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_match_guess;
    }

    MatchGuessActivity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes this fragment is only ever hosted by MatchGuessActivity.
        activity = (MatchGuessActivity) getActivity();
        bindViews();

    }

    /**
     * 绑定view
     */
    private void bindViews() {
        // Views stay null when getView() returns null, and the list callback would then fail.
        View contentView = getView();
        if (contentView != null) {
            guessList = contentView.findViewById(R.id.guess_list);
            emptyView = contentView.findViewById(R.id.empty);
        }
    }


    ExpandableListView guessList;
    TextView emptyView;


    /**
     * Set only by lazyLoad, so hasLazyLoaded stays false after a load through refreshOnNoContent.
     */
    private boolean loaded;

    /**
     * 加载数据
     */
    private void loadData() {
        // Only the first load adds this fragment's listener, so a later load does not stack
        // callbacks that all fire on every notification.
        if (!loaded) {
            activity.addGuessListener(new GuessListCallback(this));
        }
        // Asks the activity to deliver its data, which reaches this fragment's callback.
        activity.notifyGuessListeners();

        // set no data error prompt retry listener
        mPromptViewError.setOnClickListener(new MatchGuessRetryListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void lazyLoad() {
        // The flag is set right after the request starts, not after data arrives.
        loadData();
        loaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return loaded;
    }
}
