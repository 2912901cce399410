/*
 * Shows a QR code for an oil-card key, along with the station name, total amount and plate taken
 * from the launching Intent, and asks the server about that key. initParameters reads the extras.
 * initValues fills the labels, draws the QR image on a background thread, sends request 2537 once
 * and registers for EventBus events. Later type-1 MessageEvents can send 2537 again. Every
 * response's msg is shown in an alert whose button closes the screen, and after the first alert no
 * further polling is sent.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//二维码生成
public class OliShowQrCodeActivity extends BaseActivity {
    private String TAG = "OliShowQrCodeActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnContactService)
    TextView btnContactService;
    @BindView(R.id.stationName)
    TextView stationName;
    @BindView(R.id.addOliMoney)
    TextView addOliMoney;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.code)
    ImageView code;

    private Context mContext;
    private Intent mIntent;

    private Unbinder unbinder;
    private String oliStationName = "";
    /**
     * Holds the "unique_key" extra. It is both the QR content and the "unique_key" parameter of
     * request 2537.
     */
    private String url = "";
    private String allAmount = "";
    private String plateName = "";
    private String contact_phone = "";

    @Override
    public void initParameters() {
        mContext = this;
        // getStringExtra returns null for a missing extra; the labels then show "null". The
        // "unique_key" extra must be present, because CreateQRCode calls trim on it.
        oliStationName = getIntent().getStringExtra("oliStationName");
        url = getIntent().getStringExtra("unique_key");
        allAmount = getIntent().getStringExtra("allAmount");
        plateName = getIntent().getStringExtra("plate");
        contact_phone = getIntent().getStringExtra("contact_phone");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_show_qrcode_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_oli_qrcode) + "");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stationName.setText("" + oliStationName);
        addOliMoney.setText("￥" + allAmount);
        plate.setText("" + plateName);
        // The QR image and the first query start together; the query does not wait for the image.
        CreateQRCode(url);
        getData();
        // The check stops a second registration if initValues runs again, which EventBus would
        // otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 1) {
            // Polls only on ticks where the whole-second count is a multiple of 5, and only while
            // no alert has been shown. For example, currentTime 15000 gives 15 % 5 = 0 and sends a
            // request, while 16000 gives 1 and does nothing.
            if (Model.currentTime / 1000 % 5 == 0 && !isShowDialog) {
                getData();
            }
        }
    }

    private void getData() {
        doRequest(2537);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 2537:
                    BLogUtils.e(TAG, "queryCodeMsgSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // Both branches do the same thing: show the server's msg and close the
                        // screen when it is acknowledged.
                        if (state == 200) {
                            showMsg(jsonObject.getString("msg"), true);
                        } else {
                            showMsg(jsonObject.getString("msg"), true);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "queryCodeMsg exception=" + e.getMessage());
                    }
                    break;

                // Same login-response handling as the vehicle list, for request code 1202, which
                // doRequest here does not send.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode+"errorCode," + errorCode);
            // Errors are logged and passed to UserLoginUtil.dealWithError; no dialog is shown for
            // this request.
            UserLoginUtil.dealWithError(OliShowQrCodeActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... objects) {
        // This local url holds the endpoint and hides the field, so the key is read through
        // this.url below.
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2537:
                url = "https://www.fuel-portal.example/api/oilCard/card/queryCodeMsg.htm";
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("unique_key", "" + this.url);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "queryCodeMsgJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, url, map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    /**
     * Set by showMsg and never cleared in this class, so once an alert has appeared onEvent stops
     * sending requests.
     */
    private boolean isShowDialog = false;
    AlertView alertView;

    private void showMsg(String msg, final boolean isBack) {
        isShowDialog = true;
        // The alert has a single button, at index 0. Tapping it dismisses the alert and, when
        // isBack is true, finishes the activity.
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack) {
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    @OnClick({2131296845, 2131299704})
    @Override
    public void onClick(View v) {
        // Only btnContactService is handled. It dials Model.serviceNumber, and a fast repeat click
        // is ignored.
        switch (v.getId()) {
            case R.id.btnContactService:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContactService))
                    return;
                CommonUtils.callPhone(mContext, Model.serviceNumber);
                break;
        }
    }

    @Override
    public void onClickable(int viewId) {

    }

    public void CreateQRCode(final String url) {
        // The file name carries the current time in milliseconds, for example qr_<millis>.jpg, so
        // each call writes a new file under QRCodeUtil.getFileRoot.
        final String webSiteUrl = QRCodeUtil.getFileRoot(mContext) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        Log.e("qrCode", "webSiteUrl=" + webSiteUrl);
        // The image is encoded and written off the UI thread. Only the decode and display go back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Renders the trimmed key as a 1000x1000 image into that file. On failure the
                // ImageView is left unchanged.
                Boolean success = QRCodeUtil.createQRImage(url.trim(), 1000, 1000, null, webSiteUrl);
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // code is null once the views are unbound, for example when the screen
                            // closes before the thread finishes.
                            if (code != null) {
                                code.setImageBitmap(BitmapFactory.decodeFile(webSiteUrl));
                            }
                        }
                    });

                }
            }
        }).start();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registration in initValues, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
