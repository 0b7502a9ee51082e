/*
 * Builds one text cell of a module page from the module_item layout. It sizes the cell to a column
 * share of the page width, then colours, styles and aligns it from a ModuleStyle and the selected
 * flag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.FrameTextView;
import cn.zhui.client75043.component.ModulePageLayout;

/**
 * 项目视图类.
 * 
 */
public final class ModuleItemView extends LinearLayout {

    /**
     * 文字视图
     */
    public FrameTextView textView;

    /**
     * 构造方法
     * 
     * @param pageLayout 所属ModulePageLayout
     * @param context 上下文参数
     * @param style 样式
     * @param selected 是否选中
     */
    public ModuleItemView(final ModulePageLayout pageLayout, final Context context, final ModuleStyle style, final boolean selected) {
        super(context);

        /* 从布局文件中加载图层 */
        inflate(context, R.layout.module_item, this);

        /* 获取布局文件中的默认文字视图 */
        textView = (FrameTextView) findViewById(R.id.item_module);

        /* 设置文字视图属性 */
        if (style.columns > 0 && style.displayType > 1) {
            // Subtracts 20 from the content width, divides by the column count with integer
            // division and takes 3 off each cell. For example, a width of 320 with 3 columns gives
            // 300 / 3 - 3 = 97.
            textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(pageLayout) - 20) / style.columns - 3;
            if (style.displayType == 3) {
                textView.setSingleLine(true);
            }
        }
        // Style state 1 is passed for the selected cell and 2 otherwise.
        textView.setStyle(style, selected ? 1 : 2, ModulePageLayout.getDisplayMode(pageLayout));
        if (selected) {
            textView.setTextColor(style.textColorSelected);
        } else {
            textView.setTextColor(style.textColor);
        }
        textView.setTextSize(15.0F);
        textView.setPadding(10, 10, 10, 10);

        /* 根据风格对视图进行微调 */
        switch (style.align) {
        case 1:
            textView.setGravity(Gravity.CENTER);
            break;

        case 2:
            // LEFT or RIGHT combined with CENTER keeps the horizontal side and centres vertically.
            // An align value outside 1 to 3 keeps the gravity from the layout.
            textView.setGravity(Gravity.LEFT | Gravity.CENTER);
            break;

        case 3:
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
            break;

        default:
            break;
        }
    }
}
