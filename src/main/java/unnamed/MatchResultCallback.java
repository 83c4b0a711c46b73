package unnamed;

import com.mitanor.esgame.ui.guess.MatchResultActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills MatchResultActivity with match detail when a call succeeds; a failure shows the error
 * prompt, whose refresh button loads again.
 */
public class MatchResultCallback implements Callback<MatchDetailResponse> {
    final MatchResultActivity activity;

    public MatchResultCallback(MatchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
        // A null body and a resultCode other than 1 both go to onFailure, which shows the error.
        if (response.body() == null)
            onFailure(call, new NullPointerException());
        else {
            MatchDetail matchDetail = response.body().data;

            if (response.body().resultCode == 1) {
                MatchResultActivity.setData(activity, matchDetail);
                // The round count is 0 when rounds is null. It is also
                // used as the segment count.
                MatchResultActivity.setRoundCount(activity, MatchResultActivity.getData(activity).rounds
                        == null ? 0 : MatchResultActivity.getData(activity).rounds.size());
                MatchResultActivity.getSegmentGroup(activity).setSegments(MatchResultActivity.getRoundCount(activity));
                MatchResultActivity.refreshData(activity);
                activity.showLayoutContent();
            } else {
                onFailure(call, new NullPointerException());
            }
        }
    }

    @Override
    public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
        activity.showPromptViewError();
    }
}
