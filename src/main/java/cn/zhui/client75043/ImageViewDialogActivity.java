package cn.zhui.client75043;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.ApiClient;
import unnamed.OpenImageClickListener;

/**
 * 图片预览：对话框里显示图片来源（"SourceID"）的页面，按钮打开大图。
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		((WebView) findViewById(R.id.image_preview)).loadUrl(ApiClient.getImageViewUrl(this, sourceId));
		findViewById(R.id.image_open).setOnClickListener(new OpenImageClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
