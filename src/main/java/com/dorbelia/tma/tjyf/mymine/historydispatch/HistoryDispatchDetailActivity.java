/*
 * Shows the details of one past freight dispatch whose id arrives in the launching intent's "id"
 * extra. Once the views are bound, initValues sets up two lists and fires three independent
 * requests: server time, dispatch detail and operation phases. Both the detail and phase callbacks
 * replace shared state and then call refreshData, so the screen fills in fully whichever of the
 * two responses arrives last. The horizontal list draws the phase progress strip. The vertical
 * list flattens each loading/unloading address into a header row, goods rows and a button row.
 * Click handlers open evaluation, operation history, agreement, insurance policy and photo
 * screens, or place a phone call after a permission check.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchOrderData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.EvaluateActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.OperateRecordActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsTypeData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.MultiDispatchDetailAddressData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity supplies the lifecycle hooks overridden here (initParameters, initViews,
 * initValues, doRequest, onClick, onClickable, releaseOnDestroy), so this class only fills them in
 * rather than driving the order itself.
 */
public class HistoryDispatchDetailActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    public static final String TAG = HistoryDispatchDetailActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operate_recycle)
    RecyclerView operateRecycle;
    @BindView(R.id.select_address_recycle)
    RecyclerView selectAddressRecycle;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.payState_layout)
    LinearLayout payStateLayout;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.actual_tonnage)
    TextView actualTonnage;
    @BindView(R.id.actual_tonnage_layout)
    LinearLayout actualTonnageLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.payState)
    TextView payState;
    @BindView(R.id.insurance)
    TextView insurance;
    @BindView(R.id.insurance_layout)
    LinearLayout insuranceLayout;
    @BindView(R.id.aging_time)
    TextView agingTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;
    @BindView(R.id.operateTitle)
    TextView operateTitle;
    @BindView(R.id.operateContent)
    TextView operateContent;
    @BindView(R.id.operateRecordLatest)
    TextView operateRecordLatest;
    @BindView(R.id.address_close)
    ImageView addressClose;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.showAddressLayout)
    RelativeLayout showAddressLayout;
    @BindView(R.id.btnCallConfirm)
    TextView btnCallConfirm;
    @BindView(R.id.btnCallCancel)
    TextView btnCallCancel;
    @BindView(R.id.showCallLayout)
    RelativeLayout showCallLayout;
    @BindView(R.id.call_close)
    ImageView callClose;
    @BindView(R.id.number_copy)
    TextView numberCopy;
    @BindView(R.id.order_number_id)
    TextView orderNumberId;
    @BindView(R.id.order_number_copy)
    TextView orderNumberCopy;
    @BindView(R.id.btnTransport)
    TextView btnTransport;
    @BindView(R.id.btnTransportConfirm)
    TextView btnTransportConfirm;
    @BindView(R.id.showTransportLayout)
    RelativeLayout showTransportLayout;
    @BindView(R.id.electronicPolicy)
    TextView electronicPolicy;
    @BindView(R.id.goBackHome)
    TextView goBackHome;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.operateRecordDetail)
    LinearLayout operateRecordDetail;
    @BindView(R.id.btnConfirmReceipt)
    TextView btnConfirmReceipt;
    @BindView(R.id.revokeDispatch)
    TextView revokeDispatch;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.shipper_company_name)
    TextView shipperCompanyName;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.confirm_tonnage)
    TextView confirmTonnage;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.btnGoodsConfirm)
    TextView btnGoodsConfirm;
    @BindView(R.id.btnAssignModify)
    TextView btnAssignModify;
    @BindView(R.id.btnEvaluate)
    TextView btnEvaluate;
    @BindView(R.id.btnTransportAgreement)
    TextView btnTransportAgreement;
    @BindView(R.id.upLoadPhoto)
    TextView upLoadPhoto;
    @BindView(R.id.servicePhone)
    TextView servicePhone;
    @BindView(R.id.callName)
    TextView callName;
    @BindView(R.id.callNameTip)
    TextView callNameTip;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.callPhoneTip)
    TextView callPhoneTip;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.predict_total_freight)
    TextView predictTotalFreight;
    @BindView(R.id.predict_total_freight_tip)
    TextView predictTotalFreightTip;
    @BindView(R.id.predict_total_freight_layout)
    LinearLayout predictTotalFreightLayout;
    @BindView(R.id.predict_total_freight_icon)
    ImageView predictTotalFreightIcon;
    @BindView(R.id.payState_tip)
    TextView payStateTip;
    @BindView(R.id.insurance_tip)
    TextView insuranceTip;
    @BindView(R.id.actual_tonnage_tip)
    TextView actualTonnageTip;
    @BindView(R.id.aging_time_tip)
    TextView agingTimeTip;
    @BindView(R.id.driver_tip)
    TextView driverTip;
    @BindView(R.id.plate_tip)
    TextView plateTip;
    @BindView(R.id.owner_tip)
    TextView ownerTip;
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.order_number_tip)
    TextView orderNumberTip;
    /**
     * Always this activity; it is cast back to Activity when passed to the HTTP helper and when
     * checking isDestroyed in disDialog.
     */
    private Context mContext;
    /**
     * One reusable intent field; each navigation branch overwrites it just before calling
     * startActivity.
     */
    private Intent mIntent;
    /**
     * Kept so releaseOnDestroy can undo the ButterKnife bindings made in initViews.
     */
    private Unbinder unbinder;
    /**
     * Holds only the id until the detail response (2202) arrives; that callback then swaps in a
     * whole new object parsed from the server JSON.
     */
    private DispatchData dispatchData = new DispatchData();
    /**
     * Filled from the dispatch's dgList in refreshData; index 0 supplies the latest arrival time
     * quoted when the newest finished phase is "scheduled".
     */
    private ArrayList<DispatchAddressData> mAddressList = new ArrayList<>();
    /**
     * Only the initial backing list of the address adapter; refreshData later hands the adapter a
     * freshly built list through setNewData.
     */
    private ArrayList<MultiDispatchDetailAddressData> mGoodsNameList = new ArrayList<>();

    /**
     * Full phase list from the 2204 response, including "processing" records; used to pick the
     * newest finished phase and the delivery time passed to the evaluation screen.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<>();
    /**
     * Same phases minus type 71; shared by reference with mOperateAdapter, whose item width is
     * divided by this list's size.
     */
    private ArrayList<OperateRecordData> mOperateRecordAdapterList = new ArrayList<>();
    /**
     * Recomputed on every phase response: true when any phase has operator type 8 (paid), which
     * keeps the right connector of the "received" node visible.
     */
    private boolean isHasPayNode = false;
    private boolean if_invoice = false;
    /**
     * Taken from the intent and sent to the server as dispatch_id in both detail and phase
     * requests.
     */
    private String id = "";
    private MultiRecycleAdapter multiRecycleAdapter;
    public static final int REQ_CALL_PHONE = 100;
    public static final int REQ_LOCATION = 101;
    /**
     * One field shared by every dialog here; each dialog's click listener dismisses through this
     * field, so it always refers to the dialog most recently created.
     */
    AlertView alertView;


    @Override
    public void initParameters() {
        // The activity serves as its own Context for resources, preferences and dialogs.
        mContext = this;
        id = getIntent().getStringExtra("id");
        // A fresh DispatchData carrying only the id lets doRequest send dispatch_id before any
        // detail has loaded.
        dispatchData = new DispatchData();
        dispatchData.setId(id);
    }

    @Override
    public void initViews() {
        // The content view must be set before bind, otherwise ButterKnife would find no views to
        // attach to the fields.
        setContentView(R.layout.activity_history_dispatch_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        setStatusBarDrawable(R.drawable.icon_bar_bg);
        toolbar.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tabbar_bg));
        toolbarTitle.setText(mContext.getString(R.string.title_dispatch_detail)+"");
        toolbarTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to its minimum size first or the back icon would not show.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_back_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(drawable, null, null, null);
        // The title text with its back arrow doubles as the back button and simply finishes the
        // activity.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryDispatchDetailActivity.this.finish();
            }
        });
        // Both adapters are attached before any request is sent, so the callbacks can push data
        // into them with setNewData at any time.
        initOperateRecycleView();
        initRecycleViewTwo();
        // The three requests run concurrently: 2001 stores the server clock, 2202 loads the
        // dispatch and 2204 loads its phases; the last two each show the progress dialog and
        // dismiss it on reply.
        doRequest(2001);
        doRequest(2202);
        doRequest(2204);
    }

    /**
     * ButterKnife routes clicks on the listed views here and the switch picks the handler by view
     * id; an id with no matching case does nothing. Most branches first ask
     * ButtonUtils.isFastDoubleClick, keyed by the view id, and ignore a repeated tap.
     */
    @OnClick({2131296867, 2131299493, 2131299296, 2131300398, 2131298635, 2131298733, 2131297020, 2131298981,
            2131297710, 2131297906, 2131296768, 2131297019, 2131297022, 2131298716, 2131296414, 2131296836, 2131296875,
            2131296841, 2131297166, 2131296794, 2131296793, 2131298734})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_copy:
                // String concatenation turns a null serial number into the text "null" rather than
                // failing.
                CommonUtils.copyToClipBoard(mContext, "" + dispatchData.getSerial_number());
                break;
            case R.id.address_close:
                showAddressLayout.setVisibility(View.GONE);
                break;
            case R.id.btnEvaluate:
                if (ButtonUtils.isFastDoubleClick(R.id.btnEvaluate)) {
                    return;
                }
                // Finds the time of the first phase with operator type 6 (delivered) to pass to
                // the evaluation screen; it stays empty when no such phase is listed.
                String operateTime = "";
                if (mOperateRecordList != null && mOperateRecordList.size() > 0) {
                    for (OperateRecordData data : mOperateRecordList) {
                        if (data.getOperator_type() == 6) {//已送达
                            operateTime = data.getOperator_time();
                            break;
                        }
                    }
                }
                mIntent = new Intent(mContext, EvaluateActivity.class);
                mIntent.putExtra("shipper_company_name", dispatchData.getDispatchOrder().getShipper_company_name() + "");
                mIntent.putExtra("operator_time", operateTime + "");
                mIntent.putExtra("dispatch_id", dispatchData.getId() + "");
                // Uses the same assessment-state rule as the button label in refreshData, so the
                // evaluation screen opens in view mode exactly when the button reads "view
                // evaluation".
                mIntent.putExtra("isEvaluate", dispatchData.getAssess_state() == 2 || dispatchData.getAssess_state() == 3 ? true : false);
                startActivity(mIntent);
                break;
            case R.id.btnTransportAgreement:
                if (ButtonUtils.isFastDoubleClick(R.id.btnTransportAgreement)) {
                    return;
                }
                // Signer type 1 is passed through unchanged as the contract_signer_type query
                // parameter.
                goToTrans(1);
                break;
            case R.id.btnCallCancel:
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.btnCallConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnCallConfirm)) {
                    return;
                }
                // Dials whatever number the last contact click wrote into callPhone; the overlay
                // closes at once, whether or not the permission flow then succeeds.
                isCallPhone(callPhone.getText().toString());
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.call_close:
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.operateRecordDetail:
                if (ButtonUtils.isFastDoubleClick(R.id.operateRecordDetail)) {
                    return;
                }
                mIntent = new Intent(mContext, OperateRecordActivity.class);
                // The whole loaded dispatch object goes along as an extra, which requires
                // DispatchData to be Serializable or Parcelable for putExtra to accept it.
                mIntent.putExtra("dispatchData", dispatchData);
                startActivity(mIntent);
                break;
            case R.id.electronicPolicy:
                if (ButtonUtils.isFastDoubleClick(R.id.electronicPolicy)) {
                    return;
                }
                goToElectronicPolicy();
                break;
            case R.id.servicePhone:
                if (ButtonUtils.isFastDoubleClick(R.id.servicePhone)) {
                    return;
                }
                // The customer service number comes from the shared Model constant, not from the
                // dispatch.
                isCallPhone(Model.serviceNumber);
                break;
            case R.id.predict_total_freight_layout:
                if (ButtonUtils.isFastDoubleClick(R.id.predict_total_freight_layout)) {
                    return;
                }
                // The tip only explains the estimated figure, so it appears only while no actual
                // settled freight is present, the same condition under which refreshData shows the
                // info icon.
                if (StringUtils.isEmpty(dispatchData.getActual_total_freight())) {
                    showPredictTotalFreightTip();
                }
                break;
        }
    }

    /**
     * Lays out the phase nodes side by side in one horizontal row that forms the progress strip.
     */
    public void initOperateRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operateRecycle.setLayoutManager(layoutManager);
        operateRecycle.setHasFixedSize(true);
        mOperateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        operateRecycle.setAdapter(mOperateAdapter);
    }

    /**
     * Built as a field initializer over mOperateRecordAdapterList, so it already exists when
     * initOperateRecycleView runs; convert runs later, at bind time, after mContext is set.
     */
    BaseQuickAdapter mOperateAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>(R.layout.item_operate_list_layout, mOperateRecordAdapterList) {
        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData item) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            TextView imgLeft = helper.getView(R.id.image_left);
            ImageView imgYes = helper.getView(R.id.image_yes);
            TextView imgRight = helper.getView(R.id.image_right);
            ImageView imgDot = helper.getView(R.id.image_dot);
            TextView content = helper.getView(R.id.content);
            ViewGroup.LayoutParams lp = helper.getView(R.id.root_view).getLayoutParams();
            // Splits the window width, minus 30dp of margin, evenly across the nodes. Example: a
            // 1080px window at density 3 gives 1080 - 90 = 990px, and with 5 nodes each node is
            // 198px wide.
            lp.width = (DisplayUtils.getWindowWidth(HistoryDispatchDetailActivity.this) - DisplayUtils.dip2px(mContext, 30)) / mOperateRecordAdapterList.size();
            helper.getView(R.id.root_view).setLayoutParams(lp);
            // Phase state 0 means not yet executed: connectors and label are unselected and a dot
            // is shown. Any other state selects them and shows the tick.
            if (item.getState() == 0) {//未执行
                imgLeft.setSelected(false);
                imgRight.setSelected(false);
                content.setSelected(false);
                imgYes.setVisibility(View.GONE);
                imgDot.setVisibility(View.VISIBLE);
            } else {//已执行
                imgLeft.setSelected(true);
                imgRight.setSelected(true);
                content.setSelected(true);
                imgYes.setVisibility(View.VISIBLE);
                imgDot.setVisibility(View.GONE);
            }
            // Labels in order: scheduled, loaded, delivered, received, paid, processing; each case
            // below picks one by operator type.
            String[] strArray = {"已调度", "已装货", "已送达", "已收货", "已支付", "处理中"};
            switch (item.getOperator_type()) {
                case 0://已调度
                    content.setText(strArray[0]);
                    // The "scheduled" phase is the first node, so its left connector is hidden to
                    // leave the strip with no line before it.
                    imgLeft.setVisibility(View.INVISIBLE);
                    break;
                case 4://已装货

                    content.setText(strArray[1]);
                    break;
                case 6://已送达
                    content.setText(strArray[2]);
                    break;
                case 7://已收货
                    content.setText(strArray[3]);
                    // "Received" is the last node unless a paid node follows it, so its right
                    // connector shows only when isHasPayNode is set.
                    if (isHasPayNode) {//有支付节点
                        imgRight.setVisibility(View.VISIBLE);
                    } else {
                        imgRight.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 8://已支付
                    content.setText(strArray[4]);
                    // "Paid" always ends the strip, so its right connector is hidden.
                    imgRight.setVisibility(View.INVISIBLE);
                    break;
                case 71://处理中
                    content.setText(strArray[5]);
                    break;
            }
        }
    };

    /**
     * Required by BaseActivity; clicks on this screen are handled in onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Required by BaseActivity and left empty.
     */
    @Override
    public void onClickable(int i) {

    }

    /**
     * Vertical list of addresses and their goods; nested scrolling is disabled so it scrolls
     * together with the enclosing NestedScrollView instead of on its own.
     */
    public void initRecycleViewTwo() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.setHasFixedSize(true);
        addressRecycle.setNestedScrollingEnabled(false);
        multiRecycleAdapter = new MultiRecycleAdapter(mGoodsNameList);
        multiRecycleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(multiRecycleAdapter);
    }

    /**
     * Redraws every field from dispatchData and mOperateRecordList, and is called after both the
     * detail and the phase responses. The guard passes only once the detail has loaded with an
     * order id and an order object, so a phase response that arrives first changes nothing here.
     * Any exception is logged and the rest of the update is skipped.
     */
    public void refreshData() {
        try {
            if (dispatchData != null && dispatchData.getOrder_id() != null && !StringUtils.isEmpty(dispatchData.getOrder_id()) && dispatchData.getDispatchOrder() != null) {
                int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                DispatchOrderData dData = dispatchData.getDispatchOrder();
                if (dData.getIf_invoice() == 1) {
                    if_invoice = true;
                }
                // Dispatch state indexes this array directly, so it must lie in 0 to 5: awaiting
                // loading, loading, in transit, delivered, completed, voided.
                String[] strArray = {"待装货", "装货中", "运输中", "已送达", "已完成", "已作废"};
                state.setText(strArray[dispatchData.getState()] + "");
                // The address list is cast to ArrayList and rebuilt into flat header, goods and
                // button rows for the address adapter.
                mAddressList = (ArrayList<DispatchAddressData>) dispatchData.getDgList();
                if (multiRecycleAdapter != null) {
                    multiRecycleAdapter.setNewData(convertToMultiDataList(mAddressList));
                }

                numberId.setText(dispatchData.getSerial_number() + "");
                orderNumberId.setText(dispatchData.getOrder_serial_number() + "");
                // Paint.setFlags replaces all paint flags with the underline flag alone, which is
                // why anti-aliasing is switched back on just after.
                orderNumberId.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                orderNumberId.getPaint().setAntiAlias(true);// 抗锯齿
                shipperCompanyName.setText(dispatchData.getDispatchOrder().getShipper_company_name() + "");
                // The transport agreement button shows only when protocol_state is 1.
                btnTransportAgreement.setVisibility(dispatchData.getProtocol_state() == 1 ? View.VISIBLE : View.GONE);
                if (dData != null) {
                    float pri = dData.getPrice();
                    // The unit follows valuation_method: 1 means price per vehicle, anything else
                    // price per ton.
                    price.setText(CommonUtils.priceRetain(pri) + (dData.getValuation_method() == 1 ? "元/车" : "元/吨"));
                    tonnage.setText(CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + "吨");
                    // A dispatched weight of exactly 0 is shown as a dash rather than as "0吨".
                    if (dispatchData.getDispatched_weight() == 0) {
                        actualTonnage.setText("-吨");
                    } else {
                        actualTonnage.setText(CommonUtils.tonnageRetain(dispatchData.getDispatched_weight()) + "吨");
                    }
                    // The confirmation weight is compared as text, so only the exact string "0"
                    // shows the dash; a value such as "0.00" is printed as it stands.
                    if(!dispatchData.getConfirmation_weight().equals("0")){
                        confirmTonnage.setText(dispatchData.getConfirmation_weight() + "吨");
                    }else {
                        confirmTonnage.setText("-吨");
                    }

                    // The freight row exists only for invoiced orders. It shows the settled total
                    // when actual_total_freight is present, and otherwise the estimate together
                    // with the info icon whose click opens the explanation.
                    predictTotalFreightLayout.setVisibility(dData.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);
                    if (dData.getIf_invoice() == 1) {
                        if (!StringUtils.isEmpty(dispatchData.getActual_total_freight())) {
                            predictTotalFreightTip.setText("结算总运费:");
                            predictTotalFreight.setText(dispatchData.getActual_total_freight() + "元");
                        } else {
                            predictTotalFreightIcon.setVisibility(View.VISIBLE);
                            predictTotalFreightTip.setText("预估总运费:");
                            predictTotalFreight.setText(dispatchData.getPredict_total_freight() + "元");
                        }
                    }
                } else {
                    price.setText("暂无");
                    tonnage.setText("暂无");
                    predictTotalFreight.setText("暂无");
                }
                // An empty service fee counts as 0. A non-numeric value throws
                // NumberFormatException, which the outer catch turns into a log line, leaving
                // later fields unset.
                insurance.setText("" + CommonUtils.priceRetain(StringUtils.isEmpty(dispatchData.getService_fee()) ? 0 : Float.parseFloat(dispatchData.getService_fee())) + "元");
                // Pay state 1 means unpaid and 2 means paid. For any other value, state 0 with a
                // non-zero service or SMS fee shows "--", and everything else shows "no payment".
                // Example: state 0, service fee "0", SMS fee "1.5" gives "--".
                if (dispatchData.getPay_state() == 1) {//未缴
                    payState.setText("未缴");
                } else {
                    if (dispatchData.getPay_state() == 2) {//已缴
                        payState.setText("已缴");
                    } else {
                        //平台服务费
                        float price1 = StringUtils.isEmpty(dispatchData.getService_fee()) ? 0 : Float.parseFloat(dispatchData.getService_fee());
                        //短信费
                        float price2 = StringUtils.isEmpty(dispatchData.getMsg_fee()) ? 0 : Float.parseFloat(dispatchData.getMsg_fee());
                        if (dispatchData.getPay_state() == 0 && (price1 != 0 || price2 != 0)) {
                            payState.setText("--");
                        } else {
                            payState.setText("不缴");
                        }
                    }
                }
                // Empty aging time and remark fall back to "无" (none) rather than showing a blank
                // field.
                agingTime.setText(StringUtils.isEmpty(dispatchData.getShipping_aging_time()) ? "无" : dispatchData.getShipping_aging_time());
                remark.setText(StringUtils.isEmpty(dispatchData.getShipping_remark()) ? "无" : dispatchData.getShipping_remark());
                // The electronic policy button appears only when a policy file path exists,
                // because goToElectronicPolicy builds its link from that path.
                electronicPolicy.setVisibility(StringUtils.isEmpty(dispatchData.getIns_file_epolicy_path()) ? View.GONE : View.VISIBLE);
                driver.setText(dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")");
                plate.setText(dispatchData.getPlate() + "");
                // A vehicle with no owner name shows a fixed "no beneficiary for this vehicle"
                // message instead of a name and phone.
                if (!StringUtils.isEmpty(dispatchData.getOwner_name())) {
                    owner.setText(dispatchData.getOwner_name() + "(" + dispatchData.getOwner_phone() + ")");
                } else {
                    owner.setText("该车辆暂无收益人");
                }
                boolean isEvaluate = (dispatchData.getAssess_state() == 2 || dispatchData.getAssess_state() == 3) ? true : false;
                btnEvaluate.setText(isEvaluate ? "查看评价" : "评价");
                boolean isEvaluate2 = (dispatchData.getState() == 3 || dispatchData.getState() == 4) ? true : false;
                // The evaluate button appears only when the dispatch is delivered or completed
                // (state 3 or 4). Its label is "view evaluation" when the assessment state is 2
                // or 3, and "evaluate" otherwise.
                btnEvaluate.setVisibility(isEvaluate2 ? View.VISIBLE : View.GONE);//只有消息状态为已送达和已完成才和评价按钮
                // This history screen never offers modify, goods-confirm or receipt-confirm
                // actions, so the three buttons are hidden every time the screen redraws.
                btnAssignModify.setVisibility(View.GONE);
                btnGoodsConfirm.setVisibility(View.GONE);
                btnConfirmReceipt.setVisibility(View.GONE);
                // Scans a copy of the phase list from the end and keeps the last phase whose state
                // is 1, i.e. the newest executed phase. If none qualifies, optData stays a new
                // empty record.
                if (mOperateRecordList != null && mOperateRecordList.size() > 0) {
                    ArrayList<OperateRecordData> tempList = new ArrayList<>();
                    tempList.addAll(mOperateRecordList);
                    OperateRecordData optData = new OperateRecordData();

                    for (int i = tempList.size() - 1; i >= 0; i--) {
                        if (tempList.get(i).getState() == 1) {
                            optData = tempList.get(i);
                            break;
                        }
                    }
                    if (optData != null) {
                        // The header title describes what the newest finished phase is waiting on
                        // next.
                        switch (optData.getOperator_type()) {
                            case 0://已调度
                                operateTitle.setText("等待司机完成装车");
                                break;
                            case 4://已装货
                                operateTitle.setText("等待司机送达到卸货地");
                                break;
                            case 6://已送达
                                operateTitle.setText("等待货主确认收货");
                                break;
                            case 7://已收货
                                // For invoiced orders a received load still waits for the
                                // platform's payment; for others, receipt is the final step.
                                if (dispatchData.getDispatchOrder().getIf_invoice() == 1) {
                                    operateTitle.setText("等待平台支付");
                                } else {
                                    operateTitle.setText("已收货");
                                }
                                break;
                            case 8://已支付
                                operateTitle.setText("平台已完成支付");
                                break;
                            case 71://处理中
                                operateTitle.setText("等待处理");
                                break;
                        }
                        // For "scheduled" the message combines the operator name with the first
                        // address's latest arrival time. For "paid" it uses the phase remark, or a
                        // default thank-you text when the remark is empty. Every other type shows
                        // the remark as is.
                        if (optData.getOperator_type() == 0) {
                            operateRecordLatest.setText(dispatchData.getOperator_name() + "  已完成调度，请于" + mAddressList.get(0).getLatest_arrive_time() + "前到厂完成装货发车");
                        } else if (optData.getOperator_type() == 8) {
                            if (StringUtils.isEmpty(optData.getRemark())) {
                                operateRecordLatest.setText("本次运输已完成支付，请及时提现，感谢您使用示例平台");
                            } else {
                                operateRecordLatest.setText(optData.getRemark() + "");
                            }

                        } else {
                            operateRecordLatest.setText(optData.getRemark() + "");
                        }
                        //操作内容
                        String str = "";
                        // The summary line joins driver name and phone, plate, dispatch weight in
                        // tons and the dispatch time, separated by full-width semicolons.
                        str = "司机：" + dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")" + "；车牌：";
                        str += dispatchData.getPlate() + "；";
                        str += "调度量：";
                        str += CommonUtils.tonnageRetain(dispatchData.getDispatch_weight());
                        str += "吨；";
                        str += "调度时间：";
                        str += dispatchData.getAdd_time();
                        operateContent.setText("" + str + "");
                    }
                }


            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Flattens every address into its rows in list order; an empty address list yields an empty
     * result.
     */
    public ArrayList<MultiDispatchDetailAddressData> convertToMultiDataList(ArrayList<DispatchAddressData> list) {
        ArrayList<MultiDispatchDetailAddressData> mDispatchAddressList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mDispatchAddressList.addAll(convertToMultiData(list.get(i)));
        }
        BLogUtils.e(TAG, "mDispatchAddressList" + mDispatchAddressList.size());
        return mDispatchAddressList;
    }

    /**
     * Each address yields a header row (type 1), one row per goods entry parsed from the
     * dis_goods_list JSON (type 2) and a button row (type 3). Example: an address with 2 goods
     * entries produces 4 rows. The type numbers must match the addItemType calls in
     * MultiRecycleAdapter.
     */
    public ArrayList<MultiDispatchDetailAddressData> convertToMultiData(DispatchAddressData dispatchAddressData) {
        ArrayList<MultiDispatchDetailAddressData> list = new ArrayList<>();
        list.add(new MultiDispatchDetailAddressData(1, dispatchAddressData));//addressTitle
        ArrayList<GoodsTypeData> goodsTypes = JsonUtil.getListBean(dispatchAddressData.getDis_goods_list(), GoodsTypeData.class);
        for (int i = 0; i < goodsTypes.size(); i++) {
            list.add(new MultiDispatchDetailAddressData(2, dispatchAddressData, goodsTypes.get(i)));//addressChild
        }
        list.add(new MultiDispatchDetailAddressData(3, dispatchAddressData));

        return list;
    }

    /**
     * Maps each row type to its own layout, so one RecyclerView can show address headers, goods
     * lines and button bars mixed together.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiDispatchDetailAddressData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiDispatchDetailAddressData> data) {
            super(data);
            addItemType(1, R.layout.item_detail_address_new_layout);// addressTitle
            addItemType(2, R.layout.item_detail_goods_type_new_layout);//addressChild
            addItemType(3, R.layout.item_detail_btn_layout);
        }


        @Override
        protected void convert(BaseViewHolder helper, MultiDispatchDetailAddressData item) {
            // Binds each row according to the type chosen in convertToMultiData.
            switch (helper.getItemViewType()) {
                case 1:
                    // setGone(id, true) makes a view visible and false hides it, so the divider is
                    // hidden only on the row at position 0 and the arrival-time block always
                    // shows.
                    int pos = helper.getLayoutPosition();
                    DispatchAddressData data = item.getDispatchAddressData();
                    helper.setText(R.id.loading_address, data.getStart_total_address());
                    helper.setText(R.id.destination_address, data.getEnd_total_address());
                    helper.setText(R.id.distance, CommonUtils.kilometreRetain(data.getMileage()) + "公里");
                    helper.setGone(R.id.arrive_factory_layout, true);
                    helper.setGone(R.id.divide_line, pos == 0 ? false : true);
                    helper.setText(R.id.arrive_factory_time, StringUtils.isEmpty(data.getLatest_arrive_time()) ? "无" : data.getLatest_arrive_time());
                    // Both contact taps fill the shared call overlay with the loading or unloading
                    // contact and show it; the overlay's confirm button then dials whatever number
                    // is in callPhone.
                    helper.setOnClickListener(R.id.delivery_contact, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout)) {
                                return;
                            }
                            callNameTip.setText("装货联系人：");
                            callPhoneTip.setText("装货联系电话：");
                            callName.setText(item.getDispatchAddressData().getStart_contact() + "");
                            callPhone.setText(item.getDispatchAddressData().getStart_phone() + "");
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    helper.setOnClickListener(R.id.receiver_contact, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout)) {
                                return;
                            }
                            callNameTip.setText("卸货联系人：");
                            callPhoneTip.setText("卸货联系电话：");
                            callName.setText(item.getDispatchAddressData().getEnd_contact() + "");
                            callPhone.setText(item.getDispatchAddressData().getEnd_phone() + "");
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });

                    break;
                case 2:

                    GoodsTypeData goodsTypeData = item.getGoodsTypeData();
                    BLogUtils.e(TAG, "goodsTypeData=" + JsonUtil.objectToJson(goodsTypeData));
                    // The label is getA() followed by getD() in parentheses when getD() is
                    // non-empty.
                    String strRemark = StringUtils.isEmpty(goodsTypeData.getD()) ? "" : "(" + goodsTypeData.getD() + ")";
                    helper.setText(R.id.goods_type, goodsTypeData.getA() + strRemark);
                    // When the order's carrier_mode is 1, the dispatch weight replaces the
                    // per-goods getB() value, still followed by getC().
                    if (dispatchData != null && dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getCarrier_mode() == 1) {
                        helper.setText(R.id.goods_tonnage, CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + goodsTypeData.getC());
                    } else {
                        helper.setText(R.id.goods_tonnage, goodsTypeData.getB() + goodsTypeData.getC());
                    }

                    break;
                case 3:
                    item.getDispatchAddressData();
                    // The button row offers only the two "view" buttons: pound ticket and receipt.
                    // A voided dispatch (state 5) hides those as well.
                    helper.setGone(R.id.btn_load_confirm, false);
                    helper.setGone(R.id.btn_up_pound, false);
                    helper.setGone(R.id.btn_check_pound, true);
                    helper.setGone(R.id.btn_up_receipt, false);
                    helper.setGone(R.id.btn_check_receipt, true);
                    helper.setGone(R.id.btn_confirm_receipt, false);
                    if (dispatchData.getState() == 5) {//作废
                        helper.setGone(R.id.btn_load_confirm, false);
                        helper.setGone(R.id.btn_up_pound, false);
                        helper.setGone(R.id.btn_check_pound, false);
                        helper.setGone(R.id.btn_up_receipt, false);
                        helper.setGone(R.id.btn_check_receipt, false);
                        helper.setGone(R.id.btn_confirm_receipt, false);
                    }
                    helper.setOnClickListener(R.id.btn_check_pound, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btn_check_pound)) {
                                return;
                            }
                            // Shows a toast when neither the driver nor the back office uploaded a
                            // pound ticket; otherwise opens the photo viewer on the chosen path
                            // joined to the image base path, flagged as remote.
                            if (StringUtils.isEmpty(item.getDispatchAddressData().getPound_list()) && StringUtils.isEmpty(item.getDispatchAddressData().getAdmin_pound_list())) {
                                ToastUtils.show(mContext, "图片未上传", 1000);
                            } else {
                                mIntent = new Intent(mContext, PhotoShowActivity.class);
                                String imageUrl = item.getDispatchAddressData().getPound_list();
                                if (!StringUtils.isEmpty(item.getDispatchAddressData().getAdmin_pound_list())) {//后台字段不为空的时候，覆盖司机上传字段
                                    imageUrl = item.getDispatchAddressData().getAdmin_pound_list();
                                }
                                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                                mIntent.putExtra("title", "装货凭证");
                                mIntent.putExtra("isLocal", false);
                                startActivity(mIntent);
                            }
                        }
                    });
                    helper.setOnClickListener(R.id.btn_check_receipt, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btn_check_receipt)) {
                                return;
                            }
                            // Same lookup as the pound ticket, but for the receipt fields and with
                            // a receipt title.
                            if (StringUtils.isEmpty(item.getDispatchAddressData().getReceipt()) && StringUtils.isEmpty(item.getDispatchAddressData().getAdmin_receipt())) {
                                ToastUtils.show(mContext, "图片未上传", 1000);
                            } else {
                                mIntent = new Intent(mContext, PhotoShowActivity.class);
                                String imageUrl = item.getDispatchAddressData().getReceipt();
                                if (!StringUtils.isEmpty(item.getDispatchAddressData().getAdmin_receipt())) {//后台字段不为空的时候，覆盖司机上传字段
                                    imageUrl = item.getDispatchAddressData().getAdmin_receipt();
                                }
                                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                                mIntent.putExtra("title", "回执单");
                                mIntent.putExtra("isLocal", false);
                                startActivity(mIntent);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /*
     * 去合同
     * */
    public void goToTrans(int contract_signer_type) {
        // Picks one of two agreement pages by the order's invoice flag, then appends dispatch_id,
        // the signer type and the stored user_id as query parameters.
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = (dispatchData != null && dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getIf_invoice() == 1) ? "https://www.freight.example/transport/agreement.htm" : "https://www.freight.example/transport/agreement_n.htm";

        url = url + "?dispatch_id=";
        url = url + dispatchData.getId();
        url = url + "&contract_signer_type=";
        url = url + contract_signer_type;
        url = url + "&user_id=";
        url = url + (String) SPUtils.get(mContext, "user_id", "");
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_transport_agreement) + "");
        startActivity(mIntent);
    }

    /*
     * 去电子保单
     * */
    public void goToElectronicPolicy() {
        // Joins the image base path with the policy file path and passes the result through
        // CommonUtils.getAssetPdfUrl before loading it in the web view.
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = Model.URL_BASE_IMAGE_PATH + dispatchData.getIns_file_epolicy_path();
        url = CommonUtils.getAssetPdfUrl(false, url);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy) + "");
        startActivity(mIntent);
    }

    public void showPredictTotalFreightTip() {
        // The message says the estimate is computed from the current tonnage and unit price,
        // excludes the service fee, and that the final freight is what is actually paid; the
        // single "got it" button closes the dialog.
        alertView = new AlertView("温馨提示", "预估总运费为根据当前吨位和\n单价计算出来的预估总运费，\n该运费不包括服务费，最终运\n费以实际支付为准", null, null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void doRequest(int requestType, Object... values) {
        // Detail and phase requests post the stored token, the device UUID and dispatch_id as form
        // fields and show the progress dialog. The server-time request posts the empty map as JSON
        // with no dialog. The request code is sent both as the tag string and as the code that
        // routes the reply in httpCallBack.
        HashMap<String, String> params = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        String json;
        switch (requestType) {
            case 2202://调度详情
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchData.getId());
                BLogUtils.e(TAG, "dispatchDetail dispatch_id=" + dispatchData.getId());
                new OkHttpUtils().postFormContext(requestType + "", "https://www.freight.example/api/dispatch/info.htm", params, fileList, requestType, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2001://服务器时间
                json = JsonUtil.objectToJson(params);
                new OkHttpUtils().postJson(requestType + "", "https://www.freight.example/base/common/getSysTimestamp.htm", json, requestType, httpCallBack);
                break;
            case 2204://操作记录
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchData.getId());
                BLogUtils.e(TAG, "operateRecord dispatch_id=" + dispatchData.getId());
                new OkHttpUtils().postFormContext(requestType + "", "https://www.freight.example/api/dispatch/phases.htm", params, fileList, requestType, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Replies are routed by request code. Detail and phase replies dismiss the progress dialog
     * first, then parse; a non-200 state shows the server's msg as a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Stores the login info on state 200; otherwise it shows a timeout message when
                // msg contains "TimeOut", or the server message itself.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            // Writes the server timestamp into the static Model.currentTime, which
                            // other screens can read.
                            Model.currentTime = object.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
                case 2202:
                    disDialog();
                    BLogUtils.e(TAG, "dispatchDetailSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            JSONObject obj = object.getJSONObject("datas");
                            // Replaces the whole dispatch object, so fields not present in the
                            // reply become whatever JSON-to-bean mapping gives them, before the
                            // redraw.
                            dispatchData = JsonUtil.jsonToBean(obj.toString(), DispatchData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchDetail exception=" + e.getMessage());
                    }
                    break;
                case 2204:
                    disDialog();
                    BLogUtils.e(TAG, "operateRecordSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            JSONArray list = object.getJSONArray("datas");
                            mOperateRecordList = JsonUtil.getListBean(list.toString(), OperateRecordData.class);
                            // Rebuilds the strip list in place, because the adapter holds that
                            // same list object; type 71 stays only in the full list. refreshData
                            // runs afterwards so the header title matches the new phases.
                            mOperateRecordAdapterList.clear();
                            isHasPayNode = false;
                            for (OperateRecordData data : mOperateRecordList) {
                                if (data.getOperator_type() != 71) {//处理中不作为节点显示
                                    mOperateRecordAdapterList.add(data);
                                }
                                if (data.getOperator_type() == 8) {//有支付节点
                                    isHasPayNode = true;
                                }
                            }
                            if (mOperateRecordAdapterList != null) {
                                mOperateAdapter.setNewData(mOperateRecordAdapterList);
                                refreshData();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "operateRecord exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            // Dismisses the progress dialog and logs the failure, then hands the failure, along
            // with this callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, msg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(HistoryDispatchDetailActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and duration tracking are paired: onResume starts them and onPause ends them.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The progress dialog is also dismissed on pause, so it does not linger while another
        // screen is in front.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife view bindings made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since network callbacks can still
        // arrive after the screen has gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Dials at once if CALL_PHONE is already granted. Otherwise it first shows an explanation
     * dialog with cancel and confirm; confirm goes on to the runtime permission request in
     * callPhone.
     */
    private void isCallPhone(String phone) {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CALL_PHONE)) {//有拨打电话的权限
            callPhone(phone);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phone);
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    private void callPhone(String phone) {
        // Requests CALL_PHONE and dials when granted. A permanent denial offers to open the app's
        // permission settings page, while an ordinary denial is only logged.
        XXPermissions.with(mContext).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                CommonUtils.callPhone(mContext, phone);
                BLogUtils.e(TAG, "用户同意了拨打电话权限");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                    alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    alertView.dismissImmediately();
                                    break;
                                case 1:
                                    alertView.dismissImmediately();
                                    XXPermissions.startPermissionActivity(mContext, Permission.CALL_PHONE);
                                    break;
                            }
                        }
                    });
                    alertView.show();
                } else {
                    BLogUtils.e(TAG, "获取拨打电话权限失败");
                }
            }
        });
    }



}
