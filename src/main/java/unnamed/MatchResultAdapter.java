/*
 * Supplies five rows of KDA results to a list in MatchResultActivity, reusing each row's views
 * through a ResultItemHolder kept in the view tag. Filling a row is left to the activity's
 * bindKdaRow, which receives the holder and position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.guess.MatchResultActivity;

public class MatchResultAdapter extends BaseAdapter {
    final MatchResultActivity activity;

    private MatchResultAdapter(MatchResultActivity activity) {
        this.activity = activity;
    }

    // The second parameter is not used.
    public MatchResultAdapter(MatchResultActivity activity, MatchResultCallback callback) {
        this(activity);
    }

    @Override
    public int getCount() {
        // The count is five whatever the match data holds; getItem and getItemId carry no data.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultItemHolder holder;
        // Views for reuse come from this branch, so their tag always holds a ResultItemHolder.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_result, parent, false);
            holder = new ResultItemHolder();
            holder.leftLogo = (ImageView) convertView.findViewById(R.id.item_home_logo);
            holder.rightLogo = (ImageView) convertView.findViewById(R.id.item_away_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.scores_title);
            holder.firstLabel = (TextView) convertView.findViewById(R.id.result_first_label);
            holder.secondLabel = (TextView) convertView.findViewById(R.id.result_second_label);
            holder.firstScore = (TextView) convertView.findViewById(R.id.result_first_score);
            holder.secondScore = (TextView) convertView.findViewById(R.id.result_second_score);
            convertView.setTag(holder);
        } else
            holder = (ResultItemHolder) convertView.getTag();

        MatchResultActivity.bindKdaRow(activity, holder, position);
        return convertView;
    }


}
