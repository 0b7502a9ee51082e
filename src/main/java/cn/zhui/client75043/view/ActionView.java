/*
 * Renders a form described by an ApiFormResult as rows in a scrolling column, then submits its
 * values. bindForm points the activity's result, save-state and refresh callbacks at this view and
 * builds the rows from the saved state. A reload shows the loading dialog and runs ActionLoader on
 * a new thread, and the new form comes back through onFormLoaded to be rebuilt on the handler's
 * thread. Each input is kept as a FormField, so getValues can walk them in form order and produce
 * the query string that runAction sends.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.MyRange;
import unnamed.FormSubmitClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.ActionLoader;
import unnamed.ActionResult;
import unnamed.ActionSubmitTask;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiFormResult;
import unnamed.CatalogSelectListener;
import unnamed.CheckBoxItemView;
import unnamed.CheckedChangeListener;
import unnamed.ChoiceTag;
import unnamed.DensityUtil;
import unnamed.FormField;
import unnamed.FormValuesCollector;
import unnamed.ImageClickListener;
import unnamed.InputItemView;
import unnamed.ItemDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.MaxLengthTextWatcher;
import unnamed.MediaItem;
import unnamed.RefreshCallback;
import unnamed.StringPair;
import unnamed.WeChatShareTask;

/**
 * 服务器定义的表单：文字框（140字计数）、多选框、数字范围和级联的目录下拉框，底部是提交动作。
 */
public class ActionView extends LinearLayout {
	/**
	 * Created on the thread that constructs the view, so onFormLoaded's post runs buildRows on
	 * that thread.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ApiFormResult formResult;
	private LoadingDialog loadingDialog;
	private ActionLoader loader;
	private boolean loadFinished;
	private LinearLayout rows;
	private final ArrayList<FormField> fields = new ArrayList<FormField>();
	/**
	 * Key/value pairs that getValues reads for type 2 fields; when several pairs share a key, the
	 * last one wins. Cleared on every rebuild.
	 */
	private final ArrayList<StringPair> choices = new ArrayList<StringPair>();
	private boolean pending;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	/** 分享表单的渠道：1 微信好友、2 微信朋友圈，提交时同时发给微信。 */
	private int shareType;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		rows.setPadding(16, 16, 16, 16);
		scroll.addView(rows);
		addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 显示表单；界面的刷新、状态保存和返回结果都交给这个表单。 */
	public void bindForm(BaseActivity activity, ActionItem item, ApiFormResult result, int shareType) {
		this.activity = activity;
		actionItem = item;
		formResult = result;
		this.shareType = shareType;
		loadingDialog = LoadingDialog.create(activity);
		loader = new ActionLoader(this);
		// These assignments replace any callbacks the activity held, so only the most recently
		// bound form receives results and reloads.
		activity.resultCallback = new ActivityResultHandler(this);
		activity.saveStateCallback = new FormValuesCollector(this);
		activity.refreshCallback = new RefreshCallback() {
			public void onReload() {
				loadingDialog.show();
				new Thread(loader).start();
			}
		};
		// Building from savedState lets a recreated activity show the user's values instead of the
		// server defaults.
		buildRows(activity.savedState);
		loadFinished = true;
	}

	private void buildRows(Bundle saved) {
		// Clearing views, fields and choices first ensures a rebuild never keeps rows or picks
		// from the previous form.
		rows.removeAllViews();
		fields.clear();
		choices.clear();
		for (MediaItem item : formResult.items) {
			View input;
			// Type 1 is a text row, 2 a check-box group, 3 a MyRange and 5 a 96dp image; every
			// other type becomes a Spinner.
			if (item.type == 1) {
				InputItemView row = new InputItemView(this, activity);
				row.editText.setHint(item.title);
				row.editText.addTextChangedListener(new MaxLengthTextWatcher(this, row));
				// Saved text wins; item.value is used when the bundle lacks the key.
				row.editText.setText(saved != null ? saved.getString(item.key, item.value) : item.value);
				input = row.editText;
				rows.addView(row);
			} else if (item.type == 2) {
				addTitle(item.title);
				LinearLayout group = new LinearLayout(activity);
				group.setOrientation(VERTICAL);
				for (ChoiceTag option : item.options) {
					CheckBoxItemView box = new CheckBoxItemView(this, activity);
					box.checkBox.setText(option.label);
					box.checkBox.setTag(option);
					box.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item));
					// Wrapping both sides in commas matches whole entries: value "1,12" checks
					// option "12" but not option "2".
					box.checkBox.setChecked(("," + item.value + ",").contains("," + option.value + ","));
					group.addView(box);
				}
				input = group;
				rows.addView(group);
			} else if (item.type == 3) {
				addTitle(item.title);
				MyRange range = new MyRange(activity, item.max);
				MyRange.getEditText(range).setText(item.value);
				input = range;
				rows.addView(range);
			} else if (item.type == 5) {
				addTitle(item.title);
				ImageView image = new ImageView(activity);
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.value, 0, 0), image, activity.defaultImage, 0, 0,
						null, 0);
				image.setOnClickListener(new ImageClickListener(this, item));
				input = image;
				rows.addView(image, new LayoutParams(DensityUtil.dipToPx(activity, 96), DensityUtil.dipToPx(activity, 96)));
			} else {
				addTitle(item.title);
				Spinner spinner = new Spinner(activity);
				input = spinner;
				rows.addView(spinner);
			}
			fields.add(new FormField(item, input));
		}
		// Spinners are filled in a second pass, once every field exists, because the dependency
		// scan must see fields that appear later in the form.
		for (FormField field : fields)
			if (field.view instanceof Spinner) {
				Spinner spinner = (Spinner) field.view;
				ArrayList<String> labels = new ArrayList<String>();
				for (ChoiceTag option : field.options)
					labels.add(option.label);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.sp, labels);
				adapter.setDropDownViewResource(R.layout.sp);
				spinner.setAdapter(adapter);
				// The saved state holds the selected position under the item key, not the option
				// value.
				if (saved != null)
					spinner.setSelection(saved.getInt(field.item.key, 0));
				for (FormField dependent : fields)
					if (dependent.item.parentKey.equals(field.item.key))
						spinner.setOnItemSelectedListener(new CatalogSelectListener(this, dependent, field));
			}
		// Only the first server action becomes the submit button; with no actions the form has no
		// button.
		if (formResult.actions.size() > 0) {
			ActionItemView submit = new ActionItemView(this, activity);
			submit.button.setText(formResult.actions.get(0).title);
			submit.button.setOnClickListener(new FormSubmitClickListener(this, formResult));
			rows.addView(submit);
		}
	}

	private void addTitle(String title) {
		TextView label = new TextView(activity);
		label.setText(title);
		label.setPadding(0, 12, 0, 4);
		rows.addView(label);
	}

	/** 文字框key的内容。 */
	private String getText(String key) {
		// Returns the first field with that key; that field must hold an EditText, and an unknown
		// key gives an empty string.
		for (FormField field : fields)
			if (field.item.key.equals(key))
				return ((EditText) field.view).getText().toString();
		return "";
	}

	/** 表单各字段的值，"&key=value…"。 */
	private String getValues() {
		StringBuilder values = new StringBuilder();
		for (FormField field : fields) {
			String value = null;
			// The checks run in order. Images, and spinners without a valid selection, leave value
			// null and are skipped.
			if (field.view instanceof EditText)
				value = ((EditText) field.view).getText().toString();
			else if (field.view instanceof MyRange)
				value = MyRange.getEditText((MyRange) field.view).getText().toString();
			else if (field.view instanceof Spinner && ((Spinner) field.view).getSelectedItemPosition() >= 0
					&& ((Spinner) field.view).getSelectedItemPosition() < field.options.size())
				value = field.options.get(((Spinner) field.view).getSelectedItemPosition()).value;
			else if (field.item.type == 2) {
				value = "";
				for (StringPair pair : choices)
					if (pair.first.equals(field.item.key))
						value = pair.second;
			}
			// Keys and values are URL-encoded, and each pair starts with &. For example, key city
			// with value "a b" gives "&city=a+b", ready to append to other parameters.
			if (value != null)
				values.append("&").append(URLEncoder.encode(field.item.key)).append("=").append(URLEncoder.encode(value));
		}
		return values.toString();
	}

	/** 提交表单：服务器的应答由AlertRunnable显示；微信分享的表单同时把动作的链接（target）和图（iconUrl）发给微信。 */
	public static void runAction(ActionView view, BaseActivity activity, ActionItem item, String formParams) {
		// Share types 1 and 2 also start the share task with the text of the description and title
		// fields; its last argument is true only for type 2.
		if (view.shareType == 1 || view.shareType == 2)
			new WeChatShareTask(item.iconUrl, item.target, view.getText("description"), view.getText("title"), view.shareType == 2).execute();
		// A null formParams counts as empty, so the body is formParams followed by the &-pairs
		// from getValues.
		new ActionSubmitTask(activity, item, (formParams == null ? "" : formParams) + view.getValues()).execute();
	}

	/** 加载失败的结果：它的动作、重试（除非noRetry）和退出。 */
	public void showActionResult(ActionResult result) {
		// Menu order is the result's actions, then retry unless noRetry is set, then the quit
		// entry. ItemDialogClickListener receives the same array the dialog shows.
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			items.add(action.title);
		if (!result.noRetry)
			items.add(activity.getString(R.string.retry));
		items.add(activity.getString(R.string.cancel_app));
		CharSequence[] array = items.toArray(new CharSequence[0]);
		new android.app.AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(array, new ItemDialogClickListener(this, result, array)).show();
	}

	/** 另一个界面返回结果后重新加载表单。 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result, whatever its codes, triggers the refresh callback set in bindForm, so the
		// view must be bound first.
		activity.refreshCallback.onReload();
	}

	/** 加载线程取到表单后，在界面线程重建各行。 */
	public static void onFormLoaded(final ActionView view) {
		// Posted because the loader runs on its own thread. buildRows(null) ignores saved state,
		// so the server's values replace what was typed.
		view.handler.post(new Runnable() {
			public void run() {
				view.buildRows(null);
			}
		});
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ApiFormResult getFormResult(ActionView view) {
		return view.formResult;
	}

	public static void setFormResult(ActionView view, ApiFormResult result) {
		view.formResult = result;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static ActionLoader getLoader(ActionView view) {
		return view.loader;
	}

	public static void setLoadFinished(ActionView view, boolean finished) {
		view.loadFinished = finished;
	}

	public static ArrayList<StringPair> getChoices(ActionView view) {
		return view.choices;
	}

	public static ArrayList<FormField> getFields(ActionView view) {
		return view.fields;
	}

	public static boolean isPending(ActionView view) {
		return view.pending;
	}

	public static void setPendingFlag(ActionView view, boolean pending) {
		view.pending = pending;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}
}
