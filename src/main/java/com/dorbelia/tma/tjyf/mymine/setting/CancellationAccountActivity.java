/*
 * Runs the account-cancellation screen in two stages. In the first stage the user picks one reason
 * from a single-choice list and ticks the cancellation-notice agreement. In the second stage the
 * user proves identity either with an SMS code or with face recognition, and either path ends in
 * doRequest(1809), which posts the cancellation. httpCallBack handles every response by
 * requestCode. On success it stops push, clears the login, and sends the user to the login page.
 * On failure it copies the blocking items from the response into fields that setTipLayout shows in
 * an overlay. mContext, set in initParameters, is read by nearly every other method, so it has to
 * be set before initValues runs.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.OnResultListener;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;
import com.baidu.aip.fp.utils.PoliceVerifyError;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameCheckActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CancellationAccountActivity extends BaseActivity {

    /**
     * Used as the log tag and also as the Umeng page name that is paired in onResume and onPause.
     */
    private String TAG = CancellationAccountActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnNext)
    TextView btnNext;

    @BindView(R.id.btnCancellationOcr)
    TextView btnCancellationOcr;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;

    @BindView(R.id.cancellation_layout)
    LinearLayout cancellationLayout;

    @BindView(R.id.reason_recycle)
    RecyclerView reasonRecycle;

    @BindView(R.id.cancellation_agreement)
    TextView cancellationAgreement;

    @BindView(R.id.cancellation_agreement_btn)
    ImageView cancellationAgreementBtn;

    @BindView(R.id.cancellation_account_tip)
    TextView cancellationAccountTip;

    @BindView(R.id.code_tip)
    TextView codeTip;

    @BindView(R.id.phone_tip)
    TextView phoneTip;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.code)
    ClearEditText code;

    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.cutDown)
    TextView cutDown;

    @BindView(R.id.btnCancellationAccount)
    TextView btnCancellationAccount;

    @BindView(R.id.rl_tip_reason)
    RelativeLayout rlTipReason;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.tv_title_order)
    TextView tvTitleOrder;
    @BindView(R.id.tv_order_goods)
    TextView tvOrderGoods;
    @BindView(R.id.tv_order_dispatch)
    TextView tvOrderDispatch;
    @BindView(R.id.tv_order_bill)
    TextView tvOrderBill;


    @BindView(R.id.other_reason)
    ClearEditText otherReason;
    @BindView(R.id.tv_other_reason)
    TextView tvOtherReason;

    @BindView(R.id.tv_title_car)
    TextView tvTitleCar;
    @BindView(R.id.tv_car)
    TextView tvCar;


    private Unbinder unbinder;
    private Context mContext;
    /**
     * Built in initRecycleView over mReasonList; refreshData calls notifyDataSetChanged on it
     * after changing the check flags.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Rebuilt in initValues. The check flags of its entries are the single-choice state, and
     * refreshData keeps at most one of them true.
     */
    private ArrayList<CancellationReasonData> mReasonList = new ArrayList<>();
    /**
     * Fallback labels used only when Model.cancellationReasonList is empty. The last entry,
     * "其他原因", is compared as a literal in refreshData and in doRequest to show the free-text field
     * and to append its text.
     */
    private String[] reasonArr = {"转行不做司机/车主了", "需要解绑司机", "选错身份，注册错了","这是多余的账号","其他原因"};
    /**
     * Stays empty until a row is tapped, and btnNext refuses to continue while it is empty. Case
     * 1809 of doRequest may append ":" plus the free text to it.
     */
    private String selectedReason = "";
    /**
     * These five strings are filled only from the datas object of a failed cancellation and are
     * read by setTipLayout. A key missing from a later response leaves the value from an earlier
     * attempt in place.
     */
    private String strDispatch = "";
    private String strBillOrder = "";
    private String strOrder = "";
    private String owner_car = "";
    private String other_reason = "";


    /**
     * A single field reused for every navigation intent this screen starts.
     */
    private Intent mIntent;
    /**
     * Created anew on each successful code request and stopped in releaseOnDestroy.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * onActivityResult reads a "bestimage_path" extra from results returned under this request
     * code.
     */
    private int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * Request code for RealNameCheckActivity; onActivityResult pairs it with resultCode 200.
     */
    private int REQ_REAL_FACE = 200;
    private final boolean mIsKitKat = Build.VERSION.SDK_INT >= 19;
    private File cameraFile;
    private String filePath = "";
    private boolean isOcrCorrect = false;
    /**
     * Dialog click listeners dismiss through this field, so it must still point at the dialog on
     * screen when a button is pressed. Every dialog builder overwrites it.
     */
    AlertView alertView;

    @Override
    public void initParameters() {
        // Later casts of (Activity) mContext depend on this being the activity itself.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_cancellation_account_layout);
        // Binding must follow setContentView, otherwise ButterKnife has no inflated views to look
        // up.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_cancellation_account));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The number shown here is read back from the TextView as the phone parameter of the code
        // request (case 1802).
        String cel_phone = (String) SPUtils.get(mContext, "phone", "");
        phone.setText(cel_phone);

        // Strips backslashes so that escaped slashes in the stored JSON match. For example,
        // "\/api\/user\/updateUserLogout" becomes "/api/user/updateUserLogout" before the contains
        // check below.
        String menuAuthority = SPUtils.get(mContext, "authorityList", "").toString().replace("\\", "");
        BLogUtils.e(TAG, "authorityList=" + menuAuthority);
        boolean mIsRegistered = menuAuthority.contains("/api/user/updateUserLogout");
        // The face-recognition button appears only when the authority list includes the logout API
        // path.
        btnCancellationOcr.setVisibility(mIsRegistered ? View.VISIBLE : View.GONE);

        String uname = "" + (String) SPUtils.get(mContext, "user_name", "");
        cancellationAccountTip.setText("您即将注销 " + uname + " 的账户");

        // A fresh list is needed because the adapter created in initRecycleView holds this exact
        // instance; every row starts unchecked.
        mReasonList = new ArrayList<>();

        // The server-provided global reasons take precedence over the local reasonArr.
        if(Model.cancellationReasonList.size() > 0){
            for (int i = 0; i < Model.cancellationReasonList.size(); i++){
                CancellationReasonData data = new CancellationReasonData();
                data.setReason(Model.cancellationReasonList.get(i).getReason());
                data.setCheck(false);
                mReasonList.add(data);
            }
            BLogUtils.e(TAG,"全局列表");
        }else {
            for (int i = 0; i < reasonArr.length; i++){
                CancellationReasonData data = new CancellationReasonData();
                data.setReason(reasonArr[i]);
                data.setCheck(false);
                mReasonList.add(data);
            }
            BLogUtils.e(TAG,"本地列表");
        }



        //给纯文本添加下斜线
        tvCar.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCar.getPaint().setAntiAlias(true);
        tvOrderDispatch.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvOrderDispatch.getPaint().setAntiAlias(true);
        tvOrderGoods.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvOrderGoods.getPaint().setAntiAlias(true);
        tvOrderBill.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvOrderBill.getPaint().setAntiAlias(true);


        // Must run after mReasonList is filled, since the adapter is built over that list.
        initRecycleView();

    }

    /**
     * Sets up a vertical list with a divider drawable. The adapter binds each reason row, mirrors
     * its check flag, and routes a tap on the whole row to refreshData with that row's position.
     */
    public void initRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The list size never changes after setup, so fixed size lets RecyclerView skip
        // re-measuring on updates.
        reasonRecycle.setHasFixedSize(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        reasonRecycle.setLayoutManager(linearLayoutManager);
        reasonRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));

        //初始化创建Adapter
        mAdapter = new BaseQuickAdapter<CancellationReasonData, BaseViewHolder>(R.layout.item_cancellation_reason_layout, mReasonList) {
            @Override
            protected void convert(BaseViewHolder helper, CancellationReasonData item) {
                LinearLayout rootView = helper.getView(R.id.rootView);
                TextView tvReason = helper.getView(R.id.reason);
                TextView tvReasonBtn = helper.getView(R.id.reason_btn);
                // The position is captured at bind time. It stays valid because rows are never
                // inserted or removed, only rebound through notifyDataSetChanged.
                final int position = helper.getAdapterPosition();

                tvReason.setText(item.getReason());

                // The selected state of the button view follows the item's check flag, so a full
                // refresh moves the mark to the tapped row.
                tvReasonBtn.setSelected(item.isCheck());

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshData(position);
                    }
                });
            }
        };
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        reasonRecycle.setAdapter(mAdapter);

        // Hands the adapter the same list it was constructed with, so later flag changes in
        // mReasonList show up after a refresh.
        mAdapter.setNewData(mReasonList);//绑定数据
    }


    /**
     * Marks only the tapped position as checked and unchecks all others, then records its text as
     * selectedReason. For example, tapping index 4 of the local list sets selectedReason to "其他原因"
     * and shows otherReason; tapping index 0 afterwards hides the field again. The field appears
     * for a server-provided list only if one of its entries equals that literal exactly.
     */
    private void refreshData(int position) {

        for (int i = 0; i < mReasonList.size(); i++) {
            if (i == position) { //把当前点击的改变状态
                mReasonList.get(i).setCheck(true);
                selectedReason = mReasonList.get(i).getReason();
            } else { //其他都是未选中状态
                mReasonList.get(i).setCheck(false);
            }
        }

        if (selectedReason.equals("其他原因")) {
            otherReason.setVisibility(View.VISIBLE);
        } else {
            otherReason.setVisibility(View.GONE);
        }

        // A full refresh is needed so the row that was previously checked is redrawn as unchecked.
        mAdapter.notifyDataSetChanged();//mAdapter是你的适配器
    }

    /**
     * Left empty; the clicks on this screen are handled by the ButterKnife-bound onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int i) {

    }

    /**
     * Builds the form parameters for the given request code and posts them through OkHttpUtils.
     * The response comes back to httpCallBack, tagged with the same requestCode. The file list
     * stays empty, so nothing is uploaded. For 1809, params[0] must be an Integer: 1 for the
     * SMS-code path or 2 for the face path.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        OkHttpUtils httpUtils;
        HashMap<String, Object> paramsMap;
        HashMap<String, Object> logMap;

        List<File> files = new ArrayList<>();
        paramsMap = new HashMap<>();

        switch (requestCode) {
            case 1802: // 获取验证码
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // The number sent is the one shown on screen, which initValues loaded from the
                // "phone" preference.
                paramsMap.put("phone", phone.getText().toString());
                paramsMap.put("type", "16");
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version","" + ApkManager.getVersionName(mContext));

                // 日志中不输出token
                logMap = new HashMap<>(paramsMap);
                // Only the copy loses the token; paramsMap, which is actually posted, still
                // carries it.
                logMap.remove("token");
                String paramsJSONObject = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "getCodeJson=" + paramsJSONObject);
                httpUtils = new OkHttpUtils();
                httpUtils.postFormContext("" + requestCode, "https://www.freight-app.example/api/user/message.htm",paramsMap,files,requestCode,httpCallBack,mContext,(Activity)mContext);
                break;

            case 1809: // 注销账号
                // The progress dialog opened here is closed by disDialog in the 1809 success
                // branch or in onError.
                showDialog();

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("app_face", (Integer) params[0]);
                paramsMap.put("code", code.getText().toString());
                paramsMap.put("user_id", SPUtils.get(mContext, "user_id", ""));
                // Falls back to -1 when no role id is stored.
                paramsMap.put("user_role_id", SPUtils.get(mContext, "user_role_id", -1));
                // With text in the field, the reason "其他原因" is sent as "其他原因:text"; with an empty
                // field it is sent as is. Because selectedReason no longer equals the literal
                // after this, a retry sends the first text again unless the row is tapped again.
                if(selectedReason.equals("其他原因")){
                    if(!StringUtils.isEmpty(otherReason.getText().toString())){
                        selectedReason += ":";
                        selectedReason += otherReason.getText().toString();
                    }
                }
                paramsMap.put("remarks", selectedReason);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version","" + ApkManager.getVersionName(mContext));

                // 日志中不输出token
                logMap = new HashMap<>(paramsMap);
                logMap.remove("token");
                // The same token-free logging copy is used here as for the code request.
                paramsJSONObject = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "cancellationAccountJson=" + paramsJSONObject);
                httpUtils = new OkHttpUtils();
                httpUtils.postFormContext("" + requestCode, "https://www.freight-app.example/api/user/updateUserLogout.htm",paramsMap,files,requestCode,httpCallBack,mContext,(Activity)mContext);
                break;

            default:
                break;
        }
    }

    /**
     * Shared by every request from this screen and also passed to UserLoginUtil.dealWithError. It
     * switches on requestCode and, for each case, treats "state" 200 in the JSON body as success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            JSONObject jsonObject;

            switch (requestCode) {
                // Handles a login response delivered to this callback. On success it saves the
                // returned login info and closes this screen.
                case 1202: // 登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("state") == 200) {
                            //登录成功，保存返回的登录信息
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            finish();
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            //登录失败
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1802: // 获取验证码
                    BLogUtils.e(TAG, "getCodeSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        // On success the code field takes focus, a 60-second countdown (60000 ms)
                        // starts, and send stays unclickable until countDownListener.onFinished
                        // restores it.
                        if (jsonObject.getInt("state") == 200) {
                            code.requestFocus();
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            mCountDownUtils = new CountDownUtils(60000L, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            send.setClickable(false);

                        } else {
                            //验证码获取失败
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }

                    break;

                case 1809: // 注销账号
                    // Closes the progress dialog first, so it is dismissed whatever the body
                    // holds.
                    disDialog();
                    BLogUtils.e(TAG, "cancellationAccountSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);

                        // Teardown order: clear and stop push notifications, reset the isSetAlign
                        // flag, and wipe the stored login. Only then is LoginActivity started,
                        // before ActivityCollector finishes the existing pages and this one.
                        if (jsonObject.getInt("state") == 200) {
                            JPushInterface.clearAllNotifications(mContext);
                            SPUtils.put(mContext, "isSetAlign", false);
                            JPushInterface.stopPush(getApplicationContext());
                            BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
                            UserLoginUtil.cleanLoginInfo(mContext);
                            mIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(mIntent);
                            //结束APP所有页面
                            ActivityCollector.finishAll();
                            finish();
                        } else {
                            //注销账号失败

                            JSONObject datasObject = jsonObject.getJSONObject("datas");

                            if (datasObject.has("dispatch_serial_number")) {
                                strDispatch = datasObject.getString("dispatch_serial_number");
                            }
                            if (datasObject.has("order_serial_number")) {
                                strOrder = datasObject.getString("order_serial_number");
                            }
                            if (datasObject.has("order_bill_serial_number")) {
                                strBillOrder = datasObject.getString("order_bill_serial_number");
                            }
                            if (datasObject.has("owner_car")) {
                                owner_car = datasObject.getString("owner_car");
                            }
                            if (datasObject.has("other_reason")) {
                                other_reason = datasObject.getString("other_reason");
                            }
                            // Reads the fields just filled, so it must come after the has/get
                            // block.
                            setTipLayout();

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancellationAccount exception=" + e.getMessage());
                    }

                    break;

            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // Closes the progress dialog and hands the error to UserLoginUtil.dealWithError along
            // with this callback.
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(CancellationAccountActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * Shows the blocking-reason overlay. The order group title appears when any of the three
     * serial strings is non-empty, and each order line appears only when its own string is
     * non-empty. For example, strOrder "A1" with the other two empty shows the title and "未调度的订单
     * A1" only. This method only makes views visible and never hides them, so lines from an
     * earlier failure remain shown.
     */
    private void setTipLayout() {
        rlTipReason.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(strOrder) || !StringUtils.isEmpty(strDispatch) || !StringUtils.isEmpty(strBillOrder)) {
            tvTitleOrder.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(strOrder)) {
                tvOrderGoods.setVisibility(View.VISIBLE);
                tvOrderGoods.setText("未调度的订单 " + strOrder);
            }
            if (!StringUtils.isEmpty(strDispatch)) {
                tvOrderDispatch.setVisibility(View.VISIBLE);
                tvOrderDispatch.setText("进行中的调度单 " + strDispatch);
            }
            if (!StringUtils.isEmpty(strBillOrder)) {
                tvOrderBill.setVisibility(View.VISIBLE);
                tvOrderBill.setText("未支付的调度单 " + strBillOrder);
            }
        }

        // The car title and link appear only when the response named an owner car.
        if (!StringUtils.isEmpty(owner_car)) {
            tvTitleCar.setVisibility(View.VISIBLE);
            tvCar.setVisibility(View.VISIBLE);
        }

        // Always set; when other_reason is empty, the fixed sentence is shown by itself.
        tvOtherReason.setText(other_reason + "暂无法注销，请稍后重试，如有疑问请联系平台相关负责人。");
    }

    /**
     * Drives the cutDown label for the code-resend timer. The null checks cover ticks that arrive
     * after ButterKnife's unbind has cleared the view fields.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils util, String hour, String minute, String second) {
            if (cutDown != null) {
                // The hour value is ignored; for the 60-second timer only minutes and seconds
                // change.
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onInit(CountDownUtils util, String hour, String minute, String second) {
            //初始化定时器
            if (cutDown != null) {
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onFinished(CountDownUtils util) {
            // When the timer ends, the countdown label hides and send becomes clickable again,
            // allowing another code request.
            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }
            if (send != null) {
                send.setClickable(true);
            }
        }
    };

    @Override
    public void releaseOnDestroy() {
        // Unbinding the views and stopping the timer prevents further countdown callbacks from
        // touching released views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so a late network callback does not try to
        // dismiss a dialog on a dead window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page start and resume calls, paired with the end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen also closes any progress dialog still showing.
        disDialog();
    }

    /**
     * Requests the camera permission through XXPermissions. A full grant, or a partial grant that
     * still includes the camera, opens the type-2 confirmation dialog. A permanent denial offers
     * to open the permission settings page, and any other denial is only logged.
     */
    private void toCameraPermission() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            BLogUtils.e(TAG, "用户同意了拍照权限");
                            cancellationAccountDialog(2);
                        } else {
                            BLogUtils.e(TAG, "用户同意了部分拍照权限");
                            if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
                                cancellationAccountDialog(2);
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                            if (!XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, Manifest.permission.CAMERA);
                                                break;
                                        }
                                    }
                                });
                                alertView.show();
                            }

                        } else {
                            BLogUtils.e(TAG, "获取拍照权限失败");
                        }
                    }
                });
    }

    /**
     * Handles every clickable view on both stages and in the overlay. The submit buttons are
     * debounced per view id with ButtonUtils.isFastDoubleClick, so a quick second tap is ignored.
     */
    @OnClick({R.id.btnNext, R.id.btnCancellationAccount, R.id.cancellation_agreement, R.id.send, R.id.cancellation_agreement_btn, R.id.btnCancellationOcr, R.id.btn_ok, R.id.tv_car, R.id.tv_order_goods, R.id.tv_order_dispatch, R.id.tv_order_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancellationAccount:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The SMS path needs a non-empty code before the type-1 confirmation opens; the
                // code itself is checked by the server.
                if (StringUtils.isEmpty(code.getText().toString())) {
                    ToastUtils.show(mContext, "请输入验证码或进行人脸识别", 1500);
                    return;
                } else {
                    cancellationAccountDialog(1);
                }
                break;

            case R.id.btnCancellationOcr:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                String real_name = (String) SPUtils.get(mContext, "real_name", "");
                String card_number = (String) SPUtils.get(mContext, "card", "");
                // Face recognition requires a stored real name and card number, which
                // startLiveDetection and policeVerify also pass on.
                if (!StringUtils.isEmpty(real_name) && !StringUtils.isEmpty(card_number)) {

                    // When the camera is not yet granted, an explanatory dialog comes first, and
                    // the system request happens only after the user taps its confirm button.
                    if (!XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
                        alertView = new AlertView("温馨提示", "正在访问您的相机权限，用于\n人脸识别注销账号，是否确认\n使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        alertView.dismissImmediately();
                                        break;
                                    case 1:
                                        alertView.dismissImmediately();
                                        toCameraPermission();
                                        break;
                                }
                            }
                        });
                        alertView.show();

                    } else {
                        //已授权
                        cancellationAccountDialog(2);
                    }
                } else {
                    ToastUtils.show(mContext, "该账号未完成实名认证,不能使用该功能", 1000);
                }

                break;

            case R.id.btnNext:
                // Moving to the verification stage needs both a chosen reason and the ticked
                // agreement.
                if (StringUtils.isEmpty(selectedReason)) {
                    ToastUtils.show(mContext, "请选择注销原因", 1500);
                    return;
                }
                if (!cancellationAgreementBtn.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并同意勾选账户注销须知", 1500);
                    return;
                }

                // Swaps the reason panel for the verification panel; there is no control on this
                // screen that swaps them back.
                reasonLayout.setVisibility(View.GONE);
                cancellationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cancellation_agreement:
                //账户注销须知
                goCancellationAccountNotice();
                break;
            case R.id.cancellation_agreement_btn:
                //默认不选中
                if (cancellationAgreementBtn.isSelected()) {
                    cancellationAgreementBtn.setSelected(false);
                } else {
                    cancellationAgreementBtn.setSelected(true);
                }
                break;

            case R.id.btn_ok:
                rlTipReason.setVisibility(View.GONE);
                break;

            case R.id.send:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                //获取验证码
                doRequest(1802);
                break;

            // These overlay links open the lists that hold the blocking items. The "index" extras
            // 1 and 6 are read by the target screens.
            case R.id.tv_order_goods:
                mIntent = new Intent(mContext, OrderActivity.class);
                mIntent.putExtra("index", 1);
                startActivity(mIntent);
                break;

            case R.id.tv_order_dispatch:
                mIntent = new Intent(mContext, AssignActivity.class);
                startActivity(mIntent);
                break;

            case R.id.tv_order_bill:
                mIntent = new Intent(mContext, AssignActivity.class);
                mIntent.putExtra("index", 6);
                startActivity(mIntent);
                break;

            case R.id.tv_car:
                mIntent = new Intent(mContext, CarListActivity.class);
                startActivity(mIntent);
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到注销说明页面
     */
    public void goCancellationAccountNotice() {

        // Opens WebViewActivity on the notice PDF. CommonUtils.getAssetPdfUrl turns the remote
        // file address into the URL to load, and the title comes from string resources.
        mIntent = new Intent(mContext, WebViewActivity.class);

        String tmpUrl = CommonUtils.getAssetPdfUrl(true, "https://files.freight-app.example/Common/PlatfromAccountCancellationNotice.pdf");
        BLogUtils.e(TAG, "url=" + tmpUrl);

        mIntent.putExtra("load_url", tmpUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_cancellation_account_notice));
        startActivity(mIntent);
    }

    /**
     * Asks the user to confirm cancellation. For type 1, confirming posts 1809 with app_face 1 at
     * once. For type 2, confirming starts face verification, and the post happens later from
     * onActivityResult or policeVerify. Any other type makes the confirm button do nothing.
     */
    public void cancellationAccountDialog(final int type) {

        alertView = new AlertView("温馨提示", "" + "是否要注销该账号", null, null, new String[]{"取消", "确定"}, this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        if (type == 1) {
                            doRequest(1809, 1);
                            alertView.dismissImmediately();
                        } else if (type == 2) {
                            startLiveDetection();
                            alertView.dismissImmediately();
                        }
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Clears isFaceRecognition before launching the check, so a true left over from an earlier
     * check cannot trigger cancellation. onActivityResult posts only when the flag reads true
     * after the check returns.
     */
    private void startLiveDetection() {
        /*
         * 是否需要执行实名验证
         */
        SPUtils.put(mContext, "isFaceRecognition", false);

        String real_name = (String) SPUtils.get(mContext, "real_name", "");
        String card_number = (String) SPUtils.get(mContext, "card", "");

        mIntent = new Intent(mContext, RealNameCheckActivity.class);
        mIntent.putExtra("real_name", real_name);
        mIntent.putExtra("card", card_number);
        startActivityForResult(mIntent, REQ_REAL_FACE);
    }

    /**
     * Builds an intent for this app's details settings page. API 9 and above use
     * APPLICATION_DETAILS_SETTINGS with a package URI, while API 8 and below target the older
     * InstalledAppDetails component. NEW_TASK lets it start from any context.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Handles two result paths. A liveness result carrying "bestimage_path" leads to a token fetch
     * and then policeVerify; when the path is missing, the screen shows a toast and closes. A
     * result from RealNameCheckActivity posts the cancellation with app_face 2 when the stored
     * flag is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == OFFLINE_FACE_LIVENESS_REQUEST) {
            if (data != null) {
                filePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                BitmapFactory.decodeFile(filePath);
                initAccessToken();
            }
        }

        // Matches the custom result code 200, not Activity.RESULT_OK, which is -1.
        if (requestCode == REQ_REAL_FACE && resultCode == 200) {

            boolean isEquality = (Boolean) SPUtils.get(mContext, "isFaceRecognition", false);

            if (isEquality) {
                doRequest(1809, 2);
            }

        }

    }

    /**
     * Initialises the Baidu face APIService with the application context and fetches an access
     * token with the Config key and secret. Only a non-empty token leads to policeVerify on the
     * saved filePath; every other outcome shows a retry dialog.
     */
    private void initAccessToken() {
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                if (accessToken != null && !TextUtils.isEmpty(accessToken.getAccessToken())) {
                    policeVerify(filePath);// 初始化成功之后才可以使用
                } else {
                    if (accessToken != null) {
                        showVerifyDialog("token获取失败,请退出当前页面重试");
                    } else {
                        showVerifyDialog("oken获取失败,请退出当前页面重试");
                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                showVerifyDialog("oken获取失败,请退出当前页面重试");
            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * A single-button notice dialog whose click listener does nothing.
     */
    private void showVerifyDialog(String tip) {
        new AlertView("温馨提示", tip, null, null, new String[]{"我知道了"}, this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
            }
        }).show();
    }

    private void showPoliceVerifyDialog(String tip) {
        new AlertView("温馨提示", tip, null, null, new String[]{"我知道了"}, this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
            }
        }).show();
    }

    /**
     * Checks that the image path is non-empty and that the file exists, then shows progress and
     * sends the stored name, card number and image to APIService.policeVerify. A score of 80.0 or
     * more posts the cancellation with app_face 2; for example, 79.5 shows the mismatch dialog
     * instead.
     */
    public void policeVerify(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            BLogUtils.e(TAG, "filePath is empty");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        cameraFile = new File(filePath);
        if (!cameraFile.exists()) {
            BLogUtils.e(TAG, "filePath is not exit");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        showDialog();
        String name = (String) SPUtils.get(mContext, "real_name", "");
        String card_number = (String) SPUtils.get(mContext, "card", "");
        BLogUtils.e(TAG, "goto policeVerify name=" + name + ",card_number=" + card_number + ",file=" + filePath);

        APIService.getInstance().policeVerify(name, card_number, filePath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                BLogUtils.e(TAG, "faceliveness=" + result.getFaceliveness());
                if (result != null && result.getScore() >= 80.0) {

                    com.zhy.http.okhttp.OkHttpUtils.delete();
                    isOcrCorrect = true;
                    doRequest(1809, 2);
                } else {
                    BLogUtils.e(TAG, "result=" + result.getScore());
                    showPoliceVerifyDialog("人脸识别验证失败\n与身份证信息不一致");
                }
                disDialog();
            }

            @Override
            public void onError(FaceException error) {
                com.zhy.http.okhttp.OkHttpUtils.delete();
                PoliceVerifyError policeVerifyError = new PoliceVerifyError();
                String errorTip = policeVerifyError.getPoliceVerifyErrorMessage(error.getErrorCode(), error.getMessage());
                BLogUtils.e(TAG, "onError=" + error.getErrorCode() + error.getMessage() + error.getErrorMessage());
                // An error code of -1 shows no dialog; the progress is still closed below.
                if (error.getErrorCode() != -1) {
                    showPoliceVerifyDialog(errorTip);
                }
                disDialog();
            }

        });
    }

    /**
     * For request code 101 it logs each permission's result and shows a toast when the camera was
     * denied. Every other request code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        BLogUtils.e(TAG, "Permissions --> " + "Permission Granted: " + permissions[i]);

                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        BLogUtils.e(TAG, "Permissions --> " + "Permission Denied: " + permissions[i]);
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.permission_camera), 1000);
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * While the blocking overlay is visible, any key other than DEL hides it and returns false
     * without calling super, so the default handling for that key is skipped. DEL, and every key
     * when the overlay is hidden, falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (rlTipReason.getVisibility() == View.VISIBLE) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            } else {
                rlTipReason.setVisibility(View.GONE);
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
