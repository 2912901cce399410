package com.tencent.could.huiyansdk.api;

import android.view.View;

import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;

/**
 * sdk事件接口
 */
public interface HuiYanSdkEventCallBack {
    /**
     * 外部业务方通过此回调区监听MainView的创建
     */
    void onMainViewCreate(View mainView);

    /**
     * 外部业务方通过此回调区监听MainView的销毁
     */
    void onMainViewDestroy();

    /**
     * 整个活体流程的event流程监控
     * HuiYanAuthTipsEvent是包括从流程开始到结束监控
     *
     * @param event 活体检测事件
     */
    void onAuthTipsEvent(HuiYanAuthTipsEvent event);

    /**
     * 整个活体检测流程的核心event
     *
     * @param event 活体检测事件
     */
    void onAuthEvent(HuiYanAuthEvent event);
}
