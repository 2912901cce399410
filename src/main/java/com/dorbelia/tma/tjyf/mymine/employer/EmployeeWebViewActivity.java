/*
 * Shows a web page inside a toolbar screen, taking its URL and title from the launch intent, with
 * both the toolbar arrow and the back key stepping back through web history before closing the
 * screen. When the intent carries isSign true, a confirm button appears. Tapping it returns result
 * code 200 with an empty intent and finishes. Downloads started in the page are passed to another
 * app through an ACTION_VIEW intent. ButterKnife binds the views in initViews and releaseOnDestroy
 * unbinds them, while MobclickAgent page tracking runs in onResume and onPause.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

public class EmployeeWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.mineDriver_swipeLayout)
    SwipeRefreshLayout mineDriverSwipeLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private static final String TAG = EmployeeWebViewActivity.class.getSimpleName();
    private Context mContext = this;
    private Unbinder unbinder;
    private Intent mIntent;
    private String image_url = "https://www.freight.example";
    private boolean isTop = true;
    private String mCurrentUrl = "https://www.freight.example";
    private String title = "";
    /**
     * Decides whether the confirm button is shown; it stays false when the intent has no isSign
     * extra.
     */
    private boolean isSign=false;
    @Override
    public void doRequest(int what, Object... objs) {

    }

    @Override
    public void initParameters() {
        // Uses the default false when the extra is absent, so the confirm button is hidden by
        // default.
        isSign=getIntent().getBooleanExtra("isSign",false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_employee_webview_layout);

        // The bound view fields stay null until this call; the Unbinder is kept so
        // releaseOnDestroy can clear them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Turns off the pull-to-refresh gesture, so a swipe does not reload the page.
        mineDriverSwipeLayout.setEnabled(false);

        // Replaces the default URL with the intent's value; onRefresh reloads whatever is stored
        // here.
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // Matches the back-key logic in onKeyDown: after two link taps inside the page, two
        // presses go back and a third closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // GONE, not INVISIBLE, so the hidden button takes no layout space.
        btnConfirm.setVisibility(isSign ? View.VISIBLE:View.GONE);
        progressWebView.loadUrl(mCurrentUrl);
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int mProgress) {
                // A progress value of 100 or more counts as a finished load and resets isTop to
                // true.
                if (mProgress >= 100) {
                    isTop = true;
                }
            }
        });
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int old1, int oldt) {
                progressWebView.getContentHeight();
                progressWebView.getScale();
                progressWebView.getHeight();
                progressWebView.getScrollY();
                // isTop tracks whether the page is scrolled to the very top
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int flag) {

    }

    @Override
    public void releaseOnDestroy() {
        // Guards against destroy running when the views were never bound.
        if (unbinder != null)
            unbinder.unbind();
    }



    @Override
    protected void onResume() {
        // onPageStart here is paired with onPageEnd in onPause under the same TAG, so each visible
        // period is recorded as one page view.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BLogUtils.e(TAG, "keyCode=" + keyCode);
        // The back key is consumed in both branches by returning true, so the default handling
        // does not also act on it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Reloads the URL from the intent, not the page the user has navigated to since.
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Hands each download URL to whatever installed app handles ACTION_VIEW for it, instead of
     * downloading inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Nothing is opened if no installed app can view the URL.
            try {
                startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                BLogUtils.e(TAG, "no activity to view download url");
            }
        }
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnConfirm){
            // A tap that DataReqInterceptUtils reports as a quick repeat returns early, so a
            // double tap cannot set the result and call finish twice.
            if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)){
                return;
            }
            mIntent=new Intent();
            // Callers detect a confirmation by result code 200; the intent carries no extras.
            setResult(200,mIntent);
            finish();
        }
    }
}
