/*
 * Shows the phase history of one dispatch order. It reads the DispatchData passed in the intent,
 * posts its id with the stored token and device id to the phases endpoint, and fills a vertical
 * list from the returned "datas" array. doRequest, the pull-to-refresh listener and the shared
 * HTTP callback all use request flag 2204, which routes the reply back to the matching branch. A
 * progress dialog opens before each request and closes on success, on error or when the screen
 * pauses.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OperateRecordActivity extends BaseActivity {

    private static final String TAG = OperateRecordActivity.class.getSimpleName();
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

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * Backing list given to the adapter when it is built; a successful reply replaces this
     * reference with a freshly parsed list and hands it over through setNewData, so the field and
     * the adapter keep pointing at the same list.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<>();
    /**
     * The default instance is overwritten in initParameters by the "dispatchData" extra, which is
     * null when the extra is absent; the adapter's type-8 branch checks for that null.
     */
    private DispatchData dispatchData = new DispatchData();

    @Override
    public void initParameters() {
        mContext = this;
        dispatchData = (DispatchData) getIntent().getSerializableExtra("dispatchData");
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, since binding looks the annotated views
        // up in the window; the returned Unbinder is released in releaseOnDestroy.
        setContentView(R.layout.activity_operate_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Relies on mContext from initParameters and on the views bound in initViews, so it only
        // works after both have run.
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_operate_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecordRecycleView();

        // The first load starts as soon as the screen is set up; later loads come only from
        // pull-to-refresh.
        doRequest(2204);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int i) {

    }


    public void initRecordRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        // mOperateRecordAdapter is a field initializer, so it already exists here even though it
        // is declared further down.
        mOperateRecordAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        recycler.setAdapter(mOperateRecordAdapter);

        // The whole history arrives in one response, so only pull-to-refresh is enabled and
        // onLoadMore stays empty.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(2204);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

    }

    @Override
    public void doRequest(int pageFlag, Object... object) {
        Map<String, String> params = new HashMap<>();
        params = new HashMap<String, String>();
        List<File> fileList = new ArrayList<>();
        // Only flag 2204 builds a request; any other flag sends nothing.
        switch (pageFlag) {
            case 2204:
                // The dialog opened here is closed by disDialog in the 2204 success branch, in
                // onError, or in onPause.
                showDialog();
                params.put("token", (String)SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchData.getId());
                // The JSON form of the params is used only for the log line; the request itself is
                // sent as form fields.
                String orderListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "operateRecordJson="+orderListJson);
                // pageFlag goes both as a string tag and as the int the callback switches on;
                // fileList is empty, so the post carries only the three form fields.
                new OkHttpUtils().postFormContext(pageFlag + "", "https://www.freight.example/api/dispatch/phases.htm", params, fileList, pageFlag, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Rows are recycled, so convert resets what the previous item set; a state-0 item clears time
     * and describe rather than leaving older text behind.
     */
    BaseQuickAdapter mOperateRecordAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>
                        (R.layout.item_operate_record_layout, mOperateRecordList) {

        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
            TextView time = (TextView) helper.getView(R.id.time);
            ImageView image = (ImageView) helper.getView(R.id.image);
            ImageView line = (ImageView)helper.getView(R.id.line);
            TextView node = (TextView) helper.getView(R.id.node);
            TextView describe = (TextView) helper.getView(R.id.describe);
            TextView remark = (TextView) helper.getView(R.id.remark);

           // State 0 marks a phase not yet reached and shows its icon and title unselected; any
           // other state selects them and shows the operator's time and name.
           if (item.getState() == 0){
               image.setSelected(false);
               node.setSelected(false);
               time.setText("");
               describe.setText("");
           } else {
               image.setSelected(true);
               node.setSelected(true);
               time.setText(""+item.getOperator_time());
               describe.setText("操作人:"+item.getOperator_name());
           }

//            0:调度
//            4:装车
//            6:送达
//            71:处理中
//            7:收货
//            8:支付
            String[] nodeTitle = new String[]{"调度","装车","送达","收货","支付","处理中"};
           // Titles are picked by position, not by operator type: 0→0, 4→1, 6→2, 7→3, 8→4, 71→5,
           // so a type-71 item shows nodeTitle[5]. Visibility is reset first because a recycled
           // row may have been hidden by the type-8 branch.
           rootView.setVisibility(View.VISIBLE);
           switch (item.getOperator_type()){
               case 0:
                   node.setText(nodeTitle[0]);
                   remark.setText(item.getState() == 1 ? item.getRemark() : "");
                   break;
               case 4:
                   node.setText(nodeTitle[1]);
                   remark.setText(item.getState() == 1 ? item.getRemark() : "");
                   break;
               case 6:
                   node.setText(nodeTitle[2]);
                   remark.setText(item.getState() == 1 ? item.getRemark() : "");
                   break;
               case 7:
                   node.setText(nodeTitle[3]);
                   // For a completed receipt phase (type 7, state 1) the remark is followed by a
                   // fixed completion message; for any other state the remark is cleared.
                   remark.setText(item.getState() == 1 ? item.getRemark()+"您本次的运输业务已完成，感谢您使用示例货运平台" : "");
                   break;
               case 71:
                   node.setText(nodeTitle[5]);
                   remark.setText(item.getState() == 1 ? item.getRemark() : "");
                   break;
               case 8:
                   node.setText(nodeTitle[4]);
                   remark.setText(item.getState()==1?item.getRemark():"");
                   // The payment row is hidden when the order's if_invoice is not 1; if
                   // dispatchData or its order is null the row stays visible.
                   if (dispatchData != null && dispatchData.getDispatchOrder() != null
                           && dispatchData.getDispatchOrder().getIf_invoice() != 1){
                       rootView.setVisibility(View.GONE);
                   }else {
                       rootView.setVisibility(View.VISIBLE);
                   }
                   break;
           }

        }

    };


    /**
     * Callback for every request from this screen; onSuccess switches on the flag given to
     * postFormContext, and onError passes the failure to UserLoginUtil.dealWithError along with
     * this same callback.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int pageFlag, String resultStr) {
            JSONArray jsonArray;
            switch (pageFlag) {

                // On state 200 the raw login reply is saved; otherwise the server msg is shown,
                // with a fixed timeout text when msg contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + resultStr.toString());
                    try {
                        JSONObject responseJson = new JSONObject(resultStr);
                        int state = responseJson.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultStr.toString());
                        } else if (responseJson.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, responseJson.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception="+e.getMessage());
                    }

                    break;
                case 2204 :
                    disDialog();
                    // The null check covers a reply arriving after unbind has cleared the views;
                    // finishLoadMore is called even though load more is disabled.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "operateRecordSuccess="+resultStr.toString());
                    try {
                        JSONObject responseJson = new JSONObject(resultStr);
                        int state = responseJson.getInt("state");
                        // Only state 200 counts as success; any other state shows the server msg
                        // as a toast.
                        if (state == 200) {
                            jsonArray = responseJson.getJSONArray("datas");
                            mOperateRecordList =  JsonUtil.getListBean(jsonArray.toString(), OperateRecordData.class);
                            // A null parse result leaves the adapter on its previous data, and any
                            // parse failure is only logged, so the list then stays unchanged.
                            if (mOperateRecordList != null) {
                                mOperateRecordAdapter.setNewData(mOperateRecordList);
                            }
                        }else {
                            ToastUtils.show(mContext, responseJson.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "operateRecord exception="+e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int pageFlag, String e, int responseCode) {
            super.onError(pageFlag, e, responseCode);
            // Stops the refresh spinner and the dialog just like the success path, so a failed
            // request never leaves either running.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(e==null?"":e.toString())+",requestCode="+pageFlag+"errorCode,"+responseCode);
            UserLoginUtil.dealWithError(OperateRecordActivity.this, mContext, pageFlag, e, responseCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy before initViews ran; unbind sets the bound view fields
        // back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a network reply can arrive after
        // the screen is gone.
        if (!((Activity) mContext).isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(OperateRecordActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(OperateRecordActivity.this);
        // Closing the dialog on pause keeps it from outliving the visible screen; a reply that
        // arrives later calls disDialog again.
        disDialog();
    }
}
