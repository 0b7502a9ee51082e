/*
 * Receives activity results for an ActionView and acts only on RESULT_OK. Any other result code is
 * dropped without touching the view's pending state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client75043.view.ActionView;

/**
 * Activity结果回调
 * 结果先暂存，或交由handleActivityResult处理
 *
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    private ActionView view;

    public ActivityResultHandler(ActionView v) {
        this.view = v;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The first OK result is stored on the view and the pending flag is set. The next OK
            // result clears the flag and is passed straight to handleActivityResult.
            if (!ActionView.isPending(view)) {
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, data);
                ActionView.setPendingFlag(view, true);
            } else {
                ActionView.setPendingFlag(view, false);
                view.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
