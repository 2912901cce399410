/*
 * Shows a paged, plate-searchable list of vehicles for a dispatch or order, and hands the picked
 * vehicle back to the caller. Intent extras read in initParameters decide which query fields are
 * sent and which endpoint is used. Every load goes through doRequest with code 1602, and its
 * response reaches httpCallBack.onSuccess, which replaces or appends rows in mList through
 * mAdapter and advances offset. onStart, pull-to-refresh and the search button reset offset to 0
 * before loading, while load-more keeps the current offset. Tapping a row returns it with result
 * code 200, after a confirmation dialog only for usable_state 1 when isAssignRob is false.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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

import com.bigkoo.alertview.AlertView;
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
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 派车单可用车辆列表
 */
public class AssignCarListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plateSearchLayout)
    LinearLayout plateSearchLayout;
    @BindView(R.id.plateSearch)
    ClearEditText plateSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Used both as the log tag and as the page name passed to the analytics calls in onResume and
     * onPause.
     */
    private final String TAG = "AssignCarListActivity";
    private Unbinder unbinder;
    private TextView emptyTip;
    private View emptyView;
    private Context mContext;
    private Intent mIntent;
    /**
     * Backing list handed to mAdapter when it is built; a first-page response clears and refills
     * it, later pages are appended through addData.
     */
    private ArrayList<AssignCarData> mList = new ArrayList<AssignCarData>();
    /**
     * offset is the index of the first row of the next page and grows by limit after each
     * non-empty response; e.g. the first load sends offset 0, and the next load-more sends offset
     * 10.
     */
    private int offset = 0, limit = 10;
    /**
     * Cleared by the first successful 1602 response, so the bind-car prompt can appear at most
     * once per activity instance.
     */
    private boolean isFirstIn = true;

    /**
     * The three ids come from intent extras and are sent only when StringUtils.isEmpty does not
     * report them empty.
     */
    private String dispatch_id = "";
    private String order_id = "";
    private String if_invoice = "";
    /**
     * isContainer chooses between the two list endpoints in doRequest.
     */
    private boolean isContainer = false;
    /**
     * When set, a tapped row is returned at once whatever its usable_state.
     */
    private boolean isAssignRob = false;
    @Override
    public void initParameters() {
        mContext = this;
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        order_id = getIntent().getStringExtra("order_id");
        if_invoice = getIntent().getStringExtra("if_invoice");
        isContainer = getIntent().getBooleanExtra("isContainer", false);
        isAssignRob = getIntent().getBooleanExtra("isAssignRob", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_car_list_layout);
        // Must follow setContentView, because the binding looks the views up under the window's
        // decor view.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecycleView();

        // The watcher uses plateSearch, which is bound in initViews, so it is attached only after
        // binding.
        plateSearch.addTextChangedListener(plateWatcher);

        plateSearchLayout.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onStart() {
        super.onStart();
        offset = 0;
        doRequest(1602);
    }
    public void initRecycleView() {
        //线性布局
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //给RecyclerView设置布局管理器，没有这一步不能显示item
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        //设置分隔线样式
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        // Load-more starts off and is switched on only when a response shows rows beyond the
        // current page.
        swipeLayout.setEnableLoadMore(false);
        // Content is disabled while refreshing or loading, so rows cannot be tapped while a
        // request is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at offset 0, while load-more keeps the offset advanced by
                // the last response.
                offset = 0;
                doRequest(1602);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1602);
            }
        });
    }
    /**
     * Gives the adapter a full-size view to show when mList is empty; emptyTip keeps the tip text
     * view inside it.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);//加载无数据的空加载布局
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int requestType, Object... objects) {
        HashMap<String, Object> paramsJson = new HashMap<>();
        HashMap<String, Object> paramsMaps = new HashMap<>();
        ArrayList<File> paramsFiles = new ArrayList<>();

        // Only code 1602 builds a request; any other code does nothing.
        if (requestType == 1602) {
            // A repeated call within the ButtonUtils debounce window is dropped, but the refresh
            // and load-more animations are still finished so the layout does not stay in a loading
            // state.
            if (ButtonUtils.isFastDoubleClick(1602)) {
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The progress dialog opened here is closed by onSuccess, onError or onPause.
            showDialog();
            paramsMaps.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramsMaps.put("deviceId", CommonUtils.getUUID(mContext));
            // An empty search box sends an empty plate value rather than leaving the field out.
            paramsMaps.put("plate", plateSearch.getText().toString());

            if(!StringUtils.isEmpty(dispatch_id))
            {
                paramsMaps.put("dispatch_id", dispatch_id);
            }
            if(!StringUtils.isEmpty(order_id))
            {
                paramsMaps.put("order_id", order_id);
            }
            if(!StringUtils.isEmpty(if_invoice))
            {
                paramsMaps.put("if_invoice", if_invoice);
            }
            paramsMaps.put("offset", offset);
            paramsMaps.put("limit", limit);

            paramsMaps.put("yywl_type", "logistics");
            paramsMaps.put("yywl_source", "android");
            paramsMaps.put("yywl_version", "" + ApkManager.getVersionName(mContext));

            // 日志中不输出token
            HashMap<String, Object> logParams = new HashMap<>(paramsMaps);
            logParams.remove("token");
            String paramsJsonString = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "assignCarListJson=" + paramsJsonString);
            String mUrl = "";
            if(isContainer)
            {
                mUrl = "https://www.freight-portal.example/api/select/getSeaDispatchCar.htm";
            }
            else
            {
                mUrl = "https://www.freight-portal.example/api/select/getDispatchCar.htm";
            }
            // requestType is passed both as the tag and as the request code, and the callback
            // receives it back as requestCode.
            new OkHttpUtils().postFormContext("" + requestType,
                    mUrl, paramsMaps, paramsFiles, requestType, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Shared callback for every request here; it is also passed to UserLoginUtil.dealWithError
     * when a request fails.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            JSONObject jsonObject = null;
            // Code 1202 saves the login response when state is 200; otherwise it toasts a fixed
            // timeout message if msg contains "TimeOut", or msg itself.
            if (requestCode == 1202) {//登录
                BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("state") == 200) {
                        //保存登录返回的数据
                        UserLoginUtil.saveLoginInfo(mContext, response.toString());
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
            }  else if (requestCode == 1602) {//车辆列表
                BLogUtils.e(TAG, "carListSuccess=" + response.toString());
                // The dialog and animations are closed before parsing, so they still end if the
                // JSON turns out to be malformed.
                disDialog();
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("state") == 200) {
                        jsonObject = jsonObject.getJSONObject("datas");
                        int total = jsonObject.getInt("total");
                        ArrayList<AssignCarData> datas = new ArrayList<>();
                        if (isFirstIn) {
                            isFirstIn = false;
                            // The role id defaults to -1 when none is stored, and -1 is not in the
                            // list, so no prompt appears in that case.
                            int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                            if (total == 0 && (user_role_id == 1 || user_role_id == 2 || user_role_id == 3 || user_role_id == 5 || user_role_id == 50)) {
                                bindCarTip();
                            }
                        }
                        // An empty result clears the list, shows the empty view and turns
                        // load-more off in both the adapter and the refresh layout.
                        if (total == 0) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // More rows exist when total exceeds offset + limit; e.g. with total
                            // 25, limit 10 and offset 10, 25 > 20 keeps load-more on and offset
                            // becomes 20, then at offset 20, 25 > 30 fails and the else branch
                            // ends paging.
                            if (total > (offset + limit)) {
                                //更新前端数组数据源
                                if (offset == 0) {
                                    mList.clear();
                                }
                                datas = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), AssignCarData.class);
                                if (offset == 0) {
                                    mList.addAll(datas);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(datas);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                datas = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), AssignCarData.class);
                                if (offset == 0) {
                                    mList.addAll(datas);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(datas);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset still advances on the last page; the next onStart,
                                // refresh or search resets it to 0.
                                offset = offset + limit;
                            }
                        }
                    } else {
                        // A state other than 200 empties the list, stops paging and shows the
                        // server's msg.
                        mList.clear();
                        mAdapter.setNewData(mList);
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                        swipeLayout.setEnableLoadMore(false);
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorState) {
            // Animations and the dialog are closed first, then the error is passed to
            // UserLoginUtil.dealWithError together with this callback.
            super.onError(requestCode, errorMsg, errorState);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" +
                    requestCode + "errorCode," + errorState);
            UserLoginUtil.dealWithError(AssignCarListActivity.this, mContext, requestCode, errorMsg, errorState, httpCallBack);
        }

    };
    /**
     * Button index 1 ("是") opens CarListActivity and index 0 only closes the dialog; the soft
     * keyboard is closed after the dialog is shown.
     */
    public void bindCarTip() {
        AlertView alertView = new AlertView("温馨提示", "您未绑定车辆，是否立刻进行绑定？", null, null, new String[]{"否", "是"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    mIntent = new Intent(mContext, CarListActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
        KeyBoardUtils.closeKeybord(plateSearch, mContext);
    }
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal once the activity is destroyed, since a callback can arrive after that;
     * onPause also calls this.
     */
    public void disDialog() {
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shows the row's own msg, and on the second button returns that row with result code 200 just
     * as a direct tap would.
     */
    public void showMsg(AssignCarData itemData) {
        AlertView alertView = new AlertView("温馨提示", "" + itemData.getMsg(), null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    mIntent = new Intent();
                    mIntent.putExtra("carData", itemData);
                    setResult(200, mIntent);
                    finish();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int clickableId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking started here are ended in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);   //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog left open by a request that has not answered yet.
        disDialog();
    }

    /**
     * Caps the plate box at charMaxNum characters: when the text is longer, it deletes the
     * character before the cursor, writes the text back in upper case and restores the cursor
     * position.
     */
    private TextWatcher plateWatcher = new TextWatcher() {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 8;

        @Override
        public void afterTextChanged(Editable events) {
            editStart = plateSearch.getSelectionStart();
            editEnd = plateSearch.getSelectionEnd();
            if (temp.length() > charMaxNum) {
                events.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText runs this watcher again, and that nested run changes nothing once the
                // text is within the limit.
                plateSearch.setText(events.toString().toUpperCase());
                plateSearch.setSelection(tempSelection);
            }
            plateSearch.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    /**
     * Built as a field initializer with mList, so it already exists when initValues sets up the
     * list and the empty view.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AssignCarData, BaseViewHolder>(R.layout.item_assign_car_list_layout
            , mList) {
        @Override
        protected void convert(BaseViewHolder helper, AssignCarData item) {
            final RelativeLayout root = (RelativeLayout) helper.getView(R.id.car_list_root);
            TextView plate = (TextView) helper.getView(R.id.plate);
            TextView length = (TextView) helper.getView(R.id.length);
            TextView type = (TextView) helper.getView(R.id.type);
            TextView state = (TextView) helper.getView(R.id.state);
            TextView msg = (TextView) helper.getView(R.id.msg);
            msg.setVisibility(View.GONE);
            final int pos = helper.getAdapterPosition();
            plate.setText(StringUtils.isEmpty(item.getPlate()) ? "" : item.getPlate());
            length.setText(StringUtils.isEmpty(item.getCar_length()) ? "暂无" : item.getCar_length() + "");
            type.setText(StringUtils.isEmpty(item.getCar_type()) ? "暂无" : item.getCar_type() + "");
            // temp_sign 2 gives the row a grey background.
            if(item.getTemp_sign()==2)
            {
                root.setBackgroundResource(R.color.word_gray_fa);
            }
            // usable_state 0 shows green "可用", 2 shows red "停用", and 1 or any other value shows
            // red "不可用".
            switch (item.getUsable_state()) {
                case 0://可用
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
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounces taps on any row, since every row shares the same view id.
                    if(ButtonUtils.isFastDoubleClick(R.id.car_list_root))
                    {
                        return;
                    }
                    if(isAssignRob)
                    {
                        //直接返回
                        mIntent = new Intent();
                        mIntent.putExtra("carData", item);
                        setResult(200, mIntent);
                        finish();
                    }
                    else
                    {
                        // Only usable_state 1 asks for confirmation; 0, 2 and any other value are
                        // returned directly.
                        if (item.getUsable_state() == 1) {
                            showMsg(item);
                        } else {
                            mIntent = new Intent();
                            mIntent.putExtra("carData", item);
                            setResult(200, mIntent);
                            finish();
                        }
                    }
                }
            });
        }
    };
    @OnClick(R.id.btnSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                if (ButtonUtils.isFastDoubleClick(R.id.btnSearch)) {
                    return;
                }
                // A new search starts again at the first page, using the current text of the plate
                // box.
                offset = 0;
                doRequest(1602);
                break;
        }
    }
}
