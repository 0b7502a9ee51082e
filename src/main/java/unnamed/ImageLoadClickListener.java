/*
 * Click handler for the image viewer's open-original menu item: it starts a fresh
 * OriginImageLoadTask for the viewer's source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.ImageViewerActivity;

//编辑菜单项中打开原图项的点击监听器
final class ImageLoadClickListener implements View.OnClickListener
{
	private ImageViewerMenuAdapter adapter;
	ImageLoadClickListener( ImageViewerMenuAdapter imageviewmenuadapter )
	{
		adapter = imageviewmenuadapter;
	}
	
	@Override
	public final void onClick( View v )
	{
		// A new task is built on each click, because an AsyncTask instance can execute only once.
		new OriginImageLoadTask( adapter.activity, ImageViewerActivity.getSourceId( adapter.activity ) ).execute();
	}
}
