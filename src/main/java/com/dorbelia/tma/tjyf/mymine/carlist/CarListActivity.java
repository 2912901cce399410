/*
 * Shows the signed-in user's vehicles as a paged, pull-to-refresh list that can be filtered by
 * plate, and lets the user open a vehicle, add one, or select vehicles and unbind them as a batch.
 * Every reload sets offset to 0 and calls doRequest(QUEST_CAR_LIST_REQ). That call posts offset,
 * limit and the optional plate, and httpCallBack.onSuccess parses the JSON reply. It replaces or
 * extends mList, turns load-more on or off, and refreshes the summary counters and the carCount
 * text. The isManage flag, toggled by btnManage, changes how rows are drawn and what a tap does.
 * Checked rows are gathered by btnBatchUnBindCar, confirmed in an AlertView and sent as
 * QUEST_BATCH_UNBIND_CAR_REQ; the success dialog leaves manage mode and reloads page 0. When
 * started with isAssign, tapping a usable row returns that vehicle as the activity result and
 * finishes.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarIdData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarListData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarListActivity extends BaseActivity {

    private final String TAG = CarListActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.car_count)
    TextView carCount;
    @BindView(R.id.car_add)
    TextView carAdd;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    private Context mContext;
    /**
     * mList is the list the adapter was built on. It is cleared and refilled on first-page
     * responses, toggled in manage mode, and scanned when building a batch unbind.
     */
    private ArrayList<CarListData> mList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * offset is the index of the first row for the next list request. A successful response raises
     * it by limit, and every fresh load sets it back to 0.
     */
    private int offset = 0;
    private int limit = 10;
    private Intent mIntent;
    /**
     * Read from the launching intent. When true, the add button is hidden and tapping a row hands
     * that vehicle back to the caller instead of opening its details.
     */
    private boolean isAssign = false;
    @BindView(R.id.btnManage)
    TextView btnManage;
    @BindView(R.id.btnBatchUnBindCar)
    TextView btnBatchUnBindCar;
    @BindView(R.id.plateSearch)
    ClearEditText plateSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.plateSearchLayout)
    LinearLayout plateSearchLayout;

    /**
     * Holds the most recently created dialog; each dialog's click listener dismisses itself
     * through this field, so only one dialog should be open at a time.
     */
    AlertView alertView;
    /**
     * REQ_LINE is the request code for starting RegisterCarActivity to add a car. REQ_CAR_INCOME
     * is both the result code this screen sets when it returns an assigned car and the result code
     * onActivityResult waits for before reloading.
     */
    private final int REQ_LINE = 100;
    private final int REQ_CAR_INCOME = 200;
    /**
     * The counters below start with these defaults. A list response that carries an "obj" block
     * overwrites them, and showAddCarTip reads them to build its message.
     */
    private int O_CAR_SUCCESS_COUNT = 0; //收益权已生效的车辆
    private int O_CAR_WAIT_COUNT = 0;   //收益权待审核数量
    private int O_CAR_LIMIT_COUNT = 30; //收益权以及待审核车辆上限
    private int O_COUNT = 0;   //收益权生效车辆 以及 待审核车辆数量
    private int O_COUNT_UPPER = 40;   //收益权累计或生效上限

    @Override
    public void initParameters() {
        mContext = this;
        // A missing extra counts as false, so a plain launch shows the normal list with the add
        // button.
        isAssign = getIntent().getBooleanExtra("isAssign", false);

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        //指派车辆时不显示添加车辆
        carAdd.setVisibility(isAssign ? View.GONE : View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        // The role is read from SPUtils with -1 as the default, so a missing role hides btnManage.
        // Only role 2 can enter batch-unbind mode.
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        this.user_role_id = user_role_id;
        btnManage.setVisibility(user_role_id == 2 ? View.VISIBLE : View.GONE);

        //带入的车牌号作为搜索条件
        String plate = getIntent().getStringExtra("plate");
        // doRequest reads plateSearch every time, so a plate passed in the intent filters each
        // list request until the user edits or clears the field.
        if (!StringUtils.isEmpty(plate))
            plateSearch.setText(plate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        offset = 0;
        doRequest(QUEST_CAR_LIST_REQ);
    }

    BaseQuickAdapter mAdapter;

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        recyclerCar.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(layoutManager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // One row per CarListData in mList. Because rows are recycled, convert must set every view
        // it may have changed before, in both branches.
        mAdapter = new BaseQuickAdapter<CarListData, BaseViewHolder>(R.layout.item_car_list_layout, mList) {
            @Override
            protected void convert(BaseViewHolder holder, CarListData carData) {
                // The position is captured when the row is bound. The manage-mode click handler
                // uses it to toggle the matching entry in mList.
                final int position = holder.getAdapterPosition();
                LinearLayout car_list_root = holder.getView(R.id.car_list_root);
                ImageView forbidden = holder.getView(R.id.forbidden);
                ImageView employer = holder.getView(R.id.employer);
                RelativeLayout checkLayout = holder.getView(R.id.checkLayout);
                ImageView btnCheck = holder.getView(R.id.btnCheck);
                ImageView btnUnCheck = holder.getView(R.id.btnUnCheck);
                TextView plate = holder.getView(R.id.plate);
                TextView owner_certificate = holder.getView(R.id.owner_certificate);
                TextView can_dispatch = holder.getView(R.id.can_dispatch);
                TextView employerName = holder.getView(R.id.employerName);
                TextView length = holder.getView(R.id.length);
                TextView type = holder.getView(R.id.type);

                //行驶证信息过期提醒
                ImageView carValidTip = holder.getView(R.id.carValidTip);
                TextView carValidTipStr = holder.getView(R.id.carValidTipStr);

                //使用权
                LinearLayout useStateLayout = holder.getView(R.id.useStateLayout);
                TextView useState = holder.getView(R.id.useState);
                //收益权
                LinearLayout profitStateLayout = holder.getView(R.id.profitStateLayout);
                TextView profitLabel = holder.getView(R.id.profitLabel);
                TextView profitState = holder.getView(R.id.profitState);

                RelativeLayout car_income_layout = holder.getView(R.id.car_income_layout);
                TextView incomeBtn = holder.getView(R.id.incomeBtn);
                TextView showTip = holder.getView(R.id.showTip);
                // The income section is hidden on every row.
                car_income_layout.setVisibility(View.GONE);

                // The notice has three styled parts: two in one blue colour and the middle part in
                // another blue and bold. The text is cleared and the parts appended again on each
                // bind, so a recycled row never keeps an older notice.
                SpannableStringBuilder ssb = new SpannableStringBuilder("温馨提示：该车辆使用权已通过，");
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_blue_65AAEA)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ssbblue = new SpannableStringBuilder("可正常接单、进厂装货及上传作业照片，");
                ssbblue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_blue_53A0E8)), 0, ssbblue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //字体加粗
                ssbblue.setSpan(new StyleSpan(Typeface.BOLD), 0, ssbblue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ssbGray = new SpannableStringBuilder("收益权审核状态不影响上述操作。");
                ssbGray.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_blue_65AAEA)), 0, ssbGray.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showTip.setText("");
                showTip.append(ssb);
                showTip.append(ssbblue);
                showTip.append(ssbGray);

                // The notice shows only when d_state is 1 or 3 and o_state is 0 or 2. For example,
                // d_state 3 with o_state 2 shows it, but d_state 1 with o_state 1 hides it.
                showTip.setVisibility(((carData.getD_state() == 1 || carData.getD_state() == 3) && (carData.getO_state() == 0 || carData.getO_state() == 2)) ?
                        View.VISIBLE : View.GONE);

                // A datediff of exactly 1 shows the expiry icon and its tip text. Any other value
                // hides the icon and sets empty text, so a recycled row loses any earlier tip.
                carValidTip.setVisibility(carData.getDatediff() == 1 ? View.VISIBLE : View.GONE);
                carValidTipStr.setText("" + (carData.getDatediff() == 1 && !StringUtils.isEmpty(carData.getDatediff_tip()) ?
                        carData.getDatediff_tip() : ""));

                String platestr = StringUtils.isEmpty(carData.getPlate()) ? "" : carData.getPlate();
                plate.setText(platestr);
                length.setText(StringUtils.isEmpty(carData.getCar_length()) ? "暂无" : carData.getCar_length());
                type.setText(StringUtils.isEmpty(carData.getCar_type()) ? "暂无" : carData.getCar_type());

                // temp_sign 2 greys the plate and shows the forbidden icon. The same value also
                // blocks opening details in the click handler below. The role checks further down
                // may grey the plate again, because the last setTextColor call wins.
                if (carData.getTemp_sign() == 2) {
                    plate.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                    forbidden.setVisibility(View.VISIBLE);
                } else {
                    plate.setTextColor(mContext.getResources().getColor(R.color.word_black_33));
                    forbidden.setVisibility(View.GONE);
                }

                // Any type other than 0 or 2 is drawn as an employer's vehicle. Such rows show the
                // owner's real_name and the employer icon, hide both state sections, and show
                // can_dispatch with a grey plate for roles 2, 5 and 50.
                if (carData.getType() != 0 && carData.getType() != 2) {
                    //雇主车辆
                    employerName.setVisibility(View.VISIBLE);
                    employerName.setText("" + carData.getReal_name());
                    int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                    can_dispatch.setVisibility((userRoleId == 2 || userRoleId == 5 || userRoleId == 50) ?
                            View.VISIBLE : View.GONE);
                    if (userRoleId == 2 || userRoleId == 5 || userRoleId == 50) {
                        plate.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                    }
                    employer.setVisibility(View.VISIBLE);

                    useStateLayout.setVisibility(View.GONE);
                    profitStateLayout.setVisibility(View.GONE);
                } else {
                    // Types 0 and 2 start by hiding the employer views. Type 0 then shows
                    // owner_certificate only when owner_auth_state is 3, and shows can_dispatch
                    // with a grey plate when the role is 2, 5 or 50 and if_beneficiary is 1.
                    employer.setVisibility(View.GONE);
                    employerName.setVisibility(View.GONE);
                    owner_certificate.setVisibility(View.GONE);
                    can_dispatch.setVisibility(View.GONE);
                    if (carData.getType() == 0) {
                        employer.setVisibility(View.GONE);
                        employerName.setVisibility(View.GONE);
                        int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                        owner_certificate.setVisibility(carData.getOwner_auth_state() == 3 ? View.VISIBLE : View.GONE);
                        can_dispatch.setVisibility(((userRoleId == 2 || userRoleId == 5 || userRoleId == 50) && carData.getIf_beneficiary() == 1) ?
                                View.VISIBLE : View.GONE);
                        if ((userRoleId == 2 || userRoleId == 5 || userRoleId == 50) && carData.getIf_beneficiary() == 1) {
                            plate.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                        }
                    }

                    //使用权
                    int dstate = carData.getD_state();
                    // d_state sets the label and colour of the usage-state section. The values -1,
                    // 0 and 2 are shown in red, 1 and 3 in green, and 4 hides the section.
                    switch (dstate) {

                        case -1:
                            useStateLayout.setVisibility(View.VISIBLE);
                            useState.setText("已解绑");
                            useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;

                        case 0://待审核
                            useStateLayout.setVisibility(View.VISIBLE);
                            useState.setText("待审核");
                            useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;
                        case 1: //审核通过
                            useStateLayout.setVisibility(View.VISIBLE);
                            useState.setText("审核通过");
                            useState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                            break;
                        case 2: //审核未通过
                            useStateLayout.setVisibility(View.VISIBLE);
                            useState.setText("审核失败");
                            useState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;
                        case 3: //临时通过
                            useStateLayout.setVisibility(View.VISIBLE);
                            useState.setText("临时通过");
                            useState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                            break;
                        case 4:
                            useStateLayout.setVisibility(View.GONE);
                            break;

                    }


                    //收益权

                    int ostate = carData.getO_state();
                    // o_state uses the same mapping as d_state, except that 3 is also labelled
                    // "审核通过" in green, the same as 1.
                    switch (ostate) {

                        case -1:
                            profitStateLayout.setVisibility(View.VISIBLE);
                            profitState.setText("已解绑");
                            profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;

                        case 0://待审核
                            profitStateLayout.setVisibility(View.VISIBLE);
                            profitState.setText("待审核");
                            profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;
                        case 1: //审核通过
                            profitStateLayout.setVisibility(View.VISIBLE);
                            profitState.setText("审核通过");
                            profitState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                            break;
                        case 2: //审核未通过
                            profitStateLayout.setVisibility(View.VISIBLE);
                            profitState.setText("审核失败");
                            profitState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;
                        case 3:
                            profitStateLayout.setVisibility(View.VISIBLE);
                            profitState.setText("审核通过");
                            profitState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                            break;
                        case 4:
                            profitStateLayout.setVisibility(View.GONE);
                            break;

                    }


                }


                // The checkbox column is shown for every row in manage mode. Whether a row gets a
                // real checkbox or a disabled placeholder is decided next.
                checkLayout.setVisibility(isManage ? View.VISIBLE : View.GONE);

                //只有满足条件的收益权车辆才可以勾选批量解绑
                if (carData.getType() == 0 && carData.getO_state() == 1 && carData.getD_state() == 4) {
                    btnCheck.setVisibility(View.VISIBLE);
                    btnUnCheck.setVisibility(View.GONE);
                    btnCheck.setSelected(carData.isCheck());
                } else {
                    btnCheck.setVisibility(View.GONE);
                    btnUnCheck.setVisibility(View.VISIBLE);
                }


                // In manage mode a tap toggles selection. Otherwise it returns or opens the
                // vehicle, depending on isAssign, type, temp_sign and role.
                car_list_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isManage) {
                            if (carData.getType() != 0 || carData.getO_state() != 1 || carData.getD_state() != 4) {
                                ToastUtils.show(mContext, "只有审核通过的收益权车辆可以批量解绑", 1500);
                                return;
                            }
                            // Toggles the entry in mList rather than the bound carData reference,
                            // then redraws every row so the checkbox state follows.
                            mList.get(position).setCheck(!carData.isCheck());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (carData.getType() == 0) {
                                if (carData.getTemp_sign() == 2) {
                                    ToastUtils.show(mContext, "该车辆已停用", 1000);
                                    return;
                                }

                                // Ignores a second tap on any row that comes within ButtonUtils'
                                // double-click window, so the details screen or the assign result
                                // is not fired twice.
                                if (ButtonUtils.isFastDoubleClick(R.id.car_list_root)) {
                                    return;
                                }
                                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                // Only roles 1, 2, 3, 5 and 50 may open or assign a vehicle; every
                                // other role, including the default -1, gets a "没有权限" toast.
                                if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3 || user_role_id == 5 || user_role_id == 50) {
                                    if (isAssign) {//指派车辆
                                        // A vehicle can be assigned only when its conveyance_id is
                                        // greater than 0. It is returned under the extra "carData"
                                        // with result code REQ_CAR_INCOME, and the screen closes.
                                        if (carData.getConveyance_id() > 0) {
                                            mIntent = new Intent();
                                            mIntent.putExtra("carData", carData);
                                            setResult(REQ_CAR_INCOME, mIntent);
                                            finish();
                                        } else {
                                            ToastUtils.show(mContext, "车辆不可用", 1000);
                                        }
                                    } else {//点击进入车辆详情
                                        // Opens RegisterCarActivity in edit mode for this car id.
                                        // It uses startActivity, so no result comes back, but
                                        // onStart reloads the list when the user returns.
                                        mIntent = new Intent(mContext, RegisterCarActivity.class);
                                        mIntent.putExtra("isModifyCar", true);
                                        mIntent.putExtra("needCarCertificationTipShow", mList.size() == 0);
                                        mIntent.putExtra("carId", carData.getId());
                                        startActivity(mIntent);
                                    }
                                } else {
                                    ToastUtils.show(mContext, "没有权限", 1000);
                                }
                            } else if (carData.getType() == 2) {
                                ToastUtils.show(mContext, "该车辆已经解绑不可查看车辆详情", 1000);
                            } else {
                                ToastUtils.show(mContext, "雇主车辆不可查看车辆详情", 1000);
                            }

                        }
                    }
                });
            }
        };

        // addEmptyView works on mAdapter, so it has to run after the adapter is built and before
        // the adapter is attached.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        // Load-more stays off until a list response reports more rows than the pages fetched so
        // far.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // A pull-to-refresh starts again from offset 0. Load-more sends the current offset, which
        // already points past the last page received.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(QUEST_CAR_LIST_REQ);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(QUEST_CAR_LIST_REQ);
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * These request codes are sent with each request and come back to httpCallBack, which uses
     * them to choose how to handle the reply.
     */
    private final int QUEST_CAR_LIST_REQ = 1602;
    private final int QUEST_BATCH_UNBIND_CAR_REQ = 1622; //批量解绑车辆

    /**
     * This one callback handles the list, batch-unbind and login replies. It is also passed to
     * UserLoginUtil.dealWithError, so any follow-up reply comes back through the same switch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case QUEST_CAR_LIST_REQ:
                    BLogUtils.e(TAG, "carListSuccess=" + response.toString());
                    // The progress dialog and both refresh indicators are stopped before parsing,
                    // so they end even if parsing throws. The null check covers a reply that
                    // arrives when swipeLayout is not bound.
                    disDialog();
                    if (null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {

                        JSONObject object = new JSONObject(response);
                        // Only state 200 counts as success; any other state shows the server's msg
                        // as a toast and leaves the list as it was.
                        if (object.getInt("state") == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            int total = jsonObject.getInt("total");
                            ArrayList<CarListData> dataLists = new ArrayList<>();
                            // A total of 0 empties the list, which shows the empty view, and
                            // switches off load-more in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    // On the first page the old rows are discarded, so a refresh
                                    // or a new search replaces the list instead of adding to it.
                                    mList.clear();
                                }
                                JSONArray rows = jsonObject.getJSONArray("rows");
                                ArrayList<CarListData> listBean = JsonUtil.getListBean(rows.toString(), CarListData.class);
                                if (offset == 0) {
                                    mList.addAll(listBean);
                                    mAdapter.setNewData(mList);
                                } else {
                                    // Later pages are appended through the adapter rather than by
                                    // adding to mList directly.
                                    mAdapter.addData(listBean);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                // This is the last page, handled the same way except that
                                // load-more is switched off and loadMoreEnd is signalled. offset
                                // still grows by limit.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray rows = jsonObject.getJSONArray("rows");
                                ArrayList<CarListData> listBean = JsonUtil.getListBean(rows.toString(), CarListData.class);
                                if (offset == 0) {
                                    mList.addAll(listBean);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(listBean);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }


                            // The summary block "obj" is optional. When it is absent, the O_*
                            // fields keep their old values. When it is present, any missing or
                            // null key is read as 0 and overwrites the matching field.
                            int d_state = 0;
                            int o_state = 0;
                            int d_count = 0;//使用权审核通过车辆
                            int o_count_upper = 0;
                            int o_count = 0;
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                if (obj.has("d_state") && !obj.isNull("d_state")) {
                                    d_state = obj.getInt("d_state");
                                }
                                if (obj.has("o_state") && !obj.isNull("o_state")) {
                                    o_state = obj.getInt("o_state");
                                }
                                // O_COUNT takes the o_state total, the same number shown as the
                                // profit-right total in carCount below.
                                O_COUNT = o_state;
                                if (obj.has("d_count") && !obj.isNull("d_count")) {
                                    d_count = obj.getInt("d_count");
                                }
                                if (obj.has("o_count_upper") && !obj.isNull("o_count_upper")) {
                                    o_count_upper = obj.getInt("o_count_upper");
                                }
                                O_CAR_LIMIT_COUNT = o_count_upper;
                                if (obj.has("o_count") && !obj.isNull("o_count")) {
                                    o_count = obj.getInt("o_count");
                                }
                                O_CAR_SUCCESS_COUNT = o_count;
                                int o_count_wait = 0;
                                if (obj.has("o_count_wait") && !obj.isNull("o_count_wait")) {
                                    o_count_wait = obj.getInt("o_count_wait");
                                }
                                O_CAR_WAIT_COUNT = o_count_wait;


                                int o_state_upper = 0;
                                if (obj.has("o_state_upper") && !obj.isNull("o_state_upper")) {
                                    o_state_upper = obj.getInt("o_state_upper");
                                }
                                O_COUNT_UPPER = o_state_upper;

                                // This role lookup defaults to 0 rather than -1. The summary shows
                                // only when at least one total is positive and the role is neither
                                // 5 nor 50.
                                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", 0);
                                if ((d_state > 0 || o_state > 0) && user_role_id != 5 && user_role_id != 50) {
                                    carCount.setVisibility(View.VISIBLE);
                                    String tip = "";
                                    // For example, d_state 3, d_count 2, o_state 5 and
                                    // o_state_upper 40 give "使用权：共3辆，审核通过2辆，\n收益权：共5辆/累计上限40辆。".
                                    // With d_state 0, only the profit-right part is shown, and no
                                    // separator is added before it.
                                    if (d_state > 0)
                                        tip += "使用权：共" + d_state + "辆，审核通过" + d_count + "辆";

                                    if (o_state > 0) {
                                        tip = StringUtils.isEmpty(tip) ? tip : tip + "，\n";
                                        tip += "收益权：共" + o_state + "辆/累计上限" + o_state_upper + "辆。";
                                    }
                                    carCount.setText(tip);

                                } else {
                                    carCount.setVisibility(View.GONE);
                                }


                            }


                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }

                    break;

                // On state 200, the result dialog shows the server's msg; the list is reloaded
                // only after the user closes that dialog.
                case QUEST_BATCH_UNBIND_CAR_REQ:
                    BLogUtils.e(TAG, "batchUnbindCarSuccess=" + response.toString());
                    disDialog();

                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            showBatchUnBindResultDialog("" + object.getString("msg"));
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "batchUnbindCarException=" + e.getMessage());
                    }
                    break;

                // Reply for request code 1202, labelled as login. State 200 stores the raw
                // response through UserLoginUtil.saveLoginInfo. A msg containing "TimeOut" shows a
                // fixed timeout toast, and any other msg is shown as it is. Only JSONException is
                // caught here.
                case 1202: //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // On failure the indicators and the progress dialog are stopped first. The error is
            // then handed to UserLoginUtil.dealWithError together with this callback, so any
            // follow-up request reports back to the same handler.
            super.onError(requestCode, error, errorCode);
            if (null != swipeLayout) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode
            );
            UserLoginUtil.dealWithError(CarListActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }

    };


    @Override
    public void doRequest(int requestCode, Object... obj) {
        Map<String, String> files = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        ArrayList<OkHttpUtils.FileInput> fileList = new ArrayList<>();
        // Each request sends the token, with an empty string if none is stored, and the device id,
        // plus fixed client tags and the app version name. The file list is always empty.
        switch (requestCode) {
            case QUEST_CAR_LIST_REQ:
                // A second list request within 1000 ms is dropped. The refresh indicators are
                // still stopped, so a pull or load-more that triggered the dropped request does
                // not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(QUEST_CAR_LIST_REQ, 1000L)) {
                    if (null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();

                params.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(this.mContext));
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(this.mContext));
                // The plate filter is trimmed and sent only when non-empty; a blank search box
                // returns every vehicle.
                if (!StringUtils.isEmpty(plateSearch.getText().toString().trim()))
                    params.put("plate", plateSearch.getText().toString().trim());
                //日志中不输出token
                Map<String, Object> carListLogParams = new HashMap<>(params);
                carListLogParams.remove("token");
                String carListJson = JsonUtil.objectToJson(carListLogParams);
                BLogUtils.e(TAG, "carListJson=" + carListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/spare/getCar.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            case  QUEST_BATCH_UNBIND_CAR_REQ:
                // Repeated unbind requests within 1000 ms are dropped. No refresh indicator is
                // involved, so nothing needs stopping.
                if (DataReqInterceptUtils.isFastDoubleRequest(QUEST_BATCH_UNBIND_CAR_REQ, 1000L)) {
                    return;
                }
                showDialog();

                params.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(this.mContext));
                // obj[0] must be a String: the JSON array of car ids built in onViewClicked. A
                // call with no argument or a non-String argument fails here.
                params.put("backJson", (String) obj[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(this.mContext));
                //日志中不输出token
                Map<String, Object> carLogParams = new HashMap<>(params);
                carLogParams.remove("token");
                String carJson = JsonUtil.objectToJson(carLogParams);
                BLogUtils.e(TAG, "batchUnbindCarJson=" + carJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/spare/batchUpdateUntie.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

        }
    }


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings; after this the bound view fields must not be used.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    private View emptyView;
    private TextView emptyTip;
    private int user_role_id = -1;

    /**
     * The empty view fills the RecyclerView and is shown by the adapter whenever mList has no
     * rows. emptyTip is kept for changing its message.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }


    public void showDialog() {
        ProgressUtil.showDialog(this.mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is skipped. This matters because disDialog
        // also runs from network callbacks and onPause.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(this.mContext);
    }

    @OnClick({R.id.btnSearch, R.id.car_add, R.id.btnManage, R.id.btnBatchUnBindCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The search button is throttled by its view id. Each accepted tap restarts from
                // offset 0 with the current text in plateSearch.
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                offset = 0;
                doRequest(QUEST_CAR_LIST_REQ);
                break;

            case R.id.car_add:
                // Adding a car has the same role allow-list as opening details. It starts
                // RegisterCarActivity for result with REQ_LINE, which onActivityResult checks.
                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3 || user_role_id == 5 || user_role_id == 50) {
                    mIntent = new Intent(mContext, RegisterCarActivity.class);
                    mIntent.putExtra("isModifyCar", false);
                    mIntent.putExtra("needCarCertificationTipShow", mList.size() == 0);
                    startActivityForResult(mIntent, REQ_LINE);

                } else {
                    ToastUtils.show(mContext, "没有权限", 1000);
                }
                break;
            case R.id.btnManage:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // Entering or leaving manage mode clears every check mark and redraws the rows, so
                // no old selection carries over either way.
                isManage = !isManage;
                if (isManage) {
                    btnManage.setText("取消");
                    btnBatchUnBindCar.setVisibility(View.VISIBLE);

                } else {
                    btnManage.setText("操作");
                    btnBatchUnBindCar.setVisibility(View.GONE);
                }
                if (mAdapter != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.btnBatchUnBindCar:
                // Collects every checked row. The plates are joined with "、" for the confirmation
                // text, and the ids go into CarIdData objects. For example, checked plates A1 and
                // B2 give "A1、B2" and two ids.
                ArrayList<CarIdData> carIdList = new ArrayList<>();
                String plates = "";
                if (mList != null && mList.size() > 0) {

                    for (CarListData carListData : mList) {
                        if (carListData.isCheck()) {
                            if (plates != "") {
                                plates += "、";
                            }
                            plates += carListData.getPlate();
                            CarIdData carIdData = new CarIdData();
                            carIdData.setId(carListData.getId());
                            carIdList.add(carIdData);
                        }
                    }

                }

                // If nothing is checked, a toast is shown and no dialog opens.
                if (plates == "" || carIdList.size() == 0) {
                    ToastUtils.show(mContext, "请勾选要解绑的收益车辆", 1500);
                    return;
                }
                // The id list is sent as one JSON string, passed through the confirmation dialog
                // and then used as the backJson form field.
                String carIdStr = JsonUtil.objectToJson(carIdList);
                BLogUtils.e(TAG, "carId=" + carIdStr);
                showBatchUnBindCar(plates, carIdStr);
                break;

        }
    }

    // 车辆解绑
    public void showBatchUnBindCar(String plates, String carId) {

        // The dialog's second button is position 1, "解绑". Only that button sends the unbind
        // request; position 0 just closes the dialog.
        String message = "车辆解绑后车辆不可用，\n确认解绑车辆：\n" + plates;
        alertView = new AlertView("解绑车辆", message + "", null, null,
                new String[]{"取消", "解绑"},
                this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(QUEST_BATCH_UNBIND_CAR_REQ, carId);
                        break;

                }
            }
        });
        alertView.show();
    }

    public void showBatchUnBindResultDialog(String message) {
        // The single button leaves manage mode, restores the button label, hides the batch button
        // and reloads the first page. Check marks are gone because the new rows come fresh from
        // the server.
        alertView = new AlertView("操作成功", message + "", null, null,
                new String[]{"我知道了"},
                this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        //回到初始状态
                        isManage = false;
                        btnManage.setText("操作");
                        btnBatchUnBindCar.setVisibility(View.GONE);
                        offset = 0;
                        doRequest(QUEST_CAR_LIST_REQ);
                        break;

                }
            }
        });
        alertView.show();
    }

    private boolean isManage = false;//批量解绑收益权车辆

    /**
     * Builds the limit message from the O_* counters filled in by the last list response. Role 1
     * is offered to add a usage-right car instead, role 2 only sees an OK button, and other roles
     * get no dialog.
     */
    private void showAddCarTip() {
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        String tip = "您的收益权车辆审核通过和待审\n核数量已达上限" + O_CAR_LIMIT_COUNT + "辆，无法添加";
        // When O_COUNT has reached O_COUNT_UPPER, the cumulative-limit wording replaces the
        // default. For example, O_COUNT 40 with O_COUNT_UPPER 40 gives "您的收益权车辆已达上限40辆，\n无法添加".
        if (O_COUNT >= O_COUNT_UPPER) {
            tip = "您的收益权车辆已达上限" + O_COUNT_UPPER + "辆，\n无法添加";
        }
        if (user_role_id == 1) {
            if (O_COUNT >= O_COUNT_UPPER) {
                tip += "，是否继续添加使用权\n车辆";
            } else {
                tip += "，\n是否继续添加使用权车辆";
            }

            alertView = new AlertView("温馨提示", tip, null, new String[]{"暂不添加", "添加使用权车辆"},
                    null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            // Opens the add-car screen with isLimitBindUseCar set, so it can tell
                            // this launch came from the limit dialog. It uses REQ_LINE, so a
                            // REQ_CAR_INCOME result reloads the list here.
                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("isModifyCar", false);
                            mIntent.putExtra("needCarCertificationTipShow", mList.size() == 0);
                            mIntent.putExtra("isLimitBindUseCar", true);
                            startActivityForResult(mIntent, REQ_LINE);
                            alertView.dismissImmediately();
                            break;

                    }
                }
            });
            alertView.show();
        } else if (user_role_id == 2) {
            alertView = new AlertView("温馨提示", tip, null, new String[]{"确定"},
                    null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;

                    }
                }
            });
            alertView.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads from offset 0 only when the result code is REQ_CAR_INCOME, for either
        // request code. Any other result leaves the list as it is, although onStart may still
        // reload it.
        if (requestCode == REQ_CAR_INCOME && resultCode == REQ_CAR_INCOME) {
            offset = 0;
            doRequest(QUEST_CAR_LIST_REQ);
        } else if (requestCode == REQ_LINE && resultCode == REQ_CAR_INCOME) {
            offset = 0;
            doRequest(QUEST_CAR_LIST_REQ);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, using the class name as the page key; the
        // start and end calls must stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen is paused, so a request still running
        // does not leave a spinner over another screen.
        disDialog();
    }


}
