/*
 * Shows the user's bound bank cards in a pull-to-refresh list and sends each card on to
 * verification, unbinding or modifying; in withdraw mode a tapped card is returned to the caller.
 * initParameters, initViews and initValues set up the layout, toolbar and list. Each onStart then
 * posts request 3004, whose JSON answer httpCallBack parses into mList and hands to mAdapter. The
 * caller's pageTag extra decides both the bindingFlag filter sent to the server and whether
 * tapping a row returns it. The id_type and id_code from the latest answer are passed to the
 * add-card screen.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BindCardData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 银行卡列表
 **/
public class CardListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_cardlistAc)
    RelativeLayout rlHeadCardlistAc;
    @BindView(R.id.gv_cardlistAc)
    GifImageView gvCardlistAc;
    @BindView(R.id.rc_cardlistAc)
    RecyclerView rcCardlistAc;
    @BindView(R.id.srl_cardlistAc)
    SmartRefreshLayout srlCardlistAc;
    @BindView(R.id.tv_add_cardlistAc)
    TextView tvAddCardlistAc;

    private Context mContext;
    private String TAG = "CardListActivity";
    private Unbinder unbinder;
    private Intent mIntent;
    private View emptyView;
    /**
     * Set true only by a pull-to-refresh, so the "refresh succeeded" toast appears for user
     * refreshes and not for the automatic load in onStart.
     */
    private boolean isRefresh = false;
    private int pageIndex = 1;
    private int pageCount = 10;
    private String pageTag = "";
    /**
     * Filled from the latest successful 3004 answer and forwarded to BindCardActivity; both stay
     * empty until a load succeeds.
     */
    private String idType = "";
    private String idCode = "";

    /**
     * Replaced by a new list on each successful load, so code holding the old reference does not
     * see later rows.
     */
    private ArrayList<BindCardData> mList = new ArrayList<BindCardData>();

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_wallet_cardlist);
        // Binding must follow setContentView, because the view lookups search the layout that was
        // just inflated.
        unbinder = ButterKnife.bind(this);
        mContext = CardListActivity.this;

    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_cardList));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardListActivity.this.finish();
            }
        });
    }

    @Override
    public void initValues() {
        // Read before the list is set up, because both the request and the row click handler
        // branch on it.
        pageTag = getIntent().getStringExtra("pageTag");
        //跳转绑卡页面
        tvAddCardlistAc.setOnClickListener(this);
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs whenever the screen becomes visible again. Returning from the bind, unbind, modify
        // or verify screens therefore reloads the list without showing the refresh toast.
        isRefresh = false;
        doRequest(3004);
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCardlistAc.setLayoutManager(manager);
        rcCardlistAc.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));
        rcCardlistAc.setHasFixedSize(true);

        addEmptyView();
        rcCardlistAc.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Blocks touches on the list while a refresh runs, so a row that is about to be replaced
        // cannot be tapped.
        srlCardlistAc.setDisableContentWhenRefresh(true);
        srlCardlistAc.setDisableContentWhenLoading(true);
        // Load-more is turned off and onLoadmore is empty, so the whole list comes from the single
        // 3004 request.
        srlCardlistAc.setEnableLoadMore(false);
        srlCardlistAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                doRequest(3004);
            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, Object> mapExtra = new HashMap();
        List files = new ArrayList();
        switch (requestCode) {
            case 3004:
                // The token and device id identify the session, and roleFlag is fixed to "user".
                // "wallet" asks for all cards and "withdraw" only for successfully bound ones; any
                // other pageTag sends no bindingFlag at all.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("roleFlag", "user");
                if (pageTag.equals("wallet")) {
                    //全部
                    params.put("bindingFlag", "all");
                } else if (pageTag.equals("withdraw")) {
                    params.put("bindingFlag", "success");
                }

                String sendQueryBindCardListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendQueryBindCardListJson=" + sendQueryBindCardListJson);
                // The request code doubles as the call tag and as the whatFlag later passed to
                // httpCallBack, which is how onSuccess tells the answers apart.
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.service.example/api/pay_app/memberBindingBankCardList.htm", params, files,
                        3004, httpCallBack, mContext, CardListActivity.this);

                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int whatFlag, String jsonMsg) {
            // The view may already be unbound when a late answer arrives, so it is checked for
            // null. The refresh spinner is stopped before any parsing, so a parse failure does not
            // leave it spinning.
            if (srlCardlistAc != null) {
                srlCardlistAc.finishRefresh();
            }
            switch (whatFlag) {
                case 3004:
                    try {
                        BLogUtils.e(TAG, "getQueryBindCardListJson = " + jsonMsg);
                        JSONObject json = new JSONObject(jsonMsg);

                        // Expected shape: state, msg, and datas holding id_code, id_type and a
                        // nested datas whose rows is a JSON array string. Any state other than 200
                        // only shows msg and leaves the list unchanged.
                        int state = json.getInt("state");
                        if (state == 200) {
                            if (isRefresh) {
                                ToastUtils.show(mContext, "刷新成功", 1500);
                            }
                            JSONObject datas = json.getJSONObject("datas");
                            idCode=datas.getString("id_code");
                            idType=datas.getString("id_type");
                            String rows = datas.getJSONObject("datas").getString("rows");
                            mList.clear();
                            // fastjson turns the rows string into BindCardData objects. setNewData
                            // gives the adapter this new list, which also drives the empty view
                            // when it has no items.
                            mList = (ArrayList<BindCardData>) JSON.parseArray(rows, BindCardData.class);
                            BLogUtils.e(TAG, "size=" + mList.size());
                            mAdapter.setNewData(mList);
                            break;
                        } else {
                            ToastUtils.show(mContext, json.getString("msg"), 1500);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A 200 state stores the login answer through UserLoginUtil. Otherwise a msg
                // containing "TimeOut" becomes a fixed timeout toast, and any other msg is shown
                // as is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonMsg.toString());
                    try {
                        JSONObject jobj = new JSONObject(jsonMsg.toString());
                        int msg1 = jobj.getInt("state");
                        switch (msg1) {
                            case 200:
                                UserLoginUtil.saveLoginInfo(mContext, jsonMsg.toString());
                                return;
                            default:
                                if (jobj.getString("msg").contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);

                                } else {
                                    ToastUtils.show(mContext, jobj.getString("msg"), 1000);
                                }
                                return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onError(int whatFlag, String msg, int code) {
            // Stops the spinner, logs the failure, then lets UserLoginUtil.dealWithError handle it
            // with this same callback, so its follow-up answers arrive in onSuccess.
            super.onError(whatFlag, msg, code);
            if (srlCardlistAc != null) {
                srlCardlistAc.finishRefresh();
            }
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + whatFlag + "errorCode," + code);
            UserLoginUtil.dealWithError(CardListActivity.this, mContext, whatFlag, msg, code, httpCallBack);
        }
    };

    /**
     * Created as a field initializer, so it exists before initRecycleView attaches it. It starts
     * on the initial empty mList.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<BindCardData, BaseViewHolder>(R.layout.rcitem_cardlist, mList) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, BindCardData bindCardData) {
            RelativeLayout rlAll = baseViewHolder.getView(R.id.rl_all_cardListRcItem);
            ImageView ivHead = baseViewHolder.getView(R.id.iv_head_cardListRcItem);
            TextView tvBankName = baseViewHolder.getView(R.id.tv_bankName_cardListRcItem);
            TextView tvBankNumber = baseViewHolder.getView(R.id.tv_bankNumber_cardListRcItem);
            TextView tvUnbind = baseViewHolder.getView(R.id.tv_unbind_cardListRcItem);
            TextView tvState = baseViewHolder.getView(R.id.tv_state_cardListRcItem);

            tvBankName.setText(bindCardData.getBank_name());

            // Masks the account number for ids longer than 4 characters. For example,
            // "6222021234567890" gives acctId1 "6222" and acctId2 "7890", shown as "银行账号:6222****
            // ****7890". Shorter ids keep the whole id in acctId2.
            String acctId = bindCardData.getAcct_id();
            int i = acctId.length();
            String acctId1 = null;
            String acctId2 = acctId;
            if (i > 4) {
                //截串 ,注意substring(,)的索引是从0开始，而非一
                acctId1 = acctId.substring(0, 4);
                acctId2 = acctId.substring(acctId.length() - 4);
            }
            tvBankNumber.setText("银行账号:" + acctId1 + "**** ****" + acctId2);

            // State 2 marks a card awaiting verification, shown in red with a "修改" action; every
            // other state is shown as bound with "解绑".
            if (bindCardData.getState() == 2) {
                tvState.setText("待验真");
                tvUnbind.setText("修改");
                tvState.setTextColor(getResources().getColor(R.color.word_red_Ee6862));
                tvUnbind.setTextColor(getResources().getColor(R.color.google_blue));
            } else {
                tvState.setText("已绑定");
                tvUnbind.setText("解绑");
                tvState.setTextColor(getResources().getColor(R.color.google_green));
                tvUnbind.setTextColor(getResources().getColor(R.color.google_blue));
            }

            //银行图标
            boolean contains = false;
            int imgRes = -1;
            // Model.strBankName and Model.idsBankIcon are read as parallel arrays: the first index
            // whose name equals sbank_code picks the icon. A null code or no match falls back to
            // bank_default.
            for (int j = 0; j < Model.strBankName.length; j++) {

                if (bindCardData.getSbank_code() != null) {
                    if (bindCardData.getSbank_code().equals(Model.strBankName[j])) {//找到对应的下标
                        contains = true;
                        imgRes = Model.idsBankIcon[j];
                        break;
                    }
                }
            }
            if (!contains) {
                imgRes = R.drawable.bank_default;//没找到，设置默认图标
            }
            ivHead.setImageDrawable(mContext.getResources().getDrawable(imgRes));

            // Listeners are set on every bind because rows are recycled; each closure uses the
            // card currently bound to the row. Only state 2 reacts here, opening verification with
            // the card's id, account and the "halfBind" tag.
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bindCardData.getState() == 2) {
                        mIntent = new Intent(mContext, JudgeCodeActivity.class);
                        mIntent.putExtra("id", bindCardData.getId() + "");
                        mIntent.putExtra("pageTag", "halfBind");
                        mIntent.putExtra("acctId", bindCardData.getAcct_id());
                        startActivity(mIntent);
                    }
                }
            });
            tvUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only state 1 opens unbinding, and all other states open ModifyCardActivity,
                    // although the label reads "解绑" for every state except 2.
                    if (bindCardData.getState() == 1) {
                        //解绑
                        mIntent = new Intent(mContext, UnbindCardActivity.class);
                        mIntent.putExtra("bindCardData", bindCardData);
                        startActivity(mIntent);
                    } else {
                        //修改
                        mIntent = new Intent(mContext, ModifyCardActivity.class);
                        mIntent.putExtra("bindCardData", bindCardData);
                        startActivity(mIntent);
                    }
                }
            });
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only in withdraw mode does a row tap pass the card back with result code 400
                    // and close the list; in other modes it does nothing.
                    if (pageTag.equals("withdraw")) {
                        mIntent = new Intent();
                        mIntent.putExtra("bindCardData", bindCardData);
                        setResult(400, mIntent);
                        finish();
                    }

                }
            });
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cardlistAc:
                //跳转绑卡页面
                mIntent = new Intent(mContext, BindCardActivity.class);
                // Uses the id_type and id_code from the latest successful load; before one
                // succeeds, they are empty strings.
                mIntent.putExtra("idType", idType);
                mIntent.putExtra("idCode", idCode);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 列表数据为空时显示的布局
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // Match-parent params make the placeholder fill the list area, because the inflated view
        // has no parent to supply layout params.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onClickable(int flag) {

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
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
