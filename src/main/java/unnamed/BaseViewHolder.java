package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base of the app's RecyclerView holders.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adds nothing. The item view goes straight to RecyclerView.ViewHolder.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
