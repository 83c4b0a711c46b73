/*
 * Pairs a RelativeLayout with the LinearLayout parameters to use when adding it. BasePayPage reads
 * the two fields directly when it places its title-bar section.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ViewWithParams {
    RelativeLayout view;
    LinearLayout.LayoutParams layoutParams;

    public ViewWithParams(RelativeLayout view, LinearLayout.LayoutParams layoutParams) {
        this.view = null;
        this.layoutParams = null;
        this.view = view;
        this.layoutParams = layoutParams;
    }
}
