/*
 * Receives payment results on the payment list activity's thread. For message code 1 it notifies
 * the activity and cuts the braced resultStatus value out of the result string. It then takes one
 * of three paths. If the parser's verify returns 1, it warns that payment is unfinished. If the
 * status is {9000}, it finishes with the stored result code. Otherwise it shows the string
 * resource named alpay_error_ followed by the status digits.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client75043.PaylistActivity;
import cn.zhui.client75043.R;

public final class PayResultHandler extends Handler {

      private PaylistActivity activity;

      public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
      }

      public final void handleMessage(Message msg) {
      	try {
        	
        	String payResult = (String) msg.obj;
        	int resultCode = msg.what;
        	switch(resultCode)
        	{
        		case 1:
	          		  activity.onPayResult();
	          		
	          		  try {
			         		  // the status code is the "{...}" part after "resultStatus="
			         		  int firstPos = payResult.indexOf("resultStatus=");
			         		  int statusBegin = "resultStatus=".length();
			         		  // For example, "resultStatus={123};memo=x" finds the first closing
			         		  // brace after the key, so statusCode becomes "{123}" with both
			         		  // braces.
			         		  int statusEnd = payResult.indexOf("}", statusBegin + firstPos);
			         		  String statusCode = payResult.substring(firstPos + statusBegin, statusEnd + 1);
			         		
			         		  PayResultParser parser = new PayResultParser(payResult);
			         		  if (parser.verify(PaylistActivity.getSelectedPayment(activity).notSafePay) == 1) {
			         			ApiClient.showDialog(activity, activity.getString(R.string.dialog_title), activity.getResources().getString(R.string.pay_unfinish), android.R.drawable.ic_dialog_alert);
			         		  } else {
			         			if(statusCode.equals("{9000}")){
			         				activity.setResult(activity.payInfo.resultCode);
								    activity.finish();
			         			}else{
			         				// Stripping the braces turns "{123}" into a lookup of
			         				// alpay_error_123. An unknown name gives id 0, so getString
			         				// throws and the catch below handles it.
			         				int stringID = activity.getResources().getIdentifier("alpay_error_" + statusCode.substring(1, statusCode.length() - 1), "string", activity.getPackageName());
			         				ApiClient.showDialog(activity, activity.getString(R.string.dialog_title), activity.getString(stringID), R.drawable.submit);
			         			}
			         		  }	      
			         	  } catch (Exception localException) {
			         		localException.printStackTrace();
			         		// If parsing or the resource lookup fails, the raw result string is
			         		// shown instead.
			         		ApiClient.showDialog(activity, activity.getString(R.string.dialog_title), payResult, R.drawable.submit);
			         	  }
	        	}
	        
	          super.handleMessage(msg);
      		}catch(Exception ex)
      		{
      			ex.printStackTrace();
      		}
        }
}
