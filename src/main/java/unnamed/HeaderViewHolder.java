/*
 * Holds the title and hint views of a topic header row; MatchItemAdapter fills the title with an
 * icon-prefixed topic name and shows the hint only for topic flag 0.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;

class HeaderViewHolder extends BaseViewHolder {
    final MatchItemAdapter adapter;
    TextView titleView;
    final TextView hintView;

    public HeaderViewHolder(MatchItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.header_title);
        hintView = (TextView) itemView.findViewById(R.id.item_guess_hint);
    }
}
