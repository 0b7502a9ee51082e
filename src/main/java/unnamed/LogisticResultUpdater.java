/*
 * Applies a logistics query result on the UI thread. On success it walks the entries in order and
 * labels each with its month and day only when that day differs from the previous entry's,
 * swapping in "today" or "yesterday" texts, then hands the list to the adapter and fills the
 * elapsed-time text. The last seen year, month and day are stored in fields of the logistic view
 * and carried between iterations; a refusal posts LogisticFailUpdater.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultUpdater
  implements Runnable
{
  final LogisticQueryRunnable runner;
  final LogisticResponse response;

  LogisticResultUpdater(LogisticQueryRunnable runner, LogisticResponse response)
  {
    this.runner = runner;
    this.response = response;
  }

  @Override
  public final void run()
  {
    if (this.response.status.success)
    {
      // Only the first entry of each day gets a day label; today and yesterday get their own texts.
      for (int i = 0; i < this.response.detail.entries.size(); i++)
      {
        try
        {
          LogisticEntry entry = (LogisticEntry)this.response.detail.entries.get(i);
          Date entryDate = WeShopLogisticView.getDateFormat(this.runner.listener.logisticView).parse(entry.time);
          // Entry 0 always gets a label and seeds the comparison fields.
          if (i == 0)
          {
            WeShopLogisticView.setLastYear(this.runner.listener.logisticView, entryDate.getYear());
            WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, entryDate.getMonth());
            WeShopLogisticView.setLastDay(this.runner.listener.logisticView, entryDate.getDate());
            // Text between the first "-" and the first space, so "yyyy-MM-dd HH:mm:ss" gives
            // "MM-dd".
            entry.dayLabel = entry.time.substring(1 + entry.time.indexOf("-"), entry.time.indexOf(" "));
          }
          else
          {
            // Compares with the previous labelled day, not with today, so a day that reappears
            // after another day gets a second label.
            if ((WeShopLogisticView.getLastYear(this.runner.listener.logisticView) == entryDate.getYear()) && (WeShopLogisticView.getLastMonth(this.runner.listener.logisticView) == entryDate.getMonth()) && (WeShopLogisticView.getLastDay(this.runner.listener.logisticView) == entryDate.getDate()))
            {
              entry.dayLabel = "";
            }
            else
            {
              WeShopLogisticView.setLastYear(this.runner.listener.logisticView, entryDate.getYear());
              WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, entryDate.getMonth());
              WeShopLogisticView.setLastDay(this.runner.listener.logisticView, entryDate.getDate());
              entry.dayLabel = entry.time.substring(1 + entry.time.indexOf("-"), entry.time.indexOf(" "));
            }
            // This substitution sits inside the branch for later entries, so entry 0 keeps its
            // date text even when it is today.
            if (!entry.dayLabel.equals(""))
            {
              Date today = new Date();
              if ((entryDate.getYear() == today.getYear()) && (entryDate.getMonth() == today.getMonth()) && (entryDate.getDate() == today.getDate()))
                entry.dayLabel = WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.today);
              // If the day after the entry is today, the entry is from yesterday; a label already
              // set to today cannot also match here.
              CalendarDate nextDay = new CalendarDate(entryDate);
              nextDay.addDays(1);
              if ((nextDay.getYear() == today.getYear()) && (nextDay.getMonth() == today.getMonth()) && (nextDay.getDay() == today.getDate()))
                entry.dayLabel = WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.yesterday);
            }
          }
        }
        catch (ParseException e)
        {
          // An unparsable time skips only this entry, and its dayLabel keeps its prior value.
          e.printStackTrace();
        }
      }
      // The list is swapped first and then the adapter is notified, which setItems requires.
      WeShopLogisticView.getAdapter(this.runner.listener.logisticView).setItems(this.response.detail.entries);
      WeShopLogisticView.getAdapter(this.runner.listener.logisticView).notifyDataSetChanged();
      try
      {
        if (this.response.detail.entries.size() > 0)
        {
          // The comparison fields are left holding today's date; the loop reseeds them from entry
          // 0 on every run.
          Date now = new Date();
          WeShopLogisticView.setLastYear(this.runner.listener.logisticView, now.getYear());
          WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, now.getMonth());
          WeShopLogisticView.setLastDay(this.runner.listener.logisticView, now.getDate());
          // The last entry is taken as the oldest, so the elapsed time is measured from its time.
          Date lastEntryDate = WeShopLogisticView.getDateFormat(this.runner.listener.logisticView).parse(((LogisticEntry)this.response.detail.entries.get(-1 + this.response.detail.entries.size())).time);
          // Elapsed time since the oldest entry, as whole days plus remaining hours.
          long days = (now.getTime() - lastEntryDate.getTime()) / 1000L / 24L / 60L / 60L;
          // For example, 50 hours gives days = 2 and hours = 50 - 48 = 2.
          long hours = (now.getTime() - lastEntryDate.getTime()) / 1000L / 60L / 60L - 24L * days;
          // The string resource marks days with "#" and hours with "*".
          WeShopLogisticView.getDurationText(this.runner.listener.logisticView).setText(WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.logistic_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
        }
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // This is already the UI thread, so the failure message is just queued behind the current
      // one.
      WeShopLogisticView.getHandler(this.runner.listener.logisticView).post(new LogisticFailUpdater(this));
    }
  }
}
