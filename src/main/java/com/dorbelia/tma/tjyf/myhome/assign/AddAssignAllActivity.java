/*
 * Lets a user dispatch several selected freight orders together onto one car and one driver.
 * Orders arrive as an intent extra and are shown in a list. Each row lets the user set insurance,
 * toggle the SMS-fee option or remove the order. Picking a car or driver comes back through
 * onActivityResult and triggers server calls that refresh per-order configuration. Pressing
 * btnAssign runs a validation chain, a car/driver check (2308), optional risk, trajectory,
 * contract and signing steps, and finally the dispatch request (2301). All requests go through
 * doRequest and come back to the single httpCallBack, which routes each response by its request
 * code.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignAllData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ServiceChargeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.SpellJudgeData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.CanVoidOrderData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataCheckEntity;
import com.dorbelia.tma.tjyf.utils.DataCheckUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAssignAllActivity extends BaseActivity {
    private static final String TAG = "AddAssignAllActivity";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.addCarDriverTipLayout)
    LinearLayout addCarDriverTipLayout;
    @BindView(R.id.btnAddCarDriver)
    TextView btnAddCarDriver;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.serviceFeeTip)
    TextView serviceFeeTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.insuranceAgreement)
    TextView insuranceAgreement;
    @BindView(R.id.insuranceLayout)
    LinearLayout insuranceLayout;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.car_early_warning)
    TextView carEarlyWarning;
    @BindView(R.id.driver_early_warning)
    TextView driverEarlyWarning;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.btnAssign)
    TextView btnAssign;
    @BindView(R.id.oliCardLayout)
    LinearLayout oliCardLayout;
    @BindView(R.id.oliCardYes)
    TextView oliCardYes;
    @BindView(R.id.oliCardNo)
    TextView oliCardNo;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.btnPayCheckNo)
    TextView btnPayCheckNo;
    @BindView(R.id.btnPayCheckYes)
    TextView btnPayCheckYes;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.payCheckInfo)
    TextView payCheckInfo;
    @BindView(R.id.insuranceCheck)
    TextView insuranceCheck;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.insuranceInstructions)
    TextView insuranceInstructions;
    @BindView(R.id.insuranceTempLayout)
    LinearLayout insuranceTempLayout;
    @BindView(R.id.insuranceInstructionsOne)
    TextView insuranceInstructionsOne;
    @BindView(R.id.insuranceInstructionsTwoLayout)
    LinearLayout insuranceInstructionsTwoLayout;
    @BindView(R.id.insuranceInstructionsTwo)
    TextView insuranceInstructionsTwo;
    @BindView(R.id.dispatchCount)
    SuperTextView dispatchCount;
    @BindView(R.id.phoneTip)
    SuperTextView phoneTip;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * only by these values, so they must stay distinct from each other and from REQ_TO_SIGNATURE
     * and REQ_GOODS_HIGH below.
     */
    private final int REQ_DRIVER = 1000;
    private final int REQ_CAR = 2000;
    private final int REQ_RISK_WARNING = 5000;
    private final int REQ_ADD_CAR_DRIVER = 6000;
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;

    /**
     * Each entry wraps one order together with a check flag. A checked entry means the SMS fee is
     * not extracted for that order: it is sent as reduction_msg_fee "2", and unchecked is sent as
     * "1". It is index-aligned with mOrderList, so the row delete handler removes the same
     * position from both.
     */
    private ArrayList<DataCheckEntity<OrderData>> haveChooseDatas = new ArrayList<>();
    /**
     * Id of the chosen car as a string. btnAssign requires it to be non-empty, and it is sent as
     * conveyanceId in both the 2308 check and the 2301 dispatch.
     */
    private String conveyanceId = "";
    /**
     * Shared by every AlertView dialog in the class; each show method reassigns it, and the item
     * listener dismisses through this field.
     */
    AlertView alertView;

    /**
     * User id of the chosen driver. It is emptied whenever a new car is picked, and toJudge
     * compares it with the logged-in user id to decide whether face recognition is required.
     */
    private String driverUserId = "";

    /**
     * Both start as empty objects rather than null, so the 2308 payload can read them before
     * anything is chosen. They are replaced when the user picks a car or driver or when the PanHua
     * intent extras supply them.
     */
    private AssignCarData assignCarData = new AssignCarData();
    private AssignDriverData driverData = new AssignDriverData();

    private TextView emptyTip;
    private View emptyView;
    /**
     * Orders passed in through the intent. getIsServiceCharge rebuilds order_id, release_type and
     * if_valuable_goods from this list, so it must be changed in step with haveChooseDatas.
     */
    private ArrayList<OrderData> mOrderList = new ArrayList<>();
    /**
     * Scratch list for the 2301 payload; doRequest clears it and rebuilds it from haveChooseDatas
     * each time, so it never carries entries across attempts.
     */
    private ArrayList<AssignAllData> mAssignAllData = new ArrayList<>();
    /**
     * Per-order insurance settings returned by the plate-based 23102 request;
     * toRefreshCargoInsurance copies them onto the matching orders.
     */
    private ArrayList<ServiceChargeData> serviceChargeList = new ArrayList<>();
    private String service_charge = "1";

    /**
     * Comma-joined values built by getIsServiceCharge, one item per order in list order, and sent
     * with the 2310 and 23102 requests.
     */
    private String release_type = "";
    private String order_id = "";
    /**
     * Reset to 1 before each 2310 response is parsed; a server value of 2 makes the oil card
     * choice visible and required before dispatch.
     */
    private int if_refuse_oil_card = 1;
    /**
     * Read as it stands from the 2310 response. Only when it is 0, and the user has the
     * add-carrier-car-driver authority, is the add car/driver tip layout shown.
     */
    private int is_internal_zczy_order = 0;
    /**
     * True when the last 2310 response carried an obj array. It controls whether each row shows
     * its SMS-fee toggle.
     */
    private boolean canVoidMsgFee = false;
    private ArrayList<CanVoidOrderData> canVoidOrderDataArrayList = new ArrayList<>();//可以取消短信费抽取的订单
    /**
     * Warning text from the 2308 response. When it is non-empty, isRiskGoOnDis asks the user to
     * confirm before continuing.
     */
    private String trajectory_tips = "";
    /**
     * Reset to 2 before each 2308 response is read. A value of 1 shows payCheckLayout before
     * dispatch and adds technology_contract_state to the 2301 request.
     */
    private int technology_contract_state_show = 2;//1:需要 2：不需要
    /**
     * Relative path from the 2308 response; toPayCheckInfo appends it to the site base to show the
     * contract page.
     */
    private String technology_contract_url_show = "";
    private int technology_contract_real_state = 2;
    private final int REQ_TO_SIGNATURE = 13000;
    /**
     * Set only after SignatureActivity returns 200, so that btnPayCheckYes skips the drawing
     * prompt even while the cached sign_state still reads 0 or 3.
     */
    private boolean isToSignature = false;//记录是否刚签署过

    private final int REQ_GOODS_HIGH = 9700;
    private String driverPhone = "";//选中的司机手机号
    /**
     * Filled from the chosen driver record when a high-value order is dispatched with an empty
     * phone field. It is shown for confirmation and then sent as contactNumber.
     */
    private String goodsHighPhone = "";//高货值单对应的司机手机号
    /**
     * Recomputed by getIsServiceCharge: it becomes 1 when any order in mOrderList reports 1, and
     * it is reset to 0 first on every call.
     */
    private int if_valuable_goods = 0;//是否含高货值货物 0不包含，1包含

    private boolean isPanHuaSpell = false;//是否是盘活零担配货
    private int is_panhua_introduction = 2;//为1时选车后不再自动带出司机
    /**
     * Updated from the 2310 response. The row binder and the 2310 handler both use it to set the
     * default check for orders whose SMS fee would be extracted.
     */
    private int is_check_msg_fee = 1;//是否默认勾选短信费抽取 2不勾选

    /**
     * Packed ARGB ints passed to colorPharse as the colours for the text inside and outside the
     * braces of the certificate warnings.
     */
    int colorBlack = -13421773;
    int colorGray = -6710887;
    int colorRed = -2006170;

    @Override
    public void initParameters() {
        // Reads the selected orders and the PanHua flag from the launching intent. haveChooseDatas
        // is rebuilt here from mOrderList, so the two lists start index-aligned.
        mContext = this;
        mOrderList = (ArrayList) getIntent().getSerializableExtra("mOrderList");
        // Wraps each order with its check flag; the second argument is the initial check value
        // given to every wrapper.
        haveChooseDatas = DataCheckUtil.listToCKList(mOrderList, true);
        isPanHuaSpell = getIntent().getBooleanExtra("isPanHuaSpell", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_all_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Sets up the toolbar and list, then starts the first 2310 configuration request. For
        // PanHua spell dispatch it also pre-fills the car and driver from intent extras, shows
        // their certificate warnings and runs the plate-based config request.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_assign_all));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        getIsServiceCharge(false);
        // Clears the stored face-recognition flag each time this screen opens, so toJudge cannot
        // pass the high-value self-driver check because of a value left over from an earlier
        // visit.
        SPUtils.put(mContext, "isFaceRecognition", false);
        // The car and driver arrive ready-made in the intent, so the fields normally filled by
        // onActivityResult are set here instead.
        if (isPanHuaSpell) {
            carEarlyWarning.setVisibility(View.GONE);
            assignCarData = (AssignCarData) getIntent().getSerializableExtra("carData");
            if (!StringUtils.isEmpty(assignCarData.getCertificate_early_warning())) {
                carEarlyWarning.setVisibility(View.VISIBLE);
                carEarlyWarning.setText(colorPharse("该车辆的{" + assignCarData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
            }
            car.setRightString(assignCarData.getPlate());
            // Must come after car.setRightString, because the 23102 request reads the plate from
            // car.getRightString().
            getIsServiceCharge(true);
            conveyanceId = assignCarData.getId() + "";
            driverEarlyWarning.setVisibility(View.GONE);
            driverData = (AssignDriverData) getIntent().getSerializableExtra("driverData");
            driver.setRightString(driverData.getReal_name());//调度司机之后显示该司机名称
            driverUserId = driverData.getUser_id();
            driverPhone = driverData.getPhone();
            if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                driverEarlyWarning.setVisibility(View.VISIBLE);
                driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
            }
        }
    }

    /**
     * Rebuilds order_id, release_type and if_valuable_goods from mOrderList and sends 23102 when
     * isByPlate is true, otherwise 2310. When the list is null or empty no request is sent, and
     * order_id and release_type keep their previous values, while if_valuable_goods is still reset
     * to 0.
     */
    public void getIsServiceCharge(boolean isByPlate) {
        if_valuable_goods = 0;
        if (mOrderList != null && mOrderList.size() > 0) {
            order_id = "";
            release_type = "";
            // Items are joined with commas and no trailing separator. For example, orders with ids
            // a1 and b2 and release types 0 and 2 give order_id "a1,b2" and release_type "0,2".
            for (int i = 0; i < mOrderList.size(); i++) {
                if (i != 0) {
                    order_id += ",";
                    release_type += ",";
                }
                order_id += mOrderList.get(i).getId();
                release_type += mOrderList.get(i).getRelease_type();
                if (mOrderList.get(i).getIf_valuable_goods() == 1) {
                    //含有高货值货物
                    if_valuable_goods = 1;
                }
            }
            if (isByPlate) {
                doRequest(23102);
            } else {
                doRequest(2310);
            }
        }
    }

    /**
     * Builds a vertical list with dividers and an empty view, then attaches mAdapter.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        // mAdapter was created during field initialisation with the list that existed then.
        // initParameters later replaces haveChooseDatas with a new list, so setNewData is what
        // binds the adapter to the current one.
        mAdapter.setNewData(haveChooseDatas);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
    }

    /**
     * Inflates the placeholder the adapter shows when every order has been removed; emptyTip keeps
     * a reference to its text view.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Binds one selected order per row: the badges, price, up to three address legs, amounts,
     * insurance choice, remarks, a delete button and the SMS-fee toggle. Click handlers write
     * straight into the order or wrapper and then refresh the whole list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<DataCheckEntity<OrderData>, BaseViewHolder>(
            R.layout.item_assign_all_layout, haveChooseDatas) {
        @Override
        protected void convert(final BaseViewHolder helper, final DataCheckEntity<OrderData> item) {
            OrderData item_data = item.getData();
            RelativeLayout item_order_list_root;
            ImageView bill;
            TextView number_tip;
            TextView numberId;
            TextView loadType;
            TextView robType;
            TextView carrierType;
            TextView payType;
            TextView isCharterCar;
            TextView price;
            TextView unit;
            TextView bid_price;
            TextView max_price_tip;
            TextView remark;
            RelativeLayout addressLayout;
            TextView loading_address_area;
            TextView loading_address_city;
            TextView destination_address_area;
            TextView destination_address_city;
            TextView distance;
            RelativeLayout item_order_address_root2;
            RelativeLayout addressLayout2;
            TextView loading_address_area2;
            TextView loading_address_city2;
            TextView destination_address_area2;
            TextView destination_address_city2;
            TextView distance2;
            RelativeLayout item_order_address_root3;
            RelativeLayout addressLayout3;
            TextView loading_address_area3;
            TextView loading_address_city3;
            TextView destination_address_area3;
            TextView destination_address_city3;
            TextView distance3;
            TextView goodsType;
            //5辆 4辆
            TextView allTip;
            TextView all;
            TextView restTip;
            TextView rest;
            //本次调度1车
            RelativeLayout dispatchLayout;
            TextView tvDispatchTip;
            TextView tvDispatch;
            TextView insurance_tip;
            RelativeLayout singleWeightLayout;
            TextView singleWeight;
            LinearLayout insuranceLayout;
            TextView insurance;
            TextView insurance_yes;
            TextView insurance_no;
            TextView tvConditions;
            RelativeLayout operateLayout;
            TextView operateBtn;
            LinearLayout ll_msgFee;
            ImageView iv_msgFee;
            ImageView iv_msgFee_yes;
            item_order_list_root = helper.getView(R.id.item_order_list_root);
            bill = helper.getView(R.id.bill);
            number_tip = helper.getView(R.id.number_tip);
            numberId = helper.getView(R.id.numberId);
            loadType = helper.getView(R.id.loadType);
            robType = helper.getView(R.id.robType);
            carrierType = helper.getView(R.id.carrierType);
            payType = helper.getView(R.id.payType);
            isCharterCar = helper.getView(R.id.isCharterCar);
            price = helper.getView(R.id.price);
            unit = helper.getView(R.id.unit);
            bid_price = helper.getView(R.id.bid_price);
            max_price_tip = helper.getView(R.id.max_price_tip);
            remark = helper.getView(R.id.remark);
            addressLayout = helper.getView(R.id.addressLayout);
            loading_address_area = helper.getView(R.id.loading_address_area);
            loading_address_city = helper.getView(R.id.loading_address_city);
            destination_address_area = helper.getView(R.id.destination_address_area);
            destination_address_city = helper.getView(R.id.destination_address_city);
            distance = helper.getView(R.id.distance);
            item_order_address_root2 = helper.getView(R.id.item_order_address_root2);
            addressLayout2 = helper.getView(R.id.addressLayout2);
            loading_address_area2 = helper.getView(R.id.loading_address_area2);
            loading_address_city2 = helper.getView(R.id.loading_address_city2);
            destination_address_area2 = helper.getView(R.id.destination_address_area2);
            destination_address_city2 = helper.getView(R.id.destination_address_city2);
            distance2 = helper.getView(R.id.distance2);
            item_order_address_root3 = helper.getView(R.id.item_order_address_root3);
            addressLayout3 = helper.getView(R.id.addressLayout3);
            loading_address_area3 = helper.getView(R.id.loading_address_area3);
            loading_address_city3 = helper.getView(R.id.loading_address_city3);
            destination_address_area3 = helper.getView(R.id.destination_address_area3);
            destination_address_city3 = helper.getView(R.id.destination_address_city3);
            distance3 = helper.getView(R.id.distance3);
            goodsType = helper.getView(R.id.goodsType);
            //5辆 4辆
            allTip = helper.getView(R.id.allTip);
            all = helper.getView(R.id.all);
            restTip = helper.getView(R.id.restTip);
            rest = helper.getView(R.id.rest);
            //本次调度1车
            dispatchLayout = helper.getView(R.id.dispatchLayout);
            tvDispatchTip = helper.getView(R.id.dispatchTip);
            tvDispatch = helper.getView(R.id.dispatch);
            insurance_tip = helper.getView(R.id.insurance_tip);
            singleWeightLayout = helper.getView(R.id.singleWeightLayout);
            singleWeight = helper.getView(R.id.singleWeight);
            insuranceLayout = helper.getView(R.id.insuranceLayout);
            insurance = helper.getView(R.id.insurance);
            insurance_yes = helper.getView(R.id.insurance_yes);
            insurance_no = helper.getView(R.id.insurance_no);
            tvConditions = helper.getView(R.id.deductibleConditionsTip);
            operateLayout = helper.getView(R.id.operateLayout);
            operateBtn = helper.getView(R.id.operateBtn);
            ll_msgFee = helper.getView(R.id.ll_msgFee);
            iv_msgFee = helper.getView(R.id.iv_msgFee);
            iv_msgFee_yes = helper.getView(R.id.iv_msgFee_yes);
            // This is the row's own insuranceLayout, which hides the activity field of the same
            // name. It appears only once a car has been chosen.
            insuranceLayout.setVisibility(!StringUtils.isEmpty(car.getRightString()) ? View.VISIBLE : View.GONE);
            int position = helper.getAdapterPosition();
            number_tip.setText("订单号:");
            bill.setVisibility(item_data.getIf_invoice() != 0 ? View.VISIBLE : View.GONE);
            bill.setBackgroundResource(item_data.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
            // Labels are looked up by index, so release_type must be within 0..6, and carrier_mode
            // further down within 0..1; any other value throws ArrayIndexOutOfBoundsException
            // while binding.
            String[] rob_text = {"报", "抢", "排", "定", "标", "意", "留"};
            String[] payment_method = {"预", "信", "到"};
            numberId.setText("" + item_data.getSerial_number());
            // More than one goods/address entry is labelled as multi-load multi-unload; a single
            // entry shows the one-load one-unload label.
            loadType.setText(item_data.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");
            robType.setText(rob_text[item_data.getRelease_type()]);
            payType.setVisibility(item_data.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);
            switch (item_data.getPayment_method()) {
                case 1:
                    //预付
                    payType.setText(payment_method[0]);
                    break;
                case 2:
                    //信用
                    payType.setText(payment_method[1]);
                    break;
                case 3:
                    //到付
                    payType.setText(payment_method[2]);
                    break;
            }
            String[] carrierTypeTexts = {"车", "吨"};
            carrierType.setText(carrierTypeTexts[item_data.getCarrier_mode()]);
            isCharterCar.setVisibility(View.GONE);
            int role_id = (Integer) SPUtils.get(mContext, "user_role_id", 0);
            price.setText(CommonUtils.priceRetain(item_data.getPrice()) + "");
            unit.setText(item_data.getValuation_method() == 1 ? "元/车" : "元/吨");
            bid_price.setText("");
            bid_price.setVisibility(View.GONE);
            max_price_tip.setVisibility(View.GONE);
            // Single weight is shown only for carrier_mode 0, the per-car mode; tonnage orders
            // hide it.
            singleWeightLayout.setVisibility(item_data.getCarrier_mode() == 0 ? View.VISIBLE : View.GONE);
            if (item_data.getCarrier_mode() == 0) {
                //车
                singleWeight.setText(item_data.getSingle_weight() + "吨");
            }
            // The first leg is always read, so each order needs at least one address entry or
            // get(0) throws.
            ArrayList<OrderAddressData> addressData = (ArrayList<OrderAddressData>) item_data.getOmsShippingGoods();
            // The area label is the part of the full address before the last occurrence of the
            // short address. For example, full "North City Dock 5" with short "Dock 5" gives
            // "North City ". When the short address is missing (-1) or starts the string (0), the
            // full address is shown instead.
            int index = addressData.get(0).getStart_total_address().lastIndexOf(addressData.get(0).getStart_address());
            String start_address = addressData.get(0).getStart_total_address();
            loading_address_area.setText(
                    index > 0 ? addressData.get(0).getStart_total_address().substring(0, index) : start_address);
            int i = addressData.get(0).getEnd_total_address().lastIndexOf(addressData.get(0).getEnd_address());
            String end_address = addressData.get(0).getEnd_total_address();
            destination_address_area.setText(
                    i > 0 ? addressData.get(0).getEnd_total_address().substring(0, i) : end_address);
            distance.setText(CommonUtils.kilometreRetain(addressData.get(0).getMileage()) + "");
            //地点2
            item_order_address_root2.setVisibility(View.GONE);
            item_order_address_root3.setVisibility(View.GONE);
            // The second and third legs start hidden and are shown only when the order has that
            // many entries; entries after the third are not displayed.
            if (addressData.size() >= 2) {
                item_order_address_root2.setVisibility(View.VISIBLE);
                int index2 = addressData.get(1).getStart_total_address().lastIndexOf(addressData.get(1).getStart_address());
                String start_address2 = addressData.get(1).getStart_total_address();
                loading_address_area2.setText(
                        index2 > 0 ? addressData.get(1).getStart_total_address().substring(0, index2) : start_address2);
                int i2 = addressData.get(1).getEnd_total_address().lastIndexOf(addressData.get(1).getEnd_address());
                String end_address2 = addressData.get(1).getEnd_total_address();
                destination_address_area2.setText(
                        i2 > 0 ? addressData.get(1).getEnd_total_address().substring(0, i2) : end_address2);
                distance2.setText(CommonUtils.kilometreRetain(addressData.get(1).getMileage()) + "");
            }
            //地点3
            if (addressData.size() >= 3) {
                item_order_address_root3.setVisibility(View.VISIBLE);
                int index3 = addressData.get(2).getStart_total_address().lastIndexOf(addressData.get(2).getStart_address());
                String start_address3 = addressData.get(2).getStart_total_address();
                loading_address_area3.setText(
                        index3 > 0 ? addressData.get(2).getStart_total_address().substring(0, index3) : start_address3);
                int i3 = addressData.get(2).getEnd_total_address().lastIndexOf(addressData.get(2).getEnd_address());
                String end_address3 = addressData.get(2).getEnd_total_address();
                destination_address_area3.setText(
                        i3 > 0 ? addressData.get(2).getEnd_total_address().substring(0, i3) : end_address3);
                distance3.setText(CommonUtils.kilometreRetain(addressData.get(2).getMileage()) + "");
            }

            //货品类型
            if (item_data.getSplicing_goods_name().contains(",")) {
                //返回了多条货品类型信息
                goodsType.setText("" + item_data.getSplicing_goods_name().split(",")[0]);
            } else {
                //只有1个货品类型
                goodsType.setText("" + item_data.getSplicing_goods_name());
            }
            //5辆 4辆
            allTip.setText(item_data.getCarrier_mode() == 0 ? "总车数" : "总吨数");
            String[] type_texts = {"车", "吨"};
            String type_text = item_data.getCarrier_mode() == 0 ? type_texts[0] : type_texts[1];
            restTip.setText("待分派");
            // Remaining amount = total minus dispatched. In car mode it is truncated to an int, so
            // total 5 and dispatched 1 gives "4车", and a gap of 4.6 would show 4. Tonnage mode
            // formats through tonnageRetain.
            float gap = item_data.getTotal_amount() - item_data.getDispatch_amount();
            if (item_data.getCarrier_mode() == 0) {
                all.setText((int) item_data.getTotal_amount() + type_text);
                rest.setText((int) gap + type_text);
            } else {
                all.setText(CommonUtils.tonnageRetain(item_data.getTotal_amount()) + type_text);
                rest.setText(CommonUtils.tonnageRetain(gap) + type_text);
            }
            //本次调度  1辆车
            dispatchLayout.setVisibility(View.VISIBLE);
            // Fixed at one car per order, matching the weight "1" that the 2301 payload sends for
            // every order.
            tvDispatch.setText("1车");
            String conditionsStr = "免赔条件：" + item_data.getCargo_deductible();
            // The payable-after-dispatch note is attached only when if_invoice is not 1.
            String rateStr = item_data.getIf_invoice() == 1 ? "" : "(调度后缴纳)";
            tvConditions.setText(conditionsStr);
            // An if_insurance_tip of 1 or 2 makes the choice read-only text; any other value shows
            // the yes/no buttons. The deductible conditions appear only when there is deductible
            // text and, in the read-only case, the tip is 1, or, in the button case, insurance is
            // chosen.
            if (item_data.getIf_insurance_tip() == 1 || item_data.getIf_insurance_tip() == 2) {
                insurance_tip.setText("本单投保说明:");
                insurance.setText(item_data.getIf_insurance() == 1 ? ("缴纳保险" + rateStr) : "不缴纳保险");
                insurance.setVisibility(View.VISIBLE);
                insurance_yes.setVisibility(View.GONE);
                tvConditions.setVisibility(item_data.getIf_insurance_tip() == 1
                        && !StringUtils.isEmpty(item_data.getCargo_deductible())
                        ? View.VISIBLE
                        : View.GONE);
                insurance_no.setVisibility(View.GONE);
            } else {
                insurance_tip.setText("是否为本单投保:");
                insurance.setText(item_data.getIf_insurance() == 1 ? "缴纳保险" : "不缴纳保险");
                insurance.setVisibility(View.GONE);
                insurance_yes.setVisibility(View.VISIBLE);
                tvConditions.setVisibility(item_data.getIf_insurance() == 1
                        && !StringUtils.isEmpty(item_data.getCargo_deductible())
                        ? View.VISIBLE
                        : View.GONE);
                insurance_no.setVisibility(View.VISIBLE);
            }
            // Tapping the conditions text switches between a two-line preview and up to 20 lines.
            tvConditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvConditions.getMaxLines() == 2) {
                        tvConditions.setMaxLines(20);
                    } else {
                        tvConditions.setMaxLines(2);
                    }
                }
            });
            insurance_yes.setSelected(item_data.getIf_insurance() == 1);
            insurance_yes.setText("缴纳保险" + (item_data.getIf_insurance() == 1 ? rateStr : ""));
            insurance_no.setSelected(item_data.getIf_insurance() == 2);
            // The choice is written straight into the order (1 insure, 2 do not), and the full
            // refresh redraws both buttons. btnAssign refuses to dispatch while any order has
            // neither value.
            insurance_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_data.setIf_insurance(1);
                    mAdapter.notifyDataSetChanged();
                }
            });
            insurance_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_data.setIf_insurance(2);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The normal and special remarks are joined behind one prefix, with ";" after the
            // normal remark. For example, "fragile" and "night" give "备注：fragile;night", and only
            // a special remark gives "备注：night".
            if (!StringUtils.isEmpty(item_data.getRemark())
                    || !StringUtils.isEmpty(item_data.getSpecial_remark())) {
                remark.setVisibility(View.VISIBLE);
                String all_remark = "备注：";
                if (!StringUtils.isEmpty(item_data.getRemark())) {
                    all_remark += item_data.getRemark();
                    all_remark += ";";
                }
                if (!StringUtils.isEmpty(item_data.getSpecial_remark())) {
                    all_remark += item_data.getSpecial_remark();
                }
                remark.setText(all_remark);
            } else {
                remark.setVisibility(View.GONE);
            }
            operateBtn.setVisibility(View.VISIBLE);
            operateBtn.setText("删除");
            // Removes the order from both index-aligned lists. It then re-queries the
            // configuration for the shrunken order set, and also the plate-based config when a car
            // is already chosen.
            operateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mOrderList.remove(position);
                    haveChooseDatas.remove(position);
                    mAdapter.notifyDataSetChanged();
                    getIsServiceCharge(false);
                    if (!StringUtils.isEmpty(car.getRightString())) {
                        getIsServiceCharge(true);
                    }
                }
            });
            //短信费抽取勾选
            iv_msgFee.setSelected(true);
            for (int j = 0; j < canVoidOrderDataArrayList.size(); j++) {
                CanVoidOrderData canVoidOrderData = canVoidOrderDataArrayList.get(j);
                // A stored value of 2 (already not extracted) locks the row as checked, showing
                // the fixed icon instead of the toggle. Otherwise the default follows
                // is_check_msg_fee, where 2 means unchecked.
                if (canVoidOrderData.getOrder_id().equals(item_data.getId())) {
                    if (canVoidOrderData.getReduction_msg_fee() == 2) {
                        //不抽取
                        iv_msgFee.setSelected(true);
                        item.setCheck(true);
                        haveChooseDatas.get(position).setCheck(true);
                        iv_msgFee_yes.setVisibility(View.VISIBLE);
                        iv_msgFee.setVisibility(View.GONE);
                    } else {
                        //抽取
                        if (is_check_msg_fee == 2) {
                            //不勾选
                            iv_msgFee.setSelected(false);
                            item.setCheck(false);
                            haveChooseDatas.get(position).setCheck(false);
                        } else {
                            //勾选
                            iv_msgFee.setSelected(true);
                            item.setCheck(true);
                            haveChooseDatas.get(position).setCheck(true);
                        }
                        iv_msgFee_yes.setVisibility(View.GONE);
                        iv_msgFee.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The whole SMS-fee area is hidden unless the last 2310 response carried the obj list.
            ll_msgFee.setVisibility(canVoidMsgFee ? View.VISIBLE : View.GONE);
            // Toggling writes the check flag both to the bound wrapper and to the wrapper at this
            // position, and both are read later as reduction_msg_fee.
            iv_msgFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_msgFee.isSelected()) {
                        iv_msgFee.setSelected(false);
                        item.setCheck(false);
                        haveChooseDatas.get(position).setCheck(false);
                    } else {
                        iv_msgFee.setSelected(true);
                        item.setCheck(true);
                        haveChooseDatas.get(position).setCheck(true);
                    }
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> map;
        HashMap<String, Object> map_array = new HashMap<>();
        map = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (requestCode) {
            // 1518 is sent after the contract is accepted, and 1519 after returning from the
            // e-sign page. Both send the same personal verification check and share one response
            // branch.
            case 1518:
            case 1519:
                //签署认证状态校验
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("user_id", Model.mUserData.getAdmin());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "eSignCheckJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/esign/verification/checkPersonalVerification.htm",
                                                  map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
            // Asks the server for drivers matching the chosen car; only the first returned row is
            // used. Unlike most cases it shows no progress dialog, and its response branch does
            // not dismiss one.
            case 1701:
                //查询所选车辆对应的司机
                map.put("offset", 0);
                map.put("limit", 10);
                // An empty order list sends an empty order_id instead of throwing.
                map.put("order_id", mOrderList.size() > 0 ? mOrderList.get(0).getId() : "");
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));

                map.put("id", assignCarData.getId());
                map.put("plate", car.getRightString());
                map.put("car_data", assignCarData.getData());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json2 = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "assignDriverListJson=" + json2);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/select/getDispatchDriver.htm", map,
                                                  fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
            // Fetches the user configuration for the current orders: oil card, SMS-fee and
            // add-driver options, and the service-fee tip. The company id is taken from the first
            // order only.
            case 2310:
                //服务费等配置
                if (ButtonUtils.isFastDoubleClick(2310)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("admin", mOrderList != null && mOrderList.size() > 0 ? mOrderList.get(0).getCarrier_company_id() + "" : "");
                map.put("release_type", release_type + "");
                map.put("order_id", order_id + "");
                map.put("type", 2);//Android传2
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json8 = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "isServiceChargeJson=" + json8);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/select/getUserConfig.htm", map,
                                                  fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
            // Same guard as 2310 but keyed separately, so a 2310 and a 23102 call made back to
            // back do not block each other. It asks for the insurance configuration of the chosen
            // plate.
            case 23102:
                //按车牌查询保险配置
                if (ButtonUtils.isFastDoubleClick(23102)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("admin", mOrderList != null && mOrderList.size() > 0 ? mOrderList.get(0).getCarrier_company_id() + "" : "");
                map.put("order_id", order_id + "");
                map.put("plate", car.getRightString());
                map.put("type", 2);//Android传2
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json_CharajsgeByPlate = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "isServiceChargeByPlateJson=" + json_CharajsgeByPlate);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/select/getInsuranceConfig.htm", map,
                                                  fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
            // Sends the chosen car and driver for a server-side check before dispatch. The
            // response decides between the risk warning, trajectory confirmation, contract step,
            // real-name prompt or error tip.
            case 2308:
                //校验车辆司机
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                JudgeData judgeData = new JudgeData();
                judgeData.setPlate(car.getRightString() + "");
                judgeData.setDriverUserId(driverUserId + "");

                judgeData.setConveyanceId(conveyanceId + "");
                judgeData.setTemp_sign(assignCarData.getTemp_sign() + "");
                judgeData.setCar_available(assignCarData.getAvailable() + "");
                judgeData.setGps(assignCarData.getGps());
                judgeData.setReal_name(driverData.getReal_name() + "");

                judgeData.setDriver_available(driverData.getAvailable() + "");
                judgeData.setDriver_state(driverData.getDriver_state() + "");
                judgeData.setD_state(driverData.getD_state() + "");

                judgeData.setCar_data(assignCarData.getData());
                judgeData.setDriver_data(driverData.getData());
                ArrayList<JudgeData> judgeDataArrayList = new ArrayList<>();
                judgeDataArrayList.add(judgeData);
                // Holds exactly one car/driver pair, serialised as a JSON array.
                map.put("disListStr", JsonUtil.objectToJson(judgeDataArrayList));

                map.put("spell_list", "1");
                ArrayList<SpellJudgeData> spellJudgeDataArrayList = new ArrayList<>();
                // One entry per selected order, carrying its insurance choice and SMS-fee flag, so
                // the server checks every order against the same car and driver.
                for (int i = 0; i < haveChooseDatas.size(); i++) {
                    OrderData orderData = haveChooseDatas.get(i).getData();
                    SpellJudgeData spellJudgeData = new SpellJudgeData();
                    spellJudgeData.setOrderId(orderData.getId() + "");
                    spellJudgeData.setIf_invoice(orderData.getIf_invoice());
                    spellJudgeData.setRelease_type(orderData.getRelease_type());
                    spellJudgeData.setReduction_msg_fee(haveChooseDatas.get(i).isCheck() ? "2" : "1");//2:不抽取，1抽取
                    spellJudgeData.setIf_insurance(orderData.getIf_insurance());
                    spellJudgeDataArrayList.add(spellJudgeData);
                }
                map.put("spellListStr", JsonUtil.objectToJson(spellJudgeDataArrayList));
                map.put("technology_contract_state_show", 0);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json_judge = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "judgeDriverCarJson=" + json_judge);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/select/judgedDriverCar.htm", map,
                                                  fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
            // Final shared-car dispatch. Success returns payId and amount to the caller through
            // setResult(200).
            case 2301:
                //拼车调度
                showDialog();
                // Cleared first so that a retry after a failed dispatch does not send duplicate
                // orders.
                mAssignAllData.clear();
                for (DataCheckEntity<OrderData> haveChooseEntity : haveChooseDatas) {
                    AssignAllData data = new AssignAllData();
                    data.setOrderId(haveChooseEntity.getData().getId() + "");
                    data.setWeight("1");
                    data.setReduction_msg_fee(haveChooseEntity.isCheck() ? "2" : "1");//2:不抽取，1抽取
                    data.setIf_insurance(haveChooseEntity.getData().getIf_insurance());
                    mAssignAllData.add(data);
                }
                String haveChooseDatasString = mAssignAllData.toString();
                BLogUtils.e(TAG, "haveChooseDatasString=" + haveChooseDatasString);
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("conveyanceId", conveyanceId);
                map.put("driverUserId", driverUserId);
                // High-value orders with an empty phone field send the confirmed goodsHighPhone as
                // the contact number. All other cases send whatever is in the phone field, which
                // may be empty.
                if (if_valuable_goods == 1 && StringUtils.isEmpty(phone.getText().toString())) {
                    map.put("contactNumber", goodsHighPhone);
                } else {
                    map.put("contactNumber", phone.getText().toString());
                }
                map.put("disListStr", JsonUtil.objectToJson(mAssignAllData));
                int role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                map.put("type", 2);//Android传2
                // Added only when the 2308 check asked for the contract, which means the user has
                // passed payCheckLayout and the 1518/1519 verification.
                if (technology_contract_state_show == 1) {
                    map.put("technology_contract_state", 1);
                }
                //油卡选项显示时才需要传参
                if (oliCardLayout.getVisibility() == View.VISIBLE) {
                    //    1是 2否
                    if (oliCardYes.isSelected()) {
                        map.put("if_oil_card", 1);
                    } else if (oliCardNo.isSelected()) {
                        map.put("if_oil_card", 2);
                    }
                }
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String assignAllJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "assignAllJson=" + assignAllJson);
                new OkHttpUtils().postFormContext(requestCode + "",
                                                  "https://www.freight.example/api/dispatch/addShareCar.htm", map,
                                                  fileList, requestCode, httpCallBack, mContext, (Activity) mContext
                );
                break;
        }
    }

    /**
     * For each config entry, finds the first order with the same id and copies its insurance flag
     * and deductible text onto it, then rebinds the list. Orders with no matching entry keep their
     * current values, and an empty config list changes nothing.
     */
    private void toRefreshCargoInsurance() {
        if (serviceChargeList != null && serviceChargeList.size() > 0) {
            for (int i = 0; i < serviceChargeList.size(); i++) {
                for (int j = 0; j < haveChooseDatas.size(); j++) {
                    if (serviceChargeList.get(i).getOrder_id().equals(haveChooseDatas.get(j).getData().getId())) {
                        //找到是同一个订单，开始更新字段
                        haveChooseDatas.get(j).getData().setIf_insurance(serviceChargeList.get(i).getIf_insurance());
                        // The tip is given the server's insurance value, so a value of 1 or 2 puts
                        // that row into the read-only insurance display in the adapter.
                        haveChooseDatas.get(j).getData().setIf_insurance_tip(serviceChargeList.get(i).getIf_insurance());
                        haveChooseDatas.get(j).getData()
                                .setCargo_deductible(serviceChargeList.get(i).getCargo_deductible());
                        break;
                    }
                }
            }
            mAdapter.setNewData(haveChooseDatas);
        }
    }

    /**
     * Both ASCII and full-width semicolons become line breaks; for example "A;B；C" is shown as
     * three lines under the fixed heading.
     */
    private void showServiceFeeTipDialog(String serviceFeeTip) {
        serviceFeeTip = serviceFeeTip.replaceAll(";", "\n");
        serviceFeeTip = serviceFeeTip.replaceAll("；", "\n");
        String subTitle = "本单含有自定义服务费，\n请注意核对:\n" + serviceFeeTip;
        alertView = new AlertView(
                "温馨提示",
                subTitle + "",
                null,
                new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Offers to open RealNameAuthActivity; it is shown when 2308 or 2301 replies with state 202.
     */
    private void showRealDialog() {
        alertView = new AlertView(
                "请先完成实名认证",
                "" + "未完成实名的用户\n" + "x 不可承运单据\n" + "x 不可收取运费\n" + "x 不可线上签署合同",
                null,
                new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, RealNameAuthActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    /**
     * Shown for a 2301 reply with state 210; its second button opens the payment record screen.
     */
    private void showDamagesDialog(String msg) {
        alertView = new AlertView(
                "温馨提示",
                "" + msg,
                null,
                new String[]{"取消", "去缴纳"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    //弹窗提示，确定后选用该司机
    public void showMsg(final AssignDriverData driverDataTemp) {
        alertView = new AlertView(
                "温馨提示",
                "" + driverDataTemp.getMsg(),
                null,
                null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    //确定，关闭弹窗，调度司机
                    alertView.dismissImmediately();
                    driverData = driverDataTemp;
                    driver.setRightString(driverDataTemp.getReal_name());//调度司机之后显示该司机名称
                    driverUserId = driverDataTemp.getUser_id();
                    driverPhone = driverDataTemp.getPhone();
                }
            }
        });
        alertView.show();
    }

    /**
     * A single-button notice used for 2308 failures other than the real-name case.
     */
    private void showMsgOnlyTip(String msg) {
        alertView = new AlertView(
                "温馨提示",
                "" + msg,
                null,
                new String[]{"我知道了"},
                null, AddAssignAllActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Next step after the risk check passes. A trajectory warning is confirmed first. Then either
     * the contract layout is shown, when the server asked for it, or the dispatch is sent at once.
     */
    private void isRiskGoOnDis() {
        if (StringUtils.isEmpty(trajectory_tips)) {
            if (technology_contract_state_show == 1) {
                payCheckLayout.setVisibility(View.VISIBLE);
            } else {
                //直接调度
                toDispatch();
            }
        } else {
            isGoOnDispatch(trajectory_tips);
        }
    }

    /**
     * Continuing follows the same contract-or-dispatch branch as isRiskGoOnDis; cancelling leaves
     * the screen unchanged with nothing sent.
     */
    private void isGoOnDispatch(String trajectoryTips) {
        alertView = new AlertView(
                "温馨提示",
                "" + trajectoryTips,
                null,
                null,
                new String[]{"取消调度", "继续调度"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    if (technology_contract_state_show == 1) {
                        payCheckLayout.setVisibility(View.VISIBLE);
                    } else {
                        //直接调度
                        toDispatch();
                    }
                }
            }
        });
        alertView.show();
    }

    private void toDispatch() {
        doRequest(2301);
    }

    /**
     * Opens the signing page for a result; on return onActivityResult re-checks the status with
     * 1519, whatever the result code.
     */
    private void toESign(String url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    /**
     * Role ids 1 to 3 open the driver certification screen and all others the company one, both
     * for TYPE_TO_PERSON.
     */
    private void toPersonInfo() {
        int role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 1
                || role_id == 2
                || role_id == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        }
    }

    /**
     * Shows the signer's name and id card from the 1518/1519 response in a dialog that can't be
     * cancelled from outside. Modify is hidden for sh_state 1 or 3. Confirm appears only for
     * response code 202 and opens the signing URL.
     */
    private void showESignInfo(String url, String name, String card, int sh_state, int code) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView tvName = v.findViewById(R.id.name);
                TextView tvCard = v.findViewById(R.id.card);
                TextView tvDescribe = v.findViewById(R.id.describe);

                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);

                btnModify.setVisibility(sh_state == 1 || sh_state == 3 ? View.GONE : View.VISIBLE);
                btnConfirm.setVisibility(code == 202 ? View.VISIBLE : View.GONE);

                SpannableString ss =
                        new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：");
                // 签署要求部分标红
                int red = ContextCompat.getColor(AddAssignAllActivity.this.mContext, R.color.word_red_FD1501);
                // The span covers fixed character offsets 31 to 48 of the sentence above, so
                // editing that sentence needs these offsets updated too.
                ss.setSpan(new ForegroundColorSpan(red), 31, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(ss);

                tvName.setText("签署方姓名：" + name);
                tvCard.setText("身份证号：" + card);
                String describe = "";
                // When modification is not offered (sh_state 1 or 3), the text points the user to
                // the platform instead of the modify button. Both variants end with the service
                // number.
                if (sh_state == 1 || sh_state == 3) {
                    describe = "若身份信息有误，会导致认证失败。请联系平台更正。";
                } else {
                    describe = "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                }
                describe += "\n平台客服热线：" + Model.serviceNumber;
                tvDescribe.setText(describe + "");
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                            return;
                        }
                        dialog.dismiss();

                    }
                });
                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                            return;
                        }
                        dialog.dismiss();
                        toPersonInfo();

                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                            return;
                        }
                        dialog.dismiss();
                        toESign(url);

                    }
                });
            }
        }).setRootPadding(0).setHeight(ViewGroup.MarginLayoutParams.WRAP_CONTENT).setMaskColor(
                Color.parseColor("#80000000")).setCancelable(false);
    }

    /**
     * Asks whether to retry verification; OK closes the dialog and reopens the signing page with
     * the same URL.
     */
    private void toReSign(final String url) {
        MessageDialog.build().setTitle("温馨提示").setMessage("e签宝认证失败，是否继续验证").setOkButton("确定")
                .setCancelButton("取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog messageDialog, View v) {
                messageDialog.dismiss();
                toESign(url);
                return true;
            }
        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog messageDialog, View v) {
                messageDialog.dismiss();
                return false;
            }
        }).show();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows the shared progress dialog; most requests in doRequest call it before posting.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissing once the activity is destroyed, because a late network reply can arrive
     * after the screen has closed.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Handles every reply for this screen, keyed by the request code used in doRequest. Each
     * branch parses the JSON state field and treats 200 as success. A JSON error is only logged,
     * so the screen stays where it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1518:
                case 1519:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        int returnStatus = obj.getInt("state");
                        // The user is verified, so the contract layout closes and the dispatch is
                        // sent straight away.
                        if (returnStatus == 200) {
                            payCheckLayout.setVisibility(View.GONE);
                            toDispatch();
                        } else if (returnStatus == 201 || returnStatus == 202) {
                            String signUrl = "";
                            if (obj.has("obj") && !obj.isNull("obj")) {
                                signUrl = obj.getString("obj");
                            }
                            if (returnStatus == 202 && StringUtils.isEmpty(signUrl)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            // The cached sh_state is the fallback; a sh_state in the response map
                            // replaces it, and it is parsed from a string.
                            int sh_state = Model.mUserData.getSh_state();
                            String name = "";
                            String card = "";
                            if (obj.has("map") && !obj.isNull("map")) {
                                JSONObject mapObj = obj.getJSONObject("map");
                                if (mapObj.has("real_name") && !mapObj.isNull("real_name")) {
                                    name = mapObj.getString("real_name");
                                }
                                if (mapObj.has("card") && !mapObj.isNull("card")) {
                                    card = mapObj.getString("card");
                                }
                                if (mapObj.has("sh_state") && !mapObj.isNull("sh_state")) {
                                    sh_state = Integer.parseInt(mapObj.getString("sh_state"));
                                }
                            }
                            showESignInfo(signUrl, name, card, sh_state, returnStatus);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
                // doRequest never issues 1202. This branch handles a response delivered with that
                // code to the shared callback, saving the login info on 200 and otherwise showing
                // a toast.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result.toString());
                        int returnStatus = jsonObj.getInt("state");
                        if (returnStatus == 200) {
                            //登录成功，保存信息
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // Takes only the first driver row. Clearing the driver warning first means a
                // warning from the previous driver does not stay on screen when the new driver has
                // none.
                case 1701:
                    BLogUtils.e(TAG, "driverAssignListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int returnStatus = jsonObject.getInt("state");
                        if (returnStatus == 200) {
                            driverEarlyWarning.setVisibility(View.GONE);
                            JSONObject datasObject = jsonObject.getJSONObject("datas");
                            int total = datasObject.getInt("total");
                            ArrayList<AssignDriverData> assignDriverDataArrayList = new ArrayList<>();
                            assignDriverDataArrayList =
                                    JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(),
                                                                                       AssignDriverData.class
                                    );
                            if (assignDriverDataArrayList != null && assignDriverDataArrayList.size() > 0) {
                                AssignDriverData assignDriverDataTemp = assignDriverDataArrayList.get(0);
                                // A usable_state of 1 needs the confirmation dialog, but the
                                // certificate warning is shown right away. Any other state applies
                                // the driver directly.
                                if (assignDriverDataTemp.getUsable_state() == 1) {
                                    //需先弹窗确认
                                    showMsg(assignDriverDataTemp);
                                    if (!StringUtils.isEmpty(assignDriverDataTemp.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse(
                                                "该司机的{" + assignDriverDataTemp.getCertificate_early_warning()
                                                        .replace(",", "、") + "}即将到期，请及时更新证件信息",
                                                colorRed,
                                                colorBlack
                                        ));
                                    }
                                } else {
                                    driverData = assignDriverDataTemp;
                                    driver.setRightString(driverData.getReal_name());//调度司机之后显示该司机名称
                                    driverUserId = driverData.getUser_id();
                                    driverPhone = driverData.getPhone();
                                    if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse(
                                                "该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息",
                                                colorRed,
                                                colorBlack
                                        ));
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                    }
                    break;
                case 2310:
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int returnStatus = jsonObject.getInt("state");
                        // The oil card and internal-order state are reset before the state is
                        // checked, so a failed reply still hides the oil card choice and clears
                        // both selections.
                        if_refuse_oil_card = 1;
                        is_internal_zczy_order = 0;
                        oliCardLayout.setVisibility(View.GONE);
                        oliCardYes.setSelected(false);
                        oliCardNo.setSelected(false);
                        if (returnStatus == 200 || returnStatus == 201) {
                            // The datas field can be absent or the literal JSON null. Either case
                            // skips all per-field parsing, and only the 201 tip below can still
                            // apply.
                            JSONObject datasObject = jsonObject.get("datas") == null
                                    || jsonObject.get("datas").toString().equals("null") ? null : jsonObject.getJSONObject(
                                    "datas");
                            if (datasObject != null) {
                                //为2时显示油卡选项
                                if (datasObject.has("if_refuse_oil_card") && !datasObject.isNull("if_refuse_oil_card")) {
                                    if_refuse_oil_card = datasObject.getInt("if_refuse_oil_card");
                                    oliCardLayout.setVisibility(if_refuse_oil_card == 2 ? View.VISIBLE : View.GONE);
                                }
                                // The add car/driver tip needs both the permission path and an
                                // is_internal_zczy_order of 0; if the field is missing the layout
                                // keeps its current visibility.
                                if (datasObject.has("is_internal_zczy_order") && !datasObject.isNull("is_internal_zczy_order")) {
                                    is_internal_zczy_order = datasObject.getInt("is_internal_zczy_order");
                                    boolean hasAuthority = CommonUtils.hasAuthority(mContext, "/api/select" +
                                            "/addCarrierCarDriver");
                                    addCarDriverTipLayout.setVisibility(
                                            hasAuthority && is_internal_zczy_order == 0 ? View.VISIBLE : View.GONE);
                                }
                                if (datasObject.has("is_check_msg_fee") && !datasObject.isNull("is_check_msg_fee")) {
                                    is_check_msg_fee = datasObject.getInt("is_check_msg_fee");
                                }
                                // When obj is absent, canVoidMsgFee turns false and the rows hide
                                // the toggle, but the previous list is kept.
                                if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                    canVoidMsgFee = true;
                                    canVoidOrderDataArrayList =
                                            (ArrayList<CanVoidOrderData>) JSON.parseArray(jsonObject.getJSONArray("obj").toString(),
                                                                                          CanVoidOrderData.class
                                            );
                                    String canVoidStr = jsonObject.getJSONArray("obj").toString();
                                    BLogUtils.e(TAG, "isServiceChargeObj=" + canVoidStr);
                                } else {
                                    canVoidMsgFee = false;
                                }
                                // Pre-sets each order's check flag with the same rules the row
                                // binder uses, so the flags are correct even for rows that have
                                // not been bound yet.
                                if (haveChooseDatas != null
                                        && haveChooseDatas.size() > 0
                                        && canVoidOrderDataArrayList != null
                                        && canVoidOrderDataArrayList.size() > 0) {
                                    for (int j = 0; j < haveChooseDatas.size(); j++) {
                                        for (int i = 0; i < canVoidOrderDataArrayList.size(); i++) {
                                            CanVoidOrderData canVoidOrderData = canVoidOrderDataArrayList.get(i);
                                            if (haveChooseDatas.get(j).getData().getId().equals(canVoidOrderData.getOrder_id())) {
                                                if (canVoidOrderData.getReduction_msg_fee() == 2) {
                                                    //当前存的是不抽取，当前就是勾选=不抽取
                                                    haveChooseDatas.get(j).setCheck(true);
                                                } else {
                                                    //当前存的是抽取，按照配置的是否勾选，设置选中非选中
                                                    if (is_check_msg_fee == 2) {
                                                        haveChooseDatas.get(j).setCheck(false);
                                                    } else {
                                                        //勾选
                                                        haveChooseDatas.get(j).setCheck(true);
                                                    }
                                                }
                                                //找到即退出
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Rebinds so rows pick up the new SMS-fee visibility and flags;
                                // the service-fee tip dialog is shown only when the text is
                                // non-empty.
                                mAdapter.setNewData(haveChooseDatas);
                                String serviceFeeTip = "";
                                if (datasObject.has("service_fee_tip") && !datasObject.isNull("service_fee_tip")) {
                                    //温馨提示
                                    serviceFeeTip = datasObject.getString("service_fee_tip");
                                }
                                if (!StringUtils.isEmpty(serviceFeeTip)) {
                                    showServiceFeeTipDialog(serviceFeeTip);
                                }
                                if (datasObject.has("is_panhua_introduction") && !datasObject.isNull("is_panhua_introduction")) {
                                    is_panhua_introduction = datasObject.getInt("is_panhua_introduction");
                                }
                            }
                            // A 201 reply still applies the configuration above, and its msg is
                            // appended under the standard dispatch tip.
                            if (returnStatus == 201) {
                                tvTip.setText(mContext.getResources().getString(R.string.dispatch_tip) + "\n" + jsonObject.getString(
                                        "msg"));
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                    }
                    break;
                case 23102:
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeByPlateSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int returnStatus = jsonObject.getInt("state");
                        // Only a 200 reply that carries datas replaces serviceChargeList and
                        // refreshes insurance; any other state shows the message and leaves the
                        // orders unchanged.
                        if (returnStatus == 200) {
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                serviceChargeList =
                                        JsonUtil.getListBean(
                                                jsonObject.getJSONArray("datas").toString(),
                                                ServiceChargeData.class
                                        );
                                //刷新
                                toRefreshCargoInsurance();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "isServiceChargeByPlate exception=" + e.getMessage());
                    }
                    break;
                case 2308:
                    disDialog();
                    BLogUtils.e(TAG, "judgeDriverCarSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int returnStatus = jsonObject.getInt("state");
                        // Every optional field of obj is reset to its default before it is read,
                        // so values from an earlier check never leak into this one.
                        if (returnStatus == 200) {
                            //允许继续
                            trajectory_tips = "";
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj").has("trajectory_tips")) {
                                //返回温馨提示 根据该字段判断是否要弹窗
                                trajectory_tips = jsonObject.getJSONObject("obj").getString("trajectory_tips");
                            }
                            technology_contract_state_show = 2;
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj")
                                    .has("technology_contract_state_show")) {
                                technology_contract_state_show = jsonObject.getJSONObject("obj")
                                        .getInt("technology_contract_state_show");
                            }
                            technology_contract_url_show = "";
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj")
                                    .has("technology_contract_url_show")) {
                                technology_contract_url_show = jsonObject.getJSONObject("obj")
                                        .getString("technology_contract_url_show");
                            }
                            technology_contract_real_state = 2;
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj")
                                    .has("technology_contract_real_state")) {
                                technology_contract_real_state = jsonObject.getJSONObject("obj")
                                        .getInt("technology_contract_real_state");
                            }
                            ArrayList<RiskWarningData> riskWarningDataArrayList = new ArrayList<>();
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj").has("blacklistRecord")) {
                                riskWarningDataArrayList = JsonUtil.getListBean(jsonObject.getJSONObject(
                                        "obj").getJSONArray("blacklistRecord").toString(), RiskWarningData.class);
                            }
                            String error_msg = "";
                            if (jsonObject.has("obj") && jsonObject.getJSONObject("obj").has("historyBlackMsg")) {
                                error_msg = jsonObject.getJSONObject("obj").getString("historyBlackMsg");
                            }
                            // A non-empty blacklist record or history message sends the user to
                            // RiskWarningActivity; only a 200 result from it continues through
                            // isRiskGoOnDis.
                            if ((riskWarningDataArrayList != null && riskWarningDataArrayList.size() > 0)
                                    || !StringUtils.isEmpty(error_msg)) {
                                mIntent = new Intent(mContext, RiskWarningActivity.class);
                                mIntent.putExtra("error_msg", error_msg);
                                mIntent.putExtra("riskList", riskWarningDataArrayList);
                                startActivityForResult(mIntent, REQ_RISK_WARNING);
                            } else {
                                isRiskGoOnDis();
                            }
                        } else if (returnStatus == 202) {
                            //返回未实名
                            showRealDialog();
                        } else {
                            //直接提示错误信息
                            showMsgOnlyTip(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;
                case 2301:
                    disDialog();
                    BLogUtils.e(TAG, "assignAllSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int returnStatus = jsonObject.getInt("state");
                        // Returns the payment id and amount from datas and obj to the caller with
                        // result 200 and closes the screen.
                        if (returnStatus == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            String payQrUrlTemp = jsonObject.getString("datas");
                            mIntent = new Intent();
                            mIntent.putExtra("payId", payQrUrlTemp);
                            mIntent.putExtra("amount", jsonObject.getString("obj"));
                            setResult(200, mIntent);
                            finish();
                        } else if (returnStatus == 202) {
                            //返回未实名
                            showRealDialog();
                        } else if (returnStatus == 210) {
                            showDamagesDialog(jsonObject.getString("msg"));
                        } else {
                            //直接提示错误信息
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // Closes the progress dialog, logs the failure and hands the code, result and this
        // callback to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String result, int flag) {
            super.onError(requestCode, result, flag);
            disDialog();
            BLogUtils.e(
                    TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "" +
                    "" + "errorCode," + flag
            );
            UserLoginUtil.dealWithError(AddAssignAllActivity.this, mContext, requestCode, result, flag, httpCallBack);
        }
    };

    /**
     * One ButterKnife handler for all clickable views on the screen. Selection toggles use the
     * views' selected state as the stored choice, and the later checks read that state back.
     */
    @OnClick({
            R.id.car, R.id.driver, R.id.insuranceNo, R.id.insuranceYes, R.id.oliCardYes, R.id.oliCardNo, R.id
            .payCheckInfo, R.id.insuranceInstructions, R.id.insuranceInstructionsOne, R.id.insuranceInstructionsTwo,
            R.id.btnAssign, R.id.btnPayCheckNo, R.id.btnPayCheckYes, R.id.payCheck, R.id.insuranceCheck, R.id
            .btnAddCarDriver
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddCarDriver:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // Uses the first order's id, or an empty id when there are none, and an empty
                // dispatch id. The result comes back as REQ_ADD_CAR_DRIVER.
                String orderId0 = mOrderList != null && mOrderList.size() > 0 ? mOrderList.get(0).getId() : "";
                mIntent = new Intent(mContext, AddCarDriverActivity.class);
                mIntent.putExtra("order_id", orderId0 + "");
                mIntent.putExtra("dispatch_id", "");
                startActivityForResult(mIntent, REQ_ADD_CAR_DRIVER);
                break;
            case R.id.car:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The car list is filtered by the first order's id; the picked car comes back as
                // REQ_CAR.
                String orderId = mOrderList.size() > 0 ? mOrderList.get(0).getId() : "";
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("isAssign", true);
                mIntent.putExtra("order_id", orderId + "");
                startActivityForResult(mIntent, REQ_CAR);
                break;
            case R.id.driver:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                String orderId2 = mOrderList.size() > 0 ? mOrderList.get(0).getId() : "";
                // A driver can be picked only after a car, because the driver list is opened with
                // assignCarData.
                if (StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", assignCarData);
                mIntent.putExtra("order_id", orderId2 + "");
                startActivityForResult(mIntent, REQ_DRIVER);
                break;
            case R.id.insuranceCheck:
                if (insuranceCheck.isSelected()) {
                    insuranceCheck.setSelected(false);
                } else {
                    insuranceCheck.setSelected(true);
                }
                break;
            case R.id.payCheck:
                if (payCheck.isSelected()) {
                    payCheck.setSelected(false);
                } else {
                    payCheck.setSelected(true);
                }
                break;
            case R.id.btnPayCheckNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                payCheckLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPayCheckYes:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // The contract must be ticked first. Users whose cached sign_state is 0 or 3 must
                // draw a signature first, unless they have just done so on this screen; everyone
                // else goes straight to the 1518 check.
                if (!payCheck.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选技术服务合同", 1500);
                    return;
                }
                //未电子签名
                int sign_state = Model.mUserData.getSign_state();
                if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                    showSignDialog();
                } else {
                    doRequest(1518);
                }
                break;
            case R.id.insuranceInstructions:
            case R.id.insuranceInstructionsOne:
            case R.id.insuranceInstructionsTwo:
                goInsuranceInstructions();
                break;
            // These page-level buttons only switch the tip and the selection state; per-order
            // insurance is chosen in each row.
            case R.id.insuranceYes:
                insuranceTip.setVisibility(View.VISIBLE);
                insuranceYes.setSelected(true);
                insuranceNo.setSelected(false);
                break;
            case R.id.insuranceNo:
                insuranceTip.setVisibility(View.GONE);
                insuranceYes.setSelected(false);
                insuranceNo.setSelected(true);
                break;
            case R.id.oliCardYes:
                oliCardYes.setSelected(true);
                oliCardNo.setSelected(false);
                break;
            case R.id.oliCardNo:
                oliCardYes.setSelected(false);
                oliCardNo.setSelected(true);
                break;
            case R.id.payCheckInfo:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                toPayCheckInfo();
                break;
            case R.id.btnAssign:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Checks run in this order and stop at the first failure with a toast: orders,
                // per-order insurance, car, driver, phone format when given, oil card when shown,
                // contract tick when the layout is shown.
                if (haveChooseDatas == null || haveChooseDatas.size() == 0) {
                    ToastUtils.show(mContext, "请选择订单", 1000);
                    return;
                }
                // Each order must have 1 (insure) or 2 (don't insure); any other value, such as an
                // unset 0, blocks dispatch.
                for (int i = 0; i < haveChooseDatas.size(); i++) {
                    int if_insurance = haveChooseDatas.get(i).getData().getIf_insurance();
                    if (if_insurance != 1 && if_insurance != 2) {
                        ToastUtils.show(mContext, "请选择单据是否投保", 1500);
                        return;
                    }
                }
                if (StringUtils.isEmpty(conveyanceId) || StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driverUserId) || StringUtils.isEmpty(driver.getRightString())) {
                    ToastUtils.show(mContext, "请选择司机", 1000);
                    return;
                }
                // An empty phone is allowed; only a non-empty value is checked by
                // CommonUtils.isPhoneNum.
                if (!StringUtils.isEmpty(phone.getText().toString()) && !CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确格式手机号", 1000);
                    return;
                }
                if (oliCardLayout.getVisibility() == View.VISIBLE && (!oliCardYes.isSelected()
                        && !oliCardNo.isSelected())) {
                    ToastUtils.show(mContext, "请选择是否使用平台分配的油卡", 1000);
                    return;
                }
                if (payCheckLayout.getVisibility() == View.VISIBLE && !payCheck.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选技术服务合同", 1500);
                    return;
                }
                //高货值单未填司机手机号时，先确认司机手机号
                if (if_valuable_goods == 1 && StringUtils.isEmpty(phone.getText().toString())) {
                    // For a high-value order with an empty phone field, the chosen driver's phone
                    // is proposed in a confirmation dialog and then used as contactNumber.
                    goodsHighPhone = driverData.getPhone();
                    if (!StringUtils.isEmpty(phone.getText().toString())) {
                        goodsHighPhone = phone.getText().toString();
                    }
                    showGoodsHighPhoneDialog();
                } else {
                    toJudge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The confirm button continues to toJudge; cancel aborts the dispatch attempt.
     */
    private void showGoodsHighPhoneDialog() {
        String title = "温馨提示";
        String content = "因本单运输的为高货值货品，\n" + "方便平台随时与司机联系，\n" + "确保货物安全运输。请确认\n" + goodsHighPhone + "该手机\n" + "号是否可以联系到司机本人，\n" + "如为其它联系方式请填写在\n" + "“司机手机号”中。";
        alertView = new AlertView(
                title,
                content,
                null,
                new String[]{"取消", "确认手机号"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    toJudge();
                }
            }
        });
        alertView.show();
    }

    /**
     * When the order is high value, the driver is the logged-in user and the stored
     * face-recognition flag is false, face verification is required first. Otherwise the 2308
     * car/driver check is sent.
     */
    private void toJudge() {
        String userId = (String) SPUtils.get(mContext, "user_id", "");
        boolean isFaceRecognition = (boolean) SPUtils.get(mContext, "isFaceRecognition", false);
        if (if_valuable_goods == 1 && !isFaceRecognition && driverUserId.equals(userId)) {
            //高货值单且司机为本人、尚未人脸识别时先提示
            showGoodsHighDialog();
        } else {
            doRequest(2308);
        }
    }

    /**
     * Opens RealNameAuthActivity for REQ_GOODS_HIGH. On any return onActivityResult calls toJudge
     * again, which re-reads the stored flag, so the prompt reappears until the flag is true.
     */
    private void showGoodsHighDialog() {
        String title = "请先完成人脸认证";
        String content = "本单为高货值单据，为确保\n" + "司机身份真实有效，请接单\n" + "前先完成人脸识别校验，感\n" + "谢您的配合!";
        alertView = new AlertView(
                title,
                content,
                null,
                new String[]{"取消", "人脸识别"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    //去真实认证页面
                    mIntent = new Intent(mContext, RealNameAuthActivity.class);
                    mIntent.putExtra("isGoodsHigh", true);
                    startActivityForResult(mIntent, REQ_GOODS_HIGH);
                }
            }
        });
        alertView.show();
    }

    /**
     * Opens SignatureActivity for REQ_TO_SIGNATURE; a 200 result sets isToSignature and runs the
     * 1518 check.
     */
    private void showSignDialog() {
        String title = "您尚未绘制手写签名";
        String content = "确认签署合同前，请先去绘制手写签名\n" + "(绘制成功后，后续合同签署则无需再进行绘制)";
        alertView = new AlertView(
                title,
                content,
                null,
                new String[]{"取消", "去绘制"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    //去绘制签名页面
                    mIntent = new Intent(mContext, SignatureActivity.class);
                    startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                }
            }
        });
        alertView.show();
    }

    /**
     * Opens the technology contract returned by the 2308 check in a web view, built from the site
     * base plus technology_contract_url_show.
     */
    private void toPayCheckInfo() {
        String frameName = "";
        int role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 5
                || role_id == 50
                || role_id == 6
                || role_id == 60
                || role_id == 7
                || role_id == 8
                || role_id == 9) {
            frameName = Model.mUserData.getVcompany().getCompany_name();
        } else {
            frameName = Model.mUserData.getReal_name();
        }
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = "https://www.freight.example/" + technology_contract_url_show;
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    @Override
    public void onClickable(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Several independent checks rather than a single switch. The e-sign and face-recognition
     * returns act on any result code, while the rest need result 200.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status is re-checked after leaving the signing page even if it was cancelled, so a
        // completed signature is picked up.
        if (requestCode == TYPE_TO_E_SIGN) {
            //刷新此时的签署认证状态
            doRequest(1519);
        }
        // The add screen can return a car, a driver or both. Each is applied only when present,
        // and both warning labels are hidden before any new warning is shown.
        if (requestCode == REQ_ADD_CAR_DRIVER && resultCode == 200) {
            //回填新添加的车辆
            carEarlyWarning.setVisibility(View.GONE);
            // This local variable hides the field of the same name, which is why the assignment
            // below uses this.assignCarData.
            AssignCarData assignCarData = (AssignCarData) data.getSerializableExtra("carData");
            if (assignCarData != null) {
                this.assignCarData = assignCarData;
                if (!StringUtils.isEmpty(assignCarData.getCertificate_early_warning())) {
                    carEarlyWarning.setVisibility(View.VISIBLE);
                    carEarlyWarning.setText(colorPharse("该车辆的{" + assignCarData.getCertificate_early_warning()
                                                                .replace(",", "、") + "}即将到期，请及时更新证件信息",
                                                        colorRed,
                                                        colorBlack
                    ));
                }
                car.setRightString(assignCarData.getPlate());
                getIsServiceCharge(true);
                conveyanceId = assignCarData.getId() + "";
            }
            driverEarlyWarning.setVisibility(View.GONE);
            AssignDriverData assignDriverData = (AssignDriverData) data.getSerializableExtra("driverData");
            // driverData, the displayed name and the ids are updated only when the result carries
            // a driver.
            if (assignDriverData != null) {
                driverData = assignDriverData;
                driver.setRightString(assignDriverData.getReal_name());//调度司机之后显示该司机名称
                driverUserId = assignDriverData.getUser_id();
                driverPhone = assignDriverData.getPhone();
                if (!StringUtils.isEmpty(assignDriverData.getCertificate_early_warning())) {
                    driverEarlyWarning.setVisibility(View.VISIBLE);
                    driverEarlyWarning.setText(colorPharse(
                            "该司机的{" + assignDriverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息",
                            colorRed,
                            colorBlack
                    ));
                }
            }
        }
        // Re-runs toJudge after face recognition, whatever the result; toJudge reads the stored
        // flag again.
        if (requestCode == REQ_GOODS_HIGH) {
            toJudge();
        }
        // A 200 from the risk warning screen means the user chose to continue, so the remaining
        // trajectory and contract steps run.
        if (requestCode == REQ_RISK_WARNING && resultCode == 200) {
            isRiskGoOnDis();
        }
        // After a drawn signature, goes straight to the verification check without asking to draw
        // again.
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            doRequest(1518);
        }
        if (resultCode == 200) {
            switch (requestCode) {
                // A returned driver replaces the current one, and its certificate warning is shown
                // when present.
                case REQ_DRIVER:
                    //回填选中的司机
                    driverEarlyWarning.setVisibility(View.GONE);
                    AssignDriverData assignDriverData = (AssignDriverData) data.getSerializableExtra("driverData");
                    driverData = assignDriverData;
                    if (assignDriverData != null) {
                        driver.setRightString(assignDriverData.getReal_name());//调度司机之后显示该司机名称
                        driverUserId = assignDriverData.getUser_id();
                        driverPhone = assignDriverData.getPhone();
                        if (!StringUtils.isEmpty(assignDriverData.getCertificate_early_warning())) {
                            driverEarlyWarning.setVisibility(View.VISIBLE);
                            driverEarlyWarning.setText(colorPharse(
                                    "该司机的{" + assignDriverData.getCertificate_early_warning()
                                            .replace(",", "、") + "}即将到期，请及时更新证件信息",
                                    colorRed,
                                    colorBlack
                            ));
                        }
                    }
                    break;
                // A new car replaces the previous one and re-requests the plate-based insurance
                // config.
                case REQ_CAR:
                    //回填选中的车辆
                    carEarlyWarning.setVisibility(View.GONE);
                    AssignCarData assignCarData = (AssignCarData) data.getSerializableExtra("carData");
                    if (assignCarData != null) {
                        this.assignCarData = assignCarData;
                        if (!StringUtils.isEmpty(assignCarData.getCertificate_early_warning())) {
                            carEarlyWarning.setVisibility(View.VISIBLE);
                            carEarlyWarning.setText(colorPharse("该车辆的{" + assignCarData.getCertificate_early_warning()
                                                                        .replace(",", "、") + "}即将到期，请及时更新证件信息",
                                                                colorRed,
                                                                colorBlack
                            ));
                        }
                        // The plate label must be set before getIsServiceCharge(true), because the
                        // 23102 request reads the plate from car.getRightString().
                        car.setRightString(assignCarData.getPlate());
                        getIsServiceCharge(true);
                        conveyanceId = assignCarData.getId() + "";
                        // The previous driver is cleared, since it was picked for the old car.
                        // Unless is_panhua_introduction is 1, the driver for the new car is then
                        // looked up with 1701.
                        driver.setRightString("");
                        driverUserId = "";
                        driverPhone = "";
                        if (is_panhua_introduction != 1) {
                            //选车之后查询对应司机
                            doRequest(1701);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts the Umeng page timer for this screen; onPause ends it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);// 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen goes to the background; disDialog itself
        // skips a destroyed activity.
        disDialog();
    }


    /**
     * Formats the text with ColorPhrase, where parts inside braces get color1 and the rest color2.
     * For example, "该车辆的{A、B}即将到期…" shows A、B in the inner colour.
     */
    public CharSequence colorPharse(String text, int color1, int color2) {
        if (text.contains("{}")) {
            text = text.substring(0, text.length() - 2) + "{暂无}";
            return ColorPhrase.from(text).withSeparator("{}").innerColor(color1).outerColor(color2).format();
        } else {
            return ColorPhrase.from(text).withSeparator("{}").innerColor(color1).outerColor(color2).format();
        }
    }

    /**
     * Opens the insurance instructions PDF in a web view, using the URL built by
     * CommonUtils.getAssetPdfUrl.
     */
    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = CommonUtils.getAssetPdfUrl(true, "https://files.freight.example/Common/InsuranceInstructions.pdf");
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }
}
