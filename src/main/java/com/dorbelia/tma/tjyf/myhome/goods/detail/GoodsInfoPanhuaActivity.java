/*
 * Shows the goods rows linked to a shipping, order or dispatch record as a list, with their summed
 * tonnage shown above it. The launching intent supplies "from" and "id". initValues sets up the
 * toolbar and list and then fires request 1939, and pull-to-refresh fires the same request. The
 * shared httpCallBack parses the reply into mList, hands it to mAdapter and writes the total into
 * total_tip. The same callback also closes the progress dialog and the refresh spinner on both
 * success and error.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInfoPanhuaActivity extends BaseActivity {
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
    @BindView(R.id.total_tip)
    TextView total_tip;
    private final String TAG = "GoodsInfoPanhuaActivity";
    private Context mContext;
    private Unbinder unbinder;
    private ArrayList<GoodsInfoPanhuaData> mList = new ArrayList<>();
    /**
     * Both values come from the intent extras and may be null if the caller omitted them. In that
     * case no id parameter is added to the request.
     */
    String from = "", id = "";
    private Intent mIntent;


    @Override
    public void initParameters() {
        mContext = this;
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goods_info_panhua_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_goods_info_panhua));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        // 1939 is used as the request type here, as the request tag and as the requestCode the
        // callback switches on. All three must stay the same number for the reply to be handled.
        doRequest(1939
        );
    }


    public void initRecycleView() {
        //使用线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Declares that item changes will not resize the RecyclerView itself.
        recycler.setHasFixedSize(true);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        //RecyclerView的分割线
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is attached to the adapter before the adapter is set on the list. A reply
        // with no rows then shows that layout instead of a blank screen.
        addEmptyView();
        //设置Item加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // There is no paging, so load-more is off and onLoadmore below is left empty. Only
        // pull-to-refresh triggers a reload.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(1939);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });

    }

    private View emptyView;
    private TextView emptyTip;

    /**
     * Inflates the empty-state layout at full size and registers it with mAdapter. It keeps the
     * tip TextView in emptyTip.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);

        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int type, Object... datas) {
        Map<String, Object> map = new HashMap<>();
        Map<String, File> fileMap = new HashMap<String, File>();
        List<File> list = new ArrayList<>();
        if (type == 1939) {
            showDialog();
            // The token is read from shared preferences with "" as the fallback, so a missing
            // login still sends the key.
            map.put("token", (String) SPUtils.get(mContext, "token", ""));
            map.put("deviceId", CommonUtils.getUUID(mContext));
            // Exactly one id key is sent, chosen by where the screen was opened from. For example
            // from="order" and id="55" sends orderId=55. Any other value of from sends only token
            // and deviceId.
            if ("shipping".equals(from)) {
                map.put("shippingId", id);
            } else if ("order".equals(from)) {
                map.put("orderId", id);
            } else if ("dispatch".equals(from)) {
                map.put("dispatchId", id);
            }
            // the token is left out of the logged parameters
            Map<String, Object> logMap = new HashMap<>(map);
            logMap.remove("token");
            String awaitJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "goodsInfoJson=" + awaitJson);
            // The file list is empty, so this posts form fields only. The result arrives in
            // httpCallBack with requestCode 1939.
            new OkHttpUtils().postFormContext(type + "", "https://www.freight.example/api/ph/getGoodsInfo.htm", map, list, 1939, httpCallBack, mContext, (Activity) mContext);

        }

    }

    /**
     * One callback serves both this screen's request and a login response with code 1202. The
     * callback itself is passed to UserLoginUtil.dealWithError on failure, which is how a later
     * reply may come back through it.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            int state = -1;
            JSONObject jsonObject = null;
            switch (requestCode) {
                // A login reply with state 200 stores the raw result as the cached login info.
                // Otherwise its msg is shown, and a msg containing "TimeOut" is replaced with a
                // connection-timeout message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {//登录成功
                            //----------登录信息缓存---------------------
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
                case 1939:
                    BLogUtils.e(TAG, "goodsInfoSuccess=" + result.toString());
                    // The spinner and dialog are closed before parsing, so a malformed reply
                    // cannot leave them running. swipeLayout is null-checked because unbind clears
                    // it.
                    if (null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {//成功

                            JSONObject dataJson = jsonObject.getJSONObject("datas");
                            JSONArray jsonArray = dataJson.getJSONArray("rows");
                            // mList is replaced with a freshly parsed list rather than refilled,
                            // so setNewData is what points the adapter at the new rows.
                            mList = JsonUtil.getListBean(jsonArray.toString(), GoodsInfoPanhuaData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                            // The total starts at "0" and each row's tonnage string is added in
                            // turn with precision 3. For example, rows of 1.5 and 2.25 give a
                            // running total of 3.75. With no rows the label reads a total of 0.
                            String total = "0";
                            if (mList != null && mList.size() > 0) {
                                for (int x = 0; x < mList.size(); x++) {
                                    total = CommonUtils.calculateAdd("" + total, mList.get(x).getTonnage(), 3);
                                }

                            }
                            total_tip.setText("总吨位：" + total + "吨");
                            total_tip.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goodsInfo exception=" + e.getMessage());
                    }
                    break;


            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            // Error handling mirrors the success path: close the spinner and dialog first, then
            // log. After that, UserLoginUtil.dealWithError is given the activity and the same
            // callback.
            super.onError(requestCode, result, errorCode);
            if (null != swipeLayout) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(GoodsInfoPanhuaActivity.this, mContext, requestCode, result, errorCode, httpCallBack);

        }
    };

    /**
     * Field initialisers run in order, so mList already exists when this adapter is built and the
     * list starts empty. The adapter is only re-pointed through setNewData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<GoodsInfoPanhuaData, BaseViewHolder>(R.layout.item_goods_info_panhua_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, GoodsInfoPanhuaData item) {
            // Each empty value is shown as "-". Tonnage also gets the ton unit appended, but only
            // when present.
            helper.setText(R.id.number, StringUtils.isEmpty(item.getSo_serial_number()) ? "-" : item.getSo_serial_number());
            helper.setText(R.id.pickCompanyName, StringUtils.isEmpty(item.getDelivery_unit()) ? "-" : item.getDelivery_unit());
            helper.setText(R.id.goodsName, StringUtils.isEmpty(item.getGoods_name()) ? "-" : item.getGoods_name());
            helper.setText(R.id.tonnage, !StringUtils.isEmpty(item.getTonnage()) ? item.getTonnage() + "吨" : "-");

        }
    };


    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, so the guard avoids a crash on early teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing is skipped once the activity is destroyed, because both the callback and
        // onPause can call this late.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);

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
        // The dialog is closed when the screen is paused, so it does not stay over whatever screen
        // comes next.
        disDialog();

    }


}
