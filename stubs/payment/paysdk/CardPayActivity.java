// Stand-in for the bank-card payment plugin's screen: it returns "pay_result" at once.
package paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", CardPlugin.paid ? "success" : "fail"));
		finish();
	}
}
