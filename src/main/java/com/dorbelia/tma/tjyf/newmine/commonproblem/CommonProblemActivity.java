/*
 * Shows a paged, tab-filtered, searchable list of common-problem entries fetched from a server,
 * and opens a tapped entry as a video or a web page after reporting the tap. initValues builds the
 * tabs, toolbar and list, then doRequest(2311) posts the tab position, search text and an
 * offset/limit window; the success branch of httpCallBack fills or appends mAdapter's rows and
 * advances offset by limit. Tab switches, pull-to-refresh and search reset offset to 0, while
 * load-more reuses the advanced offset. A row tap stores the item in currentCommonProblemData and
 * sends 2312, and that response opens the player or WebViewActivity.
 */
package com.dorbelia.tma.tjyf.newmine.commonproblem;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.common.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.titleSearch)
    ClearEditText titleSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.titleSearchLayout)
    LinearLayout titleSearchLayout;
    private Unbinder unbinder;

    private final String TAG = "CommonProblemActivity";
    /**
     * Always this activity; it is cast to Activity for the HTTP calls and in disDialog.
     */
    private Context mContext;
    private Intent mIntent;
    private ArrayList<String> tabList;


    /**
     * This is the backing list handed to mAdapter when it is built. It is declared above the
     * adapter field, so it is already non-null when that field initializer runs.
     */
    private ArrayList<SafetyTrainingData> mList = new ArrayList<>();
    private TextView emptyTip;
    private View emptyView;

    //当前的tab选项的位置索引
    private int currentIndex = 0;
    /**
     * offset is the index of the first row of the next page and limit is the page size.
     * currentIndex, the selected tab position, is sent as the type parameter.
     */
    private int offset = 0;
    private int limit = 10;

    /**
     * Holds the last tapped row. Both the 2312 request and its response read it, so a newer tap in
     * between changes what opens.
     */
    private SafetyTrainingData currentCommonProblemData = new SafetyTrainingData();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_common_problem_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        tabList = new ArrayList<String>();
        tabList.add("全部");
        tabList.add("视频讲解");
        tabList.add("文字讲解");
        resetTabs();

        toolbarTitle.setText(""+(mContext.getResources().getString(R.string.title_common_problem)));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecycleView();
        // Runs after initRecycleView, so the adapter and empty view are in place when the reply
        // comes. With currentIndex 0 and offset 0 it asks for the first page of the first tab.
        doRequest(2311);
    }

    public void resetTabs(){
        for (int i=0;i<tabList.size();i++) {
            tabs.addTab(tabs.newTab().setText(tabList.get(i)));
        }
        // The listener is attached only after all tabs exist, so TabLayout's automatic selection
        // of the first added tab sends no request; the first load is the explicit call in
        // initValues.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting another tab starts again at offset 0 with the new position as type.
                // Reselecting the current tab does nothing.
                currentIndex = tabs.getSelectedTabPosition();
                offset = 0;
                doRequest(2311);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initRecycleView() {
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mManager);
        // The empty view is registered before the adapter is attached, so an empty result shows it
        // instead of a blank list.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        //监听刷新事件
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps offset, which the last successful page already advanced by
                // limit, so it fetches the following page.
                doRequest(2311);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2311);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // With a null parent the inflater drops the layout's own params, so match_parent is set
        // here to make the empty view fill the list.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Builds the form for requestCode and posts it, and the result comes back to httpCallBack
     * under the same code. Both handled codes send token, deviceId and the fixed client fields;
     * any other code sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object...args) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        HashMap<String, Object> fileMap = new HashMap<String, Object>();
        // The path list stays empty, so neither form uploads a file.
        ArrayList<String> filePath = new ArrayList<String>();

        switch (requestCode) {
            // 常见问题列表
            case 2311:
                // Only the list request shows the progress dialog; 2312 runs without one.
                showDialog();
                map.put("token", (String)SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("type", currentIndex);
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("categorize", "commonProblem");
                // The current search text goes with every list request, so tab changes, refresh
                // and load-more all stay filtered by it.
                map.put("title", titleSearch.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ""+ApkManager.getVersionName(mContext));

                // The logged copy leaves out token so it is not written to the log; map still
                // sends it.
                HashMap<String, Object> logMap = new HashMap<String, Object>(map);
                logMap.remove("token");
                String strJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG,"commonProblemJson="+strJson);

                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // Posts with requestCode as both the string tag and the result code.
                okHttpUtils.postFormContext(""+requestCode, "https://www.freight-app.example/api/banner/safeTraining.htm", map, filePath,
                        requestCode, httpCallBack, mContext, (Activity)mContext);
                break;
            // 点击次数统计
            case 2312:
                map.put("token", (String)SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The id of the tapped row, stored by the adapter's click handler just before this
                // call.
                map.put("id", currentCommonProblemData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ""+ApkManager.getVersionName(mContext));

                HashMap<String, Object> logMap2 = new HashMap<String, Object>(map);
                logMap2.remove("token");
                String strJson2 = JsonUtil.objectToJson(logMap2);
                BLogUtils.e(TAG,"commonProblemClickNumJson="+strJson2);

                OkHttpUtils okHttpUtils2 = new OkHttpUtils();
                okHttpUtils2.postFormContext(""+requestCode, "https://www.freight-app.example/api/banner/safetyClickNum.htm", map, filePath,
                        requestCode, httpCallBack, mContext, (Activity)mContext);
                break;
        }
    }

    /**
     * 返回结果处理
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // 登录
                case 1202:
                    // doRequest never sends 1202. For such a result, state 200 saves the raw
                    // response through UserLoginUtil.saveLoginInfo; any other state toasts msg, or
                    // a fixed timeout text when msg contains TimeOut.
                    BLogUtils.e(TAG,"LoginSuccess="+result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        }else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"login exception="+e.getMessage());
                    }
                    break;
                case 2311:
                    BLogUtils.e(TAG,"commonProblemSuccess="+result.toString());
                    // swipeLayout is null once releaseOnDestroy has unbound the views, so a reply
                    // after destroy skips these calls. Otherwise both spinners stop whatever the
                    // outcome.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();//传入false表示刷新失败
                        swipeLayout.finishLoadMore();//传入false表示加载失败
                    }
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int total = data.getInt("total");
                            ArrayList<SafetyTrainingData> moreList = new ArrayList<>();
                            // No rows at all: the list is cleared and load-more is switched off on
                            // both adapter and layout, so only the empty view shows.
                            if (total==0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else if (total > (offset + limit)) {
                                // Offset 0 marks a fresh first page after a tab change, refresh or
                                // search, so old rows are replaced rather than appended.
                                if (offset==0) {
                                    mList.clear();
                                }
                                JSONArray jsonArray = data.getJSONArray("rows");
                                moreList = JsonUtil.getListBean(jsonArray.toString(), SafetyTrainingData.class);
                                if (offset==0) {
                                    mList.addAll(moreList); //数据项的刷新使用mAdapter.replaceData(newList)替换
                                    mAdapter.replaceData(moreList);
                                }else {
                                    mAdapter.addData(moreList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset+=limit;
                            }else {
                                if (offset==0) {
                                    mList.clear();
                                }
                                JSONArray jsonArray = data.getJSONArray("rows");
                                moreList = JsonUtil.getListBean(jsonArray.toString(),  SafetyTrainingData.class);
                                if (offset==0) {
                                    mList.addAll(moreList); //数据项的刷新使用mAdapter.replaceData(newList)替换
                                    mAdapter.replaceData(moreList);
                                }else {
                                    mAdapter.addData(moreList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset+=limit;
                            }

                        } else {
                            // A non-200 state only toasts the server message and leaves the
                            // current rows in place.
                            ToastUtils.show(mContext, "" +jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A parse or conversion failure is only logged. The spinners were already
                        // stopped above and the list keeps its previous rows.
                        BLogUtils.e(TAG,"commonProblem exception="+e.getMessage());
                    }
                    break;
                case 2312:
                    BLogUtils.e(TAG,"commonProblemClickNumSuccess="+result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // On state 200 the stored row opens by type: 1 in the video player
                            // with the whole row as an extra, 2 in WebViewActivity. Other types
                            // open nothing.
                            if (currentCommonProblemData.getType()==1) {
                                mIntent = new Intent(mContext, AliyunVideoPlayerActivity.class);
                                mIntent.putExtra("safetyTrainingData", currentCommonProblemData);
                                startActivity(mIntent);
                            }else if (currentCommonProblemData.getType()==2) {
                                mIntent = new Intent(mContext, WebViewActivity.class);
                                String urlFull = currentCommonProblemData.getContent();
                                String urlReal = currentCommonProblemData.getContent();
                                // Any occurrence of pdf in the content routes it through
                                // CommonUtils.getAssetPdfUrl, not only a suffix; otherwise the
                                // content is loaded as is.
                                int lastIndex = urlFull.lastIndexOf("pdf");
                                if (lastIndex>=0) {
                                    urlReal = CommonUtils.getAssetPdfUrl(false, currentCommonProblemData.getContent());
                                }else {
                                    urlReal = currentCommonProblemData.getContent();
                                }
                                mIntent.putExtra("load_url", urlReal);
                                mIntent.putExtra("title", currentCommonProblemData.getTitle());
                                startActivity(mIntent);
                            }
                        }
                        // msg is toasted whatever the state, after any screen has been started. If
                        // msg is absent, getString throws and only the log line follows.
                        ToastUtils.show(mContext, "" +jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"commonProblem exception="+e.getMessage());
                    }

                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            // Stops the spinners and dialog as the success path does, logs, then hands the code,
            // msg and errorCode to UserLoginUtil.dealWithError together with this callback.
            super.onError(requestCode, msg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();//传入false表示刷新失败
                swipeLayout.finishLoadMore();//传入false表示加载失败
            }
            disDialog();
            String strMsg = msg == null ? "" : msg.toString();
            BLogUtils.e(TAG,"requestFailed="+strMsg+",requestCode="+requestCode+"errorCode,"+errorCode);
            UserLoginUtil.dealWithError(CommonProblemActivity.this, mContext, requestCode,
                    msg, errorCode, httpCallBack);
        }
    };

    /**
     * Renders each SafetyTrainingData in mList with item_common_problem_layout and turns a tap
     * into a 2312 request.
     */
    BaseQuickAdapter<SafetyTrainingData, BaseViewHolder> mAdapter = new BaseQuickAdapter<SafetyTrainingData, BaseViewHolder>(R.layout.item_common_problem_layout, mList) {
        @Override
        protected void convert(final BaseViewHolder helper, final SafetyTrainingData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            ImageView ivCover = helper.getView(R.id.cover);
            TextView tvTitle = helper.getView(R.id.title);
            TextView tvClickNum = helper.getView(R.id.click_num);
            TextView tvAddTime = helper.getView(R.id.add_time);

            helper.getAdapterPosition();
            tvTitle.setText(""+item.getTitle());
            // The click count is shown with a fixed suffix text after the number.
            tvClickNum.setText(""+item.getClick_num()+"人学过");
            tvAddTime.setText(""+item.getAdd_time());

            // The cover loads with 8-pixel rounded corners, and the default drawable shows while
            // loading and on failure.
            Glide.with(mContext)
                    .load(item.getCover())
                    .transform(new RoundedCorners(8))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(ivCover);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keyed on R.id.rootView, which every row shares, so a quick second tap on any
                    // row is ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                    // Stored before the request, because both the request id and the response's
                    // choice of screen read this field.
                    currentCommonProblemData = item;
                    doRequest(2312);
                }
            });

        }
    };

    @OnClick({R.id.btnSearch})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) {
                    return;
                }
                // Search restarts at the first page of the selected tab, using the text in the
                // search box.
                offset = 0;
                doRequest(2311);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran. unbind nulls every bound view, which is why the
        // callbacks null-check swipeLayout.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the activity is destroyed, so late replies or pauses do not reach the
        // dialog of a dead window.
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking uses TAG as the page name, and onPause closes the same page.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also closes any progress dialog on pause. A running request keeps going, and its reply
        // still updates the list.
        disDialog();
    }

    @Override
    public void onClickable(final int index) {
    }
}
