/*
 * Footer view for an XListView, inflated from xlistview_footer. setState picks which of the hint
 * text and progress icon show and what the text says. The bottom margin and height methods resize
 * the content area.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.XListView;

/**
 * 列表页脚视图.
 * 
 */
public final class XListFooter extends LinearLayout {

    /**
     * 上下文环境
     */
    private Context context;

    /**
     * 内容视图
     */
    private View contentView;

    /**
     * 图标视图
     */
    private View iconView;

    /**
     * 状态文字对象
     */
    private TextView statusText;

    /**
     * 构造方法
     * 
     * @param listView 所属列表视图
     * @param context 上下文环境
     */
    public XListFooter(final XListView listView, final Context context) {
        // The listView argument is not kept.
        super(context);
        /* 初始化属性 */
        this.context = context;

        /* 从XML布局文件中加载 */
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(layout);
        // Inflating with a null root drops the XML root's layout params, so full width and wrapped
        // height are set here.
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        /* 获取对象 */
        contentView = layout.findViewById(R.id.xlistview_footer_content);
        // contentView's parent must be a LinearLayout, since the later methods cast its params to
        // LinearLayout.LayoutParams.
        iconView = layout.findViewById(R.id.xlistview_footer_progressbar);
        statusText = (TextView) layout.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * 更新加载状态
     * 
     * @param state 页脚状态：0为隐藏，1为提示文字，2为加载中，其他为默认提示文字
     */
    public void setState(final int state) {
        // Both views are hidden first so each branch only turns on what it shows. INVISIBLE still
        // reserves their space.
        statusText.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.INVISIBLE);
        if (state == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlist_release_to_load);
        } else if (state == 2) {
            iconView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.loading);
        } else if (state == 0) {
            // State 0 uses GONE so the text and icon take no space at all.
            statusText.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlist_load_more);
        }
    }

    /**
     * 设置内容底部空余
     * 
     * @param height 高度
     */
    public void setBottomMargin(final int height) {
        // Negative heights are ignored, leaving the margin unchanged.
        if (height >= 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.bottomMargin = height;
            // setLayoutParams is needed after changing lp so the view is laid out again.
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * 获取底部内容空出的区域
     * 
     * @return 底部内容空出区域
     */
    public int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 收起内容，高度设为0
     */
    public void collapse() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 展开内容，高度自适应
     */
    public void expand() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // WRAP_CONTENT lets the content take its natural height again after collapse set it to 0.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }
}
