/*
 * Acts as the splash screen: after a one-second delay it sends a first launch to the guide screen,
 * tries an automatic login when a network connection and stored token, user name and password
 * exist, and otherwise opens login. The login callback saves the response and reads ad settings
 * from its "map" object into shared fields. It then either shows an ad image with a three-second
 * skip countdown or opens the main page. Taps on the ad or the skip button pick the next screen
 * from those fields, and isClickAd keeps the countdown's finish from navigating a second time.
 */
package com.dorbelia.tma.tjyf.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.MapUtil;
import com.common.utils.NetUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    private final String TAG = WelcomeActivity.class.getSimpleName();

    @BindView(R.id.ad_image)
    ImageView adImage;
    @BindView(R.id.ad_image_layout)
    LinearLayout adImageLayout;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.bg_image)
    ImageView bgImage;

    private Unbinder unbinder;
    private Context mContext;

    private Intent mIntent;
    /**
     * Set once an ad tap has taken over navigation, so the countdown's onFinished does not also
     * open the main page.
     */
    private boolean isClickAd=false;

    private CountDownUtils mCountDownUtils;

    /**
     * Filled from the login response; an empty adImageUrl means no ad is shown, and adUrl is the
     * link opened when adSkip is neither 1 nor 2.
     */
    private String adUrl="" , adImageUrl = "";
    /**
     * adType 1 or 3 allows the ad to show; adSkip 1 opens the mall, 2 opens a web page or main
     * page 2, and other values open adUrl. Both stay 0 when the response lacks the keys.
     */
    private int adType = 0 , adSkip = 0;

    @Override
    public void doRequest(int requestCode, Object... params) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int clickableStatus) {

    }

    @Override
    public void initParameters() {
        mContext = this;

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_welcome_layout);
        unbinder = ButterKnife.bind(this);

        StatusBarUtil.setTransparent(this);
        bgImage.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getWelcomeDrawable()));

    }
    @Override
    public void initValues() {

        // Routing runs one second after initValues, leaving the splash background on screen until
        // then.
        Handler mHandler =new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        },1000);

    }
    private void gotoMainActivity() {
        // isFirstStart defaults to true, so with nothing stored the guide opens; every branch
        // finishes this activity or hands off to a path that does.
        if((boolean) SPUtils.get(mContext, "isFirstStart", true)){
            startActivity(new Intent(this , GuideActivity.class));
            finish();
        }else {
            if (NetUtils.isNetworkConnected(mContext)) {
                // Auto-login needs all three stored values non-empty; any empty one sends the user
                // to the login screen.
                if (!StringUtils.isEmpty((String) SPUtils.get(mContext, "token", ""))
                        && !StringUtils.isEmpty((String) SPUtils.get(mContext, "user_name", ""))
                        && !StringUtils.isEmpty((String) SPUtils.get(mContext, "password", ""))) {
                    // isLogin also defaults to true, so only a stored false skips auto-login.
                    if((boolean) SPUtils.get(mContext, "isLogin", true)) {
                        // The reply arrives asynchronously in httpCallBack, which performs the
                        // navigation from there.
                        UserLoginUtil.autoLogin(mContext, httpCallBack);
                    }else {
                        goToLoginActivity();
                    }
                } else {
                    goToLoginActivity();
                }
            } else {
                // Offline: a short toast, then straight to login without sending any request.
                ToastUtils.show(mContext, "网络未连接", 1000);
                goToLoginActivity();
            }
        }
    }

    /**
     * Only requestCode 1202 is acted on; a success with any other code navigates nowhere.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                try {
                    JSONObject obj = new JSONObject(json);

                    // state 200 means success; any other state shows msg and falls back to login.
                    if (obj.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext,json.toString());

                        JSONObject jsonObject = new JSONObject(json.toString());
                        // Each ad key is optional; a missing key leaves its field at the previous
                        // value, initially 0 or empty.
                        if(jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject mapObject = jsonObject.getJSONObject("map");
                            if (mapObject.has("app_ad_type"))
                                adType = mapObject.getInt("app_ad_type");
                            if (mapObject.has("app_ad_logistics_skip"))
                                adSkip = mapObject.getInt("app_ad_logistics_skip");
                            if (mapObject.has("app_ad_logistics_image"))
                                adImageUrl = mapObject.getString("app_ad_logistics_image");
                            if (mapObject.has("app_ad_logistics_url"))
                                adUrl = mapObject.getString("app_ad_logistics_url");
                        }
                        // The push-setting key is user_id plus "_push", e.g. user 42 reads
                        // "42_push"; it defaults to true, and a stored false suppresses the ad.
                        Object prefix = SPUtils.get(mContext , "user_id" , "");
                        String pushKey = prefix + "_push";
                        boolean isPush = (boolean) SPUtils.get(mContext , pushKey , true);
                        // Example: adType 3 with a non-empty image URL and push on shows the ad;
                        // adType 2 or an empty URL shows a success toast and opens the main page.
                        if((adType == 1 || adType == 3)&& !StringUtils.isEmpty(adImageUrl) && isPush){
                           toGoAd();
                        }else {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            goToMainPage(-1);
                        }
                    } else {
                        String message = obj.getString("msg");
                        // A message containing "TimeOut" is replaced by a generic server-timeout
                        // toast.
                        if (message.contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                        goToLoginActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    goToLoginActivity();
                }

            }

        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // Any request failure logs the details and falls back to the login screen.
            super.onError(requestCode, error, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            goToLoginActivity();

        }
    };

    /**
     * Reveals the ad views, loads the image with one transparent drawable for both loading and
     * failure, then starts a 3000 ms countdown that drives countDownListener.
     */
    private void toGoAd(){
        adImageLayout.setVisibility(View.VISIBLE);
        adImage.setVisibility(View.VISIBLE);
        btnGo.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(adImageUrl)
                .placeholder(R.drawable.ad_bg_trans)
                .error(R.drawable.ad_bg_trans)
                .into(adImage);

        mCountDownUtils = new CountDownUtils(3000,countDownListener);
        mCountDownUtils.start();

    }

    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils countDownUtils,String total,String sbgTotal,String current_progress) {
            // btnGo is nulled by unbind in releaseOnDestroy, so late countdown callbacks must
            // check it.
            if(btnGo != null)
                btnGo.setText("跳过(" + current_progress + ")");
        }

        @Override
        public void onInit(CountDownUtils countDownUtils,String total,String sbgTotal,String current_progress) {
            if(btnGo != null)
                btnGo.setText("跳过(" + current_progress + ")");
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if(btnGo != null)
                btnGo.setText("跳过");
            // The countdown ending without an ad tap opens the main page with skipPage -1.
            if(!isClickAd)
                goToMainPage(-1);
        }
    };


    /**
     * page becomes the skipPage extra: -1 for the default page, or adSkip (2) when the ad's
     * fallback applies.
     */
    private void goToMainPage(int page){
        mIntent = new Intent(mContext , MainPageActivity.class);
        mIntent.putExtra("skipPage",page);
        startActivity(mIntent);
        finish();
    }

    public void goToLoginActivity(){
        mIntent = new Intent(mContext, LoginActivity.class);
        startActivity(mIntent);
        finish();
    }


    @OnClick({R.id.ad_image, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_image:
                // adSkip 1 or 2 goes to a fixed destination; other values open adUrl in a WebView,
                // and an empty adUrl makes the tap do nothing, leaving the countdown running.
                if (adSkip == 1 || adSkip == 2) {
                    // Stopping the countdown and setting isClickAd first keeps onFinished from
                    // opening the main page over the ad destination.
                    if(mCountDownUtils != null)
                        mCountDownUtils.stop();
                    isClickAd = true;

                    if(adSkip == 1) {
                        mIntent = new Intent(mContext, MallActivity.class);
                        mIntent.putExtra("fromPage","Advertisement");
                        startActivity(mIntent);
                        finish();
                    }else if(adSkip == 2) {
                        // If the checked app is installed, a fixed partner page opens in the
                        // in-app WebView; otherwise the main page opens with skipPage 2.
                        if (MapUtil.isTencentAppInstalled(mContext)) //判断是否安装腾讯APP
                            toSkipWeChat("https://partner.example/3tOiF",true);
                        else
                            goToMainPage(adSkip);
                    }
                }else {
                    if(StringUtils.isEmpty(adUrl))
                        return;
                    if(mCountDownUtils != null)
                        mCountDownUtils.stop();
                    isClickAd = true;
                    mIntent = new Intent(mContext , WebViewActivity.class);
                    mIntent.putExtra("load_url",adUrl);
                    mIntent.putExtra("title","详情");
                    mIntent.putExtra("fromPage","Advertisement");
                    startActivity(mIntent);
                    finish();
                }
                break;
            case R.id.btn_go:

                goToMainPage(-1);

                break;
        }
    }

    /**
     * isSkipWebview 为 true 时在应用内 WebView 中打开链接，否则交给系统 ACTION_VIEW 打开
     */
    private void toSkipWeChat(String url , boolean isSkipWebview){
        BLogUtils.e(TAG , "isSkipWebview=" + isSkipWebview);
        if(isSkipWebview) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("load_url", url);
            mIntent.putExtra("fromPage", "Advertisement");
            mIntent.putExtra("title", "详情");
            startActivity(mIntent);
            finish();

        }else {
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(mIntent);
            finish();

        }
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding nulls the bound view fields; stopping the countdown keeps it from navigating
        // after destroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCountDownUtils != null)
            mCountDownUtils.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls are paired: page start and resume here, page end and pause in onPause.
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
