/*
 * Shows the user's bound bank cards in a pull-to-refresh list and lets them set or cancel the
 * default withdrawal card and open the add, unbind and verify screens. When opened with pageTag
 * "withdraw", it also lets them pick a card to hand back to the caller. Every list load goes
 * through doRequest(30041), and its answer arrives in httpCallBack.onSuccess, which replaces
 * mList, feeds the adapter and updates static flags on Model that the adapter's convert reads for
 * each row. A default-card change (3045) reloads the list on success, and the async bind (30042)
 * returns the card held in currentCardData with result code 400. EventBus events 802 and 808,
 * received between registration in initParameters and unregistration in releaseOnDestroy, trigger
 * a refresh or a withdrawal-password prompt.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import android.app.Activity;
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

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.SettingWithdrawPswActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.JudgeCodeActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.UnbindCardActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description: 新版本绑卡列表界面
 */
public class NewCardListActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name for analytics in onResume and onPause.
     */
    private String TAG = "NewCardListActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_head_cardlistAc)
    RelativeLayout rlHeadCardlistAc;
    @BindView(R.id.tv_add_cardlistAc)
    TextView tvAddCardlistAc;
    @BindView(R.id.btnAddCard)
    TextView btnAddCard;
    @BindView(R.id.rc_cardlistAc)
    RecyclerView rcCardlistAc;
    @BindView(R.id.srl_cardlistAc)
    SmartRefreshLayout srlCardlistAc;
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    private boolean isRefresh = false;
    /**
     * Read from the launching intent and never changed here, so it alone decides whether event 808
     * shows the password prompt.
     */
    private boolean isSetPsw = false;//是否设置支付密码
    private int pageIndex = 1;
    private int pageCount = 10;
    /**
     * Only the value "withdraw" turns row taps into card selection; a missing extra leaves it
     * null, which the equals check at the row click handles.
     */
    private String pageTag = "";

    private String idType = "";
    private String idCode = "";

    @BindView(R.id.gv_cardlistAc)
    GifImageView gvCardlistAc;
    /**
     * The adapter receives this list when it is built, and each successful 30041 response replaces
     * it. Its size also decides the isFirstBind extra.
     */
    private ArrayList<NewCardData> mList = new ArrayList<>();

    private View emptyView;
    private TextView tv_tip;
    /**
     * The row chosen for an async bind. It must be assigned before doRequest(30042), because that
     * request and its success branch both read it.
     */
    private NewCardData currentCardData = new NewCardData();

    @Override
    public void initParameters() {
        // The content view must be set before ButterKnife binds, since the @BindView fields are
        // looked up in that layout.
        setContentView(R.layout.activity_wallet_cardlist);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Checked first so the same subscriber is not registered twice if this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_cardList));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValues() {

        // Read here rather than in initParameters. The field default "" is overwritten, possibly
        // with null.
        pageTag = getIntent().getStringExtra("pageTag");
        isSetPsw = getIntent().getBooleanExtra("isSetPsw", false);

        // Both add buttons route to onClick below, which this activity implements.
        tvAddCardlistAc.setOnClickListener(this);
        btnAddCard.setOnClickListener(this);

        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reloading on every onStart means the list is fresh after returning from the bind, unbind
        // or verify screens. Clearing isRefresh keeps the 刷新成功 toast for pull-down refreshes only.
        isRefresh = false;
        doRequest(30041);
    }

    public void initRecycleView() {

        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCardlistAc.setLayoutManager(manager);
        //设置分隔线
        rcCardlistAc.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));
        rcCardlistAc.setHasFixedSize(true);

        // The empty view is attached before the adapter is set, so an empty list shows the tip
        // instead of a blank area.
        addEmptyView();

        rcCardlistAc.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        srlCardlistAc.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srlCardlistAc.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // The whole card list comes back in one request, so load-more stays off and onLoadmore
        // does nothing.
        srlCardlistAc.setEnableLoadMore(false);

        srlCardlistAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marks this load as user-initiated so the success branch shows the refresh toast.
                isRefresh = true;
                doRequest(30041);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, String> paramFile = new HashMap<String, String>();
        // Stays empty because none of these requests upload images, but postFormContext still
        // takes the list.
        List<String> lImgs = new ArrayList<String>();

        switch (requestCode) {
            case 30041://查询绑定银行卡列表

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));//获取设备唯一标识,

                OkHttpUtils httpQueryBindCard = new OkHttpUtils();
                httpQueryBindCard.postFormContext(requestCode + "",
                        "https://api.cardwallet.example/api/znsk_app/queryZnskBankCardByUserId.htm", params, lImgs, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;

            case 3045://设置/取消默认绑卡

                showDialog();

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));//获取设备唯一标识,
                // The varargs must be (id, flag) as Integer values, matching the call at 501; any
                // other type fails the cast here.
                params.put("id", (int) objects[0]);
                params.put("flag", (int) objects[1]);

                OkHttpUtils httpDefaultBindCard = new OkHttpUtils();
                httpDefaultBindCard.postFormContext(requestCode + "",
                        "https://api.cardwallet.example/api/znsk_app/defaultBindBankCard.htm", params, lImgs, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
            case 30042://异步绑定银行卡

                showDialog();

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));//获取设备唯一标识,
                // Depends on currentCardData having been set by the row click just before this
                // request.
                params.put("id", currentCardData.getId());//卡表ID
                params.put("operator_flag", "gd");

                OkHttpUtils httpAsyncBindCard = new OkHttpUtils();
                httpAsyncBindCard.postFormContext(requestCode + "",
                        "https://api.cardwallet.example/api/znsk_app/asyncBindBankCard.htm", params, lImgs, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;

        }

    }

    /**
     * One callback serves every request. The tag it receives is the request code passed to
     * postFormContext, which selects the branch below.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int tag, String jsonStr) {
            // The refresh animation is stopped for every tag, whether or not a refresh started it.
            // The null check covers views that are already unbound.
            if (srlCardlistAc != null) {
                srlCardlistAc.finishRefresh();
            }

            switch (tag) {
                case 30041:
                    BLogUtils.e(TAG, "getQueryNewBindCardListJson = " + jsonStr);

                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        int state = object.getInt("state");
                        if (state == 200) {

                            // Reset before the response is read, so a non-default or empty list
                            // leaves it false.
                            Model.hasDefaultCard = false;

                            if (isRefresh) {
                                ToastUtils.show(mContext, "刷新成功", 1500);
                            }

                            String datas = object.getString("datas");
                            mList.clear();
                            // parseArray may give null, for example for empty data. The fallback
                            // to an empty list lets the adapter show the empty view, and it keeps
                            // later size checks from failing.
                            mList = (ArrayList<NewCardData>) JSON.parseArray(datas, NewCardData.class);
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }

                            BLogUtils.e(TAG, "size=" + mList.size());

                            // setNewData hands the adapter the newly parsed list object. Without
                            // it, the adapter would keep the old list that was just cleared.
                            mAdapter.setNewData(mList);

                            if (mList != null && mList.size() > 0) {
                                Model.isBindBankCard = true;
                                // Only the first card is checked. If it has if_default 2,
                                // hasDefaultCard becomes true and every other row hides its
                                // default button.
                                Model.hasDefaultCard = (mList.get(0).getIf_default() == 2);
                            } else {
                                Model.isBindBankCard = false;
                            }

                            // The map block is optional, so if_open_gd keeps its previous value
                            // when the map or the key is missing or null.
                            if (object.has("map") && (!object.isNull("map"))) {
                                JSONObject mapJsonObj = object.getJSONObject("map");
                                if (mapJsonObj.has("if_open_gd") && (!mapJsonObj.isNull("if_open_gd"))) {
                                    Model.if_open_gd = mapJsonObj.getInt("if_open_gd");
                                }
                            }


                        } else {
                            // On a non-200 state, only the server message is shown. mList and the
                            // Model flags other than hasDefaultCard keep their old values.
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3045:
                    // Closes the progress dialog opened by showDialog in the 3045 request.
                    disDialog();
                    try {
                        BLogUtils.e(TAG, "setDefaultBindCardSuccess = " + jsonStr);

                        JSONObject dataObj = new JSONObject(jsonStr);

                        int state = dataObj.getInt("state");
                        String info = dataObj.getString("msg");

                        if (state == 200) {

                            ToastUtils.show(mContext, info, 1500);

                            // The list is reloaded quietly so the default labels and
                            // Model.hasDefaultCard reflect the change.
                            isRefresh = false;
                            doRequest(30041);

                        } else {
                            ToastUtils.show(mContext, info, 1500);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "setDefaultBindCardException=" + e.getMessage());
                    }

                    break;

                case 1202:

                    // Handles a login response with tag 1202 on this same callback. On state 200
                    // it stores the returned login info; otherwise a message containing "TimeOut"
                    // is swapped for a fixed timeout text.
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonStr.toString());
                    //新版自动登陆接口
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //自动登录成功，重新保存个人信息
                            UserLoginUtil.saveLoginInfo(mContext, jsonStr.toString());
                        } else {
                            String info = jsonObject.getString("msg");
                            if (info.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, info, 1000);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 30042://异步绑定银行卡
                    disDialog();

                    try {
                        BLogUtils.e(TAG, "getQueryNewBindCardListJson = " + jsonStr);

                        JSONObject object = new JSONObject(jsonStr);
                        int state = object.getInt("state");
                        if (state == 200) {

                            // Sets the same if_async_gd value of 3 that the row click checks, so
                            // the card returned here looks like one that could be returned without
                            // a request.
                            currentCardData.setIf_async_gd(3);

                            mIntent = new Intent();
                            mIntent.putExtra("bindCardData", currentCardData);
                            // The caller gets result code 400 with the card under "bindCardData",
                            // the same as on the direct path at 518.
                            setResult(400, mIntent);
                            finish();

                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }

        @Override
        public void onError(int tag, String str, int TAG) {
            super.onError(tag, str, TAG);
            if (srlCardlistAc != null) {
                srlCardlistAc.finishRefresh();
            }
            BLogUtils.e(NewCardListActivity.this.TAG, "requestFailed=" + ((str != null) ? str.toString() : "")
                    + ",requestCode=" + tag + "errorCode," + TAG);
            // Error handling is delegated with the failed tag, the message, the error code and
            // this same callback.
            UserLoginUtil.dealWithError(NewCardListActivity.this, mContext, tag, str, TAG, httpCallBack);
        }
    };


    /**
     * Built during field initialization with the current mList. Its convert runs once for each
     * visible row and wires that row's click handlers to the row's NewCardData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<NewCardData, BaseViewHolder>(R.layout.rcitem_cardlist, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final NewCardData mData) {

            RelativeLayout rl_all_cardListRcItem = helper.getView(R.id.rl_all_cardListRcItem);
            TextView btnDefaultCard = helper.getView(R.id.btnDefaultCard);

            ImageView iv_head_cardListRcItem = helper.getView(R.id.iv_head_cardListRcItem);
            TextView tv_bankName_cardListRcItem = helper.getView(R.id.tv_bankName_cardListRcItem);
            TextView tv_bankName_tip = helper.getView(R.id.tv_bankName_tip);//默认银行卡提示
            TextView tv_bankNumber_cardListRcItem = helper.getView(R.id.tv_bankNumber_cardListRcItem);
            TextView tv_unbind_cardListRcItem = helper.getView(R.id.tv_unbind_cardListRcItem);
            TextView tv_state_cardListRcItem = helper.getView(R.id.tv_state_cardListRcItem);


            int flag = mData.getIf_default();//2:设置默认，1：非默认

            // There are three outcomes. A default card (2) shows 取消默认 and the default tip. A
            // non-default card shows the set-default button only while no card is default.
            // Otherwise the button is hidden.
            if (flag == 2) {
                btnDefaultCard.setText("取消默认");
                btnDefaultCard.setVisibility(View.VISIBLE);
                tv_bankName_tip.setVisibility(View.VISIBLE);

            } else {
                if (!Model.hasDefaultCard) {//如果当前没有任何默认卡才显示默认提示
                    btnDefaultCard.setText("设置默认提现银行卡");
                    btnDefaultCard.setVisibility(View.VISIBLE);
                    tv_bankName_tip.setVisibility(View.GONE);
                } else {
                    btnDefaultCard.setVisibility(View.GONE);
                }

            }


            tv_bankName_cardListRcItem.setText(mData.getBank_name());

            // The number is shown as its first and last four digits. For example,
            // "1234567890123456" gives 银行账号:1234**** ****3456.
            String acctId = mData.getAcct_id();
            String acctIdLeft4 = null;
            String acctIdEnd4 = acctId;
            if (acctId.length() > 4) {
                acctIdLeft4 = acctId.substring(0, 4);
                acctIdEnd4 = acctId.substring(acctId.length() - 4);
            }

            //银行卡号处理，仅显示前四位和后四位
            tv_bankNumber_cardListRcItem.setText("银行账号:" + acctIdLeft4 + "**** ****" + acctIdEnd4);

            //如果银行卡的状态等于待验证状态，则显示为待验证，否则显示为已绑定
            if (mData.getState() == 2) {
                //待验真
                tv_state_cardListRcItem.setText("待验真");
                tv_unbind_cardListRcItem.setText("修改");
                tv_state_cardListRcItem.setTextColor(getResources().getColor(R.color.word_red_Ee6862));
                tv_unbind_cardListRcItem.setTextColor(getResources().getColor(R.color.google_blue));
            } else {
                //绑定成功
                tv_state_cardListRcItem.setText("已绑定");
                tv_unbind_cardListRcItem.setText("解绑");
                tv_state_cardListRcItem.setTextColor(getResources().getColor(R.color.google_green));
                tv_unbind_cardListRcItem.setTextColor(getResources().getColor(R.color.google_blue));
            }

            //显示银行图标，未匹配到时使用默认图标
            boolean isHasDefaultIcon = false;
            int myIdBankIcon = 0;

            // Model.strBankName and Model.idsBankIcon are parallel arrays, so the index of the
            // first matching bank code picks the icon. A null code or no match falls back to
            // bank_default.
            for (int i = 0; i < Model.strBankName.length; i++) {
                if (mData.getSbank_code() != null) {
                    if (mData.getSbank_code().equals(Model.strBankName[i])) {
                        myIdBankIcon = Model.idsBankIcon[i];
                        isHasDefaultIcon = true;
                        break;
                    }
                }
            }

            if (!isHasDefaultIcon) {
                myIdBankIcon = R.drawable.bank_default;
            }

            iv_head_cardListRcItem.setImageDrawable(mContext.getResources().getDrawable(myIdBankIcon));

            tv_state_cardListRcItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Only cards in state 2, labelled 待验真, open the verification screen. Taps on
                    // other states are ignored.
                    if (mData.getState() == 2) {

                        mIntent = new Intent(mContext, JudgeCodeActivity.class);
                        mIntent.putExtra("id", mData.getId() + "");
                        mIntent.putExtra("pageTag", "halfBind");//异步待绑定状态
                        mIntent.putExtra("acctId", mData.getAcct_id());

                        startActivity(mIntent);
                    }

                }
            });


            tv_unbind_cardListRcItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same screen opens whether the label reads 修改 or 解绑, with the full card
                    // passed under "bindCardData".
                    mIntent = new Intent(mContext, UnbindCardActivity.class);
                    mIntent.putExtra("isFromNewWallet", true);
                    mIntent.putExtra("bindCardData", mData);
                    startActivity(mIntent);
                }
            });


            //设置为默认提现银行卡
            btnDefaultCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Repeated taps are filtered by the button's view id, which is shared across
                    // all rows, so a quick tap on another row is also swallowed.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDefaultCard)) {
                        return;
                    } else {

                        // The card's current state is sent: 2 when it is the default card and 1
                        // otherwise, together with its id.
                        int flag = (mData.getIf_default() == 2)
                                ? 2 : 1;


                        doRequest(3045, mData.getId(), flag);

                    }

                }
            });


            //选择提现银行卡
            rl_all_cardListRcItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Outside withdraw mode, tapping a row does nothing.
                    if ("withdraw".equals(pageTag)) {
                        if (mData.getIf_async_gd() == 3) {
                            mIntent = new Intent();
                            mIntent.putExtra("bindCardData", mData);
                            setResult(400, mIntent);
                            finish();

                        } else {
                            // The card is stored first because doRequest(30042) and its success
                            // branch read it from currentCardData.
                            currentCardData = mData;
                            doRequest(30042);
                        }
                    }
                }
            });

        }
    };


    @Override
    public void onClickable(int viewId) {

    }

    /**
     * 接收界面变更通知
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 802) {
            BLogUtils.e(TAG, "接受到了绑卡列表刷新通知");
            // autoRefresh leads to onRefresh, which reloads the list with isRefresh set, so the
            // refresh toast appears.
            srlCardlistAc.autoRefresh();
        }

        if (event.getType() == 808) {
            // Because isSetPsw never changes here, every later 808 event shows the prompt again
            // until the screen is reopened with the flag set.
            if (!isSetPsw) {
                BLogUtils.e(TAG, "第一次绑卡 并 没有设置交易密码  弹设置密码框");
                showPswTip();
            }
        }

    }

    @Override
    public void releaseOnDestroy() {
        // Guarded because initParameters may not have created the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddCard:
            case R.id.tv_add_cardlistAc:

                // SPUtils returns an Object, defaulting to -1 when no role is stored. Role 60 is
                // stopped here with a toast.
                if (((Integer) SPUtils.get(mContext, "user_role_id", -1)).intValue() == 60) {
                    ToastUtils.show(mContext, "货站小号暂不支持绑定银行卡，请用大号添加", 2000);
                    return;
                }

                mIntent = new Intent(mContext, BindCardNewActivity.class);
                // Tells the bind screen whether this is the first card, based on the last loaded
                // list.
                mIntent.putExtra("isFirstBind", mList.size() == 0);
                startActivity(mIntent);

                break;
        }
    }

    private void addEmptyView() {
        // The view is inflated without a parent, so layout params are set by hand to fill the list
        // area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tv_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        tv_tip.setText("您当前暂未添加提现银行卡，请点击添加银行卡");

        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 提示设置提现密码
     */
    public void showPswTip() {
        new AlertView("温馨提示", "您已成功绑定银行卡，是否设置提现密码？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // Position 1 is "确定", the second entry in the button array. "取消" just closes the
                // dialog.
                if (position == 1) {
                    mIntent = new Intent(mContext, SettingWithdrawPswActivity.class);
                    startActivity(mIntent);
                }
            }
        }).show();
    }

    /**
     * 提示信息dialog
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 取消提示信息dialog
     */
    public void disDialog() {
        // Skipped on a destroyed activity, since this runs from onPause and from late network
        // responses.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page tracking starts here and is ended in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);//停止统计页面
        MobclickAgent.onPause(this);

        // Closes any pending progress dialog when the page leaves the foreground.
        disDialog();
    }
}
