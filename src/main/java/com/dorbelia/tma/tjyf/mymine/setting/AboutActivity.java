/*
 * Builds the about screen: app logo, name and version, links to agreement and insurance pages,
 * and, for users whose stored role id is 1, 2 or 3, the sign state of a safety notice queried from
 * the server. initViews binds the views that initValues then fills, and initValues may start
 * doRequest(2231). The reply arrives in httpCallBack, which stores safety_responsibility_state and
 * the notice path safety_responsibility. onClick later reads those two fields to decide whether
 * the notice opens in WebViewActivity or in an external viewer. Five quick taps on the icon switch
 * logging on.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.aboutIcon)
    ImageView aboutIcon;
    @BindView(R.id.aboutName)
    TextView aboutName;
    @BindView(R.id.aboutVersion)
    TextView aboutVersion;
    @BindView(R.id.aboutCopyRightTip)
    TextView aboutCopyRightTip;
    @BindView(R.id.aboutCopyRight)
    TextView aboutCopyRight;
    @BindView(R.id.aboutAgreementRegister)
    SuperTextView aboutAgreementRegister;
    @BindView(R.id.aboutAgreementDeal)
    SuperTextView aboutAgreementDeal;
    @BindView(R.id.aboutAgreementInsurance)
    SuperTextView aboutAgreementInsurance;
    @BindView(R.id.about168)
    SuperTextView about168;
    @BindView(R.id.transportNotify)
    SuperTextView transportNotify;
    @BindView(R.id.transportNotifyLayout)
    RelativeLayout transportNotifyLayout;
    @BindView(R.id.transportNotifySignState)
    TextView transportNotifySignState;


    /**
     * Holds this same activity; the casts to Activity in doRequest and disDialog depend on that.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private String TAG = "AboutActivity";
    /**
     * Path of the signed notice, relative to Model.URL_BASE_IMAGE_PATH; it stays empty until a
     * successful 2231 reply that carries both state and sign-time keys.
     */
    private String safety_responsibility = "";
    /**
     * Starts at 1, so the notice row refuses to open until a reply sets it to 2.
     */
    private int safety_responsibility_state = 1;


    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_about_layout);
        // Fills every @BindView field; the Unbinder is kept so releaseOnDestroy can clear them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_about));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        aboutVersion.setText("V" + SystemUtil.getVersionName(mContext));
        // When no role is stored the default -1 fails both checks below, so the row stays hidden
        // and no query is sent.
        Integer user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        transportNotifyLayout.setVisibility((user_role_id == 1 || user_role_id == 3 || user_role_id == 2) ? View.VISIBLE : View.GONE);
        // Uses the same role test as the visibility line, so the query runs only when the row is
        // shown.
        if (user_role_id == 1 || user_role_id == 3 || user_role_id == 2) {
            doRequest(2231);
        }
        aboutIcon.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getLogoDrawable()));
        aboutName.setText(AppBranchUtil.getAppName());
        aboutCopyRightTip.setVisibility(View.GONE);
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap paramInputMap = new HashMap<>();
        HashMap paramMap = new HashMap<>();
        // Stays empty, so the form post carries no files.
        ArrayList fileList = new ArrayList<>();
        if (requestCode == 2231) {
            // A repeat of code 2231 reported by DataReqInterceptUtils returns before the dialog
            // opens, so no dialog is left waiting without a request.
            if (DataReqInterceptUtils.isFastDoubleRequest(2231)) {
                return;
            }
            // The progress dialog is closed in onSuccess case 2231 or in onError.
            showDialog();
            paramInputMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramInputMap.put("deviceId", CommonUtils.getUUID(mContext));
            paramInputMap.put("user_id", SPUtils.get(mContext, "user_id", ""));
            paramInputMap.put("yywl_type", "logistics");
            paramInputMap.put("yywl_source", "android");
            paramInputMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
            // The token is left out of the logged parameters
            HashMap logMap = new HashMap(paramInputMap);
            logMap.remove("token");
            String paramJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "querySafetyResponsibilityJson=" + paramJson);
            // requestCode is passed on, and the same code picks the branch in
            // httpCallBack.onSuccess.
            new OkHttpUtils().postFormContext(requestCode + "",
                    "https://www.freight-portal.example/api/user/queryDriverSafetyResponsibilityInfo.htm",
                    paramInputMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Kept in a field so onError can hand this same callback to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int type, String json) {
            JSONObject object = null;
            switch (type) {
                case 2231:
                    BLogUtils.e(TAG, "querySafetyResponsibilitySuccess=" + json.toString());
                    disDialog();
                    try {
                        object = new JSONObject(json);
                        // Only state 200 is read as success; any other state shows the server's
                        // msg.
                        if (object.getInt("state") == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            // Both keys must be present, or nothing changes and the earlier state
                            // and path stay.
                            if (jsonObject.has("safety_responsibility_state") && jsonObject.has("safety_responsibility_sign_time")) {
                                safety_responsibility_state = jsonObject.getInt("safety_responsibility_state");
                                String safety_responsibility_sign_time = jsonObject.getString("safety_responsibility_sign_time");
                                String sign_state = safety_responsibility_state == 2 ? "已确认" : "未签署";
                                // Example: state 2 with sign time T shows the confirmed label
                                // followed by "(T)"; an empty time shows only the label, and any
                                // state other than 2 gives the unsigned label.
                                String date = StringUtils.isEmpty(safety_responsibility_sign_time) ? sign_state : sign_state + "(" + safety_responsibility_sign_time + ")";
                                transportNotifySignState.setText(date + "");
                                safety_responsibility = jsonObject.getString("safety_responsibility");
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "querySafetyResponsibility exception=" + e.getMessage());
                    }
                    break;
                // Handles a login reply sent to this shared callback; a 200 state saves the raw
                // JSON through UserLoginUtil.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            // A msg containing "TimeOut" is replaced by a fixed timeout toast, and
                            // any other msg is shown as sent.
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String failedString, int module) {
            super.onError(requestCode, failedString, module);
            // Closes the dialog that doRequest opened, since onSuccess will not run for this
            // request.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (failedString == null ? "" : failedString.toString()) + ",requestCode=" + requestCode + "errorCode," + module);
            UserLoginUtil.dealWithError(AboutActivity.this, mContext, requestCode, failedString, module, httpCallBack);
        }
    };

    /**
     * ButterKnife sends taps from these six views here, and each one is wired by
     * AboutActivity_ViewBinding.
     */
    @OnClick({R.id.aboutIcon, R.id.aboutAgreementRegister, R.id.aboutAgreementDeal, R.id.aboutAgreementInsurance, R.id.about168, R.id.transportNotify})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.about168:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.about168)) {
                    return;
                }
                mIntent = new Intent(mContext, AboutDocumentActivity.class);
                startActivity(mIntent);
                break;
            case R.id.transportNotify:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.transportNotify)) {
                    return;
                }
                // Viewing needs state 2; the default 1 or any other value shows a not-signed
                // toast.
                if (safety_responsibility_state != 2) {
                    ToastUtils.show(mContext, "暂未签署，无法查看", 1500);
                    return;
                }
                try {
                    // The state may be 2 while the path is empty, and then a retry-later toast is
                    // shown in place of the sheet.
                    if (!StringUtils.isEmpty(safety_responsibility)) {
                        onSafetySelect();
                    } else {
                        ToastUtils.show(mContext, "暂时无法查看，请稍后重试", 1500);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "exception=" + e.getMessage());
                }
                break;
            case R.id.aboutAgreementRegister:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.aboutAgreementRegister)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-portal.example/register/agreement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            case R.id.aboutAgreementDeal:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.aboutAgreementDeal)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-portal.example/trade/rule.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_deal_rule));
                startActivity(mIntent);
                break;
            case R.id.aboutAgreementInsurance:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.aboutAgreementInsurance)) {
                    return;
                }
                goInsuranceInstructions();
                break;
            // This branch has no double-tap guard, so every tap reaches the counter in
            // onDisplaySettingButton.
            case R.id.aboutIcon:
                onDisplaySettingButton();
                break;
        }
    }

    /**
     * Kept as a field because the item listener must call dismissImmediately on the sheet that the
     * same expression builds, and a local variable cannot be read inside its own initializer.
     */
    AlertView alertView;

    /**
     * Opens an action sheet with a cancel button and two items: position 0 previews the notice in
     * WebViewActivity, and position 1 hands the file URL to an outside app.
     */
    private void onSafetySelect() {
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"预览告知书内容", "下载签署版"},
                this,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                // Closes the sheet at once before the next screen starts.
                                alertView.dismissImmediately();
                                toWebViewShow();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                toBrowserShow();
                                break;
                        }
                    }
                });
        alertView.show();
    }

    private void toWebViewShow() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The full URL is the base path joined with the stored relative path, then passed through
        // getAssetPdfUrl before WebViewActivity loads it.
        String pdfUrl = Model.URL_BASE_IMAGE_PATH + safety_responsibility;
        String url = CommonUtils.getAssetPdfUrl(true, pdfUrl);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_transport_notify));
        startActivity(mIntent);
    }

    private void toBrowserShow() {
        String pdfUrl = Model.URL_BASE_IMAGE_PATH + safety_responsibility;
        // The raw URL, not the getAssetPdfUrl form, goes out with ACTION_VIEW, so the system
        // chooses which app opens it.
        mIntent = new Intent("android.intent.action.VIEW");
        Uri content_url = Uri.parse(pdfUrl);
        mIntent.setData(content_url);
        startActivity(mIntent);
    }


    @Override
    public void releaseOnDestroy() {
        // unbinder is null when initViews never ran, and the check skips unbinding in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int checkTag) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so a reply that arrives after the screen
        // closes does not reach its dialog.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shows a fixed insurance PDF in WebViewActivity, passed through getAssetPdfUrl as
     * toWebViewShow does.
     */
    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String pdfUrl = "https://files.freight-portal.example/Common/InsuranceInstructions.pdf";
        String url = CommonUtils.getAssetPdfUrl(true, pdfUrl);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }

    /**
     * Holds the five latest tap times, oldest first; it is null until the first tap and after each
     * switch-on.
     */
    long[] mHits = null;

    // Five taps on the icon within three seconds switch logging on
    public void onDisplaySettingButton() {
        if (mHits == null) {
            mHits = new long[5];
        }
        // Shifts the times one slot left and drops the oldest, making room for the new time at the
        // end.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at 1000, 1500, 2000, 2500 and 3200 ms leave mHits[0] at 1000, and 3200 -
        // 1000 = 2200 ≤ 3000 switches logging on. With fewer than five taps mHits[0] is still 0,
        // so the test fails once uptime passes 3 s.
        if (SystemClock.uptimeMillis() - mHits[0] <= 3000) {
            // Clearing the array makes the next switch-on need five fresh taps.
            mHits = null;
            BLogUtils.setLogOn(true);
            ToastUtils.show(mContext, "日志开关已打开", 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls use the same TAG in onResume and onPause, so the analytics
        // page name stays matched.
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
