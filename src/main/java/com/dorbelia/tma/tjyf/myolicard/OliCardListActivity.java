/*
 * Shows the signed-in user's fuel cards in three tabs, filtered by tab state, an optional
 * authorisation type and an optional plate search, and lets the user open, use, bind or authorise
 * a card. Request 2526 fetches one page of cards into mList through the adapter, and request 2525
 * fetches the plate list kept in mPlateList, which is needed to open a card's details. The shared
 * fields offset, state and type, plus the search text, form the query. Any filter change, refresh
 * or search resets offset to 0 before requesting again, and a successful page advances it by
 * limit. Responses arrive in httpCallBack, which dispatches on request code, and a sequence
 * counter drops card-list responses overtaken by newer ones.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliCardListActivity extends BaseActivity {

    private final String TAG = "OliCardListActivity";
    private Context mContext;
    private Intent mIntent;

    /**
     * Paging window for request 2526: offset is the index of the next row to ask for and limit is
     * the page size. offset only moves on a successful, current response, so after a failure the
     * same page is asked for again.
     */
    private int offset = 0, limit = 10;
    /**
     * Incremented once per card-list request; each request captures its own value, and its
     * response is applied only if no later request was sent since.
     */
    private int listRequestSeq = 0;

    private View emptyView;
    private TextView emptyTip;
    private boolean hasAuthAuthority = false; // 是否含有查看是否授权的权限

    /**
     * Rows shown by mAdapter; cleared at offset 0 and filled from the first page of each fresh
     * query.
     */
    private ArrayList<OliCardData> mList = new ArrayList<>();
    /**
     * Plates from request 2525, rebuilt on each successful response; getPlateData searches it when
     * a card row is tapped.
     */
    private ArrayList<OliCardPlateData> mPlateList = new ArrayList<>();

    // 筛选条件
    AlertView alertView;
    /**
     * Tab order maps to the state query value: index 0 sends state 1, index 1 sends 2, index 2
     * sends 3.
     */
    private String[] tabTitle = new String[]{"可使用油卡", "已使用油卡", "不可用油卡"};
    /**
     * type -1 means no authorisation filter, and it is then not sent; the filter dialog sets 2 or
     * 1. state starts at 1 to match the first tab, and it also decides which row buttons convert
     * shows.
     */
    private int currentPosition = 0, type = -1, state = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tabs)
    EnhanceTabLayout tabs;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.authType)
    TextView authType;
    @BindView(R.id.plateSearchLayout)
    LinearLayout plateSearchLayout;
    @BindView(R.id.plateSearch)
    ClearEditText plateSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.gifView)
    GifImageView gifView;

    private Unbinder unbinder;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_list_layout);
        // Binding must follow setContentView so the @BindView fields find their views; unbinder is
        // released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_card_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read once here; it decides whether the authorisation filter is shown and sent, and
        // whether a card may be offered to a driver.
        hasAuthAuthority = CommonUtils.hasAuthority(mContext, "/api/oilCard/card/confirmAuthorized");
        authType.setVisibility(hasAuthAuthority ? View.VISIBLE : View.GONE);

        initTab();
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the screen reloads from the first page and refreshes the plate list, so
        // changes made in the detail, confirm or bind screens appear; both requests open the same
        // progress dialog.
        offset = 0;
        doRequest(2525);
        doRequest(2526);
    }

    private void initTab() {
        for (int i = 0; i < tabTitle.length; i++) {
            tabs.addTab(tabTitle[i]);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index to state: selecting the second tab (index 1) sets state 2, and the
                // list then restarts at offset 0 with that state.
                currentPosition = tab.getPosition();
                if (currentPosition == 0) {
                    state = 1;
                } else if (currentPosition == 1) {
                    state = 2;
                } else if (currentPosition == 2) {
                    state = 3;
                }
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
        // Selects the first tab explicitly so the tab bar agrees with the initial state of 1.
        tabs.getTabLayout().getTabAt(0).select();
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Content is locked while a refresh or load runs, so taps cannot reach rows that are about
        // to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // Load-more starts off and is switched on only after a response shows that more rows
        // remain.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page; load-more keeps the current
                // offset, which the last successful response already moved past the shown rows.
                offset = 0;
                doRequest(2526);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2526);
            }
        });

    }

    /**
     * 设置数据为空的显示
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view whenever its data is empty, such as after a response with
        // total 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有油卡");
    }

    /**
     * Binds one card row. The row's look depends both on the activity-wide state, meaning the
     * current tab, and on the card's own fields.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardData, BaseViewHolder>(R.layout.item_new_oli_card_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final OliCardData oliCardData) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            LinearLayout topLayout = helper.getView(R.id.topLayout);
            TextView plateView = helper.getView(R.id.plate);

            ImageView bindStationTipView = helper.getView(R.id.bindStationTip);

            TextView availableAmountView = helper.getView(R.id.availableAmount);

            TextView oliFeeView = helper.getView(R.id.oliFee);
            TextView subsidyFeeView = helper.getView(R.id.subsidyFee);

            TextView cardTipView = helper.getView(R.id.cardTip);
            LinearLayout userLayout = helper.getView(R.id.userLayout);
            TextView validTimeView = helper.getView(R.id.valid_time);
            TextView useCardButton = helper.getView(R.id.btnUseCard);
            TextView chooseStationButton = helper.getView(R.id.btnChooseStation);
            ImageView arrowRightView = helper.getView(R.id.arrowRight);

            ImageView cardUsedTipView = helper.getView(R.id.cardUsedTip);
            ImageView cardRevokeTipView = helper.getView(R.id.cardRevokTip);
            ImageView cardOverDueTipView = helper.getView(R.id.cardOverDueTip);

            // The selected styling marks rows in the usable tab only; states 2 and 3 get the
            // unselected look.
            topLayout.setSelected(state == 1 ? true : false);
            cardTipView.setSelected(state == 1 ? true : false);

            plateView.setText("车牌号：" + oliCardData.getPlate());

            bindStationTipView.setVisibility(View.VISIBLE);
            // The station marker is always shown; its selected look means the card carries a
            // station id.
            bindStationTipView.setSelected(StringUtils.isEmpty(oliCardData.getStation_id()) ? false : true);

            availableAmountView.setText(oliCardData.getAvailable_balance() + "元");

            oliFeeView.setText("面值" + oliCardData.getCard_amount() + "元");
            subsidyFeeView.setText("+平台补贴" + oliCardData.getSubsidy() + "元");

            // A bound card shows the subsidy and, in the usable tab, the use button. An unbound
            // card hides both and offers station choice instead, again only in the usable tab.
            if (!StringUtils.isEmpty(oliCardData.getStation_id())) { // 已绑定油站
                cardTipView.setText("仅限特定油站使用");
                subsidyFeeView.setVisibility(View.VISIBLE);
                useCardButton.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                chooseStationButton.setVisibility(View.GONE);
            } else { // 未绑定油站
                cardTipView.setText("请选择加油油站，领取平台补贴");
                subsidyFeeView.setVisibility(View.GONE);
                useCardButton.setVisibility(View.GONE);
                chooseStationButton.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            }

            // A missing expiry time is shown as "-".
            validTimeView.setText("有效期至：" + formatString(oliCardData.getExpiry_time(), "-"));
            arrowRightView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);

            int card_state = oliCardData.getCard_state();
            // card_state picks at most one overlay: 5 or 6 shows the used tip, 7 the revoke tip
            // and 8 the overdue tip; any other value hides all three.
            cardUsedTipView.setVisibility(card_state == 5 || card_state == 6 ? View.VISIBLE : View.GONE);
            cardRevokeTipView.setVisibility(card_state == 7 ? View.VISIBLE : View.GONE);
            cardOverDueTipView.setVisibility(card_state == 8 ? View.VISIBLE : View.GONE);

            cardTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler first asks DataReqInterceptUtils whether the same id was tapped
                    // too recently and ignores the tap if so.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.cardTip)) {
                        return;
                    }
                    // The station dialog opens only when the card names a station.
                    if (!StringUtils.isEmpty(oliCardData.getStation_name())) {
                        showCardStationDialog(oliCardData.getStation_name());
                    }
                }
            });

            useCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnUseCard)) {
                        return;
                    }

                    // Compares the stored user_id with the card's authorized_user. On a mismatch
                    // the user sees the notice dialog and cannot start refuelling.
                    if (!((String) SPUtils.get(mContext, "user_id", "")).equals(oliCardData.getAuthorized_user())) { // 此用户不是授权者
                        showCardDialog();
                        return;
                    }
                    // Without authorisation permission, or when if_authorized is not 1, the card
                    // goes straight to the confirm screen. Only a permitted user with
                    // if_authorized 1 gets the choice between using it and giving it to a driver.
                    if (!hasAuthAuthority || oliCardData.getIf_authorized() != 1) {
                        mIntent = new Intent(mContext, OliConfirmActivity.class);
                        mIntent.putExtra("type", "singleCardAddOli");
                        mIntent.putExtra("plate", "" + oliCardData.getPlate());
                        mIntent.putExtra("station_id", "" + oliCardData.getStation_id());
                        mIntent.putExtra("card_id", "" + oliCardData.getId());
                        startActivity(mIntent);
                    } else {
                        showUseCardDialog(oliCardData);
                    }
                }
            });

            chooseStationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChooseStation)) {
                        return;
                    }
                    mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                    mIntent.putExtra("card_id", "" + oliCardData.getId()); // OliCardBindStationActivity reads it as text
                    startActivity(mIntent);
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view)) {
                        return;
                    }
                    // Details open only from the usable tab; taps in the other tabs do nothing.
                    if (state != 1) {
                        return;
                    }
                    // The plate entry from request 2525 is passed to the details screen along with
                    // the card.
                    OliCardPlateData tmpData = getPlateData(oliCardData.getPlate());
                    // getPlateData returns null only when its search throws, so this toast covers
                    // that case; an unmatched plate yields an empty entry instead.
                    if (tmpData == null) {
                        ToastUtils.show(mContext, "请下拉刷新后重试", 1500);
                        return;
                    }
                    mIntent = new Intent(mContext, OliCardInfoActivity.class);
                    // Here card_id is passed as the value getId returns, while the other screens
                    // get it as text.
                    mIntent.putExtra("card_id", oliCardData.getId());
                    mIntent.putExtra("oliCardData", oliCardData);
                    mIntent.putExtra("plateData", tmpData);
                    startActivity(mIntent);
                }
            });
        }
    };

    @Override
    @OnClick({R.id.btnSearch, R.id.authType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authType:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.authType)) {
                    return;
                }
                showTypeDialog();
                break;
            case R.id.btnSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) {
                    return;
                }
                // A search restarts at the first page; doRequest reads the plate text from the
                // field itself.
                offset = 0;
                doRequest(2526);
                break;
            default:
                break;
        }
    }

    public void showTypeDialog() {
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"全部", "未授权", "已授权"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Positions follow the item array: 0 is all, 1 unauthorised, 2 authorised; any
                // other position changes nothing.
                switch (position) {
                    case 0:
                        authType.setText("全部");
                        // -1 drops the type filter from the next request, while 2 and 1 are sent
                        // for unauthorised and authorised. Each choice restarts paging at 0.
                        type = -1;
                        offset = 0;
                        doRequest(2526);
                        break;
                    case 1:
                        authType.setText("未授权");
                        type = 2;
                        offset = 0;
                        doRequest(2526);
                        break;
                    case 2:
                        authType.setText("已授权");
                        type = 1;
                        offset = 0;
                        doRequest(2526);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Builds and posts the form for a request code: 2525 for the plate list, 2526 for one page of
     * cards. Both carry the stored token, the device id and the app type, source and version
     * fields. Any other code sends nothing, and parameters is not read.
     */
    @Override
    public void doRequest(int requestCode, Object... parameters) {
        Map<String, Object> maps = new HashMap<>();
        List<String> keys = new ArrayList<>();
        switch (requestCode) {
            case 2525:
                // The progress dialog opened here is closed on the success or error path of
                // httpCallBack.
                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("yywl_type", "logistics");
                maps.put("yywl_source", "android");
                maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                Map<String, Object> plateListLogMaps = new HashMap<>(maps);
                // Removing the token from a copy leaves it in the map that is actually sent.
                plateListLogMaps.remove("token");
                String plateListJson = JsonUtil.objectToJson(plateListLogMaps);
                BLogUtils.e(TAG, "plateListJson=" + plateListJson);
                // The plate-list response goes straight to httpCallBack, without a sequence check.
                new OkHttpUtils()
                        .postFormContext("" + requestCode, "https://www.fuel-app.example/api/oilCard/card/myOilCard.htm", maps, keys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2526:
                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("offset", offset);
                maps.put("limit", limit);
                // type is sent only when the user may see authorisation and has picked a filter;
                // -1 or missing permission leaves it out.
                if (hasAuthAuthority && type != -1) {
                    maps.put("type", type);
                }
                maps.put("state", state);
                // The plate filter uses the trimmed search text and is left out when that text is
                // empty, so input of only spaces sends no plate.
                if (!StringUtils.isEmpty(plateSearch.getText().toString().trim())) {
                    maps.put("plate", plateSearch.getText().toString().trim());
                }
                maps.put("yywl_type", "logistics");
                maps.put("yywl_source", "android");
                maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                Map<String, Object> oliCardListLogMaps = new HashMap<>(maps);
                oliCardListLogMaps.remove("token");
                String oliCardListJson = JsonUtil.objectToJson(oliCardListLogMaps);
                BLogUtils.e(TAG, "OliCardListJson=" + oliCardListJson);
                // Captures this request's number. If switching tabs quickly sends requests 3 and
                // 4, and 3's response arrives after 4 was sent, it is discarded, so it cannot
                // overwrite the list or move offset.
                final int listSeq = ++listRequestSeq;
                new OkHttpUtils()
                        .postFormContext("" + requestCode, "https://www.fuel-app.example/api/oilCard/card/allOilCard.htm", maps, keys, requestCode, new OkHttpUtils.HttpCallBack() {
                            @Override
                            public void onSuccess(int code, String result) {
                                // Only the most recent list request may change the list and offset.
                                if (listSeq != listRequestSeq) {
                                    // A stale response still closes the progress dialog that its
                                    // request opened.
                                    disDialog();
                                    return;
                                }
                                httpCallBack.onSuccess(code, result);
                            }

                            @Override
                            public void onError(int code, String errorData, int errorCode) {
                                // Errors are passed on whether or not the request is current.
                                httpCallBack.onError(code, errorData, errorCode);
                            }
                        }, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Handles responses for codes 2525, 2526 and 1202. Each expects a JSON body whose state is 200
     * on success and whose msg explains a failure.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // Dispatches on the request code that was posted with the form.
            switch (requestCode) {
                case 2526:
                    disDialog();
                    BLogUtils.e(TAG, "oliCardListSuccess=" + result.toString());
                    // swipeLayout can be null once views are unbound, hence the check before
                    // ending refresh and load.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A state other than 200 shows the server's msg and leaves the list and
                        // offset as they were.
                        if (jsonObject.getInt("state") != 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            return;
                        }
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        // total is the count of matching cards on the server; with offset and
                        // limit it decides whether another page exists.
                        int total = datas.getInt("total");
                        ArrayList<OliCardData> tmpList = new ArrayList<>();
                        // No matching cards empties the list, which brings up the empty view, and
                        // turns load-more off.
                        if (total == 0) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // More rows remain when total exceeds the end of this page. With limit
                            // 10 and total 25: offset 0 gives 25 > 10, so load-more stays on and
                            // offset becomes 10. Offset 10 gives 25 > 20, and offset becomes 20.
                            // Offset 20 gives 25 > 30 false, so the else branch turns load-more
                            // off and offset becomes 30.
                            if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                tmpList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardData.class);
                                // A first page replaces the shown rows; later pages are appended.
                                if (offset == 0) {
                                    mList.addAll(tmpList);
                                    mAdapter.replaceData(tmpList);
                                } else {
                                    mAdapter.addData(tmpList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // offset moves by limit, not by the number of rows received.
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                tmpList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardData.class);
                                if (offset == 0) {
                                    mList.addAll(tmpList);
                                    mAdapter.replaceData(tmpList);
                                } else {
                                    mAdapter.addData(tmpList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset still advances, but load-more is off, so more rows are
                                // only requested after something resets offset to 0.
                                offset = offset + limit;
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardList exception=" + e.getMessage());
                    }
                    break;
                case 2525:
                    disDialog();
                    BLogUtils.e(TAG, "plateListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") != 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            return;
                        }
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        // The plate list is rebuilt from scratch, so a success with no rows leaves
                        // it empty. A failed parse or a non-200 state keeps the previous list.
                        ArrayList<OliCardPlateData> tmpList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardPlateData.class);
                        mPlateList = new ArrayList<>();
                        if (tmpList != null && tmpList.size() > 0) {
                            mPlateList.addAll(tmpList);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "plateList exception=" + e.getMessage());
                    }
                    break;
                // Login response: on state 200 the whole body is saved as login info. Otherwise a
                // msg containing "TimeOut" is replaced by a fixed timeout notice, and any other
                // msg is shown as is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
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
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorData, int code) {
            // Error path for every request: it ends any refresh, closes the dialog and leaves the
            // list and offset untouched, so a retry asks for the same page.
            super.onError(requestCode, errorData, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorData == null ? "" : errorData.toString()) + ",requestCode=" + requestCode
                    + "errorCode," + code);

            // Further handling is passed to UserLoginUtil.dealWithError with this activity, the
            // failing request code and this same callback.
            UserLoginUtil.dealWithError(OliCardListActivity.this, mContext, requestCode, errorData, code, httpCallBack);
        }
    };

    private void showCardStationDialog(String stationName) {
        // The station name is placed inside the brackets of the notice.
        String msg = "该油卡仅限在【" + stationName + "】使用";
        alertView = new AlertView("温馨提示", "" + msg,
                null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Shown when the signed-in user is not the card's authorized user; like the other dialogs, it
     * replaces the shared alertView so its button can dismiss through that field.
     */
    private void showCardDialog() {
        alertView = new AlertView("温馨提示", "" + "该油卡已授权，您不可进行加\n油操作，请联系当前油卡使用\n人去加油。",
                null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Reached only when the user has authorisation permission and the card's if_authorized is 1.
     * Position 0 asks for confirmation through showUseDialog, and position 1 opens the driver
     * authorisation screen with the card.
     */
    public void showUseCardDialog(final OliCardData oliCardData) {
        alertView = new AlertView("油卡使用", null, "取消", null,
                new String[]{"自己使用", "授权给司机使用"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0: // 自己使用
                        alertView.dismissImmediately();
                        showUseDialog(oliCardData);
                        break;
                    case 1: // 授权给司机使用
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, OliCardAuthDriverActivity.class);
                        mIntent.putExtra("oliCardData", oliCardData);
                        startActivity(mIntent);
                        break;
                    // Any other position just closes the sheet.
                    default:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirming starts the confirm screen with the same extras as the direct path of the row's
     * use button.
     */
    private void showUseDialog(final OliCardData oliCardData) {
        alertView = new AlertView("温馨提示", "" + "请注意选择后此油卡不可再交\n由其他人使用",
                null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: // 取消使用此卡
                        alertView.dismissImmediately();
                        break;
                    case 1: // 确定使用加油卡
                        mIntent = new Intent(mContext, OliConfirmActivity.class);
                        mIntent.putExtra("type", "singleCardAddOli");
                        mIntent.putExtra("plate", "" + oliCardData.getPlate());
                        mIntent.putExtra("station_id", "" + oliCardData.getStation_id());
                        mIntent.putExtra("card_id", "" + oliCardData.getId());
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Returns the first mPlateList entry whose plate equals the argument. With no match it returns
     * a new empty OliCardPlateData, and it returns null only if the loop throws, as it does for a
     * null plate argument.
     */
    private OliCardPlateData getPlateData(String plate) {
        try {
            OliCardPlateData returnData = new OliCardPlateData();
            for (int i = 0; i < mPlateList.size(); i++) {
                if (plate.equals((mPlateList.get(i).getPlate()))) {
                    returnData = mPlateList.get(i);
                    return returnData;
                }
            }
            return returnData;
        } catch (Exception e) {
            BLogUtils.e(TAG, "getPlateDataException=" + e.getMessage());
            return null;
        }
    }

    /**
     * Returns defaultStr for any value StringUtils.isEmpty reports as empty, otherwise the value
     * unchanged.
     */
    private String formatString(String str, String defaultStr) {
        if (StringUtils.isEmpty(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    @Override
    public void onClickable(int code) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Responses can arrive after the activity is destroyed, and the dismiss is skipped then.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here under TAG and ends in onPause under the same name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen closes any progress dialog still open for a pending request.
        disDialog();
    }

}
