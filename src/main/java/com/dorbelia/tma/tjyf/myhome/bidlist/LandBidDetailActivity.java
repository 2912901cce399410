/*
 * Shows one land-freight bid project and lets the carrier place, change or cancel a bid while a
 * live status line tracks its phase. initValues fires three requests at once: project detail
 * (1971), the invoice switch (1978) and the server clock (2001). Their replies all land in
 * httpCallBack, which fills landBidData and the formatted price strings; refreshData and
 * refreshInVoiceView then push those into the views. Each EventBus event of type 1 runs
 * cutDownTime, which compares landBidData's times with the shared Model.currentTime to pick a
 * phase. While the project is open it also polls a state-only refresh (1979). The state of the
 * tax/non-tax toggle (bidTypeYes.isSelected()) decides which price variant every view and the
 * upper-limit check use.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.RemarkPicData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every view field below is injected by ButterKnife in initViews, so it stays null until
 * that call and is released by unbinder in releaseOnDestroy.
 */
public class LandBidDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * lastPrice and lastPriceOne always receive the same quoted-price text in refreshInVoiceView.
     * Their layouts are shown only for open-evaluation projects in state 2.
     */
    @BindView(R.id.last_price)
    TextView lastPrice;//最低报价
    @BindView(R.id.last_price_layout)
    LinearLayout lastPriceLayout;
    @BindView(R.id.last_price_one)
    TextView lastPriceOne;//最低报价
    @BindView(R.id.last_price_one_layout)
    LinearLayout lastPriceOneLayout;
    @BindView(R.id.bid_evaluation_method)
    TextView bidEvaluationMethod;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.tender_company_name)
    TextView tenderCompanyName;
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
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tender_requirements_layout)
    LinearLayout tender_requirements_layout;
    @BindView(R.id.tender_requirements)
    RecyclerView tender_requirements;
    @BindView(R.id.deadline_time)
    TextView deadlineTime;
    @BindView(R.id.cutDown_tip)
    TextView cutDownTip;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.my_price_tip)
    TextView myPriceTip;
    /**
     * Rewritten on every countdown tick by cutDownTime, so any text set elsewhere lasts only until
     * the next tick.
     */
    @BindView(R.id.my_price)
    TextView myPrice;
    /**
     * Filled with the detail's carrier point text and hidden when that text is empty.
     */
    @BindView(R.id.carrierFeeTip)
    TextView carrierFeeTip;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    /**
     * Holds the two invoice-type options. Whichever of bidTypeNo or bidTypeYes is selected decides
     * between the tax-inclusive and plain price strings, even while this layout is hidden.
     */
    @BindView(R.id.bid_type_layout)
    LinearLayout bidTypeLayout;
    @BindView(R.id.bid_type_no)
    TextView bidTypeNo;
    @BindView(R.id.bid_type_yes)
    TextView bidTypeYes;
    /**
     * Price-entry panel. It is hidden after a successful bid or when the detail says a bid already
     * exists, and it is reopened by the bid button or a successful cancel.
     */
    @BindView(R.id.bid_layout)
    LinearLayout bidLayout;
    @BindView(R.id.bid_remark_layout)
    LinearLayout bidRemarkLayout;
    @BindView(R.id.bid_remark)
    ClearEditText bidRemark;
    @BindView(R.id.bid_remark_show)
    TextView bidRemarkShow;

    /**
     * Shows either the shipper's price that caps bids or the no-limit label, depending on
     * if_upper_limit.
     */
    @BindView(R.id.shipper_price)
    TextView shipperPrice;
    @BindView(R.id.priceUnit)
    TextView priceUnit;
    /**
     * The bid price input. refreshData sets its input type from if_decimal, and doRequest(1974)
     * sends its raw text as the price.
     */
    @BindView(R.id.price)
    ClearEditText price;
    @BindView(R.id.bid_price_show)
    TextView bidPriceShow;

    /**
     * Kept as a field so the dialog's own item listener can dismiss it.
     */
    AlertView alertView;


    /**
     * Used both as the log tag and as the page name reported to the analytics agent.
     */
    private final String TAG = "LandBidDetailActivity";
    private Context mContext;
    private String id;
    /**
     * Forwarded to the detail requests as "" + if_sea, so a missing extra is sent as the text
     * "null".
     */
    private String if_sea;
    private Intent mIntent;
    /**
     * Starts as an empty instance and is replaced wholesale by each full detail reply. A
     * state-only poll copies only the state field into it.
     */
    private LandBidData landBidData = new LandBidData();
    /**
     * Together with currentQuentCount, this caps the extra detail refetches that cutDownTime makes
     * after bidding closes to two per activity instance; the counter is never reset.
     */
    private int maxQueryCount = 2;//最多查询的次数
    private int currentQuentCount = 0;//当前查询的次数
    private Unbinder unbinder;
    /**
     * The shipper's plain price with the unit suffix appended, for example "350元/吨". The tax
     * variant below adds the tax-included marker.
     */
    private String shipper_price = "";//货主价格
    private String shipper_tax_price = "";//货主含税价格
    /**
     * The cap used by the bid-button check. refreshInVoiceView sets it from the shipper's tax or
     * plain price to match the toggle, or to 0 when there is no limit.
     */
    private float upper_price = 0;//上限价格
    /**
     * The current lowest quote formatted for display, or the no-data text when the reply has no
     * low price.
     */
    private String quoted_price = "";//报价价格
    private String quoted_tax_price = "";//报价含税价格
    /**
     * my_price and my_tax_price stay null until a reply with a "map" object arrives. true_price
     * and true_tax_price are set only from such a map; when it is absent they keep their earlier
     * value.
     */
    private String my_price;//我的投标价格
    private String my_tax_price;//我的投标含税价格
    private String true_price;
    private String true_tax_price;
    /**
     * The bid remark from the last reply. An empty value is replaced with the "none" text, and a
     * reply without bid_remark leaves the previous remark in place.
     */
    private String my_bid_remark = "";//投标备注
    /**
     * The bid status from the reply's map. cutDownTime shows the won text for 3, the lost text for
     * 2 and the confirming text for any other value.
     */
    private int bid_state = 0;
    /**
     * The invoice switch value from the 1978 reply. It stays 0 if that reply has not arrived or
     * failed, and it is sent unchanged as carrier_invoice when bidding.
     */
    private int mInvoice = 0;
    /**
     * The second within each 20-second cycle on which cutDownTime fires the state poll. It is 10
     * until getRandom runs.
     */
    private int randomNum = 10;
    /**
     * nextInt(16) yields 0 to 15, and adding 4 gives 4 to 19. That is always a valid remainder for
     * the modulo-20 comparison in cutDownTime, so each screen instance polls on its own second of
     * the cycle.
     */
    private void getRandom() {
        Random random = new Random();
        //生成[4,19]的随机数
        randomNum = random.nextInt(16)+4;
        BLogUtils.e(TAG, "randomNum=" + randomNum);
    }
    /**
     * Both suffixes are overwritten by the detail reply. unitTip keeps its value when the meter
     * unit is empty, and valuation_methodTip keeps its value when valuation_method is neither 0
     * nor 1.
     */
    private String unitTip = "吨", valuation_methodTip = "元";

    @Override
    public void initParameters() {
        // mContext is this activity itself, which the (Activity) mContext casts in disDialog and
        // doRequest rely on.
        mContext = this;
        // Used as the project id in the detail requests. Bid and cancel requests use
        // landBidData.getId() instead.
        id = getIntent().getStringExtra("id");
        if_sea = getIntent().getStringExtra("if_sea");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_land_bid_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_bid_land_bid));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandBidDetailActivity.this.finish();
            }
        });
        // Registration is skipped when this instance is already registered, so repeated initValues
        // calls do not register it twice. releaseOnDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The three requests run independently and may answer in any order. Until the 2001 reply
        // updates Model.currentTime, the countdown uses whatever value that shared field already
        // holds.
        doRequest(1971);
        doRequest(1978);
        doRequest(2001);
        getRandom();
        // The adapter is attached with the still-empty list; refreshData later swaps in the parsed
        // requirement files.
        initRequirementsRecycleView();
    }


    /**
     * The bid button both opens the price panel and submits, the two toggles switch the price
     * variant, and the cancel button asks for confirmation.
     */
    @OnClick({R.id.bidBtn, R.id.bid_type_no, R.id.bid_type_yes, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bidBtn:

                // On the first tap the panel opens with an empty price field. Execution then falls
                // through to validation, which stops at the empty-price toast and focuses the
                // field, so the first tap only prompts for a price.
                if (bidLayout.getVisibility() == View.GONE) {
                    bidLayout.setVisibility(View.VISIBLE);
                    price.setText("");
                    bidRemarkLayout.setVisibility(View.VISIBLE);
                    bidRemark.setText(""+my_bid_remark);

                }

                // Taps too close together are ignored here; the interval is decided inside
                // ButtonUtils.
                if (ButtonUtils.isFastDoubleClick(R.id.bidBtn)) {
                    //防止重复点击
                } else {
                    // Both bounds are measured against the server-derived Model.currentTime rather
                    // than the device clock. For example, a start at 10:00:00 with the server at
                    // 09:59:30 gives timeStartMillis = 30000 > 0, so the not-started toast
                    // appears.
                    long start_time = TimeUtils.parseStringToMillis(landBidData.getStart_bid_time());
                    long end_time = TimeUtils.parseStringToMillis(landBidData.getEnd_bid_time());
                    long timeStartMillis = start_time - Model.currentTime;
                    long timeMillis = end_time - Model.currentTime;
                    if (timeStartMillis > 0) {
                        //投标未开始提示
                        ToastUtils.show(mContext, "投标未开始", 1000);
                        return;
                    }
                    if(timeMillis<0){
                        ToastUtils.show(mContext, "投标时间已过", 1000);
                        return;
                    }
                    // Validation runs in a fixed order: empty text, then the format required by
                    // if_decimal, then the upper limit. The first failure shows its toast and
                    // returns without sending anything.
                    String priceStr=price.getText().toString();
                    if(StringUtils.isEmpty(priceStr)){
                        ToastUtils.show(mContext, "请输入投标价格", 1000);
                        price.requestFocus();
                        return;
                    }
                    // The || short-circuits, so Float.parseFloat runs only after the format check
                    // has passed. For if_decimal 1, "12" passes, while "0" fails the positive test
                    // and "1.5" fails the format test.
                    if(landBidData.getIf_decimal() == 1 && (CommonUtils.isNumeric(priceStr) == false || Float.parseFloat(priceStr)<=0f)){
                        ToastUtils.show(mContext, "请输入正整数", 1000);
                        return;
                    }
                    // For if_decimal 2, the toast asks for a whole number or a number ending in
                    // .5. For if_decimal 3, it asks for at most one decimal place.
                    if(landBidData.getIf_decimal() == 2 && (CommonUtils.isDotFiveDecimal(priceStr) == false || Float.parseFloat(priceStr)<=0f)){
                        ToastUtils.show(mContext, "请输入正整数或小数点后为5的数字", 1000);
                        return;
                    }
                    if(landBidData.getIf_decimal() == 3 && (CommonUtils.isOneDecimal(priceStr) == false || Float.parseFloat(priceStr)<=0f)){
                        ToastUtils.show(mContext, "请输入正整数或保留一位小数的数字", 1000);
                        return;
                    }
                    //如果设置了上限价格
                    if(landBidData.getIf_upper_limit() == 1 && Float.parseFloat(priceStr)>upper_price){
                        ToastUtils.show(mContext, "投标价格不能高于招标价格", 1000);
                        return;
                    }
                    // The request reads the price and remark fields itself, so nothing must change
                    // them between this check and the call.
                    doRequest(1974);

                }
                break;
            // Toggling only changes the selection. refreshInVoiceView then swaps every displayed
            // price and upper_price to the matching variant, and the next tick redraws myPrice.
            case R.id.bid_type_no:
                bidTypeYes.setSelected(false);
                bidTypeNo.setSelected(true);
                refreshInVoiceView();
                break;
            case R.id.bid_type_yes:
                bidTypeYes.setSelected(true);
                bidTypeNo.setSelected(false);
                refreshInVoiceView();
                break;
            case R.id.cancelBtn:
                showCancelDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, in the order the existing comment there
        // requires.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);         //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
        // Any open progress dialog is dismissed whenever the page leaves the foreground.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null only if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Left empty; view clicks are handled by onViewClicked through ButterKnife.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int msg) {

    }

    /**
     * Shown by doRequest for the detail, bid and cancel requests. Their replies and onError
     * dismiss it through disDialog.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, because a reply can arrive after
        // the screen has gone.
        if (((Activity) mContext).isDestroyed()) {

        } else {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    /**
     * Only type 1 is handled; it triggers one countdown evaluation. Every other event type is
     * ignored.
     */
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1://倒计时
                cutDownTime();
                break;
        }
    }

    /**
     * Picks one of three phases by comparing server time with the start and end times: not
     * started, open, or ended. An ended project then waits through a confirmation grace period
     * before its result is shown. A second block afterwards overrides everything whenever the
     * project state is not 2, and otherwise schedules the periodic state poll.
     */
    private void cutDownTime() {
        try {
            if (landBidData != null) {
                long timeStartMillis = TimeUtils.parseStringToMillis(landBidData.getStart_bid_time());
                long timeMillis = TimeUtils.parseStringToMillis(landBidData.getEnd_bid_time());

                long cha = timeStartMillis - Model.currentTime;
                long chaEnd = timeMillis - Model.currentTime;

                // mm is the second-of-minute of the end time, and millis is the time from that
                // second to the next second equal to Model.controlCalculateTime. For example, with
                // that value at 30, an end at second 45 gives (60-45+30)*1000 = 45000, and an end
                // at second 10 gives (30-10)*1000 = 20000.
                long mm = (timeMillis / 1000) % 60;
                long millis = 0;
                if (mm > Model.controlCalculateTime) {
                    millis = (60 - mm + Model.controlCalculateTime) * 1000;
                } else {
                    millis = (Model.controlCalculateTime - mm) * 1000;
                }

                // Before the start, the screen shows placeholder bid text, hides cancel, shows a
                // gray preparing button and counts down to the start.
                if (cha > 0) {//未开始
                    myPriceTip.setText("您的最新竞标价：");
                    myPrice.setText("未投标");
                    bidPriceShow.setText("未投标");
                    bidRemarkShow.setText("无");

                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setText("准备中");
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(cha));
                } else if (chaEnd > 0) {//竞标中
                    myPriceTip.setText("您的最新竞标价：");
                    if(landBidData.getIf_price() == 1){
                        myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                        bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                        bidRemarkShow.setText((my_bid_remark));
                    }else{
                        //如果没有投标显示未投标
                        myPrice.setText("未投标");
                        bidPriceShow.setText("未投标");
                        bidRemarkShow.setText("无");
                    }
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                    if(landBidData.getIf_price() == 1){
                        //如果已经投标了 显示取消投标
                        cancelBtn.setVisibility(View.VISIBLE);
                        bidBtn.setText("修改投标");
                    }else{
                        //如果没有投标显示确认投标
                        cancelBtn.setVisibility(View.GONE);
                        bidBtn.setText("确认投标");
                    }
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(chaEnd));
                } else {
                    lastPriceLayout.setVisibility(View.GONE);
                    lastPriceOneLayout.setVisibility(View.GONE);

                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.GONE);
                    // For confirm_type 2 the grace period is measured from confirm_time, using the
                    // same second-of-minute rule as millis, instead of from the end time.
                    if (landBidData.getConfirm_type() == 2) {
                        long confirmTime = TimeUtils.parseStringToMillis(landBidData.getConfirm_time());
                        long confirmCha = confirmTime - Model.currentTime;
                        long mm1 = (confirmTime / 1000) % 60;
                        long millis1 = 0;
                        if (mm1 > Model.controlCalculateTime) {
                            millis1 = (60 - mm1 + Model.controlCalculateTime) * 1000;
                        } else {
                            millis1 = (Model.controlCalculateTime - mm1) * 1000;
                        }
                        // The status stays on platform confirming while confirmCha + millis1 > 0,
                        // that is, until the grace second after the confirm time has passed.
                        if (confirmCha + millis1 > 0) {
                            myPriceTip.setText("您的竞标价：");
                            if(landBidData.getIf_price() == 1){
                                myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidRemarkShow.setText((my_bid_remark));
                            }else{
                                //如果没有投标显示未投标
                                myPrice.setText("未投标");
                                bidPriceShow.setText("未投标");
                                bidRemarkShow.setText("无");
                            }
                            //状态行 平台确认中，
                            cutDown.setText("平台确认中...");
                        } else {
                            // Past the grace period the result is shown. A won bid (bid_state 3)
                            // shows the true price variant, while any other state shows the
                            // carrier's own bid.
                            if(landBidData.getIf_price() == 1){
                                if(bid_state == 3){
                                    myPriceTip.setText("您的中标价：");
                                    if (landBidData.getConfirm_type() == 2) {
                                        myPrice.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                        bidPriceShow.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                        bidRemarkShow.setText((my_bid_remark));
                                    } else {
                                        myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                        bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                        bidRemarkShow.setText((my_bid_remark));
                                    }
                                }else{
                                    myPriceTip.setText("您的竞标价：");
                                    myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidRemarkShow.setText((my_bid_remark));
                                }
                                //如果投标了 bid_state==2 bid_state==3
                                if(bid_state == 2 || bid_state == 3){
                                    //最终结果
                                    cutDown.setText(bid_state == 3 ? "已中标" : "未中标");
                                }else{
                                    //平台确认中
                                    cutDown.setText("平台确认中...");
                                }
                            }else{
                                myPriceTip.setText("您的竞标价：");
                                //如果没有投标显示未投标
                                myPrice.setText("未投标");
                                bidPriceShow.setText("未投标");
                                bidRemarkShow.setText("无");
                                //最终结果
                                cutDown.setText("未投标");

                            }

                            // The detail is refetched at most twice per instance to pick up the
                            // final bid_state. The counter increments even when doRequest drops
                            // the call as a fast repeat.
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1971);
                                currentQuentCount++;
                            }
                        }
                    } else {
                        // chaEnd > -millis holds while less than the grace period has passed since
                        // the end. For example, 10 s after the end with millis 20000, -10000 >
                        // -20000 is true, so the status still shows confirming.
                        if (chaEnd > -millis) {
                            //平台确认中，
                            myPriceTip.setText("您的竞标价：");
                            if(landBidData.getIf_price() == 1){
                                myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidRemarkShow.setText((my_bid_remark));
                            }else{
                                //如果没有投标显示未投标
                                myPrice.setText("未投标");
                                bidPriceShow.setText("未投标");
                                bidRemarkShow.setText("无");
                            }
                            //状态行 平台确认中，
                            cutDown.setText("平台确认中...");
                        } else {
                            if(landBidData.getIf_price() == 1){
                                if(bid_state == 3){
                                    myPriceTip.setText("您的中标价：");
                                    if (landBidData.getConfirm_type() == 2) {
                                        myPrice.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                        bidPriceShow.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                        bidRemarkShow.setText((my_bid_remark));
                                    } else {
                                        myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                        bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                        bidRemarkShow.setText((my_bid_remark));
                                    }
                                }else{
                                    myPriceTip.setText("您的竞标价：");
                                    myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidRemarkShow.setText((my_bid_remark));
                                }
                                //如果投标了， bid_state==2 bid_state==3
                                if(bid_state == 2 || bid_state == 3){
                                    //最终结果
                                    cutDown.setText(bid_state == 3 ? "已中标" : "未中标");
                                }else{
                                    //平台确认中
                                    cutDown.setText("平台确认中...");
                                }
                            }else{
                                myPriceTip.setText("您的竞标价：");
                                //如果没有投标显示未投标
                                myPrice.setText("未投标");
                                bidPriceShow.setText("未投标");
                                bidRemarkShow.setText("无");
                                //最终结果
                                cutDown.setText("未投标");
                            }
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1971);
                                currentQuentCount++;
                            }
                        }
                    }
                }
                // This runs after the phase logic, so any project state other than 2 hides both
                // buttons and replaces the status, even during the nominal bidding window.
                if (landBidData.getState() != 2) {
                    cancelBtn.setVisibility(View.GONE);
                    bidBtn.setVisibility(View.GONE);
                    // State 3 shows the same result text as the post-grace branches above, and it
                    // also hides the lowest-price rows once a final bid_state is known.
                    if (landBidData.getState() == 3) {
                        if (landBidData.getIf_price() == 1) {

                            if (bid_state == 3) {//已中标
                                myPriceTip.setText("您的中标价：");
                                if (landBidData.getConfirm_type() == 2) {
                                    myPrice.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                    bidPriceShow.setText(bidTypeYes.isSelected() ? true_tax_price : true_price);
                                    bidRemarkShow.setText((my_bid_remark));
                                } else {
                                    myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                    bidRemarkShow.setText((my_bid_remark));
                                }
                            }else{
                                myPriceTip.setText("您的竞标价：");
                                myPrice.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
                                bidRemarkShow.setText((my_bid_remark));
                            }
                            //如果投标了， bid_state==2 bid_state==3
                            if(bid_state == 2 || bid_state == 3){
                                //最终结果
                                cutDown.setText(bid_state == 3 ? "已中标" : "未中标");
                                lastPriceLayout.setVisibility(View.GONE);
                                lastPriceOneLayout.setVisibility(View.GONE);
                            }else{
                                //平台确认中
                                cutDown.setText("平台确认中...");
                            }
                        } else {
                            myPriceTip.setText("您的竞标价：");
                            //如果没有投标显示未投标
                            myPrice.setText("未投标");
                            bidPriceShow.setText("未投标");
                            bidRemarkShow.setText("无");
                            //最终结果
                            cutDown.setText("未投标");
                        }
                    } else {//其他状态
                        // Indexed by state - 1. Only states 1 to 7 change the text; any other
                        // value leaves the previous status text on screen.
                        String[] statusArr = {
                                "已保存",//1
                                "已发布",//2
                                "已完成",//3
                                "流标",//4

                                "作废",//5
                                "合同履约中",//6
                                "已结束"//7

                        };
                        if (landBidData.getState() >= 1 && landBidData.getState() <= 7) {
                            String statuStr = statusArr[landBidData.getState() - 1];
                            cutDown.setText(statuStr);
                        }
                    }
                } else {// 每20秒在随机的时间点刷新一次竞标状态
                    // While the state is 2, the state-only request fires on ticks whose server
                    // second satisfies (seconds mod 20) == randomNum. For example, with randomNum
                    // 7, epoch seconds 7, 27, 47 and so on qualify.
                    if ((Model.currentTime/1000) % 20 == randomNum) {
                        doRequest(1979);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unparsable time string, is only logged, so one bad tick
            // does not stop later ticks.
            BLogUtils.e(TAG, "cutDownTime exception=" + e.getMessage());
        }

    }

    //请求
    @Override
    public void doRequest(int requestCode, Object... obj) {
        // tags is always empty, and the map is filled only by the case that runs.
        ArrayList tags = new ArrayList<>();
        HashMap map = new HashMap<>();
        switch (requestCode) {
            // Sends an empty JSON object. The reply's datas value replaces the shared
            // Model.currentTime used by every countdown calculation.
            case 2001://获取当前后端服务器的时间
                String mJson = JsonUtil.objectToJson(map);
                new OkHttpUtils().postJson(requestCode + "", "https://www.freight-app.example/base/common/getSysTimestamp.htm", mJson, requestCode, httpCallBack);
                break;
            case 1971:
            case 1979://如果是为了竞标状态才请求
                // The poll (1979) runs without a progress dialog, while the detail request (1971)
                // shows one. Both are dropped when DataReqInterceptUtils reports a repeat that
                // came too soon.
                if (requestCode == 1979) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1979)) {
                        return;
                    }
                }
                if (requestCode == 1971) {//防止重复提交
                    if (DataReqInterceptUtils.isFastDoubleRequest(1971)) {
                        return;
                    }
                    showDialog();
                }
                // The token comes from shared preferences and defaults to "" when none is stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", "" + id);
                map.put("if_sea", "" + if_sea);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The token is removed only from this copy, which is used for logging; the map
                // that is sent still carries it.
                HashMap infoLogMap = new HashMap(map);
                infoLogMap.remove("token");
                String json = JsonUtil.objectToJson(infoLogMap);
                if ((requestCode == 1979 )) {
                    BLogUtils.e(TAG, "bidInfoStateJson=" + json);
                }else{
                    BLogUtils.e(TAG, "bidInfoJson=" + json);
                }
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/bidInfo.htm", map, tags, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Requests the lowest bid and the carrier's own bid for the current invoice mode; the
            // reply is parsed in the 1972 case of httpCallBack.
            case 1972://获取最低竞标价
                if (DataReqInterceptUtils.isFastDoubleRequest(1972)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", "" + id);
                map.put("if_invoice",""+landBidData.getIf_invoice());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap minPriceLogMap = new HashMap(map);
                minPriceLogMap.remove("token");
                String jsonMinPrice = JsonUtil.objectToJson(minPriceLogMap);
                BLogUtils.e(TAG, "minBidPriceLandJson=" + jsonMinPrice);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/getMinimumPrice.htm", map, tags, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1975://取消投标
                if (DataReqInterceptUtils.isFastDoubleRequest(1975)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Uses the id from the loaded detail rather than the intent id, so it needs a
                // detail reply first.
                map.put("id", landBidData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap cancelLogMap = new HashMap(map);
                cancelLogMap.remove("token");
                String cancelJson = JsonUtil.objectToJson(cancelLogMap);
                BLogUtils.e(TAG, "cancelBidLandJson=" + cancelJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/updateCancelState.htm", map, tags, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Sends the raw price text, the project id and tax point from the detail, mInvoice as
            // carrier_invoice, and "1" or "0" for if_invoice_price depending on the tax toggle.
            case 1974://投标
                if (DataReqInterceptUtils.isFastDoubleRequest(1974)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("price", price.getText().toString());
                map.put("project_id", landBidData.getId());
                map.put("tax_point", landBidData.getTax_point());
                map.put("carrier_invoice", mInvoice);
                map.put("if_invoice", landBidData.getIf_invoice());
                map.put("if_invoice_price", bidTypeYes.isSelected() ? "1" : "0");

                //投标备注
                if (!StringUtils.isEmpty(bidRemark.getText().toString())) {
                    map.put("bid_remark", bidRemark.getText().toString());
                }
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap bidLogMap = new HashMap(map);
                bidLogMap.remove("token");
                String jsonNew = JsonUtil.objectToJson(bidLogMap);
                BLogUtils.e(TAG, "bidLandJson=" + jsonNew);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/addOffer.htm", map, tags, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the invoice switch that fills mInvoice for later bids.
            case 1978://发票开关
                if (DataReqInterceptUtils.isFastDoubleRequest(1978)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap invoiceLogMap = new HashMap(map);
                invoiceLogMap.remove("token");
                String jsonInvoice = JsonUtil.objectToJson(invoiceLogMap);
                BLogUtils.e(TAG, "invoiceSwitchJson=" + jsonInvoice);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/getInvoiceSwitch.htm", map, tags, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * One callback serves every request and dispatches on requestCode. It is also handed to
     * UserLoginUtil.dealWithError, which receives the same callback for whatever follow-up it
     * makes.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Handles a login reply. State 200 saves the login info; otherwise the server
                // message is shown, with a fixed text when the message contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {//登录成功
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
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
                    break;
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a state 200 reply moves the shared clock; on failure the old value
                        // stays in use.
                        if (jsonObject.getInt("state") == 200) {
                            Model.currentTime = jsonObject.getLong("datas");
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
                // Parses the lowest price from top-level datas, unlike 1971, which reads it from
                // datas.lowPrice. When obj is neither 1 nor 2, the tax option is always selected
                // here, while 1971 follows if_invoice_price.
                case 1972://获取最低竞标价
                    BLogUtils.e(TAG, "minBidPriceLandSuccess=" + response.toString());
                    try {
                        JSONObject mObject = new JSONObject(response);
                        if (mObject.getInt("state") == 200) {
                            if (mObject.has("datas") && !mObject.isNull("datas")) {
                                JSONObject data2 = mObject.getJSONObject("datas");
                                //报价 价格
                                quoted_price = data2.getString("price") + valuation_methodTip;
                                quoted_tax_price = data2.getString("tax_price") + valuation_methodTip + "（含税）";
                            } else {
                                quoted_price = "暂无";
                                quoted_tax_price = "暂无";
                            }
                            if (mObject.has("map") && !mObject.isNull("map")) {
                                JSONObject data3 = mObject.getJSONObject("map");
                                my_price = data3.getString("price") + valuation_methodTip;
                                my_tax_price = data3.getString("tax_price") + valuation_methodTip + "（含税）";
                                true_price = data3.getString("true_price") + valuation_methodTip;
                                true_tax_price = data3.getString("true_tax_price") + valuation_methodTip + "（含税）";
                                bid_state = data3.getInt("state");
                                if (data3.has("bid_remark") && !data3.isNull("bid_remark")) {
                                    my_bid_remark = data3.getString("bid_remark");
                                }
                                if (StringUtils.isEmpty(my_bid_remark)) {
                                    my_bid_remark = "无";
                                }
                            } else {
                                my_price = "暂无";
                                my_tax_price = "暂无";
                            }
                            // When invoicing is enabled and obj is 1 or 2, the invoice type is
                            // fixed and the toggle is hidden; any other obj value lets the carrier
                            // choose. A missing obj leaves the selection unchanged.
                            if(landBidData.getIf_invoice() >= 1){
                                if(mObject.has("obj") && !mObject.isNull("obj")){
                                    int type = mObject.getInt("obj");
                                    if(type == 1){
                                        bidTypeLayout.setVisibility(View.GONE);
                                        bidTypeNo.setSelected(true);
                                        bidTypeYes.setSelected(false);
                                    }else if(type == 2){
                                        bidTypeLayout.setVisibility(View.GONE);
                                        bidTypeNo.setSelected(false);
                                        bidTypeYes.setSelected(true);
                                    }else{
                                        bidTypeLayout.setVisibility(View.VISIBLE);
                                        bidTypeNo.setSelected(false);
                                        bidTypeYes.setSelected(true);
                                    }
                                }

                            }else{
                                bidTypeLayout.setVisibility(View.GONE);
                                bidTypeNo.setSelected(true);
                                bidTypeYes.setSelected(false);
                            }
                            refreshInVoiceView();
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "minBidPriceLand exception=" + e.getMessage());
                    }
                    break;
                case 1974://投标
                    BLogUtils.e(TAG, "bidLandSuccess=" + response.toString());
                    // The dialog is dismissed before parsing, so it closes even when the reply is
                    // malformed.
                    disDialog();
                    try {
                        JSONObject mObject = new JSONObject(response);
                        // On success the detail is refetched and the panels close. The server
                        // message is shown whether or not the bid succeeded.
                        if (mObject.getInt("state") == 200) {
                            //刷新
                            doRequest(1971);
                            bidLayout.setVisibility(View.GONE);
                            bidRemarkLayout.setVisibility(View.GONE);
                        }
                        ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidLand exception=" + e.getMessage());
                    }
                    break;
                case 1975://取消投标
                    BLogUtils.e(TAG, "cancelBidLandSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject mObject = new JSONObject(response);
                        // A successful cancel reopens empty price and remark fields for a new bid.
                        // The detail is refetched on either outcome so the buttons reflect the
                        // server's state.
                        if (mObject.getInt("state") == 200) {
                            //刷新
                            doRequest(1971);
                            bidLayout.setVisibility(View.VISIBLE);
                            price.setText("");
                            bidRemarkLayout.setVisibility(View.VISIBLE);
                            bidRemark.setText("");
                        } else {
                            //刷新
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidLand exception=" + e.getMessage());
                    }
                    break;
                case 1971://获取详情
                case 1979://获取状态

                    // Poll replies keep any dialog as it is and are only logged, because the poll
                    // never opened one.
                    if (requestCode == 1979) {
                        BLogUtils.e(TAG, "bidInfoStateSuccess=" + response.toString());
                    } else {
                        disDialog();
                        BLogUtils.e(TAG, "bidInfoSuccess=" + response.toString());
                    }

                    try {
                        JSONObject mObject = new JSONObject(response);
                        if (mObject.getInt("state") == 200) {
                            JSONObject data = mObject.getJSONObject("datas");

                            LandBidData tempData = JsonUtil.jsonToBean(data.toString(), LandBidData.class);
                            // A poll whose state is still 2 only copies the state, leaving every
                            // other field and view as they are. Any other state, or any 1971
                            // reply, replaces the whole bean and redraws, so a state change seen
                            // by the poll triggers a full refresh.
                            if (requestCode == 1979 && tempData.getState() == 2) {
                                landBidData.setState(tempData.getState());
                            } else {
                                landBidData = JsonUtil.jsonToBean(data.toString(), LandBidData.class);
                                //刷新数据
                                String carrierFee = landBidData.getCarrierPoint();
                                carrierFeeTip.setText(carrierFee);
                                carrierFeeTip.setVisibility(!StringUtils.isEmpty(carrierFee) ? View.VISIBLE : View.GONE);
                                //普通、专用默认选中普通
                                bidTypeLayout.setVisibility(View.GONE);
                                bidTypeNo.setSelected(true);
                                bidTypeYes.setSelected(false);
                                // Only the first of several comma-separated units is used; for
                                // example, "吨,车" gives "吨".
                                String uniiTipTemp = StringUtils.isEmpty(landBidData.getMeter_unit()) ? "" : landBidData.getMeter_unit();
                                if (uniiTipTemp.contains(",")) {//如果多个
                                    uniiTipTemp = uniiTipTemp.split(",")[0];
                                }
                                if (!StringUtils.isEmpty(uniiTipTemp)) {
                                    unitTip = uniiTipTemp;
                                }
                                // This must run before the price strings below are built, because
                                // they append valuation_methodTip: 1 selects per vehicle, 0 per
                                // ton, and any other value keeps the previous suffix.
                                int valuation_method = landBidData.getValuation_method();
                                if (valuation_method == 1) {
                                    valuation_methodTip = "元/车";
                                } else if (valuation_method == 0) {
                                    valuation_methodTip = "元/吨";
                                }

                                if (data.has("lowPrice") && !data.isNull("lowPrice")) {
                                    JSONObject data2 = data.getJSONObject("lowPrice");
                                    //报价 价格
                                    quoted_price = data2.getString("price") + valuation_methodTip;
                                    quoted_tax_price = data2.getString("tax_price") + valuation_methodTip + "（含税）";

                                } else {
                                    quoted_price = "暂无";
                                    quoted_tax_price = "暂无";
                                }
                                if (mObject.has("map") && !mObject.isNull("map")) {
                                    JSONObject data3 = mObject.getJSONObject("map");
                                    my_price = data3.getString("price") + valuation_methodTip;
                                    my_tax_price = data3.getString("tax_price") + valuation_methodTip + "（含税）";
                                    true_price = data3.getString("true_price") + valuation_methodTip;
                                    true_tax_price = data3.getString("true_tax_price") + valuation_methodTip + "（含税）";
                                    bid_state = data3.getInt("state");
                                    if (data3.has("bid_remark") && !data3.isNull("bid_remark")) {
                                        my_bid_remark = data3.getString("bid_remark");
                                    }
                                    if (StringUtils.isEmpty(my_bid_remark)) {
                                        my_bid_remark = "无";
                                    }
                                } else {
                                    my_price = "暂无";
                                    my_tax_price = "暂无";
                                }
                                if(landBidData.getIf_invoice() >= 1){
                                    if(mObject.has("obj") && !mObject.isNull("obj")){
                                        int type = mObject.getInt("obj");
                                        if(type == 1){
                                            bidTypeLayout.setVisibility(View.GONE);
                                            bidTypeNo.setSelected(true);
                                            bidTypeYes.setSelected(false);
                                        }else if(type == 2){
                                            bidTypeLayout.setVisibility(View.GONE);
                                            bidTypeNo.setSelected(false);
                                            bidTypeYes.setSelected(true);
                                        }else{
                                            bidTypeLayout.setVisibility(View.VISIBLE);
                                            // When the carrier may choose, the stored
                                            // if_invoice_price "0" selects the non-tax option; any
                                            // other value, including null, selects tax.
                                            if("0".equals(landBidData.getIf_invoice_price())){
                                                bidTypeNo.setSelected(true);
                                                bidTypeYes.setSelected(false);
                                            }else{
                                                bidTypeNo.setSelected(false);
                                                bidTypeYes.setSelected(true);
                                            }

                                        }
                                    }

                                }else{
                                    bidTypeLayout.setVisibility(View.GONE);
                                    bidTypeNo.setSelected(true);
                                    bidTypeYes.setSelected(false);
                                }
                                shipper_price = landBidData.getPrice()+ valuation_methodTip ;//商家
                                shipper_tax_price = landBidData.getTax_price()+ valuation_methodTip + "（含税）";//商家
                                // refreshData runs first to redraw the detail rows and panels,
                                // then refreshInVoiceView picks the price variants using the
                                // toggle set above.
                                refreshData();
                                refreshInVoiceView();
                            }
                        } else if (requestCode == 1971) {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidInfo exception=" + e.getMessage());
                    }

                    break;
                case 1978://发票开关
                    BLogUtils.e(TAG, "invoiceSwitchSuccess=" + response.toString());

                    try {
                        JSONObject tmObject = new JSONObject(response);
                        if (tmObject.getInt("state") == 200) {
                            if(tmObject.has("datas") && !tmObject.isNull("datas")){
                                mInvoice = tmObject.getInt("datas");
                            }
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "invoiceSwitch exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorType) {
            // Every failure dismisses the dialog, including for silent polls, and leaves any
            // follow-up to UserLoginUtil.dealWithError.
            super.onError(requestCode, msg, errorType);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);
            UserLoginUtil.dealWithError(LandBidDetailActivity.this, mContext, requestCode, msg, errorType, httpCallBack);
        }
    };

    /**
     * Copies the loaded detail into the static rows, the requirement thumbnails and the price
     * input rules. Any exception is only logged, so a failure part-way leaves the rows after it
     * unchanged.
     */
    private void refreshData() {
        try {
            if (landBidData != null) {
                priceUnit.setText(valuation_methodTip);
                shipper_price = landBidData.getPrice()+ valuation_methodTip ;//商家
                shipper_tax_price = landBidData.getTax_price()+ valuation_methodTip + "（含税）";//商家
                deadlineTime.setText("截至时间：" + landBidData.getEnd_bid_time());
                //显示隐藏最低报价

                lastPriceLayout.setVisibility(landBidData.getBid_evaluation_method() == 1 && landBidData.getState() == 2 ? View.VISIBLE : View.GONE);
                lastPriceOneLayout.setVisibility(landBidData.getBid_evaluation_method() == 1 && landBidData.getState() == 2 ? View.VISIBLE : View.GONE);

                String evaluationText = "";
                bidEvaluationMethod.setText(evaluationText + (landBidData.getBid_evaluation_method() == 1 ? "明标" : "暗标"));

                serialNumber.setText("" + landBidData.getSerial_number());
                tenderCompanyName.setText("" + landBidData.getTender_company_name());
                startFullAddress.setText("" + landBidData.getStart_full_address());
                // Commas in the destination become line breaks, so "A,B" shows on two lines.
                endFullAddress.setText("" + landBidData.getEnd_full_address().replaceAll(",", "\n"));
                goodsName.setText("" + landBidData.getGoods_name());
                // The estimated amount is shown with unitTip, which was set from the meter unit in
                // the same reply.
                estimateAmount.setText(landBidData.getEstimate_amount() + unitTip);//需求量
                performanceTime.setText("" + landBidData.getPerformance_time());//履约时间
                remark.setText(StringUtils.isEmpty(landBidData.getRemark()) ? "-" : landBidData.getRemark());//备注

                // The tender requirements string is split on commas into thumbnail items. A fresh
                // list is built each time and handed to the adapter, and the requirements section
                // is hidden when the string is empty.
                if (!StringUtils.isEmpty(landBidData.getTender_requirements())) {//招标要求
                    requirementsList = new ArrayList<>();
                    String tempPath = landBidData.getTender_requirements();
                    if (tempPath.contains(",")) {//如果包含多个
                        String temps[] = tempPath.split(",");
                        for (int i = 0; i < temps.length; i++) {
                            RemarkPicData remarkPicData = new RemarkPicData();
                            remarkPicData.setHasTitle(false);
                            remarkPicData.setTitle("");
                            remarkPicData.setImage(temps[i]);
                            requirementsList.add(remarkPicData);
                        }
                    } else {
                        RemarkPicData remarkPicData = new RemarkPicData();
                        remarkPicData.setHasTitle(false);
                        remarkPicData.setTitle("");
                        remarkPicData.setImage(landBidData.getTender_requirements());
                        requirementsList.add(remarkPicData);
                    }
                    if (mRemarkPicAdapter != null) {
                        mRemarkPicAdapter.setNewData(requirementsList);
                    }
                    tender_requirements_layout.setVisibility(View.VISIBLE);
                } else {
                    tender_requirements_layout.setVisibility(View.GONE);
                }
                // if_decimal 1 allows only digits. Every other value allows a decimal point and
                // adds a watcher that keeps at most one decimal digit.
                if(landBidData.getIf_decimal() == 1){//1：只允许整数
                    price.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else{
                    setNumDigit(price,1);
                    price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // When a bid already exists the entry panels stay closed until the bid button
                // reopens them.
                if(landBidData.getIf_price() == 1){
                    bidLayout.setVisibility(View.GONE);
                    bidRemarkLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }

    }

    /**
     * Declared before the adapter so that it is already non-null when the adapter's initializer
     * reads it, since field initializers run in textual order.
     */
    private ArrayList<RemarkPicData> requirementsList = new ArrayList<>();
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, requirementsList) {
        @Override
        protected void convert(BaseViewHolder helper, RemarkPicData item) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if (item.isHasTitle()) {
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(item.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            //PDF显示默认图片
            String tempUrl = item.getImage().contains(".pdf") ? "https://static.freight-app.example/image/static/finance/default_pdf.png" : Model.URL_BASE_IMAGE_PATH + item.getImage();
            Glide.with(mContext)
                    .load(tempUrl)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()

                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);

            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PDFs open in the web view through CommonUtils.getAssetPdfUrl, and images
                    // open in the photo viewer. Both reuse the shared mIntent field.
                    if (item.getImage().contains(".pdf")) {
                        mIntent =
                                new Intent(mContext, WebViewActivity.class);
                        String url = CommonUtils.getAssetPdfUrl(false,Model.URL_BASE_IMAGE_PATH + item.getImage());
                        BLogUtils.e(TAG, "url=" + url);
                        mIntent.putExtra("load_url", url);
                        mIntent.putExtra("title", "详情");
                        startActivity(mIntent);
                    } else {
                        mIntent =
                                new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + item.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    public void initRequirementsRecycleView() {
        // Three thumbnails per row, stacked vertically.
        GridLayoutManager layout = new GridLayoutManager(mContext, 3);
        layout.setOrientation(RecyclerView.VERTICAL);
        tender_requirements.setLayoutManager(layout);
        tender_requirements.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(requirementsList);
        tender_requirements.setAdapter(mRemarkPicAdapter);
    }

    /**
     * Recomputes everything that depends on the tax toggle: the upper limit, the shipper price,
     * the quoted prices, the carrier's bid and the remark. It must run after each toggle change
     * and after every reply that sets those strings.
     */
    private void refreshInVoiceView() {
        try {
            // if_upper_limit 2 sets upper_price to 0 and shows the no-limit text. upper_price is
            // checked only when if_upper_limit is 1, so this 0 never blocks a bid.
            if(landBidData.getIf_upper_limit() == 2){
                upper_price=0;//无上限
                shipperPrice.setText("无上限");
            }else{
                upper_price=bidTypeYes.isSelected()?landBidData.getTax_price():landBidData.getPrice();
                shipperPrice.setText(bidTypeYes.isSelected() ? shipper_tax_price : shipper_price);
            }


            lastPrice.setText(bidTypeYes.isSelected() ? quoted_tax_price : quoted_price);
            lastPriceOne.setText(bidTypeYes.isSelected() ? quoted_tax_price : quoted_price);
            bidPriceShow.setText(bidTypeYes.isSelected() ? my_tax_price : my_price);
            bidRemarkShow.setText((my_bid_remark));
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshInVoiceView=" + e.getMessage());
        }
    }

    /**
     * Enforces the digit limit as text changes. Each setText call re-enters onTextChanged with
     * corrected text that already satisfies the rules, so the recursion stops after one pass.
     */
    public void setNumDigit(EditText editText, int digit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int befor, int count) {
                if (s.toString().contains(".")) {
                    // For example, with digit 1, "12.34" has its dot at index 2 and 5-1-2 = 2 > 1
                    // decimals, so it is cut to subSequence(0, 4) = "12.3" and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digit) {
                        //记得设置光标放到最后
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + (digit + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero followed by anything other than a dot is cut back to "0". For
                // example, "05" becomes "0", so a leading zero can only begin a decimal.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Position 0 of the buttons only closes the dialog. Position 1 closes it and sends the cancel
     * request, whose reply refreshes the detail.
     */
    private void showCancelDialog() {
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1975);
                        break;
                }
            }
        });
        alertView.show();
    }
}
