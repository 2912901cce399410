/*
 * Shows a contract page, loaded from the URL in the "load_url" intent extra, inside a scroll view,
 * and lets the user confirm it only after reaching the bottom. initParameters reads the title and
 * URL, initViews inflates the layout and binds the fields, and initValues sets the heading and
 * calls initContract; each step uses fields set by the one before. initContract starts the page
 * load and attaches listeners: page progress sets isLoaded, and scroll-view movement sets isBottom
 * and restyles the confirm button. onClick reads both flags to decide between returning result
 * code 200 and showing a toast.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class MallOrderContractActivity extends BaseActivity {
    private String TAG = MallOrderContractActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private String title = "";
    private Intent mIntent;
    private boolean isTop = true;
    private boolean isBottom = false;
    private boolean isLoaded = false;
    private String mCurrentUrl ="";

    @Override
    public void onClickable(int clickable) {

    }

    @Override
    public void doRequest(int requestCode, Object... objects) {

    }

    @Override
    public void initParameters() {
        mContext = this;
        // getStringExtra yields null when the extra is absent; initValues then falls back to a
        // default heading if StringUtils.isEmpty reports the title as empty.
        title = getIntent().getStringExtra("title");
        mCurrentUrl = getIntent().getStringExtra("load_url");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mall_order_contract_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        contractTitle.setText(StringUtils.isEmpty(title) ? "合同确认" : title);
        BLogUtils.e(TAG,"mCurrentUrl="+ mCurrentUrl);
        initContract();
    }

    @Override
    @OnClick({R.id.btnConfirm, R.id.contractCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contractCancel:
                finish();
                break;
            case R.id.btnConfirm:
                // The second test covers content too short to scroll: the scroll listener then
                // never reports the bottom, so isBottom stays false, but once the page has loaded
                // and canScrollVertically(1) is false there is nothing left to read.
                if (isBottom || (isLoaded && !scrollView.canScrollVertically(1))) {
                    mIntent = new Intent();
                    // Confirmation is returned as result code 200 with an empty intent; the cancel
                    // path finishes without calling setResult here.
                    setResult(200, mIntent);
                    finish();
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
        }
    }

    /**
     * 合同
     */
    private void initContract() {
        try {
            if (null != progressWebView) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int newProgress) {
                        // Progress of 100 or more is taken as the page having loaded; isLoaded is
                        // never reset afterwards.
                        if (newProgress >= 100) {
                            isTop = true;
                            isLoaded = true;
                        }
                    }
                });

                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();
                        float webnow = progressWebView.getHeight() + progressWebView.getScrollY();
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }

            if (null != scrollView) {
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // Adds 100 px of slack to the bottom edge of the viewport. Example: y =
                        // 1500, viewport 800, content 2350 gives 2400 > 2350, so the button turns
                        // red; at y = 1400 the sum is 2300, so it stays gray with the "scroll to
                        // the bottom" text.
                        int sumVerticalHeight = y + scrollView.getHeight() + 100;
                        int scrollViewChildHeight = scrollView.getChildAt(0).getMeasuredHeight();
                        if (sumVerticalHeight > scrollViewChildHeight) {
                            isBottom = true;
                            // The button's look and isBottom are updated together on every scroll
                            // event, so scrolling back up disables confirmation again.
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            btnConfirm.setText("确认合同内容");
                        } else {
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnConfirm.setText("请滑到底");
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while wiring the views is only logged, so the activity stays open
            // without whatever listeners were not yet attached.
            BLogUtils.e(TAG, "initContract exception=" + e.getMessage());
        }
    }


    /**
     * webview的下载监听器
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Hands the download URL to whichever app handles ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if none does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran; unbind clears the bound view fields.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipping the dismissal once the activity is destroyed avoids touching a dialog whose
        // window is already gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under TAG; onPause ends the same page, so the two calls stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
