/*
 * Shows a paged list of drivers from the server and returns the one tapped to the calling
 * activity. initValues sets up the toolbar and the list, resets the offset and sends request 2532.
 * Pull-to-refresh repeats it from offset 0, and load-more repeats it from the current offset.
 * httpCallBack parses each reply, replaces or appends rows in mAdapter, advances offset by limit,
 * and enables load-more only while the server's total exceeds the rows fetched. offset and mList
 * are shared between the request, the callback and the adapter.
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
import com.dorbelia.tma.tjyf.myolicard.entity.OliDriverData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliAuthDriverListActivity extends BaseActivity{
    private final String TAG = "OliAuthDriverListActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View emptyView;
    private TextView emptyTip;

    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Start index of the next page. The first load and each refresh set it to 0, and each
     * successful non-empty reply advances it by limit.
     */
    private int offset = 0;
    /**
     * Page size sent with every request and used to step offset.
     */
    private int limit = 10;
    /**
     * Must be initialized before mAdapter further down, because field initializers run in textual
     * order and the adapter is built around this list.
     */
    private ArrayList<OliDriverData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_driver_list_layout);
        // Binding has to follow setContentView, or the required views are not yet in the window
        // and binding fails.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_oli_driver_list)+"");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list and refresh listener are set up before the first request, so the reply always
        // finds the adapter attached and the refresh callbacks in place.
        initRecycleView();
        offset = 0;
        doRequest(2532);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View v) {

    }

    public void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recycler.setHasFixedSize(true);

        // The empty view is registered before the adapter is attached, so the tip shows whenever
        // the adapter has no rows.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//如果下拉刷新的时候禁止刷新内容和分页
        swipeLayout.setDisableContentWhenLoading(true);//如果下拉刷新的时候禁止刷新内容和分页

        // Load-more stays off until a reply shows that more rows exist than have been fetched.
        swipeLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2532);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Offset is not reset here, so the request continues from where the previous reply
                // advanced it.
                doRequest(2532);
            }
        });
    }

    private void addEmptyView() {
        //添加空数据视图
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParam);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有可用司机");
    }

    @Override
    public void doRequest(int code, Object...obj) {
        Map<String, Object> map = new HashMap<String, Object>();

        //查询已认证司机列表
        if (code == 2532) {
            showDialog();
            // Empty, so the form is posted without attachments.
            List<File> listfiles = new ArrayList<File>();

            // Falls back to an empty token if none is stored.
            map.put("token", (String) SPUtils.get(mContext, "token",""));
            map.put("deviceId", CommonUtils.getUUID(mContext));
            map.put("offset", offset);
            map.put("limit", limit);
            map.put("yywl_type", "logistics");
            map.put("yywl_source", "android");
            map.put("yywl_version", ApkManager.getVersionName(mContext) + "");

            // The JSON text is only logged; the request itself sends the map.
            String addson = JsonUtil.objectToJson(map);
            BLogUtils.e(TAG, "oliDriverListson=" + addson);

            // The request code is passed along, so the reply reaches httpCallBack with the same
            // code and is picked out by the switch below.
            new OkHttpUtils()
                    .postFormContext(code + "", "https://www.freight.example/api/oilCard/card/queryDriverList.htm", map, listfiles, code, httpCallBack,
                            mContext /*上下文对象*/, (Activity) mContext);
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String jsData) {
            switch (code) {
                //登录成功获取账号信息
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + jsData.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(jsData);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsData.toString());
                        } else {
                            // A message containing "TimeOut" gets a fixed timeout toast; any other
                            // message is shown as received.
                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else{
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                //查询已认证司机列表
                case 2532:
                    disDialog();
                    BLogUtils.e(TAG, "oliDriverListSuccess=" + jsData.toString());
                    // Both indicators are stopped whichever action started the request. The null
                    // check covers a reply that arrives after the views were unbound.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(jsData);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            List<OliDriverData> listdatas = new ArrayList<OliDriverData>();
                            // An empty result clears the list and turns load-more off in both the
                            // adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();//刷新数据加载完毕，准备加载更多
                                mAdapter.loadMoreEnd();//设置没有更多
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // Only the first page replaces existing rows; later pages are
                                // appended.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listdatas = JsonUtil.getListBean(
                                        datas.getJSONArray("rows").toString(),
                                        OliDriverData.class);
                                if (offset == 0) {
                                    mList.addAll(listdatas);
                                    mAdapter.replaceData(listdatas);
                                } else {
                                    mAdapter.addData(listdatas);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // Advances by the page size rather than by the number of rows
                                // received.
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listdatas = JsonUtil.getListBean(
                                        datas.getJSONArray("rows").toString(),
                                        OliDriverData.class);
                                if (offset == 0) {
                                    mList.addAll(listdatas);
                                    mAdapter.replaceData(listdatas);
                                } else {
                                    mAdapter.addData(listdatas);
                                }

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                // Marks the list as complete once the last page has arrived.
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            // A state other than 200 shows the server's message, and the list is
                            // left as it was.
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliDriverList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String ex, int errCode) {
            super.onError(code, ex, errCode);
            // Failure stops the indicators and the dialog too, so the screen does not stay stuck
            // in a loading state.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (ex == null ?"":ex.toString()) + ","
                    + "requestCode=" + code + "errorCode," + errCode);
            // Passes the failed code and this callback on, so error handling is done outside this
            // class.
            UserLoginUtil.dealWithError(OliAuthDriverListActivity.this,mContext, code, ex, errCode, httpCallBack);
        }
    };

    /**
     * Built on mList, which holds the rows it draws; each row shows the driver name and a select
     * button.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliDriverData, BaseViewHolder>(R.layout.item_oli_driver_list_layout,mList){
        @Override
        protected void convert(BaseViewHolder holder, final OliDriverData driverData) {
            LinearLayout rootView = holder.getView(R.id.root_view); //使用布局最上层
            TextView tvName = holder.getView(R.id.driverName);
            TextView tvSelect = holder.getView(R.id.btnSelect);
            tvName.setText(driverData.getDriver()+"");

            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a repeated tap on a select button that arrives too soon after the
                    // previous one.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSelect)){
                        return;
                    }

                    mIntent = new Intent();
                    mIntent.putExtra("driverInfo",driverData.getDriver());
                    mIntent.putExtra("user_id",driverData.getUser_id());
                    // Returns the driver name and user id to the caller with result code 200, then
                    // closes this screen.
                    setResult(200,mIntent);
                    finish();
                }
            });
        }
    };


    @Override
    public void releaseOnDestroy() {
        // Unbinds only if initViews ran and created the binding.
        if(unbinder!=null)unbinder.unbind();
    }

    public void showDialog(){
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog(){
        // The cast holds because initParameters sets mContext to this activity; no dismissal is
        // attempted once it is destroyed.
        if (((Activity) mContext).isDestroyed()){
            return;
        }else{
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page and duration tracking, which onPause ends.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        BLogUtils.e(TAG,"onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog whenever the screen leaves the foreground.
        disDialog();
    }
}
