/*
 * Caches the views of one inflated match row so a recycled row can be rebound without calling
 * findViewById again; the adapter keeps it as the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    View topRow, middleRow, bottomRow;

    TextView homeScoreView;
    TextView awayScoreView;

    public TextView homeNameView;
    public TextView awayNameView;


    public TextView dateView;

    public ImageView homeLogoView;
    public ImageView awayLogoView;

    public View collapsedArrow;
    public View expandedArrow;
}
