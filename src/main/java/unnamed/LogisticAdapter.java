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

/**
 * List adapter for logistics entries. Each row keeps its view holder in the view's tag.
 */
public final class LogisticAdapter extends BaseAdapter
{
  private WeShopLogisticView logisticView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public LogisticAdapter(WeShopLogisticView paramWeShopLogisticView, BaseActivity paramBaseActivity, List paramList)
  {
    this.logisticView = paramWeShopLogisticView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LogisticItemHolder localLogisticItemHolder;
    // A view without a holder tag is inflated again, so the tag is never missing when a holder is
    // expected.
    if ((paramView == null) || (paramView.getTag() == null))
    {
      localLogisticItemHolder = new LogisticItemHolder(this.logisticView);
      paramView = this.inflater.inflate(R.layout.logistic_item, null);
      localLogisticItemHolder.dayLabel = ((TextView)paramView.findViewById(R.id.logistic_day));
      localLogisticItemHolder.timeText = ((TextView)paramView.findViewById(R.id.logistic_time));
      localLogisticItemHolder.contentText = ((TextView)paramView.findViewById(R.id.logistic_content));
      localLogisticItemHolder.rowLayout = ((RelativeLayout)paramView.findViewById(R.id.logistic_row_layout));
      paramView.setTag(localLogisticItemHolder);
    }
    else
    {
      localLogisticItemHolder = (LogisticItemHolder)paramView.getTag();
    }
    // The newest entry is highlighted.
    if (paramInt == 0)
    {
      localLogisticItemHolder.rowLayout.setBackgroundResource(R.drawable.logistic_row_newest);
      localLogisticItemHolder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
      localLogisticItemHolder.contentText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
    }
    else
    {
      localLogisticItemHolder.rowLayout.setBackgroundResource(R.drawable.logistic_row);
      localLogisticItemHolder.timeText.setTextColor(Color.parseColor("#444649"));
      localLogisticItemHolder.contentText.setTextColor(Color.parseColor("#444649"));
    }
    LogisticEntry localLogisticEntry = (LogisticEntry)this.items.get(paramInt);
    // An empty label hides the day header, so only the first row of each day shows it.
    if (localLogisticEntry.dayLabel.equals(""))
    {
      localLogisticItemHolder.dayLabel.setVisibility(View.GONE);
    }
    else
    {
      localLogisticItemHolder.dayLabel.setVisibility(View.VISIBLE);
      localLogisticItemHolder.dayLabel.setText(localLogisticEntry.dayLabel);
    }
    // Shows the text between the first space and the last colon: "h:m:s" becomes "h:m". A time
    // without a space or colon makes substring throw.
    localLogisticItemHolder.timeText.setText(localLogisticEntry.time.substring(1 + localLogisticEntry.time.indexOf(" "), localLogisticEntry.time.lastIndexOf(":")));
    localLogisticItemHolder.contentText.setText(localLogisticEntry.content);
    return paramView;
  }

  /**
   * Only replaces the list reference; the caller must call notifyDataSetChanged for the list to
   * redraw.
   */
  public final void setItems(List paramList)
  {
    this.items = paramList;
  }
}
