package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;

/**
 * Holds the time, type and amount views of one record row so that RecordsAdapter can fill them
 * without looking them up again.
 */
public class RecordItemHolder extends BaseViewHolder {

	final TextView timeView;
	final TextView typeView;
	final TextView amountView;
	final PropertyRecordsActivity activity;

	public RecordItemHolder(PropertyRecordsActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
		timeView = (TextView) itemView.findViewById(R.id.text_time);
		typeView = (TextView) itemView.findViewById(R.id.text_type);
		amountView = (TextView) itemView.findViewById(R.id.text_amount);
	}
}
