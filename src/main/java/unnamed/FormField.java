/*
 * Pairs one form field's data with the view that takes its input.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * 表单字段和它的输入视图。
 */
public class FormField {
	public MediaItem item;
	/** EditText、Spinner或多选框组。 */
	public View view;
	public ArrayList<ChoiceTag> options;

	public FormField(MediaItem item, View view) {
		this.item = item;
		this.view = view;
		// Copies the field's options into a new list, so later changes to this list leave
		// item.options untouched.
		options = new ArrayList<ChoiceTag>(item.options);
	}
}
