/*
 * Shows the signed-in user's saved routes as a paged list, with a start area, an end area and a
 * delete button on each row, and opens screens to add a route or change settings. doRequest posts
 * either a page request (1803) or a delete request (1805). Both answers come back through
 * httpCallBack, which fills the adapter, moves the paging offset, or reloads from the first page.
 * The offset and mList fields are shared by onStart, the pull-to-refresh listener, the delete path
 * and the response handler. initValues uses the views bound in initViews, so that binding must
 * already have run.
 */
package com.dorbelia.tma.tjyf.mymine.route;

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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.setting.AuthorityActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CommonRouteActivity extends BaseActivity {

    private String TAG = "CommonRouteActivity";

    @BindView(R.id.toolbar_title)
    TextView        toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.btnAdd)
    ImageView       btnAdd;
    @BindView(R.id.headLayout)
    RelativeLayout  headLayout;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    @BindView(R.id.recycle)
    RecyclerView    recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnSetting)
    LinearLayout btnSetting;

    /**
     * Returned by ButterKnife.bind and released in releaseOnDestroy, which clears the bound view
     * fields.
     */
    private Unbinder        unbinder;
    private Context         mContext;
    private Intent          mIntent;

    @Override
    public void onClickable(int clickable) {

    }

    private View      emptyView;
    private TextView  emptyView_tip;

    /**
     * Index of the first row of the next page to ask for. onStart, pull-to-refresh and a
     * successful delete reset it to 0, and each successful non-empty page answer adds limit to it.
     */
    private int offset = 0;

    /**
     * Page size sent with every list request; it is also used with total to decide whether more
     * rows remain.
     */
    private int limit = 10;

    /**
     * Backing list handed to the adapter at construction; it is cleared whenever a page arrives at
     * offset 0 or the total is zero.
     */
    private ArrayList<RouteData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        // The Context for resources, preferences, toasts, dialogs and intents; it is this
        // Activity, so the casts to Activity elsewhere hold.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_route_list_layout);
        // Must follow setContentView, because the binding looks the ids up in the inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_commonRoute));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only sets the list up; the first load comes from onStart.
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset so that each return to the screen, such as coming back from the add-route screen,
        // reloads from the first page instead of appending to it.
        offset = 0;
        doRequest(1803);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        //add empty view when recyclerview is empty
        addEmptyView();
        // The empty view is attached before the adapter is set, so a list with no rows shows the
        // tip straight away.
        recycle.setAdapter(mAdapter);
        // 刷新和加载时禁用用户交互
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        //默认关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        // Refresh restarts at offset 0 and replaces the rows; load-more keeps the offset the last
        // answer advanced and appends the next page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(1803);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1803);
            }
        });
    }

    /**
     * Inflated without a parent, so the MATCH_PARENT params are set by hand; the adapter shows
     * this view whenever it holds no rows.
     */
    private void addEmptyView(){
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);

        emptyView_tip = emptyView.findViewById(R.id.emptyView_tip);
        emptyView_tip.setText("您暂时未设置常跑线路，请先设置常跑线路");
    }

    /**
     * Binds each RouteData to a row; it starts on mList, and later pages reach it through
     * replaceData and addData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<RouteData, BaseViewHolder>(
            R.layout.new_item_common_route, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final RouteData item) {
            LinearLayout    rootView       = helper.getView(R.id.root_view);
            TextView        orign_address  = helper.getView(R.id.orign_address);
            TextView        destination_address  = helper.getView(R.id.destination_address);
            ImageView       btnDelete     = helper.getView(R.id.btnDelete);

            orign_address.setText(item.getStart_area_name());
            destination_address.setText(item.getEnd_area_name());

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ButtonUtils.isFastDoubleClick reports a repeat for this button's id,
                    // the tap is dropped, so a quick second tap opens no second dialog.
                    if(ButtonUtils.isFastDoubleClick(btnDelete.getId())) {
                        return;
                    }
                    // The id is turned into a String and later sent as the id field of the delete
                    // request.
                    deleteDialog(item.getId()+"");
                }
            });
        }
    };

    /**
     * Asks for confirmation and only then sends the delete; cancelling sends nothing.
     */
    public void deleteDialog(String routeId) {

        final AlertView alertView = new AlertView("温馨提示", "是否确认删除当前线路？", null,
                null, new String[]{"取消", "确定"}, CommonRouteActivity.this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // position indexes the button array, so 1 is the second (confirm) button and 0 the
                // first.
                if(position == 1){
                    doRequest(1805, routeId);
                }
            }
        });
        alertView.show();
    }

    /**
     * Builds the form body for the given code and posts it, and the answer arrives in httpCallBack
     * under the same code. Each body carries the saved token (an empty string if none is stored),
     * the device id and the client type, source and version fields. An unknown code builds and
     * sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        String url;
        HashMap<String, Object> head = new HashMap<String, Object>();
        HashMap<String, Object> body = new HashMap<String, Object>();
        ArrayList<File> files = new ArrayList<>();
        String BodyJson      =     "";
        switch (requestCode) {
            case 1803:
                url = "https://www.freight-app.example/api/address/getRoute.htm";
                // Only the list request shows the progress dialog; disDialog in the 1803 answer or
                // in onError hides it.
                showDialog();
                body.clear();
                body.put("token", (String) SPUtils.get(mContext,"token",""));
                body.put("deviceId", CommonUtils.getUUID(mContext));
                // The current paging position and page size; after a first answer reporting 25
                // rows in total, offset is 10 here.
                body.put("offset", offset);
                body.put("limit", limit);

                body.put("yywl_type","logistics");
                body.put("yywl_source","android");
                body.put("yywl_version", ApkManager.getVersionName(mContext)+"");

                // The JSON text is built only for logging; the map itself is what gets posted.
                BodyJson = JsonUtil.objectToJson(body);
                BLogUtils.e(TAG, "routeListJson=" + BodyJson);
                new OkHttpUtils().postFormContext(requestCode + "", url,
                        body, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1805:
                url = "https://www.freight-app.example/api/address/deleteRoute.htm";
                body.clear();
                body.put("token", (String) SPUtils.get(mContext,"token",""));
                body.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] is the route id from deleteDialog; sending 1805 without a parameter
                // throws.
                body.put("id", params[0]+"");
                body.put("yywl_type","logistics");
                body.put("yywl_source","android");
                body.put("yywl_version", ApkManager.getVersionName(mContext)+"");

                BodyJson = JsonUtil.objectToJson(body);
                BLogUtils.e(TAG, "routeDeleteJson=" + BodyJson);
                new OkHttpUtils().postFormContext(requestCode + "", url,
                        body, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }
    /**
     * Routes every answer by its request code. A state other than 200 toasts the server's msg, and
     * a parse failure is only logged, leaving the list as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(final int requestCode, String response) {
            JSONObject  jsonObject = null;
            String      status     = "",msg = "";
            switch (requestCode) {
                // Handles a login answer: state 200 stores it through UserLoginUtil, otherwise msg
                // is toasted, with a fixed timeout text when it contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        // state is read as an int and compared as text; a missing or non-numeric
                        // state throws JSONException and ends in the catch.
                        status = jsonObject.getInt("state") + "";
                        if (status.equals("200")) {
                            //保存登录信息
                            UserLoginUtil.saveLoginInfo(mContext,response.toString());
                        }else {
                            msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext,""+jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1803:
                    // Dismissed first, so the spinner goes away even if parsing below fails.
                    disDialog();
                    BLogUtils.e(TAG, "routeListSuccess=" + response.toString());
                    //结束刷新和加载动画
                    if(refreshLayout != null){
                        // Both animations are ended whatever the outcome, because either a refresh
                        // or a load-more may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    try {
                        jsonObject = new JSONObject(response);
                        status = jsonObject.getInt("state") + "";
                        if (status.equals("200")) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<RouteData> listBean = new ArrayList<>();
                            // With no routes at all, the list and adapter are emptied and
                            // load-more is switched off in both the adapter and the refresh
                            // layout, so the empty view shows.
                            if(total == 0){
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else {

                                // More rows remain past this page, so the rows are merged,
                                // load-more stays on and offset advances. With limit 10 and total
                                // 25: at offset 0, 25 > 10, the rows replace the list and offset
                                // becomes 10; at offset 10, 25 > 20, the rows are appended and
                                // offset becomes 20; at offset 20, 25 > 30 is false, so the else
                                // branch appends the last 5 rows and turns load-more off.
                                if (total > offset + limit) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    listBean = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), RouteData.class);

                                    // Offset 0 means a first page from onStart, refresh or a
                                    // delete, so the rows replace what was shown; later pages are
                                    // appended.
                                    if(offset == 0){
                                        mList.addAll(listBean);
                                        mAdapter.replaceData(listBean);
                                    }else {
                                        mAdapter.addData(listBean);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    offset = offset + limit;
                                }else {
                                    // Last page: the rows are merged the same way, but load-more
                                    // is turned off and the adapter is told nothing more is
                                    // coming. Offset still advances, and the next onStart or
                                    // refresh resets it.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    listBean = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), RouteData.class);

                                    if(offset == 0){
                                        mList.addAll(listBean);
                                        mAdapter.replaceData(listBean);
                                    }else {
                                        mAdapter.addData(listBean);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    refreshLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset = offset + limit;
                                }
                            }
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "routeList exception=" + e.getMessage());
                    }
                    break;
                case 1805:
                    BLogUtils.e(TAG, "routeDeleteSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        status = jsonObject.getInt("state") + "";
                        // After a delete, the list is fetched again from the first page, so it
                        // matches the server rather than being edited locally.
                        if (status.equals("200")) {
                            ToastUtils.show(mContext,"删除成功", 1000);
                            //重新请求一次列表数据
                            offset = 0;
                            doRequest(1803);
                        }else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"), 1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG, "routeDelete exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }

        }

        // Ends any refresh or load-more animation and the dialog, logs the failure, and leaves the
        // rest to UserLoginUtil.dealWithError, which is handed this same callback.
        @Override
        public void onError(int requestCode, String errorMsg, int exceptionCode) {
            super.onError(requestCode, errorMsg, exceptionCode);
            //结束刷新和加载动画
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) +
                    ",requestCode=" + requestCode + "errorCode," + exceptionCode);
            UserLoginUtil.dealWithError(CommonRouteActivity.this,mContext, requestCode, errorMsg, exceptionCode,httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is null when initViews never ran, and the check keeps destroy from failing
        // then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }
    public void disDialog() {
        // Skips the dismiss once the Activity is destroyed, because a network answer can arrive
        // after the screen is gone.
        if(((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Wired to the two buttons by the view binding; each button opens its screen unless
     * DataReqInterceptUtils.isFastDoubleRequest reports a repeat for that button's id.
     */
    @OnClick({R.id.btnAdd,R.id.btnSetting})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                if(DataReqInterceptUtils.isFastDoubleRequest(btnAdd.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, RouteAddActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btnSetting:
                if(DataReqInterceptUtils.isFastDoubleRequest(btnSetting.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, AuthorityActivity.class);
                startActivity(mIntent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPageEnd and onPause calls in onPause, so each visit is recorded under
        // TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any progress dialog still showing when the screen leaves the foreground.
        disDialog();
    }
}
