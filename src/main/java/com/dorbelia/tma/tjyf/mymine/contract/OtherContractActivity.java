/*
 * Shows one contract in a web view inside a scroll view, and lets the user sign it once they have
 * scrolled near the bottom. Intent extras supply the page URL, the contract data and a flag that
 * adds a confirmation dialog before signing. Contracts of type 2 are signed with one request.
 * Other types open an in-page panel where the user requests an SMS code, which starts a countdown,
 * and then submits it. Every request goes through doRequest and every reply through the shared
 * httpCallBack, which branches on the request code; a successful signature returns result 200 and
 * closes the activity.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initParameters, initViews, initValues and releaseOnDestroy are overridden hooks; initValues
 * depends on the other two having run, since initTransContract reads the bound views and the
 * intent-derived fields.
 */
public class OtherContractActivity extends BaseActivity {
    private String TAG = "OtherContractActivity";
    AlertView alertView;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contractTitle)
    TextView contractTitle;
    @BindView(R.id.contractTipOne)
    TextView contractTipOne;
    @BindView(R.id.contactTipTwo)
    TextView contactTipTwo;
    @BindView(R.id.contractWebView)
    ProgressWebView contractWebView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.btnContractSee)
    TextView btnContractSee;
    @BindView(R.id.btnContractConfirm)
    TextView btnContractConfirm;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    /**
     * This default instance is replaced in initParameters by the contractData extra.
     */
    private CommonContractData currentContract = new CommonContractData();
    /**
     * With 1, the confirm button shows a signing tip dialog before signing; any other value,
     * including the default 0 when the extra is missing, signs directly.
     */
    private int cancel_notice_state = 0;
    /**
     * One callback serves every request this screen sends; the request code given to OkHttpUtils
     * comes back here to choose the branch, and the same object is handed to
     * UserLoginUtil.dealWithError on failure.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // A reply with state 200 stores the whole response as login info. Otherwise a
                // message containing TimeOut is replaced by a generic connection-timeout toast,
                // and any other message is shown as is.
                case 1202: //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jobj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jobj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1802: //获取验证码
                    BLogUtils.e(TAG, "signCodeGetCodeSuccess=" + response.toString());
                    try {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jobj.getString("msg"), 1000);
                            //倒计时开始
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            signCodeCutDown.setVisibility(View.VISIBLE);
                            signCodeGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jobj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signCodeGetCode exception=" + e.getMessage());
                    }
                    break;

                // Both signing paths share this branch. On state 200 the countdown stops, the code
                // panel hides, result code 200 with an empty intent is set for the caller and the
                // activity closes; any other state only shows the server message, leaving the
                // panel open for another try.
                case 2807:
                case 28071:
                    BLogUtils.e(TAG, "commonContractSignSuccess=" + response.toString());
                    // Dismissed before parsing so the progress dialog from doRequest closes even
                    // when the body is not valid JSON.
                    disDialog();
                    try {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.getInt("state") == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signCodeLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jobj.getString("msg"), 1500);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jobj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonContractSign exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String response, int errorCode) {
            super.onError(requestCode, response, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Passes the activity, context, request code, body, error code and this same callback
            // to the shared error handler.
            UserLoginUtil.dealWithError(OtherContractActivity.this, mContext, requestCode, response, errorCode, httpCallBack);
        }
    };

    @Override
    public void initParameters() {
        mContext = this;
        // Must be read before initValues, because initTransContract loads mCurrentUrl into the web
        // view.
        mCurrentUrl = getIntent().getStringExtra("load_url");
        currentContract = (CommonContractData) getIntent().getSerializableExtra("contractData");
        cancel_notice_state = getIntent().getIntExtra("cancel_notice_state", 0);

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_other_contract_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        initTransContract();
    }

    /**
     * One switch handles every bound button; the fast-double-request checks here use the view id
     * as key, so each button is throttled on its own.
     */
    @OnClick({R.id.contractCancel, R.id.btnContractSee, R.id.btnContractConfirm, R.id.signCodeCancel, R.id.signCodeConfirm, R.id.signCodeGetCode, 2131299578})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contractCancel:
                finish();
                break;
            case R.id.btnContractSee:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractSee)) {
                    return;
                }
                // Overwrites mCurrentUrl with a PDF viewer URL built from the image base path plus
                // the contract's obs_url; the web view has already loaded the earlier value, so
                // only the new WebViewActivity sees this one.
                mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + currentContract.getObs_url());
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", mCurrentUrl);
                mIntent.putExtra("title", "" + currentContract.getAgreement_name());
                startActivity(mIntent);
                break;
            case R.id.btnContractConfirm:
                // isBottom is set only by the scroll listener in initTransContract, so signing
                // stays blocked until the user has scrolled near the end; until then a toast asks
                // them to scroll down.
                if (isBottom) {
                    if (cancel_notice_state == 1) {
                        showCommonContractTip();
                    } else {
                        toSignCommonContract();
                    }
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;

            // Stopping the countdown when the panel closes means a reopened panel starts with no
            // timer running.
            case R.id.signCodeCancel:
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signCodeLayout.setVisibility(View.GONE);
                break;

            case R.id.signCodeConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signCodeConfirm)) {
                    return;
                }
                // An empty code is rejected locally with a toast and focus moves to the field, so
                // 2807 is never sent without a code.
                if (StringUtils.isEmpty(signCodeCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signCodeCode.requestFocus();
                } else {
                    doRequest(2807);
                }
                break;

            case R.id.signCodeGetCode:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signCodeGetCode)) {
                    return;
                }
                doRequest(1802);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a confirm/cancel dialog whose text comes from CommonUtils.contractUpdateTip; only the
     * confirm button goes on to toSignCommonContract, cancel just dismisses.
     */
    private void showCommonContractTip() {
        String tips = CommonUtils.contractUpdateTip(14);
        MessageDialog.build()
                .setTitle("签署提示").setMessage("" + tips)
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toSignCommonContract();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * Type 2 contracts are signed straight away with 28071. Any other type resets and opens the
     * SMS panel: phone from stored preferences, code field cleared, get-code button enabled,
     * countdown label, toggle row and confirm tip hidden. The countdown is stopped first so a
     * timer left from an earlier attempt cannot write into the reset panel.
     */
    private void toSignCommonContract() {
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        if (currentContract.getType() == 2) {    //2、电子协议合同签署
            doRequest(28071);
        } else {
            signCodeTitle.setText("验证码验证");
            signCodeToggle.setChecked(true);
            signCodePhone.setText("" + SPUtils.get(mContext, "phone", ""));
            signCodeGetCode.setClickable(true);
            signCodeCode.setText("");
            signCodeToggleLayout.setVisibility(View.GONE);
            signCodeConfirmTip.setVisibility(View.GONE);
            signCodeCutDown.setVisibility(View.GONE);
            signCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int requestCode, Object... obj) {
        String json = "";
        String url = "";
        HashMap<String, String> mHashMap = new HashMap<>();
        HashMap<String, String> param = new HashMap<>();
        List<File> files = new ArrayList<File>();

        switch (requestCode) {
            case 1802:
                // Keyed by the request code, separate from the view-id key checked in onClick, so
                // a get-code tap passes two throttles.
                if (DataReqInterceptUtils.isFastDoubleRequest(1802)) {
                    return;
                }
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                param.put("phone", signCodePhone.getText().toString());
                param.put("type", "25");

                // The logged JSON comes from a copy without the token, while param, which still
                // holds the token, is what gets posted.
                HashMap<String, String> codeLogParam = new HashMap<>(param);
                codeLogParam.remove("token"); //日志中不输出token
                json = JsonUtil.objectToJson(codeLogParam);
                url = "https://www.freight-app.example/api/user/message.htm";
                BLogUtils.e(TAG, "signCodeGetCodeJson=" + json);
                break;

            case 2807:
            case 28071:
                // Both signing codes use the key 2807, so an SMS signature and a direct signature
                // throttle each other.
                if (DataReqInterceptUtils.isFastDoubleRequest(2807)) { //防止重复请求
                    return;
                }
                // Shown after the throttle check, so a skipped request opens no dialog; the
                // signing success branch dismisses it.
                showDialog();
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // 2807 sends the phone, entered code, type 25 and contract id to the agreement
                // endpoint; 28071 sends only contractId to the contract endpoint.
                if (requestCode == 2807) {
                    param.put("phone", signCodePhone.getText().toString());
                    param.put("code", "" + signCodeCode.getText().toString());
                    param.put("type", "25");
                    param.put("id", "" + currentContract.getId());
                } else {
                    param.put("contractId", "" + currentContract.getId());
                }

                HashMap<String, String> signLogParam = new HashMap<>(param);
                signLogParam.remove("token"); //日志中不输出token
                json = JsonUtil.objectToJson(signLogParam);
                url = requestCode == 28071
                        ? "https://www.freight-app.example/api/contract/signContract.htm"
                        : "https://www.freight-app.example/api/agreement/signAgreement.htm";
                BLogUtils.e(TAG, "commonContractSignJson=" + json);
                break;

            default:
                return;
        }
        // requestCode is passed both as a string tag and as the int that httpCallBack switches on.
        new OkHttpUtils().postFormContext(requestCode + "", url, param, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
    }

    /**
     * Created anew on each successful code request; stopped before signing, on panel close and
     * after a successful signature.
     */
    private CountDownUtils mCountDownUtils;
    private boolean isTop = true;
    /**
     * False until the scroll view is within 100 pixels of its content end; gates
     * btnContractConfirm.
     */
    private boolean isBottom = false;
    private String mCurrentUrl = "https://www.freight-app.example";

    /**
     * Sets the title, falling back to the word for contract when the name is empty, loads
     * mCurrentUrl and wires the listeners; any exception is logged instead of thrown, so the
     * screen stays open with whatever was set up before it.
     */
    private void initTransContract() {
        try {
            contractTitle.setText(!StringUtils.isEmpty(currentContract.getAgreement_name()) ? currentContract.getAgreement_name() : "合同");

            if (contractWebView != null) {
                contractWebView.loadUrl(mCurrentUrl);
                contractWebView.setDownloadListener(new MyWebViewDownLoadListener());

                // isTop turns true once loading reports 100, then follows the web view's own
                // scroll position: true only at scrollY 0.
                contractWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });
                contractWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = contractWebView.getContentHeight() * contractWebView.getScale();
                        float webnow = contractWebView.getHeight() + contractWebView.getScrollY();
                        if (contractWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }
            if (scrollView != null) {
                // Reset to the top so isBottom starts false and the user must scroll through the
                // page.
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // Bottom means within 100 pixels of the child's measured height. Example:
                        // child 3000, viewport 800: y 2101 gives 3001 > 3000, so the button turns
                        // red and reads as agreement; y 2100 gives exactly 3000, not greater, so
                        // it stays gray asking to scroll to the bottom. Scrolling back up clears
                        // isBottom again.
                        if ((y + scrollView.getHeight() + 100) > scrollView.getChildAt(0).getMeasuredHeight()) {
                            isBottom = true;
                            btnContractConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            btnContractConfirm.setText("确认同意合同内容");
                        } else {
                            btnContractConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnContractConfirm.setText("请滑到底");
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initTransContract exception=" + e.getMessage());
        }
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @BindView(R.id.signCodeLayout)
    RelativeLayout signCodeLayout;
    @BindView(R.id.signCodeTitle)
    TextView signCodeTitle;
    @BindView(R.id.signCodePhone)
    TextView signCodePhone;
    @BindView(R.id.signCodeCode)
    EditText signCodeCode;
    @BindView(R.id.signCodeGetCode)
    TextView signCodeGetCode;
    @BindView(R.id.signCodeToggle)
    ToggleButton signCodeToggle;
    @BindView(R.id.signCodeToggleLayout)
    LinearLayout signCodeToggleLayout;
    @BindView(R.id.signCodeConfirmTip)
    TextView signCodeConfirmTip;
    @BindView(R.id.signCodeCutDown)
    TextView signCodeCutDown;
    @BindView(R.id.signCodeConfirm)
    TextView signCodeConfirm;
    @BindView(R.id.signCodeCancel)
    ImageView signCodeCancel;

    /**
     * Every callback touches the views only while the code panel is visible, so a countdown still
     * running after the panel closes changes nothing; exceptions are logged, not thrown.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils s, String current, String hour, String minute) {
            try {
                if (signCodeLayout != null && signCodeLayout.getVisibility() == View.VISIBLE) {
                    if (signCodeCutDown != null) {
                        signCodeCutDown.setText(hour + ":" + minute);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onProgress exception=" + e.getMessage());
            }
        }

        @Override
        public void onInit(CountDownUtils s, String current, String hour, String minute) {
            try {
                if (signCodeLayout != null && signCodeLayout.getVisibility() == View.VISIBLE) {
                    if (signCodeCutDown != null) {
                        signCodeCutDown.setText(hour + ":" + minute);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onInit exception=" + e.getMessage());
            }
        }

        @Override
        public void onFinished(CountDownUtils s) {
            try {
                if (signCodeLayout != null && signCodeLayout.getVisibility() == View.VISIBLE) {
                    if (signCodeCutDown != null) {
                        signCodeCutDown.setVisibility(View.GONE);
                    }
                    if (signCodeGetCode != null) {
                        signCodeGetCode.setClickable(true);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onFinished exception=" + e.getMessage());
            }
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips the dismissal once the activity is destroyed, since a reply may arrive after the
     * screen has closed.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses TAG as the page name, and the matching onPageEnd in onPause must use
        // the same name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Hands any download the web view starts to whatever app handles an ACTION_VIEW intent for
     * that URL, instead of downloading in place.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
