/*
 * Runs a goods screen that shows one of four sections at a time, chosen by currentTabIndex: a
 * ViewPager of goods fragments with header tabs and a route-mode popup, a reserve section, a line
 * queue list and an assignment list. Each list loads through doRequest, which posts to the server
 * under a request code, and httpCallBack routes each reply by that code into the matching adapter,
 * advancing that list's offset by limit for paging. Refreshes run through MessageEvents on
 * EventBus: the class posts types 101 and 102 to itself and onEvent turns them into first-page
 * reloads, while type 200 is posted but not handled in onEvent. Shared state lives in static
 * fields of this class and of Model, such as the line city ids and the current queued car, whose
 * plate goes into several requests. initValues uses views that initViews binds, and the speech
 * handler must exist before speechStart so that recognized text can reach handleMsg.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.common.view.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.AddressActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ProvinceData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.detail.AssignRobDetailActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.AssignGoodsData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.AssignRobOrderData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.CarLineListData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.LineUpListData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.MultiAssignOrderItemData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.ReserveData;
import com.dorbelia.tma.tjyf.myhome.goods.speech.AutoCheck;
import com.dorbelia.tma.tjyf.myhome.goods.speech.CommonRecogParams;
import com.dorbelia.tma.tjyf.myhome.goods.speech.MyRecognizer;
import com.dorbelia.tma.tjyf.myhome.goods.speech.OnlineRecogParams;
import com.dorbelia.tma.tjyf.myhome.goods.speech.listener.MessageStatusRecogListener;
import com.dorbelia.tma.tjyf.utils.AnimationUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 类的介绍: 货源
 */
public class GoodsActivity extends BaseFragmentActivity {
    private final String TAG = GoodsActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    /**
     * Pager adapter and the fragments it pages; initFragment rebuilds both from the visibility
     * flags.
     */
    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    @BindView(R.id.tab_all)
    RelativeLayout tabAll;
    @BindView(R.id.tab_bid)
    RelativeLayout tabBid;
    @BindView(R.id.tab_rob)
    RelativeLayout tabRob;
    @BindView(R.id.tab_inquiry)
    RelativeLayout tabInquiry;
    @BindView(R.id.tab_line)
    RelativeLayout tabLine;
    @BindView(R.id.typeTabLayout)
    LinearLayout typeTabLayout;
    /**
     * Flags for which goods pages exist. initValues overwrites all five through resetTabVisible
     * before initFragment reads them, so the true default of the fifth flag never takes effect;
     * with the values used there, the line page is left out and its header tab is hidden.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible;
    private boolean tabThreeVisible;
    private boolean tabFourVisible;
    private boolean tabFiveVisible = true;
    @BindView(R.id.goods_vp)
    ViewPager goodsVp;
    private GoodsAllFragment allFragment;
    private GoodsBidFragment bidFragment;
    private GoodsRobFragment robFragment;
    private GoodsInquiryFragment inquiryFragment;
    private GoodsLineFragment lineFragment;
    private Unbinder unbinder;
    /**
     * currentIndex is the goods pager page (0 to 3 with four pages, 4 for the line tab), and the
     * route popup adapter and handleMsg also read it. currentTabIndex picks the section: 0 goods,
     * 1 reserve, 2 line queue, 3 assignment, as set in onViewClicked and read by
     * setTypeTableSelect.
     */
    private int currentIndex = 0;
    private int currentTabIndex = 0;
    /**
     * These are static, so the values outlive this activity and other classes can read them.
     * mStrOrigin and mStrDestination mirror the goods search fields through originWatcher and
     * destinationWatcher.
     */
    public static String mStrOrigin = "", mStrDestination = "";
    /**
     * City ids for the line list filter, sent as loading_city and consignee_city by request 1907;
     * an empty string sends no city. initParameters clears them because a static field keeps the
     * value from an earlier screen.
     */
    public static String mStrOriginId = "", mStrDestinationId = "";
    @BindView(R.id.goodsTabIcon)
    ImageView goodsTabIcon;
    @BindView(R.id.reserveTabIcon)
    ImageView reserveTabIcon;
    @BindView(R.id.lineTabIcon)
    ImageView lineTabIcon;
    @BindView(R.id.goodsTabLayout)
    RelativeLayout goodsTabLayout;
    @BindView(R.id.reserveTabLayout)
    RelativeLayout reserveTabLayout;
    @BindView(R.id.lineTabLayout)
    RelativeLayout lineTabLayout;
    @BindView(R.id.assignTab)
    TextView assignTab;
    @BindView(R.id.assignTabIcon)
    ImageView assignTabIcon;
    @BindView(R.id.assignTabLayout)
    RelativeLayout assignTabLayout;
    @BindView(R.id.goodsTab)
    TextView goodsTab;
    @BindView(R.id.lineTab)
    TextView lineTab;
    @BindView(R.id.reserveTab)
    TextView reserveTab;
    @BindView(R.id.goods_btn_switch)
    ImageView goodsBtnSwitch;
    @BindView(R.id.assign_btn_switch)
    ImageView assignBtnSwitch;
    @BindView(R.id.reserve_btn_switch)
    ImageView reserveBtnSwitch;
    @BindView(R.id.line_btn_switch)
    ImageView lineBtnSwitch;
    @BindView(R.id.line_btn_clear)
    TextView lineBtnClear;
    @BindView(R.id.goods_btn_search)
    TextView goodsBtnSearch;
    @BindView(R.id.assign_btn_search)
    TextView assignBtnSearch;
    @BindView(R.id.goods_search_origin)
    ClearEditText goodsSearchOrigin;
    @BindView(R.id.goods_search_destination)
    ClearEditText goodsSearchDestination;
    @BindView(R.id.assign_search_origin)
    ClearEditText assignSearchOrigin;
    @BindView(R.id.assign_search_destination)
    ClearEditText assignSearchDestination;
    @BindView(R.id.line_search_origin)
    TextView lineSearchOrigin;
    @BindView(R.id.line_search_destination)
    TextView lineSearchDestination;
    @BindView(R.id.reserve_search_origin)
    TextView reserveSearchOrigin;
    @BindView(R.id.reserve_search_destination)
    TextView reserveSearchDestination;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.goods_search_layout)
    LinearLayout goodsSearchLayout;
    @BindView(R.id.assign_search_layout)
    LinearLayout assignSearchLayout;
    @BindView(R.id.reserve_search_layout)
    LinearLayout reserveSearchLayout;
    @BindView(R.id.line_search_layout)
    LinearLayout lineSearchLayout;
    @BindView(R.id.reserveLayout)
    LinearLayout reserveLayout;
    @BindView(R.id.lineLayout)
    LinearLayout lineLayout;
    @BindView(R.id.assignLayout)
    LinearLayout assignLayout;
    private Context mContext;
    @BindView(R.id.route_query_layout)
    RelativeLayout routeQueryLayout;
    @BindView(R.id.recycler_route_query)
    RecyclerView recyclerRouteQuery;
    /**
     * Rows of the route popup, rebuilt from strRoute or strLine depending on the goods page.
     */
    private ArrayList<String> mRouteQueryList;
    /**
     * Also indexes strRoute for the mode label under the four goods tabs, so it has to stay within
     * 0 to 2.
     */
    public int isRouteQuery = 0;//0(默认),1(常跑),2(定向)
    /**
     * Equals the selected line tab position; at 1 the line request adds the queued plate_state
     * filter.
     */
    public int isLineQuery = 0;//0(默认),1(已排队)
    @BindView(R.id.lineSwipeLayout)
    SmartRefreshLayout lineSwipeLayout;
    @BindView(R.id.reserveSwipeLayout)
    SmartRefreshLayout reserveSwipeLayout;
    @BindView(R.id.line_recycler)
    RecyclerView lineRecycler;
    @BindView(R.id.reserveRecycler)
    RecyclerView reserveRecycler;
    /**
     * Each list setup reassigns emptyTip and emptyView; after initValues they point to the view
     * that addEmptyView gave the assignment adapter.
     */
    private TextView emptyTip;
    private View emptyView;
    /**
     * Read from the launch intent. hasLineUp shows the section switcher and presets the reserve
     * origin, and isOrientQuery opens the goods pages in the third route mode.
     */
    private boolean hasLineUp = false;
    private boolean isOrientQuery = false;
    /**
     * The position of a label is the value stored in isRouteQuery or isLineQuery, and the label is
     * the text shown in parentheses on the tabs.
     */
    private String[] strRoute = {"默认", "常跑", "定向"};
    private String[] strLine = {"默认", "已排队"};
    /**
     * Mirrors the spinner position and starts at 1 to match setSelection(1) in initStateOption.
     */
    public int stateOption = 1;

    @Override
    public void initParameters() {
        mContext = this;
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // The pager is built with four pages (indices 0 to 3), so an extra of 4 or more falls back
        // to the first page; for example, currentIndex 5 becomes 0.
        if (currentIndex >= 4) {
            currentIndex = 0;
        }
        hasLineUp = getIntent().getBooleanExtra("hasLineUp", false);
        isOrientQuery = getIntent().getBooleanExtra("isOrientQuery", false);
        // This is set before initRouteRecycleView, which uses isRouteQuery to write the mode
        // label, so the tabs open showing the third strRoute entry.
        if (isOrientQuery) {//默认是定向线路
            isRouteQuery = 2;
        }
        // These fields are static and could still hold the ids chosen on an earlier visit.
        mStrOriginId = "";
        mStrDestinationId = "";
        //接收语音识别回传的消息
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
        };
        //初始化语音识别
        speechStart();
    }

    @Override
    public void initViews() {
        // The layout must be set before binding; every @BindView field stays null until
        // ButterKnife.bind returns, and the Unbinder is kept for releaseOnDestroy.
        setContentView(R.layout.activity_goods_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 接收事件数据
     *
     * @param messageEvent
     */
    public void onEvent(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            case 99:
                // The assignment footer posts type 99 just after a grab deadline passes. Code 1942
                // reloads without the progress dialog, and doRequest throttles it at 500 ms.
                offset_assign = 0;
                doRequest(1942);
                break;
            case 101:
                // Drops a 101 that follows another too closely, under key 101 of
                // DataReqInterceptUtils; doRequest(1907) then applies its own check under key
                // 1907.
                if (DataReqInterceptUtils.isFastDoubleRequest(101)) {
                    return;
                }
                offset = 0;
                doRequest(1907);
                break;
            case 102:
                if (DataReqInterceptUtils.isFastDoubleRequest(102)) {
                    return;
                }
                offset_reserve = 0;
                doRequest(1936);
                break;
            case 1:
                // Uses its own key, so this throttle does not share a window with any request
                // code.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_REFRESH_INTERCEPT)) {
                    return;
                }
                // Only redraws, and only when the list has rows; no request is sent.
                if (mAssignAdapter != null && mAssignRobList != null && mAssignRobList.size() > 0) {
                    mAssignAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void initValues() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Four goods pages (all, bid, rob, inquiry) and no line page; this must come before
        // initFragment, which reads these flags.
        resetTabVisible(true, true, true, true, false);
        //默认选中的tab
        setTypeTableSelect();
        // The section switcher appears only for a hasLineUp launch. The reserve origin is then
        // preset to a fixed id and its label, and each reserve field is marked selected only while
        // it is empty, so here the origin is not.
        if (hasLineUp) {
            typeTabLayout.setVisibility(View.VISIBLE);
            mStrOriginIdReserve = "130400";
            reserveSearchOrigin.setText("河北省邯郸市");
            reserveSearchOrigin.setSelected(StringUtils.isEmpty(reserveSearchOrigin.getText().toString()));
            reserveSearchDestination.setSelected(StringUtils.isEmpty(reserveSearchDestination.getText().toString()));
        } else {
            typeTabLayout.setVisibility(View.GONE);
        }
        resetLineTabs();
        resetAssignTabs();
        initStateOption();
        initRouteRecycleView();
        initLineRecycleView();
        initWaitReserveRecycleView();
        initReserveRecycleView();
        initAssignRecycleView();
        initFragment();
        requestData();
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_goods));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goodsSearchOrigin.addTextChangedListener(originWatcher);
        goodsSearchDestination.addTextChangedListener(destinationWatcher);
        assignSearchOrigin.addTextChangedListener(assignoriginWatcher);
        assignSearchDestination.addTextChangedListener(assigndestinationWatcher);
        // SPUtils.get returns the stored object or the default, cast to Integer. Roles 1, 2 and 3
        // show the plate of the shared current car if one is already set; other roles leave the
        // title unchanged.
        int role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 1 || role_id == 3 || role_id == 2) {
            if (Model.currentLineUpCar != null) {
                titlePlate.setText("" + Model.currentLineUpCar.getPlate());
            }
        }
        // The authority list is only read, stripped of backslashes and logged; nothing here acts
        // on it.
        String authorityList = SPUtils.get(mContext, "authorityList", "").toString();
        //字符串去掉斜杠
        authorityList = authorityList.replace("\\", "");
        BLogUtils.e(TAG, "authorityList=" + authorityList);
    }

    /**
     * Adds the two line tabs, all lines and queued lines, whose positions 0 and 1 become
     * isLineQuery. Each selection posts type 101, which onEvent turns into a first-page reload of
     * the line list with the new filter.
     */
    public void resetLineTabs() {
        lineEnhanceTab.addTab("全部线路");
        lineEnhanceTab.addTab("已排队线路");
        lineEnhanceTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BLogUtils.e(TAG, "tab.getPosition()=" + tab.getPosition());
                isLineQuery = tab.getPosition();
                EventBus.getDefault().post(new MessageEvent(101));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Position 1 (finished) maps to assignment_state 2, and any other position maps to 1 (in
     * progress). The offset is reset so the reply replaces the list, and code 19423 shows the
     * progress dialog and skips the 500 ms throttle of 1942.
     */
    public void resetAssignTabs() {
        assignTabs.addTab("进行中");
        assignTabs.addTab("已完成");
        assignTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BLogUtils.e(TAG, "tab.getPosition()=" + tab.getPosition());
                if (tab.getPosition() == 1) {
                    isAssignmentState = 2;
                } else {
                    isAssignmentState = 1;
                }
                offset_assign = 0;
                doRequest(19423);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the state spinner from a resource array and starts it on item 1, keeping stateOption
     * in step. A touch on the spinner closes the route popup; returning false lets the spinner
     * still handle the touch and open. Each selection stores the position and posts type 200.
     */
    public void initStateOption() {
        final String[] strState = mContext.getResources().getStringArray(R.array.array_state_option);
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.item_spinner_pop_layout, strState);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_layout);
        stateOptionSpinner.setAdapter(adapter);
        stateOptionSpinner.setSelection(1);
        stateOption = 1;
        stateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                disRoutePop();
                return false;
            }
        });
        stateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                stateOption = position;
                BLogUtils.e(TAG, "stateOption=" + stateOption);
                EventBus.getDefault().post(new MessageEvent(200));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sets up the route popup list and writes the current route mode into the third child of each
     * of the four goods tabs. mRouteQueryAdapter was created as a field while mRouteQueryList was
     * still null, so the rows are handed over with setNewData.
     */
    public void initRouteRecycleView() {
        mRouteQueryList = new ArrayList<>();
        for (int i = 0; i < strRoute.length; i++) {
            mRouteQueryList.add(strRoute[i]);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerRouteQuery.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRouteQuery.setLayoutManager(layoutManager);
        recyclerRouteQuery.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        mRouteQueryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerRouteQuery.setAdapter(mRouteQueryAdapter);
        mRouteQueryAdapter.setNewData(mRouteQueryList);
        // At this point isRouteQuery is 0, or 2 after an oriented launch, so each tab label reads
        // the first or the third strRoute entry inside parentheses.
        if (isRouteQuery > strRoute.length) {
            isRouteQuery = 0;
        }
        ((CheckedTextView) tabAll.getChildAt(2)).setText("(" + strRoute[isRouteQuery] + ")");
        ((CheckedTextView) tabBid.getChildAt(2)).setText("(" + strRoute[isRouteQuery] + ")");
        ((CheckedTextView) tabRob.getChildAt(2)).setText("(" + strRoute[isRouteQuery] + ")");
        ((CheckedTextView) tabInquiry.getChildAt(2)).setText("(" + strRoute[isRouteQuery] + ")");
    }

    /**
     * Prepares the line list and its pull layout. A refresh resets offset to 0 so the reply
     * replaces the rows. Load more keeps offset, which the previous 1907 reply already advanced by
     * limit, so the next page is fetched.
     */
    public void initLineRecycleView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        lineRecycler.setHasFixedSize(true);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lineRecycler.setLayoutManager(layoutManager2);
        lineRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is inflated without a parent and sized match_parent so that it fills the
        // list area when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLineAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        mLineAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        lineRecycler.setAdapter(mLineAdapter);
        // Content is blocked while a refresh or load is running, so rows cannot be tapped
        // mid-reload.
        lineSwipeLayout.setDisableContentWhenRefresh(true);
        lineSwipeLayout.setDisableContentWhenLoading(true);
        lineSwipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1907);//刷新
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1907);//加载更多
            }
        });
    }

    /**
     * List inside the reserve confirm panel. It has no paging or pull layout because the 1934
     * reply replaces all its rows at once and then shows the panel.
     */
    public void initWaitReserveRecycleView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        waitReserveRecycle.setHasFixedSize(true);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        waitReserveRecycle.setLayoutManager(layoutManager1);
        waitReserveRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWaitReserveAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        mWaitReserveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        waitReserveRecycle.setAdapter(mWaitReserveAdapter);
    }

    /**
     * Reserve list, using the same refresh and load-more scheme as the line list, with
     * offset_reserve and request 1936.
     */
    public void initReserveRecycleView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        reserveRecycler.setHasFixedSize(true);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        reserveRecycler.setLayoutManager(layoutManager1);
        reserveRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mReserveAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        mReserveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        reserveRecycler.setAdapter(mReserveAdapter);
        mReserveAdapter.setNewData(mReserveList);
        reserveSwipeLayout.setDisableContentWhenRefresh(true);
        reserveSwipeLayout.setDisableContentWhenLoading(true);
        reserveSwipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset_reserve = 0;
                doRequest(1936);//刷新
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1936);//加载更多
            }
        });
    }

    /**
     * Throttle key for event type 1, chosen apart from the request codes so the two never share a
     * window.
     */
    private final int ASSIGN_REFRESH_INTERCEPT = 60101;

    /**
     * Unlike the other list adapters, the assignment adapter is created here, and addEmptyView
     * needs it, so the order of these calls matters. Refresh and load more both use 19423, which
     * shows the progress dialog.
     */
    public void initAssignRecycleView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        assignRecycler.setLayoutManager(layoutManager1);
        assignRecycler.setHasFixedSize(true);
        mAssignAdapter = new MultiRecycleAdapter(mAssignRobList);
        mAssignAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addEmptyView();
        assignRecycler.setAdapter(mAssignAdapter);
        assignSwipeLayout.setDisableContentWhenRefresh(true);
        assignSwipeLayout.setDisableContentWhenLoading(true);
        assignSwipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset_assign = 0;
                doRequest(19423);//刷新
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(19423);//加载更多
            }
        });
    }

    /**
     * Gives the assignment adapter its own empty view; afterwards emptyView and emptyTip hold this
     * one.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAssignAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Builds the pager from the visibility flags in a fixed order, reusing fragments already
     * created, and hides the header tab of any page left out. Page positions count only visible
     * pages, so they match tab indices 0 to 3 here because the first four flags are true. The
     * offscreen limit equals the page count, which keeps every page alive while swiping.
     */
    public void initFragment() {
        mFragmentList = new ArrayList();
        if (tabOneVisible) {
            if (allFragment == null)
                allFragment = new GoodsAllFragment();
            mFragmentList.add(allFragment);
        }
        tabAll.setVisibility(tabOneVisible ? View.VISIBLE : View.GONE);
        if (tabTwoVisible) {
            if (bidFragment == null)
                bidFragment = new GoodsBidFragment();
            mFragmentList.add(bidFragment);
        }
        tabBid.setVisibility(tabTwoVisible ? View.VISIBLE : View.GONE);
        if (tabThreeVisible) {
            if (robFragment == null)
                robFragment = new GoodsRobFragment();
            mFragmentList.add(robFragment);
        }
        tabRob.setVisibility(tabThreeVisible ? View.VISIBLE : View.GONE);
        if (tabFourVisible) {
            if (inquiryFragment == null)
                inquiryFragment = new GoodsInquiryFragment();
            mFragmentList.add(inquiryFragment);
        }
        tabInquiry.setVisibility(tabFourVisible ? View.VISIBLE : View.GONE);
        if (tabFiveVisible) {
            if (lineFragment == null)
                lineFragment = new GoodsLineFragment();
            mFragmentList.add(lineFragment);
        }
        tabLine.setVisibility(tabFiveVisible ? View.VISIBLE : View.GONE);

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        goodsVp.setAdapter(mAdapter);
        goodsVp.setCurrentItem(currentIndex);
        goodsVp.setOffscreenPageLimit(mFragmentList.size());
        goodsVp.setCurrentItem(currentIndex);
        // Since currentIndex already equals the index passed, this syncs the header and only
        // closes the route popup.
        setTabCheck(currentIndex, false);
        goodsVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                goodsVp.setCurrentItem(position);
                setTabCheck(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always asks for the server time, which the assignment footers use as the current moment for
     * countdowns. Only roles 1, 2 and 3 request the queued car list that sets the shared current
     * car.
     */
    public void requestData() {
        doRequest(2001);
        int role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 1 || role_id == 3 || role_id == 2)
            doRequest(1602);//请求车辆
    }

    /**
     * Opens the popup only when it is hidden. bringToFront lifts it above its siblings,
     * notifyDataSetChanged rebinds the rows so the highlight matches the current mode and page,
     * and isQueryPopShow records that it is open for setTabCheck.
     */
    public void showRoutePop() {
        if (routeQueryLayout == null) return;
        if (routeQueryLayout.getVisibility() == View.GONE) {
            isQueryPopShow = true;
            routeQueryLayout.bringToFront();
            routeQueryLayout.setAnimation(AnimationUtil.fadeIn());
            routeQueryLayout.setVisibility(View.VISIBLE);
            mRouteQueryAdapter.notifyDataSetChanged();
        }
    }

    private boolean isQueryPopShow = false;

    /**
     * The null check covers calls made while views are not bound. Only a visible popup is faded
     * out, and its flag is cleared.
     */
    private void disRoutePop() {
        if (routeQueryLayout == null) return;
        if (routeQueryLayout.getVisibility() == View.VISIBLE) {
            isQueryPopShow = false;
            routeQueryLayout.setAnimation(AnimationUtil.fadeOut());
            routeQueryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Assignment rows after convertToMultiDataList has expanded each order; onEvent type 1 checks
     * this list for rows before redrawing.
     */
    private ArrayList<MultiAssignOrderItemData> mAssignRobList = new ArrayList<>();
    private MultiRecycleAdapter mAssignAdapter;
    /**
     * Sent as assignment_state by the assignment request and switched by the assignment tabs.
     */
    public int isAssignmentState = 1;//查询指派抢单的状态(1：进行中，2：已完成)

    /**
     * Shows exactly one of the four sections for currentTabIndex and styles the four section tabs,
     * the selected one at 16 and the rest at 13. The state spinner belongs to the goods section
     * and the plate title to the reserve and line sections. Switching closes the route popup and
     * hides the speech panel, and any exception, such as from an unbound view, is logged and ends
     * the update.
     */
    public void setTypeTableSelect() {
        try {
            stateOptionSpinner.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
            titlePlate.setVisibility(currentTabIndex == 1 || currentTabIndex == 2 ? View.VISIBLE : View.GONE);
            goodsTab.setSelected(currentTabIndex == 0);
            goodsTabIcon.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            reserveTab.setSelected(currentTabIndex == 1);
            reserveTabIcon.setVisibility(currentTabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
            lineTab.setSelected(currentTabIndex == 2);
            lineTabIcon.setVisibility(currentTabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
            assignTab.setSelected(currentTabIndex == 3);
            assignTabIcon.setVisibility(currentTabIndex == 3 ? View.VISIBLE : View.INVISIBLE);
            goodsTab.setTextSize(currentTabIndex == 0 ? 16f : 13f);
            reserveTab.setTextSize(currentTabIndex == 1 ? 16f : 13f);
            lineTab.setTextSize(currentTabIndex == 2 ? 16f : 13f);
            assignTab.setTextSize(currentTabIndex == 3 ? 16f : 13f);
            tabLayout.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
            searchLayout.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
            goodsVp.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
            reserveLayout.setVisibility(currentTabIndex == 1 ? View.VISIBLE : View.GONE);
            lineLayout.setVisibility(currentTabIndex == 2 ? View.VISIBLE : View.GONE);
            assignLayout.setVisibility(currentTabIndex == 3 ? View.VISIBLE : View.GONE);
            disRoutePop();
            llSpeech.setVisibility(View.GONE);
        } catch (Exception e) {
            BLogUtils.e(TAG, "setTypeTableSelect exception=" + e.getMessage());
        }
    }

    /**
     * Only stores the flags; pages and tabs change the next time initFragment runs.
     */
    public void resetTabVisible(boolean one, boolean two, boolean three, boolean four, boolean five) {
        this.tabOneVisible = one;
        this.tabTwoVisible = two;
        this.tabThreeVisible = three;
        this.tabFourVisible = four;
        this.tabFiveVisible = five;
    }

    /**
     * Syncs the goods header with page index and, when showRouteQuery is true, toggles the route
     * popup for a tap on the tab already current. The goods search bar shows on pages 0 to 3, and
     * page 4 swaps the state spinner for the plate title. Each tab has three children: a checkable
     * title, an indicator shown only on the selected tab, and a checkable mode label.
     */
    public void setTabCheck(int index, boolean showRouteQuery) {
        goodsSearchLayout.setVisibility(index < 4 ? View.VISIBLE : View.GONE);
        stateOptionSpinner.setVisibility(index == 4 ? View.GONE : View.VISIBLE);
        titlePlate.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        //处理tabLayout
        ((CheckedTextView) tabAll.getChildAt(0)).setChecked(index == 0 ? true : false);
        ((CheckedTextView) tabBid.getChildAt(0)).setChecked(index == 1 ? true : false);
        ((CheckedTextView) tabRob.getChildAt(0)).setChecked(index == 2 ? true : false);
        ((CheckedTextView) tabInquiry.getChildAt(0)).setChecked(index == 3 ? true : false);
        ((CheckedTextView) tabLine.getChildAt(0)).setChecked(index == 4 ? true : false);
        tabAll.getChildAt(1).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tabBid.getChildAt(1).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tabRob.getChildAt(1).setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        tabInquiry.getChildAt(1).setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
        tabLine.getChildAt(1).setVisibility(index == 4 ? View.VISIBLE : View.INVISIBLE);
        ((CheckedTextView) tabAll.getChildAt(2)).setChecked(index == 0 ? true : false);
        ((CheckedTextView) tabBid.getChildAt(2)).setChecked(index == 1 ? true : false);
        ((CheckedTextView) tabRob.getChildAt(2)).setChecked(index == 2 ? true : false);
        ((CheckedTextView) tabInquiry.getChildAt(2)).setChecked(index == 3 ? true : false);
        ((CheckedTextView) tabLine.getChildAt(2)).setChecked(index == 4 ? true : false);

        // Worked example from page 0: a tap on the bid tab calls setTabCheck(1, true), which skips
        // the popup because currentIndex is 0. Then setCurrentItem(1) raises onPageSelected and
        // setTabCheck(1, false), which now matches and closes the popup. A second tap calls
        // setTabCheck(1, true) with currentIndex 1 and opens the popup, and setCurrentItem(1) then
        // fires nothing.
        if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4) {
            if (currentIndex == index) {
                if (showRouteQuery) {
                    // The popup opens only when both the flag and the visibility say it is closed;
                    // otherwise this tap closes it, so repeated taps toggle it.
                    if (!isQueryPopShow && routeQueryLayout != null && routeQueryLayout.getVisibility() == View.GONE) {
                        //0,1,2,3:通用
                        if (currentIndex == 0 || currentIndex == 1 || currentIndex == 2 || currentIndex == 3) {
                            // Rows match the page: route modes for pages 0 to 3 and line filters
                            // for page 4.
                            mRouteQueryList = new ArrayList<>();
                            for (int i = 0; i < strRoute.length; i++) {
                                mRouteQueryList.add(strRoute[i]);
                            }
                            mRouteQueryAdapter.setNewData(mRouteQueryList);
                        } else if (currentIndex == 4) {//4:货源->线路
                            mRouteQueryList = new ArrayList<>();
                            for (int i = 0; i < strLine.length; i++) {
                                mRouteQueryList.add(strLine[i]);
                            }
                            mRouteQueryAdapter.setNewData(mRouteQueryList);
                        }
                        showRoutePop();
                    } else {
                        disRoutePop();
                    }
                } else {
                    disRoutePop();
                }
            }
        } else {
            disRoutePop();
        }
        // This is updated last so that the comparison above sees the page shown before this call.
        currentIndex = index;
    }

    /**
     * A single handler covers every bound click. Header tabs sync the header before moving the
     * pager. Section tabs set currentTabIndex, redraw, and load their data: type 200 for goods,
     * 101 for line, 102 for reserve, and a direct 19423 request for assignment.
     */
    @OnClick({R.id.tab_all, R.id.tab_bid, R.id.tab_rob, R.id.tab_line, R.id.tab_inquiry, R.id.goods_btn_switch, R.id.goods_btn_search,
            R.id.line_search_origin, R.id.line_btn_switch, R.id.line_search_destination, R.id.line_btn_clear, R.id.title_plate,
            R.id.iv_speech_goods, R.id.tv_cancel_speech, R.id.tv_reset_speech, R.id.btnReserveRecord, R.id.btnLineRecord,
            R.id.goodsTabLayout, R.id.reserveTabLayout, R.id.lineTabLayout, R.id.reserve_search_origin, R.id.reserve_btn_switch,
            R.id.reserve_search_destination, R.id.btnAddReServe, R.id.wait_reserve_close, R.id.btnReserveConfirm,
            R.id.assignTabLayout, R.id.assign_btn_switch, R.id.assign_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all:
                setTabCheck(0, true);
                goodsVp.setCurrentItem(0);
                break;
            case R.id.tab_bid:
                setTabCheck(1, true);
                goodsVp.setCurrentItem(1);
                break;
            case R.id.tab_rob:
                setTabCheck(2, true);
                goodsVp.setCurrentItem(2);
                break;
            case R.id.tab_inquiry:
                setTabCheck(3, true);
                goodsVp.setCurrentItem(3);
                break;
            case R.id.tab_line:
                setTabCheck(4, true);
                goodsVp.setCurrentItem(4);
                break;
            case R.id.goodsTabLayout:
                currentTabIndex = 0;
                setTypeTableSelect();
                EventBus.getDefault().post(new MessageEvent(200));
                break;
            case R.id.lineTabLayout:
                currentTabIndex = 2;
                setTypeTableSelect();
                EventBus.getDefault().post(new MessageEvent(101));
                break;
            case R.id.reserveTabLayout:
                currentTabIndex = 1;
                setTypeTableSelect();
                EventBus.getDefault().post(new MessageEvent(102));
                break;
            case R.id.assignTabLayout:
                // The offset is reset first so the reply replaces the list rather than appending
                // to it.
                offset_assign = 0;
                currentTabIndex = 3;
                setTypeTableSelect();
                doRequest(19423);//刷新
                break;
            // Swaps the typed origin and destination; the watchers copy the new text into
            // mStrOrigin and mStrDestination. No request is sent until search is pressed.
            case R.id.goods_btn_switch:
                if (ButtonUtils.isFastDoubleClick(R.id.goods_btn_switch))
                    return;
                String goodsOriginText = goodsSearchOrigin.getText().toString();
                String goodsDestinationText = goodsSearchDestination.getText().toString();
                goodsSearchOrigin.setText(goodsDestinationText);
                goodsSearchDestination.setText(goodsOriginText);
                break;
            case R.id.assign_btn_search:
                // The view id serves as the throttle key.
                if (DataReqInterceptUtils.isFastDoubleRequest(assignBtnSearch.getId()))
                    return;
                offset_assign = 0;
                doRequest(19423);//刷新
                break;
            case R.id.assign_btn_switch:
                if (DataReqInterceptUtils.isFastDoubleRequest(assignBtnSwitch.getId()))
                    return;
                String assignOriginText = assignSearchOrigin.getText().toString();
                String assignDestinationText = assignSearchDestination.getText().toString();
                assignSearchOrigin.setText(assignDestinationText);
                assignSearchDestination.setText(assignOriginText);
                break;
            // Swaps both the city ids used by the line request and the shown labels, then reloads
            // the line list; for example, origin id A with destination id B becomes origin B with
            // destination A.
            case R.id.line_btn_switch:
                if (ButtonUtils.isFastDoubleClick(R.id.line_btn_switch))
                    return;
                String lineOriginText = mStrOriginId;
                mStrOriginId = mStrDestinationId;
                mStrDestinationId = lineOriginText;
                String lineOriginTextCopy = lineSearchOrigin.getText().toString();
                lineSearchOrigin.setText(lineSearchDestination.getText().toString());
                lineSearchDestination.setText(lineOriginTextCopy);
                EventBus.getDefault().post(new MessageEvent(101));
                break;
            case R.id.line_btn_clear:
                if (ButtonUtils.isFastDoubleClick(R.id.line_btn_clear))
                    return;
                // With the ids empty, the next line request sends no city filter.
                mStrOriginId = "";
                mStrDestinationId = "";
                lineSearchOrigin.setText("");
                lineSearchDestination.setText("");
                EventBus.getDefault().post(new MessageEvent(101));
                break;
            case R.id.line_search_origin:
                // Opens the address picker, whose reply reaches onActivityResult under REQ_ORIGIN;
                // a throttled tap is ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.line_search_origin))
                    return;
                mIntent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(mIntent, REQ_ORIGIN);
                break;
            case R.id.line_search_destination:
                if (ButtonUtils.isFastDoubleClick(R.id.line_search_destination))
                    return;
                mIntent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(mIntent, REQ_DESTINATION);
                break;
            // Posts type 200; the search text is already mirrored into the static fields.
            case R.id.goods_btn_search:
                if (ButtonUtils.isFastDoubleClick(R.id.goods_btn_search))
                    return;
                EventBus.getDefault().post(new MessageEvent(200));
                break;
            case R.id.btnReserveConfirm:
                // A reserve needs a chosen car because the add request sends that car's id and
                // plate.
                if (Model.currentLineUpCar == null || Model.currentLineUpCar.getPlate() == null) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                // Takes the first selected route. refreshWaitReserveData leaves one row selected
                // after a tap, and the 1934 reply preselects a single returned route.
                tempReserveData = null;
                for (ReserveData data : mWaitReserveList) {
                    if (data.isSelect()){
                        tempReserveData = data;
                        break;
                    }
                }
                if (tempReserveData == null) {
                    ToastUtils.show(mContext, "请选择加入预留的线路", 1000);
                    return;
                }
                // Such a route first shows ifConfirmReserveDialog and hides the panel. Both paths
                // end in LineCarConfirmActivity, whose reply under TYPE_LINE_CAR_CONFIRM sends the
                // add request for tempReserveData.
                if (tempReserveData.getIf_cancel() == 1){//预留后不支持取消
                    waitReserveLayout.setVisibility(View.GONE);
                    ifConfirmReserveDialog(tempReserveData.getLine_id());
                }else {
                    mIntent = new Intent(mContext, LineCarConfirmActivity.class);
                    startActivityForResult(mIntent, TYPE_LINE_CAR_CONFIRM);
                }
                break;
            case R.id.wait_reserve_close:
                waitReserveLayout.setVisibility(View.GONE);
                break;
            case R.id.btnAddReServe:
                if (ButtonUtils.isFastDoubleClick(R.id.btnAddReServe))
                    return;
                // The car check comes first. Both reserve cities then need an id and a label, and
                // only then are the routes for that pair requested.
                if (Model.currentLineUpCar == null || Model.currentLineUpCar.getPlate() == null) {
                    showReserveMessage("请先在右上方选择车辆，再进行预留操作");
                    return;
                }
                if (mStrOriginIdReserve == "" || StringUtils.isEmpty(reserveSearchOrigin.getText().toString())) {
                    ToastUtils.show(mContext, "请先选择始发地", 1000);
                    return;
                }
                if (mStrDestinationIdReserve == "" || StringUtils.isEmpty(reserveSearchDestination.getText().toString())) {
                    ToastUtils.show(mContext, "请先选择目的地", 1000);
                    return;
                }
                doRequest(1934);
                break;
            case R.id.reserve_search_origin:
                // Reserve cities use their own request codes, so the picked address goes to the
                // reserve fields and not the line filter.
                mIntent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(mIntent, REQ_ORIGIN_RESERVE);
                break;
            case R.id.reserve_search_destination:
                mIntent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(mIntent, REQ_DESTINATION_RESERVE);
                break;
            case R.id.btnReserveRecord:
                if (ButtonUtils.isFastDoubleClick(R.id.btnReserveRecord))
                    return;
                mIntent = new Intent(mContext, ReserveRecordListActivity.class);
                startActivity(mIntent);
                break;
            // Opens the car picker; on return, REQ_CAR_LINE updates the plate title and reloads
            // the line and reserve lists.
            case R.id.title_plate:
                mIntent = new Intent(mContext, LineCarListActivity.class);
                startActivityForResult(mIntent, REQ_CAR_LINE);
                break;
            case R.id.btnLineRecord:
                if (ButtonUtils.isFastDoubleClick(R.id.btnLineRecord))
                    return;
                mIntent = new Intent(mContext, LineRecordListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_speech_goods:
                // Recording needs the microphone permission. If it is granted, even in part, the
                // panel opens and recognition starts. If it is permanently denied, a dialog offers
                // to open the permission settings; a plain denial is only logged.
                XXPermissions.with(GoodsActivity.this)
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    BLogUtils.e(TAG, "同意了麦克风权限");
                                } else {
                                    BLogUtils.e(TAG, "同意了部分麦克风权限");
                                }
                                llSpeech.setVisibility(View.VISIBLE);
                                tvSpeechWord.setText("正在倾听. . .");
                                identifyStart();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    BLogUtils.e(TAG, "永久拒绝了麦克风权限");
                                    alertView = new AlertView("温馨提示", "请到手机的设置页面打开【麦克风录音】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            switch (position) {
                                                case 0:
                                                    alertView.dismissImmediately();
                                                    break;
                                                case 1:
                                                    alertView.dismissImmediately();
                                                    XXPermissions.startPermissionActivity(GoodsActivity.this, permissions);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                    alertView.show();
                                } else {
                                    BLogUtils.e(TAG, "获取录音权限失败");
                                }
                            }
                        });
                break;
            case R.id.tv_cancel_speech:
                // Clearing these fields also clears the mirrored static text through the watchers.
                llSpeech.setVisibility(View.GONE);
                if (myRecognizer != null) {
                    myRecognizer.cancel();
                }
                goodsSearchOrigin.setText("");
                goodsSearchDestination.setText("");
                break;
            case R.id.tv_reset_speech:
                // handleMsg sets this label. The confirm text follows a result that had a
                // separator: it closes the panel and posts type 200. The retry text starts
                // listening again.
                if (tvResetSpeech.getText().toString().trim().equals("确定")) {
                    llSpeech.setVisibility(View.GONE);
                    if (myRecognizer != null) {
                        myRecognizer.cancel();
                    }
                    EventBus.getDefault().post(new MessageEvent(200));
                } else if (tvResetSpeech.getText().toString().trim().equals("重说")) {
                    tvSpeechWord.setText("正在倾听. . .");
                    identifyStart();
                }
                break;
        }
    }

    /**
     * Request codes for startActivityForResult, each distinct so onActivityResult can route the
     * picked address or car.
     */
    private Intent mIntent;
    private final int REQ_ORIGIN = 1000;
    private final int REQ_DESTINATION = 2000;
    private final int REQ_ORIGIN_RESERVE = 1100;
    private final int REQ_DESTINATION_RESERVE = 2200;
    private final int REQ_CAR_LINE = 3000;
    /**
     * These lists are created here, before the adapter fields further down that are built from
     * them; field initializers run in source order.
     */
    private ArrayList<LineUpListData> mLineList = new ArrayList<>();
    private ArrayList<ReserveData> mWaitReserveList = new ArrayList<>();
    private ArrayList<ReserveData> mReserveList = new ArrayList<>();
    /**
     * Separate page offsets for the line, reserve and assignment lists. Each advances by limit
     * (10) after a reply and is reset to 0 for a refresh.
     */
    private int offset = 0, offset_reserve = 0, offset_assign = 0, limit = 10;
    /**
     * Static reserve city ids, checked before the reserve route request and sent by it.
     */
    public static String mStrOriginIdReserve = "", mStrDestinationIdReserve = "";
    /**
     * Route chosen in the confirm panel, kept until LineCarConfirmActivity returns so that its
     * line id can go into the add request.
     */
    private ReserveData tempReserveData = null;
    private int TYPE_LINE_CAR_CONFIRM = 4000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent1) {
        super.onActivityResult(requestCode, resultCode, intent1);
        // The confirm screen returns a trailer type, weight limits as strings and a note. The
        // weights are parsed as floats into the shared current car, then passed as strings to
        // request 1935 in the order line id, trailer type, upper weight, note, lower weight, which
        // matches the indices doRequest reads.
        if (requestCode == TYPE_LINE_CAR_CONFIRM && resultCode == 200) {
            String trailer_type = intent1.getStringExtra("trailer_type");
            String weight_upper_limit = intent1.getStringExtra("weight_upper_limit");
            String weight_low_limit = intent1.getStringExtra("weight_low_limit");
            String line_up_illustrate = intent1.getStringExtra("line_up_illustrate");
            Model.currentLineUpCar.setTrailer_type(trailer_type);
            Model.currentLineUpCar.setWeight_upper_limit(Float.parseFloat(weight_upper_limit));
            Model.currentLineUpCar.setWeight_low_limit(Float.parseFloat(weight_low_limit));
            Model.currentLineUpCar.setLine_up_illustrate(line_up_illustrate);
            doRequest(1935, tempReserveData.getLine_id(), trailer_type, weight_upper_limit, line_up_illustrate, weight_low_limit);
        }
        // TYPE_LINE_CAR_CONFIRM also reaches this switch and falls to default.
        if (resultCode == 200) {
            switch (requestCode) {
                case REQ_ORIGIN:
                    // The picker returns a ProvinceData whose id becomes the filter, plus a
                    // display name; the line list reloads at once.
                    ProvinceData addressData = (ProvinceData) intent1.getSerializableExtra("addressData");
                    String addressName = intent1.getStringExtra("addressName");
                    mStrOriginId = addressData.getId() + "";
                    lineSearchOrigin.setText(addressName);
                    EventBus.getDefault().post(new MessageEvent(101));
                    break;
                case REQ_DESTINATION:
                    ProvinceData addressData2 = (ProvinceData) intent1.getSerializableExtra("addressData");
                    String addressName2 = intent1.getStringExtra("addressName");
                    mStrDestinationId = addressData2.getId() + "";
                    lineSearchDestination.setText(addressName2 + "");
                    EventBus.getDefault().post(new MessageEvent(101));
                    break;
                case REQ_ORIGIN_RESERVE:
                    ProvinceData addressData3 = (ProvinceData) intent1.getSerializableExtra("addressData");
                    String addressName3 = intent1.getStringExtra("addressName");
                    mStrOriginIdReserve = addressData3.getId() + "";
                    reserveSearchOrigin.setText(addressName3);
                    // The add button is marked selected only when both reserve cities have text,
                    // and each field is marked selected while it is empty.
                    if (!StringUtils.isEmpty(reserveSearchDestination.getText().toString())) {
                        btnAddReServe.setSelected(true);
                    } else {
                        btnAddReServe.setSelected(false);
                    }
                    reserveSearchOrigin.setSelected(StringUtils.isEmpty(reserveSearchOrigin.getText().toString()));
                    reserveSearchDestination.setSelected(StringUtils.isEmpty(reserveSearchDestination.getText().toString()));
                    break;
                case REQ_DESTINATION_RESERVE:
                    ProvinceData addressData4 = (ProvinceData) intent1.getSerializableExtra("addressData");
                    String addressName4 = intent1.getStringExtra("addressName");
                    mStrDestinationIdReserve = addressData4.getId() + "";
                    reserveSearchDestination.setText(addressName4 + "");
                    if (!StringUtils.isEmpty(reserveSearchOrigin.getText().toString())) {
                        btnAddReServe.setSelected(true);
                    } else {
                        btnAddReServe.setSelected(false);
                    }
                    reserveSearchOrigin.setSelected(StringUtils.isEmpty(reserveSearchOrigin.getText().toString()));
                    reserveSearchDestination.setSelected(StringUtils.isEmpty(reserveSearchDestination.getText().toString()));
                    break;
                case REQ_CAR_LINE:
                    // Returns early when no car is set, leaving the title and lists as they were.
                    if (Model.currentLineUpCar == null) {
                        return;
                    }
                    titlePlate.setText("" + Model.currentLineUpCar.getPlate());
                    EventBus.getDefault().post(new MessageEvent(101));
                    EventBus.getDefault().post(new MessageEvent(102));
                    break;
                default:
                    break;
            }
        }
    }

    protected MyRecognizer myRecognizer;

    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList files = new ArrayList<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        String json;
        switch (requestCode) {
            // This is the only JSON body; the other requests post form fields.
            case 2001://系统时间
                json = JsonUtil.objectToJson(paramsMap);
                new OkHttpUtils().postJson("" + requestCode, "https://www.freight.example/base/common/getSysTimestamp.htm", json, requestCode, httpCallBack);
                break;
            case 1602://排队车辆列表
                // Always asks for the first 10 queued cars.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("offset", 0);
                paramsMap.put("limit", 10);
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "lineCarListJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/select/getCarlineup.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1907://线路列表
                // A throttled call still ends the pull animation, which would otherwise keep
                // spinning because no reply will come.
                if (DataReqInterceptUtils.isFastDoubleRequest(1907)) {
                    if (lineSwipeLayout != null) {
                        lineSwipeLayout.finishRefresh();
                        lineSwipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("offset", offset);
                paramsMap.put("limit", limit);
                paramsMap.put("state", 0);
                // Empty city ids are sent as empty strings.
                paramsMap.put("loading_city", mStrOriginId);
                paramsMap.put("consignee_city", mStrDestinationId);
                if (Model.currentLineUpCar != null && Model.currentLineUpCar.getPlate() != null)
                    paramsMap.put("plate", Model.currentLineUpCar.getPlate());
                else
                    paramsMap.put("plate", "");
                // plate_state is added only for the queued-lines filter (isLineQuery 1).
                if (isLineQuery == 1) {
                    paramsMap.put("plate_state", "0");//	车辆在排队状态
                }
                paramsMap.put("if_deviation", "deviation_line");
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "lineUpListJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/queue/listPlateQueue.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 19423:
                showDialog();
                // 19423 显示加载框后与 1942 共用同一请求
            case 1942://指派抢单列表
                // Only the event-driven 1942 is throttled, over 500 ms, and the dialog is
                // dismissed in case one is showing.
                if (requestCode == 1942) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1942, 500L)) {
                        BLogUtils.e(TAG, "短时间内接口请求过快");
                        disDialog();
                        return;
                    }
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("offset", offset_assign);
                paramsMap.put("limit", limit);
                paramsMap.put("assignment_state", isAssignmentState);
                paramsMap.put("start_total_address", assignSearchOrigin.getText().toString());
                paramsMap.put("end_total_address", assignSearchDestination.getText().toString());
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "assignRobListJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/assignment/driverAssignmentList.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Asks for the reserve routes between the two reserve cities; the reply fills the
            // confirm panel.
            case 1934://预留线路列表
                if (DataReqInterceptUtils.isFastDoubleRequest(1934))
                    return;
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("state", 0);
                paramsMap.put("loading_city", mStrOriginIdReserve);
                paramsMap.put("consignee_city", mStrDestinationIdReserve);
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "reverseRouteListJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/reserveRecord/getStatelistQueue.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1935://预留添加
                if (DataReqInterceptUtils.isFastDoubleRequest(1935))
                    return;
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] must be an Integer line id, and params[1] to params[4] are trailer
                // type, upper weight, note and lower weight. The current car must be set, because
                // its id and plate are read here; btnReserveConfirm checks it before this flow
                // starts.
                paramsMap.put("line_id", (Integer) params[0]);
                paramsMap.put("trailer_type", params[1]);
                paramsMap.put("weight_upper_limit", params[2]);
                paramsMap.put("weight_low_limit", params[4]);
                paramsMap.put("line_up_illustrate", params[3]);
                paramsMap.put("conveyance_id", Model.currentLineUpCar.getId());
                paramsMap.put("plate", Model.currentLineUpCar.getPlate());
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "reverseRouteAddJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/reserveRecord/addQueueRecord.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1936://预留列表
                if (DataReqInterceptUtils.isFastDoubleRequest(1936)) {
                    if (reserveSwipeLayout != null) {
                        reserveSwipeLayout.finishRefresh();
                        reserveSwipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("offset", offset_reserve);
                paramsMap.put("limit", limit);
                paramsMap.put("state", 0);
                // The reserve list is always filtered to the queued state and to the current
                // plate, or to an empty plate when no car is set.
                paramsMap.put("plate_state", "0");//	车辆在排队状态
                paramsMap.put("plate", Model.currentLineUpCar != null && Model.currentLineUpCar.getPlate() != null ? Model.currentLineUpCar.getPlate() : "");
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "reserveListJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/reserve/listPlateQueue.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1937://预留删除
                if (DataReqInterceptUtils.isFastDoubleRequest(1937))
                    return;
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] is the Integer line id and state is a fixed value. The current car
                // must be set, which the cancel button checks before calling.
                paramsMap.put("line_id", (Integer) params[0]);
                paramsMap.put("plate", Model.currentLineUpCar.getPlate());
                paramsMap.put("state", 20);
                json = logJson(paramsMap);
                BLogUtils.e(TAG, "reverseRouteRemoveJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/reserveRecord/AppupdateQueueRecord.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * 日志用的请求参数json，不含token
     */
    private String logJson(HashMap<String, Object> paramsMap) {
        // Copies the map first, so removing the token changes only the logged text and not the map
        // being posted.
        HashMap<String, Object> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, and then dismissing is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
        try {
            // 释放语音识别资源
            if (myRecognizer != null) {
                myRecognizer.release();
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "myRecognizer exception=" + e.getMessage());
        }
    }

    /**
     * Routes each reply by request code. The list cases first end their pull animation and dialog,
     * then check for state 200 before reading datas; any other state shows the server message as a
     * toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Login reply: on state 200 UserLoginUtil saves the whole payload. Otherwise the
                // message is shown, replaced by a fixed timeout text when it contains TimeOut.
                // doRequest here has no case 1202.
                case 1202:
                    //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2001://系统时间
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // Server time from datas, used as the current moment by the assignment
                            // countdowns.
                            Model.currentTime = object.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
                case 1602://排队车辆列表
                    BLogUtils.e(TAG, "carListLineSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject jo = object.getJSONObject("datas");
                            JSONArray array = jo.getJSONArray("rows");
                            ArrayList<CarLineListData> mList = new ArrayList<>();
                            mList = JsonUtil.getListBean(array.toString(), CarLineListData.class);
                            if (mList != null && mList.size() > 0) {
                                // With no current car, the first queued car becomes current.
                                // Otherwise the current car is kept only if its plate appears in
                                // the returned rows; for example, current plate P with rows for Q
                                // and R clears the car and resets the title. An empty list also
                                // clears it.
                                if (Model.currentLineUpCar == null) {
                                    Model.currentLineUpCar = mList.get(0);
                                    titlePlate.setText(Model.currentLineUpCar.getPlate());
                                } else {
                                    //判断是否存在
                                    boolean bExit = false;
                                    for (CarLineListData model : mList) {
                                        if (model.getPlate().equals(Model.currentLineUpCar.getPlate())) {
                                            bExit = true;
                                            break;
                                        }
                                    }
                                    if (!bExit) {
                                        Model.currentLineUpCar = null;//车辆不存在排队列表中
                                        titlePlate.setText("选择车辆");
                                    }
                                }
                            } else {
                                Model.currentLineUpCar = null;//车辆没有排队
                                titlePlate.setText("选择车辆");
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                case 1907://线路列表
                    BLogUtils.e(TAG, "lineUpListSuccess=" + result.toString());
                    if (lineSwipeLayout != null) {
                        lineSwipeLayout.finishRefresh();
                        lineSwipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject dataObject = object.getJSONObject("datas");
                            int total = dataObject.getInt("total");
                            ArrayList<LineUpListData> mList = new ArrayList<>();
                            // Paging by total with limit 10: offset 0 and total 25 replaces the
                            // rows and sets offset to 10. The next load more appends and sets 20.
                            // The one after appends the rest, turns load more off and sets 30.
                            // Total 0 clears the list and turns load more off.
                            if (total == 0) {
                                mLineList.clear();
                                mLineAdapter.setNewData(mLineList);
                                mLineAdapter.loadMoreComplete();
                                mLineAdapter.loadMoreEnd();
                                mLineAdapter.setEnableLoadMore(false);
                                lineSwipeLayout.setEnableLoadMore(false);
                                mLineAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // At offset 0 the rows replace the list; later pages are appended.
                                if (offset == 0)
                                    mLineList.clear();
                                mList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), LineUpListData.class);
                                if (offset == 0) {
                                    mLineList.addAll(mList);
                                    mLineAdapter.replaceData(mList);
                                } else {
                                    mLineAdapter.addData(mList);
                                }
                                mLineAdapter.setEnableLoadMore(true);
                                lineSwipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0)
                                    mLineList.clear();
                                mList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), LineUpListData.class);
                                if (offset == 0) {
                                    mLineList.addAll(mList);
                                    mLineAdapter.replaceData(mList);
                                } else {
                                    mLineAdapter.addData(mList);
                                }
                                mLineAdapter.setEnableLoadMore(false);
                                lineSwipeLayout.setEnableLoadMore(false);
                                mLineAdapter.loadMoreEnd();
                                offset = offset + limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineUpList exception=" + e.getMessage());
                    }
                    break;
                case 1934://预留线路列表
                    BLogUtils.e(TAG, "reserveRouteListSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        // The panel list is cleared before parsing, and the catch clears it again,
                        // so a failed reply leaves no stale routes to select.
                        if (mWaitReserveList != null) {
                            mWaitReserveList.clear();
                        }
                        if (state == 200) {
                            JSONObject dataObject = object.getJSONObject("datas");
                            int total = dataObject.getInt("total");
                            mWaitReserveList = new ArrayList<>();
                            // The field now holds the parsed list, and setNewData hands that same
                            // list to the adapter, so refreshWaitReserveData and the confirm
                            // button work on the rows shown.
                            mWaitReserveList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), ReserveData.class);
                            if (total > 0) {
                                // A single route is preselected so confirm works without a tap.
                                if (mWaitReserveList.size() == 1){
                                    mWaitReserveList.get(0).setSelect(true);
                                }
                                mWaitReserveAdapter.setNewData(mWaitReserveList);
                                mWaitReserveAdapter.setEnableLoadMore(false);
                                waitReserveLayout.setVisibility(View.VISIBLE);
                            } else {
                                waitReserveLayout.setVisibility(View.GONE);
                                showReserveMessage("该线路暂未开通预留功能");
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        if (mWaitReserveList != null) {
                            mWaitReserveList.clear();
                        }
                        BLogUtils.e(TAG, "reserveRouteList exception=" + e.getMessage());
                    }
                    break;
                case 1935://预留添加
                    BLogUtils.e(TAG, "reserveRouteAddSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // On success the panel closes and type 102 reloads the reserve list
                            // from page one.
                            waitReserveLayout.setVisibility(View.GONE);
                            EventBus.getDefault().post(new MessageEvent(102));
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "reserveRouteAdd exception=" + e.getMessage());
                    }
                    break;
                case 1936://预留列表
                    BLogUtils.e(TAG, "reserveListSuccess=" + result.toString());
                    if (reserveSwipeLayout != null) {
                        reserveSwipeLayout.finishRefresh();
                        reserveSwipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject dataObject = object.getJSONObject("datas");
                            int total = dataObject.getInt("total");
                            ArrayList<ReserveData> mList = new ArrayList<>();
                            // Same paging as the line list, using offset_reserve.
                            if (total == 0) {
                                mReserveList.clear();
                                mReserveAdapter.setNewData(mReserveList);
                                mReserveAdapter.loadMoreComplete();
                                mReserveAdapter.loadMoreEnd();
                                mReserveAdapter.setEnableLoadMore(false);
                                reserveSwipeLayout.setEnableLoadMore(false);
                                mReserveAdapter.notifyDataSetChanged();
                            } else if (total > offset_reserve + limit) {
                                if (offset_reserve == 0)
                                    mReserveList.clear();
                                mList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), ReserveData.class);
                                if (offset_reserve == 0) {
                                    mReserveList.addAll(mList);
                                    mReserveAdapter.replaceData(mList);
                                } else {
                                    mReserveAdapter.addData(mList);
                                }
                                mReserveAdapter.setEnableLoadMore(true);
                                reserveSwipeLayout.setEnableLoadMore(true);
                                offset_reserve = offset_reserve + limit;
                            } else {
                                if (offset_reserve == 0)
                                    mReserveList.clear();
                                mList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), ReserveData.class);
                                if (offset_reserve == 0) {
                                    mReserveList.addAll(mList);
                                    mReserveAdapter.replaceData(mList);
                                } else {
                                    mReserveAdapter.addData(mList);
                                }
                                mReserveAdapter.setEnableLoadMore(false);
                                reserveSwipeLayout.setEnableLoadMore(false);
                                mReserveAdapter.loadMoreEnd();
                                offset_reserve = offset_reserve + limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "reserveList exception=" + e.getMessage());
                    }
                    break;
                case 1937://预留删除
                    BLogUtils.e(TAG, "reserveRouteRemoveSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // After a cancel, type 102 reloads the reserve list.
                            EventBus.getDefault().post(new MessageEvent(102));
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "reserveRouteRemove exception=" + e.getMessage());
                    }
                    break;
                // Both assignment codes share this handling. Offsets count orders, 10 per page,
                // and each order expands into several rows; for example, 3 orders with 2 goods
                // each give 3 × 5 = 15 rows. The finally block dismisses the dialog on every path,
                // parse failures included.
                case 1942:
                case 19423:
                    //指派抢单
                    if (assignSwipeLayout != null) {
                        assignSwipeLayout.finishRefresh();
                        assignSwipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "assignRobListSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        // datas is read before the state check, so a reply without it goes to the
                        // catch.
                        JSONObject o1 = object.getJSONObject("datas");
                        int state = object.getInt("state");
                        if (state == 200) {
                            int total = o1.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset_assign=" + offset_assign);
                            ArrayList<AssignRobOrderData> mList = new ArrayList<>();
                            if (total == 0) {
                                mAssignRobList = new ArrayList<>();
                                mAssignAdapter.setNewData(mAssignRobList);
                                mAssignAdapter.loadMoreComplete();
                                mAssignAdapter.loadMoreEnd();
                                mAssignAdapter.setEnableLoadMore(false);
                                assignSwipeLayout.setEnableLoadMore(false);
                                mAssignAdapter.notifyDataSetChanged();
                            } else if (total > offset_assign + limit) {
                                if (offset_assign == 0)
                                    mAssignRobList = new ArrayList<>();
                                mList = JsonUtil.getListBean(o1.getJSONArray("rows").toString(), AssignRobOrderData.class);
                                if (offset_assign == 0) {
                                    mAssignRobList.addAll(convertToMultiDataList(mList));
                                    mAssignAdapter.replaceData(convertToMultiDataList(mList));
                                } else {
                                    mAssignAdapter.addData(convertToMultiDataList(mList));
                                }
                                mAssignAdapter.setEnableLoadMore(true);
                                assignSwipeLayout.setEnableLoadMore(true);
                                mAssignAdapter.notifyDataSetChanged();
                                offset_assign = offset_assign + limit;
                            } else {
                                if (offset_assign == 0)
                                    mAssignRobList.clear();
                                mList = JsonUtil.getListBean(o1.getJSONArray("rows").toString(), AssignRobOrderData.class);
                                if (offset_assign == 0) {
                                    mAssignRobList.addAll(convertToMultiDataList(mList));
                                    mAssignAdapter.replaceData(convertToMultiDataList(mList));
                                } else {
                                    mAssignAdapter.addData(convertToMultiDataList(mList));
                                }
                                mAssignAdapter.setEnableLoadMore(false);
                                assignSwipeLayout.setEnableLoadMore(false);
                                mAssignAdapter.loadMoreEnd();
                                mAssignAdapter.notifyDataSetChanged();
                                offset_assign = offset_assign + limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + o1.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignRobList exception=" + e.getMessage());
                    } finally {
                        disDialog();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String requestFailed, int errorCode) {
            super.onError(requestCode, requestFailed, errorCode);
            if (lineSwipeLayout != null) {
                lineSwipeLayout.finishRefresh();
                lineSwipeLayout.finishLoadMore();
            }
            if (reserveSwipeLayout != null) {
                reserveSwipeLayout.finishRefresh();
                reserveSwipeLayout.finishLoadMore();
            }
            if (assignSwipeLayout != null) {
                assignSwipeLayout.finishRefresh();
                assignSwipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (requestFailed == null ? "" : requestFailed.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(GoodsActivity.this, mContext, requestCode, requestFailed, errorCode, httpCallBack);
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * One-button alert. It replaces the alertView field, and its listener dismisses that dialog.
     */
    private void showReserveMessage(String message){
        alertView = new AlertView("温馨提示", "" + message, null, null, new String[]{"我知道了"},
                this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Rows of the route popup. The adapter is built at field initialization, when mRouteQueryList
     * is still null, and filled later through setNewData. The highlight and click action depend on
     * currentIndex: pages 0 to 3 use isRouteQuery and strRoute, and page 4 uses isLineQuery and
     * strLine.
     */
    BaseQuickAdapter mRouteQueryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_spinner_layout, mRouteQueryList) {
        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.item_spinner_root);
            TextView itemName = (TextView) helper.getView(R.id.item_spinner_name);
            itemName.setText("" + item);
            // The position is captured at bind time and used by the click listener below.
            final int position = helper.getAdapterPosition();
            if (currentIndex == 0 || currentIndex == 1 || currentIndex == 2 || currentIndex == 3) {
                BLogUtils.e(TAG, "position=" + position + "isRouteQuery=" + isRouteQuery);
                // Same as isRouteQuery == position for the three rows.
                itemName.setSelected((isRouteQuery == 0 && position == 0) || (isRouteQuery == 1 && position == 1) || (isRouteQuery == 2 && position == 2));
            } else if (currentIndex == 4) {//货源->线路
                BLogUtils.e(TAG, "position=" + position + "isLineQuery=" + isLineQuery);
                itemName.setSelected((isLineQuery == 0 && position == 0) || (isLineQuery == 1 && position == 1));
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonUtils.isFastDoubleClick(R.id.item_spinner_root))
                        return;
                    if (currentIndex == 0 || currentIndex == 1 || currentIndex == 2 || currentIndex == 3) {
                        // Stores the mode, writes its label in parentheses under all four goods
                        // tabs, posts type 200 and closes the popup; any position past 1 counts as
                        // mode 2.
                        if (position == 0) {
                            isRouteQuery = 0;
                            ((CheckedTextView) tabAll.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabBid.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabRob.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabInquiry.getChildAt(2)).setText("(" + strRoute[position] + ")");
                        } else if (position == 1) {
                            isRouteQuery = 1;
                            ((CheckedTextView) tabAll.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabBid.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabRob.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabInquiry.getChildAt(2)).setText("(" + strRoute[position] + ")");
                        } else {
                            isRouteQuery = 2;
                            ((CheckedTextView) tabAll.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabBid.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabRob.getChildAt(2)).setText("(" + strRoute[position] + ")");
                            ((CheckedTextView) tabInquiry.getChildAt(2)).setText("(" + strRoute[position] + ")");
                        }
                        EventBus.getDefault().post(new MessageEvent(200));
                    } else if (currentIndex == 4) {//货源->线路
                        // Line filters update only the line tab label, then post 101, which
                        // reloads the line list.
                        if (position == 0) {
                            isLineQuery = 0;
                            ((CheckedTextView) tabLine.getChildAt(2)).setText("(" + strLine[position] + ")");
                        } else if (position == 1) {
                            isLineQuery = 1;
                            ((CheckedTextView) tabLine.getChildAt(2)).setText("(" + strLine[position] + ")");
                        }
                        EventBus.getDefault().post(new MessageEvent(101));
                    }
                    disRoutePop();
                }
            });
        }
    };

    /**
     * 监听文本框内容变化
     */
    private TextWatcher originWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // setSelection with the selection start collapses any range to its start. Moving the
            // selection does not change the text, so the watcher is not called again. The text is
            // copied into the static mStrOrigin.
            editStart = goodsSearchOrigin.getSelectionStart();
            editEnd = goodsSearchOrigin.getSelectionEnd();
            goodsSearchOrigin.setSelection(editStart);
            mStrOrigin = goodsSearchOrigin.getText().toString();
        }
    };
    private TextWatcher destinationWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Works like originWatcher, mirroring into mStrDestination.
            editStart = goodsSearchDestination.getSelectionStart();
            editEnd = goodsSearchDestination.getSelectionEnd();
            goodsSearchDestination.setSelection(editStart);
            mStrDestination = goodsSearchDestination.getText().toString();
        }
    };
    private TextWatcher assignoriginWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only adjusts the cursor; the assignment request reads these fields directly.
            editStart = assignSearchOrigin.getSelectionStart();
            editEnd = assignSearchOrigin.getSelectionEnd();
            assignSearchOrigin.setSelection(editStart);
        }
    };
    private TextWatcher assigndestinationWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = assignSearchDestination.getSelectionStart();
            editEnd = assignSearchDestination.getSelectionEnd();
            assignSearchDestination.setSelection(editStart);
        }
    };
    @BindView(R.id.state_option_spinner)
    Spinner stateOptionSpinner;
    @BindView(R.id.title_plate)
    TextView titlePlate;
    /**
     * Rows of the line list, built on mLineList. A row with if_deviation 1 shows the line-name
     * label and hides the destination and car count. State 1 shows the forbidden overlay, and vip
     * 1 shows the month icon.
     */
    BaseQuickAdapter mLineAdapter = new BaseQuickAdapter<LineUpListData, BaseViewHolder>(R.layout.item_goods_line_layout, mLineList) {
        @Override
        protected void convert(BaseViewHolder helper, final LineUpListData item) {
            RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.item_line_root);
            final TextView loadingAddressTip = (TextView) helper.getView(R.id.loading_address_tip);
            final TextView loadingAddress = (TextView) helper.getView(R.id.loading_address);
            final TextView stateView = (TextView) helper.getView(R.id.state);
            RelativeLayout destinationLayout = (RelativeLayout) helper.getView(R.id.destination_address_layout);
            final TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);

            final TextView qualification_name = (TextView) helper.getView(R.id.qualification_name);
            final TextView attribute1 = (TextView) helper.getView(R.id.attribute1);
            final TextView attribute2 = (TextView) helper.getView(R.id.attribute2);
            final TextView attribute3 = (TextView) helper.getView(R.id.attribute3);
            final TextView attribute4 = (TextView) helper.getView(R.id.attribute4);
            final TextView attribute5 = (TextView) helper.getView(R.id.attribute5);

            final TextView group_rule_name = (TextView) helper.getView(R.id.group_rule_name);
            final TextView line_count = (TextView) helper.getView(R.id.line_count);
            final TextView goods_count = (TextView) helper.getView(R.id.goods_count);

            final TextView goods_count_tip = (TextView) helper.getView(R.id.goods_count_tip);
            RelativeLayout forbiddenLayout = (RelativeLayout) helper.getView(R.id.forbiddenLayout);
            ImageView icon_month_line = (ImageView) helper.getView(R.id.monthLine);
            forbiddenLayout.setVisibility(View.GONE);
            icon_month_line.setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);
            forbiddenLayout.setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);
            try {
                loadingAddressTip.setText(item.getIf_deviation() == 1 ? "线路名称:" : "始发地:");
                loadingAddress.setText(item.getLoading_city_name() + "");
                destinationLayout.setVisibility(item.getIf_deviation() == 1 ? View.GONE : View.VISIBLE);
                goods_count.setVisibility(item.getIf_deviation() == 1 ? View.GONE : View.VISIBLE);
                goods_count_tip.setVisibility(item.getIf_deviation() == 1 ? View.GONE : View.VISIBLE);
                destinationAddress.setText(item.getConsignee_city_name() + "");
                // Each optional label is hidden when empty, so a recycled row does not keep text
                // from another item.
                if (StringUtils.isEmpty(item.getQualification_name()))
                    qualification_name.setVisibility(View.GONE);
                else {
                    qualification_name.setVisibility(View.VISIBLE);
                    qualification_name.setText(item.getQualification_name() + "");
                }
                if (StringUtils.isEmpty(item.getAttribute1()))
                    attribute1.setVisibility(View.GONE);
                else {
                    attribute1.setVisibility(View.VISIBLE);
                    attribute1.setText(item.getAttribute1() + "");
                }
                if (StringUtils.isEmpty(item.getAttribute2()))
                    attribute2.setVisibility(View.GONE);
                else {
                    attribute2.setVisibility(View.VISIBLE);
                    attribute2.setText(item.getAttribute2() + "");
                }
                if (StringUtils.isEmpty(item.getAttribute3()))
                    attribute3.setVisibility(View.GONE);
                else {
                    attribute3.setVisibility(View.VISIBLE);
                    attribute3.setText(item.getAttribute3() + "");
                }
                if (StringUtils.isEmpty(item.getAttribute4()))
                    attribute4.setVisibility(View.GONE);
                else {
                    attribute4.setVisibility(View.VISIBLE);
                    attribute4.setText(item.getAttribute4() + "");
                }
                if (StringUtils.isEmpty(item.getAttribute5()))
                    attribute5.setVisibility(View.GONE);
                else {
                    attribute5.setVisibility(View.VISIBLE);
                    attribute5.setText(item.getAttribute5() + "");
                }

                if (StringUtils.isEmpty(item.getGroup_rule_name()))
                    group_rule_name.setVisibility(View.GONE);
                else {
                    group_rule_name.setVisibility(View.VISIBLE);
                    group_rule_name.setText(item.getGroup_rule_name() + "");
                }

                line_count.setText(item.getQueuenum() + "人");
                goods_count.setText(item.getCarnum() + "车");
                helper.getAdapterPosition();
                // A plate_state of "0" shows as queued, and any other value, or null, shows as not
                // queued.
                stateView.setText((item.getPlate_state() != null && item.getPlate_state().equals("0")) ? "已排队" : "暂未排队");
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick(R.id.item_line_root))
                            return;
                        // The whole item goes to the detail screen as an extra, so LineUpListData
                        // has to be Serializable or Parcelable for this call to compile.
                        mIntent = new Intent(mContext, LineUpDetailActivity.class);
                        mIntent.putExtra("lineData", item);
                        startActivity(mIntent);
                    }
                });
            } catch (Exception e) {
                BLogUtils.e(TAG, "goodsLineException=" + e.getMessage());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Rows of the reserve confirm panel, one per route. The radio shows the selection flag, a tap
     * hands the row position to refreshWaitReserveData, and a blank line state shows the
     * no-requirement text.
     */
    BaseQuickAdapter mWaitReserveAdapter = new BaseQuickAdapter<ReserveData, BaseViewHolder>(R.layout.item_wait_reserve_layout,
            mWaitReserveList) {
        @Override
        protected void convert(BaseViewHolder helper, final ReserveData item) {
            RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.item_reserve_root);
            final TextView reserveRadio = (TextView) helper.getView(R.id.reserveRadio);
            final TextView loadingAddress = (TextView) helper.getView(R.id.loading_address);
            final TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);
            final TextView stateView = (TextView) helper.getView(R.id.state);
            reserveRadio.setSelected(item.isSelect());
            loadingAddress.setText(item.getLoading_city_name());
            destinationAddress.setText(item.getConsignee_city_name());
            helper.setGone(R.id.state, true);
            if (!StringUtils.isEmpty(item.getLineState().trim())) {
                stateView.setText(item.getLineState());
            } else {
                stateView.setText("无要求");
            }
            final int position = helper.getAdapterPosition();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshWaitReserveData(position);
                }
            });
        }
    };

    /**
     * Makes the tapped route the only selected one and redraws; for example, three rows and
     * position 1 give false, true, false. Out-of-range positions are ignored.
     */
    private void refreshWaitReserveData(int position) {
        try {
            if (position >= 0 && position < mWaitReserveList.size()) {
                for (int i = 0; i < mWaitReserveList.size(); i++) {
                    mWaitReserveList.get(i).setSelect(i == position);
                }
                mWaitReserveAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            BLogUtils.e(TAG,"refreshWaitReserveData e="+e.getMessage());
        }

    }

    /**
     * Rows of the reserved lines. The cancel button needs a current car because the cancel request
     * sends its plate; otherwise it shows a toast.
     */
    BaseQuickAdapter mReserveAdapter = new BaseQuickAdapter<ReserveData, BaseViewHolder>(R.layout.item_reserve_layout,
            mReserveList) {
        @Override
        protected void convert(BaseViewHolder helper, final ReserveData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.item_reserve_root);
            final TextView loadingAddress = (TextView) helper.getView(R.id.loading_address);
            final TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);
            final TextView stateView = (TextView) helper.getView(R.id.state);
            final TextView btnReserveCancel = (TextView) helper.getView(R.id.btnReserveCancel);
            loadingAddress.setText(item.getLoading_city_name());
            destinationAddress.setText(item.getConsignee_city_name());
            helper.setGone(R.id.state, true);
            if (!StringUtils.isEmpty(item.getLineState().trim())) {
                stateView.setText(item.getLineState());
            } else {
                stateView.setText("无要求");
            }
            helper.getAdapterPosition();
            btnReserveCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Model.currentLineUpCar != null && Model.currentLineUpCar.getPlate() != null){
                        cancelReserveRouteDialog(item.getIf_cancel(),item.getLine_id(),item.getLoading_city_name(),item.getConsignee_city_name());
                    }else {
                        ToastUtils.show(mContext, "请先选择车辆", 1000);
                    }

                }
            });
        }
    };

    /**
     * ifCancel 1 shows only a notice that this line cannot be cancelled. Any other value asks for
     * confirmation, and the second button sends 1937 with the line id, whose reply reloads the
     * list.
     */
    public void cancelReserveRouteDialog(int ifCancel,int line_id,String start,String end){
        if (ifCancel == 1){//不支持取消预留
            String msg = "";
            msg += "【"+start+"】到【"+end+"】"+"\n";
            msg += "该线路不支持取消预留" + "\n";
            msg += "如需取消需联系片区负责人";
            alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"我知道了"},
                    this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }else {
            String msg = "";
            msg += "【"+start+"】到【"+end+"】"+"\n";
            msg += "是否确认取消该线路的预留";
            alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"关闭","确认取消预留"},
                    this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            doRequest(1937,line_id);
                            alertView.dismissImmediately();
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Warns that the line cannot be cancelled once reserved. Confirming opens
     * LineCarConfirmActivity, the same step that cancellable routes take directly.
     */
    public void ifConfirmReserveDialog(int line_id){
        String msg = "";
        msg += "该线路预留后不支持取消预留" + "\n";
        msg += "如需取消需联系片区负责人";
        alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"暂不加入","确认预留"},
                this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, LineCarConfirmActivity.class);
                        startActivityForResult(mIntent, TYPE_LINE_CAR_CONFIRM);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Shared by all the dialogs. Each new dialog replaces it, and the listeners dismiss whichever
     * dialog it holds at click time.
     */
    AlertView alertView;

    /**
     * Flattens the orders into rows, in order, keeping each order's rows together.
     */
    public ArrayList<MultiAssignOrderItemData> convertToMultiDataList(ArrayList<AssignRobOrderData> arrayList) {
        ArrayList<MultiAssignOrderItemData> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.addAll(convertToMultiData(arrayList.get(i)));
        }
        return list;
    }

    /**
     * One order becomes a header (type 1), one address row (type 2) per goods entry, a content row
     * (type 3) and a footer (type 4); for example, 2 goods give 5 rows. Every row keeps the order,
     * so any tap opens the same detail.
     */
    public ArrayList<MultiAssignOrderItemData> convertToMultiData(AssignRobOrderData assignRobOrderData) {
        ArrayList<MultiAssignOrderItemData> list = new ArrayList<>();
        MultiAssignOrderItemData headerData = new MultiAssignOrderItemData(1, assignRobOrderData);
        list.add(headerData);
        ArrayList<AssignGoodsData> mList = assignRobOrderData.getGoodsList();
        for (int i = 0; i < mList.size(); i++) {
            MultiAssignOrderItemData addressData = new MultiAssignOrderItemData(2, assignRobOrderData, mList.get(i));
            list.add(addressData);
        }
        MultiAssignOrderItemData contentData = new MultiAssignOrderItemData(3, assignRobOrderData);
        list.add(contentData);
        MultiAssignOrderItemData footerData = new MultiAssignOrderItemData(4, assignRobOrderData);
        list.add(footerData);
        return list;
    }

    /**
     * Maps the four row types to their layouts; the type numbers must match those used in
     * convertToMultiData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignOrderItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiAssignOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.item_assign_rob_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_assign_rob_footer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiAssignOrderItemData item) {
            switch (helper.getItemViewType()) {
                case 1://头部
                    AssignRobOrderData headerModel = item.getOrderData();
                    helper.setText(R.id.number_tip, "订单号:");
                    // The bill icon is hidden when if_invoice is 0, colored for 1 and gray for
                    // other values.
                    helper.setGone(R.id.bill, headerModel.getIf_invoice() == 0 ? false : true);
                    helper.setBackgroundRes(R.id.bill, headerModel.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                    helper.setText(R.id.numberId, "" + headerModel.getOrder_serial_number());
                    helper.setText(R.id.operatorCompanyName, "分派单号:" + headerModel.getAssignment_serial_number() + " 发布方:" + headerModel.getAssignment_operator_company_name());
                    helper.setGone(R.id.operatorCompanyName, true);
                    helper.setGone(R.id.loadType, false);
                    //0,1,2,3,4,5,6：报、抢、排、定、标、意、留
                    String[] strRobType = {"报", "抢", "排", "定", "标", "意", "留"};
                    // release_type 0 to 6 indexes the seven short labels; other values hide the
                    // tag.
                    if (headerModel.getRelease_type() >= 0 && headerModel.getRelease_type() <= 6) {
                        helper.setText(R.id.robType, strRobType[headerModel.getRelease_type()]);
                        helper.setGone(R.id.robType, true);
                    } else {
                        helper.setGone(R.id.robType, false);
                    }
                    // The payment tag shows only for if_invoice 1, and payment_method 1 to 3 picks
                    // its label.
                    helper.setGone(R.id.payType, headerModel.getIf_invoice() == 1 ? true : false);
                    //支付类型(1:预，2:信，3:到)
                    String[] strPayType = {"预", "信", "到"};
                    switch (headerModel.getPayment_method()) {
                        case 1:
                            helper.setText(R.id.payType, strPayType[0]);
                            break;
                        case 2:
                            helper.setText(R.id.payType, strPayType[1]);
                            break;
                        case 3:
                            helper.setText(R.id.payType, strPayType[2]);
                            break;
                    }
                    String[] strCarrierType = {"车", "吨"};
                    // carrier_mode is a numeric string: 0 shows the car label, 1 the ton label,
                    // and other numbers hide the tag.
                    int carrierTypePosition = Integer.parseInt(headerModel.getCarrier_mode());
                    if (carrierTypePosition >= 0 && carrierTypePosition <= 1) {
                        helper.setText(R.id.carrierType, strCarrierType[carrierTypePosition]);
                        helper.setGone(R.id.carrierType, true);
                    } else {
                        helper.setGone(R.id.carrierType, false);
                    }
                    helper.setGone(R.id.isCharterCar, false);
                    helper.setText(R.id.price, "" + headerModel.getPrice());
                    // valuation_method 1 prices per car; any other value prices per ton.
                    helper.setText(R.id.unit, headerModel.getValuation_method() == 1 ? "元/车" : "元/吨");
                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 2://地址
                    final AssignGoodsData goodsData = item.getGoodsData();
                    // The area is the total address with the detailed address cut off its end. For
                    // total "North City Lake Road 5" and start "Lake Road 5", the index is 11 and
                    // the area is "North City ". When the detail is not found (index -1) or starts
                    // the string (index 0), the whole total address is shown.
                    int startIndex = goodsData.getStart_total_address().lastIndexOf(goodsData.getStart_address());
                    String loading_area = goodsData.getStart_total_address();
                    helper.setText(R.id.loading_address_area, startIndex > 0 ? goodsData.getStart_total_address().substring(0, startIndex) : loading_area);
                    int endIndex = goodsData.getEnd_total_address().lastIndexOf(goodsData.getEnd_address());
                    String destination_area = goodsData.getEnd_total_address();
                    helper.setText(R.id.destination_address_area, endIndex > 0 ? goodsData.getEnd_total_address().substring(0, endIndex) : destination_area);
                    helper.setText(R.id.distance, "" + goodsData.getMileage());
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 3://内容
                    final AssignRobOrderData mModel = item.getOrderData();
                    // Only the first of several comma-separated goods names is shown.
                    if (mModel.getSplicing_goods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + mModel.getSplicing_goods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + mModel.getSplicing_goods_name());
                    }
                    helper.setText(R.id.allTip, "0".equals(mModel.getCarrier_mode()) ? "总车数" : "总吨数");
                    helper.setText(R.id.restTip, "待分派");
                    // By car (carrier_mode "0"), the counts are parsed as floats and truncated;
                    // for example, "3.0" shows as 3 with the car unit. Otherwise the raw strings
                    // show with the ton unit. The single weight shows only by car.
                    if ("0".equals(mModel.getCarrier_mode())) {
                        helper.setText(R.id.all, (int) Float.parseFloat(mModel.getIssue_num()) + "车");
                        helper.setText(R.id.rest, (int) Float.parseFloat(mModel.getLeft_num()) + "车");
                    } else {
                        helper.setText(R.id.all, mModel.getIssue_num() + "吨");
                        helper.setText(R.id.rest, mModel.getLeft_num() + "吨");
                    }
                    helper.setGone(R.id.singleWeightLayout, "0".equals(mModel.getCarrier_mode()));
                    helper.setText(R.id.singleWeight, mModel.getSingle_weight() + "吨");
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 4://底部
                    AssignRobOrderData orderDataModel = item.getOrderData();
                    int finalStatus = orderDataModel.getAssignment_state();
                    // assignmentRecordState 2 hides the countdown and shows the grab tip; the
                    // checks below can hide the countdown again.
                    if (orderDataModel.getAssignmentRecordState() == 2) {
                        helper.setGone(R.id.time_tip, false);
                        helper.setGone(R.id.time, false);
                        helper.setGone(R.id.rob_tip, true);
                    } else {
                        helper.setGone(R.id.time_tip, true);
                        helper.setGone(R.id.time, true);
                        helper.setGone(R.id.rob_tip, false);
                    }
                    helper.setGone(R.id.btnAssignRob, true);
                    // assignment_state 2 or 0 offers only viewing. Any other state shows a
                    // countdown to assignment_finish_time, measured from Model.currentTime.
                    if (finalStatus == 2) {
                        helper.setGone(R.id.time_tip, false);
                        helper.setGone(R.id.time, false);
                        helper.setText(R.id.btnAssignRob, "查看");
                    } else if (finalStatus == 0) {
                        helper.setGone(R.id.time_tip, false);
                        helper.setGone(R.id.time, false);
                        helper.setText(R.id.btnAssignRob, "查看");
                    } else {
                        long takeTaskTime = Model.currentTime;
                        long availableTakeTaskTime = TimeUtils.parseStringToMillis(orderDataModel.getAssignment_finish_time());
                        long surplusTime = availableTakeTaskTime - takeTaskTime;
                        if (surplusTime > 0) {
                            helper.setText(R.id.time_tip, "抢单截止倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(surplusTime));
                            helper.setText(R.id.btnAssignRob, "抢单");
                        } else {
                            // Integer division truncates toward zero, so s1 is -1 only when the
                            // remaining time is from -1999 to -1000 ms, and then type 99 is posted
                            // so onEvent reloads the list. For example, -1500 ms gives -1 and
                            // posts; -500 ms gives 0 and does not.
                            long s1 = surplusTime / 1000;
                            if (s1 < 0 && s1 > -2)
                                EventBus.getDefault().post(new MessageEvent(99));
                            helper.setText(R.id.time_tip, "抢单截止倒计时:");
                            helper.setText(R.id.time, "已截止");
                            helper.setText(R.id.btnAssignRob, "查看");
                        }
                    }
                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * One fixed throttle key covers all rows, so quick taps on any part of any order open a single
     * detail screen.
     */
    public void goToDetail(AssignRobOrderData orderData) {
        if (ButtonUtils.isFastDoubleClick(10003))
            return;
        mIntent = new Intent(mContext, AssignRobDetailActivity.class);
        mIntent.putExtra("orderData", orderData);
        startActivity(mIntent);
    }

    @BindView(R.id.ll_speech_head)
    LinearLayout llSpeechHead;
    @BindView(R.id.tv_cancel_speech)
    TextView tvCancelSpeech;
    @BindView(R.id.tv_speech_word)
    TextView tvSpeechWord;
    @BindView(R.id.tv_reset_speech)
    TextView tvResetSpeech;
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;
    @BindView(R.id.iv_speech_goods)
    ImageView ivSpeechGoods;
    @BindView(R.id.line_tabs)
    EnhanceTabLayout lineEnhanceTab;
    @BindView(R.id.assign_tabs)
    EnhanceTabLayout assignTabs;
    @BindView(R.id.assign_recycler)
    RecyclerView assignRecycler;
    @BindView(R.id.assignSwipeLayout)
    SmartRefreshLayout assignSwipeLayout;
    @BindView(R.id.assignGifView)
    GifImageView assignGifView;
    @BindView(R.id.lineGifView)
    GifImageView lineGifView;
    @BindView(R.id.reserveGifView)
    GifImageView reserveGifView;
    @BindView(R.id.btnAddReServe)
    TextView btnAddReServe;
    @BindView(R.id.btnLineRecord)
    TextView btnLineRecord;
    @BindView(R.id.btnReserveConfirm)
    TextView btnReserveConfirm;
    @BindView(R.id.btnReserveRecord)
    TextView btnReserveRecord;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.wait_reserve_close)
    TextView waitReserveClose;
    @BindView(R.id.waitReserveLayout)
    RelativeLayout waitReserveLayout;
    @BindView(R.id.wait_reserve_recycle)
    RecyclerView waitReserveRecycle;

    /**
     * The listener sends recognizer messages to handler, which passes them to handleMsg. If
     * construction fails, the error is logged and myRecognizer stays null, which every later use
     * checks.
     */
    private void speechStart() {
        try {
            MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
            myRecognizer = new MyRecognizer(this, listener);
        } catch (Exception e) {
            BLogUtils.e(TAG, "speechStartException=" + e.getMessage());
        }
    }

    private CommonRecogParams apiParams;//语音识别参数
    protected Handler handler;//接收语音识别回传的消息

    {
        // An instance initializer runs during construction, before any lifecycle callback, so
        // fetchParams can always use apiParams.
        apiParams = new OnlineRecogParams();
    }

    /**
     * Reads the parameters and hands them to AutoCheck, whose handler logs an error text on
     * message 100. Recognition starts right away, without waiting for that check.
     */
    protected void identifyStart() {
        final Map<String, Object> params = fetchParams();
        Log.i(TAG, "设置的start输入参数：" + params);

        // 检查识别配置，出错时输出错误信息
        new AutoCheck(getApplicationContext(), new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        BLogUtils.e("AutoCheckMessage", message);
                    }
                }
            }
        }, false).checkAsr(params);
        if (myRecognizer != null)
            myRecognizer.start(params);
    }

    /**
     * 停止录音。
     */
    protected void identifyStop() {
        if (myRecognizer != null)
            myRecognizer.stop();
    }

    /**
     * Each recognizer message is shown after the full-width comma and period are removed. The
     * first separator found, in the order 到, 至, 去, splits origin from destination and sets the
     * confirm label; "A到B" gives A and B, and "A到" gives A with an empty destination because split
     * drops the trailing empty part. Text without a separator sets the retry label and shows a
     * hint.
     */
    protected void handleMsg(Message msg) {
        if (tvSpeechWord == null) return;
        if (msg.obj == null) return;
        String result = msg.obj.toString().replace("，", "").replace("。", "").trim();
        tvSpeechWord.setText(result);
        if (result.contains("到")) {
            tvResetSpeech.setText("确定");
            String[] split = result.split("到");
            // Pages 0 to 3 fill the goods search fields. Higher indices fill the line search
            // labels, without changing the line city IDs.
            if (currentIndex < 4) {
                // Setting the goods fields also updates mStrOrigin and mStrDestination through the
                // watchers.
                goodsSearchOrigin.setText(split[0]);
                goodsSearchDestination.setText(split.length > 1 ? split[1] : "");
            } else {
                lineSearchOrigin.setText(split[0]);
                lineSearchDestination.setText(split.length > 1 ? split[1] : "");
            }
        } else if (result.contains("至")) {
            String[] split = result.split("至");
            tvResetSpeech.setText("确定");
            if (currentIndex < 4) {
                goodsSearchOrigin.setText(split[0]);
                goodsSearchDestination.setText(split.length > 1 ? split[1] : "");
            } else {
                lineSearchOrigin.setText(split[0]);
                lineSearchDestination.setText(split.length > 1 ? split[1] : "");
            }
        } else if (result.contains("去")) {
            tvResetSpeech.setText("确定");
            String[] split = result.split("去");
            if (currentIndex < 4) {
                goodsSearchOrigin.setText(split[0]);
                goodsSearchDestination.setText(split.length > 1 ? split[1] : "");
            } else {
                lineSearchOrigin.setText(split[0]);
                lineSearchDestination.setText(split.length > 1 ? split[1] : "");
            }
        } else {
            tvResetSpeech.setText("重说");
            ToastUtils.show(mContext, "请包括到、至、去字", 1500);
        }
    }

    protected void identifyCancel() {
        if (myRecognizer != null) myRecognizer.cancel();
    }

    /**
     * 从SharedPreference中读取识别参数配置
     */
    protected Map<String, Object> fetchParams() {
        // Uses the app's default SharedPreferences, which apiParams turns into the start
        // parameters.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Map<String, Object> json = apiParams.fetch(sp);
        return json;
    }

    /**
     * 语音面板显示时，按键关闭面板并停止识别
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the panel while it is visible. Stop followed by cancel
        // ends recording and drops the pending result, and the label is reset for the next use.
        // super is not called in that case, so the activity's default key handling is skipped for
        // this press.
        if (llSpeech.getVisibility() == View.VISIBLE) {
            llSpeech.setVisibility(View.GONE);
            tvSpeechWord.setText("正在倾听. . .");
            identifyStop();
            identifyCancel();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
