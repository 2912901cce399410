/*
 * Builds a study home page with a banner carousel and three news sections, filled by two form
 * POSTs. initValues sets up the toolbar, starts the banner from the shared Model lists, sends both
 * requests and attaches the adapters, and pull-to-refresh sends both requests again. Replies come
 * back through httpCallBack, which branches on the request code. The banner reply refills the
 * static Model banner lists and restarts the carousel. The list reply feeds three BaseQuickAdapter
 * instances and toggles the section and membership views, item and header taps open detail or list
 * screens behind a double-tap guard, and releaseOnDestroy stops autoplay before unbinding.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.BannerData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.partystudy.entity.PartyNewsData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.PartyPicassoImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PartyStudyActivity extends BaseActivity {

    /**
     * Every BindView field stays null until initViews calls ButterKnife.bind, and unbind in
     * releaseOnDestroy clears them again, which is why the banner code and reply code check
     * several of them for null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerDefault)
    ImageView bannerDefault;
    @BindView(R.id.basicSeeMore)
    TextView basicSeeMore;
    @BindView(R.id.recycle_basic)
    RecyclerView recycleBasic;
    @BindView(R.id.basicLayout)
    LinearLayout basicLayout;
    @BindView(R.id.newsSeeMore)
    TextView newsSeeMore;
    @BindView(R.id.recycle_news)
    RecyclerView recycleNews;
    @BindView(R.id.newsLayout)
    LinearLayout newsLayout;
    @BindView(R.id.specialSeeMore)
    TextView specialSeeMore;
    @BindView(R.id.recycle_special)
    RecyclerView recycleSpecial;
    @BindView(R.id.specialLayout)
    LinearLayout specialLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.partyMemberLayout)
    RelativeLayout partyMemberLayout;
    @BindView(R.id.partyMemberReportLayout)
    RelativeLayout partyMemberReportLayout;

    /**
     * The member badge and the branch tip are changed only by the optional obj block of the list
     * reply, so they keep their layout defaults until such a reply arrives.
     */
    @BindView(R.id.party_member_show)
    ImageView partyMemberShow;
    @BindView(R.id.partyBranchTip)
    TextView partyBranchTip;

    /**
     * Set to this activity in initParameters, so the casts to Activity in doRequest and disDialog
     * hold.
     */
    private Context mContext;
    /**
     * Shared by every click handler and overwritten on each tap, so it only ever holds the last
     * intent built.
     */
    private Intent mIntent;
    private final String TAG = PartyStudyActivity.class.getSimpleName();
    private Unbinder unbinder;

    /**
     * Field initializers run in textual order, so these lists exist before the adapter fields
     * further down are created with them as their first data; list replies later replace both
     * these fields and the adapter data through setNewData.
     */
    private ArrayList<PartyNewsData> mNewsList = new ArrayList<>();
    private ArrayList<PartyNewsData> mBasicList = new ArrayList<>();
    private ArrayList<PartyNewsData> mSpecialList = new ArrayList<>();


    @Override
    public void initParameters() {
        // Must run before anything that uses mContext, including initValues, requestData and the
        // adapters' image loading.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_party_study_layout);
        // Binding right after setContentView makes the layout's views reachable through the
        // fields; the returned Unbinder is kept so releaseOnDestroy can release them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_party_study));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters already exist from field initialization, so a list reply can set their data
        // even before initRecycleView attaches them to their RecyclerViews.
        initBanner();
        requestData();
        initRecycleView();
    }

    /**
     * Runs on first show with whatever Model.bannerImageListParty holds, and again after each
     * banner reply that has entries. Each call reconfigures and restarts the carousel, and any
     * exception is only logged.
     */
    private void initBanner() {
        try {
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new PartyPicassoImageLoader());
            // The banner reply clears and refills this same static list before calling initBanner
            // again, so the carousel shows the newest images.
            banner.setImages(Model.bannerImageListParty);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //轮播图片状态
            banner.isAutoPlay(true);
            //轮播时间
            banner.setDelayTime(2500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.start();

            // Reads Model.bannerListParty at tap time, so a tap always uses the data of the latest
            // successful banner reply.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // After a banner reply the image list has one entry per banner item, so this
                    // bound also keeps the datas.get(position) lookups below in range.
                    if (position >= Model.bannerImageListParty.size())
                        return;
                    List<BannerData> datas = Model.bannerListParty;
                    // Type 1 holds a path that is appended to the portal host, and type 2 holds a
                    // full URL that is used as is; any other type does nothing. For example, type
                    // 1 with url "/a.htm" loads the host followed by "/a.htm".
                    if (datas.get(position).getUrl_type() == 1) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        // A null or empty title falls back to a fixed default title.
                        mIntent.putExtra("title", ""+(datas.get(position).getTitle() != null && !datas.get(position).getTitle().equals("") ? datas.get(position).getTitle() : "详情"));
                        mIntent.putExtra("load_url", "https://www.portal.example" + datas.get(position).getUrl());
                        // The intent is built first but only started when the item's url is
                        // non-null and non-empty.
                        if (datas.get(position).getUrl() != null && !datas.get(position).getUrl().equals(""))
                            mContext.startActivity(mIntent);
                    } else if (datas.get(position).getUrl_type() == 2) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        mIntent.putExtra("title", ""+(datas.get(position).getTitle() != null && !datas.get(position).getTitle().equals("") ? datas.get(position).getTitle() : "详情"));
                        mIntent.putExtra("load_url", datas.get(position).getUrl());
                        if (datas.get(position).getUrl() != null && !datas.get(position).getUrl().equals(""))
                            mContext.startActivity(mIntent);
                    }
                }
            });
        } catch (Exception e) {
            // On failure the carousel stays in whatever state it reached before the exception; the
            // user only sees the log line.
            BLogUtils.e(TAG, "initBanner exception=" + e.getMessage());
        }
    }

    private void requestData() {
        // Both requests are independent, and each reply is handled by its own branch in
        // httpCallBack, so they may complete in either order; only the list request shows the
        // progress dialog.
        doRequest(1756); //党建列表
        doRequest(1401); //banner
    }

    private void initRecycleView() {
        // The news section shows two items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleNews.setLayoutManager(manager);
        mNewsAdapter.openLoadAnimation(1);
        mNewsAdapter.setEnableLoadMore(false);
        recycleNews.setAdapter(mNewsAdapter);
        recycleNews.setNestedScrollingEnabled(false); //设置嵌套滚动

        // The basic section scrolls horizontally; its custom manager records child widths after
        // each layout for its scroll-offset calculation.
        LinearLayoutManager basicManager = new OffsetLinearLayoutManager(mContext);
        basicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleBasic.setLayoutManager(basicManager);
        recycleSpecial.addItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.divide_line_bg_white_v));
        recycleBasic.setHasFixedSize(true);  //让RecyclerView避免重新计算大小
        mBasicAdapter.openLoadAnimation(1);
        recycleBasic.setAdapter(mBasicAdapter);
        mBasicAdapter.setEnableLoadMore(false);
        recycleBasic.setNestedScrollingEnabled(false); //设置嵌套滚动

        LinearLayoutManager specialManager = new LinearLayoutManager(mContext);
        recycleSpecial.setHasFixedSize(true);
        specialManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleSpecial.setLayoutManager(specialManager);
        mSpecailAdapter.openLoadAnimation(1);
        mSpecailAdapter.setEnableLoadMore(false);
        recycleSpecial.setAdapter(mSpecailAdapter);
        recycleSpecial.setNestedScrollingEnabled(false); //设置嵌套滚动

        // Load-more is switched off on the container, but onLoadmore still resends both requests
        // if it is ever triggered. While a refresh runs, the content does not take touches.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    //自定义recycleView的横向滚动条比例
    public class OffsetLinearLayoutManager extends LinearLayoutManager {

        /**
         * Keys are child indexes among the currently attached views, not adapter positions; values
         * are the widths measured at the last layout.
         */
        private Map<Integer, Integer> widthMap = new HashMap<>();

        public OffsetLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);

            // getChildCount counts only attached children, so only laid-out items are recorded;
            // entries at higher indexes keep their older widths.
            int count = getChildCount();

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                widthMap.put(i, child.getWidth());
            }
        }

        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            if (getChildCount() == 0) {
                return 0;
            }
            try {
                int position = findFirstVisibleItemPosition();

                View firstVisibleChild = findViewByPosition(position);

                // getX is negative once the child slides past the left edge, so negating it gives
                // a positive partial offset.
                int offset = -(int) firstVisibleChild.getX();
                for (int i = 0; i < position; i++) {
                    // Indexes with no recorded width add zero instead of failing on unboxing a
                    // null.
                    offset += widthMap.get(i) == null ? 0 : widthMap.get(i);
                }

                return offset;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    @Override
    public void doRequest(int reqCode, Object... args) {
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, String> fileMap = new HashMap<>();
        List<Map<String, String>> imagePathMap = new ArrayList<>();
        switch (reqCode) {
            case 1756:
                // The dialog is dismissed by disDialog in the 1756 branch of onSuccess.
                showDialog();
                // The token comes from SharedPreferences with an empty default, so a user who is
                // not logged in sends an empty token.
                requestMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestMap.put("sort", "add_time");
                requestMap.put("order", "desc");
                requestMap.put("yywl_type", "logistics");
                requestMap.put("yywl_source", "android");
                requestMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出token
                Map<String, Object> logMap = new HashMap<>(requestMap);
                logMap.remove("token");
                String requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "partyAllListJson=" + requestJson);
                // The code is passed both as a string tag and as an int; the int comes back to
                // httpCallBack and picks the reply branch.
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.portal.example/api/news_manager/queryPartyCommitteeList.htm", requestMap, imagePathMap, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1401:
                requestMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestMap.put("position", 4);
                requestMap.put("yywl_type", "logistics");
                requestMap.put("yywl_source", "android");
                requestMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出token
                logMap = new HashMap<>(requestMap);
                logMap.remove("token");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "bannerJson=" + requestJson);
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.portal.example/api/banner/getSystemBanner.htm", requestMap, imagePathMap, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Handles replies for every request code on this page and sends errors to the shared login
     * error handler.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int reqCode, String response) {
            switch (reqCode) {
                // doRequest here sends only 1756 and 1401. This branch handles replies delivered
                // with code 1202: state 200 saves the login info, and otherwise it shows the
                // server message, with a fixed text used when the message contains "TimeOut".
                case 1202: //重新登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject loginResObject = new JSONObject(response);
                        if (loginResObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (loginResObject.getString("msg").contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, loginResObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1401:
                    BLogUtils.e(TAG, "bannerSuccess = " + response);
                    try {
                        JSONObject bannerResObject = new JSONObject(response);
                        if (bannerResObject.getInt("state") == 200) {
                            // The inner catch covers only reading "datas" and parsing it. A
                            // missing state or msg falls to the outer catch, which only logs.
                            JSONArray datasAry = null;
                            try {
                                datasAry = bannerResObject.getJSONArray("datas");
                                // bannerListParty is replaced by a newly parsed list, while
                                // bannerImageListParty stays the same object and is cleared and
                                // refilled in place.
                                if (Model.bannerListParty != null) {
                                    Model.bannerListParty.clear();
                                }
                                if (Model.bannerImageListParty != null) {
                                    Model.bannerImageListParty.clear();
                                }
                                Model.bannerListParty = JsonUtil.getListBean(datasAry.toString(), BannerData.class);
                                if (Model.bannerListParty != null && Model.bannerListParty.size() > 0) {
                                    for (int i = 0; i < Model.bannerListParty.size(); i++) {
                                        // One prefixed image path is added per banner item, so
                                        // index i in both lists refers to the same banner for the
                                        // click handler.
                                        Model.bannerImageListParty.add("https://static-source.example/" + Model.bannerListParty.get(i).getImage());
                                    }
                                    if (bannerDefault != null) bannerDefault.setVisibility(View.GONE);
                                    if (banner != null) banner.setVisibility(View.VISIBLE);
                                    // Restarts the carousel so it picks up the refilled image
                                    // list.
                                    initBanner();
                                } else { //没有banner图则显示默认图片
                                    if (banner != null) banner.setVisibility(View.GONE);
                                    if (bannerDefault != null) bannerDefault.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 state leaves the current banner and both Model lists
                            // unchanged and shows the server message.
                            ToastUtils.show(mContext, bannerResObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "banner exception=" + e.getMessage());
                    }
                    break;
                case 1756:
                    // The dialog and refresh indicators are cleared before parsing, so a parse
                    // failure still leaves the page usable.
                    disDialog();
                    BLogUtils.e(TAG, "partyAllListSuccess=" + response.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject resObject = new JSONObject(response.toString());
                        int state = resObject.getInt("state");
                        if (state == 200) {
                            // datas carries three arrays; oneList feeds the news section, twoList
                            // the basic section and threeList the special section.
                            JSONObject datasObj = resObject.getJSONObject("datas");
                            // The fresh ArrayList is replaced right away by the parsed list, which
                            // may be null; the visibility checks below allow for that.
                            mNewsList = new ArrayList<PartyNewsData>();
                            mNewsList = JsonUtil.getListBean(datasObj.getJSONArray("oneList").toString(), PartyNewsData.class);
                            mNewsAdapter.setNewData(mNewsList);
                            // These calls end any pending load-more state and keep load-more off,
                            // since each section shows a fixed list with no paging.
                            mNewsAdapter.loadMoreComplete();
                            mNewsAdapter.loadMoreEnd();
                            mNewsAdapter.setEnableLoadMore(false);
                            mNewsAdapter.notifyDataSetChanged();
                            // A section is hidden when its parsed list is null or empty and shown
                            // otherwise; the same rule is applied to the two sections below.
                            newsLayout.setVisibility(mNewsList != null && mNewsList.size() > 0 ? View.VISIBLE : View.GONE);

                            mBasicList = new ArrayList<PartyNewsData>();
                            mBasicList = JsonUtil.getListBean(datasObj.getJSONArray("twoList").toString(), PartyNewsData.class);
                            mBasicAdapter.setNewData(mBasicList);
                            mBasicAdapter.loadMoreComplete();
                            mBasicAdapter.loadMoreEnd();
                            mBasicAdapter.setEnableLoadMore(false);
                            mBasicAdapter.notifyDataSetChanged();
                            basicLayout.setVisibility(mBasicList != null && mBasicList.size() > 0 ? View.VISIBLE : View.GONE);

                            mSpecialList = new ArrayList<PartyNewsData>();
                            mSpecialList = JsonUtil.getListBean(datasObj.getJSONArray("threeList").toString(), PartyNewsData.class);
                            mSpecailAdapter.setNewData(mSpecialList);
                            mSpecailAdapter.loadMoreComplete();
                            mSpecailAdapter.loadMoreEnd();
                            mSpecailAdapter.setEnableLoadMore(false);
                            mSpecailAdapter.notifyDataSetChanged();
                            specialLayout.setVisibility(mSpecialList != null && mSpecialList.size() > 0 ? View.VISIBLE : View.GONE);

                            // obj is optional; when it is absent or null, the badge and tip keep
                            // their current visibility.
                            if(resObject.has("obj") && !resObject.isNull("obj")){
                                JSONObject bodyObject = resObject.getJSONObject("obj");
                                // A flag of 1 shows the member badge. The tip is shown only when
                                // the flag is 1 and the area is non-empty, with the area placed
                                // between a fixed prefix and a fixed suffix.
                                int flag = bodyObject.getInt("flag"); //是否为支部成员
                                String area = "";
                                if(bodyObject.has("area") && !bodyObject.isNull("area")) area = bodyObject.getString("area"); //支部信息
                                partyMemberShow.setVisibility(flag == 1 ? View.VISIBLE : View.GONE); //是支部成员才显示
                                if(!StringUtils.isEmpty(area) && flag == 1){
                                    partyBranchTip.setText("党员云支部——" + area + "支部");
                                    partyBranchTip.setVisibility(View.VISIBLE);
                                }else partyBranchTip.setVisibility(View.GONE);
                            }
                        } else {
                            //隐藏新闻分类布局
                            newsLayout.setVisibility(View.GONE);
                            // A non-200 state hides all three sections and shows the server
                            // message.
                            basicLayout.setVisibility(View.GONE);
                            specialLayout.setVisibility(View.GONE);

                            ToastUtils.show(mContext, "" + resObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // An exception part-way through leaves the sections already handled
                        // updated and the later ones unchanged.
                        BLogUtils.e(TAG, "partyAllList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int reqCode, String errorMsg, int errorCode) {
            // Error replies for every code end the refresh indicators, then go to
            // UserLoginUtil.dealWithError along with this callback.
            super.onError(reqCode, errorMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + reqCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(PartyStudyActivity.this, mContext, reqCode, errorMsg, errorCode, this);
        }
    };

    // 专题活动recycleview绑定适配器
    BaseQuickAdapter mSpecailAdapter = new BaseQuickAdapter<PartyNewsData, BaseViewHolder>(R.layout.item_party_special_list_layout, mSpecialList) {

        @Override
        protected void convert(BaseViewHolder helper, final PartyNewsData item) {
            LinearLayout item_root = helper.getView(R.id.item_root);
            ImageView imageView = helper.getView(R.id.image);
            TextView title = helper.getView(R.id.title);
            TextView describe = helper.getView(R.id.describe);
            TextView add_time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            describe.setText("");
            add_time.setText(item.getAdd_time());
            // The image URL is Model.URL_BASE_IMAGE_PATH followed by the item's picture path; the
            // same drawable shows while loading and on failure, and Glide's RoundedCorners takes
            // its radius in pixels.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getNews_pic())
                    .centerCrop()
                    .placeholder(R.drawable.new_icon_defaulr_part_special)
                    .error(R.drawable.new_icon_defaulr_part_special)
                    .transform(new RoundedCorners(2))
                    .into(imageView);

            item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All three adapters pass the same id R.id.item_root to the guard, so they
                    // share one double-tap check.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root))
                        return;
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title", ""+"内容详情");
                    // Concatenating with an empty string makes the extra a String even when the
                    // news URL is null.
                    mIntent.putExtra("load_url", ""+item.getNews_url());
                    startActivity(mIntent);
                }
            });
        }
    };

    // 基础知识recycleview绑定适配器
    BaseQuickAdapter mBasicAdapter = new BaseQuickAdapter<PartyNewsData, BaseViewHolder>(R.layout.item_party_basic_list_part_layout, mBasicList) {

        @Override
        protected void convert(BaseViewHolder helper, final PartyNewsData item) {
            LinearLayout item_root = helper.getView(R.id.item_root);
            TextView title = helper.getView(R.id.title);
            TextView add_time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            add_time.setText(item.getAdd_time());

            item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root))
                        return;
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title", ""+"内容详情");
                    mIntent.putExtra("load_url", ""+item.getNews_url());
                    startActivity(mIntent);
                }
            });
        }
    };


    // 新闻资讯recycleview绑定适配器
    BaseQuickAdapter mNewsAdapter = new BaseQuickAdapter<PartyNewsData, BaseViewHolder>(R.layout.item_party_news_list_layout, mNewsList) {

        @Override
        protected void convert(BaseViewHolder helper, final PartyNewsData item) {
            LinearLayout item_root = helper.getView(R.id.item_root);
            ImageView imageView = helper.getView(R.id.image);
            TextView title = helper.getView(R.id.title);
            TextView add_time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            add_time.setText(item.getAdd_time());
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getNews_pic())
                    .centerCrop()
                    .placeholder(R.drawable.new_icon_defaulr_part_news)
                    .error(R.drawable.new_icon_defaulr_part_news)
                    .transform(new RoundedCorners(2))
                    .into(imageView);

            item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root))
                        return;
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title", ""+"内容详情");
                    mIntent.putExtra("load_url", ""+item.getNews_url());
                    startActivity(mIntent);
                }
            });
        }
    };

    @Override
    public void releaseOnDestroy() {
        // Autoplay is stopped before the views are unbound (unbind clears the banner field) so
        // the carousel timer no longer drives views of a closed page.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows the progress dialog with an empty message; only the list request calls it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the page has closed, so dismissing is skipped once the activity
        // is destroyed.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * ButterKnife routes taps on these five views here; each case opens its own screen behind a
     * double-tap guard keyed by that view's id.
     */
    @OnClick({R.id.basicSeeMore, R.id.newsSeeMore, R.id.partyMemberLayout, R.id.specialSeeMore, R.id.partyMemberReportLayout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.basicSeeMore: //更多--基础知识
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.basicSeeMore))
                    return;
                mIntent = new Intent(mContext, PartyBasicListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.newsSeeMore: //更多--要闻精选
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.newsSeeMore))
                    return;
                mIntent = new Intent(mContext, PartyFocusNewsListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.partyMemberLayout: //我在党员云支部
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.partyMemberLayout))
                    return;
                mIntent = new Intent(mContext, PartyMemberListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.partyMemberReportLayout: //党员发展报告
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.partyMemberReportLayout))
                    return;
                mIntent = new Intent(mContext, PartyMemberReportActivity.class);
                startActivity(mIntent);
                break;
            case R.id.specialSeeMore: //更多--专题活动
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.specialSeeMore))
                    return;
                mIntent = new Intent(mContext, PartySpecialListActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Intentionally empty; this page needs nothing from this hook.
     */
    @Override
    public void onClickable(int id) {
    }
}
