/*
 * Shows one transport order's detail screen and drives what a carrier can do with it: accept or
 * reject a pending order, dispatch the remaining volume, void the remainder and browse dispatch
 * records. The order arrives through the launching intent either as a full object or as an id
 * only, and initValues always reloads it with request 2102. The success handler for 2102 replaces
 * mOrderData and calls refreshData, which rebinds every view. Each server call goes through
 * doRequest under an integer code, and its answer comes back to httpCallBack.onSuccess under the
 * same code, which may chain another request or open another screen. Screens started for a result
 * report back in onActivityResult, which reloads the order and may route on to contract signing or
 * a payment record page, carrying payIdTemp and amountTemp between those steps.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TransportContractConfirmActivity;
import com.dorbelia.tma.tjyf.entity.GoodsNameData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignAllActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignContainerActivity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.DispatchOliCardTipData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.DispatchContainerListActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.DispatchListActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.DispatchRemarkPhotoData;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoActivity;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoPanhuaActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailNewActivity extends BaseActivity {

    /**
     * Serves as the log tag for every BLogUtils call and as the page name reported to the
     * analytics agent in onResume and onPause.
     */
    public static final String TAG = OrderDetailNewActivity.class.getSimpleName();
    public static final int REQ_CALL_PHONE = 100;

    //订单地址数据
    private ArrayList<OrderAddressData> mAddressList = new ArrayList<>();
    /**
     * Backing list given to MultiRecycleAdapter at setup. Later loads replace the adapter's data
     * through setNewData with a freshly converted list, so this list only holds the first, empty
     * contents.
     */
    private ArrayList<MultiOrderDetailAddressData> mGoodsNameList = new ArrayList<>();

    //订单备注图片
    private ArrayList<DispatchRemarkPhotoData> mRemarkPicList = new ArrayList<>();

    //订单数据
    private OrderData mOrderData = new OrderData();

    /**
     * Alias for this activity, set first in initParameters. doRequest and disDialog cast it back
     * to Activity, so it must always hold the activity itself.
     */
    private Context mContext;
    /**
     * One intent field reused by every navigation and setResult call. Each use overwrites it, so
     * it carries no state from one step to the next.
     */
    private Intent mIntent;
    /**
     * Holds whichever dialog was built last. Each dialog's button listener dismisses through this
     * field, so a listener acts on the current value, not on the dialog it was created with.
     */
    AlertView alertView;

    /**
     * Request codes for startActivityForResult, matched against requestCode in onActivityResult.
     * They only need to differ from each other and from the other codes this activity starts
     * screens with.
     */
    private final int REQ_ASSIGN = 111;
    private final int REQ_TO_ASSIGN_CONTAINER = 222;
    private final int REQ_TO_SIGN_CONTRACT = 333;
    private final int REQ_TO_ASSIGN_ALL = 444;
    private final int REQ_SIGN_TO_PAY = 555;

    /**
     * Entry flags read from the launching intent. If any of them is true, the caller sent only
     * "orderId" instead of a serialized order.
     */
    private boolean isFromGoodsDetail = false;
    private boolean isFromMainPageLine = false;
    private boolean isFromDispatchDetail = false;
    /**
     * Copied from the loaded order at the top of refreshData and read later by the assign button
     * and by the goods rows of MultiRecycleAdapter. It stays 0 until the first load succeeds.
     */
    private int source_type = 0;     //订单来源类型（4 为集装箱订单）

    /**
     * ButterKnife fills these view fields in initViews and releases them in releaseOnDestroy. They
     * are valid only between those two calls.
     */
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.numberCopy)
    TextView numberCopy;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.transportation_mode)
    TextView transportation_mode;
    @BindView(R.id.main_company_name)
    TextView main_company_name;

    /**
     * Price, per-unit tonnage, total and remaining amount views. refreshData changes their labels
     * and units for container orders and for each carrier_mode.
     */
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.amount_tip)
    TextView amountTip;
    @BindView(R.id.all_amount)
    TextView allAmount;
    @BindView(R.id.rest_amount)
    TextView restAmount;
    @BindView(R.id.vehicle_type_tip)
    TextView vehicleTypeTip;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.vehicle_type_layout)
    LinearLayout vehicleTypeLayout;
    @BindView(R.id.aging_time_tip)
    TextView agingTimeTip;
    @BindView(R.id.aging_time)
    TextView agingTime;
    @BindView(R.id.add_time_tip)
    TextView addTimeTip;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.accept_time_tip)
    TextView acceptTimeTip;
    @BindView(R.id.accept_time)
    TextView acceptTime;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.shipper_name_tip)
    TextView shipperNameTip;
    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;

    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.remark)
    TextView remark;

    @BindView(R.id.special_remark_layout)
    LinearLayout specialRemarkLayout;

    @BindView(R.id.special_remark_tip)
    TextView specialRemarkTip;
    @BindView(R.id.special_remark)
    TextView specialRemark;

    @BindView(R.id.remark_pic_layout)
    LinearLayout remarkPicLayout;
    @BindView(R.id.rc_remark_pic)
    RecyclerView rcRemarkPic;
    @BindView(R.id.remark_pic_tip)
    TextView remarkPicTip;

    /**
     * Footer actions. The assign and revoke buttons sit in operateLayout, whose visibility
     * refreshData sets from the order state and the remaining amount.
     */
    @BindView(R.id.revokeBtn)
    TextView revokeBtn;
    @BindView(R.id.assignList)
    TextView assignList;
    @BindView(R.id.assignBtn)
    TextView assignBtn;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;

    //拨打电话弹框
    @BindView(R.id.call_close)
    ImageView callClose;
    /**
     * Contact popup fields. The title rows of MultiRecycleAdapter fill them with the loading or
     * unloading contact, and btnCallConfirm dials whatever text callPhone holds at that moment.
     */
    @BindView(R.id.callNameTip)
    TextView callNameTip;
    @BindView(R.id.callName)
    TextView callName;
    @BindView(R.id.callPhoneTip)
    TextView callPhoneTip;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.btnCallCancel)
    TextView btnCallCancel;
    @BindView(R.id.btnCallConfirm)
    TextView btnCallConfirm;

    //待确认订单底部按钮
    @BindView(R.id.lineFooterLayout)
    LinearLayout lineFooterLayout;
    /**
     * Accept and reject buttons for an order that is still pending. They live in lineFooterLayout,
     * which refreshData shows only for state 0.
     */
    @BindView(R.id.btnUnAgree)
    TextView btnUnAgree;
    @BindView(R.id.btnAgree)
    TextView btnAgree;
    @BindView(R.id.servicePhone)
    TextView servicePhone;

    @BindView(R.id.showCallLayout)
    RelativeLayout showCallLayout;

    //油卡提示
    @BindView(R.id.oliInfoTipLayout)
    LinearLayout oliInfoTipLayout;
    /**
     * Oil card notice views, filled by showOliCardTip after a dispatch returns with a card tip,
     * and hidden again by btnClose.
     */
    @BindView(R.id.oliHasBenefitLayout)
    LinearLayout oliHasBenefitLayout;
    @BindView(R.id.oliNoBenefitLayout)
    LinearLayout oliNoBenefitLayout;
    @BindView(R.id.oliTipOne)
    TextView oliTipOne;
    @BindView(R.id.oliTipTwo)
    TextView oliTipTwo;
    @BindView(R.id.oliTipThree)
    TextView oliTipThree;
    @BindView(R.id.oliTipFour)
    TextView oliTipFour;
    @BindView(R.id.oliTip11)
    TextView oliTip11;
    @BindView(R.id.oliTip22)
    TextView oliTip22;
    @BindView(R.id.oliTip33)
    TextView oliTip33;
    @BindView(R.id.oliTip44)
    TextView oliTip44;
    @BindView(R.id.oliUseTip)
    TextView oliUseTip;
    @BindView(R.id.oliUseTipLayout)
    LinearLayout oliUseTipLayout;
    @BindView(R.id.btnClose)
    TextView btnClose;

    /**
     * The voided and shared-void amounts use the same unit rules as the total amount: boxes,
     * vehicles as whole numbers, or tons through tonnageRetain.
     */
    @BindView(R.id.void_order_tip)             //已作废货量
    TextView voidOrderTip;
    @BindView(R.id.void_order_layout)
    LinearLayout voidOrderLayout;
    @BindView(R.id.void_order)
    TextView voidOrder;
    @BindView(R.id.void_dispatch_tip)          //作废货量分摊
    TextView voidDispatchTip;
    @BindView(R.id.void_dispatch_layout)
    LinearLayout voidDispatchLayout;
    @BindView(R.id.void_dispatch)
    TextView voidDispatch;

    /**
     * Created in initRecycleViewTwo. It is null before that call, which is why refreshData checks
     * it before pushing data.
     */
    private MultiRecycleAdapter multiRecycleAdapter;

    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy.
     */
    private Unbinder unbinder;

    /**
     * Reads the launch extras. mContext is set here because every later step uses it.
     */
    @Override
    public void initParameters() {

        mContext = this;
        isFromGoodsDetail = getIntent().getBooleanExtra("isFromGoodsDetail",false);
        isFromMainPageLine = getIntent().getBooleanExtra("isFromMainPageLine",false);
        isFromDispatchDetail = getIntent().getBooleanExtra("isFromDispatchDetail",false);
        // Any entry from goods detail, the main page line or dispatch detail supplies only an id.
        // The default OrderData gets that id so that request 2102 can fetch the full order.
        if (isFromGoodsDetail || isFromMainPageLine || isFromDispatchDetail){
            mOrderData.setId(getIntent().getStringExtra("orderId"));
        }else{
            // Other callers pass the whole order as a serializable extra, which replaces the
            // default object. It is still reloaded from the server in initValues.
            mOrderData = (OrderData)getIntent().getSerializableExtra("orderData");
            BLogUtils.e(TAG,"mOrderData=" + JsonUtil.objectToJson(mOrderData));
        }

    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the inflated view tree.
        setContentView(R.layout.activity_order_detail_new_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // Writes false to the stored "isNextLineShow" flag each time this screen opens.
        SPUtils.put(mContext,"isNextLineShow",false);

        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_order_detail));
        // Tapping the title closes the screen, with the same effect as going back.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both lists are wired before the first request, so the 2102 response can push data into
        // adapters that already exist.
        initRecycleViewTwo();           //装货和卸货地址列表
        initRemarkPicRecycleView();     //订单备注图片

        // Always fetches the latest order, even when a full object came in the intent. The views
        // are filled only when this request succeeds.
        doRequest(2102);
    }

    /**
     * Sets up the address list with the two-view-type adapter: one title row per address followed
     * by one row per goods entry.
     */
    public void initRecycleViewTwo(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.setHasFixedSize(true);
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with its parent.
        addressRecycle.setNestedScrollingEnabled(false);
        multiRecycleAdapter = new MultiRecycleAdapter(mGoodsNameList);
        multiRecycleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(multiRecycleAdapter);
    }

    /**
     * Shows the remark photos in a three-column grid. It relies on mRemarkPicAdapter already
     * existing, which holds because that field is initialised when the activity object is
     * constructed.
     */
    public void initRemarkPicRecycleView(){
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRemarkPic.setLayoutManager(layoutManager);
        rcRemarkPic.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        rcRemarkPic.setAdapter(mRemarkPicAdapter);
    }

    /**
     * Alternative setup that binds the address list to the single-layout mAdapter with a divider
     * line, instead of the multi-type adapter.
     */
    public void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.addItemDecoration(new RecycleViewDivider(mContext
                ,LinearLayoutManager.VERTICAL,R.drawable.divide_line_f0));

        addressRecycle.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(mAdapter);
    }

    /**
     * Copies mOrderData into every view. The whole body is wrapped in one try, so an exception
     * part way through leaves the later views unchanged and is only logged.
     */
    public void refreshData(){
        try {
            // A missing serialized order, or a load that never succeeded, leaves mOrderData null,
            // and then nothing is drawn.
            if (mOrderData == null){
                return;
            }

            source_type = mOrderData.getSource_type();                 //订单来源类型
            String supplementaryTag = "";
            // A supplement order gets a marker after its serial number. For example, serial "S100"
            // with if_supplement 1 shows as "S100(补货)".
            if (mOrderData.getIf_supplement() == 1){
                supplementaryTag = "(补货)";
            }
            numberId.setText(mOrderData.getSerial_number() + supplementaryTag);
            shipperName.setText("" + (StringUtils.isEmpty(mOrderData.getShipper_company_name())
            ? "无":mOrderData.getShipper_company_name()));

            // transportation_mode 2 shows less-than-truckload, 1 shows full truckload, and any
            // other value shows "-".
            String transportationMode = "-";
            if (mOrderData.getTransportation_mode() == 2){
                transportationMode = "零担货运";
            }else if (mOrderData.getTransportation_mode() == 1){
                transportationMode = "整车运输";
            }

            transportation_mode.setText("" + transportationMode);

            //主体公司名称
            String orderSource = (mOrderData.getMain_company_name());
            main_company_name.setText(StringUtils.isEmpty(orderSource) ? "-" : orderSource);

            // Each address entry is expanded into one title item plus its goods items before it
            // reaches the adapter. See convertToMultiData.
            mAddressList = (ArrayList<OrderAddressData>) mOrderData.getOmsShippingGoods();
            if (multiRecycleAdapter != null) {
                multiRecycleAdapter.setNewData(convertToMultiDataList(mAddressList));
            }

            //计算剩余货量
            float restTotalAmount = mOrderData.getTotal_amount()
                    - mOrderData.getDispatch_amount() - mOrderData.getVoid_amount();
            // Clamped so the display never shows a negative remainder. For example, total 10,
            // dispatched 6 and voided 5 give -1, which becomes 0. Dispatch is hidden for state 1
            // when this is 0.
            if (restTotalAmount < 0){
                restTotalAmount = 0f;
            }

            int userIdentity = (int) SPUtils.get(mContext,"user_role_id",0);
            float priceValue = mOrderData.getPrice();

            //计算单位的变化
            String priceValueUnit = "元/吨";
            if (source_type == 4){
                priceValueUnit = "元/箱";
            }else{
                if (mOrderData.getValuation_method() == 1){
                    priceValueUnit = "元/车";
                } else {
                    priceValueUnit = "元/吨";
                }
            }

            String handledPrice = "-";
            // A zero price shows "-" but keeps the unit, for example "-元/吨". Any other value is
            // formatted by priceRetain.
            if (priceValue != 0){
                handledPrice = "" + CommonUtils.priceRetain(priceValue);
            }

            price.setText("" + handledPrice + priceValueUnit);

            // Per-unit tonnage applies only to non-container orders dispatched by vehicle
            // (carrier_mode 0). Container orders and per-ton orders hide it.
            tonnageLayout.setVisibility((source_type == 4 || mOrderData.getCarrier_mode() != 0) ? View.GONE : View.VISIBLE);
            tonnage.setText(CommonUtils.tonnageRetain(
                    mOrderData.getSingle_weight()) + "吨");

            if (source_type == 4){
                amountTip.setText("总箱数:");
            }else{
                // carrier_mode 0 counts vehicles and any other value counts tons. The text set
                // here labels the total amount shown below.
                amountTip.setText(mOrderData.getCarrier_mode() == 0 ? "总车数:" : "总吨数:");
            }

            if (mOrderData.getSource_type() == 4){

                // Box and vehicle counts are cast to int, which truncates: a total of 3.7 would
                // show as "3箱". The remainder uses the clamped value from above.
                allAmount.setText((int) mOrderData.getTotal_amount() + "箱");
                restAmount.setText("（还有" + (int)restTotalAmount + "箱待分派）");

                voidOrder.setText((int) mOrderData.getVoid_amount() + "箱");
                voidDispatch.setText((int) mOrderData.getDispatch_void_amount() + "箱");

            }else{

                if (mOrderData.getCarrier_mode() == 0) {
                    //按车
                    allAmount.setText((int) mOrderData.getTotal_amount() + "车");
                    restAmount.setText("（还有" + (int)restTotalAmount + "车待分派）");

                    voidOrder.setText((int)mOrderData.getVoid_amount() + "车");
                    voidDispatch.setText((int)mOrderData.getDispatch_void_amount() + "车");

                } else {
                    //按吨
                    allAmount.setText(CommonUtils.tonnageRetain(mOrderData.getTotal_amount()) + "吨");
                    // Per-ton amounts keep their decimals through tonnageRetain, for both the
                    // total and the remainder.
                    restAmount.setText("（还有" + CommonUtils.tonnageRetain(restTotalAmount) + "吨待分派）");

                    voidOrder.setText(CommonUtils.tonnageRetain(mOrderData.getVoid_amount()) + "吨");
                    voidDispatch.setText(CommonUtils.tonnageRetain(mOrderData.getDispatch_void_amount()) + "吨");

                }

            }

            vehicleType.setText("" + mOrderData.getConveyance_type());
            vehicleTypeLayout.setVisibility(source_type == 4 ? View.GONE : View.VISIBLE);
            agingTime.setText(StringUtils.isEmpty(mOrderData.getAging_time()) ?
                    "无" : mOrderData.getAging_time());
            addTime.setText(StringUtils.isEmpty(mOrderData.getShipping_add_time()) ?
                    "无" : mOrderData.getShipping_add_time());
            acceptTime.setText(StringUtils.isEmpty(mOrderData.getAdd_time()) ? "无" :
                    mOrderData.getAdd_time());
            remark.setText(StringUtils.isEmpty(mOrderData.getRemark()) ? "无":mOrderData.getRemark());
            specialRemark.setText(StringUtils.isEmpty(mOrderData.getSpecial_remark()) ?
                    "无":mOrderData.getSpecial_remark());

            // Every state-dependent control is hidden first, so a reload after a state change
            // cannot leave old buttons visible. A state not handled by the switch keeps them
            // hidden and leaves the state text as it was.
            assignList.setVisibility(View.GONE);

            operateLayout.setVisibility(View.GONE);
            lineFooterLayout.setVisibility(View.GONE);

            switch (mOrderData.getState()) {

                case 1:
                    state.setText("已接单");
                    assignList.setVisibility(View.VISIBLE);

                    // Accepted orders show the assign and revoke actions only while some volume is
                    // left to dispatch and the order is not a batch order (is_batch_order 1).
                    operateLayout.setVisibility((restTotalAmount <= 0 || mOrderData.getIs_batch_order() == 1) ?
                            View.GONE : View.VISIBLE);

                    specialRemarkLayout.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    state.setText("已完成");
                    assignList.setVisibility(View.VISIBLE);

                    specialRemarkLayout.setVisibility(View.GONE);

                    break;
                case 4:
                    state.setText("已作废");
                    assignList.setVisibility(View.VISIBLE);

                    specialRemarkLayout.setVisibility(View.GONE);

                    break;
                case 5:
                    state.setText("超时作废");
                    assignList.setVisibility(View.VISIBLE);

                    specialRemarkLayout.setVisibility(View.GONE);

                    break;
                case 0:
                    // A pending order shows only the accept and reject footer. The assign list and
                    // operate actions stay hidden.
                    state.setText("待确认");

                    lineFooterLayout.setVisibility(View.VISIBLE);

                    specialRemarkLayout.setVisibility(View.VISIBLE);

                    break;
            }

            // remark_pic is a comma-separated list of image paths. For example, "a.jpg,b.jpg"
            // gives two grid cells, each loaded from the image base path plus that entry.
            if (StringUtils.isEmpty(mOrderData.getRemark_pic())){
                remarkPicLayout.setVisibility(View.GONE);
            }else{
                // The shared list is cleared before it is refilled, so a reload does not add the
                // same photos twice.
                mRemarkPicList.clear();
                remarkPicLayout.setVisibility(View.VISIBLE);
                if (mRemarkPicAdapter != null) {
                    String[] remarkArr = mOrderData.getRemark_pic().split(",");
                    for (int i = 0;i < remarkArr.length;i++){
                        mRemarkPicList.add(new DispatchRemarkPhotoData(remarkArr[i]));
                    }
                    mRemarkPicAdapter.setNewData(mRemarkPicList);
                }
            }

        } catch (Exception e) {
            // Only the message is logged. Views set before the failing line keep their new values.
            BLogUtils.e(TAG,"refreshData exception=" + e.getMessage());
        }
    }

    /**
     * 数据转换
     */
    public ArrayList<MultiOrderDetailAddressData> convertToMultiDataList(ArrayList<OrderAddressData> data){
        // Flattens all address entries into one adapter list, keeping their order: each address
        // adds its title item followed by its goods items. An empty input gives an empty list.
        ArrayList<MultiOrderDetailAddressData> mGoodsAddressList = new ArrayList<>();

        for (int i = 0;i < data.size();i++) {
            mGoodsAddressList.addAll(convertToMultiData(data.get(i)));
        }

        BLogUtils.e(TAG,"mGoodsAddressList" + mGoodsAddressList.size());

        return mGoodsAddressList;
    }

    /**
     * Turns one address entry into a title item followed by one content item per goods name. The
     * goods fields come from the server as parallel comma-separated strings.
     */
    public ArrayList<MultiOrderDetailAddressData> convertToMultiData(OrderAddressData addressData){

        ArrayList<MultiOrderDetailAddressData> multiGoodsDataList = new ArrayList<>();
        ArrayList<GoodsNameData> goodsNameList = new ArrayList<>();
        // The title item always comes first, so the adapter draws the address header above its
        // goods.
        multiGoodsDataList.add(new MultiOrderDetailAddressData(TYPE_TITLE, addressData));

        //分解：goods_name,osd_total_amount 存在逗号
        boolean hasComma = addressData.getGoods_name().contains(",") &&
                (source_type != 4);

        // Splitting is skipped for container orders, so a container goods name that contains
        // commas stays one row.
        if (hasComma){

            goodsNameList = new ArrayList<>();
            String[] goodsNameArr = addressData.getGoods_name().split(",");
            String[] goodModelArr = addressData.getGoods_model().split(",");

            String[] amountArr = addressData.getOsd_total_amount().split(",");
            String[] meterUnitArr = addressData.getMeter_unit().split(",");

            // The goods name array sets the row count, and shorter parallel arrays fill with "".
            // For example, names "A,B,C", amounts "10,20" and models "x" give three rows; B has
            // model "" and C has amount "" and model "".
            for (int i = 0;i < goodsNameArr.length;i++){
                GoodsNameData goodsNameData = new GoodsNameData();
                goodsNameData.setGoods_name(goodsNameArr[i]);
                goodsNameData.setTotal_amount(i >= amountArr.length ? "" : amountArr[i]);
                goodsNameData.setMeter_unit(i >= meterUnitArr.length ? "" : meterUnitArr[i]);
                goodsNameData.setGoods_model(i >= goodModelArr.length ? "" : goodModelArr[i]);
                goodsNameList.add(goodsNameData);
            }

        }else{

            // Without a comma, the four fields are copied as they are into a single goods row.
            goodsNameList = new ArrayList<>();
            GoodsNameData goodsNameData = new GoodsNameData();
            goodsNameData.setGoods_name(addressData.getGoods_name());
            goodsNameData.setTotal_amount(addressData.getOsd_total_amount());
            goodsNameData.setMeter_unit(addressData.getMeter_unit());
            goodsNameData.setGoods_model(addressData.getGoods_model());
            goodsNameList.add(goodsNameData);

        }

        // Each goods row keeps a reference to its address, so the content view can still reach
        // address data.
        for (int i = 0;i < goodsNameList.size();i++) {
            multiGoodsDataList.add(new MultiOrderDetailAddressData(TYPE_CONTENT, addressData, goodsNameList.get(i)));
        }

        BLogUtils.e(TAG,"goodsNameSize=" + goodsNameList.size());

        return multiGoodsDataList;
    }

    /**
     * Builds a form request for the given code and posts it. The reply arrives in httpCallBack
     * under the same code. args is read only by 1911, 1912 and 2203, which expect the order id at
     * index 0.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {

        HashMap<String,Object> maps = new HashMap<>();
        String url = "";
        // No request here uploads files, so an empty list is always passed.
        ArrayList fileList = new ArrayList<>();
        switch (requestCode) {

            case 2102:

                // Repeated calls for 2102 in quick succession are dropped here, before the
                // progress dialog opens, so no dialog is left showing for a dropped call.
                if (DataReqInterceptUtils.isFastDoubleRequest(2102)) {
                    return;
                }

                showDialog();
                // Each request carries the stored token and the device UUID as well as its own
                // parameters.
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("id", "" + mOrderData.getId());

                String orderListSingleJson = JsonUtil.objectToJson(maps);
                url = "https://www.logistics.example/api/order/idOrder.htm";
                BLogUtils.e(TAG,"orderListSingleJson=" + orderListSingleJson);
                // The request code, turned into a string, is also passed as the first argument,
                // next to the code that selects the branch in the callback.
                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);

                break;
            // Voids the undispatched remainder of the order. There is no throttle check here,
            // because the confirmation dialog in revokeOrder comes first.
            case 2103:
                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("id", "" + mOrderData.getId());

                String revokeOrderJson = JsonUtil.objectToJson(maps);
                url = "https://www.logistics.example/api/order/voidOrder.htm";
                BLogUtils.e(TAG,"revokeOrderJson=" + revokeOrderJson);
                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;
            // Asks for the grouped orders of this order's ph_group_id, so they can be dispatched
            // together.
            case 2101:
                if (DataReqInterceptUtils.isFastDoubleRequest(2101)) {
                    return;
                }
                showDialog();

                int orderSpellRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                // For stored roles 5, 6, 50 or 60, with a company whose admin value is not empty,
                // the request is scoped by carrier_company_id. Any other case sends the operator
                // user id.
                if ((orderSpellRole == 5 ||orderSpellRole == 6 ||
                        orderSpellRole == 50 || orderSpellRole == 60) &&
                        Model.mCompanyData != null && Model.mCompanyData.getAdmin() != null &&
                        !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                    maps.put("carrier_company_id", "" + Model.mCompanyData.getAdmin());

                } else {
                    maps.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                }
                maps.put("id", "" + mOrderData.getId());
                maps.put("ph_group_id", "" + mOrderData.getPh_group_id());
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));

                String spellListJson = JsonUtil.objectToJson(maps);
                BLogUtils.e(TAG,"orderSpellListJson=" + spellListJson);

                url = "https://www.logistics.example/api/dispatch/getSplicingOrdersInfo.htm";

                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;

            // Accepts a pending order. args[0] is the order id passed by showLineConfirmDialog or
            // showReceiptDialog.
            case 1911:

                if (DataReqInterceptUtils.isFastDoubleRequest(1911)) {
                    return;
                }

                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("order_id", args[0]);

                String lineReceiptJson = JsonUtil.objectToJson(maps);
                //release_type 为 6 时走预约记录接口，否则走排队记录接口
                if(mOrderData.getRelease_type() == 6){
                    url = "https://www.logistics.example/api/reserveRecord/addRecord.htm";
                }else{
                    url = "https://www.logistics.example/api/queueRecord/addRecord.htm";
                }
                BLogUtils.e(TAG,"lineReceiptJson=" + lineReceiptJson);
                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;
            // Rejects a pending order. The endpoint is chosen by release_type in the same way as
            // for accepting.
            case 1912:

                if (DataReqInterceptUtils.isFastDoubleRequest(1912)) {
                    return;
                }

                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("order_id", args[0]);

                String lineRejectJson = JsonUtil.objectToJson(maps);
                BLogUtils.e(TAG,"lineRejectJson=" + lineRejectJson);

                //release_type 为 6 时走预约记录接口，否则走排队记录接口
                if(mOrderData.getRelease_type() == 6){
                    url = "https://www.logistics.example/api/reserveRecord/updateRecord.htm";
                }else{
                    url = "https://www.logistics.example/api/queueRecord/updateRecord.htm";
                }

                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;

            // Looks up the transport contract for a container order. The reply decides between
            // opening container dispatch and asking the user to sign.
            case 2106:
                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("carrier_contract_id", "" + mOrderData.getCarrier_contract_id());

                String getContractByIdJson = JsonUtil.objectToJson(maps);
                url = "https://www.logistics.example/api/order/getContractProjectById.htm";
                BLogUtils.e(TAG,"getContractByIdJson=" + getContractByIdJson);
                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;
            case 2203:

                // This throttle uses key 88888 rather than the request code. The cast below
                // requires args[0] to be a String.
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }

                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("order_id", (String) args[0]);
                maps.put("sort", "add_time");
                maps.put("order", "desc");
                // Only the newest five dispatch rows are asked for. The reply's total alone
                // decides whether to open one detail or the full list.
                maps.put("offset", 0);
                maps.put("limit", 5);

                String dispatchListJson = JsonUtil.objectToJson(maps);
                BLogUtils.e(TAG,"dispatchListJson=" + dispatchListJson);

                url = "https://www.logistics.example/api/dispatch/listByOrderId.htm";

                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;
            // Checks for unpaid dispatches before a new one. This branch opens no progress dialog,
            // and its success handler dismisses none.
            case 2501:

                if (DataReqInterceptUtils.isFastDoubleRequest(2501)) {
                    return;
                }

                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("pay_status", 0);
                maps.put("business_type_dis", 1);
                String payedWaybillListJson = JsonUtil.objectToJson(maps);
                BLogUtils.e(TAG, "paymentRecordListJson=" + payedWaybillListJson);

                url = "https://www.logistics.example/api/pay/operation/carrierDispatchPayList.htm";
                new OkHttpUtils().postFormContext(requestCode + "",url,maps
                        ,fileList,requestCode,httpCallBack
                        ,mContext,(Activity) mContext);
                break;
        }

    }

    /**
     * Single callback shared by every request. It dispatches on requestCode, and most branches
     * first dismiss the progress dialog and treat state 200 as success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login reply. doRequest in this class never sends 1202, but the error
                // handler is given this same callback object.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject loginJsonObject = new JSONObject(result);
                        if (loginJsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (loginJsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, loginJsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // Only a non-null parsed order replaces mOrderData. A parse returning null keeps
                // the previous data on screen.
                case 2102:
                    disDialog();
                    BLogUtils.e(TAG, "orderListSingleSuccess=" + result.toString());
                    try {
                        JSONObject singleJsonObject = new JSONObject(result);
                        if (singleJsonObject.getInt("state") == 200) {

                            OrderData orderData =
                                    JsonUtil.jsonToBean(singleJsonObject.getJSONObject("datas").toString(),OrderData.class);

                            if (orderData != null) {
                                mOrderData = orderData;
                                refreshData();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + singleJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderListSingle exception=" + e.getMessage());
                    }
                    break;
                // A successful void shows the server message and then reloads the order, so the
                // state, amounts and buttons are redrawn.
                case 2103:
                    disDialog();
                    BLogUtils.e(TAG, "revokeOrderSuccess=" + result.toString());
                    try {
                        JSONObject revokeOrderObj = new JSONObject(result);
                        if (revokeOrderObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + revokeOrderObj.getString("msg"), 1000);
                            doRequest(2102);
                        } else {
                            ToastUtils.show(mContext, "" + revokeOrderObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "revokeOrder exception=" + e.getMessage());
                    }
                    break;
                // Turns the grouped-order reply into an AddAssignAllActivity launch. An empty
                // group shows a message and reloads the order instead.
                case 2101:
                    disDialog();
                    BLogUtils.e(TAG, "orderSpellListSuccess=" + result.toString());
                    try {
                        JSONObject spellJsonObject = new JSONObject(result);
                        if (spellJsonObject.getInt("state") == 200) {
                            ArrayList<OrderData> orderListSpell = new ArrayList<OrderData>();
                            orderListSpell = JsonUtil.getListBean(spellJsonObject.getJSONArray("datas").toString(), OrderData.class);

                            if (orderListSpell == null || orderListSpell.size() == 0){
                                ToastUtils.show(mContext,"没有要调度的单据，请重试",1500);
                                //获取单个订单详细
                                doRequest(2102);
                                return;
                            }

                            AssignCarData assignCarData = new AssignCarData();
                            AssignDriverData assignDriverData = new AssignDriverData();

                            // Car and driver data are optional. If "obj" or either inner key is
                            // missing or null, empty AssignCarData and AssignDriverData objects
                            // are passed instead.
                            if (spellJsonObject.has("obj") && !spellJsonObject.isNull("obj")){
                                JSONObject carObj = spellJsonObject.getJSONObject("obj");
                                if (carObj.has("car_info") && !carObj.isNull("car_info")){
                                    assignCarData = JsonUtil.jsonToBean(carObj.getJSONObject("car_info").toString(),AssignCarData.class);
                                }

                                if (carObj.has("driver_info") && !carObj.isNull("driver_info")){
                                    assignDriverData = JsonUtil.jsonToBean(carObj.getJSONObject("driver_info").toString(),AssignDriverData.class);
                                }
                            }

                            // The whole group is handed over with isPanHuaSpell set. On result
                            // 200, onActivityResult reloads the order and may open the payment
                            // record.
                            mIntent = new Intent(mContext, AddAssignAllActivity.class);
                            mIntent.putExtra("mOrderList",orderListSpell);
                            mIntent.putExtra("isPanHuaSpell",true);
                            mIntent.putExtra("carData",assignCarData);
                            mIntent.putExtra("driverData",assignDriverData);
                            startActivityForResult(mIntent, REQ_TO_ASSIGN_ALL);

                        } else {
                            ToastUtils.show(mContext, "" + spellJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderSpellList exception=" + e.getMessage());
                    }
                    break;
                // Accepting succeeded, so this screen closes with result 200 and the caller can
                // refresh its list.
                case 1911:
                    disDialog();
                    BLogUtils.e(TAG, "lineReceiptSuccess=" + result.toString());
                    try {
                        JSONObject receiptObj = new JSONObject(result);
                        if (receiptObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "接受成功", 1000);

                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();

                        } else {
                            ToastUtils.show(mContext, "" + receiptObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                // Rejecting also closes with result 200, the same signal as accepting, so the
                // caller cannot tell the two apart from the result code.
                case 1912:
                    BLogUtils.e(TAG, "lineRejectSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject rejectObj = new JSONObject(result);
                        if (rejectObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "拒绝成功!", 1000);

                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();

                        } else {
                            ToastUtils.show(mContext, "" + rejectObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;

                case 2106:
                    disDialog();
                    BLogUtils.e(TAG, "getContractByIdSuccess=" + result.toString());
                    try {
                        JSONObject singleJsonObject = new JSONObject(result);
                        int state = singleJsonObject.getInt("state");
                        // State 200 means a contract exists, so container dispatch opens. State
                        // 201 means none is signed yet, so the signing dialog opens with the url,
                        // type and id from "datas". Any other state shows the message.
                        if (state == 200) {
                            //去调度
                            mIntent = new Intent(mContext, AddAssignContainerActivity.class);
                            mIntent.putExtra("serial_number",mOrderData.getSerial_number());
                            mIntent.putExtra("order_id",mOrderData.getId());
                            startActivityForResult(mIntent, REQ_TO_ASSIGN_CONTAINER);
                        } else if (state == 201) {
                            //去签订运输合同
                            JSONObject dataObj = singleJsonObject.getJSONObject("datas");
                            String load_url = dataObj.getString("url");

                            int contract_type = dataObj.getInt("contract_type");
                            String contract_id = dataObj.getString("id");

                            showContainerContractDialog(load_url,contract_type,contract_id);
                        } else {
                            ToastUtils.show(mContext, "" + singleJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getContractByIdException=" + e.getMessage());
                    }
                    break;
                // A total of one opens that dispatch through goToDetail, a larger total opens the
                // full dispatch list, and zero shows a message.
                case 2203:
                    disDialog();
                    BLogUtils.e(TAG, "dispatchListSuccess=" + result.toString());
                    try {
                        JSONObject contractJsonObject = new JSONObject(result);
                        JSONObject dataObj = contractJsonObject.getJSONObject("datas");
                        int state = contractJsonObject.getInt("state");
                        int total = dataObj.getInt("total");

                        if (state == 200) {
                            if (total > 0) {
                                if (total == 1) {
                                    ArrayList<DispatchData> mList = new ArrayList<DispatchData>();
                                    mList = JsonUtil.getListBean(dataObj.getJSONArray("rows").toString(), DispatchData.class);
                                    goToDetail(mList.get(0));
                                } else {
                                    mIntent = new Intent(mContext, DispatchListActivity.class);
                                    mIntent.putExtra("orderData",mOrderData);
                                    startActivity(mIntent);
                                }
                            } else {
                                ToastUtils.show(mContext, "暂时没有调度单", 1000);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchList Exception=" + e.getMessage());
                    }
                    break;
                // Runs before every normal dispatch. Any unpaid dispatch (total > 0) blocks and
                // offers payment. Otherwise a grouped order goes to grouped dispatch and a plain
                // order goes to AddAssignActivity.
                case 2501:
                    BLogUtils.e(TAG, "paymentRecordListSuccess=" + result.toString());
                    try {
                        JSONObject paymentListObj = new JSONObject(result);
                        if (paymentListObj.getInt("state") == 200) {
                            JSONObject dataObj = paymentListObj.getJSONObject("datas");
                            if (dataObj.getInt("total") > 0) {
                                showPayDialog();
                            }else{
                                if (mOrderData.getPh_group_id() != 0){
                                    //有拼货组，是拼货单
                                    doRequest(2101);

                                }else{
                                    //订单无拼货组，且没有未支付的调度，去分派
                                    String remarkValue = "";
                                    // Both remarks are joined with a semicolon after the first.
                                    // For example, "A" and "B" give "A;B", only "B" gives "B", and
                                    // only "A" gives "A;".
                                    if (!StringUtils.isEmpty(mOrderData.getRemark()) ||
                                            !StringUtils.isEmpty(mOrderData.getSpecial_remark())){
                                        if (!StringUtils.isEmpty(mOrderData.getRemark())) {
                                            remarkValue = "" + mOrderData.getRemark() + ";";
                                        }
                                        if (!StringUtils.isEmpty(mOrderData.getSpecial_remark())) {
                                            remarkValue = remarkValue + mOrderData.getSpecial_remark();
                                        }
                                    }

                                    // The order and its key ids go along so the assign screen can
                                    // build the dispatch. On result 200, onActivityResult takes
                                    // the contract and payment steps.
                                    mIntent = new Intent(mContext, AddAssignActivity.class);
                                    mIntent.putExtra("if_valuable_goods", mOrderData.getIf_valuable_goods());
                                    mIntent.putExtra("isModify",false);
                                    mIntent.putExtra("remarks", "" + remarkValue);
                                    mIntent.putExtra("orderData", mOrderData);

                                    //订单信息
                                    mIntent.putExtra("if_invoice",mOrderData.getIf_invoice() + "");

                                    mIntent.putExtra("release_type",mOrderData.getRelease_type() + "");
                                    mIntent.putExtra("shipper_company_id",mOrderData.getShipper_company_id() +  "");
                                    mIntent.putExtra("shipping_id",mOrderData.getShipping_id() +  "");
                                    mIntent.putExtra("carrier_company_id",mOrderData.getCarrier_company_id());
                                    startActivityForResult(mIntent, REQ_ASSIGN);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + paymentListObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecordList exception=" + e.getMessage());
                    }
                    break;
            }        }

        // Every failed request ends here. The dialog is dismissed and the error is handed,
        // together with this callback, to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String errorInfo, int errType) {
            super.onError(requestCode, errorInfo, errType);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorInfo == null ? "" : errorInfo.toString()) + ",requestCode=" + requestCode + "errorCode," + errType);
            UserLoginUtil.dealWithError(OrderDetailNewActivity.this,mContext, requestCode, errorInfo, errType, httpCallBack);
        }
    };

    /**
     * Opens one dispatch found by request 2203. A voided dispatch (state 5) is refused with a
     * message.
     */
    public void goToDetail(DispatchData detailData) {
        if (detailData.getState() == 5) {
            ToastUtils.show(mContext, "该调度单已作废不可查看", 1000);
            return;
        }

        // pay_state 1 opens the order's dispatch list instead of the single dispatch detail.
        if (detailData.getPay_state() == 1) {
            mIntent = new Intent(mContext, DispatchListActivity.class);
            mIntent.putExtra("orderData",mOrderData);
            startActivity(mIntent);
        } else {
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", detailData);
            startActivity(mIntent);
        }
    }

    /**
     * Offers to sign the container transport contract. On result 200, signing triggers request
     * 2106 again, so dispatch opens once the server reports a signed contract.
     */
    public void showContainerContractDialog(final String load_url, final int contract_type, final String contract_id){
        alertView = new AlertView("温馨提示", "此单据尚未签署运输合同", null, null, new String[]{"取消","立即签署"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {

                    case 0:
                        //取消
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        //立即签署
                        alertView.dismissImmediately();

                        mIntent = new Intent(mContext, TransContainerContractWebViewActivity.class);
                        // The server returns a relative path, which is joined to the site base
                        // before it is passed to the web view screen.
                        String loadUrl = "https://www.logistics.example/" + load_url;
                        BLogUtils.e(TAG,"load_url=" + loadUrl);
                        mIntent.putExtra("load_url",loadUrl + "");
                        mIntent.putExtra("title","运输合同");
                        mIntent.putExtra("contract_id",contract_id + "");
                        mIntent.putExtra("contract_type",contract_type + "");
                        startActivityForResult(mIntent,REQ_TO_SIGN_CONTRACT);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Blocks dispatch while unpaid dispatches exist. It only offers to open the payment record
     * list and never retries dispatch by itself.
     */
    public void showPayDialog(){
        new AlertView("温馨提示", "您还有未支付的单子，\n请先支付后再调度", null, null, new String[]{"取消","去支付"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {
                    case 0:
                        //取消
                        break;
                    case 1:
                        //去支付
                        mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        }).show();
    }

    /**
     * Releases the ButterKnife bindings. After this, the bound view fields must not be used.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Clicks are handled by the annotated onViewClicked below, so these base hooks stay empty.
     */
    @Override
    public void onClickable(int res) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Opens the shared progress dialog. Each request that calls this relies on its callback branch
     * or onError to close it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal once the activity is destroyed, because a late network reply can arrive
     * after the screen is gone.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Payment id and amount saved from the assign result. They are kept so the payment record page
     * can still open after the contract signing screen returns under REQ_SIGN_TO_PAY.
     */
    private String payIdTemp = "";
    private String amountTemp = "";

    //支付结果处理
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only messages with what 1 are handled. obj must be the result Map that PayResult
            // wraps, and its status string picks the success, pending or failure toast.
            if (message.what == 1) {
                PayResult payResult = new PayResult((Map) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(mContext, "支付成功", 1000);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(mContext, "支付结果确认中", 1000);
                } else {
                    ToastUtils.show(mContext, "支付失败", 1000);
                }
            }
        }
    };

    /**
     * Each block checks its own request code, and most also require result 200. Blocks that fire
     * reload the order with 2102 before any further navigation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 200 && requestCode == REQ_TO_ASSIGN_ALL) {
            doRequest(2102);

            String mPayId = data.getStringExtra("payId");
            String amount = data.getStringExtra("amount");

            // The payment page opens only with a non-empty payId and an amount above zero. For
            // example, "0.00" is skipped, and text that is not a number would throw from
            // parseFloat here.
            if (!StringUtils.isEmpty(mPayId) && (!StringUtils.isEmpty(amount) &&
                    Float.parseFloat(amount) > 0)) {
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + mPayId);
                startActivity(mIntent);
            }
        }

        if (resultCode == 200 && requestCode == REQ_ASSIGN){
            doRequest(2102);

            // The assign screen may return an oil card notice, which is shown over this screen
            // right away.
            boolean isShowOliTip = data.getBooleanExtra("hasOliCardTip",false);
            if (isShowOliTip){
                DispatchOliCardTipData tipData =
                        (DispatchOliCardTipData)data.getSerializableExtra("cardTipData");
                showOliCardTip(tipData);
            }

            String mContractId = data.getStringExtra("driver_confirm_dispatch_id");
            String mDispatchId = data.getStringExtra("dispatch_id");
            // A missing extra defaults to 3. The signer type becomes 1 only when the returned
            // state is 1, and 2 otherwise, so 3 maps to 2.
            int auto_contract_state = data.getIntExtra("dispatch_protocol_state_show",3);

            payIdTemp = data.getStringExtra("payId");
            amountTemp = data.getStringExtra("amount");

            int state = auto_contract_state == 1 ? 1 : 2;
            //分派成功，到合同签署页面
            if (mOrderData.getIs_zczy_order() != 2 &&
                    !StringUtils.isEmpty(mContractId)){
                // Contract signing opens only when is_zczy_order is not 2 and a confirm id came
                // back. The page address carries the confirm id, the signer type and the stored
                // user id as query parameters.
                String url = "https://www.logistics.example/transport/agreement.htm?dispatch_id=" + mContractId;
                url = url + "&contract_signer_type=" + state;
                url = url + "&user_id=" + (String)SPUtils.get(mContext,"user_id","");

                BLogUtils.e(TAG,"url=" + url);
                mIntent = new Intent(mContext, TransportContractConfirmActivity.class);
                mIntent.putExtra("hasUrl",true);
                mIntent.putExtra("load_url",url);
                mIntent.putExtra("dispatch_id",mContractId + "");
                mIntent.putExtra("driverBenefitUrl","");
                mIntent.putExtra("auto_driver_confirm_state",1);
                mIntent.putExtra("contract_signer_type",state);
                startActivityForResult(mIntent,REQ_SIGN_TO_PAY);
            }else{
                // With no contract to sign, the saved payId and amount go straight to the payment
                // record page, under the same amount rule as above.
                if (!StringUtils.isEmpty(payIdTemp) &&
                        (!StringUtils.isEmpty(amountTemp) && Float.parseFloat(amountTemp) > 0)) {
                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                    mIntent.putExtra("tpo_id", "" + payIdTemp);
                    startActivity(mIntent);
                }
            }

        }

        // Runs on any return from contract signing, whatever the result code, using the values
        // saved by the REQ_ASSIGN branch.
        if (requestCode == REQ_SIGN_TO_PAY){
            if (!StringUtils.isEmpty(payIdTemp) &&
                    (!StringUtils.isEmpty(amountTemp) && Float.parseFloat(amountTemp) > 0)) {
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + payIdTemp);
                startActivity(mIntent);
            }
        }

        // Container dispatch only needs a reload to show the new amounts.
        if (resultCode == 200 && requestCode == REQ_TO_ASSIGN_CONTAINER){
            doRequest(2102);
        }

        // Retries the contract lookup after signing, which leads to container dispatch once the
        // server reports state 200.
        if (resultCode == 200 && requestCode == REQ_TO_SIGN_CONTRACT){
            //重新获取合同请求
            doRequest(2106);
        }
    }

    //显示油卡相关提示
    private void showOliCardTip(DispatchOliCardTipData tipData){

        // A card with an owner shows the benefit layout. Without an owner, the no-benefit layout
        // explains that the card cannot be issued.
        if (!StringUtils.isEmpty(tipData.getOwner())) {
            oliHasBenefitLayout.setVisibility(View.VISIBLE);
            oliNoBenefitLayout.setVisibility(View.GONE);

            // Effective node 1 means the card has already been issued. Any other node names the
            // step after which it will be issued, using effective_node_name.
            int node = tipData.getEffective_node();

            String oliTipOneValue = "获得" + tipData.getCard_amount() + "元油卡，"
                    + (node == 1 ? "已发放到收益人油卡账户"
                            : (tipData.getEffective_node_name() + "后将发放到收益人油卡帐户"));

            oliTipOne.setText("" + oliTipOneValue);


            // The "after getting the card" prefix is dropped when the card is already issued, so
            // node 1 reads only "请及时为本车辆加油".
            String oliTipTwoValue = ((node == 1) ? "" : ("获得油卡后，"))
                    + "请及时为本车辆加油";

            oliTipTwo.setText(oliTipTwoValue);
            oliTipThree.setText("油卡使用后，才可结算本单据");
            oliTipFour.setText("注:本油卡，仅可用于" + tipData.getPlate() + "的车辆加油使用");

            // The settlement restriction line appears only when settlement_restriction is 1. The
            // plate restriction line always appears.
            oliTipThree.setVisibility(tipData.getSettlement_restriction() == 1 ?
                    View.VISIBLE : View.GONE);
            oliTipFour.setVisibility(View.VISIBLE);
        }else{
            oliHasBenefitLayout.setVisibility(View.GONE);
            oliNoBenefitLayout.setVisibility(View.VISIBLE);
            oliTip11.setText("本次调度单据含" + tipData.getCard_amount() + "元油卡");
            oliTip22.setText("由于车辆暂未绑定收益人，无法发油卡");
            oliTip44.setText("如有问题请致电平台" + Model.serviceNumber);
        }

        // The outer notice is shown after either inner layout is chosen. btnClose in onViewClicked
        // hides it again.
        oliInfoTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Single ButterKnife click handler. Buttons that start requests or dialogs first pass the fast
     * double click check with their own id.
     */
    @OnClick({R.id.assignBtn
            ,R.id.assignList
            ,R.id.revokeBtn
            ,R.id.numberCopy
            ,R.id.btnCallConfirm
            ,R.id.call_close
            ,R.id.btnCallCancel
            ,R.id.btnUnAgree
            ,R.id.servicePhone
            ,R.id.btnAgree
            ,R.id.btnClose
            ,R.id.oliUseTipLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assignBtn: {

                if (ButtonUtils.isFastDoubleClick(R.id.assignBtn)) {
                    return;
                }

                // Container orders need a signed contract first, via request 2106. Other orders
                // first check for unpaid dispatches, via request 2501.
                if (source_type == 4){
                    //集装箱单，先查询运输合同
                    doRequest(2106);
                }else{
                    //普通 查询是否需要支付后再调度
                    doRequest(2501);
                }

                break;
            }
            case R.id.assignList: {

                // Container orders open their own dispatch list directly. Normal orders first ask
                // request 2203 how many dispatches exist.
                if (mOrderData.getSource_type() == 4){

                    mIntent = new Intent(mContext, DispatchContainerListActivity.class);
                    mIntent.putExtra("orderData",mOrderData);
                    startActivity(mIntent);

                }else{
                    //普通单子调度列表
                    doRequest(2203,mOrderData.getId());
                }
                break;
            }

            case R.id.revokeBtn: {

                if (ButtonUtils.isFastDoubleClick(R.id.revokeBtn)) {
                    return;
                }

                // Voiding the remainder is refused until some amount has been dispatched
                // (dispatch_amount exactly 0).
                if (mOrderData.getDispatch_amount() == 0f){
                    ToastUtils.show(mContext,"尚未调度，无法作废剩余",1000);
                    return;
                }

                revokeOrder();
                break;
            }

            case R.id.numberCopy: {
                // Copies the serial number without the supplement marker added for display.
                CommonUtils.copyToClipBoard(mContext, "" + mOrderData.getSerial_number());
                break;
            }
            case R.id.btnAgree: {

                if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)) {
                    return;
                }

                showLineConfirmDialog(1);
                break;
            }
            case R.id.btnCallConfirm: {

                if (ButtonUtils.isFastDoubleClick(R.id.btnCallConfirm)) {
                    return;
                }

                // Dials the number the address row put into the popup, then hides the popup
                // whether or not the permission is granted.
                isCallPhone(callPhone.getText().toString());
                showCallLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.btnCallCancel: {
                showCallLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.call_close:{
                showCallLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.btnUnAgree: {

                if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)) {
                    return;
                }

                showLineConfirmDialog(2);
                break;
            }
            case R.id.servicePhone: {

                if (ButtonUtils.isFastDoubleClick(R.id.servicePhone)) {
                    return;
                }

                // The service number comes from Model and goes through the same permission path as
                // contact numbers.
                isCallPhone(Model.serviceNumber);
                break;
            }

            case R.id.btnClose:{
                oliInfoTipLayout.setVisibility(View.GONE);
                break;
            }

            case R.id.oliUseTipLayout:{
                // Each tap flips the usage tip between shown and hidden.
                oliUseTip.setVisibility(oliUseTip.getVisibility() == View.GONE ?
                        View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    /**
     * type 1 confirms accepting and type 2 confirms rejecting. Any other value would still show a
     * dialog but send nothing on confirm.
     */
    public void showLineConfirmDialog(final int type){

        final String msg = "是否确认" + (type == 1 ? "接受" : "拒绝") +   "本单？";
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"取消","确认"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {
                    case 0:
                        //取消
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        //确认
                        alertView.dismissImmediately();

                        if(type == 1){
                            //接受
                            if (mOrderData.getIfHaveOilCard() == 1){
                                showReceiptDialog();
                            }else{
                                doRequest(1911,mOrderData.getId());
                            }
                        }else if(type == 2) {
                            //拒绝
                            doRequest(1912,mOrderData.getId());
                        }
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Second confirmation for accepting an order that pays part of its freight as an oil card.
     * Confirming sends request 1911.
     */
    public void showReceiptDialog(){
        alertView = new AlertView("温馨提示", "本单将有部分运费，作为油卡发放", null, null, new String[]{"取消","接受"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {
                    case 0:
                        //取消
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        //确认
                        alertView.dismissImmediately();
                        doRequest(1911,mOrderData.getId());
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirms voiding the undispatched remainder. Confirming sends request 2103, whose success
     * reloads the order.
     */
    public void revokeOrder(){
        alertView = new AlertView("温馨提示", "是否作废剩余？", null, null, new String[]{"取消","确定"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                switch (position) {
                    case 0:
                        //取消
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        //确定
                        alertView.dismissImmediately();
                        doRequest(2103);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Analytics page tracking. Start here pairs with the end call in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);

        // Leaving the screen closes any progress dialog still showing, so it does not stay over
        // other screens.
        disDialog();
    }

    /**
     * If the call permission is already granted, the number is dialled right away. Otherwise a
     * dialog explains the request first, and confirming it moves on to callPhone.
     */
    private void isCallPhone(final String phone) {

        if (XXPermissions.isGrantedPermissions(mContext,"android.permission.CALL_PHONE")) {
            //有拨打电话权限
            callPhone(phone);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消","确定"}, null, mContext,
                    AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            //取消
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            //确定
                            alertView.dismissImmediately();
                            callPhone(phone);

                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Asks for the call permission and dials once it is granted. A permanent denial offers the
     * system settings page, and other denials are only logged.
     */
    private void callPhone(final String phone) {
        XXPermissions.with(mContext)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext,phone);
                        BLogUtils.e(TAG,"用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has permanently denied the permission, so
                        // asking again would not show the system prompt.
                        if (never) {
                            BLogUtils.e(TAG,"用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null
                                    , new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert,
                                    new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            switch (position) {
                                                case 0:
                                                    //取消
                                                    alertView.dismissImmediately();
                                                    break;
                                                case 1:
                                                    alertView.dismissImmediately();
                                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(mContext,"android.permission.CALL_PHONE");

                                                    break;
                                            }
                                        }
                                    });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG,"获取拨打电话权限失败");
                        }
                    }
                });
    }

    /**
     * 适配器
     */
    private static final int TYPE_TITLE = 1;
    /**
     * View type ids that MultiOrderDetailAddressData items carry. TYPE_TITLE marks an address
     * header and TYPE_CONTENT a goods row.
     */
    private static final int TYPE_CONTENT = 2;
    /**
     * Draws the flattened address list. Title items show route, distance and contact taps, and
     * content items show one goods entry. It reads source_type and mOrderData from the activity
     * when it binds rows.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiOrderDetailAddressData, BaseViewHolder> {

        /**
         * Each view type gets its own row layout. An item with any other type has no layout
         * registered here.
         */
        public MultiRecycleAdapter(List<MultiOrderDetailAddressData> data) {
            super(data);
            addItemType(TYPE_TITLE, R.layout.item_detail_address_new_layout);
            addItemType(TYPE_CONTENT, R.layout.item_detail_goods_type_new_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiOrderDetailAddressData orderDetailData) {

            switch (holder.getItemViewType()) {
                case TYPE_TITLE:
                    // The adapter position is read at bind time so that the first row can set its
                    // divider flag differently from all later rows.
                    final int position = holder.getLayoutPosition();

                    final OrderAddressData addressData = orderDetailData.getOrderAddressData();
                    holder.setText(R.id.loading_address, addressData.getStart_total_address());
                    holder.setText(R.id.destination_address, addressData.getEnd_total_address());
                    holder.setText(R.id.distance, "" + CommonUtils.kilometreRetain(addressData.getMileage()) + "公里");
                    holder.setText(R.id.arrive_factory_time
                            , "" + (StringUtils.isEmpty(addressData.getLatest_arrive_time()) ?
                            "无" : addressData.getLatest_arrive_time()));

                     holder.setGone(R.id.divide_line,position == 0 ? false : true);

                    // Contact taps fill the shared popup with this address's loading contact and
                    // show it. Dialling waits for btnCallConfirm.
                    holder.setOnClickListener(R.id.delivery_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //装货地
                            if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout)) {
                                return;
                            }

                            callNameTip.setText("装货联系人：");
                            callPhoneTip.setText("装货联系电话：");
                            callName.setText("" + orderDetailData.getOrderAddressData().getStart_contact());
                            callPhone.setText("" + orderDetailData.getOrderAddressData().getStart_phone());
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });

                    holder.setOnClickListener(R.id.receiver_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //卸货地
                            if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout)) {
                                return;
                            }

                            callNameTip.setText("卸货联系人：");
                            callPhoneTip.setText("卸货联系电话：");
                            callName.setText("" + orderDetailData.getOrderAddressData().getEnd_contact());
                            callPhone.setText("" + orderDetailData.getOrderAddressData().getEnd_phone());
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });

                    break;
                case TYPE_CONTENT:

                    // Any goods model is added in parentheses after the name. For example, name
                    // "Steel" and model "Q235" show "Steel(Q235)".
                    GoodsNameData goodsNameData = orderDetailData.getGoodsNameData();

                    String modelValue = "";
                    if (!StringUtils.isEmpty(goodsNameData.getGoods_model())){
                        modelValue = "(" + goodsNameData.getGoods_model() + ")";
                    }

                    // The two goods layouts always get opposite flags, so container rows and
                    // normal rows each use exactly one of them. Container rows show the order's
                    // container type instead of an amount.
                    if (source_type == 4){
                        holder.setGone(R.id.goods_type_one_layout,false);
                        holder.setGone(R.id.goods_type_two_layout,true);

                        holder.setText(R.id.goods_type_container,
                                goodsNameData.getGoods_name());
                        holder.setText(R.id.goods_tonnage_container,
                                "" + mOrderData.getContainer_type());
                    }else{
                        holder.setGone(R.id.goods_type_one_layout,true);
                        holder.setGone(R.id.goods_type_two_layout,false);

                        holder.setText(R.id.goods_type,
                                "" + goodsNameData.getGoods_name() + modelValue);
                        holder.setText(R.id.goods_tonnage,"" + goodsNameData.getTotal_amount()
                                + goodsNameData.getMeter_unit());
                    }

                    holder.setOnClickListener(R.id.btnGoodsInfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIntent = new Intent(mContext, GoodsInfoActivity.class);
                            mIntent.putExtra("from", "order");
                            mIntent.putExtra("id", mOrderData.getId());
                            startActivity(mIntent);
                        }
                    });

                    // Opposite flags from if_splicings pick one of the two goods buttons. Both
                    // open goods information for the same order id, in different screens.
                    holder.setGone(R.id.btnGoodsDetail,mOrderData.getIf_splicings() > 0);
                    holder.setGone(R.id.btnGoodsInfo,mOrderData.getIf_splicings() > 0 ? false : true);
                    holder.setOnClickListener(R.id.btnGoodsDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mIntent = new Intent(mContext, GoodsInfoPanhuaActivity.class);
                            mIntent.putExtra("from", "order");
                            mIntent.putExtra("id", mOrderData.getId());
                            startActivity(mIntent);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Single-layout address adapter bound to the initial address list. It dials the contact
     * straight through isCallPhone instead of showing the popup.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OrderAddressData,BaseViewHolder>(R.layout.item_address_dispatch_layout,mAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, final OrderAddressData item) {

            TextView loadingAddress = (TextView) helper.getView(R.id.loading_address);
            TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);
            TextView distance = (TextView) helper.getView(R.id.distance);

            TextView goods_type = (TextView) helper.getView(R.id.goods_type);
            TextView goods_tonnage_tips = (TextView) helper.getView(R.id.goods_tonnage_tip);
            TextView goods_tonnage = (TextView) helper.getView(R.id.goods_tonnage);

            RelativeLayout delivery_layout = (RelativeLayout) helper.getView(R.id.delivery_contact_layout);
            TextView delivery_contact = (TextView) helper.getView(R.id.delivery_contact);
            RelativeLayout receiver_layout = (RelativeLayout) helper.getView(R.id.receiver_contact_layout);
            TextView receiver_contact = (TextView) helper.getView(R.id.receiver_contact);

            loadingAddress.setText("" + item.getStart_total_address());
            destinationAddress.setText("" + item.getEnd_total_address());
            distance.setText("" + CommonUtils.kilometreRetain(item.getMileage()) + "公里");
            goods_type.setText("" + mOrderData.getSplicing_goods_name());

            // The amount label and value are hidden even though the value text is still set below.
            goods_tonnage_tips.setText("");
            goods_tonnage_tips.setVisibility(View.GONE);
            goods_tonnage.setVisibility(View.GONE);

            goods_tonnage.setText("" + CommonUtils.tonnageRetain(
                    item.getAmount()) + "吨");

            delivery_contact.setText("" + item.getStart_contact());
            receiver_contact.setText("" + item.getEnd_contact());

            // The fast click key is the layout id, shared with the multi-type adapter's contact
            // taps.
            delivery_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout)) {
                        return;
                    }
                    isCallPhone(item.getStart_phone());
                }
            });
            receiver_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout)) {
                        return;
                    }
                    isCallPhone(item.getEnd_phone());
                }
            });
        }
    };

    /**
     * Grid adapter for remark photos. It uses the same list object that refreshData clears and
     * refills.
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<DispatchRemarkPhotoData,BaseViewHolder>(R.layout.rcitem_remark_pic,mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, final DispatchRemarkPhotoData item) {

            ImageView mImageView = (ImageView) helper.getView(R.id.iv_remark_pic);
            // Each cell loads the image base path plus the stored address, with the branch default
            // image shown while loading and after a failure.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getAddress())
                    .placeholder(AppBranchUtil.getDefaultDrawable()) // 占位资源
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())  // 加载失败显示的图片
                    .into(mImageView);

            // Tapping a cell opens the full image from the same remote path, marked as not local.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 查看大图
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", "" + Model.URL_BASE_IMAGE_PATH + item.getAddress());
                    mIntent.putExtra("title", "详情");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                }
            });

        }
    };

}
