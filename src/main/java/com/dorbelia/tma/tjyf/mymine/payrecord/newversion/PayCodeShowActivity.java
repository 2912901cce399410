/*
 * Shows a payment QR code screen built from a PayCodeShowData read from the launching Intent.
 * initParameters reads the data and initViews binds the views; refreshData, reached through
 * initValues, needs both done first because it reads payCodeShowData and the bound TextViews.
 * refreshData fills the expiry, amount and detail texts and starts CreateQRCode. CreateQRCode
 * writes the image to a timestamped JPEG on a worker thread, then decodes it into the code view on
 * the UI thread. The delete icon and the back key both close the screen, and the event bus
 * subscription opened in onStart is closed in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.bigkoo.alertview.AlertView;
import com.common.base.BaseActivity;
import com.common.utils.ProgressUtil;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;

import java.io.File;

public class PayCodeShowActivity extends BaseActivity {
    private final String TAG = PayCodeShowActivity.class.getSimpleName();
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Starts as an empty object, but initParameters replaces it with the Intent extra. That extra
     * is null when absent, and refreshData then skips all filling.
     */
    private PayCodeShowData payCodeShowData = new PayCodeShowData();

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.outTime)
    TextView outTime;
    @BindView(R.id.payment_detail)
    TextView paymentDetail;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.codeLayout)
    RelativeLayout codeLayout;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;
    AlertView alertView;

    @Override
    public void initParameters() {
        mContext = this;
        // The cast needs the extra stored under the key payCodeShowData to be a PayCodeShowData;
        // any other Serializable type there throws ClassCastException.
        payCodeShowData = (PayCodeShowData) getIntent().getSerializableExtra("payCodeShowData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_pay_code_show_layout);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // window. The returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int key) {
    }

    @Override
    public void doRequest(int method, Object... args) {
    }

    public void onEvent(MessageEvent event) {
        switch (event.getType()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //点击返回按钮后关闭当前页面
                finish();
                break;
        }

        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps onStart, which runs again each time the screen returns to the
        // foreground, from registering the same subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void refreshData() {
        if (payCodeShowData != null) {
            // Labels are built by plain concatenation, so a null expiry shows as 过期时间:null and a
            // null amount as null元.
            outTime.setText("过期时间:" + payCodeShowData.getOut_time());
            totalAmount.setText(payCodeShowData.getTotal_amount() + "元");
            String payment_detail = payCodeShowData.getPayment_detail();
            // Prefixing an empty string turns a null detail into the text null rather than passing
            // null to setText.
            paymentDetail.setText("" + payment_detail);
            // Passing 3 takes the final branch of CreateQRCode, so the code is drawn with no icon
            // bitmap.
            CreateQRCode(payCodeShowData.getUrl(), 3);
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so no dismissal is attempted on a dead
        // window. The cast relies on mContext being this activity, as set in initParameters.
        if (((Activity) (mContext)).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps a progress dialog from outliving the visible screen.
        disDialog();
    }

    //生成二维码
    public void CreateQRCode(String url, int payMethod) {
        // The name carries the current time in milliseconds, as in qr_<millis>.jpg under the
        // QRCodeUtil file root, so each call writes a new file instead of overwriting the last
        // one.
        String webSiteUrl = QRCodeUtil.getFileRoot(mContext) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        Log.e("qrCode", "webSiteUrl=" + webSiteUrl);
        // Encoding a 1000 by 1000 image runs off the main thread. The anonymous Runnable captures
        // url, payMethod and webSiteUrl, which Java requires to be effectively final.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成二维码
                boolean createQRResult;
                // payMethod 1 passes the WeChat icon bitmap and 2 the Alipay icon bitmap; any
                // other value passes null. url must be non-null in every branch, since trim is
                // called on it.
                if (payMethod == 1) {
                    createQRResult = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx),
                            webSiteUrl);
                } else if (payMethod == 2) {
                    createQRResult = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_alipay),
                            webSiteUrl);
                } else {
                    createQRResult = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            null,
                            webSiteUrl);
                }

                // On a false result nothing is posted, and the code view keeps whatever it showed
                // before.
                if (createQRResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //显示二维码到控件
                            if (code == null) {
                                return;
                            }
                            // The image is read back from the file because createQRImage reports
                            // only success as a boolean.
                            code.setImageBitmap(BitmapFactory.decodeFile(webSiteUrl));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * PayCodeShowActivity_ViewBinding routes clicks on both views here. Tapping the code does
     * nothing, while the delete icon closes the screen.
     */
    @OnClick({R.id.icon_delete, R.id.code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_delete:
                finish();
                break;
            case R.id.code:
                break;
        }
    }
}
