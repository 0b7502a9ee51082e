package cn.zhui.client75043;

/**
 * 混合应用页面脚本里的"PhoneGapZhuiPlugin"服务；由插件表按类名建出。
 */
public class PhoneGapZhuiPlugin {
}
