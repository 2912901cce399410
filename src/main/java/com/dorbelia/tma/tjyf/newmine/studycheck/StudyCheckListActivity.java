/*
 * Shows the signed-in user's study-assessment list, one page of rows at a time, and opens
 * StudyCheckActivity for a chosen row. Each load goes through doRequest(1783), which posts the
 * saved token, device id and the shared offset/limit to the server. The callback parses the JSON
 * reply and either replaces the list (offset 0) or appends to it, then moves offset forward.
 * offset is reset to 0 and the first page is reloaded on every onStart and every pull-to-refresh,
 * so coming back from an assessment shows fresh results. The loading dialog is shown when a
 * request is sent and dismissed on success, on error and in onPause.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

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
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class StudyCheckListActivity extends BaseActivity {

    private String TAG = "StudyCheckListActivity";

    //分页偏移量
    private int offset = 0;
    /**
     * offset is how many rows have been asked for so far and is sent as the start of the next
     * page; limit is the fixed page size that offset grows by after each successful page.
     */
    private int limit = 10;

    private TextView emptyView_tip;
    private View emptyView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    /**
     * Declared before mAdapter so that the adapter's initializer gets this list rather than null.
     */
    private ArrayList<StudyCheckListData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_study_check_list_layout);
        // Must follow setContentView, because the binder looks the views up in the layout that is
        // now in place.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_studyCheckList));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecycleView();
    }


    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void onClick(View view) {
    }

    private void initTestData() {
        mList = new ArrayList<>();
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mList.add(new StudyCheckListData());
        mAdapter.setNewData(mList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting offset here reloads from the first page each time the screen becomes visible
        // again, such as after returning from StudyCheckActivity.
        offset = 0;
        doRequest(1783);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        addEmptyView();
        recycle.setAdapter(mAdapter);
        // The list cannot be touched while a refresh or load-more is running. Load-more stays off
        // until a reply shows that more rows remain on the server.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新逻辑
                offset = 0;
                doRequest(1783);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载逻辑
                doRequest(1783);
            }
        });
    }


    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        // The adapter shows this view whenever it has no rows, such as when the server reports
        // total 0.
        mAdapter.setEmptyView(emptyView);
        emptyView_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyView_tip.setText("您暂时没有学习考核记录");
    }


    /**
     * Fills one row per StudyCheckListData. The row's date field shows the paper name and its
     * title field shows the exam name.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<StudyCheckListData,
            BaseViewHolder>(R.layout.new_item_study_check_list, mList) {
        @Override
        protected void convert(BaseViewHolder helper, StudyCheckListData item) {

            LinearLayout root_view_layout = helper.getView(R.id.root_view);
            TextView dateView = helper.getView(R.id.date);
            TextView resultView = helper.getView(R.id.result);
            TextView titleView = helper.getView(R.id.title);
            TextView btnStudy = helper.getView(R.id.btnStudy);


            dateView.setText("" + item.getPaper_name());
            int state = item.getState();
            // A score is shown only for states 2 and 3. State 3 also hides the study button in the
            // next step, so that row cannot be opened.
            resultView.setText((state == 2 || state == 3) ? "考试结果：" + item.getScore() + "分" : "");
            titleView.setText("" + item.getExam_name());
            btnStudy.setVisibility(state == 3 ? View.GONE : View.VISIBLE);

            btnStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A repeated tap within the guard's time window is dropped. The guard is keyed
                    // on the button id, so it covers the buttons of all rows together.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnStudy)) {
                        return;
                    }
                    mIntent = new Intent(mContext, StudyCheckActivity.class);
                    // Only the row's id is handed on. StudyCheckActivity reads it under the key
                    // "exam_id".
                    mIntent.putExtra("exam_id", item.getId());//参数:考核ID
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * 请求学习考核列表
     */
    @Override
    public void doRequest(int requestCode, Object... data) {
        // Any other request code sends nothing. files stays empty, so the post carries only form
        // fields.
        HashMap params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        if (requestCode == 1783) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("offset", offset);
            params.put("limit", limit);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

            // 日志中不输出token
            HashMap logParams = new HashMap<>(params);
            // Only the copy used for logging loses the token; params still carries it to the
            // server.
            logParams.remove("token");
            String jsonParam = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "studyCheckListJson=" + jsonParam);

            OkHttpUtils okHttpUtils = new OkHttpUtils();
            // The request code is passed both as the tag and as the code the callback switches on,
            // so replies for this list come back as 1783.
            okHttpUtils.postFormContext(requestCode + "", "https://www.logistics-service.example/api/securityExams/userExamList.htm", params, files,
                    requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonObject) {
            switch (requestCode) {
                case 1783:
                    disDialog();
                    BLogUtils.e(TAG, "studyCheckListSuccess=" + jsonObject.toString());
                    // Both spinners are stopped before the reply is parsed, so they end even if
                    // parsing throws.
                    if (refreshLayout != null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(jsonObject);
                        int state = object.getInt("state");
                        if (state == 200) { // 200表示成功

                            JSONObject dataObj = object.getJSONObject("datas");
                            // Worked example with limit 10 and total 25: at offset 0, 25 > 10, so
                            // the list is replaced and offset becomes 10. At offset 10, 25 > 20,
                            // so rows are appended and offset becomes 20. At offset 20, 25 > 30 is
                            // false, so the last rows are appended, load-more turns off and offset
                            // becomes 30. With total 10 the first page already takes the last
                            // branch.
                            int total = dataObj.getInt("total");
                            ArrayList<StudyCheckListData> newData = new ArrayList<>();
                            if (total == 0) {
                                // With no records, the list is emptied and load-more is turned off
                                // in both the adapter and the refresh layout, so the empty view
                                // shows.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                //未加载完
                                if (offset == 0) {
                                    // A first page replaces what is already there, while later
                                    // pages keep the rows already loaded.
                                    mList.clear();
                                }
                                String data = dataObj.getJSONArray("rows").toString();
                                newData = JsonUtil.getListBean(data, StudyCheckListData.class);
                                if (offset == 0) {
                                    mList.addAll(newData);
                                    mAdapter.replaceData(newData);
                                } else {
                                    mAdapter.addData(newData);
                                }
                                mAdapter.setEnableLoadMore(true);
                                refreshLayout.setEnableLoadMore(true);
                                // The offset moves forward only after a page has been parsed
                                // without an exception, so a failed load-more asks for the same
                                // page again.
                                offset += limit;
                            } else {
                                //加载完
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String data = dataObj.getJSONArray("rows").toString();
                                newData = JsonUtil.getListBean(data, StudyCheckListData.class);
                                if (offset == 0) {
                                    mList.addAll(newData);
                                    mAdapter.replaceData(newData);
                                } else {
                                    mAdapter.addData(newData);
                                }
                                // This is the last page, so no further load-more can start until a
                                // refresh or onStart resets offset.
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            // When state is not 200, the server's msg is shown for one second and
                            // the list is left as it was.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1 * 1000);
                        }
                    } catch (Exception e) {
                        // A missing key or bad JSON is only logged, so the list keeps its earlier
                        // contents.
                        BLogUtils.e(TAG, "studyCheckList exception=" + e.getMessage());
                    }
                    break;

                // Code 1202 is handled as a login reply: on state 200 the whole reply is saved
                // through UserLoginUtil, otherwise its msg is shown. This callback is also the one
                // handed to UserLoginUtil.dealWithError in onError.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonObject.toString());
                    try {
                        JSONObject object = new JSONObject(jsonObject);
                        int state = object.getInt("state");
                        if (state == 200) { // 200表示成功
                            //保存用户信息
                            UserLoginUtil.saveLoginInfo(mContext, jsonObject.toString());

                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1 * 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1 * 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String error_msg, int error_code) {
            super.onError(requestCode, error_msg, error_code);
            // As on success, both spinners and the dialog are ended before the error is handed on,
            // so the screen never stays in a loading state.
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error_msg == null ? "" : error_msg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + error_code);
            UserLoginUtil.dealWithError(StudyCheckListActivity.this, mContext, requestCode, error_msg, error_code, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //展示对话框
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }


    //销毁对话框
    public void disDialog() {
        // A reply can arrive after the activity has been destroyed; in that case the dialog is not
        // touched.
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
        // Leaving the screen dismisses any loading dialog that is still showing, even if a request
        // is still in flight.
        disDialog();
    }
}
