/*
 * Runs the mall screen: a banner carousel, a row of category tabs and a two-column grid of goods
 * loaded page by page. On top of it sits an agreement overlay shown in a web view until the user
 * confirms it. Every request is sent by doRequest under a numeric id, and its answer comes back
 * under the same id to httpCallBack. The callback fills the shared fields mList, productNameList
 * and offset, and the banner lists kept in Model. The category answer builds the tabs, and each
 * tab change, refresh or load-more sends another goods request that pendingGoodsRequests keeps
 * from overlapping.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.common.view.EnhanceTabLayout;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.BannerData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.coupon.GetCouponListActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.coupon.MallCouponListActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallGoodsData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallProductNameData;
import com.dorbelia.tma.tjyf.mydiscover.mall.order.MallOrderListActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.PicassoImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @CLASS : 商城
 */
public class MallActivity extends BaseActivity {

    private final String TAG = MallActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Set true when the agreement page reports full progress and whenever the web view's scroll
     * offset is back at zero.
     */
    private boolean isTop;
    private boolean isBottom;
    /**
     * Agreement page that initContract loads into progressWebView.
     */
    private String mCurrentUrl = "https://www.mall-site.example/register/agreement.htm";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerDefault)
    ImageView bannerDefault;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    EnhanceTabLayout tabs;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.orderLayout)
    RelativeLayout orderLayout;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contract_title)
    TextView contract_title;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.coupon_count_tip)
    BadgeView couponCountTip;
    @BindView(R.id.iv_get_coupon)
    ImageView ivGetCoupon;


    private View emptyView;
    private TextView emptyTip;

    /**
     * Start index of the next goods page; only an applied goods answer moves it forward, by limit
     * each time.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Id of the selected category tab, sent as the goods filter; it stays 0 until resetTabs picks
     * the first tab.
     */
    private int commodity_id;
    // Goods requests sent and not yet answered; only the answer to the newest one is used.
    private int pendingGoodsRequests = 0;


    /**
     * Declared before mMallAdapter, so it already exists when the adapter's field initializer
     * hands it to the adapter.
     */
    private ArrayList<MallGoodsData> mList = new ArrayList<>();
    private ArrayList<MallProductNameData> productNameList = new ArrayList<>();
    /**
     * The value "Advertisement" makes every way of leaving this screen open MainPageActivity
     * first.
     */
    private String fromPage = "";

    @Override
    public void initParameters() {
        // The context is this activity itself, which is why later casts of mContext to Activity
        // hold.
        mContext = MallActivity.this;
        // May be null when the extra is absent; every check puts the literal first, so null simply
        // fails the comparison.
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mall_layout);
        // Binding must follow setContentView; until then every @BindView field is null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_mall));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same leave-the-screen rule as the back key and the contract cancel button.
                if ("Advertisement".equals(fromPage)) {
                    mIntent = new Intent(mContext, MainPageActivity.class);
                    startActivity(mIntent);
                }
                finish();
            }
        });
        // The first run shows whatever Model's banner lists already hold; the banner answer (id
        // 1401) refills them and runs initBanner again.
        initBanner();
        // All three answers arrive later through httpCallBack, so the adapter and empty view set
        // up below exist by the time goods data is applied.
        requestData();

        initRecycleView();
        initContract();

        // The agreement overlay is shown on every opening; only btnConfirm hides it.
        contractLayout.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * Builds one tab per category name and loads the goods of the first one. With a null or empty
     * list nothing changes, and the grid keeps the answer of the unfiltered first request. For
     * example, categories with ids 7 and 9 give two tabs; commodity_id becomes 7 and the grid
     * reloads from offset 0.
     */
    public void resetTabs() {
        if (productNameList != null && productNameList.size() > 0) {
            for (int i = 0; i < productNameList.size(); i++) {
                tabs.addTab(productNameList.get(i).getProduct_name());
            }

            tabs.getTabLayout().setScrollPosition(0, 0, true);
            commodity_id = productNameList.get(0).getId();
            offset = 0;
            // Sent after the first request from requestData, so two goods requests can overlap
            // here; the pending counter makes sure only one answer fills the grid.
            doRequest(2682);
            // Each newly selected tab resets paging and reloads that category. Reselecting the
            // current tab does nothing.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    BLogUtils.e(TAG, "tabsSelect=" + position);
                    commodity_id = productNameList.get(position).getId();
                    offset = 0;
                    doRequest(2682);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Sends the category, banner and goods requests. The goods request goes out with commodity_id
     * still 0, before any tab exists.
     */
    private void requestData() {
        doRequest(26901);
        doRequest(1401);
        doRequest(2682);
    }

    /**
     * Sets up the carousel from Model.bannerImageListMall, a static list that is shared and filled
     * by the banner answer. Any exception is only logged, leaving the banner as it was.
     */
    private void initBanner() {
        try {
            /**
             *设置图片加载器，图片轮播核心，必须设置，否则不轮播
             */
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new PicassoImageLoader());
            banner.setImages(Model.bannerImageListMall);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            // Each image stays 2500 ms before auto-play moves on.
            banner.setDelayTime(2500);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();

            /**
             *设置点击事件
             *
             */
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Clicks beyond the end of Model.bannerListMall are ignored, which keeps the
                    // get calls below in range.
                    if (position >= Model.bannerListMall.size()) {
                        return;
                    }
                    // url_type 1 holds a path that is appended to the site root, and 2 holds a
                    // full address. Type 0 and any other value open nothing.
                    if (Model.bannerListMall.get(position).getUrl_type() != 0) {
                        if (Model.bannerListMall.get(position).getUrl_type() == 1) {
                            //跳转至WebViewActivity
                            mIntent = new Intent(mContext, WebViewActivity.class);
                            // A null or blank banner title falls back to the fixed text "详情".
                            mIntent.putExtra("title", "" + (Model.bannerListMall.get(position).getTitle() != null
                                    && !Model.bannerListMall.get(position).getTitle().equals("") ? Model.bannerListMall.get(position).getTitle() : "详情"));
                            mIntent.putExtra("load_url", "https://www.mall-site.example" + Model.bannerListMall.get(position).getUrl());
                            // The intent is always built, but it is started only when the banner
                            // has a non-empty URL.
                            if (Model.bannerListMall.get(position).getUrl() != null && !Model.bannerListMall.get(position).getUrl().equals("")) {
                                mContext.startActivity(mIntent);
                            }
                        } else if (Model.bannerListMall.get(position).getUrl_type() == 2) {
                            //跳转至WebViewActivity,传递url
                            mIntent = new Intent(mContext, WebViewActivity.class);
                            mIntent.putExtra("title", "" + (Model.bannerListMall.get(position).getTitle() != null
                                    && !Model.bannerListMall.get(position).getTitle().equals("") ? Model.bannerListMall.get(position).getTitle() : "详情"));
                            mIntent.putExtra("load_url", Model.bannerListMall.get(position).getUrl());
                            if (Model.bannerListMall.get(position).getUrl() != null && !Model.bannerListMall.get(position).getUrl().equals("")) {
                                mContext.startActivity(mIntent);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBanner exception=" + e.getMessage());
        }
    }

    private void initRecycleView() {
        // Two items per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        // The empty view is attached to the adapter before the adapter is set on the list, so an
        // empty first answer shows the "no goods" tip.
        addEmptyView();
        recycle.setHasFixedSize(true);
        mMallAdapter.setNewData(mList);
        recycle.setAdapter(mMallAdapter);

        // Load-more stays off until a goods answer reports that more pages exist.
        swipeLayout.setEnableLoadMore(false);
        // Touches on the list are blocked while a refresh or load runs, so no taps land on items
        // that are being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at the first page of the current category.
                offset = 0;
                doRequest(2682);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Waits 1000 ms, then requests the page at the current offset. The offset itself
                // moves only when that answer is applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRequest(2682);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Inflates the placeholder shown by the adapter when mList is empty, sized to fill the list,
     * with a fixed "no goods for now" tip.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMallAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂时没有商品");
    }


    /**
     * Binds each MallGoodsData to a grid cell and reads from mList, the same list the goods answer
     * fills.
     */
    BaseQuickAdapter mMallAdapter = new BaseQuickAdapter<MallGoodsData, BaseViewHolder>(R.layout.item_mall_goods_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsData item) {
            final RelativeLayout itemRoot = (RelativeLayout) helper.getView(R.id.item_mall_root);
            final ImageView goodsImage = (ImageView) helper.getView(R.id.goods_image);
            final ImageView logo = (ImageView) helper.getView(R.id.logo);
            final TextView realPrice =  (TextView) helper.getView(R.id.real_price);
            final TextView priceTip =  (TextView) helper.getView(R.id.price_tip);
            final TextView goodsName = (TextView) helper.getView(R.id.goods_name);
            final TextView supplierName = (TextView) helper.getView(R.id.supplier_name);
            // The logo drawable comes from AppBranchUtil, so it follows the app branch rather than
            // the item.
            logo.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getMallLogoDrawable()));
            realPrice.setText("￥"+item.getPrice());
            goodsName.setLines(2);
            supplierName.setVisibility(View.GONE);
            // Brand, name and specification are joined with single spaces over two lines; for
            // example "A", "B" and "C" show as "A B C".
            goodsName.setText(""+item.getProduct_brand_name()+" "+item.getProduct_name()+" "+item.getProduct_specifications());
            supplierName.setText("" + item.getSupplier_name());
            // The price tip is shown only when if_manager_id equals 2.
            priceTip.setVisibility(item.getIf_manager_id()==2?View.VISIBLE:View.GONE);
            // Loads the image path appended to Model.URL_BASE_IMAGE_PATH with 5 px rounded corners
            // and centre crop. It skips both the memory and the disk cache and shows the branch
            // default drawable on error.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getProduct_url())
                    .transform(new RoundedCorners(5))
                    .centerCrop()
                    .error(AppBranchUtil.getMallGoodsDefaultDrawable())
                    // 缓存相同的图像管道以画廊左右滑动时,如果图片偏大容易出现内存溢出
                    .skipMemoryCache(true)
                    // 不缓存到SD卡
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(goodsImage);
            helper.getAdapterPosition();
            // Opens the goods detail screen, passing the item id as "goodsId".
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(mContext, MallGoodsDetailActivity.class);
                    mIntent.putExtra("goodsId",item.getId());
                    startActivity(mIntent);
                }
            });


        }
    };


    /**
     * Builds the form fields for the given id and posts them with OkHttpUtils, passing
     * httpCallBack and the same id as token. Each case sets its own URL; an unknown id sends
     * nothing.
     */
    @Override
    public void doRequest(int requestId, Object... arg) {
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap<String, String> fileMap = new HashMap<>();
        // Passed empty; every field travels in dataMap.
        ArrayList basicNameValuePairs = new ArrayList<>();

        String requestUrl = "";
        switch (requestId) {
            case 26901:
                requestUrl = "https://www.mall-site.example/api/smartmall/Products/getProductNamelist.htm";
                // When DataReqInterceptUtils reports a repeat of id 26901 within 1000 ms, the
                // method returns without sending.
                if (DataReqInterceptUtils.isFastDoubleRequest(26901, 1000)) {
                    return;
                }

                // The stored token defaults to an empty string when no login is saved.
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                dataMap.put("yywl_type", "logistics");
                dataMap.put("yywl_source", "android");
                dataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // Converted to JSON only for the log line; the form sent is dataMap itself.
                String goodsNameListJson = JsonUtil.objectToJson(dataMap);
                BLogUtils.e(TAG, "goodsNameListJson=" + goodsNameListJson);
                new OkHttpUtils().postFormContext("" + requestId, requestUrl, dataMap, basicNameValuePairs, requestId, httpCallBack, mContext, (Activity) mContext);

                break;

            case 2682:
                requestUrl = "https://www.mall-site.example/api/smartmall/Products/getProductslist.htm";

                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Offset and limit select the page, for example offset 20 and limit 10 ask for
                // items 20 to 29.
                dataMap.put("offset", offset);
                dataMap.put("limit", limit);
                if (!StringUtils.isEmpty(""+commodity_id)){
                    dataMap.put("commodity_id", commodity_id);
                }
                dataMap.put("yywl_type", "logistics");
                dataMap.put("yywl_source", "android");
                dataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String goodsListJson = JsonUtil.objectToJson(dataMap);
                BLogUtils.e(TAG, "goodsListJson=" + goodsListJson);
                // Counted before sending, so the matching decrement in onSuccess or onError always
                // has something to remove.
                pendingGoodsRequests++;
                new OkHttpUtils().postFormContext("" + requestId, requestUrl, dataMap, basicNameValuePairs, requestId, httpCallBack, mContext, (Activity) mContext);

                break;

            // 请求banner
            case 1401:
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Position 3 selects which set of system banners the server returns.
                dataMap.put("position", 3);
                dataMap.put("yywl_type", "logistics");
                dataMap.put("yywl_source", "android");
                dataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String bannerJson = JsonUtil.objectToJson(dataMap);
                BLogUtils.e(TAG, "bannerJson=" + bannerJson);
                requestUrl = "https://www.mall-site.example/api/banner/getSystemBanner.htm";
                new OkHttpUtils().postFormContext("" + requestId, requestUrl, dataMap, basicNameValuePairs, requestId, httpCallBack, mContext, (Activity) mContext);
                break;


        }
    }

    /**
     * Handles every answer by request id. Id 1202 is not sent by doRequest here, but its answer is
     * handled too, and this callback is handed to UserLoginUtil.dealWithError on failures.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int tokenID, String responseInfo) {
            switch (tokenID) {

                case 26901:
                    BLogUtils.e(TAG, "goodsNameListSuccess=" + responseInfo.toString());
                    // The progress dialog is closed once the category answer is in, whatever its
                    // state.
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        if (object.getInt("state") == 200) {
                            JSONObject datasObject = object.getJSONObject("datas");
                            productNameList = new ArrayList<MallProductNameData>();
                            // Rows under "datas" become the category list that resetTabs turns
                            // into tabs.
                            productNameList = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), MallProductNameData.class);
                            resetTabs();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch(Exception e) {
                        BLogUtils.e(TAG, "goodsNameList exception=" + e.getMessage());
                    }
                    break;

                case 2682:
                    BLogUtils.e(TAG, "mallGoodsListSuccess=" + responseInfo.toString());
                    // A response that arrives while a newer goods request is still pending is
                    // outdated and is skipped.
                    pendingGoodsRequests = Math.max(0, pendingGoodsRequests - 1);
                    if (pendingGoodsRequests > 0) {
                        break;
                    }
                    // Only the applied answer closes the dialog and stops the refresh and load
                    // animations, so they keep running while a newer request is still pending.
                    disDialog();

                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        int state = object.getInt("state");
                        // A positive "map" value shows the get-coupon icon; nothing in this class
                        // hides it again.
                        if (object.has("map") && !object.isNull("map") &&
                                object.getInt("map") > 0) {
                            ivGetCoupon.setVisibility(View.VISIBLE);
                        }
                        if (state == 200) {
                            JSONObject datasObject = object.getJSONObject("datas");
                            int total = datasObject.getInt("total");
                            BLogUtils.e(TAG, "total=" + total);
                            ArrayList<MallGoodsData> listDatas = new ArrayList<MallGoodsData>();
                            // No goods: the grid is emptied and load-more is switched off on both
                            // the adapter and the refresh layout.
                            if (total ==0){
                                mList.clear();
                                mMallAdapter.setNewData(mList);
                                mMallAdapter.loadMoreComplete();
                                mMallAdapter.loadMoreEnd();
                                mMallAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mMallAdapter.notifyDataSetChanged();
                            }else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listDatas = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), MallGoodsData.class);
                                if (offset == 0) {
                                    mList.addAll(listDatas);
                                    mMallAdapter.setNewData(mList);
                                } else {
                                    mMallAdapter.addData(listDatas);
                                }
                                mMallAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listDatas = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), MallGoodsData.class);
                                if (offset == 0) {
                                    mList.addAll(listDatas);
                                    mMallAdapter.setNewData(mList);
                                } else {
                                    mMallAdapter.addData(listDatas);
                                }
                                mMallAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mMallAdapter.loadMoreEnd();
                                offset = offset + limit;
                            }
                            // The coupon count badge reads "obj.coupons_number" and is hidden when
                            // the count is zero or "obj" is missing.
                            int totalCount= 0;
                            if (object.has("obj") && !object.isNull("obj")) {
                                JSONObject obj = object.getJSONObject("obj");
                                totalCount = obj.getInt("coupons_number");
                            }
                            couponCountTip.setText("" + totalCount);
                            couponCountTip.setBadgeMargin(5);
                            couponCountTip.setBadgePosition(5);
                            couponCountTip.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);

                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch(Exception e) {
                        BLogUtils.e(TAG, "mallGoodsList exception=" + e.getMessage());
                    }
                    break;

                case 1401:        //轮播图接口
                    BLogUtils.e(TAG, "bannerSuccess = " + responseInfo);
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        if (object.getInt("state") == 200) {
                            try {
                                JSONArray bannerArray = object.getJSONArray("datas");

                                // Both shared banner lists are emptied first. The image list is
                                // refilled in place, so it must already exist, while the data list
                                // is replaced by the parsed one.
                                if (Model.bannerListMall != null) {
                                    Model.bannerListMall.clear();
                                }
                                if (Model.bannerImageListMall != null) {
                                    Model.bannerImageListMall.clear();
                                }
                                Model.bannerListMall = JsonUtil.getListBean(bannerArray.toString(), BannerData.class);
                                if (Model.bannerListMall != null && Model.bannerListMall.size() > 0) {
                                    for (int i = 0; i < Model.bannerListMall.size(); i++) {
                                        // Each image name is appended to the image host root to
                                        // form its full address.
                                        Model.bannerImageListMall.add("https://images.mall-site.example/" + Model.bannerListMall.get(i).getImage());
                                    }
                                    if (bannerDefault != null) {
                                        bannerDefault.setVisibility(View.GONE);
                                    }
                                    if (banner!=null){
                                        banner.setVisibility(View.VISIBLE);
                                    }
                                    // Re-runs the carousel setup so it picks up the refilled image
                                    // list.
                                    initBanner();
                                } else {
                                    if (banner!=null){
                                        banner.setVisibility(View.GONE);
                                    }
                                    if (bannerDefault != null) {
                                        bannerDefault.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch(JSONException e) {
                        BLogUtils.e(TAG, "banner exception=" + e.getMessage());
                    }
                    break;

                // A successful login answer stores the login info. A failure whose message
                // contains "TimeOut" shows a fixed timeout toast; any other failure shows the
                // server message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + responseInfo.toString());
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        if (object.getInt("state") == 200) {
                            // Goods requests refused while the login was invalid get no answer.
                            pendingGoodsRequests = 0;
                            UserLoginUtil.saveLoginInfo(mContext, responseInfo.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch(JSONException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // Only goods requests are counted, so only they give back a count here, and never
            // below zero.
            if (requestCode == 2682 && pendingGoodsRequests > 0) {
                pendingGoodsRequests--;
            }
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "": errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Error handling, including anything tied to login, is passed on with this callback,
            // so a later answer comes back through onSuccess.
            UserLoginUtil.dealWithError(MallActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, follows the same leave-the-screen rule, and returns true
        // so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("Advertisement".equals(fromPage)) {
                mIntent = new Intent(mContext,MainPageActivity.class);
                startActivity(mIntent);
            }
            finish();
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickable(int pos) {
    }

    @Override
    public void releaseOnDestroy() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (unbinder!=null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is skipped; answers can arrive after the
        // screen is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Handles the bound buttons. Coupon, order and get-coupon screens are opened only when
     * ButtonUtils does not report a fast repeat click on the same view.
     */
    @OnClick({R.id.couponLayout, R.id.iv_get_coupon, R.id.contractCancel, R.id.orderLayout, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.couponLayout:
                if (ButtonUtils.isFastDoubleClick(R.id.couponLayout)) {
                    return;
                }
                mIntent = new Intent(mContext, MallCouponListActivity.class);
                startActivity(mIntent);
                break;

            case R.id.orderLayout:
                if (ButtonUtils.isFastDoubleClick(R.id.orderLayout)) {
                    return;
                }
                mIntent = new Intent(mContext, MallOrderListActivity.class);
                startActivity(mIntent);
                break;
            // Confirming hides the agreement overlay for this visit only; it is shown again on the
            // next opening.
            case R.id.btnConfirm:
                contractLayout.setVisibility(View.GONE);
                break;
            // Cancelling the agreement leaves the screen exactly as the back key does.
            case R.id.contractCancel:
                if ("Advertisement".equals(fromPage)) {
                    mIntent = new Intent(mContext, MainPageActivity.class);
                    startActivity(mIntent);
                }
                finish();
                break;

            case R.id.iv_get_coupon:
                if (ButtonUtils.isFastDoubleClick(R.id.iv_get_coupon)) {
                    return;
                }
                mIntent = new Intent(mContext, GetCouponListActivity.class);
                startActivity(mIntent);
                break;
        }
    }


    /**
     * Loads the agreement page and wires its listeners. Every step is skipped when its view is
     * null, and any exception is only logged.
     */
    private void initContract() {

        try {
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Reaching full load progress counts as being at the top.
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });

                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        progressWebView.getContentHeight();
                        progressWebView.getScale();
                        progressWebView.getHeight();
                        progressWebView.getScrollY();
                        // isTop follows the web view's own vertical scroll offset; any non-zero
                        // offset clears it.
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
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        btnConfirm.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rect_bg_solid_red));
                        btnConfirm.setText("确认合同内容");
                    }
                });
            }

        } catch (Exception e) {
            BLogUtils.e(TAG, "initContract exception=" + e.getMessage());
        }
    }


    /**
     * Downloads started inside the agreement page are not saved here; their URL is handed to the
     * system in an ACTION_VIEW intent.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}
