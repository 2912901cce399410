/*
 * Lets the user replace the account's stored phone number in two stages with the server. Tapping
 * send checks the new number, posts request 1101, and only on state 200 posts 1802 to get a
 * verification code; that starts a 60-second countdown, during which send stays unclickable.
 * Tapping modify checks the password, the new number and the code, then posts 1806. On state 200
 * the new number is written to SPUtils under "phone" and the screen closes. Every request goes
 * through doRequest with its code, and every response returns to the single httpCallBack, which
 * switches on that same code.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMsgPhoneActivity extends BaseActivity {
    /**
     * The annotated view fields must not be private, because ChangeMsgPhoneActivity_ViewBinding
     * assigns them directly. They are null until initViews binds them and become null again after
     * releaseOnDestroy unbinds them.
     */
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.pwdTip)
    TextView pwdTip;
    /**
     * The server receives this password with request 1806; eyeOpen switches whether it is shown or
     * masked.
     */
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.eyeOpen)
    ImageView eyeOpen;
    @BindView(R.id.newPhoneTip)
    TextView newPhoneTip;
    @BindView(R.id.newPhone)
    ClearEditText newPhone;
    @BindView(R.id.codeTip)
    TextView codeTip;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.btnModify)
    TextView btnModify;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String TAG = "ChangeMsgPhoneActivity";
    /**
     * Set to this in initParameters. disDialog and the request calls cast it back to Activity, so
     * it must remain the activity itself.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_change_msg_phone_layout);
        // The Unbinder is kept so releaseOnDestroy can clear the bindings; every view field is
        // null before this call.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // Needs mContext from initParameters and the views from initViews, so both must have run
        // first.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_changePhone));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Shows the stored current number, defaulting to empty; request 1806 sends this text as
        // the old phone.
        phone.setText((String) SPUtils.get(mContext, "phone", ""));
        // The watcher applies the 11-character limit to the new number while it is typed.
        newPhone.addTextChangedListener(phoneNumberWatcher);

    }

    @Override
    public void doRequest(int request, Object... values) {
        //请求列表
        List<Object> list = new ArrayList<>();
        //请求数据
        Map<String, String> map = new HashMap<String, String>();
        switch (request) {
            // Of the three requests, only this one shows the progress dialog; onError, the 1806
            // success branch or onPause dismisses it.
            case 1806:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("phone", phone.getText().toString());
                map.put("newPhone", newPhone.getText().toString());
                map.put("code", code.getText().toString());
                map.put("password", pwd.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出密码和token
                Map<String, String> changePhoneLogMap = new HashMap<String, String>(map);
                changePhoneLogMap.remove("password");
                changePhoneLogMap.remove("token");
                String changePhoneJson = JsonUtil.objectToJson(changePhoneLogMap);
                BLogUtils.e(TAG, "changePhoneJson=" + changePhoneJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + request, "https://www.app-service.example/api/user/updatePhone.htm", map, list, request, httpCallBack, mContext, (Activity) mContext);
                break;
            // Called from the 1101 success branch; it posts the typed new number as phone and
            // shows no progress dialog.
            case 1802:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("phone", newPhone.getText().toString());
                map.put("type", "11");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出token
                Map<String, String> getCodeLogMap = new HashMap<String, String>(map);
                getCodeLogMap.remove("token");
                String getCodeJson = JsonUtil.objectToJson(getCodeLogMap);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                OkHttpUtils getCodeOkHttpUtils = new OkHttpUtils();
                getCodeOkHttpUtils.postFormContext("" + request, "https://www.app-service.example/api/user/message.htm", map, list, request, httpCallBack, mContext, (Activity) mContext);
                break;
            // This registration check sends neither token nor deviceId, so the full map is logged
            // unchanged.
            case 1101:
                map.put("phone", newPhone.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" +  ApkManager.getVersionName(mContext));
                String phoneIsRegisterJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "phoneIsRegisterJson=" + phoneIsRegisterJson);
                OkHttpUtils phoneIsRegisterOkHttpUtils = new OkHttpUtils();
                phoneIsRegisterOkHttpUtils.postFormContext("" + request, "https://www.app-service.example/api/user/getIfPhone.htm", map, list, request, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        if (mCountDownUtils != null)
            mCountDownUtils.stop();
    }


    /**
     * 文本监视器，新手机号最多11位
     */
    private TextWatcher phoneNumberWatcher = new TextWatcher() {

        // temp holds the text passed to beforeTextChanged; afterTextChanged checks its length to
        // decide whether to trim.
        private CharSequence temp;

        private int editStart;

        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = newPhone.getSelectionStart();

            editEnd = newPhone.getSelectionEnd();

            // When the captured text is longer than 11, the character just before the cursor is
            // removed. For example, with the cursor at 12 and nothing selected, this runs
            // delete(11, 12). The text is then set back and the cursor placed at the old start.
            if (temp.length() > 11) {

                s.delete(editStart - 1, editEnd);

                int tempSelection = editStart;

                newPhone.setText(s);

                newPhone.setSelection(tempSelection);

            }

            String oldPhone = phone.getText().toString();


        }
    };


    /**
     * One callback serves every request, and the request code given to postFormContext selects the
     * branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onError(int requestCode, String msg, int code) {
            super.onError(requestCode, msg, code);
            // Dismisses the dialog for any failing request, then passes the failing code and this
            // callback to UserLoginUtil.dealWithError.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(ChangeMsgPhoneActivity.this, mContext, requestCode, msg, code, httpCallBack);
        }

        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1101:
                    BLogUtils.e(TAG, "phoneIsRegisterSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws if state is missing or not numeric. The catch below only
                        // logs, so in that case the user sees no message.
                        int state = jsonObject.getInt("state");
                        // Only state 200 moves on to requesting the code; any other state shows
                        // the server's msg and stops there.
                        if (state == 200) {
                            //新手机号校验通过，请求验证码
                            doRequest(1802);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "phoneIsRegister exception=" + e.getMessage());
                    }
                    break;
                case 1802:
                    BLogUtils.e(TAG, "getCodeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            code.requestFocus();
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            //展示，开始倒计时
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            send.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 1806:
                    // Dismissed before parsing, so the dialog closes even when the body fails to
                    // parse.
                    disDialog();
                    BLogUtils.e(TAG, "changePhoneSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // Saving the new number means this screen shows it as the current
                            // phone the next time it opens.
                            SPUtils.put(mContext, "phone", newPhone.getText().toString());
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "changePhone exception=" + e.getMessage());
                    }
                    break;
                // No doRequest case sends 1202. This branch handles responses delivered to this
                // callback with that code: on state 200 it saves them as login data and closes the
                // screen. Inside the branch, the local int named code hides the code field.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    //获取用户数据
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("state");
                        if (code == 200) {
                            //保存登录信息
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                            finish();
                        } else {
                            // A msg containing TimeOut is replaced by a fixed timeout text; any
                            // other msg is shown as received.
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
            }
        }
    };

    /**
     * Handles the three views wired up in the binding class. send and btnModify both ignore rapid
     * repeat taps through ButtonUtils.isFastDoubleClick, keyed by their ids.
     */
    @OnClick({R.id.eyeOpen, R.id.send, R.id.btnModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eyeOpen:
                // eyeOpen's selected state records whether the password is visible. Selected means
                // visible-password input; unselected means the masked text-password type.
                if (eyeOpen.isSelected()) {
                    eyeOpen.setSelected(false);
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    eyeOpen.setSelected(true);
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.send:
                if (ButtonUtils.isFastDoubleClick(R.id.send)) {
                    return;
                }
                // The empty and format checks run before any network call, so an invalid number
                // never reaches request 1101.
                if (StringUtils.isEmpty(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入新手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                //先检验手机号是否已注册
                doRequest(1101);
                break;
            case R.id.btnModify:
                if (ButtonUtils.isFastDoubleClick(R.id.btnModify)) {
                    return;
                }
                // The checks run in order (password, new number, format, code) and stop at the
                // first failure. Unlike the others, a bad format leaves focus where it is.
                if (StringUtils.isEmpty(pwd.getText().toString())) {
                    ToastUtils.show(mContext, "请输入密码", 1000);
                    pwd.requestFocus();
                    return;
                }
                if (StringUtils.isEmpty(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入新手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    return;
                }
                if (StringUtils.isEmpty(code.getText().toString())) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    code.requestFocus();
                    return;
                }
                //请求修改
                doRequest(1806);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TAG is the analytics page name, and onPause ends the same page.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps a change request's dialog from staying up after the screen stops
        // being visible.
        disDialog();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int position) {

    }


    /**
     * Updates the cutDown label from the timer. Each callback checks for null views, because
     * releaseOnDestroy unbinds and clears them. Only hour and minute are shown; day is ignored.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils instance, String day, String hour,
                               String minute) {

            if (cutDown != null)
                cutDown.setText(hour + ":" + minute);

        }

        @Override
        public void onInit(CountDownUtils instance, String day, String hour,
                           String minute) {
            if (cutDown != null)

                cutDown.setText(hour + ":" + minute);

        }

        // Hides the countdown and makes send clickable again so another code can be requested.
        @Override
        public void onFinished(CountDownUtils instance) {

            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }
            if (send != null) {
                send.setClickable(true);
            }
        }
    };
    /**
     * Holds the latest timer; it is replaced on each successful code request and stopped in
     * releaseOnDestroy.
     */
    private CountDownUtils mCountDownUtils;

    public void showDialog() {
        // Uses an empty message, and only request 1806 shows this dialog.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so a late network callback does not call
        // ProgressUtil with a finished activity.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }
}
