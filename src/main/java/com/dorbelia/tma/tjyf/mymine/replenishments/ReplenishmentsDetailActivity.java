/*
 * Shows one replenishment record passed in through the intent and lets the user submit a request
 * to use it. On start it loads the cars for the record's plate (request 1602), takes the first car
 * and loads that car's drivers (1701), and those drivers fill the driver picker. The record's
 * if_line flag picks one of two paths: the user either ticks up to three of the record's own lines
 * in the first list, or builds up to three origin/destination rows in the second list with a city
 * chooser whose results are written into the row held in addressTag. Confirm checks the driver and
 * the lines, then posts request 4002; on success it posts an EventBus event and closes. Every
 * request shares one callback, which branches on the request code.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.CityBean;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.OmsSupplementLineListBean;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.ReplenishementAddressData;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.ReplenishmentData;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.ReplenishmentDriverData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataCheckEntity;
import com.dorbelia.tma.tjyf.utils.DataCheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are used across steps: initViews fills replenishmentData and addressCheckList,
 * and the click handlers and request builders read them later. initValues and onViewClicked must
 * therefore not run before initViews has read the intent.
 */
public class ReplenishmentsDetailActivity extends BaseActivity {
    private static final String TAG = "ReplenishmentsDetailActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Unbinder unbinder;
    private Context mContext = this;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Record read from the intent extra "data". Its type, if_line flag, id and line list drive
     * both the layout and the 4002 request, so it must be non-null before any view logic runs.
     */
    private ReplenishmentData replenishmentData;

    private List<OmsSupplementLineListBean> addressList = new ArrayList<>();
    @BindView(R.id.rc1_replenishmentDetailAc)
    RecyclerView rc1ReplenishmentDetailAc;
    @BindView(R.id.tv_driver_tip)
    TextView tvDriverTip;
    @BindView(R.id.stv_driver)
    SuperTextView stvDriver;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    private AlertView verticalDriverAlert;
    /**
     * Labels for the driver action sheet. The 1701 response fills it with "name(phone)" entries,
     * one per mDriverList item. The 4006 response overwrites it with names only.
     */
    private String[] strDriverArray;
    /**
     * Filled only by the 4006 response, which parses the rows with fastjson.
     */
    private List<ReplenishmentDriverData> driverDataList = new ArrayList<>();

    /**
     * Cars appended from each successful 1602 response; only the first entry is used, as carData.
     */
    private ArrayList<AssignCarData> mList = new ArrayList<>();

    /**
     * Drivers appended from each 1701 response. The picker looks up the chosen position in this
     * list to read the driver's usable_state, name, id and phone.
     */
    private ArrayList<AssignDriverData> mDriverList = new ArrayList<>();

    /**
     * The record's predefined lines, each wrapped with a check flag. The adapter clicks toggle the
     * flags, and confirm collects the checked ones into line_id.
     */
    private ArrayList<DataCheckEntity<OmsSupplementLineListBean>> addressCheckList = new ArrayList<>();

    /**
     * Paging values sent with requests 1602 and 1701. Nothing here changes them, so only the first
     * page of up to 10 rows is ever asked for.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * First car from the 1602 response. Request 1701 reads its id, plate and data, so 1701 can
     * only be built after a 1602 success has set it.
     */
    private AssignCarData carData;
    @BindView(R.id.ll_one_line)
    LinearLayout llOneLine;
    @BindView(R.id.iv_select_withdrawRcItem)
    ImageView ivSelectWithdrawRcItem;
    @BindView(R.id.tv_startSite)
    TextView tvStartSite;
    @BindView(R.id.tv_endSite)
    TextView tvEndSite;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.scroll_no)
    NestedScrollView scrollNo;
    @BindView(R.id.ll_no_line)
    LinearLayout llNoLine;
    @BindView(R.id.rc2_replenishmentDetailAc)
    RecyclerView rc2ReplenishmentDetailAc;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_many_line)
    LinearLayout llManyLine;
    private Intent mIntent;
    /**
     * Province/city/county picks last returned by the city chooser for an origin; the destination
     * picks follow. They are kept only while a result is copied into a row.
     */
    private CityBean startProvinceBean;
    private CityBean startCityBean;
    private CityBean startCountyBean;
    private CityBean endProvinceBean;
    private CityBean endCityBean;
    private CityBean endCountyBean;
    /**
     * Flags read from the chooser result. They choose how many name parts go into the address and
     * which extra supplies the area id.
     */
    private boolean startIsZhiXiaShi = false;
    private boolean endIsZhiXiaShi = false;
    private boolean startIsXianJiShi = false;
    private boolean endIsXianJiShi = false;
    private ReplenishementAddressData replenishementAddressData;
    /**
     * Rows for the free-form path (if_line other than 1). It starts with one blank row. Adding
     * stops at three because refreshDataAddress hides the add button, and deleting stops at one
     * because the adapter hides the delete link.
     */
    private ArrayList<ReplenishementAddressData> addressDataArrayList = new ArrayList<>();
    /**
     * Request codes for startActivityForResult. They tell onActivityResult whether to write the
     * loading side or the consignee side of the row.
     */
    private final int REQ_ORIGIN = 1000;
    private final int REQ_DESTINATION = 2000;
    /**
     * Adapter position of the row whose chooser is open. onActivityResult writes the picked place
     * into addressDataArrayList at this index, so it must still be a valid index when the result
     * arrives.
     */
    private int addressTag;
    /**
     * Record id, stored in each new address row so the serialized supplementLines carry it.
     */
    private int supplement_id;
    /**
     * Text form of the selected line ids built by Arrays.toString at confirm time, e.g. ids 12 and
     * 15 give "[12, 15]". Request 4002 sends it only when if_line is 1.
     */
    private String line_id = "";
    private String plate = "";//参数车牌号
    private String real_name = "";//参数司机
    private String user_id = "";//参数司机id
    private String phone = "";//参数司机电话

    /**
     * Set at confirm from fastjson's serialization of addressDataArrayList; sent only when if_line
     * is not 1.
     */
    private String supplementLines = "";//补货线路数组json

    @Override
    public void initParameters() {
        // The layout must be set before ButterKnife binds, or none of the @BindView fields would
        // find their views.
        setContentView(R.layout.activity_replenishments_detail);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.tip_replenishment_detail));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        replenishmentData = (ReplenishmentData) getIntent().getSerializableExtra("data");
        // Every wrapped line starts unchecked (false); the adapter's clicks change them later.
        addressCheckList = DataCheckUtil.listToCKList((ArrayList) replenishmentData.getOmsSupplementLineList(), false);
        supplement_id = replenishmentData.getId();
        // The record's supplement_target is used as the plate sent with 1602 and 4002.
        plate = replenishmentData.getSupplement_target();

        // Starts the chain: a successful 1602 response sets carData and then sends 1701, which
        // fills the driver picker.
        doRequest(1602);//走车辆（司机）列表接口

        initRecycleView();

        initRecycleView2();

    }

    @Override
    public void initValues() {
        // Only type 1 shows the driver row; confirm also requires a chosen driver only for type 1.
        if (replenishmentData.getType() == 1) {
            llDriver.setVisibility(View.VISIBLE);
        } else {
            llDriver.setVisibility(View.GONE);
        }

        // One of three panels is shown: a single fixed line, a list of lines to choose from, or
        // the editable rows in scrollNo.
        if (replenishmentData.getIf_line() == 1) {
            if (replenishmentData.getOmsSupplementLineList().size() == 1) {
                llOneLine.setVisibility(View.VISIBLE);
                // With exactly one line, that line is shown pre-selected and cannot be clicked.
                // Confirm sends its id directly without reading the check flags.
                ivSelectWithdrawRcItem.setSelected(true);
                ivSelectWithdrawRcItem.setClickable(false);
                tvStartSite.setText(replenishmentData.getOmsSupplementLineList().get(0).getLoading_address());
                tvEndSite.setText(replenishmentData.getOmsSupplementLineList().get(0).getConsignee_address());
            } else {
                llManyLine.setVisibility(View.VISIBLE);
            }
        } else {
            scrollNo.setVisibility(View.VISIBLE);
        }
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc1ReplenishmentDetailAc.setLayoutManager(manager);
        rc1ReplenishmentDetailAc.setHasFixedSize(true);
        addEmptyView();
        mLineAdapter.openLoadAnimation(1);
        rc1ReplenishmentDetailAc.setAdapter(mLineAdapter);
        // Points the adapter at the list built in initViews. The field initializer of mLineAdapter
        // ran at construction, while addressCheckList still held its empty initial list.
        mLineAdapter.setNewData(addressCheckList);
    }

    /**
     * Renders each predefined line with its start and end address and a select icon. Selecting a
     * line is allowed only while fewer than three are checked.
     */
    BaseQuickAdapter mLineAdapter = new BaseQuickAdapter<DataCheckEntity<OmsSupplementLineListBean>, BaseViewHolder>(R.layout.rcitem_detail_replenishment, addressCheckList) {
        @Override
        protected void convert(BaseViewHolder holder, DataCheckEntity<OmsSupplementLineListBean> replenishmentData) {
            LinearLayout llLine = holder.getView(R.id.ll_line);
            ImageView ivSelect = holder.getView(R.id.iv_select);
            TextView tvStartSite = holder.getView(R.id.tv_startSite);
            TextView tvEndSite = holder.getView(R.id.tv_endSite);

            tvStartSite.setText(replenishmentData.getData().getLoading_address());
            tvEndSite.setText(replenishmentData.getData().getConsignee_address());

            ivSelect.setSelected(replenishmentData.isCheck());
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a row that is already checked, the limit is skipped and the row is
                    // handed straight to DataCheckUtil.setCKListCheckList.
                    if (replenishmentData.isCheck()) {
                        // The field is reassigned to the helper's result, and confirm reads the
                        // check flags from that field.
                        addressCheckList = DataCheckUtil.setCKListCheckList(addressCheckList, holder.getAdapterPosition());
                        mLineAdapter.notifyDataSetChanged();
                    } else {
                        // Counts the currently checked rows before allowing a new check. With 2
                        // checked, count is 2 and a third may be added; with 3 checked, count 3 >
                        // 2 shows the limit toast instead.
                        int count = 0;
                        for (int i = 0; i < addressCheckList.size(); i++) {
                            if (addressCheckList.get(i).isCheck()) {
                                count++;
                            }
                        }
                        if (count > 2) {
                            ToastUtils.show(mContext, "补货线路最多可选3条", 1500);
                        } else {
                            addressCheckList = DataCheckUtil.setCKListCheckList(addressCheckList, holder.getAdapterPosition());
                            mLineAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

    };

    public void initRecycleView2() {
        // A blank row: eight empty address and id strings plus the record id.
        replenishementAddressData = new ReplenishementAddressData("", "", "", "", "", "", "", "", supplement_id);
        addressDataArrayList.add(replenishementAddressData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc2ReplenishmentDetailAc.setLayoutManager(manager);
        // Only the editable address list gets a divider between rows.
        rc2ReplenishmentDetailAc.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rc2ReplenishmentDetailAc.setHasFixedSize(true);
        addEmptyView();
        mAddressAdapter.openLoadAnimation(1);
        rc2ReplenishmentDetailAc.setAdapter(mAddressAdapter);
        mAddressAdapter.setNewData(addressDataArrayList);
        // Brings the add button's visibility into line with the single starting row.
        refreshDataAddress();
    }

    /**
     * Renders each editable row with a 1-based label, its two addresses, chooser launchers and a
     * delete link. Each click reads holder.getAdapterPosition() at click time, so it acts on the
     * row's current index.
     */
    BaseQuickAdapter mAddressAdapter = new BaseQuickAdapter<ReplenishementAddressData, BaseViewHolder>(R.layout.rcitem_replenishment_address, addressDataArrayList) {
        @Override
        protected void convert(BaseViewHolder holder, ReplenishementAddressData data) {
            TextView tvIndex = holder.getView(R.id.tv_index);
            TextView tvStartSite = holder.getView(R.id.tv_startSite);
            TextView tvEndSite = holder.getView(R.id.tv_endSite);
            TextView tvDelete = holder.getView(R.id.tv_delete);
            RelativeLayout rlStartSite = holder.getView(R.id.rl_startSite);
            RelativeLayout rlEndSite = holder.getView(R.id.rl_endSite);
            BLogUtils.e(TAG, "addressDataArrayList" + addressDataArrayList.size());
            // The delete link is hidden while only one row is left, so the list never becomes
            // empty.
            if (addressDataArrayList.size() == 1) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
            // For example, the second row (position 1) is labelled "线路2".
            tvIndex.setText("线路" + (holder.getAdapterPosition() + 1));
            tvStartSite.setText(data.getLoading_address());
            tvEndSite.setText(data.getConsignee_address());
            rlStartSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row index is stored before the chooser opens, because the result comes
                    // back later in onActivityResult, which has no other way to know the target
                    // row.
                    addressTag = holder.getAdapterPosition();
                    mIntent = new Intent(mContext, CityChooseActivity.class);
                    startActivityForResult(mIntent, REQ_ORIGIN);
                }
            });
            rlEndSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addressTag = holder.getAdapterPosition();
                    mIntent = new Intent(mContext, CityChooseActivity.class);
                    startActivityForResult(mIntent, REQ_DESTINATION);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by current position, then re-renders every row so the labels
                    // renumber and the delete and add visibility are recomputed.
                    addressDataArrayList.remove(holder.getAdapterPosition());
                    refreshDataAddress();
                }
            });
        }

    };

    private void addEmptyView() {
        // Inflated with no parent, so its layout params are set by hand on the next line to fill
        // the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        //设置占满屏幕
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLineAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * 请求参数的副本，不含token，仅用于日志
     */
    private static HashMap withoutToken(HashMap map) {
        // The copy constructor copies the entries, so removing the token below leaves the caller's
        // map, which still carries the token to the server, unchanged.
        HashMap copy = new HashMap<>(map);
        copy.remove("token");
        return copy;
    }

    @Override
    public void doRequest(int requestCode, Object... dataFlag) {
        // An empty extra-parameter list passed through to OkHttpUtils for every request.
        ArrayList paramList = new ArrayList<>();
        HashMap map = new HashMap<>();
        switch (requestCode) {
            case 1602:
                // Returns early when ButtonUtils reports a repeated call for this code, so a burst
                // of calls sends one car request.
                if (ButtonUtils.isFastDoubleClick(1602)) {
                    return;
                }
                /**司机车辆列表*/
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("plate", plate);
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Only the token-free copy is logged; the full map goes to the server below.
                final String carListJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "assignCarListJson=" + carListJson);
                // The response comes back through httpCallBack.onSuccess with the same
                // requestCode, where 1602 is handled.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/supplement/getDispatchCar.htm", map, paramList, requestCode, httpCallBack, mContext, this);
                break;
            case 1701:
                if (ButtonUtils.isFastDoubleClick(1701)) {
                    return;
                }
                /**司机列表*/
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", carData.getId());
                map.put("plate", carData.getPlate());
                map.put("car_data", carData.getData());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                final String driverListJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "assignDriverListJson=" + driverListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/supplement/getDispatchDriver.htm", map, paramList, requestCode, httpCallBack, mContext, this);
                break;
            case 4006:
                //查找司机
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("plate", plate);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String sendDriverJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "sendDriverJson=" + sendDriverJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/supplement/getDispatchDriver.htm", map, paramList, requestCode, httpCallBack, mContext, this);
                break;
            case 4002:
                //使用补货
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", replenishmentData.getId());
                // Only the one line field that onViewClicked prepared for this path is sent.
                if (replenishmentData.getIf_line() == 1) {
                    map.put("line_id", line_id);
                } else {
                    map.put("supplementLines", supplementLines);
                }
                map.put("plate", plate);
                map.put("real_name", real_name);
                map.put("user_id", user_id);
                map.put("phone", phone);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String useReplenishmentJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "sendUseReplenishmentJson=" + useReplenishmentJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/supplement/applySupplement.htm", map, paramList, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    /**
     * Shared callback for all requests. Each branch checks state == 200 before reading datas; most
     * branches show the server's msg otherwise, and parse errors are logged or printed and then
     * ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1602:
                    //1、司机、车辆列表接口
                    try {
                        BLogUtils.e(TAG, "carListSuccess=" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int state = jsonObject.getInt("state");
                            if (state == 200) {
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                int total = datas.getInt("total");
                                // When total is 0 nothing more is requested, so mDriverList and
                                // strDriverArray stay empty and the picker shows no drivers.
                                if (total > 0) {
                                    List<AssignCarData> carList = new ArrayList<>();
                                    JSONArray jsonArray = datas.getJSONArray("rows");
                                    String jsonString = jsonArray.toString();
                                    carList = JsonUtil.getListBean(jsonString, AssignCarData.class);
                                    mList.addAll(carList);
                                    // Only the first car returned is used. Its details feed the
                                    // 1701 request sent next.
                                    carData = mList.get(0);
                                    doRequest(1701);
                                }
                            }
                        } catch (Exception e) {
                            BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1701:
                    //2、司机列表接口
                    try {
                        BLogUtils.e(TAG, "driverListSuccess=" + result.toString());
                        try {
                            JSONObject object = new JSONObject(result.toString());
                            int state = object.getInt("state");
                            if (state == 200) {
                                JSONObject datas = object.getJSONObject("datas");
                                int total = datas.getInt("total");
                                List<AssignDriverData> driversList = new ArrayList<>();
                                JSONArray jsonArray = datas.getJSONArray("rows");
                                String jsonString = jsonArray.toString();
                                driversList = JsonUtil.getListBean(jsonString, AssignDriverData.class);
                                // The drivers are appended, then the whole label array is rebuilt
                                // from the list. A driver with real_name R and phone P gets the
                                // label "R(P)", at the same index as in mDriverList.
                                mDriverList.addAll(driversList);
                                strDriverArray = new String[mDriverList.size()];
                                for (int i = 0; i < mDriverList.size(); i++) {
                                    strDriverArray[i] = mDriverList.get(i).getReal_name() + "(" + mDriverList.get(i).getPhone() + ")";
                                }
                            }
                        } catch (Exception e) {
                            BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4006:
                    try {
                        BLogUtils.e(TAG, "getDriverJson=" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // datas is read before state is checked, so an error reply without datas
                        // ends in the JSONException handler and not in the msg toast.
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        if (state == 200) {
                            JSONArray rows = datas.getJSONArray("rows");
                            String jsonString = rows.toString();
                            // fastjson parses the rows text into driver objects; the labels hold
                            // names only.
                            driverDataList = (ArrayList<ReplenishmentDriverData>) JSON.parseArray(jsonString, ReplenishmentDriverData.class);
                            strDriverArray = new String[driverDataList.size()];
                            for (int i = 0; i < driverDataList.size(); i++) {
                                strDriverArray[i] = driverDataList.get(i).getReal_name();
                            }
                            BLogUtils.e(TAG, ".length" + strDriverArray.length);
                        } else {//返回错误信息
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4002:
                    try {
                        BLogUtils.e(TAG, "getUseReplenishmentJson=" + result.toString());
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Posts a MessageEvent with code 806 for any subscribers, then closes
                            // this screen.
                            EventBus.getDefault().post(new MessageEvent(806));
                            finish();
                        } else {//返回错误信息
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Handles a login response. A 200 state saves the login result through
                // UserLoginUtil; a message containing "TimeOut" gets a fixed timeout toast, and
                // any other message is shown as is.
                case 1202:
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int state = jsonObject.getInt("state");
                            if (state == 200) {
                                ToastUtils.show(mContext, "登录成功", 1000);
                                UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            } else {
                                //返回错误信息
                                String message = jsonObject.getString("msg");
                                if (message.contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                } else {
                                    ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorType) {
            // Logs the failure, then passes it to UserLoginUtil.dealWithError together with this
            // callback, so any follow-up request it makes reports back here.
            super.onError(requestCode, result, errorType);
            BLogUtils.e(TAG, "requestFailed=" + (null == result ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);
            UserLoginUtil.dealWithError(ReplenishmentsDetailActivity.this, mContext, requestCode, result, errorType, httpCallBack);
        }

    };

    /**
     * 展示选择司机弹框
     */
    public void verticalCarTypeAlert() {
        // Builds an action sheet with a cancel button and one entry per strDriverArray label. The
        // chosen position is used to index mDriverList.
        verticalDriverAlert = new AlertView(null, null, "取消", null,
                strDriverArray,
                mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions outside the label array, such as cancel, are ignored.
                if (position >= 0 && position < strDriverArray.length) {
                    // Only drivers with usable_state 0 can be picked; any other value shows a
                    // toast and keeps the previous choice.
                    if (mDriverList.get(position).getUsable_state() == 0) {
                        stvDriver.setRightString(mDriverList.get(position).getReal_name());
                        // These three fields, with the plate, make up the driver part of request
                        // 4002.
                        real_name = mDriverList.get(position).getReal_name();
                        user_id = mDriverList.get(position).getUser_id();
                        phone = mDriverList.get(position).getPhone();
                    } else {
                        ToastUtils.show(mContext, "该司机暂不可用", 1500);
                    }
                }
            }
        });
        verticalDriverAlert.show();
    }


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initParameters.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * One handler for the add row, driver picker and confirm views, told apart by view id.
     */
    @OnClick({R.id.tv_add, R.id.stv_driver, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_driver:
                verticalCarTypeAlert();
                break;
            case R.id.btnConfirm:
                // For type 1 a driver is required, and real_name is empty until the picker accepts
                // one.
                if (replenishmentData.getType() == 1) {
                    if (StringUtils.isEmpty(real_name)) {
                        ToastUtils.show(mContext, "请选择承运司机", 1500);
                        return;
                    }
                }
                if (replenishmentData.getIf_line() == 1) {
                    int[] lineArray = null;
                    // A single predefined line is always sent; several lines are sent only if
                    // checked. If none are checked, lineArray is empty and line_id becomes "[]".
                    if (replenishmentData.getOmsSupplementLineList().size() == 1) {
                        lineArray = new int[]{replenishmentData.getOmsSupplementLineList().get(0).getId()};
                    } else {
                        ArrayList<DataCheckEntity<OmsSupplementLineListBean>> lineList = new ArrayList<>();
                        for (DataCheckEntity<OmsSupplementLineListBean> checkEntity : addressCheckList) {
                            if (checkEntity.isCheck()) {
                                lineList.add(checkEntity);
                            }
                        }
                        lineArray = new int[lineList.size()];
                        for (int i = 0; i < lineList.size(); i++) {
                            lineArray[i] = lineList.get(i).getData().getId();
                        }
                    }
                    // For example, checked lines with ids 12 and 15 give the array {12, 15} and
                    // the text "[12, 15]".
                    line_id = Arrays.toString(lineArray);
                    doRequest(4002);
                } else {
                    boolean hasNull = false;
                    // Every row needs both a loading and a consignee address; one blank side in
                    // any row blocks the request.
                    for (ReplenishementAddressData addressData : addressDataArrayList) {
                        if (StringUtils.isEmpty(addressData.getConsignee_address()) || StringUtils.isEmpty(addressData.getLoading_address())) {
                            hasNull = true;
                        }
                    }
                    if (hasNull) {
                        ToastUtils.show(mContext, "承运线路不允许为空", 1500);
                        return;
                    }
                    // The whole row list, ids included, is serialized by fastjson into the field
                    // that 4002 sends.
                    supplementLines = JSON.toJSONString(addressDataArrayList);
                    doRequest(4002);
                }
                break;
            case R.id.tv_add:
                // Each new row is blank apart from the record id; refreshDataAddress hides the add
                // button once there are three.
                addressDataArrayList.add(new ReplenishementAddressData("", "", "", "", "", "", "", "", supplement_id));
                refreshDataAddress();
                break;
        }
    }

    private void refreshDataAddress() {
        // Visibility is set from the row count: three rows hide the add button, any other count
        // shows it.
        if (addressDataArrayList.size() == 3) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 500 from the chooser is handled; any other result leaves the rows
        // unchanged.
        if (resultCode == 500) {
            switch (requestCode) {
                case REQ_ORIGIN:
                    if (data != null) {
                        startIsZhiXiaShi = data.getBooleanExtra("isZhiXiaShi", false);
                        startIsXianJiShi = data.getBooleanExtra("isXianJiShi", false);
                        // Non-municipality path: the address is province, city and county names
                        // joined together. The second if/else sets the final text: when the county
                        // is named "全境" only province and city are kept, e.g. P + C. Otherwise all
                        // three are kept, e.g. P + C + X.
                        if (!startIsZhiXiaShi) {
                            startProvinceBean = (CityBean) data.getSerializableExtra("provinceData");
                            startCityBean = (CityBean) data.getSerializableExtra("cityData");
                            startCountyBean = (CityBean) data.getSerializableExtra("countyData");
                            if (startIsXianJiShi) {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName() + startCityBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName() + startCityBean.getName() + startCountyBean.getName());
                            }
                            if (startCountyBean.getName().equals("全境")) {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName() + startCityBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName() + startCityBean.getName() + startCountyBean.getName());
                            }
                            addressDataArrayList.get(addressTag).setLoading_province(startProvinceBean.getId() + "");
                            addressDataArrayList.get(addressTag).setLoading_city(startCityBean.getId() + "");
                            // The three ids are stored as strings for the serialized
                            // supplementLines.
                            addressDataArrayList.get(addressTag).setLoading_area(startCountyBean.getId() + "");
                        } else {
                            startProvinceBean = (CityBean) data.getSerializableExtra("provinceData");
                            startCityBean = (CityBean) data.getSerializableExtra("cityData");
                            startCountyBean = (CityBean) data.getSerializableExtra("cityData");
                            if (startCityBean.getName().equals("全境")) {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setLoading_address(startProvinceBean.getName() + startCityBean.getName());
                            }
                            addressDataArrayList.get(addressTag).setLoading_province(startProvinceBean.getId() + "");
                            addressDataArrayList.get(addressTag).setLoading_city(startCityBean.getId() + "");
                            addressDataArrayList.get(addressTag).setLoading_area(startCountyBean.getId() + "");
                        }

                    }
                    // Re-renders the rows so the chosen origin appears in the row at addressTag.
                    mAddressAdapter.notifyDataSetChanged();
                    break;
                case REQ_DESTINATION:
                    if (data != null) {
                        // Destination handling mirrors the origin branch but writes the consignee
                        // fields of the same row.
                        endIsZhiXiaShi = data.getBooleanExtra("isZhiXiaShi", false);
                        endIsXianJiShi = data.getBooleanExtra("isXianJiShi", false);
                        if (!endIsZhiXiaShi) {
                            endProvinceBean = (CityBean) data.getSerializableExtra("provinceData");
                            endCityBean = (CityBean) data.getSerializableExtra("cityData");
                            endCountyBean = (CityBean) data.getSerializableExtra("countyData");
                            if (endIsXianJiShi) {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName() + endCityBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName() + endCityBean.getName() + endCountyBean.getName());
                            }
                            if (endCountyBean.getName().equals("全境")) {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName() + endCityBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName() + endCityBean.getName() + endCountyBean.getName());
                            }
                            addressDataArrayList.get(addressTag).setConsignee_province(endProvinceBean.getId() + "");
                            addressDataArrayList.get(addressTag).setConsignee_city(endCityBean.getId() + "");
                            addressDataArrayList.get(addressTag).setConsignee_area(endCountyBean.getId() + "");
                        } else {
                            endProvinceBean = (CityBean) data.getSerializableExtra("provinceData");
                            endCityBean = (CityBean) data.getSerializableExtra("cityData");
                            endCountyBean = (CityBean) data.getSerializableExtra("cityData");
                            if (endCityBean.getName().equals("全境")) {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName());
                            } else {
                                addressDataArrayList.get(addressTag).setConsignee_address(endProvinceBean.getName() + endCityBean.getName());
                            }
                            addressDataArrayList.get(addressTag).setConsignee_province(endProvinceBean.getId() + "");
                            addressDataArrayList.get(addressTag).setConsignee_city(endCityBean.getId() + "");
                            addressDataArrayList.get(addressTag).setConsignee_area(endCountyBean.getId() + "");
                        }
                    }
                    // Re-renders the rows so the chosen destination appears in the row at
                    // addressTag.
                    mAddressAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first; the ButterKnife bind that follows targets this
        // activity's content view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
