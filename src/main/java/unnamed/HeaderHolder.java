/*
 * Holds the header row of the records list and keeps the activity; RecordsAdapter binds nothing
 * into it.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;

public class HeaderHolder extends BaseViewHolder {

	final PropertyRecordsActivity activity;

	public HeaderHolder(PropertyRecordsActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
	}
}
