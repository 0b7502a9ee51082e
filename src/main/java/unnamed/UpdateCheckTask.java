/*
 * Runnable that checks for an app update and reports the outcome through the activity's handler.
 * It builds the update URL from the server base, the page extension and the common query
 * parameters, and wraps the JSON reply in an UpdateResult. It then posts one of three follow-ups:
 * an update prompt when status.success is set, a no-update notice otherwise, or an error notice
 * for any exception.
 */
package unnamed;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.R;
import org.json.JSONObject;

//专门用一个线程来检查更新，并且最终结果是一个运行在创建视图线程中的Runnalbe部件
final class UpdateCheckTask implements Runnable 
{
	/**
	 * The click task that created this check; its adapter leads to the activity.
	 */
	final ListItemClickTask task;
	UpdateCheckTask( ListItemClickTask updatecheck )
	{
		task = updatecheck;
	}
	
	@Override
	public final void run()
	{
		try
		{
			OptionListActivity activity = task.adapter.activity;
            //检查更新信息的URLs
            String url = AppConfig.getServerUrl( activity, "" ) + "/utility/Update." + AppConfig.pageExtension;
            // The common parameters make up the whole query string after "?".
            url += "?" + AppConfig.getCommonParams( activity );
            JSONObject response = HttpClient.request( activity, url, 0, true, true );
     	    final UpdateResult result = new UpdateResult( response );
     	    
     	    if ( result.status.success ) //如果有新版本，我们将提示用户是否更新
     	    {
     	    	// The prompt text puts the app name, version and update notes each on its own line
     	    	// after its label.
     	    	String updateinfo = task.adapter.activity.getString( R.string.newversion ) + "：" + task.adapter.activity.getString( R.string.appname ) + "\n" + task.adapter.activity.getString( R.string.version ) + "：" + result.version + "\n" + task.adapter.activity.getString( R.string.updateinfo ) + "：" + result.updateInfo;
     	    	final String updateurl = result.downloadUrl;
     			// Dialogs and other UI work are posted to the handler instead of being run on this
     			// thread.
     			task.adapter.activity.handler.post( new UpdatePromptRunnable( this, updateinfo, updateurl ) );
     	    }
     	    else 					//如果没有新版本，我们将提示我们已经是最新版本
     	    	task.adapter.activity.handler.post( new NoUpdateRunnable( this, result ) );
		}
		catch ( Exception e )
		{
			// Any exception, whether from the request or from parsing the reply, ends here and is
			// passed to UpdateErrorRunnable.
			task.adapter.activity.handler.post( new UpdateErrorRunnable( this, e ) );
		}
	}
}
