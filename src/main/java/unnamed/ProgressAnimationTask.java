/*
 * Scrolls the user info header by a total distance in fixed steps, one every 10 ms. The parameters
 * are (total, step), and the sign of the step sets the direction. The background loop publishes
 * (total, step, index). onProgressUpdate, on the UI thread, scrolls by the step, or by the smaller
 * remainder on the last step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask
{
	private WeShopUserInfoView userInfoView;

	public ProgressAnimationTask(WeShopUserInfoView userInfoView)
	{
		super();
		this.userInfoView = userInfoView;
	}
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return runProgress((Integer[]) params);
	}

	@Override
	protected void onProgressUpdate(Object[] values)
	{
		Integer[] progress = (Integer[]) values;
		
		// For example, with total 25, step -10 and index 3: 30 is covered, reachedMax is -5, and
		// the scroll is -(10 - 5) = -5.
		int progressTotal = Math.abs(progress[1]) * progress[2];
		int reachedMax = progress[0] - progressTotal;
		
		// the last step only moves the distance that is still left
		int progressNow = (progress[1] < 0) ? 
							(reachedMax > 0 ? 
							progress[1] : (-(Math.abs(progress[1]) - Math.abs(reachedMax))))
							:
							(reachedMax > 0 ? 
							progress[1] : (Math.abs(progress[1]) - Math.abs(reachedMax)));
		
		WeShopUserInfoView.scrollHeaderBy(userInfoView, progressNow);
	}
	
	@Override
	protected void onPreExecute()
	{
		// onPreExecute runs on the UI thread, so that is the thread whose priority is raised here.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		
		super.onPreExecute();
	}
	
	private Void runProgress(Integer...params)
	{
		// Rounds up; for example, total 25 with step 10 gives 3 steps. A step of 0 throws
		// ArithmeticException.
		int times = (params[0] / Math.abs(params[1]));
		if(0 != params[0] % Math.abs(params[1])) ++times;
		
		for(int i = 0; i < times; ++i)
		{
			publishProgress(new Integer[]{params[0], params[1], i + 1});
			
			try{
				Thread.sleep(10);
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
