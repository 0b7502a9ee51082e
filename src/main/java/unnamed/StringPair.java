/*
 * Plain holder of two strings; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client75043.view.ActionView;

public final class StringPair
{
public String first, second;
public StringPair(ActionView view, String firstValue, String secondValue)
{
first = firstValue;
second = secondValue;
}
}
