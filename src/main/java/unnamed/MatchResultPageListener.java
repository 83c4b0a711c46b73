/*
 * Keeps MatchResultActivity's selected segment in step with the segment control: the index is
 * stored first, so the refresh that follows draws that segment.
 */
package unnamed;

import com.mitanor.esgame.ui.guess.MatchResultActivity;

public class MatchResultPageListener implements SegmentChangeListener {

    final MatchResultActivity activity;

    public MatchResultPageListener(MatchResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSegmentSelected(int index) {
        MatchResultActivity.setSegmentIndex(activity, index);
        MatchResultActivity.refreshSegment(activity);
    }
}
