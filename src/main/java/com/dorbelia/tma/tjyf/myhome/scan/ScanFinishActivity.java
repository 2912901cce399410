/*
 * Shows the result of a scan order. It fills address, weight, goods-type, plate and driver texts
 * from string extras of the starting intent, and shows the three labelled rows in two colors.
 * initParameters sets the layout and binds the views, and initViews and initValues then rely on
 * those views. releaseOnDestroy releases the binding.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.colorphrase.ColorPhrase;
import com.dorbelia.tma.tjyf.R;

public class ScanFinishActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_full_address)
    TextView tvStartFullAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_full_address)
    TextView tvEndFullAddress;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private String TAG = "ScanLoadingActivity";

    @Override
    public void initParameters() {
        // The content must be set before ButterKnife.bind, since binding looks the views up in the
        // window.
        setContentView(R.layout.activity_scan_finish);
        // The returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        tvStartAddress.setText(getIntent().getStringExtra("startAddress"));
        tvStartFullAddress.setText(getIntent().getStringExtra("startFullAddress"));
        tvEndAddress.setText(getIntent().getStringExtra("endAddress"));
        tvEndFullAddress.setText(getIntent().getStringExtra("endFullAddress"));
        tvWeight.setText(getIntent().getStringExtra("weight"));
        // Braces mark the value part for colorPharse: the extra is shown in colorBlack and the
        // label in colorGray. A missing extra is joined in as the text null, which has no empty
        // braces and so is shown as it is.
        tvGoodsType.setText(colorPharse("货物类型：{" + getIntent().getStringExtra("goodsType") + "}", colorBlack, colorGray));
        tvPlate.setText(colorPharse("装货车牌：{" + getIntent().getStringExtra("plate") + "}", colorBlack, colorGray));
        tvDriver.setText(colorPharse("装货司机：{" + getIntent().getStringExtra("driver") + "}", colorBlack, colorGray));
    }

    @Override
    public void initValues() {
        // The translucent status and navigation flags exist from API level 19, so older devices
        // keep their default bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.color.bg_scan_green);
            setStatusBarDrawable(R.color.bg_scan_green);
        }
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow just closes this screen.
                finish();
            }
        });
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is set only in initParameters, so it may still be null here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int viewid) {

    }

    @Override
    public void doRequest(int requestCode, Object... args) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opaque ARGB colors, passed as the inner and outer colors to colorPharse.
     */
    int colorBlack = 0xff595959;
    int colorGray = 0xff999999;
    int colorRed = 0xffe16366;

    /*************************************************************
     * 方法名：    colorPharse(String text, int innerColor, int outerColor)
     * 功能描述：     颜色分开设置
     * 参数说明：     text, innerColor, outerColor
     * 返回值：          CharSequence
     **************************************************************/
    public CharSequence colorPharse(String text, int innerColor, int outerColor) {
        // An empty value leaves "{}" at the end of the text, for example "装货车牌：{}". Dropping its
        // last two characters and appending "{暂无}" shows a placeholder in the value color instead
        // of an empty span.
        if (text.contains("{}")) {
            return ColorPhrase.from(text.substring(0, text.length() - 2) + "{暂无}")
                    .withSeparator("{}")
                    .innerColor(innerColor)
                    .outerColor(outerColor)
                    .format();
        } else {
            // ColorPhrase gives the text inside the braces innerColor and the rest outerColor.
            return ColorPhrase.from(text)
                    .withSeparator("{}")
                    .innerColor(innerColor)
                    .outerColor(outerColor)
                    .format();
        }
    }
}
