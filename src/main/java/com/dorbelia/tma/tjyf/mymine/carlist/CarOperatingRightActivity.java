/*
 * Shows a web page named by the "load_url" extra and runs a confirmation flow from its agreement
 * button. A tap posts request 1518 through doRequest, and the answer comes back by request code to
 * httpCallBack. State 200 calls carOperateSign; state 201 or 202 opens showESignInfo, whose
 * buttons lead to the signing web page or a certification screen. Returning from the signing page
 * posts the check again as 1519, so the loop repeats until the check passes. carOperateSign either
 * posts request 16111 for carId or just returns result code 200, and a successful 16111 also
 * returns 200 and finishes.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 车辆运营权
 */

public class CarOperatingRightActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "CarOperatingRightActivity";
    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext = CarOperatingRightActivity.this;
    /**
     * Initial value of mCurrentUrl only; initValues overwrites mCurrentUrl with the "load_url"
     * extra, so this value is never the one loaded.
     */
    private String image_url = "https://www.platform.example";
    private boolean isTop = true;
    private String mCurrentUrl = image_url;
    private String title="";
    /**
     * When true, passing the check posts the confirmation request for carId; when false,
     * carOperateSign only returns result 200 and closes.
     */
    private boolean isSignAgreement = false;
    private String carId = "";
    /**
     * Controls whether btnAgreement is shown; an absent "needSignBtn" extra leaves it at true, so
     * the button is visible by default.
     */
    private boolean needSignBtn = true;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.mineDriver_swipeLayout)
    SwipeRefreshLayout mineDriverSwipeLayout;
    @BindView(R.id.btnAgreement)
    TextView btnAgreement;
    /**
     * Request codes for startActivityForResult; onActivityResult acts only on TYPE_TO_E_SIGN.
     */
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initParameters() {
        needSignBtn = getIntent().getBooleanExtra("needSignBtn",true);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_operating_right_layout);
        // Fills the @BindView fields through the generated binding; initValues dereferences them,
        // so it relies on this having run. The Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The swipe-to-refresh gesture is switched off, so the user cannot pull to reload.
        mineDriverSwipeLayout.setEnabled(false);
        mCurrentUrl = getIntent().getStringExtra("load_url");
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
        title = getIntent().getStringExtra("title");
        // carId is read only in this case; otherwise it stays "" and is never sent, because
        // carOperateSign skips request 16111 then.
        isSignAgreement = getIntent().getBooleanExtra("isSignAgreement",false);
        if(isSignAgreement){
            carId = getIntent().getStringExtra("carId");
        }
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        btnAgreement.setVisibility(needSignBtn?View.VISIBLE:View.GONE);
        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id that come too fast are dropped, so a burst of
                // taps posts only one check.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAgreement)) {
                    return;
                }
                // Starts the flow with the verification check; its answer arrives in httpCallBack
                // under code 1518.
                doRequest(1518);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first walks the WebView's history and only closes the screen once no
                // earlier page is left; onKeyDown does the same for the hardware back key.
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        progressWebView.loadUrl(mCurrentUrl);
        // Downloads are handed to MyWebViewDownLoadListener instead of being saved by the WebView.
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });

        //监听滚动在顶部
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();//webView的高度
                float webnow = progressWebView.getHeight() + progressWebView.getScrollY();//当前webView的高度
                int wy = progressWebView.getScrollY();
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
    }
    /**
     * Sends the user to fill in or correct identity data. Role ids 1, 2 and 3 open driver
     * certification; any other value, including -1 when no role is stored, opens company
     * certification with isLogisticsCompany false. onActivityResult does not react to
     * TYPE_TO_PERSON, so no check runs again when that screen returns.
     */
    private void toPersonInfo(){
        int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 1 || role_id == 2 || role_id == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent,TYPE_TO_PERSON);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent,TYPE_TO_PERSON);
        }
    }
    /**
     * Builds a dialog that cannot be cancelled from outside and lists the name and ID card number
     * the check returned. sh_state 1 or 3 hides the modify button and tells the user to contact
     * the platform instead; other values show it, and it leads to toPersonInfo. The confirm button
     * opens the signing page and appears only for state 202, so a 201 answer offers only cancel
     * and, depending on sh_state, modify.
     */
    private void showESignInfo(String eSignH5Url,String name,String card,int sh_state,int state){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView tvName = v.findViewById(R.id.name);
                TextView tvCard = v.findViewById(R.id.card);
                TextView describe = v.findViewById(R.id.describe);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);

                btnModify.setVisibility(sh_state == 1||sh_state == 3?View.GONE:View.VISIBLE);
                btnConfirm.setVisibility(state == 202?View.VISIBLE:View.GONE);
                SpannableString builder = new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。" +
                        "平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：");
                int red = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                // Colours the tip from index 31 up to but not including 48, which is 17
                // characters; the offsets are fixed, so editing the text shifts which words turn
                // red.
                builder.setSpan(new ForegroundColorSpan(red), 31, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(builder);
                tvName.setText("签署方姓名："+name);
                tvCard.setText("身份证号："+card);
                // Both variants end with the service number from Model.serviceNumber on a new
                // line.
                describe.setText(""+(sh_state == 1||sh_state == 3?"若身份信息有误，会导致认证失败。请联系平台更正。":"若身份信息有误，会导致认证失败。" +
                        "您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。")+"\n平台客服热线："+ Model.serviceNumber);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)){
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)){
                            return;
                        }
                        dialog.dismiss();
                        toPersonInfo();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)){
                            return;
                        }
                        dialog.dismiss();
                        toESign(eSignH5Url);
                    }
                });
            }
        }).setRootPadding(0)
                .setHeight(-2)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);
    }
    /**
     * Called once the check reports state 200. With an agreement to sign, it posts request 16111;
     * otherwise it returns result code 200 with an empty intent and closes at once.
     */
    private void carOperateSign(){
        if(isSignAgreement){
            doRequest(16111);
        }else {
            setResult(200,mIntent = new Intent());
            finish();
        }
    }
    /**
     * Opens the signing web page at the URL the check returned; onActivityResult catches its
     * return by TYPE_TO_E_SIGN.
     */
    private void toESign(String eSignH5Url){
        mIntent = new Intent(mContext,ESignH5Activity.class);
        mIntent.putExtra("load_url",eSignH5Url);
        mIntent.putExtra("title",mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent,TYPE_TO_E_SIGN);
    }
    private void toReSign(String eSignH5Url){
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(eSignH5Url);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                baseDialog.dismiss();
                return false;
            }
        })
                .show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the signing page, cancel included, starts a fresh check under code
        // 1519, and httpCallBack handles it exactly like 1518.
        if(requestCode == TYPE_TO_E_SIGN){
            doRequest(1519);
        }
    }

    @Override
    public void doRequest(int requestCode, Object... object) {
        HashMap<String, Object> logOnMap = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        ArrayList httpFiles = new ArrayList<>();
        switch (requestCode) {
            case 1518:
            case 1519:
                // disDialog closes the progress dialog opened here, from onSuccess, onError or
                // onPause.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("user_id", Model.mUserData.getAdmin());
                map.put("yywl_type",  "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext)+"");
                // the logged copy leaves out the token
                HashMap<String, String> eSignCheckLogMap = new HashMap<>(map);
                eSignCheckLogMap.remove("token");
                String eSignCheckJson = JsonUtil.objectToJson(eSignCheckLogMap);
                BLogUtils.e(TAG, "eSignCheckJson=" +  eSignCheckJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.platform.example/api/esign/verification/checkPersonalVerification.htm", map, httpFiles, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            case 16111:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Names the car by carId; this branch is reached only through carOperateSign when
                // isSignAgreement is true, the only case in which carId is read from the intent.
                map.put("id", carId+"");
                map.put("yywl_type",  "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext)+"");
                // the logged copy leaves out the token
                HashMap<String, String> carOperatingRightLogMap = new HashMap<>(map);
                carOperatingRightLogMap.remove("token");
                String carOperatingRightJson = JsonUtil.objectToJson(carOperatingRightLogMap);
                BLogUtils.e(TAG, "carOperatingRightJson=" +  carOperatingRightJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.platform.example/api/spare/updateConfirmation.htm", map, httpFiles, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Receives every response under the request code set in doRequest. Each branch parses the body
     * as JSON and reads an int "state". A JSONException is only logged; in the 1518, 1519 and
     * 16111 branches the progress dialog has already been dismissed by then.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            switch (requestCode) {
                // doRequest here never posts code 1202. On state 200 the body is stored as login
                // info; otherwise the server message is shown, and a message containing "TimeOut"
                // is replaced by a fixed timeout notice.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1518:
                case 1519:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            carOperateSign();
                        } else if (state == 201 || state == 202) {
                            String eSignH5Url = "";
                            // "obj" carries the signing page URL; if it is missing or null, the
                            // URL stays "".
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                eSignH5Url = jsonObject.getString("obj");
                            }
                            // State 202 needs the URL for its confirm button, so without one only
                            // a toast appears and no dialog opens. State 201 opens the dialog even
                            // with an empty URL, since it shows no confirm button.
                            if(state == 202&& StringUtils.isEmpty(eSignH5Url)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            String real_name = "";
                            String card = "";
                            // sh_state falls back to the stored user data and is replaced when
                            // "map" carries one as a string, e.g. "3" becomes 3, which then hides
                            // the modify button.
                            int sh_state = Model.mUserData.getSh_state();
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject signData = jsonObject.getJSONObject("map");
                                if (signData.has("real_name") && !signData.isNull("real_name")) {
                                    real_name = signData.getString("real_name");
                                }
                                if (signData.has("card") && !signData.isNull("card")) {
                                    card = signData.getString("card");
                                }
                                if (signData.has("sh_state") && !signData.isNull("sh_state")) {
                                    sh_state = Integer.parseInt(signData.getString("sh_state"));
                                }
                            }
                            showESignInfo(eSignH5Url,real_name,card,sh_state,state);
                        } else {
                            // Any other state only shows the server message.
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
                case 16111:
                    disDialog();
                    BLogUtils.e(TAG, "carOperatingRightSuccess=" + obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(obj);

                        // Success shows the server message, returns result 200 and closes the
                        // screen; failure shows the message and stays.
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "carOperatingRight exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String obj, int online) {
            // Dismisses the progress dialog, logs the failure, then hands it to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, obj, online);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (obj == null ? "" : obj.toString()) + ",requestCode=" + requestCode + "errorCode," + online);
            UserLoginUtil.dealWithError(CarOperatingRightActivity.this, mContext, requestCode, obj, online, httpCallBack);
        }

    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed; mContext is this activity itself.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
        // Closing the progress dialog on pause keeps it from staying up when the user leaves
        // mid-request; a later response calls disDialog again.
        disDialog();
    }

    @Override
    public void onClickable(int clickState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true in both branches, so the default back handling never sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Reloads the URL held in mCurrentUrl, which is the "load_url" extra, not the page the
        // WebView currently shows.
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Passes each download URL to whatever app handles ACTION_VIEW for it, instead of downloading
     * inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
