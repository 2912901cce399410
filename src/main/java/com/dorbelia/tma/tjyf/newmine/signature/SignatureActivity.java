/*
 * Lets the user draw a handwritten signature, saves it as a JPEG in app storage, shrinks large
 * images, uploads the file and then acts on the server's reply. On start, initValues sends action
 * 1552, and the reply decides whether this account needs to sign. Save writes the drawing and
 * sends it as action 1399, and a successful upload refetches the user record with action 1505 and
 * stores it. doRequest builds every request, and all replies come back through httpCallBack, which
 * switches on the same action code. The progress dialog is shown before 1552 and 1399 and is
 * hidden in their replies, on error and on pause.
 */
package com.dorbelia.tma.tjyf.newmine.signature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.LinePathView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureActivity extends BaseActivity {
    private String TAG = "SignatureActivity";
    @BindView(R.id.btnClear)
    TextView btnClear;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.mPathView)
    LinePathView mPathView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Holds the most recent dialog so that its click listener can dismiss it.
     */
    AlertView alertView;
    /**
     * The signature image written by Save and read by action 1399. Compression may replace it with
     * the compressed file.
     */
    private File cameraFile;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_signature_layout);
        // Binding has to follow setContentView, since ButterKnife looks the ids up in the layout
        // just set. The fields it fills are then used by initValues.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_signature));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignatureActivity.this.finish();
            }
        });
        // Asks for the signing status before the user draws. The reply may close the screen or
        // show a warning.
        doRequest(1552);
        resetPaint();
    }

    /**
     * Resets pen and background and wipes the canvas. It is called at start, from Clear, and after
     * a state 201 upload reply so that the user can redraw.
     */
    private void resetPaint(){
        mPathView.setBackColor(Color.WHITE);
        mPathView.setPaintWidth(20);
        mPathView.setPenColor(Color.BLACK);
        mPathView.clear();
    }

    // request parameters for the log, without the token
    private String toLogJson(Map<String, Object> params) {
        // Works on a copy, so the token is dropped only from the logged JSON while the request
        // itself still sends it.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int action, Object... args) {
        // files stays empty for 1552 and 1505, so those requests post form fields only. Action
        // 1399 builds its own picFiles list instead.
        List<FormFile> files = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // An action code not listed here builds nothing and sends nothing.
        switch (action) {
            case 1552:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Only this request sends user_id, which is read from the in-memory
                // Model.mUserData.
                params.put("user_id", Model.mUserData.getAdmin());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String mGetUser = toLogJson(params);
                BLogUtils.e(TAG, "getCustomerSignJson=" + mGetUser);
                new OkHttpUtils().postFormContext(action + "", "https://www.api-host.example/api/user/getUserCustomerId.htm", params,
                        files, action, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1505://获取用户信息
                // Unlike 1552 and 1399, this request opens no progress dialog, and its reply
                // closes none.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String mLogin = toLogJson(params);
                BLogUtils.e(TAG, "getUserInfoJson=" + mLogin);
                new OkHttpUtils().postFormContext(action + "", "https://www.api-host.example/api/user/getUser.htm", params,
                        files, action, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1399:
                showDialog();
                try {
                    BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile)/1000+"kb");
                    // Picks the JPEG quality from the size in kilobytes, computed as bytes/1000
                    // with integer division. Above 4000 gives 85, above 3000 gives 90, above 1500
                    // gives 95, and anything else gives 100. For example, 3,500,000 bytes gives
                    // 3500, so the quality is 90.
                    int quality = 100;
                    if (getFileSizes(cameraFile)/1000>4000L) {
                        quality = 85;
                    } else if (getFileSizes(cameraFile)/1000>3000L) {
                        quality = 90;
                    } else if (getFileSizes(cameraFile)/1000>1500L) {
                        quality = 95;
                    }
                    // Only files over 1500 KB are recompressed, capped at 1920 by 1920 pixels. A
                    // file of 1,500,999 bytes divides to 1500 and is sent as it is. The compressed
                    // result replaces cameraFile, so the later size log and the upload both use
                    // it.
                    if (getFileSizes(cameraFile)/1000>1500L) {
                        cameraFile =new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + getFileSizes(cameraFile)/1000+"kb");
                }catch (Exception e){
                    BLogUtils.e(TAG, "file error"+e.getMessage());
                }
                // The image is sent as the multipart part named picturePath, alongside form fields
                // type and businessType, both set to 1.
                List<FormFile> picFiles = new ArrayList<>();
                FormFile mPicForm = new FormFile();
                mPicForm.setKeyName("picturePath");
                mPicForm.setFile(cameraFile);
                picFiles.add(mPicForm);
                Map<String, Object> mPicFile = new HashMap<>();
                mPicFile.put("token", (String) SPUtils.get(mContext, "token", ""));
                mPicFile.put("deviceId", CommonUtils.getUUID(mContext));
                mPicFile.put("type", 1);
                mPicFile.put("businessType", 1);
                mPicFile.put("yywl_type", "logistics");
                mPicFile.put("yywl_source", "android");
                mPicFile.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String mUpLoadPic = toLogJson(mPicFile);
                BLogUtils.e(TAG, "mPicFileStr=" + mUpLoadPic);
                new OkHttpUtils().postFormContext(action + "", "https://www.api-host.example/api/user/uploadHandwritingSignature.htm", mPicFile,
                        picFiles, action, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * For an existing file, returns the byte count that FileInputStream.available() reports. For a
     * missing file, it creates an empty file and returns 0.
     */
    public long getFileSizes(File f) throws Exception{
        long size = 0;
        if (f.exists()){
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        }else{

            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * Receives success and failure for the requests made in doRequest. onSuccess switches on the
     * action code that was passed to postFormContext.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int action, String json) {
            switch (action) {
                // A 1202 reply with state 200 saves the login JSON. If the msg contains TimeOut, a
                // fixed timeout toast is shown; any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject mObject = new JSONObject(json);
                        if (mObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else if (mObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, mObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1399:
                    // The dialog is hidden before parsing, so it closes even when the JSON cannot
                    // be read.
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        // State 200 shows a tip whose button closes the screen with result 200,
                        // and it refetches the user record through 1505 at once. State 201 shows
                        // the server message and the remaining tries taken from obj, then clears
                        // the canvas for another attempt. State 202 shows the message and closes
                        // the screen on the button. Any other state shows the message and stays
                        // open.
                        if (state == 200) {
                            showMsgOnlyTip("绘制成功","签名绘制成功","我知道了",true);
                            doRequest(1505);
                        } else if (state == 201){
                            showMsgOnlyTip("绘制失败！",""+object.getString("msg"),"重新书写(剩余" + object.getInt("obj")+"次)",false);
                            resetPaint();


                        } else if (state == 202){
                            showMsgOnlyTip("本次手写签名绘制失败！",""+object.getString("msg"),"我知道了",true);

                        } else {
                            showMsgOnlyTip("温馨提示",object.getString("msg"),"我知道了",false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                case 1505:
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + json.toString());
                    try {
                        JSONObject mObject = new JSONObject(json);
                        if (mObject.getInt("state") == 200) {
                            // The value is discarded, but getJSONObject throws when datas is
                            // missing, which skips the save and lands in the catch.
                            mObject.getJSONObject("datas");
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;
                case 1552:
                    disDialog();
                    BLogUtils.e(TAG, "getCustomerSignSuccess=" + json.toString());
                    try {
                        JSONObject mObject = new JSONObject(json);
                        // The outer state is the request result, and the inner datas.state picks
                        // the case. 2 shows a tip that closes the screen with result 200, and 1
                        // does nothing. 0 or 3 shows a warning only when the stored user_role_id
                        // is 60, and that tip closes the screen without setting a result. Other
                        // roles simply stay on the screen to draw.
                        if (mObject.getInt("state") == 200) {
                            JSONObject mData = mObject.getJSONObject("datas");
                            int state = mData.getInt("state");
                            if (state == 2) {
                                showMsgOnlyTip("温馨提示","当前账号无需签署","我知道了",true);
                            } else if (state == 1) {
                            } else if (state == 0 || state == 3) {
                                // The default of -1 covers a missing role, and -1 never matches
                                // 60.
                                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                if (user_role_id == 60){
                                    showMsgTip("温馨提示","请先登录公司主账号完成手写签名的绘制。","我知道了",true);
                                }

                            }
                        } else {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCustomerSignException=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // Every failed request dismisses the dialog here. UserLoginUtil.dealWithError then
            // gets the activity, the failure details and httpCallBack.
            super.onError(requestCode, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(SignatureActivity.this,mContext, requestCode, error, errorCode, httpCallBack);
        }
    };

    @OnClick({R.id.btnClear, R.id.btnSave})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClear:
                resetPaint();
                break;
            case R.id.btnSave:
                // getTouched stops an empty canvas from being saved. Without a stroke, only a
                // toast is shown.
                if (mPathView.getTouched()) {
                    try {
                        File files = mContext.getFilesDir();
                        // The millisecond timestamp gives each save a new file name in the app's
                        // internal files directory.
                        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                        File file = new File(files, fileName);
                        String mPath = file.getAbsolutePath();
                        mPathView.save(mPath, false, 10);
                        // cameraFile must be set before doRequest(1399), which measures,
                        // compresses and uploads it.
                        cameraFile = new File(mPath);
                        //添加手写签名
                        doRequest(1399);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "btnSaveError=" + e.getMessage());
                        ToastUtils.show(mContext,"签名保存失败",1500);
                    }
                } else {
                    ToastUtils.show(mContext,"您没有签名",1500);
                }
                break;
        }
    }

    /**
     * An empty title or empty button text falls back to a default string. Tapping the only button
     * (position 0) dismisses the dialog. When isBack is true, the screen also finishes with result
     * code 200 and an empty Intent.
     */
    private void showMsgOnlyTip(String title,String message, String button, boolean isBack) {
        String mTitle = StringUtils.isEmpty(title) ? "温馨提示" : title;
        String mButton = StringUtils.isEmpty(button) ? "我知道了" : button;
        alertView = new AlertView(mTitle, "" + message, null, new String[]{mButton},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack){
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Works like showMsgOnlyTip, except that closing on isBack sets no result before finish.
     */
    private void showMsgTip(String title,String message, String button, boolean isBack) {
        String mTitle = StringUtils.isEmpty(title) ? "温馨提示" : title;
        String mButton = StringUtils.isEmpty(button) ? "我知道了" : button;
        alertView = new AlertView(mTitle, "" + message, null, new String[]{mButton},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack){
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int clickable) {

    }

    /**
     * Shows the progress dialog with an empty message.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a reply can arrive after the
        // screen is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and resume calls here pair with the page end and pause calls in onPause,
        // under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also hides the progress dialog, so a request still running when the screen is left no
        // longer shows it.
        disDialog();
    }
}
