/*
 * Carries the sibling actions from either an action group or a module. getActions prefers the
 * group and falls back to module.items, so one of the two must be set.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多动作单元的同级动作，随"InnerItem"传给BaseActivity。
 */
public class InnerItem implements Serializable {
	public boolean multiple;
	public ActionGroup group;
	public ModuleData module;

	public InnerItem(boolean multiple, ActionGroup group, ModuleData module) {
		this.multiple = multiple;
		this.group = group;
		this.module = module;
	}

	/** 同级动作表。 */
	public ArrayList<ActionItem> getActions() {
		return group != null ? group.actions : module.items;
	}
}
