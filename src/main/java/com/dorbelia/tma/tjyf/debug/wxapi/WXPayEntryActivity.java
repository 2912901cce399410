/*
 * Shows the outcome of a WeChat pay request made through the WeChat open SDK. onCreate inflates
 * the layout, binds the views and styles the status bar. It then creates and registers the SDK API
 * object, stores it in the static WXPayUtils.api, and hands it the launching intent with this
 * activity as the handler. Pay responses come back through onResp, which shows a success, failure
 * or cancel message, and intents that reach the running activity go through onNewIntent to the
 * same handler. The button finishes the screen, and Umeng page tracking runs between onResume and
 * onPause.
 */
package com.dorbelia.tma.tjyf.debug.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.manager.SystemBarTintManager;
import com.common.statebar.Eyes;
import com.common.utils.BLogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = WXPayEntryActivity.class.getSimpleName();

    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.btn_know)
    TextView btnKnow;

    private Unbinder unbinder;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_wx_pay_layout);
        // Must follow setContentView, because the views are looked up in the inflated layout; the
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        //设置字体颜色
        Eyes.setStatusTextColor(true, WXPayEntryActivity.this);

        // The translucent flags and the tint drawable are applied only on KitKat and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_state_bar);
        }

        // Called after binding, so payResult is already set when a response is handled.
        registerWX();
    }

    public void doRequest (int tag, Object... params) {
    }

    public void initStatusBar (int bgDrawable) {
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintDrawable(getResources().getDrawable(bgDrawable));
    }

    private void registerWX() {
        WXPayUtils.api = WXAPIFactory.createWXAPI(this, WXPayUtils.APP_ID, false);
        WXPayUtils.api.registerApp(WXPayUtils.APP_ID);
        // handleIntent passes any response carried in the intent to onResp on this activity.
        WXPayUtils.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
        WXPayUtils.api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onReq (BaseReq req) {

    }

    @Override
    public void onResp (BaseResp baseResp) {
        // Responses of other types are ignored and leave the text unchanged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            BLogUtils.e(TAG, "baseResp" + baseResp.openId + baseResp.checkArgs() + baseResp.transaction);
            BLogUtils.e(TAG, "errCode=" + String.valueOf(baseResp.errCode) + ",errStr=" + String.valueOf(baseResp.errStr));

            // Any errCode other than 0, -1 or -2 matches no case and leaves the text as the layout
            // set it.
            switch (baseResp.errCode) {
                case 0: //支付成功
                    payResult.setText("支付成功！");
                    break;
                case -1: //支付错误
                    payResult.setText("支付失败！");
                    break;
                case -2: //取消支付
                    payResult.setText("用户取消支付！");
                    break;
            }
        }
    }

    @OnClick(R.id.btn_know)
    public void onViewClicked () {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so Umeng measures the time this page is in front.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
