/*
 * Starts the shake detector that CShakeView exposes for the wrapped view.
 */
package unnamed;

import cn.zhui.client75043.view.CShakeView;

public class ShakeViewStarter {
	public final CShakeView view;

	public ShakeViewStarter(final CShakeView view) {
		this.view = view;
	}

	public void start() {
		CShakeView.getShakeDetector(view).start();
	}
}
