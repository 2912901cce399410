/*
 * Lets the user take or pick one photo, uploads it, and returns its server path to the caller. The
 * camera and the gallery both end with a local file in the cache dir, held in cameraFile.
 * onActivityResult then hands it to doRequest as a multipart upload (request 1399), and the path
 * in the reply is shown and kept in photoPath. When the caller's requestCode extra is 1322, the
 * upload reply starts a second request (1710) that sends that path for card recognition and keeps
 * the result in recognitionData. Confirm returns both, with result code 200, only once a path
 * exists.
 */
package com.dorbelia.tma.tjyf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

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
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 拍照上传：用相机拍一张或从相册选一张，上传到图片服务器（/api/obs/streamUpload.htm），
 * 确定后以结果码200返回服务器路径 "photoPath"；银行卡（1322）上传后再请服务器识别卡号，随 "recognitionData" 返回。extras："photoPath"（已上传的照片，可为空）、
 * "requestCode"（照片用途，决定标题）。
 */
public class TakePhotoActivity extends BaseActivity {
    private final String TAG = TakePhotoActivity.class.getSimpleName();
    /**
     * Local codes for the camera and gallery activities; they never reach the network callback.
     */
    private final int REQ_CAMERA = 1;
    private final int REQ_GALLERY = 2;
    /**
     * Network request codes; the callback tells the upload reply from the recognition reply by
     * them.
     */
    private final int REQ_UPLOAD = 1399;//拍照上传
    private final int REQ_BANK_CARD_OCR = 1710;//银行卡识别
    private Context mContext;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView imageTip;
    private ImageView image;
    private TextView btnConfirm;
    /**
     * Server-relative path of the current photo; it starts from the caller's extra and is replaced
     * by each successful upload.
     */
    private String photoPath = "";
    /**
     * The caller's purpose code; it sets the title and decides whether card recognition follows
     * the upload.
     */
    private int requestCodes = 0;
    /**
     * Local file of the latest capture or pick; the upload always sends this file.
     */
    private File cameraFile;
    /**
     * Cleared on each new upload, so an earlier photo's recognition result is never returned with
     * a newer photo.
     */
    private RecognitionData recognitionData;

    @Override
    public void initParameters() {
        mContext = this;
        photoPath = getIntent().getStringExtra("photoPath");
        // A missing extra gives 0, which maps to the generic title.
        requestCodes = getIntent().getIntExtra("requestCode", 0);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_take_photo_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        imageTip = findViewById(R.id.image_tip);
        image = findViewById(R.id.image);
        btnConfirm = findViewById(R.id.btn_confirm);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_pick_photo).setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(getTitleName());
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Example: requestCode 1317 gives the tip 请拍摄或选择清晰的头像照片.
        imageTip.setText("请拍摄或选择清晰的" + getTitleName() + "照片");
        // A photo that was already uploaded is shown at once and makes the confirm button visible.
        if (!StringUtils.isEmpty(photoPath)) {
            showPhoto();
        }
    }

    /**
     * 标题：照片用途（取值同 TakePhotoOcrActivity；1330 为 ConfirmReceiptActivity 的原始凭证）
     */
    private String getTitleName() {
        // Unknown codes, including the default 0, fall through to the generic title.
        switch (requestCodes) {
            case 1313:
                return "购车证明";
            case 1315:
                return "装货凭证";
            case 1317:
                return "头像";
            case 1322:
                return "银行卡";
            case 1330:
                return "原始凭证";
            default:
                return "拍照上传";
        }
    }

    private void showPhoto() {
        btnConfirm.setVisibility(View.VISIBLE);
        // The stored path is relative, so the image base URL is put in front; a failed load shows
        // the app's default drawable.
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + photoPath)
                .transform(new RoundedCorners(5))
                .fitCenter()
                .error(AppBranchUtil.getDefaultDrawable())
                .into(image);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                // Repeated quick taps on the same button are dropped.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                XXPermissions.with(this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera writes into this file through a FileProvider uri; the
                        // authority has to match the provider declared for the app, or
                        // getUriForFile throws.
                        cameraFile = new File(getCacheDir(), "take_photo.jpg");
                        Uri output = FileProvider.getUriForFile(mContext, "com.dorbelia.tma.tjyf.fileprovider", cameraFile);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                        // The camera app needs write permission on the uri to save the picture
                        // into it.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, REQ_CAMERA);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.show(mContext, "请到手机的设置页面打开相机拍照权限", 1500);
                    }
                });
                break;
            case R.id.btn_pick_photo:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // No runtime permission is asked for the gallery; the picked content uri is copied
                // to a file when the result comes back.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQ_GALLERY);
                break;
            case R.id.btn_confirm:
                // Confirm without an uploaded path only warns; a local capture that never uploaded
                // does not count.
                if (StringUtils.isEmpty(photoPath)) {
                    ToastUtils.show(mContext, "请先拍照或选择照片", 1000);
                    return;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("photoPath", photoPath);
                // recognitionData is null unless a 1322 photo was recognised successfully.
                mIntent.putExtra("recognitionData", recognitionData);
                setResult(200, mIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves the current photo and path untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A zero-length file means the camera wrote nothing, so nothing is uploaded.
        if (requestCode == REQ_CAMERA && cameraFile != null && cameraFile.length() > 0) {
            doRequest(REQ_UPLOAD);
        } else if (requestCode == REQ_GALLERY && data != null && data.getData() != null) {
            // 相册返回的是Uri，先复制成文件再上传
            cameraFile = new File(getCacheDir(), "pick_photo.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(cameraFile)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                doRequest(REQ_UPLOAD);
            } catch (Exception e) {
                BLogUtils.e(TAG, "pickPhoto exception=" + e.getMessage());
                ToastUtils.show(mContext, "照片不可用，请重新选择", 1000);
            }
        }
    }

    @Override
    public void doRequest(int requestCode, Object... param) {
        // The progress dialog is shown for both requests and dismissed at the start of either
        // callback.
        ProgressUtil.showDialog(mContext, "");
        List<FormFile> mPicFileStr = new ArrayList<>();
        // Recognition sends the token and device id, which the upload below does not, and sends no
        // file.
        if (requestCode == REQ_BANK_CARD_OCR) {
            // 银行卡识别，参数同 TakePhotoOcrActivity 的证件识别：param[0] 为上传后的服务器路径
            Map<String, Object> params = new HashMap<>();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("filepath", (String) param[0]);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
            new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getBankCardOCR.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
            return;
        }
        FormFile formFile = new FormFile();
        // The file goes in the picturePath form field.
        formFile.setKeyName("picturePath");
        formFile.setFile(cameraFile);
        mPicFileStr.add(formFile);
        Map<String, Object> params = new HashMap<>();
        // type and businessType are fixed at 1 for every upload here.
        params.put("type", 1);
        params.put("businessType", 1);
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
        new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/obs/streamUpload.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            // Dismissed first; a recognition request that follows shows it again.
            ProgressUtil.dismissDialog(mContext);
            BLogUtils.e(TAG, "takePhotoSuccess=" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (requestCode == REQ_BANK_CARD_OCR) {
                    // "datas" 为识别出的银行卡信息（bankName、cardType、cardNumber）
                    if (jsonObject.getInt("state") == 200) {
                        recognitionData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), RecognitionData.class);
                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } else if (jsonObject.getInt("state") == 200) {
                    // "datas" 为服务器上的存储路径；银行卡照片接着识别卡号
                    photoPath = jsonObject.getString("datas");
                    showPhoto();
                    recognitionData = null;
                    // Recognition runs only for bank card photos (1322), using the path just
                    // stored; every other purpose stops after the upload.
                    if (requestCodes == 1322) {
                        doRequest(REQ_BANK_CARD_OCR, photoPath);
                    }
                } else {
                    ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                }
            } catch (Exception e) {
                // A malformed reply is only logged, and the page keeps the previous photo.
                BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            // On error the dialog closes and the photo path stays as it was.
            ProgressUtil.dismissDialog(mContext);
            BLogUtils.e(TAG, "requestFailed=" + msg + ",requestCode=" + requestCode + ",errorCode=" + errorCode);
        }
    };

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
