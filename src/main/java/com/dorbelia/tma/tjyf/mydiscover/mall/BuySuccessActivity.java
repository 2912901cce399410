/*
 * Shows the confirmation screen after a mall purchase or order. It reads the pick-up code, goods
 * name, pick-up site name and an order/buy flag from the launching Intent, inflates the layout and
 * binds its views through ButterKnife, then fills in the texts and draws the pick-up code as a QR
 * image. initValues needs the context and extras stored by initParameters and the views bound by
 * initViews, so those two must run before it. The Unbinder kept from binding is released in
 * releaseOnDestroy, and page analytics start in onResume and end in onPause.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class BuySuccessActivity extends BaseActivity {
    private final String TAG = "BuySuccessActivity";
    private Unbinder unbinder;

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.sale_site_name)
    TextView saleSiteName;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.codeShowTip)
    TextView codeShowTip;
    @BindView(R.id.code_valid_date)
    TextView codeValidDate;
    @BindView(R.id.btn_not_pick_up)
    TextView btnNotPickUp;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private Context mContext;
    private Intent mIntent;

    //页面传入的数据
    private String pickUpCodeStr = "";
    private String goodsNameStr = "";
    private String saleSiteNameStr = "";
    /**
     * Picks the order wording or the purchase wording for the title, the goods line and the tip;
     * it stays false when the extra is absent.
     */
    private boolean isMatchMaking = false;

    @Override
    public void initParameters() {
        mContext = BuySuccessActivity.this;
        // getStringExtra returns null for a missing extra and replaces the empty-string default,
        // so the concatenations in initValues would then print the text null.
        pickUpCodeStr = getIntent().getStringExtra("pickUpCode");
        goodsNameStr = getIntent().getStringExtra("goodsName");
        saleSiteNameStr = getIntent().getStringExtra("saleSiteName");
        isMatchMaking = getIntent().getBooleanExtra("isMatchMaking", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_buy_success_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // window; the returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        //页面标题设置
        toolbarTitle.setText(new StringBuilder().append("").append(mContext.getResources().getString(isMatchMaking ? R.string.title_order_success : R.string.title_buy_success)).toString());
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goodsName.setText((isMatchMaking ? "您已成功下单：" : "您已成功购买：") + goodsNameStr);
        saleSiteName.setText("提货地为：" + saleSiteNameStr);
        codeShowTip.setText(isMatchMaking ? "请提货时向商家出示二维码，\n并完成线上扫码支付" : "向商家出示二维码");
        //生成二维码
        CreateQRCode(pickUpCodeStr);

    }


    /*
     *@description: 生成二维码
     */
    public void CreateQRCode(String qrtext) {
        // The pick-up code string is encoded as it is into the bitmap that the code ImageView
        // shows.
        Bitmap Qrcode = ZXingUtils.createQRCodeImage(qrtext);
        code.setImageBitmap(Qrcode);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int mFrequentMoreSate) {

    }

    @Override
    public void doRequest(int mDoType, Object... params) {

    }

    @Override
    public void releaseOnDestroy() {
        // The check covers the case where initViews never bound anything; a second unbind call
        // would throw instead.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //结束页面统计
        MobclickAgent.onPause(this);
    }


    @OnClick({R.id.btn_not_pick_up})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_not_pick_up) {
            finish();
        }
    }
}
