/*
 * Runs the refuel confirmation screen. It asks the server for the fuel cards usable for the
 * current plate and station and lists them. The user then spends them either by entering a total
 * amount or, when the server sets refuel_method to 2, a quantity priced at the station's market
 * price. A typed total is spread over the cards from the top by refreshCardAmount, and edits made
 * on single cards are summed back by refreshAllAmount; both work on the shared mList. Every
 * network reply arrives in httpCallBack, keyed by the request code that doRequest sent. A
 * confirmed refuel posts the chosen cards and opens a web view with the key the server returns.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliAddConfirmData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * ButterKnife binds the views in initViews, so initViews has to run before initValues or any
 * handler touches a bound field.
 */
public class OliConfirmActivity extends BaseActivity {

    /**
     * Serves as the log tag and also as the analytics page name in onResume and onPause.
     */
    private final String TAG = "OliConfirmActivity";
    private Context mContext;
    /**
     * Reused for every activity this screen starts: the use-record page, the picker screens and
     * the web view.
     */
    private Intent mIntent;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.oliBalance)
    TextView oliBalance;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.oliStationName)
    TextView oliStationName;
    @BindView(R.id.oliGoodsName)
    TextView oliGoodsName;
    @BindView(R.id.oliGoodsPrice)
    TextView oliGoodsPrice;
    @BindView(R.id.oliAllAmount)
    EditText oliAllAmount;
    @BindView(R.id.oliAllAmountTip)
    TextView oliAllAmountTip;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnChooseStation)
    TextView btnChooseStation;
    @BindView(R.id.allAmountLayout)
    LinearLayout allAmountLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.btnOliAmountConfirm)
    TextView btnOliAmountConfirm;
    @BindView(R.id.btnOliAmountCancel)
    TextView btnOliAmountCancel;

    /**
     * The empty view belongs to the card adapter and appears while mList has no items; its text is
     * set once in addEmptyView.
     */
    private TextView emptyTip;
    private View emptyView;

    /**
     * Kept so releaseOnDestroy can undo the ButterKnife binding.
     */
    private Unbinder unbinder;
    /**
     * Local request codes for startActivityForResult, matched in onActivityResult against the
     * picker that answered.
     */
    private int TYPE_CHOOSE_PLATE = 1000;
    private int TYPE_CHOOSE_STATION = 2000;

    /**
     * Both start as empty objects so refreshView and the confirm checks can read them before any
     * reply. Replies and picker results replace them as whole objects.
     */
    private OliCardPlateData plateData = new OliCardPlateData();
    private OliStationData oliStationData = new OliStationData();
    /**
     * The same instance backs mAdapter, so handlers change items in place, clear and refill it,
     * then notify the adapter instead of swapping the list.
     */
    private ArrayList<OliCardData> mList = new ArrayList<>();
    /**
     * Rebuilt on each confirm click from the checked cards, then serialized into the
     * refueling_info field of the confirm request.
     */
    private ArrayList<OliAddConfirmData> confirmList = new ArrayList<>();
    @BindView(R.id.recyclerStation)
    RecyclerView recyclerStation;
    @BindView(R.id.oliStationLayout)
    LinearLayout oliStationLayout;
    /**
     * Backs mOliAdapter, the station list shown inside oliStationLayout.
     */
    private ArrayList<OliStationData> mOliList = new ArrayList<>();
    private boolean isFirstChooseStation = true;
    /**
     * Set back to 0 whenever the card list is fetched with isRefresh true.
     */
    private int offset = 0;
    private int limit = 20;
    @BindView(R.id.oliAllCount)
    EditText oliAllCount;
    @BindView(R.id.oliAllCountTip)
    TextView oliAllCountTip;
    @BindView(R.id.oliAllMoneyTip)
    TextView oliAllMoneyTip;
    /**
     * Running total as a decimal string, written by refreshAllAmount and shown in oliAllAmountTip;
     * it starts at "0".
     */
    private String allAmount = "0";
    private float hasChooseAmount = 0;
    @BindView(R.id.allCountLayout)
    LinearLayout allCountLayout;
    @BindView(R.id.btnOliCountConfirm)
    TextView btnOliCountConfirm;
    @BindView(R.id.btnOliCountCancel)
    TextView btnOliCountCancel;
    @BindView(R.id.deal_describe_tip)
    TextView dealDescribeTip;
    @BindView(R.id.deal_unit_tip)
    TextView dealUnitTip;
    @BindView(R.id.deal_money_tip)
    TextView dealMoneyTip;
    @BindView(R.id.availableLitersTip)
    TextView availableLitersTip;

    /**
     * Only the per-card amount watcher reads this field; the two header inputs get their own digit
     * count as an argument of setNumDigit.
     */
    private int numDigit = 2;   //小数点后2位
    /**
     * Filled from the launching intent in initParameters. plate_str and station_id_str are also
     * overwritten after the user picks in the plate or station screen.
     */
    private String type = "";
    private String card_id_str = "";
    private String plate_str = "";
    private String station_id_str = "";
    /**
     * Overwritten from datas.obj in the card-list reply. Quantity-mode checks compare the entered
     * litres against it.
     */
    private float all_available_liters = 0.00f;  //可通过当前油卡可以加的最大升数
    /**
     * Read by refreshView for the labels, by the card rows to lock manual editing, by the confirm
     * checks, and by the confirm request to decide whether litres are sent.
     */
    private int refuel_method = 1;              //加油类型  1:按金额,2:按数量


    @Override
    public void initParameters() {
        // Keeps the activity as a Context; doRequest and disDialog cast it back to Activity.
        mContext = this;
        type = getIntent().getStringExtra("type");
        plate_str = getIntent().getStringExtra("plate");
        card_id_str = getIntent().getStringExtra("card_id");
        station_id_str = getIntent().getStringExtra("station_id");
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the current content view.
        setContentView(R.layout.activity_oli_confirm_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_confirm));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OliConfirmActivity.this.finish();
            }
        });
        // This first paint shows the defaults of the empty plateData and oliStationData, with the
        // amount-mode labels, because refuel_method starts at 1.
        refreshView();
        // Opens a numeric keyboard that allows a decimal point; setNumDigit then trims extra
        // decimals and leading zeros as the user types.
        oliAllAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        oliAllCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The type string "oliAllCount" makes the quantity field also refresh the money preview
        // after each change; the amount field does not.
        setNumDigit(oliAllAmount, 2,"oliAllAmount");  //加油金额输入框
        setNumDigit(oliAllCount, 2,"oliAllCount");    //加油数量输入框
        // Both adapters are attached before the first request, so the card-list reply only has to
        // refill mList and notify.
        initRecycleView();
        initOliRecycleView();
        getOliCardList(true);
    }

    /**
     * Sends the card-list request; its reply clears mList and refills it with the server rows, so
     * each call replaces the list instead of appending to it.
     */
    private void getOliCardList(boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
        }
        doRequest(2529);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes will not resize the list view itself, which lets
        // it skip a relayout on each notify.
        recycler.setHasFixedSize(true);
        // The empty view is registered with mAdapter before the adapter is attached, so an empty
        // first load already shows the empty tip.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Hands the adapter the same mList instance it was built with, keeping one list shared
        // between the screen and the adapter.
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();

        // Content is blocked while a refresh or load runs. Load-more is turned off because the
        // card list arrives in one reply.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setEnableLoadMore(false);
    }

    private void addEmptyView() {
        // Inflated without a parent, so explicit match-parent layout params are set next, letting
        // the empty view fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        // This text shows whenever the card list comes back empty.
        emptyTip.setText("您还没有可用油卡");
    }

    @Override
    public void onClickable(int enableType) {

    }

    /**
     * Repaints the header from plateData and oliStationData and switches the hint labels between
     * amount mode and quantity mode. Any exception, such as a null field in a server object, is
     * only logged, so the screen stays up.
     */
    private void refreshView() {
        try {
            if (plateData != null) {
                oliBalance.setText(plateData.getAmount() + "元");
                // An empty plate shows the prompt to choose a plate, which the plate click then
                // acts on.
                plate.setText(StringUtils.isEmpty(plateData.getPlate()) ? "选择车牌号" : plateData.getPlate());
            }
            if (oliStationData != null) {
                oliStationName.setText("" + oliStationData.getStation_name());
                oliGoodsName.setText("" + oliStationData.getProduct_type());
                // A station_type of 2 prices per kilogram, any other value per litre; for example,
                // a market_price of 7.5 with type 2 shows "7.5元/公斤".
                oliGoodsPrice.setText("" + oliStationData.getMarket_price() + (oliStationData.getStation_type() == 2 ? "元/公斤" : "元/升"));
            }

            // Quantity mode shows the count tip and the available litres and hides the amount tip.
            // Amount mode does the reverse and shows no litres line.
            if (refuel_method == 2) {
                dealDescribeTip.setText("请输入想要加油的数量，系统会自动根据您输入的数量自动选择消耗油卡");
                dealUnitTip.setText("交易数量（升/公斤）");
                oliAllCountTip.setVisibility(View.VISIBLE);
                oliAllAmountTip.setVisibility(View.GONE);
                dealMoneyTip.setText("");
                availableLitersTip.setText("可加油数量：" + all_available_liters);
            } else {
                dealDescribeTip.setText("请输入想要加油的金额，系统会自动根据您输入的金额自动选择消耗油卡");
                dealUnitTip.setText("交易金额（元）");
                oliAllCountTip.setVisibility(View.GONE);
                oliAllAmountTip.setVisibility(View.VISIBLE);
                dealMoneyTip.setText("");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }
    }

    /**
     * One callback serves every request this screen sends; onSuccess branches on the request code
     * that doRequest passed to OkHttpUtils.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Login reply: state 200 stores the raw reply through UserLoginUtil. Any other
                // state shows the server message, except messages containing "TimeOut", which get
                // a fixed timeout toast instead.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                return;
                            }
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                }
                break;
                // Card-list reply. It hides the progress dialog first, so the dialog closes even
                // when parsing fails.
                case 2529: {
                    disDialog();
                    BLogUtils.e(TAG, "oliCardListByPlateSuccess=" + result.toString());
                    // Refresh and load spinners are stopped before parsing, so a malformed reply
                    // still leaves the pull-to-refresh usable.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject objData = jsonObject.getJSONObject("datas");
                            int total = objData.getInt("total");
                            ArrayList<OliCardData> listData = new ArrayList<>();
                            // The rows array is turned back into a string and mapped to
                            // OliCardData objects by JsonUtil.
                            listData = JsonUtil.getListBean(objData.getJSONArray("rows").toString(), OliCardData.class);

                            // Cleared even when the new list is empty or null, so cards from an
                            // earlier plate or station do not stay on screen.
                            mList.clear();
                            if (listData != null && listData.size() > 0) {
                                mList.addAll(listData);
                            }
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                            // The total is recomputed from the check flags of the new cards, which
                            // overwrites any amount shown before.
                            refreshAllAmount();

                            // The datas.obj summary, when present and non-null, replaces plateData
                            // and oliStationData. The plate label comes from plate_str, not from
                            // the server, so it matches what was requested.
                            if (objData.has("obj") && !objData.isNull("obj")) {
                                JSONObject objData_obj = objData.getJSONObject("obj");
                                plateData = new OliCardPlateData();
                                plateData.setAmount((float) objData_obj.getDouble("all_available_balance"));
                                plateData.setPlate(plate_str);
                                oliStationData = new OliStationData();
                                oliStationData.setId(objData_obj.getInt("station_id"));
                                oliStationData.setStation_name(objData_obj.getString("station_name"));
                                oliStationData.setMarket_price((float) objData_obj.getDouble("market_price"));
                                oliStationData.setProduct_type(objData_obj.getString("product_type"));
                                // Optional fields only overwrite when present and non-null;
                                // otherwise the earlier values stay, for example refuel_method
                                // remains 1 if the server omits it.
                                if (objData_obj.has("station_type") && !objData_obj.isNull("station_type"))
                                    oliStationData.setStation_type(objData_obj.getInt("station_type"));
                                if (objData_obj.has("all_available_liters") && !objData_obj.isNull("all_available_liters"))
                                    all_available_liters = (float) objData_obj.getDouble("all_available_liters");
                                if (objData_obj.has("refuel_method") && !objData_obj.isNull("refuel_method"))
                                    refuel_method = objData_obj.getInt("refuel_method");
                                // Called after all summary fields are set, so the labels and units
                                // follow the mode and station type the server just returned.
                                refreshView();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardListByPlate exception=" + e.getMessage());
                    }
                }
                break;
                // Station-list reply: the first row becomes the selected station, and the card
                // list is fetched again from offset 0. An empty list only shows a toast and leaves
                // the current station in place.
                case 2530: {
                    disDialog();
                    BLogUtils.e(TAG, "OliStationListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject objData = jsonObject.getJSONObject("datas");
                            int total = objData.getInt("total");
                            ArrayList<OliStationData> listData = new ArrayList<>();
                            listData = JsonUtil.getListBean(objData.getJSONArray("rows").toString(), OliStationData.class);

                            if (listData != null && listData.size() > 0) {
                                oliStationData = listData.get(0);
                                getOliCardList(true);
                                refreshView();
                            } else
                                ToastUtils.show(mContext, "油站信息获取失败，请退出当前页面重试", 1500);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliStationList exception=" + e.getMessage());
                    }
                }
                break;
                // Plate-card reply: the first row of the list becomes plateData and the header is
                // repainted; an empty list leaves plateData unchanged.
                case 2534: {
                    disDialog();
                    BLogUtils.e(TAG, "oliPlateInfoSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject objData = jsonObject.getJSONObject("datas");
                            ArrayList<OliCardPlateData> listData = JsonUtil.getListBean(objData.getJSONArray("rows").toString(), OliCardPlateData.class);
                            if (listData != null && listData.size() > 0) {
                                plateData = listData.get(0);
                                refreshView();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliPlateInfo exception=" + e.getMessage());
                    }
                }
                break;
                // Confirm reply: with state 200 the server message is always shown. The web view
                // only opens when datas carries a non-null unique_key; otherwise the screen stays.
                case 2535: {
                    disDialog();
                    BLogUtils.e(TAG, "oliAddConfirmSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            JSONObject dataObj = jsonObject.getJSONObject("datas");
                            if (dataObj.has("unique_key") && !dataObj.isNull("unique_key")) {
                                String unique_key = dataObj.getString("unique_key");
                                String sign_data = dataObj.getString("sign_data");
                                int oil_station_type = dataObj.getInt("oil_station_type");
                                // The web view gets the key, sign_data and station type. Finishing
                                // afterwards removes this screen from the back stack, so going
                                // back from the code page does not return to the confirmation.
                                mIntent = new Intent(mContext, OliOrCodeWebViewActivity.class);
                                mIntent.putExtra("param", unique_key);
                                mIntent.putExtra("oil_station_type", oil_station_type);
                                mIntent.putExtra("sign_data", sign_data);
                                mIntent.putExtra("title", "加油");
                                startActivity(mIntent);
                                finish();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "OliAddConfirmexception=" + e.getMessage());
                    }
                }
                break;
            }
        }

        // Failures stop the spinners and the dialog, then go to UserLoginUtil.dealWithError with
        // the screen and this same callback, so any follow-up request it makes reports back into
        // onSuccess here.
        @Override
        public void onError(int requestCode, String errorResult, int failType) {
            super.onError(requestCode, errorResult, failType);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorResult == null ? "" : errorResult.toString()) + ",requestCode=" + requestCode + "errorCode," + failType);
            UserLoginUtil.dealWithError(OliConfirmActivity.this, mContext, requestCode, errorResult, failType, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> fileMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        switch (requestCode) {
            case 2529: {
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // card_id is added only when non-empty; without it the request carries no card
                // filter, only station and plate.
                if (!StringUtils.isEmpty(card_id_str))
                    map.put("card_id", card_id_str);
                map.put("station_id", "" + station_id_str);
                map.put("plate", "" + plate_str);
                // state is sent as 1, and if_query_station_info as 1. The reply handler reads the
                // station and balance summary from datas.obj when it is present.
                map.put("state", 1);
                map.put("if_query_station_info", 1);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String paramString = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliCardListByPlateJson=" + paramString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.fuelcard.example/api/oilCard/card/allOilCard.htm", map, partList, requestCode, httpCallBack, mContext, ((Activity) mContext));
            }
            break;
            case 2530: {
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Location is added only when both coordinates are nonzero, longitude first, for
                // example "116.4,39.9".
                if (Model.latitude != 0 && Model.longitude != 0)
                    map.put("latAndLon", Model.longitude + "," + Model.latitude);

                // The caller must pass the station id as the first extra argument; calling
                // doRequest(2530) with no arguments throws ArrayIndexOutOfBoundsException here.
                map.put("id", "" + params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String paramString = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliStationListson=" + paramString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.fuelcard.example/api/oilCard/oilStation/getList.htm", map, partList, requestCode, httpCallBack, mContext, ((Activity) mContext));
            }
            break;
            case 2534: {
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The plate is read from plateData, so plateData must already hold a plate before
                // this request is built.
                map.put("plate", plateData.getPlate());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String paramString = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliPlateListJson=" + paramString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.fuelcard.example/api/oilCard/card/myOilCardByPlate.htm", map, partList, requestCode, httpCallBack, mContext, ((Activity) mContext));
            }
            break;
            case 2535: {
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // confirmList is filled only by the confirm-button checks, so this request depends
                // on a confirm click having run first; the dialog flow keeps that order.
                map.put("refueling_info", JsonUtil.objectToJson(confirmList));
                map.put("station_id", oliStationData.getId());
                map.put("plate", plateData.getPlate());
                // Litres are sent only in quantity mode, while the amount is always taken from the
                // displayed total in oliAllAmountTip.
                if (refuel_method == 2)
                    map.put("refueling_litres", "" + oliAllCountTip.getText().toString());
                map.put("refueling_amount", "" + oliAllAmountTip.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String paramString = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliAddConfirmJson=" + paramString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.fuelcard.example/api/oilCard/card/generateQRCode.htm", map, partList, requestCode, httpCallBack, mContext, ((Activity) mContext));
            }
            break;
        }
    }

    /**
     * Adapter for the card rows, backed by mList. Each bind rewires the listeners for the card now
     * in that row, because RecyclerView reuses row views.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardData, BaseViewHolder>(R.layout.item_oli_card_confirm_list_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, OliCardData oliCardData) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView isCheck = helper.getView(R.id.isCheck);
            LinearLayout topLayout = helper.getView(R.id.topLayout);
            TextView dispatchNumber = helper.getView(R.id.dispatchNumber);
            TextView oliFee = helper.getView(R.id.oliFee);
            TextView btnUseRecord = helper.getView(R.id.btnUseRecord);
            TextView valid_time = helper.getView(R.id.valid_time);
            TextView plate = helper.getView(R.id.plate);
            TextView availableAmount = helper.getView(R.id.availableAmount);
            TextView cardTip = helper.getView(R.id.cardTip);
            EditText useAmount = helper.getView(R.id.useAmount);

            isCheck.setSelected(oliCardData.isCheck());

            useAmount.setSelected(oliCardData.isCheck());
            // The amount field can only be edited on a checked card in amount mode; in quantity
            // mode the amounts come only from refreshCardAmount.
            useAmount.setEnabled(oliCardData.isCheck() ? (refuel_method == 2 ? false : true) : false);
            // Header and tip are always shown as selected, whatever the card's check state.
            topLayout.setSelected(true);
            cardTip.setSelected(true);

            dispatchNumber.setText("调度单号：" + oliCardData.getDispatch_serial_number());
            oliFee.setText("油费：" + oliCardData.getCard_amount() + "元");
            valid_time.setText("有效期至：" + formatString(oliCardData.getExpiry_time(), "-"));
            plate.setText(oliCardData.getPlate() + "");
            availableAmount.setText(oliCardData.getAvailable_balance() + "元");
            // The position is captured at bind time; the click and text listeners use it to write
            // the changed card back into mList.
            int position = helper.getAdapterPosition();
            {
                btnUseRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnUseRecord))
                            return;
                        mIntent = new Intent(mContext, OliCardUseRecordActivity.class);
                        mIntent.putExtra("oliCardData", oliCardData);
                        startActivity(mIntent);
                    }
                });
                // A row tap toggles the card. Checking it sets its use amount to the full
                // available balance, unchecking sets it to "0", and the total is then summed
                // again.
                root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view))
                            return;
                        // Quantity mode refuses manual picks, because the server-led quantity
                        // total decides how much each card gives.
                        if (refuel_method == 2) {
                            ToastUtils.show(mContext, "请从上方交易确认处输入交易数量", 1500);
                            return;
                        }
                        if (oliCardData.isCheck()) {
                            oliCardData.setCheck(false);
                            oliCardData.setUse_amount("0");
                            mList.set(position, oliCardData);
                        } else {
                            oliCardData.setCheck(true);
                            oliCardData.setUse_amount("" + oliCardData.getAvailable_balance());
                            mList.set(position, oliCardData);
                        }
                        refreshAllAmount();
                        mAdapter.notifyDataSetChanged();
                    }
                });
                try {
                    // The EditText may still carry the watcher of the card it showed before. That
                    // watcher is removed before setText, or the old card would receive the new
                    // card's text.
                    if (useAmount.getTag() instanceof TextWatcher) {
                        useAmount.removeTextChangedListener((TextWatcher) useAmount.getTag());
                    }
                    // The text is set before the new watcher is added, so filling the field does
                    // not itself trigger a write-back or a recount.
                    useAmount.setText(oliCardData.getUse_amount());
                    useAmount.setSelection(oliCardData.getUse_amount().length());
                    // This tag only holds the card briefly; the watcher replaces it below, and the
                    // next bind looks for that watcher.
                    useAmount.setTag(oliCardData);
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            //使用金额小数点后面不能超过2位，处理代码
                            charSequence = charSequence.toString();

                            // Values above the card's available balance are cut back by one
                            // character. A lone "." is skipped because parseFloat cannot read it.
                            // For example, with a balance of 100, typing "1005" becomes "100".
                            if (!StringUtils.isEmpty("" + charSequence) && !".".equals(("" + charSequence).trim()) && Float.parseFloat("" + charSequence) > oliCardData.getAvailable_balance()) {
                                ToastUtils.show(mContext, "该油卡最多输入" + oliCardData.getAvailable_balance() + "元", 1500);
                                charSequence = charSequence.toString().subSequence(0, charSequence.toString().length() - 1);
                                useAmount.setText(charSequence);
                            }

                            // Decimals are cut to numDigit places, for example "12.345" becomes
                            // "12.34".
                            if (charSequence.toString().contains(".")) {
                                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > numDigit) {
                                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + numDigit + 1);
                                    useAmount.setText(charSequence);
                                }
                            }
                            // A lone "." turns into "0.".
                            if (charSequence.toString().trim().substring(0).equals(".")) {
                                charSequence = "0" + charSequence;
                                useAmount.setText(charSequence);
                            }

                            // A leading zero followed by anything other than a dot collapses to
                            // "0": "05" becomes "0", while "0.5" is kept.
                            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                                if (!charSequence.toString().substring(1, 2).equals(".")) {
                                    charSequence = charSequence.subSequence(0, 1);
                                    useAmount.setText(charSequence);
                                }
                            }
                            // The cursor is moved to the end after any rewrite, so typing
                            // continues after the last digit.
                            useAmount.setSelection(charSequence.length());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Each finished edit stores the field text as the card's use amount
                            // and recomputes the header total.
                            oliCardData.setUse_amount(useAmount.getText().toString());
                            mList.set(position, oliCardData);
                            refreshAllAmount();
                        }
                    };
                    useAmount.addTextChangedListener(textWatcher);
                    // Storing the watcher in the tag is what lets the next bind of this view
                    // remove it.
                    useAmount.setTag(textWatcher);
                } catch (Exception e) {
                    BLogUtils.e(TAG, "mOliCardAdapterException=" + e.getMessage());
                }
            }
        }
    };

    /**
     * Returns replaceIfEmpty when the string is empty, so a missing expiry date shows "-".
     */
    private String formatString(String string, String replaceIfEmpty) {
        return StringUtils.isEmpty(string) ? replaceIfEmpty : string;
    }

    /**
     * Routes clicks by view id. Each branch first checks DataReqInterceptUtils.isFastDoubleRequest
     * with its own id and drops a repeated tap.
     */
    @Override
    @OnClick({2131298924, 2131296828, 2131296836, 2131298649, 2131296914, 2131296915, 2131298690, 2131296916,
            2131296917, 2131298651, 2131296504, 2131296505})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plate:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.plate))
                    return;
                // The chosen plate comes back in onActivityResult under TYPE_CHOOSE_PLATE.
                startActivityForResult(new Intent(mContext, OliPlateListActivity.class), TYPE_CHOOSE_PLATE);
                break;
            case R.id.btnConfirm: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm))
                    return;
                // Checks run in a fixed order: plate, station, cards present, positive amount on
                // each checked card, the quantity limits, a total above 0, and a total within the
                // balance. The first failure shows a toast and stops.
                if (plateData == null || StringUtils.isEmpty(plateData.getPlate())) {
                    ToastUtils.show(mContext, "请选择要加油的车牌号", 1500);
                    return;
                }
                if (oliStationData == null || StringUtils.isEmpty(oliStationData.getStation_name())) {
                    ToastUtils.show(mContext, "请先选择加油油站", 1500);
                    return;
                }
                if (mList == null || mList.size() <= 0) {
                    ToastUtils.show(mContext, "没有可用的油卡", 1500);
                    return;
                }
                // A fresh list, so entries from an earlier, rejected attempt are not sent.
                confirmList = new ArrayList<>();
                String allAmountTip = "0";
                for (int i = 0; i < mList.size(); i++) {
                    OliCardData tempData = mList.get(i);
                    if (tempData.isCheck()) {
                        if (StringUtils.isEmpty(tempData.getUse_amount()) || Float.parseFloat(tempData.getUse_amount()) <= 0) {
                            ToastUtils.show(mContext, "已选中油卡请输入大于0的加油金额", 1500);
                            return;
                        }
                        // The checked amounts are summed as decimal strings through
                        // CommonUtils.calculateAdd; for example, cards using 100 and 50 give
                        // "150".
                        allAmountTip = CommonUtils.calculateAdd("" + allAmountTip, tempData.getUse_amount());
                        confirmList.add(new OliAddConfirmData(tempData.getId(), "" + tempData.getUse_amount()));
                    }
                }
                // In quantity mode the displayed count must be above 0 and no more than
                // all_available_liters.
                if (refuel_method == 2) {
                    String countTip = oliAllCountTip.getText().toString();
                    if (StringUtils.isEmpty(countTip) || Float.parseFloat(countTip) <= 0) {
                        ToastUtils.show(mContext, "请输入大于0的加油数量", 1500);
                        return;
                    }
                    if (Float.parseFloat(countTip) > all_available_liters) {
                        ToastUtils.show(mContext, "加油数量应小于等于" + all_available_liters, 1500);
                        return;
                    }
                }

                if (Float.parseFloat(allAmountTip) <= 0) {
                    ToastUtils.show(mContext, "请输入金额或选择油卡", 1500);
                    return;
                }
                // The card total may not exceed the plate's balance taken from plateData.
                if (Float.parseFloat(allAmountTip) > plateData.getAmount()) {
                    ToastUtils.show(mContext, "加油金额应小于油卡余额" + plateData.getAmount() + "元", 1500);
                    return;
                }
                showAddOliConfirmDialog();
            }
            break;
            case R.id.btnChooseStation:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChooseStation))
                    return;
                startActivityForResult(new Intent(mContext, OliCardPlateStationChooseActivity.class), TYPE_CHOOSE_STATION);
                break;
            case R.id.btnOliAmountConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnOliAmountConfirm))
                    return;
                // Amount panel confirm: the value must be above 0 and within the plate balance. It
                // is then shown as the total and spread over the cards.
                String allAmountTip = oliAllAmount.getText().toString();
                if (StringUtils.isEmpty(allAmountTip) || Float.parseFloat(allAmountTip) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的加油金额", 1500);
                    return;
                }

                BLogUtils.e(TAG, "allAmountTip=" + allAmountTip);
                BLogUtils.e(TAG, "allAmountTip1=" + plateData.getAmount());

                if (Float.parseFloat(allAmountTip) > plateData.getAmount()) {
                    ToastUtils.show(mContext, "加油金额不能大于油卡余额" + plateData.getAmount() + "元", 1500);
                    return;
                }
                oliAllAmountTip.setText(allAmountTip + "");
                refreshCardAmount(allAmountTip);
                allAmountLayout.setVisibility(View.GONE);
                break;
            case R.id.btnOliAmountCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnOliAmountCancel))
                    return;
                allCountLayout.setVisibility(View.GONE);
                allAmountLayout.setVisibility(View.GONE);
                break;
            case R.id.btnOliCountConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnOliCountConfirm))
                    return;
                // Quantity panel confirm: the count must be above 0 and within the available
                // litres; a larger count is reset to the maximum.
                String countTip = oliAllCount.getText().toString();
                if (StringUtils.isEmpty(countTip) || Float.parseFloat(countTip) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的加油数量", 1500);
                    return;
                }
                if (Float.parseFloat(countTip) > all_available_liters) {
                    ToastUtils.show(mContext, "加油数量最多" + all_available_liters, 1500);
                    oliAllCount.setText(all_available_liters + "");
                    return;
                }
                // The money is the count times the station price; for example, 10 litres at 7.5
                // gives 75.0, which must not exceed the plate balance.
                double countMoney = CommonUtils.calculateMul("" + countTip, "" + oliStationData.getMarket_price());
                if (countMoney > Double.parseDouble("" + plateData.getAmount())) {
                    ToastUtils.show(mContext, "加油金额不能大于油卡余额" + plateData.getAmount() + "元", 1500);
                    return;
                }
                // Both tips and the money label are updated, and the computed money is spread over
                // the cards the same way a typed amount is.
                oliAllCountTip.setText(countTip + "");
                oliAllAmountTip.setText(countMoney + "");
                refreshCardAmount("" + countMoney);
                dealMoneyTip.setText("加油金额：" + countMoney + "元");
                allCountLayout.setVisibility(View.GONE);
                break;
            case R.id.btnOliCountCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnOliCountCancel))
                    return;
                allCountLayout.setVisibility(View.GONE);
                allAmountLayout.setVisibility(View.GONE);
                break;
            // Either tip opens the entry panel of the current mode; both share the amount tip's id
            // for the double-tap check.
            case R.id.oliAllCountTip:
            case R.id.oliAllAmountTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliAllAmountTip))
                    return;
                if (plateData == null || StringUtils.isEmpty(plateData.getPlate())) {
                    ToastUtils.show(mContext, "请先选择车牌号", 1500);
                    return;
                }
                // The count field is cleared and the money preview refreshed, so the panel opens
                // showing zero money.
                if (refuel_method == 2) {
                    oliAllCount.setText("");
                    refreshAllMoney();
                    allCountLayout.setVisibility(View.VISIBLE);
                } else {
                    oliAllAmount.setText("");
                    allAmountLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Computes the money preview as station price times the typed count. An empty field counts as
     * "0", and errors are only logged.
     */
    private void refreshAllMoney() {
        try {
            String oliAllCountString = oliAllCount.getText().toString();
            String oliAllCountTip = StringUtils.isEmpty(oliAllCountString) ? "0" : oliAllCountString;
            double countMoney = CommonUtils.calculateMul("" + oliStationData.getMarket_price(), "" + oliAllCountTip);
            oliAllMoneyTip.setText("加油金额：" + countMoney + "元");
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshAllMoneyException=" + e.getMessage());
        }
    }

    /**
     * Walks the cards from the top with the remaining amount. For example, a total of 150 over
     * balances 100, 80 and 50 uses 100, then 50, and leaves the third card unchecked.
     */
    private void refreshCardAmount(String allAmountTip) {
        //根据总充值金额从上往下依次选择选中油卡记录
        try {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    OliCardData tempData = mList.get(i);
                    // Only a positive remainder checks the card; once it reaches 0 or below, every
                    // later card is unchecked and set to "0".
                    if (Float.parseFloat(allAmountTip) > 0) {
                        tempData.setCheck(true);
                        String calculateAmount = CommonUtils.calculateSubtract("" + allAmountTip, "" + tempData.getAvailable_balance());
                        // A non-negative remainder means the card is used in full; otherwise the
                        // card takes just what was left.
                        if (Float.parseFloat(calculateAmount) >= 0) {
                            tempData.setUse_amount("" + tempData.getAvailable_balance());
                        } else {
                            tempData.setUse_amount("" + allAmountTip);
                        }
                        // After a partly used card the remainder turns negative, for example 50
                        // minus 80 gives -30, which stops any further cards.
                        allAmountTip = calculateAmount;
                    } else {
                        tempData.setCheck(false);
                        tempData.setUse_amount("0");
                    }
                    mList.set(i, tempData);
                }
            }
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshCardAmountException=" + e.getMessage());
        }
    }

    /**
     * Sums the use amounts of the checked cards into allAmount and shows the result as the header
     * total; with no checked cards it shows "0".
     */
    private void refreshAllAmount() {
        try {
            allAmount = "0";
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    OliCardData tempData = mList.get(i);
                    if (tempData.isCheck()) {
                        // Checked cards with an empty use amount are skipped, so a field the user
                        // has just cleared adds nothing.
                        if (!StringUtils.isEmpty("" + tempData.getUse_amount())) {
                            allAmount = CommonUtils.calculateAdd("" + allAmount, "" + tempData.getUse_amount());
                        }
                    }
                }
            }
            oliAllAmountTip.setText("" + allAmount);
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshAllAmountException=" + e.getMessage());
        }
    }

    /**
     * Kept as a field so the item listener can dismiss the dialog it belongs to.
     */
    AlertView alertView;

    /**
     * Builds the summary text from the current station, plate and displayed totals; the quantity
     * line appears only in quantity mode.
     */
    private void showAddOliConfirmDialog() {
        String message = "加油油站名称：" + oliStationData.getStation_name();
        message += "\n加油车牌号：";
        message += plateData.getPlate();
        if (refuel_method == 2) {
            message += "\n加油数量：";
            message += oliAllCountTip.getText().toString();
        }
        message += "\n加油总金额：";
        message += oliAllAmountTip.getText().toString();
        message += "元\n是否确认加油？";
        alertView = new AlertView("温馨提示", message + "", null,
                new String[]{"取消", "确认加油"},
                null, OliConfirmActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Button 0 only closes the dialog. Button 1 closes it and sends the confirm
                // request built from confirmList.
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(2535);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    //小数点后几位的处理
    public void setNumDigit(final EditText editText, final int numDigit, final String type) {
        // Watcher for the two header inputs. It applies the same decimal and leading-zero rules as
        // the card rows, without any balance limit, and places the cursor after each rewrite.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > numDigit) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + numDigit + 1);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                    editText.setSelection(2);
                }

                // "05" collapses to "0" with the cursor after it, while "0.5" passes unchanged.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        charSequence = charSequence.subSequence(0, 1);
                        editText.setText(charSequence);
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the quantity field updates the money preview as the user types.
                if ("oliAllCount".equals(type)) {
                    refreshAllMoney();
                }
            }
        });
    }


    /**
     * Both pickers report success with result code 200; any other result is ignored. On success
     * the returned Intent must carry the expected extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_CHOOSE_PLATE && resultCode == 200) {
            // plateData is replaced by the picked object, and the card list is fetched again from
            // offset 0 for that plate.
            plateData = (OliCardPlateData) data.getSerializableExtra("plateData");
            plate_str = plateData.getPlate(); // the card list (2529) is asked for, and labelled with, plate_str
            getOliCardList(true);
            refreshView();
        }
        if (requestCode == TYPE_CHOOSE_STATION && resultCode == 200) {
            oliStationData = (OliStationData) data.getSerializableExtra("oliStationData");
            // station_id_str is updated so the next card-list request sends the chosen station.
            station_id_str = "" + oliStationData.getId();
            refreshView();
        }
    }

    /**
     * Sets up the station list inside oliStationLayout, backed by mOliList.
     */
    public void initOliRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStation.setLayoutManager(layoutManager);
        recyclerStation.setHasFixedSize(true);
        recyclerStation.setAdapter(mOliAdapter);
        // The station adapter takes the station list it was built with (the card list crashed its rows).
        mOliAdapter.setNewData(mOliList);
    }

    /**
     * Adapter for the station rows. A tap makes that station the selection, hides the station
     * panel and repaints the header.
     */
    BaseQuickAdapter mOliAdapter = new BaseQuickAdapter<OliStationData, BaseViewHolder>(R.layout.item_oli_station_confirm_list_layout, mOliList) {
        @Override
        protected void convert(BaseViewHolder helper, OliStationData stationTempData) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView oliStationName = helper.getView(R.id.oliStationName);
            TextView oliStationAddress = helper.getView(R.id.oliStationAddress);
            TextView oliPrice = helper.getView(R.id.oliPrice);
            TextView distance = helper.getView(R.id.distance);

            oliStationName.setText("" + stationTempData.getStation_name());
            oliStationAddress.setText("" + stationTempData.getAddress());
            // Uses the same unit rule as the header: a station_type of 2 shows a per-kilogram
            // price.
            oliPrice.setText("" + stationTempData.getMarket_price() + (stationTempData.getStation_type() == 2 ? "元/公斤" : "元/升"));
            distance.setText("距此" + stationTempData.getDistance());
            distance.setVisibility(View.VISIBLE);

            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view))
                        return;
                    oliStationData = stationTempData;
                    oliStationLayout.setVisibility(View.GONE);
                    refreshView();
                }
            });
        }
    };

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife binding.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Shows the shared progress dialog with no message; each request turns it on before sending.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, because a late reply can still call
        // this method.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Starts the analytics page named by TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Ending the page in onPause also closes any open progress dialog, so it does not stay
        // over another screen.
        disDialog();
    }
}
