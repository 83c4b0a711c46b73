/*
 * Turns the checked radio button in the segment group into a segment index, in the order vote,
 * chat, match guess, recent match and upcoming match, 0 to 4, and passes it to
 * SegmentGroup.selectSegment.
 */
package unnamed;

import android.widget.RadioGroup;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.guess.SegmentGroup;

public class SegmentCheckListener implements RadioGroup.OnCheckedChangeListener {

    final SegmentGroup segmentGroup;

    public SegmentCheckListener(SegmentGroup segmentGroup) {
        this.segmentGroup = segmentGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checked) {
        // Any other checked id, including -1 when the selection is cleared, matches no case and
        // selects nothing.
        switch (checked) {
            case R.id.team_vote:
                SegmentGroup.selectSegment(segmentGroup, 0);
                break;
            case R.id.team_chat:
                SegmentGroup.selectSegment(segmentGroup, 1);
                break;
            case R.id.match_guess:
                SegmentGroup.selectSegment(segmentGroup, 2);
                break;
            case R.id.recent_match:
                SegmentGroup.selectSegment(segmentGroup, 3);
                break;
            case R.id.upcoming_match:
                SegmentGroup.selectSegment(segmentGroup, 4);
                break;
        }

    }

}
