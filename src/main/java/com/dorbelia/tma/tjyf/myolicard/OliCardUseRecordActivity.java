/*
 * Shows the usage history of one oil card: a header with the card's dispatch number, plate, card
 * amount and available balance, then a paged list of records fetched from the server. The card
 * arrives as a serializable intent extra. The header and list are set up once views are bound, and
 * doRequest(2527) posts a page request whose reply lands in httpCallBack. offset and limit are
 * shared between doRequest and the callback: a refresh resets offset to 0, each successful page
 * advances it by limit, and load-more stays enabled only while the reported total exceeds the rows
 * fetched so far. Views are bound through ButterKnife and released in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardUseRecordData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliCardUseRecordActivity extends BaseActivity {
    private final String TAG = OliCardUseRecordActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dispatchNumber)
    TextView dispatchNumber;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.oliFee)
    TextView oliFee;
    @BindView(R.id.availableFee)
    TextView availableFee;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Unbinder unbinder;

    private Context mContext;
    private Intent mIntent;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Start row of the next page request; reset to 0 for the first load and on pull-to-refresh,
     * and advanced by limit after each successful page.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Backing list handed to mAdapter at construction, so clearing or filling it changes what the
     * adapter holds.
     */
    private ArrayList<OliCardUseRecordData> mList = new ArrayList<>();
    /**
     * Replaced in initParameters by the "oliCardData" extra; initValues reads its header fields
     * and doRequest reads its id.
     */
    private OliCardData oliCardData = new OliCardData();

    @Override
    public void initParameters() {
        this.mContext = this;
        // Reads the card passed by the caller; this must happen before initValues, which fills the
        // header from it.
        oliCardData = (OliCardData) getIntent().getSerializableExtra("oliCardData");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_use_record_layout);
        // Binding here fills the @BindView fields that initValues and initRecycleView use; the
        // unbinder is kept so releaseOnDestroy can clear them.
        this.unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_card_use_record));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dispatchNumber.setText("调度单号：" + oliCardData.getDispatch_serial_number());
        plate.setText("车牌号：" + oliCardData.getPlate());
        oliFee.setText("油费：" + oliCardData.getCard_amount() + "元");
        availableFee.setText("可用余额：" + oliCardData.getAvailable_balance() + "元");

        // The list must be set up before the first request so the reply has an adapter to fill;
        // offset is reset so the first reply replaces rows rather than appending them.
        initRecycleView();
        offset = 0;
        doRequest(2527);
    }

    public void initRecycleView() {
        LinearLayoutManager liveLayout = new LinearLayoutManager(this);
        liveLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(liveLayout);
        recycler.setHasFixedSize(true);
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Content is blocked while refreshing or loading, so the user cannot scroll or tap during
        // a page fetch; load-more starts off and is turned on only when a reply reports more rows
        // than were fetched.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2527);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2527);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view instead of rows when its data is empty, as after a reply
        // with total 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有油卡使用记录");
    }

    @Override
    public void doRequest(int requestType, Object... params) {
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        HashMap<String, String> files = new HashMap<String, String>();
        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();

        if (requestType == 2527) {
            // The callback dismisses this progress dialog on both success and error.
            showDialog();
            // The token falls back to an empty string when none is stored in preferences.
            requestMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            requestMap.put("deviceId", CommonUtils.getUUID(mContext));
            requestMap.put("offset", offset);
            requestMap.put("limit", limit);
            requestMap.put("card_id", "" + oliCardData.getId());
            requestMap.put("yywl_type", "logistics");
            requestMap.put("yywl_source", "android");
            requestMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

            // the token is left out of the logged request
            HashMap<String, Object> logMap = new HashMap<String, Object>(requestMap);
            logMap.remove("token");
            String submitJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "oliCardUseRecordJson=" + submitJson);

            // httpCallBack receives the reply with requestType 2527, which selects the paging
            // branch in onSuccess.
            new OkHttpUtils().postFormContext("" + requestType, "https://www.freight.example/api/oilCard/card/useRecord.htm", requestMap, dataList, requestType, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Binds each record row; income entries are told apart only by a "+" in the price string.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardUseRecordData, BaseViewHolder>(R.layout.item_oli_card_use_record_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, OliCardUseRecordData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
            TextView dealTypeName = (TextView) helper.getView(R.id.dealTypeName);
            TextView dealNumberTip = (TextView) helper.getView(R.id.deal_numberTip);
            TextView dealNumber = (TextView) helper.getView(R.id.deal_number);
            TextView dealPerson = (TextView) helper.getView(R.id.deal_person);
            TextView dealTime = (TextView) helper.getView(R.id.deal_time);
            TextView dealFee = (TextView) helper.getView(R.id.dealFee);
            TextView dealFeeTip = (TextView) helper.getView(R.id.dealFeeTip);


            // Title and time fall back to an empty string and the other fields to "-" when
            // StringUtils reports them empty.
            dealTypeName.setText(formatString("" + item.getTitle(), ""));
            dealNumber.setText(formatString("" + item.getSerial_number(), "-"));
            dealPerson.setText(formatString("" + item.getName(), "-"));
            dealTime.setText(formatString("" + item.getTime(), ""));
            dealFee.setText(formatString("" + item.getPrice(), "-"));
            // income entries (with "+") are shown in the selected state
            dealFee.setSelected(("" + item.getPrice()).contains("+"));
            // Example: a price of "+200" selects both fee views, while "-200" or "200" leaves them
            // unselected.
            dealFeeTip.setSelected(("" + item.getPrice()).contains("+"));
        }
    };

    @Override
    public void onClick(View view) {

    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestType, String result) {
            // Login replies are handled here: state 200 saves the raw response through
            // UserLoginUtil; otherwise the server message is shown, replaced by a fixed timeout
            // text when it contains "TimeOut".
            if (requestType == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result.toString());
                    } else if (object.getString("msg").contains("TimeOut")) {
                        ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                    } else {
                        ToastUtils.show(mContext, object.getString("msg"), 1000);
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestType == 2527) {
                disDialog();
                BLogUtils.e(TAG, "OliCardUseRecordSuccess=" + result.toString());
                // Bound views are nulled after unbind, so the refresh layout is checked before its
                // animations are finished.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("state") == 200) {
                        JSONObject jsonObj = object.getJSONObject("datas");
                        // total is the server's count of all records for this card; compared with
                        // offset and limit, it decides whether more pages exist.
                        int total = jsonObj.getInt("total");


                        ArrayList<OliCardUseRecordData> lists = new ArrayList<>();
                        // No records: the list is emptied so the empty view shows, and load-more
                        // is switched off in both the adapter and the refresh layout.
                        if (total == 0) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete(); //将状态码设置为正常状态,才能继续后面的数据加载
                            mAdapter.loadMoreEnd();//加载全部完成,没有更多数据可加载
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                        } else if (total > offset + limit) {
                            // A first page, from the initial load or a pull-to-refresh, clears
                            // earlier rows before they are replaced.
                            if (offset == 0) {
                                mList.clear();
                            }
                            String sonObj = jsonObj.getJSONArray("rows").toString();
                            lists = JsonUtil.getListBean(sonObj, OliCardUseRecordData.class);
                            if (offset == 0) {
                                mList.addAll(lists);
                                mAdapter.replaceData(lists);
                            } else {
                                // Later pages are appended after the rows already shown.
                                mAdapter.addData(lists);
                            }
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setEnableLoadMore(true);
                            offset = offset + limit;

                        } else {
                            if (offset == 0) {
                                mList.clear();
                            }
                            String sonObj = jsonObj.getJSONArray("rows").toString();
                            lists = JsonUtil.getListBean(sonObj, OliCardUseRecordData.class);
                            if (offset == 0) {
                                mList.addAll(lists);
                                mAdapter.replaceData(lists);
                            } else {
                                mAdapter.addData(lists);
                            }
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.loadMoreEnd();//加载全部完成,没有更多数据可加载
                            offset = offset + limit;
                        }

                    } else {
                        // Any state other than 200 shows the server's message and leaves the list
                        // unchanged.
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "oliCardUseRecord exception=" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestType, String requestError, int reason) {
            super.onError(requestType, requestError, reason);
            // Refresh and load-more animations are ended and the dialog is closed so the screen
            // does not stay blocked after a failed request.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (requestError == null ? "" : requestError.toString()) + ",requestCode=" + requestType + "errorCode," + reason);
            // Further error handling is passed to UserLoginUtil, which receives the activity, the
            // request type, the error and this callback.
            UserLoginUtil.dealWithError(OliCardUseRecordActivity.this, mContext, requestType, requestError, reason, httpCallBack);
        }
    };


    /**
     * Returns newStr when StringUtils.isEmpty reports result empty, otherwise result; for example,
     * ("", "-") gives "-".
     */
    private String formatString(String result, String newStr) {
        if (StringUtils.isEmpty(result)) {
            return newStr;
        } else {
            return result;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // After unbind the bound view fields are null, which is why the callbacks check
        // swipeLayout before using it.
        if (unbinder != null) {
            unbinder.unbind();//注销
        }
    }

    @Override
    public void onClickable(int requestCode) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is this activity; once it is destroyed the dialog is left alone, since a reply
        // can arrive after the screen is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing is started and resumed here and ended and paused in onPause, keyed
        // by the class's simple name.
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
