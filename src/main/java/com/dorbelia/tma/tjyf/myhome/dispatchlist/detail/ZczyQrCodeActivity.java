/*
 * Displays a QR code image loaded from the ZcOrCodeData passed in the Intent, along with its
 * expiry time and an instruction text that has one red span. The user can save the image to the
 * device's picture collection. initParameters reads the data, initViews binds the layout and
 * initValues fills the views; tapping either outer layout closes the page. The save button loads
 * the same URL again as a Bitmap and hands it to saveBitmapToAlbum, which writes a JPEG through
 * MediaStore and reports the outcome with a toast.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ZcOrCodeData;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.OutputStream;

/**
 * 展示二维码，可保存到相册
 */
public class ZczyQrCodeActivity extends BaseActivity {
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.iv_qr_code)
    ImageView qrCode;
    @BindView(R.id.validity_time)
    TextView validity_time;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.btnSaveImage)
    TextView btnSaveImage;
    private Unbinder unbinder;
    private String TAG = "ZczyQrCodeActivity";
    private Intent mIntent;
    private Context mContext;
    /**
     * Replaced in initParameters. If the Intent lacks the codeData extra, this becomes null, and
     * both initValues and the save button dereference it, so callers must supply it.
     */
    private ZcOrCodeData codeData = new ZcOrCodeData();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void initParameters() {
        mContext = this;
        codeData = (ZcOrCodeData) getIntent().getSerializableExtra("codeData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_zczy_qrcode_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Applies rounded corners of 5 pixels, and shows the default drawable both while loading
        // and after a failed load.
        Glide.with(this)
                .load(codeData.getUrl())
                .transform(new RoundedCorners(5))
                .placeholder(AppBranchUtil.getDefaultDrawable())
                .fitCenter()
                .error(AppBranchUtil.getDefaultDrawable())
                .into(qrCode);
        // The expiry value is shown exactly as stored in the data, with no formatting.
        validity_time.setText("二维码过期时间：" + codeData.getValidity_time());
        SpannableString formatted = new SpannableString("请保存二维码，打开中储APP，在首页点击【扫一扫】完成接单。运单装货、送达、提现等后续操作，均需在中储APP内操作。");
        // The red span covers characters 49 up to but not including 57 of the literal above. The
        // offsets are fixed, so changing the wording means recomputing them, and offsets past the
        // string length make setSpan throw.
        formatted.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        instruction.setText(formatted);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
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
    }

    @OnClick({R.id.rootView, R.id.baseLayout, R.id.btnSaveImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rootView:
            // Tapping either outer layout closes the page; the activity tells these taps apart
            // from the save button by view id.
            case R.id.baseLayout:
                finish();
                break;
            case R.id.btnSaveImage:
                // Repeat taps are dropped per button id before a new download starts.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSaveImage)) {
                    return;
                }
                // The image is fetched again as a Bitmap rather than taken from the ImageView, so
                // the saved file has no rounded-corner transform.
                Glide.with(mContext)
                        .asBitmap()
                        .load(codeData.getUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // 保存到相册
                                saveBitmapToAlbum(mContext, resource);
                            }

                            // Nothing is held on to after the load, so clearing needs no cleanup.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
                break;
        }
    }
    /**
     * 保存到MediaStore（适配Android 10及以上）
     */
    public void saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // A null or recycled bitmap cannot be compressed, so the user gets a message instead.
        if (bitmap == null || bitmap.isRecycled()) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Each file is named IMG_ plus the current epoch milliseconds, so repeated saves get
        // distinct names unless two happen in the same millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        try {
            Uri uri;
            // On Android 10 and later, the entry goes under Pictures/MyApp and is marked pending,
            // which keeps other apps from seeing it until its bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp");
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // Android 10 以下
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

            // A null insert result is turned into an exception so that it shares the failure toast
            // below.
            if (uri == null) {
                throw new Exception("插入相册失败");
            }

            // try-with-resources closes the stream before the pending flag is cleared, so the file
            // is complete when it becomes visible. JPEG quality is 95 out of 100.
            try (OutputStream os = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
            }

            // 解除 pending 状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // values is cleared so that the update changes only IS_PENDING and does not
                // rewrite the name, type or path.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }

            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // A failure in the insert, the write or the update all end here with the same failure
            // toast.
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
