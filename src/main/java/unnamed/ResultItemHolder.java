/*
 * Caches the seven views of one KDA result row for MatchResultAdapter, which fills the fields when
 * it inflates a row. The static getters give code in other packages read access to these
 * package-private fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ResultItemHolder {
    ImageView leftLogo;
    ImageView rightLogo;
    TextView firstLabel;
    TextView secondLabel;
    TextView firstScore;
    TextView secondScore;
    TextView titleView;

    /**
     * Package-private, so only code in this package creates holders.
     */
    ResultItemHolder() {}

    public static TextView getTitleView(ResultItemHolder resultItemHolder) {
        return resultItemHolder.titleView;
    }

    public static TextView getFirstScore(ResultItemHolder resultItemHolder) {
        return resultItemHolder.firstScore;
    }

    public static TextView getSecondScore(ResultItemHolder resultItemHolder) {
        return resultItemHolder.secondScore;
    }

    public static ImageView getRightLogo(ResultItemHolder resultItemHolder) {
        return resultItemHolder.rightLogo;
    }

    public static ImageView getLeftLogo(ResultItemHolder resultItemHolder) {
        return resultItemHolder.leftLogo;
    }

    public static TextView getFirstLabel(ResultItemHolder resultItemHolder) {
        return resultItemHolder.firstLabel;
    }

    public static TextView getSecondLabel(ResultItemHolder resultItemHolder) {
        return resultItemHolder.secondLabel;
    }
}
