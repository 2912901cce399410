/*
 * Shows a two-column, paged list of party news articles fetched from a news-list endpoint, and
 * opens a tapped article in PartyWebViewActivity. initValues sets up the toolbar and RecyclerView,
 * then requestData posts the first page through doRequest; pull-to-refresh resets offset and
 * repeats that, while load-more posts with the current offset. Responses arrive in httpCallBack,
 * which fills or appends to mList through mAdapter, advances offset by limit and turns load-more
 * on or off from the reported total. offset, limit and mList are state shared by the request and
 * the callback. The progress dialog opened for each request is closed on both the success and the
 * error path.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.partystudy.entity.PartyNewsData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PartyFocusNewsListActivity extends BaseActivity {
    private final String TAG = PartyFocusNewsListActivity.class.getSimpleName();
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
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Backing list handed to mAdapter when that field is built; it is declared above mAdapter so
     * it is already non-null when the adapter's initializer runs. First-page responses clear and
     * refill it.
     */
    private ArrayList<PartyNewsData> mList = new ArrayList<>();
    /**
     * Row offset of the next page to request; it is reset to 0 for the first page or a refresh and
     * raised by limit after each successful page.
     */
    private int offset = 0;
    /**
     * Page size sent as limit and used with offset to decide whether more rows remain.
     */
    private int limit = 10;
    private TextView emptyTip;
    private View emptyView;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_partynews_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Uses mContext from initParameters and the views bound in initViews, so both must have run
     * first.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_party_news));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        requestData();
    }

    /**
     * Loads the first page; with offset at 0 the callback clears mList and replaces the adapter
     * data instead of appending.
     */
    private void requestData() {
        offset = 0;
        doRequest(1754);
    }



    public void initRecycleView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        // Registers the placeholder the adapter shows while it holds no rows.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a response reports more rows than have been fetched; the
        // callback switches it on and off from then on.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止内容的一切手势操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page.
                offset = 0;
                doRequest(1754);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps the offset the previous response advanced, so this fetches the next page.
                doRequest(1754);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int id) {

    }

    //设置adapter
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PartyNewsData, BaseViewHolder>(R.layout.item_party_news_list_layout, mList) {
        // Binds one news item: title, add time, and the picture from the image base path plus
        // news_pic, center-cropped with rounded corners and the default drawable while loading or
        // on error. A tap on the row opens the article.
        @Override
        protected void convert(BaseViewHolder helper, final PartyNewsData item) {
            LinearLayout layout=helper.getView(R.id.item_root);
            ImageView image = helper.getView(R.id.image);
            TextView title = helper.getView(R.id.title);
            TextView time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            time.setText(item.getAdd_time());
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getNews_pic())
                    .centerCrop()
                    .placeholder(R.drawable.new_icon_defaulr_part_news)
                    .error(R.drawable.new_icon_defaulr_part_news)
                    .transform(new RoundedCorners(2))
                    .into(image);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when isFastDoubleRequest is true for the row id, so a quick
                    // repeat tap does not start the detail page twice.
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)){
                        return;
                    }
                    // mIntent is reused across taps. The detail page gets a fixed title and the
                    // item's news_url; the empty-string prefix turns a null url into the text
                    // "null" rather than a null extra.
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title", "内容详情");
                    mIntent.putExtra("load_url", ""+item.getNews_url());
                    startActivity(mIntent);
                }
            });
        }
    };


    private void addEmptyView() {
        // Inflated without a parent, so the layout params are set by hand to fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int what, Object... obj) {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        List<Object> images = new ArrayList<>();
        switch (what) {
            case 1754:
                // The dialog opened here is closed by disDialog in onSuccess case 1754 and in
                // onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));//设备号
                params.put("news_type", "6");//文章类型
                params.put("offset", offset);//偏移量
                params.put("limit", limit);//每页大小
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // mask the token before logging the request
                Map<String, Object> logParams = new HashMap<>(params);
                // Only the copy is masked, so the real token in params still goes out with the
                // request.
                logParams.put("token", "***");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "partyNewsListJson=" + json);
                // Posts params as a form with no images; the result comes back to httpCallBack
                // under the same what.
                new OkHttpUtils().postFormContext("" + what
                        , "https://www.logistics.example/api/news_manager/queryNewsViewManagerList.htm"
                        , params, images, what, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }

    }

    @Override
    public void releaseOnDestroy() {
        // Clears the ButterKnife view fields; the callback checks swipeLayout for null before
        // finishing the indicators.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int what, String json) {
            switch (what) {
                // doRequest here never sends 1202. When it arrives, state 200 saves the raw json
                // as login info; otherwise the server msg is shown.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            // A msg containing TimeOut is replaced by a fixed timeout text; any
                            // other msg is shown as is.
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
                case 1754:
                    disDialog();
                    BLogUtils.e(TAG, "partyNewsListSuccess=" + json.toString());
                    // Both the refresh and the load-more indicators are stopped, whichever gesture
                    // started the request.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            List<PartyNewsData> list = new ArrayList<>();
                            // No rows at all: empty the list so the empty view shows, end
                            // load-more on both the adapter and the layout, and return.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                // More rows remain past this page. With limit 10 and total 25,
                                // offsets 0 and 10 land here (25 > 10, 25 > 20) and load-more
                                // stays on; at offset 20, 25 > 30 fails and the else branch ends
                                // paging.
                                if (total > offset + limit) {
                                    // A first page replaces the list; later pages are appended
                                    // through addData.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    list = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), PartyNewsData.class);
                                    if (offset == 0) {
                                        mList.addAll(list);
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.addData(list);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset += limit;
                                } else {
                                    // Last page. The first request also lands here when total is
                                    // at most limit: total 10 at offset 0 gives 10 > 10, which is
                                    // false.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    list = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), PartyNewsData.class);
                                    if (offset == 0) {
                                        mList.addAll(list);
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.addData(list);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    // offset still advances, though load-more stays off until a
                                    // refresh resets it.
                                    offset += limit;
                                }
                            }
                        } else {
                            // A state other than 200 only shows the server msg; the list is left
                            // unchanged.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "partyNewsList exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, String e, int errorCode) {
            // Stops the indicators and the dialog as onSuccess does, then hands the failure and
            // this callback to UserLoginUtil.dealWithError.
            super.onError(what, e, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (e == null ? "" : e.toString()) + ",requestCode=" + what + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(PartyFocusNewsListActivity.this, mContext, what, e, errorCode, httpCallBack);
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 等待取消
     */
    public void disDialog() {

        // mContext is this activity; the dismiss is skipped once the activity is destroyed.
        if (((Activity) mContext).isDestroyed()) {
        } else {
            ProgressUtil.dismissDialog(mContext);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics start here and end in onPause under the same TAG name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
