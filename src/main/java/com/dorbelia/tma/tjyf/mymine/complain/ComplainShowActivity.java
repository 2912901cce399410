/*
 * Shows one complaint in detail. It takes the complaint passed in the launch intent, immediately
 * fetches the full record from the server, and fills the screen from the parsed result. All three
 * server calls go through doRequest with a numeric request code, and the shared httpCallBack
 * branches on that same code, so each code must stay matched across both switches. The
 * complainData field is the shared state: it supplies the id for every request and the image paths
 * for thumbnail taps, and it is replaced wholesale after each detail response. Rating the result
 * triggers a fresh detail fetch, while cancelling or choosing to complain again closes the page.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 个人中心投诉反馈详情页
 */
public class ComplainShowActivity extends BaseActivity {

    /**
     * toolbar
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * toolbar标题
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Tapping this opens a confirmation dialog; only the dialog's confirm button sends the cancel
     * request.
     */
    @BindView(R.id.btnCancelCompain)
    TextView btnCancelCompain;
    /**
     * Hidden at the start of every refresh and shown again only when the status is not 1, so a
     * handled complaint can no longer be cancelled.
     */
    @BindView(R.id.cancelCompainLayout)
    LinearLayout cancelCompainLayout;
    @BindView(R.id.complainTip)
    TextView complainTip;
    @BindView(R.id.complainType)
    TextView complainType;
    /**
     * The three thumbnails for the user's own images load from the base image path plus start_tp1,
     * start_tp2 and start_tp3.
     */
    @BindView(R.id.photoOne)
    ImageView photoOne;
    @BindView(R.id.photoTwo)
    ImageView photoTwo;
    @BindView(R.id.photoThree)
    ImageView photoThree;
    @BindView(R.id.complainDescribe)
    TextView complainDescribe;
    @BindView(R.id.dispatchNumber)
    TextView dispatchNumber;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.plate)
    TextView plate;
    /**
     * The platform-reply section is visible only when end_remark is non-empty.
     */
    @BindView(R.id.platformLayout)
    LinearLayout platformLayout;
    /**
     * The platform thumbnails load from end_tp1 to end_tp3, even while the reply section is
     * hidden.
     */
    @BindView(R.id.photoOnePlatform)
    ImageView photoOnePlatform;
    @BindView(R.id.photoTwoPlatform)
    ImageView photoTwoPlatform;
    @BindView(R.id.photoThreePlatform)
    ImageView photoThreePlatform;
    @BindView(R.id.platformDescribe)
    TextView platformDescribe;
    @BindView(R.id.feedBackTip)
    TextView feedBackTip;
    /**
     * Sends the text "满意" as the rating remark, and the dissatisfied button below sends "不满意".
     */
    @BindView(R.id.btnSatisfied)
    TextView btnSatisfied;
    @BindView(R.id.btnDissatisfied)
    TextView btnDissatisfied;
    /**
     * Shown only when the status is 1 and no satisfied_remark has been stored yet.
     */
    @BindView(R.id.feedBackBtnLayout)
    LinearLayout feedBackBtnLayout;
    @BindView(R.id.feedBackLayout)
    LinearLayout feedBackLayout;

    /**
     * Holds the activity itself, set in initParameters; doRequest and disDialog cast it back to
     * Activity.
     */
    private Context mContext;

    /**
     * Holds whichever dialog was built most recently, so its click listener can dismiss that same
     * instance; building a new dialog overwrites it.
     */
    AlertView alertView;

    /**
     * Reused for starting every other activity and for the cancel result.
     */
    private Intent mIntent;

    /**
     * 日志TAG
     */
    private final String TAG = "ComplainDetailActivity";

    /**
     * 投诉信息
     */
    private ComplainData complainData = new ComplainData();
    /**
     * Records which rating button was tapped last, because the rating response branch reads it to
     * choose between a toast and the complain-again dialog.
     */
    private boolean isSatisfied = true;

    private Unbinder unbinder;

    /**
     * Replaces the default empty ComplainData with the one serialized under the "complainData"
     * extra; the first detail request reads its id, and thumbnail taps use its paths until the
     * server record arrives.
     */
    @Override
    public void initParameters() {
        mContext = this;
        complainData = (ComplainData) getIntent().getSerializableExtra("complainData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_complain_show_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Sets the title and the back arrow, then starts the detail request; the views are filled only
     * once that response arrives, so until then they show their layout defaults.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_complain_show) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        doRequest(2706);
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        // Hiding the cancel layout first keeps it hidden for handled complaints; only the else
        // branch below shows it again.
        cancelCompainLayout.setVisibility(View.GONE);
        if (complainData != null) {
            // Status 1 counts as handled. An empty satisfied_remark shows the rating buttons, and
            // a stored one, for example "满意", is shown in the tip with the buttons hidden. Any
            // other status shows the submitted tip and the cancel option.
            if (complainData.getStatus() == 1) {
                complainTip.setText("您的投诉已成功提交并处理");
                String satisfied_remark = complainData.getSatisfied_remark();
                if (StringUtils.isEmpty(satisfied_remark)) {
                    feedBackBtnLayout.setVisibility(View.VISIBLE);
                    feedBackTip.setVisibility(View.VISIBLE);
                    feedBackTip.setText("您对处理结果是否满意，请进行评价");
                } else {
                    feedBackBtnLayout.setVisibility(View.GONE);
                    feedBackTip.setVisibility(View.VISIBLE);
                    feedBackTip.setText("您已对处理结果进行了评价，评价结果为  " + satisfied_remark);
                }
            } else {
                complainTip.setText("您的投诉已成功提交");
                cancelCompainLayout.setVisibility(View.VISIBLE);
            }

            complainType.setText(complainData.getComplaint_content() + "");
            /**
             * 设置用户提交的图片信息
             */
            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp1())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoOne);

            // Every image load uses the same chain: 5 px rounded corners, a center crop, and the
            // branch default drawable both while loading and on error, so a missing or failing
            // picture shows the default image.
            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp2())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoTwo);

            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp3())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoThree);

            // Each text row falls back to "无" when its value is empty, so no row is left blank.
            complainDescribe.setText(StringUtils.isEmpty(complainData.getStart_remark()) ? "无" : complainData.getStart_remark());
            dispatchNumber.setText(StringUtils.isEmpty(complainData.getDispatch_serial_number()) ? "无" : complainData.getDispatch_serial_number());
            driverName.setText(StringUtils.isEmpty(complainData.getDriver_name()) ? "无" : complainData.getDriver_name());
            plate.setText(StringUtils.isEmpty(complainData.getPlate()) ? "无" : complainData.getPlate());

            // end_remark drives both the section's visibility and its text; when it is empty, the
            // "无" fallback is set but the hidden section never shows it.
            platformLayout.setVisibility(StringUtils.isEmpty(complainData.getEnd_remark()) ? View.GONE : View.VISIBLE);

            platformDescribe.setText(StringUtils.isEmpty(complainData.getEnd_remark()) ? "无" : complainData.getEnd_remark());

            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp1())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoOnePlatform);

            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp2())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoTwoPlatform);

            Glide.with(this)
                    .load(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp3())
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(photoThreePlatform);
        }
    }

    /**
     * Builds and posts the form for one of three codes: 2706 fetches the details, 2707 cancels the
     * complaint, and 2705 posts a rating whose text comes from values[0]. Each case first drops a
     * too-fast repeat of the same code, then opens the progress dialog that the matching callback
     * branch closes. Any other code does nothing. The code is passed to OkHttpUtils both as the
     * tag and as the request code, and that is how httpCallBack picks its branch.
     */
    @Override
    public void doRequest(int recode, Object... values) {
        // The list is passed empty to every post below.
        HashMap map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        switch (recode) {
            /**
             * 投诉反馈详情
             */
            case 2706:
                // Returning before showDialog means a dropped repeat leaves no progress dialog
                // open.
                if (DataReqInterceptUtils.isFastDoubleRequest(2706)) return;
                showDialog();
                // Reads the token from shared preferences, defaulting to an empty string when none
                // is stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The same complaint id identifies the record in all three requests.
                map.put("id", complainData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                BLogUtils.e(TAG, "complainDetailJson=" + JsonUtil.objectToJson(map));
                new OkHttpUtils().postFormContext(recode + "", "https://www.freight.example/api/complaint/getIdComplaint.htm", map, list, recode, httpCallBack, mContext, (Activity) mContext);
                break;
            //取消投诉反馈
            case 2707:
                if (DataReqInterceptUtils.isFastDoubleRequest(2707)) return;
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", complainData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                BLogUtils.e(TAG, "complainCancelJson=" + JsonUtil.objectToJson(map));
                new OkHttpUtils().postFormContext(recode + "", "https://www.freight.example/api/complaint/cancelFeedback.htm", map, list, recode, httpCallBack, mContext, (Activity) mContext);
                break;

            //投诉反馈评价
            case 2705:
                if (DataReqInterceptUtils.isFastDoubleRequest(2705)) return;
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", complainData.getId());
                // values[0] is required for this code; calling doRequest(2705) with no extra
                // argument throws ArrayIndexOutOfBoundsException before anything is posted.
                map.put("satisfied_remark", values[0] + "");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                BLogUtils.e(TAG, "complainFeedBackJson=" + JsonUtil.objectToJson(map));
                new OkHttpUtils().postFormContext(recode + "", "https://www.freight.example/api/complaint/updateSatisfiedRemark.htm", map, list, recode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Handles responses for every code. Each branch parses the body as JSON, treats state 200 as
     * success, and otherwise toasts the server's msg; parse failures are only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int recode, String requestBackInfo) {
            switch (recode) {
                /**
                 * 用户登录
                 */
                case 1202:
                    // No request in this class uses 1202. This callback is handed to
                    // UserLoginUtil.dealWithError in onError, so that helper can report a login
                    // result here. This branch does not close the progress dialog.
                    BLogUtils.e(TAG, "LoginSuccess=" + requestBackInfo.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestBackInfo);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, requestBackInfo.toString());
                        } else {
                            // A msg containing "TimeOut" is replaced by a fixed timeout message;
                            // any other msg is shown as it is.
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
                /**
                 * 投诉反馈详情
                 */
                case 2706:
                    // The dialog is closed before parsing, so it closes even when the body fails
                    // to parse.
                    disDialog();
                    BLogUtils.e(TAG, "complainDetailSuccess=" + requestBackInfo.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestBackInfo);
                        if (jsonObject.getInt("state") == 200) {
                            // A missing or null datas leaves the view as it was, and only the
                            // first element is used. An empty array throws at getJSONObject(0),
                            // which the catch below logs, and the view stays unfilled.
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                                JSONObject object = jsonArray.getJSONObject(0);
                                // Replacing the field means later taps and requests use the
                                // server's values rather than the intent's.
                                complainData = JsonUtil.jsonToBean(object.toString(), ComplainData.class);
                                refreshView();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "complainDetail exception=" + e.getMessage());
                    }
                    break;

                /**
                 * 取消投诉反馈
                 */
                case 2707:
                    disDialog();
                    BLogUtils.e(TAG, "complainCancelSuccess=" + requestBackInfo.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestBackInfo);
                        if (jsonObject.getInt("state") == 200) {
                            // Result code 200 with an empty intent tells the launching screen the
                            // complaint was cancelled, and this page then closes.
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "complainCancel exception=" + e.getMessage());
                    }
                    break;

                /**
                 * 投诉反馈评价
                 */
                case 2705:
                    disDialog();
                    BLogUtils.e(TAG, "complainFeedBackSuccess=" + requestBackInfo.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestBackInfo);
                        if (jsonObject.getInt("state") == 200) {
                            // Fetching the details again makes refreshView hide the buttons and
                            // show the stored rating. This opens a new progress dialog right after
                            // the one closed above. A dissatisfied rating also offers to file a
                            // new complaint.
                            doRequest(2706);
                            if (isSatisfied) {
                                ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                            } else {
                                showFeedBackDisSatisfiedDialog();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "complainFeedBack exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int recode, String message, int status) {
            // Closes the dialog, logs the failure, and passes the activity, the code and this
            // callback to UserLoginUtil.dealWithError for further handling.
            super.onError(recode, message, status);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + recode + "errorCode," + status);
            UserLoginUtil.dealWithError(ComplainShowActivity.this, mContext, recode, message, status, httpCallBack);
        }
    };

    /**
     * 投诉反馈评价未满意
     */
    public void showFeedBackDisSatisfiedDialog() {
        // Position 0 only dismisses the dialog. Position 1 opens ComplainDetailActivity to file a
        // new complaint and finishes this page, so returning does not come back here.
        alertView = new AlertView("温馨提示", "您对当前投诉内容处理结果不满意，\n是否再次进行投诉？", null, new String[]{"取消", "再次投诉"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        //跳转到投诉反馈
                        mIntent = new Intent(mContext, ComplainDetailActivity.class);
                        startActivity(mIntent);
                        finish();
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Guarded because the Unbinder stays null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int which) {

    }

    /**
     * Opens the shared progress dialog with no message; disDialog is its counterpart.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, because responses and onPause can
        // reach this method after the page has finished.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计分析
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计分析参数重置
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the page, for example to the picture viewer, also closes any progress dialog
        // still open.
        disDialog();
    }

    /**
     * One handler serves the cancel button, both rating buttons and all six thumbnails.
     */
    @OnClick({R.id.btnCancelCompain, R.id.btnSatisfied, R.id.photoOnePlatform, R.id.btnDissatisfied, R.id.photoTwoPlatform, R.id.photoThreePlatform, R.id.photoOne, R.id.photoThree, R.id.photoTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelCompain:
                // Repeat cancel taps are throttled through the request interceptor instead of
                // ButtonUtils.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCallCancel))
                    return;
                showCancelCompainDialog();
                break;

            case R.id.btnSatisfied:
                if (ButtonUtils.isFastDoubleClick(R.id.btnSatisfied, 1500L)) {
                    return;
                }
                // The flag is set before the request because the rating response branch reads it.
                isSatisfied = true;
                doRequest(2705, "满意");
                break;
            case R.id.btnDissatisfied:
                if (ButtonUtils.isFastDoubleClick(R.id.btnDissatisfied, 1500L)) {
                    return;
                }
                isSatisfied = false;
                doRequest(2705, "不满意");
                break;

            case R.id.photoOne:
                // An empty image path shows a toast instead of opening the viewer. The check reads
                // the current complainData, so before the detail response arrives it uses the
                // values from the intent.
                if (StringUtils.isEmpty(complainData.getStart_tp1())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp1());
                break;
            case R.id.photoTwo:
                if (StringUtils.isEmpty(complainData.getStart_tp2())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp2());
                break;
            case R.id.photoThree:
                if (StringUtils.isEmpty(complainData.getStart_tp3())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getStart_tp3());
                break;
            case R.id.photoOnePlatform:
                if (StringUtils.isEmpty(complainData.getEnd_tp1())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp1());
                break;
            case R.id.photoTwoPlatform:
                if (StringUtils.isEmpty(complainData.getEnd_tp2())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp2());
                break;
            case R.id.photoThreePlatform:
                if (StringUtils.isEmpty(complainData.getEnd_tp3())) {
                    ToastUtils.show(mContext, "未上传图片,无法查看", 1000);
                    return;
                }
                showPicture(Model.URL_BASE_IMAGE_PATH + complainData.getEnd_tp3());
                break;

        }
    }

    /**
     * Asks for confirmation before cancelling: position 0 dismisses the dialog, and position 1
     * dismisses it and sends the 2707 request. The button labels go in a different AlertView
     * argument than in the complain-again dialog.
     */
    private void showCancelCompainDialog() {
        alertView = new AlertView("温馨提示", "是否确认取消本次反馈？", null, null, new String[]{"取消", "确认"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(2707);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Opens PhotoShowActivity with the full image URL and isLocal set to false, and this page
     * stays open behind it.
     */
    private void showPicture(String serverPath) {
        mIntent = new Intent(mContext, PhotoShowActivity.class);
        mIntent.putExtra("imageUrl", serverPath);
        mIntent.putExtra("title", "查看图片");
        mIntent.putExtra("isLocal", false);
        startActivity(mIntent);
    }

}
