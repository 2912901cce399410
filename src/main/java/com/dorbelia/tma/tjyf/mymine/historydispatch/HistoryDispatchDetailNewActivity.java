/*
 * Shows a read-only detail page for one historical dispatch order, identified by the serial number
 * passed in the launching intent. On start it fires three independent requests: server time, order
 * details and the order's operation records. All three are answered through the shared
 * httpCallBack, which stores the parsed results in fields and calls loadData. The detail and
 * record responses can arrive in either order, so both of them call loadData, and the status
 * header is only filled once the filtered record list is non-empty. The records feed a horizontal
 * adapter that draws one node per status step, while click handlers open a shared contact dialog,
 * image viewers and a phone-call flow that asks for the CALL_PHONE permission first.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;
import com.dorbelia.tma.tjyf.mymine.historydispatch.entity.HistoryDispatchDetailData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDispatchDetailNewActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    public static final String TAG = HistoryDispatchDetailNewActivity.class.getSimpleName();
    public static final int REQ_CALL_PHONE = 100;
    public static final int REQ_LOCATION = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.operateRecordDetail)
    LinearLayout operateRecordDetail;
    @BindView(R.id.operateTitle)
    TextView operateTitle;
    @BindView(R.id.operateRecordLatest)
    TextView operateRecordLatest;
    @BindView(R.id.operateContent)
    TextView operateContent;
    @BindView(R.id.operate_recycle)
    RecyclerView operateRecycle;

    @BindView(R.id.delivery_contact_layout)
    RelativeLayout deliveryContactLayout;
    @BindView(R.id.delivery_contact)
    TextView deliveryContact;
    @BindView(R.id.receiver_contact_layout)
    RelativeLayout receiverContactLayout;
    @BindView(R.id.receiver_contact)
    TextView receiverContact;
    @BindView(R.id.goods_type_layout)
    RelativeLayout goodsTypeLayout;
    @BindView(R.id.goods_type_tip)
    TextView goodsTypeTip;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_tonnage_layout)
    RelativeLayout goodsTonnageLayout;
    @BindView(R.id.goods_tonnage_tip)
    TextView goodsTonnageTip;
    @BindView(R.id.goods_tonnage)
    TextView goodsTonnage;
    @BindView(R.id.loading_address_tip)
    TextView loadingAddressTip;
    @BindView(R.id.loading_address)
    TextView loadingAddress;
    @BindView(R.id.destination_address_tip)
    TextView destinationAddressTip;
    @BindView(R.id.destination_address)
    TextView destinationAddress;

    @BindView(R.id.distance_layout)
    LinearLayout distanceLayout;
    @BindView(R.id.distance_tip)
    TextView distanceTip;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.tonnage)
    TextView tonnage;

    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.actual_tonnage_layout)
    LinearLayout actualTonnageLayout;
    @BindView(R.id.actual_tonnage_tip)
    TextView actualTonnageTip;
    @BindView(R.id.actual_tonnage)
    TextView actualTonnage;

    @BindView(R.id.confirm_tonnage_layout)
    LinearLayout confirmTonnageLayout;
    @BindView(R.id.confirm_tonnage_tip)
    TextView confirmTonnageTip;
    @BindView(R.id.confirm_tonnage)
    TextView confirmTonnage;

    @BindView(R.id.predict_total_freight_layout)
    LinearLayout predictTotalFreightLayout;
    @BindView(R.id.predict_total_freight_tip)
    TextView predictTotalFreightTip;
    @BindView(R.id.predict_total_freight_icon)
    ImageView predictTotalFreightIcon;
    @BindView(R.id.predict_total_freight)
    TextView predictTotalFreight;

    @BindView(R.id.order_number_tip)
    TextView orderNumberTip;
    @BindView(R.id.order_number_id)
    TextView orderNumberId;
    @BindView(R.id.order_number_copy)
    TextView orderNumberCopy;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.number_copy)
    TextView numberCopy;

    @BindView(R.id.insurance_layout)
    LinearLayout insuranceLayout;
    @BindView(R.id.insurance_tip)
    TextView insuranceTip;
    @BindView(R.id.insurance)
    TextView insurance;

    @BindView(R.id.payState_layout)
    LinearLayout payStateLayout;
    @BindView(R.id.payState_tip)
    TextView payStateTip;
    @BindView(R.id.payState)
    TextView payState;

    @BindView(R.id.driver_tip)
    TextView driverTip;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.plate_tip)
    TextView plateTip;
    @BindView(R.id.plate)
    TextView plate;

    @BindView(R.id.owner_tip)
    TextView ownerTip;
    @BindView(R.id.owner)
    TextView owner;

    @BindView(R.id.shipper_company_name)
    TextView shipperCompanyName;


    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.goBackHome)
    TextView goBackHome;

    @BindView(R.id.servicePhone)
    TextView servicePhone;

    @BindView(R.id.revokeDispatch)
    TextView revokeDispatch;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.divide_line)
    ImageView divideLine;
    @BindView(R.id.btnAssignModify)
    TextView btnAssignModify;
    @BindView(R.id.btnGoodsConfirm)
    TextView btnGoodsConfirm;
    @BindView(R.id.btnConfirmReceipt)
    TextView btnConfirmReceipt;
    @BindView(R.id.btn_up_pound)
    TextView btnUpPound;
    @BindView(R.id.btn_check_pound)
    TextView btnCheckPound;
    @BindView(R.id.upLoadPhoto)
    TextView upLoadPhoto;
    @BindView(R.id.btnEvaluate)
    TextView btnEvaluate;
    @BindView(R.id.btn_up_receipt)
    TextView btnUpReceipt;
    @BindView(R.id.btn_check_receipt)
    TextView btnCheckReceipt;
    @BindView(R.id.electronicPolicy)
    TextView electronicPolicy;
    @BindView(R.id.btnTransport)
    TextView btnTransport;
    @BindView(R.id.btnTransportAgreement)
    TextView btnTransportAgreement;
    @BindView(R.id.btnTransportConfirm)
    TextView btnTransportConfirm;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;

    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;


    @BindView(R.id.showAddressLayout)
    RelativeLayout showAddressLayout;
    @BindView(R.id.select_address_recycle)
    RecyclerView selectAddressRecycle;
    @BindView(R.id.address_close)
    ImageView addressClose;

    @BindView(R.id.showCallLayout)
    RelativeLayout showCallLayout;
    @BindView(R.id.aging_time)
    TextView agingTime;
    @BindView(R.id.aging_time_tip)
    TextView agingTimeTip;
    @BindView(R.id.arrive_factory_time)
    TextView arriveFactoryTime;
    @BindView(R.id.arrive_factory_time_tip)
    TextView arriveFactoryTimeTip;
    @BindView(R.id.arrive_factory_layout)
    LinearLayout arriveFactoryLayout;
    @BindView(R.id.showTransportLayout)
    RelativeLayout showTransportLayout;


    @BindView(R.id.callName)
    TextView callName;
    @BindView(R.id.call_close)
    ImageView callClose;
    @BindView(R.id.callNameTip)
    TextView callNameTip;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.callPhoneTip)
    TextView callPhoneTip;
    @BindView(R.id.btnCallCancel)
    TextView btnCallCancel;
    @BindView(R.id.btnCallConfirm)
    TextView btnCallConfirm;
    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.remark)
    TextView remark;

    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Starts as an empty object so loadData and the click handlers can read it before the detail
     * response arrives; a successful 2202 response replaces it wholesale with the parsed 'datas'
     * object.
     */
    private HistoryDispatchDetailData historyDispatchData = new HistoryDispatchDetailData(); //调度单信息
    /**
     * Full record list from the last successful 2204 response; it is only scanned to build the
     * filtered adapter list below.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<>(); //操作记录
    /**
     * This same list instance is handed to mOperateAdapter at construction and again through
     * setNewData, so clearing and refilling it changes what the adapter shows. It holds only
     * records whose operator_type is 0, 4, 6, 7, 8 or 71.
     */
    private ArrayList<OperateRecordData> mOperateRecordAdapterList = new ArrayList<>(); //操作记录用来Adapter使用集合
    /**
     * Reset to false before each record scan and set when any record, filtered or not, has
     * operator_type 8; the adapter reads it to decide whether the received node draws a connector
     * to its right.
     */
    private boolean isHasPayNode = false; //是否有支付节点
    /**
     * Only ever set to true, in loadData, when the detail's if_invoice equals 1.
     */
    private boolean if_invoice = false; //是否有结算总运费
    /**
     * Key sent with both the detail request and the record request.
     */
    private String serial_number = "";


    @Override
    public void initParameters() {
        mContext = this;
        // getStringExtra returns null when the extra is absent, and that null would then be put
        // into the request params as is.
        serial_number = getIntent().getStringExtra("serial_number");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_history_dispatch_detail_layout);
        // Binding must follow setContentView so the annotated views exist; the returned Unbinder
        // is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Touches bound views throughout, so it depends on initViews having bound them first.
     */
    @Override
    public void initValues() {
        setStatusBarDrawable(R.drawable.icon_bar_bg);


        //设置标题
        toolbar.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tabbar_bg));
        toolbarTitle.setText("" + mContext.getString(R.string.title_dispatch_detail));
        toolbarTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_back_white);
        // setCompoundDrawables draws nothing unless bounds are set, so the back icon gets bounds
        // of its own minimum size; the whole title then acts as a back button.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(drawable, null, null, null);
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryDispatchDetailNewActivity.this.finish();
            }
        });

        // Attached before the requests go out, so a record response always finds the adapter
        // already set on the list.
        initOperateRecycleView(); //操作运输状态节点

        // The three requests run independently; responses may come back in any order, and each is
        // handled by its own case in httpCallBack.
        doRequest(2001); //请求系统时间

        // The detail request and the record request both show the progress dialog, and each of
        // their success paths and the error path call disDialog.
        doRequest(2202); //请求调度单详细信息
        doRequest(2204); //请求调度历史轨迹


    }


    /**
     * 初始化运输状态节点
     */
    public void initOperateRecycleView() {
        // 设置RecyclerView 布局管理器为水平排布
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The horizontal manager lays the status nodes out side by side; convert sizes each item's
        // width so that together they span the row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operateRecycle.setLayoutManager(layoutManager);
        operateRecycle.setHasFixedSize(true);
        mOperateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        operateRecycle.setAdapter(mOperateAdapter);
    }


    /**
     * 加载数据UI
     */
    public void loadData() {
        // Runs after both the detail response and the record response, so it must cope with either
        // half missing: the status header needs records, the rest needs the detail. When the
        // detail object is null, only the button hiding at the end runs.
        try {
            if (historyDispatchData != null) {

                int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                if (historyDispatchData.getIf_invoice() == 1) {
                    if_invoice = true;
                }


                String[] dispatchState = {"待装货", "装货中", "运输中", "已送达", "已完成", "已作废"}; //0待装货 1装货中 2运输中 3已送达 4已完成 5已作废


                // The bounds check keeps an unknown state from indexing past the six labels; in
                // that case the label is left as it was.
                if (historyDispatchData.getDispatch_state() >= 0 && historyDispatchData.getDispatch_state() < 6) {
                    state.setText("" + dispatchState[historyDispatchData.getDispatch_state()]);
                }


                //装卸货节点
                if (mOperateRecordAdapterList != null && mOperateRecordAdapterList.size() > 0) {
                    ArrayList<OperateRecordData> mRecordList = new ArrayList<>();
                    mRecordList.addAll(mOperateRecordAdapterList);
                    // If no record has state 1, model stays this freshly built record, and the
                    // texts below come from its default fields.
                    OperateRecordData model = new OperateRecordData();

                    //从后往前找最新的已完成节点
                    for (int i = mRecordList.size() - 1; i >= 0; i--) {
                        // Example: for nodes typed 0, 4, 6 and 7 with states 1, 1, 0 and 0, the
                        // loop stops at index 1, so the type-4 case sets the waiting-for-delivery
                        // title.
                        if (mRecordList.get(i).getState() == 1) {
                            model = mRecordList.get(i);
                            break;
                        }
                    }

                    if (model != null) {
                        // Operator types outside the six cases leave the title unchanged.
                        switch (model.getOperator_type()) {
                            case 0://调度成功
                                operateTitle.setText("等待司机完成装车");
                                break;
                            case 4://已装货
                                operateTitle.setText("等待司机送达到卸货地");
                                break;
                            case 6://已送达
                                operateTitle.setText("等待货主确认收货");
                                break;
                            case 7://已收货
                                // Only orders with if_invoice 1 wait for a platform payment after
                                // receipt; the others stop at the received title.
                                if (historyDispatchData.getIf_invoice() == 1) {
                                    operateTitle.setText("等待平台支付");
                                } else {
                                    operateTitle.setText("已收货");
                                }
                                break;
                            case 8://平台支付
                                operateTitle.setText("平台已完成支付");
                                break;
                            case 71://待处理
                                operateTitle.setText("等待处理");
                                break;
                        }

                        // Type 0 builds its line from the carrier name, type 8 falls back to a
                        // fixed payment message when its remark is empty, and every other type
                        // shows its remark or an empty string.
                        if (model.getOperator_type() == 0) {
                            operateRecordLatest.setText(historyDispatchData.getCarrier_name() + "  已完成调度，请到厂完成装货发车");

                        } else if (model.getOperator_type() == 8) {
                            if (StringUtils.isEmpty(model.getRemark())) {
                                operateRecordLatest.setText("本次运输已完成支付，请及时提现，感谢您使用顺达货运");

                            } else {
                                operateRecordLatest.setText("" + model.getRemark());
                            }
                        } else {
                            operateRecordLatest.setText(StringUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());
                        }

                        // The summary reads: driver name with the phone in brackets, then the
                        // plate, then the dispatch weight passed through tonnageRetain followed by
                        // 吨, then the dispatch time.
                        String operate = "司机：" + historyDispatchData.getDriver_name() + "(" + historyDispatchData.getDriver_phone() + ")";
                        operate = operate + "；车牌：" + historyDispatchData.getPlate();
                        operate = operate + "；调度量：" + CommonUtils.tonnageRetain(historyDispatchData.getDispatch_weight()) + "吨；";
                        operate = operate + "调度时间：" + historyDispatchData.getDispatch_time();

                        operateContent.setText("" + operate);
                    }
                }

                //上方基本信息
                loadingAddress.setText("" + historyDispatchData.getStart_total_address());
                destinationAddress.setText("" + historyDispatchData.getEnd_total_address());
                distance.setText(historyDispatchData.getMileage() + "公里");

                //取调度商品信息展示信息
                goodsType.setText("" + historyDispatchData.getGoods_name());
                // The goods tonnage row shows the confirmation weight, not the dispatch weight.
                goodsTonnage.setText(historyDispatchData.getConfirmation_weight() + "吨");

                numberId.setText("" + historyDispatchData.getDispatch_serial_number());
                shipperCompanyName.setText("" + historyDispatchData.getShipper_company_name());

                // A zero price is shown as '-'. With valuation_method 2 that reads '-元/吨', while
                // valuation_method 1 switches the unit to per vehicle.
                String payment_price = "-";
                if (historyDispatchData.getPayment_price() == 0) {
                    payment_price = "-";
                } else {
                    payment_price = historyDispatchData.getPayment_price() + "";
                }
                //单价
                price.setText(payment_price + (historyDispatchData.getValuation_method() == 1 ? "元/车" : "元/吨"));

                tonnage.setText(historyDispatchData.getDispatch_weight() + "吨"); //调度量

                // A zero loading weight, like a zero confirmation weight below, renders as '-吨'
                // rather than as a number.
                if (historyDispatchData.getLoading_weight() == 0) {
                    actualTonnage.setText("-吨");//实际装货量
                } else {
                    actualTonnage.setText(historyDispatchData.getLoading_weight() + "吨"); //实际装货量
                }

                if (historyDispatchData.getConfirmation_weight() != 0) //有确认量
                {
                    confirmTonnage.setText(historyDispatchData.getConfirmation_weight() + "吨"); //确认量
                } else {
                    confirmTonnage.setText("-吨");//确认量
                }

                // The settlement freight row is visible only when if_invoice is 1, and a zero
                // payment_total shows as '-元'.
                predictTotalFreightLayout.setVisibility(historyDispatchData.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);
                predictTotalFreightTip.setText("结算总运费:");
                String payment_total = "-";
                if (historyDispatchData.getPayment_total() != 0.0) {
                    payment_total = "" + historyDispatchData.getPayment_total();
                }

                predictTotalFreight.setText("" + payment_total + "元");


                insurance.setText(historyDispatchData.getService_fee() + "元");

                if (historyDispatchData.getThirdparty_pay_state() == 1) { //1 未缴 2 已缴
                    payState.setText("未缴");
                } else if (historyDispatchData.getThirdparty_pay_state() == 2) {
                    payState.setText("已缴");
                } else {
                    // For any other pay state: state 0 with a non-zero service or message fee
                    // shows '--'. Every remaining case, for example state 3, or state 0 with both
                    // fees zero, shows '不缴'.
                    float service_fee = historyDispatchData.getService_fee();
                    // A missing or empty msg_fee counts as 0. Throws if it is not numeric. The outer
                    // catch then skips the payee and driver fields and the button hiding below.
                    float msg_fee = StringUtils.isEmpty(historyDispatchData.getMsg_fee()) ? 0 : Float.parseFloat(historyDispatchData.getMsg_fee());
                    if (historyDispatchData.getThirdparty_pay_state() == 0 && (service_fee != 0 || msg_fee != 0)) {
                        payState.setText("--");
                    } else {
                        payState.setText("不缴");
                    }
                }

                // The driver row uses the same name-and-phone form as the summary line above.
                driver.setText(historyDispatchData.getDriver_name() + "(" + historyDispatchData.getDriver_phone() + ")");
                plate.setText("" + historyDispatchData.getPlate());

                if (!StringUtils.isEmpty(historyDispatchData.getBeneficiary_name())) { //调度单的收益人
                    owner.setText("" + historyDispatchData.getBeneficiary_name());
                } else {
                    owner.setText("该车辆暂无收益人");
                }

            }

            //隐藏操作按钮
            electronicPolicy.setVisibility(View.GONE);
            btnAssignModify.setVisibility(View.GONE);
            btnGoodsConfirm.setVisibility(View.GONE);
            btnConfirmReceipt.setVisibility(View.GONE);
            btnEvaluate.setVisibility(View.GONE);

        } catch (Exception e) {
            BLogUtils.e(TAG, "loadData exception=" + e.getMessage());
        }


    }


    /**
     * A single callback serves every request issued here, and the requestCode passed to
     * OkHttpUtils picks the case. Each case parses a JSON body with a 'state' key and acts only on
     * state 200. The login, detail and record cases toast 'msg' on any other state, while the time
     * case stays silent.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            JSONObject jsonObject;
            switch (requestCode) {
                case 1202: //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject result = new JSONObject(response);

                        // On state 200 the raw response text is saved as login info. A msg
                        // containing 'TimeOut' gets a fixed timeout toast, and any other msg is
                        // toasted as is.
                        if (result.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (result.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2202: //调度单详情
                    // Dismissed before parsing, so a malformed body still hides the dialog.
                    disDialog();
                    BLogUtils.e(TAG, "dispatchDetailSuccess=" + response.toString());
                    try {
                        JSONObject result = new JSONObject(response);

                        if (result.getInt("state") == 200) {
                            jsonObject = result.getJSONObject("datas");
                            // Replaces the whole detail object, then redraws; the header part only
                            // fills if the records have already arrived.
                            historyDispatchData = JsonUtil.jsonToBean(jsonObject.toString(), HistoryDispatchDetailData.class);
                            loadData();

                        } else {
                            ToastUtils.show(mContext, "" + result.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A parse or mapping failure is only logged, and the screen keeps its
                        // previous content.
                        BLogUtils.e(TAG, "dispatchDetail exception=" + e.getMessage());
                    }
                    break;
                case 2204: //操作记录
                    disDialog();
                    BLogUtils.e(TAG, "operateRecordSuccess=" + response.toString());
                    try {
                        JSONObject result = new JSONObject(response);

                        if (result.getInt("state") == 200) {
                            JSONArray jsonArray = result.getJSONArray("datas");
                            mOperateRecordList = JsonUtil.getListBean(jsonArray.toString(), OperateRecordData.class);

                            //用来更新UI的记录
                            mOperateRecordAdapterList.clear();
                            isHasPayNode = false;
                            for (OperateRecordData model : mOperateRecordList) {
                                // Keeps only the six node types the adapter can label. For
                                // example, records typed 0, 3, 4 and 8 yield three nodes and also
                                // set isHasPayNode.
                                if (model.getOperator_type() == 0 ||
                                        model.getOperator_type() == 4 ||
                                        model.getOperator_type() == 6 ||
                                        model.getOperator_type() == 7 ||
                                        model.getOperator_type() == 8 ||
                                        model.getOperator_type() == 71) {
                                    mOperateRecordAdapterList.add(model);
                                }

                                if (model.getOperator_type() == 8) {
                                    isHasPayNode = true;
                                }
                            }

                            if (mOperateRecordAdapterList != null) {
                                // The adapter is refreshed first, then loadData fills the header
                                // from the same filtered list.
                                mOperateAdapter.setNewData(mOperateRecordAdapterList);

                                loadData();
                            }


                        } else {
                            ToastUtils.show(mContext, "" + result.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "operateRecord exception=" + e.getMessage());
                    }
                    break;


                case 2001: //系统时间
                    BLogUtils.e(TAG, "nowTime=" + response.toString());
                    try {
                        JSONObject result = new JSONObject(response);
                        if (result.getInt("state") == 200) {
                            // Written to the static Model.currentTime; on any other state the
                            // earlier value is kept.
                            Model.currentTime = result.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            disDialog();
            // A null msg is logged as an empty string; the error is then handed, together with
            // this callback, to UserLoginUtil.dealWithError.
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);

            //------------------处理返回状态码以及Token问题-------------------
            UserLoginUtil.dealWithError(HistoryDispatchDetailNewActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
            //----------------------------------------------------------

        }
    };


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int view) {

    }

    /**
     * 操作记录RecycleView适配器
     */
    BaseQuickAdapter mOperateAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>(R.layout.item_operate_list_layout, mOperateRecordAdapterList) {
        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData model) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView image_left = helper.getView(R.id.image_left);
            ImageView image_yes = helper.getView(R.id.image_yes);
            TextView image_right = helper.getView(R.id.image_right);
            ImageView image_dot = helper.getView(R.id.image_dot);
            TextView content = helper.getView(R.id.content);

            //每个节点平分屏幕宽度
            android.view.ViewGroup.LayoutParams layoutParams = helper.getView(R.id.root_view).getLayoutParams();
            // Splits the window width, less 30dp, evenly across the node count. For example, 1080
            // px with 30dp at 90 px and five nodes gives 198 px each. convert only runs for
            // existing items, so the divisor is never zero.
            layoutParams.width = (DisplayUtils.getWindowWidth(HistoryDispatchDetailNewActivity.this) - DisplayUtils.dip2px(mContext, 30))
                    / mOperateRecordAdapterList.size();
            helper.getView(R.id.root_view).setLayoutParams(layoutParams);

            // State 0 is a pending node with unselected connectors and text and a dot; any other
            // state is selected and shows a check mark instead.
            if (model.getState() == 0) {
                image_left.setSelected(false);
                image_right.setSelected(false);
                content.setSelected(false);

                image_yes.setVisibility(View.GONE);
                image_dot.setVisibility(View.VISIBLE);
            } else {
                image_left.setSelected(true);
                image_right.setSelected(true);
                content.setSelected(true);

                image_yes.setVisibility(View.VISIBLE);
                image_dot.setVisibility(View.GONE);
            }

            // Label indexes differ from operator_type: in the switch below, 0, 4, 6 and 7 take
            // labels 0 to 3, 8 takes label 4 and 71 takes label 5.
            String[] operateTitle = {"已调度", "已装货", "已送达", "已收货", "已支付", "处理中"}; //0-5

            switch (model.getOperator_type()) {


                case 0:
                    content.setText(operateTitle[0]);
                    // The dispatched node hides its left connector.
                    image_left.setVisibility(View.INVISIBLE);
                    break;

                case 4:
                    content.setText(operateTitle[1]);
                    break;

                case 6:
                    content.setText(operateTitle[2]);
                    break;

                case 7:
                    content.setText(operateTitle[3]);

                    // The received node shows its right connector only when some record has
                    // operator_type 8.
                    if (isHasPayNode) {
                        image_right.setVisibility(View.VISIBLE);
                    } else {
                        image_right.setVisibility(View.INVISIBLE);
                    }

                    break;

                case 71:
                    content.setText(operateTitle[5]);
                    break;
                case 8:
                    content.setText(operateTitle[4]);
                    // The payment node hides its right connector.
                    image_right.setVisibility(View.INVISIBLE);
                    break;


            }
        }
    };


    /**
     * 释放ButterKnife注解内存
     */
    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran; unbinding releases the bound view references.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 弹出加载框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 取消加载框
     */
    public void disDialog() {
        // Returns early once the activity is destroyed, because network callbacks and onPause can
        // still reach this method after that point.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shared by every dialog built here. Each button listener dismisses whichever AlertView this
     * field holds at click time, which is the one just shown as long as no other dialog is opened
     * in between.
     */
    AlertView alertView;

    /**
     * Builds the params for each request code and posts them. 2202 and 2204 send the same form
     * fields and differ only in endpoint and log label. Only 2001 skips the progress dialog.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, String> params = new HashMap<>();
        // Passed empty to every form post made here.
        ArrayList fileList = new ArrayList<>();

        switch (requestCode) {

            case 2202://调度单详情
                showDialog();
                // The stored token defaults to an empty string when none is saved.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("serial_number", serial_number);
                params.put("yywl_type", "logistics"); //物流版还是货主版
                params.put("yywl_source", "android"); //安卓还是ios
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // Logs a copy with the token removed, so the logged JSON omits it while the posted
                // params still carry it.
                HashMap<String, String> detailLogParams = new HashMap<>(params);
                detailLogParams.remove("token");
                String json = JsonUtil.objectToJson(detailLogParams);
                BLogUtils.e(TAG, "dispatchDetailJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/file/getFileDispatchInfo.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);


                break;
            case 2204://操作记录
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("serial_number", serial_number);
                params.put("yywl_type", "logistics"); //物流版还是货主版
                params.put("yywl_source", "android"); //安卓还是ios
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                HashMap<String, String> recordLogParams = new HashMap<>(params);
                recordLogParams.remove("token");
                String operateRJson = JsonUtil.objectToJson(recordLogParams);
                BLogUtils.e(TAG, "operateRecordJson=" + operateRJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/file/getFileDispatchRecord.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2001://系统时间
                // params is still empty here, so the time request posts an empty JSON object.
                String jsonSysTime = JsonUtil.objectToJson(params);
                new OkHttpUtils().postJson("" + requestCode, "https://www.freight-app.example/base/common/getSysTimestamp.htm", jsonSysTime, requestCode, httpCallBack);
                break;

        }
    }

    @OnClick({2131296867, 2131299493, 2131299296, 2131300398, 2131298635, 2131298733, 2131297020, 2131298981,
            2131297710, 2131297906, 2131296768, 2131297019, 2131297022, 2131298716, 2131296414, 2131296836, 2131296875,
            2131296841, 2131297166, 2131296794, 2131296793, 2131298734, 2131297564, 2131299146, 2131297104, 2131297050,
            2131297051, 2131297105})
    public void onViewClicked(View view) {
        // Ids without a case here fall through with no action.
        switch (view.getId()) {
            case R.id.servicePhone: //联系客服
                // Most cases ignore a quick second tap on the same view through isFastDoubleClick;
                // the close, cancel and copy actions skip that check.
                if (ButtonUtils.isFastDoubleClick(R.id.servicePhone)) {
                    return;
                }
                isCallPhone(Model.serviceNumber);

                break;
            case R.id.address_close://地址选择页面关闭
                showAddressLayout.setVisibility(View.GONE);
                break;

            case R.id.operateRecordDetail://运输状态 操作记录
                if (ButtonUtils.isFastDoubleClick(R.id.operateRecordDetail)) {
                    return;
                }

                mIntent = new Intent(mContext, HistoryOperateRecordActivity.class);
                // putExtra only takes an object that is Serializable or Parcelable, so the detail
                // type must be one of them.
                mIntent.putExtra("historyDispatchData", historyDispatchData);
                startActivity(mIntent);
                break;


            case R.id.delivery_contact_layout: //联系装货货主
                if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout)) {
                    return;
                }
                // Both contact cases fill the same dialog. The confirm button later dials whatever
                // number text the dialog holds, so the contact opened last is the one called.
                callNameTip.setText("装货联系人：");
                callPhoneTip.setText("装货联系电话：");
                callName.setText("" + historyDispatchData.getLoading_user());
                callPhone.setText("" + historyDispatchData.getLoading_phone());
                showCallLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.receiver_contact_layout://联系卸货货主
                if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout)) {
                    return;
                }

                callNameTip.setText("卸货联系人：");
                callPhoneTip.setText("卸货联系电话：");
                callName.setText("" + historyDispatchData.getConsignee());
                callPhone.setText("" + historyDispatchData.getConsignee_phone());
                showCallLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCallConfirm://确认拨打：
                if (ButtonUtils.isFastDoubleClick(R.id.btnCallConfirm)) {
                    return;
                }

                isCallPhone(callPhone.getText().toString());
                showCallLayout.setVisibility(View.GONE);

                break;
            case R.id.btnCallCancel://拨打取消：
            case R.id.call_close://拨打关闭：
                // Cancel and close share one branch and hide the dialog without dialing.
                showCallLayout.setVisibility(View.GONE);
                break;


            case R.id.number_copy://运单复制
                // Copies the serial number held in the detail, not the one taken from the intent.
                CommonUtils.copyToClipBoard(mContext, "" + historyDispatchData.getDispatch_serial_number());

                break;

            case R.id.predict_total_freight_layout: //预估总运费
                if (ButtonUtils.isFastDoubleClick(R.id.predict_total_freight_layout)) {
                    return;
                }

                // The freight tip only appears while the loading weight is zero; otherwise the tap
                // does nothing.
                if (historyDispatchData.getLoading_weight() == 0) {
                    showPredictTotalFreightTip();
                }

                break;
            case R.id.btn_check_pound: //查看磅单

                if (ButtonUtils.isFastDoubleClick(R.id.btn_check_pound)) {
                    return;
                }

                // An empty path toasts that the image is missing. Otherwise the path is appended
                // to Model.URL_BASE_IMAGE_PATH and opened as a remote image, and the receipt case
                // below works the same way.
                if (StringUtils.isEmpty(historyDispatchData.getPound_list())) {
                    ToastUtils.show(mContext, "图片未上传", 1000);
                } else {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    String imageUrl = historyDispatchData.getPound_list();
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                    mIntent.putExtra("title", "装货凭证");
                    mIntent.putExtra("isLocal", false); //网络上取
                    startActivity(mIntent);

                }
                break;

            case R.id.btn_check_receipt: //查看回执单
                if (ButtonUtils.isFastDoubleClick(R.id.btn_check_receipt)) {
                    return;
                }
                if (StringUtils.isEmpty(historyDispatchData.getReceipt())) {
                    ToastUtils.show(mContext, "图片未上传", 1000);
                } else {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    String imageUrl = historyDispatchData.getReceipt();
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + imageUrl);
                    mIntent.putExtra("title", "回执单");
                    mIntent.putExtra("isLocal", false); //网络上取
                    startActivity(mIntent);

                }
                break;
        }
    }

    /**
     * 显示预估总运费提示框
     */
    public void showPredictTotalFreightTip() {
        // A single-button tip: position 0 is that button and closes the dialog at once.
        alertView = new AlertView("温馨提示", "预估总运费为根据当前吨位和\n单价计算出来的预估总运费，\n" +
                "该运费不包括服务费，最终运\n费以实际支付为准", null, null, new String[]{"我知道了"},
                HistoryDispatchDetailNewActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 已有拨打电话权限时直接拨打，否则先提示再申请
     */
    private void isCallPhone(String phoneNumber) {
        // When CALL_PHONE is already granted, it dials straight away. Otherwise an explanation
        // dialog comes first, and only its second button goes on to the permission request.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CALL_PHONE")) {
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null,
                    new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        alertView.dismissImmediately();
                    } else if (position == 1) {
                        alertView.dismissImmediately();
                        callPhone(phoneNumber);
                    }
                }
            });
            alertView.show();
        }
    }

    private void callPhone(String phoneNumber) {
        // Dialing happens only in onGranted, both for a fresh grant and for a permission granted
        // earlier.
        XXPermissions.with(mContext)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has denied the permission permanently, so
                        // the only offer left is to open the permission settings page; a plain
                        // denial is just logged.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null,
                                    new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position == 0) {
                                        alertView.dismissImmediately();
                                    } else if (position == 1) {
                                        alertView.dismissImmediately();
                                        XXPermissions.startPermissionActivity(mContext, "android.permission.CALL_PHONE");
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


    @Override
    protected void onResume() {
        super.onResume();

        /**
         * umeng页面统计
         */
        MobclickAgent.onPageStart(TAG);
        // Page start and resume are reported here and paired with the page end and pause reported
        // in onPause.
        MobclickAgent.onResume(HistoryDispatchDetailNewActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * umeng页面统计
         */
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(HistoryDispatchDetailNewActivity.this);
        // Also dismisses any progress dialog still showing when the screen leaves the foreground.
        disDialog();

    }
}
