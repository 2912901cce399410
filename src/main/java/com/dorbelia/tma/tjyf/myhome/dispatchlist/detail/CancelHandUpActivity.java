/*
 * Collects a remark and an optional photo for one order, identified by the oob_id extra, and posts
 * them to the server. onViewClicked routes taps: photo taps open a capture screen or a viewer, and
 * confirm validates and calls doRequest. onActivityResult stores the returned photo path and
 * previews it. doRequest posts the form under connection code 1327, and httpCallBack handles the
 * reply; on state 200 it hands result code 200 back to the caller and closes. The progress dialog
 * opened by doRequest is closed on a 1327 reply, on error and in onPause.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelHandUpActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photoTip)
    SuperTextView photoTip;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.photoMust)
    TextView photoMust;
    @BindView(R.id.cancelHandUpLayout)
    RelativeLayout cancelHandUpLayout;
    @BindView(R.id.remarks)
    ClearEditText remarks;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private String TAG = "CancelHandUpActivity";
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Server-relative path of the attached photo as returned by the capture screen; empty means
     * none, which both decides what a photo tap opens and is what gets sent as remark_pic.
     */
    private String cancelHandUpPhotoPath = "";
    /**
     * Order id read from the launching intent in initParameters and sent as the id parameter.
     */
    private String oob_id = "";

    @Override
    public void initParameters() {
        this.mContext = this;
        oob_id = getIntent().getStringExtra("oob_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_cancel_handup_layout);
        // Binding fills the @BindView fields, so initValues and any click handling depend on this
        // having run; the Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_cancel_hand_up));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doRequest(int connectionCode, Object... parameters) {
        // Headers and files stay empty; only the form fields below are sent.
        Map<String, String> headers = new HashMap<>();
        HashMap params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (connectionCode) {
            case 1327:
                showDialog();
                // Token falls back to an empty string when none is stored.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Concatenation turns a missing oob_id into the text "null" rather than throwing.
                params.put("id", "" + oob_id);
                params.put("remark", "" + remarks.getText().toString().trim());
                params.put("remark_pic", cancelHandUpPhotoPath);
                String cancelHandUpJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "cancelHandUpJson=" + cancelHandUpJson);
                // The connection code goes in both as the tag and as the code httpCallBack later
                // switches on, so 1327 here must match the case there.
                new OkHttpUtils().postFormContext(connectionCode + "",
                        "https://www.freight-service.example/api/orderBillH5/applyCancelHangUp.htm", params, files,
                        connectionCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a late reply or onPause can still
        // reach this method.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closing the dialog here keeps a spinner from staying up after the user leaves the screen
        // mid-request.
        disDialog();
    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each branch first checks ButtonUtils with the view's id and returns early on a rapid repeat
     * tap.
     */
    @OnClick({R.id.photoTip, R.id.photo, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photoTip:
                if (ButtonUtils.isFastDoubleClick(R.id.photoTip))
                    return;
                // Request code 1327 ties the capture result to the case in onActivityResult; the
                // current path is passed along.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", cancelHandUpPhotoPath);
                mIntent.putExtra("requestCode", 1327);
                startActivityForResult(mIntent, 1327);
                break;
            case R.id.photo:
                if (ButtonUtils.isFastDoubleClick(R.id.photo))
                    return;
                // With no photo yet, tapping the image opens capture just like the tip row; once a
                // path exists it opens a full view of the uploaded image instead.
                if (StringUtils.isEmpty(cancelHandUpPhotoPath)) {
                    mIntent = new Intent(mContext, TakePhotoActivity.class);
                    mIntent.putExtra("photoPath", cancelHandUpPhotoPath);
                    mIntent.putExtra("requestCode", 1327);
                    startActivityForResult(mIntent, 1327);
                } else {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    // The stored path is relative, so the image base URL is prefixed, and isLocal
                    // is passed as false.
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + cancelHandUpPhotoPath);
                    mIntent.putExtra("title", "申请解挂图片");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                }
                break;
            case R.id.btnConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm))
                    return;
                // Only the remark is checked; a submit with no photo goes ahead with an empty
                // remark_pic.
                if (StringUtils.isEmpty(remarks.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写备注", 1000);
                    return;
                }
                doRequest(1327);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the capture screen is accepted; any other code leaves the
        // previous photo in place.
        if (resultCode == 200) {
            switch (requestCode) {
                case 1327:
                    // Replaces any earlier path, so a second capture overrides the first in both
                    // the preview and the request.
                    cancelHandUpPhotoPath = data.getStringExtra("photoPath");
                    // Loads the image from the server, cropped to fill with 5-pixel rounded
                    // corners; the branch default drawable shows if loading fails.
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + cancelHandUpPhotoPath)
                            .transform(new RoundedCorners(5))
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(photo);
                    break;
            }
        }
    }

    /**
     * One callback object serves this screen's requests and is also handed to the error handler
     * below; replies are told apart by connection code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int connectionCode, String json) {
            switch (connectionCode) {
                // On state 200 the raw reply is saved as login info; otherwise the server message
                // is shown, swapped for a fixed timeout notice when it contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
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
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1327:
                    BLogUtils.e(TAG, "cancelHandUpSuccess=" + json.toString());
                    // The dialog is closed before parsing, so it goes away even when the reply is
                    // not valid JSON.
                    disDialog();
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        // State 200 is success: the message is shown, result code 200 with an
                        // empty intent goes back to the caller, and this screen closes; any other
                        // state only shows the message and keeps the form for another try.
                        if (jsonObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                            mIntent = new Intent();
                            CancelHandUpActivity.this.setResult(200, mIntent);
                            CancelHandUpActivity.this.finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Parse failures and missing keys are only logged, so the user sees no
                        // message in that case.
                        BLogUtils.e(TAG, "cancelHandUp exception=" + e.getMessage());
                    }
                    break;
            }

        }

        @Override
        public void onError(int connectionCode, String errorMessage, int messageCode) {
            super.onError(connectionCode, errorMessage, messageCode);
            // Dismissing first keeps a failed request from leaving the dialog showing.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMessage == null ? "" : errorMessage.toString())
                    + ",requestCode=" + connectionCode + "errorCode," + messageCode);
            // Failure handling beyond logging is left to UserLoginUtil, which gets this activity,
            // the codes, the message and this same callback.
            UserLoginUtil.dealWithError(CancelHandUpActivity.this, mContext, connectionCode, errorMessage,
                    messageCode, httpCallBack);
        }
    };
}
