/*
 * Builds and submits a three-leg container dispatch for one order: a land leg to the port, a sea
 * leg and a departure leg. On start it fetches the order's dispatch details by serial number and
 * fills the form from them. Car, driver and port choices come back through onActivityResult into
 * fields that doRequest later reads. Submitting runs goToAssign's checks; when payment is
 * required, it then runs a driver/car risk check that opens a warning screen, shows a confirm
 * dialog or goes straight to the insert request. Every server reply lands in one callback that
 * switches on the same integer code used to send the request.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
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
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.DispatchInfoContainerData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in plain fields shared by the click handlers, doRequest, httpCallBack and
 * onActivityResult; the UI thread is assumed for all of them, as every path ends in view updates.
 */
public class AddAssignContainerActivity extends BaseActivity {
    private Context mContext;
    private String TAG = "AddAssignContainerActivity";
    private Unbinder unbinder;
    private String[] meter_type_arr = {"", "大箱(普箱)", "小箱", "大箱(高箱)", "开顶箱(大箱)", "开顶箱(小箱)"};
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.containerIfPayment)
    SuperTextView containerIfPayment;
    @BindView(R.id.end_total_address)
    TextView endTotalAddress;
    @BindView(R.id.end_total_address_layout)
    RelativeLayout endTotalAddressLayout;
    @BindView(R.id.meter_number)
    ClearEditText meterNumber;
    @BindView(R.id.meter_type)
    SuperTextView meterType;
    @BindView(R.id.meter_number_layout)
    RelativeLayout meterNumberLayout;
    /**
     * Numeric container type copied from the fetched details and sent as meter_type on insert; the
     * meterType row only displays the type's text, so editing that row would not change what is
     * sent.
     */
    private int meter_type_value;
    @BindView(R.id.latest_arrive_time)
    SuperTextView latestArriveTime;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.start_total_address)
    TextView startTotalAddress;
    @BindView(R.id.start_total_address_layout)
    RelativeLayout startTotalAddressLayout;
    @BindView(R.id.plate_sea)
    ClearEditText plateSea;
    @BindView(R.id.plate_sea_layout)
    RelativeLayout plateSeaLayout;
    @BindView(R.id.driver_sea)
    ClearEditText driverSea;
    @BindView(R.id.driver_sea_layout)
    RelativeLayout driverSeaLayout;
    @BindView(R.id.phone_sea)
    ClearEditText phoneSea;
    @BindView(R.id.phone_sea_layout)
    RelativeLayout phoneSeaLayout;
    @BindView(R.id.sailing_time)
    SuperTextView sailingTime;
    @BindView(R.id.arrive_time)
    SuperTextView arriveTime;
    @BindView(R.id.start_total_address_sea)
    ClearEditText startTotalAddressSea;
    @BindView(R.id.start_total_address_sea_layout)
    RelativeLayout startTotalAddressSeaLayout;
    @BindView(R.id.end_total_address_sea)
    TextView endTotalAddressSea;
    @BindView(R.id.phoneSeaTip)
    SuperTextView phoneSeaTip;
    @BindView(R.id.end_total_address_sea_layout)
    RelativeLayout endTotalAddressSeaLayout;
    @BindView(R.id.plate_depart)
    ClearEditText plateDepart;
    @BindView(R.id.plate_depart_layout)
    RelativeLayout plateDepartLayout;
    @BindView(R.id.driver_depart)
    ClearEditText driverDepart;
    @BindView(R.id.driver_depart_layout)
    RelativeLayout driverDepartLayout;
    @BindView(R.id.phone_depart)
    ClearEditText phoneDepart;
    @BindView(R.id.phone_depart_layout)
    RelativeLayout phoneDepartLayout;
    @BindView(R.id.start_total_address_depart)
    TextView startTotalAddressDepart;
    @BindView(R.id.end_total_address_depart)
    TextView endTotalAddressDepart;
    @BindView(R.id.end_total_address_depart_layout)
    RelativeLayout endTotalAddressDepartLayout;
    @BindView(R.id.start_total_address_depart_layout)
    RelativeLayout startTotalAddressDepartLayout;
    @BindView(R.id.service_time)
    SuperTextView serviceTime;
    @BindView(R.id.btnAssign)
    TextView btnAssign;
    @BindView(R.id.btnAssignContinue)
    TextView btnAssignContinue;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    /**
     * Request code for the risk warning screen; a result code of 200 from it sends the insert
     * request 2301 in onActivityResult.
     */
    private final int REQ_RISK_WARNING = 5000;
    /**
     * Replaced as a whole by each successful 2351 reply; refreshData reads it to fill the form,
     * and the null check there covers a reply whose datas fail to map.
     */
    private DispatchInfoContainerData containerData = new DispatchInfoContainerData();
    /**
     * Land leg start address parts, set only by refreshData from the fetched details and sent
     * unchanged in the 2301 request.
     */
    private String start_province = "", start_city = "", start_area = "";
    /**
     * Land leg end address parts: filled by refreshData, overwritten by the port picker, and
     * blanked when "no payment" is chosen; goToAssign requires all five end values whenever
     * payment is required.
     */
    private String end_province = "", end_city = "", end_area = "";
    private String start_address = "", end_address = "", start_total_address = "", end_total_address = "";
    /**
     * Request codes for child screens; onActivityResult only acts on a code when the paired result
     * code matches (200, or 300 for the plate result).
     */
    private int REQ_PORT_ADDRESS = 100;
    private int REQ_CAR_LIST = 200;
    private int REQ_DRIVER_LIST = 300;
    private int REQ_PLATE = 400;
    private int REQ_PORT_ADDRESS_SEA = 500;
    /**
     * Sea leg end region parts, set by the sea port picker or by refreshData, and sent with the
     * sea leg of tripsMsg.
     */
    private String sea_end_province = "", sea_end_city = "", sea_end_area = "";
    private String sea_end_address = "", sea_end_total_address = "";
    /**
     * Both come from the launching intent: order_id goes into the judge and insert payloads,
     * serial_number keys the details query.
     */
    private String order_id;
    private String serial_number;
    /**
     * Land leg car and driver start as empty objects, so the 2308 and 2301 payloads can read them
     * before any pick; reset and "no payment" replace them with fresh empty objects again.
     */
    private AssignCarData assignCarData = new AssignCarData();
    private AssignDriverData driverData = new AssignDriverData();
    /**
     * Id of the picked car as text and user id of the picked driver, both sent in the land leg
     * JudgeData; empty means nothing picked.
     */
    private String conveyanceId = "";
    private String driverUserId = "";
    /**
     * Read by the 2301 success branch: "assignConfirm" returns 200 to the caller and closes,
     * "assignContinue" clears the form and reloads details for another dispatch.
     */
    private String assignType = "assignConfirm";
    /**
     * Shared by the three dialogs; each listener dismisses through this field, so it always refers
     * to the dialog built most recently.
     */
    AlertView alertView;
    /**
     * Changed only in showPayDialog; it gates editing of car, driver and land port, the extra
     * checks in goToAssign, and whether the land JudgeData carries car and driver data.
     */
    private int container_if_payment = 1;  //不需要支付标志(1:需要支付;2:无需支付)

    @Override
    public void initParameters() {
        // A missing serial_number extra is null here and is sent as the text "null" by the 2351
        // request, since it is prefixed with an empty string.
        mContext = this;
        serial_number = getIntent().getStringExtra("serial_number");
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initViews() {
        // Binding fills the @BindView fields and wires onClick; the binder is kept so
        // releaseOnDestroy can unbind it.
        setContentView(R.layout.activity_add_assgin_container_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_add_assign_container));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the details fetch; its reply reaches refreshData through httpCallBack. The
        // pickers are built right after, and onClick null-checks them before use.
        doRequest(2351);
        initTimePicker();
        initTimePicker1();
        initTimePicker2();
    }

    private TimePickerView pvTime;

    /**
     * Date-only picker for the sea sailing time, writing yyyy-MM-dd into sailingTime; onClick
     * resets its year range each time before showing it.
     */
    private void initTimePicker() {
        // 控制时间范围
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Allows years from currentYear-20 through currentYear, so no date after the end of the
        // current year can be picked.
        pvTime.setRange(currentYear - 20, currentYear);//时间的最大、最小值
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                sailingTime.setRightString("" + getTime(date));
            }
        });
    }

    /**
     * Formats a picked date as yyyy-MM-dd with the default time zone; the 2301 request later
     * appends " 00:00:00" to values in this form.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private TimePickerView pvTime1;

    /**
     * Same setup as initTimePicker, but the chosen date goes into arriveTime, the sea leg's
     * expected arrival.
     */
    private void initTimePicker1() {
        // 控制时间范围
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        pvTime1.setRange(currentYear - 20, currentYear);//时间的最大、最小值
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                arriveTime.setRightString("" + getTime(date));
            }
        });
    }

    private TimePickerView pvTime2;

    /**
     * Same setup again, writing into serviceTime, the departure leg's expected end time.
     */
    private void initTimePicker2() {
        // 控制时间范围
        pvTime2 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        pvTime2.setRange(currentYear - 20, currentYear);//时间的最大、最小值
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                serviceTime.setRightString("" + getTime(date));
            }
        });
    }

    /**
     * 日志用请求参数(不含token)
     */
    private String toLogJson(HashMap<String, Object> params) {
        // Works on a copy, so removing token affects only the logged JSON; the original params
        // still carry token to the server.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap<String, Object> headParams = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<Object> list_obj = new ArrayList<>();
        switch (requestCode) {
            case 2351:
                // The fast-click guard returns before showDialog, so a dropped call leaves no
                // spinner behind.
                if (ButtonUtils.isFastDoubleClick(2351)) {
                    return;
                }
                showDialog();
                // Token read from shared preferences, falling back to an empty string when none is
                // stored.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("serial_number", "" + serial_number);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String queryDispatchInfoContainer = toLogJson(params);
                BLogUtils.e(TAG, "queryDispatchInfoContainerJson=" + queryDispatchInfoContainer);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/container/queryDispatchInfo.htm",
                        params, list_obj, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2308:
                showDialog();
                // Risk check payload: a one-element list holding the land leg car and driver,
                // serialized as disListStr. Each value is prefixed with an empty string, so a null
                // getter result is sent as the text "null".
                ArrayList<Object> judgeDataList = new ArrayList<>();
                JudgeData judgeData = new JudgeData();
                judgeData.setPlate("" + car.getRightString());
                judgeData.setDriverUserId("" + driverUserId);
                judgeData.setConveyanceId("" + conveyanceId);
                judgeData.setTemp_sign("" + assignCarData.getTemp_sign());
                judgeData.setCar_available("" + assignCarData.getAvailable());
                judgeData.setGps(assignCarData.getGps());
                judgeData.setReal_name("" + driverData.getReal_name());
                judgeData.setDriver_available("" + driverData.getAvailable());
                judgeData.setDriver_state("" + driverData.getDriver_state());
                judgeData.setD_state("" + driverData.getD_state());
                judgeData.setCar_data(assignCarData.getData());
                judgeData.setDriver_data(driverData.getData());
                judgeData.setWeight("1");//运重
                judgeDataList.add(judgeData);
                params.put("disListStr", JsonUtil.objectToJson(judgeDataList));
                params.put("orderId", order_id);
                // Fixed values; the car picker is also launched with if_invoice "1", so the check
                // and the car list use the same setting.
                params.put("if_invoice", "1");
                params.put("release_type", "4");
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchJson_str = toLogJson(params);
                BLogUtils.e(TAG, "judgeDriverCarJson=" + dispatchJson_str);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/container/judgedSeaDriverCar.htm",
                        params, list_obj, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Insert payload: order, container number, container type, land leg addresses, the
            // land JudgeData list, and tripsMsg holding three legs typed "1", "2" and "3".
            case 2301:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("meter_number", meterNumber.getText().toString());
                params.put("meter_type", meter_type_value);
                params.put("orderId", order_id);
                // Always sent as no service with an empty goods message.
                params.put("if_service", 0);
                params.put("goodsMsg", "");
                params.put("start_province", start_province);
                params.put("start_city", start_city);
                params.put("start_area", start_area);
                params.put("end_province", end_province);
                params.put("end_city", end_city);
                params.put("end_area", end_area);
                params.put("start_address", start_address);
                params.put("start_total_address", start_total_address);
                params.put("end_address", end_address);
                params.put("end_total_address", end_total_address);
                ArrayList<Object> landDataList = new ArrayList<>();
                JudgeData judgeDataLand = new JudgeData();
                judgeDataLand.setWeight("1");//运重
                // Car and driver data go in only when payment is required; with no payment, the
                // land JudgeData carries nothing but the fixed weight.
                if (container_if_payment == 1) {
                    judgeDataLand.setPlate("" + car.getRightString());
                    judgeDataLand.setDriverUserId("" + driverUserId);
                    judgeDataLand.setConveyanceId("" + conveyanceId);
                    judgeDataLand.setTemp_sign("" + assignCarData.getTemp_sign());
                    judgeDataLand.setCar_available("" + assignCarData.getAvailable());
                    judgeDataLand.setGps(assignCarData.getGps());
                    judgeDataLand.setCar_data(assignCarData.getData());
                    judgeDataLand.setReal_name("" + driverData.getReal_name());
                    judgeDataLand.setDriver_available("" + driverData.getAvailable());
                    judgeDataLand.setDriver_state("" + driverData.getDriver_state());
                    judgeDataLand.setD_state("" + driverData.getD_state());
                    judgeDataLand.setDriver_data(driverData.getData());
                }
                landDataList.add(judgeDataLand);
                params.put("disListStr", JsonUtil.objectToJson(landDataList));
                ArrayList<Object> assignDataList = new ArrayList<>();
                // Leg type "1", the land leg, uses the stored land addresses and the picked car,
                // driver and phone.
                DispatchContainerData dispatchContainerData1 = new DispatchContainerData();
                dispatchContainerData1.setType("1");
                dispatchContainerData1.setStart_address(start_total_address);
                dispatchContainerData1.setEnd_address(end_total_address);
                dispatchContainerData1.setPlate(car.getRightString());
                dispatchContainerData1.setDriver(driver.getRightString());
                dispatchContainerData1.setPhone(phone.getText().toString());
                assignDataList.add(dispatchContainerData1);

                // Leg type "2", the sea leg, reads its addresses, plate, driver and phone from the
                // text fields and its end region from the sea port pick.
                DispatchContainerData dispatchContainerData2 = new DispatchContainerData();
                dispatchContainerData2.setType("2");
                dispatchContainerData2.setStart_address(startTotalAddressSea.getText().toString());
                dispatchContainerData2.setEnd_address(endTotalAddressSea.getText().toString());
                dispatchContainerData2.setPlate(plateSea.getText().toString());
                dispatchContainerData2.setDriver(driverSea.getText().toString());
                dispatchContainerData2.setPhone(phoneSea.getText().toString());
                dispatchContainerData2.setEnd_province("" + sea_end_province);
                dispatchContainerData2.setEnd_city("" + sea_end_city);
                dispatchContainerData2.setEnd_area("" + sea_end_area);
                String mayStartTime = sailingTime.getRightString();
                // A date-only value such as yyyy-MM-dd becomes yyyy-MM-dd 00:00:00. A value that
                // already holds a space, such as a full datetime from the fetched details, is sent
                // unchanged, and so is an empty one.
                if (!StringUtils.isEmpty(mayStartTime) && !mayStartTime.contains(" ")) {
                    mayStartTime += " 00:00:00";
                }
                dispatchContainerData2.setMaybe_start_time(mayStartTime);
                String mayArriveTime = arriveTime.getRightString();
                if (!StringUtils.isEmpty(mayArriveTime) && !mayArriveTime.contains(" ")) {
                    mayArriveTime += " 00:00:00";
                }
                dispatchContainerData2.setMaybe_end_time(mayArriveTime);
                assignDataList.add(dispatchContainerData2);

                // Leg type "3", the departure leg, carries only an end time, normalized the same
                // way as the sea times.
                DispatchContainerData dispatchContainerData3 = new DispatchContainerData();
                dispatchContainerData3.setType("3");
                dispatchContainerData3.setStart_address(startTotalAddressDepart.getText().toString());
                dispatchContainerData3.setEnd_address(endTotalAddressDepart.getText().toString());
                dispatchContainerData3.setPlate(plateDepart.getText().toString());
                dispatchContainerData3.setDriver(driverDepart.getText().toString());
                dispatchContainerData3.setPhone(phoneDepart.getText().toString());
                String maybe_end_time_depart = serviceTime.getRightString();
                if (!StringUtils.isEmpty(maybe_end_time_depart) && !maybe_end_time_depart.contains(" ")) {
                    maybe_end_time_depart += " 00:00:00";
                }
                dispatchContainerData3.setMaybe_end_time(maybe_end_time_depart);
                assignDataList.add(dispatchContainerData3);
                params.put("tripsMsg", JsonUtil.objectToJson(assignDataList));
                // Sent as 1 (payment needed) or 2 (no payment), the only values showPayDialog
                // sets.
                params.put("container_if_payment", container_if_payment);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchJson = toLogJson(params);
                BLogUtils.e(TAG, "dispatchJson=" + dispatchJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/container/insertDispatch.htm", params, list_obj, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            // Driver lookup for the newly picked car: the first page of up to 10 rows, filtered by
            // the car's id, plate and data. No spinner is shown for this call, and its success
            // branch dismisses none.
            case 1701:
                params.put("offset", 0);
                params.put("limit", 10);
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", assignCarData.getId());
                params.put("plate", car.getRightString());
                params.put("car_data", assignCarData.getData());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonContainer = toLogJson(params);
                BLogUtils.e(TAG, "assignDriverListJson=" + jsonContainer);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/select/getSeaDispatchDriver.htm", params, list_obj, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Each reply is parsed as JSON with an integer "state"; 200 means success, other states
     * usually toast "msg". Any parse or mapping exception is only logged, so a malformed reply
     * leaves the screen as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 2301:
                    disDialog();
                    BLogUtils.e(TAG, "dispatchSuccess=" + response.toString());
                    try {
                        JSONObject datas = new JSONObject(response.toString());
                        int state = datas.getInt("state");
                        // On success the message is shown either way. In continue mode the return
                        // skips setResult and finish, so the screen stays open for the next
                        // dispatch.
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                            if ("assignContinue".equals(assignType)) {
                                toResetView();
                                return;
                            }
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;
                case 2351:
                    disDialog();
                    BLogUtils.e(TAG, "queryDispatchInfoContainerSuccess=" + response.toString());
                    try {
                        JSONObject datas = new JSONObject(response.toString());
                        int state = datas.getInt("state");
                        if (state == 200) {
                            JSONObject objects = datas.getJSONObject("datas");
                            // Maps the datas object onto the details bean; refreshData then copies
                            // it into the fields and views.
                            containerData = JsonUtil.jsonToBean(objects.toString(), DispatchInfoContainerData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "queryDispatchInfoContainer exception=" + e.getMessage());
                    }
                    break;
                case 1701:
                    BLogUtils.e(TAG, "driverAssignListSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<AssignDriverData> assignDriverDataList = new ArrayList<>();
                            assignDriverDataList =
                                    JsonUtil.getListBean(datas.getJSONArray("rows").toString(), AssignDriverData.class);
                            // Only the first returned row is used, which fills in a driver for the
                            // picked car. A row with usable_state 1 first goes through showMsg's
                            // confirm dialog instead of being applied.
                            if (assignDriverDataList != null && assignDriverDataList.size() > 0) {
                                AssignDriverData driverData = assignDriverDataList.get(0);
                                if (driverData.getUsable_state() == 1) {
                                    showMsg(driverData);
                                    return;
                                }
                                // The local driverData hides the field, so the field has to be
                                // named through the outer instance.
                                AddAssignContainerActivity.this.driverData = driverData;
                                driver.setRightString(driverData.getReal_name());
                                driverUserId = driverData.getUser_id();
                                phone.setText(AddAssignContainerActivity.this.driverData.getPhone());
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                    }
                    break;
                case 2308:
                    disDialog();
                    BLogUtils.e(TAG, "judgeDriverCarSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        // Collects the optional obj.blacklistRecord list and obj.historyBlackMsg.
                        // If either has content, the warning screen opens and its 200 result sends
                        // the insert; if both are empty, the insert is sent at once.
                        if (state == 200) {
                            ArrayList<RiskWarningData> listRisk = new ArrayList<>();
                            String historyBlackMsg = "";
                            if (jsonObject.has("obj")) {
                                if (jsonObject.getJSONObject("obj").has("blacklistRecord")) {
                                    JSONArray blacklistRecord = jsonObject.getJSONObject("obj").getJSONArray("blacklistRecord");
                                    listRisk = JsonUtil.getListBean(blacklistRecord.toString(), RiskWarningData.class);
                                }
                                if (jsonObject.getJSONObject("obj").has("historyBlackMsg")) {
                                    historyBlackMsg = jsonObject.getJSONObject("obj").getString("historyBlackMsg");
                                }
                            }
                            if ((listRisk != null && listRisk.size() > 0) || !StringUtils.isEmpty(historyBlackMsg)) {
                                mIntent = new Intent(mContext, RiskWarningActivity.class);
                                mIntent.putExtra("error_msg", historyBlackMsg);
                                mIntent.putExtra("riskList", listRisk);
                                startActivityForResult(mIntent, REQ_RISK_WARNING);
                            } else {
                                doRequest(2301);
                            }
                        } else if (state == 201) {
                            showCarMsg(jsonObject.getString("msg"));
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "judgeDriverCar exception=" + e.getMessage());
                    }
                    break;
                // Code 1202 is never sent by doRequest; httpCallBack leaves this class only
                // through UserLoginUtil.dealWithError below. A 200 state stores the login reply.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // Any message containing "TimeOut" is replaced by a fixed "server
                            // timed out, try again later" toast.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }
        @Override
        public void onError(int requestCode, String error_msg, int errorCode) {
            super.onError(requestCode, error_msg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error_msg == null ? "" : error_msg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(AddAssignContainerActivity.this, mContext, requestCode, error_msg, errorCode, httpCallBack);
        }
    };

    /**
     * Asks the user to confirm a driver whose row carries usable_state 1. Button 1 applies the
     * driver exactly as the direct path in the 1701 reply does; button 0 only closes, leaving the
     * driver blank, since picking a car cleared it.
     */
    public void showMsg(final AssignDriverData driverDataTemp) {
        alertView = new AlertView("温馨提示", "" + driverDataTemp.getMsg(), null, null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1://安排
                        driverData = driverDataTemp;
                        driver.setRightString(driverDataTemp.getReal_name());
                        driverUserId = driverDataTemp.getUser_id();
                        phone.setText(AddAssignContainerActivity.this.driverData.getPhone());
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * 车辆是否风险确认
     *
     * @param msg 提示内容
     */
    public void showCarMsg(final String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1://安排
                        doRequest(2301);
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * 连续安排
     */
    private void toResetView() {
        try {
            meterNumber.setText("");//重置
            assignCarData = new AssignCarData();
            driverData = new AssignDriverData();
            conveyanceId = "";
            driverUserId = "";
            car.setRightString("");
            driver.setRightString("");
            phone.setText("");
            doRequest(2351);//调取详情
        } catch (Exception e) {
            BLogUtils.e(TAG, "toResetView Exception=" + e.getMessage());
        }
    }

    /**
     * 回填集装箱调度信息
     */
    private void refreshData() {
        try {
            if (containerData != null) {
                meter_type_value = containerData.getMeter_type();
                meterType.setRightString("" + containerData.getBbwp_container_type());
                startTotalAddress.setText(containerData.getStart_total_address());
                endTotalAddress.setText(containerData.getEnd_detail_address());
                latestArriveTime.setRightString(containerData.getLatest_arrive_time());
                start_province = containerData.getStart_province();
                start_city = containerData.getStart_city();
                start_area = containerData.getStart_area();
                start_address = containerData.getStart_address();
                start_total_address = containerData.getStart_total_address();
                end_province = containerData.getEnd_province();
                end_city = containerData.getEnd_city();
                end_area = containerData.getEnd_area();
                end_address = containerData.getEnd_address();
                end_total_address = containerData.getEnd_detail_address();
                startTotalAddressSea.setText(containerData.getStart_total_address_sea());
                endTotalAddressSea.setText(containerData.getEnd_detail_address_sea());
                sea_end_province = containerData.getEnd_province_sea();
                sea_end_city = containerData.getEnd_city_sea();
                sea_end_area = containerData.getEnd_area_sea();
                plateSea.setText(containerData.getPlate_sea());
                driverSea.setText(containerData.getDriver_sea());
                phoneSea.setText(containerData.getPhone_sea());
                sailingTime.setRightString(containerData.getMaybe_start_time_sea());
                arriveTime.setRightString(containerData.getMaybe_end_time_sea());
                startTotalAddressDepart.setText(containerData.getStart_total_address_depart());
                endTotalAddressDepart.setText(containerData.getEnd_detail_address_depart());
                plateDepart.setText("");
                driverDepart.setText("");
                phoneDepart.setText("");
                serviceTime.setRightString(containerData.getMaybe_end_time_depart());
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    /**
     * Each branch keys on the clicked view's id. The two assign buttons differ only in assignType,
     * which the 2301 success branch reads later.
     */
    @Override
    @OnClick({2131297754, 2131297751, 2131297182, 2131297664, 2131298287, 2131299421, 2131296539, 2131299505,
            2131296767, 2131298940, 2131298941, 2131296763, 2131297404, 2131297755, 2131297756, 2131299684, 2131299685})
    public void onClick(View v) {
        switch (v.getId()) {
            //安排
            case R.id.btnAssign:
                assignType = "assignConfirm";
                goToAssign();
                break;
            case R.id.btnAssignContinue:
                assignType = "assignContinue";
                goToAssign();
                break;
            case R.id.containerIfPayment://是否需要支付
                showPayDialog();
                break;
            case R.id.driver://选择司机
                // Car, driver and land port stay locked in "no payment" mode, matching the data
                // that mode cleared.
                if (container_if_payment != 1) {
                    ToastUtils.show(mContext, "无需支付不可编辑", 1000);
                    return;
                }
                // Passes the current car so the driver list can relate to it; the choice returns
                // under REQ_DRIVER_LIST.
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", assignCarData);
                mIntent.putExtra("isContainer", true);
                startActivityForResult(mIntent, REQ_DRIVER_LIST);
                break;
            case R.id.car://获取车辆
                if (container_if_payment != 1) {
                    ToastUtils.show(mContext, "无需支付不可编辑", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("isAssign", true);
                mIntent.putExtra("if_invoice", "1");
                mIntent.putExtra("isContainer", true);
                startActivityForResult(mIntent, REQ_CAR_LIST);
                break;
            case R.id.end_total_address://集装箱运单陆运仓点
            case R.id.end_total_address_layout://集装箱运单陆运仓点
                if (container_if_payment != 1) {
                    ToastUtils.show(mContext, "无需支付不可编辑", 1000);
                    return;
                }
                mIntent = new Intent(mContext, ContainerPortAddressActivity.class);
                mIntent.putExtra("type", "REQ_PORT_ADDRESS");
                startActivityForResult(mIntent, REQ_PORT_ADDRESS);
                break;
            case R.id.end_total_address_sea_layout:
            case R.id.end_total_address_sea://选择海运港口地址
                // The sea port is not gated by payment mode. Both the layout and the text view use
                // the same interceptor key, so a tap on either one blocks a quick repeat on the
                // other.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.end_total_address_sea)) {// 防多次重复点击
                    return;
                }
                mIntent = new Intent(mContext, ContainerPortAddressActivity.class);
                mIntent.putExtra("type", "REQ_PORT_ADDRESS_SEA");
                startActivityForResult(mIntent, REQ_PORT_ADDRESS_SEA);
                break;
            case R.id.sailing_time://承运时间
                // The range is reset on each open so it follows the current year. The picker
                // starts at the row's parsed yyyy-MM-dd value, or at today when the row is blank.
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime.setRange(currentYear - 20, currentYear);//时间的最大、最小值
                    Date operaterDate;
                    if (!sailingTime.getRightString().trim().equals("")) {
                        operaterDate = new Date(TimeUtils.parseStringToMillis(sailingTime.getRightString(), "yyyy-MM-dd"));
                    } else {
                        operaterDate = new Date();//默认当前时间
                    }
                    pvTime.setTime(operaterDate);
                    pvTime.show();
                }
                break;
            case R.id.arrive_time://预计送达时间
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime1.setRange(currentYear - 20, currentYear);//时间的最大、最小值
                    Date operaterDate1;
                    if (!arriveTime.getRightString().trim().equals("")) {
                        operaterDate1 = new Date(TimeUtils.parseStringToMillis(arriveTime.getRightString(), "yyyy-MM-dd"));
                    } else {
                        operaterDate1 = new Date();//默认当前时间
                    }
                    pvTime1.setTime(operaterDate1);
                    pvTime1.show();
                }
                break;
            case R.id.service_time://预计送达时间---拖车
                if (pvTime2 != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime2.setRange(currentYear - 20, currentYear);//时间的最大、最小值
                    Date operaterDate2;
                    if (!serviceTime.getRightString().trim().equals("")) {
                        operaterDate2 = new Date(TimeUtils.parseStringToMillis(serviceTime.getRightString(), "yyyy-MM-dd"));
                    } else {
                        operaterDate2 = new Date();//默认当前时间
                    }
                    pvTime2.setTime(operaterDate2);
                    pvTime2.show();
                }
                break;
        }
    }

    /**
     * Action sheet for the payment mode. "Needs payment" only re-enables the phone field and does
     * not restore cleared values. "No payment" clears the land end address and the car, driver and
     * phone, and disables the phone field.
     */
    public void showPayDialog() {
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"需要支付", "无需支付"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0:
                        container_if_payment = 1;
                        phone.setEnabled(true);
                        containerIfPayment.setRightString("需要支付");
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        container_if_payment = 2;
                        containerIfPayment.setRightString("无需支付");

                        endTotalAddress.setText("");
                        end_province = "";
                        end_city = "";
                        end_area = "";
                        end_address = "";
                        end_total_address = "";

                        driverData = new AssignDriverData();
                        assignCarData = new AssignCarData();
                        car.setRightString("");
                        driver.setRightString("");
                        phone.setText("");
                        phone.setEnabled(false);
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    //安排
    private void goToAssign() {
        try {
            String meterInfo = meterNumber.getText().toString();
            if (StringUtils.isEmpty(meterInfo)) {
                ToastUtils.show(mContext, "请补全箱封号", 1000);
                return;
            }
            if (!meterInfo.contains("-")) {
                ToastUtils.show(mContext, "请用-分隔箱号、封号", 1000);
                return;
            }
            if (container_if_payment == 1) {
                if (StringUtils.isEmpty(endTotalAddress.getText().toString())) {
                    ToastUtils.show(mContext, "集港信息始发港不能为空", 1000);
                    return;
                }
                // The shown address can be non-empty while its parts are blank, for example when
                // the details reply left the parts empty; this check catches that case before
                // sending.
                if (StringUtils.isEmpty(end_province) || StringUtils.isEmpty(end_city) || StringUtils.isEmpty(end_area)
                        || StringUtils.isEmpty(end_address) || StringUtils.isEmpty(end_total_address)) {
                    ToastUtils.show(mContext, "集港信息始发港有误，请重新维护", 1000);
                    return;
                }
                if (StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "集港信息车牌号不能为空", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driver.getRightString())) {
                    ToastUtils.show(mContext, "集港信息司机不能为空", 1000);
                    return;
                }
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.show(mContext, "集港信息联系电话不能为空", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "【集港信息】请输入正确联系电话", 1000);
                    phone.requestFocus();
                    return;
                }
                doRequest(2308);
            } else {
                doRequest(2301);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "goToAssignException=" + e.getMessage());
        }
    }

    @Override
    public void onClickable(int ids) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCodeback, Intent data) {
        super.onActivityResult(requestCode, resultCodeback, data);
        if (requestCode == REQ_RISK_WARNING && resultCodeback == 200) {
            doRequest(2301);
        }
        // A land port pick also becomes the sea leg's start, so the legs stay chained: land end to
        // sea start.
        if (resultCodeback == 200 && requestCode == REQ_PORT_ADDRESS) {
            end_province = data.getStringExtra("end_province");
            end_city = data.getStringExtra("end_city");
            end_area = data.getStringExtra("end_area");
            end_address = data.getStringExtra("end_address");
            end_total_address = data.getStringExtra("end_total_address");
            endTotalAddress.setText(end_total_address);
            startTotalAddressSea.setText(end_total_address);
        } else if (resultCodeback == 200 && requestCode == REQ_PORT_ADDRESS_SEA) {
            sea_end_province = data.getStringExtra("end_province");
            sea_end_city = data.getStringExtra("end_city");
            sea_end_area = data.getStringExtra("end_area");
            sea_end_address = data.getStringExtra("end_address");
            sea_end_total_address = data.getStringExtra("end_total_address");
            endTotalAddressSea.setText(sea_end_total_address);
            startTotalAddressDepart.setText(sea_end_total_address);
        }
        // A new car clears the driver and requests 1701, which may fill in a driver and phone for
        // that car automatically.
        if (resultCodeback == 200 && requestCode == REQ_CAR_LIST) {
            AssignCarData assignCarData1 = (AssignCarData) data.getSerializableExtra("carData");
            if (assignCarData1 != null) {
                assignCarData = assignCarData1;
                car.setRightString(assignCarData1.getPlate());
                conveyanceId = "" + assignCarData1.getId();
                //清空重新获取司机列表
                driver.setRightString("");
                driverUserId = "";
                //重新获取列表
                doRequest(1701);
            }
        }
        // The picked driver replaces the stored one; the name, user id and phone are updated only
        // when one was returned.
        if (resultCodeback == 200 && requestCode == REQ_DRIVER_LIST) {
            AssignDriverData driverData1 = (AssignDriverData) data.getSerializableExtra("driverData");
            driverData = driverData1;
            if (driverData1 != null) {
                driver.setRightString(driverData1.getReal_name());
                driverUserId = driverData.getUser_id();
                phone.setText(driverData.getPhone());
            }
        }

        // This result uses code 300 rather than 200, and an empty plate leaves plateDepart
        // unchanged.
        if (resultCodeback == 300 && requestCode == REQ_PLATE && data != null) {
            if (!StringUtils.isEmpty(data.getStringExtra("plate"))) {
                plateDepart.setText(data.getStringExtra("plate"));
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One spinner is shown per request; the reply or the error handler dismisses it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissing once the activity is destroyed, since a late reply can arrive after the
     * screen has closed.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Page and session tracking for analytics, started here and ended in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // A request still running when the screen pauses loses its spinner here; its reply is
        // still handled later.
        disDialog();
    }

    /**
     * Copies the sea end text into the departure start after each change, the same chaining that
     * onActivityResult does for a sea port pick.
     */
    private TextWatcher endTotalAddressSeaWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence str, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                startTotalAddressDepart.setText(editable);
            } catch (Exception e) {
                BLogUtils.e(TAG, "endTotalAddressSeaWatcher afterTextChanged=" + e.getMessage());
            }

        }
    };
}
