/*
 * Displays a three-column grid of documents whose relative paths arrive in the comma-separated
 * "photoUrl" extra. The toolbar title comes from the "type" extra. Tapping a cell opens it
 * according to its extension: images go to PhotoShowActivity, PDFs get an action sheet for preview
 * or link copy, and any other type gets a toast. A second path uploads a file: onActivityResult
 * stores it in cameraFile, doRequest(1399) shrinks it if it is large and posts it as multipart
 * form data, and httpCallBack inserts the returned path into mList. mList is shared by the
 * adapter, the delete buttons and the upload callback, so each change to it is followed by
 * setNewData or notifyDataSetChanged.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.aip.fp.utils.FileUtil;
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
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeOtherPicActivity extends BaseActivity {
    private String TAG = "SeeOtherPicActivity";
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Holds the dialog shown last. Listeners dismiss through this field when clicked, so showing a
     * new dialog replaces the reference an older listener would use.
     */
    AlertView alertView;
    private Intent mIntent;
    /**
     * Backs the grid. getPics swaps in a new list, but the delete handler and upload callback read
     * this field when they run, so they act on the current list.
     */
    private ArrayList<OtherPicData> mList = new ArrayList<>();
    private int maxUplodCount = 10;
    private File cameraFile;
    private String photoUrl = "";
    private String type = "";
    /**
     * Delete buttons on photo cells are shown only while this is true.
     */
    private boolean isEnable = false;

    @Override
    public void initParameters() {
        mContext = this;
        photoUrl = getIntent().getStringExtra("photoUrl");
        // Either extra may be absent. A null type fails every equals check below, so it gets the
        // fallback title and businessType 1.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_see_other_layout);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+getTitle(type));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is attached before getPics fills it, so the grid exists even when no paths
        // are given.
        initRecycleView();
        getPics();
    }

    /**
     * Maps each known type key to its fixed toolbar label. Unknown or null keys get the generic
     * fallback label.
     */
    private String getTitle(String type) {
        if ("otherPromise".equals(type)) {
            return "车主证明文件";
        } else if ("buyingCar".equals(type)) {
            return "购车证明";
        } else if ("agreement".equals(type)) {
            return "挂靠协议";
        } else if ("business".equals(type)) {
            return "车辆买卖协议";
        } else if ("description".equals(type)) {
            return "情况说明";
        } else if ("mallPayVoucher".equals(type)) {
            return "支付凭证";
        } else if ("receipt".equals(type)) {
            return "回执单";
        }
        return "详情";
    }

    /**
     * Splits photoUrl on commas into photo items, so "a.jpg,b.pdf" gives two items. A value with
     * no comma becomes one item, and an empty value leaves the grid empty. String.split drops
     * trailing empty segments, but a leading comma still yields an item with an empty path.
     */
    private void getPics(){
        mList = new ArrayList<>();
        if (!StringUtils.isEmpty(photoUrl)) {
            if (photoUrl.contains(",")) {
                String [] picUrls = photoUrl.split(",");
                for (int i = 0; i < picUrls.length; i++) {
                    mList.add(new OtherPicData(picUrls[i],true));
                }
            }else{
                mList.add(new OtherPicData(photoUrl, true));
            }
        }
        mAdapter.setNewData(mList);
    }

    private void initRecycleView() {
        // Three cells per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        mAdapter.setNewData(mList);
        recycle.setAdapter(mAdapter);
    }

    @Override
    public void doRequest(int requestCode, Object... o) {
        Map mParams = new HashMap<>();
        ArrayList<FormFile> mFileList = new ArrayList<>();
        // Only request 1399 is handled. Any other code builds the empty collections and returns
        // without sending anything.
        if (requestCode == 1399) {
            showDialog();
            //上传照片申请
            try {
                BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                // Sizes are in units of 1000 bytes. Files up to 1200 are sent unchanged. Larger
                // ones are scaled to fit 1920x1920 at a quality that falls as size rises: 2500
                // gives 90 and 3500 gives 85.
                int quality = 95;
                if (getFileSizes(cameraFile) / 1000 > 3000) {
                    quality = 85;
                } else if (getFileSizes(cameraFile) / 1000 > 2000) {
                    quality = 90;
                } else if (getFileSizes(cameraFile) / 1000 > 1200) {
                    quality = 95;
                }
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
                // A failure while sizing or compressing is only logged. The upload below still
                // runs with whatever cameraFile then holds, which may be the original,
                // uncompressed file.
                BLogUtils.e(TAG, "file error" + e.getMessage());
            }
            mFileList = new ArrayList<>();
            FormFile file = new FormFile();
            file.setKeyName("picturePath");
            file.setFile(cameraFile);
            mFileList.add(file);
            mParams = new HashMap<>();
            mParams.put("type", 1);
            // Receipts are sent with businessType 2 and every other type with 1.
            mParams.put("businessType", "receipt".equals(type) ? 2 : 1);
            BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(mParams));
            OkHttpUtils okHttpUtils = new OkHttpUtils();
            // The request code is passed as the tag and as the code, together with httpCallBack,
            // so the response can be matched in onSuccess.
            okHttpUtils.postFormContext((requestCode + ""), "https://www.upload-service.example/api/obs/streamUpload.htm", mParams, mFileList, requestCode, httpCallBack, mContext, ((Activity) mContext));
        }
    }

    /**
     * Builds each grid cell from an OtherPicData. Extension checks ignore case and match anywhere
     * in the path, not just at the end, and PDF is tested first, so "scan.pdf.jpg" counts as a
     * PDF.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OtherPicData, BaseViewHolder>(R.layout.item_upload_other_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, OtherPicData item) {
            RelativeLayout item_discover_root = helper.getView(R.id.item_discover_root);
            ImageView item_image = helper.getView(R.id.item_image);
            TextView item_delete = helper.getView(R.id.item_delete);
            // Only png, jpg and jpeg paths are loaded from the image base URL. PDFs and all other
            // types show fixed default icons.
            String imgUrl = Model.URL_BASE_IMAGE_PATH;
            item.getPhotoUrl();
            if (item.getPhotoUrl().toUpperCase().lastIndexOf(".PDF") >= 0) {
                imgUrl = "https://files.example/image/static/finance/default_pdf.png";
            } else if (item.getPhotoUrl().toUpperCase().lastIndexOf(".PNG") >= 0
                    || item.getPhotoUrl().toUpperCase().lastIndexOf(".JPG") >= 0
                    || item.getPhotoUrl().toUpperCase().lastIndexOf(".JPEG") >= 0){
                imgUrl = Model.URL_BASE_IMAGE_PATH+item.getPhotoUrl();
            } else {
                imgUrl = "https://files.example/image/static/finance/default_file.png";
            }
            // Non-photo items show the upload placeholder and never show a delete button.
            if (item.isPhoto()) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(item_image);
                item_delete.setVisibility(isEnable? View.VISIBLE:View.GONE);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.new_icon_upload_default)
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(item_image);
                item_delete.setVisibility(View.GONE);
            }
            helper.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the item captured for this binding rather than a position, then
                    // re-sets the list so the grid redraws.
                    mList.remove(item);
                    mAdapter.setNewData(mList);
                }
            });
            item_discover_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on non-photo items do nothing. Photo taps branch on the same extension
                    // tests used for thumbnails.
                    if (item.isPhoto()) {
                        if (item.getPhotoUrl().toUpperCase().lastIndexOf(".PDF") >= 0) {
                            String faqurl = "";
                            faqurl = Model.URL_BASE_IMAGE_PATH+item.getPhotoUrl();
                            BLogUtils.e(TAG, "faqurl=" + faqurl);
                            showPdfDialog(faqurl);
                        } else if (item.getPhotoUrl().toUpperCase().lastIndexOf(".PNG") >= 0
                                || item.getPhotoUrl().toUpperCase().lastIndexOf(".JPG") >= 0
                                || item.getPhotoUrl().toUpperCase().lastIndexOf(".JPEG") >= 0 ){
                            String imgUrl = Model.URL_BASE_IMAGE_PATH+item.getPhotoUrl();
                            mIntent = new Intent(mContext, PhotoShowActivity.class);
                            mIntent.putExtra("imageUrl", imgUrl);
                            mIntent.putExtra("title", "合同查看");
                            mIntent.putExtra("isLocal", false);
                            startActivity(mIntent);
                        } else {
                            ToastUtils.show(mContext,"暂不支持该格式文件的查询，请登录PC端查看或联系平台运维人员",1500);
                            return;
                        }
                    }
                }
            });
        }
    };

    /**
     * Dispatches responses by request code: 1399 is an upload and 1202 a login. Any other code is
     * ignored on success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1399:
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + response.toString());
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // Only state 200 counts as success; any other state shows the server's
                        // msg. A missing key or malformed JSON is only logged.
                        if (responseObject.getInt("state") == 200) {
                            if (responseObject.has("datas")) {
                                String datas = responseObject.getString("datas");
                                // The new path goes in before the last item, so [a, b] becomes [a,
                                // new, b]. When the list is empty, nothing is added.
                                if (mList.size() >= 1) {
                                    mList.add(mList.size() - 1, new OtherPicData(datas, true));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + responseObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                // State 200 saves the raw response through UserLoginUtil. A msg containing
                // "TimeOut" shows a fixed timeout toast, and any other msg is shown as it is.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (responseObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, responseObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            // The progress dialog is dismissed for every failed request before the error is passed
            // to UserLoginUtil.dealWithError with this callback.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(SeeOtherPicActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };



    /**
     * Position 0 opens the URL built by CommonUtils.getAssetPdfUrl in WebViewActivity. Position 1
     * copies the plain faqurl. Other positions do nothing here.
     */
    public void showPdfDialog(final String faqurl) {
        alertView = new AlertView(null, null, "取消", null, new String[]{"预览","复制链接"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            //当item被点击的时候回掉该方法
            @Override
            public void onItemClick(Object o,int position){
                BLogUtils.e(TAG,"position="+position);
                if (position == 0) {
                    String pdfUrl = CommonUtils.getAssetPdfUrl(false,faqurl);
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("load_url",pdfUrl);
                    mIntent.putExtra("title", "查看");
                    startActivity(mIntent);
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    // 将文本内容放到系统剪贴板里。
                    alertView.dismissImmediately();
                    copyToClipBoard(faqurl);
                }
            }
        });
        alertView.show();
    }

    /**
     * Puts message on the system clipboard as plain text labelled "text", then shows a
     * confirmation dialog.
     */
    private void copyToClipBoard(String message) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", message));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
        showCopyTip();
    }

    private void showCopyTip() {
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }
    /**
     * A generic one-button notice. The "" + prefix turns a null content into the text "null".
     */
    private void showTipsDialog(String content) {
        alertView = new AlertView("温馨提示", ""+content, null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for a successful result of request 1000. The file is taken from
        // FileUtil.getSaveFile's path, not from the Intent, and only contentType "general" starts
        // the upload.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                try {
                    String contentType = data.getStringExtra("contentType");
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    cameraFile = new File(filePath);
                    BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                    BLogUtils.e(TAG, "filePath=" + filePath);
                    if (!TextUtils.isEmpty(contentType)) {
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

    /**
     * Receipts get a fixed example image URL; every other type gets the branch default from
     * AppBranchUtil.
     */
    public String getImageExample() {
        String defaultImgeUrl = AppBranchUtil.getDefaultUrlDrawable();
        if ("receipt".equals(type)) {
            defaultImgeUrl = "https://files.example/image/static/finance/example_receipt.png";
        }
        return defaultImgeUrl;
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Joins the paths of photo items in list order. [a, b] gives "a,b", or "a；b" with a full-width
     * semicolon for receipts. With no photo items the result is an empty string.
     */
    private String getPhotoString() {
        String photoUrl = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isPhoto()) {
                if (photoUrl.length() > 0) {
                    if ("receipt".equals(type)) {
                        photoUrl += "；";
                    } else {
                        photoUrl += ",";
                    }
                }
                photoUrl += mList.get(i).getPhotoUrl();
            }
        }
        return photoUrl;
    }
    /**
     * Returns FileInputStream.available(), which for a local file is its byte count. A missing
     * file is created empty and reported as 0. f must be non-null.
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

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int viewId) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog(){
        // Skips dismissal once the activity is destroyed, so a late callback does not touch a
        // window that is gone.
        if (((Activity)mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is keyed by TAG and paired with the onPageEnd call in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also closes any progress dialog so it does not outlive the visible page.
        disDialog();
    }
}
