/*
 * Lets the user build a list of supporting-document photos, each with an editable name, shows them
 * in a three-column grid, and hands them back to the caller as two parallel comma-separated
 * strings. The incoming extras are split into entries, and a placeholder item is kept at the end
 * of the list to start a capture. Tapping the placeholder checks the count limit and camera
 * permission, then opens the OCR camera screen. On return, the saved file is compressed if large
 * and posted as a multipart upload, and the server's returned path is inserted just before the
 * placeholder. The back arrow, the back key and the confirm button all go through getPhotoString,
 * which will not finish while any photo lacks a name; mList, cameraFile and the single alertView
 * field are shared across these steps.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bumptech.glide.Glide;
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
 * Function:其他证明材料集合
 */
public class UpLoadOtherPicActivity extends BaseActivity {
    private String TAG = "UpLoadOtherPicActivity";
    //返回
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //标题
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //确定
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.tip)
    TextView tip;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    private Unbinder unbinder;

    private Context mContext;
    private Intent mIntent;
    /**
     * Comma-separated names and relative image paths from the caller, where index i of one matches
     * index i of the other; initImages reads them and the adapter never touches them again.
     */
    private String other_image_names = "", other_image_urls = "";

    /**
     * Adapter data: zero or more image entries followed by one non-image placeholder that opens
     * the camera, so its size is always the image count plus one.
     */
    private ArrayList<EvidenceData> mList = new ArrayList<>();
    /**
     * Set in onActivityResult to the file the camera wrote, then possibly replaced by its
     * compressed copy in doRequest before it is uploaded.
     */
    private File cameraFile;
    /**
     * Request code for the camera activity; onActivityResult only reacts when this code comes back
     * with RESULT_OK.
     */
    private int TYPE_UPLOAD_PIC = 1000;
    private int current_position = 0;
    /**
     * Image limit; with the placeholder included, the list may hold at most max_upload_count + 1
     * entries.
     */
    private int max_upload_count = 10;

    @Override
    public void initParameters() {
        mContext = this;
        // Either extra may be absent, and initImages only checks the url string for emptiness
        // before splitting both.
        other_image_names = getIntent().getStringExtra("other_image_names");
        other_image_urls = getIntent().getStringExtra("other_image_urls");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_upload_other_pic_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("其他证明材料");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoString();
            }
        });

        // The adapter is attached first with the still-empty list; initImages then builds a fresh
        // list and hands it over through setNewData.
        initRecycleView();
        initImages();
        initMsgTip();
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes through getPhotoString, so the page only closes if every photo has
        // a name, and the result is always delivered on the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPhotoString();
        }
        return false;
    }

    private void initImages() {
        // A new list replaces the field's reference, which is why setNewData must be called below
        // for the adapter to see it.
        mList = new ArrayList<>();

        // No urls means only the placeholder is added. Otherwise entries are paired by index, e.g.
        // names "A,B" with urls "u1,u2" give (A,u1) and (B,u2).
        if (!StringUtils.isEmpty(other_image_urls)) {
            // A single url without a comma is taken whole, together with the whole names string,
            // as one entry.
            if (other_image_urls.contains(",")) {
                String temp_names[] = other_image_names.split(",");
                String temp_urls[] = other_image_urls.split(",");
                for (int i = 0; i < temp_urls.length; i++) {
                    mList.add(new EvidenceData(true, temp_names[i], temp_urls[i]));
                }
            } else {
                mList.add(new EvidenceData(true, other_image_names, other_image_urls));
            }
        }

        // The trailing placeholder has isImage false, so the adapter shows the add icon and hides
        // the name and delete views for it.
        mList.add(new EvidenceData(false, "", ""));
        mAdapter.setNewData(mList);
    }

    private void initRecycleView() {
        // Three columns in a vertical grid; fixed size tells the RecyclerView that content changes
        // will not resize the view itself.
        GridLayoutManager gm = new GridLayoutManager(mContext, 3);
        gm.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(gm);
        recycle.setHasFixedSize(true);
        mAdapter.setNewData(mList);
        recycle.setAdapter(mAdapter);
    }

    private void initMsgTip() {
        SpannableStringBuilder sb = new SpannableStringBuilder("模板下载");
        // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // blue text would not open the dialog.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文字的前景色
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.google_blue)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        sb.setSpan(new TextClick1(), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tip is built in three appended pieces so that only the middle span is blue and
        // clickable.
        tip.setText("请提供:【车辆备案表】");
        tip.append(sb);
        tip.append("、【租赁合同】等其他证明材料");
    }

    //这个类就是让我们能够对字体的部分内容设置点击事件,同时改变文字的颜色
    private class TextClick1 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            showCarRecordDialog();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the underline is removed here; the blue colour comes from the
            // ForegroundColorSpan set in initMsgTip.
            ds.setUnderlineText(false);
        }
    }

    /**
     * One field shared by every dialog on this page; each listener dismisses whichever dialog was
     * created last through it.
     */
    AlertView alertView;

    private void showCarRecordDialog() {
        // The dialog text shows this page address plus the file name, while the copy button copies
        // the direct document link built below from templeteName.
        String urlTemplete = "https://www.app.example/.../";

        String templeteName = "车辆备案表";
        String url = "https://source.app.example/image/template/" + templeteName + ".docx";

        String content = "请复制以下链接，去浏览器中\n粘贴下载模板\n" + urlTemplete + "\n" + templeteName + ".docx";
        alertView = new AlertView("温馨提示", content + "", null, new String[]{"取消", "复制链接"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Button index 0 is cancel and 1 is copy, matching the order of the array passed
                // to AlertView.
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        CommonUtils.copyToClipBoard(mContext, url);
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * Renders each EvidenceData as a grid cell, either a remote thumbnail with a name field and
     * delete button, or the add-photo placeholder.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<EvidenceData, BaseViewHolder>(R.layout.item_upload_other_pic_layout, mList) {
        @Override
        protected void convert(final BaseViewHolder helper, EvidenceData item) {
            // The position is captured for the cell, but the listeners below act on the
            // evidenceData object itself.
            final int position = helper.getAdapterPosition();
            final EvidenceData evidenceData = item;
            RelativeLayout mlayout = helper.getView(R.id.item_discover_root);
            ImageView item_image = helper.getView(R.id.item_image);
            final EditText item_name = helper.getView(R.id.item_name);
            final TextView item_delete = helper.getView(R.id.item_delete);

            // The name field is INVISIBLE rather than GONE on the placeholder, so it still takes
            // up space and the cell keeps its height.
            item_name.setVisibility(evidenceData.isImage() ? View.VISIBLE : View.INVISIBLE);
            item_delete.setVisibility(evidenceData.isImage() ? View.VISIBLE : View.GONE);

            // Stored urls are relative, so the image base path is prefixed before loading;
            // failures fall back to the branch default drawable.
            if (evidenceData.isImage()) {
                Glide.with(mContext)
                        .load(Model.URL_BASE_IMAGE_PATH + evidenceData.getUrl())
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .transform(new RoundedCorners(2))
                        .into(item_image);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_photo_add)
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .transform(new RoundedCorners(2))
                        .into(item_image);
            }

            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is removed by identity rather than position, so a stale position
                    // cannot delete the wrong item. The placeholder cannot be removed, because its
                    // delete view is GONE.
                    mList.remove(evidenceData);
                    mAdapter.setNewData(mList);
                }
            });

            // Cells are recycled, so the watcher attached for a previous item is detached first;
            // otherwise typing here would also overwrite that item's title.
            if (item_name.getTag() instanceof TextWatcher) {
                item_name.removeTextChangedListener((TextWatcher) item_name.getTag());
            }
            item_name.setText(evidenceData.getTitle());
            item_name.setTag(evidenceData);
            // Each edit writes straight into the bound entry's title, which getPhotoString later
            // reads for validation and output.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    evidenceData.setTitle(s.toString());
                }
            };
            item_name.addTextChangedListener(watcher);
            item_name.setTag(watcher);


            mlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an uploaded image opens a remote full-screen preview; isLocal false
                    // tells that screen the url is a network address.
                    if (evidenceData.isImage()) {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + evidenceData.getUrl());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    } else {
                        // For example, 10 images plus the placeholder make 11 entries, which meets
                        // the limit of 10 + 1, so a toast is shown and no camera opens.
                        if (mList.size() >= (max_upload_count + 1)) {
                            ToastUtils.show(mContext, "最多上传" + max_upload_count + "张照片", 1500);
                            return;
                        }

                        // Taps on the add cell within 1500 ms of each other are ignored, using the
                        // cell's layout id as the debounce key.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_discover_root, 1500L)) {
                            return;
                        }
                        // getPermission returns true only when the camera is already granted.
                        // Otherwise it shows an explanation dialog whose confirm button starts the
                        // camera flow itself.
                        boolean request = getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？");
                        if (request) {
                            ocrRecognition();
                        }
                    }
                }
            });
        }
    };


    @Override
    public void onClickable(int index) {
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        ArrayList<Map<String, String>> info = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // 1399 is the upload request code; the response comes back to httpCallBack under the same
        // code.
        if (requestCode == 1399) {
            showDialog();
            try {
                //压缩图片
                BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                // Sizes are in units of 1000 bytes. Over 3000 gives quality 85, over 2000 gives
                // 90, and anything else keeps 95; for example, a 2500 file is compressed at 90 and
                // fitted within 1920x1920.
                int quality = 95;
                if (getFileSizes(cameraFile) / 1000 > 3000) {
                    quality = 85;
                } else if (getFileSizes(cameraFile) / 1000 > 2000) {
                    quality = 90;
                } else if (getFileSizes(cameraFile) / 1000 > 1200) {
                    quality = 95;
                }
                // Files of 1200 or less are uploaded untouched. If compression throws, the catch
                // below only logs and the original file is still uploaded.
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

            // The photo goes in a multipart field named picturePath, next to the fixed type and
            // businessType parameters.
            ArrayList<FormFile> formFiles = new ArrayList<>();
            FormFile formFile = new FormFile();
            formFile.setKeyName("picturePath");
            formFile.setFile(cameraFile);
            formFiles.add(formFile);
            //参数合集
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("businessType", 2);
            BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(params));
            OkHttpUtils okHttpUtils = new OkHttpUtils();
            okHttpUtils.postFormContext(requestCode + "", "https://www.app.example/api/obs/streamUpload.htm", params, formFiles, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Shared callback for this page's network requests, dispatched on the request code passed when
     * the call was made.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // A state of 200 stores the raw response as login info. Other states show
                        // the server message, or a fixed timeout toast when the message contains
                        // TimeOut.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // The progress dialog opened in doRequest is closed first, so it goes away whether
                // or not the response parses.
                case 1399:
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            if (jsonObject.has("datas")) {
                                String imageUrl = jsonObject.getString("datas");
                                if (mList != null && mList.size() >= 1) {
                                    // The uploaded path is inserted at size - 1, just before the
                                    // placeholder, and gets an empty title that the user must fill
                                    // in before leaving.
                                    mList.add(mList.size() - 1, new EvidenceData(true, "", imageUrl));
                                    mAdapter.setNewData(mList);
                                }
                            }
                        } else {
                            // Any non-200 state leaves the list unchanged and shows the server's
                            // message.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // After the dialog is closed and the failure logged, further handling of the failure
            // is delegated to UserLoginUtil, which receives this activity and the same callback.
            UserLoginUtil.dealWithError(UpLoadOtherPicActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    @Override
    @OnClick(2131296836)
    public void onClick(View v) {
        // Only the confirm button is handled; a repeat tap that DataReqInterceptUtils flags as too
        // fast is ignored.
        switch (v.getId()) {
            case R.id.btnConfirm://确定
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                getPhotoString();
                break;
        }
    }

    /**
     * The local strings shadow the fields of the same names, so the incoming extras are not
     * reused; only entries currently in the list are returned.
     */
    private void getPhotoString() {
        String other_image_urls = "";
        String other_image_names = "";
        boolean goBack = true;

        // The placeholder is skipped because it is not an image. For example, (A,u1) and (B,u2)
        // produce urls "u1,u2" and names "A,B".
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isImage()) {
                // The first image without a title stops the loop with a toast, and the page stays
                // open.
                if (StringUtils.isEmpty(mList.get(i).getTitle())) {
                    ToastUtils.show(mContext, "请填写证明材料名称", 1500);
                    goBack = false;
                    break;
                }
                // A comma is added before every item except the first, so neither string has a
                // leading or trailing separator.
                if (other_image_urls.length() > 0) {
                    other_image_urls += ",";
                    other_image_names += ",";
                }
                other_image_urls += (mList.get(i).getUrl());
                other_image_names += (mList.get(i).getTitle());
            }
        }

        if (goBack == false) {
            return;
        }

        mIntent = new Intent();
        mIntent.putExtra("other_image_urls", other_image_urls);
        mIntent.putExtra("other_image_names", other_image_names);
        // Result code 200 carries both strings back to the caller; an empty list returns two empty
        // strings.
        setResult(200, mIntent);
        finish();
    }

    @Override
    public void releaseOnDestroy() {
        // The ButterKnife bindings are released here, and only if initViews has created them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 获取文件指定文件的大小
     */
    public long getFileSizes(File f) throws Exception {
        // The result is the byte count the input stream reports as available, used as the file
        // size in doRequest.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            // A missing file is created empty and reported as size 0, so doRequest skips
            // compression for it.
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is skipped; this also lets onPause call it
        // safely.
        if (((Activity) mContext).isDestroyed()) {
            //Activity已销毁时不再关闭弹窗
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are both tagged with TAG so the analytics agent can pair them.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this); //友盟页面统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this); //友盟页面统计
        // Any upload progress dialog is closed when the page leaves the foreground.
        disDialog();
    }

    /**
     * 动态获取拍照权限并调用
     */
    private boolean getPermission(String tipMsg) {
        // With permission already granted the caller launches the camera itself, and no dialog is
        // shown.
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
            return true;
        }

        alertView = new AlertView("温馨提示", "" + tipMsg, null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        // Confirming the explanation dialog leads into ocrRecognition, which
                        // performs the actual runtime permission request.
                        ocrRecognition();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
        // False tells the caller not to launch yet, since the dialog's confirm button handles the
        // next step.
        return false;
    }


    private void ocrRecognition() {
        // Without permission, the system request runs first and the camera is only opened from
        // onGranted; the else branch builds the same intent directly.
        if (!XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CAMERA)) {
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The camera writes to the app's fixed save file, and onActivityResult
                            // reads that same path back, so both sides must use
                            // FileUtil.getSaveFile.
                            mIntent = new Intent(mContext, CameraActivity.class);
                            mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                    CameraActivity.CONTENT_TYPE_GENERAL);
                            mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                                    OCR.getInstance(mContext).getLicense());
                            mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                    true);

                            startActivityForResult(mIntent, TYPE_UPLOAD_PIC);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial offers to open the settings page; an
                            // ordinary denial is just logged.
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
                                            default:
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
            return;
        } else {
            mIntent = new Intent(mContext, CameraActivity.class);
            mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                    OCR.getInstance(mContext).getLicense());
            mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);

            startActivityForResult(mIntent, TYPE_UPLOAD_PIC);
        }
    }

    //拍照返回后上传照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and a null result intent all leave the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == TYPE_UPLOAD_PIC) {
            if (data == null) {
                return;
            }
            try {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path is rebuilt from FileUtil instead of being read from the result intent,
                // relying on the camera having written to this fixed file.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(filePath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + filePath);
                // The upload starts only when the camera returned the general content type that
                // ocrRecognition asked for.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                        doRequest(1399);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "TakePhotoException=" + e.getMessage());
            }
        }
    }
}
