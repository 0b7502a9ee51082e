/*
 * Wraps a Calendar that starts at a given Date and is moved by whole days.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * 可以加减天数的日期；年、月、日的取法同java.util.Date（年减1900，月从0起）。
 */
public class CalendarDate {
	private Calendar calendar = Calendar.getInstance();

	public CalendarDate(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		// Rolls over month and year ends. Adding 1 to the 31st of a 31-day month gives day 1, with
		// getMonth one higher.
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		// Calendar year 2000 gives 100.
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	/** 当月的第几天。 */
	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
