/*
 * Shows the goods lines of a shipping note, order, dispatch note or load confirmation, and lets
 * the user add, change or delete them. The "from" extra chooses the mode. In "loadconfirm" mode
 * the list comes in through the intent, edits stay in memory, and the confirm button posts the
 * whole list with request 1962. In the other modes the list is fetched with request 1939, and a
 * dispatch note may allow edits; each edit goes to the server and the list is fetched again. mList
 * is shared by the adapter, the totals line, the callbacks and the results coming back from the
 * add/modify screen, while canEdit, isLastConfirm and if_multi_address decide what refreshView
 * shows.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.GoodsInfoModifyActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsDetailListData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsInfoNameData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 货物明细
 */
public class GoodsInfoActivity extends BaseActivity {
    /**
     * Serves both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = "GoodsInfoActivity";


    /**
     * Always the activity itself; doRequest and disDialog cast it back to Activity.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Reused for every launch of the add/modify screen and as the empty result intent after a
     * successful 1962 save.
     */
    private Intent mIntent;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; both fit in 16 bits
     * as androidx activities require.
     */
    private final int TYPE_ADD_GOODS = 11000;//添加货物
    private final int TYPE_UPDATE_GOODS = 12000;//更新货物



    /**
     * The views below are null until ButterKnife.bind runs in initViews, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.btnConfirmGoods)
    TextView btnConfirmGoods;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.total_tip)
    TextView total_tip;
    @BindView(R.id.multi_address_tip)
    TextView multi_address_tip;

    private View emptyView;
    private TextView emptyTip;

    /**
     * The adapter is built with this same list object; when the field is pointed at a new list,
     * setNewData must be called so the adapter follows it.
     */
    private ArrayList<GoodsInfoData> mList = new ArrayList<>();

    private int if_confirm_goods_detail = 1;//if_confirm_goods_detail:是否货物分批明细确认(1,是;2,否)



    String from = "";//shipping:托运单货物明细，order：托运单货物明细，dispatch：调度单货物明细，loadconfirm载货清单货物明细
    String id = "";


    /**
     * Goods names handed to the add/modify screen; filled from the intent in load-confirm mode, or
     * from obj.dispatch_goods in a dispatch 1939 response.
     */
    private ArrayList<GoodsInfoNameData> goodsNameList = new ArrayList<>();

    /**
     * Set by the row's modify button and read in onActivityResult to replace that row in
     * load-confirm mode.
     */
    private int currentIndex = 0;//当前编辑index

    private boolean canEdit = false;//是否可以编辑
    private int if_multi_address = 1;//if_multi_address:是否多点装卸(1,否;2,是)
    /**
     * True only in "loadconfirm" mode, where add, modify and delete change mList locally and
     * nothing reaches the server until the confirm button sends 1962.
     */
    private boolean isLastConfirm = false;

    /**
     * Sent with request 1962 and passed to the add/modify screen; it comes from the intent in
     * load-confirm mode, copies id for "dispatch", and stays "" otherwise.
     */
    private String dispatch_id = "";

    /**
     * Runs before the layout exists, so it only reads the mode and registers for EventBus; the
     * isRegistered check stops a second registration, and releaseOnDestroy undoes it.
     */
    @Override
    public void initParameters() {
        mContext = this;
        from = getIntent().getStringExtra("from");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goods_info_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Builds the list first, because both branches below feed mAdapter, then picks the data source
     * by mode.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_goods_info) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecycleView();

        // Load-confirm mode: editing is always allowed here, and the confirm button shows because
        // isLastConfirm and canEdit are both true.
        if ("loadconfirm".equals(from)) {
            isLastConfirm = true;
            //if_confirm_goods_detail:是否货物分批明细确认(1,是;2,否)
            canEdit = true;
            if_confirm_goods_detail = getIntent().getIntExtra("if_confirm_goods_detail",1);
            // With value 2 no incoming list is read, so mList stays the empty list the adapter was
            // built with.
            if (if_confirm_goods_detail != 2) {
                mList = (ArrayList<GoodsInfoData>) getIntent().getSerializableExtra("goodsList");
            }
            goodsNameList = (ArrayList<GoodsInfoNameData>) getIntent().getSerializableExtra("goodsNameList");
            dispatch_id = getIntent().getStringExtra("dispatch_id");
            if_multi_address = getIntent().getIntExtra("if_multi_address", 1);
            mAdapter.setNewData(mList);
            refreshTotal();//刷新总数据
            refreshView();//刷新操作布局

            // When no goods list is handed in (value 2), the add screen opens at once, so the user
            // starts by entering the first line.
            if (if_confirm_goods_detail == 2) {
                mIntent = new Intent(mContext, com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.GoodsInfoModifyActivity.class);
                mIntent.putExtra("type", "add");
                mIntent.putExtra("isLastConfirm", isLastConfirm);
                mIntent.putExtra("dispatch_id", dispatch_id);
                mIntent.putExtra("goodsNameList", goodsNameList);
                startActivityForResult(mIntent, TYPE_ADD_GOODS);
            }
        } else {
            // Every other mode loads from the server; for "dispatch" the id doubles as dispatch_id
            // so later edits and the add screen target the same note.
            id = getIntent().getStringExtra("id");

            if ("dispatch".equals(from)) {
                dispatch_id = id;
            }

            doRequest(1939);
        }

    }


    /**
     * Both totals start at "0" and each row's weight and amount are added as strings through
     * CommonUtils.calculateAdd, with 3 passed for weight and 0 for pieces; a null or empty list
     * leaves both at "0". The line is made visible even when the list is empty.
     */
    private void refreshTotal() {
        String total_weight = "0";
        String total_quantity = "0";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                total_weight = CommonUtils.calculateAdd("" + total_weight, mList.get(i).getWeight(), 3);
                total_quantity = CommonUtils.calculateAdd("" + total_quantity, mList.get(i).getAmount(), 0);
            }
        }
        total_tip.setText("总重量：" + total_weight + "吨，总件数：" + total_quantity + "件");
        total_tip.setVisibility(View.VISIBLE);
    }


    /**
     * With canEdit true and isLastConfirm true both buttons show; with canEdit true and
     * isLastConfirm false only the add button shows; with canEdit false neither shows. The
     * multi-stop tip appears only for if_multi_address 2.
     */
    private void refreshView() {
        try {
            btnConfirmGoods.setVisibility(canEdit && isLastConfirm ? View.VISIBLE : View.GONE);
            btnAdd.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            multi_address_tip.setVisibility(if_multi_address == 2 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }
    }


    private void test() {

        for (int i = 0; i < 10; i++) {
            GoodsInfoData goodsInfoData = new GoodsInfoData();
            goodsInfoData.setGoods_name("焊接圆管-1.5寸x2.75-普管-友发焊接圆管-1.5寸x2.75-普管-友发焊接圆管-1.5寸x2.75-普管-友发");
            goodsInfoData.setGoods_model("1.5寸x2.75x61.5寸x2.75x61.5寸x2.75x6");
            goodsInfoData.setGoods_no("110101015275");
            goodsInfoData.setAmount("11");
            goodsInfoData.setEntrust_id("");
            goodsInfoData.setWeight("18.246");
            mList.add(goodsInfoData);
        }

        mAdapter.setNewData(mList);
    }

    /**
     * Pull-to-refresh and load-more are both turned off and their listener is empty, so the list
     * changes only through doRequest, events and activity results.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        //绑定layoutManager
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        //添加分割线
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        //设置默认显示界面
        addEmptyView();
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //绑定adapter
        recycler.setAdapter(mAdapter);

        swipeLayout.setEnableRefresh(false);
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * The empty view must be set on mAdapter before the adapter is attached, which is why
     * initRecycleView calls this first.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    // Request parameters as JSON for logging, without the token
    private String paramsForLog(HashMap<String, String> params) {
        HashMap<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Three requests share one callback and are told apart by code. 1939 loads the list, 1962
     * saves the whole local list to the dispatch note, and 1965 deletes one line on the server and
     * expects its id as args[0]. Other codes do nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, String> params = new HashMap<String, String>();
        ArrayList fileParams = new ArrayList<>();
        switch (requestCode) {
            case 1939:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Only one key is sent, chosen by the mode; if "from" matches none of the three,
                // the request goes out with no goods key.
                if ("shipping".equals(from)) {
                    params.put("shipping_id", id);
                } else if ("order".equals(from)) {
                    params.put("order_id", id);
                } else if ("dispatch".equals(from)) {
                    params.put("dispatch_id", id);
                }
                String goodsInfoJson = paramsForLog(params);
                BLogUtils.e(TAG, "goodsInfoJson=" + goodsInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight.example/api/shippingDraft/getGoodsMsg.htm",
                        params, fileParams, requestCode,
                        httpCallBack, mContext, (Activity) mContext
                );
                break;
            case 1962:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatch_id );
                // Only name, model, amount and weight of each row are copied, so other fields of
                // GoodsInfoData are not part of the saved detail.
                ArrayList<GoodsDetailListData> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    GoodsDetailListData goodsDetailListData = new GoodsDetailListData();
                    goodsDetailListData.setGoods_name(mList.get(i).getGoods_name());
                    goodsDetailListData.setGoods_model(mList.get(i).getGoods_model());
                    goodsDetailListData.setAmount(mList.get(i).getAmount());
                    goodsDetailListData.setWeight(mList.get(i).getWeight());
                    list.add(goodsDetailListData);
                }
                params.put("goodsDetailList",JsonUtil.objectToJson(list));
                String updateGoodsDetailInfoJson = paramsForLog(params);
                BLogUtils.e(TAG, "updateGoodsDetailInfoJson=" + updateGoodsDetailInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight.example/api/newDispatch/updateDispatchGoodsDetailInfo.htm",
                        params, fileParams, requestCode,
                        httpCallBack, mContext, (Activity) mContext
                );
                break;
            case 1965:
                // Returns silently when DataReqInterceptUtils reports a repeat of code 1965 too
                // soon, so a double tap does not send two deletes.
                if (DataReqInterceptUtils.isFastDoubleRequest(1965)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The caller must pass the line's id as the first argument; it is sent through
                // string concatenation, so a null id becomes "null".
                params.put("id", "" + args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String goodsDetailDeleteJson = paramsForLog(params);
                BLogUtils.e(TAG, "goodsDetailDeleteJson=" + goodsDetailDeleteJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight.example/api/newDispatch/deleteDispatchGoodsDetailInfo.htm",
                        params, fileParams, requestCode,
                        httpCallBack, mContext, (Activity) mContext
                );
                break;
            default:
                break;
        }
    }

    /**
     * Each row hides its modify and delete buttons unless canEdit is true, so after canEdit
     * changes, the rows update only when the adapter rebinds them.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<GoodsInfoData, BaseViewHolder>(R.layout.item_goods_info_layout, mList) {
        @Override
        protected void convert(BaseViewHolder holder, final GoodsInfoData goodsInfoData) {
            TextView btnModify = (TextView) holder.getView(R.id.btnModify);
            TextView btnDelete = (TextView) holder.getView(R.id.btnDelete);
            //商品名称
            holder.setText(R.id.goods_name, StringUtils.isEmpty(goodsInfoData.getGoods_name()) ? "-" : goodsInfoData.getGoods_name());
            //要求
            holder.setText(R.id.required, StringUtils.isEmpty(goodsInfoData.getRequired()) ? "-" : goodsInfoData.getRequired());
            //商品编码
            holder.setText(R.id.goods_no, StringUtils.isEmpty(goodsInfoData.getGoods_no()) ? "-" : goodsInfoData.getGoods_no());
            //商品规格
            holder.setText(R.id.goods_model, StringUtils.isEmpty(goodsInfoData.getGoods_model()) ? "-" : goodsInfoData.getGoods_model());
            //重量
            holder.setText(R.id.weight, StringUtils.isEmpty(goodsInfoData.getWeight()) ? "-" : goodsInfoData.getWeight());
            //件数
            holder.setText(R.id.amount, StringUtils.isEmpty(goodsInfoData.getAmount()) ? "-" : goodsInfoData.getAmount());
            //其它信息
            holder.setText(R.id.other_goods, StringUtils.isEmpty(goodsInfoData.getOther_goods()) ? "-" : goodsInfoData.getOther_goods());

            btnModify.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            btnDelete.setVisibility(canEdit ? View.VISIBLE : View.GONE);

            //编辑
            btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                        return;
                    }
                    // The position is read at click time, not at bind time, so it matches the row
                    // even if the list shifted after binding.
                    currentIndex = holder.getAdapterPosition();
                    mIntent = new Intent(mContext, GoodsInfoModifyActivity.class);
                    mIntent.putExtra("type", "modify");
                    mIntent.putExtra("isLastConfirm", isLastConfirm);
                    mIntent.putExtra("dispatch_id", dispatch_id);
                    mIntent.putExtra("goodsNameList", goodsNameList);
                    // The tapped row goes to the modify screen as an extra; in load-confirm mode
                    // the returned object replaces the entry at currentIndex.
                    mIntent.putExtra("dataItem", goodsInfoData);
                    startActivityForResult(mIntent, TYPE_UPDATE_GOODS);
                }
            });

            //删除
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDelete)) {
                        return;
                    }
                    // Deletion waits for the dialog; showDeleteDialog decides between local
                    // removal and request 1965.
                    showDeleteDialog(goodsInfoData);
                }
            });

        }
    };


    /**
     * Every response ends here. Each branch closes the progress dialog before parsing, except
     * 1202, which never opened one. Parse errors are caught and only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestType, String returnContent) {
            switch (requestType) {
                case 1939:
                    BLogUtils.e(TAG, "goodsInfoSuccess=" + returnContent.toString());
                    // The refresh layout may already be unbound, hence the null check before
                    // finishing its animations.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(returnContent);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            JSONArray datasJSONArray = datas.getJSONArray("rows");
                            // mList is replaced by a new list from the rows array, so setNewData
                            // is needed to point the adapter at it.
                            mList = JsonUtil.getListBean(datasJSONArray.toString(), GoodsInfoData.class);
                            mAdapter.setNewData(mList);
                            //enable_loadmore
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                            refreshTotal();//刷新总数据

                            // The permissions are reset on every load, so only a dispatch response
                            // that grants editing can turn them back on.
                            canEdit = false;
                            if_multi_address = 1;
                            // Only dispatch notes can become editable here; shipping and order
                            // lists stay read-only.
                            if ("dispatch".equals(from)) {
                                String if_editable = "0";
                                String dispatch_state = "0";
                                //如果if_editable=1,并且dispatch_state小于3,则调度单货物明细可以编辑,否则不可以编辑
                                if (datas.has("obj") && !datas.isNull("obj")) {
                                    JSONObject objJSONObject = datas.getJSONObject("obj");
                                    if (objJSONObject.has("dispatch_goods") && !objJSONObject.isNull("dispatch_goods")) {
                                        goodsNameList = JsonUtil.getListBean(
                                                objJSONObject.getJSONArray("dispatch_goods").toString(), GoodsInfoNameData.class);
                                    }
                                    if_editable = (objJSONObject.has("if_editable") && !objJSONObject.isNull("if_editable")) ? objJSONObject.getString("if_editable") : "0";
                                    dispatch_state = (objJSONObject.has("dispatch_state") && !objJSONObject.isNull("dispatch_state")) ? objJSONObject.getString("dispatch_state") : "0";
                                    if (objJSONObject.has("if_multi_address") && !objJSONObject.isNull("if_multi_address")) {
                                        if_multi_address = Integer.parseInt(objJSONObject.getString("if_multi_address"));
                                    }
                                }
                                // For example, if_editable "1" with dispatch_state "2" turns
                                // editing on, while state "3" or if_editable "0" leaves it off. A
                                // missing obj keeps both defaults at "0" and the screen read-only.
                                // A non-numeric state throws, and the catch then skips
                                // refreshView.
                                if ("1".equals(if_editable) && Integer.parseInt(dispatch_state) < 3) {
                                    canEdit = true;
                                    // An editable dispatch note sends each change to the server
                                    // right away, so local load-confirm behaviour is switched off.
                                    isLastConfirm = false;
                                }
                            }

                            refreshView();//刷新操作布局

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goodsInfo exception=" + e.getMessage());
                    }
                    break;
                // doRequest never sends 1202; this branch stores login data when a 1202 response
                // reaches this callback, which is also handed to UserLoginUtil.dealWithError.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + returnContent.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(returnContent);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, returnContent.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                //调度单明细修改
                case 1962:
                    BLogUtils.e(TAG, "updateGoodsDetailInfoSuccess=" + returnContent.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(returnContent);
                        int state = jsonObject.getInt("state");
                        // On success the screen closes with result code 200, which tells the
                        // screen that opened it that the goods were saved; on failure it stays
                        // open with the server message.
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateGoodsDetailInfo exception=" + e.getMessage());
                    }
                    break;
                //调度单明细删除
                case 1965:
                    BLogUtils.e(TAG, "goodsDetailDeleteSuccess=" + returnContent.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(returnContent);
                        int state = jsonObject.getInt("state");
                        // The server copy changed, so the list is fetched again with 1939, which
                        // also recomputes totals and permissions.
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            //刷新列表
                            doRequest(1939);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goodsDetailDelete exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        // Finishes the refresh animation and closes the dialog just as a success would, then
        // passes the failure, together with this callback, to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String returnErrMsg, int errorCode) {
            super.onError(requestCode, returnErrMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (returnErrMsg == null ? "" : returnErrMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(GoodsInfoActivity.this, mContext, requestCode, returnErrMsg, errorCode, httpCallBack);
        }


    };

    /**
     * Unregisters from EventBus to match the registration in initParameters.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Late responses or onPause can call this after the activity is destroyed; in that case the
     * dismiss is skipped.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * The add button shows only when canEdit is true, and the confirm button only when
     * isLastConfirm is also true (see refreshView).
     */
    @Override
    @OnClick({R.id.btnAdd, R.id.btnConfirmGoods})
    public void onClick(View v) {
        switch (v.getId()) {
            //添加货物信息
            case R.id.btnAdd:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAdd)) {
                    return;
                }
                mIntent = new Intent(mContext, com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.GoodsInfoModifyActivity.class);
                mIntent.putExtra("type", "add");
                mIntent.putExtra("isLastConfirm", isLastConfirm);
                mIntent.putExtra("dispatch_id", dispatch_id);
                mIntent.putExtra("goodsNameList", goodsNameList);
                startActivityForResult(mIntent, TYPE_ADD_GOODS);
                break;
            //确认货物信息
            case R.id.btnConfirmGoods:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirmGoods)) {
                    return;
                }
                // An empty list cannot be confirmed; 1962 is sent only with at least one line.
                if (mList == null || mList.size() <= 0) {
                    ToastUtils.show(mContext, "请添加货品信息", 1500);
                    return;
                }

                doRequest(1962);
                break;
            default:
                break;
        }
    }

    AlertView alertView;

    /**
     * Position 0 is cancel and position 1 is confirm, matching the button order in the array.
     */
    public void showDeleteDialog(final GoodsInfoData goodsInfoData) {
        alertView = new AlertView("温馨提示", "是否删除该条货品信息?", null, new String[]{"取消", "确定"}, null,
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        // In load-confirm mode the first entry equal to the row object is removed
                        // and the totals recomputed with no request; otherwise the server deletes
                        // it by id.
                        if (isLastConfirm) {
                            mList.remove(goodsInfoData);
                            mAdapter.notifyDataSetChanged();

                            refreshTotal();//刷新总数据
                        } else {
                            doRequest(1965, goodsInfoData.getId());
                        }
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onClickable(int requestCode) {

    }


    /**
     * A type-1210 MessageEvent appends its goods line to mList and updates the totals; other event
     * types are ignored.
     */
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 1210) {
            GoodsInfoData goodsInfoData = messageEvent.getGoodsInfoData();
            mList.add(goodsInfoData);
            mAdapter.setNewData(mList);

            refreshTotal();//刷新总数据
        }
    }


    /**
     * Only result code 200 is handled, so a cancelled add or modify screen leaves the list
     * unchanged. In load-confirm mode the returned "goodsInfo" is applied locally; otherwise the
     * list is fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加货物信息后返回
        if (requestCode == TYPE_ADD_GOODS && resultCode == 200) {
            if (isLastConfirm) {
                GoodsInfoData goodsInfo = (GoodsInfoData) data.getSerializableExtra("goodsInfo");
                mList.add(goodsInfo);
                mAdapter.setNewData(mList);

                refreshTotal();//刷新总数据
            } else {
                doRequest(1939);
            }
        }

        //修改货物信息后返回
        if (requestCode == TYPE_UPDATE_GOODS && resultCode == 200) {
            if (isLastConfirm) {
                GoodsInfoData goodsInfo = (GoodsInfoData) data.getSerializableExtra("goodsInfo");
                // Replaces the row saved in currentIndex when modify was tapped, so this relies on
                // the list not changing while the modify screen is open.
                mList.set(currentIndex, goodsInfo);
                mAdapter.setNewData(mList);

                refreshTotal();//刷新总数据
            } else {
                doRequest(1939);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Closes any open progress dialog when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

}
