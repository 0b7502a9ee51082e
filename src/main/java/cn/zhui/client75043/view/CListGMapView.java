package cn.zhui.client75043.view;

import cn.zhui.client75043.BaseActivity;

/**
 * 第二种地图的界面（ListOpenTask在price_format为"2"时打开）：读与BaseActivity相同的附加数据，把列表显示在
 * 同一个地图视图上。
 */
public class CListGMapView extends BaseActivity {
}
