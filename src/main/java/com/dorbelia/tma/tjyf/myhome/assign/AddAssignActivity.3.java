package com.dorbelia.tma.tjyf.myhome.assign;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderDetailData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AddAssignActivity extends BaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btnAssign)
    TextView btnAssign;

    private OrderData orderData;
    private AssignOrderDetailData assignOrderData;
    private AssignCarData assignCarData = new AssignCarData();
    private String orderId, dispatchId, conveyanceId, driverUserId, driverPhone, remarks;

    private int carrierMode;
    private boolean isModify;
    private String changePriceTip, shipping_id, shipper_company_id, carrier_company_id,conveyance_id,plate,ownerName,ownerPhone;
    private boolean isCoupon, isAssignOrder,isLocking,isContainer;
    private int lockingType;
    private String advanceContractId;
    private int if_valuable_goods;
    private Context mContext;
    private Unbinder unbinder;
    private String release_type,if_invoice;

    /**
     * Binds the layout before any other step, since initValues and refreshData read the bound
     * views.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_add_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initParameters() {
        mContext = this;
        if_valuable_goods = getIntent().getIntExtra("if_valuable_goods",0);
        isModify = getIntent().getBooleanExtra("isModify", false);
        if_invoice = getIntent().getStringExtra("if_invoice");
        remarks = getIntent().getStringExtra("remarks");
        release_type = getIntent().getStringExtra("release_type");
        isContainer = getIntent().getBooleanExtra("isContainer",false);
        // For a new assignment, order details come from the serialized orderData. This extra must
        // be present, or the getters below fail. When modifying, the same details come as separate
        // string extras.
        if (!isModify) {
            orderData = (OrderData) getIntent().getSerializableExtra("orderData");
            carrierMode = orderData.getCarrier_mode();
            orderId = orderData.getId();
            advanceContractId = orderData.getId();
            // Only difference_mode 3 counts as a coupon order. It controls whether tvTip is shown.
            isCoupon = (orderData.getDifference_mode() == 3);
            // Locking states 1 and 2 both mean locked. The raw state is also kept in lockingType.
            isLocking = (orderData.getLocking_state()==1||orderData.getLocking_state()==2);
            lockingType = orderData.getLocking_state();
            isAssignOrder = getIntent().getBooleanExtra("isAssignOrder", false);
            if (isAssignOrder) {
                assignOrderData = (AssignOrderDetailData) getIntent().getSerializableExtra("assignOrderData");
            }
        } else {
            dispatchId = getIntent().getStringExtra("dispatchId");
            orderId = getIntent().getStringExtra("orderId");
            changePriceTip = getIntent().getStringExtra("changePriceTip");
            conveyance_id = getIntent().getStringExtra("conveyance_id");
            plate = getIntent().getStringExtra("plate");
        }
        carrier_company_id = getIntent().getStringExtra("carrier_company_id");
        shipping_id = getIntent().getStringExtra("shipping_id");
        shipper_company_id = getIntent().getStringExtra("shipper_company_id");
    }

    @Override
    public void initValues() {
        // The title depends on whether this is a new assignment or a change to an existing one.
        toolbarTitle.setText("" + mContext.getResources().getString(isModify ? R.string.title_modify_assign : R.string.title_add_assign));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the coupon panel is open, the back arrow closes that panel first and the
                // screen stays open.
                if (rlCoupon.getVisibility() == View.VISIBLE) {
                    rlCoupon.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        SPUtils.put(mContext, "isFaceRecognition",false);
        refreshData();
        setNumDigit(tonnage,3);
        setLogisticsDigit(logisticsFee,2);
        // taskRoleId is read here but never used in this method.
        int taskRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        // A new assignment and a modification start with different requests. The request for a new
        // one is 2310, and for a modification it is 23101.
        if (!isModify) {
            doRequest(2310);
        } else {
            doRequest(23101);
        }
    }

    /**
     * The service-charge request 23102 is sent only for new assignments.
     */
    private void getIsServiceChargeNew() {
        if (!isModify) {
            doRequest(23102);
        }
    }

    public void setNumDigit(EditText editText, int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Truncates to at most num digits after the point. With num = 3, "1.23456"
                    // becomes "1.234", and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + (num + 1));
                        // Calling setText here re-enters this watcher with the shortened text.
                        // That pass finds nothing left to trim, which stops the recursion.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor is placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point, so typing "05" is cut back to
                // "0". The return skips any later checks on this change.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Applies the same decimal limits as setNumDigit. It also recomputes the tax-free freight
     * after every edit, including the edits this watcher makes itself.
     */
    public void setLogisticsDigit(EditText editText, int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + (num + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so it sees the text once truncation is done. A value
                // left as a bare "0." still parses as zero.
                toCalculateLogisticsFee();
            }
        });
    }

    @BindView(R.id.logistics_fee)
    EditText logisticsFee;
    @BindView(R.id.logistics_fee_unit)
    TextView logisticsFeeUnit;
    @BindView(R.id.logistics_fee_no)
    TextView logisticsFeeNo;
    @BindView(R.id.logistics_fee_point)
    TextView logisticsFeePoint;
    @BindView(R.id.transportCheck)
    ImageView transportCheck;
    @BindView(R.id.car_count_layout)
    RelativeLayout carCountLayout;
    @BindView(R.id.tonnage)
    EditText tonnage;
    @BindView(R.id.tonnage_layout)
    RelativeLayout tonnageLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.canTonnage)
    SuperTextView canTonnage;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.remark)
    TextView remark;

    private double diff_tax_point;
    private final String TAG = getClass().getSimpleName();
    /**
     * 计算运费
     */
    private void toCalculateLogisticsFee() {
        // Parse failures in BigDecimal are logged, not thrown. When that happens the tax-free
        // label keeps its old value.
        try{
            if (logisticsFee != null && !StringUtils.isEmpty(logisticsFee.getText().toString().trim())) {
                String logistics_fee = logisticsFee.getText().toString().trim();
                // Computes fee × (1 − diff_tax_point), rounded half-up to two decimals. For
                // example, with a fee of 100 and diff_tax_point of 0.09, the result is "91.00".
                // The point goes through a String so BigDecimal uses its decimal text, not the
                // binary double.
                String feeWithoutTax = new BigDecimal(1).subtract(new BigDecimal("" + diff_tax_point))
                        .multiply(new BigDecimal(logistics_fee)).setScale(2, RoundingMode.HALF_UP).toString();
                logisticsFeeNo.setText(feeWithoutTax);
                // The rate is shown as a double times 100, so some points show binary rounding in
                // the label.
                logisticsFeePoint.setText("（税点：" + diff_tax_point * 100 + "%）");
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"toCalculateLogisticsFee exception=" + e.getMessage());
        }
    }

    public void refreshData() {
        if (!isModify) {
            logisticsFeeUnit.setText(orderData.getValuation_method() == 1 ? "元/车" : "元/吨");
            tvTip.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
        } else {
            btnAssign.setText("修改调度");
        }

        transportCheck.setSelected(false);

        if (!StringUtils.isEmpty(remarks)) {
            remark.setVisibility(View.VISIBLE);
            remark.setText("备注：" + remarks);
        } else {
            remark.setVisibility(View.GONE);
        }
        // When modifying, the car-count, tonnage and remaining-tonnage rows are hidden.
        if(isModify){
            canTonnage.setVisibility(View.GONE);
            carCountLayout.setVisibility(View.GONE);
            tonnageLayout.setVisibility(View.GONE);
            // For release types 2 and 6 the vehicle is already fixed. Its plate and id come from
            // the intent, and conveyance_id must be a numeric string for parseInt.
            if("2".equals(release_type)||"6".equals(release_type)){
                car.setRightString(plate);
                conveyanceId = "" + conveyance_id;
                assignCarData.setId(Integer.parseInt(conveyance_id));
                assignCarData.setPlate(plate);
                assignCarData.setGps("1");
                // if_invoice must be non-null here. Owner name and phone are cleared before
                // request 2309 fills them in.
                if(if_invoice.equals("1")){
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
            }
        }else{
            // For release types 2 and 6, or a locked order, the vehicle is preset from the order.
            if(orderData.getRelease_type() == 2||orderData.getRelease_type() == 6||isLocking){
                car.setRightString(orderData.getPlate());
                getIsServiceChargeNew();
                conveyanceId = "" + orderData.getConveyance_id();
                assignCarData.setId(orderData.getConveyance_id());
                assignCarData.setPlate(orderData.getPlate());
                assignCarData.setGps("1");
                if(if_invoice.equals("1")){
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
                // A locked order also has the driver preset. Driver fields are cleared before
                // request 1701 fills them in.
                if(isLocking){
                    driverUserId = "";
                    driverPhone = "";
                    doRequest(1701);
                }
            }

            if (isAssignOrder) {
                doRequest(1602);
            }

            // Carrier mode 0 is counted by car. Any other mode is counted by tonnage and shows the
            // remaining tonnage.
            canTonnage.setVisibility(carrierMode == 0 ? View.GONE : View.VISIBLE);
            carCountLayout.setVisibility(carrierMode == 0 ? View.VISIBLE : View.GONE);
            tonnageLayout.setVisibility(carrierMode == 0 ? View.GONE : View.VISIBLE);

            if (carrierMode == 1) {
                // Remaining tonnage is total − dispatched − voided, with a floor of zero. For
                // example, 30 − 20 − 12 gives −2, which is shown as 0.
                float totalTonnage = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                if (totalTonnage < 0) totalTonnage = 0;
                canTonnage.setRightString(CommonUtils.tonnageRetain(totalTonnage) + "吨");
            }
        }


    }
}
