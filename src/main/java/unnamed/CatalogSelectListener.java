/*
 * Reloads the choices of one form spinner when the user picks an entry in another. The selection
 * starts a background thread, which builds a Catalog request from the view's action item and
 * fetches it through HttpClient. On success it refills the target field's option list and posts a
 * new adapter to the view's handler. Failures are posted through the same handler as toasts, so
 * every widget change runs on the handler's thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.ActionView;

import java.util.ArrayList;

/**
 * 目录选择监听器
 *
 */
public final class CatalogSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Package-visible so the toast runnables can reach the activity through it.
     */
    final ActionView actionView;
    /**
     * Field whose catalogId goes into the request and whose spinner and options are replaced by
     * the response.
     */
    private FormField selectorItem;
    /**
     * Field whose options list maps the selected position to the value sent as CataValue.
     */
    private FormField optionsItem;

    public CatalogSelectListener(ActionView actionView, FormField selectorItem, FormField optionsItem) {
        this.actionView = actionView;
        this.selectorItem = selectorItem;
        this.optionsItem = optionsItem;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        // Network work runs off the UI thread; position is final so the anonymous thread can
        // capture it.
        new Thread() { public void run() { load(position); } }.start();
    }

    private void load(int position) {
        try {
            BaseActivity activity = ActionView.getActivity(this.actionView);
            int zoneId = ActionView.getActionItem(this.actionView).zid;
            int actionId = ActionView.getActionItem(this.actionView).actionId;
            String catalogId = this.selectorItem.item.catalogId;
            // The position must be a valid index into optionsItem.options; otherwise get throws
            // and the user sees the error toast.
            String catalogValue = this.optionsItem.options.get(position).value;
            String sourceId = ActionView.getActionItem(this.actionView).sourceId;
            String extraParam = ActionView.getActionItem(this.actionView).extraParam;

            ActionItem actionItem = ActionView.getActionItem(this.actionView);
            // Example: actionId 5, zoneId 2 and catalogId 9 give
            // .../action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=9, then the common parameters.
            // Optional parts are appended only when non-null, and extraParam is appended as it is,
            // so it must carry its own separator.
            String url = AppConfig.getServerUrl(activity, actionItem.servicePath) + "/action/Catalog." + AppConfig.pageExtension
                    + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId
                    + AppConfig.getCommonParams(activity);

            if (sourceId != null) {
                url += "&SourceID=" + sourceId;
            }

            if (catalogValue != null) {
                url += "&CataValue=" + catalogValue;
            }

            if (extraParam != null) {
                url += extraParam;
            }

            // cacheMode is passed as the mode and, as cacheMode >= 0, as a flag, so a negative
            // mode turns that flag off.
            CatalogResponse response = new CatalogResponse(HttpClient.request(activity, url, actionItem.cacheMode,
                    actionItem.cacheMode >= 0, false));
            if (response.status.success) {
                if (this.selectorItem.view instanceof Spinner) {
                    final Spinner spinner = (Spinner) this.selectorItem.view;
                    int count = response.items.size();
                    ArrayList<ChoiceTag> options = this.selectorItem.options;
                    // The shared options list is cleared and refilled in response order, so a
                    // spinner position maps to the ChoiceTag at the same index.
                    options.clear();

                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < count; i++) {
                        options.add(response.items.get(i));
                        list.add(response.items.get(i).label);
                    }

                    // The adapter is built here but attached in the posted runnable, because
                    // setAdapter must run on the UI thread.
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActionView.getActivity(this.actionView),
                            R.layout.sp, list.toArray(new String[0]));
                    adapter.setDropDownViewResource(R.layout.sp);
                    this.actionView.handler.post(new Runnable() { public void run() { spinner.setAdapter(adapter); } });
                }
                // If the target view is not a Spinner, a successful response changes nothing and
                // no toast is shown.
                return;
            }

            String message = response.status.message;
            // A failed status shows the server's message to the user.
            this.actionView.handler.post(new ShowToastRunnable(this, message));
        } catch (Exception e) {
            // Any exception, including a bad URL or response, ends as a toast showing its message.
            this.actionView.handler.post(new ShowErrorToastRunnable(this, e));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
