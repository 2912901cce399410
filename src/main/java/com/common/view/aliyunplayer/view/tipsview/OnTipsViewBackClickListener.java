/*
 * TipsView calls this when its back button is tapped.
 */
package com.common.view.aliyunplayer.view.tipsview;

/**
 * 提示层返回按钮点击
 */
public interface OnTipsViewBackClickListener {
    void onBackClick();
}
