/*
 * Shows a web page in a WebView under a title bar built in code, taking the URL and title from the
 * "load_url" and "title" intent extras. initParameters must run before initViews, which uses
 * title, and initViews before initValues, which uses webView. Both the bar's back text and the
 * hardware back key go through goBack, which steps back through web history before closing.
 */
package com.common.view.cloudaccount;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.view.ProgressWebView;

/**
 * 云账户网页（如注册个体工商户）：extras "load_url"、"title"
 */
public class CloudAccountWebViewActivity extends BaseActivity {

    /**
     * A fixed id for the back view, matched in onClickable; the view is created in code, so it has
     * no layout resource id.
     */
    private static final int ID_BACK = 1;

    private ProgressWebView webView;

    private String loadUrl;

    private String title;

    @Override
    public void initParameters() {
        loadUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        // Density converts dp to pixels: on a 3.0 screen the 16dp padding becomes 48px and the
        // 48dp bar becomes 144px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(this);
        back.setId(ID_BACK);
        back.setText("返回");
        back.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        back.setOnClickListener(this);
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(18);
        bar.addView(titleView);
        root.addView(bar);
        webView = new ProgressWebView(this);
        // Height 0 with weight 1 makes the WebView fill the space left under the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void initValues() {
        WebSettings settings = webView.getSettings();
        // WebView turns both JavaScript and DOM storage off by default, so pages that rely on
        // scripts or localStorage need these settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(loadUrl);
    }

    @Override
    public void onClickable(int id) {
        if (id == ID_BACK) {
            goBack();
        }
    }

    @Override
    public void doRequest(int msgid, Object... params) {
    }

    @Override
    public void releaseOnDestroy() {
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key so the default handler never runs, since it would finish
            // without stepping back through the web history.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 网页可后退时后退，否则关闭页面
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
