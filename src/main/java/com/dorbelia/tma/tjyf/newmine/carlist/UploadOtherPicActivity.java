/*
 * Lets the user view, add and remove the photos for one kind of document, chosen by the "type"
 * extra, and returns them to the caller as one joined string. getPics splits the incoming
 * "photoUrl" into grid tiles. A trailing placeholder tile opens the camera after a permission
 * check, doRequest(1399) compresses and posts the photo, and httpCallBack inserts the returned
 * path just before the placeholder. The adapters, click handlers and callbacks all share mList.
 * For "receipt" a second read-only grid shows admin_receipt, and a full-width semicolon replaces
 * the comma as separator.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.aip.fp.utils.FileUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.alertview.AlertView;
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
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadOtherPicActivity extends BaseActivity {
    private String TAG = "UploadOtherPicActivity";
    private Context mContext;
    /**
     * Editable tiles: photo entries plus, when editable, one trailing placeholder (isPhoto false)
     * that acts as the add button; getPics reassigns it and passes the new list to mAdapter so
     * both keep pointing at the same object.
     */
    private ArrayList<OtherPicData> mList = new ArrayList<>();
    /**
     * Read-only tiles built from admin_receipt, filled only for the "receipt" type.
     */
    private ArrayList<OtherPicData> mAdminList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Upper bound on photos, not counting the placeholder; resetTip overwrites it per type (10 for
     * receipt, 2 for business/description, else 5).
     */
    private int maxUplodCount = 5;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycleAdmin)
    RecyclerView recycleAdmin;
    @BindView(R.id.recycleAdminLayout)
    LinearLayout recycleAdminLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.upload_other_tip)
    TextView uploadOtherTip;
    @BindView(R.id.examplePic)
    TextView examplePic;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Intent mIntent;
    private String photoUrl = "";
    private String admin_receipt = "";
    private boolean isDriverOrOwner = false;
    private String type = "";
    /**
     * When false the placeholder and delete buttons are left out and the confirm button is hidden,
     * so the screen only displays photos.
     */
    private boolean isEnable = false;
    /**
     * Only picks which tip text a tap on the add tile shows while editing is disabled.
     */
    private boolean isLockCarOwnerCertificate = false;
    private String dispatchId = "";
    private String groupMark = "";
    private double lon;
    private double lat;

    @Override
    public void initParameters() {
        mContext = this;
        photoUrl = getIntent().getStringExtra("photoUrl");
        type = getIntent().getStringExtra("type");
        // A missing role falls back to -1, which leaves isDriverOrOwner false; the flag is read
        // only by TextClick1 to choose a sample image.
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        isDriverOrOwner = user_role_id == 1 || user_role_id == 2 || user_role_id == 3;
        isEnable = getIntent().getBooleanExtra("isEnable", false);
        isLockCarOwnerCertificate = getIntent().getBooleanExtra("isLockCarOwnerCertificate", false);
        // The dispatch, location and admin extras belong only to the receipt flow, so for other
        // types they keep their empty or zero defaults.
        if ("receipt".equals(type)) {
            dispatchId = getIntent().getStringExtra("dispatchId");
            groupMark = getIntent().getStringExtra("groupMark");
            lon = getIntent().getDoubleExtra("lon", 0);
            lat = getIntent().getDoubleExtra("lat", 0);

            admin_receipt = getIntent().getStringExtra("admin_receipt");
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_upload_other_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Concatenating with "" keeps the text non-null even though getTitle always returns a
        // value, falling back to a generic title for unknown types.
        toolbarTitle.setText(""+getTitle(type));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters are field initializers, so they exist before this point; getPics below
        // feeds them data and then needs the bound recycleAdminLayout.
        initRecycleView();
        initAdminRecycleView();
        btnConfirm.setVisibility(isEnable?View.VISIBLE:View.GONE);
        getPics();
        // Runs after getPics, so maxUplodCount is final by the time any tap on the add tile checks
        // it; unknown types keep the default of 5 and the layout's own tip text.
        resetTip();
    }

    private void resetTip() {
        if ("payFlow".equals(type)) {
            maxUplodCount = 5;
            uploadOtherTip.setText(getResources().getString(R.string.upload_pay_flow_tip));
        } else if ("buyingCarContract".equals(type)) {
            maxUplodCount = 5;
            uploadOtherTip.setText(getResources().getString(R.string.upload_buying_car_contract_tip));
        } else if ("buyingCar".equals(type) || "agreement".equals(type)) {
            maxUplodCount = 5;
            uploadOtherTip.setText("agreement".equals(type) ? getResources().getString(R.string.upload_agreement_tip) : getResources().getString(R.string.upload_buying_car_tip));
        } else if ("business".equals(type) || "description".equals(type)) {
            maxUplodCount = 2;
            uploadOtherTip.setText(getResources().getString(R.string.upload_business_tip));
        } else if ("otherPromise".equals(type)) {
            maxUplodCount = 5;
            uploadOtherTip.setText(getResources().getString(R.string.upload_other_tip));
        } else if ("inquiryFile".equals(type)) {//询价单
            maxUplodCount = 5;
            uploadOtherTip.setVisibility(View.GONE);
        } else if ("mallPayVoucher".equals(type)) {
            maxUplodCount = 5;
            uploadOtherTip.setVisibility(View.GONE);
        } else if ("receipt".equals(type)) {
            maxUplodCount = 10;
            // The receipt tip is set inline rather than from resources, and only this type reveals
            // the example picture link handled in onClick.
            uploadOtherTip.setText("请确认回执单需要包含以下信息：车牌号、吨位、收货日期、收货公司盖章、收益人姓名以及收益人电话");
            examplePic.setVisibility(View.VISIBLE);
        }
    }

    private String getTitle(String type) {
        if ("otherPromise".equals(type)) {
            return "车主证明文件";
        } else if ("buyingCar".equals(type)) {
            return "购车证明";
        } else if ("agreement".equals(type)) {
            return "挂靠协议/挂靠公司证明";
        } else if ("business".equals(type)) {
            return "车辆买卖协议";
        } else if ("description".equals(type)) {
            return "情况说明";
        } else if ("mallPayVoucher".equals(type)) {
            return "支付凭证";
        } else if ("receipt".equals(type)) {
            return "回执单";
        } else if ("payFlow".equals(type)) {
            return "支付流水";
        } else if ("buyingCarContract".equals(type)) {
            return "购车合同";
        }
        return "详情";
    }

    /**
     * Parses the stored paths into tiles, appends the add placeholder when allowed, and rebinds
     * both adapters to the fresh lists.
     */
    private void getPics() {
        mList = new ArrayList<>();
        mAdminList = new ArrayList<>();
        if (!StringUtils.isEmpty(photoUrl)) {
            // Receipt paths are joined with a full-width semicolon, all others with a comma,
            // matching what getPhotoString writes back; for example "a,b" yields two photo tiles
            // for a non-receipt type.
            if ("receipt".equals(type)) {
                if (photoUrl.contains("；")) {
                    String[] mPath = photoUrl.split("；");
                    for (int i = 0; i < mPath.length; i++) {
                        mList.add(new OtherPicData(mPath[i], true));
                    }
                } else {
                    mList.add(new OtherPicData(photoUrl, true));
                }
            } else {
                if (photoUrl.contains(",")) {
                    String[] mPath = photoUrl.split(",");
                    for (int i = 0; i < mPath.length; i++) {
                        mList.add(new OtherPicData(mPath[i], true));
                    }
                } else {
                    mList.add(new OtherPicData(photoUrl, true));
                }
            }
        }
        // inquiryFile never gets an add tile, so it stays view-only even when isEnable is true.
        if (!"inquiryFile".equals(type)) {
            if (isEnable) {
                mList.add(new OtherPicData("", false));
            }

        }

        if ("receipt".equals(type)&&!StringUtils.isEmpty(admin_receipt)) {
            if (admin_receipt.contains("；")) {
                String[] mPath = admin_receipt.split("；");
                for (int i = 0; i < mPath.length; i++) {
                    mAdminList.add(new OtherPicData(mPath[i], true));
                }
            } else {
                mAdminList.add(new OtherPicData(admin_receipt, true));
            }
        }
        // Passing the new list objects keeps each adapter backed by the same list that later
        // add/remove code mutates in place.
        mAdminAdapter.setNewData(mAdminList);
        // The admin section only appears when there is at least one admin receipt photo.
        recycleAdminLayout.setVisibility(mAdminList.size()>0?View.VISIBLE:View.GONE);
        mAdapter.setNewData(mList);
    }

    private void initRecycleView() {
        // Three-column vertical grid for the editable tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        mAdapter.setNewData(mList);
        recycle.setAdapter(mAdapter);
    }

    private void initAdminRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleAdmin.setLayoutManager(layoutManager);
        recycleAdmin.setHasFixedSize(true);
        mAdminAdapter.setNewData(mAdminList);
        recycleAdmin.setAdapter(mAdminAdapter);
    }


    /**
     * Renders mList tiles: photo tiles show the remote image with an optional delete button, and
     * the placeholder shows the upload icon and starts the add flow.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OtherPicData, BaseViewHolder>(R.layout.item_upload_other_list_layout, mList) {

        @Override
        protected void convert(BaseViewHolder holder, final OtherPicData upPhotoData) {
            //获取布局
            RelativeLayout layout = holder.getView(R.id.item_discover_root);
            ImageView itemImage = holder.getView(R.id.item_image);
            TextView item_delete = holder.getView(R.id.item_delete);
            if (upPhotoData.isPhoto()) {
                // Stored paths are relative, so the image base path is prepended before loading;
                // failures fall back to the app's default drawable.
                Glide.with(mContext)
                        .load(Model.URL_BASE_IMAGE_PATH + upPhotoData.getPhotoUrl())
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(itemImage);
                // Delete appears only while editing is enabled, so view-only screens cannot change
                // the list.
                item_delete.setVisibility(isEnable?View.VISIBLE:View.GONE);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.new_icon_upload_default)
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(itemImage);
                item_delete.setVisibility(View.GONE);
            }

            int pos = holder.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this tile from the shared list and rebinds the adapter, so
                    // getPhotoString on confirm no longer includes it.
                    mList.remove(upPhotoData);
                    mAdapter.setNewData(mList);
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo tiles open a full-screen preview; only the placeholder reaches the add
                    // checks below.
                    if (upPhotoData.isPhoto()) {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + upPhotoData.getPhotoUrl());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    } else {
                        // With editing disabled the tap only explains why, with a toast for
                        // payment vouchers and a dialog otherwise, and never opens the camera.
                        if(!isEnable){
                            if("mallPayVoucher".equals(type)){
                                ToastUtils.show(mContext, "当前不可添加支付凭证",1500);
                            }else{
                                if(isLockCarOwnerCertificate){
                                    showTipsDialog("平台已锁定您的车主认证，无\n法修改该信息，如有问题请拨\n打"+ Model.serviceNumber+"进行咨询。");
                                }else{
                                    showTipsDialog("该状态下不可操作");
                                }
                            }

                            return;
                        }
                        // The list also holds the placeholder, hence the +1: with a limit of 5,
                        // five photos plus the placeholder give size 6 and the tap is refused.
                        if (mList.size() >=  maxUplodCount + 1) {
                            ToastUtils.show(mContext, "最多上传" + (maxUplodCount) + "张照片", 1500);
                            return;
                        }
                        // Repeated taps on the add tile are dropped when the helper reports a
                        // quick repeat for this fixed key within 1500 ms.
                        if (DataReqInterceptUtils.isFastDoubleRequest(111111, 1500)) {
                            return;
                        }
                        // getPermission returns true only when the camera is already granted;
                        // otherwise it shows an explanation dialog whose confirm button continues
                        // into ocrRecognition.
                        if (getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                            ocrRecognition();
                        }
                    }
                }
            });
        }
    };

    /**
     * Shows admin_receipt photos only: no delete button, and tapping opens a preview.
     */
    BaseQuickAdapter mAdminAdapter = new BaseQuickAdapter<OtherPicData, BaseViewHolder>(R.layout.item_upload_other_list_layout, mAdminList) {

        @Override
        protected void convert(BaseViewHolder holder, final OtherPicData upPhotoData) {
            //获取布局
            RelativeLayout layout = holder.getView(R.id.item_discover_root);
            ImageView itemImage = holder.getView(R.id.item_image);
            TextView item_delete = holder.getView(R.id.item_delete);
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + upPhotoData.getPhotoUrl())
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(itemImage);
            item_delete.setVisibility(View.GONE);

            int pos = holder.getAdapterPosition();
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + upPhotoData.getPhotoUrl());
                    mIntent.putExtra("title", "详情");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                }
            });
        }
    };


    @Override
    public void doRequest(int requestCode, Object... objects) {
        List<FormFile> mFile = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            // Receipt submission: objects[0] must be the joined path string; the caller's location
            // and dispatch ids go along with it.
            case 2303: //上传回执单图片
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatchId", dispatchId);
                params.put("groupMark", groupMark);
                params.put("path", (String) objects[0]);
                params.put("lon", lon);
                params.put("lat", lat);
                params.put("type", "E");
                params.put("upload_source", "dispatch_info");
                // Logs a copy of the parameters with the token removed, so the token stays out of
                // the log while the real request still carries it.
                Map<String, Object> logParams = new HashMap<>(params);
                logParams.remove("token");
                String uploadReceiptJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "uploadReceiptJson=" + uploadReceiptJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/setPicture.htm", params, mFile, requestCode, httpCallBack, mContext, this);
                break;
            case 1399: //上传照片
                // Photo upload of cameraFile, which onActivityResult sets just before calling
                // this; the progress dialog is closed in httpCallBack or onError.
                showDialog();
                try {
                    BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                    // Sizes are in units of 1000 bytes. Above 3000 the quality is 85, above 2000
                    // it is 90, otherwise 95; for example 2500 gives 90.
                    int quality = 95;
                    if (getFileSizes(cameraFile) / 1000 > 3000) {
                        quality = 85;
                    } else if (getFileSizes(cameraFile) / 1000 > 2000) {
                        quality = 90;
                    } else if (getFileSizes(cameraFile) / 1000 > 1200) {

                    }
                    // Only files over 1200 are recompressed, capped at 1920×1920 at the chosen
                    // quality; smaller files are sent unchanged.
                    if (getFileSizes(cameraFile) / 1000 > 1200) {
                        cameraFile = new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + getFileSizes(cameraFile) / 1000 + "kb");
                } catch (Exception e) {
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }
                List<FormFile> mPicFile = new ArrayList<>();
                FormFile mFormFile = new FormFile();
                mFormFile.setKeyName("picturePath");
                mFormFile.setFile(cameraFile);
                mPicFile.add(mFormFile);
                Map<String, Object> mParams = new HashMap<>();
                mParams.put("type", 1);
                // The business type sent to the upload service is 2 for receipts and 1 for every
                // other type.
                mParams.put("businessType", "receipt".equals(type)?2:1);
                String mPicFileStr = JsonUtil.objectToJson(mParams);
                BLogUtils.e(TAG, "mPicFileStr=" + mPicFileStr);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/obs/streamUpload.htm", mParams, mPicFile, requestCode, httpCallBack, mContext, this);

                break;
        }

    }

    /**
     * Sample image for the examplePic link: a receipt example for the receipt type, otherwise the
     * app's default image URL.
     */
    public String getImageExample(){
        if("receipt".equals(type)){
            return "https://static.freight-app.example/image/static/finance/example_receipt.png";
        }
       return AppBranchUtil.getDefaultUrlDrawable();
    }

    /**
     * Shared by every dialog here; each item listener dismisses whichever dialog it was last
     * assigned.
     */
    AlertView alertView;

    /**
     * Returns true when the camera is already granted; otherwise shows a rationale dialog and
     * returns false, and pressing confirm (index 1) continues into ocrRecognition, which requests
     * the permission itself.
     */
    private boolean getPermission(String msgString) {
        if (!XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
            alertView = new AlertView("温馨提示", msgString + "", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
        return true;
    }

    /**
     * Opens the camera screen with request code 1000, asking the permission first if needed; the
     * capture is written to FileUtil.getSaveFile, which onActivityResult reads back.
     */
    private void ocrRecognition() {
        if (!XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            mIntent = new Intent(mContext, CameraActivity.class);
                            mIntent.putExtra("outputFilePath",
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            mIntent.putExtra("contentType",
                                    "general");
                            mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
                            mIntent.putExtra("nativeEnable", true); // 本地质量控制开关
                            startActivityForResult(mIntent, 1000);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial can only be undone in system settings, so the
                            // user is offered a jump there; an ordinary denial is just logged.
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                    @Override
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
                            } else {
                                BLogUtils.e(TAG, "获取拍照权限失败");
                            }
                        }
                    });
        } else {
            mIntent = new Intent(mContext, CameraActivity.class);
            mIntent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            mIntent.putExtra("contentType",
                    "general");
            mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
            mIntent.putExtra("nativeEnable", true); // 本地质量控制开关
            startActivityForResult(mIntent, 1000);
        }
    }

    /**
     * One-button notice dialog; its only item, index 0, just dismisses it.
     */
    private void showTipsDialog(String msgString) {
        alertView = new AlertView("温馨提示", msgString + "", null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
     * Handles server replies by request code; both paths parse JSON with "state", where 200 means
     * success and any other value shows "msg".
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String strData) {
            switch (requestCode) {
                // Login reply: on success the raw response is stored through UserLoginUtil; a
                // message containing "TimeOut" gets a fixed connection notice instead of the raw
                // text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + strData.toString());
                    try {
                        JSONObject mJson = new JSONObject(strData);
                        int mState = mJson.getInt("state");
                        if (mState == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, strData.toString());
                        } else {
                            if (mJson.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, mJson.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1399: //上传照片回调
                    // Closes the progress dialog that doRequest(1399) opened before reading the
                    // reply.
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + strData.toString());
                    try {
                        JSONObject mJson = new JSONObject(strData);
                        int mState = mJson.getInt("state");
                        String picInfo = "";
                        if (mState == 200) {
                            if (mJson.has("datas")) {
                                picInfo = mJson.getString("datas");
                                // The new path goes at size-1, just before the trailing
                                // placeholder; for example [A, +] becomes [A, B, +]. An empty list
                                // gets nothing.
                                if (mList.size() >= 1) {
                                    mList.add(mList.size() - 1, new OtherPicData(picInfo, true));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + mJson.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String strMessage, int errorCode) {
            // Any failed request closes the progress dialog, then hands the error to UserLoginUtil
            // together with this callback.
            super.onError(requestCode, strMessage, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (strMessage == null ? "" : strMessage.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError((Activity) mContext, mContext, requestCode, strMessage, errorCode, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照成功回调
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            // Code 1000 is the camera launch from ocrRecognition; the photo is read from the same
            // save file path given there as outputFilePath.
            try {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(filePath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + filePath);
                // Only the "general" content type, the one ocrRecognition asks for, starts the
                // upload.
                if (!TextUtils.isEmpty(contentType) && "general".equals(contentType)) {
                    doRequest(1399);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "TakePhotoException=" + e.getMessage());
            }
        }
    }

    /**
     * Confirm returns the photos to the caller; examplePic opens the sample image.
     */
    @Override
    @OnClick({R.id.btnConfirm,R.id.examplePic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm: //确认
                // A second tap within 1000 ms is ignored, so the result is not set or finish()
                // called twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm, 1000)) {
                    return;
                }
                BLogUtils.e(TAG, "getPhotoString=" + getPhotoString());
                // Payment vouchers and receipts must include at least one photo; other types may
                // confirm with an empty string.
                if ("mallPayVoucher".equals(type)){ //商城确认支付凭证
                    if (StringUtils.isEmpty(getPhotoString())) {
                        ToastUtils.show(mContext, "请上传支付凭证", 1500);
                        return;
                    }
                }
                if ("receipt".equals(type)){ //确认回执单
                    if (StringUtils.isEmpty(getPhotoString())) {
                        ToastUtils.show(mContext, "请上传回执单", 1500);
                        return;
                    }
                }
                mIntent = new Intent();
                mIntent.putExtra("photoPath", getPhotoString());
                // The caller receives the joined paths under "photoPath" with result code 200
                // rather than RESULT_OK.
                setResult(200, mIntent);
                finish();
                break;
            case R.id.examplePic: //回执单示例

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.examplePic, 1000)) {
                    return;
                }

                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", getImageExample());
                mIntent.putExtra("title", "回执单");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);

                break;

        }
    }


    @Override
    public void onClickable(int clickId) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Joins the paths of photo tiles in list order, skipping the placeholder: a full-width
     * semicolon for receipts, a comma otherwise, and no separator before the first item; for
     * example [A, B, +] gives "A,B".
     */
    private String getPhotoString() {
        String mPhotoStr = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isPhoto()) {
                String mSplit = "";
                if (mPhotoStr.length() > 0) {
                    if ("receipt".equals(type)) {
                        mSplit = "；";
                    } else {
                        mSplit = ",";
                    }
                    mPhotoStr = mPhotoStr + mSplit;
                }
                mPhotoStr = mPhotoStr + mList.get(i).getPhotoUrl();
            }
        }
        return mPhotoStr;
    }

    private File cameraFile;

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped after the activity is destroyed so the progress helper is not called on a dead
        // window; onPause also calls this.
        if (((Activity) mContext).isDestroyed()) {
            return;  // 防止活动已销毁导致崩溃
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 取得指定文件的大小
     */
    public long getFileSizes(File f) throws Exception {
        // The size is the stream's available() count; a missing file yields 0 and is created
        // empty, so later checks see an existing file.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * Clickable text span without underline that opens a sample image chosen by type and
     * isDriverOrOwner; types other than buyingCar and agreement leave the URL empty and do
     * nothing.
     */
    private class TextClick1 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            String mImgUrl = "";
            String mTitle = "";
            if ("buyingCar".equals(type)) {
                mImgUrl = isDriverOrOwner ? "https://static.freight-app.example/image/static/finance/example_gczm_driver.png" : "https://static.freight-app.example/image/static/finance/example_gczm.png";
                mTitle = "购车证明";
            } else if ("agreement".equals(type)) {
                mImgUrl = isDriverOrOwner ? "https://static.freight-app.example/image/static/finance/example_gkyy_driver.png" : "https://static.freight-app.example/image/static/finance/example_gkyy.png";
                mTitle = "挂靠协议/挂靠公司证明";
            }
            if (!StringUtils.isEmpty(mImgUrl)) {
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", mImgUrl);
                mIntent.putExtra("title", mTitle);
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and resume to the analytics agent under TAG; onPause sends the
        // matching end and pause calls.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog still showing when the screen leaves the foreground.
        disDialog();
    }
}
