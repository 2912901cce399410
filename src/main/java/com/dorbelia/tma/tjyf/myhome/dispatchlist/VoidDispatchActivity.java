/*
 * Lets the user void one dispatch, identified by the dispatchId intent extra, by picking a void
 * type, then a reason, and an optional remark. On start it posts request 2220 to load the type
 * list into voidList. Each entry's void_type fills the type sheet, and its void_reason string
 * becomes currentReason, which the reason sheet splits on ';'. The void button checks the picks,
 * builds remarksAll, asks for confirmation, and only then posts request 2219. Both requests answer
 * through httpCallBack, which on a successful 2219 sets result 200 and finishes the screen.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调度作废页面
 */
public class VoidDispatchActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name for analytics in onResume and onPause.
     */
    private String TAG = "VoidDispatchActivity";
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.void_type)
    SuperTextView voidType;
    @BindView(R.id.void_reason)
    SuperTextView voidReason;
    @BindView(R.id.remarks)
    ClearEditText remarks;
    @BindView(R.id.btn_void)
    TextView btnVoid;

    /**
     * Text sent as remarks with request 2219; it is built in onClick just before the confirmation
     * alert, so it is null until the void button first passes validation.
     */
    private String remarksAll;
    private Unbinder unbinder;
    /**
     * Void types from the last successful 2220 response; entry i here matches option i of the type
     * sheet.
     */
    private ArrayList<VoidDispatchData> voidList = new ArrayList<>();
    /**
     * Raw void_reason of the chosen type; empty means no type has been picked since the last list
     * load, and a reason click then reloads the list instead.
     */
    private String currentReason = "";
    /**
     * Null if the extra is absent; it is sent unchanged with request 2219.
     */
    private String dispatchId;

    @Override
    public void initParameters() {
        mContext = this;
        dispatchId = getIntent().getStringExtra("dispatchId");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_void_dispatch_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_void_dispatch));
        toolbar.setNavigationIcon(R.drawable.icon_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the void types as soon as the views exist; the type and reason clicks also retry
        // this when the list or reason is missing.
        doRequest(2220);
    }

    @Override
    public void doRequest(int requestCode, Object... object) {
        Map<String, String> param = new HashMap<>();
        Map<String, String> paramsPar = new HashMap<>();
        List<File> list = new ArrayList<>();

        Map<String, String> paramCommon = new HashMap<>();
        Map<String, String> logParams;
        String json;
        switch (requestCode) {
            case 2220:
                // A repeat of the same code inside the interceptor's window returns before the
                // progress dialog opens, so no dialog is left showing.
                if (DataReqInterceptUtils.isFastDoubleRequest(2220))
                    return;
                showDialog();
                // The token comes from shared preferences, with an empty string if none is saved;
                // the deviceId comes from CommonUtils.getUUID.
                paramCommon.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramCommon.put("deviceId", CommonUtils.getUUID(mContext));
                // 日志中不输出token
                logParams = new HashMap<>(paramCommon);
                logParams.remove("token");
                json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "voidReasonListJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/shipping/getVoidJson.htm", paramCommon, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2219:
                if (DataReqInterceptUtils.isFastDoubleRequest(2219))
                    return;
                showDialog();
                paramCommon.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramCommon.put("deviceId", CommonUtils.getUUID(mContext));
                paramCommon.put("dispatchId", dispatchId);
                // remarksAll is taken from the last void-button press, e.g. 【type】其他:note.
                paramCommon.put("remarks", remarksAll);
                // 日志中不输出token
                logParams = new HashMap<>(paramCommon);
                logParams.remove("token");
                json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "voidDispatchJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/container/invalidDispatch.htm", paramCommon, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }

    }

    //网络请求回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            switch (requestCode) {
                case 2219:
                    disDialog();
                    BLogUtils.e(TAG, "voidDispatchSuccess=" + jsonString.toString());
                    try {

                        JSONObject json = new JSONObject(jsonString);
                        int state = json.getInt("state");
                        if (state == 200) {
                            mIntent = new Intent();
                            // Result code 200 with an empty intent tells the calling screen that
                            // the void went through.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "voidDispatch Exception=" + e.getMessage());
                    }
                    break;
                case 2220:
                    disDialog();
                    BLogUtils.e(TAG, "voidReasonListSuccess=" + jsonString.toString());
                    try {

                        JSONObject json = new JSONObject(jsonString);
                        int state = json.getInt("state");
                        if (state == 200) {
                            JSONArray array = json.getJSONArray("datas");
                            voidList = new ArrayList<>();
                            // Maps each element of the datas array to a VoidDispatchData.
                            voidList = JsonUtil.getListBean(array.toString(), VoidDispatchData.class);

                            // A fresh list invalidates earlier picks. Type, reason, remark field
                            // and currentReason are all reset, and the user must choose again.
                            voidType.setRightString("");
                            voidReason.setRightString("");
                            remarks.setVisibility(View.GONE);
                            currentReason = "";

                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "voidReasonList Exception=" + e.getMessage());
                    }
                    break;

                // Stores the login info when state is 200; a msg containing TimeOut gets a fixed
                // timeout toast instead of the raw text.
                case 1202:

                    BLogUtils.e(TAG, "LoginSuccess=" + jsonString.toString());
                    try {

                        JSONObject json = new JSONObject(jsonString);
                        int state = json.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonString.toString());
                        } else {
                            if (json.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, json.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String jsonString, int errorNumber) {
            super.onError(requestCode, jsonString, errorNumber);
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (jsonString == null ? "" : jsonString.toString()) + ",requestCode=" + requestCode + "errorCode," + errorNumber);
            UserLoginUtil.dealWithError(VoidDispatchActivity.this, mContext, requestCode, jsonString, errorNumber, httpCallBack);

        }
    };

    @OnClick({R.id.btn_void, R.id.void_reason, R.id.void_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.void_type:
                if (ButtonUtils.isFastDoubleClick(R.id.void_type)) return;
                // A missing or empty list starts a reload instead of opening an empty sheet.
                if (voidList != null && voidList.size() > 0) {
                    String[] type = new String[voidList.size()];
                    for (int i = 0; i < voidList.size(); i++) {
                        type[i] = voidList.get(i).getVoid_type();
                    }
                    showReasonTypeDialog(type);
                } else {
                    ToastUtils.show(mContext, "正在重新获取作废类型，请重试", 1000);
                    doRequest(2220);
                }
                break;
            case R.id.void_reason:
                if (ButtonUtils.isFastDoubleClick(R.id.void_reason)) return;
                // The reason sheet needs a chosen type, because its options come from that type's
                // currentReason.
                if (StringUtils.isEmpty(voidType.getRightString())) {
                    ToastUtils.show(mContext, "请先选择作废类型", 1000);
                } else {
                    if (StringUtils.isEmpty(currentReason)) {
                        ToastUtils.show(mContext, "正在重新获取作废类型，请重试", 1000);
                        doRequest(2220);
                    } else {
                        String[] reason;
                        // Reasons are kept as one string separated by ';'. For example, "a;b"
                        // gives the two options a and b, while a string without ';' gives a single
                        // option.
                        if (currentReason.contains(";")) {
                            reason = currentReason.split(";");
                        } else {
                            reason = new String[]{currentReason};
                        }
                        showReasonDialog(reason);
                    }
                }

                break;

            case R.id.btn_void:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_void)) return;
                if (StringUtils.isEmpty(voidType.getRightString())) {
                    ToastUtils.show(mContext, "请选择作废类型", 1000);
                } else if (StringUtils.isEmpty(voidReason.getRightString())) {
                    ToastUtils.show(mContext, "请选择作废原因", 1000);
                } else {
                    String remark = remarks.getText().toString();
                    // The 其他 reason requires a remark; the field is made visible so the user can
                    // type it.
                    if ("其他".equals(voidReason.getRightString()) && StringUtils.isEmpty(remark)) {
                        ToastUtils.show(mContext, "请输入备注", 1000);
                        remarks.setVisibility(View.VISIBLE);

                    } else {
                        // Example: type X, reason 其他 and remark late give 【X】其他:late. Any other
                        // reason gives 【X】 followed by the reason alone, and the remark text is
                        // ignored.
                        remarksAll = "【" + voidType.getRightString() + "】";
                        remarksAll += voidReason.getRightString();
                        if ("其他".equals(voidReason.getRightString())) {
                            remarksAll += ":";
                            remarksAll += remarks.getText().toString();
                        }

                        showDeleteDialog();
                    }
                }
                break;
        }
    }

    /**
     * Holds the sheet or alert now on screen so its item listener can dismiss it; each show method
     * replaces it.
     */
    AlertView alertView;

    //展示作废类型dialog
    public void showReasonTypeDialog(String[] type) {


        // The type array was built from voidList in the same order, so a picked position indexes
        // voidList directly.
        try {
            alertView = new AlertView(null, null, "取消", null, type, VoidDispatchActivity.this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    BLogUtils.e(TAG, "position=" + position);
                    // A position outside the array changes nothing. Choosing a type clears the
                    // reason and hides and empties the remark, since the old reason may not belong
                    // to the new type.
                    if (position >= 0 && position < type.length) {
                        currentReason = voidList.get(position).getVoid_reason();
                        voidType.setRightString(type[position]);
                        voidReason.setRightString("");
                        remarks.setVisibility(View.GONE);
                        remarks.setText("");
                    }
                    alertView.dismissImmediately();
                }
            });
            alertView.show();

        } catch (Exception e) {
            BLogUtils.e(TAG, "showReasonTypeDialogException=" + e.getMessage());
        }
    }

    //展示作废原因dialog
    public void showReasonDialog(String[] type) {

        // Picking 其他 shows the remark field and any other reason hides it. Text already typed is
        // kept but is not used for other reasons.
        try {
            alertView = new AlertView(null, null, "取消", null, type, VoidDispatchActivity.this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    BLogUtils.e(TAG, "position=" + position);
                    if (position >= 0 && position < type.length) {
                        voidReason.setRightString(type[position]);
                        if ("其他".equals(type[position])) {
                            remarks.setVisibility(View.VISIBLE);
                        } else {
                            remarks.setVisibility(View.GONE);

                        }
                    }
                    alertView.dismissImmediately();
                }
            });
            alertView.show();

        } catch (Exception e) {
            BLogUtils.e(TAG, "showReasonTypeDialogException=" + e.getMessage());
        }
    }

    @Override
    public void onClickable(int clickId) {

    }

    @Override
    public void releaseOnDestroy() {
        // Releases the bindings made by ButterKnife.bind in initViews.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since a response can arrive after
        // the screen is gone.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking start here; onPause ends both.
        MobclickAgent.onPageStart(TAG);

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog when the screen leaves the foreground, so it is not left over
        // the next page.
        disDialog();

    }

    /**
     * Asks for confirmation. Button 1 sends request 2219 with the remarksAll just built, and
     * button 0 only closes the alert.
     */
    public void showDeleteDialog() {
        alertView = new AlertView("温馨提示", "是否确认作废调度单?", null, null, new String[]{"取消", "确认"}, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:

                        alertView.dismissImmediately();
                        break;
                    case 1:
                        doRequest(2219);
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }
}
