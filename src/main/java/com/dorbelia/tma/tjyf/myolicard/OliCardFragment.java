/*
 * Shows the user's fuel cards. A summary request (code 2525) fills the balance fields and a
 * horizontal plate list, then a paged request (code 2526) fills the vertical card list. That list
 * is filtered by the selected plate and, for users with the authorization right, by the status
 * tab. doRequest builds every form post, and the shared httpCallBack dispatches replies on the
 * same request codes; a 2525 reply with state 200 that parses fully resets offset and issues 2526.
 * offset, currentPlate, currentPosition and hasAuthAuthority are shared by click handlers and
 * request building, so each handler sets them before calling doRequest. A consent panel and a
 * settings toggle send request 2541, whose success commits auz_oil_card from auz_oil_card_temp,
 * while two SPUtils flags decide when the consent and reminder panels appear.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.EnhanceTabLayout;
import com.doublewave.DoubleWaveView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * initValues uses mContext from initParameters and the views bound in initViews, so those two
 * hooks must run before it.
 */
public class OliCardFragment extends BaseFragment {

    /**
     * Tag for every log line here, and also the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "OliCardFragment";
    private Context mContext;
    private Intent mIntent;
    /**
     * Row offset sent with the next 2526 request. Refresh, tab change, plate change and a fresh
     * summary reset it to 0, and every 2526 page reply adds limit. Example with total 25: offset 0
     * gives 25 > 10, so load-more stays on and offset becomes 10; then 25 > 20 gives offset 20;
     * then 25 > 30 is false, so loading ends and offset becomes 30.
     */
    private int offset = 0;
    /**
     * Page size sent as the limit parameter; the 2526 reply compares total against offset + limit
     * to decide whether more pages exist.
     */
    private int limit = 10;
    /**
     * 授权司机
     **/
    private int TYPE_AUTH_DRIVER = 1000;

    private int TYPE_CHOOSE_PLATE = 2000;
    /**
     * Request code for the assign-money screen; onActivityResult reloads the summary when that
     * screen, or the driver screen under TYPE_AUTH_DRIVER, returns result code 200.
     */
    private int TYPE_ASSIGN_MONEY = 3000;

    /**
     * Set from CommonUtils.hasAuthority for the confirm-authorization path and recomputed on every
     * resume. It controls the status tabs, the available-balance views, the type filter in 2526,
     * the use-card choice dialog and the queryAll extra.
     */
    private boolean hasAuthAuthority = false;


    /**
     * Backing list given to mAdapter when it is built; the 2526 reply clears it on the first page
     * and refills it.
     */
    private ArrayList<OliCardData> mList = new ArrayList<OliCardData>();
    /**
     * A 2525 reply replaces this reference with a new list and hands it to mPlateAdapter, so code
     * must read the field each time and not keep an older reference.
     */
    private ArrayList<OliCardPlateData> mPlateList = new ArrayList<OliCardPlateData>();
    /**
     * Tab order fixes the filter: position 0 sends no type, position 1 sends type 2 and position 2
     * sends type 1 in doRequest.
     */
    private String[] tabTitle = {"可使用", "未授权", "已授权"};
    private int currentPosition = 0;

    /**
     * Plate filter sent with 2526. The empty string means every plate, and refreshPlateData maps
     * the synthetic "全部" entry to it.
     */
    private String currentPlate = "";
    /**
     * Index of the checked plate entry; it is set on selection and reset to 0 when a summary
     * rebuilds the plate list.
     */
    private int currentPlateIndex = 0;

    /**
     * 未绑定油卡 数量
     **/
    private int unbound_num = 0;

    /**
     * ButterKnife.bind in initViews fills every field marked BindView, and unbinder clears them
     * again in releaseOnDestroy; the null checks on swipeLayout in the callbacks guard replies
     * that arrive after that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnOliStation)
    TextView btnOliStation;
    @BindView(R.id.btnAllOliCard)
    TextView btnAllOliCard;
    @BindView(R.id.accountBalance)
    TextView accountBalance;
    @BindView(R.id.availableBalance)
    TextView availableBalance;
    @BindView(R.id.authorizeBalance)
    TextView authorizeBalance;
    @BindView(R.id.currentOliAmount)
    TextView currentOliAmount;
    @BindView(R.id.gifView)
    pl.droidsonroids.gif.GifImageView gifView;
    @BindView(R.id.waveView)
    DoubleWaveView waveView;
    @BindView(R.id.btnDealRecord)
    TextView btnDealRecord;
    @BindView(R.id.amountDivide)
    TextView amountDivide;
    @BindView(R.id.availableLayout)
    LinearLayout availableLayout;
    @BindView(R.id.availableBalanceSee)
    TextView availableBalanceSee;
    /**
     * Status tabs for available, unauthorized and authorized cards, visible only when
     * hasAuthAuthority is true.
     */
    @BindView(R.id.tabs)
    EnhanceTabLayout tabs;
    /**
     * Pull-to-refresh reloads the summary (2525); load-more requests the next card page (2526).
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.oliCardRecycler)
    RecyclerView oliCardRecycler;
    @BindView(R.id.plateRecycler)
    RecyclerView plateRecycler;

    /**
     * Controls of the consent panel: a checkbox that must be ticked, a confirm button that sends
     * 2541 with "2", and a close button.
     */
    @BindView(R.id.oliAuthClose)
    ImageView oliAuthClose;
    @BindView(R.id.oliAuthCheck)
    TextView oliAuthCheck;
    @BindView(R.id.oliAuthConfirm)
    TextView oliAuthConfirm;
    @BindView(R.id.oliAuthLayout)
    RelativeLayout oliAuthLayout;

    /**
     * Controls of the reminder panel, shown after the consent panel is first closed; ticking and
     * confirming it stops the consent panel from opening automatically.
     */
    @BindView(R.id.oliAuthNotifyCheck)
    TextView oliAuthNotifyCheck;
    @BindView(R.id.oliAuthNotifyConfirm)
    TextView oliAuthNotifyConfirm;
    @BindView(R.id.oliAuthNotifyLayout)
    RelativeLayout oliAuthNotifyLayout;

    /**
     * Toggle of the settings row; it is selected exactly when auz_oil_card is 2, and it is updated
     * only after a successful 2541 reply.
     */
    @BindView(R.id.oliAuthSettingToggle)
    TextView oliAuthSettingToggle;
    @BindView(R.id.oliAuthSetting)
    SuperTextView oliAuthSetting;
    @BindView(R.id.oliAuthSettingLayout)
    RelativeLayout oliAuthSettingLayout;

    @BindView(R.id.btnAssignMoney)
    TextView btnAssignMoney;
    @BindView(R.id.btnAssignRecord)
    TextView btnAssignRecord;

    @BindView(R.id.btnAddOli)
    TextView btnAddOli;

    /**
     * Two money panels switched by setTabSelected; at most one is visible at a time.
     */
    @BindView(R.id.oliMoneyLayout)
    RelativeLayout oliMoneyLayout;
    @BindView(R.id.accountMoneyLayout)
    RelativeLayout accountMoneyLayout;
    @BindView(R.id.btnOliMoney)
    TextView btnOliMoney;
    @BindView(R.id.btnAccountMoney)
    TextView btnAccountMoney;
    @BindView(R.id.btnTabLayout)
    LinearLayout btnTabLayout;

    @BindView(R.id.waveViewMoney)
    DoubleWaveView waveViewMoney;

    @BindView(R.id.accountMoney)
    TextView accountMoney;

    private TextView emptyTip;
    private Unbinder unbinder;
    private View emptyView;

    /**
     * 油卡使用授权
     **/
    private boolean isOliCardNotNotify = true;
    /**
     * Persisted under "isNotNotify". When it is true, initValues no longer opens the consent panel
     * by itself.
     */
    private boolean isNotNotify = false;
    /**
     * Consent state from Model.mUserData; 2 is treated as consented throughout this class, and the
     * value is replaced after a successful 2541 reply.
     */
    private int auz_oil_card = 1;
    /**
     * Value sent with the pending 2541 request ("1" or "2"); it becomes auz_oil_card only when the
     * reply has state 200, so a failed request leaves the old state in place.
     */
    private int auz_oil_card_temp = 1;

    @Override
    public void initParameters() {
        // The host activity; disDialog later casts it to Activity.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binds the annotated fields to the layout returned by inject and keeps the Unbinder for
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mainpage_oli_layout));

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.bottomTabOli));
        // Permission check against the confirm-authorization API path; without it the tabs,
        // available-balance views and divider are hidden.
        hasAuthAuthority = CommonUtils.hasAuthority(mContext, "/api/oilCard/card/confirmAuthorized");
        amountDivide.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
        availableLayout.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
        tabs.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Both adapters are attached here, before initTab registers a listener that can request
        // the first page.
        initRecycleView();
        initPlateRecycleView();

        // Start paging from the first row before any list request is made.
        offset = 0;
        initTab();

        // Reads the persisted panel flags; if a flag was never saved, isOliCardNotNotify defaults
        // to true and isNotNotify to false.
        isOliCardNotNotify = (boolean) SPUtils.get(mContext, "isOliCardNotNotify", true);
        isNotNotify = (boolean) SPUtils.get(mContext, "isNotNotify", false);

        auz_oil_card = Model.mUserData.getAuz_oil_card();
        // The consent panel opens by itself only for a user with the authorization right who has
        // not chosen "no more reminders" and has not consented (auz_oil_card != 2). The checkbox
        // is cleared so the user must tick it again.
        if (hasAuthAuthority && !isNotNotify && auz_oil_card != 2) {
            oliAuthCheck.setSelected(false);
            oliAuthLayout.setVisibility(View.VISIBLE);
        }

        // Only users with the right see the settings row, and its toggle mirrors the current
        // consent state.
        if (hasAuthAuthority) {
            oliAuthSettingToggle.setSelected(auz_oil_card == 2);
            oliAuthSettingLayout.setVisibility(View.VISIBLE);
        } else {
            oliAuthSettingLayout.setVisibility(View.GONE);
        }

        // The fuel-money panel is shown first.
        setTabSelected(0);
    }

    /**
     * 设置tab 选择
     *
     * @param index
     */
    private void setTabSelected(int index) {
        // Index 0 selects the fuel-money button and panel, and index 1 the account-money ones; any
        // other index deselects both buttons and hides both panels.
        btnOliMoney.setSelected(index == 0);
        btnAccountMoney.setSelected(index == 1);
        oliMoneyLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        accountMoneyLayout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    private void initTab() {
        // Tabs are added in tabTitle order, so tab positions match the currentPosition mapping
        // used in doRequest.
        for (int i = 0; i < tabTitle.length; i++) {
            tabs.addTab(tabTitle[i]);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The position must be stored before the request, because doRequest(2526) reads
                // currentPosition to choose the type filter; the page restarts at offset 0 with
                // the current plate filter kept.
                currentPosition = tab.getPosition();
                offset = 0;

                doRequest(2526);
            }

            @Override

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        // Selects the first tab only after the listener is registered, so the selection can reach
        // onTabSelected.
        tabs.getTabLayout().getTabAt(0).select();
    }

    public void initRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        oliCardRecycler.setLayoutManager(linearLayoutManager);
        oliCardRecycler.setHasFixedSize(true);
        // The empty view must be registered on mAdapter before the adapter is attached, so an
        // empty list shows the placeholder.
        addEmptyView();
        oliCardRecycler.setAdapter(mAdapter);
        swipeLayout.setDisableContentWhenRefresh(true);//刷新时禁止内容的手势操作
        swipeLayout.setDisableContentWhenLoading(true);//加载时禁止内容的手势操作
        // Load-more starts disabled; a 2526 reply turns it on only when total is greater than
        // offset + limit.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets paging and reloads the summary, and the summary reply then
                // requests the first card page itself.
                offset = 0;
                doRequest(2525);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses the offset that the previous page reply already advanced.
                doRequest(2526);
            }
        });
    }

    private void addEmptyView() {
        // The view is inflated without a parent, so it gets explicit MATCH_PARENT layout params to
        // fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有可用油卡");
    }

    @Override
    public void onStart() {
        // Reloads the summary each time the fragment starts; doRequest drops a 2525 that repeats
        // within its throttle window.
        super.onStart();
        BLogUtils.e(TAG, "OliCardonStart");
        doRequest(2525);
    }

    /**
     * Binds one card row. Listeners are set again on every bind so each one captures the item
     * currently shown in that row.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardData, BaseViewHolder>(R.layout.item_new_oli_card_list_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, final OliCardData item) {

            final LinearLayout root = helper.getView(R.id.root_view);
            final LinearLayout topLayout = helper.getView(R.id.topLayout);
            final TextView plate = helper.getView(R.id.plate);
            final ImageView bindStationTip = helper.getView(R.id.bindStationTip);
            final TextView availableAmount = helper.getView(R.id.availableAmount);
            final LinearLayout oliFeeLayout = helper.getView(R.id.oliFeeLayout);
            final TextView oliFee = helper.getView(R.id.oliFee);
            final TextView subsidyFee = helper.getView(R.id.subsidyFee);
            final TextView cardTip = helper.getView(R.id.cardTip);
            final LinearLayout userLayout = helper.getView(R.id.userLayout);
            final TextView validTime = helper.getView(R.id.valid_time);
            final TextView btnUseCard = helper.getView(R.id.btnUseCard);
            final TextView btnChooseStation = helper.getView(R.id.btnChooseStation);
            final ImageView arrowRight = helper.getView(R.id.arrowRight);


            final ImageView cardUsedTip = helper.getView(R.id.cardUsedTip);
            final ImageView cardRevokTip = helper.getView(R.id.cardRevokTip);
            final ImageView cardOverDueTip = helper.getView(R.id.cardOverDueTip);

            // Every row uses the selected top style and shows the face-value block, whatever the
            // card's state.
            oliFeeLayout.setVisibility(View.VISIBLE);
            topLayout.setSelected(true);
            cardTip.setSelected(true);

            plate.setText("车牌号：" + item.getPlate());
            bindStationTip.setVisibility(View.VISIBLE);
            // The station tip icon is always visible, and it is selected only when the card has a
            // station id.
            bindStationTip.setSelected(!StringUtils.isEmpty(item.getStation_id()));
            availableAmount.setText(item.getAvailable_balance() + "元");
            oliFee.setText("面值" + item.getCard_amount() + "元");
            subsidyFee.setText("+平台补贴" + item.getSubsidy() + "元");
            // A card with a station id can be used directly and shows its subsidy; a card without
            // one hides both and offers station choice instead.
            if (!StringUtils.isEmpty(item.getStation_id())) {//绑定油站

                cardTip.setText("仅限特定油站使用");
                subsidyFee.setVisibility(View.VISIBLE);
                btnUseCard.setVisibility(View.VISIBLE);
                btnChooseStation.setVisibility(View.GONE);

            } else {
                cardTip.setText("请选择加油油站，领取平台补贴");
                subsidyFee.setVisibility(View.GONE);
                btnUseCard.setVisibility(View.GONE);
                btnChooseStation.setVisibility(View.VISIBLE);
            }

            // formatString shows "-" when the expiry time is empty.
            validTime.setText("有效期至：" + formatString(item.getExpiry_time(), "-"));
            arrowRight.setVisibility(View.VISIBLE);


            cardTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each throttle check here is keyed by a view id, which all rows share, so a
                    // quick tap on another row's tip is dropped as well.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.cardTip))
                        return;
                    // Tapping the tip opens the station dialog only when the card has a station
                    // name.
                    if (!StringUtils.isEmpty(item.getStation_name())) {
                        showCardStationDialog(item.getStation_name());
                    }
                }
            });

            btnUseCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnUseCard))
                        return;

                    // The saved user_id is compared with the card's authorized user. Any mismatch,
                    // including a card without an authorized user, shows the blocked dialog and
                    // stops.
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    if (!userId.equals(item.getAuthorized_user())) {
                        showCardDialog();
                        return;
                    }
                    // A holder with the authorization right on a card with if_authorized 1 chooses
                    // between own use and authorizing a driver; every other case opens
                    // OliConfirmActivity directly. The "" + prefix turns each extra into a String,
                    // so a null value becomes the text "null".
                    if (hasAuthAuthority && item.getIf_authorized() == 1) {
                        showUseCardDialog(item);
                    } else {
                        mIntent = new Intent(mContext, OliConfirmActivity.class);
                        mIntent.putExtra("type", "singleCardAddOli");
                        mIntent.putExtra("plate", "" + item.getPlate());
                        mIntent.putExtra("station_id", "" + item.getStation_id());
                        mIntent.putExtra("card_id", "" + item.getId());
                        startActivity(mIntent);
                    }

                }
            });

            btnChooseStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChooseStation))
                        return;
                    // Opens station binding for this card; the card id is sent as a String extra.
                    mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                    mIntent.putExtra("card_id", "" + item.getId());
                    startActivity(mIntent);

                }
            });

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view))
                        return;

                    // getPlateData returns null only when its lookup throws, for example when the
                    // card's plate is null, and then the user is asked to refresh instead.
                    OliCardPlateData oliCardPlateData = getPlateData(item.getPlate());
                    if (oliCardPlateData == null) {
                        ToastUtils.show(mContext, "请下拉刷新后重试", 1500);
                        return;
                    }

                    mIntent = new Intent(mContext, OliCardInfoActivity.class);
                    // The card, its id and the matching plate summary are passed to the detail
                    // screen; OliCardData and OliCardPlateData must therefore be types that Intent
                    // extras accept.
                    mIntent.putExtra("card_id", item.getId());
                    mIntent.putExtra("oliCardData", item);
                    mIntent.putExtra("plateData", oliCardPlateData);
                    startActivity(mIntent);
                }
            });
        }

    };

    /**
     * Binds one plate chip; the checked flag of the item drives the selected look of both the chip
     * and its text.
     */
    BaseQuickAdapter mPlateAdapter = new BaseQuickAdapter<OliCardPlateData, BaseViewHolder>(R.layout.item_oli_plate_list_layout, mPlateList) {

        @Override
        protected void convert(BaseViewHolder helper, final OliCardPlateData item) {

            final LinearLayout rootView = helper.getView(R.id.root_view);
            final TextView plate = helper.getView(R.id.plate);

            rootView.setSelected(item.isCheck());
            plate.setSelected(item.isCheck());

            // Shows plate and card count, for example "A123(3)"; the synthetic "全部" entry shows
            // card_num from the summary.
            plate.setText(item.getPlate() + "(" + item.getNum() + ")");

            // The position is captured at bind time. refreshPlateData rebinds the whole list
            // through setNewData, so these positions are refreshed after each change.
            final int position = helper.getAdapterPosition();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshPlateData(position);
                }
            });
        }

    };

    /**
     * ButterKnife routes clicks on every listed id to this method, and the switch dispatches on
     * the view id.
     */
    @OnClick({R.id.btnAllOliCard, R.id.btnOliStation, R.id.btnDealRecord, R.id.oliAuthClose, R.id.oliAuthNotifyCheck, R.id.oliAuthNotifyConfirm, R.id.oliAuthCheck, R.id.oliAuthConfirm,
            R.id.btnAssignMoney, R.id.btnAssignRecord, R.id.btnAddOli, R.id.btnOliMoney, R.id.btnAccountMoney, R.id.oliAuthSettingToggle, R.id.availableBalanceSee})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the deal list with queryAll false, unlike btnDealRecord, which passes
            // hasAuthAuthority.
            case R.id.availableBalanceSee: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.availableBalanceSee))
                    return;
                mIntent = new Intent(mContext, OliCardDealListActivity.class);
                mIntent.putExtra("queryAll", false);
                startActivity(mIntent);
                break;
            }

            case R.id.btnOliMoney:
                setTabSelected(0);
                break;
            case R.id.btnAccountMoney:
                setTabSelected(1);
                break;

            case R.id.btnAddOli:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddOli))
                    return;

                // If the last summary reported cards without a bound station, the user is prompted
                // about them before reaching plate and station choice.
                if (unbound_num > 0) {
                    showUnBindCardDialog();
                } else {
                    mIntent = new Intent(mContext, OliCardPlateStationChooseActivity.class);
                    startActivity(mIntent);
                }
                break;

            case R.id.btnAssignMoney:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssignMoney))
                    return;
                mIntent = new Intent(mContext, OliCardAssignMoneyActivity.class);
                // Started for a result so that a return with code 200 reloads the summary.
                startActivityForResult(mIntent, TYPE_ASSIGN_MONEY);

                break;

            case R.id.btnAssignRecord:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssignRecord))
                    return;
                mIntent = new Intent(mContext, OliMoneyAssignRecordActivity.class);
                startActivity(mIntent);
                break;

            case R.id.oliAuthNotifyCheck:
                // Flips the "no more reminders" checkbox; nothing is saved until the reminder
                // confirm button is pressed.
                if (oliAuthNotifyCheck.isSelected()) {
                    oliAuthNotifyCheck.setSelected(false);
                } else {
                    oliAuthNotifyCheck.setSelected(true);
                }
                break;

            case R.id.oliAuthNotifyConfirm:

                // The flag is saved only when the box is ticked; the reminder panel closes either
                // way.
                if (oliAuthNotifyCheck.isSelected()) {
                    //不再提示
                    SPUtils.put(mContext, "isNotNotify", true);
                    isNotNotify = true;
                }

                oliAuthNotifyLayout.setVisibility(View.GONE);

                break;
            case R.id.btnDealRecord:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealRecord))
                    return;
                mIntent = new Intent(mContext, OliCardDealListActivity.class);
                mIntent.putExtra("queryAll", hasAuthAuthority);
                startActivity(mIntent);

                break;

            case R.id.oliAuthSettingToggle:

                // A selected toggle means consent is given, so tapping it sends revocation "1" at
                // once. An unselected toggle opens the consent panel, whose confirm sends "2". The
                // toggle itself changes only in the 2541 reply.
                if (oliAuthSettingToggle.isSelected()) {
                    auz_oil_card_temp = 1;
                    doRequest(2541, "1");
                } else {
                    oliAuthCheck.setSelected(false);
                    oliAuthLayout.setVisibility(View.VISIBLE);
                }

                break;

            //油卡授权协议
            case R.id.oliAuthClose:
                // On the first close (isOliCardNotNotify still true) the flag is saved as false
                // and the reminder panel opens; later closes only hide the consent panel.
                oliAuthLayout.setVisibility(View.GONE);
                if (isOliCardNotNotify) {
                    //不再提示
                    SPUtils.put(mContext, "isOliCardNotNotify", false);
                    isOliCardNotNotify = false;
                    oliAuthNotifyLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.oliAuthCheck:

                if (oliAuthCheck.isSelected()) {
                    oliAuthCheck.setSelected(false);
                } else {
                    oliAuthCheck.setSelected(true);
                }
                break;

            case R.id.oliAuthConfirm:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliAuthConfirm))
                    return;

                // Consent is sent only after the rules checkbox is ticked; otherwise a toast asks
                // for it.
                if (!oliAuthCheck.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选同意油卡使用规则", 1500);
                    return;
                }

                // The flag is saved before the request, so it stays false even if the 2541 request
                // fails.
                SPUtils.put(mContext, "isOliCardNotNotify", false);
                isOliCardNotNotify = false;

                auz_oil_card_temp = 2;
                doRequest(2541, "2");

                break;

            case R.id.btnOliStation:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealRecord))
                    return;

                mIntent = new Intent(mContext, OliStationListActivity.class);
                startActivity(mIntent);
                break;

            case R.id.btnAllOliCard:

                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealRecord))
                    return;
                mIntent = new Intent(mContext, OliCardListActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * One dialog field is shared by every show method. Each call overwrites it, and every listener
     * dismisses through this field, so it always refers to the most recently built dialog.
     */
    AlertView alertView;

    private void showUseDialog(OliCardData oliCardData) {
        String msg = "";
        msg = msg + "请注意选择后此油卡不可再交\n由其他人使用";
        alertView = new AlertView("温馨提示", msg, null, new String[]{"取消", "确定"}, null, mContext,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Buttons are indexed in array order: 0 cancels, and 1 confirms and opens
                // OliConfirmActivity for this card.
                switch (position) {
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, OliConfirmActivity.class);
                        mIntent.putExtra("type", "singleCardAddOli");
                        // String concatenation makes each extra a String; a null plate or station
                        // id arrives as "null".
                        mIntent.putExtra("plate", "" + oliCardData.getPlate());
                        mIntent.putExtra("station_id", "" + oliCardData.getStation_id());
                        mIntent.putExtra("card_id", "" + oliCardData.getId());
                        startActivity(mIntent);

                        break;

                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Finds the plate summary by linear search on equal plate text. With no match it returns a
     * new, empty OliCardPlateData, not null; null comes only from the catch, for example when
     * plate is null.
     */
    private OliCardPlateData getPlateData(String plate) {

        try {
            OliCardPlateData oliCardPlateData = new OliCardPlateData();
            for (int i = 0; i < mPlateList.size(); i++) {

                if (plate.equals(mPlateList.get(i).getPlate())) {
                    return mPlateList.get(i);
                }
            }
            return oliCardPlateData;
        } catch (Exception e) {
            BLogUtils.e(TAG, "getPlateDataException=" + e.getMessage());
        }
        return null;
    }


    public void showUnBindCardDialog() {

        // The message embeds unbound_num from the last summary; for example, 2 yields "您有2张油卡…".
        String msg = "您有" + unbound_num + "张油卡尚未绑定油站，\n绑定后自动领取平台补贴";

        alertView = new AlertView("温馨提示", msg + "", null,
                new String[]{"选择油站", "暂不选择"}, null, mContext, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        // Position 0, the first button, opens OliCardBindStationActivity without a
                        // card id, and position 1, the second, opens
                        // OliCardPlateStationChooseActivity; both dismiss first.
                        switch (position) {
                            case 1:
                                alertView.dismissImmediately();
                                mIntent = new Intent(mContext, OliCardPlateStationChooseActivity.class);
                                startActivity(mIntent);

                                break;

                            case 0:
                                alertView.dismissImmediately();
                                mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                                startActivity(mIntent);
                                break;
                        }
                    }
                });
        alertView.show();
    }


    public void showUseCardDialog(final OliCardData oliCardData) {
        // An action sheet with a separate cancel button. Position 0 leads to the own-use
        // confirmation, position 1 leads to driver authorization, and any other position, such as
        // cancel, only dismisses.
        alertView = new AlertView("油卡使用", null, "取消", null,
                new String[]{"自己使用", "授权给司机使用"}, mContext, AlertView.Style.ActionSheet,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        switch (position) {

                            case 0:
                                alertView.dismissImmediately();
                                showUseDialog(oliCardData);
                                break;

                            case 1:
                                alertView.dismissImmediately();

                                mIntent = new Intent(mContext, OliCardAuthDriverActivity.class);
                                mIntent.putExtra("oliCardData", oliCardData);
                                // Started for a result; a return with code 200 reloads the summary
                                // and with it the card list.
                                startActivityForResult(mIntent, TYPE_AUTH_DRIVER);

                                break;

                            default:
                                alertView.dismissImmediately();
                                //取消操作
                                break;
                        }
                    }
                });
        alertView.show();
    }


    private void showCardStationDialog(String stationName) {

        String msg1 = "该油卡仅限在【";
        String msg2 = "】使用";
        // Wraps the station name in the fixed prefix and suffix, for example 【X】 when the name is
        // X.
        String msg = msg1 + stationName + msg2;

        alertView = new AlertView("温馨提示", msg + "", null,
                new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                break;
                        }
                    }
                });
        alertView.show();
    }

    private void showCardDialog() {

        String msg = "";
        // Explains that the card is authorized to someone else; it opens when the saved user id
        // differs from the card's authorized user.
        msg = msg + "该油卡已授权，您不可进行加\n油操作，请联系当前油卡使用\n人去加油。";
        alertView = new AlertView("温馨提示", msg, null, new String[]{"我知道了"}, null, mContext,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();

                        break;

                }
            }
        });
        alertView.show();
    }

    private String formatString(String originString, String defaultStr) {

        // Returns defaultStr for an empty or null-like input as judged by StringUtils.isEmpty, and
        // otherwise the input unchanged.
        return StringUtils.isEmpty(originString) ? defaultStr : originString;
    }

    /**
     * Moves the check mark to the tapped plate and reloads the first card page with that plate as
     * filter.
     */
    private void refreshPlateData(int position) {

        try {
            // An empty list does nothing. A position outside the list clears every check mark and
            // sends no request.
            if (mPlateList != null && mPlateList.size() > 0) {

                for (int i = 0; i < mPlateList.size(); i++) {
                    mPlateList.get(i).setCheck(false);

                    if (position == i) {
                        mPlateList.get(i).setCheck(true);
                        currentPlate = mPlateList.get(i).getPlate();
                        // The synthetic "全部" entry stands for no filter, so its label is replaced
                        // by the empty string that doRequest sends.
                        if ("全部".equals(currentPlate)) {
                            currentPlate = "";
                        }
                        currentPlateIndex = position;
                        offset = 0;
                        // This sits inside the loop but runs once, because only one index equals
                        // position; offset is reset first so the new filter starts at row 0.
                        doRequest(2526);
                    }
                }
                // Rebinds all chips so the selected look and the captured positions match the new
                // state.
                mPlateAdapter.setNewData(mPlateList);
            }

        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshPlateData=" + e.getMessage());
        }


    }

    /**
     * 初始化横向车牌列表
     */
    public void initPlateRecycleView() {

        // A horizontal layout manager that records child widths, so the plate strip can report how
        // far it has scrolled.
        LinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        plateRecycler.setLayoutManager(linearLayoutManager);
        plateRecycler.setHasFixedSize(true);

        // Plate chips fade in through the adapter's alpha animation.
        mPlateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        plateRecycler.setAdapter(mPlateAdapter);
    }

    /**
     * 布局完成后记录各子项宽度，用于计算滚动偏移
     */
    public class OffsetLinearLayoutManager extends LinearLayoutManager {
        /**
         * Widths recorded after each layout pass, keyed by child index in that pass; entries from
         * earlier passes stay until a later pass overwrites the same index.
         */
        private Map<Integer, Integer> widthMap = new HashMap<Integer, Integer>();

        public OffsetLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);

            // getChildCount counts only the children laid out now, so only those indices are
            // refreshed.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View itemView = getChildAt(i);
                widthMap.put(i, itemView.getWidth());
            }
        }

        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            // Returns the negated x of the first visible item plus the stored widths for indices
            // below its position; a missing width counts as 0 and any exception yields 0. Example:
            // first visible position 2 at x -30 with widths 100 and 120 gives 30 + 220 = 250.
            if (getChildCount() == 0) {
                return 0;
            }
            try {

                int firstVisibleItemPosition = findFirstVisibleItemPosition();
                View firstVisibleItemView = findViewByPosition(firstVisibleItemPosition);
                int offset = -(int) firstVisibleItemView.getX();
                for (int i = 0; i < firstVisibleItemPosition; i++) {
                    offset += widthMap.get(i) == null ? 0 : widthMap.get(i);
                }
                return offset;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Every request in this class reports here; onSuccess dispatches on the code given to
     * postFormContext.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String o) {

            switch (requestCode) {
                // A login reply saves the login data when state is 200. Otherwise a message
                // containing "TimeOut" becomes a generic timeout toast and any other message is
                // shown as sent.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + o.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, o.toString());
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

                case 2525:
                    // Every reply first closes the progress dialog and stops both refresh
                    // indicators, so the UI never stays busy even when parsing fails.
                    disDialog();
                    BLogUtils.e(TAG, "oliInfoSuccess=" + o.toString());

                    // swipeLayout is null after unbinding, so a late reply skips the indicators.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");

                            int card_num = 0;
                            String total_amount = "";
                            // The "obj" block is optional. card_num defaults to 0, but
                            // total_amount is required inside it: getString throws when it is
                            // missing, and the catch then skips the plate list and the page
                            // request.
                            if (datasObject.has("obj") && !datasObject.isNull("obj")) {
                                JSONObject transObj = datasObject.getJSONObject("obj");

                                if (transObj.has("card_num") && !transObj.isNull("card_num")) {
                                    card_num = transObj.getInt("card_num");
                                }

                                total_amount = transObj.getString("total_amount");
                                accountBalance.setText("" + total_amount);

                                //未绑定油站的油卡数量
                                if (transObj.has("unbound_num") && !transObj.isNull("unbound_num")) {
                                    // A missing count resets unbound_num to 0, so an old value
                                    // cannot trigger the unbound-card dialog.
                                    unbound_num = transObj.getInt("unbound_num");
                                } else {
                                    unbound_num = 0;
                                }

                                // The available and authorized balances are written only for users
                                // who can see them.
                                if (hasAuthAuthority) {
                                    availableBalance.setText("" + transObj.getString("available_balance"));
                                    authorizeBalance.setText("" + transObj.getString("authorized_balance"));
                                }
                            }

                            // The fuel-account amount sits under a separate top-level "map" object
                            // and is shown only when present and not null.
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject transObj = jsonObject.getJSONObject("map");
                                if (transObj.has("oil_account_amount") && !transObj.isNull("oil_account_amount")) {
                                    String oil_account_amount = "" + transObj.getString("oil_account_amount");
                                    accountMoney.setText("" + oil_account_amount);
                                }
                            }

                            // Rows become plate entries. When there is at least one, a checked
                            // "全部" entry carrying card_num goes first and the filter resets; for
                            // example, rows A(3) and B(2) with card_num 5 give 全部(5), A(3), B(2).
                            ArrayList<OliCardPlateData> list = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), OliCardPlateData.class);
                            mPlateList = new ArrayList<>();
                            if (list != null && list.size() > 0) {

                                OliCardPlateData oliCardPlateData = new OliCardPlateData();
                                oliCardPlateData.setPlate("全部");
                                oliCardPlateData.setAmount(0);
                                oliCardPlateData.setNum(card_num);
                                mPlateList.add(oliCardPlateData);

                                oliCardPlateData.setCheck(true);
                                mPlateList.addAll(list);

                                currentPlate = "";
                                currentPlateIndex = 0;
                            }

                            // The new list is always handed to the adapter, even when empty;
                            // paging then restarts and the first card page is requested.
                            mPlateAdapter.setNewData(mPlateList);
                            offset = 0;
                            doRequest(2526);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliInfo exception=" + e.getMessage());
                    }

                    break;

                case 2526:

                    // Closes the dialog and stops the indicators before parsing, as in the summary
                    // branch.
                    disDialog();

                    BLogUtils.e(TAG, "oliCardListSuccess=" + o.toString());

                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");

                            if (datasObject.has("obj") && !datasObject.isNull("obj")) {
                                JSONObject transObj = datasObject.getJSONObject("obj");


                                // The page total is shown as a double, for example "总金额：120.0元",
                                // and appears only once the reply carries it.
                                if (transObj.has("available_balance") && !transObj.isNull("available_balance")) {
                                    currentOliAmount.setText("总金额：" + transObj.getDouble("available_balance") + "元");
                                    currentOliAmount.setVisibility(View.VISIBLE);
                                }
                            }

                            // total is required; without it the catch logs the error and the list
                            // stays unchanged.
                            int total = datasObject.getInt("total");

                            ArrayList<OliCardData> list = new ArrayList<>();
                            // Zero total clears the rows, shows the empty view and turns load-more
                            // off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0)
                                    mList.clear();

                                list = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), OliCardData.class);
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // Advances by limit whatever the number of rows actually returned.
                                offset += limit;
                            } else {
                                // This page reaches the total: rows are stored as above, then
                                // load-more is turned off and marked as ended.
                                if (offset == 0)
                                    mList.clear();
                                list = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), OliCardData.class);
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }

                        } else {

                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardList exception=" + e.getMessage());
                    }

                    break;

                case 2541:

                    disDialog();

                    BLogUtils.e(TAG, "oliAuthSuccess=" + o.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.getInt("state") == 200) {
                            // On success the consent panel closes and the pending value becomes
                            // the committed state, which the toggle then shows; the server message
                            // is shown whether the call succeeds or fails.
                            oliAuthLayout.setVisibility(View.GONE);
                            auz_oil_card = auz_oil_card_temp;
                            oliAuthSettingToggle.setSelected(auz_oil_card_temp == 2);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliAuth exception=" + e.getMessage());
                    }

                    break;

            }
        }

        @Override
        public void onError(int requestCode, String Message, int HttpErrorType) {
            // Errors also stop the indicators and close the dialog, then go to
            // UserLoginUtil.dealWithError together with this callback, so a follow-up login reply
            // can arrive as code 1202.
            super.onError(requestCode, Message, HttpErrorType);

            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }

            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (Message == null ? "" : Message.toString()) + ",requestCode=" + requestCode + "errorCode," + HttpErrorType);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, Message, HttpErrorType, httpCallBack);
        }
    };

    /**
     * args is read only by 2541, which needs one String, "1" or "2", in args[0]; other codes
     * ignore it, and an unknown code sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {

        Map<String, Object> params = new HashMap<String, Object>();
        final ArrayList urlParam = new ArrayList();

        // Throttle window passed only to the 2525 check; 2541 uses the utility's default window.
        long period = 400;

        switch (requestCode) {
            case 2525: {

                // A repeated summary within the window is dropped, but the pull-to-refresh
                // indicator is still stopped so it does not hang.
                if (DataReqInterceptUtils.isFastDoubleRequest(2525, period)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                    }
                    return;
                }

                showDialog();
                // The token and user id come from SPUtils and default to empty strings when
                // absent.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // 日志中不输出 token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                final String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "oliInfoJson=" + json);
                OkHttpUtils httpUtils = new OkHttpUtils();
                // Posts the form and keys it by the request code, which httpCallBack uses to pick
                // the parsing branch.
                httpUtils.postFormContext(requestCode + "", "https://www.fleet.example/api/oilCard/card/myOilCard.htm", params, urlParam, requestCode, httpCallBack, mContext, getActivity());
                break;
            }

            case 2526: {

                // The page request has no throttle, so every tab, plate, refresh or load-more call
                // shows the dialog and posts.
                showDialog();

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Paging values are read at call time, so callers must set offset before calling.
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("state", 1);

                if (hasAuthAuthority) {
                    // The type filter is sent only to users with the authorization right: tab 1
                    // sends 2, tab 2 sends 1, and tab 0 sends none.
                    if (currentPosition == 1) {
                        //未授权
                        params.put("type", 2);
                    } else if (currentPosition == 2) {
                        params.put("type", 1);
                    }
                }

                // An empty plate asks for cards of every plate.
                params.put("plate", currentPlate);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // 日志中不输出 token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                final String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "oliCardListJson=" + json);
                OkHttpUtils httpUtils = new OkHttpUtils();
                httpUtils.postFormContext(requestCode + "", "https://www.fleet.example/api/oilCard/card/authorizedOilCard.htm", params, urlParam, requestCode, httpCallBack, mContext, getActivity());
                break;
            }

            case 2541: {

                // The consent request is dropped if isFastDoubleRequest reports key 2525 as
                // recent, using its default window.
                if (DataReqInterceptUtils.isFastDoubleRequest(2525)) {
                    return;
                }

                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));

                // Throws ClassCastException unless args[0] is a String, and
                // ArrayIndexOutOfBoundsException when no argument is passed.
                params.put("auz_oil_card", (String) args[0]);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // 日志中不输出 token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                final String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "oliAuthJson=" + json);
                OkHttpUtils httpUtils = new OkHttpUtils();
                httpUtils.postFormContext(requestCode + "", "https://www.fleet.example/api/oilCard/card/auzDriver.htm", params, urlParam, requestCode, httpCallBack, mContext, getActivity());
                break;
            }

        }

    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Either result screen, when it returns code 200, reloads the summary, which also reloads
        // the first card page.
        if (requestCode == TYPE_ASSIGN_MONEY && resultCode == 200) {
            doRequest(2525);
        }

        if (requestCode == TYPE_AUTH_DRIVER && resultCode == 200) {
            doRequest(2525);
        }
    }

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the bindings only if initViews ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking, matched by onPageEnd in onPause. The authorization right is
        // checked again, but only these visibilities are updated; the consent panel and settings
        // row keep their state from initValues.
        MobclickAgent.onPageStart(TAG); //统计页面
        hasAuthAuthority = CommonUtils.hasAuthority(mContext, "/api/oilCard/card/confirmAuthorized");
        amountDivide.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
        availableLayout.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
        tabs.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog left open when the page is paused.
        disDialog();
    }

    public void showDialog() {
        // Shows the shared progress dialog with no message; each reply or error closes it through
        // disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Does nothing once the host activity is destroyed; mContext must be an Activity for this
        // cast to work.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

}
