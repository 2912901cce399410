/*
 * Lets the user pick one card from a paged list and move part of an account balance onto it, using
 * three form POSTs told apart by request id. onStart and pull-to-refresh send 2526 to load the
 * list and balance. Tapping btnAssign stores the first checked card in currentData and sends 2547
 * for that card's maximum; the reply opens allAmountLayout, and btnAssignConfirm checks the typed
 * amount against maxAssignMoney before sending 2546. All replies arrive in httpCallBack, which
 * updates mList, mAdapter and the paging offset. A successful assignment sets isAssignMoney, which
 * picks the result code returned on leaving.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Builds on BaseActivity by overriding its init, request, click and release hooks. mContext is set
 * in initParameters and used by every toast, request and dialog helper, so that hook has to run
 * before any of them.
 */
public class OliCardAssignMoneyActivity extends BaseActivity {
    /**
     * Serves both as the log tag and as the analytics page name that onResume and onPause pass to
     * MobclickAgent.
     */
    private final String TAG = OliCardAssignMoneyActivity.class.getSimpleName();

    /**
     * 内容控件
     */
    @BindView(R.id.canAssignMoney)
    TextView canAssignMoney;
    @BindView(R.id.btnAssignAll)
    TextView btnAssignAll;
    @BindView(R.id.oliAllAmount)
    ClearEditText oliAllAmount;
    @BindView(R.id.allAmountLayout)
    LinearLayout allAmountLayout;
    @BindView(R.id.btnAssign)
    TextView btnAssign;
    @BindView(R.id.btnAssignCancel)
    TextView btnAssignCancel;
    @BindView(R.id.btnAssignConfirm)
    TextView btnAssignConfirm;

    @BindView(R.id.oliAssignBalance)
    TextView oliAssignBalance;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * 界面数据
     */
    private int offset = 0;
    /**
     * Page size sent with every list request; the list reply also uses it to decide whether
     * another page remains.
     */
    private int limit = 10;
    /**
     * Account balance read from map.oil_account_amount in the list reply and shown in
     * oliAssignBalance; it is not used in any validation.
     */
    private double canAssignAllMoney = 0;

    /**
     * Upper bound taken from the 2547 reply. btnAssignConfirm checks the typed amount against it
     * and btnAssignAll copies it into the field. It stays 0 until the first successful 2547 reply.
     */
    private double maxAssignMoney = 0;
    /**
     * Card chosen at the last btnAssign press. Its id is sent as card_id by both 2547 and 2546, so
     * changing the check mark later has no effect until btnAssign is pressed again.
     */
    private OliCardData currentData = new OliCardData();

    AlertView alertView;

    /**
     * Once a 2546 reply succeeds this stays true for the activity's lifetime, so both exit paths
     * return 200 instead of 500.
     */
    private boolean isAssignMoney = false;


    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private TextView emptyTip;
    private View emptyView;


    /**
     * Backing list handed to the adapter's constructor; it also carries each card's isCheck flag.
     * It is declared above mAdapter, so it is already created when that field initializer runs.
     */
    private ArrayList<OliCardData> mList = new ArrayList<>();

    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * 重写初始化参数操作
     *
     */
    @Override
    public void initParameters() {
        // Later code depends on this being the activity itself, since disDialog casts mContext to
        // Activity.
        mContext = OliCardAssignMoneyActivity.this;
    }

    /**
     * 重写初始化View操作
     *
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_assign_money_layout);
        // Binding must follow setContentView so the annotated views can be found. The returned
        // Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 重写初始化数据操作
     *
     */
    @Override
    public void initValues() {

        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_assign_money));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent();
                // The toolbar arrow and the hardware back key both finish with code 200 if any
                // assignment succeeded during this visit, otherwise 500, with an empty Intent.
                setResult(isAssignMoney ? 200 : 500, mIntent);
                finish();
            }
        });

        // Together with setNumDigit below, this limits the field to non-negative decimals with at
        // most two fractional digits.
        oliAllAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setNumDigit(oliAllAmount, 2, "oliAllAmount");

        initRecycleView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; it mirrors the toolbar arrow, so both exits report the
        // same result code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mIntent = new Intent();
            setResult(isAssignMoney ? 200 : 500, mIntent);
            finish();
        }
        return false;
    }

    /**
     * Rewrites the text on each change to keep a valid money format. The name argument is not
     * read. Each setText call fires the watcher again on the new text.
     */
    public void setNumDigit(final ClearEditText editText, final int numDigit, final String name) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Trims extra fractional digits. For "12.345" with numDigit 2, the dot is at 2
                    // and 6-1-2=3 > 2, so the text becomes subSequence(0, 5) = "12.34" and the
                    // cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + (numDigit + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // Blocks leading zeros before another digit. "05" is cut back to "0", while "0.5"
                // is kept because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {//控制第一位不能为0
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen starts, for example after returning from another screen, the list
        // reloads from the first page.
        offset = 0;
        // 油卡列表
        doRequest(2526);
    }

    public void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLinearLayoutManager);
        recycler.setHasFixedSize(true);
        // The empty view is attached before the adapter is set. mAdapter already exists here
        // because it is a field initializer.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // While a refresh or load-more is running, touches on the list are blocked, so rows cannot
        // be checked against data that is about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // Load-more starts off. The list reply turns it on only when the server reports more rows
        // than have been fetched.
        swipeLayout.setEnableLoadMore(false);//是否启用加载更多功能.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //页面数据初始化
                offset = 0;

                doRequest(2526);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more sends the same request, keeping the current offset, so the server
                // returns the next page.
                doRequest(2526);
            }
        });
    }

    /**
     * 列表view添加emptyView
     */
    private void addEmptyView() {
        // The view is inflated without a parent, so it gets explicit MATCH_PARENT params to fill
        // the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有未使用的油卡");
    }

    @OnClick({R.id.btnAssignAll, R.id.btnAssign, R.id.btnAssignCancel, R.id.btnAssignConfirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAssignAll:
                // Each button has its own fast-double-tap guard keyed by its view id, so a
                // repeated tap within the guard's window is dropped.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssignAll)) {
                    return;
                }
                // Copies in the maximum from the last 2547 reply; the panel holding this button is
                // only shown after that reply.
                oliAllAmount.setText("" + this.maxAssignMoney);
                break;
            case R.id.btnAssign:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssign)) {
                    return;
                }

                if (mList == null || mList.size() <= 0) {
                    ToastUtils.show(mContext, "没有可分配的油卡", 1500);
                    return;
                }

                // The first checked card in list order is used. refreshDataCheck keeps at most one
                // card checked.
                boolean isCheck = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        isCheck = true;
                        currentData = mList.get(i);
                        break;
                    }
                }
                if (!isCheck) {
                    ToastUtils.show(mContext, "请勾选要分配金额的油卡", 1500);
                    return;
                }

                // 最高可分配金额
                doRequest(2547);
                break;
            case R.id.btnAssignCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssignCancel)) {
                    return;
                }
                allAmountLayout.setVisibility(View.GONE);
                break;
            case R.id.btnAssignConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAssignConfirm)) {
                    return;
                }

                // The checks run in order: empty text, non-positive value, then over the maximum.
                // Only input passing all three is sent.
                String mMoney = oliAllAmount.getText().toString();
                if (StringUtils.isEmpty(mMoney)) {
                    ToastUtils.show(mContext, "请输入分配金额", 1500);
                    return;
                } else if (Float.parseFloat(mMoney) <= 0) {
                    ToastUtils.show(mContext, "分配金额应大于0元", 1500);
                    return;
                } else if (Double.parseDouble(mMoney) > this.maxAssignMoney) {
                    ToastUtils.show(mContext, "分配金额不能大于总金额" + this.maxAssignMoney + "元", 1500);
                    oliAllAmount.setText("" + this.maxAssignMoney);
                    return;
                } else {
                    // 分配金额
                    doRequest(2546);
                }

                break;
        }
    }

    /**
     * 接口调用
     */
    @Override
    public void doRequest(int requestId, Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> params_ = new HashMap<>();
        ArrayList fileparamsList = new ArrayList<>();

        // Each case shows the progress dialog, fills params_ with the stored token, device id and
        // client tags, logs a copy without the token, and posts a form. requestId is passed both
        // as the tag string and as the code, so httpCallBack can switch on it.
        switch (requestId) {
            case 2526:
                showDialog();
                params_.put("token", (String) SPUtils.get(mContext, "token", ""));
                params_.put("deviceId", CommonUtils.getUUID(mContext));
                params_.put("offset", offset);
                params_.put("limit", limit);
                params_.put("yywl_type", "logistics");
                params_.put("yywl_source", "android");
                params_.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String oliCardList_map = JsonUtil.objectToJson(paramsForLog(params_));
                BLogUtils.e(TAG, "OliCardListJson=" + oliCardList_map);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.oilcard-service.example/api/oilCard/card/getOilDistributionList.htm", params_, fileparamsList,
                        requestId, httpCallBack, mContext, OliCardAssignMoneyActivity.this);
                break;
            case 2546:
                showDialog();
                // The amount is sent exactly as typed; it was already checked in the
                // btnAssignConfirm branch.
                String money = oliAllAmount.getText().toString();

                params_.put("token", (String) SPUtils.get(mContext, "token", ""));
                params_.put("deviceId", CommonUtils.getUUID(mContext));
                params_.put("card_id", "" + currentData.getId());
                params_.put("amount", "" + money);
                params_.put("yywl_type", "logistics");
                params_.put("yywl_source", "android");
                params_.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String oliMoneyAssign_map = JsonUtil.objectToJson(paramsForLog(params_));
                BLogUtils.e(TAG, "OliMoneyAssignJson=" + oliMoneyAssign_map);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.oilcard-service.example/api/oilCard/card/updateCardDistributionAmount.htm", params_, fileparamsList,
                        requestId, httpCallBack, mContext, OliCardAssignMoneyActivity.this);
                break;
            case 2547:
                showDialog();
                params_.put("token", (String) SPUtils.get(mContext, "token", ""));
                params_.put("deviceId", CommonUtils.getUUID(mContext));
                params_.put("card_id", "" + currentData.getId());
                params_.put("yywl_type", "logistics");
                params_.put("yywl_source", "android");
                params_.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String oliMaxAssign_map = JsonUtil.objectToJson(paramsForLog(params_));
                BLogUtils.e(TAG, "OliMoneyAssignMaxJson=" + oliMaxAssign_map);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.oilcard-service.example/api/oilCard/card/getDistributionMaxAmount.htm", params_, fileparamsList,
                        requestId, httpCallBack, mContext, OliCardAssignMoneyActivity.this);
                break;
        }
    }

    /**
     * 日志用参数副本，不含token
     */
    private HashMap<String, Object> paramsForLog(HashMap<String, Object> requestParams) {
        // A copy is made so that removing the token affects only the logged map, not the one that
        // is posted.
        HashMap<String, Object> logParams = new HashMap<>(requestParams);
        logParams.remove("token");
        return logParams;
    }

    /**
     * 网络请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String value) {
            switch (requestCode) {
                // Handles a reply tagged 1202: state 200 stores the raw body through
                // UserLoginUtil.saveLoginInfo. Otherwise a message containing "TimeOut" becomes a
                // fixed timeout toast, and any other message is shown as sent.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, value.toString());
                        } else {
                            String message_error = jsonObject.getString("msg");
                            if (message_error.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2526:
                    disDialog();
                    BLogUtils.e(TAG, "oliCardListSuccess=" + value.toString());
                    // The refresh and load-more indicators are stopped before parsing, so a parse
                    // failure caught below cannot leave them spinning.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (jsonObject.getInt("state") == 200) {
                            // map is optional. When it is missing or null, the balance shown from
                            // an earlier reply stays.
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject map = jsonObject.getJSONObject("map");
                                canAssignAllMoney = Double.parseDouble(map.getString("oil_account_amount"));
                                oliAssignBalance.setText(canAssignAllMoney + "元");
                            }
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");

                            ArrayList<OliCardData> mListTemp = new ArrayList<>();
                            // An empty result clears the list, ends load-more on both the adapter
                            // and the refresh layout, and lets the empty view appear.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                // Rows are parsed into OliCardData beans. A first page replaces
                                // the adapter's data; later pages are appended.
                                mListTemp = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardData.class);
                                if (offset == 0) {
                                    mList.addAll(mListTemp);
                                    mAdapter.replaceData(mListTemp);
                                } else {
                                    mAdapter.addData(mListTemp);
                                }

                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                mListTemp = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardData.class);
                                if (offset == 0) {
                                    mList.addAll(mListTemp);
                                    mAdapter.replaceData(mListTemp);
                                } else {
                                    mAdapter.addData(mListTemp);
                                }

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // The offset is advanced on the last page too. A pull-to-refresh
                                // or onStart resets it to 0 before the next request.
                                offset += limit;
                            }

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardList exception=" + e.getMessage());
                    }
                    break;
                case 2546:
                    disDialog();
                    BLogUtils.e(TAG, "oliMoneyAssignSuccess=" + value.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (jsonObject.getInt("state") == 200) {
                            // Success marks the visit as having assigned money, reloads the list
                            // from the first page so balances are current, and closes the amount
                            // panel.
                            isAssignMoney = true;
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2526);
                            allAmountLayout.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliMoneyAssign exception=" + e.getMessage());
                    }
                    break;
                case 2547:
                    disDialog();
                    BLogUtils.e(TAG, "oliMoneyAssignMaxSuccess=" + value.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (jsonObject.getInt("state") == 200) {
                            // The maximum is read from datas.max_amount. The field is cleared and
                            // the panel is shown with the new limit, so a value from an earlier
                            // card does not carry over.
                            JSONObject map = jsonObject.getJSONObject("datas");
                            String max_amount = map.getString("max_amount");
                            maxAssignMoney = Double.parseDouble(max_amount);
                            canAssignMoney.setText("最高可分配金额：" + maxAssignMoney + "元");
                            oliAllAmount.setText("");
                            allAmountLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliMoneyAssignMax exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String value, int id) {
            // Any failure stops the refresh indicators and the progress dialog, then hands the
            // request code, response and error id to UserLoginUtil.dealWithError together with
            // this same callback.
            super.onError(requestCode, value, id);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (value == null ? "" : value.toString()) + ",requestCode="
                    + requestCode + "errorCode," + id);
            UserLoginUtil.dealWithError(OliCardAssignMoneyActivity.this, mContext, requestCode, value, id, httpCallBack);
        }
    };

    /**
     * 列表适配器
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardData, BaseViewHolder>(R.layout.item_assign_money_layout, mList) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, final OliCardData item) {
            final LinearLayout root_view = baseViewHolder.getView(R.id.root_view);
            final TextView isCheck = baseViewHolder.getView(R.id.isCheck);
            final LinearLayout topLayout = baseViewHolder.getView(R.id.topLayout);
            final TextView plate = baseViewHolder.getView(R.id.plate);
            final ImageView bindStationTip = baseViewHolder.getView(R.id.bindStationTip);
            final TextView availableAmount = baseViewHolder.getView(R.id.availableAmount);
            final TextView oliFee = baseViewHolder.getView(R.id.oliFee);
            final TextView subsidyFee = baseViewHolder.getView(R.id.subsidyFee);
            final TextView cardTip = baseViewHolder.getView(R.id.cardTip);
            final LinearLayout userLayout = baseViewHolder.getView(R.id.userLayout);
            final TextView valid_time = baseViewHolder.getView(R.id.valid_time);
            final TextView btnUseCard = baseViewHolder.getView(R.id.btnUseCard);
            final TextView btnChooseStation = baseViewHolder.getView(R.id.btnChooseStation);
            final ImageView arrowRight = baseViewHolder.getView(R.id.arrowRight);
            final ImageView cardUsedTip = baseViewHolder.getView(R.id.cardUsedTip);
            final ImageView cardRevokTip = baseViewHolder.getView(R.id.cardRevokTip);
            final ImageView cardOverDueTip = baseViewHolder.getView(R.id.cardOverDueTip);

            // The position is captured when the row is bound and used by the click handler below.
            // It stays correct because every change to the list is followed by a full rebind.
            final int position = baseViewHolder.getAdapterPosition();
            isCheck.setSelected(item.isCheck());
            topLayout.setSelected(true);
            cardTip.setSelected(true);

            plate.setText("车牌号：" + item.getPlate());
            bindStationTip.setVisibility(View.VISIBLE);
            // The tip image is always visible. Its selected state shows whether the card has a
            // station_id, and the same test picks the tip text and whether the subsidy line is
            // shown.
            bindStationTip.setSelected(!StringUtils.isEmpty(item.getStation_id()));
            availableAmount.setText(item.getAvailable_balance() + "元");
            oliFee.setText("面值" + item.getCard_amount() + "元");
            subsidyFee.setText("+平台补贴" + item.getSubsidy() + "元");
            if (!StringUtils.isEmpty(item.getStation_id())) {
                cardTip.setText("仅限特定油站使用");
                subsidyFee.setVisibility(View.VISIBLE);
            } else {
                cardTip.setText("请选择加油油站，领取平台补贴");
                subsidyFee.setVisibility(View.GONE);
            }

            // An empty expiry time is shown as "-" through formatString.
            valid_time.setText("有效期至：" + formatString(item.getExpiry_time(), "-"));

            arrowRight.setVisibility(View.GONE);

            int card_state = item.getCard_state();
            // Only the tip image matching the card's state is shown: cardUsedTip for 5 or 6,
            // cardRevokTip for 7, cardOverDueTip for 8. Any other state hides all three.
            cardUsedTip.setVisibility((card_state == 5) || (card_state == 6) ? View.VISIBLE : View.GONE);
            cardRevokTip.setVisibility(card_state == 7 ? View.VISIBLE : View.GONE);
            cardOverDueTip.setVisibility(card_state == 8 ? View.VISIBLE : View.GONE);

            // Tapping a row, guarded against double taps, makes it the only checked card.
            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view)) {
                        return;
                    }
                    refreshDataCheck(position);
                }
            });
        }
    };

    /**
     * Single selection: the item at currentPos is checked and every other item is unchecked. An
     * out-of-range position therefore leaves nothing checked. An exception is logged rather than
     * thrown.
     */
    private void refreshDataCheck(int currentPos) {
        try {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck((i == currentPos) ? true : false);
                }
            }
            // Every row is redrawn, so the old selection's mark clears and the new one appears.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataCheckException=" + e.getMessage());
        }
    }

    /**
     * Shows a one-button alert naming the station, closed when that button at index 0 is tapped.
     * The dialog is kept in alertView so the listener can dismiss it.
     */
    private void showCardStationDialog(String station) {
        String bottomText_Detail = "该油卡仅限在【" + station + "】使用";
        alertView = new AlertView("温馨提示", bottomText_Detail + "",
                null, new String[]{"我知道了"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0)
                    alertView.dismissImmediately();
            }
        });
        alertView.show();
    }

    /**
     * Returns defaultVal when value is null or empty by StringUtils.isEmpty, otherwise returns
     * value unchanged.
     */
    private String formatString(String value, String defaultVal) {
        if (StringUtils.isEmpty(value)) {
            return defaultVal;
        } else {
            return value;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickable(int type) {
    }

    /**
     * 重写实例释放操作
     */
    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where initViews never ran, so unbinding is skipped rather
        // than failing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        // Opens the shared progress dialog with no message. Each of the three requests calls this
        // before posting, and each reply path calls disDialog.
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, so dismissing is skipped then. This
        // relies on mContext having been set in initParameters.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start and resume here are paired with the page end and pause in
        // onPause, under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
        // Any open progress dialog is closed when the screen pauses, even if a request is still
        // pending.
        disDialog();
    }

}
