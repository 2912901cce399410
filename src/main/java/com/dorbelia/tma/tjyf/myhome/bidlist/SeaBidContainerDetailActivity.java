/*
 * Shows one sea-freight bid project and lets the user quote on it or withdraw a quote, with two
 * ship-type tabs and a tab for tender requirements. initValues asks for server time (2001) and the
 * bid detail (1971). The shared httpCallBack routes each response by request code: it replaces
 * seaBidData and seaBidPriceData, then calls refreshData, which fills the form and rebuilds the
 * editable route rows through reLoadBidAddress, loading the transfer-port list (1982) when it is
 * needed. EventBus messages of type 1 run cutDownTime, which redraws countdowns and results
 * against Model.currentTime and sometimes polls the state (1979). toBidPrice validates the input
 * before a quote is sent (1976), and withdrawing goes through a confirmation dialog (1977); on
 * success either one reloads the detail.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.PortData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.RemarkPicData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidAddressData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidAddressSubsectionData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidPriceAddressData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidPriceData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:海运投标, 可切换直航船和中转船
 */
public class SeaBidContainerDetailActivity extends BaseActivity {
    /**
     * Used as the log tag and as the page name passed to the analytics calls in onResume and
     * onPause.
     */
    private String TAG = SeaBidContainerDetailActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    private TimePickerView pvTime;
    /**
     * Ship-type choice, 1 or 2, kept in step with tabs 0 and 1 and with the two radio views; the
     * extra "quotation_type" sets its first value and defaults to 1.
     */
    private int quotation_type = 1;
    /**
     * One field serves both the port action sheet and the cancel dialog; each listener dismisses
     * whichever dialog this field currently holds.
     */
    AlertView alertView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.titleTabs)
    EnhanceTabLayout titleTabs;
    @BindView(R.id.recycle_remark)
    RecyclerView recycleRemark;
    @BindView(R.id.my_remark_show)
    TextView myRemarkShow;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.address_recycle_show)
    RecyclerView addressRecycleShow;
    @BindView(R.id.serial_number)
    SuperTextView serialNumber;
    @BindView(R.id.transport_mode)
    SuperTextView transportMode;
    @BindView(R.id.tender_company_name)
    SuperTextView tenderCompanyName;
    @BindView(R.id.start_full_address)
    TextView startFullAddress;
    @BindView(R.id.end_full_address)
    TextView endFullAddress;
    @BindView(R.id.goods_name)
    SuperTextView goodsName;
    @BindView(R.id.estimate_amount)
    SuperTextView estimateAmount;
    @BindView(R.id.insurance)
    SuperTextView insurance;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.pick_up_time_start)
    SuperTextView pickUpTimeStart;
    @BindView(R.id.pick_up_time_end)
    SuperTextView pickUpTimeEnd;
    @BindView(R.id.transport_period)
    SuperTextView transportPeriod;
    @BindView(R.id.goods_value)
    SuperTextView goodsValue;
    @BindView(R.id.settlement_method)
    SuperTextView settlementMethod;
    @BindView(R.id.ship_type)
    SuperTextView shipType;
    @BindView(R.id.is_encasement_fee)
    SuperTextView isEncasementFee;
    @BindView(R.id.distance_gap)
    SuperTextView distanceGap;
    @BindView(R.id.free_storage_date)
    SuperTextView freeStorageDate;
    @BindView(R.id.free_container_date)
    SuperTextView freeContainerDate;
    @BindView(R.id.is_midway_unload)
    SuperTextView isMidwayUnload;
    @BindView(R.id.is_wharf_devanning)
    SuperTextView isWharfDevanning;
    @BindView(R.id.is_mail_receipt)
    SuperTextView isMailReceipt;
    @BindView(R.id.recipients_name)
    SuperTextView recipientsName;
    @BindView(R.id.recipients_phone)
    SuperTextView recipientsPhone;
    @BindView(R.id.recipients_address)
    TextView recipientsAddress;
    @BindView(R.id.bid_remark)
    TextView bidRemark;
    @BindView(R.id.recycle_goods_layout)
    LinearLayout recycleGoodsLayout;
    @BindView(R.id.recycle_remark_layout)
    LinearLayout recycleRemarkLayout;
    @BindView(R.id.shipperRequireLayout)
    LinearLayout shipperRequireLayout;
    @BindView(R.id.bidRequireLayout)
    LinearLayout bidRequireLayout;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R.id.ship_type_radio_layout)
    RelativeLayout shipTypeRadioLayout;
    @BindView(R.id.ship_type_radio_one)
    TextView shipTypeRadioOne;
    @BindView(R.id.ship_type_radio_two)
    TextView shipTypeRadioTwo;
    @BindView(R.id.bidModelLayout)
    LinearLayout bidModelLayout;
    @BindView(R.id.lastBidPrice)
    TextView lastBidPrice;
    @BindView(R.id.bidPrice)
    TextView bidPrice;
    @BindView(R.id.bidEndTime)
    TextView bidEndTime;
    @BindView(R.id.lastBidPriceTip)
    TextView lastBidPriceTip;
    @BindView(R.id.lastBidPriceLayout)
    LinearLayout lastBidPriceLayout;
    @BindView(R.id.myLastBidPrice)
    TextView myLastBidPrice;
    @BindView(R.id.myLastBidPriceTip)
    TextView myLastBidPriceTip;
    @BindView(R.id.myLastBidPriceLayout)
    LinearLayout myLastBidPriceLayout;
    @BindView(R.id.my_total_price)
    SuperTextView myTotalPrice;
    @BindView(R.id.shipper_price)
    SuperTextView shipperPrice;
    @BindView(R.id.deadline_time)
    SuperTextView deadlineTime;
    @BindView(R.id.bidstart_time)
    SuperTextView bidstartTime;
    @BindView(R.id.bidModelOneLayout)
    LinearLayout bidModelOneLayout;
    @BindView(R.id.bidModelTwoLayout)
    LinearLayout bidModelTwoLayout;
    @BindView(R.id.shipper_price_show)
    SuperTextView shipperPriceShow;
    @BindView(R.id.deadline_time_show)
    SuperTextView deadlineTimeShow;
    @BindView(R.id.bidstart_time_show)
    SuperTextView bidstartTimeShow;
    @BindView(R.id.bidShowLayout)
    LinearLayout bidShowLayout;
    @BindView(R.id.countDown)
    TextView countDown;
    @BindView(R.id.countDownTip)
    TextView countDownTip;
    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.bidResultLayout)
    RelativeLayout bidResultLayout;
    @BindView(R.id.bidState)
    TextView bidState;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    @BindView(R.id.sailing_time)
    SuperTextView sailingTime;
    @BindView(R.id.ship_company)
    ClearEditText shipCompany;
    @BindView(R.id.transport_time_limit)
    ClearEditText transportTimeLimit;
    @BindView(R.id.storage_free_time)
    ClearEditText storageFreeTime;
    @BindView(R.id.late_free_time)
    ClearEditText lateFreeTime;
    @BindView(R.id.storage_fee)
    ClearEditText storageFee;
    @BindView(R.id.late_fee)
    ClearEditText lateFee;
    @BindView(R.id.escort_fee)
    ClearEditText escortFee;
    @BindView(R.id.over_time_remark)
    EditText overTimeRemark;
    @BindView(R.id.my_remark)
    EditText myRemark;
    @BindView(R.id.my_remark_layout)
    LinearLayout myRemarkLayout;

    @BindView(R.id.sailing_time_show)
    SuperTextView sailingTimeShow;
    @BindView(R.id.ship_company_show)
    SuperTextView shipCompanyShow;
    @BindView(R.id.ship_type_show)
    SuperTextView shipTypeShow;
    @BindView(R.id.transport_time_limit_show)
    SuperTextView transportTimeLimitShow;
    @BindView(R.id.over_time_remark_show)
    TextView overTimeRemarkShow;
    @BindView(R.id.storage_free_time_show)
    SuperTextView storageFreeTimeShow;
    @BindView(R.id.late_free_time_show)
    SuperTextView lateFreeTimeShow;
    @BindView(R.id.storage_fee_show)
    SuperTextView storageFeeShow;
    @BindView(R.id.late_fee_show)
    SuperTextView lateFeeShow;
    @BindView(R.id.escort_fee_show)
    SuperTextView escortFeeShow;
    @BindView(R.id.my_remark_show_layout)
    LinearLayout myRemarkShowLayout;
    @BindView(R.id.sailing_time_layout)
    RelativeLayout sailingTimeLayout;
    @BindView(R.id.ship_company_layout)
    RelativeLayout shipCompanyLayout;
    @BindView(R.id.transport_time_limit_layout)
    LinearLayout transportTimeLimitLayout;
    @BindView(R.id.over_time_remark_layout)
    LinearLayout overTimeRemarkLayout;
    @BindView(R.id.over_time_remark_one_layout)
    LinearLayout overTimeRemarkOneLayout;
    @BindView(R.id.over_time_remark_show_layout)
    LinearLayout overTimeRemarkShowLayout;
    @BindView(R.id.storage_free_time_layout)
    LinearLayout storageFreeTimeLayout;
    @BindView(R.id.late_free_time_layout)
    LinearLayout lateFreeTimeLayout;
    @BindView(R.id.storage_fee_layout)
    LinearLayout storageFeeLayout;
    @BindView(R.id.escort_fee_layout)
    LinearLayout escortFeeLayout;
    @BindView(R.id.late_fee_layout)
    LinearLayout lateFeeLayout;
    @BindView(R.id.btnAddPort)
    TextView btnAddPort;


    /**
     * Both values come from the launching intent and are sent unchanged with every 1971/1979
     * detail query.
     */
    private String id, if_sea;
    /**
     * Holds the names of the transfer ports added so far, joined with no separator. showPortDialog
     * checks it with contains to block a duplicate, removePort cuts a name out with replace, and
     * reLoadBidAddress clears it when it rebuilds the route.
     */
    private String addPortName = "";
    /**
     * Starts as an empty object, so a 1971 request made before any response has loaded can still
     * read getBid_type from it without a null check.
     */
    private SeaBidData seaBidData = new SeaBidData();
    /**
     * The user's existing quotation, parsed from the "obj" array of a detail response; it is read
     * only when seaBidData.getIf_price() is 1.
     */
    private SeaBidPriceData seaBidPriceData = new SeaBidPriceData();
    /**
     * Transfer ports returned by request 1982; the first entry supplies the intermediate port in
     * split-price mode 3, and every entry appears in the add-port sheet.
     */
    private ArrayList<PortData> portList = new ArrayList<>();
    /**
     * Backing list for the goods-picture grid; refreshData swaps in a new list and passes it to
     * the adapter through setNewData.
     */
    private ArrayList<RemarkPicData> mGoodsPicList = new ArrayList<>();
    private ArrayList<RemarkPicData> mRemarkPicList = new ArrayList<>();
    /**
     * Editable route segments, one row each, that the quote form shows. Because reLoadBidAddress,
     * addPort and removePort replace or change this list, each of them calls setNewData so the
     * adapter sees the current instance.
     */
    private ArrayList<SeaBidAddressData> seaBidAddressList = new ArrayList<>();
    /**
     * Built by toBidPrice only in mode 3, holding the first segment's addresses and price, and
     * sent as subsection_list_goods.
     */
    private ArrayList<SeaBidAddressSubsectionData> seaBidAddressSubsectionList = new ArrayList<>();
    private ArrayList<SeaBidPriceAddressData> seaBidPriceAddressList = new ArrayList<>();
    /**
     * Number of decimals the row price fields accept: refreshData sets 0 when if_decimal is 1 and
     * 1 otherwise. The row watchers read it, so it must be set before the user types.
     */
    private int numDigit = 0;
    /**
     * After the bid ends, cutDownTime may re-query the detail at most this many times;
     * currentQuentCount is never reset, so the cap applies across the activity's whole lifetime.
     */
    private int maxQueryCount = 2;
    private int currentQuentCount = 0;
    private int randomNum = 10;//随机产生4-19，请求投标详情状态URL
    /**
     * Lowest-quote text taken from the "map" object of a detail response; refreshData shows it
     * only when bid_evaluation_method is 2.
     */
    private String low_price = "暂无报价";
    /**
     * Set once the port list has loaded with at least one entry; until then, each full detail
     * response asks for ports again.
     */
    private boolean isGetPortSuccess = false;

    /**
     * Single callback for every request from this screen; onSuccess switches on the request code,
     * and onError hands failures to UserLoginUtil.dealWithError together with this same callback.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String data) {
            switch (requestCode) {
                // Login response: a state of 200 stores the login data, and otherwise the server
                // message is shown, with a fixed text when the message contains "TimeOut". No
                // doRequest branch in this class sends code 1202.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + data.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                }
                break;

                // 1971 is the full detail load, which shows the loading dialog; 1979 is the silent
                // state poll. The two share one parser, and only a 1971 response dismisses the
                // dialog, 1000 ms later.
                case 1971:
                case 1979: {
                    if (requestCode == 1979) {
                        BLogUtils.e(TAG, "bidInfoStateSuccess=" + data.toString());
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                disDialog();
                            }

                        }, 1000);
                        BLogUtils.e(TAG, "bidInfoSuccess=" + data.toString());
                    }
                    try {
                        JSONObject data_json = new JSONObject(data.toString());
                        if (data_json.getInt("state") == 200) {
                            SeaBidData seaBid_Data = JsonUtil.jsonToBean(data_json.getJSONObject("datas").toString(), SeaBidData.class);
                            // A poll that still reports state 2 copies only the state, so the
                            // user's unsent input is not wiped by refreshData. Any 1971 response,
                            // or a poll reporting another state, replaces the whole bid and
                            // redraws.
                            if (requestCode == 1979 && seaBid_Data.getState() == 2) {
                                seaBidData.setState(seaBid_Data.getState());
                            } else {
                                seaBidData = JsonUtil.jsonToBean(data_json.getJSONObject("datas").toString(), SeaBidData.class);
                                //最低报价
                                if (data_json.has("map") && !data_json.isNull("map")) {
                                    JSONObject map_jsonObject = data_json.getJSONObject("map");
                                    low_price = map_jsonObject.getString("price") + "元(含税)";
                                } else {
                                    low_price = "暂无报价";
                                }

                                // Keeps asking for transfer ports on every full load until one
                                // attempt succeeds; the 1982 handler then rebuilds the route rows
                                // itself.
                                if (!isGetPortSuccess) {
                                    doRequest(1982);
                                }
                                //投标价格
                                if (seaBidData.getIf_price() == 1 && data_json.has("obj") && !data_json.isNull("obj")) {
                                    ArrayList<SeaBidPriceData> obj_list = JsonUtil.getListBean(data_json.getJSONArray("obj").toString(), SeaBidPriceData.class);
                                    // In split mode 3 the server returns one quotation per
                                    // segment. For example, with obj entries A (state 1, goods
                                    // [a1]) and B (state 2, goods [b1]), seaBidPriceData becomes A
                                    // with state 2 and goods [a1, b1], because a win on any
                                    // segment counts as a win.
                                    if (seaBidData.getIf_split_price() == 3) {
                                        if (obj_list != null && obj_list.size() > 0) {
                                            //分段时，默认取第一个并带出其报价费用等信息
                                            seaBidPriceAddressList = new ArrayList<>();
                                            for (int i = 0; i < obj_list.size(); i++) {
                                                SeaBidPriceData seaBidPriceData_obj = obj_list.get(i);
                                                if (i == 0) {
                                                    // This is the first list element itself, not a copy,
                                                    // so the setState and setQuotationGoods calls below
                                                    // also change that element.
                                                    seaBidPriceData = seaBidPriceData_obj;
                                                } else {
                                                    //任一段中标则视为中标
                                                    if (seaBidPriceData_obj.getState() == 2) {
                                                        seaBidPriceData.setState(seaBidPriceData_obj.getState());
                                                    }
                                                }
                                                seaBidPriceAddressList.addAll(seaBidPriceData_obj.getQuotationGoods());
                                            }
                                            seaBidPriceData.setQuotationGoods(seaBidPriceAddressList);
                                        }
                                    } else {
                                        // In the other modes only the first quotation is used. An
                                        // empty "obj" array throws here, which the catch below
                                        // logs, and refreshData is then skipped.
                                        seaBidPriceData = obj_list.get(0);
                                        seaBidPriceAddressList = seaBidPriceData.getQuotationGoods();
                                    }
                                }
                                refreshData();
                            }
                        } else {
                            // Failure messages are shown only for the user-triggered 1971 load;
                            // background 1979 polls fail silently.
                            if (requestCode == 1971) {
                                ToastUtils.show(mContext, "" + data_json.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidInfo exception=" + e.getMessage());
                    }
                }
                break;

                // Port list response: an empty or missing list leaves isGetPortSuccess false, so
                // the next detail load or add-port tap asks again.
                case 1982: {
                    BLogUtils.e(TAG, "getPortListSuccess=" + data.toString());
                    try {
                        JSONObject data_json = new JSONObject(data);
                        if (data_json.getInt("state") == 200) {
                            JSONObject rowsOjb = data_json.getJSONObject("datas");
                            portList = JsonUtil.getListBean(rowsOjb.getJSONArray("rows").toString(), PortData.class);
                            if (portList != null && portList.size() >= 1) {
                                isGetPortSuccess = true;
                                reLoadBidAddress();
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getPortList exception=" + e.getMessage());
                    }
                }
                break;

                // Quote submission: a success reloads the detail so the screen moves to the quoted
                // layout, and the server message is shown whatever the outcome.
                case 1976: {
                    BLogUtils.e(TAG, "bidSeaSuccess=" + data.toString());
                    disDialog();
                    try {
                        JSONObject data_json = new JSONObject(data.toString());
                        if (data_json.getInt("state") == 200) {
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + data_json.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidSea exception=" + e.getMessage());
                    }
                }
                break;

                // Quote withdrawal follows the same pattern as submission, reloading the detail on
                // success so the input form comes back.
                case 1977: {
                    BLogUtils.e(TAG, "cancelBidSeaSuccess=" + data.toString());
                    disDialog();
                    try {
                        JSONObject data_json = new JSONObject(data.toString());
                        if (data_json.getInt("state") == 200) {
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + data_json.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidSea exception=" + e.getMessage());
                    }
                }
                break;

                // Stores server time in Model.currentTime, which cutDownTime and the sailing-date
                // check both compare against instead of the device clock.
                case 2001: {
                    BLogUtils.e(TAG, "nowTime=" + data.toString());
                    try {
                        JSONObject data_json = new JSONObject(data);
                        if (data_json.getInt("state") == 200) {
                            Model.currentTime = data_json.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                }
                break;
            }
        }

        // Any failed request dismisses the loading dialog before UserLoginUtil.dealWithError
        // handles the error; that method is given this callback.
        @Override
        public void onError(int requestCode, String data, int error) {
            super.onError(requestCode, data, error);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (data == null ? "" : data.toString()) + ",requestCode=" + requestCode + "errorCode," + error);
            UserLoginUtil.dealWithError(SeaBidContainerDetailActivity.this, mContext, requestCode, data, error, httpCallBack);
        }
    };

    /**
     * Grid cells for the goods pictures, each with an optional caption. Paths containing ".pdf"
     * show a fixed document icon and open in WebViewActivity through CommonUtils.getAssetPdfUrl,
     * while other paths load under Model.URL_BASE_IMAGE_PATH and open full-size in
     * PhotoShowActivity.
     */
    BaseQuickAdapter mGoodsPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, mGoodsPicList) {
        @Override
        protected void convert(BaseViewHolder helper, final RemarkPicData remarkPicData) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if (remarkPicData.isHasTitle()) {
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPicData.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            String imageurl;
            // The check is a substring match anywhere in the path, not only on the file extension.
            if (remarkPicData.getImage().contains(".pdf")) {
                imageurl = "https://source.logistics.example/image/static/finance/default_pdf.png";
            } else {
                imageurl = Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage();
            }
            // Glide shows the same default drawable while loading and on failure, center-cropped
            // into the cell.
            Glide.with(mContext)
                    .load(imageurl)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);
            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (remarkPicData.getImage().contains(".pdf")) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        String pdfString = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        BLogUtils.e(TAG, "url=" + pdfString);
                        mIntent.putExtra("load_url", pdfString);
                        mIntent.putExtra("title", "详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }

    };

    /**
     * Same cell layout and click handling as the goods grid; refreshData builds these entries with
     * hasTitle false, so the caption stays hidden.
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, final RemarkPicData remarkPicData) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if (remarkPicData.isHasTitle()) {
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPicData.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            String imageurl;
            if (remarkPicData.getImage().contains(".pdf")) {
                imageurl = "https://source.logistics.example/image/static/finance/default_pdf.png";
            } else {
                imageurl = Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage();
            }
            Glide.with(mContext)
                    .load(imageurl)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);
            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (remarkPicData.getImage().contains(".pdf")) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        String pdfString = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        BLogUtils.e(TAG, "url=" + pdfString);
                        mIntent.putExtra("load_url", pdfString);
                        mIntent.putExtra("title", "详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }

    };

    /**
     * One editable row per route segment. Each row binds a price field to its SeaBidAddressData
     * through a TextWatcher, so what the user types lands directly in seaBidAddressList, which
     * toBidPrice later reads.
     */
    BaseQuickAdapter mAddressBidAdapter = new BaseQuickAdapter<SeaBidAddressData, BaseViewHolder>(R.layout.item_sea_bid_address_layout, seaBidAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, final SeaBidAddressData seaBidAddressData) {
            TextView loading_address_tip = helper.getView(R.id.loading_address_tip);
            TextView loading_address = helper.getView(R.id.loading_address);
            TextView destination_address_tip = helper.getView(R.id.destination_address_tip);
            TextView destination_address = helper.getView(R.id.destination_address);
            LinearLayout price_layout = helper.getView(R.id.price_layout);
            TextView price_tip = helper.getView(R.id.price_tip);
            TextView price = helper.getView(R.id.price);
            LinearLayout price_bid_layout = helper.getView(R.id.price_bid_layout);
            TextView btnCancelPort = helper.getView(R.id.btnCancelPort);
            ClearEditText price_bid = helper.getView(R.id.price_bid);

            try {
                price_bid_layout.setVisibility(View.VISIBLE);
                price.setVisibility(View.GONE);
                // Recycled rows still carry the previous row's watcher in their tag. It has to be
                // removed before setText, or setting this row's price would write into the data of
                // the row that last used the view.
                if (price_bid.getTag() instanceof TextWatcher) {
                    price_bid.removeTextChangedListener((TextWatcher) price_bid.getTag());
                }
                price_bid.setText(seaBidAddressData.getPrice());
                int ifSplitPrice = seaBidData.getIf_split_price();
                int position = helper.getAdapterPosition();
                // In mode 2 every row except the last gets a cancel button; the last row always
                // ends at the unloading place and cannot be removed on its own.
                btnCancelPort.setVisibility(ifSplitPrice == 2 && position != (seaBidAddressList.size() - 1) ? View.VISIBLE : View.GONE);
                // Mode 3 has exactly two rows: row 0 covers the whole route, loading place to
                // unloading place, and row 1 runs from the loading place to the transfer port, so
                // only its destination is labelled as a port.
                if (ifSplitPrice == 3) {
                    price_tip.setText(position == 0 ? "全段报价：" : "我的报价：");
                    loading_address_tip.setText("装货地：");
                    loading_address.setText(seaBidAddressData.getStart_total_address());
                    destination_address_tip.setText(position == 1 ? "中转港：" : "卸货地：");
                    destination_address.setText(position == 1 ? seaBidAddressData.getEnd_port_name() : seaBidAddressData.getEnd_total_address());
                } else {
                    price_tip.setText("我的报价：");
                    // With a single row it is loading place to unloading place; with several rows,
                    // the inner ends show port names and only the first start and the last end
                    // show full addresses.
                    if (seaBidAddressList.size() == 1) {
                        loading_address_tip.setText("装货地：");
                        destination_address_tip.setText("卸货地：");
                        loading_address.setText(seaBidAddressData.getStart_total_address());
                        destination_address.setText(seaBidAddressData.getEnd_total_address());
                    } else {
                        loading_address_tip.setText(position == 0 ? "装货地：" : "中转港：");
                        destination_address_tip.setText(position == (seaBidAddressList.size() - 1) ? "卸货地：" : "中转港：");
                        loading_address.setText(position == 0 ? seaBidAddressData.getStart_total_address() : seaBidAddressData.getStart_port_name());
                        destination_address.setText(position == (seaBidAddressList.size() - 1) ? seaBidAddressData.getEnd_total_address() : seaBidAddressData.getEnd_port_name());
                    }
                }
                //多段报价取消当前段中转港
                btnCancelPort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消重复性处理
                        if (DataReqInterceptUtils.isFastDoubleRequest(20000)) {
                            return;
                        }
                        BLogUtils.e(TAG, "seaBidAddressList=" + JsonUtil.objectToJson(seaBidAddressList));
                        // The position is captured when the row is bound; removePort ends with
                        // setNewData, which rebinds every row with fresh positions.
                        removePort(position);
                    }

                });
                // if_decimal 1 gets a digits-only keyboard; every other mode also allows a decimal
                // point, and the watcher enforces numDigit.
                if (seaBidData.getIf_decimal() == 1) {
                    price_bid.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    price_bid.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                price_bid.setTag(seaBidAddressData);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Cuts extra decimals. With numDigit 1, "12.34" has its point at index 2
                        // and length 5, so 5-1-2 = 2 > 1 and it becomes "12.3". setText runs this
                        // watcher again, and the trimmed text then passes.
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + (numDigit + 1));
                                price_bid.setText(s);
                                price_bid.setSelection(s.length());
                            }
                        }
                        // A lone "." becomes "0." with the cursor after the point.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            price_bid.setText(s);
                            price_bid.setSelection(2);
                        }
                        // Drops leading zeros that are not followed by a point: "05" becomes "0",
                        // while "0.5" is kept.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                price_bid.setText(s.subSequence(0, 1));
                                price_bid.setSelection(1);
                                return;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any non-empty text is parsed with BigDecimal, so the stored price
                        // follows the numDigit rounding described below rather than the raw text;
                        // empty text is stored as is, and toBidPrice then rejects it.
                        if (!StringUtils.isEmpty(s.toString())) {
                            BigDecimal b = new BigDecimal("" + s.toString());
                            // The stored price is rounded down to the decimals the bid allows
                            // (numDigit). For example, "12.39" is stored as "12.3", and an integer
                            // bid stores "1500", not "1500.0" that its integer check refuses.
                            seaBidAddressData.setPrice(b.setScale(numDigit, BigDecimal.ROUND_FLOOR).toString());
                        } else {
                            seaBidAddressData.setPrice(s.toString());
                        }
                    }
                };

                // The watcher is stored in the tag so that the next bind of this view can remove
                // it first.
                price_bid.addTextChangedListener(watcher);
                price_bid.setTag(watcher);
            } catch (Exception e) {
                BLogUtils.e(TAG, "mAddressBidAdapter exception=" + e.getMessage());
            }

        }

    };
    //已报价地址信息显示
    BaseQuickAdapter mAddressBidPriceAdapter = new BaseQuickAdapter<SeaBidPriceAddressData, BaseViewHolder>(R.layout.item_sea_bid_address_layout, seaBidPriceAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, final SeaBidPriceAddressData seaBidAddressData) {
            TextView loading_address_tip = helper.getView(R.id.loading_address_tip);
            TextView loading_address = helper.getView(R.id.loading_address);
            TextView destination_address_tip = helper.getView(R.id.destination_address_tip);
            TextView destination_address = helper.getView(R.id.destination_address);
            LinearLayout price_layout = helper.getView(R.id.price_layout);
            TextView price = helper.getView(R.id.price);
            LinearLayout price_bid_layout = helper.getView(R.id.price_bid_layout);
            ClearEditText price_bid = helper.getView(R.id.price_bid);
            TextView btnCancelPort = helper.getView(R.id.btnCancelPort);

            price_bid_layout.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            int position = helper.getAdapterPosition();
            loading_address.setText(seaBidAddressData.getStart_total_address());
            destination_address.setText(seaBidAddressData.getEnd_total_address());
            price.setText(seaBidAddressData.getPrice() + "元（含税）");
        }

    };

    /**
     * Driven by EventBus messages; only type 1 counts and redraws the countdown. The subscription
     * comes from the register call in initValues.
     */
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 1) {
            cutDownTime();
        }
    }

    /**
     * nextInt(16)+4 gives 4 to 19. cutDownTime polls when the server second mod 20 equals it; for
     * example, randomNum 7 matches seconds 7, 27 and 47 of each minute.
     */
    private void getRandom() {
        Random random = new Random();
        randomNum = random.nextInt(16) + 4;
        BLogUtils.e(TAG, "randomNum=" + randomNum);
    }

    /**
     * Reads the launch extras before any view work; a missing quotation_type extra falls back to
     * 1, the first tab.
     */
    @Override
    public void initParameters() {
        mContext = this;
        id = getIntent().getStringExtra("id");
        if_sea = getIntent().getStringExtra("if_sea");
        quotation_type = getIntent().getIntExtra("quotation_type", 1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_sea_bid_detail_container_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * resetTabs must install the tab listener before the tab is selected below, and the views must
     * already be bound. Server time is requested first so the countdown and date checks compare
     * against it.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_bid_sea_bid));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //注册消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetTabs();
        initRemarkPicRecycleView();
        initGoodsRecycleView();
        initAddressRecycleView();
        initAddressBidRecycleView();
        //请求系统时间
        doRequest(2001);
        getRandom();
        initTimePicker();
        // The radios are set before the detail request because doRequest derives ship_type from
        // shipTypeRadioOne.isSelected().
        shipTypeRadioOne.setSelected(quotation_type == 1);
        shipTypeRadioTwo.setSelected(quotation_type == 2);
        titleTabs.getTabLayout().getTabAt(quotation_type == 2 ? 1 : 0).select();
        requestData();
    }

    private void requestData() {
        //投标记录详情
        doRequest(1971);
    }

    /**
     * Adds three tabs. Tabs 0 and 1 pick ship type 1 or 2 and reload the detail, while tab 2 shows
     * only the tender requirements and hides the action bar. Reselecting a tab does the same as
     * selecting it, so tapping the current ship tab reloads.
     */
    public void resetTabs() {
        final String[] indexTabStrs = {"投标详情(直航船)", "投标详情(中转船)", "招标要求"};
        for (int i = 0; i < indexTabStrs.length; i++) {
            titleTabs.addTab(indexTabStrs[i]);
        }
        //标签切换
        titleTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    bidModelLayout.setVisibility(View.VISIBLE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    // The radios are updated before requestData because the 1971 request reads the
                    // ship type from them, not from quotation_type.
                    shipTypeRadioOne.setSelected(true);
                    shipTypeRadioTwo.setSelected(false);
                    quotation_type = 1;
                    requestData();
                } else if (tab.getPosition() == 1) {
                    bidModelLayout.setVisibility(View.VISIBLE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    shipTypeRadioOne.setSelected(false);
                    shipTypeRadioTwo.setSelected(true);
                    quotation_type = 2;
                    requestData();
                } else if (tab.getPosition() == 2) {
                    bidModelLayout.setVisibility(View.GONE);
                    bidRequireLayout.setVisibility(View.VISIBLE);
                    operateLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    bidModelLayout.setVisibility(View.VISIBLE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    shipTypeRadioOne.setSelected(true);
                    shipTypeRadioTwo.setSelected(false);
                    quotation_type = 1;
                    requestData();
                } else if (tab.getPosition() == 1) {
                    bidModelLayout.setVisibility(View.VISIBLE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    shipTypeRadioOne.setSelected(false);
                    shipTypeRadioTwo.setSelected(true);
                    quotation_type = 2;
                    requestData();
                } else if (tab.getPosition() == 2) {
                    bidModelLayout.setVisibility(View.GONE);
                    bidRequireLayout.setVisibility(View.VISIBLE);
                    operateLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Day-only picker for the sailing date. onClick resets its range and starting date each time
     * it opens.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The year range covers the current year and the following 20 years; onTimeSelect still
        // rejects any day that ended before server time.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // A day is accepted while its 23:59:59 has not passed in server time, so the
                // current day itself can still be chosen.
                if (TimeUtils.parseStringToMillis(getTime(date) + " 23:59:59", "yyyy-MM-dd HH:mm:ss") < Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效预计开船时间!", 1000);
                    return;
                }
                sailingTime.setRightString(getTime(date));
            }
        });
    }

    /**
     * Formats in the default time zone, matching the "yyyy-MM-dd" pattern the picker validation
     * and the sailing_time parameter use.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Three-column grid for remark attachments; setNewData attaches the current list, which
     * refreshData later replaces.
     */
    public void initRemarkPicRecycleView() {
        //用3列来显示
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleRemark.setLayoutManager(layoutManager);
        recycleRemark.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        recycleRemark.setAdapter(mRemarkPicAdapter);
    }

    public void initGoodsRecycleView() {
        //用3列来显示
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleGoods.setLayoutManager(layoutManager);
        recycleGoods.setHasFixedSize(true);
        mGoodsPicAdapter.setNewData(mGoodsPicList);
        recycleGoods.setAdapter(mGoodsPicAdapter);
    }

    /**
     * Single-column list of editable route rows with a thin divider; the adapter is given
     * seaBidAddressList as it stands now, and later rebuilds pass the new list through setNewData.
     */
    public void initAddressRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressRecycle.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        mAddressBidAdapter.setNewData(seaBidAddressList);
        addressRecycle.setAdapter(mAddressBidAdapter);
    }

    /**
     * Same layout as the editable list, but for the read-only rows of an existing quotation.
     */
    public void initAddressBidRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressRecycleShow.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycleShow.setLayoutManager(layoutManager);
        addressRecycleShow.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        mAddressBidPriceAdapter.setNewData(seaBidPriceAddressList);
        addressRecycleShow.setAdapter(mAddressBidPriceAdapter);
    }

    /**
     * Redraws the status area from server time. Before the start it shows a countdown to the start
     * and a disabled button; while open it shows the time left plus either the submit or the
     * cancel button; after the end it shows a confirming message during a grace window, then the
     * result. Finally, seaBidData's own state overrides all of this.
     */
    private void cutDownTime() {
        try {
            if (seaBidData != null) {
                long startTime = TimeUtils.parseStringToMillis(seaBidData.getStart_time());
                long endTime = TimeUtils.parseStringToMillis(seaBidData.getEnd_time());
                //距开始的时长
                long sBetweenTime = startTime - Model.currentTime;
                //距结束的时长
                long eBetweenTime = endTime - Model.currentTime;

                //后台数据的一分钟的后面秒数
                endTime = endTime / 1000;
                long endsecond = endTime % 60;

                // Grace length, in seconds, up to Model.controlCalculateTime past the minute
                // boundary after the end. With a value of 10: an end at second 45 gives 60-45+10 =
                // 25 s, an end at second 5 gives 10-5 = 5 s, and the result is then converted to
                // milliseconds.
                long diffTime = Model.controlCalculateTime;
                //计算正确的后台一分钟结束的毫秒时间点
                if (endsecond > diffTime) {
                    diffTime = 60 - endsecond + diffTime;
                } else {
                    diffTime = diffTime - endsecond;
                }
                diffTime = diffTime * 1000;

                //未开始
                if (sBetweenTime > 0) {
                    bidShowLayout.setVisibility(View.VISIBLE);
                    bidResultLayout.setVisibility(View.GONE);
                    myLastBidPrice.setText("暂无报价");
                    lastBidPrice.setText("暂无报价");
                    myTotalPrice.setRightString("暂无报价");
                    countDown.setText("" + TimeUtils.timeToHourString(sBetweenTime));
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setText("准备中");
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                } else {
                    //未结束
                    if (eBetweenTime > 0) {
                        bidShowLayout.setVisibility(View.VISIBLE);
                        bidResultLayout.setVisibility(View.GONE);
                        bidBtn.setText("提交报价");
                        if (seaBidData.getIf_price() == 1) {
                            if (seaBidPriceData != null) {
                                if (seaBidData.getIf_split_price() == 3) {
                                    // In mode 3, the first goods row of the merged quotation
                                    // carries the full-route price, so that price is the one shown
                                    // as the user's bid.
                                    myLastBidPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                    myTotalPrice.setRightString(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                } else {
                                    myLastBidPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                    myTotalPrice.setRightString(seaBidPriceData.getPrice() + "元(含税)");
                                }
                            } else {
                                myLastBidPrice.setText("-");
                                myTotalPrice.setRightString("-");
                            }
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myTotalPrice.setRightString("暂无报价");
                        }

                        bidBtn.setVisibility(seaBidData.getIf_price() == 1 ? View.GONE : View.VISIBLE);
                        cancelBtn.setVisibility(seaBidData.getIf_price() == 1 ? View.VISIBLE : View.GONE);
                        bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                        countDown.setText("" + TimeUtils.timeToHourString(eBetweenTime));
                    } else {
                        //已经结束
                        btnAddPort.setVisibility(View.GONE);
                        bidShowLayout.setVisibility(View.VISIBLE);
                        bidResultLayout.setVisibility(View.GONE);
                        bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                        bidBtn.setVisibility(View.GONE);
                        cancelBtn.setVisibility(View.GONE);


                        // rule_mode 2 measures the confirmation window from confirm_time instead
                        // of end_time, using the same minute alignment as above.
                        if (seaBidData.getRule_mode() == 2) {
                            long confirmTime = TimeUtils.parseStringToMillis(seaBidData.getConfirm_time());
                            long confirmBetweenTime = confirmTime - Model.currentTime;

                            //后台数据的一分钟的后面秒数
                            long confirmTimeS = confirmTime / 1000;
                            long confirmSecond = confirmTimeS % 60;

                            //计算正确的后台一分钟结束的毫秒时间点
                            long controlCalculateTime = Model.controlCalculateTime;
                            if (confirmSecond > controlCalculateTime) {
                                controlCalculateTime = 60 - confirmSecond + controlCalculateTime;
                            } else {
                                controlCalculateTime = controlCalculateTime - confirmSecond;
                            }
                            controlCalculateTime = controlCalculateTime * 1000;

                            // The window stays open until the aligned grace point after
                            // confirm_time; until then the result is shown as still being
                            // confirmed.
                            confirmBetweenTime = confirmBetweenTime + controlCalculateTime;
                            if (confirmBetweenTime > 0) {
                                if (seaBidData.getIf_price() == 1) {
                                    if (seaBidPriceData != null) {
                                        if (seaBidData.getIf_split_price() == 3) {
                                            myLastBidPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                            myTotalPrice.setRightString(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                            bidPrice.setText("您的投标价：" + seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                        } else {
                                            myLastBidPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                            myTotalPrice.setRightString(seaBidPriceData.getPrice() + "元(含税)");
                                            bidPrice.setText("您的投标价：" + seaBidPriceData.getPrice() + "元(含税)");
                                        }

                                    } else {
                                        myLastBidPrice.setText("-");
                                        myTotalPrice.setRightString("-");
                                        bidPrice.setText("您的投标价：-");
                                    }
                                } else {
                                    myLastBidPrice.setText("暂无报价");
                                    myTotalPrice.setRightString("暂无报价");
                                    bidPrice.setText("暂无报价");
                                }
                                countDown.setText("平台确认中...");
                            } else {
                                //计算结束,请求一次后台接口。
                                if (currentQuentCount < maxQueryCount) {
                                    doRequest(1971);
                                    currentQuentCount = currentQuentCount + 1;
                                }
                                if (seaBidData.getIf_price() == 1) {
                                    //是否中标 中标价
                                    String bidPricetip;
                                    // rule_mode 2 reports the winning amount from bid_diff_price;
                                    // other modes use bid_price.
                                    if (seaBidData.getRule_mode() == 2) {
                                        bidPricetip = "" + seaBidData.getBid_diff_price();
                                    } else {
                                        bidPricetip = "" + seaBidData.getBid_price();
                                    }
                                    // A quotation in state 2 counts as the win and shows the
                                    // winning price in red; any other state shows the user's own
                                    // price in grey.
                                    myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                                    myTotalPrice.setRightString((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                                    countDown.setText("-");
                                    bidPrice.setText((seaBidPriceData.getState() == 2 ? "您的中标价：" + bidPricetip : "您的投标价：" + seaBidPriceData.getPrice()) + "元（含税）");
                                    bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                                    bidState.setText(seaBidPriceData.getState() == 2 ? "已中标" : "未中标");
                                    bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                                } else {
                                    myLastBidPrice.setText("暂无报价");
                                    myTotalPrice.setRightString("暂无报价");
                                    bidPrice.setText("暂无报价");
                                    countDown.setText("-");
                                }
                            }
                        } else {
                            //投标
                            if (eBetweenTime > -diffTime) {
                                if (seaBidData.getIf_price() == 1) {
                                    if (seaBidData.getIf_split_price() == 3) {
                                        myLastBidPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                        myTotalPrice.setRightString(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                        bidPrice.setText("您的投标价：" + seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                    } else {
                                        myLastBidPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                        myTotalPrice.setRightString(seaBidPriceData.getPrice() + "元(含税)");
                                        bidPrice.setText("您的投标价：" + seaBidPriceData.getPrice() + "元(含税)");
                                    }
                                } else {
                                    myLastBidPrice.setText("暂无报价");
                                    myTotalPrice.setRightString("暂无报价");
                                    bidPrice.setText("暂无报价");
                                }
                                countDown.setText("平台确认中...");
                            } else {
                                //计算结束,请求一次后台接口。
                                if (currentQuentCount < maxQueryCount) {
                                    doRequest(1971);
                                    currentQuentCount = currentQuentCount + 1;
                                }
                                if (seaBidData.getIf_price() == 1) {
                                    //是否中标 中标价
                                    String bidPricetip;
                                    if (seaBidData.getRule_mode() == 2) {
                                        bidPricetip = "" + seaBidData.getBid_diff_price();
                                    } else {
                                        bidPricetip = "" + seaBidData.getBid_price();
                                    }
                                    myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                                    myTotalPrice.setRightString((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                                    countDown.setText("-");
                                    bidPrice.setText((seaBidPriceData.getState() == 2 ? "您的中标价：" + bidPricetip : "您的投标价：" + seaBidPriceData.getPrice()) + "元（含税）");
                                    bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                                    bidState.setText(seaBidPriceData.getState() == 2 ? "已中标" : "未中标");
                                    bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                                } else {
                                    myLastBidPrice.setText("暂无报价");
                                    myTotalPrice.setRightString("暂无报价");
                                    bidPrice.setText("暂无报价");
                                    countDown.setText("-");
                                }
                            }

                        }
                    }
                }
                // Any bid state other than 2 hides both action buttons whatever the timing above
                // decided. State 3 also switches to the result panel when the user has quoted.
                if (seaBidData.getState() != 2) {
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.GONE);
                    //状态更新
                    if (seaBidData.getState() == 3) {
                        if (seaBidData.getIf_price() == 1) {
                            String bidPricetip;
                            if (seaBidData.getRule_mode() == 2) {
                                bidPricetip = "" + seaBidData.getBid_diff_price();
                            } else {
                                bidPricetip = "" + seaBidData.getBid_price();
                            }
                            myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                            myTotalPrice.setRightString((seaBidPriceData.getState() == 2 ? bidPricetip : seaBidPriceData.getPrice()) + "元（含税）");
                            countDown.setText("-");
                            bidPrice.setText((seaBidPriceData.getState() == 2 ? "您的中标价：" + bidPricetip : "您的投标价：" + seaBidPriceData.getPrice()) + "元（含税）");
                            bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                            bidState.setText(seaBidPriceData.getState() == 2 ? "已中标" : "未中标");
                            bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                            bidShowLayout.setVisibility(View.GONE);
                            bidResultLayout.setVisibility(View.VISIBLE);
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myTotalPrice.setRightString("暂无报价");
                            countDown.setText("-");
                            bidPrice.setText("暂无报价");
                            bidShowLayout.setVisibility(View.VISIBLE);
                            bidResultLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //随机触发请求
                    if ((Model.currentTime / 1000) % 20 == randomNum) {
                        doRequest(1979);
                    }

                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "cutDownTime exception=" + e.getMessage());
        }

    }

    /**
     * Builds the form for each request code. Most branches add token, deviceId and the three
     * yywl_* fields; myFilekeys stays empty, so no files are uploaded. Branches that call
     * isFastDoubleRequest return early, with no request and no dialog, when it reports a repeat.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList myFilekeys = new ArrayList<>();
        String data;
        HashMap<String, Object> paramsMap = new HashMap<>();
        switch (requestCode) {
            // Server time request: an empty JSON object posted as the body.
            case 2001: {
                data = JsonUtil.objectToJson(paramsMap);
                new OkHttpUtils().postJson("" + requestCode, "https://www.logistics.example/base/common/getSysTimestamp.htm", data, requestCode, httpCallBack);
            }
            break;

            // params[0] and params[1] are the two price totals that toBidPrice computes as
            // strings.
            case 1976: {
                if (DataReqInterceptUtils.isFastDoubleRequest(1976)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("waterway_project_serial_number", seaBidData.getSerial_number());
                paramsMap.put("waterway_project_id", seaBidData.getId());
                paramsMap.put("bid_type", seaBidData.getBid_type());
                // bid_type 1 sends the ship schedule fields, with empty free-storage and
                // free-detention days sent as 0; any other bid_type sends the three fee fields
                // instead.
                if (seaBidData.getBid_type() == 1) {
                    paramsMap.put("sailing_time", sailingTime.getRightString());
                    paramsMap.put("ship_company", shipCompany.getText().toString());
                    paramsMap.put("ship_type", shipTypeRadioOne.isSelected() ? "直航船" : "中转船");
                    paramsMap.put("transport_time_limit", transportTimeLimit.getText().toString());
                    paramsMap.put("over_time_remark", overTimeRemark.getText().toString());
                    paramsMap.put("storage_free_time", StringUtils.isEmpty(storageFreeTime.getText().toString()) ? 0 : storageFreeTime.getText().toString());
                    paramsMap.put("late_free_time", StringUtils.isEmpty(lateFreeTime.getText().toString()) ? 0 : lateFreeTime.getText().toString());
                } else {
                    paramsMap.put("storage_fee", storageFee.getText().toString());
                    paramsMap.put("escort_fee", escortFee.getText().toString());
                    paramsMap.put("late_fee", lateFee.getText().toString());
                }
                // More than one route row is sent as type 2, a single row as type 1.
                paramsMap.put("type", seaBidAddressList.size() > 1 ? 2 : 1);
                //分段时拿报价二，否则拿报价一
                paramsMap.put("price", (String) (seaBidData.getIf_split_price() == 3 ? params[1] : params[0]));
                paramsMap.put("remark", myRemark.getText().toString());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // In mode 3, list_goods carries only row 1 (loading place to transfer port), and
                // row 0's full-route quote travels in the subsection_* fields.
                if (seaBidData.getIf_split_price() == 3) {
                    ArrayList<SeaBidAddressData> singlePriceList = new ArrayList<SeaBidAddressData>();
                    singlePriceList.add(seaBidAddressList.get(1));
                    paramsMap.put("list_goods", JsonUtil.objectToJson(singlePriceList));
                    //分段时，第一段单独出价
                    paramsMap.put("subsection_type", 1);
                    paramsMap.put("subsection_price", (String) params[0]);
                    paramsMap.put("subsection_list_goods", JsonUtil.objectToJson(seaBidAddressSubsectionList));
                } else {
                    paramsMap.put("list_goods", JsonUtil.objectToJson(seaBidAddressList));
                }

                // Only the logged copy drops the token; paramsMap, which is the form actually
                // sent, keeps it.
                data = toLogJson(paramsMap);
                BLogUtils.e(TAG, "bidSeaJson=" + data);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/bid/addQuotation.htm", paramsMap, myFilekeys, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;

            case 1977: {
                if (DataReqInterceptUtils.isFastDoubleRequest(1977)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", seaBidData.getId());
                paramsMap.put("bid_type", seaBidData.getBid_type());
                paramsMap.put("ship_type", shipTypeRadioOne.isSelected() ? "直航船" : "中转船");
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                data = toLogJson(paramsMap);
                BLogUtils.e(TAG, "cancelBidSeaJson=" + data);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/bid/deleteQuotation.htm", paramsMap, myFilekeys, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;

            // 1979 falls through into the 1971 code after its own repeat check, so both send the
            // same detail request; only 1971 shows the loading dialog.
            case 1979:
                if (DataReqInterceptUtils.isFastDoubleRequest(1979)) {
                    return;
                }
            case 1971: {
                if (requestCode == 1971) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1971)) {
                        return;
                    }
                }
                if (requestCode == 1971) {
                    showDialog();
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("ship_type", shipTypeRadioOne.isSelected() ? "直航船" : "中转船");
                paramsMap.put("id", "" + id);
                paramsMap.put("if_sea", "" + if_sea);
                // bid_type comes from whichever detail was loaded last, so before the first
                // response it is the empty object's value.
                paramsMap.put("bid_type", seaBidData.getBid_type());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                data = toLogJson(paramsMap);
                if (requestCode == 1979) {
                    BLogUtils.e(TAG, "bidInfoStateJson=" + data);
                } else {
                    BLogUtils.e(TAG, "bidInfoJson=" + data);
                }
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/bid/bidMsg.htm", paramsMap, myFilekeys, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;

            // Asks for the transfer ports that belong to this project's split_price_id.
            case 1982: {
                if (DataReqInterceptUtils.isFastDoubleRequest(1982)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("in_id", seaBidData.getSplit_price_id());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                data = toLogJson(paramsMap);
                BLogUtils.e(TAG, "getPortListJson=" + data);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/bid/getWaterwayRort.htm", paramsMap, myFilekeys, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;
        }

    }

    /**
     * Copies the map first, so removing the token for the log leaves the outgoing parameters
     * untouched.
     */
    private String toLogJson(HashMap<String, Object> paramsMap) {
        //token 不写入日志
        HashMap<String, Object> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Turns seaBidData and seaBidPriceData into the screen. Quoted bids (if_price 1) fill the
     * read-only panel, and unquoted ones rebuild the route rows and clear the form. Any exception
     * stops the remaining updates and is only logged.
     */
    private void refreshData() {
        try {
            if (seaBidData != null) {
                int bid_type = seaBidData.getBid_type();
                int if_late_fee = seaBidData.getIf_late_fee();
                int if_price = seaBidData.getIf_price();
                int bid_evaluation_method = seaBidData.getBid_evaluation_method();
                int state = seaBidData.getState();
                int if_decimal = seaBidData.getIf_decimal();
                // Example: if_decimal 1 gives numDigit 0, so an entered "1500.7" is stored as
                // "1500"; modes 2 and 3 keep one decimal.
                if (if_decimal == 1) {
                    numDigit = 0;
                } else {
                    numDigit = 1;
                }
                //最低报价显示
                if (bid_evaluation_method == 2) {
                    lastBidPrice.setText("" + low_price);
                } else {
                    lastBidPrice.setText("***");
                }

                bidEndTime.setText(seaBidData.getEnd_time());
                // bid_type 1 shows the ship schedule fields (sailing date, carrier, ship type,
                // transit time, overtime note); other bid types show none of them.
                sailingTimeLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                sailingTimeShow.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                shipCompanyLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                shipCompanyShow.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                shipTypeRadioLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                shipTypeShow.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                transportTimeLimitLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                transportTimeLimitShow.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                // if_late_fee 2 adds free-day fields for bid_type 1 or fee fields for the other
                // types; any other value hides both groups.
                storageFreeTimeLayout.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                storageFreeTimeShow.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                lateFreeTimeLayout.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                lateFreeTimeShow.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                overTimeRemarkLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                overTimeRemarkOneLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                overTimeRemarkShowLayout.setVisibility(seaBidData.getBid_type() == 1 ? View.VISIBLE : View.GONE);
                storageFeeLayout.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                storageFeeShow.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                lateFeeLayout.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                lateFeeShow.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                escortFeeLayout.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                escortFeeShow.setVisibility(if_late_fee == 2 && seaBidData.getBid_type() != 1 ? View.VISIBLE : View.GONE);
                // Each call adds another watcher, and each limits its fee field to two decimals.
                setNumDigit(storageFee, 2);
                setNumDigit(lateFee, 2);
                setNumDigit(escortFee, 2);

                // Panel two, read-only, is for a bid already quoted; panel one, the input form, is
                // for a bid not yet quoted.
                bidModelOneLayout.setVisibility(if_price == 1 ? View.GONE : View.VISIBLE);
                bidModelTwoLayout.setVisibility(if_price == 1 ? View.VISIBLE : View.GONE);

                if (if_price == 1) { //下端详情
                    deadlineTimeShow.setRightString(seaBidData.getEnd_time());
                    bidstartTimeShow.setRightString(seaBidData.getStart_time());
                    // A price of 0 means there is no ceiling. With several units listed, only the
                    // first is shown; for example, meter_unit "A,B" shows "A".
                    if (seaBidData.getMeter_unit().contains(",")) {
                        shipperPriceShow.setRightString(seaBidData.getPrice() == 0 ? "价格无上限" : (seaBidData.getPrice() + "元/" + seaBidData.getMeter_unit().split(",")[0] + "(含税)"));
                    } else {
                        shipperPriceShow.setRightString(seaBidData.getPrice() == 0 ? "价格无上限" : (seaBidData.getPrice() + "元/" + seaBidData.getMeter_unit() + "(含税)"));
                    }

                    // The read-only list is taken from the quotation's goods rows, which in mode 3
                    // were merged across segments by the response handler.
                    seaBidPriceAddressList = seaBidPriceData.getQuotationGoods();
                    if (mAddressBidPriceAdapter != null) {
                        mAddressBidPriceAdapter.setNewData(seaBidPriceAddressList);
                    }

                    sailingTimeShow.setRightString(getRuleString(seaBidPriceData.getSailing_time() + "", "-"));
                    shipCompanyShow.setRightString(getRuleString(seaBidPriceData.getShip_company() + "", "-"));
                    shipTypeShow.setRightString(getRuleString(seaBidPriceData.getShip_type() + "", "-"));
                    transportTimeLimitShow.setRightString(getRuleString(seaBidPriceData.getTransport_time_limit(), "-"));
                    storageFreeTimeShow.setRightString(getRuleString(seaBidPriceData.getStorage_free_time(), "-"));
                    lateFreeTimeShow.setRightString(getRuleString(seaBidPriceData.getLate_free_time(), "-"));
                    storageFeeShow.setRightString(getRuleString(seaBidPriceData.getStorage_fee() + "", "-"));
                    lateFeeShow.setRightString(getRuleString(seaBidPriceData.getLate_fee() + "", "-"));
                    escortFeeShow.setRightString(getRuleString(seaBidPriceData.getEscort_fee() + "", "-"));
                    overTimeRemarkShow.setText(getRuleString(seaBidPriceData.getOver_time_remark(), "-"));
                    myRemarkShow.setText(seaBidPriceData.getRemark() + "");
                } else {//出价
                    deadlineTime.setRightString(getRuleString(seaBidData.getEnd_time(), "-"));
                    bidstartTime.setRightString(getRuleString(seaBidData.getStart_time(), "-"));
                    if (seaBidData.getMeter_unit().contains(",")) {
                        shipperPrice.setRightString(seaBidData.getPrice() == 0 ? "价格无上限" : (seaBidData.getPrice() + "元/" + seaBidData.getMeter_unit().split(",")[0] + "(含税)"));
                    } else {
                        shipperPrice.setRightString(seaBidData.getPrice() == 0 ? "价格无上限" : (seaBidData.getPrice() + "元/" + seaBidData.getMeter_unit() + "(含税)"));
                    }
                    // Rebuilds the route rows with empty prices, then clears every input, so a
                    // reload after a tab switch or withdrawal starts from a blank form.
                    reLoadBidAddress();
                    sailingTime.setRightString("");
                    shipCompany.setText("");
                    shipTypeRadioOne.setSelected(quotation_type == 1);
                    shipTypeRadioTwo.setSelected(quotation_type == 2);
                    transportTimeLimit.setText("");
                    storageFreeTime.setText("");
                    lateFreeTime.setText("");
                    storageFee.setText("");
                    lateFee.setText("");
                    escortFee.setText("");
                    overTimeRemark.setText("");
                    myRemark.setText("");
                }
                // Adding transfer ports is offered only in mode 2 and only before the user has
                // quoted.
                btnAddPort.setVisibility(seaBidData.getIf_split_price() == 2 && seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);

                serialNumber.setRightString(seaBidData.getSerial_number() + "");
                // Index 0 is a placeholder so that codes 1 to 6 map straight to labels; any other
                // code shows "-".
                String[] transport_mode_arr = {"", "门到门", "港到港", "门到堆场", "堆场装箱到堆场", "堆场到堆场", "堆场装箱到门"};
                int transport_mode = seaBidData.getTransport_mode();
                transportMode.setRightString(transport_mode < 1 || transport_mode > 6 ? "-" : transport_mode_arr[transport_mode]);
                tenderCompanyName.setRightString(seaBidData.getTender_company_name() + "");
                startFullAddress.setText("" + getRuleString(seaBidData.getStart_total_address(), "-"));
                // Each comma in the end address starts a new line.
                endFullAddress.setText(seaBidData.getEnd_total_address().replaceAll(",", "\n"));
                goodsName.setRightString(getRuleString(seaBidData.getGoods_name(), "-"));
                String estimate_amount_s = seaBidData.getMeter_type();
                // The estimate is total_demand followed by the first unit of meter_type; for
                // example, 30 with "A,B" shows "30A".
                if (seaBidData.getMeter_type().contains(",")) {
                    estimate_amount_s = seaBidData.getMeter_type().split(",")[0];
                }
                estimateAmount.setRightString("" + seaBidData.getTotal_demand() + getRuleString(estimate_amount_s, ""));
                String insurance_s = "-";
                // Insurance codes 1 and 2 have labels; any other value shows "-".
                if (seaBidData.getInsurance() == 1 || seaBidData.getInsurance() == 2) {
                    insurance_s = seaBidData.getInsurance() == 2 ? "需投保险" : "无要求";
                }
                insurance.setRightString(insurance_s);
                remark.setText(getRuleString(seaBidData.getRemark(), "-"));
                //要求图片
                if (!StringUtils.isEmpty(seaBidData.getGoods_pic())) {
                    mGoodsPicList = new ArrayList<>();
                    if (seaBidData.getGoods_pic().contains(",")) {
                        String[] pics = seaBidData.getGoods_pic().split(",");
                        String[] title = seaBidData.getGoods_remark().split(",");
                        for (int i = 0; i < pics.length; i++) {
                            RemarkPicData remarkPicData = new RemarkPicData();
                            remarkPicData.setHasTitle(true);
                            remarkPicData.setTitle(title[i]);
                            remarkPicData.setImage(pics[i]);
                            mGoodsPicList.add(remarkPicData);
                        }
                    } else {
                        RemarkPicData remarkPicData = new RemarkPicData();
                        remarkPicData.setHasTitle(true);
                        remarkPicData.setTitle(seaBidData.getGoods_remark());
                        remarkPicData.setImage(seaBidData.getGoods_pic());
                        mGoodsPicList.add(remarkPicData);
                    }

                    if (mGoodsPicAdapter != null) {
                        mGoodsPicAdapter.setNewData(mGoodsPicList);
                    }
                    recycleGoodsLayout.setVisibility(View.VISIBLE);
                } else {
                    recycleGoodsLayout.setVisibility(View.GONE);
                }
                // Remark attachments are built the same way as goods pictures, but with no
                // captions.
                if (!StringUtils.isEmpty(seaBidData.getRemark_url())) {
                    mRemarkPicList = new ArrayList<>();
                    if (seaBidData.getRemark_url().contains(",")) {
                        String[] pics = seaBidData.getRemark_url().split(",");
                        for (int i = 0; i < pics.length; i++) {
                            RemarkPicData remarkPicData = new RemarkPicData();
                            remarkPicData.setHasTitle(false);
                            remarkPicData.setTitle("");
                            remarkPicData.setImage(pics[i]);
                            mRemarkPicList.add(remarkPicData);
                        }
                    } else {
                        RemarkPicData remarkPicData = new RemarkPicData();
                        remarkPicData.setHasTitle(false);
                        remarkPicData.setTitle("");
                        remarkPicData.setImage(seaBidData.getRemark_url());
                        mRemarkPicList.add(remarkPicData);
                    }
                    if (mRemarkPicAdapter != null) {
                        mRemarkPicAdapter.setNewData(mRemarkPicList);
                    }
                    recycleRemarkLayout.setVisibility(View.VISIBLE);
                } else {
                    recycleRemarkLayout.setVisibility(View.GONE);
                }
                //招标要求

                boolean isDaiWei = (bid_type == 1 && !StringUtils.isEmpty(seaBidData.getEntrust_id()));
                shipperRequireLayout.setVisibility(isDaiWei ? View.VISIBLE : View.GONE);
                if (isDaiWei) {
                    pickUpTimeStart.setRightString(getRuleString(seaBidData.getPick_up_start_time(), "-"));
                    pickUpTimeEnd.setRightString(getRuleString(seaBidData.getPick_up_end_time(), "-"));
                    transportPeriod.setRightString(getRuleString(seaBidData.getTransport_period(), "-") + "天");
                    goodsValue.setRightString(getRuleString(seaBidData.getGoods_value(), "-") + "元/" + getRuleString(seaBidData.getGoods_unit(), "-"));
                    String settlement_methodS = seaBidData.getSettlement_method();
                    // Only the exact string "1" shows yes; every other value, null included, shows
                    // no.
                    settlementMethod.setRightString("1".equals(settlement_methodS) ? "是" : "否");

                    shipType.setRightString(getRuleString(seaBidData.getShip_type(), "-"));
                    isEncasementFee.setRightString(getRuleString(seaBidData.getIs_encasement_fee(), "-") + "元");
                    distanceGap.setRightString(getRuleString(seaBidData.getDistance_gap() + "", "-") + "公里");
                    freeStorageDate.setRightString(getRuleString(seaBidData.getFree_storage_date(), "-") + "天");
                    freeContainerDate.setRightString(getRuleString(seaBidData.getFree_container_date(), "-") + "天");


                    String isMidwaUunloadVal = "-";
                    if (seaBidData.getIs_midway_unload() == 1 || seaBidData.getIs_midway_unload() == 2) {
                        isMidwaUunloadVal = seaBidData.getIs_midway_unload() == 1 ? "是" : "否";
                    }
                    isMidwayUnload.setRightString(isMidwaUunloadVal);

                    String is_wharf_devanningVal = "-";
                    if (seaBidData.getIs_wharf_devanning() == 1 || seaBidData.getIs_wharf_devanning() == 2) {
                        is_wharf_devanningVal = seaBidData.getIs_wharf_devanning() == 1 ? "是" : "否";
                    }
                    isWharfDevanning.setRightString(is_wharf_devanningVal);

                    String is_mail_receiptVal = "-";
                    // Codes 1, 2 and 3 have labels; any other value shows "-".
                    if (seaBidData.getIs_mail_receipt() == 1 || seaBidData.getIs_mail_receipt() == 2 || seaBidData.getIs_mail_receipt() == 3) {
                        is_mail_receiptVal = seaBidData.getIs_mail_receipt() == 1 ? "需要邮寄" : (seaBidData.getIs_mail_receipt() == 2 ? "不需要邮寄" : "需要照片");
                    }
                    isMailReceipt.setRightString(is_mail_receiptVal);
                    recipientsName.setRightString(getRuleString(seaBidData.getRecipients_name(), "-"));
                    recipientsPhone.setRightString(getRuleString(seaBidData.getRecipients_phone(), "-"));
                    recipientsAddress.setText(getRuleString(seaBidData.getRecipients_address(), "-"));
                    bidRemark.setText(getRuleString(seaBidData.getBid_remark(), "-"));
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData Exception=" + e.getMessage());
        }
    }

    /**
     * Rebuilds the editable route from scratch. Modes 1 and 2 get one row, loading place to
     * unloading place; mode 3 gets a full-route row plus a row to the first port. Without ports
     * loaded, it requests them and returns before setNewData; the 1982 handler calls back here
     * once ports arrive.
     */
    private void reLoadBidAddress() {
        try {
            if (seaBidData != null) {
                int if_split_price = seaBidData.getIf_split_price();
                seaBidAddressList = new ArrayList<>();
                if (if_split_price == 1 || if_split_price == 2) {
                    SeaBidAddressData seaBidAddressData = new SeaBidAddressData();
                    seaBidAddressData.setStart_total_address(seaBidData.getStart_total_address());
                    seaBidAddressData.setStart_address(seaBidData.getStart_address());
                    seaBidAddressData.setEnd_total_address(seaBidData.getEnd_total_address());
                    seaBidAddressData.setEnd_address(seaBidData.getEnd_address());
                    seaBidAddressData.setPrice("");
                    seaBidAddressList.add(seaBidAddressData);
                } else {
                    if (portList != null && portList.size() > 0) {
                        SeaBidAddressData seaBidAddressData = new SeaBidAddressData();
                        seaBidAddressData.setStart_total_address(seaBidData.getStart_total_address());
                        seaBidAddressData.setStart_address(seaBidData.getStart_address());
                        seaBidAddressData.setEnd_total_address(seaBidData.getEnd_total_address());
                        seaBidAddressData.setEnd_address(seaBidData.getEnd_address());
                        seaBidAddressData.setPrice("");
                        seaBidAddressList.add(seaBidAddressData);

                        SeaBidAddressData seaBidAddressData1 = new SeaBidAddressData();
                        seaBidAddressData1.setStart_total_address(seaBidData.getStart_total_address());
                        seaBidAddressData1.setStart_address(seaBidData.getStart_address());
                        seaBidAddressData1.setEnd_port_name(portList.get(0).getName());
                        seaBidAddressData1.setEnd_total_address(portList.get(0).getStart_total_address());
                        seaBidAddressData1.setEnd_address(portList.get(0).getStart_address());
                        seaBidAddressData1.setPrice("");
                        seaBidAddressList.add(seaBidAddressData1);
                    } else {
                        doRequest(1982);
                        BLogUtils.e(TAG, "中转港信息获取失败");
                        return;
                    }

                }
                if (mAddressBidAdapter != null) {
                    mAddressBidAdapter.setNewData(seaBidAddressList);
                }
                // The rebuilt route holds no added ports, so the duplicate-check names are cleared
                // with it.
                addPortName = "";
            } else {
                BLogUtils.e(TAG, "海运详情信息， 还未全部获取成功");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "reLoadBidAddress exception=" + e.getMessage());
        }
    }

    /**
     * Inserts a port before the unloading place. From [L→U], adding P gives [L→P, P→U]; adding Q
     * then gives [L→P, P→Q, Q→U]. The new row starts where the old last row started, and the last
     * row now starts at the new port.
     */
    private void addPort(int position) {
        try {
            // position indexes portList in the order showPortDialog listed the names.
            if (portList == null || portList.size() == 0 || position >= portList.size()) {
                ToastUtils.show(mContext, "添加中转港失败，请重试", 1000);
                return;
            }
            if (seaBidAddressList == null || seaBidAddressList.size() <= 0) {
                ToastUtils.show(mContext, "地址信息获取失败，请重试", 1000);
                return;
            }
            PortData portData = portList.get(position);
            SeaBidAddressData seaBidAddressData = new SeaBidAddressData();
            seaBidAddressData.setStart_total_address(seaBidAddressList.get(seaBidAddressList.size() - 1).getStart_total_address());
            seaBidAddressData.setStart_address(seaBidAddressList.get(seaBidAddressList.size() - 1).getStart_address());
            seaBidAddressData.setStart_port_name(seaBidAddressList.get(seaBidAddressList.size() - 1).getStart_port_name());
            seaBidAddressData.setEnd_total_address(portData.getStart_total_address());
            seaBidAddressData.setEnd_address(portData.getStart_address());
            seaBidAddressData.setEnd_port_name(portData.getName());
            seaBidAddressData.setPrice("");
            //卸货地在最后
            SeaBidAddressData endAddress = new SeaBidAddressData();
            // This is the list's own last element, changed in place, so the set call below stores
            // the same object.
            endAddress = seaBidAddressList.get(seaBidAddressList.size() - 1);
            endAddress.setStart_total_address(portData.getStart_total_address());
            endAddress.setStart_address(portData.getStart_address());
            endAddress.setStart_port_name(portData.getName());
            seaBidAddressList.set(seaBidAddressList.size() - 1, endAddress);
            // Adding at size-1 puts the new row just before the row that ends at the unloading
            // place.
            seaBidAddressList.add(seaBidAddressList.size() - 1, seaBidAddressData);

            if (mAddressBidAdapter != null) {
                mAddressBidAdapter.setNewData(seaBidAddressList);
            }
            addPortName = addPortName + portData.getName();
            BLogUtils.e(TAG, "addPortName=" + addPortName);
            BLogUtils.e(TAG, "seaBidAddressList=" + JsonUtil.objectToJson(seaBidAddressList));
        } catch (Exception e) {
            BLogUtils.e(TAG, "addPort Exception=" + e.getMessage());
        }
    }

    /**
     * Removes route row position and joins its neighbours: the next row takes over its start. From
     * [L→P, P→Q, Q→U], removing row 1 gives [L→P, P→U].
     */
    public void removePort(int position) {
        try {
            if (seaBidAddressList == null || seaBidAddressList.size() <= 0) {
                ToastUtils.show(mContext, "地址信息获取失败，请重试", 1000);
                return;
            }
            //只剩装货地到卸货地时，不能移除
            if (seaBidAddressList.size() == 1) {
                ToastUtils.show(mContext, "该地址无法移除，请重试", 1000);
                addPortName = "";
                return;
            }
            SeaBidAddressData seaBidAddressData = seaBidAddressList.get(position);
            //下一段的起点改为当前段的起点
            addPortName = addPortName.replace(seaBidAddressList.get(position).getEnd_port_name(), "");
            BLogUtils.e(TAG, "addPortName=" + addPortName);
            SeaBidAddressData endAddress = seaBidAddressList.get(position + 1);
            endAddress.setStart_port_name(seaBidAddressData.getStart_port_name());
            endAddress.setStart_total_address(seaBidAddressData.getStart_total_address());
            endAddress.setStart_address(seaBidAddressData.getStart_address());
            seaBidAddressList.set(position + 1, endAddress);

            seaBidAddressList.remove(position);
            if (mAddressBidAdapter != null) {
                mAddressBidAdapter.setNewData(seaBidAddressList);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "removePort exception=" + e.getMessage());
        }
    }

    /**
     * Same trimming rules as the route price watcher, with the decimal limit passed in, but it
     * only edits the text and stores nothing.
     */
    public void setNumDigit(EditText editText, int numDigits) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + (numDigits + 1));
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
            }
        });
    }

    /**
     * Treats an empty value and the literal text "null" (which the callers produce by
     * concatenating a null with "") as missing and returns the fallback.
     */
    private String getRuleString(String value, String defaultValue) {
        if (!StringUtils.isEmpty(value) && !"null".equals(value)) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Unbinds the views and unregisters from EventBus, which stops the type-1 ticks that drive
     * cutDownTime.
     */
    @Override
    public void releaseOnDestroy() {

        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int canClick) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Dismisses any loading dialog so it does not outlive the visible screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * The 1000 ms delayed dismissal after a detail load can run after the activity is destroyed,
     * and this check turns it into a no-op then.
     */
    public void disDialog() {
        if (isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({
            2131296737, 2131299421, 2131299532, 2131299533, 2131297172, 2131296629
    })
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.bidBtn: {
                toBidPrice();
            }
            break;
            // The isFastDoubleRequest check drops rapid repeat taps before the port sheet opens.
            case R.id.btnAddPort: {
                //点按过快
                if (DataReqInterceptUtils.isFastDoubleRequest(10000)) {
                    return;
                }
                showPortDialog();
            }
            break;
            case R.id.cancelBtn: {
                showCancelDialog();
            }
            break;
            // Each time the picker opens, its range is reset from the current year and it starts
            // on the date already chosen, or on today when none is set.
            case R.id.sailing_time: {
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
                    pvTime.setTime(!StringUtils.isEmpty(sailingTime.getRightString()) ? new Date(TimeUtils.parseStringToMillis(sailingTime.getRightString(), "yyyy-MM-dd")) : new Date());
                    pvTime.show();
                }
            }
            break;
        }
    }

    /**
     * Validates the quote, then sends it. Every route row needs a positive price that fits the
     * if_decimal rule. Modes 1 and 2 add up every row into priceOne; mode 3 puts row 0 in priceOne
     * and row 1 in priceTwo. The first check that fails shows a message and stops.
     */
    private void toBidPrice() {
        BLogUtils.e(TAG, "seaBidAddressList=" + JsonUtil.objectToJson(seaBidAddressList));
        int ifSplitPrice = seaBidData.getIf_split_price();
        float priceOne = 0;
        float priceTwo = 0;
        for (int i = 0; i < seaBidAddressList.size(); i++) {
            SeaBidAddressData seaBidAddressData = seaBidAddressList.get(i);
            if (StringUtils.isEmpty(seaBidAddressData.getPrice())) {
                ToastUtils.show(mContext, "请输入您的报价", 1000);
                return;
            }
            String price = seaBidAddressData.getPrice();
            if (seaBidData.getIf_decimal() == 1) {
                if (!CommonUtils.isNumeric(price) || Float.parseFloat(price) <= 0) {
                    ToastUtils.show(mContext, "请输入正整数金额", 1000);
                    return;
                }
            }
            if (seaBidData.getIf_decimal() == 2) {
                if (!CommonUtils.isDotFiveDecimal(price) || Float.parseFloat(price) <= 0) {
                    ToastUtils.show(mContext, "请输入正整数或小数点后为5的数字", 1000);
                    return;
                }
            }
            if (seaBidData.getIf_decimal() == 3) {
                if (!CommonUtils.isOneDecimal(price) || Float.parseFloat(price) <= 0) {
                    ToastUtils.show(mContext, "请输入正整数或保留一位小数的数字", 1000);
                    return;
                }
            }

            // Mode 2 example: rows 500 and 300 sum through CommonUtils.calculateAdd to priceOne
            // 800.0, which is then held against the ceiling.
            if (ifSplitPrice == 1 || ifSplitPrice == 2 || (ifSplitPrice == 3 && i == 0)) {
                priceOne = Float.parseFloat(CommonUtils.calculateAdd(priceOne + "", price));
            }
            if (ifSplitPrice == 3 && i == 1) {
                priceTwo = Float.parseFloat(CommonUtils.calculateAdd(priceTwo + "", price));
            }
        }
        //同一段的条件判断
        if (seaBidData.getPrice() > 0) {
            //报价超过上限价格则提示
            if (priceOne > seaBidData.getPrice()) {
                ToastUtils.show(mContext, "报价超过竞标上限价格", 1000);
                return;
            } else {
                //分段时，第二段报价也需判断
                if (ifSplitPrice == 3 && priceTwo > seaBidData.getPrice()) {
                    ToastUtils.show(mContext, "报价超过竞标上限价格", 1000);
                    return;
                }
            }
        }

        //单段其他信息判断
        int bid_type = seaBidData.getBid_type();
        if (bid_type == 1 && StringUtils.isEmpty(sailingTime.getRightString())) {
            ToastUtils.show(mContext, "请填写开船日", 1000);
            return;
        }
        if (bid_type == 1 && StringUtils.isEmpty(shipCompany.getText().toString())) {
            ToastUtils.show(mContext, "请填写船公司", 1000);
            return;
        }
        if (bid_type == 1 && !shipTypeRadioOne.isSelected() && !shipTypeRadioTwo.isSelected()) {
            ToastUtils.show(mContext, "请选择船舶类型", 1000);
            return;
        }
        if (bid_type == 1 && StringUtils.isEmpty(transportTimeLimit.getText().toString())) {
            ToastUtils.show(mContext, "请填写运输时效", 1000);
            return;
        }
        // With if_late_fee 2, bid_type 1 needs both free-day fields, each filled with digits that
        // pass CommonUtils.isNumeric.
        if (bid_type == 1 && seaBidData.getIf_late_fee() == 2) {
            String storage_free_time = storageFreeTime.getText().toString();
            if (StringUtils.isEmpty(storage_free_time) || !CommonUtils.isNumeric(storage_free_time)) {
                ToastUtils.show(mContext, "请填写整数的免堆存期", 1000);
                return;
            }
            String late_free_time = lateFreeTime.getText().toString();
            if (StringUtils.isEmpty(late_free_time) || !CommonUtils.isNumeric(late_free_time)) {
                ToastUtils.show(mContext, "请填写整数的免滞箱期", 1000);
                return;
            }
        }
        if (bid_type != 1) {
            if (seaBidData.getIf_late_fee() == 2) {
                // At least one of the three fees must be filled, and a filled fee that parses to 0
                // is refused; for example, storage 0 with detention 50 fails.
                if (StringUtils.isEmpty(storageFee.getText().toString()) &&
                        StringUtils.isEmpty(lateFee.getText().toString()) &&
                        StringUtils.isEmpty(escortFee.getText().toString())) {
                    ToastUtils.show(mContext, "请填写堆存费、滞箱费、压车费", 1000);
                    return;
                } else if (!StringUtils.isEmpty(storageFee.getText().toString()) && Float.parseFloat(storageFee.getText().toString()) == 0 ||
                        !StringUtils.isEmpty(lateFee.getText().toString()) && Float.parseFloat(lateFee.getText().toString()) == 0 ||
                        !StringUtils.isEmpty(escortFee.getText().toString()) && Float.parseFloat(escortFee.getText().toString()) == 0) {
                    ToastUtils.show(mContext, "请在堆存费、滞箱费、压车费中输入合法金额", 1000);
                    return;
                }
            }
        }
        if (bid_type == 1 && StringUtils.isEmpty(overTimeRemark.getText().toString())) {
            ToastUtils.show(mContext, "请填写超期费用说明", 1000);
            return;
        }

        // Rebuilt on each submission so that a mode switch leaves nothing stale; only mode 3 fills
        // it, from row 0.
        seaBidAddressSubsectionList = new ArrayList<>();
        if (ifSplitPrice == 3) {
            SeaBidAddressSubsectionData seaBidAddressSubsectionData = new SeaBidAddressSubsectionData();
            seaBidAddressSubsectionData.setSubsection_start_address(seaBidAddressList.get(0).getStart_address());
            seaBidAddressSubsectionData.setSubsection_start_total_address(seaBidAddressList.get(0).getStart_total_address());
            seaBidAddressSubsectionData.setSubsection_end_address(seaBidAddressList.get(0).getEnd_address());
            seaBidAddressSubsectionData.setSubsection_end_total_address(seaBidAddressList.get(0).getEnd_total_address());
            seaBidAddressSubsectionData.setSubsection_price(seaBidAddressList.get(0).getPrice());
            seaBidAddressSubsectionList.add(seaBidAddressSubsectionData);
        }

        doRequest(1976, priceOne + "", priceTwo + "");
    }

    /**
     * Lists the loaded ports as an action sheet. With no ports loaded it shows a message and asks
     * for them instead.
     */
    private void showPortDialog() {
        if (portList != null && portList.size() > 0) {
            String[] portArr = new String[portList.size()];
            for (int i = 0; i < portList.size(); i++) {
                portArr[i] = portList.get(i).getName();
            }
            alertView = new AlertView("添加中转港", null, "取消", null, portArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    BLogUtils.e(TAG, "position=" + position);
                    // A position of -1 is taken as the cancel button; a port name already
                    // contained in addPortName is refused as a duplicate.
                    if (position != -1) {
                        if (addPortName.contains(portArr[position])) {
                            ToastUtils.show(mContext, "请勿选择重复的中转港", 1000);
                        } else {
                            addPort(position);
                        }
                    }
                    alertView.dismissImmediately();
                }
            });
            alertView.show();
        } else {
            ToastUtils.show(mContext, "中转港查询失败，请重试", 1000);
            doRequest(1982);
        }
    }

    /**
     * Confirmation dialog: button index 1 confirms and sends the withdrawal (1977), and index 0
     * only closes the dialog.
     */
    private void showCancelDialog() {
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"},
                null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        //撤单
                        doRequest(1977);
                        break;

                }
            }

        });
        alertView.show();
    }

}
