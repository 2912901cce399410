/*
 * Lets the user take up to three watermark photos with a camera screen, uploads each one as a
 * multipart form, and returns the server paths plus the last known coordinates to the caller. A
 * tap on a capture button or an empty thumbnail first passes a one-time tip dialog, then a camera
 * permission request, then a location check. Only after those does loadPic record the target slot
 * in imageType and start the camera for a result. onActivityResult then calls doRequest, which
 * shrinks large files and posts them, and httpCallBack writes the returned path into the slot
 * named by imageType and reloads the thumbnails. A continuous location client started in
 * initValues keeps lon and lat current; a zero in either one blocks capture.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.aip.fp.utils.FileUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanUpLoadPicActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;
    @BindView(R.id.origin_address_layout)
    LinearLayout originAddressLayout;
    @BindView(R.id.example_image)
    ImageView exampleImage;
    @BindView(R.id.example_tip)
    TextView exampleTip;
    @BindView(R.id.btnPhotoLoad)
    TextView btnPhotoLoad;
    @BindView(R.id.loadImageLayout)
    LinearLayout loadImageLayout;
    @BindView(R.id.loadImage)
    ImageView loadImage;
    @BindView(R.id.btnPhotoLoadOne)
    TextView btnPhotoLoadOne;
    @BindView(R.id.loadImageOneLayout)
    LinearLayout loadImageOneLayout;
    @BindView(R.id.loadImageOne)
    ImageView loadImageOne;
    @BindView(R.id.btnPhotoLoadTwo)
    TextView btnPhotoLoadTwo;
    @BindView(R.id.loadImageTwoLayout)
    LinearLayout loadImageTwoLayout;
    @BindView(R.id.loadImageTwo)
    ImageView loadImageTwo;
    @BindView(R.id.authority_setting)
    TextView authoritySetting;

    /**
     * Serves both as the log tag and as the page name passed to the analytics calls in onResume
     * and onPause.
     */
    private final String TAG = "ScanUpLoadPicActivity";
    private Context mContext;

    private Unbinder unbinder;
    private Intent mIntent;
    //图片路径
    private String pound_list_mark = "";
    /**
     * The three slots hold server-relative paths, shown by prefixing Model.URL_BASE_IMAGE_PATH.
     * Slots one, two and three match imageType values 1, 2 and 3.
     */
    private String pound_list_mark_one = "";
    private String pound_list_mark_two = "";
    //上传图片类型
    private int imageType;
    //图片文件
    private File cameraFile;
    /**
     * Both stay 0 until the first successful fix, and isSelectedImage treats a 0 in either one as
     * "no location yet".
     */
    private double lon = 0, lat = 0;

    @Override
    public void initParameters() {
        // getStringExtra gives null for a missing extra, so an absent path replaces the
        // empty-string default with null.
        mContext = this;
        pound_list_mark = getIntent().getStringExtra("pound_list_mark");
        pound_list_mark_one = getIntent().getStringExtra("pound_list_mark_one");
        pound_list_mark_two = getIntent().getStringExtra("pound_list_mark_two");
    }

    @Override
    public void initViews() {
        // Must run before initValues, which writes to toolbarTitle and loads the bound thumbnail
        // views.
        setContentView(R.layout.activity_scan_watermark_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_water_mark));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same result as the back-key path in onKeyDown, so both ways out hand
                // back the three paths and the coordinates.
                mIntent = new Intent();
                mIntent.putExtra("pound_list_mark", pound_list_mark);
                mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                mIntent.putExtra("lon", lon);
                mIntent.putExtra("lat", lat);
                // Result code 200 is this screen's own code; the caller reads the extras set
                // above.
                setResult(200, mIntent);
                finish();
            }
        });

        //定位
        initLocation();
        //加载图片
        refreshImage();
        // The example image uses the same rounded, center-cropped style as the thumbnails and
        // falls back to the branch's example drawable if loading fails.
        Glide.with(mContext).load("https://static.freight-app.example/image/static/finance/example_load_watermark.png").transform(new RoundedCorners(5))
                .centerCrop()
                .error(AppBranchUtil.getExampleZwsltpDrawable())
                .into(exampleImage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mIntent = new Intent();
            mIntent.putExtra("pound_list_mark", pound_list_mark);
            mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
            mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
            mIntent.putExtra("lon", lon);
            mIntent.putExtra("lat", lat);
            setResult(200, mIntent);
            finish();
        }
        return false;
    }

    @Override
    public void doRequest(int requestCode, Object... requestData) {
        Map<String, String> requestHeaderMap = new HashMap<>();
        Map<String, Object> requestParamsMap = new HashMap<>();
        List<FormFile> mPicFileStr = new ArrayList<FormFile>();
        // Only request code 1399 is handled; any other code builds the empty maps and sends
        // nothing.
        switch (requestCode) {
            case 1399://拍照提交
                // The progress dialog shown here is dismissed through disDialog, either in
                // onSuccess for 1399 or in onError.
                showDialog();
                //压缩图片
                try {
                    BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                    // Sizes are compared in KB by integer division by 1000. A 2,500,000-byte file
                    // gives 2500, so quality becomes 90, and since it is over 1200 it is
                    // compressed to fit 1920x1920. A 1,100,000-byte file gives 1100 and quality
                    // 95, but it is sent uncompressed because only files above 1200 KB are
                    // compressed.
                    int quality = 95;
                    //文件大于3M，压缩比例大些
                    if (getFileSizes(cameraFile) / 1000 > 3000) {
                        quality = 85;
                    } else if (getFileSizes(cameraFile) / 1000 > 2000) {
                        quality = 90;
                    } else if (getFileSizes(cameraFile) / 1000 > 1000) {
                        quality = 95;
                    }
                    if (getFileSizes(cameraFile) / 1000 > 1200) {
                        // The compressor writes a new file, and cameraFile is replaced by it so
                        // the upload below sends the smaller copy.
                        cameraFile = new Compressor(this).setMaxWidth(1920).setMaxHeight(1920).setQuality(quality).compressToFile(cameraFile);
                    }

                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + getFileSizes(cameraFile) / 1000 + "kb");
                } catch (Exception e) {
                    // Any failure while sizing or compressing is only logged, and the upload still
                    // goes ahead with whatever cameraFile holds.
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }

                FormFile mPicFile0 = new FormFile();
                // The server receives the photo under the form key picturePath.
                mPicFile0.setKeyName("picturePath");
                mPicFile0.setFile(cameraFile);
                mPicFileStr.add(mPicFile0);


                BLogUtils.e(TAG, "takePhoto");
                // type and businessType are fixed values sent with every photo upload.
                requestParamsMap.put("type", 1);
                requestParamsMap.put("businessType", 2);
                BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(requestParamsMap));

                // The request code is passed both as a string tag and as the int that httpCallBack
                // switches on, which routes this response to case 1399.
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.freight-app.example/api/obs/streamUpload.htm",
                        requestParamsMap, mPicFileStr, requestCode, httpCallBack, mContext, ScanUpLoadPicActivity.this);
                break;
        }
    }

    /**
     * Handles responses for uploads started by doRequest and for login responses tagged 1202; it
     * runs on whatever callbacks OkHttpUtils delivers.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1399://拍照上传
                    // Dismissed before parsing, so a malformed response still closes the progress
                    // dialog.
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + response.toString());
                    try {
                        JSONObject jsonObjectTake = new JSONObject(response);
                        // getInt throws if state is missing; the catch below only logs, and no
                        // slot changes.
                        int status = jsonObjectTake.getInt("state");
                        if (status == 200) {
                            // A state of 200 without datas leaves every slot untouched and shows
                            // nothing to the user.
                            if (jsonObjectTake.has("datas")) {
                                String imgPathFir = jsonObjectTake.getString("datas");

                                // imageType was set in loadPic before the camera opened, so the
                                // path lands in the slot the user tapped. An imageType outside 1
                                // to 3 stores nothing but still reloads.
                                if (imageType == 1) {
                                    pound_list_mark = imgPathFir;
                                } else if (imageType == 2) {
                                    pound_list_mark_one = imgPathFir;
                                } else if (imageType == 3) {
                                    pound_list_mark_two = imgPathFir;
                                }
                                refreshImage();

                            }
                        } else {
                            // For a non-200 state, the server's msg text is shown as a toast.
                            ToastUtils.show(mContext, "" + jsonObjectTake.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    // On state 200 the raw response is stored as login info. On failure, messages
                    // containing "TimeOut" are replaced by a fixed timeout toast and others are
                    // shown as sent.
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObjectLogin = new JSONObject(response);
                        int status = jsonObjectLogin.getInt("state");
                        if (status == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jsonObjectLogin.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "" + "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObjectLogin.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            // Closes the progress dialog before delegating error handling to
            // UserLoginUtil.dealWithError, which is given this callback.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ScanUpLoadPicActivity.this, mContext, requestCode, result, errorCode, this);
        }
    };

    /**
     * 获取指定文件大小
     *
     * @param f 文件
     * @return 文件大小
     * @throws Exception
     */
    public long getFileSizes(File f) throws Exception {
        long size = 0;
        // For an existing file, the size is what available() reports on a freshly opened stream. A
        // missing file is created empty and 0 is returned, so the tier checks in doRequest treat
        // it as small and skip compression.
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    @Override
    public void releaseOnDestroy() {
        // ButterKnife's unbind clears the bound view fields, which is why refreshImage checks each
        // view for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mlocationClient != null) {
            // The client is stopped, destroyed and nulled so that a second call skips this block.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * One handler covers the settings link, the three capture buttons, the three thumbnails and
     * the example image.
     */
    @OnClick({R.id.authority_setting, R.id.btnPhotoLoad, R.id.loadImage, R.id.btnPhotoLoadOne,
            R.id.loadImageOne, R.id.btnPhotoLoadTwo, R.id.loadImageTwo, R.id.example_image})

    public void onViewClicked(View v) {
        // Stays empty for every id outside the thumbnail cases.
        String imageUrl = "";
        switch (v.getId()) {
            case R.id.authority_setting:
                toSystemSettingPage();
                break;
            case R.id.btnPhotoLoad:
            case R.id.btnPhotoLoadOne:
            case R.id.btnPhotoLoadTwo:
                showWaterMarkTip(v);
                break;
            case R.id.loadImage:
            case R.id.loadImageOne:
            case R.id.loadImageTwo:
                if (v.getId() == R.id.loadImage) {
                    imageUrl = pound_list_mark;
                } else if (v.getId() == R.id.loadImageOne) {
                    imageUrl = pound_list_mark_one;
                } else if (v.getId() == R.id.loadImageTwo) {
                    imageUrl = pound_list_mark_two;
                }
                // A thumbnail with an uploaded path opens the full-screen viewer. An empty slot
                // behaves like its capture button and starts a capture for that slot.
                if (!StringUtils.isEmpty(imageUrl)) {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                    mIntent.putExtra("title", "装货图");
                    mIntent.putExtra("isLocal", false);
                    mContext.startActivity(mIntent);
                } else {
                    showWaterMarkTip(v);
                }
                break;
            case R.id.example_image:
                // Opens the same example image shown inline, in the full-screen viewer.
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", "https://static.freight-app.example/image/static/finance/example_load_watermark.png");
                mIntent.putExtra("title", "装卸货水印示例图");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 展示水印解释信息
     *
     * @param v
     */
    private void showWaterMarkTip(View v) {
        // The flag defaults to true, so the tip appears until the user confirms it once; it is
        // also skipped when Model.waterMarkPhotoTip is empty.
        boolean isWaterMarkFirstTipStart = (boolean) SPUtils.get(mContext, "isWaterMarkFirstTipStart", true);
        //开关开启显示解释信息
        if (isWaterMarkFirstTipStart && !StringUtils.isEmpty(Model.waterMarkPhotoTip)) {
            String waterMarkPhotoTip = CommonUtils.strNewLine(Model.waterMarkPhotoTip, 14);
            alertView = new AlertView("温馨提示", waterMarkPhotoTip, null, new String[]{"我知道了"}, null,
                    mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Only position 0, the single button, clears the flag and continues to
                    // isSelectedImage, keeping the tapped view v for slot selection.
                    if (position == 0) {
                        alertView.dismissImmediately();
                        SPUtils.put(mContext, "isWaterMarkFirstTipStart", false);
                        isSelectedImage(v);
                    }
                }
            });
            alertView.show();
        } else {
            //开关关闭，不显示解释信息
            isSelectedImage(v);
        }
    }

    /**
     * 业务请求方式，先选择影像，选择完影像之后再获取位置信息
     */
    public void isSelectedImage(View v) {
        // Camera permission is requested first; the location check happens only inside onGranted,
        // so capture needs both.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            BLogUtils.e(TAG, "用户同意了拍照权限");
                        } else {
                            BLogUtils.e(TAG, "用户同意了部分拍照权限");
                        }

                        BLogUtils.e(TAG, "lon=" + lon + ",lat=" + lat + ",getLocalPermission=" + getLocalPermission() + ",isLocationObtain=" + isLocationObtain);
                        // A 0 in either coordinate counts as no fix; lon=116.4 with lat=0 is still
                        // refused.
                        if (lon != 0 && lat != 0) {
                            loadPic(v);
                        } else {
                            // getLocalPermission returns true when both location permissions are
                            // granted and the last error was not 12, so the fix simply hasn't
                            // arrived yet and the dialog offers the settings page. When it returns
                            // false it has already started a permission request, so only a toast
                            // is shown.
                            if (getLocalPermission()) {
                                alertView = new AlertView("温馨提示", "位置信息获取失败，开启手机\n定位并点击【权限设置】授权\n定位权限，授权后稍后再试", null, null, new String[]{"稍后上传", "权限设置"}, mContext,
                                        AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object obj, int i) {
                                        switch (i) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                toSystemSettingPage();

                                                break;
                                        }
                                    }
                                });
                                alertView.show();
                            } else {
                                ToastUtils.show(mContext, "位置信息获取失败,检查手机定位和APP位置权限是否打开", 2000);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial offers to open the app's permission page. An ordinary
                        // denial is only logged, and no capture starts.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null,
                                    new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert,
                                    new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object obj, int i) {
                                            switch (i) {
                                                case 0:
                                                    alertView.dismissImmediately();
                                                    break;
                                                case 1:
                                                    alertView.dismissImmediately();
                                                    XXPermissions.startPermissionActivity(mContext, Permission.CAMERA);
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
    }


    /**
     * 加载拍照图片
     */

    private void loadPic(View v) {
        // Maps either the button or the thumbnail of a slot to the same imageType value, which
        // onSuccess reads later.
        if (v.getId() == R.id.btnPhotoLoad || v.getId() == R.id.loadImage) {
            imageType = 1;
        } else if (v.getId() == R.id.btnPhotoLoadOne || v.getId() == R.id.loadImageOne) {
            imageType = 2;
        } else if (v.getId() == R.id.btnPhotoLoadTwo || v.getId() == R.id.loadImageTwo) {
            imageType = 3;
        }
        // When DataReqInterceptUtils.isFastDoubleRequest(111111, 1500) returns true, the call ends
        // without opening the camera; imageType has already been updated by then.
        if (DataReqInterceptUtils.isFastDoubleRequest(111111, 1500)) {
            return;
        }

        mIntent = new Intent(mContext, CameraActivity.class);
        // The output path comes from FileUtil.getSaveFile, the same call onActivityResult uses to
        // read the photo back, so both sides point at one file.
        mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(mContext).getLicense());
        mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        //关闭从相册中选择
        mIntent.putExtra("album_button", false);
        // Request code 1323 is the only code onActivityResult acts on.
        startActivityForResult(mIntent, 1323);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照完成回调
        try {
            // A cancelled capture, another request code or a null data intent does nothing, and no
            // upload starts.
            if (resultCode == Activity.RESULT_OK && requestCode == 1323 && data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(filePath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + filePath);
                // The upload starts only when the camera reports the general content type that
                // loadPic asked for.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                        doRequest(1399);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception while handling the result is logged, and no upload is made.
            BLogUtils.e(TAG, "loadTakePhoto=" + e.getMessage());
        }
    }

    /**
     * 跳入权限设置
     */
    private void toSystemSettingPage() {
        //获取手机品牌：小米，华为等
        try {
            // The lowercase brand selects a vendor-specific permission screen. Unknown brands, and
            // any exception thrown on the way, fall back to the app detail settings intent.
            String deviceBrand = Build.BRAND;
            if (TextUtils.equals(deviceBrand.toLowerCase(), "redmi") || TextUtils.equals(deviceBrand.toLowerCase(), "xiaomi")) {
                CommonUtils.gotoMiuiPermission(mContext);
            } else if (TextUtils.equals(deviceBrand.toLowerCase(), "meizu")) {
                CommonUtils.gotoMeizuPermission(mContext);
            } else if (TextUtils.equals(deviceBrand.toLowerCase(), "huawei") || TextUtils.equals(deviceBrand.toLowerCase(), "honor")) {
                CommonUtils.gotoHuaweiPermission(mContext);
            } else if (TextUtils.equals(deviceBrand.toLowerCase(), "oppo")) {
                CommonUtils.gotoOppoPermission(mContext);
            } else if (TextUtils.equals(deviceBrand.toLowerCase(), "vivo")) {
                CommonUtils.gotoVivoPermission(mContext);
            } else {
                startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "exception=" + e.getMessage());
            startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
        }
    }

    /**
     * 定位相关
     */
    public AMapLocationClient mlocationClient;
    /**
     * Kept as fields so releaseOnDestroy can stop and destroy the client started in initLocation.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts true, turns false only on location error 12, and returns to true on the next
     * successful fix; getLocalPermission reads it.
     */
    private boolean isLocationObtain = true;

    //初始化定位
    public void initLocation() {
        try {
            // The privacy flags are set before the client is constructed.
            AMapLocationClient.updatePrivacyAgree(this.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(this.getApplicationContext(), true, true);
            //初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔，并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // If setup fails, lon and lat stay 0, so every capture attempt ends in the
            // location-failure path.
            BLogUtils.e(TAG, "initLocation exception=" + e.getMessage());
        }
    }

    /**
     * 定位回调信息
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored. Error code 0 means success and refreshes lat, lon and the
        // shared Model.locationAddress.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                BLogUtils.e(TAG, "getLatitude=" + amapLocation.getLatitude() + ",getLongitude=" + amapLocation.getLongitude());
                int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                lat = amapLocation.getLatitude();//获取纬度
                lon = amapLocation.getLongitude();//获取经度
                Model.locationAddress = amapLocation.getAddress();//地址

                float accuracy = amapLocation.getAccuracy();
                //定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                isLocationObtain = true;
            } else {
                // Error 12 marks missing permission through isLocationObtain. Any other error only
                // logs and keeps the last coordinates.
                if (amapLocation.getErrorCode() == 12) {
                    BLogUtils.e(TAG, "缺少定位权限");
                    isLocationObtain = false;
                }
                BLogUtils.e(TAG, "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 刷新图片信息
     */
    private void refreshImage() {
        // Reloads all three slots, so an upload into one slot also redraws the other two from
        // their stored paths.
        if (loadImage != null) {
            glideView(loadImage, pound_list_mark, AppBranchUtil.getDefaultDrawable());
        }
        if (loadImageOne != null) {
            glideView(loadImageOne, pound_list_mark_one, AppBranchUtil.getDefaultDrawable());
        }
        if (loadImageTwo != null) {
            glideView(loadImageTwo, pound_list_mark_two, AppBranchUtil.getDefaultDrawable());
        }
    }


    /**
     * 设置错误提示图片
     *
     * @param imageView
     * @param url
     * @param defaultResource
     */
    private void glideView(ImageView imageView, String url, int defaultResource) {
        // The stored path is always prefixed with the base image path, and defaultResource is
        // shown whenever the load fails.
        Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + url).transform(new RoundedCorners(5))
                .centerCrop()
                .error(defaultResource)
                .into(imageView);
    }

    /**
     * 判断定位 允许了获取定位权限
     * 检查是否获取了手机定位权限
     *
     * @return
     */
    public boolean getLocalPermission() {
        //动态检测定位权限，并且APP位置信息获取权限打开
        if (!XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION) || !isLocationObtain) {
            // The request runs asynchronously and the method returns false at once, so its outcome
            // shows only on a later tap that checks again.
            XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                BLogUtils.e(TAG, "用户同意了全部定位权限");
                            } else {
                                BLogUtils.e(TAG, "用户同意了部分定位权限");
                            }

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝了定位权限");
                                // Skips building a second dialog when one is already showing,
                                // since all dialogs share the single alertView field.
                                if (alertView != null && alertView.isShowing()) {

                                } else {
                                    alertView = new AlertView("温馨提示", "" +
                                            "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？", null,
                                            new String[]{"取消", "去设置"}, null,
                                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object obj, int i) {
                                            switch (i) {
                                                case 1:
                                                    // Opens the app's permission page for both location
                                                    // permissions.
                                                    XXPermissions.startPermissionActivity(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
                                                    break;
                                            }
                                        }
                                    });
                                    alertView.show();
                                }
                            } else {
                                BLogUtils.e(TAG, "位置信息获取失败,检查手机定位和APP位置权限是否打开");
                            }
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A destroyed activity skips the dismissal, since onPause and late network callbacks can
        // both reach here.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shared by every dialog on this screen; each listener dismisses through this field, so it
     * refers to the most recently created dialog.
     */
    AlertView alertView;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int tips) {

    }


    //umeng 页面统计
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG so the page's time on screen is
        // recorded.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);      //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen dismisses any upload progress dialog still showing.
        disDialog();
    }

}
