/*
 * Lets the user pick a loading or unloading address of one transport order, photograph an image
 * slot for it, and record that photo on the server. On start it fetches the server time (2001) and
 * the order detail (2202) and begins continuous location updates. refreshData turns the detail
 * into two address lists. A tap on a slot runs a chain of steps: a one-time tip, an order-state
 * gate, a camera permission check, a location check, and then the camera screen. Its result is
 * uploaded as a file (1399), the returned path is recorded with slot type and coordinates (2311),
 * the detail is reloaded, and the user may sync the photo to linked spell orders (23110).
 * isOrigination and imageType must be set before the camera opens, because the 2311 request reads
 * them after the camera returns.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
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

/**
 * Implements AMapLocationListener so each location fix updates the lat/lon that are attached to
 * every photo record. initValues relies on the views bound in initViews. Every network response
 * arrives through the single httpCallBack field, which branches on requestCode.
 */
public class TakePhotoWaterMarkActivity extends BaseActivity implements AMapLocationListener {

    private final String TAG = "TakePhotoWaterMarkActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @BindView(R.id.example_image)
    ImageView exampleImage;

    @BindView(R.id.example_tip)
    TextView exampleTip;

    @BindView(R.id.authority_setting)
    TextView authoritySetting;

    @BindView(R.id.origin_address_tip)
    TextView originAddressTip;

    @BindView(R.id.origin_address_recycle)
    RecyclerView originAddressRecycle;

    @BindView(R.id.destination_address_tip)
    TextView destinationAddressTip;

    @BindView(R.id.destination_address_recycle)
    RecyclerView destinationAddressRecycle;

    @BindView(R.id.loadImage)
    ImageView loadImage;

    @BindView(R.id.loadImageOne)
    ImageView loadImageOne;

    @BindView(R.id.loadImageTwo)
    ImageView loadImageTwo;

    @BindView(R.id.loadImageThree)
    ImageView loadImageThree;

    @BindView(R.id.destinationImage)
    ImageView destinationImage;

    @BindView(R.id.destinationImageOne)
    ImageView destinationImageOne;

    @BindView(R.id.destinationImageTwo)
    ImageView destinationImageTwo;

    @BindView(R.id.loadImageLayout)
    LinearLayout loadImageLayout;

    @BindView(R.id.loadImageOneLayout)
    LinearLayout loadImageOneLayout;

    @BindView(R.id.loadImageTwoLayout)
    LinearLayout loadImageTwoLayout;

    @BindView(R.id.loadImageThreeLayout)
    LinearLayout loadImageThreeLayout;

    @BindView(R.id.origin_address_layout)
    LinearLayout originAddressLayout;

    @BindView(R.id.destination_address_layout)
    LinearLayout destinationAddressLayout;

    @BindView(R.id.btnPhotoLoad)
    TextView btnPhotoLoad;

    @BindView(R.id.btnPhotoLoadOne)
    TextView btnPhotoLoadOne;

    @BindView(R.id.btnPhotoLoadTwo)
    TextView btnPhotoLoadTwo;

    @BindView(R.id.btnPhotoLoadThree)
    TextView btnPhotoLoadThree;

    @BindView(R.id.btnPhotoDestination)
    TextView btnPhotoDestination;

    @BindView(R.id.btnPhotoDestinationOne)
    TextView btnPhotoDestinationOne;

    @BindView(R.id.btnPhotoDestinationTwo)
    TextView btnPhotoDestinationTwo;

    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;

    @BindView(R.id.example_pic)
    TextView examplePic;

    /**
     * One shared dialog reference. Each new dialog overwrites it, and every click handler
     * dismisses whatever dialog is stored here at the moment of the click.
     */
    AlertView alertView;

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    /**
     * Read from the intent and sent as dispatch_id in the detail and sync requests. The 2311
     * record request sends dispatchData.getId() instead.
     */
    private String dispatchId = "";

    private DispatchData dispatchData;

    /**
     * Intent value. When it equals 2, refreshData switches the loading side into sale-order mode
     * in some branches. It also decides whether the 2311 request carries a photo_type field.
     */
    private int photo_type = 0;
    /**
     * Compared with "load", "unload" and "dispatchDetail". It decides how addresses are filtered,
     * which sections are visible, and what result is returned on back.
     */
    private String fromPage = "";
    /**
     * Both coordinates stay 0 until the first successful fix. toCameraActivity treats a 0 in
     * either value as "no location" and will not open the camera.
     */
    private double lon = 0d;
    private double lat = 0d;

    /**
     * Filled only for "load" and "unload". refreshData keeps only the addresses whose start or end
     * group mark equals this value.
     */
    private String groupMark = "";

    private ArrayList<DispatchAddressData> loadAddressList = new ArrayList<>();
    private ArrayList<DispatchAddressData> destinationAddressList = new ArrayList<>();

    /**
     * The selected row on each side. Its group mark and image fields drive uploads and previews.
     * Both are null until the first detail response arrives.
     */
    private DispatchAddressData currentLoadAddress;
    private DispatchAddressData currentDestinationAddress;

    /**
     * Positions into the two lists. They survive refreshes, but refreshData resets them to 0 when
     * out of range and moves them to any row flagged with furthest mileage.
     */
    private int currentLoadIndex = 0;
    private int currentDestinationIndex = 0;

    /**
     * True when the pending photo belongs to the loading side. loadPic, destinationPic and
     * onActivityResult set it. Both the 2311 request and its response read it.
     */
    private boolean isOrigination = true;

    private int imageType = 1;//水印图片类型 ：1 ：第一张，2 ：第二张，3：第三张，4：销售单

    private boolean is_sale_order = false;//是否是缺少销售单

    private String loadWaterMarkPath = "";
    private String unLoadWaterMarkPath = "";

    private boolean isLoadSuccess = false;
    /**
     * When fromPage is neither "load" nor "unload", this flag chooses result code 200 over 201
     * when the screen closes.
     */
    private boolean isUnLoadSuccess = false;

    /**
     * The captured photo. In the 1399 step it is replaced by the compressed copy when the original
     * is large.
     */
    private File cameraFile;

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts true. It becomes false after a fix fails with error code 12 and true again after the
     * next successful fix. getLocalPermission requires it to be true.
     */
    private boolean isLocationObtain = true;

    @Override
    public void initParameters() {
        mContext = this;
        // dispatchId, photo_type and fromPage come from the launching intent. A missing int extra
        // gives photo_type 0.
        dispatchId = getIntent().getStringExtra("dispatchId");
        photo_type = getIntent().getIntExtra("photo_type", 0);
        fromPage = getIntent().getStringExtra("fromPage");
        // groupMark is read only for the two filtered modes. Otherwise it stays "", and
        // refreshData never compares against it.
        if ("load".equals(fromPage) || "unload".equals(fromPage)) {
            groupMark = getIntent().getStringExtra("groupMark");
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_takephoto_watermark_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The "" + prefix turns the resource text into a plain String for setText.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_water_mark));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // From "load" or "unload", the caller gets back the currently selected address
                    // of that side with code 200. Otherwise it gets the whole order plus its
                    // open_sdk/close_sdk values as strings.
                    if ("load".equals(fromPage)) {
                        mIntent = new Intent();
                        mIntent.putExtra("currentAddress", currentLoadAddress);
                        setResult(200, mIntent);
                    } else if ("unload".equals(fromPage)) {
                        mIntent = new Intent();
                        mIntent.putExtra("currentAddress", currentDestinationAddress);
                        setResult(200, mIntent);
                    }else if (isUnLoadSuccess){
                        mIntent = new Intent();
                        mIntent.putExtra("open_sdk", "" + dispatchData.getOpen_sdk());
                        mIntent.putExtra("close_sdk", "" + dispatchData.getClose_sdk());
                        mIntent.putExtra("mAddress", dispatchData);
                        setResult(200, mIntent);
                    } else {
                        mIntent = new Intent();
                        mIntent.putExtra("open_sdk", "" + dispatchData.getOpen_sdk());
                        mIntent.putExtra("close_sdk", "" + dispatchData.getClose_sdk());
                        mIntent.putExtra("mAddress", dispatchData);
                        setResult(201, mIntent);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "back exception=" + e.getMessage());
                }
                finish();
            }
        });
        // The lists are bound while still empty. refreshData later swaps in the real lists through
        // setNewData.
        initLoadRecycleView();
        initDestinationRecycleView();
        // The time request shows no progress dialog. The detail request does, and its response
        // dismisses it and fills the address lists.
        doRequest(2001);//获取当前时间
        doRequest(2202);//运输单详情

        // Starting location here gives the client time to produce a fix before the user reaches
        // the camera step, which needs non-zero coordinates.
        initLocation();
        // Posts MessageEvent 1101 on the default EventBus for whichever subscribers listen for
        // that code.
        EventBus.getDefault().post(new MessageEvent(1101));
    }

    //初始化定位设置
    public void initLocation() {
        try {
            // Both privacy calls run before the client is constructed, because the location SDK
            // checks these flags when a client is created.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(),true,true);
            //初始化定位
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位触发间隔
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // If setup throws, lon and lat stay 0, so every later attempt to photograph stops at
            // the location check.
            BLogUtils.e(TAG, "initLocation exception=" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //高德定位监听
        if (aMapLocation != null) {
            // Error code 0 means a valid fix. Only then are the coordinates and the shared
            // Model.locationAddress overwritten, so a failed fix keeps the last good position.
            if (aMapLocation.getErrorCode() == 0) {
                BLogUtils.e(TAG, "getLatitude=" + aMapLocation.getLatitude()
                        + ",getLongitude=" + aMapLocation.getLongitude());
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                Model.locationAddress = aMapLocation.getAddress();
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                isLocationObtain = true;
            } else {
                //定位失败，getErrorCode()为错误码，getErrorInfo()为错误信息
                if (aMapLocation.getErrorCode() == 12) {
                    // Only code 12 clears isLocationObtain. Any other error code is logged and
                    // leaves the flag and the coordinates unchanged.
                    BLogUtils.e(TAG, "缺少定位权限");
                    isLocationObtain = false;
                }
                BLogUtils.e(TAG, "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Returns true only when both location permissions are granted and the last fix did not fail
     * with code 12. Otherwise it starts an asynchronous permission request and returns false at
     * once. Its callbacks only log or offer the settings page; they do not repeat the action that
     * called this method.
     */
    public boolean getLocalPermission() {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION) && isLocationObtain) {
            return true;
        }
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
                            // Skips building a second settings dialog while one is already on
                            // screen, so repeated denials do not stack dialogs.
                            if (alertView != null && alertView.isShowing()) {
                                return;
                            }
                            alertView = new AlertView("温馨提示", "" + "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？", null
                                    , new String[]{"取消", "去设置"}, null, TakePhotoWaterMarkActivity.this.mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0:
                                            alertView.dismissImmediately();
                                            break;
                                        case 1:
                                            alertView.dismissImmediately();
                                            XXPermissions.startPermissionActivity(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
                                            break;
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取定位权限失败");
                        }
                    }
                });
        return false;
    }

    /**
     * Back key: builds the same result as the toolbar navigation handler and finishes. It returns
     * false for every key, including back after finish() has run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if ("load".equals(fromPage)) {
                    mIntent = new Intent();
                    mIntent.putExtra("currentAddress", currentLoadAddress);
                    setResult(200, mIntent);
                } else if ("unload".equals(fromPage)) {
                    mIntent = new Intent();
                    mIntent.putExtra("currentAddress", currentDestinationAddress);
                    setResult(200, mIntent);
                } else if (isUnLoadSuccess){
                    mIntent = new Intent();
                    mIntent.putExtra("open_sdk", "" + dispatchData.getOpen_sdk());
                    mIntent.putExtra("close_sdk", "" + dispatchData.getClose_sdk());
                    mIntent.putExtra("mAddress", dispatchData);
                    setResult(200, mIntent);
                } else {
                    mIntent = new Intent();
                    mIntent.putExtra("open_sdk", "" + dispatchData.getOpen_sdk());
                    mIntent.putExtra("close_sdk", "" + dispatchData.getClose_sdk());
                    mIntent.putExtra("mAddress", dispatchData);
                    setResult(201, mIntent);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onKeyDown exception=" + e.getMessage());
            }
            finish();
        }
        return false;
    }

    @Override
    public void onClickable(int viewId) {

    }

    /**
     * Builds one request per code and posts it with the shared httpCallBack, which branches on the
     * same code. The 2202, 2311 and 23110 requests add the saved token and the device id.
     */
    @Override
    public void doRequest(int requestCode, Object... values) {
        Map<String, Object> object = new HashMap<>();
        Map<String, Object> customerMap = new HashMap<String, Object>();
        List<FormFile> fileList = new ArrayList<>();
        switch (requestCode) {
            case 2001://获取当前时间
                // The time request sends an empty JSON object as its body.
                String nowTimejson = JsonUtil.objectToJson(customerMap);
                new OkHttpUtils().postJson("" + requestCode, "https://www.freight.example/base/common/getSysTimestamp.htm", nowTimejson, requestCode, httpCallBack);
                break;
            case 2202://运输单详情
                showDialog();
                object.put("token", (String) SPUtils.get(mContext, "token", ""));
                object.put("deviceId", CommonUtils.getUUID(mContext));
                object.put("dispatch_id", dispatchId);
                // The logged copy drops the token, so the session token is never written to the
                // log. The real map still carries it.
                Map<String, Object> dispatchDetailLog = new HashMap<>(object);
                dispatchDetailLog.remove("token");
                String dispatchDetailJson = JsonUtil.objectToJson(dispatchDetailLog);
                BLogUtils.e(TAG, "dispatchDetailJson=" + dispatchDetailJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/dispatch/info.htm", object, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2311://上传水印图片
                showDialog();
                object.put("token", (String) SPUtils.get(mContext, "token", ""));
                object.put("deviceId", CommonUtils.getUUID(mContext));
                // Reads dispatchData, which must already be loaded. isSelectedAddress refuses to
                // continue while it is null, so the camera flow cannot reach this point without
                // it.
                object.put("dispatchId", "" + dispatchData.getId());
                if (isOrigination) {
//                   图片类型 Z.第一张装车图片 Z1.第二张装车图片 Z2.第三张装车图片 O.销售单
                    object.put("groupMark", "" + currentLoadAddress.getStart_group_mark());
                    object.put("path", "" + (String) values[0]);
                    // With imageType 4 the type is O. A value outside 1 to 4 adds no type field at
                    // all.
                    if (imageType == 1) {
                        object.put("type", "Z");
                    } else if (imageType == 2) {
                        object.put("type", "Z1");
                    } else if (imageType == 3) {
                        object.put("type", "Z2");
                    } else if (imageType == 4) {
                        object.put("type", "O");
                    }
                    // Example: fromPage "load" with imageType 4 sends photo_type 2. fromPage
                    // "dispatchDetail", state 3 and photo_type 1 match neither branch, so no
                    // photo_type field is sent.
                    int state = dispatchData.getState();
                    if ("load".equals(fromPage) || ("dispatchDetail".equals(fromPage) && (state == -1 || state == 0 || state == 1))){
                        object.put("photo_type", imageType == 4? 2 : 1);
                    } else if (photo_type != 1 && photo_type != 2){
                        object.put("photo_type", imageType == 4? 2 : 1);
                    }
                } else {
                    //图片类型 X.第一张卸货图片 X1.第二张卸货图片 X2.第三张卸货图片
                    object.put("groupMark", "" + currentDestinationAddress.getEnd_group_mark());
                    // The unloading side only maps imageType 1 to 3. destinationPic never sets 4.
                    object.put("path", "" + (String) values[0]);
                    if (imageType == 1) {
                        object.put("type", "X");
                    } else if (imageType == 2) {
                        object.put("type", "X1");
                    } else if (imageType == 3) {
                        object.put("type", "X2");
                    }
                }
                // The coordinates are the most recent successful fix at the time of sending, not
                // the time of capture.
                object.put("lon", lon);
                object.put("lat", lat);
                Map<String, Object> upLoadWaterMarkLog = new HashMap<>(object);
                upLoadWaterMarkLog.remove("token");
                String upLoadWaterMarkJson = JsonUtil.objectToJson(upLoadWaterMarkLog);
                BLogUtils.e(TAG, "upLoadWaterMarkJson=" + upLoadWaterMarkJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/dispatch/setPicture.htm", object, fileList, requestCode, httpCallBack, mContext, this);
                break;
            // Upload of the captured file. The quality tier comes from its size in units of 1000
            // bytes. Example: 3500 is above 3000, so quality is 85. 2500 gives 90, and 1500 gives
            // 95. Only files above 1200 are actually recompressed, to at most 1920 by 1920.
            case 1399://上传拍摄的照片
                showDialog();
                try {
                    BLogUtils.e(TAG, "takePhoto before=" + (getFileSizes(cameraFile) / 1000) + "kb");
                    int quality;
                    if (getFileSizes(cameraFile) / 1000 > 3000){
                        quality = 85;
                    }else if (getFileSizes(cameraFile) / 1000 > 2000){
                        quality = 90;
                    }else {
                        quality = 95;
                    }
                    // Files of 1200 units or less are uploaded unchanged. The chosen quality is
                    // then only logged.
                    if (getFileSizes(cameraFile) / 1000 > 1200){
                        cameraFile = new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality="+quality);
                    BLogUtils.e(TAG, "takePhoto after=" + (getFileSizes(cameraFile) / 1000) + "kb");
                } catch (Exception e) {
                    // On any compression or size error, the catch leaves cameraFile as it was, so
                    // the original capture is uploaded.
                    BLogUtils.e(TAG, "file error"+e.getMessage());
                }
                List<FormFile> picfieleList = new ArrayList<>();
                FormFile mPicFie;
                mPicFie = new FormFile();
                // The multipart part is named picturePath. The form fields type 1 and businessType
                // 2 are fixed for every capture from this screen.
                mPicFie.setKeyName("picturePath");
                mPicFie.setFile(cameraFile);
                picfieleList.add(mPicFie);

                BLogUtils.e(TAG, "takePhoto");
                Map<String, Object> mPicFileObject = new HashMap<>();
                mPicFileObject.put("type", 1);
                mPicFileObject.put("businessType", 2);
                String mPicFileStr = JsonUtil.objectToJson(mPicFileObject);
                BLogUtils.e(TAG, "mPicFileStr=" + mPicFileStr);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/obs/streamUpload.htm", mPicFileObject, picfieleList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 23110://同步水印图片至拼车单据
                // Repeated taps within the interval that isFastDoubleRequest applies to key 23110
                // send nothing. This guard runs before the progress dialog is shown.
                if (DataReqInterceptUtils.isFastDoubleRequest(23110)) return;
                showDialog();
                object.put("token", (String) SPUtils.get(mContext, "token", ""));
                object.put("deviceId", CommonUtils.getUUID(mContext));
                // The values must come in this order and with these types: count (Integer), ids,
                // path, group mark, type. spellWaterMarkDialog passes them that way, and any other
                // order fails the casts.
                object.put("spell_dispatch_number", (Integer) values[0]);
                object.put("spell_dispatch_id", (String) values[1]);
                object.put("dispatch_id", dispatchId);
                object.put("path", (String) values[2]);
                object.put("groupMark", (String) values[3]);
                object.put("type", (String) values[4]);
                object.put("lon", lon);
                object.put("lat", lat);
                Map<String, Object> spellWaterMarkLog = new HashMap<>(object);
                spellWaterMarkLog.remove("token");
                String spellWaterMarkJson = JsonUtil.objectToJson(spellWaterMarkLog);
                BLogUtils.e(TAG, "spellWaterMarkJson=" + spellWaterMarkJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/dispatch/batchWatermarkPicture.htm", object, fileList, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    /**
     * Asks whether to copy the just-recorded photo to spellNum linked orders. On confirm it sends
     * the server-provided ids, path, group mark and type unchanged through request 23110. The
     * groupMark parameter shadows the field of the same name.
     */
    private void spellWaterMarkDialog(int spellNum, String spellIds, String path, String groupMark, String type){
        alertView = new AlertView("温馨提示", "您另有" + spellNum + "单拼车运输单据，是否\n将上传的照片同步至拼车单据中？", null
                , null, new String[]{"不同步", "同步确认"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        doRequest(23110, spellNum, spellIds, path, groupMark, type);
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                // Stores the login info when state is 200. Otherwise it shows a toast, using a
                // fixed timeout text when msg contains TimeOut.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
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
                // On state 200, datas is parsed into dispatchData and the lists and thumbnails are
                // rebuilt. A parse error is only logged, so the previous dispatchData and lists
                // stay in place.
                case 2202://运输单详情
                    disDialog();
                    BLogUtils.e(TAG, "dispatchDetailSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            JSONObject datasObject = object.getJSONObject("datas");
                            dispatchData = JsonUtil.jsonToBean(datasObject.toString(), DispatchData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchDetail exception=" + e.getMessage());
                    }
                    break;
                // The server answers the upload with the stored path as a string in datas. That
                // path is passed straight into the 2311 record request. A success without datas
                // ends the chain silently.
                case 1399://上传拍摄的照片
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            if (object.has("datas")) {
                                String pathStr = object.getString("datas");
                                doRequest(2311, pathStr);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                case 2311://上传水印图片
                    BLogUtils.e(TAG, "upLoadWaterMarkSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            // The side flag is chosen by isOrigination as it was when the request
                            // was built, so nothing may change it between the request and this
                            // response.
                            if (!isOrigination) {
                                isUnLoadSuccess = true;
                            } else {
                                isLoadSuccess = true;
                            }
                            // Reloads the detail so the new image shows in its slot. The reload
                            // also reruns the selection rules in refreshData, so a flagged
                            // furthest-mileage row becomes selected again.
                            doRequest(2202);
                            String spell_dispatch_id = "";
                            String path = "";
                            String groupMark = "";
                            String type = "";
                            int spell_dispatch_number = 0;
                            // The optional map can carry is_end_sdk/is_start_sdk flags, which post
                            // events 1206 and 12062, and the data for the spell-order prompt. Keys
                            // that are missing or null keep the defaults.
                            if (object.has("map") && !object.isNull("map")){
                                JSONObject map = object.getJSONObject("map");
                                if (map.has("is_end_sdk") && map.getInt("is_end_sdk") == 1){
                                    EventBus.getDefault().post(new MessageEvent(1206));
                                }
                                if (map.has("is_start_sdk") && map.getInt("is_start_sdk") == 1){
                                    EventBus.getDefault().post(new MessageEvent(12062));
                                }
                                if (map.has("spell_dispatch_number") && !map.isNull("spell_dispatch_number")){
                                    spell_dispatch_number = map.getInt("spell_dispatch_number");
                                }
                                if (map.has("spell_dispatch_id") && !map.isNull("spell_dispatch_id")){
                                    spell_dispatch_id = map.getString("spell_dispatch_id");
                                }
                                if (map.has("path") && !map.isNull("path")){
                                    path = map.getString("path");
                                }
                                if (map.has("groupMark") && !map.isNull("groupMark")){
                                    groupMark = map.getString("groupMark");
                                }
                                if (map.has("type") && !map.isNull("type")){
                                    type = map.getString("type");
                                }
                            }
                            // The prompt appears only when the count is above 0 and the id string
                            // is non-empty. With the defaults of 0 and "", no dialog is shown.
                            if (spell_dispatch_number > 0 && !StringUtils.isEmpty(spell_dispatch_id)){
                                spellWaterMarkDialog(spell_dispatch_number, spell_dispatch_id, path, groupMark, type);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "uploadPound exception=" + e.getMessage());
                    }
                    break;
                // Both outcomes show the server message for 1500 ms; only the state check differs.
                case 23110://同步水印图片至拼车单据
                    disDialog();
                    BLogUtils.e(TAG, "spellWaterMarkSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "spellWaterMark exception=" + e.getMessage());
                    }
                    break;
                // Saves the server timestamp in the shared Model.currentTime. A non-200 state
                // leaves the previous value.
                case 2001://获取当前时间
                    BLogUtils.e(TAG, "nowTime=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            Model.currentTime = object.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int responseCode) {
            // After the base handling, the progress dialog is closed and error routing is handed
            // to UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, error, responseCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString())
                    + ",requestCode=" + requestCode
                    + "errorCode," + responseCode);
            UserLoginUtil.dealWithError(TakePhotoWaterMarkActivity.this, mContext, requestCode, error, responseCode, httpCallBack);
        }
    };

    /**
     * Returns the byte count that FileInputStream.available reports for the file. For a missing
     * file it creates an empty one and returns 0.
     */
    public long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            // Example: 2,500,000 bytes divided by 1000 in the caller gives 2500, which falls in
            // the quality 90 tier.
            size = fis.available();
        } else {
            // A missing capture therefore measures 0, skips compression, and is uploaded as an
            // empty file.
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * Rebuilds both address lists from dispatchData.getDgList(), picks the selected row on each
     * side, loads the slot thumbnails, and switches the layout between photo mode and sale-order
     * mode. It runs after every successful detail response.
     */
    public void refreshData(){
        ArrayList<DispatchAddressData> dgList = (ArrayList<DispatchAddressData>) dispatchData.getDgList();
        loadAddressList = new ArrayList<>();
        destinationAddressList = new ArrayList<>();
        // Load mode: the loading list keeps only rows whose start group mark equals groupMark,
        // while the unloading list takes every row. Sale-order mode follows photo_type.
        if ("load".equals(fromPage)) {
            originAddressLayout.setVisibility(View.VISIBLE);
            destinationAddressLayout.setVisibility(View.GONE);
            for (DispatchAddressData bean : dgList) {
                if (bean.getStart_group_mark().equals(groupMark)) {
                    loadAddressList.add(bean);
                }
            }
            destinationAddressList.addAll(dgList);
            is_sale_order = photo_type == 2;
        } else if ("unload".equals(fromPage)){
            originAddressLayout.setVisibility(View.GONE);
            destinationAddressLayout.setVisibility(View.VISIBLE);
            for (DispatchAddressData bean : dgList) {
                if (bean.getEnd_group_mark().equals(groupMark)) {
                    destinationAddressList.add(bean);
                }
            }
            loadAddressList.addAll(dgList);
        } else {
            // Any other page: while state is -1, 0 or 1 the unloading section is hidden and
            // sale-order mode follows photo_type. For other states both sections show unfiltered
            // lists.
            originAddressLayout.setVisibility(View.VISIBLE);
            int state = dispatchData.getState();
            if (state == -1 || state == 0 || state == 1){
                destinationAddressLayout.setVisibility(View.GONE);
                is_sale_order = photo_type == 2;
            }else{
                destinationAddressLayout.setVisibility(View.VISIBLE);
            }
            loadAddressList.addAll(dgList);
            destinationAddressList.addAll(dgList);
        }
        // If filtering matched nothing, for example when groupMark is "", the full list is used so
        // the section is never empty while the order has addresses.
        if (loadAddressList.size() == 0){
            loadAddressList.addAll(dgList);
        }
        if (destinationAddressList.size() == 0){
            destinationAddressList.addAll(dgList);
        }

        if (loadAddressList.size() > 0){
            // An index left over from a longer list is reset to 0 before it is used with get().
            if (currentLoadIndex >= loadAddressList.size()){
                currentLoadIndex = 0;
            }
            // Only with two or more rows, the first row whose furthest_mileage_state is 1 wins.
            // Example: three rows with the flag on row 2 give currentLoadIndex 2, even if the user
            // had picked row 0.
            if (loadAddressList.size() > 1){
                for (int index = 0; index < loadAddressList.size(); index++){
                    if (loadAddressList.get(index).getFurthest_mileage_state() == 1){
                        currentLoadIndex = index;
                        break;
                    }
                }
            }

            BLogUtils.e(TAG,"currentLoadIndex="+currentLoadIndex+",size="+loadAddressList.size());
            // Sets the check flag on exactly one row. The row view itself draws the mark from
            // currentLoadIndex, so the flag and the index must agree.
            for (int index = 0; index < loadAddressList.size(); index ++){
                if (index == currentLoadIndex){
                    loadAddressList.get(index).setCheck(true);
                }else{
                    loadAddressList.get(index).setCheck(false);
                }
            }
            // setNewData is needed because the list object was replaced above. The adapter still
            // holds the old one.
            if (mLoadAddressAdapter != null) {
                mLoadAddressAdapter.setNewData(loadAddressList);
                mLoadAddressAdapter.notifyDataSetChanged();
            }
            currentLoadAddress = loadAddressList.get(currentLoadIndex);
            if (loadImage != null) {
                glideView(loadImage, currentLoadAddress.getPound_list_mark(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (loadImageOne != null){
                glideView(loadImageOne, currentLoadAddress.getPound_list_mark_one(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (loadImageTwo != null){
                glideView(loadImageTwo, currentLoadAddress.getPound_list_mark_two(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (loadImageThree != null){
                glideView(loadImageThree, currentLoadAddress.getSales_order(), AppBranchUtil.getExampleZwsltpDrawable());
            }
        }
        // Sale-order mode shows only the fourth loading slot and hides the three photo slots.
        // Normal mode does the reverse.
        loadImageLayout.setVisibility(is_sale_order?View.GONE:View.VISIBLE);
        loadImageOneLayout.setVisibility(is_sale_order?View.GONE:View.VISIBLE);
        loadImageTwoLayout.setVisibility(is_sale_order?View.GONE:View.VISIBLE);
        loadImageThreeLayout.setVisibility(is_sale_order?View.VISIBLE:View.GONE);
        if (destinationAddressList.size() > 0){
            if (currentDestinationIndex >= destinationAddressList.size()){
                currentDestinationIndex = 0;
            }
            if (destinationAddressList.size() > 1){
                for (int index = 0; index < destinationAddressList.size(); index++){
                    if (destinationAddressList.get(index).getFurthest_mileage_state() == 1){
                        currentDestinationIndex = index;
                        break;
                    }
                }
            }

            BLogUtils.e(TAG,"currentDestinationIndex="+currentDestinationIndex+",size="+destinationAddressList.size());
            for (int index = 0; index < destinationAddressList.size(); index ++){
                if (index == currentDestinationIndex){
                    destinationAddressList.get(index).setCheck(true);
                }else{
                    destinationAddressList.get(index).setCheck(false);
                }
            }
            currentDestinationAddress = destinationAddressList.get(currentDestinationIndex);
            if (destinationImage != null) {
                glideView(destinationImage, currentDestinationAddress.getReceipt_mark(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (destinationImageOne != null){
                glideView(destinationImageOne, currentDestinationAddress.getReceipt_mark_one(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (destinationImageTwo != null){
                glideView(destinationImageTwo, currentDestinationAddress.getReceipt_mark_two(), AppBranchUtil.getExampleZwsltpDrawable());
            }
            if (mDestinationAddressAdapter != null) {
                mDestinationAddressAdapter.setNewData(destinationAddressList);
                mDestinationAddressAdapter.notifyDataSetChanged();
            }
        }
        if (exampleImage != null) {
            // The example picture skips both memory and disk cache, so each load fetches the
            // current server image.
            Glide.with(mContext)
                    .load(is_sale_order
                            ? "https://static.freight.example/image/static/finance/example_sale_order_watermark.png"
                            : "https://static.freight.example/image/static/finance/example_load_watermark.png")
                    .transform(new RoundedCorners((5)))
                    .placeholder(AppBranchUtil.getExampleZwsltpDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getExampleZwsltpDrawable())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(exampleImage);
        }
        // The tip text and the limit notice change with sale-order mode. In sale-order mode the
        // limit notice is blanked.
        exampleTip.setText(mContext.getResources().getString(is_sale_order?R.string.sale_order_watermark_tip:R.string.watermark_tip));
        originAddressTip.setText(is_sale_order? "" : "（最多可上传三张图片）");
    }

    /**
     * Loads a stored image path under Model.URL_BASE_IMAGE_PATH with rounded corners. A null path
     * becomes the text "null" through concatenation, the load fails, and the error drawable is
     * shown.
     */
    private void glideView(ImageView img, String url,int drawableId) {
        Glide.with(mContext)
                .load(Model.URL_BASE_IMAGE_PATH + url)
                .transform(new RoundedCorners((5)))
                .placeholder(drawableId)
                .centerCrop()
                .error(drawableId)
                .into(img);
    }

    /**
     * Vertical list with nested scrolling off, so the outer NestedScrollView does all the
     * scrolling.
     */
    public void initLoadRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        originAddressRecycle.setLayoutManager(manager);//给RecyclerView设置布局管理器
        originAddressRecycle.setHasFixedSize(true);
        originAddressRecycle.setNestedScrollingEnabled(false);//关闭嵌套滚动
        mLoadAddressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        originAddressRecycle.setAdapter(mLoadAddressAdapter);
        mLoadAddressAdapter.setNewData(loadAddressList);
    }

    public void initDestinationRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        destinationAddressRecycle.setLayoutManager(manager);//给RecyclerView设置布局管理器
        destinationAddressRecycle.setHasFixedSize(true);
        destinationAddressRecycle.setNestedScrollingEnabled(false);//关闭嵌套滚动
        mDestinationAddressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        destinationAddressRecycle.setAdapter(mDestinationAddressAdapter);
        mDestinationAddressAdapter.setNewData(destinationAddressList);
    }

    /**
     * Loading-address rows. The adapter is created with the initial empty list, and refreshData
     * later swaps the data in.
     */
    BaseQuickAdapter mLoadAddressAdapter = new BaseQuickAdapter<DispatchAddressData, BaseViewHolder>(R.layout.item_watermark_layout, loadAddressList) {

        @Override
        protected void convert(BaseViewHolder helper, DispatchAddressData item) {
            RelativeLayout addressLayout = helper.getView(R.id.addressLayout);
            ImageView isCheck = helper.getView(R.id.isCheck);
            TextView addressTip = helper.getView(R.id.address_tip);
            TextView address = helper.getView(R.id.address);
            TextView addressOneTip = helper.getView(R.id.addressOneTip);
            addressOneTip.setVisibility(item.getFurthest_mileage_state() == 1 ? View.VISIBLE : View.GONE);
            // The position is captured when the row is bound. The click handler uses this captured
            // value, so the row must be rebound after any change to the list.
            int position = helper.getAdapterPosition();
            // The selected mark comes from currentLoadIndex, not from the item's check flag.
            isCheck.setSelected(position == currentLoadIndex);
            // Rows are labelled from 1, so position 0 shows as the first loading place.
            addressTip.setText("装货地" + (position + 1));
            address.setText("" + item.getStart_total_address());
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row moves the index, the check flags and currentLoadAddress
                    // together, and reloads all four loading thumbnails for that address.
                    for (int index = 0; index < loadAddressList.size(); index++) {
                        if (index == position) {
                            currentLoadIndex = index;
                            loadAddressList.get(index).setCheck(true);
                            currentLoadAddress = loadAddressList.get(index);
                            if (loadImage != null){
                                glideView(loadImage, currentLoadAddress.getPound_list_mark(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                            if (loadImageOne != null){
                                glideView(loadImageOne, currentLoadAddress.getPound_list_mark_one(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                            if (loadImageTwo != null){
                                glideView(loadImageTwo, currentLoadAddress.getPound_list_mark_two(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                            if (loadImageThree != null){
                                glideView(loadImageThree, currentLoadAddress.getSales_order(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                        } else {
                            loadAddressList.get(index).setCheck(false);
                        }
                    }
                    // A full notify redraws every row, so the old selection mark is cleared.
                    if (mLoadAddressAdapter != null) {
                        mLoadAddressAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    };

    /**
     * Unloading-address rows, built the same way as the loading adapter but with
     * currentDestinationIndex and the three receipt images.
     */
    BaseQuickAdapter mDestinationAddressAdapter = new BaseQuickAdapter<DispatchAddressData, BaseViewHolder>(R.layout.item_watermark_layout, destinationAddressList) {

        @Override
        protected void convert(BaseViewHolder helper, DispatchAddressData item) {
            RelativeLayout addressLayout = helper.getView(R.id.addressLayout);
            ImageView isCheck = helper.getView(R.id.isCheck);
            TextView addressTip = helper.getView(R.id.address_tip);
            TextView address = helper.getView(R.id.address);
            TextView addressOneTip = helper.getView(R.id.addressOneTip);
            addressOneTip.setVisibility(item.getFurthest_mileage_state() == 1 ? View.VISIBLE : View.GONE);
            int position = helper.getAdapterPosition();
            isCheck.setSelected(position == currentDestinationIndex);
            addressTip.setText("卸货地" + (position + 1));
            address.setText("" + item.getEnd_total_address());
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int index = 0; index < destinationAddressList.size(); index++) {
                        if (index == position) {
                            currentDestinationIndex = index;
                            destinationAddressList.get(index).setCheck(true);
                            currentDestinationAddress = destinationAddressList.get(index);
                            if (destinationImage != null){
                                glideView(destinationImage, currentDestinationAddress.getReceipt_mark(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                            if (destinationImageOne != null){
                                glideView(destinationImageOne, currentDestinationAddress.getReceipt_mark_one(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                            if (destinationImageTwo != null){
                                glideView(destinationImageTwo, currentDestinationAddress.getReceipt_mark_two(), AppBranchUtil.getExampleZwsltpDrawable());
                            }
                        } else {
                            destinationAddressList.get(index).setCheck(false);
                        }
                    }
                    if (mDestinationAddressAdapter != null) {
                        mDestinationAddressAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed. Dismissing the dialog then
        // is skipped.
        if (((Activity) mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟日志
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Also closes any progress dialog when the screen pauses, for example when the camera
        // activity opens over it.
        super.onPause();
        //友盟日志
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    @OnClick({R.id.authority_setting, R.id.loadImage, R.id.destinationImage,R.id.loadImageOne,R.id.loadImageTwo,R.id.loadImageThree,
            R.id.example_image,R.id.destinationImageOne,R.id.destinationImageTwo,
            R.id.btnPhotoLoad,R.id.btnPhotoLoadOne,R.id.btnPhotoLoadTwo,R.id.btnPhotoLoadThree,
            R.id.btnPhotoDestination,R.id.btnPhotoDestinationOne,R.id.btnPhotoDestinationTwo,R.id.example_pic})
    public void onViewClicked(View view) {
        // Slot images show the stored photo when there is one, and start the capture flow when the
        // slot is empty. The buttons always start capture. The example views open the sample
        // picture.
        switch (view.getId()) {
            case R.id.authority_setting:
                toSystemSettingPage();
                break;
            case R.id.loadImage:
            case R.id.loadImageOne:
            case R.id.loadImageTwo:
            case R.id.loadImageThree:
                // If no address is selected yet, the detail is requested again instead of going on
                // without a target.
                if (currentLoadAddress == null) {
                    ToastUtils.show(mContext, "地址信息获取失败，正在重新获取，请重试", 1000);
                    doRequest(2202);
                    return;
                }
                String imageUrl = "";
                String title = "装货图";
                if (view.getId() == R.id.loadImage){
                    imageUrl = currentLoadAddress.getPound_list_mark();
                }else if (view.getId() == R.id.loadImageOne){
                    imageUrl = currentLoadAddress.getPound_list_mark_one();
                }else if (view.getId() == R.id.loadImageTwo){
                    imageUrl = currentLoadAddress.getPound_list_mark_two();
                }else if (view.getId() == R.id.loadImageThree){
                    imageUrl = currentLoadAddress.getSales_order();
                    title = "销售单";
                }
                // Example: with a stored path "a.jpg", the viewer opens URL_BASE_IMAGE_PATH +
                // "a.jpg". With an empty path, the same view falls through to the capture flow.
                if (loadAddressList.size() > 0) {
                    BLogUtils.e(TAG,"currentLoadAddress="+JsonUtil.objectToJson(currentLoadAddress));
                    if (currentLoadAddress != null) {
                        if (!StringUtils.isEmpty(imageUrl)) {
                            mIntent = new Intent(mContext, PhotoShowActivity.class);
                            mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                            mIntent.putExtra("title", title);
                            mIntent.putExtra("isLocal", false);
                            mContext.startActivity(mIntent);
                        } else {
                            showWaterMarkTip(view, true);
                        }
                    } else {
                        ToastUtils.show(mContext, "请选择装货地址", 1000);
                    }
                }
                break;
            case R.id.destinationImage:
            case R.id.destinationImageOne:
            case R.id.destinationImageTwo:
                if (currentDestinationAddress == null) {
                    ToastUtils.show(mContext, "地址信息获取失败，正在重新获取，请重试", 1000);
                    doRequest(2202);
                    return;
                }
                String imgUrl = "";
                if (view.getId() == R.id.destinationImage){
                    imgUrl = currentDestinationAddress.getReceipt_mark();
                }else if (view.getId() == R.id.destinationImageOne){
                    imgUrl = currentDestinationAddress.getReceipt_mark_one();
                }else if (view.getId() == R.id.destinationImageTwo){
                    imgUrl = currentDestinationAddress.getReceipt_mark_two();
                }
                if (destinationAddressList.size() > 0) {
                    if (currentDestinationAddress != null) {
                        if (!StringUtils.isEmpty(imgUrl)){
                            mIntent = new Intent(mContext, PhotoShowActivity.class);
                            mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imgUrl);
                            mIntent.putExtra("title", "卸货图");
                            mIntent.putExtra("isLocal", false);
                            mContext.startActivity(mIntent);
                        }else{
                            showWaterMarkTip(view, false);
                        }
                    } else {
                        ToastUtils.show(mContext, "请选择卸货地址", 1000);
                    }
                }
                break;
            // The buttons skip the preview check, so they also replace a photo that already
            // exists.
            case R.id.btnPhotoLoad:
            case R.id.btnPhotoLoadOne:
            case R.id.btnPhotoLoadTwo:
            case R.id.btnPhotoLoadThree:
                showWaterMarkTip(view, true);
                break;
            case R.id.btnPhotoDestination:
            case R.id.btnPhotoDestinationOne:
            case R.id.btnPhotoDestinationTwo:
                showWaterMarkTip(view, false);
                break;
            case R.id.example_pic:
            case R.id.example_image:
                // The example shown matches the current mode: the sale-order sample or the
                // load/unload sample.
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", is_sale_order ? "https://static.freight.example/image/static/finance/example_sale_order_watermark.png" : "https://static.freight.example/image/static/finance/example_load_watermark.png");
                mIntent.putExtra("title", is_sale_order ? "销售单示例图" : "装卸货水印示例图");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the server-provided photo tip the first time on each side and remembers that in
     * SPUtils. Every path then continues to isSelectedAddress.
     */
    private void showWaterMarkTip(View view, boolean isOrigin){
        boolean isWaterMarkFirstTipStart = (boolean)SPUtils.get(mContext,"isWaterMarkFirstTipStart",true);
        boolean isWaterMarkFirstTipEnd = (boolean)SPUtils.get(mContext,"isWaterMarkFirstTipEnd",true);
        // Separate flags for loading and unloading, both defaulting to true, so each side shows
        // the tip once.
        if (isOrigin ? isWaterMarkFirstTipStart : isWaterMarkFirstTipEnd){
            // With no tip text, the flag is not cleared, so the tip still appears once text
            // becomes available.
            if (StringUtils.isEmpty(Model.waterMarkPhotoTip)){
                isSelectedAddress(view, isOrigin);
            }else{
                String tip = CommonUtils.strNewLine(Model.waterMarkPhotoTip,14);
                alertView = new AlertView("温馨提示", tip, null
                        , new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                // The flag is cleared only after the user acknowledges the tip.
                                // Leaving the dialog any other way keeps it for next time.
                                if (isOrigin){
                                    SPUtils.put(mContext,"isWaterMarkFirstTipStart",false);//不再提示
                                }else{
                                    SPUtils.put(mContext,"isWaterMarkFirstTipEnd",false);//不再提示
                                }
                                isSelectedAddress(view, isOrigin);
                                break;
                        }
                    }
                });
                alertView.show();
            }
        }else{
            isSelectedAddress(view, isOrigin);
        }
    }

    /**
     * Gate before the camera: the order detail must be loaded, and unloading photos are refused
     * while the order state is -1, 0 or 1.
     */
    public void isSelectedAddress(View view, boolean isOrigin){
        if (dispatchData == null){
            ToastUtils.show(mContext, "地址信息获取失败，正在重新获取，请重试", 1000);
            doRequest(2202);
            return;
        }
        // The loading side is never blocked here, so loading photos are allowed in every state.
        if ((dispatchData.getState() == -1 || dispatchData.getState() == 0 || dispatchData.getState() == 1)
                && !isOrigin){
            alertView = new AlertView("温馨提示", "请先进行装货确认，再拍摄卸货照片", null
                    , null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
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
            return;
        }
        // If camera permission is missing, getPermissions shows a prompt that calls
        // toCameraActivity on confirm, so both paths reach the same method.
        if (getPermissions("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？", view, isOrigin)) {
            toCameraActivity(view, isOrigin);
        }
    }

    /**
     * Requests camera permission, which XXPermissions grants through the callback when it is
     * already held. It then opens the camera only when a location fix exists.
     */
    private void toCameraActivity(View view, boolean isOrigin){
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
                        // Building this log line calls getLocalPermission(), which starts a
                        // location permission request whenever that check fails.
                        BLogUtils.e(TAG, "lon="+ lon
                                +",lat="+lat
                                +",getLocalPermission="+getLocalPermission()
                                +",isLocationObtain="+isLocationObtain);
                        // Both coordinates must be non-zero. Example: before the first successful
                        // fix, lon and lat are both 0, so the camera does not open.
                        if (lon != 0 && lat != 0){
                            if (isOrigin){
                                loadPic(view);
                            }else{
                                destinationPic(view);
                            }
                        }else{
                            // true here means permissions are fine but no fix has arrived, so a
                            // dialog offers the settings page. false means a permission request
                            // was just started, and a toast asks the user to check location.
                            if (getLocalPermission()){
                                alertView = new AlertView("温馨提示", "位置信息获取失败，开启手机\n定位并点击【权限设置】授权\n定位权限，授权后稍后再试", null
                                        , null, new String[]{"稍后上传", "权限设置"}, TakePhotoWaterMarkActivity.this.mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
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
                            }else{
                                ToastUtils.show(mContext,"位置信息获取失败,检查手机定位和APP位置权限是否打开", 2000);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On permanent denial, a dialog links to the app permission page. A plain
                        // denial is only logged.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null
                                    , new String[]{"取消", "确定"}, null, TakePhotoWaterMarkActivity.this.mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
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
     * Returns true when camera permission is held. Otherwise it shows a prompt and returns false,
     * and the prompt's confirm button continues the flow asynchronously.
     */
    private boolean getPermissions(String tip, View view, boolean isOrigin) {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA)) {
            return true;
        }
        alertView = new AlertView("温馨提示", "" + tip, null
                , new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        toCameraActivity(view, isOrigin);
                        break;
                }
            }
        });
        alertView.show();
        return false;
    }

    /**
     * 跳转权限设置界面
     */
    private void toSystemSettingPage() {
        try {
            String brand = Build.BRAND;
            // The brand is compared in lower case to pick a vendor-specific permission page.
            // Unknown brands, and any exception along the way, fall back to the app details
            // settings intent.
            if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                CommonUtils.gotoMiuiPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                CommonUtils.gotoMeizuPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                CommonUtils.gotoHuaweiPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "oppo")){
                CommonUtils.gotoOppoPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "vivo")){
                CommonUtils.gotoVivoPermission(mContext);
            } else {
                startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "exception=" + e.getMessage());
            startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 with a photoPath extra records an already uploaded path directly through
        // 2311 and skips the file upload. Code 1323 is the loading side and 1324 the unloading
        // side.
        if (resultCode == 200 && requestCode == 1323) {
            loadWaterMarkPath = data.getStringExtra("photoPath");
            isOrigination = true;
            if (!StringUtils.isEmpty(loadWaterMarkPath)) {
                doRequest(2311, loadWaterMarkPath);
            } else {
                ToastUtils.show(mContext, "请重新上传", 1000);
            }
        } else if (resultCode == 200 && requestCode == 1324) {
            unLoadWaterMarkPath = data.getStringExtra("photoPath");
            isOrigination = false;
            if (!StringUtils.isEmpty(unLoadWaterMarkPath)) {
                doRequest(2311, unLoadWaterMarkPath);
            } else {
                ToastUtils.show(mContext, "请重新上传", 1000);
            }
        }

        // RESULT_OK from the camera screen: the photo is read from the same save file given as
        // output path in ocrRecognition, so both must use FileUtil.getSaveFile.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1323 || requestCode == 1324)) {
            if (data == null) return;
            try {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(filePath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + filePath);
                // Only the general content type starts the upload. Any other type leaves
                // cameraFile set but sends nothing.
                if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                    doRequest(1399);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "loadTakePhoto=" + e.getMessage());
            }
        }
    }

    /**
     * Prepares a loading-side capture. It marks the side, maps the tapped view to imageType 1 to
     * 4, drops repeat taps with key 111111 within 1500 ms, and opens the camera with request code
     * 1323.
     */
    private void loadPic(View view) {
        if (loadAddressList.size() > 0) {
            if (currentLoadAddress != null) {//装货地址
                isOrigination = true;
                if (view.getId() == R.id.btnPhotoLoad || view.getId() == R.id.loadImage) {
                    imageType = 1;
                } else if (view.getId() == R.id.btnPhotoLoadOne || view.getId() == R.id.loadImageOne) {
                    imageType = 2;
                } else if (view.getId() == R.id.btnPhotoLoadTwo || view.getId() == R.id.loadImageTwo) {
                    imageType = 3;
                } else if (view.getId() == R.id.btnPhotoLoadThree || view.getId() == R.id.loadImageThree) {
                    imageType = 4;
                }
                // The debounce runs after imageType is set, so a dropped tap still overwrites
                // imageType with the same value.
                if (DataReqInterceptUtils.isFastDoubleRequest(111111, 1500)) return;
                if (getPermissionCamera("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？", 1323)) {
                    ocrRecognition(1323);
                }
            } else {
                ToastUtils.show(mContext, "请选择装货地址", 1000);
            }
        }
    }

    /**
     * Unloading-side version: it maps to imageType 1 to 3, debounces with key 222222, and uses
     * request code 1324.
     */
    private void destinationPic(View view) {
        if (destinationAddressList.size() > 0) {
            if (currentDestinationAddress != null) {//卸货地址
                isOrigination = false;
                //图片类型 X.第一张卸货图片 X1.第二张卸货图片 X2.第三张卸货图片
                if (view.getId() == R.id.btnPhotoDestination || view.getId() == R.id.destinationImage) {
                    imageType = 1;
                    // unLoadWaterMarkPath takes the slot's current receipt path here.
                    // onActivityResult overwrites it only in its code-200 branch.
                    unLoadWaterMarkPath = currentDestinationAddress.getReceipt_mark();
                } else if (view.getId() == R.id.btnPhotoDestinationOne || view.getId() == R.id.destinationImageOne) {
                    imageType = 2;
                    unLoadWaterMarkPath = currentDestinationAddress.getReceipt_mark_one();
                } else if (view.getId() == R.id.btnPhotoDestinationTwo || view.getId() == R.id.destinationImageTwo) {
                    imageType = 3;
                    unLoadWaterMarkPath = currentDestinationAddress.getReceipt_mark_two();
                }
                if (DataReqInterceptUtils.isFastDoubleRequest(222222, 1500)) return;
                if (getPermissionCamera("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？", 1324)) {
                    ocrRecognition(1324);
                }
            } else {
                ToastUtils.show(mContext, "请选择卸货地址", 1000);
            }
        }
    }

    /**
     * Same pattern as getPermissions, but its confirm button goes straight to ocrRecognition with
     * the given request code.
     */
    private boolean getPermissionCamera(String tip, int requestCode) {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA)) {
            return true;
        }
        alertView = new AlertView("温馨提示", "" + tip, null
                , new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        ocrRecognition(requestCode);
                        break;
                }
            }
        });
        alertView.show();
        return false;
    }

    /**
     * Opens the camera screen for request code 1323 or 1324, requesting camera permission first
     * when needed. Any other code does nothing.
     */
    private void ocrRecognition(int requestCode) {
        if (!XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA)) {
            XXPermissions.with(mContext)
                    .permission(Permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (requestCode == 1324) {
                                mIntent = new Intent(mContext, CameraActivity.class);
                                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_GENERAL);
                                // The intent carries the OCR license token and native mode, and
                                // hides the album button, so only a fresh photo can be returned.
                                mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
                                mIntent.putExtra("nativeEnable", true);
                                mIntent.putExtra("album_button", false); // 隐藏本地相册按钮
                                startActivityForResult(mIntent, 1324);
                            } else if (requestCode == 1323) {
                                mIntent = new Intent(mContext, CameraActivity.class);
                                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_GENERAL);
                                mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
                                mIntent.putExtra("nativeEnable", true);
                                mIntent.putExtra("album_button", false); // 隐藏本地相册按钮
                                startActivityForResult(mIntent, 1323);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null
                                        , new String[]{"取消", "确定"}, null, TakePhotoWaterMarkActivity.this.mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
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
        } else {
            // Permission already held: the same intent is built and launched directly, without a
            // permission request.
            if (requestCode == 1324) {
                mIntent = new Intent(mContext, CameraActivity.class);
                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
                mIntent.putExtra("nativeEnable", true);
                mIntent.putExtra("album_button", false); // 隐藏本地相册按钮
                startActivityForResult(mIntent, 1324);
            } else if (requestCode == 1323) {
                mIntent = new Intent(mContext, CameraActivity.class);
                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
                mIntent.putExtra("nativeEnable", true);
                mIntent.putExtra("album_button", false); // 隐藏本地相册按钮
                startActivityForResult(mIntent, 1323);
            }
        }
    }
}
