package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * Runs on the UI thread. It labels entries by day, hands them to the adapter, and shows the
 * elapsed time.
 */
final class LogisticResultUpdater
  implements Runnable
{
  final LogisticQueryRunnable runner;
  final LogisticResponse response;

  LogisticResultUpdater(LogisticQueryRunnable paramLogisticQueryRunnable, LogisticResponse paramLogisticResponse)
  {
    this.runner = paramLogisticQueryRunnable;
    this.response = paramLogisticResponse;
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
          LogisticEntry localLogisticEntry = (LogisticEntry)this.response.detail.entries.get(i);
          Date localDate2 = WeShopLogisticView.getDateFormat(this.runner.listener.logisticView).parse(localLogisticEntry.time);
          // The first entry always gets a label and seeds the last-seen date for the entries after
          // it.
          if (i == 0)
          {
            WeShopLogisticView.setLastYear(this.runner.listener.logisticView, localDate2.getYear());
            WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, localDate2.getMonth());
            WeShopLogisticView.setLastDay(this.runner.listener.logisticView, localDate2.getDate());
            // The label is the text between the first '-' and the first space: for a time shaped
            // "Y-M-D h:m:s" it keeps "M-D".
            localLogisticEntry.dayLabel = localLogisticEntry.time.substring(1 + localLogisticEntry.time.indexOf("-"), localLogisticEntry.time.indexOf(" "));
          }
          else
          {
            // An entry on the same date as the last labelled one gets an empty label, which the
            // adapter hides.
            if ((WeShopLogisticView.getLastYear(this.runner.listener.logisticView) == localDate2.getYear()) && (WeShopLogisticView.getLastMonth(this.runner.listener.logisticView) == localDate2.getMonth()) && (WeShopLogisticView.getLastDay(this.runner.listener.logisticView) == localDate2.getDate()))
            {
              localLogisticEntry.dayLabel = "";
            }
            else
            {
              WeShopLogisticView.setLastYear(this.runner.listener.logisticView, localDate2.getYear());
              WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, localDate2.getMonth());
              WeShopLogisticView.setLastDay(this.runner.listener.logisticView, localDate2.getDate());
              localLogisticEntry.dayLabel = localLogisticEntry.time.substring(1 + localLogisticEntry.time.indexOf("-"), localLogisticEntry.time.indexOf(" "));
            }
            // Only later entries can become "today" or "yesterday"; the first keeps its M-D text.
            // A yesterday match, checked second, overwrites a today match.
            if (!localLogisticEntry.dayLabel.equals(""))
            {
              Date localDate3 = new Date();
              if ((localDate2.getYear() == localDate3.getYear()) && (localDate2.getMonth() == localDate3.getMonth()) && (localDate2.getDate() == localDate3.getDate()))
                localLogisticEntry.dayLabel = WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.today);
              CalendarDate localCalendarDate = new CalendarDate(localDate2);
              // An entry is from yesterday when adding one day to its date gives today's date.
              localCalendarDate.addDays(1);
              if ((localCalendarDate.getYear() == localDate3.getYear()) && (localCalendarDate.getMonth() == localDate3.getMonth()) && (localCalendarDate.getDay() == localDate3.getDate()))
                localLogisticEntry.dayLabel = WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.yesterday);
            }
          }
        }
        catch (ParseException localParseException)
        {
          // An entry whose time fails to parse is logged and keeps whatever label it had. The loop
          // continues.
          localParseException.printStackTrace();
        }
      }
      WeShopLogisticView.getAdapter(this.runner.listener.logisticView).setItems(this.response.detail.entries);
      WeShopLogisticView.getAdapter(this.runner.listener.logisticView).notifyDataSetChanged();
      try
      {
        if (this.response.detail.entries.size() > 0)
        {
          Date localDate1 = new Date();
          // After labelling, the last-seen date is overwritten with today's.
          WeShopLogisticView.setLastYear(this.runner.listener.logisticView, localDate1.getYear());
          WeShopLogisticView.setLastMonth(this.runner.listener.logisticView, localDate1.getMonth());
          WeShopLogisticView.setLastDay(this.runner.listener.logisticView, localDate1.getDate());
          // Elapsed time is measured from the last entry in the list.
          Date localDate4 = WeShopLogisticView.getDateFormat(this.runner.listener.logisticView).parse(((LogisticEntry)this.response.detail.entries.get(-1 + this.response.detail.entries.size())).time);
          // Elapsed time since the oldest entry, as whole days plus remaining hours.
          long l1 = (localDate1.getTime() - localDate4.getTime()) / 1000L / 24L / 60L / 60L;
          // Hours left over after the whole days. Example: 50 hours gives 2 days and 2 hours; '#'
          // takes the days and '*' the hours.
          long l2 = (localDate1.getTime() - localDate4.getTime()) / 1000L / 60L / 60L - 24L * l1;
          WeShopLogisticView.getDurationText(this.runner.listener.logisticView).setText(WeShopLogisticView.getActivity(this.runner.listener.logisticView).getString(R.string.logistic_elapsed).replace("#", String.valueOf(l1)).replace("*", String.valueOf(l2)));
        }
      }
      catch (ParseException localParseException2)
      {
        localParseException2.printStackTrace();
      }
    }
    else
    {
      // On failure the message is shown in a separate step, posted through the view's handler.
      WeShopLogisticView.getHandler(this.runner.listener.logisticView).post(new LogisticFailUpdater(this));
    }
  }
}
