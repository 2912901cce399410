/*
 * Shows the detail of one bulk-cargo sea-freight bid and lets the user submit or withdraw a quote
 * on it. On start it sends three requests: bid info (code 1971), transport requirements (1984) and
 * server time (2001). All responses go through the shared httpCallBack, which fills seaBidData,
 * seaBidPriceData, bulkRequireData or Model.currentTime and then calls refreshData or
 * toRefreshRequire to draw the screen. For each MessageEvent of type 1, cutDownTime compares the
 * bid's start, end and confirm times with Model.currentTime to choose the phase shown, and may
 * fetch again or poll silently (1979). The id and if_sea values must be read from the intent in
 * initParameters before any request is built, because every bid-info request sends them.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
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
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.view.pickerView.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidBulkGoodsData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidBulkGoodsDraftData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidBulkInfoData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidBulkRequireData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.RemarkPicData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidPriceAddressData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.SeaBidPriceData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen with three tabs: bid details with quote input, transport requirements, and tender
 * requirements. It holds all loaded data in fields so that render methods and the countdown can
 * read the latest server response at any time.
 */
public class SeaBidBulkLoadDetailActivity extends BaseActivity {
    /**
     * Kept in a field because the dialog's item listener dismisses this same instance before it
     * may send the cancel request.
     */
    AlertView alertView;
    /**
     * Log tag, and also the page name passed to the analytics calls in onResume and onPause.
     */
    private String TAG = "SeaBidBulkLoadDetailActivity";
    private Context mContext;
    /**
     * Shared intent slot that both remark-image click paths overwrite before they start the viewer
     * activity.
     */
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Unbinder unbinder;

    /**
     * Both come from the launching intent. id is sent in the bid-info and requirement requests;
     * if_sea goes only to the bid-info request (1971/1979), and the code never reads it otherwise.
     */
    private String id, if_sea;
    /**
     * These start as empty objects, so refreshData and cutDownTime can run before the first
     * response arrives. The first 1971 request sends whatever bid_type this default object holds.
     */
    private SeaBidData seaBidData = new SeaBidData();
    /**
     * Replaced by the parsed data in the 1984 response, then rendered by toRefreshRequire.
     */
    private BidBulkRequireData bulkRequireData = new BidBulkRequireData();
    /**
     * The user's own quotation: the first element of the "obj" array, taken only when the bid says
     * the user has quoted (if_price == 1). A later response that carries no quotation leaves the
     * previous object in place.
     */
    private SeaBidPriceData seaBidPriceData = new SeaBidPriceData();
    private ArrayList<RemarkPicData> mGoodsPicList = new ArrayList<>();
    private ArrayList<RemarkPicData> mRemarkPicList = new ArrayList<>();

    /**
     * Reassigned from the requirement data in toRefreshRequire; only its first element is read, to
     * fill the start and end addresses.
     */
    ArrayList<BidBulkGoodsDraftData> bulkGoodsDraftList = new ArrayList<>();

    /**
     * The goods adapter is built with this list, but refreshData builds a new list each time and
     * hands it over through setNewData. Later changes to the field alone would not reach the
     * adapter.
     */
    ArrayList<BidBulkGoodsData> bulkGoodsList = new ArrayList<>();
    /**
     * Filled from the quotation's goods when the user has quoted.
     */
    private ArrayList<SeaBidPriceAddressData> seaBidPriceAddressList = new ArrayList<>();
    /**
     * Derived in refreshData: 0 when if_decimal is 1 (integers only), otherwise 1. It is the
     * decimal count that setNumDigit would enforce.
     */
    private int numDigit = 0;//小数点位数，默认不能有小数
    /**
     * Caps how many times cutDownTime re-fetches bid info after the bidding (or confirm) time has
     * passed. With 2 as the limit, at most two extra fetches happen per screen instance, however
     * many ticks arrive.
     */
    private int maxQueryCount = 2;
    private int currentQuentCount = 0;
    /**
     * Picks a value from 4 to 19 (nextInt(16) gives 0..15, plus 4). cutDownTime compares it with
     * the server-second count modulo 20 to choose when the silent state poll fires, so different
     * screens poll at different offsets.
     */
    private void getRandom() {
        randomNum = new Random().nextInt(16) + 4;
        BLogUtils.e(TAG,"randomNum="+randomNum);
    }
    /**
     * Offset used for polling until getRandom runs at the end of initValues.
     */
    private int randomNum = 10;
    /**
     * Text for the lowest current price: "暂无报价" (no quote yet) until a 1971/1979 response carries
     * a "map" object, then its price with the "元(含税)" suffix (yuan, tax included). It is shown
     * only when bid_evaluation_method is 2.
     */
    private String  low_price = "暂无报价";

    /**
     * 倒计时
     *
     * @param event
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 1) {
            cutDownTime();
        }
    }

    @Override
    public void initParameters() {
        // mContext is the activity itself; disDialog casts it back to Activity to check
        // isDestroyed.
        mContext = this;
        id = getIntent().getStringExtra("id");
        if_sea = getIntent().getStringExtra("if_sea");
    }

    /**
     * Views in the bid-detail tab: current state, price result, countdown, the user's last price
     * and the lowest price. cutDownTime switches between the "model one" layout (bidding) and the
     * "model two" layout (result).
     */
    @BindView(R.id.bidState)
    TextView bidState;
    @BindView(R.id.bidPrice)
    TextView bidPrice;
    @BindView(R.id.countDown)
    TextView countDown;
    @BindView(R.id.myLastBidPriceTip)
    TextView myLastBidPriceTip;
    @BindView(R.id.myLastBidPriceLayout)
    LinearLayout myLastBidPriceLayout;
    @BindView(R.id.myLastBidPrice)
    TextView myLastBidPrice;

    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.countDownTip)
    TextView countDownTip;
    @BindView(R.id.lastBidPriceTip)
    TextView lastBidPriceTip;
    @BindView(R.id.lastBidPrice)
    TextView lastBidPrice;
    @BindView(R.id.lastBidPriceLayout)
    LinearLayout lastBidPriceLayout;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    @BindView(R.id.bidShowLayout)
    LinearLayout bidShowLayout;
    @BindView(R.id.bidResultLayout)
    RelativeLayout bidResultLayout;
    @BindView(R.id.bidModelOneLayout)
    LinearLayout bidModelOneLayout;
    @BindView(R.id.bidModelTwoLayout)
    LinearLayout bidModelTwoLayout;
    @BindView(R.id.bidEndTime)
    TextView bidEndTime;
    @BindView(R.id.bid_remark)
    TextView bidRemark;
    @BindView(R.id.my_price_show)
    SuperTextView myPriceShow;
    @BindView(R.id.deadline_time_show)
    SuperTextView deadlineTimeShow;
    @BindView(R.id.bidstart_time_show)
    SuperTextView bidstartTimeShow;
    @BindView(R.id.shipper_price_show)
    SuperTextView shipperPriceShow;
    @BindView(R.id.port_address_show)
    SuperTextView portAddressShow;
    @BindView(R.id.my_remark_show)
    TextView myRemarkShow;
    @BindView(R.id.my_remark_show_layout)
    LinearLayout myRemarkShowLayout;
    @BindView(R.id.sailing_time_show)
    SuperTextView sailingTimeShow;
    @BindView(R.id.deadline_time)
    SuperTextView deadlineTime;
    @BindView(R.id.bidstart_time)
    SuperTextView bidstartTime;
    @BindView(R.id.shipper_price)
    SuperTextView shipperPrice;
    @BindView(R.id.sailing_time)
    SuperTextView sailingTime;
    @BindView(R.id.sailing_time_layout)
    RelativeLayout sailingTimeLayout;
    /**
     * The quote input. toBidPrice reads it for validation and doRequest(1976) sends its text. A
     * successful cancel (1977) clears it.
     */
    @BindView(R.id.price)
    ClearEditText price;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    /**
     * Free-text transfer place, used only when if_split_price is 2. When the value is 3,
     * refreshData hides and clears it and sends the bid's fixed split name instead.
     */
    @BindView(R.id.port_address)
    ClearEditText portAddress;
    @BindView(R.id.my_remark)
    EditText myRemark;
    @BindView(R.id.my_remark_layout)
    LinearLayout myRemarkLayout;
    @BindView(R.id.transport_start_time)
    SuperTextView transportStartTime;
    @BindView(R.id.bid_price_upper)
    SuperTextView bidPriceUpper;
    @BindView(R.id.bid_if_decimal)
    SuperTextView bidIfDecimal;
    @BindView(R.id.bid_transshipment_fee_state)
    SuperTextView bidTransshipmentFeeState;
    @BindView(R.id.bid_start_port_fee_state)
    SuperTextView bidStartPortFeeState;
    @BindView(R.id.bid_transfer_port_fee_state)
    SuperTextView bidTransferPortFeeState;
    @BindView(R.id.bid_end_port_fee_state)
    SuperTextView bidEndPortFeeState;
    @BindView(R.id.bid_sea_service_fee)
    SuperTextView bidSeaServiceFee;
    @BindView(R.id.bid_other_fee_remark)
    SuperTextView bidOtherFeeRemark;
    @BindView(R.id.bid_insurance)
    SuperTextView bidInsurance;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.recycle_remark)
    RecyclerView recycleRemark;
    @BindView(R.id.recycle_remark_layout)
    LinearLayout recycleRemarkLayout;

    @BindView(R.id.bidModelLayout)
    LinearLayout bidModelLayout;
    @BindView(R.id.bidTransportLayout)
    LinearLayout bidTransportLayout;
    @BindView(R.id.bidRequireLayout)
    LinearLayout bidRequireLayout;

    @BindView(R.id.port_address_layout)
    RelativeLayout portAddressLayout;
    @BindView(R.id.port_address_one)
    SuperTextView portAddressOne;
    @BindView(R.id.entrust_start_time_start)
    SuperTextView entrustStartTimeStart;
    @BindView(R.id.entrust_start_time_end)
    SuperTextView entrustStartTimeEnd;
    @BindView(R.id.start_total_address)
    TextView startTotalAddress;
    @BindView(R.id.end_total_address)
    TextView endTotalAddress;
    @BindView(R.id.recipients_name)
    SuperTextView recipientsName;
    @BindView(R.id.recipients_phone)
    SuperTextView recipientsPhone;
    @BindView(R.id.recipients_address)
    TextView recipientsAddress;
    @BindView(R.id.recipients_remark)
    TextView recipientsRemark;

    @BindView(R.id.serial_number)
    SuperTextView serialNumber;
    @BindView(R.id.tender_company_name)
    SuperTextView tenderCompanyName;
    @BindView(R.id.bid_end_total_address)
    TextView bidEndTotalAddress;
    @BindView(R.id.bid_start_total_address)
    TextView bidStartTotalAddress;
    @BindView(R.id.departure_weight)
    SuperTextView departureWeight;
    @BindView(R.id.price_mode)
    SuperTextView priceMode;
    @BindView(R.id.port_name)
    SuperTextView portName;
    @BindView(R.id.collection_mode)
    SuperTextView collectionMode;
    @BindView(R.id.is_send_car)
    SuperTextView isSendCar;
    @BindView(R.id.is_barking)
    SuperTextView isBarking;
    @BindView(R.id.port_start_time)
    SuperTextView portStartTime;
    @BindView(R.id.port_end_time)
    SuperTextView portEndTime;
    @BindView(R.id.start_transport_type)
    SuperTextView startTransportType;
    @BindView(R.id.is_mail_receipt)
    SuperTextView isMailReceipt;

    /**
     * Tab strip filled by resetTabs; selecting a tab switches which of the three content layouts
     * is visible.
     */
    @BindView(R.id.titleTabs)
    EnhanceTabLayout titleTabs;

    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife binds, or every @BindView field would stay
        // null. The Unbinder is kept so releaseOnDestroy can release the bindings.
        setContentView(R.layout.activity_sea_bid_detail_bulkload_layout);
        unbinder = ButterKnife.bind(this);
    }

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
        // The guard keeps a second initValues call from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetTabs();
        initRemarkPicRecycleView();
        initGoodsRecycleView();

        // Bid info shows the progress dialog; requirements and server time load silently. Each
        // response renders only its own part of the screen.
        doRequest(1971);
        doRequest(1984);
        doRequest(2001);

        // Called after the requests are sent, so the polling offset is picked before any countdown
        // tick can need it.
        getRandom();
        initTimePicker();
    }

    /**
     * Adds the three tab titles: bid details, transport requirements, tender requirements.
     * Position 0 shows bidModelLayout and also operateLayout, which holds the bid and cancel
     * buttons. Positions 1 and 2 hide operateLayout, so a quote can be sent or withdrawn only from
     * the first tab. Calling this again would add the titles a second time.
     */
    public void resetTabs() {
        String[] tabs = new String[]{"投标详情","运输要求","招标要求"};
        for (int i = 0; i < tabs.length; i++) {
            titleTabs.addTab(tabs[i]);
        }

        titleTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    bidModelLayout.setVisibility(View.VISIBLE);
                    bidTransportLayout.setVisibility(View.GONE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                }else  if(tab.getPosition() == 1){
                    bidModelLayout.setVisibility(View.GONE);
                    bidTransportLayout.setVisibility(View.VISIBLE);
                    bidRequireLayout.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.GONE);
                }else  if(tab.getPosition() == 2){
                    bidModelLayout.setVisibility(View.GONE);
                    bidTransportLayout.setVisibility(View.GONE);
                    bidRequireLayout.setVisibility(View.VISIBLE);
                    operateLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a year-month-day picker limited to the last 20 years up to this year; onClick widens
     * the upper end by one year before each show. A picked date is accepted only if the end of
     * that day is not before the server time.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String dates = getTime(date);
                // The date gets 23:59:59 appended before it is compared with Model.currentTime, so
                // today's date still passes. Only days fully in the past, by server clock, are
                // rejected with a toast, and the field keeps its old value.
                if (TimeUtils.parseStringToMillis(dates + " 23:59:59", "yyyy-MM-dd HH:mm:ss") < Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效预计开船时间!", 1000);
                    return;
                }
                sailingTime.setRightString("" + getTime(date));
            }
        });
    }

    private TimePickerView pvTime;

    /**
     * Creates a new SimpleDateFormat on each call, because that class is not thread-safe. It
     * formats in the device's default time zone, for example a Date on 5 March gives "yyyy-MM-dd"
     * text for that day.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Remark attachments show in a three-column grid. The adapter gets the current, usually empty,
     * list; refreshData later swaps in a parsed one.
     */
    public void initRemarkPicRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleRemark.setLayoutManager(gridLayoutManager);
        recycleRemark.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        recycleRemark.setAdapter(mRemarkPicAdapter);

    }

    /**
     * Goods rows show in a vertical list; position 0 of whatever list is set is drawn as the
     * header row.
     */
    public void initGoodsRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleGoods.setLayoutManager(linearLayoutManager);
        recycleGoods.setHasFixedSize(true);
        mGoodsBulkAdapter.setNewData(bulkGoodsList);
        recycleGoods.setAdapter(mGoodsBulkAdapter);
    }

    /**
     * 货物类型
     */
    BaseQuickAdapter mGoodsBulkAdapter = new BaseQuickAdapter<BidBulkGoodsData, BaseViewHolder>(R.layout.item_bulk_goods_type_layout, bulkGoodsList) {
        @Override
        protected void convert(BaseViewHolder helper, BidBulkGoodsData data) {
            TextView goods_name = helper.getView(R.id.goods_name);
            TextView amount = helper.getView(R.id.amount);
            TextView goods_model = helper.getView(R.id.goods_model);
            if (helper.getAdapterPosition() == 0) {
                goods_name.setText("货品类型");
                amount.setText("预计发货量");
                goods_model.setText("备注");
            } else {
                // Concatenating with "" turns a null field into the text "null", which
                // getRuleString maps back to "-". The same applies to the other two columns.
                goods_name.setText(getRuleString("" + data.getGoods_name(), "-"));
                amount.setText(getRuleString("" + data.getAmount(), "-"));
                goods_model.setText(getRuleString("" + data.getGoods_model(), "-"));
            }
        }
    };
    /**
     * 备注图片
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, RemarkPicData remarkPicData) {
            ImageView img = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if (remarkPicData.isHasTitle()) {
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPicData.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }

            String imgUrl = "";
            //如果是pdf,展示pdf的图标
            if (remarkPicData.getImage().contains(".pdf")) {
                imgUrl = "https://static.bidhub.example/image/static/finance/default_pdf.png";
            } else {
                // The stored value is a relative path; Model.URL_BASE_IMAGE_PATH is prefixed both
                // here and in the click handler.
                imgUrl = Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage();
            }
            // The same default drawable serves as placeholder and error image, so a failed load
            // looks the same as one still in progress.
            Glide.with(mContext).load(imgUrl)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果是pdf，打开webview，否则打开图片查看页
                    if (remarkPicData.getImage().contains(".pdf")) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        // The full file URL is passed through CommonUtils.getAssetPdfUrl, and the
                        // web view receives its result as "load_url".
                        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        BLogUtils.e(TAG, "url=" + url);
                        mIntent.putExtra("load_url", url);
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
     * One callback serves every request code this screen issues, plus 1202. Each branch parses the
     * JSON body itself and treats "state" == 200 as success. A parse or field error is caught and
     * logged, so that branch leaves the screen as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String result) {
            switch (code) {
                // doRequest never sends 1202. This callback is handed to
                // UserLoginUtil.dealWithError in onError, and a 1202 result here just stores the
                // login info through UserLoginUtil.saveLoginInfo.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // 1971 is the full load that opened the progress dialog; 1979 is the silent poll
                // from cutDownTime, so only 1971 closes the dialog and reports failures. When a
                // poll comes back with state 2, only that state is copied into the existing object
                // and nothing is redrawn. Any other polled state replaces everything and redraws,
                // and from then on cutDownTime stops polling because the state is no longer 2.
                case 1971:
                case 1979:
                    if (code == 1979) {
                        BLogUtils.e(TAG, "bidInfoStateSuccess=" + result.toString());
                    } else {
                        disDialog();
                        BLogUtils.e(TAG, "bidInfoSuccess=" + result.toString());
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {//成功
                            SeaBidData seaBidDataBySQL = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), SeaBidData.class);
                            if (code == 1979 && seaBidDataBySQL.getState() == 2) {
                                seaBidData.setState(seaBidDataBySQL.getState());
                            } else {
                                seaBidData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), SeaBidData.class);
                                // The optional "map" object holds the lowest price. When it is
                                // missing or null, low_price falls back to "no quote yet", so a
                                // stale price from an earlier response is not kept.
                                if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                    JSONObject map = jsonObject.getJSONObject("map");
                                    low_price = "" + map.getString("price")+"元(含税)";
                                }else{
                                    low_price = "暂无报价";
                                }
                                // if_price == 1 means the user has quoted. Only the first
                                // quotation in "obj" is used, and its goods become
                                // seaBidPriceAddressList.
                                if (seaBidData.getIf_price() == 1) {
                                    if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                        ArrayList<SeaBidPriceData> seaBidPriceList = JsonUtil.getListBean(jsonObject.getJSONArray("obj").toString(), SeaBidPriceData.class);
                                        seaBidPriceData = seaBidPriceList.get(0);
                                        seaBidPriceAddressList = seaBidPriceData.getQuotationGoods();
                                    }
                                }
                                // Redraws the static fields right away; the phase-dependent parts
                                // wait for the next countdown tick.
                                refreshData();
                            }
                        } else {//失败
                            if (code != 1979) {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidInfo exception=" + e.getMessage());
                    }
                    break;
                // After a quote is sent, a success reloads bid info so if_price and the user's
                // quotation update. The server's msg is toasted whether the call succeeded or
                // failed.
                case 1976:
                    BLogUtils.e(TAG, "bidSeaSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {//成功
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidSea exception=" + e.getMessage());
                    }
                    break;
                // After a withdrawal succeeds, the price, sailing date, transfer place and remark
                // inputs are cleared before the reload, so the form starts empty for a new quote.
                case 1977:
                    BLogUtils.e(TAG, "cancelBidSeaSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {//成功
                            price.setText("");
                            sailingTime.setRightString("");
                            portAddress.setText("");
                            myRemark.setText("");
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidSea exception=" + e.getMessage());
                    }
                    break;
                // Fills the transport-requirement tab only. It never touches seaBidData, so it can
                // arrive before or after the bid-info response.
                case 1984:
                    BLogUtils.e(TAG, "bulkLoadRequireSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {//成功
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            bulkRequireData = JsonUtil.jsonToBean(datas.toString(), BidBulkRequireData.class);
                            toRefreshRequire();
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bulkLoadRequire exception=" + e.getMessage());
                    }
                    break;
                // Stores the server clock in the shared static Model.currentTime. cutDownTime and
                // the sailing-date check compare with that field rather than with the device
                // clock.
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {//成功
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // Any failure closes the progress dialog first, then UserLoginUtil.dealWithError gets the
        // request code and this callback to decide what follows.
        @Override
        public void onError(int requestCode, String errorResult, int errorCode) {
            super.onError(requestCode, errorResult, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorResult == null ? "" : errorResult.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(SeaBidBulkLoadDetailActivity.this,mContext,requestCode,errorResult,errorCode,httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... parame) {
        String s;
        // No request here uploads files; the empty list only fills the parameter of
        // postFormContext.
        ArrayList files = new ArrayList<>();
        HashMap map = new HashMap<>();
        switch (requestCode) {
            case 1984:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", "" + id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The logged copy drops the token; the map that is posted still carries it.
                s = toLogJson(map);
                BLogUtils.e(TAG, "bulkLoadRequireJson=" + s);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidhub.example/api/bid/bulkInfo.htm", map, files, requestCode, httpCallBack, mContext, SeaBidBulkLoadDetailActivity.this);
                break;
            case 2001:
                // The server-time request sends an empty map as JSON and needs no token.
                s = JsonUtil.objectToJson(map);
                new OkHttpUtils().postJson("" + requestCode, "https://www.bidhub.example/base/common/getSysTimestamp.htm", s, requestCode, httpCallBack);
                break;
            case 1971:
            case 1979:
                // Each code has its own fast-repeat guard. A throttled call returns before
                // showDialog, so no dialog is left open without a response to close it.
                if (requestCode == 1979) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1979)) {
                        return;
                    }
                }
                if (requestCode == 1971) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1971)) {
                        return;
                    }
                }
                // Only the user-visible load shows the progress dialog; the 1979 poll runs without
                // one.
                if (requestCode == 1971) {
                    showDialog();
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", "" + id);
                map.put("if_sea", "" + if_sea);
                // bid_type is taken from the current seaBidData, so it only reflects server data
                // once a 1971/1979 response has replaced the default object.
                map.put("bid_type", seaBidData.getBid_type());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                s = toLogJson(map);
                if (requestCode == 1979) {
                    BLogUtils.e(TAG, "bidInfoStateJson=" + s);
                } else {
                    BLogUtils.e(TAG, "bidInfoJson=" + s);
                }

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidhub.example/api/bid/bidMsg.htm", map, files, requestCode, httpCallBack, mContext, SeaBidBulkLoadDetailActivity.this);
                break;
            case 1976:
                if (DataReqInterceptUtils.isFastDoubleRequest(1976)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The quote is keyed by the loaded bid's serial number and id, not by the intent
                // id. The price and sailing date are sent as typed, already checked by toBidPrice.
                map.put("waterway_project_serial_number", seaBidData.getSerial_number());
                map.put("waterway_project_id", seaBidData.getId());
                map.put("bid_type", seaBidData.getBid_type());

                map.put("price", price.getText().toString());
                map.put("sailing_time", sailingTime.getRightString());
                // The transfer place comes from toBidPrice: the typed place when if_split_price is
                // 2, the bid's split name when 3, otherwise an empty string.
                map.put("port_address", (String) parame[0]);

                map.put("remark", myRemark.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                s = toLogJson(map);
                BLogUtils.e(TAG, "bidSeaJson=" + s);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidhub.example/api/bid/addQuotation.htm", map, files, requestCode, httpCallBack, mContext, SeaBidBulkLoadDetailActivity.this);
                break;
            case 1977:
                if (DataReqInterceptUtils.isFastDoubleRequest(1977)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // A withdrawal sends the loaded bid's id, not a quotation id.
                map.put("id", seaBidData.getId());
                map.put("bid_type", seaBidData.getBid_type());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                s = toLogJson(map);
                BLogUtils.e(TAG, "cancelBidSeaJson=" + s);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidhub.example/api/bid/deleteQuotation.htm", map, files, requestCode, httpCallBack, mContext, SeaBidBulkLoadDetailActivity.this);
                break;
            default:
                break;
        }
    }

    //日志用的请求参数，不含token
    private String toLogJson(HashMap map) {
        HashMap logMap = new HashMap(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Fills the transport-requirement tab from bulkRequireData. The whole body is in one try
     * block: an exception part-way, for example from get(0) on an empty draft list, stops the rest
     * of the fields from being set and is only logged.
     */
    private void toRefreshRequire() {
        try {
            if (bulkRequireData != null) {
                BidBulkInfoData seaBulkEntrustBidInformation = bulkRequireData.getOmsSeaBulkEntrustBidInformation();
                bulkGoodsDraftList = bulkRequireData.getOmsShippingGoodsDrafts();
                BidBulkGoodsDraftData goodsDraftData = bulkRequireData.getOmsShippingGoodsDrafts().get(0);
                entrustStartTimeStart.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getEntrust_start_time(),"-"));
                entrustStartTimeEnd.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getEntrust_end_time(),"-"));
                startTotalAddress.setText(getRuleString("" + goodsDraftData.getStart_total_address(),"-"));
                endTotalAddress.setText(getRuleString("" + goodsDraftData.getEnd_total_address(),"-"));

                portName.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getPort_name(),"-"));
                // collection_mode 1 (truck delivery to port) shows only the send-car row, 2 (rail
                // delivery to port) shows only the barking row, and any other value hides both and
                // shows "-".
                int state = seaBulkEntrustBidInformation.getCollection_mode();
                isSendCar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                isBarking.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
                if (state == 1) {
                    collectionMode.setRightString("汽运集港");
                    // Codes 0 to 3 index this label table ("-", yes, no, other); out-of-range
                    // codes show "-". For example, is_send_car 2 gives "否" (no).
                    String[] far_distance_l_tip = {"-", "是", "否", "其他"};
                    if(seaBulkEntrustBidInformation.getIs_send_car()>=0&&seaBulkEntrustBidInformation.getIs_send_car()<=3){
                        isSendCar.setRightString(far_distance_l_tip[seaBulkEntrustBidInformation.getIs_send_car()]);
                    }else{
                        isSendCar.setRightString("-");
                    }
                } else if (state == 2) {
                    collectionMode.setRightString("火运集港");
                    String[] far_distance_l_tip = {"-", "是", "否", "其他"};
                    if(seaBulkEntrustBidInformation.getIs_barking()>=0&&seaBulkEntrustBidInformation.getIs_barking()<=3){
                        isBarking.setRightString(far_distance_l_tip[seaBulkEntrustBidInformation.getIs_barking()]);
                    }else{
                        isBarking.setRightString("-");
                    }
                } else {
                    collectionMode.setRightString("-");
                }

                portStartTime.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getPort_start_time(),"-"));
                portEndTime.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getPort_end_time(),"-"));

                // start_transport_type 1 means shipping starts during port collection and 2 after
                // it; 0 or out-of-range shows "-".
                String[] far_distance_l_tip = {"-", "集港中起运", "集港后起运"};
                if(seaBulkEntrustBidInformation.getStart_transport_type()>=0&&seaBulkEntrustBidInformation.getStart_transport_type()<=2){
                    startTransportType.setRightString(far_distance_l_tip[seaBulkEntrustBidInformation.getStart_transport_type()]);
                }else{
                    startTransportType.setRightString("-");
                }
                // A weight of 0 or less shows "-"; for example, 500 shows "500吨" (tons).
                departureWeight.setRightString(seaBulkEntrustBidInformation.getDeparture_weight() > 0 ? seaBulkEntrustBidInformation.getDeparture_weight() + "吨" : "-");
                transportStartTime.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getTransport_start_time(),"-"));

                // price_mode 0 adds "(单价)" (unit price) and 1 adds "(总货值)" (total goods value)
                // after the goods value. Any other mode adds nothing.
                String price_mode_str = "";
                if(seaBulkEntrustBidInformation.getPrice_mode()==0){
                    price_mode_str="(单价)";
                }else if(seaBulkEntrustBidInformation.getPrice_mode()==1){
                    price_mode_str="(总货值)";
                }

                priceMode.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getGoods_value(),"-")+price_mode_str);

                // 1 means the receipt must be mailed, 2 means no mailing, 3 means a photo is
                // required; anything else shows "-".
                String is_mail_receipt_str="-";
                if(seaBulkEntrustBidInformation.getIs_mail_receipt()==1 || seaBulkEntrustBidInformation.getIs_mail_receipt()==2||seaBulkEntrustBidInformation.getIs_mail_receipt()==3){
                    if(seaBulkEntrustBidInformation.getIs_mail_receipt()==1){
                        is_mail_receipt_str="需要邮寄";
                    }else if(seaBulkEntrustBidInformation.getIs_mail_receipt()==2){
                        is_mail_receipt_str="不需要邮寄";
                    }else {
                        is_mail_receipt_str="需要照片";
                    }
                }
                isMailReceipt.setRightString(is_mail_receipt_str);


                recipientsName.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getRecipients_name(),"-"));
                recipientsPhone.setRightString(getRuleString("" + seaBulkEntrustBidInformation.getRecipients_phone(),"-"));
                recipientsAddress.setText(getRuleString("" + seaBulkEntrustBidInformation.getRecipients_address(),"-"));

                recipientsRemark.setText(getRuleString("" + bulkRequireData.getRemark(),"-"));

            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshRequireException=" + e.getMessage());
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        try {
            if (seaBidData != null) {
                // The results of these getter calls are discarded; they change nothing.
                seaBidData.getBid_type();
                seaBidData.getIf_late_fee();
                int if_price = seaBidData.getIf_price();//是否报价
                int bid_evaluation_method = seaBidData.getBid_evaluation_method();
                seaBidData.getState();
                int if_split_price = seaBidData.getIf_split_price();
                // if_decimal 1 means integers only, so 0 decimals; any other value allows one.
                numDigit = seaBidData.getIf_decimal()==1?0:1;
                // Only evaluation method 2 reveals the lowest price; every other method shows
                // "***".
                if (bid_evaluation_method == 2) {
                    lastBidPrice.setText("" + low_price);
                } else {
                    lastBidPrice.setText("***");
                }
                bidEndTime.setText(seaBidData.getEnd_time());

                deadlineTime.setRightString(seaBidData.getEnd_time());
                bidstartTime.setRightString(seaBidData.getStart_time());
                // A price cap of 0 reads "价格无上限" (no upper limit); for example, a cap of 120 shows
                // "120元/吨" (yuan per ton).
                shipperPrice.setRightString(seaBidData.getPrice()==0?"价格无上限":seaBidData.getPrice() + "元/吨");
                deadlineTimeShow.setRightString(seaBidData.getEnd_time());
                bidstartTimeShow.setRightString(seaBidData.getStart_time());
                shipperPriceShow.setRightString(seaBidData.getPrice()==0?"价格无上限":seaBidData.getPrice() + "元/吨");

                // With a quote, the read-only copies show the sailing date, transfer place and
                // remark. Without one, the sailing date and remark inputs are cleared; the price
                // input is left as it is.
                if (if_price == 1) {
                    sailingTimeShow.setRightString(getRuleString(""+seaBidPriceData.getSailing_time(),"-"));
                    portAddressShow.setRightString(getRuleString(""+seaBidPriceData.getPort_address(),"-"));
                    portAddressShow.setVisibility(if_split_price==2||if_split_price==3?View.VISIBLE:View.GONE);
                    myRemarkShow.setText(getRuleString(seaBidPriceData.getRemark(),"-"));
                } else {
                    sailingTime.setRightString("");
                    myRemark.setText("");
                }

                // The transfer-place row appears only for split modes 2 and 3. Mode 3 shows the
                // bid's fixed split name and hides and clears the input, while mode 2 clears the
                // label and shows the input for typing.
                portAddressLayout.setVisibility(if_split_price==2||if_split_price==3?View.VISIBLE:View.GONE);

                if(if_split_price==3){
                    portAddressOne.setRightString(getRuleString(""+seaBidData.getSplit_price_name(),"-"));
                    portAddress.setText("");
                    portAddress.setVisibility(View.GONE);
                }else if (if_split_price == 2) {
                    portAddressOne.setRightString("");
                    portAddress.setVisibility(View.VISIBLE);
                }

                serialNumber.setRightString(""+seaBidData.getSerial_number());
                tenderCompanyName.setRightString(""+seaBidData.getTender_company_name());
                bidStartTotalAddress.setText(""+getRuleString(seaBidData.getStart_total_address(),"-"));
                // Several destinations arrive comma-separated and are shown one per line. Unlike
                // its neighbours, this value does not go through getRuleString.
                bidEndTotalAddress.setText(""+seaBidData.getEnd_total_address().replaceAll(",","\n"));

                bidPriceUpper.setRightString(seaBidData.getPrice()>0?""+seaBidData.getPrice():"无");
                // if_decimal 1 shows "不允许" (not allowed), 2 shows "允许（.5）" (allowed, steps of .5),
                // 3 shows "允许（.1）" (allowed, one decimal). 0 shows an empty label and any other
                // value shows "-".
                String[] ifIntegerTip={"","不允许","允许（.5）","允许（.1）"};
                if(seaBidData.getIf_decimal()>=0&&seaBidData.getIf_decimal()<=3){
                    bidIfDecimal.setRightString(ifIntegerTip[seaBidData.getIf_decimal()]);
                }else{
                    bidIfDecimal.setRightString("-");
                }
                // Comparing "1" with the value turned to a string accepts it whether the field is
                // a number or text: 1 shows "包含" (included), anything else "不包含" (not included).
                bidTransshipmentFeeState.setRightString("1".equals(""+seaBidData.getTransshipment_fee_state())?"包含":"不包含");
                bidStartPortFeeState.setRightString("1".equals(""+seaBidData.getStart_port_fee_state())?"包含":"不包含");
                bidTransferPortFeeState.setRightString("1".equals(""+seaBidData.getTransfer_port_fee_state())?"包含":"不包含");
                bidEndPortFeeState.setRightString("1".equals(""+seaBidData.getEnd_port_fee_state())?"包含":"不包含");
                // The transfer-port fee row shows only for composite transport types 1 and 2.
                bidTransferPortFeeState.setVisibility(seaBidData.getTransport_composite_type()==1||seaBidData.getTransport_composite_type()==2?View.VISIBLE:View.GONE);
                // Fee state 1 shows the fee as a percentage, for example "3%". State 2 shows an
                // amount with an optional unit, for example "3元/吨". Any other state shows "无"
                // (none).
                int feeState =seaBidData.getSea_service_fee_state();
                String service_price="无";
                if(feeState==1){
                    service_price=seaBidData.getSea_service_fee()+"%";
                }else if(feeState ==2){
                    service_price=""+seaBidData.getSea_service_fee();
                    if(!StringUtils.isEmpty(seaBidData.getSea_service_fee_unit())){
                        service_price+="元/"+seaBidData.getSea_service_fee_unit();
                    }
                }
                bidSeaServiceFee.setRightString(service_price);
                bidOtherFeeRemark.setRightString(getRuleString(seaBidData.getOther_fee_remark(),"-"));
                // insurance 1 shows "否" (no), 2 shows "是" (yes); 0 shows an empty label and
                // out-of-range values show "-".
                String[] insuranceTip={"","否","是"};
                if(seaBidData.getInsurance()>=0&&seaBidData.getInsurance()<=2){
                    bidInsurance.setRightString(insuranceTip[seaBidData.getInsurance()]);
                }else{
                    bidInsurance.setRightString("-");
                }

                //备注图片
                if (!StringUtils.isEmpty(seaBidData.getRemark_pic())) {
                    mRemarkPicList=new ArrayList<>();
                    if (seaBidData.getRemark_pic().contains(",")) {
                        String[] imgUrls = seaBidData.getRemark_pic().split(",");
                        for (int i = 0; i < imgUrls.length; i++) {
                            RemarkPicData remarkPicData = new RemarkPicData();
                            remarkPicData.setHasTitle(false);
                            remarkPicData.setTitle("");
                            remarkPicData.setImage(imgUrls[i]);
                            mRemarkPicList.add(remarkPicData);
                        }
                    } else {
                        RemarkPicData remarkPicData = new RemarkPicData();
                        remarkPicData.setHasTitle(false);
                        remarkPicData.setTitle("");
                        remarkPicData.setImage(seaBidData.getRemark_pic());
                        mRemarkPicList.add(remarkPicData);
                    }
                    if (mRemarkPicAdapter != null) {
                        mRemarkPicAdapter.setNewData(mRemarkPicList);
                    }
                    recycleRemarkLayout.setVisibility(View.VISIBLE);
                } else {
                    recycleRemarkLayout.setVisibility(View.GONE);
                }
                bidRemark.setText(getRuleString(seaBidData.getRemark(),"-"));

                String goodsName = seaBidData.getGoods_name();
                String amount = seaBidData.getAmount();
                String goodsModel = seaBidData.getGoods_model();

                // Goods name, amount and model arrive as three parallel comma-separated strings,
                // and index i of each forms one row. For example, "coal,ore" with "100,200" gives
                // two rows. The row count follows the names.
                bulkGoodsList = new ArrayList<>();
                if (!StringUtils.isEmpty(goodsName)) {
                    if (goodsName.contains(",")) {
                        String[] names = goodsName.split(",");
                        String[] amounts = amount.split(",");
                        String[] models = goodsModel.split(",");
                        for(int i=0;i<names.length;i++){
                            BidBulkGoodsData data = new BidBulkGoodsData();
                            data.setGoods_name(names[i]);
                            data.setAmount(amounts[i]);
                            data.setGoods_model(models[i]);
                            bulkGoodsList.add(data);
                        }
                    } else {
                        BidBulkGoodsData data = new BidBulkGoodsData();
                        data.setGoods_name(goodsName);
                        data.setAmount(amount);
                        data.setGoods_model(goodsModel);
                        bulkGoodsList.add(data);
                    }
                }
                // The empty placeholder at index 0 becomes the header row in mGoodsBulkAdapter. It
                // is added even when there are no goods, so the header always shows.
                BidBulkGoodsData data = new BidBulkGoodsData();
                bulkGoodsList.add(0,data);
                mGoodsBulkAdapter.setNewData(bulkGoodsList);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData Exception=" + e.getMessage());
        }
    }

    /**
     * Adds a watcher that keeps typed numbers well-formed while typing. It cuts digits beyond
     * numDigit after the point, turns a lone "." into "0.", and reduces a leading zero not
     * followed by "." to just "0". For example, with numDigit 1, "12.34" becomes "12.3" and "05"
     * becomes "0". Each setText runs the watcher again, but the corrected text passes all checks,
     * so it stops after one extra pass.
     */
    public void setNumDigit(EditText editText, int numDigit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The digits after the point are the length minus the index of the point minus
                    // one. Only when that exceeds numDigit is the text cut to the point plus
                    // numDigit digits, with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + (numDigit + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // After trimming, the text equals "." only when the user has typed just a point.
                // It becomes "0." and the cursor goes after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than "." is cut back to "0", and the
                // handler returns, leaving no other change.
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
     * Callers often build value with "" + field, which gives the text "null" for a null field, so
     * that text is treated like an empty value and replaced by the default.
     */
    private String getRuleString(String value,String  defaultValue){
        //value为空或为"null"时返回默认值
        if(StringUtils.isEmpty(value)||"null".equals(value)){
            return defaultValue;
        }
        return value;
    }
    /**
     * Validates the typed quote before sending. The format rule depends on if_decimal: 1 needs an
     * integer, 2 an integer or a number ending in .5, 3 at most one decimal. Every value must be
     * above 0 and, when a cap is set, no higher than the cap. Any failure shows a toast and stops.
     * Values of if_decimal other than 1 to 3 skip the format check but still meet the cap check,
     * and split mode 2 also needs a typed transfer place.
     */
    private void toBidPrice() {
        if (StringUtils.isEmpty(price.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入您的报价", 1000);
            return;
        }
        String priceInput = price.getText().toString().trim();
        //整数
        if(seaBidData.getIf_decimal()==1){
            if(!CommonUtils.isNumeric(priceInput)){
                ToastUtils.show(mContext, "请输入正整数金额", 1000);
                return;
            }else if(Float.parseFloat(priceInput)<=0){
                ToastUtils.show(mContext, "请输入正整数金额", 1000);
                return;
            }
        }
        if(seaBidData.getIf_decimal()==2){
            if(!CommonUtils.isDotFiveDecimal(priceInput)){
                ToastUtils.show(mContext, "请输入正整数或小数点后为5的数字", 1000);
                return;
            }else if(Float.parseFloat(priceInput)<=0){
                ToastUtils.show(mContext, "请输入正整数或小数点后为5的数字", 1000);
                return;
            }
        }
        if(seaBidData.getIf_decimal()==3){
            if(!CommonUtils.isOneDecimal(priceInput)){
                ToastUtils.show(mContext, "请输入正整数或保留一位小数的数字", 1000);
                return;
            }else if(Float.parseFloat(priceInput)<=0){
                ToastUtils.show(mContext, "请输入正整数或保留一位小数的数字", 1000);
                return;
            }
        }
        // A cap of 0 means no limit. Otherwise a quote equal to the cap passes and anything above
        // it is refused; for example, with a cap of 100, "100" is sent and "100.5" is refused.
        if (seaBidData.getPrice() > 0) {//假如报价上限超过了
            if (Float.parseFloat(priceInput) > seaBidData.getPrice()) {
                ToastUtils.show(mContext, "报价超过竞标上限价格", 1000);
                return;
            }
        }
        int if_split_price = seaBidData.getIf_split_price();
        if (if_split_price == 2) {
            if (StringUtils.isEmpty(portAddress.getText().toString())) {
                ToastUtils.show(mContext, "请填写中转地", 1000);
                return;
            }
        }

        // Passes the transfer place as parame[0]: the typed text for mode 2, the bid's split name
        // for mode 3, an empty string otherwise.
        doRequest(1976, if_split_price == 2 ? portAddress.getText().toString() :
                                          if_split_price == 3 ? seaBidData.getSplit_price_name() : "");
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.sailing_time, R.id.cancelBtn, R.id.bidBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bidBtn:
                toBidPrice();
                break;
            case R.id.cancelBtn:
                showCancelDialog();
                break;
            case R.id.sailing_time:
                if (pvTime != null) {
                    // Before each show, the picker range is widened to next year and it starts at
                    // the date already in the field, or at today when the field is empty.
                    pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR) - 20, Calendar.getInstance().get(Calendar.YEAR) + 1);
                    pvTime.setTime(!StringUtils.isEmpty(sailingTime.getRightString())
                            ? new Date(TimeUtils.parseStringToMillis(sailingTime.getRightString(), "yyyy-MM-dd"))
                            : new Date());
                    pvTime.show();
                }
                break;
        }
    }

    @Override
    public void onClickable(int i) {

    }


    /**
     * Runs on every type-1 event and redraws the bid phase from seaBidData and Model.currentTime.
     * Before the start it shows a grey "preparing" button. During bidding it shows the time left
     * and the user's quote. After the end it shows "platform confirming" for a short offset, then
     * the win or loss result with at most maxQueryCount re-fetches. Last, the bid's server state
     * overrides the buttons, or, while that state is 2, a silent poll is sent every 20 server
     * seconds.
     */
    private void cutDownTime() {
        try {
            if (seaBidData == null) {
                return;
            }
            long startTime = TimeUtils.parseStringToMillis(seaBidData.getStart_time());
            long endTime = TimeUtils.parseStringToMillis(seaBidData.getEnd_time());
            long startTimeDiff = startTime - Model.currentTime;
            long endTimeDiff = endTime - Model.currentTime;

            //倒计时滞后校准
            long second = endTime / 1000 % 60;
            long offsetTIme = 0;
            if (second > Model.controlCalculateTime) {
                offsetTIme = 60 - second + Model.controlCalculateTime;
            } else {
                offsetTIme = Model.controlCalculateTime - second;
            }
            long offSetMillis = offsetTIme * 1000;

            //未开始竞价
            if (startTimeDiff > 0) {
                bidShowLayout.setVisibility(View.VISIBLE);
                bidResultLayout.setVisibility(View.GONE);
                bidModelOneLayout.setVisibility(View.VISIBLE);
                bidModelTwoLayout.setVisibility(View.GONE);

                myLastBidPrice.setText("暂无报价");
                myPriceShow.setRightString("暂无报价");
                lastBidPrice.setText("暂无报价");
                countDown.setText("" + TimeUtils.timeToHourString(startTimeDiff));

                cancelBtn.setVisibility(View.GONE);
                bidBtn.setVisibility(View.VISIBLE);
                bidBtn.setText("准备中");
                bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
            } else if (endTimeDiff > 0) {//正在竞价中
                bidShowLayout.setVisibility(View.VISIBLE);
                bidResultLayout.setVisibility(View.GONE);
                bidModelOneLayout.setVisibility(View.VISIBLE);
                bidModelTwoLayout.setVisibility(View.GONE);

                bidBtn.setText("确认投标");
                if (seaBidData.getIf_price() == 1) {
                    if (seaBidPriceData != null) {
                        myLastBidPrice.setText("" + seaBidPriceData.getPrice()+"元(含税)");
                        myPriceShow.setRightString("" + seaBidPriceData.getPrice()+"元(含税)");
                    } else {
                        myLastBidPrice.setText("-");
                        myPriceShow.setRightString("-");
                    }
                } else {
                    myLastBidPrice.setText("暂无报价");
                    myPriceShow.setRightString("暂无报价");
                }
                bidBtn.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(seaBidData.getIf_price() == 1 ? View.VISIBLE : View.GONE);
                bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                countDown.setText("" + TimeUtils.timeToHourString(endTimeDiff));
            } else {//竞价结束
                bidShowLayout.setVisibility(View.VISIBLE);
                bidResultLayout.setVisibility(View.GONE);
                bidModelOneLayout.setVisibility(View.VISIBLE);
                bidModelTwoLayout.setVisibility(View.GONE);

                bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                bidBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                // Rule mode 2 waits for the bid's confirm_time, with its own second-based offset
                // worked out as above, instead of end_time plus offset.
                if (seaBidData.getRule_mode() == 2) {
                    long confirmTime = TimeUtils.parseStringToMillis(seaBidData.getConfirm_time());
                    long confirmTimeDiff = confirmTime - Model.currentTime;
                    long leastConfirmSecond = confirmTime / 1000 % 60;
                    long offsetTIme1 = 0;
                    if (leastConfirmSecond > Model.controlCalculateTime) {
                        offsetTIme1 = 60 - leastConfirmSecond + Model.controlCalculateTime;
                    } else {
                        offsetTIme1 = Model.controlCalculateTime - leastConfirmSecond;
                    }
                    long offSetMillis1 = offsetTIme1 * 1000;
                    // Before the confirm time plus offset, the user's submitted price is shown
                    // with "平台确认中..." (platform confirming).
                    if (confirmTimeDiff + offSetMillis1 > 0) {
                        if (seaBidData.getIf_price() == 1) {
                            if (seaBidPriceData != null) {
                                myLastBidPrice.setText("" + seaBidPriceData.getPrice()+"元(含税)");
                                myPriceShow.setRightString("" + seaBidPriceData.getPrice()+"元(含税)");
                                bidPrice.setText("您的投标价："+seaBidPriceData.getPrice()+"元(含税)");
                            } else {
                                myLastBidPrice.setText("-");
                                myPriceShow.setRightString("-");
                                bidPrice.setText("您的投标价：-");
                            }
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myPriceShow.setRightString("暂无报价");
                            bidPrice.setText("暂无报价");
                        }
                        countDown.setText("平台确认中...");
                    } else {
                        // Once confirmation is due, bid info is fetched again, but only
                        // maxQueryCount times per screen. The result view below redraws on every
                        // tick from whatever data has arrived.
                        if (currentQuentCount < maxQueryCount) {
                            doRequest(1971);
                            currentQuentCount++;
                        }
                        if (seaBidData.getIf_price() == 1) {
                            // In this branch the rule mode is always 2, so the winning price is
                            // bid_diff_price. A quotation whose state is 2 counts as won: it shows
                            // the winning price in red with "已中标" (won). Any other state shows the
                            // user's own price in grey with "未中标" (not won).
                            String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                            myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price :  seaBidPriceData.getPrice()) + "元（含税）");
                            myPriceShow.setRightString((seaBidPriceData.getState() == 2 ?bid_diff_price : seaBidPriceData.getPrice()) + "元（含税）");

                            countDown.setText("-");
                            bidPrice.setText((seaBidPriceData.getState() ==2 ? "您的中标价："+bid_diff_price:"您的投标价："+seaBidPriceData.getPrice()) + "元（含税）");
                            bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                            bidState.setText(seaBidPriceData.getState() == 2 ? "已中标" : "未中标");
                            bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));

                            bidShowLayout.setVisibility(View.GONE);
                            bidResultLayout.setVisibility(View.VISIBLE);
                            bidModelOneLayout.setVisibility(View.GONE);
                            bidModelTwoLayout.setVisibility(View.VISIBLE);
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myPriceShow.setRightString("暂无报价");
                            countDown.setText("-");
                            bidPrice.setText("暂无报价");
                        }
                    }
                } else {
                    // The end is within the offset: still "platform confirming". For example, with
                    // a 20-second offset, this holds until 20 seconds after end_time.
                    if (endTimeDiff > -offSetMillis) {//第一种情况，平台确认中
                        if (seaBidData.getIf_price() == 1) {
                            myLastBidPrice.setText(""+seaBidPriceData.getPrice() + "元(含税)");
                            myPriceShow.setRightString("" +seaBidPriceData.getPrice() + "元(含税)");
                            bidPrice.setText("您的投标价："+seaBidPriceData.getPrice()+"元(含税)");
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myPriceShow.setRightString("暂无报价");
                            bidPrice.setText("暂无报价");
                        }
                        countDown.setText("平台确认中...");
                    } else {//第二种情况，投标结束
                        if (currentQuentCount < maxQueryCount) {
                            doRequest(1971);
                            currentQuentCount++;
                        }
                        if (seaBidData.getIf_price() == 1) {
                            // Outside rule mode 2 the shown winning price is bid_price.
                            String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                            myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price :  seaBidPriceData.getPrice()) + "元（含税）");
                            myPriceShow.setRightString((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice()) + "元（含税）");
                            countDown.setText("-");
                            bidPrice.setText((seaBidPriceData.getState() == 2 ? "您的中标价："+ bid_diff_price :"您的投标价："+seaBidPriceData.getPrice()) + "元（含税）");
                            bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                            bidState.setText(seaBidPriceData.getState() ==2 ? "已中标" : "未中标");
                            bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState() == 2 ? R.color.word_red_EF736D : R.color.word_black_66));
                            bidShowLayout.setVisibility(View.GONE);
                            bidResultLayout.setVisibility(View.VISIBLE);
                            bidModelOneLayout.setVisibility(View.GONE);
                            bidModelTwoLayout.setVisibility(View.VISIBLE);
                        } else {
                            myLastBidPrice.setText("暂无报价");
                            myPriceShow.setRightString("暂无报价");
                            bidPrice.setText("暂无报价");
                            countDown.setText("-");
                        }
                    }
                }
            }
            // The server's bid state overrides the time-based phase. Any state other than 2 hides
            // both buttons, even if the clock says bidding is open, and state 3 also forces the
            // result view. With no quote, the bid-info layout stays visible.
            if (seaBidData.getState() != 2) {
                cancelBtn.setVisibility(View.GONE);
                bidBtn.setVisibility(View.GONE);

                if (seaBidData.getState() == 3) {
                    if (seaBidData.getIf_price() == 1) {
                        String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                        myLastBidPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price :  seaBidPriceData.getPrice()) + "元（含税）");
                        myPriceShow.setRightString((seaBidPriceData.getState() == 2 ? bid_diff_price :  seaBidPriceData.getPrice()) + "元（含税）");
                        countDown.setText("-");
                        bidPrice.setText((seaBidPriceData.getState() == 2 ? "您的中标价："+bid_diff_price :"您的投标价："+seaBidPriceData.getPrice()) + "元（含税）");

                        bidPrice.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState()==2?R.color.word_red_EF736D: R.color.word_black_66));
                        bidState.setText(seaBidPriceData.getState() == 2?"已中标":"未中标");
                        bidState.setTextColor(mContext.getResources().getColor(seaBidPriceData.getState()==2?R.color.word_red_EF736D: R.color.word_black_66));

                        bidShowLayout.setVisibility(View.GONE);
                        bidResultLayout.setVisibility(View.VISIBLE);
                        bidModelOneLayout.setVisibility(View.GONE);
                        bidModelTwoLayout.setVisibility(View.VISIBLE);
                    } else {
                        myLastBidPrice.setText("暂无报价");
                        myPriceShow.setRightString("暂无报价");
                        countDown.setText("-");
                        bidPrice.setText("暂无报价");

                        bidShowLayout.setVisibility(View.VISIBLE);
                        bidResultLayout.setVisibility(View.GONE);
                        bidModelOneLayout.setVisibility(View.VISIBLE);
                        bidModelTwoLayout.setVisibility(View.GONE);
                    }
                }
            } else {//定时轮询投标状态
                // Polls only while the state is 2. It fires when the whole-second server time
                // modulo 20 equals randomNum. For example, with randomNum 7 it fires at seconds 7,
                // 27, 47 and so on, so at most once per 20-second window as long as each tick sees
                // a different second.
                if ((Model.currentTime / 1000) % 20 == randomNum) {
                    doRequest(1979);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "cutDownTime exception=" + e.getMessage());
        }
    }

    /**
     * Asks for confirmation before a withdrawal. Button 0 only closes the dialog; button 1 closes
     * it and sends the cancel request (1977).
     */
    private void showCancelDialog() {

        alertView = new AlertView("温馨提示", "您确定要取消投标吗？",
                null,
                new String[]{"取消", "确认"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1977);
                        break;
                }
            }
        });
        alertView.show();
    }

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
        disDialog();
    }

    /**
     * Opens the shared progress dialog; the 1971, 1976 and 1977 requests call it and their
     * responses or onError close it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    /**
     * Responses can arrive after the activity is destroyed, so dismissal is skipped then, to avoid
     * touching a window that no longer exists.
     */
    public void disDialog() {
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
