/*
 * Shows one sea-freight bidding project and lets the user quote on it, cancel the quote, and add
 * or remove transfer-port legs first. initValues attaches the adapters and requests the detail
 * (1971) and server time (2001); httpCallBack parses replies into seaBidData and seaBidPriceData,
 * then refreshData fills the screen and reLoadBidAddress builds the editable legs, fetching ports
 * (1982) when needed. Each type-1 MessageEvent runs cutDownTime, which compares bid times with the
 * shared Model.currentTime to choose phase labels and, while the state is 2, polls status (1979).
 * Submitting (1976) follows toBidPrice's checks; submit and cancel (1977) reload the detail on
 * success.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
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
 * Activity for one sea-freight bid. The annotated view fields are filled by ButterKnife in
 * initViews, so they are null before that call; the plain fields further down hold the parsed
 * server data and the leg lists that the adapters, the TextWatchers and the request builders all
 * share.
 */
public class SeaBidDetailActivity extends BaseActivity{
    private final String TAG = "SeaBidDetailActivity";
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.my_price)
    TextView myPrice;
    @BindView(R.id.my_price_one)
    TextView myPriceOne;
    @BindView(R.id.my_price_one_layout)
    LinearLayout myPriceOneLayout;
    @BindView(R.id.cutDown_tip)
    TextView cutDownTip;
    @BindView(R.id.my_price_tip)
    TextView myPriceTip;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.last_price_one)
    TextView lastPriceOne;
    @BindView(R.id.last_price_layout)
    LinearLayout lastPriceLayout;
    @BindView(R.id.last_price_one_layout)
    LinearLayout lastPriceOneLayout;
    @BindView(R.id.recycle_remark)
    RecyclerView recycleRemark;
    @BindView(R.id.recipients_name)
    TextView recipientsName;
    @BindView(R.id.recipients_address)
    TextView recipientsAddress;
    @BindView(R.id.recipients_phone)
    TextView recipientsPhone;
    @BindView(R.id.free_storage_date)
    TextView freeStorageDate;
    @BindView(R.id.free_container_date)
    TextView freeContainerDate;
    @BindView(R.id.is_mail_receipt)
    TextView isMailReceipt;
    @BindView(R.id.bid_remark)
    TextView bidRemark;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.deadline_time)
    TextView deadlineTime;
    @BindView(R.id.tender_company_name)
    TextView tenderCompanyName;
    @BindView(R.id.bid_evaluation_method)
    TextView bidEvaluationMethod;
    @BindView(R.id.transport_mode)
    TextView transportMode;
    @BindView(R.id.start_full_address)
    TextView startFullAddress;
    @BindView(R.id.end_full_address)
    TextView endFullAddress;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.estimate_amount)
    TextView estimateAmount;
    @BindView(R.id.performance_time)
    TextView performanceTime;
    @BindView(R.id.goods_value)
    TextView goodsValue;
    @BindView(R.id.distance_gap)
    TextView distanceGap;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.shipper_price)
    TextView shipperPrice;
    @BindView(R.id.sailing_time)
    TextView sailingTime;
    @BindView(R.id.sailing_time_layout)
    LinearLayout sailingTimeLayout;
    @BindView(R.id.ship_type_radio_layout)
    LinearLayout shipTypeRadioLayout;
    @BindView(R.id.ship_type_radio_one)
    TextView shipTypeRadioOne;
    @BindView(R.id.ship_type_radio_two)
    TextView shipTypeRadioTwo;
    @BindView(R.id.transport_start_time_layout)
    LinearLayout transportStartTimeLayout;
    @BindView(R.id.transport_end_time_layout)
    LinearLayout transportEndTimeLayout;
    @BindView(R.id.is_invoice_request_layout)
    LinearLayout isInvoiceRequestLayout;
    @BindView(R.id.collection_mode_layout)
    LinearLayout collectionModelLayout;
    @BindView(R.id.is_send_car_layout)
    LinearLayout isSendCarLayout;
    @BindView(R.id.collection_remark_layout)
    LinearLayout collectionRemarkLayout;
    @BindView(R.id.is_wharf_sur_charge_layout)
    LinearLayout isWharfSurChargeLayout;
    @BindView(R.id.wharf_sur_charge_layout)
    LinearLayout wharfSurChargeLayout;
    @BindView(R.id.is_transfer_terminal_fee_layout)
    LinearLayout isTransferTerminalFeeLayout;
    @BindView(R.id.date_selected_layout)
    LinearLayout dateSelectedLayout;
    @BindView(R.id.transport_time_limit_layout)
    LinearLayout transportTimeLimitLayout;
    @BindView(R.id.transport_time_limit)
    ClearEditText transportTimeLimit;
    @BindView(R.id.is_encasement_fee_layout)
    LinearLayout isEncasementFeeLayout;
    @BindView(R.id.storage_fee_layout)
    LinearLayout storageFeeLayout;
    @BindView(R.id.pick_up_time_layout)
    LinearLayout pickUpTimeLayout;
    @BindView(R.id.is_midway_unload_layout)
    LinearLayout isMidwayUnloadLayout;
    @BindView(R.id.late_fee_layout)
    LinearLayout lateFeeLayout;
    @BindView(R.id.is_wharf_devanning_layout)
    LinearLayout isWharfDevanningLayout;
    @BindView(R.id.escort_fee_layout)
    LinearLayout escortFeeLayout;
    @BindView(R.id.ship_type_layout)
    LinearLayout shipTypeLayout;
    @BindView(R.id.over_time_remark_layout)
    LinearLayout overTimeRemarkLayout;
    @BindView(R.id.over_time_remark)
    EditText overTimeRemark;
    @BindView(R.id.storage_free_time_layout)
    LinearLayout storageFeeTimeLayout;
    @BindView(R.id.storage_free_time)
    ClearEditText storageFeeTime;
    @BindView(R.id.late_free_time_layout)
    LinearLayout lateFeeTimeLayout;
    @BindView(R.id.late_free_time)
    ClearEditText lateFeeTime;
    @BindView(R.id.my_remark_layout)
    LinearLayout myRemarkLayout;
    @BindView(R.id.my_remark)
    EditText myRemark;
    @BindView(R.id.ship_company_layout)
    LinearLayout shipCompanyLayout;
    @BindView(R.id.ship_company)
    ClearEditText shipCompany;
    @BindView(R.id.collection_mode)
    TextView collectionMode;
    @BindView(R.id.is_send_car)
    TextView isSendCar;
    @BindView(R.id.collection_remark)
    TextView collectionRemark;
    @BindView(R.id.is_wharf_sur_charge)
    TextView isWharfSurCharge;
    @BindView(R.id.wharf_sur_charge)
    TextView wharfSurCharge;
    @BindView(R.id.is_transfer_terminal_fee)
    TextView isTransferTerminalFee;
    @BindView(R.id.date_selected_tip)
    TextView dateSelectedTip;
    @BindView(R.id.date_selected)
    TextView dateSelected;
    @BindView(R.id.transport_aging)
    TextView transportAging;
    @BindView(R.id.transport_aging_layout)
    LinearLayout transportAgingLayout;
    @BindView(R.id.escort_fee)
    ClearEditText escortFee;
    @BindView(R.id.transport_aging_tip)
    TextView transportAgingTip;
    @BindView(R.id.settlement_method)
    TextView settlementMethod;
    @BindView(R.id.settlement_method_layout)
    LinearLayout settlementMethodLayout;
    @BindView(R.id.settlement_method_tip)
    TextView settlementMethodTip;
    @BindView(R.id.pick_up_time)
    TextView pickUpTime;
    @BindView(R.id.is_encasement_fee)
    TextView isEncasementFee;
    @BindView(R.id.storage_fee)
    ClearEditText storageFee;
    @BindView(R.id.is_midway_unload)
    TextView isMidwayUnload;
    @BindView(R.id.late_fee)
    ClearEditText lateFee;
    @BindView(R.id.is_wharf_devanning)
    TextView isWharfDevanning;
    @BindView(R.id.ship_type)
    TextView shipType;
    @BindView(R.id.is_invoice_request)
    TextView isInvoiceRequest;
    @BindView(R.id.transport_start_time)
    TextView transportStartTime;
    @BindView(R.id.transport_end_time)
    TextView transportEndTime;

    @BindView(R.id.shipper_bid_require_layout)
    LinearLayout shipperBidRequireLayout;
    @BindView(R.id.sailing_time_bid_layout)
    LinearLayout sailingTimeBidLayout;
    @BindView(R.id.sailing_time_bid)
    TextView sailingTimeBid;
    @BindView(R.id.ship_company_bid_layout)
    LinearLayout shipCompanyBidLayout;
    @BindView(R.id.ship_company_bid)
    TextView shipCompanyBid;
    @BindView(R.id.ship_type_bid_layout)
    LinearLayout shipTypeBidLayout;
    @BindView(R.id.ship_type_bid)
    TextView shipTypeBid;
    @BindView(R.id.transport_time_limit_bid)
    TextView transportTimeLimitBid;
    @BindView(R.id.transport_time_limit_bid_layout)
    LinearLayout transportTimeLimitBidLayout;
    @BindView(R.id.over_time_remark_bid)
    TextView overTimeRemarkBid;
    @BindView(R.id.over_time_remark_bid_layout)
    LinearLayout overTimeRemarkBidLayout;
    @BindView(R.id.storage_free_time_bid_layout)
    LinearLayout storageFeeTimeBidLayout;
    @BindView(R.id.storage_free_time_bid)
    TextView storageFeeTimeBid;
    @BindView(R.id.late_free_time_bid_layout)
    LinearLayout lateFeeTimeBidLayout;
    @BindView(R.id.late_free_time_bid)
    TextView lateFeeTimeBid;
    @BindView(R.id.storage_fee_bid_layout)
    LinearLayout storageFeeBidLayout;
    @BindView(R.id.storage_fee_bid)
    TextView storageFeeBid;
    @BindView(R.id.late_fee_bid_layout)
    LinearLayout lateFeeBidLayout;
    @BindView(R.id.late_fee_bid)
    TextView lateFeeBid;
    @BindView(R.id.escort_fee_bid_layout)
    LinearLayout escortFeeBidLayout;
    @BindView(R.id.escort_fee_bid)
    TextView escortFeeBid;
    @BindView(R.id.my_remark_bid_layout)
    LinearLayout myRemarkBidLayout;
    @BindView(R.id.my_remark_bid)
    TextView myRemarkBid;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.address_recycle_bid)
    RecyclerView addressRecycleBid;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.recycle_goods_layout)
    LinearLayout recycleGoodsLayout;
    @BindView(R.id.recycle_remark_layout)
    LinearLayout recycleRemarkLayout;
    @BindView(R.id.btnAddPort)
    TextView btnAddPort;

    /**
     * Project id from the launching Intent, sent with every detail and status request. A missing
     * extra stays null and is sent as the text "null", because doRequest concatenates it into a
     * string.
     */
    private String id;
    /**
     * Second Intent extra, passed through unchanged with the detail and status requests and not
     * read anywhere else here.
     */
    private String if_sea;
    /**
     * Transfer ports from the port-list reply, replaced as a whole on each success.
     * reLoadBidAddress takes entry 0 for the second row of split mode 3, and showPortDialog and
     * addPort index into it by the position chosen in the action sheet, so the sheet and this list
     * must stay in the same order.
     */
    private ArrayList<PortData> portList = new ArrayList<>();
    /**
     * Backs mGoodsPicAdapter. refreshData assigns a fresh list and hands it over with setNewData,
     * so the adapter and this field only point at the same list after that call.
     */
    private ArrayList<RemarkPicData> mGoodsPicList = new ArrayList<>();
    /**
     * Same arrangement as the goods list, for the remark attachments, which are shown without
     * titles.
     */
    private ArrayList<RemarkPicData> mRemarkPicList = new ArrayList<>();
    /**
     * Editable legs for a new quote, in route order: row 0 starts at the loading place and the
     * last row ends at the destination. The row TextWatchers write typed prices straight into
     * these objects, toBidPrice reads them back, and reLoadBidAddress, addPort and removePort
     * reshape the list.
     */
    private ArrayList<SeaBidAddressData> seaBidAddressList = new ArrayList<>();
    /**
     * Rebuilt by every toBidPrice call; it holds a copy of row 0 only in split mode 3 and is sent
     * with the submit as the subsection legs.
     */
    private ArrayList<SeaBidAddressSubsectionData> seaBidAddressSubsectionList = new ArrayList<>();
    /**
     * Legs of the user's submitted quote, shown read-only by mAddressBidPriceAdapter when if_price
     * is 1; the detail callback and refreshData replace this reference rather than editing it.
     */
    private ArrayList<SeaBidPriceAddressData> seaBidPriceAddressList = new ArrayList<>();
    /**
     * Current project detail. A full detail reply replaces the object, while a status poll that
     * still reports state 2 only copies that state into it, so every other field keeps its last
     * full value.
     */
    private SeaBidData seaBidData = new SeaBidData();
    /**
     * The user's own quote. In split mode 3 it is the first record of the reply with every
     * record's legs merged into it; in other modes it is just the first record.
     */
    private SeaBidPriceData seaBidPriceData = new SeaBidPriceData();
    /**
     * refreshData sets it to 0 when if_decimal is 1 and to 1 otherwise; the leg price watcher cuts
     * any digits past this count after the point.
     */
    private int numDigit = 0;// 报价允许的小数位数
    private Unbinder unbinder;

    /**
     * Names of the ports added so far, concatenated without separators. showPortDialog checks it
     * with contains to refuse a repeat, removePort deletes a removed leg's port name from it, and
     * reLoadBidAddress empties it after rebuilding the legs.
     */
    private String addPortName="";
    /**
     * Together with currentQuentCount, caps the extra detail reloads cutDownTime fires once the
     * confirmation wait is over: the counter only grows, so at most two such reloads happen for
     * the life of the screen.
     */
    private int maxQueryCount = 2;
    private int currentQuentCount = 0;
    /**
     * Second slot, within each 20-second cycle of server time, in which cutDownTime fires the
     * status poll; getRandom sets it once, to a value from 4 to 19.
     */
    private int randomNum = 10;
    /**
     * Text for the lowest-price rows: the server's map price with the tax suffix, or the no-quote
     * text when the reply carries no map.
     */
    private String low_price = "暂无报价";
    /**
     * Set once a port list with at least one entry arrives; until then every full detail reply
     * requests the port list again.
     */
    private boolean isGetPortSuccess = false;
    private TimePickerView pvTime;
    /**
     * Shared by the port action sheet and the cancel confirmation; each listener dismisses the
     * dialog held here, which is the one most recently shown.
     */
    AlertView alertView;

    /**
     * Each MessageEvent of type 1 re-runs cutDownTime; it is the only caller of cutDownTime, so
     * the countdown, the phase labels and the status polling advance only as these events arrive.
     * Other event types are ignored.
     */
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 1) {
            cutDownTime();
        }
    }

    /**
     * nextInt(16) yields 0 to 15, so randomNum lands in 4 to 19, inside the 0 to 19 range of epoch
     * seconds mod 20 that cutDownTime compares against. For example 7 makes the poll fire in the
     * seconds ending :07, :27 and :47 of each minute, since 60 is a multiple of 20.
     */
    private void getRandom(){
        randomNum = 4 + new Random().nextInt(16);
        BLogUtils.e(TAG,"randomNum="+randomNum);
    }

    /**
     * Reads the Intent extras before any view or request work; both values are used later only as
     * request parameters.
     */
    @Override
    public void initParameters() {
        mContext = this;
        id = getIntent().getStringExtra("id");
        if_sea = getIntent().getStringExtra("if_sea");
    }

    /**
     * Inflates the layout and binds the annotated fields; the binder kept in unbinder is released
     * in releaseOnDestroy.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_sea_bid_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Sets up the toolbar, registers for events, attaches every adapter and only then starts the
     * first requests, so the replies always find adapters and views in place.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_bid_sea_bid));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The registration check keeps a second pass through initValues from registering the same
        // subscriber twice; releaseOnDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRemarkPicRecycleView();
        initGoodsRecycleView();
        initAddressRecycleView();
        initAddressBidRecycleView();
        // The detail reply drives refreshData and the server-time reply sets Model.currentTime,
        // which cutDownTime compares against; both are requested here and may complete in either
        // order.
        doRequest(1971);
        doRequest(2001);
        getRandom();
        initTimePicker();
    }

    /**
     * Builds the year-month-day picker used for the sailing date. The range and the start date are
     * set again each time the field is tapped, so these values only matter for the first display.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The picker range spans 20 years back up to the next year, so a sailing date early next
        // year can be chosen.
        pvTime.setRange(year - 20, year + 1);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A picked day is accepted only if its last second is still ahead of the server
                // time in Model.currentTime. With the server clock at mid-afternoon today, picking
                // today gives 23:59:59 today, which is later, so it is kept; picking yesterday
                // gives an earlier moment, so only the toast appears and the field stays
                // unchanged.
                if(TimeUtils.parseStringToMillis(getTime(date)+" 23:59:59","yyyy-MM-dd HH:mm:ss") < Model.currentTime){
                    ToastUtils.show(mContext,"请选择有效预计开船时间!",1000);
                    return;
                }
                sailingTime.setText("" + getTime(date));
            }
        });
    }

    /**
     * Formats a date as year-month-day in the device's default time zone; onViewClicked parses the
     * field back with the same pattern, so changing one side means changing the other.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * remark_pic
     */
    public void initRemarkPicRecycleView() {
        // Three-column vertical grid for the remark attachments; the adapter starts on the current
        // field list and refreshData swaps data in later with setNewData.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleRemark.setLayoutManager(gridLayoutManager);
        recycleRemark.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        recycleRemark.setAdapter(mRemarkPicAdapter);
    }
    /**
     * Goods picture grid adapter. As a field initializer it runs while the activity is
     * constructed, after mGoodsPicList above has been created, so it starts on an empty list
     * rather than null.
     */
    BaseQuickAdapter<RemarkPicData, BaseViewHolder> mGoodsPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, mGoodsPicList) {
        @Override
        protected void convert(BaseViewHolder helper, RemarkPicData remarkPic) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if(remarkPic.isHasTitle()){
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPic.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            // Any path containing .pdf shows a fixed document icon instead of being loaded as an
            // image; every other entry is treated as a path relative to Model.URL_BASE_IMAGE_PATH.
            // Glide shows the branch default drawable while loading and on failure.
            String url = remarkPic.getImage().contains(".pdf")?"https://static.bidding.example/image/static/finance/default_pdf.png":Model.URL_BASE_IMAGE_PATH+remarkPic.getImage();
            Glide.with(mContext).load(url)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop().error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);
            // Tapping repeats the same .pdf test: documents open in WebViewActivity through the
            // URL built by CommonUtils.getAssetPdfUrl, images open full-screen in
            // PhotoShowActivity with isLocal false so the viewer loads the remote path. The shared
            // mIntent field is overwritten on each tap.
            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(remarkPic.getImage().contains(".pdf")){
                        mIntent = new Intent(mContext,WebViewActivity.class);
                        String url = CommonUtils.getAssetPdfUrl(false,Model.URL_BASE_IMAGE_PATH+remarkPic.getImage());
                        BLogUtils.e(TAG,"url="+url);
                        mIntent.putExtra("load_url",url);
                        mIntent.putExtra("title","详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH+remarkPic.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }
    };
    /**
     * Remark attachment adapter with the same loading and tap behaviour as the goods adapter;
     * refreshData creates its items with hasTitle false, so the title view stays hidden in this
     * grid.
     */
    BaseQuickAdapter<RemarkPicData, BaseViewHolder> mRemarkPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, RemarkPicData remarkPic) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if(remarkPic.isHasTitle()){
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPic.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            String url = remarkPic.getImage().contains(".pdf")?"https://static.bidding.example/image/static/finance/default_pdf.png":Model.URL_BASE_IMAGE_PATH+remarkPic.getImage();
            Glide.with(mContext).load(url)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop().error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);
            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(remarkPic.getImage().contains(".pdf")){
                        mIntent = new Intent(mContext,WebViewActivity.class);
                        String url = CommonUtils.getAssetPdfUrl(false,Model.URL_BASE_IMAGE_PATH+remarkPic.getImage());
                        BLogUtils.e(TAG,"url="+url);
                        mIntent.putExtra("load_url",url);
                        mIntent.putExtra("title","详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH+remarkPic.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    /**
     * goods_pic
     */
    public void initGoodsRecycleView() {
        // Same three-column grid set-up as the remark grid, bound to the goods pictures.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleGoods.setLayoutManager(gridLayoutManager);
        recycleGoods.setHasFixedSize(true);
        mGoodsPicAdapter.setNewData(mGoodsPicList);
        recycleGoods.setAdapter(mGoodsPicAdapter);
    }

    /**
     * Vertical list with dividers for the editable quote legs; it shows seaBidAddressList through
     * mAddressBidAdapter and is hidden once the user has quoted.
     */
    public void initAddressRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressRecycle.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        mAddressBidAdapter.setNewData(seaBidAddressList);
        addressRecycle.setAdapter(mAddressBidAdapter);
    }

    /**
     * Binds one editable quote leg per row. Because rows are recycled, each bind first detaches
     * the TextWatcher an earlier bind left in the EditText tag, fills in the stored price, and
     * only then attaches a new watcher tied to this row's data object.
     */
    BaseQuickAdapter<SeaBidAddressData, BaseViewHolder> mAddressBidAdapter = new BaseQuickAdapter<SeaBidAddressData, BaseViewHolder>(R.layout.item_sea_bid_address_layout, seaBidAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, SeaBidAddressData seaBidAddress) {
            
            TextView loading_address_tip = helper.getView(R.id.loading_address_tip);
            TextView loading_address = helper.getView(R.id.loading_address);
            TextView destination_address_tip = helper.getView(R.id.destination_address_tip);
            TextView destination_address = helper.getView(R.id.destination_address);
            LinearLayout price_layout = helper.getView(R.id.price_layout);
            TextView price_tip = helper.getView(R.id.price_tip);
            TextView price = helper.getView(R.id.price);

            LinearLayout price_bid_layout = helper.getView(R.id.price_bid_layout);
            ClearEditText price_bid = helper.getView(R.id.price_bid);
            TextView btnCancelPort = helper.getView(R.id.btnCancelPort);
            
            try {
                price_bid_layout.setVisibility(View.VISIBLE);
                price.setVisibility(View.GONE);
                // Without this removal the old watcher would still fire on the setText below and
                // write this row's price into the leg the view showed before it was recycled.
                if (price_bid.getTag() instanceof TextWatcher) {
                    price_bid.removeTextChangedListener((TextWatcher) price_bid.getTag());
                }
                // Filling the box while no watcher is attached keeps the stored price from being
                // re-parsed and rewritten by this display step.
                price_bid.setText(seaBidAddress.getPrice());
                int if_split_price = seaBidData.getIf_split_price();
                int position = helper.getAdapterPosition();
                // The remove button appears only in split mode 2 and never on the last row,
                // because removePort moves the removed leg's start into the following row. With
                // three legs, rows 0 and 1 get the button and row 2 does not.
                btnCancelPort.setVisibility(if_split_price==2 && position != seaBidAddressList.size()-1 ? View.VISIBLE : View.GONE);
                // Split mode 3 has the two rows built by reLoadBidAddress: row 0 is the whole
                // route from loading place to destination, labelled as the full-route quote, and
                // row 1 runs from the loading place to the transfer port, so its end shows the
                // port name instead of an address.
                if(if_split_price==3){
                    price_tip.setText(position == 0 ? "全段报价：":"我的报价：");
                    loading_address_tip.setText("装货地：");
                    loading_address.setText(seaBidAddress.getStart_total_address());
                    destination_address_tip.setText(position == 1 ? "中转港：":"卸货地：");
                    destination_address.setText(position == 1 ? seaBidAddress.getEnd_port_name():seaBidAddress.getEnd_total_address());
                } else {
                    price_tip.setText("我的报价：");
                    if(seaBidAddressList.size() == 1) {
                        loading_address_tip.setText("装货地：");
                        destination_address_tip.setText("卸货地：");
                        loading_address.setText(seaBidAddress.getStart_total_address());
                        destination_address.setText(seaBidAddress.getEnd_total_address());
                    } else {
                        loading_address_tip.setText(position == 0 ? "装货地：" : "中转港：");
                        destination_address_tip.setText(position != seaBidAddressList.size() - 1 ? "中转港：" : "卸货地：");
                        loading_address.setText(position == 0 ? seaBidAddress.getStart_total_address() : seaBidAddress.getStart_port_name());
                        destination_address.setText(position != seaBidAddressList.size() - 1 ? seaBidAddress.getEnd_port_name() : seaBidAddress.getEnd_total_address());
                    }
                }
                // The click uses the position captured at bind time; every change to the list is
                // followed by setNewData, which rebinds the rows with their current positions.
                // DataReqInterceptUtils.isFastDoubleRequest can swallow the tap before anything
                // changes.
                btnCancelPort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(20000)) {
                            return;
                        }
                        BLogUtils.e(TAG,"seaBidAddressList="+ JsonUtil.objectToJson(seaBidAddressList));
                        removePort(position);
                    }
                });
                // if_decimal 1 gives a digits-only keyboard, matching toBidPrice's integer check
                // for that mode; every other value also allows a decimal point.
                if (seaBidData.getIf_decimal() == 1) {
                    price_bid.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    price_bid.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                }
                price_bid.setTag(seaBidAddress);
                TextWatcher mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Normalises the text as it is typed: it cuts the fraction to numDigit digits,
                    // turns a lone point into 0., and reduces a leading zero not followed by a
                    // point to a single 0. Each setText re-enters this method, which stops
                    // changing the text once it passes all three checks.
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // With numDigit 1, typing 12.34 finds the point at index 2 and two
                        // fraction digits, so the text is cut to its first 2 + 1 + 1 = 4
                        // characters, 12.3, and the cursor moves to the end.
                        if (charSequence.toString().contains(".")) {
                            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > numDigit) {
                                charSequence = charSequence.toString().subSequence(0,
                                        charSequence.toString().indexOf(".") + numDigit + 1);
                                price_bid.setText(charSequence);
                                price_bid.setSelection(charSequence.length());
                            }
                        }

                        // substring(0) is the whole trimmed text, so this matches only a text that
                        // is exactly one point; it becomes 0. with the cursor after the point.
                        if (charSequence.toString().trim().substring(0).equals(".")) {
                            charSequence = "0" + charSequence;
                            price_bid.setText(charSequence);
                            price_bid.setSelection(2);
                        }

                        // Blocks leading zeros: 07 is reduced to 0, while 0.5 passes because its
                        // second character is the point.
                        if (charSequence.toString().startsWith("0")
                                && charSequence.toString().trim().length() > 1) {
                            if (!charSequence.toString().substring(1, 2).equals(".")) {
                                charSequence = charSequence.subSequence(0, 1);
                                price_bid.setText(charSequence);
                                price_bid.setSelection(1);

                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtils.isEmpty(editable.toString())) {
                            // Stores the price floored to one decimal place, so "12.3" stays
                            // "12.3" and "12" stays "12". A non-numeric string throws
                            // here and is caught by the outer catch.
                            seaBidAddress.setPrice(new BigDecimal(""+editable.toString()).setScale(1,BigDecimal.ROUND_FLOOR).stripTrailingZeros().toPlainString());
                        } else {
                            // Clearing the box stores an empty price, which toBidPrice then
                            // reports as a missing quote instead of sending.
                            seaBidAddress.setPrice(editable.toString());
                        }
                    }
                };
                // Keeping the watcher in the tag is what lets the next bind of this view find and
                // detach it at the top of convert.
                price_bid.addTextChangedListener(mTextWatcher);
                price_bid.setTag(mTextWatcher);
            }catch (Exception e){
                BLogUtils.e(TAG,"mAddressBidAdapter exception="+e.getMessage());
            }
        }
    };
    /**
     * Read-only list with dividers for the legs of the user's submitted quote, shown only when
     * if_price is 1.
     */
    public void initAddressBidRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressRecycleBid.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycleBid.setLayoutManager(layoutManager);
        addressRecycleBid.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        mAddressBidPriceAdapter.setNewData(seaBidPriceAddressList);
        addressRecycleBid.setAdapter(mAddressBidPriceAdapter);
    }
    /**
     * Reuses the editable leg layout but hides the input and shows the quoted price with the
     * tax-included suffix. The label views are never set by this adapter, so they keep what the
     * layout defines.
     */
    BaseQuickAdapter<SeaBidPriceAddressData, BaseViewHolder> mAddressBidPriceAdapter = new BaseQuickAdapter<SeaBidPriceAddressData, BaseViewHolder>(R.layout.item_sea_bid_address_layout, seaBidPriceAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, SeaBidPriceAddressData seaBidPriceAddress) {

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

            loading_address.setText(seaBidPriceAddress.getStart_total_address());
            destination_address.setText(seaBidPriceAddress.getEnd_total_address());
            price.setText(seaBidPriceAddress.getPrice()+"元（含税）");
        }
    };

    /**
     * Redraws the countdown and result area from the bid times and the server clock in
     * Model.currentTime, choosing among three phases: not started, open for quotes, and ended.
     * After the phase is drawn, the project state overrides it: a state other than 2 hides both
     * action buttons, state 3 shows the final outcome, and state 2 may trigger the periodic status
     * poll. Any exception stops the redraw for this call and is only logged.
     */
    private void cutDownTime() {
        try {
            if (seaBidData != null) {
                long startTime = TimeUtils.parseStringToMillis(seaBidData.getStart_time());
                long endTime = TimeUtils.parseStringToMillis(seaBidData.getEnd_time());
                long startCutTime = startTime - Model.currentTime;
                long endCutTime = endTime - Model.currentTime;
                // Seconds part of the end time; together with controlTime it sets how long after
                // the end the screen keeps showing the confirming text.
                long endCutTimeSs = endTime / 1000 % 60;
                long controlTime = Model.controlCalculateTime;
                // The wait runs until the next moment whose seconds equal controlTime. With
                // controlTime 10: an end at second 50 gives (60 - 50 + 10) * 1000 = 20000 ms,
                // reaching second 10 of the next minute; an end at second 5 gives (10 - 5) * 1000
                // = 5000 ms; an end at second 10 gives no wait.
                long endDelayTime = endCutTimeSs > controlTime ? (60 - endCutTimeSs + controlTime) * 1000 : (controlTime - endCutTimeSs) * 1000;
                // Not started: shows the not-bid texts, a grey preparing button and the time left
                // until the start.
                if (startCutTime > 0) {
                    myPriceTip.setText("您的最新竞标价：");
                    myPrice.setText("未投标");
                    myPriceOne.setText("暂无报价");
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setText("准备中");
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    cutDown.setText(""+TimeUtils.timeToAllMinuteString(startCutTime));
                } else if (endCutTime > 0) {
                    myPriceTip.setText("您的最新竞标价：");
                    if (seaBidData.getIf_price() == 1) {
                        if(seaBidPriceData != null) {
                            if (seaBidData.getIf_split_price() == 3) {
                                myPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice()+"元(含税)");
                                myPriceOne.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice()+"元(含税)");
                            } else {
                                myPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                myPriceOne.setText(seaBidPriceData.getPrice() + "元(含税)");
                            }
                        } else {
                            myPrice.setText("-");
                            myPriceOne.setText("-");
                        }
                    } else {
                        bidBtn.setVisibility(View.VISIBLE);
                        myPrice.setText("未投标");
                        myPriceOne.setText("暂无报价");
                    }
                    // A user who has quoted sees only the cancel button; one who has not sees only
                    // the bid button, now on the red background.
                    bidBtn.setVisibility(seaBidData.getIf_price() == 1 ? View.GONE : View.VISIBLE);
                    cancelBtn.setVisibility(seaBidData.getIf_price() == 1 ? View.VISIBLE : View.GONE);
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(endCutTime));
                } else {
                    btnAddPort.setVisibility(View.GONE);
                    addressRecycle.setVisibility(View.GONE);

                    storageFeeLayout.setVisibility(View.GONE);
                    lateFeeLayout.setVisibility(View.GONE);
                    escortFeeLayout.setVisibility(View.GONE);
                    myRemarkLayout.setVisibility(View.GONE);
                    lastPriceLayout.setVisibility(View.GONE);
                    lastPriceOneLayout.setVisibility(View.GONE);
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.GONE);

                    // Rule mode 2 waits for the confirmation time, extended by the same seconds
                    // rounding as endDelayTime, instead of the end time.
                    if(seaBidData.getRule_mode()==2){
                        long confirm_time = TimeUtils.parseStringToMillis(seaBidData.getConfirm_time());
                        long confirm_time_cut_time = confirm_time - Model.currentTime;
                        long confirmTimeSs = confirm_time / 1000 % 60;
                        long confirmDelayTime = confirmTimeSs > controlTime ? (60 - confirmTimeSs + controlTime) * 1000 : (controlTime - confirmTimeSs) * 1000;
                        confirm_time_cut_time = confirm_time_cut_time + confirmDelayTime;
                        // Still inside the confirmation window: shows the user's last price, or
                        // the not-bid texts, and the confirming text.
                        if(confirm_time_cut_time>0){
                            myPriceTip.setText("您的竞标价：");
                            if (seaBidData.getIf_price() == 1) {
                                if(seaBidPriceData != null) {
                                    if (seaBidData.getIf_split_price() == 3) {
                                        myPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice()+"元(含税)");
                                        myPriceOne.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice()+"元(含税)");
                                    } else {
                                        myPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                        myPriceOne.setText(seaBidPriceData.getPrice() + "元(含税)");
                                    }
                                } else {
                                    myPrice.setText("-");
                                    myPriceOne.setText("-");
                                }
                            } else {
                                myPrice.setText("未投标");
                                myPriceOne.setText("暂无报价");
                            }
                            cutDown.setText("平台确认中...");
                        } else {
                            // Once the window has passed, the detail is reloaded to pick up the
                            // outcome, but only while currentQuentCount is below maxQueryCount;
                            // since every tick reaches this branch, later ticks just redraw from
                            // the data already held.
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1971);
                                currentQuentCount++;
                            }
                            if (seaBidData.getIf_price() == 1) {
                                // A quote record in state 2 switches the labels to the winning
                                // price and the won text; any other state shows the user's own
                                // price and the not-won text. In this branch rule_mode is 2, so
                                // the winning price shown is bid_diff_price.
                                myPriceTip.setText(seaBidPriceData.getState() == 2 ? "您的中标价：" : "您的竞标价：");
                                String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                                myPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                                myPriceOne.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                                cutDown.setText(seaBidPriceData.getState() == 2 ? "已中标":"未中标");
                            } else {
                                myPriceTip.setText("您的竞标价：");
                                myPrice.setText("未投标");
                                myPriceOne.setText("暂无报价");
                                cutDown.setText("未投标");
                            }
                        }
                    } else {
                        // Without rule mode 2 the confirming text lasts for endDelayTime after the
                        // end. With a 20000 ms delay, 15 s after the end endCutTime is -15000,
                        // which is above -20000, so the screen still shows confirming.
                        if (endCutTime > -endDelayTime) {
                            myPriceTip.setText("您的竞标价：");
                            if (seaBidData.getIf_price() == 1) {
                                if (seaBidData.getIf_split_price() == 3) {
                                    myPrice.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                    myPriceOne.setText(seaBidPriceData.getQuotationGoods().get(0).getPrice() + "元(含税)");
                                } else {
                                    myPrice.setText(seaBidPriceData.getPrice() + "元(含税)");
                                    myPriceOne.setText(seaBidPriceData.getPrice() + "元(含税)");
                                }
                            } else {
                                myPrice.setText("未投标");
                                myPriceOne.setText("暂无报价");
                            }
                            cutDown.setText("平台确认中...");
                        } else {
                            // Same capped reload as in the rule-mode-2 branch, once the end delay
                            // has passed.
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1971);
                                currentQuentCount++;
                            }
                            // rule_mode is not 2 in this branch, so the winning price shown comes
                            // from bid_price.
                            if (seaBidData.getIf_price() == 1) {
                                myPriceTip.setText(seaBidPriceData.getState() == 2 ? "您的中标价：" : "您的竞标价：");
                                String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                                myPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                                myPriceOne.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                                cutDown.setText(seaBidPriceData.getState() == 2 ? "已中标":"未中标");
                            } else {
                                myPriceTip.setText("您的竞标价：");
                                myPrice.setText("未投标");
                                myPriceOne.setText("暂无报价");
                                cutDown.setText("未投标");
                            }
                        }
                    }
                }
                // This check runs after every phase branch and overrides its button choices, so a
                // project whose state is not 2 never shows the bid or cancel button, whatever the
                // clock says.
                if(seaBidData.getState()!=2){
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.GONE);
                    // State 3 redraws the outcome from the quote record directly and hides the
                    // lowest-price rows, whichever phase was drawn above.
                    if(seaBidData.getState()==3){
                        if (seaBidData.getIf_price() == 1) {
                            myPriceTip.setText(seaBidPriceData.getState() == 2 ? "您的中标价：" : "您的竞标价：");
                            String bid_diff_price = ""+(seaBidData.getRule_mode() == 2 ? seaBidData.getBid_diff_price() : seaBidData.getBid_price());
                            myPrice.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                            myPriceOne.setText((seaBidPriceData.getState() == 2 ? bid_diff_price : seaBidPriceData.getPrice())+"元（含税）");
                            cutDown.setText(seaBidPriceData.getState() == 2 ? "已中标":"未中标");
                            lastPriceLayout.setVisibility(View.GONE);
                            lastPriceOneLayout.setVisibility(View.GONE);
                        } else {
                            myPriceTip.setText("您的竞标价：");
                            myPrice.setText("未投标");
                            myPriceOne.setText("暂无报价");
                            cutDown.setText("未投标");
                        }
                    }
                } else {
                    // State 2 only: polls the status once per 20-second cycle, when the server's
                    // epoch seconds mod 20 equals randomNum. If several ticks fall in that second,
                    // the fast-repeat check inside doRequest can drop the later ones.
                    long curTime = Model.currentTime/1000 % 20;
                    if(curTime == randomNum){
                        doRequest(1979);
                    }
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG,"cutDownTime exception="+e.getMessage());
        }
    }

    /**
     * Builds and sends one request by code; each reply comes back to httpCallBack.onSuccess or
     * onError with the same code. Only the submit code reads params: params[0] is the total and
     * params[1] the subsection total, both as strings from toBidPrice. Unknown codes do nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList postPairs = new ArrayList<>();
        HashMap mapParam = new HashMap<>();
        String params_request = "";
        switch (requestCode) {
            // 竞标状态查询，之后继续执行详情请求
            case 1979:
                // The status poll has its own fast-repeat check and then falls through into the
                // detail case, sharing its parameters and endpoint; the detail-only check, the
                // progress dialog and the detail log label are skipped for it.
                if(DataReqInterceptUtils.isFastDoubleRequest(1979)){
                    return;
                }
            // 竞标详情
            case 1971:
                if(requestCode == 1971 && DataReqInterceptUtils.isFastDoubleRequest(1971)){
                    return;
                }
                if(requestCode == 1971){
                    showDialog();
                }
                // The stored token, empty if none, goes into the form map unmasked; only the
                // logged copy produced by toLogJson hides it.
                mapParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParam.put("deviceId", CommonUtils.getUUID(mContext));
                mapParam.put("id", "" + id);
                mapParam.put("if_sea", "" + if_sea);
                mapParam.put("yywl_type", "logistics");
                mapParam.put("yywl_source", "android");
                mapParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                params_request = toLogJson(mapParam);
                if(requestCode == 1979){
                    BLogUtils.e(TAG, "bidInfoStateJson=" + params_request);
                } else {
                    BLogUtils.e(TAG, "bidInfoJson=" + params_request);
                }
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidding.example/api/bid/bidInfo.htm", mapParam, postPairs, requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
            // 中转港列表
            case 1982:
                // Port list request; it depends on split_price_id from seaBidData, so it is
                // meaningful only after a detail reply has arrived. The detail callback,
                // reLoadBidAddress and showPortDialog all issue it.
                if(DataReqInterceptUtils.isFastDoubleRequest(1982)){
                    return;
                }
                mapParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParam.put("deviceId", CommonUtils.getUUID(mContext));
                mapParam.put("in_id", seaBidData.getSplit_price_id());
                mapParam.put("yywl_type", "logistics");
                mapParam.put("yywl_source", "android");
                mapParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                params_request = toLogJson(mapParam);
                BLogUtils.e(TAG, "getPortListJson=" + params_request);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidding.example/api/bid/getWaterwayRort.htm", mapParam, postPairs, requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
            // 提交报价
            case 1976:
                // Submit: shows the progress dialog, which the submit reply or onError dismisses.
                if(DataReqInterceptUtils.isFastDoubleRequest(1976)){
                    return;
                }
                showDialog();
                mapParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParam.put("deviceId", CommonUtils.getUUID(mContext));
                mapParam.put("waterway_project_serial_number", seaBidData.getSerial_number());
                mapParam.put("waterway_project_id", seaBidData.getId());
                // Bid types 0 and 2 send the three fee inputs as typed; any other bid type sends
                // the ship details instead, with the ship type text taken from whichever radio is
                // selected and empty free-day fields sent as the integer 0.
                if(seaBidData.getBid_type()==2 || seaBidData.getBid_type()==0){
                    mapParam.put("storage_fee","" + storageFee.getText().toString());
                    mapParam.put("escort_fee","" + escortFee.getText().toString());
                    mapParam.put("late_fee","" + lateFee.getText().toString());
                } else {
                    mapParam.put("sailing_time","" + sailingTime.getText().toString());
                    mapParam.put("ship_company","" + shipCompany.getText().toString());
                    mapParam.put("ship_type",""+(shipTypeRadioOne.isSelected()?"直航船":"中转船"));
                    mapParam.put("transport_time_limit","" + transportTimeLimit.getText().toString());
                    mapParam.put("over_time_remark","" + overTimeRemark.getText().toString());
                    mapParam.put("storage_free_time",(StringUtils.isEmpty(storageFeeTime.getText().toString())?0:storageFeeTime.getText().toString()));
                    mapParam.put("late_free_time",(StringUtils.isEmpty(lateFeeTime.getText().toString())?0:lateFeeTime.getText().toString()));
                }
                // type is 1 for a single leg and 2 once transfer legs exist; split mode 3 always
                // builds two rows, so it sends 2.
                mapParam.put("type",(seaBidAddressList.size() <= 1 ? 1:2));
                // In split mode 3 the roles swap: price carries the row 1 total and
                // subsection_price the row 0 total. With row 0 at 5000 and row 1 at 3000,
                // toBidPrice passes 5000.0 and 3000.0, so price is 3000.0 and subsection_price
                // 5000.0; other modes send the summed total as price.
                mapParam.put("price",(String) (seaBidData.getIf_split_price() == 3 ? params[1] : params[0]));
                mapParam.put("remark", "" + myRemark.getText().toString());
                mapParam.put("yywl_type", "logistics");
                mapParam.put("yywl_source", "android");
                mapParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Mode 3 sends only row 1 as list_goods and row 0 through the subsection list
                // built in toBidPrice; other modes send every leg with the prices the row watchers
                // stored.
                if(seaBidData.getIf_split_price() == 3){
                    ArrayList<SeaBidAddressData> seaBidAddressList1 = new ArrayList<>();
                    seaBidAddressList1.add(seaBidAddressList.get(1));
                    mapParam.put("list_goods", JsonUtil.objectToJson(seaBidAddressList1));

                    mapParam.put("subsection_type", 1);
                    mapParam.put("subsection_price", (String) params[0]);
                    mapParam.put("subsection_list_goods", JsonUtil.objectToJson(seaBidAddressSubsectionList));
                } else {
                    mapParam.put("list_goods", JsonUtil.objectToJson(seaBidAddressList));
                }
                params_request = toLogJson(mapParam);
                BLogUtils.e(TAG, "bidSeaJson=" + params_request);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidding.example/api/bid/addQuotation.htm", mapParam, postPairs, requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
            // 取消报价
            case 1977:
                // Cancel uses the project id from the latest detail, not the Intent id; its reply
                // reloads the detail on success.
                if(DataReqInterceptUtils.isFastDoubleRequest(1977)){
                    return;
                }
                showDialog();
                mapParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParam.put("deviceId", CommonUtils.getUUID(mContext));
                mapParam.put("id", seaBidData.getId());
                mapParam.put("yywl_type", "logistics");
                mapParam.put("yywl_source", "android");
                mapParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                params_request = toLogJson(mapParam);
                BLogUtils.e(TAG, "cancelBidSeaJson=" + params_request);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bidding.example/api/bid/deleteQuotation.htm", mapParam, postPairs, requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
            // 服务器时间
            case 2001:
                // Server time request: an empty JSON body with no token, posted as JSON rather
                // than as a form; the reply sets Model.currentTime.
                params_request = JsonUtil.objectToJson(mapParam);
                new OkHttpUtils().postJson("" + requestCode, "https://www.bidding.example/base/common/getSysTimestamp.htm", params_request, requestCode, httpCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * Fills every label, list and input area from seaBidData and seaBidPriceData; it runs after
     * each full detail reply. Everything sits in one try block, so an exception partway leaves the
     * remaining views as they were and is only logged.
     */
    private void refreshData(){
        try {
            if(seaBidData!=null){
                deadlineTime.setText("截至时间："+seaBidData.getEnd_time());
                // The lowest-price rows appear only when the evaluation method is 2 and the
                // project state is 2; their text is low_price from the last detail reply.
                lastPriceLayout.setVisibility(seaBidData.getBid_evaluation_method()==2 && seaBidData.getState()==2?View.VISIBLE:View.GONE);
                lastPriceOneLayout.setVisibility(seaBidData.getBid_evaluation_method()==2 && seaBidData.getState()==2?View.VISIBLE:View.GONE);
                lastPrice.setText(low_price);
                lastPriceOne.setText(low_price);
                bidEvaluationMethod.setText(""+(seaBidData.getBid_evaluation_method()==2?"明标":"暗标"));
                serialNumber.setText("" + seaBidData.getSerial_number());
                tenderCompanyName.setText("" + seaBidData.getTender_company_name());
                // Entry 0 is blank so transport_mode values 1 to 6 index the names directly;
                // anything outside that range shows -.
                String[] transports = new String[]{"","门到门","港到港","门到堆场","堆场装箱到堆场","堆场到堆场","堆场装箱到门"};
                int transport_mode = seaBidData.getTransport_mode();
                transportMode.setText(""+(transport_mode>=1 && transport_mode<=6?transports[transport_mode]:"-"));
                startFullAddress.setText("" + getRuleString(seaBidData.getStart_total_address(),"-"));
                // Commas in the destination address become line breaks, so each part gets its own
                // line.
                endFullAddress.setText("" + seaBidData.getEnd_total_address().replaceAll(",", "\n"));
                goodsName.setText(""+ getRuleString(seaBidData.getGoods_name(),"-"));
                String meter_type = seaBidData.getMeter_type();
                // Only the first unit of a comma-separated list is shown after the demand amount:
                // a,b shows a.
                if(seaBidData.getMeter_type().contains(",")){
                    String[] meter_types = seaBidData.getMeter_type().split(",");
                    meter_type = meter_types[0];
                }
                estimateAmount.setText(seaBidData.getTotal_demand()+ getRuleString(meter_type,""));
                performanceTime.setText(getRuleString(seaBidData.getStart_performance_time(),"")
                        + "-" + getRuleString(seaBidData.getEnd_performance_time(),""));
                remark.setText(getRuleString(seaBidData.getRemark(),"-"));
                // Goods pictures pair by index with the comma-separated goods remarks, which
                // become the tile titles: pictures p1,p2 with remarks r1,r2 give tile p1 titled r1
                // and tile p2 titled r2. An empty picture field hides the whole block.
                if(!StringUtils.isEmpty(seaBidData.getGoods_pic())){
                    mGoodsPicList = new ArrayList<>();
                    if(seaBidData.getGoods_pic().contains(",")){
                        String[] goods_pics = seaBidData.getGoods_pic().split(",");
                        String[] goods_remarks = seaBidData.getGoods_remark().split(",");
                        for (int i = 0; i < goods_pics.length; i++) {
                            RemarkPicData remarkPic = new RemarkPicData();
                            remarkPic.setHasTitle(true);
                            remarkPic.setTitle(goods_remarks[i]);
                            remarkPic.setImage(goods_pics[i]);
                            mGoodsPicList.add(remarkPic);
                        }
                    } else {
                        RemarkPicData remarkPic = new RemarkPicData();
                        remarkPic.setHasTitle(true);
                        remarkPic.setTitle(seaBidData.getGoods_remark());
                        remarkPic.setImage(seaBidData.getGoods_pic());
                        mGoodsPicList.add(remarkPic);
                    }
                    if(mGoodsPicAdapter!=null){
                        mGoodsPicAdapter.setNewData(mGoodsPicList);
                    }
                    recycleGoodsLayout.setVisibility(View.VISIBLE);
                } else {
                    recycleGoodsLayout.setVisibility(View.GONE);
                }
                // Remark attachments are split on commas the same way but carry no titles.
                if(!StringUtils.isEmpty(seaBidData.getRemark_url())){
                    mRemarkPicList = new ArrayList<>();
                    if(seaBidData.getRemark_url().contains(",")){
                        String[] remark_urls = seaBidData.getRemark_url().split(",");
                        for (int i = 0; i < remark_urls.length; i++) {
                            RemarkPicData remarkPic = new RemarkPicData();
                            remarkPic.setHasTitle(false);
                            remarkPic.setTitle("");
                            remarkPic.setImage(remark_urls[i]);
                            mRemarkPicList.add(remarkPic);
                        }
                    } else {
                        RemarkPicData remarkPic = new RemarkPicData();
                        remarkPic.setHasTitle(false);
                        remarkPic.setTitle("");
                        remarkPic.setImage(seaBidData.getRemark_url());
                        mRemarkPicList.add(remarkPic);
                    }
                    if(mRemarkPicAdapter!=null){
                        mRemarkPicAdapter.setNewData(mRemarkPicList);
                    }
                    recycleRemarkLayout.setVisibility(View.VISIBLE);
                } else {
                    recycleRemarkLayout.setVisibility(View.GONE);
                }

                numDigit = seaBidData.getIf_decimal() == 1 ? 0 : 1;
                int bid_type = seaBidData.getBid_type();
                // The shipper requirement block shows for bid types 1 and 2 only.
                shipperBidRequireLayout.setVisibility((seaBidData.getBid_type()==1 || seaBidData.getBid_type()==2)?View.VISIBLE:View.GONE);

                // Bid types 0 and 2 show one group of project terms and every other type shows a
                // different group; the two visibility lists below are exact complements of each
                // other.
                transportStartTimeLayout.setVisibility(bid_type==2||bid_type==0 ? View.VISIBLE:View.GONE);
                transportEndTimeLayout.setVisibility(bid_type==2||bid_type==0 ? View.VISIBLE:View.GONE);
                isInvoiceRequestLayout.setVisibility(bid_type==2||bid_type==0 ? View.VISIBLE:View.GONE);
                collectionModelLayout.setVisibility(bid_type==2||bid_type==0 ? View.VISIBLE:View.GONE);
                isSendCarLayout.setVisibility(bid_type==2||bid_type==0 ? View.VISIBLE:View.GONE);
                collectionRemarkLayout.setVisibility(bid_type==2||bid_type==0? View.VISIBLE:View.GONE);
                isWharfSurChargeLayout.setVisibility(bid_type==2||bid_type==0? View.VISIBLE:View.GONE);
                wharfSurChargeLayout.setVisibility(bid_type==2||bid_type==0? View.VISIBLE:View.GONE);
                isTransferTerminalFeeLayout.setVisibility(bid_type==2||bid_type==0? View.VISIBLE:View.GONE);
                dateSelectedLayout.setVisibility(bid_type==2||bid_type==0? View.VISIBLE:View.GONE);

                pickUpTimeLayout.setVisibility(!(bid_type==2||bid_type==0)?View.VISIBLE:View.GONE);
                isEncasementFeeLayout.setVisibility(!(bid_type==2||bid_type==0)?View.VISIBLE:View.GONE);
                isMidwayUnloadLayout.setVisibility(!(bid_type==2||bid_type==0)?View.VISIBLE:View.GONE);
                isWharfDevanningLayout.setVisibility(!(bid_type==2||bid_type==0)?View.VISIBLE:View.GONE);
                shipTypeLayout.setVisibility(!(bid_type==2||bid_type==0)?View.VISIBLE:View.GONE);
                if(bid_type==2||bid_type==0){
                    transportStartTime.setText(getRuleString(seaBidData.getTransport_start_time(),"-"));
                    transportEndTime.setText(getRuleString(seaBidData.getTransport_end_time(),"-"));
                    // String flags use 1 for yes and 2 for no; any other value, including null,
                    // shows -. The same mapping drives collection mode, send car, wharf surcharge,
                    // transfer terminal fee and the date label below.
                    String invoiceRequestText = "1".equals(seaBidData.getIs_invoice_request())||"2".equals(seaBidData.getIs_invoice_request())? "1".equals(seaBidData.getIs_invoice_request())?"是":"否":"-";
                    isInvoiceRequest.setText(invoiceRequestText);
                    String collectionModeText = "1".equals(seaBidData.getCollection_mode())||"2".equals(seaBidData.getCollection_mode())? "1".equals(seaBidData.getCollection_mode())?"汽运集港":"火运集港":"-";
                    collectionMode.setText(collectionModeText);
                    String sendCarText = "1".equals(seaBidData.getIs_send_car())||"2".equals(seaBidData.getIs_send_car())? "1".equals(seaBidData.getIs_send_car())?"是":"否":"-";
                    isSendCar.setText(sendCarText);
                    collectionRemark.setText(getRuleString(seaBidData.getCollection_remark(),"-"));
                    String wharfSurChargeText = "1".equals(seaBidData.getIs_wharf_sur_charge())||"2".equals(seaBidData.getIs_wharf_sur_charge())? "1".equals(seaBidData.getIs_wharf_sur_charge())?"是":"否":"-";
                    isWharfSurCharge.setText(wharfSurChargeText);
                    wharfSurCharge.setText(getRuleString(seaBidData.getWharf_sur_charge(),"-"));
                    String isShowTransferTerminalFee = "1".equals(seaBidData.getIs_transfer_terminal_fee())||"2".equals(seaBidData.getIs_transfer_terminal_fee())? "1".equals(seaBidData.getIs_transfer_terminal_fee())?"是":"否":"-";
                    isTransferTerminalFee.setText(isShowTransferTerminalFee);
                    String dateTip = "1".equals(seaBidData.getDate_selected())||"2".equals(seaBidData.getDate_selected())? "1".equals(seaBidData.getDate_selected())?"集港日期：":"起运日期：":"-";
                    dateSelectedTip.setText(dateTip);
                    dateSelected.setText(getRuleString(seaBidData.getSelected_datetime(),"-"));
                } else {
                    pickUpTime.setText(getRuleString(seaBidData.getPick_up_start_time(),"")+"-"+getRuleString(seaBidData.getPick_up_end_time(),""));
                    // The encasement fee is shown with the yuan suffix, or - followed by the
                    // suffix when the value is empty.
                    isEncasementFee.setText(getRuleString(seaBidData.getIs_encasement_fee(),"-")+"元");
                    // Here the flags are ints, with the same mapping: 1 yes, 2 no, anything else
                    // -.
                    String midwayUnloadText = seaBidData.getIs_midway_unload()!=1&&seaBidData.getIs_midway_unload()!=2?"-":seaBidData.getIs_midway_unload()==1?"是":"否";
                    isMidwayUnload.setText(midwayUnloadText);
                    String wharfDevanningText = seaBidData.getIs_wharf_devanning()!=1&&seaBidData.getIs_wharf_devanning()!=2?"-":seaBidData.getIs_wharf_devanning()==1?"是":"否";
                    isWharfDevanning.setText(wharfDevanningText);
                    shipType.setText(getRuleString(seaBidData.getShip_type(),"-"));
                }

                // The same settlement_method value means settlement timing for bid types 0 and 2
                // and a pallet yes/no for other types. A value other than 1 or 2 shows - and
                // leaves the label text as it was.
                String settlement_method = seaBidData.getSettlement_method();
                if("1".equals(settlement_method)||"2".equals(settlement_method)){
                    if(bid_type==2||bid_type==0){
                        settlementMethodTip.setText("结算方式：");
                        settlementMethod.setText("1".equals(settlement_method)?"到港结算":"货到结算");
                    } else {
                        settlementMethodTip.setText("是否托盘：");
                        settlementMethod.setText("1".equals(settlement_method)?"是":"否");
                    }
                } else {
                    settlementMethod.setText("-");
                }

                // A transport period, shown in days, takes precedence; without it the free-text
                // transport aging is shown under a different label.
                if(!StringUtils.isEmpty(seaBidData.getTransport_period())){
                    transportAgingTip.setText("运输周期：");
                    transportAging.setText(getRuleString(seaBidData.getTransport_period(),"-")+"天");
                } else {
                    transportAgingTip.setText("运输时效：");
                    transportAging.setText(getRuleString(seaBidData.getTransport_aging(),"-"));
                }
                goodsValue.setText(getRuleString(seaBidData.getGoods_value(),"-")+"元/"+getRuleString(seaBidData.getGoods_unit(),"-"));
                distanceGap.setText(getRuleString(""+seaBidData.getDistance_gap(),"-")+"公里");

                freeStorageDate.setText(getRuleString(seaBidData.getFree_storage_date(),"-")+"天");
                freeContainerDate.setText(getRuleString(seaBidData.getFree_container_date(),"-")+"天");
                // Mail receipt values 1, 2 and 3 map to three texts; anything else shows -.
                isMailReceipt.setText(seaBidData.getIs_mail_receipt() != 1 && seaBidData.getIs_mail_receipt() != 2 &&seaBidData.getIs_mail_receipt() != 3 ? "-" : seaBidData.getIs_mail_receipt() == 1 ? "需要邮寄" : seaBidData.getIs_mail_receipt() == 2 ? "不需要邮寄":"需要照片");
                recipientsName.setText(getRuleString(seaBidData.getRecipients_name(),"-"));
                recipientsAddress.setText(getRuleString(seaBidData.getRecipients_address(),"-"));
                recipientsPhone.setText(getRuleString(seaBidData.getRecipients_phone(),"-"));
                bidRemark.setText(getRuleString(seaBidData.getBid_remark(),"-"));
                // A price of 0 shows the no-upper-limit text, and toBidPrice only enforces a cap
                // when this price is above 0. The unit shown is the first entry of a
                // comma-separated list.
                if(seaBidData.getMeter_unit().contains(",")){
                    shipperPrice.setText(seaBidData.getPrice()!=0?seaBidData.getPrice()+"元/"+seaBidData.getMeter_unit().split(",")[0]+"(含税)":"价格无上限");
                } else {
                    shipperPrice.setText(seaBidData.getPrice()!=0?seaBidData.getPrice()+"元/"+seaBidData.getMeter_unit()+"(含税)":"价格无上限");
                }

                // Fee inputs appear only when the project asks for fees (if_late_fee 2) and the
                // user has not quoted yet.
                boolean if_late_fee = (seaBidData.getIf_late_fee() == 2 && seaBidData.getIf_price()==0);

                if(bid_type==2||bid_type==0){
                    storageFeeLayout.setVisibility(if_late_fee ? View.VISIBLE : View.GONE);
                    lateFeeLayout.setVisibility(if_late_fee ? View.VISIBLE : View.GONE);
                    escortFeeLayout.setVisibility(if_late_fee ? View.VISIBLE : View.GONE);

                    // Each fee input is limited to two decimals by the watcher setNumDigit
                    // attaches.
                    setNumDigit(storageFee, 2);
                    setNumDigit(lateFee, 2);
                    setNumDigit(escortFee, 2);
                } else {
                    // Ship details are editable only before quoting; the direct-ship radio is
                    // preselected here, and the radio clicks always keep exactly one of the pair
                    // selected.
                    sailingTimeLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);
                    shipCompanyLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);
                    shipTypeRadioLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);
                    shipTypeRadioOne.setSelected(true);
                    shipTypeRadioTwo.setSelected(false);

                    transportTimeLimitLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);
                    overTimeRemarkLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);

                    storageFeeTimeLayout.setVisibility(if_late_fee ? View.VISIBLE : View.GONE);
                    lateFeeTimeLayout.setVisibility(if_late_fee ? View.VISIBLE : View.GONE);
                }

                myRemarkLayout.setVisibility(seaBidData.getIf_price() == 0 ? View.VISIBLE : View.GONE);

                // Read-only fee rows appear when fees are required and the user has already
                // quoted; they show the values from the user's quote record.
                boolean if_bid_late_fee = (seaBidData.getIf_late_fee() == 2 && seaBidData.getIf_price()==1);

                if(bid_type==2||bid_type==0) {
                    storageFeeBidLayout.setVisibility(if_bid_late_fee ? View.VISIBLE : View.GONE);
                    lateFeeBidLayout.setVisibility(if_bid_late_fee ? View.VISIBLE : View.GONE);
                    escortFeeBidLayout.setVisibility(if_bid_late_fee ? View.VISIBLE : View.GONE);

                    storageFeeBid.setText(if_bid_late_fee ? getRuleString("" + seaBidPriceData.getStorage_fee(), "-") + "元" : "-");
                    lateFeeBid.setText(if_bid_late_fee ? getRuleString("" + seaBidPriceData.getLate_fee(), "-") + "元" : "-");
                    escortFeeBid.setText(if_bid_late_fee ? getRuleString("" + seaBidPriceData.getEscort_fee(), "-") + "元" : "-");
                } else {
                    // After quoting, the ship details come from the quote record; getRuleString
                    // turns a null value, which the concatenation renders as the text null, into
                    // -.
                    sailingTimeBidLayout.setVisibility(seaBidData.getIf_price()==1 ? View.VISIBLE : View.GONE);
                    sailingTimeBid.setText(getRuleString(""+seaBidPriceData.getSailing_time(),"-"));
                    shipCompanyBidLayout.setVisibility(seaBidData.getIf_price()==1 ?View.VISIBLE : View.GONE);
                    shipCompanyBid.setText(getRuleString(""+seaBidPriceData.getShip_company(),"-"));
                    shipTypeBidLayout.setVisibility(seaBidData.getIf_price()==1 ? View.VISIBLE : View.GONE);
                    shipTypeBid.setText(getRuleString(""+seaBidPriceData.getShip_type(),"-"));

                    transportTimeLimitBidLayout.setVisibility(seaBidData.getIf_price()==1 ?View.VISIBLE : View.GONE);
                    transportTimeLimitBid.setText(getRuleString(""+seaBidPriceData.getTransport_time_limit(),"-")+"天");
                    overTimeRemarkBidLayout.setVisibility(seaBidData.getIf_price()==1 ?View.VISIBLE : View.GONE);
                    overTimeRemarkBid.setText(getRuleString(""+seaBidPriceData.getOver_time_remark(),"-"));

                    storageFeeTimeBidLayout.setVisibility(if_bid_late_fee ? View.VISIBLE : View.GONE);
                    storageFeeTimeBid.setText(getRuleString(seaBidPriceData.getStorage_free_time()+"天","-"));
                    lateFeeTimeBidLayout.setVisibility(if_bid_late_fee ? View.VISIBLE : View.GONE);
                    lateFeeTimeBid.setText(getRuleString(seaBidPriceData.getLate_free_time()+"天","-"));
                }

                myRemarkBidLayout.setVisibility(seaBidData.getIf_price()==1 ? View.VISIBLE : View.GONE);
                myRemarkBid.setText(getRuleString(seaBidPriceData.getRemark(),"-"));

                // After quoting, the read-only leg list takes over with the legs stored in
                // seaBidPriceData; before quoting, reLoadBidAddress rebuilds the editable legs,
                // which drops any prices typed and ports added so far.
                if(seaBidData.getIf_price()==1){
                    addressRecycle.setVisibility(View.GONE);
                    // The field now refers to the quote record's own list, which the adapter then
                    // shows directly.
                    seaBidPriceAddressList = seaBidPriceData.getQuotationGoods();
                    if(mAddressBidPriceAdapter!=null){
                        mAddressBidPriceAdapter.setNewData(seaBidPriceAddressList);
                    }
                    addressRecycleBid.setVisibility(View.VISIBLE);
                } else {
                    // 未投标的时候显示数据
                    addressRecycleBid.setVisibility(View.GONE);
                    addressRecycle.setVisibility(View.VISIBLE);
                    reLoadBidAddress();
                }

                // Ports can be added only in split mode 2 and only before quoting.
                btnAddPort.setVisibility(seaBidData.getIf_split_price()==2&&seaBidData.getIf_price()==0?View.VISIBLE:View.GONE);
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"refreshData Exception="+e.getMessage());
        }

    }

    /**
     * Rebuilds the editable legs from the project detail. Split modes 1 and 2 start with one leg
     * from loading place to destination. Any other mode needs two rows: the whole route, and a leg
     * from the loading place to the first port in portList. All prices start empty and the added
     * port names are cleared.
     */
    private void reLoadBidAddress(){
        try {
            if(seaBidData!=null) {
                int if_split_price = seaBidData.getIf_split_price();
                seaBidAddressList = new ArrayList<>();
                if (if_split_price == 1 || if_split_price == 2) {
                    SeaBidAddressData seaBidAddress = new SeaBidAddressData();
                    seaBidAddress.setStart_total_address(seaBidData.getStart_total_address());
                    seaBidAddress.setStart_address(seaBidData.getStart_address());
                    seaBidAddress.setEnd_total_address(seaBidData.getEnd_total_address());
                    seaBidAddress.setEnd_address(seaBidData.getEnd_address());
                    seaBidAddress.setPrice("");
                    seaBidAddressList.add(seaBidAddress);
                } else {
                    // Without ports yet, it asks for the port list and returns without touching
                    // the adapter; the port reply calls this method again once at least one port
                    // has arrived.
                    if (portList != null && portList.size() > 0) {
                        SeaBidAddressData seaBidAddress1 = new SeaBidAddressData();
                        seaBidAddress1.setStart_total_address(seaBidData.getStart_total_address());
                        seaBidAddress1.setStart_address(seaBidData.getStart_address());
                        seaBidAddress1.setEnd_total_address(seaBidData.getEnd_total_address());
                        seaBidAddress1.setEnd_address(seaBidData.getEnd_address());
                        seaBidAddress1.setPrice("");
                        seaBidAddressList.add(seaBidAddress1);

                        SeaBidAddressData seaBidAddress2 = new SeaBidAddressData();
                        seaBidAddress2.setStart_total_address(seaBidData.getStart_total_address());
                        seaBidAddress2.setStart_address(seaBidData.getStart_address());
                        seaBidAddress2.setEnd_port_name(portList.get(0).getName());
                        seaBidAddress2.setEnd_total_address(portList.get(0).getStart_total_address());
                        seaBidAddress2.setEnd_address(portList.get(0).getStart_address());
                        seaBidAddress2.setPrice("");
                        seaBidAddressList.add(seaBidAddress2);
                    } else {
                        doRequest(1982);
                        BLogUtils.e(TAG, "中转港信息获取失败");
                        return;
                    }
                }
                if(mAddressBidAdapter!=null){
                    mAddressBidAdapter.setNewData(seaBidAddressList);
                }
                // Visibility follows if_price here as well, because the port reply calls this
                // method directly without going through refreshData.
                if(seaBidData.getIf_price()==1){
                    addressRecycle.setVisibility(View.GONE);
                    addressRecycleBid.setVisibility(View.VISIBLE);
                } else {
                    addressRecycle.setVisibility(View.VISIBLE);
                    addressRecycleBid.setVisibility(View.GONE);
                }
                addPortName="";
            } else {
                BLogUtils.e(TAG,"海运详情信息， 还未全部获取成功");
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"reLoadBidAddress exception="+e.getMessage());
        }

    }

    /**
     * Inserts a transfer port before the destination by splitting the last leg in two: a new leg
     * from the last leg's start to the port, and the old last leg now starting at the port. [A to
     * D] plus port P gives [A to P, P to D]; adding Q then gives [A to P, P to Q, Q to D]. The new
     * leg starts with an empty price.
     */
    private void addPort(int position){
        try {
            if(portList==null || portList.size()==0 || position>=portList.size()){
                ToastUtils.show(mContext,"添加中转港失败，请重试",1000);
                return;
            }
            // Both lists must hold data: a port to insert and at least the destination leg to
            // split.
            if(seaBidAddressList==null || seaBidAddressList.size()<=0){
                ToastUtils.show(mContext,"地址信息获取失败，请重试",1000);
                return;
            }
            PortData port = portList.get(position);

            SeaBidAddressData seaBidAddress1 = new SeaBidAddressData();
            seaBidAddress1.setStart_total_address(seaBidAddressList.get(seaBidAddressList.size()-1).getStart_total_address());
            seaBidAddress1.setStart_address(seaBidAddressList.get(seaBidAddressList.size()-1).getStart_address());
            seaBidAddress1.setStart_port_name(seaBidAddressList.get(seaBidAddressList.size()-1).getStart_port_name());
            seaBidAddress1.setEnd_total_address(port.getStart_total_address());
            seaBidAddress1.setEnd_address(port.getStart_address());
            seaBidAddress1.setEnd_port_name(port.getName());
            seaBidAddress1.setPrice("");

            SeaBidAddressData seaBidAddress2 = new SeaBidAddressData();
            // The last leg is edited in place, so its typed price is kept; the set call stores the
            // same object back.
            SeaBidAddressData seaBidAddress3 = seaBidAddressList.get(seaBidAddressList.size()-1);
            seaBidAddress3.setStart_total_address(port.getStart_total_address());
            seaBidAddress3.setStart_address(port.getStart_address());
            seaBidAddress3.setStart_port_name(port.getName());
            seaBidAddressList.set(seaBidAddressList.size()-1,seaBidAddress3);
            // Adding at size - 1 places the new leg just before the edited last leg.
            seaBidAddressList.add(seaBidAddressList.size()-1,seaBidAddress1);
            if(mAddressBidAdapter!=null){
                mAddressBidAdapter.setNewData(seaBidAddressList);
            }
            addPortName+=port.getName();
            BLogUtils.e(TAG,"addPortName="+addPortName);
            BLogUtils.e(TAG,"seaBidAddressList="+JsonUtil.objectToJson(seaBidAddressList));
        }catch (Exception e){
            BLogUtils.e(TAG,"addPort Exception="+e.getMessage());
        }
    }

    /**
     * Removes the leg at delPostion and gives its start to the following leg, so the route stays
     * connected. From [A to P, P to Q, Q to D], removing index 1 gives [A to P, P to D], and Q is
     * deleted from addPortName. It needs a following leg, which is why the adapter never offers
     * removal on the last row.
     */
    public void removePort(int delPostion){
        try {
            if(seaBidAddressList==null || seaBidAddressList.size()<=0){
                ToastUtils.show(mContext,"地址信息获取失败，请重试",1000);
                return;
            }
            // A single leg is the whole route and cannot be removed; the name list is cleared in
            // this case.
            if(seaBidAddressList.size()==1){
                ToastUtils.show(mContext,"该地址无法移除，请重试",1000);
                addPortName="";
                return;
            }
            SeaBidAddressData delSeaBidAddress = seaBidAddressList.get(delPostion);
            // replace deletes every occurrence of the removed leg's port name from the
            // concatenated names, so that port can be chosen again.
            addPortName = addPortName.replace(seaBidAddressList.get(delPostion).getEnd_port_name(),"");
            BLogUtils.e(TAG,"addPortName="+addPortName);
            SeaBidAddressData nextSeaBidAddress = seaBidAddressList.get(delPostion+1);
            nextSeaBidAddress.setStart_port_name(delSeaBidAddress.getStart_port_name());
            nextSeaBidAddress.setStart_total_address(delSeaBidAddress.getStart_total_address());
            nextSeaBidAddress.setStart_address(delSeaBidAddress.getStart_address());
            seaBidAddressList.set(delPostion+1,nextSeaBidAddress);
            seaBidAddressList.remove(delPostion);
            if(mAddressBidAdapter!=null){
                mAddressBidAdapter.setNewData(seaBidAddressList);
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"removePort exception="+e.getMessage());
        }
    }

    /**
     * Attaches a watcher that keeps at most numDigit digits after the point, prefixes a lone point
     * with 0 and cuts a leading zero not followed by a point down to 0. With numDigit 2, 3.456
     * becomes 3.45. The watcher stays attached; nothing here removes it.
     */
    public void setNumDigit(final EditText editText, final int numDigit) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + numDigit + 1);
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

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Returns defaultValue for empty text and for the literal text null, which callers produce
     * when they concatenate a null field into a string.
     */
    private String getRuleString(String value,String defaultValue) {
        if (!StringUtils.isEmpty(value) && !"null".equals(value)) {
            return value;
        }
        return defaultValue;
    }

    /**
     * 请求参数转为日志用的 JSON，token 不写入日志
     */
    private String toLogJson(HashMap mapParam) {
        // Copies the map so masking the token affects only the logged JSON; the map that is
        // actually sent still holds the real token.
        HashMap logMap = new HashMap<>(mapParam);
        if (logMap.containsKey("token")) {
            logMap.put("token", "***");
        }
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Dispatches the bound clicks. The two ship type radios act as a pair: each selects itself and
     * clears the other, so exactly one stays selected after any click.
     */
    @OnClick({R.id.bidBtn, R.id.cancelBtn,R.id.btnAddPort,R.id.sailing_time,R.id.ship_type_radio_one,
            R.id.ship_type_radio_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bidBtn:
                toBidPrice();
                break;
            case R.id.cancelBtn:
                showCancelDialog();
                break;
            case R.id.btnAddPort:
                // The add-port tap can be swallowed by DataReqInterceptUtils.isFastDoubleRequest
                // before the dialog opens.
                if (DataReqInterceptUtils.isFastDoubleRequest(10000)) {
                    return;
                }
                showPortDialog();
                break;
            // Reopens the picker with the range recomputed from the current year and preselects
            // the date already in the field, parsed with the same pattern getTime writes.
            case R.id.sailing_time:
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    pvTime.setRange(year - 20, year + 1);
                    pvTime.setTime(!StringUtils.isEmpty(sailingTime.getText().toString())?new Date(TimeUtils.parseStringToMillis(sailingTime.getText().toString(),"yyyy-MM-dd")):new Date());
                    pvTime.show();
                }
                break;
            case R.id.ship_type_radio_one:
                shipTypeRadioOne.setSelected(true);
                shipTypeRadioTwo.setSelected(false);
                break;
            case R.id.ship_type_radio_two:
                shipTypeRadioOne.setSelected(false);
                shipTypeRadioTwo.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the typed quote and sends it. Each check shows a toast and returns at the first
     * failure, in this order: every leg has a price in the format if_decimal allows, the totals
     * stay within the project price cap, the bid-type-1 ship fields are filled, and the required
     * fee fields are valid. Only then is the mode-3 subsection built and the submit sent with both
     * totals.
     */
    private void toBidPrice() {
        BLogUtils.e(TAG,"seaBidAddressList="+JsonUtil.objectToJson(seaBidAddressList));
        int if_split_price = seaBidData.getIf_split_price();
        float totalPrice = 0;
        float subsectionPrice = 0;
        // An empty leg list skips all price checks and leaves both totals at 0.
        for (int i = 0; i < seaBidAddressList.size(); i++) {
            SeaBidAddressData seaBidAddress = seaBidAddressList.get(i);
            if (StringUtils.isEmpty(seaBidAddress.getPrice())) {
                ToastUtils.show(mContext, "请输入您的报价", 1000);
                return;
            }
            String price = seaBidAddress.getPrice();
            // Each if_decimal value 1, 2 or 3 picks a CommonUtils format check and also requires a
            // value above 0; any other value skips the format check, leaving only the empty test
            // above.
            if (seaBidData.getIf_decimal() == 1) {
                if (!(CommonUtils.isNumeric(price) && Float.parseFloat(price) > 0)) {
                    ToastUtils.show(mContext, "请输入正整数金额", 1000);
                    return;
                }
            } else if (seaBidData.getIf_decimal() == 2) {
                if (!(CommonUtils.isDotFiveDecimal(price) && Float.parseFloat(price) > 0)) {
                    ToastUtils.show(mContext, "请输入正整数或小数点后为5的数字", 1000);
                    return;
                }
            } else if (seaBidData.getIf_decimal() == 3) {
                if (!(CommonUtils.isOneDecimal(price) && Float.parseFloat(price) > 0)) {
                    ToastUtils.show(mContext, "请输入正整数或保留一位小数的数字", 1000);
                    return;
                }
            }
            // Modes 1 and 2 sum every leg into totalPrice; mode 3 takes row 0 as totalPrice and
            // row 1 as subsectionPrice. Two legs at 1200 and 800 in mode 2 give a total of 2000.
            // The sums go through CommonUtils.calculateAdd on strings and are parsed back into
            // floats.
            if( if_split_price == 1 || if_split_price == 2 || (if_split_price == 3 && i == 0)){
                totalPrice = Float.parseFloat(CommonUtils.calculateAdd(""+totalPrice,price));
            }
            if( if_split_price == 3 && i == 1){
                subsectionPrice = Float.parseFloat(CommonUtils.calculateAdd(""+subsectionPrice,price));
            }
        }
        // The cap applies only when the project price is above 0, matching the no-upper-limit
        // text; in mode 3 the whole-route price and row 1 are each checked against it separately.
        if(seaBidData.getPrice()>0){
            if (totalPrice > seaBidData.getPrice()) {
                ToastUtils.show(mContext, "报价超过竞标上限价格", 1000);
                return;
            } else if(if_split_price == 3 && subsectionPrice > seaBidData.getPrice()){
                ToastUtils.show(mContext, "报价超过竞标上限价格", 1000);
                return;
            }
        }
        int bid_type = seaBidData.getBid_type();
        // Bid type 1 requires the sailing date, the ship company, a ship type and the over-time
        // note; the free-day fields are checked further down.
        if(bid_type==1){
            if(StringUtils.isEmpty(sailingTime.getText().toString())){
                ToastUtils.show(mContext,"请填写开船时间",1000);
                return;
            }
        }
        if(bid_type==1){
            if(StringUtils.isEmpty(shipCompany.getText().toString())){
                ToastUtils.show(mContext,"请填写船公司",1000);
                return;
            }
        }
        if(bid_type==1) {
            if (!shipTypeRadioOne.isSelected() && !shipTypeRadioTwo.isSelected()) {
                ToastUtils.show(mContext, "请选择船舶类型", 1000);
                return;
            }
        }
        if(bid_type==1) {
            if (StringUtils.isEmpty(overTimeRemark.getText().toString())) {
                ToastUtils.show(mContext, "请填写超期费用说明", 1000);
                return;
            }
        }

        // When fees are required, bid types 0 and 2 need at least one of the three fees filled,
        // and no filled fee may be 0: storage 5, late empty, escort 0 is rejected for the zero.
        // Other bid types need both free-day counts as numbers.
        if (seaBidData.getIf_late_fee() == 2) {
            if(bid_type==2||bid_type==0){
                if (StringUtils.isEmpty(storageFee.getText().toString()) &&
                        StringUtils.isEmpty(lateFee.getText().toString())
                        && StringUtils.isEmpty(escortFee.getText().toString())) {
                    ToastUtils.show(mContext, "请填写堆存费、滞箱费、压车费", 1000);
                    return;
                } else if ((!StringUtils.isEmpty(storageFee.getText().toString()) && Float.parseFloat(storageFee.getText().toString()) == 0) ||
                        (!StringUtils.isEmpty(lateFee.getText().toString()) && Float.parseFloat(lateFee.getText().toString()) == 0)
                        || (!StringUtils.isEmpty(escortFee.getText().toString()) && Float.parseFloat(escortFee.getText().toString()) == 0)) {
                    ToastUtils.show(mContext, "请在堆存费、滞箱费、压车费中输入合法金额", 1000);
                    return;
                }
            } else {
                String storage_free_time = storageFeeTime.getText().toString();
                if (StringUtils.isEmpty(storage_free_time) || !CommonUtils.isNumeric(storage_free_time)) {
                    ToastUtils.show(mContext, "请填写整数的免堆存期", 1000);
                    return;
                }
                String late_free_time = lateFeeTime.getText().toString();
                if (StringUtils.isEmpty(late_free_time) || !CommonUtils.isNumeric(late_free_time)) {
                    ToastUtils.show(mContext, "请填写整数的免滞箱期", 1000);
                    return;
                }
            }
        }
        // Rebuilt on every attempt. In mode 3 it holds a copy of row 0, the whole-route leg, with
        // its price; doRequest sends it as the subsection legs.
        seaBidAddressSubsectionList = new ArrayList<>();
        if( if_split_price == 3){
            SeaBidAddressSubsectionData seaBidAddressSubsection = new SeaBidAddressSubsectionData();
            seaBidAddressSubsection.setSubsection_start_address(seaBidAddressList.get(0).getStart_address());
            seaBidAddressSubsection.setSubsection_start_total_address(seaBidAddressList.get(0).getStart_total_address());
            seaBidAddressSubsection.setSubsection_end_address(seaBidAddressList.get(0).getEnd_address());
            seaBidAddressSubsection.setSubsection_end_total_address(seaBidAddressList.get(0).getEnd_total_address());
            seaBidAddressSubsection.setSubsection_price(seaBidAddressList.get(0).getPrice());
            seaBidAddressSubsectionList.add(seaBidAddressSubsection);
        }
        // The float totals are passed as strings, so 2000 is sent as 2000.0.
        doRequest(1976,totalPrice+"",subsectionPrice+"");
    }

    /**
     * Lists the port names in an action sheet. A chosen name already present in addPortName is
     * refused with a toast; otherwise addPort inserts it. Position -1 leaves the list unchanged.
     * Without ports, it shows a toast and requests the port list so a later tap can succeed.
     */
    private void showPortDialog(){
        final String[] port_names;
        if(portList!=null && portList.size() > 0){
            port_names = new String[portList.size()];
            for (int i = 0; i < portList.size(); i++) {
                port_names[i] = portList.get(i).getName();
            }
            alertView = new AlertView("添加中转港", null, "取消", null, port_names, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    BLogUtils.e(TAG,"position="+position);
                    if(position != -1){
                        if(addPortName.contains(port_names[position])){
                            ToastUtils.show(mContext,"请勿选择重复的中转港", 1000);
                        } else {
                            addPort(position);
                        }
                    }
                    alertView.dismissImmediately();
                }
            });
            alertView.show();
        } else {
            ToastUtils.show(mContext,"中转港查询失败，请重试", 1000);
            doRequest(1982);
        }
    }

    @Override
    public void onClickable(int view) {

    }

    /**
     * Releases the ButterKnife bindings and unregisters from EventBus, which ends the event-driven
     * countdown updates.
     */
    @Override
    public void releaseOnDestroy() {
        if(unbinder!=null){
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirmation before cancelling: button 0 only closes the dialog, button 1 closes it and
     * sends the cancel request.
     */
    private void showCancelDialog() {
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Shared callback for every request on this screen; it dispatches on the request code, and
     * each case parses the JSON reply and treats state 200 as success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // 登录
                case 1202:
                    // On state 200 the whole reply is stored as login info; otherwise the server
                    // message is shown, with a fixed text when it mentions TimeOut.
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if(jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // 服务器时间
                case 2001:
                    // Stores the server's timestamp in the shared Model.currentTime, which
                    // cutDownTime and the sailing date check compare against.
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
                // 竞标状态 / 竞标详情
                case 1979:
                // Status and detail replies share this case. Only the detail request showed the
                // progress dialog, so only it dismisses one.
                case 1971:
                    if(requestCode == 1979){
                        BLogUtils.e(TAG, "bidInfoStateSuccess=" + result.toString());
                    } else {
                        disDialog();
                        BLogUtils.e(TAG, "bidInfoSuccess=" + result.toString());
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            SeaBidData seaBidDataJson = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(),SeaBidData.class);
                            // A status reply that still says state 2 only copies the state, so
                            // refreshData is not called. Any other state, or any detail reply,
                            // replaces seaBidData and redraws everything, so a state change seen
                            // by the poll refreshes the whole screen.
                            if(requestCode == 1979 && seaBidDataJson.getState()==2){
                                seaBidData.setState(seaBidDataJson.getState());
                            } else {
                                seaBidData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), SeaBidData.class);

                                // Without a map in the reply, low_price falls back to the no-quote
                                // text.
                                if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                    JSONObject jsonObjectMap = jsonObject.getJSONObject("map");
                                    low_price = jsonObjectMap.getString("price") + "元(含税)";
                                } else {
                                    low_price = "暂无报价";
                                }

                                // Requests the port list on every full detail reply until one with
                                // at least one port has arrived.
                                if(!isGetPortSuccess){
                                    doRequest(1982);
                                }

                                // When the user has quoted, the obj array holds their quote
                                // records. In mode 3 the first record becomes seaBidPriceData, any
                                // later record in state 2 marks it as won, and the legs of all
                                // records are merged into it: two records with one leg each give a
                                // two-leg list.
                                if (seaBidData.getIf_price() == 1) {
                                    if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                        ArrayList<SeaBidPriceData> prices = JsonUtil.getListBean(jsonObject.getJSONArray("obj").toString(), SeaBidPriceData.class);

                                        if (seaBidData.getIf_split_price() == 3) {
                                            if(prices!=null && prices.size() >0) {
                                                seaBidPriceAddressList = new ArrayList<>();
                                                for (int i = 0; i < prices.size(); i++) {
                                                    SeaBidPriceData seaBidPriceTemp = prices.get(i);
                                                    if(i==0){
                                                        seaBidPriceData = seaBidPriceTemp;
                                                    } else {
                                                        if(seaBidPriceTemp.getState()==2){
                                                            seaBidPriceData.setState(seaBidPriceTemp.getState());
                                                        }
                                                    }
                                                    seaBidPriceAddressList.addAll(seaBidPriceTemp.getQuotationGoods());
                                                }
                                                seaBidPriceData.setQuotationGoods(seaBidPriceAddressList);
                                            }
                                        } else {
                                            // Outside mode 3 only the first record counts, and its
                                            // legs become the read-only list.
                                            seaBidPriceData = prices.get(0);
                                            seaBidPriceAddressList = seaBidPriceData.getQuotationGoods();
                                        }
                                    }
                                }
                                // The redraw runs after seaBidData and the quote data are both
                                // updated, since refreshData reads both.
                                refreshData();
                            }
                        } else {
                            // Failures are shown only for the detail request, so a failing
                            // background status poll stays silent.
                            if(requestCode==1971) {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidInfo exception=" + e.getMessage());
                    }
                    break;
                // 中转港列表
                case 1982:
                    // Replaces portList; with at least one port it marks the list as loaded and
                    // rebuilds the editable legs, which resets typed prices and added ports.
                    BLogUtils.e(TAG, "getPortListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject dataObj = jsonObject.getJSONObject("datas");
                            portList = JsonUtil.getListBean(dataObj.getJSONArray("rows").toString(), PortData.class);
                            if(portList.size()>=1){
                                isGetPortSuccess = true;
                                reLoadBidAddress();
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getPortList exception=" + e.getMessage());
                    }
                    break;
                // 提交报价
                case 1976:
                    // After a successful submit the detail is reloaded so the screen switches to
                    // the quoted view; the server message is shown whether or not the submit
                    // succeeded.
                    BLogUtils.e(TAG, "bidSeaSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidSea exception=" + e.getMessage());
                    }
                    break;
                // 取消报价
                case 1977:
                    // Cancel mirrors submit: reload on success, server message either way.
                    BLogUtils.e(TAG, "cancelBidSeaSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidSea exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        // Any failed request dismisses the progress dialog and is handed to
        // UserLoginUtil.dealWithError together with this callback.
        @Override
        public void onError(int requestCode, String url, int statusCode) {
            super.onError(requestCode, url, statusCode);
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(url==null?"":url.toString())+",requestCode="+requestCode+"errorCode,"+statusCode);
            UserLoginUtil.dealWithError(SeaBidDetailActivity.this, mContext, requestCode,url, statusCode, httpCallBack);
        }
    };

    @Override
    public void onClick(View v) {
    }

    /**
     * Reports the page start and the resume to the analytics agent under the activity tag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the analytics page and dismisses any progress dialog so it does not stay up after the
     * screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    /**
     * 加载请等待对话框
     */
    public void showDialog() {
        // Shows the shared progress dialog with no message; each request that shows it has a reply
        // or onError path that calls disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 关闭对话框
     */
    public void disDialog() {
        // mContext is this activity; the destroyed check skips dismissing once the activity is
        // gone, since a reply can arrive after that.
        Activity activity = (Activity) mContext;
        if (activity.isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
