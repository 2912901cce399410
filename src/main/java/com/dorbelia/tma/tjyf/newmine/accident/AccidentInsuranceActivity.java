/*
 * Lets the user view and submit an accident insurance policy, made of a grid of uploaded policy
 * files and a validity end date. On start it loads the saved record with request 2560 and fills
 * the date and grid through refreshData and getPics. Tapping the trailing placeholder tile goes
 * through a camera-permission dialog to the camera screen; the photo is compressed and uploaded
 * with request 1399, and the returned file name is inserted before that tile. Confirm checks the
 * files and the date, then posts them with request 2561 to an add or an update endpoint, chosen by
 * the loaded state. Every network reply comes back through the shared httpCallBack, switched on
 * the same request codes, and mList is the one list that the adapter, the upload handler and
 * getPhotoString all read or change.
 */
package com.dorbelia.tma.tjyf.newmine.accident;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.baidu.aip.fp.utils.FileUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.pickerView.TimePickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.carlist.OtherPicData;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentInsuranceActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "AccidentInsuranceActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.validTimeEnd)
    SuperTextView validTimeEnd;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.btnToWxSmall)
    TextView btnToWxSmall;
    @BindView(R.id.btnToWxSmallLayout)
    LinearLayout btnToWxSmallLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Unbinder unbinder;
    private Context mContext;

    private Intent mIntent;

    /**
     * Set in onActivityResult and read in doRequest(1399), where it may be replaced by its
     * compressed copy, so the result handler must run before the upload request.
     */
    private File cameraFile;

    /**
     * Backing list of the grid; getPics keeps its last entry as a placeholder with isPhoto false,
     * and uploads are inserted just before that entry.
     */
    private ArrayList<OtherPicData> mList = new ArrayList<>();
    /**
     * With the trailing placeholder the list may hold at most maxUploadCount + 1 entries, e.g. 5
     * photos plus the add tile.
     */
    private int maxUploadCount = 5;
    /**
     * When false, delete icons are hidden and clicks on the date row and the confirm button are
     * refused with a toast.
     */
    private boolean isEnable = true;
    /**
     * Selects which field the shared time picker writes to; only value 1, the validity end date,
     * is handled.
     */
    private int timeIndex = 1;

    /**
     * Starts as an empty instance so getState can be read before the load returns; request 2560
     * replaces it, and its state chooses the add or the update endpoint on submit.
     */
    private AccidentData accidentData = new AccidentData();

    @Override
    public void initParameters() {
        // disDialog casts mContext back to Activity, so it must stay this activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_accident_insurance_layout);
        // Must run after setContentView so the bound views exist; the Unbinder is released in
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_accident_insurance));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is attached before getPics seeds the placeholder entry, and the picker is
        // created before the date row can be clicked; the load request then refills both from the
        // server.
        initRecycleView();
        getPics("");
        initTimePicker();
        btnToWxSmallLayout.setVisibility(View.VISIBLE);
        // The reply goes to httpCallBack case 2560, which calls refreshData.
        doRequest(2560);
    }

    private void initRecycleView() {
        // Three columns, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(mLayoutManager);
        recycle.setHasFixedSize(true);
        // getPics replaces both the list and the adapter's data right after this.
        mAdapter.setNewData(mList);
        recycle.setAdapter(mAdapter);
    }

    /**
     * Rebuilds mList from a comma-joined string of stored file paths and always appends the
     * placeholder. Example: "a.jpg,b.pdf" gives [a.jpg, b.pdf, placeholder]; an empty string gives
     * only the placeholder.
     */
    private void getPics(String path) {
        // A new list is created rather than cleared, so the setNewData call below is required to
        // point the adapter at it.
        mList = new ArrayList<>();
        if(!StringUtils.isEmpty(path)) {
            if(path.contains(",")) {
                String[] photoArr = path.split(",");
                for (int i = 0; i < photoArr.length; i++) {
                    mList.add(new OtherPicData(photoArr[i], true));
                }
            } else {
                mList.add(new OtherPicData(path, true));
            }
        }
        // The placeholder has an empty path and isPhoto false, and the adapter renders it as the
        // upload button.
        mList.add(new OtherPicData("", false));
        mAdapter.setNewData(mList);
    }

    /**
     * Creates the single date picker; the range and start date set here are overwritten each time
     * the date row is clicked.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        // If the current year is Y, years Y-20 to Y+40 can be chosen until onClick resets the
        // range.
        pvTime.setRange(nowYear - 20, nowYear + 40);

        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only the validity end date uses the picker, so any other timeIndex value writes
                // nothing.
                if (timeIndex == 1) {
                    validTimeEnd.setRightString("" + getTime(date));
                }
            }
        });
    }

    private TimePickerView pvTime;

    public static String getTime(Date date) {// 可根据需要自行截取数据显示
        // Same yyyy-MM-dd pattern that onClick parses back for the expiry check.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds and sends a request for the given code: 2560 loads the record, 2561 submits it, and
     * 1399 uploads the captured photo. Each reply is routed by the same code through httpCallBack.
     */
    @Override
    public void doRequest(int code, Object... objects) {
        List<FormFile> files = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();

        String url = "";
        switch (code) {
            case 2560:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The logged copy has no token, so the session token stays out of the log while
                // params keeps it for the request.
                Map<String, Object> infoLogParams = new HashMap<>(params);
                infoLogParams.remove("token");
                BLogUtils.e(TAG, "accidentInsuranceInfoJson=" + JsonUtil.objectToJson(infoLogParams));
                new OkHttpUtils().postFormContext(code + "", "https://api.freight.example/api/entication/getAccidentInsurance.htm", params, files, code, httpCallBack, mContext, this);
                break;
            case 2561:
                // A repeated submit within the double-request window is dropped before any dialog
                // is shown.
                if (DataReqInterceptUtils.isFastDoubleRequest(2561)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The paths go as one comma-joined string from getPhotoString, the same format
                // getPics splits on load.
                params.put("insurance_url", getPhotoString());
                // The date text from the row, in yyyy-MM-dd as written by getTime or refreshData.
                params.put("insurance_date", validTimeEnd.getRightString());
                // State 4 selects the add endpoint and also sends user_id; every other state uses
                // the update endpoint.
                if(accidentData.getState() == 4) {
                    params.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));
                    url = "https://api.freight.example/api/entication/addAccidentInsurance.htm";
                } else {
                    url = "https://api.freight.example/api/entication/updateAccidentInsuranceapp.htm";
                }
                Map<String, Object> submitLogParams = new HashMap<>(params);
                submitLogParams.remove("token");
                BLogUtils.e(TAG, "accidentInsuranceSubmitJson=" + JsonUtil.objectToJson(submitLogParams));
                new OkHttpUtils().postFormContext(code + "", url, params, files, code, httpCallBack, mContext, this);
                break;
            case 1399:
                showDialog();
                try {
                    // Sizes are in kilobytes, computed as bytes / 1000.
                    BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                    // Quality steps by size: above 3000 KB gives 85, above 2000 KB gives 90,
                    // otherwise 95. A 2500 KB photo gets 90.
                    int quality = 95;
                    if(getFileSizes(cameraFile) / 1000 > 3000) {
                        quality = 85;
                    } else if(getFileSizes(cameraFile) / 1000 > 2000) {
                        quality = 90;
                    } else {
                        quality = 95;
                    }
                    // Only files above 1200 KB are compressed, scaled to at most 1920 by 1920; a
                    // 1000 KB photo is sent unchanged and the quality chosen above is not applied
                    // to it.
                    if (getFileSizes(cameraFile) / 1000 > 1200) {
                        cameraFile = new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                // 设置质量要求
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + getFileSizes(cameraFile) / 1000 + "kb");
                } catch (Exception e) {
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }
                FormFile formFile = new FormFile();
                // The file goes under form key picturePath; type and businessType travel as plain
                // form fields through postForm, which, unlike the other two requests, is called
                // without the context and activity.
                formFile.setKeyName("picturePath");
                formFile.setFile(cameraFile);
                files.add(formFile);
                Map<String, Object> pHeads = new HashMap<>();
                pHeads.put("type", 1);
                pHeads.put("businessType", 1);
                BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(pHeads));
                new OkHttpUtils().postForm(code + "", "https://api.freight.example/api/obs/streamUpload.htm", pHeads, files, code, httpCallBack);
                break;
        }
    }

    /**
     * One callback serves every request in this activity, dispatched on the request code given to
     * doRequest.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 2560:
                    // The progress dialog is closed before parsing, so it goes away even if
                    // parsing throws.
                    disDialog();
                    BLogUtils.e(TAG, "accidentInsuranceInfoSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only state 200 with a non-null datas object replaces accidentData; a 200
                        // without datas leaves the form as it is.
                        if (object.getInt("state") == 200) {
                            if (object.has("datas")) {
                                if (!object.isNull("datas")) {
                                    accidentData = JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), AccidentData.class);
                                    refreshData();
                                }
                            }
                        } else {
                            // Any other state shows the server's msg for 1.5 seconds.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "accidentInsuranceInfo exception=" + e.getMessage());
                    }
                    break;
                case 2561:
                    disDialog();
                    BLogUtils.e(TAG, "accidentInsuranceSubmitSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        // Success and failure both show the server message; only success passes
                        // true, so dismissing the dialog closes the activity.
                        if (object.getInt("state") == 200) {
                            showTipsDialog("" + object.getString("msg"), true);
                        } else {
                            showTipsDialog("" + object.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "accidentInsuranceInfo exception=" + e.getMessage());
                    }
                    break;
                case 1399:
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            if (object.has("datas")) {
                                // datas holds the stored file name, which the adapter prefixes
                                // with Model.URL_BASE_IMAGE_PATH for display.
                                String urlFileName = object.getString("datas");
                                // Inserts before the trailing placeholder so it stays last; e.g.
                                // [a, placeholder] becomes [a, new, placeholder].
                                if (mList.size() >= 1) {
                                    mList.add(mList.size() - 1, new OtherPicData(urlFileName, true));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                // No request in this activity is sent with code 1202; this callback is also handed
                // to UserLoginUtil.dealWithError in onError.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            // Stores the full login reply through UserLoginUtil.
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {      //判断是否是因为超时导致的登录失败
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        /**
         * 请求网络失败回调
         */
        @Override
        public void onError(int requestCode, String errorMsg, int responseCode) {
            // The dialog is closed on every failure, then the error is passed, together with this
            // callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, errorMsg, responseCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + responseCode);
            UserLoginUtil.dealWithError(AccidentInsuranceActivity.this, mContext, requestCode, errorMsg, responseCode, httpCallBack);
        }
    };

    /**
     * Renders each OtherPicData as a grid cell: photo cells show the stored file and a delete
     * icon, while the placeholder cell shows the upload icon and opens the capture flow.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OtherPicData, BaseViewHolder>(R.layout.item_upload_other_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final OtherPicData item) {
            RelativeLayout itemRoot = helper.getView(R.id.item_discover_root);
            ImageView image = helper.getView(R.id.item_image);
            TextView itemDelete = helper.getView(R.id.item_delete);

            if (item.isPhoto()) {
                // Any path containing "PDF" in any case, e.g. "policy.pdf", shows a fixed PDF icon
                // instead of loading the file as an image.
                String photoUrl = Model.URL_BASE_IMAGE_PATH + item.getPhotoUrl();
                if(item.getPhotoUrl().toUpperCase().lastIndexOf("PDF") >= 0) {
                    photoUrl = "https://static.freight.example/image/static/finance/default_pdf.png";
                } else {
                    photoUrl = Model.URL_BASE_IMAGE_PATH + item.getPhotoUrl();
                }
                Glide.with(mContext).load(photoUrl).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(image);
                // Delete is offered only on real files and only while editing is enabled; the
                // placeholder never shows it.
                itemDelete.setVisibility(isEnable ? View.VISIBLE : View.GONE);
            } else {
                Glide.with(mContext).load(R.drawable.new_icon_upload_default).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(image);
                itemDelete.setVisibility(View.GONE);
            }

            // Read at bind time but not used by the listeners, which act on item.
            final int position = helper.getAdapterPosition();

            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by object rather than by position, so it stays correct after other
                    // items shift; the placeholder cannot be removed because its delete icon is
                    // hidden.
                    mList.remove(item);
                    mAdapter.setNewData(mList);
                }
            });

            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isPhoto()) {       //有照片
                        if(item.getPhotoUrl().toUpperCase().lastIndexOf("PDF") >= 0) {      //pdf文件
                            mIntent = new Intent(mContext, WebViewActivity.class);
                            // PDFs open in WebViewActivity at the URL built by
                            // CommonUtils.getAssetPdfUrl from the full file URL; other files open
                            // in PhotoShowActivity as remote images.
                            String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + item.getPhotoUrl());
                            BLogUtils.e(TAG, "load_url=" + url);
                            mIntent.putExtra("load_url", url);
                            mIntent.putExtra("title", "保单");
                            startActivity(mIntent);
                        } else {    //非pdf文件
                            mIntent = new Intent(mContext, PhotoShowActivity.class);
                            mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH+item.getPhotoUrl());
                            mIntent.putExtra("title", "详情");
                            mIntent.putExtra("isLocal", false);
                            startActivity(mIntent);
                        }
                    } else {    //无照片
                        // With 5 photos the list has 6 entries, so a sixth upload is refused with
                        // a toast.
                        if (mList.size() >= maxUploadCount + 1) {
                            ToastUtils.show(mContext, "最多上传" + maxUploadCount + "个文件", 1500);
                            return;
                        }

                        // A separate throttle key with a 1500 ms window, so fast repeated taps
                        // open the camera once.
                        if(DataReqInterceptUtils.isFastDoubleRequest(111111, 1500)) {
                            return;
                        }

                        // Goes straight to the camera when permission is already granted;
                        // otherwise getPermission shows an explanation dialog whose confirm button
                        // starts ocrRecognition itself.
                        if(getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                            ocrRecognition();
                        }
                    }
                }
            });

        }
    };

    /**
     * Returns true only when camera permission is already granted. Otherwise it shows a two-button
     * dialog with the given message and returns false; button 1 continues to ocrRecognition and
     * button 0 just closes.
     */
    private boolean getPermission(String msg) {
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            return true;
        }

        //提示是否开启权限
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        ocrRecognition();
                        break;
                }
            }
        });
        alertView.show();
        return false;
    }

    /**
     * Opens CameraActivity for a general photo, writing to the file from FileUtil.getSaveFile,
     * with the OCR license and native mode enabled; the result returns to onActivityResult under
     * REQUEST_CODE_GENERAL. Without camera permission it first requests it and launches from
     * onGranted.
     */
    private void ocrRecognition() {
        if (!XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            XXPermissions.with(mContext).permission(android.Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    mIntent = new Intent(mContext, CameraActivity.class);
                    mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_GENERAL);
                    mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(mContext).getLicense());
                    mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                    startActivityForResult(mIntent, REQUEST_CODE_GENERAL);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // When the user has refused for good, a dialog offers to open the system
                    // permission settings; a one-time refusal is only logged.
                    if (never) {
                        BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                        alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】" + "\n" + "权限后才可以使用，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:
                                        alertView.dismissImmediately();
                                        break;
                                    case 1:
                                        alertView.dismissImmediately();
                                        XXPermissions.startPermissionActivity(mContext, "android.permission.CAMERA");
                                        break;
                                }
                            }
                        });
                        alertView.show();
                    } else {
                        BLogUtils.e(TAG, "获取拍照权限失败");
                    }
                }
            });
            // Nothing launches until the permission callback fires.
            return;
        } else {
            mIntent = new Intent(mContext, CameraActivity.class);
            mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(mContext).getLicense());
            mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
            startActivityForResult(mIntent, REQUEST_CODE_GENERAL);
        }
    }

    /**
     * Shared by both camera launches and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_GENERAL = 1000;

    /**
     * Holds whichever dialog is showing, so its listener can dismiss it; each new dialog replaces
     * the reference.
     */
    AlertView alertView;

    /**
     * Shows a one-button message; when isFinish is true, tapping it sets result code 200 for the
     * launching activity and closes this one.
     */
    private void showTipsDialog(String msg, boolean isFinish) {
        alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        if (isFinish) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        }
                        break;
                }
            }
        });

        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture, another request code or missing data is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GENERAL && data != null) {
            try {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path is rebuilt with the same FileUtil.getSaveFile call used at launch, so
                // both must resolve to the file the camera wrote.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(filePath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + filePath);

                // Only the general content type triggers upload request 1399.
                if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                    doRequest(1399);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "TakePhotoException=" + e.getMessage());
            }
        }
    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * Handles the date row, the confirm button and both entries to the external accident page; the
     * first two are throttled and refused while editing is disabled.
     */
    @Override
    @OnClick({R.id.validTimeEnd, R.id.btnConfirm, R.id.btnToWxSmall, R.id.btnToWxSmallLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            //保单有限期
            case R.id.validTimeEnd:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.validTimeEnd)) {
                    return;
                }
                if (!isEnable) {
                    ToastUtils.show(mContext, "该状态不可编辑", 1500);
                    return;
                }
                // Range and selected date are reset on every open, to the current year minus 30
                // through plus 30, starting at today.
                if (pvTime != null) {
                    timeIndex = 1;
                    //判断时间
                    Calendar nowCalendar = Calendar.getInstance();
                    int nowYear = nowCalendar.get(Calendar.YEAR);
                    pvTime.setRange(nowYear - 30, nowYear + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.btnConfirm:       //确定
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                if (!isEnable) {
                    ToastUtils.show(mContext, "该状态不可提交", 1500);
                    return;
                }
                BLogUtils.e(TAG, "getPhotoString=" + getPhotoString());
                // Checks run in order: at least one uploaded file, a chosen date, then a date not
                // before today; the first failing check shows its toast and stops.
                if (StringUtils.isEmpty(getPhotoString())) {
                    ToastUtils.show(mContext, "请上传保单文件", 1500);
                    return;
                }
                if(StringUtils.isEmpty(validTimeEnd.getRightString())) {
                    ToastUtils.show(mContext, "请选择保单有效期至", 1500);
                    return;
                }
                // Both sides are the start of their day, so a date equal to today passes and
                // yesterday is rejected.
                if(TimeUtils.parseStringToMillis(validTimeEnd.getRightString(), "yyyy-MM-dd") < getCurrentDateMillis()) {
                    ToastUtils.show(mContext, "保单有效期应该大于当前时间", 1500);
                    return;
                }
                doRequest(2561);
                break;
            case R.id.btnToWxSmall:
            case R.id.btnToWxSmallLayout:
                // Defaults to 4 when no user data is loaded, which leads to the toast asking the
                // user to finish personal verification on the mine page.
                int shState = 4;
                if (Model.mUserData != null) {
                    shState = Model.mUserData.getSh_state();
                }
                if (shState != 4) {
                    goToSmallAccident();
                } else {
                    ToastUtils.show(mContext, "请先在【我的页面】完成个人信息认证", 1500);
                }
                break;
        }
    }

    /**
     * Drops the time of day by formatting now as yyyy-MM-dd and parsing it back, giving the start
     * of today in milliseconds.
     */
    private long getCurrentDateMillis() {
        String currentTimeStr = TimeUtils.parseTimeToString(Calendar.getInstance().getTimeInMillis(),"yyyy-MM-dd");
        BLogUtils.e(TAG, "currentTimeStr=" + currentTimeStr);
        return TimeUtils.parseStringToMillis(currentTimeStr,"yyyy-MM-dd");
    }

    /**
     * Builds the page path with the session token, device id, user name, phone and user id as
     * query parameters and hands it to CommonUtils.goToWxSmall.
     */
    private void goToSmallAccident() {
        String token = (String) SPUtils.get(mContext, "token", "");
        String path = "/pages/submine/pages/mine/accidentinsurance/accidentinsurance?fromPage=accidentinsurance";
        path = path + "&token=" + token;
        path = path + "&deviceId=" + CommonUtils.getUUID(mContext);
        path = path + "&user_name=" + SPUtils.get(mContext, "user_name", "");
        path = path + "&phone=" + SPUtils.get(mContext, "phone", "");
        path = path + "&user_id=" + SPUtils.get(mContext, "user_id", "");
        path = path + "&fromPlatform=Android";
        // the session token is masked in the log output
        BLogUtils.e(TAG, "path=" + (TextUtils.isEmpty(token) ? path : path.replace(token, "***")));
        CommonUtils.goToWxSmall(mContext, path);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is set only in initViews, so it is checked before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Copies the loaded record into the form: the date, the picture grid through getPics, and a
     * tip line. State 0 shows a fixed waiting message, state 2 shows the server's remarks, and any
     * other state hides the tip.
     */
    private void refreshData() {
        try {
            if(accidentData != null) {
                validTimeEnd.setRightString(accidentData.getInsurance_date());

                String tip = "";
                String photoUrl = accidentData.getInsurance_url();
                int state = accidentData.getState();
                getPics(photoUrl);
                if(state == 0) {        //审核中
                    tip = "* 提交后请等待平台审核";
                } else if(state == 2){ //审核不通过
                    tip = accidentData.getRemarks();
                }
                insuranceTip.setText(tip);
                // An empty tip hides the line, so empty remarks for state 2 also hide it.
                insuranceTip.setVisibility(StringUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    /**
     * Joins the paths of photo entries with commas and skips the placeholder; [a, b, placeholder]
     * gives "a,b", and a grid with only the placeholder gives an empty string, which blocks
     * submit.
     */
    private String getPhotoString() {
        String photoUrl = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isPhoto()) {
                if (photoUrl.length() > 0) {
                    photoUrl += ",";
                }
                photoUrl += mList.get(i).getPhotoUrl();
            }
        }
        return photoUrl;
    }

    /**
     * Returns the byte count reported by FileInputStream.available. If the file does not exist it
     * creates an empty one and returns 0, so no compression follows.
     */
    public long getFileSizes(File f) throws Exception {
        long s = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            s = fis.available();
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return s;
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, and dismissing is skipped then.
        if(((Activity)mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * activity的onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * activity的onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog still open when the screen leaves the foreground.
        disDialog();
    }
}
