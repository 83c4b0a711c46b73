/*
 * Retrofit callback that hands a loaded guess detail, or a failure, to every listener the match
 * guess activity holds. A missing body or missing data is routed into onFailure, so in those cases
 * listeners see only onError. On success each listener first gets onDataLoaded, then the
 * activity's match list is set to the detail's matchSituation, then that listener gets
 * onListLoaded with the same list.
 */
package unnamed;

import com.mitanor.esgame.ui.guess.MatchGuessActivity;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuessDetailCallback implements Callback<GuessDetailResponse> {

    final MatchGuessActivity activity;

    public GuessDetailCallback(MatchGuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GuessDetailResponse> call, Response<GuessDetailResponse> response) {
        if (response.body() == null) {
            onFailure(call, new NullPointerException());
            return;
        }
        GuessDetail guess = response.body().data;
        if (guess != null) {
            // The listener collection may be null, in which case nobody is notified.
            if (MatchGuessActivity.getGuessListeners(activity) != null) {
                for (MatchDataListener listener : MatchGuessActivity.getGuessListeners(activity)) {
                    listener.onDataLoaded(guess);
                    // Runs once per listener and stores the same list each time.
                    MatchGuessActivity.setMatchList(activity, guess.matchSituation);
                    listener.onListLoaded(guess.matchSituation);
                }
            }
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<GuessDetailResponse> call, Throwable t) {
        if (MatchGuessActivity.getGuessListeners(activity) != null) {
            for (MatchDataListener listener : MatchGuessActivity.getGuessListeners(activity)) {
                listener.onError();
            }
        }
    }
}
