/*
 * Holds one payment option: the label shown in the list and the payId that selects its logo and
 * its handling.
 */
package unnamed;

import cn.zhui.client75043.WeShopPayActivity;

public final class PayMethod
{
    String label;
    int payId;

    public PayMethod(WeShopPayActivity activity, String label, int payId)
    {
        this.label = label;
        this.payId = payId;
    }
}
