/*
 * Shows one mall product and runs its purchase flow: product load, buyer identity check, choice of
 * sale site, coupon and quantity, an optional contract and invoice step, order creation and
 * payment. doRequest builds each form POST by a numeric code, and httpCallBack.onSuccess switches
 * on that same code, often firing the next request. Fields such as goodsCount, goodsPrice,
 * discountPrice, currentSelectSaleIndex, outlets_id, coupon_id and order_serial_number carry the
 * buyer's choices between adapters, click handlers and callbacks. A payment or voucher-upload
 * success posts a MessageEvent, and onEvent turns it into the success screen.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.IdcardValidator;
import com.common.utils.JsonUtil;
import com.common.utils.NetUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.AlertDialog;
import com.common.view.ClearEditText;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.CarData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.GoodsDescribeData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.GoodsDetailData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.GoodsParamData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.GoodsPicData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallBillInvoiceApplyData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallCouponData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallUserRealData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.ReferrerData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.SaleSiteData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.KeyBoardUtils;
import com.dorbelia.tma.tjyf.utils.MallButtonUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initValues and every handler use the views bound in initViews, so initViews must run before
 * initValues. The ButterKnife unbinder and the EventBus registration are both released in
 * releaseOnDestroy. doRequest overrides the base request hook, and its request codes are matched
 * one to one by the cases in httpCallBack.
 */
public class MallGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Reused for every screen this activity opens. Each navigation builds a new Intent here before
     * calling startActivity or startActivityForResult, so no extras carry over from one launch to
     * the next.
     */
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_sales_volume)
    TextView goodsSalesVolume;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.recycle_parameter)
    RecyclerView recycleParameter;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.buy_layout)
    RelativeLayout buyLayout;
    @BindView(R.id.buy_content_layout)
    LinearLayout buyContentLayout;
    @BindView(R.id.buy_layout_close)
    ImageView buyLayoutClose;
    @BindView(R.id.buy_image)
    ImageView buyImage;
    @BindView(R.id.supplier_name)
    TextView supplierName;
    @BindView(R.id.buy_stock)
    TextView buyStock;
    @BindView(R.id.buy_total_price)
    TextView buyTotalPrice;
    @BindView(R.id.buy_sale_site)
    TagFlowLayout buySaleSite;
    @BindView(R.id.saleSiteSpecialRemark)
    TextView saleSiteSpecialRemark;
    @BindView(R.id.coupon_tip)
    TextView couponTip;
    @BindView(R.id.recycle_coupon)
    RecyclerView recycleCoupon;
    @BindView(R.id.count_reduce)
    TextView countReduce;
    @BindView(R.id.count_number)
    TextView countNumber;
    @BindView(R.id.count_add)
    TextView countAdd;
    @BindView(R.id.remark)
    SuperTextView remark;
    @BindView(R.id.referrer)
    SuperTextView referrer;
    @BindView(R.id.carPlate)
    SuperTextView carPlate;
    @BindView(R.id.pickUpGoodsTime)
    SuperTextView pickUpGoodsTime;
    @BindView(R.id.contractInfo)
    TextView contractInfo;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contract_title)
    TextView contract_title;
    @BindView(R.id.contractCheckLayout)
    LinearLayout contractCheckLayout;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.bannerDefault)
    ImageView bannerDefault;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title_walletAc)
    TextView tvTitleWalletAc;
    @BindView(R.id.tv_content1_tip_walletAc)
    TextView tvContent1TipWalletAc;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_tip_buy)
    RelativeLayout rlTipBuy;
    @BindView(R.id.btn_buy_tip)
    TextView btnBuyTip;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @BindView(R.id.singleLayout)
    LinearLayout singleLayout;
    @BindView(R.id.personName)
    TextView personName;
    @BindView(R.id.personCard)
    TextView personCard;
    @BindView(R.id.allInfoLayout)
    LinearLayout allInfoLayout;
    @BindView(R.id.infoRealName)
    ClearEditText infoRealName;
    @BindView(R.id.infoCard)
    ClearEditText infoCard;
    @BindView(R.id.infoSingleLayout)
    LinearLayout infoSingleLayout;
    @BindView(R.id.infoLegalName)
    ClearEditText infoLegalName;
    @BindView(R.id.infoCompanyName)
    ClearEditText infoCompanyName;
    @BindView(R.id.infoTaxPayerNumber)
    ClearEditText infoTaxPayerNumber;
    @BindView(R.id.companyInfoLayout)
    LinearLayout companyInfoLayout;
    @BindView(R.id.btnInfoCancel)
    TextView btnInfoCancel;
    @BindView(R.id.btnInfoConfirm)
    TextView btnInfoConfirm;
    @BindView(R.id.billInfoLayout)
    LinearLayout billInfoLayout;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.taxPayerNumber)
    TextView taxPayerNumber;
    @BindView(R.id.address)
    ClearEditText address;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.bankName)
    ClearEditText bankName;
    @BindView(R.id.bankAccount)
    ClearEditText bankAccount;
    @BindView(R.id.email)
    ClearEditText email;
    @BindView(R.id.specialRemark)
    ClearEditText specialRemark;
    @BindView(R.id.btnBillCancel)
    TextView btnBillCancel;
    @BindView(R.id.btnBillConfirm)
    TextView btnBillConfirm;
    @BindView(R.id.billType)
    TextView billType;
    @BindView(R.id.mall_goods_detail_tip)
    TextView mall_goods_detail_tip;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    /**
     * Starts as an empty bean, so getters such as getId and getProduct_name can be called before
     * the 2683 response arrives. A successful response replaces it with the parsed datas object.
     */
    private GoodsDetailData goodsDetailData = new GoodsDetailData();
    /**
     * The banner receives this same list instance. refreshData clears and refills it, and each
     * entry is already prefixed with Model.URL_BASE_IMAGE_PATH, which is why banner clicks call
     * photoShow without adding the base again.
     */
    private ArrayList<String> goodsBannerList = new ArrayList<>();
    /**
     * Java runs field initializers in declaration order, so these lists exist before
     * mParameterAdapter, mGoodsAdapter and mCouponAdapter are built from them further down. Later
     * responses assign new lists and push them to the adapters with setNewData.
     */
    private ArrayList<GoodsParamData> goodsParamList = new ArrayList<>();
    private ArrayList<GoodsDescribeData> goodsDescribeList = new ArrayList<>();
    /**
     * Replaced on every successful 2684 response. initSaleSiteView then builds a fresh TagAdapter
     * over the new list, and currentSelectSaleIndex indexes into it.
     */
    private List<SaleSiteData> saleSiteList = new ArrayList<>();
    /**
     * After onSelected this points at the selected site's coupon list, so the check flags on each
     * MallCouponData belong to that site. At purchase time the first checked entry becomes
     * coupon_id.
     */
    private ArrayList<MallCouponData> couponList = new ArrayList<>();
    private ArrayList<CarData> plateList = new ArrayList<>();
    /**
     * Taken from the selected site's department list and passed whole to ReferrerActivity. An
     * empty list blocks the referrer picker.
     */
    private ArrayList<ReferrerData> referrerList = new ArrayList<>();
    /**
     * These three are set only from ReferrerActivity results (request codes 100 and 101). A change
     * of site clears the referrer, and a 2684 reload clears all three. They are sent with the
     * order as strings, empty when nothing was picked.
     */
    private String referrer_user_id = "";
    private String referrer_user_name = "";
    private String plate = "";
    /**
     * Request code for UploadOtherPicActivity. Its result with resultCode 200 supplies photoPath,
     * which doRequest(2686) posts as payment_voucher.
     */
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;
    private String photoPath = "";
    /**
     * Quantity being bought. It starts at 1, is reset to 1 on every site selection, and the minus
     * and plus buttons keep it within 1..maxStockCount.
     */
    private int goodsCount = 1;
    /**
     * Unit price that refreshData parses from the detail's price. If parsing fails it keeps its
     * previous value, which is 0 on the first load.
     */
    private double goodsPrice = 0;
    /**
     * Amount of the currently checked coupon, or 0 when none is checked. It is subtracted once per
     * order, not once per item.
     */
    private double discountPrice = 0;
    /**
     * Last result of getTotalMoney, that is count × price − discount. It can fall below zero, and
     * btn_buy rejects a negative total before ordering.
     */
    private double goodsTotalMoney = 0;
    /**
     * Stock of the selected site, clamped to at least 0 in onSelected. A value of 0 stops quantity
     * increments and makes btn_buy refuse the purchase.
     */
    private int maxStockCount = 0;
    private final String TAG = "MallGoodsDetailActivity";
    private Context mContext;
    /**
     * -1 means no site is chosen. The default selection sets it to 0, onSelected sets it to the
     * tapped index, and each 2684 reload resets it to -1 so the next selection counts as a change
     * of site.
     */
    private int currentSelectSaleIndex = -1;
    private int goodsId;
    private String saleSiteName = "";
    private String outlets_id = "";//网点id
    private String coupon_id = "";//优惠券id
    /**
     * Invoice details from the 2687 response. Its user_type uses 1 for a company and 2 for a
     * natural person, the reverse of mallUserRealData.is_user_type.
     */
    private MallBillInvoiceApplyData applyData = new MallBillInvoiceApplyData();
    /**
     * 1 means an ordinary VAT invoice and 2 a special one. refreshBillData forces any other server
     * value to 1, and showBillTypeDialog changes it for company buyers.
     */
    private int invoice_type;
    /**
     * True when the identity form is in company mode (is_user_type 2). btnInfoConfirm uses it to
     * choose which fields to validate and which update request to send.
     */
    private boolean isCompanyInfo = false;
    /**
     * Request code for RealNameAuthActivity. Its return is judged by the isFaceRecognition flag in
     * SPUtils, not by the result code.
     */
    private final int REQ_REAL_FACE = 500;
    /**
     * Set from the 2680 response: true only when is_period is 2 for an order that is not
     * matchmaking. When true, account-period payment is added as the first option in the pay
     * sheet.
     */
    private boolean hasAccountPeriodPay = false;
    /**
     * Order number taken from the 2680 response, cleared before each parse. Every payment request
     * sends it as order_number, and it forms the first half of the pick-up code passed to
     * BuySuccessActivity.
     */
    private String order_serial_number = "";
    /**
     * Buyer identity from the 26902 response, or a local choice made in showRealUserChoose.
     * is_user_type is 0 when not chosen, 1 for a natural person and 2 for a company, and its admin
     * value is echoed back in 26903/26904.
     */
    private MallUserRealData mallUserRealData = new MallUserRealData();
    /**
     * Defaults to company mode until refreshBillData sets it from applyData.user_type == 1. It
     * decides which invoice fields are validated and which are sent by 2689.
     */
    private boolean isCompanyBill = true;
    /**
     * Date picker created once in initValues. The pickUpGoodsTime click reuses it after resetting
     * its year range and preset date.
     */
    private TimePickerView pvTime;
    /**
     * Set from the obj block of the 2683 response, and reset just before that block is read.
     * contractUrl is a path that getContractPreUrl joins to the host.
     */
    private String contractUrl = "";
    private String contractName = "";
    /**
     * True when the server's mall_sale_contract_show is 2. btn_buy then runs the contract and
     * invoice steps before ordering, and 2680 sends sales_order_contract_state 2 instead of 1.
     */
    private boolean saleOrderContractShow = false;
    /**
     * True when the product's settlement_method is 3. Such orders skip the payment sheet and post
     * MessageEvent 1208 right after 2680 succeeds, and the matchmaking tip line is shown.
     */
    private boolean isMatchMaking = false;

    /**
     * goodsId defaults to 0 when the launching Intent carries no goodsId extra, and that 0 is then
     * sent as the product id in 2683 and 2684.
     */
    @Override
    public void initParameters() {
        mContext = this;
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, because the @BindView fields are
        // looked up in the content view that is set here.
        setContentView(R.layout.activity_mall_goods_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_mall_goods_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallGoodsDetailActivity.this.finish();
            }
        });
        // The isRegistered check keeps a repeated call from registering this subscriber twice,
        // which EventBus rejects. releaseOnDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //时间选择器
        initTimePicker();

        //banner
        initBanner();

        //商品参数
        initParameterRecycleView();

        //商品详情
        initDescribeRecycleView();

        //销售网点
        initSaleSiteView();

        //优惠券列表
        initCouponRecycleView();

        // The banner and adapters are wired before this request, so refreshData can push data into
        // them as soon as 2683 returns. The buy panel's sale sites load later, only after the
        // buyer taps buy and passes the identity check.
        doRequest(2683);

        buyImage.setBackgroundResource(AppBranchUtil.getMallLogoDrawable());
    }

    /**
     * Types 600 (paid, or voucher uploaded) and 1208 (matchmaking order placed) both open
     * BuySuccessActivity and close this page. The pick-up code joins the order number and the
     * stored user_id with '&'; for example, order A1 and user 42 give A1&42.
     */
    public void onEvent(MessageEvent message) {
        int type = message.getType();
        if (type == 600 || type == 1208) {//购买成功，跳转购买成功页面
            mIntent = new Intent(mContext, BuySuccessActivity.class);
            mIntent.putExtra("pickUpCode", order_serial_number + "&" + SPUtils.get(mContext, "user_id", ""));
            mIntent.putExtra("goodsName", goodsDetailData.getProduct_name());
            mIntent.putExtra("saleSiteName", saleSiteName);
            mIntent.putExtra("isMatchMaking", isMatchMaking);
            startActivity(mIntent);
            finish();
        }
    }

    /**
     * This is the only way into the purchase flow. The 26902 response either goes straight to the
     * sale-site list or asks for the buyer's identity first.
     */
    private void getUserRealState() {
        doRequest(26902);
    }

    /**
     * Runs twice: from initValues with an empty list, which shows bannerDefault instead, and from
     * refreshData after the list is filled, which shows the real banner. setImages receives the
     * shared goodsBannerList instance, and start() builds the pages from it.
     */
    private void initBanner() {
        if (goodsBannerList != null && goodsBannerList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            bannerDefault.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            bannerDefault.setVisibility(View.VISIBLE);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new PicassoImageLoader());

        banner.setImages(goodsBannerList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(false);
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);

        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions outside the list are ignored, so the get() below cannot throw for an
                // index past the end.
                if (position >= goodsBannerList.size()) {
                    return;
                }
                if (!StringUtils.isEmpty(goodsBannerList.get(position))) {
                    photoShow(goodsBannerList.get(position), false);
                }
            }
        });
    }

    /**
     * Each row shows one key/value pair parsed from the product_introduction JSON in refreshData.
     */
    BaseQuickAdapter mParameterAdapter = new BaseQuickAdapter<GoodsParamData, BaseViewHolder>(R.layout.item_mall_goods_params_layout, goodsParamList) {

        @Override
        protected void convert(BaseViewHolder helper, GoodsParamData item) {
            TextView title = helper.getView(R.id.title);
            TextView describe = helper.getView(R.id.describe);
            title.setText(item.getKey());

            describe.setText(item.getValue());
        }
    };

    /**
     * Nested scrolling is off, so this list moves with the page's outer scroll view instead of
     * scrolling on its own. The description and coupon lists are set up the same way.
     */
    private void initParameterRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleParameter.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleParameter.setLayoutManager(linearLayoutManager);
        mParameterAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycleParameter.setAdapter(mParameterAdapter);
        recycleParameter.setNestedScrollingEnabled(false);
    }

    /**
     * Each detail picture URL is the relative product_pic_url joined to Model.URL_BASE_IMAGE_PATH.
     * A failed load shows the branch default drawable.
     */
    BaseQuickAdapter mGoodsAdapter = new BaseQuickAdapter<GoodsDescribeData, BaseViewHolder>(R.layout.item_mall_goods_image_layout, goodsDescribeList) {

        @Override
        protected void convert(BaseViewHolder helper, GoodsDescribeData item) {
            final ImageView images = helper.getView(R.id.image);

            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getProduct_pic_url())
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(images);

            images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.image)) {
                        return;
                    }
                }
            });
        }
    };

    private void initDescribeRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleGoods.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleGoods.setLayoutManager(linearLayoutManager);
        mGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycleGoods.setAdapter(mGoodsAdapter);
        recycleGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds the site tag adapter over the current saleSiteList on every call: once from
     * initValues with an empty list, and again after each 2684 response. onSelected is where
     * stock, coupons, referrers, outlets_id and the quantity switch to the chosen site. Any
     * exception thrown here is only logged.
     */
    private void initSaleSiteView() {
        try {
            TagAdapter mAdapter = new TagAdapter<SaleSiteData>(saleSiteList) {

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    view.setBackgroundResource(R.drawable.roundrect_gray_eee);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    view.setBackgroundResource(R.drawable.rect_bg_red);
                    // Negative stock is treated as 0, so the plus button does nothing and btn_buy
                    // refuses with the out-of-stock toast.
                    maxStockCount = saleSiteList.get(position).getStock_number();
                    if (maxStockCount < 0) {
                        maxStockCount = 0;
                    }
                    // btnBuy is put in its selected state only while the buy panel is visible and
                    // the site has no stock.
                    btnBuy.setSelected(maxStockCount <= 0 && buyLayout.getVisibility() == View.VISIBLE);
                    buyStock.setText("(库存" + maxStockCount + goodsDetailData.getUnit() + ")");
                    couponList = saleSiteList.get(position).getListYymallCoupons();
                    referrerList = saleSiteList.get(position).getDepartment_list();
                    // Only a change of site clears the new site's coupon checks, the discount and
                    // the referrer; tapping the already selected site keeps them. For example,
                    // moving from index 0 to 1 unchecks site 1's coupons and sets discountPrice to
                    // 0.
                    if (currentSelectSaleIndex != position) {
                        for (MallCouponData coupon :
                                couponList) {
                            coupon.setCheck(false);
                        }
                        currentSelectSaleIndex = position;
                        discountPrice = 0;
                        referrer_user_id = "";
                        referrer_user_name = "";
                        referrer.setRightString("");
                    }
                    outlets_id = saleSiteList.get(currentSelectSaleIndex).getOutlets_id() + "";
                    couponTip.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);
                    mCouponAdapter.setNewData(couponList);

                    // The quantity returns to 1 on each selection, and the total is recomputed
                    // with whatever discount was kept. After reselecting the same site with a
                    // 10.00 coupon checked and a price of 45.50, the total becomes 1 × 45.50 −
                    // 10.00 = 35.5.
                    goodsCount = 1;
                    countNumber.setText(goodsCount + "");
                    getTotalMoney();
                    if (saleSiteSpecialRemark != null) {
                        saleSiteSpecialRemark.setText(saleSiteList.get(position).getSpecial_remark() + "");
                    }
                }

                @Override
                public View getView(FlowLayout parent, int position, SaleSiteData s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_sale_site_layout, parent, false);
                    tv.setText(s.getOutlets_name());
                    return tv;
                }
            };
            buySaleSite.setAdapter(mAdapter);
            buySaleSite.setNestedScrollingEnabled(false);
            mAdapter.notifyDataChanged();
            // When no tag is selected, the first site is chosen by default. The index and
            // outlets_id are also set directly here, so btn_buy's site checks pass at once.
            if (buySaleSite.getSelectedList().size() == 0) {//默认选中第一个网点
                if (saleSiteList.size() > 0) {
                    mAdapter.setSelectedList(0);
                    currentSelectSaleIndex = 0;
                    outlets_id = saleSiteList.get(currentSelectSaleIndex).getOutlets_id() + "";
                }
            }

            buySaleSite.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // When a tap has just deselected the only selected tag, the selection list is
                    // empty, so the same tag is selected again. Once any site is chosen, one stays
                    // chosen.
                    if (buySaleSite.getSelectedList().size() == 0) {//不允许取消选中
                        mAdapter.setSelectedList(position);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BLogUtils.e(TAG, "initSaleSiteView exception=" + e.toString());
        }
    }

    /**
     * Tapping a checked coupon unchecks it and sets the discount to 0. Tapping an unchecked one
     * goes through refreshCouponData, which checks it only if the order qualifies.
     */
    BaseQuickAdapter mCouponAdapter = new BaseQuickAdapter<MallCouponData, BaseViewHolder>(R.layout.item_mall_goods_coupon_layout, couponList) {

        @Override
        protected void convert(BaseViewHolder helper, MallCouponData item) {
            RelativeLayout itemCouponLayout = helper.getView(R.id.item_coupon_layout);//优惠券背景
            TextView price = helper.getView(R.id.price);//面值
            TextView couponTip = helper.getView(R.id.coupon_tip);//优惠卷标签
            TextView couponType = helper.getView(R.id.couponType);//优惠卷简称
            TextView SaleSite = helper.getView(R.id.SaleSite);//适用网点
            TextView productName = helper.getView(R.id.productName);//适用商品
            TextView couponValid = helper.getView(R.id.couponValid);//有效期
            TextView couponSelect = helper.getView(R.id.coupon_select);//是否选中
            price.setText(item.getPrice());
            couponTip.setText(item.getRulename());
            couponType.setText(item.getCoupon_name());
            SaleSite.setText(item.getOutlets_name());
            productName.setText("可用商品：" + item.getProduct_name());
            couponValid.setText("有效期：" + item.getOverdue_time());
            // The position is read when the row is bound and captured by the click listener.
            // refreshCouponData uses it to index couponList, which is the list this adapter was
            // last given through setNewData.
            int position = helper.getAdapterPosition();
            couponSelect.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);

            itemCouponLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheck()) {//当前是选中的就取消选中
                        item.setCheck(false);
                        discountPrice = 0;
                        mCouponAdapter.notifyDataSetChanged();
                        getTotalMoney();
                    } else {//当前是未选中的就选中
                        refreshCouponData(position);
                    }
                }
            });
        }
    };

    private void initCouponRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleCoupon.setHasFixedSize(true);
        recycleCoupon.setLayoutManager(linearLayoutManager);
        mCouponAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycleCoupon.setAdapter(mCouponAdapter);
        recycleCoupon.setNestedScrollingEnabled(false);
    }

    /**
     * isNeedBaseUrl adds Model.URL_BASE_IMAGE_PATH only for relative paths. The banner passes
     * false because its entries are already prefixed.
     */
    private void photoShow(String imageUrl, boolean isNeedBaseUrl) {
        mIntent = new Intent(mContext, PhotoShowActivity.class);
        mIntent.putExtra("imageUrl", (isNeedBaseUrl ? Model.URL_BASE_IMAGE_PATH : "") + imageUrl);
        mIntent.putExtra("title", "详情");
        mIntent.putExtra("isLocal", false);
        startActivity(mIntent);
    }

    /**
     * Checks whether the coupon at position can apply to the current order. If it can, its amount
     * is recorded, it becomes the only checked coupon and the total is refreshed. The order amount
     * is quantity × unit price, with the price floored to two decimals: 3 × 19.999 becomes 3 ×
     * 19.99 = 59.97. Rule 1 needs the order to be at least the discount itself. Rule 2 needs it to
     * reach upper_limit, so a 60.00 threshold rejects 59.97 with a toast. Any other rule value is
     * never enabled.
     */
    private void refreshCouponData(int position) {
        try {
            MallCouponData couponData = couponList.get(position);
            BigDecimal totalMoney = new BigDecimal(goodsCount + "").multiply((new BigDecimal(goodsPrice + "")).setScale(2, BigDecimal.ROUND_FLOOR));
            double orderMoney = Double.parseDouble(totalMoney.toString());
            int rule = couponData.getCoupon_rule();
            boolean isEnable = false;
            if (rule == 1) {
                isEnable = orderMoney >= couponData.getDiscount_amount();
                if (isEnable) {
                    discountPrice = couponData.getDiscount_amount();
                }
            } else if (rule == 2) {//满减
                isEnable = orderMoney >= couponData.getUpper_limit();
                if (isEnable) {
                    discountPrice = couponData.getDiscount_amount();
                }
            }
            // Every coupon except the one at position is unchecked, which leaves exactly that one
            // checked before the list and the total are refreshed.
            if (isEnable) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setCheck(i == position);
                }
                mCouponAdapter.notifyDataSetChanged();
                getTotalMoney();
            } else {
                ToastUtils.show(mContext, "该优惠券未达到使用条件，暂不可用", 1000);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshCouponData exception=" + e.toString());
        }
    }

    /**
     * Computes quantity × unit price minus discount with BigDecimal built from decimal strings, so
     * the arithmetic is exact; only the discount is floored to two decimals. For example, 2 × 45.5
     * − 10 gives 81.0, which is stored in goodsTotalMoney and shown as ￥81.0, since the double's
     * text keeps one decimal. The result is not clamped, so a discount larger than the order gives
     * a negative total.
     */
    private void getTotalMoney() {
        try {
            BigDecimal countP = new BigDecimal(goodsCount + "");
            BigDecimal priceP = new BigDecimal(goodsPrice + "");
            BigDecimal discountP = new BigDecimal(discountPrice + "").setScale(2, BigDecimal.ROUND_FLOOR);
            BigDecimal totalD = countP.multiply(priceP).subtract(discountP);
            goodsTotalMoney = Double.parseDouble(totalD.toString());
            BLogUtils.e(TAG, goodsCount + "*" + goodsPrice + "-" + discountPrice + "=" + goodsTotalMoney);

            buyTotalPrice.setText("￥" + goodsTotalMoney);
        } catch (Exception e) {
            BLogUtils.e(TAG, "getTotalMoney exception=" + e.toString());
        }
    }

    //日志中不输出token
    private String toLogJson(HashMap paramsMap) {
        // The map is copied before token is removed, so the request itself keeps the token and
        // only the copy is logged.
        HashMap logMap = new HashMap(paramsMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Builds one form POST per request code and sends it through OkHttpUtils with requestCode as
     * the response id, which is how httpCallBack.onSuccess knows which case to run. Each case
     * first asks DataReqInterceptUtils.isFastDoubleRequest and returns without sending if it
     * reports a repeat. It then shows the progress dialog (except for 26902) and adds token and
     * deviceId, plus the client type, source and app version in most cases. params are specific to
     * each case and unchecked, so callers must pass the types each case casts to.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        /*请求网络获取数据*/
        HashMap<String, Integer> fileNumMap = new HashMap<>();
        HashMap paramsMap = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 2683://商品详情
                if (DataReqInterceptUtils.isFastDoubleRequest(2683)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", goodsId);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String mallGoodsDetailJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallGoodsDetailJson=" + mallGoodsDetailJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmall/Products/getUserCommodityById.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2684://销售网点
                if (DataReqInterceptUtils.isFastDoubleRequest(2684)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", goodsId);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String mallGoodsSaleSiteListJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallGoodsSaleSiteListJson=" + mallGoodsSaleSiteListJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmall/Products/getUserCommodityInfo.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2686://上传支付凭证
                if (DataReqInterceptUtils.isFastDoubleRequest(2686)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // photoPath is the path that UploadOtherPicActivity returned. The file list stays
                // empty, so only that string is posted.
                paramsMap.put("payment_voucher", photoPath);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String mallUploadPayVoucherJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallUploadPayVoucherJson=" + mallUploadPayVoucherJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/yymallOrder/uploadPaymentVoucher.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2687://发票信息
                if (DataReqInterceptUtils.isFastDoubleRequest(2687)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                String mallBillInfoJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallBillInfoJson=" + mallBillInfoJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/yymallOrder/getUserInvoiceInfo.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2689://提交发票信息
                if (DataReqInterceptUtils.isFastDoubleRequest(2689)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("user_type", applyData.getUser_type());
                paramsMap.put("company_id", applyData.getCompany_id());
                // Company buyers send every invoice field and the chosen invoice_type. Natural
                // persons reuse company_name and taxpayer_number for their name and ID number,
                // read from the person form, with the type fixed at 1.
                if (isCompanyBill) {
                    paramsMap.put("company_name", companyName.getText().toString());
                    paramsMap.put("taxpayer_number", taxPayerNumber.getText().toString());
                    paramsMap.put("address", address.getText().toString());
                    paramsMap.put("phone", phone.getText().toString());
                    paramsMap.put("bank_name", bankName.getText().toString());
                    paramsMap.put("bank_account", bankAccount.getText().toString());
                    paramsMap.put("receive_email", email.getText().toString());
                    paramsMap.put("special_remark", specialRemark.getText().toString());
                    paramsMap.put("invoice_type", invoice_type);
                } else {
                    paramsMap.put("company_name", personName.getText().toString());
                    paramsMap.put("taxpayer_number", personCard.getText().toString());
                    paramsMap.put("invoice_type", 1);//个人固定为普通发票
                }
                String mallBillSaveJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallBillSaveJson=" + mallBillSaveJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/yymallOrder/addYymallInvoice.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1513:
                if (DataReqInterceptUtils.isFastDoubleRequest(1513)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] must be the trimmed ID number as a String. btnInfoConfirm passes it
                // only after the local format check.
                paramsMap.put("card", (String) params[0]);
                paramsMap.put("no_user", 1);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String getCardExistJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "getCardExistJson=" + getCardExistJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/entication/getCard.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2680://提交订单
                if (DataReqInterceptUtils.isFastDoubleRequest(2680)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] and params[1] must be Strings. Both callers pass the outlets_id and
                // coupon_id fields, and coupon_id is empty when no coupon is checked.
                paramsMap.put("outlets_id", (String) params[0]);//网点id
                paramsMap.put("coupon_id", (String) params[1]);//优惠券id
                paramsMap.put("sales_order_contract_state", saleOrderContractShow ? 2 : 1);//销售订单合同状态
                paramsMap.put("referrer_user_id", referrer_user_id + "");//推荐人id
                paramsMap.put("referrer_user_name", referrer_user_name + "");//推荐人
                paramsMap.put("plate", plate + "");//车牌号
                paramsMap.put("remark", strRemark + "");//备注
                // The pick-up time is optional and sent only when one was picked. Its text comes
                // from getTime in yyyy-MM-dd form.
                if (!StringUtils.isEmpty(pickUpGoodsTime.getRightString().trim())) {
                    paramsMap.put("estimated_pickup_time", pickUpGoodsTime.getRightString() + "");//预计提货时间
                }
                paramsMap.put("products_id", goodsDetailData.getId());//商品id
                paramsMap.put("sales_price", goodsDetailData.getPrice());//商品价格
                paramsMap.put("sales_quantity", goodsCount);//商品数量
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String mallOrderJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "mallOrderJson=" + mallOrderJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmallApp/order/createOrderData.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // All three payment codes share this body and the throttle key 2690, so the repeat
            // check treats them as one request. The real requestCode is still sent, so each
            // response is dispatched to its own method's case. params are the order number, the
            // pay_type (2 WeChat, 3 Alipay, 1 account period, as showPayDialog passes them) and a
            // label used only in the log tag.
            case 88888://微信支付
            case 99999://支付宝支付
            case 2690://账期支付
                if (DataReqInterceptUtils.isFastDoubleRequest(2690)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("order_number", params[0] + "");
                paramsMap.put("pay_type", (int) params[1]);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String payIdJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, params[2] + "Json=" + payIdJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmallApp/order/payOrder.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // No progress dialog is shown for this check, and its success case does not dismiss
            // one.
            case 26902://查询实名认证标签状态
                if (DataReqInterceptUtils.isFastDoubleRequest(26902)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String getRealStateJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "getRealStateJson=" + getRealStateJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmall/other/getRealNameState.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Both identity updates share this body and the 26903 throttle key. params[0] is
            // is_user_type: 2 sends the company name, tax number and legal person's name, and any
            // other value sends the natural person's name and ID. formatString sends "" for any
            // field StringUtils.isEmpty treats as empty.
            case 26903://更新公司实名认证标签状态
            case 26904://更新个人实名认证标签状态
                if (DataReqInterceptUtils.isFastDoubleRequest(26903)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("admin", "" + formatString(mallUserRealData.getAdmin(), ""));
                int is_user_type = (int) params[0];//用户类型：1自然人，2企业
                paramsMap.put("is_user_type", is_user_type);

                if (is_user_type == 2) {//公司
                    paramsMap.put("company_name", formatString(infoCompanyName.getText().toString(), ""));
                    paramsMap.put("card", formatString(infoTaxPayerNumber.getText().toString(), ""));
                    paramsMap.put("real_name", formatString(infoLegalName.getText().toString(), ""));
                } else {
                    paramsMap.put("real_name", formatString(infoRealName.getText().toString(), ""));
                    paramsMap.put("card", formatString(infoCard.getText().toString(), ""));
                }

                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String updateCompanyRealStateJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "updateCompanyRealStateJson=" + updateCompanyRealStateJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall.example/api/smartmall/other/updateRealNameState.htm", paramsMap,
                        files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Returns replaceString when StringUtils.isEmpty reports s as empty, and s unchanged
     * otherwise. With "" as the replacement, every empty input becomes the empty string.
     */
    private String formatString(String s, String replaceString) {
        return StringUtils.isEmpty(s) ? replaceString : s;
    }

    /**
     * Called once identity is settled, either by 26902 state 200 or by a successful 26903/26904.
     * It hides the identity form and loads this product's sale sites, coupons and the buyer's
     * plates.
     */
    private void toGetSaleSiteList() {
        allInfoLayout.setVisibility(View.GONE);
        doRequest(2684);
    }

    /**
     * A response counts as successful only when its JSON state is 200; any other state shows the
     * server's msg as a toast. Most cases dismiss the progress dialog themselves, and a JSON error
     * is only logged, leaving the page as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int responseId, String json) {
            JSONObject mJsonObject = null;
            switch (responseId) {
                // doRequest never sends 1202, but onError also hands httpCallBack to
                // UserLoginUtil.dealWithError. A successful login result is stored with
                // UserLoginUtil.saveLoginInfo, and a msg containing TimeOut gets a fixed timeout
                // toast.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else if (mJsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2683://商品详情
                    BLogUtils.e(TAG, "mallGoodsDetailSuccess=" + json.toString());
                    disDialog();
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            // settlement_method 3 marks a matchmaking product. The flag must be
                            // set before refreshData, which uses it to show the tip line.
                            goodsDetailData = JsonUtil.jsonToBean(mJsonObject.getJSONObject("datas").toString(), GoodsDetailData.class);
                            isMatchMaking = goodsDetailData.getSettlement_method() == 3;
                            refreshData();

                            // Contract settings are reset before the optional obj block is read,
                            // so a missing or null key leaves the contract hidden with an empty
                            // name and URL.
                            saleOrderContractShow = false;
                            contractName = "";
                            contractUrl = "";
                            if (mJsonObject.has("obj") && !mJsonObject.isNull("obj")) {
                                JSONObject objectJObject = mJsonObject.getJSONObject("obj");
                                if (objectJObject.has("mall_sale_contract_show") && !objectJObject.isNull("mall_sale_contract_show")) {
                                    int mall_sale_contract_show = objectJObject.getInt("mall_sale_contract_show");// 2则显示购买合同，其他不显示
                                    saleOrderContractShow = mall_sale_contract_show == 2;
                                }
                                if (objectJObject.has("mall_sale_contract_name") && !objectJObject.isNull("mall_sale_contract_name")) {
                                    contractName = objectJObject.getString("mall_sale_contract_name");// 合同名称
                                }
                                if (objectJObject.has("mall_sale_contract_url") && !objectJObject.isNull("mall_sale_contract_url")) {
                                    contractUrl = objectJObject.getString("mall_sale_contract_url");// 合同地址
                                }

                            }

                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "mallGoodsSaleSiteList exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 2684://销售网点
                    disDialog();
                    BLogUtils.e(TAG, "mallGoodsSaleSiteListSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            // A reload discards every earlier choice: referrer, plate, discount
                            // and coupon. It also sets the site index back to -1, so the next
                            // selection counts as a change of site.
                            referrer_user_id = "";
                            referrer_user_name = "";
                            plate = "";
                            referrer.setRightString("");
                            carPlate.setRightString("");
                            discountPrice = 0;
                            coupon_id = "";
                            currentSelectSaleIndex = -1;
                            JSONArray map = mJsonObject.getJSONArray("map");
                            // A JSON array's text is "[]" when empty, which has length 2, so
                            // longer text means there is at least one element to parse. Otherwise
                            // an empty list is used.
                            if (map.toString().length() > 2) {
                                plateList = JsonUtil.getListBean(map.toString(), CarData.class);
                            } else {
                                plateList = new ArrayList<>();
                            }
                            JSONArray datas = mJsonObject.getJSONArray("datas");
                            if (datas.toString().length() > 2) {
                                saleSiteList = JsonUtil.getListBean(datas.toString(), SaleSiteData.class);
                            } else {
                                saleSiteList = new ArrayList<>();
                                referrerList = new ArrayList<>();
                            }

                            BLogUtils.e(TAG, "saleSiteList=" + saleSiteList.size());
                            initSaleSiteView();

                            // When a contract is required, its name is shown and the agreement box
                            // starts ticked.
                            if (saleOrderContractShow) {//是否自动选中
                                contractInfo.setText(contractName);
                                contractCheck.setSelected(true);
                            } else {
                                contractCheck.setSelected(false);
                            }
                            // Showing the panel here is what makes the next btn_buy tap go on to
                            // validation instead of repeating the identity check.
                            buyLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "mallGoodsSaleSiteList exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 2686://上传支付凭证
                    BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + json.toString());
                    disDialog();
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                            // Event 600 reaches onEvent in this same activity, which opens the
                            // success screen and finishes.
                            EventBus.getDefault().post(new MessageEvent(600));
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 2687://发票信息
                    disDialog();
                    BLogUtils.e(TAG, "mallBillInfoSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            // refreshBillData fills in and shows the invoice form. The order is
                            // submitted only after that form is confirmed and 2689 succeeds.
                            applyData = JsonUtil.jsonToBean(mJsonObject.getJSONObject("datas").toString(), MallBillInvoiceApplyData.class);
                            refreshBillData();
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "mallBillInfo exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 2689://提交发票信息
                    disDialog();
                    BLogUtils.e(TAG, "mallBillSaveSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                            billInfoLayout.setVisibility(View.GONE);
                            // The order is submitted with outlets_id and coupon_id as last set by
                            // btn_buy or by the contract link.
                            doRequest(2680, outlets_id, coupon_id);//提交订单
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "mallBillSave exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                case 1513://身份证号是否可以实名
                    BLogUtils.e(TAG, "getCardExistSuccess=" + json.toString());
                    disDialog();
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            // A usable ID number leads to face verification in
                            // RealNameAuthActivity with the typed name and ID. onActivityResult,
                            // under REQ_REAL_FACE, then sends 26904.
                            mIntent = new Intent(mContext, RealNameAuthActivity.class);
                            mIntent.putExtra("isToRealAuth", true);
                            mIntent.putExtra("real_name", infoRealName.getText().toString().trim());
                            mIntent.putExtra("card", infoCard.getText().toString().trim());
                            startActivityForResult(mIntent, REQ_REAL_FACE);
                        } else {
                            ToastUtils.show(mContext, "" + mJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCardExist exception=" + e.getMessage());
                    }
                    break;
                case 2680://提交订单
                    BLogUtils.e(TAG, "mallOrderSuccess=" + json.toString());
                    disDialog();
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                            // These defaults apply when map or a key is absent: payment_state 1
                            // (unpaid) and is_period 1 (no account period).
                            order_serial_number = "";
                            int payment_state = 1;
                            int is_period = 1;
                            if (mJsonObject.has("map") && !mJsonObject.isNull("map")) {
                                JSONObject mapJObject = mJsonObject.getJSONObject("map");
                                if (mapJObject.has("is_period") && !mapJObject.isNull("is_period")) {
                                    is_period = mapJObject.getInt("is_period");//账期支付，2为可用
                                }
                                if (mapJObject.has("order_serial_number") && !mapJObject.isNull("order_serial_number")) {
                                    order_serial_number = mapJObject.getString("order_serial_number");
                                }
                                if (mapJObject.has("user_id") && !mapJObject.isNull("user_id")) {
                                    mapJObject.getString("user_id");
                                }
                                if (mapJObject.has("period_id") && !mapJObject.isNull("period_id")) {
                                    mapJObject.getInt("period_id");
                                }
                                if (mapJObject.has("payment_state") && !mapJObject.isNull("payment_state")) {
                                    payment_state = mapJObject.getInt("payment_state");//订单状态，2为已支付，默认1
                                }
                            }
                            // Matchmaking orders post event 1208 and go straight to the success
                            // screen without any payment. Other orders go there only when the
                            // server reports payment_state 2.
                            if (isMatchMaking) {
                                EventBus.getDefault().post(new MessageEvent(1208));//发送更新消息
                            } else {
                                if (payment_state == 2) {//订单已支付
                                    EventBus.getDefault().post(new MessageEvent(600));
                                } else {
                                    hasAccountPeriodPay = is_period == 2 && !isMatchMaking;
                                    // The buy panel is hidden before the payment sheet opens. The
                                    // sheet opens only when an order number came back, because
                                    // every payment request needs it.
                                    buyLayout.setVisibility(View.GONE);
                                    //弹出选择支付弹窗
                                    if (!StringUtils.isEmpty(order_serial_number)) {
                                        showPayDialog();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallOrder exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                case 88888://微信支付
                    BLogUtils.e(TAG, "wxPaySuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            HashMap<String, String> wxPayMap = new HashMap();
                            JSONObject datasJObject = mJsonObject.getJSONObject("datas");
                            // APP_ID is set on WXPayUtils before wxPay, so the payment uses the
                            // app id issued with this order. The seven fields below form the
                            // WeChat Pay request.
                            WXPayUtils.APP_ID = datasJObject.getString("appid");
                            wxPayMap.put("appid", datasJObject.getString("appid"));
                            wxPayMap.put("partnerid", datasJObject.getString("partnerid"));
                            wxPayMap.put("prepayid", datasJObject.getString("prepayid"));
                            wxPayMap.put("package", datasJObject.getString("package"));
                            wxPayMap.put("noncestr", datasJObject.getString("noncestr"));
                            wxPayMap.put("timestamp", datasJObject.getString("timestamp"));
                            wxPayMap.put("sign", datasJObject.getString("sign"));
                            WXPayUtils.wxPay(mContext, wxPayMap);
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "wxPay exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 99999://支付宝支付
                    BLogUtils.e(TAG, "aliPaySuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            String data = mJsonObject.getString("datas");
                            // The order string from datas goes to AliPayUtils together with
                            // mHandler. The outcome comes back to mHandler as a message with what
                            // == 1.
                            AliPayUtils.AliPay(MallGoodsDetailActivity.this, data, mHandler);
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "aliPay exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 2690://账期支付
                    BLogUtils.e(TAG, "getPayIdSuccess=" + json.toString());
                    disDialog();
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                            // Account-period payment ends by closing this page directly, without
                            // the success screen the other payments lead to.
                            finish();
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "getPayId exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                case 26902://查询实名认证标签状态
                    BLogUtils.e(TAG, "getRealStateSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        // State 200 means the buyer's identity is already settled, so the flow
                        // moves on to sale sites. Otherwise datas carries the stored identity:
                        // is_user_type 0 asks the buyer to choose, while 1 or 2 opens the
                        // prefilled identity form.
                        if (mJsonObject.getInt("state") == 200) {
                            toGetSaleSiteList();
                        } else {
                            if (mJsonObject.has("datas") && !mJsonObject.isNull("datas")) {
                                JSONObject datasJObject = mJsonObject.getJSONObject("datas");
                                mallUserRealData = JsonUtil.jsonToBean(datasJObject.toString(), MallUserRealData.class);
                                //is_user_type 0未选择用户类型，1自然人，2公司
                                int is_user_type = mallUserRealData.getIs_user_type();
                                if (is_user_type == 0) {
                                    showRealUserChoose();
                                } else if (is_user_type == 1) {
                                    refreshMallUserInfo();
                                } else if (is_user_type == 2) {
                                    refreshMallUserInfo();
                                } else {
                                    ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                                }

                            } else {
                                ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                            }
                        }
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "getRealState exception=" + e1.getMessage());
                    } finally {
                    }
                    break;
                // Both identity updates end the same way on success, moving on to the sale-site
                // list.
                case 26903://更新公司实名认证标签状态
                    disDialog();
                    BLogUtils.e(TAG, "updateCompanyRealStateSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            toGetSaleSiteList();
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "updateCompanyRealState exception=" + e1.getMessage());
                    }
                    break;
                case 26904://更新个人实名认证标签状态
                    disDialog();
                    BLogUtils.e(TAG, "updateSingleRealStateSuccess=" + json.toString());
                    try {
                        mJsonObject = new JSONObject(json);
                        if (mJsonObject.getInt("state") == 200) {
                            toGetSaleSiteList();
                        } else {
                            ToastUtils.show(mContext, mJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "updateSingleRealState exception=" + e1.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        /*
         * 网络请求失败或者服务器错误均会回调到这里
         */
        @Override
        public void onError(int responseId, String errorInfo, int errorCode) {
            // Failures also close the progress dialog. UserLoginUtil.dealWithError then receives
            // the activity, the response id, the error and this callback.
            super.onError(responseId, errorInfo, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorInfo == null ? "" : errorInfo.toString()) +
                    ",requestCode=" + responseId + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(MallGoodsDetailActivity.this, mContext, responseId, errorInfo, errorCode, httpCallBack);
        }
    };

    //支付宝支付结果回调
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // The Handler is created while the activity is constructed on the main thread, so
        // handleMessage runs there and may touch views. Only what == 1 carries an Alipay result
        // map: status 9000 posts event 600 for the success screen, 8000 only reports that
        // confirmation is pending, and any other status is shown as a failure.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Single-button notice. It reuses the shared alertView field, and its button dismisses through
     * that field.
     */
    private void showMsgTip(String msg) {
        //弹出提示弹窗
        alertView = new AlertView("温馨提示", msg + "", null, null,
                new String[]{"我知道了"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Shared by every AlertView this page builds. Each show method reassigns it before its own
     * listener can run, and the listeners dismiss through this field.
     */
    AlertView alertView;

    /**
     * The choice is recorded only locally in mallUserRealData and shown in the identity form;
     * nothing is sent until btnInfoConfirm. Cancel leaves is_user_type at 0, and the purchase flow
     * stops there.
     */
    private void showRealUserChoose() {
        //弹出选择购买人身份弹窗
        alertView = new AlertView("请选择购买人身份", null, "取消", null,
                new String[]{"以个人身份购买", "以公司身份购买"}, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0://以个人身份购买
                        alertView.dismissImmediately();
                        mallUserRealData.setIs_user_type(1);
                        refreshMallUserInfo();
                        break;
                    case 1://以公司身份购买
                        alertView.dismissImmediately();
                        mallUserRealData.setIs_user_type(2);
                        refreshMallUserInfo();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * For type 1 or 2, prefills and opens the identity form and sets isCompanyInfo to match. Any
     * other type only clears isCompanyInfo and shows nothing. For companies, the same real_name
     * and card fields hold the legal person's name and the tax number.
     */
    private void refreshMallUserInfo() {
        if (mallUserRealData != null) {
            int is_user_type = mallUserRealData.getIs_user_type();
            isCompanyInfo = is_user_type == 2;
            if (is_user_type == 1) {//自然人
                infoRealName.setText(mallUserRealData.getReal_name());
                infoCard.setText(mallUserRealData.getCard());
                infoSingleLayout.setVisibility(View.VISIBLE);
                companyInfoLayout.setVisibility(View.GONE);
                allInfoLayout.setVisibility(View.VISIBLE);
            } else if (is_user_type == 2) {//公司
                infoLegalName.setText(mallUserRealData.getReal_name());
                infoCompanyName.setText(mallUserRealData.getCompany_name());
                infoTaxPayerNumber.setText(mallUserRealData.getCard());
                infoSingleLayout.setVisibility(View.GONE);
                companyInfoLayout.setVisibility(View.VISIBLE);
                allInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills in and opens the invoice form from applyData. Only the part matching user_type is
     * shown: 1 shows the company fields, and 2 shows the person fields, which reuse company_name
     * and taxpayer_number as name and ID number. Values pass through + "", so a null field appears
     * as the text null.
     */
    private void refreshBillData() {
        try {
            if (applyData != null) {
                isCompanyBill = applyData.getUser_type() == 1;//用户类型，1公司，2自然人
                companyLayout.setVisibility(applyData.getUser_type() == 1 ? View.VISIBLE : View.GONE);
                companyName.setText(applyData.getCompany_name() + "");//公司名称
                taxPayerNumber.setText(applyData.getTaxpayer_number() + "");//纳税人识别号
                address.setText(applyData.getAddress() + "");//注册地址
                phone.setText(applyData.getPhone() + "");//联系方式
                bankName.setText(applyData.getBank_name() + "");//开户银行
                bankAccount.setText(applyData.getBank_account() + "");//银行账号
                email.setText(applyData.getReceive_email() + "");//接收邮箱
                specialRemark.setText(applyData.getSpecial_remark() + "");

                invoice_type = applyData.getInvoice_type();//1普通发票，2专用发票
                // Any invoice type other than 1 or 2, such as 0, is treated as 1, so the label and
                // the value sent by 2689 agree.
                if (invoice_type != 1 && invoice_type != 2) {
                    invoice_type = 1;
                }
                String billTypeStr = "";
                billTypeStr = invoice_type == 1 ? "增税值普通发票" :
                        invoice_type == 2 ? "增税值专用发票" : "";
                billType.setText("" + billTypeStr);

                singleLayout.setVisibility(applyData.getUser_type() == 2 ? View.VISIBLE : View.GONE);
                personName.setText(applyData.getCompany_name() + "");//个人姓名
                personCard.setText(applyData.getTaxpayer_number() + "");//身份证号

                billInfoLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Pushes a freshly loaded goodsDetailData into the page: banner URLs, title line, sales count,
     * price, the parameter and picture lists, and the buy panel's thumbnail. An exception is
     * logged and skips the remaining steps, so later views can stay unfilled.
     */
    private void refreshData() {
        try {
            if (goodsDetailData != null) {
                ArrayList<GoodsPicData> introductionPic = goodsDetailData.getIntroductionPic();

                goodsBannerList.clear();
                for (int i = 0; i < introductionPic.size(); i++) {
                    goodsBannerList.add(Model.URL_BASE_IMAGE_PATH + introductionPic.get(i).getProduct_pic_url());
                }
                initBanner();

                goodsName.setText(goodsDetailData.getProduct_brand_name() + " " + goodsDetailData.getProduct_name() + " " + goodsDetailData.getProduct_specifications());
                supplierName.setText("" + goodsDetailData.getSupplier_name());
                supplierName.setVisibility(View.GONE);
                goodsSalesVolume.setText("已销售" + goodsDetailData.getOrder_number() + goodsDetailData.getUnit());
                originalPrice.setText("￥" + goodsDetailData.getPrice());
                // goodsPrice is parsed from the text of getPrice(). Non-numeric text throws
                // NumberFormatException, which the catch below handles, and goodsPrice keeps its
                // previous value.
                goodsPrice = Double.parseDouble(goodsDetailData.getPrice() + "");
                couponPrice.setText("券后" + goodsDetailData.getDiscount_price() + "起");
                // The coupon-price line shows only when if_manager_id is 2.
                couponPrice.setVisibility(goodsDetailData.getIf_manager_id() == 2 ? View.VISIBLE : View.GONE);

                // product_introduction is itself a JSON array string of key/value pairs. An empty
                // one gives an empty parameter list.
                String product_introduction = goodsDetailData.getProduct_introduction();
                if (!StringUtils.isEmpty(product_introduction)) {
                    goodsParamList = JsonUtil.getListBean(product_introduction, GoodsParamData.class);
                } else {
                    goodsParamList = new ArrayList<>();
                }
                mParameterAdapter.setNewData(goodsParamList);

                goodsDescribeList = goodsDetailData.getDetailPic();
                mGoodsAdapter.setNewData(goodsDescribeList);

                //同步购买区域数据
                if (goodsBannerList.size() > 0) {
                    Glide.with(mContext)
                            .load(goodsBannerList.get(0))
                            .fitCenter()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(buyImage);
                }

                mall_goods_detail_tip.setVisibility(isMatchMaking ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.toString());
        }
    }

    public void showPayDialog() {
        // Options are matched by label, not by position, because the account-period entry comes
        // first only when hasAccountPeriodPay is true: position 1 means WeChat with it and Alipay
        // without it. Each option sends its request with order_serial_number and its pay_type.
        // Cancel and out-of-range positions only dismiss the sheet.
        final String[] stringItems = hasAccountPeriodPay
                ? new String[]{"账期支付", "微信", "支付宝"}
                : new String[]{"微信", "支付宝"};
        //弹出选择支付弹窗

        alertView = new AlertView(null, null, "取消", null,
                stringItems, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position >= 0 && position < stringItems.length) {
                    String selectType = stringItems[position];
                    if ("微信".equals(selectType)) {
                        // A missing WeChat app only produces a warning toast; the payment request
                        // is still sent.
                        if (!ApkManager.isWeiXinInStalled(mContext)) {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.weixin_is_installed) + "", 1000);
                        }
                        doRequest(88888, order_serial_number, 2, "wxPay");
                    } else if ("支付宝".equals(selectType)) {
                        doRequest(99999, order_serial_number, 3, "aliPay");
                    } else if ("账期支付".equals(selectType)) {
                        doRequest(2690, order_serial_number, 1, "accountPay");
                    }
                }
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }

    /**
     * Offers the offline-payment voucher upload. photoPath is cleared, then UploadOtherPicActivity
     * returns the new path under REQ_UPLOAD_PAY_VOUCHER_PHOTO, which triggers 2686.
     */
    public void showPayOneDialog() {
        //弹出上传支付凭证弹窗
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"已完成线下支付，上传支付凭证"}, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    photoPath = "";
                    mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                    mIntent.putExtra("photoUrl", photoPath);
                    mIntent.putExtra("type", "mallPayVoucher");
                    mIntent.putExtra("isEnable", true);
                    startActivityForResult(mIntent, REQ_UPLOAD_PAY_VOUCHER_PHOTO);
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * Unbinds the ButterKnife views and unregisters from EventBus, pairing with the guarded
     * register in initValues.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These Umeng page and session calls pair with onPageEnd and onPause in onPause, under the
        // same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(mContext);
        // The progress dialog is closed on pause, so it is not left showing while another screen
        // covers this one.
        disDialog();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Callbacks can arrive after the activity is finished, so the dismiss is skipped once
     * isDestroyed is true.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            // 页面已销毁时不再操作弹窗
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    public void showBillTypeDialog() {
        //弹出选择发票类型弹窗
        final String[] stringItems = new String[]{"增税值普通发票", "增税值专用发票"};
        // Position -1 is the cancel button and leaves the type unchanged. Positions 0 and 1 map to
        // invoice types 1 and 2, and the label comes from the same array, so the text and the
        // value stay in step.
        alertView = new AlertView(null, null, "取消", null,
                stringItems, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                BLogUtils.e(TAG, "position=" + position);
                if (position == -1) {//取消
                    return;
                }
                switch (position) {
                    case 0://普通发票
                        invoice_type = 1;
                        break;
                    case 1://专用发票
                        invoice_type = 2;
                        break;
                    default:
                        break;
                }
                billType.setText("" + stringItems[position]);
            }
        });
        alertView.show();
    }

    @OnClick({R.id.buy_layout, R.id.buy_layout_close, R.id.carPlate, R.id.contractInfo, R.id.referrer,
            R.id.count_reduce, R.id.count_add, R.id.remark, R.id.pickUpGoodsTime, R.id.btn_buy,
            R.id.btnConfirm, R.id.contractCheck, R.id.contractCancel, R.id.btn_pay, R.id.iv_close,
            R.id.btnInfoCancel, R.id.btnInfoConfirm, R.id.btnBillCancel, R.id.btnBillConfirm, R.id.billType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.billType://发票类型
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.billType)) {
                    return;
                }
                // Only company buyers (user_type 1) can change the invoice type. For natural
                // persons, 2689 sends type 1.
                if (applyData.getUser_type() == 1) {
                    showBillTypeDialog();
                }
                break;
            case R.id.btnBillCancel:
                billInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.btnBillConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBillConfirm)) {
                    return;
                }
                // Each required field is checked in order, and the first empty one stops with its
                // own toast. Only a fully filled form sends 2689.
                if (isCompanyBill) {
                    if (StringUtils.isEmpty(companyName.getText().toString())) {
                        ToastUtils.show(mContext, "公司名称不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(taxPayerNumber.getText().toString())) {
                        ToastUtils.show(mContext, "税号不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(address.getText().toString())) {
                        ToastUtils.show(mContext, "请输入地址信息", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(phone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入电话", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(bankName.getText().toString())) {
                        ToastUtils.show(mContext, "请输入开户行", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(bankAccount.getText().toString())) {
                        ToastUtils.show(mContext, "请输入账号", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(email.getText().toString())) {
                        ToastUtils.show(mContext, "请输入邮箱", 1500);
                        return;
                    }
                    if (invoice_type != 1 && invoice_type != 2) {
                        ToastUtils.show(mContext, "请选择开票类型", 1500);
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(personName.getText().toString())) {
                        ToastUtils.show(mContext, "姓名不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(personCard.getText().toString())) {
                        ToastUtils.show(mContext, "身份证号不可为空", 1500);
                        return;
                    }
                }
                doRequest(2689);
                break;
            case R.id.iv_close:
                rlTipBuy.setVisibility(View.GONE);
                break;
            case R.id.btn_pay:
                rlTipBuy.setVisibility(View.GONE);
                showPayDialog();
                break;
            case R.id.btnInfoCancel:
                allInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.btnInfoConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnInfoConfirm)) {
                    return;
                }
                // Company identities go straight to the 26903 update. Natural persons must pass
                // the local ID format check, then the server check 1513, then face verification;
                // only after that does onActivityResult send 26904.
                if (isCompanyInfo) {
                    if (StringUtils.isEmpty(infoLegalName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入法人姓名", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(infoCompanyName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入公司名称", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(infoTaxPayerNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入税号", 1500);
                        return;
                    }

                    doRequest(26903, 2);//更新公司实名认证标签状态
                } else {
                    if (StringUtils.isEmpty(infoRealName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入姓名", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(infoCard.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入身份证号", 1500);
                        return;
                    }
                    if (!IdcardValidator.isValidatedAllIdcard(infoCard.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1500);
                        return;
                    }
                    doRequest(1513, "" + infoCard.getText().toString().trim());//判断是否可以实名
                }
                break;
            case R.id.buy_layout:
            case R.id.buy_layout_close:
                // Tapping the panel's background layout or its close icon hides the panel together
                // with the contract agreement row.
                if (buyLayout.getVisibility() == View.VISIBLE) {
                    buyLayout.setVisibility(View.GONE);
                    contractCheckLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_buy:
                // While the panel is hidden, the tap starts the identity check (26902) instead.
                // The panel becomes visible only after a successful 2684.
                if (buyLayout.getVisibility() == View.GONE) {
                    getUserRealState();
                    return;
                }
                // The tag layout must have a selection and the stored index must be a valid site.
                // An index left at -1, or one past the end of a reloaded list, is rejected.
                if (buySaleSite.getSelectedList().size() == 0
                        || (currentSelectSaleIndex == -1 || currentSelectSaleIndex >= saleSiteList.size())) {
                    ToastUtils.show(mContext, "请选择销售网点", 1000);
                    return;
                }
                if (maxStockCount <= 0) {
                    ToastUtils.show(mContext, "当前销售网点库存量不足，无法购买", 1000);
                    return;
                }

                // The order's values are fixed here: outlets_id from the selected site, coupon_id
                // from the first checked coupon (or empty), and saleSiteName for the success
                // screen.
                outlets_id = saleSiteList.get(currentSelectSaleIndex).getOutlets_id() + "";
                coupon_id = "";
                saleSiteName = saleSiteList.get(currentSelectSaleIndex).getOutlets_name();
                if (couponList != null && couponList.size() > 0) {
                    for (MallCouponData coupon :
                            couponList) {
                        if (coupon.isCheck()) {//当前选中的
                            coupon_id = coupon.getCoupons_buyer_id() + "";
                            break;
                        }
                    }
                }
                if (goodsCount < 1) {
                    ToastUtils.show(mContext, "请选择购买数量", 1000);
                    return;
                }
                // A negative total blocks the order; for example, a 50.00 discount left on a
                // single 30.00 item gives -20.0.
                if (goodsTotalMoney < 0) {
                    ToastUtils.show(mContext, "支付金额小于0元，请重新选择", 1000);
                    return;
                }
                // A second throttle on the buy button itself, separate from the request-level
                // check in doRequest.
                if (MallButtonUtils.isFastDoubleClick(R.id.btn_buy)) {//防止频繁提交
                    ToastUtils.show(mContext, "操作过于频繁，请等待5秒钟再次操作", 1000);
                    return;
                }
                // With a contract, the page shows it in the in-page web view and waits for
                // btnConfirm, which leads to the invoice form (2687) and only then to the order.
                // Without a contract, the order is sent at once and no invoice form appears.
                if (saleOrderContractShow) {//显示合同
                    mCurrentUrl = getContractPreUrl();
                    if (!StringUtils.isEmpty(contractName)) {
                        contract_title.setText(contractName);
                    }
                    BLogUtils.e(TAG, "contractUrlAll=" + mCurrentUrl);
                    initContract();
                    contractLayout.setVisibility(View.VISIBLE);
                } else {
                    doRequest(2680, outlets_id, coupon_id);//提交订单
                }
                break;
            case R.id.count_reduce://数量减少
                // The quantity cannot go below 1; at 1 the tap does nothing.
                if (goodsCount > 1) {
                    goodsCount--;
                    // Decreasing the quantity drops the coupon once the discount would equal or
                    // exceed the smaller order, or the order falls below the checked coupon's
                    // threshold. For example, a discount of 100 against 1 × 80.00 clears all
                    // coupon checks.
                    if (discountPrice > 0) {
                        BigDecimal oneCount = new BigDecimal(goodsCount + "");
                        BigDecimal priceP = new BigDecimal(goodsPrice + "");
                        double orderMoney = Double.parseDouble(oneCount.multiply(priceP).setScale(2, BigDecimal.ROUND_FLOOR).toString());
                        boolean couponEnable = discountPrice < orderMoney;
                        for (MallCouponData coupon :
                                couponList) {
                            if (coupon.isCheck() && coupon.getCoupon_rule() == 2 && orderMoney < coupon.getUpper_limit()) {
                                couponEnable = false;
                            }
                        }
                        if (!couponEnable) {//优惠券自动取消
                            discountPrice = 0;
                            for (MallCouponData coupon :
                                    couponList) {
                                coupon.setCheck(false);
                            }
                            mCouponAdapter.setNewData(couponList);
                        }
                    }
                    countNumber.setText(goodsCount + "");
                    getTotalMoney();
                }
                break;
            case R.id.count_add://数量增加
                // The quantity stops at the site's stock; with stock 0 it stays at 1.
                if (goodsCount < maxStockCount) {
                    goodsCount++;
                    countNumber.setText(goodsCount + "");
                    getTotalMoney();
                }
                break;
            case R.id.contractCheck:
                if (contractCheck.isSelected()) {
                    contractCheck.setSelected(false);
                } else {
                    contractCheck.setSelected(true);
                }
                break;
            case R.id.contractCancel:
                contractLayout.setVisibility(View.GONE);
                break;

            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                // isBottom is set by the scroll listener from initContract. Confirming closes the
                // contract and fetches invoice info, which leads on to the order.
                if (isBottom) {//滑动到底部才能通过点击
                    contractLayout.setVisibility(View.GONE);

                    doRequest(2687);//获取发票
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
            case R.id.contractInfo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractInfo)) {
                    return;
                }
                // Opens the contract in a separate WebViewActivity with the current selection in
                // its URL. outlets_id and coupon_id are refreshed first, so the preview reflects
                // the chosen site and coupon.
                if (goodsCount < 1) {
                    ToastUtils.show(mContext, "请选择购买数量", 1000);
                    return;
                }
                if ((currentSelectSaleIndex < 0 || currentSelectSaleIndex >= saleSiteList.size())) {
                    ToastUtils.show(mContext, "请选择销售网点", 1000);
                    return;
                }
                outlets_id = saleSiteList.get(currentSelectSaleIndex).getOutlets_id() + "";
                if (StringUtils.isEmpty(outlets_id)) {
                    ToastUtils.show(mContext, "请选择销售网点", 1000);
                    return;
                }
                coupon_id = "";
                if (couponList != null && couponList.size() > 0) {
                    for (MallCouponData coupon :
                            couponList) {
                        if (coupon.isCheck()) {//当前选中的
                            coupon_id = coupon.getCoupons_buyer_id() + "";
                            break;
                        }
                    }
                }
                String contractUrlAll = getContractPreUrl();
                BLogUtils.e(TAG, "contractUrlAll=" + contractUrlAll);
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", contractUrlAll);
                mIntent.putExtra("title", contractName);
                startActivity(mIntent);
                break;
            case R.id.pickUpGoodsTime://时间
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.pickUpGoodsTime)) {
                    return;
                }
                // The year range is reset to 20 years either side of the current year. The picker
                // starts at the chosen date, or at today when none is set, and the listener from
                // initTimePicker handles the selection.
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int mYear = calendar.get(Calendar.YEAR);
                    pvTime.setRange(mYear - 20, mYear + 20);
                    pvTime.setTime(pickUpGoodsTime.getRightString().toString()
                            .trim().equals("") ? new Date() :
                            new Date(TimeUtils.parseStringToMillis(
                                    pickUpGoodsTime.getRightString().toString()
                                    , "yyyy-MM-dd")));
                    pvTime.show();
                }
                break;
            case R.id.referrer://推荐人
                if (ButtonUtils.isFastDoubleClick(R.id.referrer)) {
                    return;
                }
                // Referrers come from the selected site, so a site without any blocks the picker.
                // The choice returns in onActivityResult under request code 100.
                if (referrerList.size() <= 0) {
                    ToastUtils.show(mContext, "该销售网点暂无推荐人，不可选择", 1000);
                    return;
                }
                mIntent = new Intent(mContext, ReferrerActivity.class);
                mIntent.putExtra("type", "referrer");
                mIntent.putExtra("referrer", referrerList);
                startActivityForResult(mIntent, 100);
                break;
            case R.id.carPlate://车牌
                if (ButtonUtils.isFastDoubleClick(R.id.carPlate)) {
                    return;
                }
                // Plates come from the 2684 response, and the pick returns under request code 101.
                if (plateList.size() <= 0) {
                    ToastUtils.show(mContext, "您暂无可用车辆，不可选择", 1000);
                    return;
                }
                mIntent = new Intent(mContext, ReferrerActivity.class);
                mIntent.putExtra("type", "plate");
                mIntent.putExtra("plate", plateList);
                startActivityForResult(mIntent, 101);
                break;
            case R.id.remark:
                // The remark is optional. It is sent with the order (2680) and placed in the
                // contract URL.
                showRemarkDialog("备注", "请输入备注");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the contract preview URL from the site host, the contractUrl path and the current
     * selection, appending each value as it is. For contractUrl "/c.htm", user 7, product 12,
     * quantity 2, site 3, no coupon and no remark, the path part is
     * /c.htm?user_id=7&id=12&products_quantity=2&outlets_id=3&coupons_id=&remark=. It reads
     * Model.mUserData, which must already hold the logged-in user.
     */
    private String getContractPreUrl() {
        String contractUrlAll = "https://www.mall.example" + contractUrl;
        contractUrlAll += "?user_id=";
        contractUrlAll += Model.mUserData.getUser_id();
        contractUrlAll += "&id=";
        contractUrlAll += goodsDetailData.getId();
        contractUrlAll += "&products_quantity=";
        contractUrlAll += goodsCount;
        contractUrlAll += "&outlets_id=";//网点id
        contractUrlAll += outlets_id;
        contractUrlAll += "&coupons_id=";//优惠券id
        contractUrlAll += coupon_id;
        contractUrlAll += "&remark=";//备注
        contractUrlAll += strRemark;
        return contractUrlAll;
    }

    /**
     * Results use the custom result code 200: referrer (100) and plate (101) update their rows,
     * and the voucher upload sends 2686. The face check ignores resultCode and reads the
     * isFaceRecognition flag from SPUtils; if the flag is true, the natural-person update 26904 is
     * sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == 100) {//推荐人
            // The + "" turns a missing extra into the text null rather than an empty value.
            referrer_user_name = data.getStringExtra("referrer_user_name") + "";
            referrer_user_id = data.getStringExtra("referrer_user_id") + "";
            referrer.setRightString(referrer_user_name);
        } else if (resultCode == 200 && requestCode == 101) {//车牌号
            plate = data.getStringExtra("plate") + "";
            carPlate.setRightString(plate + "");
        } else if (resultCode == 200 && requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO) {//上传支付凭证
            photoPath = data.getStringExtra("photoPath");
            doRequest(2686);
        } else if (requestCode == REQ_REAL_FACE) {//人脸识别返回
            if ((boolean) SPUtils.get(mContext, "isFaceRecognition", false)) {
                doRequest(26904, 1);
            } else {
                ToastUtils.show(mContext, "人脸识别未通过", 1500);
            }
        }
    }

    /**
     * While the tip overlay is visible, any key except DEL just hides it and returns false without
     * calling super, so the key does not reach the activity's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rlTipBuy.getVisibility() == View.VISIBLE) {//提示框
            if (event.getKeyCode() != KeyEvent.KEYCODE_DEL) {
                rlTipBuy.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //初始化时间选择器
    private void initTimePicker() {
        // Picks yyyy-MM-dd dates within 20 years of the current year. A selection is compared at
        // day precision by formatting both it and now with getTime, so today is accepted. An
        // earlier day is refused with a toast, and the previous value is kept.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        pvTime.setRange(mYear - 20, mYear + 20);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                if (TimeUtils.parseStringDayToMillis(getTime(date)) < TimeUtils.parseStringDayToMillis(getTime(new Date()))) {
                    ToastUtils.show(mContext, "预计提货时间不应小于今天", 1500);
                } else {
                    pickUpGoodsTime.setRightString(getTime(date) + "");
                }
            }
        });
    }

    /**
     * Formats in yyyy-MM-dd using the default time zone. A new SimpleDateFormat is made on each
     * call, so no instance of that non-thread-safe class is shared.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private AlertDialog remarkDialog;
    /**
     * Remark text, empty until confirmed in the dialog. It is sent with the order and placed in
     * the contract URL.
     */
    private String strRemark = "";

    /**
     * Input is limited to 50 characters of plain text. Blank text is refused with a toast.
     * Otherwise the remark is saved only when a network connection is reported; without one, the
     * tap leaves the dialog open and nothing changes.
     */
    private void showRemarkDialog(String title, String hint) {
        remarkDialog = new AlertDialog(mContext).builder();
        remarkDialog.setTitle(title);
        remarkDialog.setEditText("", hint);
        editText = remarkDialog.getEdittxt_result();
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        remarkDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remarkDialog.getEditTextContent().trim().length() == 0) {
                    ToastUtils.show(mContext, "备注不能为空!", 1000);
                } else {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        strRemark = editText.getText().toString();
                        remark.setRightString(strRemark);
                        KeyBoardUtils.closeKeybord(editText, mContext);
                        remarkDialog.dismis();
                    }
                }
            }
        });
        remarkDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remarkDialog.dismis();
            }
        });
        remarkDialog.show();

    }

    /**
     * Reassigned from the dialog each time showRemarkDialog runs. The confirm handler reads the
     * saved text from it.
     */
    private EditText editText;

    /**
     * ---------------------------------------------------------------------------------
     * 合同
     * ---------------------------------------------------------------------------------
     **/

    private String mCurrentUrl = "";
    /**
     * isBottom gates btnConfirm and is updated only by the outer scroll listener. isTop tracks
     * whether the web view sits at its top.
     */
    private boolean isTop = true;
    private boolean isBottom = false;

    /**
     * Loads mCurrentUrl into the in-page web view, sends its downloads to the system, and scrolls
     * the outer view to the top before listening. isBottom turns true once the visible bottom
     * comes within 100 px of the content end. For example, at y 900 with a 1000 px view and 1950
     * px of content, 900 + 1000 + 100 = 2000 > 1950.
     */
    private void initContract() {
        try {
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });

                //         计算webview的高度
                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();// webview的高度
                        float webnow = progressWebView.getHeight() + progressWebView.getScrollY();// 当前webview的高度
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }

                    }
                });
            }
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
                // 滑动距离监听
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);

                        // The button's colour and text follow isBottom on every scroll event, so
                        // scrolling back up disables confirmation again.
                        isBottom = (y + scrollView.getHeight() + 100) > scrollView.getChildAt(0).getMeasuredHeight();
                        if (isBottom) {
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
            BLogUtils.e(TAG, "initContract exception=" + e.getMessage());
        }
    }

    /**
     * Banner loader. Paths are full URLs from goodsBannerList, shown centred inside the view with
     * the branch banner drawable as both placeholder and error image.
     */
    public class PicassoImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context)
                    .load((String) path)
                    .placeholder(context.getResources().getDrawable(AppBranchUtil.getDefaultBannerDrawable()))
                    .error(AppBranchUtil.getDefaultBannerDrawable())
                    .into(imageView);
        }
    }

    /**
     * 网页中的下载链接交给系统打开
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }
}
