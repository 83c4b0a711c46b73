/*
 * Contract for list sources: item count, a row view per position, the item and its id.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface OrderDataProvider {
    int getCount();

    ViewGroup createView(int position, Context context);

    Object getItem(int position);

    long getItemId(int position);
}
