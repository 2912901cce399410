/*
 * Shows the dispatch order linked to a scan, and closes the screen when a reply says so. initViews
 * sets up the toolbar and at once posts request 1931 with the saved token and the device id. The
 * shared httpCallBack gets the reply, turns its "datas" object into an ArriveOrderData kept in
 * arriveOrderData, and writes its fields into the bound text views. The same callback saves login
 * info for code 1202 and closes the screen on a successful 1930. Every failure goes to
 * UserLoginUtil.dealWithError. initParameters must bind the views before initViews uses them.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ArriveOrderData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanArriveActivity extends BaseActivity {

    /**
     * ScanArriveActivity_ViewBinding fills these fields through ButterKnife. They are null until
     * binding runs, and they must not be private.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_full_address)
    TextView tvStartFullAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_full_address)
    TextView tvEndFullAddress;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String TAG = "ScanArriveActivity";
    private Intent mIntent;
    private Context mContext = ScanArriveActivity.this;
    private Unbinder unbinder;
    /**
     * Null until a 1931 reply with state 200 is parsed. Each later success replaces it.
     */
    private ArriveOrderData arriveOrderData;


    /**
     * One callback serves every request code, so each case switches on requestCode. Codes with no
     * case are ignored. The same instance is passed to UserLoginUtil.dealWithError, so replies to
     * any follow-up request come back here.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                case 1202:
                    // 登录成功
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // On state 200 the whole reply string goes to UserLoginUtil.saveLoginInfo.
                        // Any other state shows the server msg, except that a msg containing
                        // "TimeOut" is replaced by a fixed timeout message. A missing state or msg
                        // key throws JSONException, which is only printed.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1931:
                    try {
                        BLogUtils.e(TAG, "getOrderMessageJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Only state 200 updates the screen. Otherwise the server msg is shown in
                        // a toast and the earlier values stay on screen.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            // The parsed order is stored and shown. The order carries no driver,
                            // so tvDriver stays empty.
                            arriveOrderData = JSON.parseObject(data.toString(), ArriveOrderData.class);
                            tvStartAddress.setText(arriveOrderData.getStart_name());
                            tvStartFullAddress.setText(arriveOrderData.getStart_address());
                            tvEndAddress.setText(arriveOrderData.getEnd_name());
                            tvEndFullAddress.setText(arriveOrderData.getEnd_address());
                            tvGoodsType.setText(arriveOrderData.getSplicing_goods_name());
                            // The weight is joined to the ton suffix as a string, so a weight of
                            // 12.5 shows as "12.5吨".
                            tvWeight.setText(arriveOrderData.getDispatched_weight() + "吨");
                            tvPlate.setText(arriveOrderData.getPlate());

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1930:
                    try {
                        BLogUtils.e(TAG, "getOrderLoadingJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // On state 200 the server msg is shown and the screen closes. Any other
                        // state only shows the msg and keeps the screen open.
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String requestFailed, int error) {
            super.onError(requestCode, requestFailed, error);
            BLogUtils.e(TAG, "requestFailed=" + (requestFailed == null ? "" : requestFailed.toString()) + ",requestCode=" + requestCode + "errorCode," + error);
            // The failure is logged with a null-safe message. Recovery is then left to
            // UserLoginUtil.dealWithError, which gets this activity and the shared callback.
            UserLoginUtil.dealWithError(ScanArriveActivity.this, mContext, requestCode, requestFailed, error, httpCallBack);

        }
    };


    /**
     * 页面内所有控件必须在此方法初始化，适配器初始化，绑定适配器，视图设置&数据源设置
     */
    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_scan_finish));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fetch starts as soon as the views are set up, so the order fields stay empty until
        // the 1931 reply arrives.
        doRequest(1931);

    }

    /**
     * 设置透明状态栏和导航栏
     */
    @Override
    public void initValues() {
        // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION first exist in API 19. Older
        // devices keep the default bars and get no status bar drawable.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_scan_state);
            setStatusBarDrawable(R.drawable.icon_scan_state);
        }

    }

    /**
     * 请求扫码对应的调度单信息
     *
     * @param requestCode
     * @param params
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        // Fresh maps and an empty file list are built on each call. Only case 1931 fills and sends
        // them; any other requestCode sends nothing.
        Map<String, String> requestParams = new HashMap<>();
        Map<String, String> requestHeaderParams = new HashMap<>();
        List<File> fileList = new ArrayList<>();
        switch (requestCode) {
            case 1931:
                // If no token was saved, the default empty value is sent in its place, and the
                // server's reply decides what follows.
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                // This JSON string only feeds the log line. postFormContext gets the map itself.
                String sendOrderMessageJson = JsonUtil.objectToJson(requestParams);
                BLogUtils.e(TAG, "sendOrderMessageJson=" + sendOrderMessageJson);
                // The request code is passed once as a string tag and again as an int, so
                // onSuccess and onError can route the reply.
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight.example/api/qrCode/getDispatch.htm", requestParams, fileList, requestCode, httpCallBack, mContext, this);
                break;
        }

    }

    @Override
    public void onClickable(int clickable) {
    }

    @Override
    public void releaseOnDestroy() {
    }

    @Override
    public void initParameters() {
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in it. The returned Unbinder is kept in unbinder.
        setContentView(R.layout.activity_scan_arrive);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {


    }


}
