/*
 * Fetches the current release record from the version endpoint, draws its version_path as a QR
 * code, and shares that same address through Umeng, either directly to WEIXIN or WEIXIN_CIRCLE or
 * through a share panel offering both. initViews binds the layout, initValues wires the listeners
 * and sends request 1203, and the HTTP callback stores shareUrl, which onClick then reads. Until a
 * usable reply has arrived, every share tap only shows a toast. Umeng page analytics are paired in
 * onResume and onPause, and the ButterKnife binding is released in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.zxing.QRCodeUtil;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享App：取最新版本的下载地址，显示其二维码，并通过微信/朋友圈分享该地址。
 */
public class ShareAppActivity extends BaseActivity {
    private final String TAG = "ShareAppActivity";
    /**
     * The activity itself, used both as a Context and, cast to Activity, as the host passed to
     * OkHttpUtils.
     */
    private Context mContext = this;
    /**
     * The view fields below are filled by ButterKnife.bind in initViews, so they are null until
     * that call has run.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout shareLayout;
    ImageView code;
    TextView btnShare;
    ImageView ivShareWx;
    ImageView ivShareCircle;
    private Unbinder unbinder;
    /** 下载地址，取到之前不能分享 */
    private String shareUrl;

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {
        // The layout has to be inflated before ButterKnife.bind, or there would be no views to
        // bind.
        setContentView(R.layout.activity_share_app_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("分享App");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnShare.setText("分享");
        // One listener serves all three views; onClick tells them apart by view id, and anything
        // other than the two icons opens the share panel.
        btnShare.setOnClickListener(this);
        ivShareWx.setOnClickListener(this);
        ivShareCircle.setOnClickListener(this);
        // 1203 only tags the request and comes back unchanged to httpCallBack; doRequest builds
        // the same form whatever code it receives.
        doRequest(1203);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("version_name", SystemUtil.getVersionName(mContext));
        mapParams.put("version_code", SystemUtil.getVersionCode(mContext));
        mapParams.put("version_type", 1);
        // Sends 0 normally and 3 when Model.isBaoXinVersion is set.
        mapParams.put("type", (!Model.isBaoXinVersion ? 0 : 3));
        mapParams.put("yywl_type", "logistics");
        mapParams.put("yywl_source", "android");
        mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
        // The request code, as a string, also serves as the request tag; the reply is delivered to
        // httpCallBack on success.
        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/base/version/getVersion.htm",
                mapParams, new ArrayList<>(), requestCode, httpCallBack, mContext, (Activity) mContext);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            try {
                JSONObject object = new JSONObject(response);
                // A state other than 200, or a null datas, shows the server's msg and leaves
                // shareUrl as it was, so sharing stays refused.
                if (object.getInt("state") != 200 || object.isNull("datas")) {
                    ToastUtils.show(mContext, "" + object.optString("msg"), 1000);
                    return;
                }
                // Any parse or mapping failure lands in the catch below and is only logged,
                // leaving shareUrl unchanged.
                VersionData versionData = (VersionData) JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), VersionData.class);
                shareUrl = versionData.getVersion_path();
                // A null path leaves the QR image empty, and onClick keeps refusing to share.
                if (shareUrl != null) {
                    showQrCode(shareUrl);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "version exception=" + e.getMessage());
            }
        }
    };

    private void showQrCode(final String url) {
        // The timestamp in the name means each call writes a new file under QRCodeUtil's root
        // instead of overwriting an earlier one.
        final String path = QRCodeUtil.getFileRoot(mContext) + File.separator + "share_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The 600 x 600 image is encoded off the main thread; when createQRImage returns
                // false, nothing is shown.
                if (QRCodeUtil.createQRImage(url.trim(), 600, 600, null, path)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is decoded from the file just written, and only on the UI
                            // thread; the null check covers a view that unbind has already
                            // cleared.
                            if (code != null) {
                                code.setImageBitmap(BitmapFactory.decodeFile(path));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Guards against a tap that arrives before the version reply, or after a reply that had no
        // usable path.
        if (shareUrl == null || shareUrl.isEmpty()) {
            ToastUtils.show(mContext, "暂无下载地址", 1000);
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("App下载");
        web.setDescription("扫码或点击链接下载App");
        // The title and description are fixed text; the outcome is reported through
        // umShareListener's toasts.
        ShareAction action = new ShareAction(this).withMedia(web).setCallback(umShareListener);
        if (v.getId() == R.id.iv_share_wx) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else if (v.getId() == R.id.iv_share_circle) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else {
            // Reached by btnShare, which opens the panel with both targets instead of sharing
            // straight away.
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
        }
    }

    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(mContext, "分享成功", 1000);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Every share error gets this same message, whatever the cause.
            ToastUtils.show(mContext, "分享失败，请先安装微信", 1000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same TAG, so each visit is counted as one page view.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClickable(int viewResId) {
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initViews never ran.
        if (unbinder != null)
            unbinder.unbind();
    }
}
