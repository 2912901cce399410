/*
 * Shows the detail records of one oil-card refuel. The refuel id arrives as the "refuel_id" intent
 * extra. doRequest(2544) posts that id with the saved token, device id and app version, and
 * httpCallBack's case 2544 turns the "datas" array into OliCardAddDetailData rows for mAdapter.
 * Request code 2544 links the request to its response branch, and pull-to-refresh reissues it. The
 * callbacks share mList, mAdapter and the bound views with the UI setup, so each callback first
 * stops the spinner and dialog, and checks for views that were already unbound.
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
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardAddDetailData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliCardAddDetailActivity extends BaseActivity {
    private final String TAG = OliCardAddDetailActivity.class.getSimpleName();
    private Context mContext;
    private TextView emptyTip;
    private View emptyView;
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Stays the empty string only until initParameters runs. getStringExtra returns null when the
     * extra is missing, and that null then goes into the request map as "id".
     */
    private String refuel_id = "";
    /**
     * Must stay declared above mAdapter because field initializers run in order; moved below, it
     * would hand the adapter a null list. A successful load replaces it with a new parsed list
     * instead of filling it in place.
     */
    private ArrayList<OliCardAddDetailData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
        refuel_id = getIntent().getStringExtra("refuel_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_add_detail_layout);
        // Fills the @BindView fields through OliCardAddDetailActivity_ViewBinding. They are null
        // until this runs, so initValues depends on initViews having run first.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_card_add_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before the first request so a response, or the empty view for an
        // empty result, has somewhere to render.
        initRecycleView();
        doRequest(2544);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Only pull-to-refresh is active here; load-more is off on the layout and is switched off
        // on the adapter again after each load.
        swipeLayout.setEnableLoadMore(false);
        // While a refresh or load runs, the list content ignores touches, so rows are not tapped
        // while their data is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull repeats the whole 2544 request; both onSuccess and onError stop the
                // spinner this starts.
                doRequest(2544);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // The view is inflated without a parent, so it has no container to take size params from.
        // The explicit MATCH_PARENT params make the placeholder fill the list when
        // BaseQuickAdapter shows it for an empty data set.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClickable(int onClickable) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds each OliCardAddDetailData into item_oli_card_add_detail_layout. Text is built with ""
     * + value, so a null field shows as the text "null" rather than throwing.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardAddDetailData, BaseViewHolder>(R.layout.item_oli_card_add_detail_layout,
            mList) {
        @Override
        protected void convert(final BaseViewHolder helper, final OliCardAddDetailData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView serialNumberView = helper.getView(R.id.serial_number);
            TextView cardNumberView = helper.getView(R.id.card_number);
            TextView stationNameView = helper.getView(R.id.station_name);
            TextView dispatchNumberView = helper.getView(R.id.dispatchNumber);
            TextView plateView = helper.getView(R.id.plate);//车牌号
            TextView dealTimeView = helper.getView(R.id.deal_time);
            TextView dealPersonalView = helper.getView(R.id.deal_personal);
            TextView dealFeeView = helper.getView(R.id.dealFee);
            int position = helper.getAdapterPosition();
            serialNumberView.setText("" + item.getSerial_number());
            cardNumberView.setText("" + item.getCard_number());
            stationNameView.setText("" + item.getOil_station_name());
            dispatchNumberView.setText("" + item.getDispatch_serial_number());
            plateView.setText("" + item.getPlate());
            dealTimeView.setText("" + item.getRefueling_time());
            dealPersonalView.setText("" + item.getRefueling_operator_name());
            // The amount is followed by the yuan character; for example, an amount of 120.5 shows
            // as "120.5元".
            dealFeeView.setText(item.getRefueling_amount() + "元");
        }
    };

    /**
     * Builds the form map for the given code and posts it. Only code 2544 is handled; for any
     * other code nothing is sent.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, String> map = new HashMap<>();
        map = new HashMap<>();
        // Empty, so this request uploads no files.
        ArrayList fileParams = new ArrayList<>();
        switch (requestCode) {
            case 2544:
                // The progress dialog opened here is closed by disDialog in either callback
                // branch, or in onPause.
                showDialog();
                // The token saved by the login flow, with an empty string as the fallback when
                // none is stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", refuel_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // This JSON copy is only logged; the map itself is what gets posted.
                String oliCardAddDetailJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliCardAddDetailJson=" + oliCardAddDetailJson);
                // The request code is passed both as a string and as an int; httpCallBack switches
                // on the int.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.oilcard-service.example/api/oilCard/card/oilCardDetails.htm", map, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Shared by this screen's request and passed on to UserLoginUtil.dealWithError. It handles
     * code 1202 as well as 2544, although doRequest does not send 1202.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack(){
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode){
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jb =new JSONObject(response);
                        // State 200 counts as success, and the whole raw response is stored
                        // through UserLoginUtil.saveLoginInfo.
                        if(jb.getInt("state") == 200){
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        }else{
                            // A msg containing "TimeOut" is replaced by a fixed message; any other
                            // msg is shown as the server sent it.
                            if (jb.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!",1000);
                            }else {
                                ToastUtils.show(mContext, jb.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2544:
                    BLogUtils.e(TAG, "oliCardAddDetailSuccess=" + response.toString());
                    // swipeLayout is null once releaseOnDestroy has unbound the views, so a late
                    // response skips the layout calls. The spinner stops before parsing, so it
                    // ends even when parsing throws.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject jb =new JSONObject(response);
                        // On state 200, the "datas" array becomes the adapter's data. An empty
                        // array makes the adapter show emptyView.
                        if(jb.getInt("state") == 200) {
                            JSONArray jsonArray = jb.getJSONArray("datas");
                            // Because mList is reassigned to a new list, the adapter only sees it
                            // through setNewData.
                            mList = JsonUtil.getListBean(jsonArray.toString(), OliCardAddDetailData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardAddDetail exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String e, int error) {
            // Stops the spinner and dialog the same way as onSuccess. It then hands the failure,
            // this activity and this same callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, e, error);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (e == null ? "" : e.toString()) + ",requestCode=" + requestCode + "errorCode," + error);
            UserLoginUtil.dealWithError(OliCardAddDetailActivity.this, mContext, requestCode, e, error, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed; in that case the dismiss
        // is skipped.
        if(((Activity) mContext).isDestroyed()){
            return ;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-level analytics timing for this screen, keyed by TAG; onPause ends the same page.
        MobclickAgent.onPageStart( TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground, so the dialog
        // does not stay up until a late response arrives.
        disDialog();
    }
}
