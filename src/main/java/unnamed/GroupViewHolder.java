/*
 * Holds the title text view of a match group header row so the row can be reused.
 */
package unnamed;

import android.widget.TextView;

class GroupViewHolder {
    TextView titleView;
}
