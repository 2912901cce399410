/*
 * Shows a web page in a ProgressWebView, taking the URL, toolbar title and a source marker from
 * the starting intent. initValues reads the intent extras and loads the page, and it relies on
 * views that initViews bound, so it must run after initViews; releaseOnDestroy undoes that
 * binding. The toolbar's back arrow and the hardware back key follow the same rule, which depends
 * on fromPage, the loaded URL and the web history. Downloads are handed to an external ACTION_VIEW
 * intent, and onResume and onPause report page timing to Umeng analytics.
 */
package com.dorbelia.tma.tjyf;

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
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "WebViewActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.mineDriver_swipeLayout)
    SwipeRefreshLayout mineDriverSwipeLayout;

    /**
     * Holds this activity as a Context, because inside the anonymous listeners below `this` refers
     * to the listener instead.
     */
    private Context mContext = this;
    private String image_url = "https://www.logistics.example";
    private Unbinder unbinder;
    /**
     * True when the page is scrolled to the top. It is set by the scroll callback and reset when
     * loading reaches 100.
     */
    private boolean isTop = true;
    /**
     * Replaced in initValues by the "load_url" extra; if that extra is absent, getStringExtra
     * returns null and this becomes null.
     */
    private String mCurrentUrl = "https://www.logistics.example";
    private Intent mIntent;
    private String title = "";
    private String fromPage = "";

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_webview_layout);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        // Turns off the swipe layout so pull gestures do not trigger a refresh.
        mineDriverSwipeLayout.setEnabled(false);
        // fromPage may be null when the extra is absent; the checks below call equals on the
        // constant, so a null value simply falls through to the history branch.
        fromPage = getIntent().getStringExtra("fromPage");
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BLogUtils.e(TAG, "fromPage=" + fromPage);
                // Order matters: "Advertisement" is tested first, so it wins even if the URL also
                // matches the second branch. That branch finishes directly without using web
                // history.
                if ("Advertisement".equals(fromPage)) {
                    //从广告页面进来，点击返回返回main
                    mIntent = new Intent(mContext, MainPageActivity.class);
                    startActivity(mIntent);
                    finish();
                } else if ("ETC".equals(fromPage) || "https://chezhushou.cn/3tOiF".equals(mCurrentUrl)) {
                    finish();
                } else {
                    // For example, after following two links, two presses step back through the
                    // history and a third press finishes the activity.
                    if (progressWebView.canGoBack()){
                        progressWebView.goBack();
                    } else {
                        finish();
                    }

                }

            }
        });
        //加载网络URL
        progressWebView.loadUrl(mCurrentUrl);
        // Routes downloads to MyWebViewDownLoadListener, which opens the URL through the system
        // instead of downloading inside the web view.
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Progress reaching 100 means a page has finished loading, and a freshly loaded
                // page starts at scroll offset zero, so the flag is reset.
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });

        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                int webViewContentHeight = (int) (progressWebView.getContentHeight() * progressWebView
                        .getScale());
                int webViewHeight = progressWebView.getHeight();
                int webViewCurrentY = progressWebView.getScrollY();

                // isTop follows only the vertical offset: zero counts as top, and any other value
                // counts as scrolled.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }

            }
        });

    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, so the check avoids a NullPointerException
        // on early teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        // Umeng's page timing starts here and stops in onPause under the same TAG, so the two
        // calls must stay paired.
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

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Only the URL is used; userAgent, contentDisposition, mimetype and contentLength are
            // ignored, and the system chooses which app handles the link.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BLogUtils.e(TAG,"keyCode="+keyCode+",fromPage="+fromPage);
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if ("Advertisement".equals(fromPage)) {
                //从广告页面进来，点击返回返回main
                mIntent = new Intent(mContext, MainPageActivity.class);
                startActivity(mIntent);
                finish();
            } else if ("ETC".equals(fromPage) || "https://chezhushou.cn/3tOiF".equals(mCurrentUrl)) {
                finish();
            } else {
                if (progressWebView.canGoBack()){
                    progressWebView.goBack();
                } else {
                    finish();
                }

            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity on top of the branch above.
            return true;//拦截
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Reloads mCurrentUrl, the URL from the intent, not the page the user has navigated to
        // since.
        progressWebView.loadUrl(mCurrentUrl);
    }

    @Override
    public void doRequest(int loadingMode, Object... object) {

    }
}
