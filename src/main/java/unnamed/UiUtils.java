package unnamed;

import android.content.Context;

import java.util.Calendar;

/**
 * Provides a dp-to-pixel conversion and a calendar-day comparison.
 */
public class UiUtils {

	public static int dipToPx(Context context, int dip) {
		float d = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. For example, 10 dip at a density of 2.75 gives 27.5, which
		// becomes 28.
		return Math.round(dip * d);
	}

	/**
	 * Both times are read in the default time zone, so two instants can be the same day in one
	 * zone and different days in another.
	 */
	public static boolean isSameDay(long millis1, long millis2) {
		Calendar date1 = Calendar.getInstance();
		date1.setTimeInMillis(millis1);
		Calendar date2 = Calendar.getInstance();
		date2.setTimeInMillis(millis2);
		return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
				&& date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
				&& date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
	}
}
