/*
 * Shows the cars that can be replaced by the plate passed in the launching Intent, lets the user
 * tick one, and after confirmation returns that car's plate to the caller. On each onStart and
 * each pull-to-refresh, doRequest posts a form with code 1624, and httpCallBack parses the reply
 * into mList, the same list that backs mAdapter. A row tap goes through refreshData, which leaves
 * at most one item checked. btnReplace copies the first checked item into replaceCarData before
 * ReplaceCarDialog. The progress dialog opened in doRequest is closed by both callback paths and
 * by onPause.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.ReplaceCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * describe:替换车辆
 */
public class ReplaceCarListActivity extends BaseActivity {


    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = ReplaceCarListActivity.class.getSimpleName();
    private Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.car_show_tip)
    TextView carShowTip;
    @BindView(R.id.car_tip)
    TextView carTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Context mContext;
    private Intent mIntent;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Shared by the adapter and the response handler, and refilled in place on each successful
     * list response, so its identity never changes.
     */
    private ArrayList<ReplaceCarData> mList = new ArrayList<>();
    /**
     * Starts as an empty object; onViewClicked overwrites it with the checked row just before the
     * dialog reads its plate.
     */
    ReplaceCarData replaceCarData = new ReplaceCarData();
    @BindView(R.id.btnReplace)
    TextView btnReplace;
    /**
     * Plate of the car that will take the old car's place; it is sent as the plate form field and
     * quoted in the dialog. If the Intent lacks the extra, getStringExtra returns null and
     * replaces this empty default.
     */
    private String plate = "";

    @Override
    public void initParameters() {
        // Later casts of mContext to Activity hold only because it is this activity.
        mContext = this;
        Intent intent = getIntent();
        plate = intent.getStringExtra("plate");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_replace_list_layout);
        // Binding must come after setContentView so the ids resolve; the Unbinder is kept for
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getString(R.string.title_car_replace));
        Drawable navigationIcon = mContext.getResources().getDrawable(R.mipmap.icon_back);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs after initViews has bound recyclerCar and swipeLayout, which it needs.
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCar.setLayoutManager(linearLayoutManager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is registered before setAdapter, so an empty list shows the placeholder
        // from the first layout.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        // The whole list comes in one response, so paging is off and both listener callbacks
        // simply reload the full list.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止操作内容视图
        swipeLayout.setDisableContentWhenLoading(true);//加载的时候禁止操作内容视图
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRequest(1624);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1624);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so the MATCH_PARENT params are set explicitly afterwards.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the page becomes visible again; doRequest's repeat guard may swallow a
        // call that follows a refresh closely.
        doRequest(1624);
    }

    /**
     * A single callback serves every request code; it is also handed to
     * UserLoginUtil.dealWithError on failure.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String s) {
            switch (requestCode) {
                //回收车辆列表
                case 1624:
                    BLogUtils.e(TAG, "carReplaceListSuccess=" + s.toString());
                    // The spinner and dialog are stopped before parsing, so they close even when
                    // the body fails to parse.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject data = new JSONObject(s);
                        int state = data.getInt("state");
                        // Only state 201 counts as success here; any other state shows the server
                        // msg and keeps the old rows.
                        if (state == 201) {
                            // Clearing first makes each response replace the rows rather than
                            // append to them.
                            mList.clear();
                            ArrayList<ReplaceCarData> carData = new ArrayList<>();
                            carData = JsonUtil.getListBean(data.getJSONArray("datas").toString(), ReplaceCarData.class);
                            mList.addAll(carData);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            // Marks the list as complete, so no load-more footer appears under the
                            // last row.
                            mAdapter.loadMoreEnd();
                        } else {
                            ToastUtils.show(mContext, "" + data.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A malformed body or missing key is only logged; the list and screen stay
                        // as they were.
                        BLogUtils.e(TAG, "carReplaceList exception=" + e.getMessage());
                    }
                    break;
                //认证登录
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + s.toString());
                    try {
                        JSONObject data = new JSONObject(s);
                        int state = data.getInt("state");
                        // For this code the success state is 200, not the 201 used by the list
                        // response.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, s.toString());
                        } else {
                            // A msg containing TimeOut is swapped for a fixed retry message; other
                            // messages are shown as sent.
                            if (data.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, data.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int code) {
            // Stops the refresh spinner and the dialog before delegating, so the page never stays
            // blocked after a failed call.
            super.onError(requestCode, msg, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(ReplaceCarListActivity.this, mContext, requestCode, msg, code, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, String> datas = new HashMap<>();
        HashMap<String, File> fileDatas = new HashMap<>();
        ArrayList header = new ArrayList<>();

        String carReplaceListJson = "";
        switch (requestCode) {
            //回收车辆列表
            case 1624:
                //数据请求太过频繁
                if (DataReqInterceptUtils.isFastDoubleRequest(1624, 1000)) {
                    // A pull-to-refresh has already started the spinner, so it must be finished
                    // here or it would keep spinning.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Shown only after the guard passes, so a swallowed request never leaves a dialog
                // open.
                showDialog();
                header = new ArrayList<>();
                datas = new HashMap<String, String>();
                // Falls back to an empty token when none is stored.
                datas.put("token", (String) SPUtils.get(mContext, "token", ""));//@param token 登录后台生成的 token
                datas.put("deviceId", CommonUtils.getUUID(mContext));//@param deviceId 设备识别号
                datas.put("plate", plate);//@param plate 车牌号
                datas.put("yywl_type", "logistics");
                datas.put("yywl_source", "android");
                datas.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // The JSON string is built only for the log line; the request posts the datas map
                // as a form.
                carReplaceListJson = JsonUtil.objectToJson(datas);
                BLogUtils.e(TAG, "replaceCarListJson=" + carReplaceListJson);
                // The request code goes both as the string tag and as the int handed back to
                // httpCallBack's switch.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics-app.example/api/spare/getOwnerCarNumberList.htm", datas, header, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int i) {

    }

    /**
     * Field initializers run in source order, so mList, declared above, already exists when it is
     * passed here.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReplaceCarData, BaseViewHolder>(R.layout.item_car_replace_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ReplaceCarData item) {

            RelativeLayout carListRoot = helper.getView(R.id.car_list_root);
            ImageView btnCheck = helper.getView(R.id.btnCheck);
            TextView plate = helper.getView(R.id.plate);
            TextView is_send = helper.getView(R.id.is_send);
            TextView length = helper.getView(R.id.length);
            TextView type = helper.getView(R.id.type);
            LinearLayout useStateLayout = helper.getView(R.id.useStateLayout);
            TextView useState = helper.getView(R.id.useState);
            LinearLayout profitStateLayout = helper.getView(R.id.profitStateLayout);
            TextView profitStateLabel = helper.getView(R.id.profitLabel);
            TextView profitState = helper.getView(R.id.profitState);
            // Captured when the row is bound and used later by the row's click listener.
            final int position = helper.getAdapterPosition();
            btnCheck.setSelected(item.isCheck());
            //车牌号
            plate.setText(StringUtils.isEmpty(item.getPlate()) ? "" : item.getPlate());

            //是否开票
            is_send.setVisibility(item.getIs_tax_send() == 1 ? View.VISIBLE : View.GONE);
            //车长
            length.setText(StringUtils.isEmpty(item.getCar_length()) ? "暂无" : item.getCar_length());
            //车型
            type.setText(!StringUtils.isEmpty(item.getCar_type()) ? item.getCar_type() : "暂无");


            //解绑，审核状态：0待审核，1审核通过，2审核失败，3临时通过，4初始状态
            switch (item.getD_state()) {
                // Values from -1 to 4 each set a label and color; any other value leaves the
                // recycled row's state layout as it was.
                case -1://已解绑
                    useStateLayout.setVisibility(View.VISIBLE);
                    useState.setText("已解绑");
                    useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 0://未认证
                    useStateLayout.setVisibility(View.VISIBLE);
                    useState.setText("待审核");
                    useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 1://已认证
                    useStateLayout.setVisibility(View.VISIBLE);
                    useState.setText("审核通过");
                    useState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    break;
                case 2://认证失败--
                    useStateLayout.setVisibility(View.VISIBLE);
                    useState.setText("审核失败");
                    useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 3://临时通过
                    useStateLayout.setVisibility(View.VISIBLE);
                    useState.setText("临时通过");
                    useState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    break;
                case 4://无状态--不显示
                    useStateLayout.setVisibility(View.GONE);
                    break;
            }
            //回收，审核状态：0待审核，1审核通过，2审核失败，3临时通过，4初始状态
            switch (item.getO_state()) {
                case -1://已解绑
                    profitStateLayout.setVisibility(View.VISIBLE);
                    profitState.setText("已解绑");
                    profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 0://未认证
                    profitStateLayout.setVisibility(View.VISIBLE);
                    profitState.setText("待审核");
                    profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 1://已认证
                    profitStateLayout.setVisibility(View.VISIBLE);
                    profitState.setText("审核通过");
                    profitState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    break;
                case 2://认证失败--
                    profitStateLayout.setVisibility(View.VISIBLE);
                    profitState.setText("审核失败");
                    profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 3://临时通过
                    profitStateLayout.setVisibility(View.VISIBLE);
                    profitState.setText("审核通过");
                    profitState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    break;
                case 4://无状态--不显示
                    profitStateLayout.setVisibility(View.GONE);
                    break;
            }

            // A tap anywhere on the row toggles selection; the check icon itself has no separate
            // listener.
            carListRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReplaceCarListActivity.this.refreshData(position);
                }
            });


        }

    };

    /**
     * Single-choice toggle: every item is unchecked except the tapped one, which flips. With three
     * unchecked rows, tapping 1 checks only row 1; tapping 1 again falls through to
     * setCheck(false), leaving none checked. An out-of-range position skips the loop but still
     * redraws.
     */
    private void refreshData(int position) {
        if (mList != null && mList.size() > 0 && position < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    if (!mList.get(position).isCheck()) {
                        mList.get(i).setCheck(true);
                        continue;
                    }
                }
                mList.get(i).setCheck(false);
            }
        }
        // Up to two rows change per tap, so the whole list is redrawn.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseOnDestroy() {
        // Null when initViews never ran, so the check avoids a crash on an early destroy.
        if (unbinder != null)
            unbinder.unbind();
    }


    AlertView alertView;

    /**
     * Buttons are indexed in array order, so 0 is cancel and 1 is confirm.
     */
    public void ReplaceCarDialog() {
        //构造AlertDialog
        String message = "确认要用" + plate + "替换" + replaceCarData.getPlate() + "吗？\n确认后" + replaceCarData.getPlate() + "将从您的收益列表中删除";
        alertView = new AlertView("温馨提示", message, null, null, new String[]{"取消", "确认"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1)//确认替换
                {
                    alertView.dismissImmediately();
                    mIntent = new Intent();
                    mIntent.putExtra("replace_plate", replaceCarData.getPlate());
                    // The caller gets result code 200 with the replaced car's plate in
                    // replace_plate.
                    setResult(200, mIntent);
                    finish();
                }

            }
        });
        alertView.show();
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }


    public void disDialog() {
        // Responses can arrive after the activity is destroyed, when the dialog must not be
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
        // Closes the progress dialog while the page is hidden; a later response calls disDialog
        // again harmlessly.
        disDialog();
    }

    @OnClick(R.id.btnReplace)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReplace:
                boolean isChoosed = false;
                // The first checked row wins; refreshData normally leaves at most one checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        replaceCarData = mList.get(i);
                        isChoosed = true;
                        break;
                    }
                }
                if (isChoosed) {
                    ReplaceCarDialog();
                } else {
                    // No dialog is shown until a row has been checked.
                    ToastUtils.show(mContext, "请选择要替换的收益车辆", 1000);
                }
                break;
        }
    }
}
