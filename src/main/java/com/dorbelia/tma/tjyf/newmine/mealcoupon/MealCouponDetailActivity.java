/*
 * Shows one meal coupon's details, taken from the MealCouponData passed in the launching Intent
 * under the key "couponData". initParameters reads that object, initViews inflates the layout and
 * binds views, and initValues styles the toolbar and status bar before calling refreshData.
 * refreshData fills the text, toggles sections by coupon state, and hands a JSON payload to
 * CreateQRCode, which renders the image on a background thread and shows it on the UI thread.
 * releaseOnDestroy unbinds the views, and page analytics are reported in onResume and onPause.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zxing.QRCodeUtil;

import com.bumptech.glide.Glide;
import com.common.base.BaseNavigationActivity;
import com.common.utils.BLogUtils;
import com.common.utils.JsonUtil;
import com.common.utils.ProgressUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MealCouponDetailActivity extends BaseNavigationActivity {

    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    private String TAG = "MealCouponDetailActivity";

    /**
     * Starts as an empty coupon but is replaced in initParameters by the Intent extra, which is
     * null when the extra is absent; refreshData checks for that.
     */
    private MealCouponData couponData = new MealCouponData();

    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.couponState)
    TextView couponState;
    @BindView(R.id.couponTitle)
    TextView couponTitle;
    @BindView(R.id.couponContent)
    TextView couponContent;
    @BindView(R.id.getTimeLayout)
    LinearLayout getTimeLayout;
    @BindView(R.id.getTime)
    TextView getTime;
    @BindView(R.id.useTimeLayout)
    LinearLayout useTimeLayout;
    @BindView(R.id.useTime)
    TextView useTime;
    @BindView(R.id.useLocationLayout)
    LinearLayout useLocationLayout;
    @BindView(R.id.useLocation)
    TextView useLocation;
    @BindView(R.id.voidRemarkLayout)
    LinearLayout voidRemarkLayout;
    @BindView(R.id.voidRemark)
    TextView voidRemark;
    @BindView(R.id.couponNumber)
    TextView couponNumber;
    @BindView(R.id.couponCode)
    ImageView couponCode;
    @BindView(R.id.couponCodeError)
    ImageView couponCodeError;
    @BindView(R.id.couponValidDate)
    TextView couponValidDate;
    @BindView(R.id.useRule)
    TextView useRule;

    @Override
    public void initParameters() {
        mContext = this;
        couponData = (MealCouponData) getIntent().getSerializableExtra("couponData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_meal_coupon_detail_layout);
        // Binding must follow setContentView, and every bound field stays null until it runs, so
        // initValues relies on this having happened first.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolTitle.setText(mContext.getResources().getString(R.string.title_meal_coupon_detail));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setTitleTextColor(R.color.word_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setStatusBarColor(R.color.word_blue_4648CA);

        refreshData();
    }

    /**
     * Applies the given color resource to the status bar through ImmersionBar, with system-window
     * fitting and dark status-bar text.
     */
    private void setStatusBarColor(int colorId) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)                                //使用该属性,必须指定状态栏颜色
                .statusBarColor(colorId)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.2f)  //透明度
                .autoStatusBarDarkModeEnable(true, 0.2f)//自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .init();
    }

    /**
     * Hides the optional rows, the stamp and the validity line first, then reveals only those that
     * match the coupon state, so each call starts from the same baseline. For example, state 1
     * shows use time, use location and the used stamp; state 2 shows the void reason and the void
     * stamp; state 0 shows only the validity line. Any exception is logged, which can leave the
     * screen partly filled.
     */
    private void refreshData() {
        try {
            if (couponData != null) {
                useTimeLayout.setVisibility(View.GONE);
                useLocationLayout.setVisibility(View.GONE);
                voidRemarkLayout.setVisibility(View.GONE);

                couponCodeError.setVisibility(View.GONE);
                couponValidDate.setVisibility(View.GONE);

                String sState = "";
                switch (couponData.getState()) {
                    case 0:
                        sState = "待核销";
                        // For state 0 the validity text is the effective time followed by the
                        // suffix meaning "use before".
                        couponValidDate.setText(couponData.getEffective_time()+"前使用");
                        couponValidDate.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        sState = "已使用";
                        // Prefixing an empty string turns a null getter result into the text
                        // "null" instead of throwing.
                        useTime.setText(""+couponData.getWrite_off_time());
                        useLocation.setText(""+couponData.getLocation());

                        useTimeLayout.setVisibility(View.VISIBLE);
                        useLocationLayout.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(R.drawable.new_icon_coupon_used).centerCrop().into(couponCodeError);
                        couponCodeError.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        sState = "已作废";
                        voidRemark.setText(""+couponData.getInvalid_reason());
                        voidRemarkLayout.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(R.drawable.new_icon_coupon_void).centerCrop().into(couponCodeError);
                        couponCodeError.setVisibility(View.VISIBLE);
                        break;
                    default:
                        sState = "";
                        break;
                }
                // The status line is the word for meal coupon plus the state word, so an unknown
                // state leaves just the prefix.
                couponState.setText("餐券"+sState);
                couponTitle.setText(""+couponData.getName());
                couponContent.setText("1 张 | 券号："+couponData.getMeal_voucher_number());
                getTime.setText(""+couponData.getAdd_time());

                couponNumber.setText("券码："+couponData.getMeal_voucher_number());
                // The QR payload is the JSON form of a MealCouponUrlData built from the voucher
                // number, not the bare number.
                String couponCodeValue = JsonUtil.objectToJson(new MealCouponUrlData(couponData.getMeal_voucher_number()));
                CreateQRCode(couponCodeValue);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }
    /**
     * Writes the QR image to a timestamp-named JPEG under QRCodeUtil's file root, so each call
     * makes a new file rather than overwriting an old one. The 1500 by 1500 render runs off the
     * main thread. Only on success is the file decoded and set on couponCode back on the UI
     * thread; a failed render leaves the image view unchanged.
     */
    public void CreateQRCode(final String url) {
        final String webSiteUrl = QRCodeUtil.getFileRoot(mContext)+File.separator+"qr_"+System.currentTimeMillis()+".jpg";
        Log.e("qrCode","webSiteUrl="+webSiteUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (QRCodeUtil.createQRImage(url.trim(), 1500, 1500, null, webSiteUrl)) {
                    //给图片设置成生成的二维码图片
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // couponCode is nulled by unbind, so this check skips the update when
                            // the render finishes after the activity was released.
                            if (couponCode != null) {
                                couponCode.setImageBitmap(BitmapFactory.decodeFile(webSiteUrl));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void doRequest(int type, Object... agrs) {
        HashMap<String, String> map = new HashMap<>();
        map = new HashMap<>();
        List<String> data = new ArrayList<>();
    }

    @OnClick({R.id.couponState})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.couponState:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.couponState)) {
                    break;
                }

                break;
        }
    }

    @Override
    public void onClickable(int code) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a release before initViews bound anything; unbinding twice would
        // throw.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed; mContext is this activity, so the cast
        // holds.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume here pair with page end and pause in onPause, so the time
        // between them is counted for this page.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
