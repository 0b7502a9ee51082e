/*
 * List adapter for logistics tracking entries, one row per LogisticEntry in a list that can be
 * swapped through setItems. Recycled rows reuse a LogisticItemHolder kept as the view tag, so a
 * row is inflated and its four child views are found only once. Row 0 gets the highlighted style,
 * and every row shows its entry's day label, shortened time and content.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter
{
  private WeShopLogisticView logisticView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity, List items)
  {
    this.logisticView = logisticView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Position doubles as the id, so ids change whenever the list is replaced.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    LogisticItemHolder holder;
    // A recycled view without a tag is treated like no view at all and replaced by a fresh
    // inflation rather than cast.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new LogisticItemHolder(this.logisticView);
      // With a null parent the inflated row gets no layout parameters from the list.
      convertView = this.inflater.inflate(R.layout.logistic_item, null);
      holder.dayLabel = ((TextView)convertView.findViewById(R.id.logistic_day));
      holder.timeText = ((TextView)convertView.findViewById(R.id.logistic_time));
      holder.contentText = ((TextView)convertView.findViewById(R.id.logistic_content));
      holder.rowLayout = ((RelativeLayout)convertView.findViewById(R.id.logistic_row_layout));
      convertView.setTag(holder);
    }
    else
    {
      holder = (LogisticItemHolder)convertView.getTag();
    }
    // The newest entry is highlighted.
    if (position == 0)
    {
      holder.rowLayout.setBackgroundResource(R.drawable.logistic_row_newest);
      holder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
      holder.contentText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
    }
    else
    {
      // Other rows reset all three styles, because a recycled view may come from the highlighted
      // first row.
      holder.rowLayout.setBackgroundResource(R.drawable.logistic_row);
      holder.timeText.setTextColor(Color.parseColor("#444649"));
      holder.contentText.setTextColor(Color.parseColor("#444649"));
    }
    LogisticEntry entry = (LogisticEntry)this.items.get(position);
    // LogisticResultUpdater sets an empty label on later entries of the same day, which hides the
    // label view.
    if (entry.dayLabel.equals(""))
    {
      holder.dayLabel.setVisibility(View.GONE);
    }
    else
    {
      holder.dayLabel.setVisibility(View.VISIBLE);
      holder.dayLabel.setText(entry.dayLabel);
    }
    // Keeps the text between the first space and the last colon, so "yyyy-MM-dd HH:mm:ss" gives
    // "HH:mm"; with no colon the end index is -1 and substring throws.
    holder.timeText.setText(entry.time.substring(1 + entry.time.indexOf(" "), entry.time.lastIndexOf(":")));
    holder.contentText.setText(entry.content);
    return convertView;
  }

  public final void setItems(List items)
  {
    // Only replaces the reference; the caller must then call notifyDataSetChanged, as
    // LogisticResultUpdater does.
    this.items = items;
  }
}
