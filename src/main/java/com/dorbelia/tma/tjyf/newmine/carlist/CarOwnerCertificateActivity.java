/*
 * Lets the signed-in user review and resubmit ownership credentials for the vehicle whose plate
 * comes in the launching intent. initValues loads the record (request 1629), refreshData copies it
 * into working fields and views, and the btnConfirm tap sends those fields back (request 1630).
 * doRequest builds every form request and the shared httpCallBack handles each response by the
 * same integer code, so the two form matching pairs. The operation-entrustment agreement runs in
 * order: account lookup by phone (1632), contract shown in a web view that must be scrolled to the
 * bottom, SMS code request (1404) and code check (1631). A passed check only marks the agreement
 * as one-sided locally until the record is saved.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerOneActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//车主资质提交
public class CarOwnerCertificateActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown only when the loaded record has owner_auth_state 4, and filled with the server remark
     * or a fixed "none yet" text.
     */
    @BindView(R.id.fail_reason)
    TextView failReason;
    @BindView(R.id.ownerName)
    SuperTextView ownerName;
    @BindView(R.id.buying_carSuper)
    SuperTextView buyingCarSuper;
    @BindView(R.id.buying_car)
    ImageView buyingCar;
    @BindView(R.id.agreementSuper)
    SuperTextView agreementSuper;
    @BindView(R.id.agreement)
    ImageView agreement;
    @BindView(R.id.agreementLayout)
    RelativeLayout agreementLayout;
    @BindView(R.id.otherCertificatePic)
    SuperTextView otherCertificatePic;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    /**
     * A tap on this row passes only the double-tap guard in onClick and does nothing else.
     */
    @BindView(R.id.confirmation)
    SuperTextView confirmation;
    @BindView(R.id.carOwnerCertificateTip)
    TextView carOwnerCertificateTip;
    @BindView(R.id.carOwnerCertificateLayout)
    LinearLayout carOwnerCertificateLayout;
    @BindView(R.id.ownerStateCompany)
    TextView ownerStateCompany;
    @BindView(R.id.ownerStateAgent)
    TextView ownerStateAgent;
    @BindView(R.id.ownerStateSingle)
    TextView ownerStateSingle;
    @BindView(R.id.ownerStateLayout)
    LinearLayout ownerStateLayout;
    @BindView(R.id.btnModelDownload)
    TextView btnModelDownload;
    @BindView(R.id.btnCarTeaching)
    TextView btnCarTeaching;
    @BindView(R.id.transferTip)
    TextView transferTip;
    /**
     * Its right-hand text shows the signing state from refreshTransferConfirmation. A tap opens
     * the contract viewer for states 2 and 3, or the phone entry overlay otherwise.
     */
    @BindView(R.id.transferSign)
    SuperTextView transferSign;
    @BindView(R.id.transferSignLayout)
    LinearLayout transferSignLayout;
    @BindView(R.id.transferPhone)
    EditText transferPhone;
    @BindView(R.id.btnTransferCancel)
    TextView btnTransferCancel;
    @BindView(R.id.btnTransferConfirm)
    TextView btnTransferConfirm;
    /**
     * Overlay where the counterpart's phone number is typed before the account lookup request
     * 1632.
     */
    @BindView(R.id.transferLayout)
    RelativeLayout transferLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.btnSignConfirm)
    TextView btnSignConfirm;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contract_title_tip)
    TextView contractTitleTip;
    @BindView(R.id.btnConfirmTip)
    TextView btnConfirmTip;
    @BindView(R.id.btnCancelSign)
    TextView btnCancelSign;
    /**
     * Overlay that holds the contract web view. It is used in signing mode after a lookup, or in
     * view/cancel mode from transferSign.
     */
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;

    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    /**
     * SMS verification overlay. It is opened from btnSignConfirm and closed after a successful
     * code check or by signStyleCancel.
     */
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;

    /**
     * Also passed to the analytics agent as the page name in onResume and onPause.
     */
    private String TAG = "CarOwnerCertificateActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    /**
     * Starts as an empty instance, so getId in the save request and the getters in getTransferUrl
     * have an object to call before any load. It is replaced by the first row of a successful 1629
     * response.
     */
    private CarOwnerCertificateData certificateData = new CarOwnerCertificateData();
    /**
     * Holds null when the launching intent carries no "plate" extra. initValues then falls back to
     * the default title, and the 1629 request sends the value as it is.
     */
    private String plate = "";

    /**
     * The three path fields hold comma-separated server paths, with "" meaning nothing uploaded.
     * The refresh methods show how many entries each one has, and the save request sends them as
     * they are.
     */
    private String agreementPath;
    private String buyingCarPath;
    private String otherPromisePath;

    /**
     * Request code for the other-proof upload screen. The agreement and purchase-proof uploads use
     * the literal codes 1321 and 1313 in onClick and onActivityResult.
     */
    private int REQ_UPLOAD_OTHER_PHOTO = 1000;
    /**
     * Set by showTransferTip: true for the agent and company identities, false otherwise. The save
     * tap checks for missing photos only when it is true.
     */
    private boolean isNeedUploadPhoto = false;
    /**
     * Signing state of the entrustment agreement: 1 unsigned, 2 one-sided, 3 signed. It comes from
     * the server, is changed locally by a code check or a cancel, and is sent on save.
     */
    private int transfer_confirmation = 1;

    /**
     * Counterpart account found by the phone lookup. Its real name and card fill party A of the
     * contract URL. Its name and user id go into the save request only while transferOneCode is
     * non-empty.
     */
    private UserAccountData userAccountData = new UserAccountData(); //获取到的用户信息

    /**
     * The three transfer fields below are cleared together when signing is cancelled. A non-empty
     * transferOneCode is the test both doRequest and getTransferUrl use to tell whether
     * verification passed.
     */
    private String transferPhoneSecond = ""; //@OnClick({R.id.btnTransferConfirm}) 验证成功之后，点击确定时输入框的值
    private String transferOnePhone = ""; //@OnClick({R.id.signStyleConfirm}) 验证成功之后，点击确定时输入框的值
    private String transferOneCode = ""; //@OnClick({R.id.signStyleConfirm}) 验证成功之后，点击确定时输入框的值


    // owner_identity_state int 车主身份是否为个人-1,托付-2,公司-3;
    private int owner_identity_state = 3;

    /**
     * URL that initContract loads. getTransferUrl overwrites it before each contract display.
     */
    private String mCurrentUrl = "https://www.freight.example";

    @Override
    public void initParameters() {
        // Later cast back to Activity for postFormContext and for the isDestroyed check in
        // disDialog, so it must stay this activity.
        mContext = this;
        plate = getIntent().getStringExtra("plate");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_owner_certificate_layout);
        // Has to run right after setContentView and before any bound field is used. Every view
        // field is null until it does.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        String base_title = mContext.getResources().getString(R.string.title_car_owner_certificate);
        // For example, a plate extra of null or "" shows the title_car_owner_certificate string,
        // and any other plate is shown as the title itself.
        String title = (StringUtils.isEmpty(plate) ? base_title : plate);
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Fetches the saved credential record. The 1629 case in httpCallBack takes the first
        // returned row and calls refreshData.
        doRequest(1629);
    }

    /**
     * Copies the loaded record into the visible rows and into the working fields that later edits
     * and the save request use. The whole body sits inside try, so a failing getter logs the error
     * and leaves the remaining rows as they were.
     */
    private void refreshData() {
        try {

            if (certificateData != null) {
                failReason.setText(StringUtils.isEmpty(certificateData.getRemark()) ? "失败原因：暂无" : "失败原因：" + certificateData.getRemark());
                // Only state 4 shows the reason row; every other state hides it.
                failReason.setVisibility(certificateData.getOwner_auth_state() == 4 ? View.VISIBLE : View.GONE);
                ownerName.setRightString(certificateData.getReal_name());
                // Each path passes through toFormat, so a null from the record becomes "". The
                // refresh call right after it then shows the "not uploaded" text.
                agreementPath = toFormat(certificateData.getAgreement());
                refreshAgreement();
                buyingCarPath = toFormat(certificateData.getBuying_car());
                refreshBuyingCar();
                otherPromisePath = toFormat(certificateData.getOther_promise());
                refreshOtherPromise();
                // The state and identity are copied into fields because local signing steps and
                // identity toggles change them without touching certificateData, and the save
                // request reads these fields.
                transfer_confirmation = certificateData.getTransfer_confirmation();
                refreshTransferConfirmation();
                owner_identity_state = certificateData.getOwner_identity_state();

                // Must run after owner_identity_state is copied, because every branch inside it
                // depends on that value.
                showTransferTip();
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    /**
     * Applies the chosen identity: it highlights exactly one of the three toggles, shows or hides
     * the upload section and the template button, sets isNeedUploadPhoto, and redraws the red
     * entrustment tip. It makes no request, so a changed identity reaches the server only on save.
     */
    private void showTransferTip() {
        if (owner_identity_state == 3) {
            ownerStateCompany.setSelected(true);
            ownerStateAgent.setSelected(false);
            ownerStateSingle.setSelected(false);
            agreementLayout.setVisibility(View.VISIBLE);
            carOwnerCertificateTip.setText("为方便平台审核您的收益权资质，以下材料均需提供");
            carOwnerCertificateLayout.setVisibility(View.VISIBLE);
            btnModelDownload.setVisibility(View.VISIBLE);
            // The signing row is hidden in every branch here.
            transferSignLayout.setVisibility(View.GONE);
            isNeedUploadPhoto = true;
        } else if (owner_identity_state == 2) {
            ownerStateCompany.setSelected(false);
            ownerStateAgent.setSelected(true);
            ownerStateSingle.setSelected(false);
            agreementLayout.setVisibility(View.GONE);
            carOwnerCertificateTip.setText("为方便平台审核您的车主资质，购车证明和车主证明文件均需选择一项材料上传");
            carOwnerCertificateLayout.setVisibility(View.VISIBLE);
            btnModelDownload.setVisibility(View.VISIBLE);
            transferSignLayout.setVisibility(View.GONE);
            isNeedUploadPhoto = true;
        } else {
            ownerStateCompany.setSelected(false);
            ownerStateAgent.setSelected(false);
            ownerStateSingle.setSelected(true);
            carOwnerCertificateLayout.setVisibility(View.GONE);
            btnModelDownload.setVisibility(View.GONE);
            transferSignLayout.setVisibility(View.GONE);
            isNeedUploadPhoto = false;
        }

        SpannableStringBuilder tipSb = new SpannableStringBuilder("如果车主委托您在平台收取运费，请与车主签署“车辆运营委托协议”，以便平台审核您的收益权资质。");
        // The color span covers the whole tip, from index 0 to its length, so the full sentence is
        // drawn red.
        tipSb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_ED6861)), 0, tipSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tip is added with append, so the text is cleared first. Without this, each identity
        // tap would add another copy of the sentence.
        transferTip.setText("");
        if (owner_identity_state == 2) {
            transferTip.append(tipSb);
            transferTip.setVisibility(View.VISIBLE);
        } else if (owner_identity_state == 3) {
            transferTip.append(tipSb);
            transferTip.setVisibility(View.VISIBLE);
        } else {
            transferTip.setVisibility(View.GONE);
        }

    }


    /**
     * Any value other than 3 or 2 is shown as unsigned, so an unexpected server value reads the
     * same as 1.
     */
    private void refreshTransferConfirmation() {
        //1=未签署 2=单方签署 3=已签署
        String content = (transfer_confirmation == 3 ? "已签署" : (transfer_confirmation == 2 ? "单方签署" : "未签署"));
        transferSign.setRightString(content);
    }

    /**
     * Shows "not uploaded" for "", otherwise the entry count. For example "a.jpg,b.jpg" splits
     * into 2, and "a.jpg," gives 1 because split drops trailing empty strings.
     */
    private void refreshOtherPromise() {
        if (StringUtils.isEmpty(otherPromisePath)) {
            otherCertificatePic.setRightString("未上传");
        } else {
            if (otherPromisePath.indexOf(",") >= 0) {
                String[] arr = otherPromisePath.split(",");
                otherCertificatePic.setRightString(arr.length + "");
            } else {
                otherCertificatePic.setRightString("1");
            }
        }
    }

    /**
     * Same counting rule as refreshOtherPromise, applied to the agreement row: "a,b,c" shows 3,
     * and a single path with no comma shows 1.
     */
    private void refreshAgreement() {
        if (StringUtils.isEmpty(agreementPath)) {
            agreementSuper.setRightString("未上传");
        } else {
            if (agreementPath.indexOf(",") >= 0) {
                String[] arr = agreementPath.split(",");
                agreementSuper.setRightString(arr.length + "");
            } else {
                agreementSuper.setRightString("1");
            }
        }
    }

    /**
     * Same counting rule, applied to the purchase-proof row.
     */
    private void refreshBuyingCar() {
        if (StringUtils.isEmpty(buyingCarPath)) {
            buyingCarSuper.setRightString("未上传");
        } else {
            if (buyingCarPath.indexOf(",") >= 0) {
                String[] arr = buyingCarPath.split(",");
                buyingCarSuper.setRightString(arr.length + "");
            } else {
                buyingCarSuper.setRightString("1");
            }
        }
    }

    /**
     * Turns null or "" into "" and returns any other value with the same characters. Path fields
     * therefore never hold null after a load or an upload result.
     */
    private String toFormat(String value) {
        return (!StringUtils.isEmpty(value)) ? "" + value : "";
    }

    /**
     * Loads a server image into the view by prefixing the image base path, with 3-pixel rounded
     * corners. The same drawable is used while loading and on failure.
     */
    private void GlideLoad(ImageView imageView, String path, int loadDrawable) {
        Glide.with(mContext)
                .load(Model.URL_BASE_IMAGE_PATH + path)
                .transform(new RoundedCorners(3))
                .placeholder(loadDrawable)
                .error(loadDrawable)
                .into(imageView);
    }

    /**
     * Required by the base class; this screen does nothing with the state.
     */
    @Override
    public void onClickable(int state) {

    }

    /**
     * One callback serves every request. requestCode is the type doRequest passed to
     * postFormContext, so each case here pairs with the case of the same number there.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {

            switch (requestCode) {

                case 1629:
                    BLogUtils.e(TAG, "carOwnerCertificateListSuccess=" + result.toString());
                    // The progress dialog is dismissed before parsing, so it closes even when the
                    // body is malformed and the catch only logs.
                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");

                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            List<CarOwnerCertificateData> dataList = new ArrayList<>();
                            // The response is expected as {state, datas:{rows:[...]}}. Only row 0
                            // is used. An empty or null list leaves certificateData and the screen
                            // unchanged.
                            dataList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), CarOwnerCertificateData.class);
                            if (dataList != null && dataList.size() > 0) {
                                certificateData = dataList.get(0);
                                refreshData();
                            }
                        } else {
                            // Any state other than 200 shows the server's msg text as a toast.
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carOwnerCertificateList exception=" + e.getMessage());
                    }

                    break;
                case 1630:
                    BLogUtils.e(TAG, "carOwnerCertificateSuccess=" + result.toString());
                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");

                        if (state == 200) {
                            // Returns result code 200 with an empty intent to the launching
                            // screen, then closes this one. The toast is shown through mContext
                            // afterwards.
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);

                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carOwnerCertificate exception=" + e.getMessage());
                    }

                    break;
                case 1202:
                    // No progress dialog is dismissed for this code. A 200 body is stored whole
                    // through UserLoginUtil.saveLoginInfo, and a msg containing "TimeOut" is
                    // replaced by a fixed retry message.
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1404:
                    disDialog();
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // After a code is sent, a 60 000 ms countdown starts. The timer becomes
                        // visible and the get-code button stops taking clicks until
                        // countDownListener.onFinished enables it again.
                        if (state == 200) {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                            mCountDownUtils = new CountDownUtils(60000L, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                case 1631:
                    disDialog();
                    BLogUtils.e(TAG, "checkPhoneCodeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // After a good check, the phone and code are copied into the transfer
                        // fields. A non-empty transferOneCode makes the save request include the
                        // counterpart and makes getTransferUrl build the full-parameter form.
                        if (state == 200) {
                            //填充数据
                            transferOnePhone = signStylePhone.getText().toString();
                            transferOneCode = signStyleCode.getText().toString();


                            // The countdown is stopped because the overlay it updates is about to
                            // close.
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }

                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);
                            transfer_confirmation = 2; // 不调用接口 直接修改成为单方签字状态 如果保存主页信息 则调用接口
                            refreshTransferConfirmation();
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkPhoneCode exception=" + e.getMessage());
                    }
                    break;

                case 1632:
                    disDialog();
                    BLogUtils.e(TAG, "getAccountByPhoneSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // The found account is kept for the contract URL and the later save, and
                        // the typed phone is recorded. The contract overlay is then switched to
                        // signing mode: tip and sign button shown, cancel-sign hidden.
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            userAccountData = JsonUtil.jsonToBean(datas.toString(), UserAccountData.class);
                            transferPhoneSecond = transferPhone.getText().toString();

                            transferLayout.setVisibility(View.GONE);
                            // Passing true always selects the full-parameter branch of
                            // getTransferUrl, filling party A from the account just parsed.
                            mCurrentUrl = getTransferUrl(true);
                            contractTitleTip.setVisibility(View.VISIBLE);
                            btnConfirmTip.setVisibility(View.VISIBLE);
                            btnSignConfirm.setVisibility(View.VISIBLE);
                            btnCancelSign.setVisibility(View.GONE);
                            initContract();
                            contractLayout.setVisibility(View.VISIBLE);

                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getAccountByPhone exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int status) {
            super.onError(requestCode, result, status);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + status);
            UserLoginUtil.dealWithError(CarOwnerCertificateActivity.this, mContext, requestCode, result, status, httpCallBack);
        }
    };

    // 日志用：请求参数转为 json，token 不写入日志
    private String toLogJson(HashMap<String, Object> map) {
        // Only this copy gets the masked token; the map actually sent keeps the real one. put
        // replaces the existing entry, or adds one when the map has none.
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.put("token", "***");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int type, Object... obArray) {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        OkHttpUtils mOkHttpUtils;

        switch (type) {
            case 1629: //获取
                // The second argument sets the repeat window for this guard. Type 1404 below uses
                // the one-argument form instead.
                if (DataReqInterceptUtils.isFastDoubleRequest(1629, 1000)) {
                    return;
                }
                showDialog();
                url = "https://www.freight.example/api/spare/improveOwnerCredential.htm";

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Asks for the first page of up to 10 rows, but the response handler reads only
                // the first.
                map.put("offset", 0);
                map.put("limit", 10);
                map.put("plate", plate);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ("" + ApkManager.getVersionName(mContext)));
                String json = toLogJson(map);

                BLogUtils.e(TAG, "carOwnerCertificateListJson=" + json);

                mOkHttpUtils = new OkHttpUtils();
                // The type string doubles as the request tag, and the type itself comes back as
                // requestCode in httpCallBack.
                mOkHttpUtils.postFormContext("" + type, url, map, fileList, type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 1630: //保存
                if (DataReqInterceptUtils.isFastDoubleRequest(1630, 1000)) {
                    return;
                }
                showDialog();
                url = "https://www.freight.example/api/ownercar/improveOwnerCredential.htm";

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ("" + ApkManager.getVersionName(mContext)));

                // Uses the id from the loaded record. If loading never succeeded, this is whatever
                // the default instance returns.
                map.put("id", certificateData.getId());
                map.put("owner_identity_state", owner_identity_state); // owner_identity_state int 车主身份是否为个人-1,托付-2,公司-3;


                // For example, if a user picked company, uploaded an agreement and then switched
                // to agent, the agreement is sent as "". An individual sends all three blank.
                if (owner_identity_state == 2 || owner_identity_state == 3) {
                    if (owner_identity_state == 3) { //公司提交 只有公司才会存在三张照片
                        map.put("buying_car", buyingCarPath);
                        map.put("agreement", agreementPath);
                        map.put("other_promise", otherPromisePath);
                    } else if (owner_identity_state == 2) { //托付  只有两张照片
                        map.put("buying_car", buyingCarPath);
                        map.put("agreement", "");
                        map.put("other_promise", otherPromisePath);
                    }

                    map.put("transfer_confirmation", transfer_confirmation);
                    // transferOneCode is set only by a passed code check and cleared by a cancel.
                    // Without it the counterpart fields are blank even when transfer_confirmation
                    // came from the server as 2 or 3.
                    if (!StringUtils.isEmpty(transferOneCode)) {
                        map.put("transfer_name", "" + userAccountData.getReal_name());
                        map.put("transfer_admin", "" + userAccountData.getUser_id());
                    } else {
                        map.put("transfer_name", "");
                        map.put("transfer_admin", "");
                    }
                } else { //自己车
                    map.put("buying_car", "");
                    map.put("agreement", "");
                    map.put("other_promise", "");
                    map.put("transfer_confirmation", 1);
                    map.put("transfer_name", "");
                    map.put("transfer_admin", "");
                }

                // json is declared in the 1629 case. All cases of a switch share one block scope,
                // so the later cases assign it instead of declaring it again.
                json = toLogJson(map);

                BLogUtils.e(TAG, "carOwnerCertificateJson=" + json);

                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext("" + type, url, map, fileList, type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 1404: //请求验证码
                // This request shows no progress dialog, though its response handler still calls
                // disDialog.
                if (DataReqInterceptUtils.isFastDoubleRequest(1404)) {
                    return;
                }
                url = "https://www.freight.example/api/user/message.htm";

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ("" + ApkManager.getVersionName(mContext)));

                // The phone comes from the verification overlay, which btnSignConfirm prefills
                // with the stored "phone" value.
                map.put("phone", signStylePhone.getText().toString());
                map.put("type", "23");

                json = toLogJson(map);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + json);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext("" + type, url, map, fileList, type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 1631: //验证验证码
                if (DataReqInterceptUtils.isFastDoubleRequest(1631, 1000)) {
                    return;
                }
                showDialog();
                url = "https://www.freight.example/api/select/checkCode.htm";

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ("" + ApkManager.getVersionName(mContext)));

                map.put("operate_type", "23");
                // obArray must hold the phone at index 0 and the code at index 1, as
                // signStyleConfirm passes them. Fewer arguments throw
                // ArrayIndexOutOfBoundsException.
                map.put("phone_number", "" + obArray[0]);
                map.put("code", "" + obArray[1]);

                json = toLogJson(map);
                BLogUtils.e(TAG, "checkPhoneCodeJson=" + json);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext("" + type, url, map, fileList, type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 1632: //根据手机号获取用户
                if (DataReqInterceptUtils.isFastDoubleRequest(1632, 1000)) {
                    return;
                }
                showDialog();
                url = "https://www.freight.example/api/select/getCarrierList.htm";

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ("" + ApkManager.getVersionName(mContext)));

                // The "name" field carries the typed phone number, which btnTransferConfirm has
                // already checked with CommonUtils.isPhoneNum.
                map.put("name", "" + transferPhone.getText().toString());
                json = toLogJson(map);
                BLogUtils.e(TAG, "getAccountByPhoneJson=" + json);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext("" + type, url, map, fileList, type, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }

    }

    /**
     * Builds the contract page URL in one of two forms. With no passed code and isSecondRequest
     * false it is "?id=" plus the record id, for viewing an existing contract. Otherwise it
     * carries plate, driving licence, party A from userAccountData and party B from the stored
     * real_name and card. For example, reopening a contract right after a code check in this
     * session still gets the full form, because transferOneCode is set.
     */
    private String getTransferUrl(boolean isSecondRequest) {

        String urlBase = "https://www.freight.example/vehicle/operation/entrustAgreement.htm";
        try {
            if (StringUtils.isEmpty(transferOneCode) && !isSecondRequest) {
                urlBase = urlBase + "?id=";
                urlBase = urlBase + certificateData.getId();
            } else {

                urlBase = urlBase + "?plate=";
                urlBase = urlBase + certificateData.getPlate();
                urlBase = urlBase + "&driving_license=";
                urlBase = urlBase + certificateData.getDriving_license();
                urlBase = urlBase + "&a_party_name=";
                urlBase = urlBase + userAccountData.getReal_name();
                urlBase = urlBase + "&a_party_card=";
                urlBase = urlBase + userAccountData.getCard();
                urlBase = urlBase + "&b_party_name=";
                urlBase = urlBase + SPUtils.get(mContext, "real_name", "");
                urlBase = urlBase + "&b_party_card=";
                urlBase = urlBase + SPUtils.get(mContext, "card", "");
            }

            BLogUtils.e(TAG, "getTransferUrl=" + urlBase);
        } catch (Exception e) {
            BLogUtils.e(TAG, "getTransferUrlException=" + e.getMessage());
        }

        return urlBase;
    }

    /**
     * Any download the contract page starts is handed to an ACTION_VIEW intent for the URL, so
     * another app handles the file.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    @OnClick({R.id.btnConfirm, R.id.buying_carSuper, R.id.buying_car, R.id.agreementSuper, R.id.agreement, R.id.otherCertificatePic, R.id.btnModelDownload, R.id.btnCarTeaching, R.id.ownerStateCompany, R.id.ownerStateAgent, R.id.ownerStateSingle,
            R.id.btnTransferCancel, R.id.btnTransferConfirm, R.id.btnSignConfirm, R.id.contractCancel, R.id.btnCancelSign, R.id.transferSign,
            R.id.signStyleGetCode, R.id.signStyleCancel, R.id.signStyleConfirm, R.id.confirmation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.agreement)) {
                    return;
                }
                // A thumbnail tap only displays the image, since isTakePhoto is false. Its request
                // code matters only in the camera branch of photoGo.
                photoGo(agreementPath, 1321, false, "挂靠协议/挂靠公司证明");
                break;
            case R.id.agreementSuper:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.agreementSuper)) {
                    return;
                }
                // Opens the editable upload screen with the current paths. A result with code 200
                // on 1321 replaces agreementPath in onActivityResult.
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", agreementPath);
                mIntent.putExtra("type", "agreement");
                mIntent.putExtra("isEnable", true);//可编辑
                startActivityForResult(mIntent, 1321);
                break;

            case R.id.buying_car:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.buying_car)) {
                    return;
                }
                photoGo(buyingCarPath, 1313, false, "购车证明");
                break;
            case R.id.buying_carSuper:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.buying_carSuper)) {
                    return;
                }
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", buyingCarPath);
                mIntent.putExtra("type", "buyingCar");
                mIntent.putExtra("isEnable", true);//可编辑
                startActivityForResult(mIntent, 1313);
                break;

            case R.id.btnConfirm: //保存按钮
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                // The agent case fails only when both purchase proof and other proof are empty, so
                // either one suffices. The company case also fails only when all three are empty.
                // For example, a company with just an agreement passes.
                boolean isAgentImageError = (owner_identity_state == 2) && StringUtils.isEmpty(buyingCarPath) && StringUtils.isEmpty(otherPromisePath);
                boolean isCompanyImageError = (owner_identity_state == 3) && (StringUtils.isEmpty(agreementPath) && StringUtils.isEmpty(buyingCarPath) && StringUtils.isEmpty(otherPromisePath));

                // isNeedUploadPhoto is false for an individual owner, so that identity saves
                // without the photo check.
                if (isNeedUploadPhoto && (isAgentImageError || isCompanyImageError)) {
                    showTipsDialog("请上传相关证明材料，证明您的车主身份，以便平台审核您的车主资质。");
                } else {
                    doRequest(1630);
                }

                break;
            case R.id.confirmation:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.confirmation)) {
                    return;
                }
                break;
            case R.id.otherCertificatePic:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.otherCertificatePic)) {
                    return;
                }
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", otherPromisePath);
                mIntent.putExtra("type", "otherPromise");
                mIntent.putExtra("isEnable", true);//可编辑
                startActivityForResult(mIntent, REQ_UPLOAD_OTHER_PHOTO);
                break;
            case R.id.btnModelDownload:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModelDownload)) {
                    return;
                }
                showModelDownload();
                break;
            case R.id.btnCarTeaching: //播放绑车说明视频的
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarTeaching)) {
                    return;
                }
                mIntent = new Intent(mContext, AliyunVideoPlayerOneActivity.class);
                mIntent.putExtra("title", "绑车说明");
                mIntent.putExtra("video_link", "https://media.freight.example/teachingVideo/owner_car_teaching_video.mp4");
                startActivity(mIntent);
                break;
            case R.id.ownerStateCompany:
                // The identity toggles change only local state and the view. The server learns the
                // choice on the next save.
                owner_identity_state = 3;
                showTransferTip();
                break;
            case R.id.ownerStateAgent:
                owner_identity_state = 2;
                showTransferTip();
                break;
            case R.id.ownerStateSingle:
                owner_identity_state = 1;
                showTransferTip();
                break;

            //以下是车辆运营委托协议涉及到的
            case R.id.btnTransferCancel:
                // Hides the phone overlay and keeps the typed text. A later transferSign tap
                // clears it anyway.
                transferLayout.setVisibility(View.GONE);
                break;
            case R.id.btnTransferConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnTransferConfirm)) {
                    return;
                }

                if (!CommonUtils.isPhoneNum(transferPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确格式的手机号", 1500);
                    return;
                }
                doRequest(1632);
                break;
            case R.id.btnSignConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSignConfirm)) {
                    return;
                }
                // isBottom is set by the outer scroll listener in initContract once the contract
                // is scrolled close to its end. Opening the code overlay resets it: old countdown
                // stopped, stored phone filled in, get-code enabled, code box emptied, timer
                // hidden.
                if (isBottom) {
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                    signStyleGetCode.setClickable(true);
                    signStyleCode.setText("");
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
            case R.id.contractCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractCancel)) {
                    return;
                }
                contractLayout.setVisibility(View.GONE);
                break;
            case R.id.btnCancelSign:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancelSign)) {
                    return;
                }
                showCancelSignDialog();
                break;
            case R.id.transferSign:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.transferSign)) {
                    return;
                }
                // States 2 and 3 open the contract in view mode, with only the cancel-sign button.
                // State 1, or any other value, starts a new lookup with an empty phone field.
                if (transfer_confirmation == 2 || transfer_confirmation == 3) {//签约完成或者单方支持，展示合同
                    // false gives the id-only URL unless a code was verified in this session.
                    mCurrentUrl = getTransferUrl(false);
                    contractTitleTip.setVisibility(View.GONE);
                    btnConfirmTip.setVisibility(View.GONE);
                    btnSignConfirm.setVisibility(View.GONE);
                    btnCancelSign.setVisibility(View.VISIBLE);
                    initContract();
                    contractLayout.setVisibility(View.VISIBLE);
                } else {//未签约
                    transferPhone.setText("");
                    transferLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.signStyleGetCode:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleCancel:
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signStyleConfirm)) {
                    return;
                }
                // An empty code keeps the overlay open and focuses the input. Otherwise the phone
                // and code go to request 1631 as obArray.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                } else {
                    doRequest(1631, signStylePhone.getText().toString(), signStyleCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the template sheet and both dialogs. Each listener dismisses whichever AlertView
     * the field holds, which is the one just created and shown.
     */
    AlertView alertView;
    /**
     * The five template labels. A chosen position is passed as "index" to CarModelWebViewActivity.
     */
    String[] modelArr = {"《车辆挂靠协议》模板", "《挂靠公司证明》模板", "《车辆买卖协议》模板", "《车辆租赁合同》模板", "《车辆授权书》模板"};

    private void showModelDownload() {
        alertView = new AlertView("请选择", null, "取消", null, modelArr, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                BLogUtils.e(TAG, "position=" + position);
                // Only positions inside modelArr open the template page; any other position just
                // closes the sheet.
                if (position >= 0 && position < modelArr.length) {
                    mIntent = new Intent(mContext, CarModelWebViewActivity.class);
                    mIntent.putExtra("index", position);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    /**
     * In camera mode it opens TakePhotoActivity for a result under photoCode. Otherwise it shows
     * an existing server image, or a "not uploaded" toast when the path is empty.
     */
    public void photoGo(String photoPath, int photoCode, boolean isTakePhoto, String title) {
        if (isTakePhoto) {
            mIntent = new Intent(mContext, TakePhotoActivity.class);
            mIntent.putExtra("photoPath", photoPath);
            mIntent.putExtra("requestCode", photoCode);
            mIntent.putExtra("needCarCertificationTipShow", false);
            startActivityForResult(mIntent, photoCode);

        } else {
            if (StringUtils.isEmpty(photoPath)) {
                ToastUtils.show(mContext, "图片未上传", 1000);
            } else {
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                // The viewer gets the image base path joined to the stored path, with isLocal
                // false so it treats the image as remote.
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + "" + photoPath);
                mIntent.putExtra("title", title);
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is accepted, and data is read without a null check, so upload
        // screens must return an intent with that code. A missing "photoPath" extra becomes ""
        // through toFormat.
        if (resultCode == 200) {
            if (requestCode == 1313) {
                buyingCarPath = toFormat(data.getStringExtra("photoPath"));
                refreshBuyingCar();
            } else if (requestCode == 1321) {
                agreementPath = toFormat(data.getStringExtra("photoPath"));
                refreshAgreement();
            } else if (requestCode == REQ_UPLOAD_OTHER_PHOTO) {
                otherPromisePath = toFormat(data.getStringExtra("photoPath"));
                refreshOtherPromise();
            }
        }
    }

    /**
     * Confirming clears the three transfer fields and sets the state back to 1 locally. The server
     * keeps its state until the next save sends transfer_confirmation 1 with blank counterpart
     * fields.
     */
    private void showCancelSignDialog() {
        alertView = new AlertView("温馨提示", "是否确认取消签署车辆运营委托协议？",
                null, null,
                new String[]{"取消", "确认"},
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        //取消 确认；
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                contractLayout.setVisibility(View.GONE);
                                transferPhoneSecond = "";
                                transferOnePhone = "";
                                transferOneCode = "";
                                transfer_confirmation = 1;
                                refreshTransferConfirmation();
                                break;
                        }
                    }
                });
        alertView.show();
    }

    /**
     * Single-button notice: position 0 is the only button and just closes it.
     */
    private void showTipsDialog(String content) {
        alertView = new AlertView("温馨提示", "" + content, null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Created anew on each successful code request. It is stopped after a passed code check, when
     * the code overlay is reopened, and in releaseOnDestroy.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * Each callback updates views only while the code overlay is visible and the views are bound,
     * so ticks after it closes or after unbind change nothing. The hour value is ignored, which is
     * enough for the 60-second count.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils cd, String hourValue, String minuteValue, String secondValue) {

            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {
                    signStyleCutDown.setText(minuteValue + ":" + secondValue);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onProgress exception=" + e.getMessage());
            }
        }

        @Override
        public void onInit(CountDownUtils cd, String hourValue, String minuteValue, String secondValue) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {
                    signStyleCutDown.setText(minuteValue + ":" + secondValue);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onInit exception=" + e.getMessage());
            }
        }

        @Override
        public void onFinished(CountDownUtils cd) {
            //完成了，把获取按钮启用
            try {
                // The get-code button is re-enabled only while the overlay is visible. Reopening
                // it through btnSignConfirm enables the button anyway.
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setVisibility(View.GONE);
                    }

                    if (signStyleGetCode != null) {
                        signStyleGetCode.setClickable(true);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onFinished exception=" + e.getMessage());
            }
        }
    };

    /**
     * isBottom gates btnSignConfirm and is written only by the outer scroll listener. isTop
     * follows the web view's own scroll position.
     */
    private boolean isTop = true;
    private boolean isBottom = false;

    /**
     * Loads mCurrentUrl and installs the web view and scroll listeners, replacing any set by an
     * earlier call. The outer scroll view is moved back to the top, so each display needs a new
     * scroll to the end before signing.
     */
    private void initContract() {
        try {
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int newProgress) {
                        // Once a page finishes loading (progress 100 or more) it counts as being
                        // at the top.
                        if (newProgress >= 100) {
                            isTop = true;
                        }
                    }
                });
                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                    @Override
                    public void onSChanged(int scrollY, int oldScrollY, int x, int y) {
                        float webViewContentHeight = progressWebView.getContentHeight() * progressWebView.getScale();//webview的高度
                        float webViewCurrentHeight = progressWebView.getHeight() + progressWebView.getScrollY();//当前webview的高度
                        // The web view's own scroll only updates isTop. The signing gate depends
                        // on the outer scroll view below.
                        if (progressWebView.getScrollY() == 0) {//WebView滑到了顶端
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }

            if (scrollView != null) {
                scrollView.scrollTo(0, 0);//置顶
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldX, int oldY) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldY + ",scrollY=" + scrollY);
                        // Gives 100 pixels of slack before the end. For example, scrollY 900 plus
                        // a 600-pixel view plus 100 is 1600, which exceeds a 1550-pixel child and
                        // counts as the bottom. The single child of the scroll view is the
                        // measured content.
                        int height = scrollY + scrollView.getHeight() + 100;
                        if (height > scrollView.getChildAt(0).getMeasuredHeight()) {
                            isBottom = true;
                            // At the bottom the sign button turns red and reads "confirm signing".
                            // Scrolling back up turns it gray with a "scroll to the end" prompt
                            // and clears isBottom.
                            btnSignConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            btnSignConfirm.setText("确认签署");
                        } else {
                            btnSignConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnSignConfirm.setText("请滑到底");
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initContract exception=" + e.getMessage());
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    public void showDialog() {
        // Shows the shared progress dialog with empty text. disDialog closes it.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {

        // A response arriving after the activity is destroyed skips the dismiss call.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics use TAG as the page name. They are paired with onPageEnd and
        // onPause below.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also hides any progress dialog still open when the screen leaves the foreground.
        disDialog();
    }

}
