/*
 * Shows a paged list of vehicles from a server query filtered by the plate typed in the search
 * box, and returns the tapped vehicle to the calling screen. The base class's init methods read
 * the lineRecord extra, bind the views, and set up the toolbar, list and search watcher. Later,
 * onStart, pull-to-refresh and the search button reset offset to 0 and call doRequest(1602).
 * Load-more calls it without a reset. httpCallBack parses each page into mList through mAdapter
 * and moves offset forward. Tapping a row sets result code 200 and finishes the activity.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.entity.CarLineListData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class LineCarListActivity extends BaseActivity {

    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = LineCarListActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Backing list handed to mAdapter when the adapter is built; a first-page response clears it
     * and refills it.
     */
    private ArrayList<CarLineListData> mList = new ArrayList<>();
    private Intent mIntent;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View emptyView;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.plateSearchLayout)
    LinearLayout plateSearchLayout;
    @BindView(R.id.plateSearch)
    ClearEditText plateSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    private TextView emptyTip;
    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Index of the first row of the next page to request. It grows by limit after each successful
     * page with rows and is set back to 0 before any reload from the top.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Chooses what a row tap hands back: the plate string when true, the whole car object through
     * Model when false.
     */
    private boolean lineRecord = false;


    @Override
    public void initParameters() {
        mContext = this;
        // Falls back to false when the starting intent carries no such extra.
        lineRecord = getIntent().getBooleanExtra("lineRecord", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_car_list_layout);
        // Binding must follow setContentView because the binder searches the window's decor view;
        // the Unbinder is kept so releaseOnDestroy can clear the fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Needs the bound views and mAdapter, so it can only run after initViews.
        initRecycleView();
        plateSearch.addTextChangedListener(plateWatcher);
        plateSearchLayout.setVisibility(View.VISIBLE);

    }

    private TextWatcher plateWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            editStart = plateSearch.getSelectionStart();
            editEnd = plateSearch.getSelectionEnd();

            // temp is the text seen before the edit. Once it is already longer than 8 characters,
            // the characters just entered in front of the cursor are deleted down to 8, so input
            // stops growing, including text that arrives in a single longer paste.
            if (temp.length() > 8) {
                // The range starts no earlier than position 0 and ends within the text.
                int excess = s.length() - 8;
                int from = Math.max(editStart - excess, 0);
                s.delete(from, from + excess);
                int tempSelection = from;
                plateSearch.setText(s.toString().toUpperCase());
                plateSearch.setSelection(tempSelection);
            }

            String plate = plateSearch.getText().toString();


        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and on every return from the background, so the list is
        // reloaded from the first page each time.
        offset = 0;
        doRequest(1602);
    }

    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(mLayoutManager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        addEmptyView();
        // The empty view is attached before the adapter is set, so the list shows it whenever the
        // adapter holds no rows.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);

        // Load-more stays off until a response shows that more rows remain (total > offset +
        // limit).
        swipeLayout.setEnableLoadMore(false);
        // Touches on the list are blocked while a refresh or load-more is running, so rows can't
        // be tapped while the data is being swapped.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets offset so the response replaces the list; onLoadmore keeps
                // offset so the next page is appended.
                offset = 0;
                doRequest(1602);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1602);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // MATCH_PARENT makes the empty view fill the whole list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        // Empty file list, so the request is a plain form post with no attachments.
        ArrayList files = new ArrayList<>();
        if (requestCode == 1602) {
            // A repeat call arriving too soon after the last one is dropped. In that case no
            // dialog is shown and no request is sent, and a running refresh animation is finished
            // here.
            if (DataReqInterceptUtils.isFastDoubleRequest(1602)) { //添加快速点击请求拦截
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The dialog appears only when a request is really sent; onSuccess and onError dismiss
            // it.
            showDialog();
            requestMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            requestMap.put("deviceId", CommonUtils.getUUID(mContext));
            // The current search text is sent as is, even when it is empty.
            requestMap.put("plate", plateSearch.getText().toString());
            // Page window, e.g. offset 20 with limit 10 asks for rows 20 to 29.
            requestMap.put("offset", offset);
            requestMap.put("limit", limit);
            String assignCarListJson = JsonUtil.objectToJson(requestMap);
            BLogUtils.e(TAG, "assignCarListJson=" + assignCarListJson);
            // The request code is passed both as the request tag and as the code echoed to
            // httpCallBack, which uses it to route the response.
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.carline.example/api/select/getCarlineup.htm", requestMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJsonStr) {
            switch (requestCode) {
                // doRequest here never sends 1202. This case handles a login response: it saves
                // the login info on state 200 and otherwise shows msg as a toast, with a fixed
                // message when msg contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + resultJsonStr.toString());
                    try {
                        JSONObject data = new JSONObject(resultJsonStr);
                        int state = data.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJsonStr.toString());
                        } else {
                            String errMsg = data.getString("msg");
                            if (errMsg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, data.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }

                    break;
                case 1602:
                    BLogUtils.e(TAG, "carListSuccess=" + resultJsonStr.toString());
                    // The dialog and the refresh animations are ended before parsing, so they stop
                    // even if the body fails to parse.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject mObject = new JSONObject(resultJsonStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            JSONObject industryObj = mObject.getJSONObject("datas");
                            // total is the full count of matching rows, not the size of this page.
                            int total = industryObj.getInt("total");
                            ArrayList<CarLineListData> carLineListDataArrayList = new ArrayList<>();
                            // With no matches the shared list is emptied, so the adapter shows the
                            // empty view, and load-more is shut off.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                                return;
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    // Only a first-page response discards the old rows; later
                                    // pages keep them and append.
                                    mList.clear();
                                }
                                JSONArray carLineListArray = industryObj.getJSONArray("rows");
                                carLineListDataArrayList = JsonUtil.getListBean(carLineListArray.toString(), CarLineListData.class);
                                if (offset == 0) {
                                    mList.addAll(carLineListDataArrayList);
                                    // setNewData is given the same mList the adapter already
                                    // wraps, after mList was refilled in place.
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(carLineListDataArrayList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray carLineListArray = industryObj.getJSONArray("rows");
                                carLineListDataArrayList = JsonUtil.getListBean(carLineListArray.toString(), CarLineListData.class);
                                if (offset == 0) {
                                    mList.addAll(carLineListDataArrayList);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(carLineListDataArrayList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset still advances, e.g. to 30; only a refresh, onStart or
                                // search can set it back to 0.
                                offset = offset + limit;
                            }
                        } else {
                            // A state other than 200 shows the server's msg and leaves the list
                            // unchanged.
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }


                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errStr, int errCode) {
            super.onError(requestCode, errStr, errCode);
            // Spinners and dialog are ended on failure too, so the screen doesn't stay blocked.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errStr == null ? "" : errStr.toString()) + ",requestCode=" + requestCode + "errorCode," + errCode);
            // The error and this same callback are handed to UserLoginUtil.dealWithError together
            // with the activity.
            UserLoginUtil.dealWithError(LineCarListActivity.this, mContext, requestCode, errStr, errCode, httpCallBack);
        }
    };


    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, so unbind is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int status) {

    }

    /**
     * Field initializers run in textual order, so mList already exists here and the adapter wraps
     * that same instance; clearing mList in place is how the success handler empties the visible
     * list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarLineListData, BaseViewHolder>(R.layout.item_assign_car_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final CarLineListData carData) {

            final RelativeLayout car_list_root = helper.getView(R.id.car_list_root);
            TextView plate = helper.getView(R.id.plate);
            TextView length = helper.getView(R.id.length);
            TextView type = helper.getView(R.id.type);
            TextView state = helper.getView(R.id.state);
            int position = helper.getAdapterPosition();

            plate.setText(StringUtils.isEmpty(carData.getPlate()) ? "" : carData.getPlate());
            length.setText(StringUtils.isEmpty(carData.getCar_length()) ? "暂无" : carData.getCar_length());
            type.setText(!StringUtils.isEmpty(carData.getCar_type()) ? carData.getCar_type() : "暂无");
            // Rows with temp_sign 2 get a gray background; other values leave the background as it
            // is.
            if (carData.getTemp_sign() == 2) {
                car_list_root.setBackgroundResource(R.color.word_gray_fa);
            }

            // usable_state 0 gets the green label and style. 1 and 2 get the red style with two
            // different labels, and any other value is shown like 1.
            switch (carData.getUsable_state()) {

                case 0:
                    state.setText("可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_green));

                    break;
                case 1:
                    state.setText("不可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));

                    break;
                case 2:
                    state.setText("停用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));
                    break;
                default:
                    state.setText("不可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));
                    break;
            }

            car_list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops a repeat tap on a row that comes too soon after the last one, so the
                    // result isn't set and the activity isn't finished twice.
                    if (ButtonUtils.isFastDoubleClick(R.id.car_list_root)) {
                        return;
                    }


                    // Both branches return result code 200. With lineRecord the plate is sent as
                    // the "plate" extra; otherwise the car object is put in the static
                    // Model.currentLineUpCar and the result intent is empty.
                    if (lineRecord) {
                        mIntent = new Intent();
                        mIntent.putExtra("plate", carData.getPlate());
                        setResult(200, mIntent);
                        finish();
                    } else {
                        Model.currentLineUpCar = carData;
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }


                }
            });


        }
    };


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed. The cast relies on mContext being
        // this activity, as initParameters sets it.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    public void onClick(View view) {
    }


    /***
     * 统计设置
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page timing that onPause closes with onPageEnd.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The loading dialog is closed whenever the screen leaves the foreground, even if a
        // request is still pending.
        disDialog();
    }

    @OnClick(R.id.btnSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                if (ButtonUtils.isFastDoubleClick(R.id.btnSearch)) {
                    return;
                }
                // A search always starts again from the first page, so its response replaces the
                // list instead of being appended.
                offset = 0;
                doRequest(1602);
                break;
        }
    }
}
