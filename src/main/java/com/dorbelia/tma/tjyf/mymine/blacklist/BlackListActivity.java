/*
 * Shows the signed-in user's blacklist in up to three pull-to-refresh lists (drivers, vehicles,
 * carriers) and lets the user remove, edit or add entries. initValues uses two permission checks
 * to choose black_type, builds the tabs and requests the first page. Tab changes, pulls, onStart
 * and successful removals all go through doRequest. There the request code picks the endpoint, and
 * httpCallBack receives the reply keyed by the same code. The paging fields offset, limit and
 * currentIndex are shared by all three lists, so every switch to another list resets offset to 0
 * before requesting. Row buttons either pass the entry to a confirmation dialog, which stores it
 * in a current* field that the removal request later reads for its id, or open another screen with
 * extras describing the entry.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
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
import com.common.view.EnhanceTabLayout;
import com.common.view.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Request codes used below: 1731 loads vehicles, 1732 drivers and 1744 carriers; 1733, 1734 and
 * 1745 remove a vehicle, a driver or a carrier. The same number selects the branch in doRequest
 * and in httpCallBack.onSuccess, so any new request needs a matching case in both switches or its
 * reply is silently ignored.
 */
public class BlackListActivity extends BaseActivity{
    /**
     * Besides tagging log lines, this string is the page name given to the analytics calls in
     * onResume and onPause, so renaming it changes the reported page.
     */
    private final String TAG = "BlackListActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerCar)
    RecyclerView recyclerCar;
    /**
     * Each list lives inside its own SmartRefreshLayout. Only one of the three is ever VISIBLE,
     * and switching lists means toggling these three wrappers rather than the RecyclerViews
     * themselves.
     */
    @BindView(R.id.swipeLayoutCar)
    SmartRefreshLayout swipeLayoutCar;
    @BindView(R.id.gifViewCar)
    GifImageView gifViewCar;

    @BindView(R.id.recyclerDriver)
    RecyclerView recyclerDriver;
    @BindView(R.id.swipeLayoutDriver)
    SmartRefreshLayout swipeLayoutDriver;
    @BindView(R.id.gifViewDriver)
    GifImageView gifViewDriver;

    @BindView(R.id.recyclerCarrier)
    RecyclerView recyclerCarrier;
    @BindView(R.id.swipeLayoutCarrier)
    SmartRefreshLayout swipeLayoutCarrier;
    @BindView(R.id.gifViewCarrier)
    GifImageView gifViewCarrier;

    /**
     * Always this activity, set in initParameters. The many (Activity) mContext casts in this
     * class are valid only because of that assignment.
     */
    private Context mContext;
    /**
     * Shared by every navigation in the class. Each click handler builds a fresh Intent into it
     * before calling startActivity, so no extras carry over from an earlier screen.
     */
    private Intent mIntent;
    /**
     * The adapters receive these list objects when their field initializers run. onStart later
     * assigns new lists and passes them to setNewData, so any code that reassigns a list field
     * must also hand the new object to its adapter.
     */
    private ArrayList<BlackCarData> mCarList = new ArrayList<BlackCarData>();
    private ArrayList<BlackDriverData> mDriverList = new ArrayList<BlackDriverData>();
    private ArrayList<BlackCarrierData> mCarrierList = new ArrayList<BlackCarrierData>();
    private Unbinder unbinder;
    /**
     * Placeholders until a remove dialog runs. removeCarDialog, removeDriverDialog and
     * removeCarrierDialog overwrite them with the tapped row, and doRequest 1733, 1734 and 1745
     * read the id from them. The confirmation must therefore come from the dialog, or the request
     * sends the placeholder's id.
     */
    private BlackCarData currentCarData = new BlackCarData();
    private BlackDriverData currentDriverData = new BlackDriverData();
    private BlackCarrierData currentCarrierData = new BlackCarrierData();
    /**
     * Holds the dialog currently shown, so its own item listener can call dismissImmediately on
     * it. Each new remove dialog replaces the reference.
     */
    AlertView alertView;
    /**
     * Overwritten by each add*EmptyView call. After setup these fields refer to the last list
     * initialised, while each adapter keeps the empty view it was given.
     */
    private View emptyView;
    private TextView emptyTip;

    @BindView(R.id.tabs)
    EnhanceTabLayout tabs;
    /**
     * Tab titles in display order. Position 0 is drivers, 1 is vehicles and 2 (only when
     * black_type is 2) is carriers, matching the branches of onTabSelected.
     */
    private ArrayList<String> tabList;
    @BindView(R.id.btnAddBlack)
    TextView btnAddBlack;
    /**
     * Chooser panel shown only when adding from the carrier list. Either of its two buttons hides
     * it again before navigating.
     */
    @BindView(R.id.blackChooseLayout)
    RelativeLayout blackChooseLayout;
    @BindView(R.id.btnBlackChoosePlatform)
    TextView btnBlackChoosePlatform;
    @BindView(R.id.btnBlackChooseOrder)
    TextView btnBlackChooseOrder;

    /**
     * Appends every title from tabList, in order, to the tab layout. Nothing here removes tabs
     * that already exist, so a second call would duplicate them; initValues calls it once.
     */
    public void resetTabs() {
        for (int i=0; i < tabList.size(); i++) {
            tabs.addTab(tabList.get(i));
        }
    }

    @Override
    public void initParameters() {
        // Must run before initValues. Everything there reads mContext.
        mContext = BlackListActivity.this;
    }

    @Override
    public void initViews() {
        // ButterKnife can only find the @BindView targets after this layout is inflated, so
        // setContentView has to come first. The returned Unbinder is released in releaseOnDestroy.
        setContentView(R.layout.activity_black_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Index of the next row to fetch, shared by all three lists. It is reset to 0 for a fresh load
     * and advanced by limit after each successful page. For example, pages of 10 move it 0 → 10 →
     * 20.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request and used in the reply handlers to decide whether more
     * rows remain.
     */
    private int limit = 10;
    /**
     * Which list is showing: 0 drivers, 1 vehicles, 2 carriers. This order differs from the
     * request codes, where 1731 is vehicles and 1732 is drivers. onStart and the add button read
     * this field.
     */
    private int currentIndex = 0;
    /**
     * 2 when the user may blacklist carriers, which puts the screen into carrier-only mode;
     * otherwise 1.
     */
    private int black_type = 1;

    /**
     * Assumes initParameters and initViews have already run, because it uses mContext and the
     * bound views straight away. It sets the toolbar, picks the mode, builds tabs and starts the
     * first list request.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_black_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListActivity.this.finish();
            }
        });

        // Permissions are looked up by API path, so a renamed server route needs the same change
        // here.
        boolean isCarPerm = CommonUtils.hasAuthority(mContext,"/api/blacklist/addUserAndCarBlacklist");
        boolean isSubPerm = CommonUtils.hasAuthority(mContext,"/api/blacklist/addCarrierUserBlacklist");
        int userRoleId = (int) SPUtils.get(mContext,"user_role_id",-1);
        // Net effect: black_type is 2 exactly when the carrier-blacklist permission is present.
        // The vehicle permission does not change the outcome, because both of its branches set 1.
        if (isSubPerm) {
            black_type = 2;
        } else {
            if (isCarPerm) {
                black_type = 1;
            } else {
                black_type = 1;
            }
        }

        // Drivers and vehicles are always offered. The carrier title is added only in mode 2,
        // where the tab bar is hidden anyway a few lines below.
        tabList = new ArrayList<String>();
        tabList.add(new String("司机"));
        tabList.add(new String("车辆"));
        if (black_type == 2) {
            tabList.add(new String("承运方"));

        }
        // Tabs are added before the listener is registered, so only later selections reach it. The
        // first load is started explicitly in the mode branch below.
        resetTabs();
        // For each selected position, this resets offset, shows only the matching refresh layout,
        // requests that list's first page, records currentIndex and relabels the add button.
        // Position 0 loads drivers with 1732, position 1 loads vehicles with 1731, and any other
        // position is treated as carriers with 1744.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取选中的Tab的位置
                if (tab.getPosition() == 0) {
                    swipeLayoutDriver.setVisibility(View.VISIBLE);
                    swipeLayoutCar.setVisibility(View.GONE);
                    swipeLayoutCarrier.setVisibility(View.GONE);
                    offset = 0;
                    // doRequest takes the code directly, and neither it nor the reply handlers
                    // read currentIndex. Setting the index after the call is therefore harmless.
                    doRequest(1732);
                    currentIndex = 0;
                    btnAddBlack.setText("拉黑司机/车辆");
                } else  if (tab.getPosition() == 1) {
                    swipeLayoutDriver.setVisibility(View.GONE);
                    swipeLayoutCar.setVisibility(View.VISIBLE);
                    swipeLayoutCarrier.setVisibility(View.GONE);
                    offset = 0;
                    doRequest(1731);
                    currentIndex = 1;
                    btnAddBlack.setText("拉黑司机/车辆");
                } else {
                    swipeLayoutDriver.setVisibility(View.GONE);
                    swipeLayoutCar.setVisibility(View.GONE);
                    swipeLayoutCarrier.setVisibility(View.VISIBLE);
                    offset = 0;
                    doRequest(1744);
                    currentIndex = 2;
                    btnAddBlack.setText("拉黑承运方");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Carrier-only mode hides the tab bar, shows only the carrier list and initialises only
        // the carrier RecyclerView. The vehicle and driver RecyclerViews get no adapter in this
        // mode.
        if (black_type == 2) {
            tabs.setVisibility(View.GONE);
            swipeLayoutDriver.setVisibility(View.GONE);
            swipeLayoutCar.setVisibility(View.GONE);
            swipeLayoutCarrier.setVisibility(View.VISIBLE);
            offset = 0;
            doRequest(1744);
            currentIndex = 2;
            btnAddBlack.setText("拉黑承运方");
            initCarrierRecycleView();
        } else {
            tabs.setVisibility(View.VISIBLE);
            swipeLayoutDriver.setVisibility(View.VISIBLE);
            swipeLayoutCar.setVisibility(View.GONE);
            swipeLayoutCarrier.setVisibility(View.GONE);
            offset = 0;
            doRequest(1732);
            currentIndex = 0;
            btnAddBlack.setText("拉黑司机/车辆");
            initCarRecycleView();
            initDriverRecycleView();
        }

    }

    /**
     * Turns a role id string into a label shown after a carrier's company name. An exact match on
     * one of the listed ids gives that label wrapped in parentheses, so "5" gives "(物流公司)" and
     * "60" gives "(运力加盟商小号)". Any other value, for example "9", gives an empty string and adds
     * nothing to the name.
     */
    private String getUserRoleType(String user_role_id) {
        String titleTag = "";
        if ("6".equals(user_role_id)) {
            titleTag = "运力加盟商";
        } else if ("60".equals(user_role_id)) {
            titleTag = "运力加盟商小号";
        } else if ("5".equals(user_role_id)) {
            titleTag = "物流公司";
        } else if ("50".equals(user_role_id)) {
            titleTag = "物流公司小号";
        } else if ("7".equals(user_role_id)) {
            titleTag = "船东";
        } else if ("70".equals(user_role_id)) {
            titleTag = "船东小号";
        } else if ("8".equals(user_role_id)) {
            titleTag = "船代";
        } else if ("80".equals(user_role_id)) {
            titleTag = "船代小号";
        } else {
            titleTag = "";
        }
        // Parentheses are added only around a real label. This keeps an unknown role from leaving
        // "()" after the name.
        if (!StringUtils.isEmpty(titleTag)) {
            titleTag = "(" + titleTag + ")";
        }
        return titleTag;
    }

    /**
     * Reloads the visible list from page one every time the activity comes to the foreground,
     * including on return from the add, edit or detail screens. Giving the adapter a new empty
     * list first clears the old rows while the request runs. Even in carrier-only mode the vehicle
     * and driver adapters exist, since they are field initializers, so these calls are safe when
     * those lists are not shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        offset = 0;
        if (currentIndex == 0) {
            mDriverList = new ArrayList();
            mDriverAdapter.setNewData(mDriverList);
            doRequest(1732);
        } else if (currentIndex == 1) {
            mCarList = new ArrayList();
            mCarAdapter.setNewData(mCarList);
            doRequest(1731);
        } else {
            mCarrierList = new ArrayList();
            mCarrierAdapter.setNewData(mCarrierList);
            doRequest(1744);
        }

    }

    /**
     * Sets up the vehicle list as a vertical list with dividers, an empty view, a fade-in
     * animation and pull handling. Load-more starts disabled, and the 1731 reply handler turns it
     * on only when the server reports more rows than have been fetched.
     */
    public void initCarRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg);
        recyclerCar.addItemDecoration(recycleViewDivider);

        addCarEmptyView();
        mCarAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mCarAdapter);
        swipeLayoutCar.setEnableLoadMore(false);
        swipeLayoutCar.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        swipeLayoutCar.setDisableContentWhenLoading(true);//加载时禁止操作内容
        swipeLayoutCar.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1731);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1731);
            }
        });
    }

    /**
     * The view is inflated without a parent, so it has no layout params of its own. MATCH_PARENT
     * is set explicitly so that it fills the list area when the adapter has no rows.
     */
    private void addCarEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCarAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Field initializer, so it is built when the activity object is created and captures the
     * mCarList instance that exists then. convert binds one vehicle row. Its click listeners
     * capture that row's carData, so each button acts on the item it was drawn for.
     */
    BaseQuickAdapter mCarAdapter = new BaseQuickAdapter<BlackCarData, BaseViewHolder>(R.layout.item_black_car_list_layout,
            mCarList) {

        @Override
        protected void convert(BaseViewHolder helper, BlackCarData item) {
            BlackCarData carData = item;
            LinearLayout itemRootView = helper.getView(R.id.item_root);
            TextView nameView = helper.getView(R.id.name);
            TextView dispatchNumberTipView = helper.getView(R.id.dispatchNumberTip);
            TextView dispatchNumberView = helper.getView(R.id.dispatchNumber);
            TextView removeView = helper.getView(R.id.btnRemove);
            TextView modifyView = helper.getView(R.id.btnModify);

            // The number is underlined only when there is a dispatch id to open, which marks it as
            // a link.
            if(!StringUtils.isEmpty(carData.getDispatch_id())){
                dispatchNumberView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
                dispatchNumberView.getPaint().setAntiAlias(true);
            }

            nameView.setText("车牌：" + carData.getPlate());
            // Whether the number is shown depends on serial_number, while the click handler below
            // checks dispatch_id. A row can therefore show a number that has no id behind it;
            // tapping it then only shows a toast.
            if (StringUtils.isEmpty(carData.getSerial_number())) {
                dispatchNumberTipView.setText("关联调度单号：无");
                dispatchNumberView.setVisibility(View.GONE);
            } else {
                dispatchNumberTipView.setText("关联调度单号：");
                dispatchNumberView.setVisibility(View.VISIBLE);
                dispatchNumberView.setText("" + carData.getSerial_number());
            }

            dispatchNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-repeat guard is keyed by the view id, which is the same for every
                    // row. A second tap on any row's number within the guard's window is ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.dispatchNumber)) {
                        return;
                    }
                    if (StringUtils.isEmpty(carData.getDispatch_id())) {
                        ToastUtils.show(mContext,"暂无调度单详情",1500);
                        return;
                    }
                    //去调度单详情页面
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    // The detail screen receives the id as a string, hence the "" + concatenation.
                    // operateType "nothing" is passed unchanged for every list.
                    mIntent.putExtra("dispatchId", "" + carData.getDispatch_id());
                    mIntent.putExtra("isFromMainPage", true);
                    mIntent.putExtra("operateType", "nothing");
                    startActivity(mIntent);
                }
            });



            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRemove)) {
                        return;
                    }
                    // The dialog records this row as currentCarData before asking. Only the
                    // confirm button then sends removal request 1733.
                    removeCarDialog(carData);
                }
            });

            modifyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                        return;
                    }
                    // Opens BlackAddActivity in edit mode, pre-filled with the entry's id, linked
                    // dispatch, reason tag and description. isModifyCar true together with
                    // black_type 1 marks the entry as a vehicle; the driver rows send isModifyCar
                    // false with the same black_type.
                    mIntent = new Intent(mContext, BlackAddActivity.class);
                    mIntent.putExtra("dispatch_id", carData.getDispatch_id());
                    mIntent.putExtra("serial_number", carData.getSerial_number());
                    mIntent.putExtra("isModify", true);
                    mIntent.putExtra("isModifyCar", true);
                    mIntent.putExtra("id", carData.getId());//修改id
                    mIntent.putExtra("back_out_tag", carData.getBack_out_tag());//拉黑原因
                    mIntent.putExtra("event_details", carData.getEvent_details());//拉黑描述
                    mIntent.putExtra("black_type", 1);//修改车辆
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * Same setup as the vehicle list, but refresh and load-more both go through request 1732.
     */
    public void initDriverRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerDriver.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDriver.setLayoutManager(manager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg);
        recyclerDriver.addItemDecoration(recycleViewDivider);

        addDriverEmptyView();
        mDriverAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerDriver.setAdapter(mDriverAdapter);
        swipeLayoutDriver.setEnableLoadMore(false);
        swipeLayoutDriver.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        swipeLayoutDriver.setDisableContentWhenLoading(true);//加载时禁止操作内容
        swipeLayoutDriver.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1732);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1732);
            }
        });
    }

    /**
     * Gives the driver adapter its own empty view and overwrites the shared emptyView and emptyTip
     * fields.
     */
    private void addDriverEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDriverAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Binds one driver row. Apart from the label text and the callbacks, the logic matches the
     * vehicle adapter. Listeners capture driverData, so remove and edit act on this row's entry.
     */
    BaseQuickAdapter mDriverAdapter = new BaseQuickAdapter<BlackDriverData, BaseViewHolder>(R.layout.item_black_driver_list_layout,
            mDriverList) {

        @Override
        protected void convert(BaseViewHolder helper, BlackDriverData item) {
            BlackDriverData driverData = item;
            LinearLayout itemRootView = helper.getView(R.id.item_root);
            TextView nameView = helper.getView(R.id.name);
            TextView dispatchNumberTipView = helper.getView(R.id.dispatchNumberTip);
            TextView dispatchNumberView = helper.getView(R.id.dispatchNumber);
            TextView removeView = helper.getView(R.id.btnRemove);
            TextView modifyView = helper.getView(R.id.btnModify);

            if(!StringUtils.isEmpty(driverData.getDispatch_id())){
                dispatchNumberView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
                dispatchNumberView.getPaint().setAntiAlias(true);
            }

            // The label joins the driver's real name with the ID card number in brackets after it,
            // for example 司机：name（number).
            nameView.setText("司机：" + driverData.getReal_name() + "（" + driverData.getId_card() + ")");
            if (StringUtils.isEmpty(driverData.getSerial_number())) {
                dispatchNumberTipView.setText("关联调度单号：无");
                dispatchNumberView.setVisibility(View.GONE);
            } else {
                dispatchNumberTipView.setText("关联调度单号：");
                dispatchNumberView.setVisibility(View.VISIBLE);
                dispatchNumberView.setText("" + driverData.getSerial_number());
            }

            dispatchNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.dispatchNumber)) {
                        return;
                    }
                    if (StringUtils.isEmpty(driverData.getDispatch_id())) {
                        ToastUtils.show(mContext,"暂无调度单详情",1500);
                        return;
                    }
                    //去调度单详情页面
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    mIntent.putExtra("dispatchId", "" + driverData.getDispatch_id());
                    mIntent.putExtra("isFromMainPage", true);
                    mIntent.putExtra("operateType", "nothing");
                    startActivity(mIntent);
                }
            });

            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRemove)) {
                        return;
                    }
                    // Stores this row as currentDriverData via the dialog. Confirming sends
                    // request 1734, which reads the id from that field.
                    removeDriverDialog(driverData);
                }
            });

            modifyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                        return;
                    }
                    mIntent = new Intent(mContext, BlackAddActivity.class);
                    mIntent.putExtra("dispatch_id", driverData.getDispatch_id());
                    mIntent.putExtra("serial_number", driverData.getSerial_number());
                    mIntent.putExtra("isModify", true);
                    // isModifyCar false with black_type 1 tells the edit screen this is a driver
                    // entry rather than a vehicle.
                    mIntent.putExtra("isModifyCar", false);
                    mIntent.putExtra("id", driverData.getId());//修改id
                    mIntent.putExtra("back_out_tag", driverData.getBack_out_tag());//拉黑原因
                    mIntent.putExtra("event_details", driverData.getEvent_details());//拉黑描述
                    mIntent.putExtra("black_type", 1);//修改司机车辆
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * Same setup as the other two lists, driven by request 1744. This is the only list wired in
     * carrier-only mode.
     */
    public void initCarrierRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerCarrier.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCarrier.setLayoutManager(manager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg);
        recyclerCarrier.addItemDecoration(recycleViewDivider);

        addCarrierEmptyView();
        mCarrierAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCarrier.setAdapter(mCarrierAdapter);
        swipeLayoutCarrier.setEnableLoadMore(false);
        swipeLayoutCarrier.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        swipeLayoutCarrier.setDisableContentWhenLoading(true);//加载时禁止操作内容
        swipeLayoutCarrier.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1744);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1744);
            }
        });
    }

    /**
     * Gives the carrier adapter its own empty view and overwrites the shared emptyView and
     * emptyTip fields.
     */
    private void addCarrierEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCarrierAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Binds one carrier row, following the vehicle adapter's pattern. The label adds the company's
     * role from getUserRoleType, and edits are sent with black_type 2.
     */
    BaseQuickAdapter mCarrierAdapter = new BaseQuickAdapter<BlackCarrierData, BaseViewHolder>(R.layout.item_black_carrier_list_layout,
            mCarrierList) {

        @Override
        protected void convert(BaseViewHolder helper, BlackCarrierData item) {
            BlackCarrierData carrierData = item;
            LinearLayout itemRootView = helper.getView(R.id.item_root);
            TextView nameView = helper.getView(R.id.name);
            TextView dispatchNumberTipView = helper.getView(R.id.dispatchNumberTip);
            TextView dispatchNumberView = helper.getView(R.id.dispatchNumber);
            TextView removeView = helper.getView(R.id.btnRemove);
            TextView modifyView = helper.getView(R.id.btnModify);

            if(!StringUtils.isEmpty(carrierData.getDispatch_id())){
                dispatchNumberView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
                dispatchNumberView.getPaint().setAntiAlias(true);
            }

            // The role id is turned into text with "" + before lookup. A row with role 7, for
            // example, reads 承运商：name(船东).
            nameView.setText("承运商：" + carrierData.getCompany_name() + getUserRoleType("" + carrierData.getUser_role_id()));
            if (StringUtils.isEmpty(carrierData.getSerial_number())) {
                dispatchNumberTipView.setText("关联调度单号：无");
                dispatchNumberView.setVisibility(View.GONE);
            } else {
                dispatchNumberTipView.setText("关联调度单号：");
                dispatchNumberView.setVisibility(View.VISIBLE);
                dispatchNumberView.setText("" + carrierData.getSerial_number());
            }

            dispatchNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.dispatchNumber)) {
                        return;
                    }
                    if (StringUtils.isEmpty(carrierData.getDispatch_id())) {
                        ToastUtils.show(mContext,"暂无调度单详情",1500);
                        return;
                    }
                    //去调度单详情页面
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    mIntent.putExtra("dispatchId", "" + carrierData.getDispatch_id());
                    mIntent.putExtra("isFromMainPage", true);
                    mIntent.putExtra("operateType", "nothing");
                    startActivity(mIntent);
                }
            });

            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRemove)) {
                        return;
                    }
                    // Stores this row as currentCarrierData. Confirming sends request 1745, which
                    // reads its id from that field.
                    removeCarrierDialog(carrierData);
                }
            });

            modifyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                        return;
                    }
                    mIntent = new Intent(mContext, BlackAddActivity.class);
                    mIntent.putExtra("dispatch_id", carrierData.getDispatch_id());
                    mIntent.putExtra("serial_number", carrierData.getSerial_number());
                    mIntent.putExtra("isModify", true);
                    mIntent.putExtra("isModifyCar", false);
                    mIntent.putExtra("id", carrierData.getId());//修改id
                    mIntent.putExtra("back_out_tag", carrierData.getBack_out_tag());//拉黑原因
                    mIntent.putExtra("event_details", carrierData.getEvent_details());//拉黑描述
                    // black_type 2 with isModifyCar false identifies a carrier entry to the edit
                    // screen.
                    mIntent.putExtra("black_type", 2);//修改承运商
                    startActivity(mIntent);
                }
            });
        }
    };

    // 请求参数转为日志用的JSON，不含token
    private String toLogJson(HashMap<String, Object> httpParams) {
        // The map is copied before removing the token, so the map that is actually posted still
        // carries the token while the logged JSON does not.
        HashMap<String, Object> logParams = new HashMap<>(httpParams);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Builds and posts one request, chosen by its code. Each branch first asks
     * DataReqInterceptUtils whether the same code was sent too recently and returns early if so.
     * Otherwise it shows the progress dialog, fills a form with the stored token, device id and
     * client identifiers, logs the form without the token, and posts it with httpCallBack, which
     * later receives the same code. Codes with no case do nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> httpParams = new HashMap<>();
        ArrayList inputList = new ArrayList<>();
        switch (requestCode) {
            //车辆黑名单
            case 1731:
                // When the guard suppresses a list request, no reply will come to stop the pull
                // indicator, so it is finished here before returning.
                if(DataReqInterceptUtils.isFastDoubleRequest(1731)){
                    if (swipeLayoutCar != null) {
                        swipeLayoutCar.finishRefresh();
                        swipeLayoutCar.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit are taken from the shared fields at the moment of sending. The
                // caller must set offset, to 0 for a fresh list, before calling.
                httpParams.put("offset", offset);
                httpParams.put("limit", limit);
                httpParams.put("state", 1);
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String carBlackListJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"carBlackListJson=" + carBlackListJson);
                // The code is passed both as a string tag and as an int. The int is what
                // httpCallBack.onSuccess switches on.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/carCustomerBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;
            //司机黑名单
            case 1732:
                if(DataReqInterceptUtils.isFastDoubleRequest(1732)){
                    if (swipeLayoutDriver != null) {
                        swipeLayoutDriver.finishRefresh();
                        swipeLayoutDriver.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                httpParams.put("offset", offset);
                httpParams.put("limit", limit);
                httpParams.put("state", 1);
                // Drivers and carriers use the same list endpoint; user_type 1 here and 2 in the
                // carrier case select which blacklist comes back.
                httpParams.put("user_type", 1);//类型1司机黑名单
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String driverBlackListJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"driverBlackListJson=" + driverBlackListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/userCustomerBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;
            //承运商黑名单
            case 1744:
                if(DataReqInterceptUtils.isFastDoubleRequest(1744)){
                    if (swipeLayoutCarrier != null) {
                        swipeLayoutCarrier.finishRefresh();
                        swipeLayoutCarrier.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                httpParams.put("offset", offset);
                httpParams.put("limit", limit);
                httpParams.put("state", 1);
                httpParams.put("user_type", 2);//类型2承运商黑名单
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String carrierBlackListJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"carrierBlackListJson=" + carrierBlackListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/userCustomerBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;

            //移除车辆黑名单
            case 1733:
                // Removal requests start no pull animation, so the guard can simply return without
                // touching any refresh layout.
                if(DataReqInterceptUtils.isFastDoubleRequest(1733)){
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The id comes from the row last passed to removeCarDialog. Confirming any other
                // dialog does not change currentCarData.
                httpParams.put("id", currentCarData.getId());
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String carBlackRemoveJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"carBlackRemoveJson=" + carBlackRemoveJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/customerRelieveCarBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;
            //移除司机黑名单
            case 1734:
                if(DataReqInterceptUtils.isFastDoubleRequest(1734)){
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                // Taken from currentDriverData, which removeDriverDialog sets before the user
                // confirms.
                httpParams.put("id", currentDriverData.getId());
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String driverBlackRemoveJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"driverBlackRemoveJson=" + driverBlackRemoveJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/customerRelieveUserBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;
            //移除承运商黑名单
            case 1745:
                if(DataReqInterceptUtils.isFastDoubleRequest(1745)){
                    return;
                }
                showDialog();
                httpParams.put("token", (String) SPUtils.get(mContext,"token",""));
                httpParams.put("deviceId", CommonUtils.getUUID(mContext));
                // Driver and carrier removals post to the same endpoint and differ only in which
                // stored entry supplies the id.
                httpParams.put("id", currentCarrierData.getId());
                httpParams.put("yywl_type", "logistics");
                httpParams.put("yywl_source", "android");
                httpParams.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String carrierBlackRemoveJson = toLogJson(httpParams);
                BLogUtils.e(TAG,"carrierBlackRemoveJson=" + carrierBlackRemoveJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-service.example/api/blacklist/customerRelieveUserBlacklist.htm", httpParams, inputList, requestCode,
                        httpCallBack,mContext,(Activity)mContext);
                break;

        }
    }




    /**
     * Receives every reply posted by doRequest and dispatches on the request code. List replies
     * update paging and adapters, and removal replies reload the affected list. Any code without a
     * case is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String responseBody) {
            switch (requestCode) {
                //登录
                case 1202:
                    BLogUtils.e(TAG,"LoginSuccess=" + responseBody.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,responseBody.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced with a generic
                            // timeout toast; any other message is shown as sent.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            } else {
                                ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"login exception=" + e.getMessage());
                    }
                    break;
                case 1731:
                    // The dialog is dismissed and the pull animations are stopped before parsing.
                    // A malformed body that throws below therefore cannot leave the spinner or
                    // indicator running.
                    disDialog();
                    BLogUtils.e(TAG,"carBlackListSuccess=" + responseBody.toString());
                    if (swipeLayoutCar != null) {
                        swipeLayoutCar.finishRefresh();
                        swipeLayoutCar.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int total = data.getInt("total");
                            ArrayList<BlackCarData> list = new ArrayList<BlackCarData>();
                            // Three paging cases, decided by total against offset + limit. For
                            // example, with limit 10 and total 25: offset 0 gives 25 > 10, a
                            // middle page that replaces the rows and moves offset to 10; load-more
                            // gives 25 > 20, an appended middle page with offset 20; the next
                            // load-more gives 25 > 30 false, the last page, appended, with
                            // load-more switched off and offset 30.
                            if (total == 0) {//暂无数据
                                // No rows on the server: the list is emptied, so the adapter's
                                // empty view shows, and load-more is closed on both the adapter
                                // and the refresh layout.
                                mCarList.clear();
                                mCarAdapter.setNewData(mCarList);
                                mCarAdapter.loadMoreComplete();
                                mCarAdapter.loadMoreEnd();
                                mCarAdapter.setEnableLoadMore(false);
                                swipeLayoutCar.setEnableLoadMore(false);
                                mCarAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {//中间分页情况
                                // Only a first-page reply clears the stored list. Later pages keep
                                // what is there and are appended through addData.
                                if (offset == 0) {
                                    mCarList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackCarData.class);
                                if (offset == 0) {
                                    mCarList.addAll(list);
                                    mCarAdapter.replaceData(list);
                                } else  {
                                    mCarAdapter.addData(list);
                                }
                                mCarAdapter.setEnableLoadMore(true);
                                swipeLayoutCar.setEnableLoadMore(true);
                                // Advance to the next window only after the page has been applied,
                                // so the next load-more asks for the rows that follow.
                                offset = offset + limit;
                                mCarAdapter.notifyDataSetChanged();
                            } else {//最后一页
                                if (offset == 0) {
                                    mCarList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackCarData.class);
                                if (offset == 0) {
                                    mCarList.addAll(list);
                                    mCarAdapter.replaceData(list);
                                } else  {
                                    mCarAdapter.addData(list);
                                }
                                // Last page: load-more is turned off on both the adapter and the
                                // layout so the user cannot pull for rows that do not exist.
                                // offset still advances, but the next fresh load resets it to 0.
                                mCarAdapter.setEnableLoadMore(false);
                                swipeLayoutCar.setEnableLoadMore(false);
                                mCarAdapter.loadMoreEnd();
                                offset = offset + limit;
                                mCarAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 state leaves the list as it was and only shows the
                            // server's message.
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"carBlackList exception=" + e.getMessage());
                    }
                    break;
                // Driver list reply. The paging logic is identical to the vehicle case above,
                // applied to mDriverList, mDriverAdapter and swipeLayoutDriver.
                case 1732:
                    disDialog();
                    BLogUtils.e(TAG,"driverBlackListSuccess=" + responseBody.toString());
                    if (swipeLayoutDriver != null) {
                        swipeLayoutDriver.finishRefresh();
                        swipeLayoutDriver.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int total = data.getInt("total");
                            ArrayList<BlackDriverData> list = new ArrayList<BlackDriverData>();
                            if (total == 0) {//暂无数据
                                mDriverList.clear();
                                mDriverAdapter.setNewData(mDriverList);
                                mDriverAdapter.loadMoreComplete();
                                mDriverAdapter.loadMoreEnd();
                                mDriverAdapter.setEnableLoadMore(false);
                                swipeLayoutDriver.setEnableLoadMore(false);
                                mDriverAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {//中间分页情况
                                if (offset == 0) {
                                    mDriverList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackDriverData.class);
                                if (offset == 0) {
                                    mDriverList.addAll(list);
                                    mDriverAdapter.replaceData(list);
                                } else  {
                                    mDriverAdapter.addData(list);
                                }
                                mDriverAdapter.setEnableLoadMore(true);
                                swipeLayoutDriver.setEnableLoadMore(true);
                                offset = offset + limit;
                                mDriverAdapter.notifyDataSetChanged();
                            } else {//最后一页
                                if (offset == 0) {
                                    mDriverList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackDriverData.class);
                                if (offset == 0) {
                                    mDriverList.addAll(list);
                                    mDriverAdapter.replaceData(list);
                                } else  {
                                    mDriverAdapter.addData(list);
                                }
                                mDriverAdapter.setEnableLoadMore(false);
                                swipeLayoutDriver.setEnableLoadMore(false);
                                mDriverAdapter.loadMoreEnd();
                                offset = offset + limit;
                                mDriverAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"driverList exception=" + e.getMessage());
                    }
                    break;

                // Carrier list reply. The paging logic matches the vehicle case, applied to the
                // carrier list, adapter and layout.
                case 1744:
                    disDialog();
                    BLogUtils.e(TAG,"carrierBlackListSuccess=" + responseBody.toString());
                    if (swipeLayoutCarrier != null) {
                        swipeLayoutCarrier.finishRefresh();
                        swipeLayoutCarrier.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int total = data.getInt("total");
                            ArrayList<BlackCarrierData> list = new ArrayList<BlackCarrierData>();
                            if (total == 0) {//暂无数据
                                mCarrierList.clear();
                                mCarrierAdapter.setNewData(mCarrierList);
                                mCarrierAdapter.loadMoreComplete();
                                mCarrierAdapter.loadMoreEnd();
                                mCarrierAdapter.setEnableLoadMore(false);
                                swipeLayoutCarrier.setEnableLoadMore(false);
                                mCarrierAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {//中间分页情况
                                if (offset == 0) {
                                    mCarrierList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackCarrierData.class);
                                if (offset == 0) {
                                    mCarrierList.addAll(list);
                                    mCarrierAdapter.replaceData(list);
                                } else  {
                                    mCarrierAdapter.addData(list);
                                }
                                mCarrierAdapter.setEnableLoadMore(true);
                                swipeLayoutCarrier.setEnableLoadMore(true);
                                offset = offset + limit;
                                mCarrierAdapter.notifyDataSetChanged();
                            } else {//最后一页
                                if (offset == 0) {
                                    mCarrierList.clear();
                                }
                                list = JsonUtil.getListBean(data.getJSONArray("rows").toString(), BlackCarrierData.class);
                                if (offset == 0) {
                                    mCarrierList.addAll(list);
                                    mCarrierAdapter.replaceData(list);
                                } else  {
                                    mCarrierAdapter.addData(list);
                                }
                                mCarrierAdapter.setEnableLoadMore(false);
                                swipeLayoutCarrier.setEnableLoadMore(false);
                                mCarrierAdapter.loadMoreEnd();
                                offset = offset + limit;
                                mCarrierAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"carrierList exception=" + e.getMessage());
                    }

                    break;

                // After a successful vehicle removal, offset is reset and the vehicle list is
                // reloaded from page one, so the removed row disappears. On failure only the
                // message is shown and the list is not refreshed.
                case 1733:
                    disDialog();
                    BLogUtils.e(TAG,"carBlackRemoveSuccess=" + responseBody.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(1731);
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"carBlackRemove exception=" + e.getMessage());
                    }
                    break;

                // Driver removal reply. On state 200 it reloads the driver list (1732) from the
                // first page.
                case 1734:
                    disDialog();
                    BLogUtils.e(TAG,"driverBlackRemoveSuccess=" + responseBody.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(1732);
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"driverBlackRemove exception=" + e.getMessage());
                    }
                    break;

                // Carrier removal reply. On state 200 it reloads the carrier list (1744) from the
                // first page.
                case 1745:
                    disDialog();
                    BLogUtils.e(TAG,"carrierBlackRemoveSuccess=" + responseBody.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(1744);
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"carrierBlackRemove exception=" + e.getMessage());
                    }
                    break;
            }
        }


        // A failure does not say which list was loading, so all three pull indicators are stopped
        // and the dialog is dismissed. The error, together with this callback, is then handed to
        // UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String description, int error) {
            super.onError(requestCode, description, error);
            if (swipeLayoutCar != null) {
                swipeLayoutCar.finishRefresh();
                swipeLayoutCar.finishLoadMore();
            }
            if (swipeLayoutDriver != null) {
                swipeLayoutDriver.finishRefresh();
                swipeLayoutDriver.finishLoadMore();
            }
            if (swipeLayoutCarrier != null) {
                swipeLayoutCarrier.finishRefresh();
                swipeLayoutCarrier.finishLoadMore();
            }
            disDialog();
            // A null description is logged as an empty string instead of being dereferenced.
            BLogUtils.e(TAG,"requestFailed=" + (description == null ? "" : description.toString()) + ",requestCode=" + requestCode + "errorCode," + error);
            UserLoginUtil.dealWithError((Activity) mContext,mContext,requestCode,description,error,httpCallBack);
        }
    };

    /**
     * Stores the vehicle entry so that request 1733 can read its id, then asks for confirmation.
     * Button positions follow the array order: 0 is "取消" and only closes the dialog; 1 is "确定",
     * which closes it and sends the removal.
     */
    public void removeCarDialog(BlackCarData currentCarData) {
        this.currentCarData = currentCarData;
        alertView = new AlertView("温馨提示","是否要将该车辆移出黑名单？", null, new String[]{"取消","确定"}, null,
                (Activity) mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1733);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Driver version of the confirmation. It stores the entry in currentDriverData and sends 1734
     * on confirm.
     */
    private void removeDriverDialog(BlackDriverData currentDriverData) {
        this.currentDriverData = currentDriverData;
        alertView = new AlertView("温馨提示","是否要将该司机移出黑名单？", null, new String[]{"取消","确定"}, null,
                (Activity) mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1734);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Carrier version of the confirmation. It stores the entry in currentCarrierData and sends
     * 1745 on confirm.
     */
    private void removeCarrierDialog(BlackCarrierData currentCarrierData) {
        this.currentCarrierData = currentCarrierData;
        alertView = new AlertView("温馨提示","是否要将该承运商移出黑名单？", null, new String[]{"取消","确定"}, null,
                (Activity) mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1745);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    @OnClick({2131299835, R.id.btnAddBlack,R.id.btnBlackChoosePlatform,R.id.btnBlackChooseOrder})
    public void onClick(View v) {
        // Routes the bound clicks by view id. Each button has its own fast-repeat guard, so a
        // quick second tap on the same button does nothing.
        switch (v.getId()) {
            case R.id.btnAddBlack://提交新增
                //新增黑名单
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddBlack)) {
                    return;
                }
                // On the carrier list, adding first opens the chooser between a platform entry and
                // an order-based one. On the other lists it goes straight to picking a dispatch
                // order, with black_type 1.
                if (currentIndex == 2) {
                    blackChooseLayout.setVisibility(View.VISIBLE);
                } else {
                    mIntent = new Intent(mContext, ChooseDispatchListActivity.class);
                    mIntent.putExtra("black_type", 1);//司机车辆
                    startActivity(mIntent);
                }
                break;
            case R.id.btnBlackChoosePlatform:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBlackChoosePlatform)) {
                    return;
                }
                // The chooser is hidden before leaving, so it is not still open when the user
                // comes back.
                blackChooseLayout.setVisibility(View.GONE);
                //平台新增承运商
                mIntent = new Intent(mContext, BlackAddActivity.class);
                // A platform-created entry has no linked order, so the dispatch id and serial
                // number are sent empty.
                mIntent.putExtra("dispatch_id", "");
                mIntent.putExtra("serial_number", "");
                mIntent.putExtra("black_type", 2);//承运商
                mIntent.putExtra("blackByOrder", 0);//0平台创建，1订单创建
                startActivity(mIntent);
                break;
            case R.id.btnBlackChooseOrder:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBlackChooseOrder)) {
                    return;
                }
                // Order-based carrier entries go through dispatch selection first, with black_type
                // 2 telling that screen it is choosing for a carrier.
                blackChooseLayout.setVisibility(View.GONE);
                //订单选择
                mIntent = new Intent(mContext, ChooseDispatchListActivity.class);
                mIntent.putExtra("black_type", 2);//承运商
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Guarded because the Unbinder exists only after initViews has bound the views.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    public void showDialog(){
        // Called at the start of every request that passes the repeat guard. The matching
        // disDialog runs in the reply and error handlers.
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog(){
        // A reply can arrive after the activity is destroyed. Dismissing the dialog through a
        // destroyed activity is skipped.
        if(((Activity) mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        // Pairs with onPause below: each page start reported under TAG is closed by a page end
        // under the same name.
        super.onResume();
        //友盟统计平台使用
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计平台使用
        MobclickAgent.onPageEnd(TAG);    //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClickable(int viewId) {

    }

}
