/*
 * Lets the user search carriers by company name and return the chosen one to the calling screen.
 * The search button checks that the input is not empty, then doRequest posts a form with the
 * token, device id and trimmed name. The shared httpCallBack turns the "datas" array into
 * CarrierData, replaces mList and refreshes mAdapter. Tapping a row returns that carrier's user id
 * and name with result code 200 and finishes. Refresh and load-more are turned off, so each search
 * shows one whole result set; errors close the progress dialog and go to
 * UserLoginUtil.dealWithError with the same callback.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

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
import butterknife.OnClick;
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 选择要屏蔽的承运商列表页
 */

public class ChooseCarrierListActivity extends BaseActivity{

    /**
     * ButterKnife fills these views in initViews and sets them to null again in releaseOnDestroy,
     * so they must not be used before binding or after unbinding.
     */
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
    @BindView(R.id.carrierSearch)
    ClearEditText carrierSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.carrierSearchLayout)
    LinearLayout carrierSearchLayout;
    
    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    private final  String TAG= ChooseCarrierListActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Replaced on every row tap; it only carries the result extras back to the caller.
     */
    private Intent mIntent;


    private View emptyView;
    private TextView emptyTip;

    /**
     * Reset to 0 before every new search.
     */
    private int offset = 0; //数据偏移量与条数限制
    private int limit = 20;
    /**
     * Backs mAdapter; each successful search clears it and refills it, so results replace the old
     * ones and are never appended.
     */
    private ArrayList<CarrierData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        // mContext is this activity itself, which is why doRequest and disDialog can cast it to
        // Activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it; the returned Unbinder is released in releaseOnDestroy.
        setContentView(R.layout.activity_choose_carrier_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_carrier_list));
        // The back arrow finishes without calling setResult, so the caller gets Android's default
        // cancelled result and no carrier extras.
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClickable(int flag) {

    }
    
    @Override
    @OnClick({R.id.btnSearch})
    public void onClick(View view) {
        if (view.getId() == R.id.btnSearch){
            if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())){
                return;
            }

            if (StringUtils.isEmpty(carrierSearch.getText().toString().trim())){
                ToastUtils.show(mContext,"请先输入承运商名称",1500);
                return;
            }else {
                offset = 0;
                doRequest(1746);
            }
        }
    }

    public void initRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        recycler.setHasFixedSize(true);
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        //设置分割线
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        //添加EmptyView
        addEmptyView();
        // mAdapter is a field initializer, so it already exists when this runs; refresh and
        // load-more are disabled below because every search loads the full list at once.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //设置适配器
        recycler.setAdapter(mAdapter);
        //禁用下拉刷新
        swipeLayout.setEnableRefresh(false);
        //禁用上拉加载
        swipeLayout.setEnableLoadMore(false);
        //设置下拉刷新时禁用内容视图，默认值为false
        swipeLayout.setDisableContentWhenRefresh(true);
        //设置上拉加载时禁用内容视, 默认false
        swipeLayout.setDisableContentWhenLoading(true);
    }
    
    private void addEmptyView() {
        // The view is inflated with no parent, so its root layout params are lost; they are set to
        // MATCH_PARENT by hand so the empty view fills the list.
        emptyView =  getLayoutInflater().inflate(R.layout.layout_empty_view,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view shows whenever mList is empty, both before the first search and after a
        // search with no hits; its prompt text stays the same in both cases.
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("请输入承运商名称进行搜索查询");
    }

    //承运商列表的Adapter
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarrierData,BaseViewHolder>
            (R.layout.item_carrier_list_layout,mList) {

        @Override
        protected void convert(BaseViewHolder helper, final CarrierData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView name = helper.getView(R.id.name);
            final int position = helper.getAdapterPosition();
            name.setText(item.getCompany_name());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The debounce key is R.id.rootView, which every row shares, so two quick taps
                    // on different rows still count as a double tap.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)){
                        return;
                    }

                    mIntent = new Intent();
                    mIntent.putExtra("carrier_company_id",item.getUser_id());
                    mIntent.putExtra("carrier_company_name",item.getCompany_name());
                    // The result code is 200, not Activity.RESULT_OK, so the caller must check for
                    // 200 to read carrier_company_id and carrier_company_name.
                    setResult(200,mIntent);
                    finish();
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... objects) {
        Map<String,Object>mHeaderData = new HashMap<>();
        // Only mDatas, as the form fields, and the empty mFileKey list, meaning no files, are
        // passed to the request.
        Map<String,String>mData = new HashMap<>();
        List<String> mFileKey = new ArrayList<>();
        Map<String,Object>mDatas = new HashMap<>();
        String mJson = null;

        // 1746 is the only request code built here; any other code sends nothing.
        if (requestCode == 1746){
            // This is a second debounce keyed on the request code, separate from the button-id
            // check in onClick.
            if (DataReqInterceptUtils.isFastDoubleRequest(1746)){
                return;
            }
            // The dialog opened here is closed by disDialog in onSuccess, in onError or in
            // onPause.
            showDialog();
            // The token comes from shared preferences and defaults to an empty string when none is
            // stored.
            mDatas.put("token",(String)SPUtils.get(mContext,  "token", ""));
            mDatas.put("deviceId",CommonUtils.getUUID(mContext));
            //设置承运商名称
            if (!StringUtils.isEmpty(carrierSearch.getText().toString().trim())){
                mDatas.put("company_name",""+carrierSearch.getText().toString().trim());
            }
            //将对象键入到json字符串中（日志中不输出token）
            Map<String,Object> mLogDatas = new HashMap<>(mDatas);
            mLogDatas.remove("token");
            mJson = JsonUtil.objectToJson(mLogDatas);
            BLogUtils.e(TAG,"carrierListJson="+mJson);

            new OkHttpUtils().postFormContext(requestCode+"", "https://carrier-service.example/api/blacklist/carrierUserList.htm",
                    mDatas,mFileKey,requestCode,httpCallBack,mContext, (Activity) mContext);
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String responseString) {
            switch (requestCode){
                // doRequest here never sends 1202. On state 200 the raw response is saved as login
                // info; otherwise the server msg is shown, replaced by a timeout hint when it
                // contains "TimeOut". This branch leaves the progress dialog alone.
                case 1202://登录
                    BLogUtils.e(TAG,"LoginSuccess="+responseString.toString());
                    try {
                        JSONObject json = new JSONObject(responseString);
                        //获取接口返回来的状态码
                        int mState = json.getInt("state");
                        if (mState == 200){
                            UserLoginUtil.saveLoginInfo(mContext,""+responseString.toString());
                        }else {
                            if (json.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!", 1000);
                            }else {
                                ToastUtils.show(mContext,""+json.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"login Exception="+e.getMessage());
                    }
                    break;
                case 1746://承运商列表
                    // The dialog and the refresh spinners are finished before parsing, so they
                    // stop even if parsing fails.
                    disDialog();
                    if (swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG,"carrierListSuccess="+responseString.toString());
                    try {
                        JSONObject json = new JSONObject(responseString);
                        //获取接口返回来的状态码
                        int mState = json.getInt("state");
                        // For example, state 200 with three entries in datas fills mList with
                        // three rows, and an empty array leaves mList empty so the empty view
                        // shows.
                        if (mState == 200){
                            ArrayList<CarrierData> mDatas = new ArrayList<>();
                            mDatas =
                                    JsonUtil.getListBean(json.getJSONArray("datas").toString(),CarrierData.class);
                            mList.clear();
                            mList.addAll(mDatas);
                            // setNewData receives mList itself, so adapter and activity share one
                            // list.
                            mAdapter.setNewData(mList);
                            //加载结束
                            mAdapter.loadMoreComplete();
                            // Marks the list as having no further pages, matching the single full
                            // load per search.
                            mAdapter.loadMoreEnd();
                            //禁用自动分页
                            mAdapter.setEnableLoadMore(false);
                            //禁用刷新加载
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                        }else {
                            // On a state other than 200 only the server msg is shown; the previous
                            // results stay on screen.
                            ToastUtils.show(mContext,""+json.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        // This catches JSON errors and any failure from getListBean; it only logs,
                        // and mList stays as it was.
                        BLogUtils.e(TAG,"carrierList Exception="+e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String responseString, int Errorcode) {
            super.onError(requestCode, responseString, Errorcode);
            // Spinners and dialog are finished first so the screen never stays blocked after a
            // failure.
            if (swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            // The null guard only affects the log text; dealWithError still gets the raw
            // responseString.
            String errResponse = responseString==null ? "" :responseString.toString();
            BLogUtils.e(TAG,"requestFailed="+errResponse
                    +","+"requestCode="+requestCode+"errorCode,"+Errorcode);
            // httpCallBack is passed on, so any follow-up request made there reports back through
            // onSuccess above.
            UserLoginUtil.dealWithError(ChooseCarrierListActivity.this,mContext,
                    requestCode,responseString,Errorcode,httpCallBack);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if the activity is destroyed before initViews ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog(){
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog(){
        // Dismissing on a destroyed activity is skipped; this relies on mContext being this
        // activity.
        if (((Activity)mContext).isDestroyed()){
            return;
        }else {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Umeng统计
        MobclickAgent.onPageStart(TAG); //统计页面，一般用于Activity中
        // Starts analytics page and session timing; onPause ends both with the same TAG.
        MobclickAgent.onResume(this);   //统计时长

    }

    @Override
    protected void onPause() {
        super.onPause();
        //Umeng统计部分
        MobclickAgent.onPageEnd(TAG); //结束页面统计
        MobclickAgent.onPause(this);
        // Closing the dialog on pause keeps it from staying over other screens; a late response
        // calls disDialog again with no harm.
        disDialog();
    }

}
