/*
 * Applies the loaded page model to the main activity. When the page renderer succeeds, it swaps
 * the loading screen for the content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

public final class LoadPageRunnable implements Runnable {
    private main activity;

    public LoadPageRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A background color of 0 counts as unset, and the current background stays.
        if (main.getPageModel(this.activity).pageInfo.backgroundColor != 0) {
            main.getContentView(this.activity).setBackgroundColor(main.getPageModel(this.activity).pageInfo.backgroundColor);
        }

        if (main.getPageModel(this.activity).pageInfo.backgroundImage != null &&
                !main.getPageModel(this.activity).pageInfo.backgroundImage.equals("")) {
            // BackgroundImageTask fetches the image asynchronously, so the page may render before
            // the image appears.
            new BackgroundImageTask(this.activity, main.getContentView(this.activity),
                    main.getPageModel(this.activity).pageInfo.backgroundImage).execute();
        }

        ApiClient.log("addModulePage          1");
        // Only a true result from renderPage reveals the content, hides the loading bar and reload
        // frame, marks the page ready and clears the loading state. On false the screen stays in
        // its loading layout.
        if (main.getPageRenderer(this.activity)
                .renderPage(main.getPageModel(this.activity).pageInfo, null)) {
            main.getContentView(this.activity).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.bar_loading).setVisibility(View.GONE);
            this.activity.findViewById(R.id.frm_reload).setVisibility(View.GONE);
            this.activity.findViewById(R.id.sv_clayout).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.bottomBar).setVisibility(View.VISIBLE);
            main.setPageReady(true);
            main.setLoadingState(this.activity, false);
        }
    }
}
