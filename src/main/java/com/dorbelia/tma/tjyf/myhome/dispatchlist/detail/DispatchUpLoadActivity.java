/*
 * Shows a dispatch's extra photos in a three-column grid, lets the user view, delete or add
 * photos, and saves the resulting list of addresses to the server. getPics turns the
 * comma-separated remarks_pic extra into grid entries and appends one placeholder entry that acts
 * as the add-photo cell. Tapping it checks the camera permission, opens CameraActivity, and
 * onActivityResult uploads the shot through doRequest(1399); the returned address is inserted
 * before the placeholder. The confirm button sends every photo address through doRequest(2318),
 * and both requests report back through the shared httpCallBack, which finishes with result code
 * 1000 and a haveUploadPhoto flag.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.common.utils.ToastUtils;
import com.common.view.GridDividerItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.DispatchUpPhotoData;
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

/**
 * 其他拍照
 */

public class DispatchUpLoadActivity extends BaseActivity {
    /**
     * Also used as the page name for the MobclickAgent page start and end calls.
     */
    private String TAG = "DispatchUpLoadActivity";
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    AlertView alertView;

    /**
     * The captured photo; set in onActivityResult and read, possibly replaced by a compressed
     * copy, in the 1399 upload.
     */
    private File cameraFile;

    private String dispatchId;
    /**
     * Must be the same list object the adapter holds, because several handlers change this list
     * and then call notifyDataSetChanged or setNewData on mAdapter.
     */
    private ArrayList<DispatchUpPhotoData> mList = new ArrayList<>();
    /**
     * Comma-separated photo addresses passed in by the caller; each one becomes a grid entry.
     */
    private String remarks_pic = "";

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // ButterKnife.bind must run after setContentView so that the ids it looks up exist;
        // initRecycleView depends on the recycle field bound here.
        setContentView(R.layout.activity_dispatch_upload_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        initRecycleView();
        toolbarTitle.setText("其他图片");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // Back navigation returns result code 1000 with haveUploadPhoto false, so the caller can
        // tell that nothing was saved.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent();
                mIntent.putExtra("haveUploadPhoto", false);
                setResult(1000, mIntent);
                finish();
            }
        });
        dispatchId = getIntent().getStringExtra("dispatchId");
        remarks_pic = getIntent().getStringExtra("remarks_pic");
        getPics();

    }

    /**
     * Rebuilds mList from remarks_pic, for example "a.jpg,b.jpg" becomes [a.jpg, b.jpg,
     * placeholder]. An empty or null value leaves just the placeholder.
     */
    private void getPics() {
        // mList now points to a new object, so setNewData at the end is what makes the adapter use
        // it.
        mList = new ArrayList<>();
        if (!StringUtils.isEmpty(remarks_pic)) {
            if (remarks_pic.contains(",")) {
                String[] statusArray = remarks_pic.split(",");
                for (int i =0; i < statusArray.length; i++) {
                    mList.add(new DispatchUpPhotoData(statusArray[i], true));

                }
            } else {
                mList.add(new DispatchUpPhotoData(remarks_pic, true));
            }
        }
        // trailing placeholder entry for the "add photo" cell
        mList.add(new DispatchUpPhotoData("", false));
        mAdapter.setNewData(mList);
    }

    private void initRecycleView() {
        // Three columns; with six photos plus the placeholder the grid has three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.addItemDecoration(new GridDividerItemDecoration(mContext, 2, R.color.divide_line));
        recycle.setHasFixedSize(true);
        mAdapter.setNewData(mList);
        recycle.setAdapter(mAdapter);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        OkHttpUtils mOkHttpUtils;
        List<Object> mTokens = new ArrayList<>();
        Map<String, Object> mParams = new HashMap<>();
        switch (requestCode) {
            //上传拍照
            case 1399:
                // The photo from onActivityResult is compressed if large and then posted as a
                // multipart form.
                showDialog();
                try {
                    // getFileSizes returns bytes, so every check divides by 1000 to compare in kb.
                    BLogUtils.e(TAG, "takePhoto before=" + (getFileSizes(cameraFile) / 1000) + "kb");
                    int maxSize = 3000; //3000kb
                    int middleSize = 2000; //2000kb
                    int msllSize = 1200; //1200kb
                    int quality = 95;
                    // Picks the JPEG quality from the size, for example 3500 kb gives 85, 2500 kb
                    // gives 90 and 1500 kb gives 95. At 1200 kb or less nothing is compressed and
                    // the quality is only logged.
                    if ((getFileSizes(cameraFile) / 1000) > maxSize) {
                        quality = 85;
                    } else if ((getFileSizes(cameraFile) / 1000) > middleSize) {
                        quality = 90;
                    } else if ((getFileSizes(cameraFile) / 1000) > msllSize) {
                        quality = 95;
                    }
                    if (getFileSizes(cameraFile) / 1000 > msllSize) {
                        // cameraFile is replaced by the compressed copy, scaled to fit within 1920
                        // by 1920.
                        cameraFile = new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + (getFileSizes(cameraFile) / 1000) + "kb");
                } catch (Exception e) {
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }

                List<FormFile> fileList = new ArrayList<>();
                FormFile file = new FormFile();
                // The file goes under the form key "picturePath", with type 1 and businessType 2
                // as the other form fields.
                file.setKeyName("picturePath");
                file.setFile(cameraFile);
                fileList.add(file);

                Map<String, Object> mPicParam = new HashMap<>();
                mPicParam.put("type", 1);
                mPicParam.put("businessType", 2);
                String mPicFileStr = JsonUtil.objectToJson(mPicParam);
                BLogUtils.e(TAG, "mPicFileStr=" + mPicFileStr);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/obs/streamUpload.htm", mPicParam, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Saves the final photo list for this dispatch; getPhotoString skips the placeholder
            // entry.
            case 2318:
                showDialog();
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                mParams.put("id", dispatchId);
                mParams.put("remarks_pic", getPhotoString());
                // the token is left out of the logged parameters
                Map<String, Object> mLogParams = new HashMap<>(mParams);
                mLogParams.remove("token");
                String getUploadOthersJson = JsonUtil.objectToJson(mLogParams);
                BLogUtils.e(TAG, "sendUploadOthersJson=" + getUploadOthersJson);
                mOkHttpUtils = new OkHttpUtils();
                // mTokens is empty, so this form carries no files, only mParams.
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/dispatch/updateDispatchPic.htm", mParams, mTokens, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    //上传请求结果返回
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultInfo) {
            switch (requestCode) {
                case 2318:      //其他图片上传
                    disDialog();
                    BLogUtils.e(TAG, "getUploadOthersJson = " + resultInfo);
                    try {
                        JSONObject object = new JSONObject(resultInfo);
                        int state = object.getInt("state");
                        // On success the activity closes with result code 1000 and haveUploadPhoto
                        // true.
                        if (state == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            mIntent = new Intent();
                            mIntent.putExtra("haveUploadPhoto", true);
                            setResult(1000, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1202:   //获取token
                    // Stores the login response when its state is 200; otherwise it shows the
                    // message, or a fixed timeout text when the message contains "TimeOut".
                    BLogUtils.e(TAG, "LoginSuccess=" + resultInfo.toString());
                    try {
                        JSONObject object = new JSONObject(resultInfo);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultInfo.toString());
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
                case 1399:   //上传拍照
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + resultInfo.toString());
                    try {
                        JSONObject object = new JSONObject(resultInfo);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // The uploaded photo's address arrives in "datas".
                            if (object.has("datas")) {
                                String photoUrlResult = object.getString("datas");
                                if (mList.size() >= 1) {
                                    // Inserts at size - 1 so the placeholder stays last, for
                                    // example [a, placeholder] becomes [a, new, placeholder].
                                    mList.add(mList.size() - 1, new DispatchUpPhotoData(photoUrlResult, true));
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
            }
        }

        /**
         * 请求失败返回
         *
         * @param requestCode
         * @param resultMessage
         * @param resultCode
         */
        @Override
        public void onError(int requestCode, String resultMessage, int resultCode) {
            super.onError(requestCode, resultMessage, resultCode);
            disDialog();
            // Logs the failure, then passes the error, the request code and this same callback to
            // UserLoginUtil.dealWithError.
            BLogUtils.e(TAG, "requestFailed=" + (resultMessage == null ? "" : resultMessage.toString()) + ",requestCode=" + requestCode + "errorCode," + resultCode);
            UserLoginUtil.dealWithError(DispatchUpLoadActivity.this, mContext, requestCode, resultMessage, resultCode, httpCallBack);
        }
    };

    /**
     * Each cell is either a stored photo, which loads from Model.URL_BASE_IMAGE_PATH plus its
     * address and has a delete button, or the placeholder, which shows the add icon and no delete
     * button.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<DispatchUpPhotoData, BaseViewHolder>(R.layout.item_dispatch_upload_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, DispatchUpPhotoData t) {
            RelativeLayout item_discover_root = helper.getView(R.id.item_discover_root);
            ImageView photo = helper.getView(R.id.item_image);
            TextView item_delete = helper.getView(R.id.item_delete);
            if (t.isHavePhoto()) {
                Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH+t.getAddress())
                        .placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photo);
                item_delete.setVisibility(View.VISIBLE);
            } else {
                Glide.with(mContext).load(R.drawable.icon_photo_add)
                        .placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photo);
                item_delete.setVisibility(View.GONE);
            }
            int position = helper.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry by reference, then hands the same list back to the adapter
                    // to redraw.
                    mList.remove(t);
                    mAdapter.setNewData(mList);
                }
            });
            item_discover_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A photo cell opens a remote full-size view in PhotoShowActivity. The
                    // placeholder cell starts the capture flow instead.
                    if (t.isHavePhoto()) {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + t.getAddress());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    } else {
                        // A size of 7 means six photos plus the placeholder, which is the limit
                        // the toast reports.
                        if (mList.size() >= 7) {
                            ToastUtils.show(mContext, "最多上传6张照片", 1500);
                            return;
                        }
                        // A second tap within 1500 ms under the key 111111 is ignored, so the
                        // camera is not launched twice.
                        if (DataReqInterceptUtils.isFastDoubleRequest(111111, 1500)) {
                            return;
                        }
                        String oc = "是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？";
                        boolean getPermission = getPermission(oc);
                        if (getPermission) {
                            ocrRecognition();
                        }
                    }
                }
            });
        }
    };


    /**
     * Returns true at once if the camera permission is already granted. Otherwise it shows an
     * explanation dialog and returns false, and the dialog's confirm button calls ocrRecognition
     * itself, so the caller does not launch the camera twice.
     */
    private boolean getPermission(final String oc) {
        boolean havePermissionFlag = false;
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
            havePermissionFlag = true;
        } else {
            alertView = new AlertView("温馨提示", "" + oc, null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0://取消
                            alertView.dismissImmediately();
                            break;
                        case 1://确定
                            alertView.dismissImmediately();
                            ocrRecognition();
                            break;
                    }
                }
            });
            alertView.show();
        }
        return havePermissionFlag;
    }

    /**
     * Requests the camera permission if needed, then starts CameraActivity for request code 1000.
     * The shot is written to FileUtil.getSaveFile, the same path onActivityResult reads back.
     */
    private void ocrRecognition() {
        boolean haveCameraPermission = XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA);
        if (!haveCameraPermission) {
            XXPermissions.with(mContext).permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            mIntent = new Intent(mContext, CameraActivity.class);
                            mIntent.putExtra("outputFilePath",
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            mIntent.putExtra("contentType",
                                    "general");
                            // The capture is started the same way whether the permission was just
                            // granted or already held.
                            mIntent.putExtra("nativeToken", OCR.getInstance(DispatchUpLoadActivity.this.mContext).getLicense());
                            mIntent.putExtra("nativeEnable", true);
                            startActivityForResult(mIntent, 1000);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // If the user has denied the permission for good, the dialog offers
                            // the system settings page. A plain denial is only logged.
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0://取消
                                                alertView.dismissImmediately();
                                                break;
                                            case 1://确定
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
            mIntent.putExtra("nativeEnable", true);
            startActivityForResult(mIntent, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Responds only to a successful return from the CameraActivity launch, which uses request
        // code 1000.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                try {
                    String contentType = data.getStringExtra("contentType");
                    // Reads the photo from the fixed save path rather than from the result intent,
                    // so this path must match the outputFilePath passed to CameraActivity.
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    cameraFile = new File(filePath);
                    BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                    BLogUtils.e(TAG, "filePath=" + filePath);
                    if (!TextUtils.isEmpty(contentType)) {
                        // Uploads only when the camera reports the "general" content type, which
                        // is the type passed in when it was launched.
                        if ("general".equals(contentType)) {
                            doRequest(1399);
                        }
                    }

                } catch (Exception e) {
                    BLogUtils.e(TAG, "TakePhotoException=" + e.getMessage());
                }
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * Joins the addresses of photo entries with commas and skips the placeholder, for example [a,
     * b, placeholder] gives "a,b". With no photos the result is "".
     */
    private String getPhotoString() {
        String photoString = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isHavePhoto()) {
                if (photoString.length() > 0) {
                    photoString += ",";
                }
                photoString += mList.get(i).getAddress();
            }

        }
        return photoString;
    }

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    public long getFileSizes(File f) throws Exception {
        // Takes the size from FileInputStream.available(). If the file is missing, it creates an
        // empty file and returns 0, which keeps the 1399 path from compressing it.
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

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Does nothing once the activity is destroyed, so a callback that arrives after finish()
        // does not touch the dialog.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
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
        // Closes any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // A repeat tap within 1000 ms is ignored, so the save request is not sent twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm, 1000)) {
                    return;
                }
                doRequest(2318);
                break;
        }
    }
}
