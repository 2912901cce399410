package com.dorbelia.tma.tjyf.myhome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ToDoDispatchData;
import com.dorbelia.tma.tjyf.entity.ToDoMatterListData;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.bidlist.BidRecordListActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.GoodsActivity;
import com.dorbelia.tma.tjyf.myhome.locationmark.LocationMarkRecordActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.WalletActivity;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;
import com.dorbelia.tma.tjyf.myhome.scan.ScanChooseCarActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarHeadListActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.mymine.message.MessageListActivity;
import com.dorbelia.tma.tjyf.mymine.message.NoticeListActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.newmine.carlist.CarOwnerCertificateListActivity;
import com.dorbelia.tma.tjyf.newmine.carlist.CarTypeLengthListActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator2;

import pl.droidsonroids.gif.GifImageView;

/**
 * @描述：首页。显示MainPageActivity取回的待办（1403，完成后发802），下拉刷新和每20秒（1001）发1209让它重新取；
 * 901带来未读消息数。入口：货源大厅、运单、订单、钱包，以及各待办对应的页面。
 */
public class HomeFragment extends BaseFragment {

    private String TAG = "HomeFragment";
    private Context mContext;
    /**
     * Intent reused by each navigation helper; it holds only the most recent screen launched.
     */
    private Intent mIntent;
    private Unbinder unbinder;

    TextView toolbarTitle;
    Toolbar toolbar;
    ImageView message;
    GifImageView gifView;
    SmartRefreshLayout homeSwipeLayout;
    LinearLayout updateCardTipLayout;
    TextView updateCardTip;
    ImageView bannerDefault;
    Banner banner;
    TextView notice;
    LinearLayout btnMarkLocationLayout;
    TextView btnMarkLocation;
    TextView btnMarkLocationRecord;
    RecyclerView dispatchRecycle;
    CircleIndicator2 dotIndicator;
    RelativeLayout dispatchRecycleTip;
    TextView dispatchLeftTip;
    TextView dispatchRightTip;
    RecyclerView bidRecycle;
    TextView goToOrientGoods;
    TextView goToUnPayDispatch;
    TextView goToUnPayRecord;
    RelativeLayout waitTodoLayout;
    TextView waitTodoTip;
    TextView waitTodoBtn;
    TextView waitToRecordBtn;
    TextView btnCarHead;
    TextView btnDrivingInspect;
    TextView btnOwnerCertificate;
    TextView btnCarTypeInfo;
    RelativeLayout waitReceiptLayout;
    TextView waitReceiptTip;
    TextView btnWaitReceipt;
    RelativeLayout bidRecordLayout;
    TextView bidRecordTip;
    TextView btnBidRecord;
    ImageView homeGoods;
    ImageView homeDispatch;
    ImageView homeOrder;
    ImageView homeWallet;
    BadgeView unReadCount;
    TextView ivQrCode;
    ImageView btnRescueYes;
    ImageView btnRescueNo;
    RelativeLayout scanConfirmLayout;
    LinearLayout scanCompanyNameLayout;
    TextView scanCompanyName;
    LinearLayout scanAddressLayout;
    TextView scanAddress;
    LinearLayout scanEndAddressLayout;
    TextView scanEndAddress;
    TextView btnScanCancel;
    TextView btnScanConfirm;

    /**
     * Backing list for mDispatchAdapter; refreshToDoMatter empties and refills it in place each
     * time.
     */
    private ArrayList<ToDoDispatchData> mDispatchList = new ArrayList<>();

    /**
     * 待办运单卡片，横向一屏一张；点卡片进入运单详情
     */
    BaseQuickAdapter mDispatchAdapter = new BaseQuickAdapter<ToDoDispatchData, BaseViewHolder>(R.layout.item_home_todo_dispatch_layout, mDispatchList) {
        // Each row replaces null fields with empty text and opens the detail screen for the row's
        // own dispatch id.
        @Override
        protected void convert(BaseViewHolder helper, final ToDoDispatchData item) {
            // With a null serial number the row shows the label prefix alone instead of the word
            // "null".
            helper.setText(R.id.todoSerialNumber, "运单号：" + (item.getSerial_number() == null ? "" : item.getSerial_number()));
            helper.setText(R.id.todoPlate, item.getPlate() == null ? "" : item.getPlate());
            helper.setText(R.id.todoStartAddress, item.getStart_total_address() == null ? "" : item.getStart_total_address());
            helper.setText(R.id.todoEndAddress, item.getEnd_total_address() == null ? "" : item.getEnd_total_address());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDispatchDetail(item.getDispatch_id());
                }
            });
        }
    };

    /**
     * Only types 802, 901 and 1001 do anything here; all other event types fall through unhandled.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 802: // 待办事项刷新
                refreshToDoMatter();
                break;
            case 901: // 未读消息数更新
                // The badge may be null when the event arrives, so the count is only applied when
                // it exists; a count of 0 hides the badge.
                if (unReadCount != null) {
                    unReadCount.setText(String.valueOf(event.getNews_unread_count()));
                    unReadCount.setVisibility(event.getNews_unread_count() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            case 1001: // MainPageActivity每20秒的计时：首页显示时更新待办（1209，它重新请求1403）；上面打开的页面（如签署中的告知书）之上不再弹出
                if (isResumed() && !isHidden())
                    EventBus.getDefault().post(new MessageEvent(1209));
                break;
        }
    }

    @Override
    public void initParameters() {
        // The hosting activity is used as context for every Intent and resource lookup in this
        // fragment.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // The views are bound against the root that inject returns, and the Unbinder is kept for
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mainpage_home_layout));
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.bottomTabOne));
        // The check avoids registering twice if initValues runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The spinner started by this pull is stopped in refreshToDoMatter, when the 802 reply
        // arrives.
        homeSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // MainPageActivity重新请求待办（1403），结果以802送回
                EventBus.getDefault().post(new MessageEvent(1209));
            }
        });

        dispatchRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        dispatchRecycle.setAdapter(mDispatchAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(dispatchRecycle);
        // The dots follow the snap helper's current page, and the data observer lets them react
        // when the card count changes.
        dotIndicator.attachToRecyclerView(dispatchRecycle, pagerSnapHelper);
        mDispatchAdapter.registerAdapterDataObserver(dotIndicator.getAdapterDataObserver());

        // 首页的横幅、竞价列表、扫码确认没有本页的数据来源，保持收起
        banner.setVisibility(View.GONE);
        bidRecycle.setVisibility(View.GONE);
        scanConfirmLayout.setVisibility(View.GONE);

        // Fills the screen at once from whatever MainPageActivity already holds, without waiting
        // for the next 802.
        refreshToDoMatter();
    }

    /**
     * 按MainPageActivity.toDoMatterListData显示待办
     */
    private void refreshToDoMatter() {
        // 802 can arrive before the views exist; returning here skips the redraw until initValues
        // calls this method itself.
        if (homeSwipeLayout == null)
            return;
        // Called on every redraw, so a pull spinner stops whether this redraw came from the pull
        // or from the timer.
        homeSwipeLayout.finishRefresh();
        // Shared static data that is read with no null check; MainPageActivity must have set it
        // before this runs.
        ToDoMatterListData data = MainPageActivity.toDoMatterListData;

        mDispatchList.clear();
        if (data.getToDoDispatchList() != null)
            mDispatchList.addAll(data.getToDoDispatchList());
        // The same list object is passed back, which makes the adapter redraw from the refilled
        // contents.
        mDispatchAdapter.setNewData(mDispatchList);
        // With 1 dispatch the card and the header row show and the dots stay hidden; with 3, the
        // dots also show, one per card.
        int dispatchCount = mDispatchList.size();
        dispatchRecycle.setVisibility(dispatchCount > 0 ? View.VISIBLE : View.GONE);
        dotIndicator.setVisibility(dispatchCount > 1 ? View.VISIBLE : View.GONE);
        dispatchRecycleTip.setVisibility(dispatchCount > 0 ? View.VISIBLE : View.GONE);
        dispatchLeftTip.setText("待处理运单");
        dispatchRightTip.setText(dispatchCount + "单");

        String cardDueTip = data.getCardDueTip();
        // A null or empty due-card tip hides the whole reminder row; the text is still set, with
        // null turned into empty text.
        updateCardTipLayout.setVisibility(StringUtils.isEmpty(cardDueTip) ? View.GONE : View.VISIBLE);
        updateCardTip.setText(cardDueTip == null ? "" : cardDueTip);

        goToOrientGoods.setVisibility(data.isHasOrientGoods() ? View.VISIBLE : View.GONE);
        goToUnPayDispatch.setVisibility(data.isHasUnPayDispatch() ? View.VISIBLE : View.GONE);
        goToUnPayRecord.setVisibility(data.getUnPayRecordCount() > 0 ? View.VISIBLE : View.GONE);

        btnCarHead.setVisibility(data.isHasCarHeadList() ? View.VISIBLE : View.GONE);
        btnDrivingInspect.setVisibility(data.isHasDrivingInspectList() ? View.VISIBLE : View.GONE);
        btnOwnerCertificate.setVisibility(data.isHasOwnerCertificate() ? View.VISIBLE : View.GONE);
        btnCarTypeInfo.setVisibility(data.isHasCarTypeInfo() ? View.VISIBLE : View.GONE);

        // The text is written even when the count is 0, because the hidden layout keeps it out of
        // view anyway.
        int benefitCount = data.getUnConfirmBenefitCount();
        waitTodoLayout.setVisibility(benefitCount > 0 ? View.VISIBLE : View.GONE);
        waitTodoTip.setText("您有" + benefitCount + "个运单待确认收益人");

        // A null confirm list counts as 0 and hides the waiting-receipt row.
        int receiptCount = data.getTypeDriverConfirmList() == null ? 0 : data.getTypeDriverConfirmList().size();
        waitReceiptLayout.setVisibility(receiptCount > 0 ? View.VISIBLE : View.GONE);
        waitReceiptTip.setText("您有" + receiptCount + "个运单待接单");

        int bidCount = data.getBidRecordCount();
        bidRecordLayout.setVisibility(bidCount > 0 ? View.VISIBLE : View.GONE);
        bidRecordTip.setText("您有" + bidCount + "条竞价记录待处理");
    }

    /**
     * 运单详情，与MainPageActivity打开待接单运单的方式相同
     */
    private void toDispatchDetail(String dispatchId) {
        mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
        mIntent.putExtra("dispatchId", dispatchId);
        mIntent.putExtra("isFromMainPage", true);
        mIntent.putExtra("operateType", "nothing");
        startActivity(mIntent);
    }

    /**
     * 运单管理，index为要显示的标签：0全部 1待接单 2待确认收益人 6待支付
     */
    private void toAssignList(int index) {
        mIntent = new Intent(mContext, AssignActivity.class);
        mIntent.putExtra("index", index);
        startActivity(mIntent);
    }

    /**
     * The same screen opens on its first tab; the flag decides whether it starts as the
     * directed-goods query or the general hall.
     */
    private void toGoods(boolean isOrientQuery) {
        mIntent = new Intent(mContext, GoodsActivity.class);
        mIntent.putExtra("currentIndex", 0);
        mIntent.putExtra("isOrientQuery", isOrientQuery);
        startActivity(mIntent);
    }

    /**
     * Request code that onActivityResult uses to spot the scanner's reply.
     */
    private static final int REQ_SCAN = 1929;
    /**
     * Holds the id from the last valid scan until the confirm click; it stays 0 until a scan
     * succeeds.
     */
    private int scanQrId = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results with no intent or no SCAN_RESULT text, are
        // ignored without a message.
        if (requestCode != REQ_SCAN || data == null || data.getStringExtra("SCAN_RESULT") == null)
            return;
        // 二维码内容以二维码编号结尾（纯数字或 ...qrId=编号）
        String qr = data.getStringExtra("SCAN_RESULT").trim();
        // The lazy prefix with a digit run anchored at the end keeps the whole trailing number.
        // For example, "…qrId=4521" gives "4521", "a12b345" gives "345", and text with no trailing
        // digit is left unchanged so the check below fails.
        String digits = qr.replaceAll("^.*?(\\d+)$", "$1");
        // Allowing at most 9 digits keeps parseInt within int range: 999,999,999 fits, while a
        // 10-digit code is rejected even when it would fit. Leading zeros are allowed, so "0012"
        // becomes 12.
        if (!digits.matches("\\d{1,9}")) {
            ToastUtils.show(mContext, "无效的装货二维码", 1500);
            return;
        }
        scanQrId = Integer.parseInt(digits);
        // Only the confirm panel and its buttons show; the company and address rows stay hidden
        // because nothing here fills them.
        scanCompanyNameLayout.setVisibility(View.GONE);
        scanAddressLayout.setVisibility(View.GONE);
        scanEndAddressLayout.setVisibility(View.GONE);
        scanConfirmLayout.setVisibility(View.VISIBLE);
    }

    private void toActivity(Class<?> cls) {
        mIntent = new Intent(mContext, cls);
        startActivity(mIntent);
    }

    /**
     * The host must be a MainPageActivity. When showForceVersionDialog returns false the click is
     * dropped, and a repeated tap on the same id is also dropped before any screen opens.
     */
    public void onViewClicked(View v) {
        if (!((MainPageActivity) getActivity()).showForceVersionDialog())
            return;
        if (DataReqInterceptUtils.isFastDoubleRequest(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.homeGoods: // 货源大厅
                toGoods(false);
                break;
            case R.id.goToOrientGoods: // 定向货源
                toGoods(true);
                break;
            case R.id.homeDispatch: // 运单管理
            // The dispatch header row and the dispatch shortcut both open the "all" tab.
            case R.id.dispatchRecycleTip:
                toAssignList(0);
                break;
            case R.id.goToUnPayDispatch: // 待支付运单
                toAssignList(6);
                break;
            case R.id.waitTodoBtn: // 待确认收益人
                toAssignList(2);
                break;
            case R.id.btnWaitReceipt: // 待接单：一单直接进详情，多单进列表
                // The list is read again at click time, because it may have changed since the row
                // was drawn; an empty list does nothing.
                if (MainPageActivity.toDoMatterListData.getTypeDriverConfirmList() == null
                        || MainPageActivity.toDoMatterListData.getTypeDriverConfirmList().size() == 0)
                    break;
                if (MainPageActivity.toDoMatterListData.getTypeDriverConfirmList().size() > 1)
                    toAssignList(1);
                else
                    toDispatchDetail(MainPageActivity.toDoMatterListData.getTypeDriverConfirmList().get(0).getDispatch_id());
                break;
            case R.id.homeOrder: // 订单
                mIntent = new Intent(mContext, OrderActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            case R.id.homeWallet: // 钱包
                toActivity(WalletActivity.class);
                break;
            case R.id.btnBidRecord: // 竞价记录
                toActivity(BidRecordListActivity.class);
                break;
            case R.id.btnMarkLocationRecord: // 位置标记记录
                toActivity(LocationMarkRecordActivity.class);
                break;
            case R.id.goToUnPayRecord: // 待支付的缴费记录
                toActivity(PaymentRecordNewActivity.class);
                break;
            case R.id.btnCarHead: // 车头照
                toActivity(CarHeadListActivity.class);
                break;
            case R.id.btnDrivingInspect: // 行驶证年检
                toActivity(CarListActivity.class);
                break;
            case R.id.btnOwnerCertificate: // 车主证明
                toActivity(CarOwnerCertificateListActivity.class);
                break;
            case R.id.btnCarTypeInfo: // 车长车型
                toActivity(CarTypeLengthListActivity.class);
                break;
            case R.id.message: // 消息
                toActivity(MessageListActivity.class);
                break;
            case R.id.notice: // 公告
                toActivity(NoticeListActivity.class);
                break;
            case R.id.btnScanCancel:
                scanConfirmLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_qr_code: // 扫码装货：货主的装货二维码，由设备的扫码器识别
                // The shared Model.isScan flag is set before handing off to the scanner.
                Model.isScan = true;
                // Implicit scan action; the reply comes back to onActivityResult under REQ_SCAN.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQ_SCAN);
                break;
            case R.id.btnScanConfirm: // 确认装货 → 选择车辆司机
                scanConfirmLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, ScanChooseCarActivity.class);
                // Passes the id kept from the last valid scan, together with hasMap set to false.
                mIntent.putExtra("qrId", scanQrId);
                mIntent.putExtra("hasMap", false);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * No requests of its own; all data arrives through MainPageActivity and EventBus events.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
    }

    @Override
    public void onClickable(int resId) {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void releaseOnDestroy() {
        // The unbinder is null if initViews never ran; EventBus is unregistered so that later 802,
        // 901 and 1001 events no longer reach this fragment.
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
