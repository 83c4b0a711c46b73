package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;

/**
 * Feeds the records list. Position 0 is always a header, and each later position shows the record
 * at position minus one in the activity's list. The count is the record count plus one, or 1 while
 * the list is null. Each record row shows the time, the action name, and a signed amount in which
 * only the number is colored.
 */
public class RecordsAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

	/**
	 * 256 and 257 are the two view types; they only need to differ from each other.
	 */
	private static final int ITEM_TYPE_HEADER = 0b100000000;
	private static final int ITEM_TYPE_NORMAL = 257;
	final PropertyRecordsActivity activity;

	private RecordsAdapter(PropertyRecordsActivity activity) {
		this.activity = activity;
	}

	public RecordsAdapter(PropertyRecordsActivity activity, PropertyRecordsCallback callback) {
		this(activity);
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return ITEM_TYPE_HEADER;
		} else {
			return ITEM_TYPE_NORMAL;
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder holder = null;
		switch (viewType) {
		case ITEM_TYPE_HEADER:
			View header = activity.getLayoutInflater().inflate(R.layout.layout_property_records_header, parent, false);
			holder = new HeaderHolder(activity, header);
			break;
		case ITEM_TYPE_NORMAL:
		default:
			View content = activity.getLayoutInflater().inflate(R.layout.item_property_record, parent, false);
			holder = new RecordItemHolder(activity, content);
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		switch (getItemViewType(position)) {
		case ITEM_TYPE_NORMAL:
			RecordItemHolder item = (RecordItemHolder) holder;
			// Offset by one because position 0 is the header.
			AssetLogEntry record = PropertyRecordsActivity.getRecords(activity).get(position - 1);
			try {
				item.timeView.setText(record.timeStr);
			} catch (Exception e) {
				item.timeView.setText("");
			}
			item.typeView.setText(record.actionName);
			String amountStr = "";
			// Zero counts as a gain and gets a plus sign and the green color.
			if (record.amount >= 0) {
				amountStr = "+";
			}
			amountStr += record.amount;
			SpannableString amountSpan = new SpannableString(amountStr + " " + record.currency);
			int color = 0;
			if (record.amount >= 0) {
				color = activity.getResources().getColor(R.color.text_green);
			} else {
				color = activity.getResources().getColor(R.color.text_red);
			}
			// The color covers only the signed number, not the space and currency after it. For an
			// amount of 12, the text starts with "+12", and only those characters take the color.
			amountSpan.setSpan(new ForegroundColorSpan(color), 0, amountStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			item.amountView.setText(amountSpan);
			break;
		case ITEM_TYPE_HEADER:
		default:
			break;
		}
	}

	@Override
	public int getItemCount() {
		// With 3 records this returns 4: the header plus three rows.
		return PropertyRecordsActivity.getRecords(activity) == null ? 1 : PropertyRecordsActivity.getRecords(activity)
				.size() + 1;
	}
}
