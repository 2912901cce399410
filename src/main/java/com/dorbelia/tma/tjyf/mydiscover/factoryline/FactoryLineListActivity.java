/*
 * Shows the factory queue records for the token stored in SPUtils as a paged list with
 * pull-to-refresh and load-more. initValues sets up the toolbar and RecyclerView, then doRequest
 * posts a form request for the page at offset. httpCallBack parses the reply, replaces or appends
 * rows in mAdapter, advances offset by limit, and turns load-more on or off from the reported
 * total. On the first page of an initial load or pull-to-refresh, an in-progress queue in the
 * reply's obj brings up an AlertView offering to open it. Row buttons open the apply, add or
 * detail screen by queue state, and every return through onActivityResult reloads from offset 0
 * without that prompt.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 类说明：工厂排队列表
 * Class description: List of factory queues
 */
public class FactoryLineListActivity extends BaseActivity {
    /**日志TAG */
    private String TAG = "FactoryLineListActivity";

    /**
     * These view fields are filled by FactoryLineListActivity_ViewBinding when ButterKnife.bind
     * runs in initViews. They are null before that call and after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //Common head
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;

    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Returned by ButterKnife.bind; releaseOnDestroy calls unbind on it to null the bound view
     * fields again.
     */
    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext;
    /**
     * Inflated in addEmptyView and handed to mAdapter, which shows it in place of rows whenever
     * its data is empty, for example after a reply with total 0.
     */
    private View emptyView;
    private TextView emptyView_tip;

    AlertView alertView;
    //当前索引从0开始
    private int offset = 0;
    //一页返回固定行数
    private int limit = 20;
    /**
     * Passed to mAdapter's constructor. It is declared before that field initializer, so the
     * adapter receives a non-null list; it is cleared on a first-page reply and on an empty
     * result.
     */
    private ArrayList<FactoryLineData> mList = new ArrayList<>();

    /**
     * Request codes for startActivityForResult; onActivityResult handles all three the same way,
     * with a reload from page 0.
     */
    private final int TYPE_LINE_ADD = 1000;//新增排队
    private final int TYPE_LINE_DETAIL = 2000;//进入详情
    private final int TYPE_LINE_APPLY = 3000;//申请取号

    /**
     * True only for the initial load and pull-to-refresh, and it gates the in-progress queue
     * prompt in onSuccess. onLoadmore and onActivityResult set it false, so those reloads never
     * prompt.
     */
    private boolean isRefresh = false;

    @Override
    public void initParameters() {
        // Used for preferences, resources and the dialog; doRequest and disDialog also cast it
        // back to Activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_factory_line_list_layout);
        // Binding must follow setContentView, because the binding looks the views up under the
        // window's decor view.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_factoryLine));
        //增加返回按钮的toolbar
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter and empty view are attached before the first request, so the reply always
        // has a list to fill.
        initRecycleView();
        //重置分页从零开始
        offset = 0;
        isRefresh = true;
        // offset 0 with isRefresh true asks for the first page and allows the in-progress prompt.
        doRequest(2652);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化recyclerview
     */
    public void initRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        // The list content is disabled while a refresh or load is running, so rows can't be tapped
        // while their data is being replaced.
        recycle.setHasFixedSize(true);
        //加载真空缺省页视图
        addEmptyView();
        recycle.setAdapter(mAdapter);
        //SmartRefreshLayout进行处理
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off until a reply shows total greater than offset + limit.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //复位重新获取数据，分页处理逻辑重置分页索引从零开始
                offset = 0;
                // Pull-to-refresh resets to page 0, and the first-page reply then clears the old
                // rows.
                isRefresh = true;
                doRequest(2652);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // offset is not touched here: the last successful reply already advanced it by
                // limit, so this request gets the next page. isRefresh false suppresses the
                // prompt.
                isRefresh = false;
                doRequest(2652);
            }
        });
    }

    /**
     * 加载无数据缺省页
     */
    private void addEmptyView() {
        // Inflated with no parent, so the MATCH_PARENT layout params are set explicitly to make
        // the empty view fill the list.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        //设置无数据缺省页填充屏幕样式
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        //无数据提醒
        emptyView_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);

    }
    @Override
    public void doRequest(int requestCode, Object... args) {
        Map<String, Object> params = new HashMap<String, Object>();
        List<String> fileKey = new ArrayList<>();
        // Only code 2652 builds and sends a request; any other code leaves both maps unused and
        // does nothing.
        if (requestCode == 2652) {
            //进行弹框提示一下
            showDialog();
            // An empty string is sent when no token is stored.
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("offset", offset);
            params.put("limit", limit);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            //日志中不输出token
            Map<String, Object> logParams = new HashMap<String, Object>(params);
            logParams.remove("token");
            String tripStartLogJson = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "factoryLineListJson=" + tripStartLogJson);

            OkHttpUtils okHttpUtils = new OkHttpUtils();
            // requestCode is passed both as a string tag and as the int flag that httpCallBack
            // switches on.
            okHttpUtils.postFormContext("" + requestCode, "https://www.logistics.example/api/factory/queue/queueDispatchList.htm", params, fileKey, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Builds a two-button alert. Position 0 only dismisses it; position 1 dismisses it and opens
     * the apply screen for -1 or the detail screen for 1, 2 or 4. Unlike the row buttons, which
     * pass each item's own diff_state, this path always passes diff_state 0.
     */
    private void showLineDetailTip(int queueId, int queue_state){
        alertView = new AlertView("温馨提示", "" + "您有排队中的单据，是否进入详情查看？", null, null,
                new String[]{"取消", "确定"},
                FactoryLineListActivity.this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    switch (queue_state){
                        //排队申请中
                        case -1:
                            mIntent = new Intent(mContext, FactoryLineApplyActivity.class);
                            mIntent.putExtra("queueId", queueId);
                            //对于取号
                            mIntent.putExtra("diff_state", 0);
                            // Whatever the result, onActivityResult reloads the list from page 0
                            // when this screen returns.
                            startActivityForResult(mIntent, TYPE_LINE_APPLY);
                            break;
                        //排队中、已取消
                        case 1:
                        case 2:
                        case 4:
                            //进入详情页面
                            mIntent = new Intent(mContext, FactoryLineDetailActivity.class);
                            mIntent.putExtra("queueId", queueId);
                            //对于取号
                            mIntent.putExtra("diff_state", 0);
                            startActivityForResult(mIntent, TYPE_LINE_DETAIL);
                            break;
                    }
                }
            }
        });
        alertView.show();
    }
    /**
     * 请求网络回调类
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestFlag, String result) {
            switch (requestFlag) {
                case 2652:
                    //取消dialog窗
                    disDialog();
                    BLogUtils.e(TAG, "factoryLineListSuccess=" + result.toString());
                    if (null != refreshLayout) {
                        //刷新页面
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        // Any state other than 200 only shows the server's msg as a toast, and the
                        // list stays as it was.
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject datas = object.getJSONObject("datas");
                            int total = datas.getInt("total");
                            //当前排队正在排队中，需要提示用户
                            if (total > 0 && offset==0){
                                //正在进行中排队中
                                int id = 0;
                                // The defaults id 0 and state -2 remain when obj is missing or
                                // null, and they fail the check below, so no prompt appears.
                                int queue_state = -2;
                                if (object.has("obj")&& !object.isNull("obj")){
                                    JSONObject objInfo = object.getJSONObject("obj");
                                    id = objInfo.getInt("id");
                                    queue_state = objInfo.getInt("state");
                                }
                                //只在刷新时提示
                                if (id>0 && (queue_state==-1
                                        || queue_state==1
                                        || queue_state==2
                                        || queue_state==4)
                                            && isRefresh){
                                    //进行提示弹框
                                    showLineDetailTip(id, queue_state);
                                }
                            }

                            ArrayList<FactoryLineData> lineDataList = new ArrayList<>();
                            //会有返回空记录的
                            if (total==0){
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                //判断此时行数
                                //总数大于已加载行数，还有下一页
                                if ((total > offset + limit)) {
                                    // A first-page reply starts from an empty mList, so rows from
                                    // before the refresh don't carry over.
                                    if (offset==0){
                                        mList.clear();
                                    }
                                    //jsonArray--listrecord
                                    lineDataList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), FactoryLineData.class);
                                    // Page 0 replaces the adapter's data; later pages are appended
                                    // to what is already shown.
                                    if (offset==0) {
                                        mList.addAll(lineDataList);
                                        mAdapter.replaceData(lineDataList);
                                    }else {
                                        //加载更多时增加加载添加数据源
                                        mAdapter.addData(lineDataList);
                                    }
                                    // Load-more is turned on in both the adapter and
                                    // SmartRefreshLayout, so onLoadmore can fire and fetch offset
                                    // + limit.
                                    mAdapter.setEnableLoadMore(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    //开始请求下一页数据
                                    offset += limit;
                                } else {
                                    //清除原列表记录
                                    if (offset==0){
                                        mList.clear();
                                    }
                                    lineDataList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), FactoryLineData.class);
                                    if (offset==0) {
                                        mList.addAll(lineDataList);
                                        mAdapter.replaceData(lineDataList);
                                    }else {
                                        //加载更多时增加加载添加数据源
                                        mAdapter.addData(lineDataList);
                                    }
                                    //显示加载更多并完成
                                    mAdapter.setEnableLoadMore(false);
                                    // On the last page, load-more is turned off and marked ended.
                                    // offset is still advanced, but no further load can run until
                                    // a refresh resets it to 0.
                                    refreshLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset += limit;
                                }
                            }
                        } else {
                            // Error text from the server is shown for 1000 ms.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Any parse failure or missing key is only logged, so the list keeps what
                        // it had before this reply.
                        BLogUtils.e(TAG, "factoryLineList exception=" + e.getMessage());
                    }
                    break;
                // Saves the login reply through UserLoginUtil when state is 200; otherwise it
                // shows the server message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A server message that contains "TimeOut" is replaced with a fixed
                            // timeout notice.
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }


        }

        @Override
        public void onError(int requestFlag, String errorMessage, int errorCode) {
            super.onError(requestFlag, errorMessage, errorCode);
            // The indicators are stopped and the dialog closed before the error is handed on, so
            // the screen is never left spinning.
            if (null != refreshLayout) {
                //刷新页面
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((errorMessage == null) ? "" : errorMessage.toString()) + ",requestCode=" + requestFlag + "errorCode," + errorCode);
            // httpCallBack is passed along, so any request that dealWithError sends reports back
            // into onSuccess or onError here.
            UserLoginUtil.dealWithError(FactoryLineListActivity.this, mContext, requestFlag, errorMessage, errorCode, httpCallBack);
        }
    };

    /**
     * Row adapter for new_item_factory_line, created as a field initializer over mList. convert
     * fills one row and sets its action button from queue_state.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<FactoryLineData, BaseViewHolder>(R.layout.new_item_factory_line, mList) {
        @Override
        protected void convert(BaseViewHolder helper, FactoryLineData item) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView tv_plate = helper.getView(R.id.plate);
            TextView serial_number = helper.getView(R.id.serial_number);
            TextView lineName = helper.getView(R.id.lineName);
            TextView address = helper.getView(R.id.address);
            TextView btnConfirm = helper.getView(R.id.btnConfirm);

            tv_plate.setText("" + item.getPlate());
            serial_number.setText("调度单号:" + item.getDispatch_serial_number());
            lineName.setText("" + item.getGoods_name());
            address.setText("" + item.getAddress());

            //-1：申请中；0：已申请未排队；1：排队中；2：已入队未进场；3：已进场；4：已取消
            final int queue_state = item.getQueue_state();
            //取值范围在各状态内
            if (queue_state < -1 || queue_state > 4) {
                btnConfirm.setVisibility(View.GONE);
            } else {
                btnConfirm.setVisibility(View.VISIBLE);
                //根据状态显示颜色
                if (queue_state == -1) {
                    btnConfirm.setText("排队申请中...");
                    btnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.word_yellow_f8810a));
                } else if (queue_state == 0) {
                    btnConfirm.setText("排队取号");
                    btnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.word_blue_0aa6f8));
                } else if (queue_state == 1||queue_state == 2) {
                    //排队中
                    btnConfirm.setText("排队中...");
                    btnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.word_red_e16366));
                }else if (queue_state == 3) {
                    //已进厂
                    btnConfirm.setText("已进厂");
                    btnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.word_yellow_f8810a));
                } else if (queue_state == 4) {
                    //排队已取消重新排队取号
                    btnConfirm.setText("排队已取消\n重新排队取号");
                    btnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.word_gray_99));
                }
            }
            //触发点击事件
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The double-click guard is keyed on R.id.btnConfirm, so it is shared by the
                    // buttons of all rows.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                        return;
                    }
                    //排队申请中
                    if (queue_state == -1){
                        mIntent = new Intent(mContext, FactoryLineApplyActivity.class);
                        mIntent.putExtra("queueId", item.getQueueId());
                        //对于取号
                        mIntent.putExtra("diff_state", item.getDiff_state());
                        startActivityForResult(mIntent, TYPE_LINE_APPLY);
                    }else if (queue_state == 0){
                        //添加新的排队页面
                        mIntent = new Intent(mContext, FactoryLineAddActivity.class);
                        // The whole item is sent as an extra, which putExtra accepts only if
                        // FactoryLineData is Serializable or Parcelable.
                        mIntent.putExtra("dataInfo", item);
                        startActivityForResult(mIntent, TYPE_LINE_ADD);
                    }else if (queue_state == 1 || queue_state == 4||queue_state == 2){
                        //进入详情页面
                        mIntent = new Intent(mContext, FactoryLineDetailActivity.class);
                        mIntent.putExtra("queueId", item.getQueueId());
                        //对于取号
                        mIntent.putExtra("diff_state", item.getDiff_state());
                        startActivityForResult(mIntent, TYPE_LINE_DETAIL);
                    }else if (queue_state == 3){
                        // Rows already in the factory (state 3) open nothing and only show a 1500
                        // ms toast.
                        ToastUtils.show(mContext,"排队已进厂",1500);
                    }
                }
            });
        }
    };


    @Override
    @OnClick({R.id.toolbar, R.id.headLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                break;
            case R.id.headLayout:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored. A return from any of the three screens reloads from
        // page 0 with isRefresh false, so the prompt is not shown again.
        if (requestCode == TYPE_LINE_ADD) {
            //新增返回页面，重置分页从零开始重新拉取列表
            offset = 0;
            isRefresh = false;
            doRequest(2652);
        } else if (requestCode == TYPE_LINE_DETAIL) {
            //排队结果详情返回，重置分页从零开始重新拉取列表
            offset = 0;
            isRefresh = false;
            doRequest(2652);
        } else if (requestCode == TYPE_LINE_APPLY) {
            //排队申请返回，重置分页从零开始重新拉取列表
            offset = 0;
            isRefresh = false;
            doRequest(2652);
        }
    }
    @Override
    public void releaseOnDestroy() {

        // The null check covers a destroy that happens before initViews has assigned unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 显示dialog窗
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 取消dialog窗
     */
    public void disDialog() {
        //此处判断,当前其在Destroy消失的情况下为true
        boolean isDestroy = ((Activity) mContext).isDestroyed();
        // The dismiss is skipped once the Activity is destroyed, because a reply or onPause can
        // still call this afterwards.
        if (isDestroy) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng page and session tracking here is paired with the onPageEnd and onPause calls
        // in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The dialog is dismissed when the screen pauses, so it does not stay up while the screen
        // is not visible; a later reply calls disDialog again.
        disDialog();
    }

    @Override
    public void onClickable(int code) {}
}
