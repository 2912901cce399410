/*
 * Lets a logged-in user send money from their wallet balance: it lists frequent contacts, looks up
 * one contact by the typed phone or ID number, and runs a two-step transfer. Every network call is
 * built in doRequest from an integer request code and posted through OkHttpUtils, and every reply
 * comes back to the single httpCallBack, which switches on the same code. Shared fields carry
 * state between steps: isCommonTransfer picks the list row or the search result as recipient,
 * canWithdrawMoney holds the last balance, and transferMoney, remark and code collect the transfer
 * inputs. A transfer runs in this order: amount pop-up, request 3018, PasswordActivity for a
 * result, onActivityResult, request 3019, then a reload of balance and contacts.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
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
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.TransferLinkManData;
import com.dorbelia.tma.tjyf.myhome.wallet.transfer.entity.TransferCommonLinkManData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 转账页面
 */

public class TransferActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields when bind runs and sets them back to null on unbind,
     * which is why the network callback checks srlWalletAc and rcTransferAc for null before
     * touching them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rc_transferAc)
    RecyclerView rcTransferAc;
    @BindView(R.id.srl_walletAc)
    SmartRefreshLayout srlWalletAc;
    @BindView(R.id.gif_walletAc)
    GifImageView gifWalletAc;
    @BindView(R.id.iv_head_transferAc)
    ImageView ivHeadTransferAc;
    @BindView(R.id.tv_name_transferAc)
    TextView tvNameTransferAc;
    @BindView(R.id.tv_phone_transferAc)
    TextView tvPhoneTransferAc;
    @BindView(R.id.tv_transfer_transferAc)
    TextView tvTransferTransferAc;
    @BindView(R.id.rl_search_transferAc)
    RelativeLayout rlSearchTransferAc;
    @BindView(R.id.et_phone_transferAc)
    EditText etPhoneTransferAc;
    @BindView(R.id.iv_search_transferAc)
    ImageView ivSearchTransferAc;
    @BindView(R.id.tv_result_transferAc)
    TextView tvResultTransferAc;
    @BindView(R.id.tv_commonTip_transferAc)
    TextView tvCommonTipTransferAc;

    /**
     * Used both as the log tag and as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    private String TAG = "TransferActivity";

    private Unbinder unbinder;

    /**
     * Set only by pull-to-refresh and cleared in onStart; while true, every successful balance
     * reply shows the refresh-succeeded toast, including the reload that follows a transfer.
     */
    private boolean isRefresh = false;
    private Context mContext;
    private Intent mIntent;
    private View emptyView;

    /**
     * Chooses the recipient for the pop-up and for request 3019: true means
     * transferCommonLinkManData (a tapped list row), false means transferLinkManData (the first
     * search match).
     */
    private boolean isCommonTransfer = false;

    /**
     * Backs the adapter; a successful 3015 reply replaces this reference with the newly parsed
     * list and hands it to the adapter with setNewData.
     */
    private ArrayList<TransferCommonLinkManData> mList = new ArrayList<>();

    private TransferCommonLinkManData transferCommonLinkManData;
    private TransferLinkManData transferLinkManData;

    /**
     * Raw text of the amount field, written by the pop-up's OK button; passed to PasswordActivity
     * as the money extra and sent as TranAmount in request 3019.
     */
    private String transferMoney = "";

    private String remark = "";
    /**
     * Verification string returned by PasswordActivity in the psw extra; sent with request 3019.
     */
    private String code = "";
    /**
     * Balance text from the first element's totalBalance field; stays null until the first
     * successful balance reply and is parsed with Double.parseDouble wherever it is compared.
     */
    private String canWithdrawMoney;

    private View popview;

    /**
     * Sets the layout and binds the annotated view fields; until this runs every BindView field is
     * null, so initViews and initValues depend on it.
     */
    @Override
    public void initParameters() {
        setContentView(R.layout.activity_wallet_transfer);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    /**
     * Sets up the toolbar and click handlers and hides the search result block until a search
     * reply finds a match.
     */
    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_transfer));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivSearchTransferAc.setOnClickListener(this);
        tvTransferTransferAc.setOnClickListener(this);
        tvResultTransferAc.setVisibility(View.GONE);
        rlSearchTransferAc.setVisibility(View.GONE);
    }


    @Override
    public void initValues() {
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, including coming back from PasswordActivity, so
        // balance and contacts are reloaded each time; clearing isRefresh keeps these reloads from
        // showing the refresh toast.
        isRefresh = false;
        doRequest(3002); // 查询余额
        doRequest(3015); // 常用联系人
    }

    /**
     * Configures the vertical contact list and the pull-to-refresh layout; the adapter starts with
     * the empty mList and is filled by the 3015 reply.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTransferAc.setLayoutManager(layoutManager);
        rcTransferAc.addItemDecoration(new RecycleViewDivider(TransferActivity.this, LinearLayoutManager.VERTICAL, R.color.white));
        rcTransferAc.setHasFixedSize(true);

        // The empty view has to be set on the adapter so that a zero-row list shows the
        // placeholder instead of a blank area.
        addEmptyView();
        rcTransferAc.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Content is disabled while a refresh runs, so rows cannot be tapped while their data is
        // being replaced.
        srlWalletAc.setDisableContentWhenRefresh(true);
        srlWalletAc.setDisableContentWhenLoading(true);

        // All contacts come back in one reply, so load-more stays off and onLoadmore does nothing.
        srlWalletAc.setEnableLoadMore(false);

        srlWalletAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the onStart requests but sets isRefresh so the balance
                // reply confirms with a toast.
                isRefresh = true;
                doRequest(3002); // 查询余额
                doRequest(3015); // 常用联系人
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });

    }

    /**
     * The placeholder is inflated with no parent, so match-parent layout params are set by hand
     * before the adapter uses it.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }


    /**
     * One callback serves every request code; each reply first stops the refresh spinner, then the
     * switch routes by requestCode, and a reply whose state is not 200 shows its msg as a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String requestContent) {
            if (srlWalletAc != null) {
                srlWalletAc.finishRefresh();
            }
            switch (requestCode) {
                // doRequest in this class builds no 1202 request. On state 200 the whole reply
                // string is saved as login info; a msg containing TimeOut gets a fixed timeout
                // toast, and any other msg is shown as it is.
                case 1202: // 登录
                    BLogUtils.e(TAG, "LoginSuccess=" + requestContent.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestContent);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, requestContent.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3015: // 常用联系人
                    // After unbind this field is null, so a late reply for a closed screen is
                    // dropped here.
                    if (rcTransferAc == null) {
                        break;
                    }
                    try {
                        BLogUtils.e(TAG, "getQueryCommonContactJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        if (jsonObj.getInt("state") == 200) {
                            rcTransferAc.setVisibility(View.VISIBLE);
                            tvCommonTipTransferAc.setVisibility(View.VISIBLE);
                            tvResultTransferAc.setVisibility(View.GONE);
                            rlSearchTransferAc.setVisibility(View.GONE);
                            // The contacts are read from datas.rows and parsed with fastjson into
                            // TransferCommonLinkManData objects.
                            JSONArray jsonArray = jsonObj.getJSONObject("datas").getJSONArray("rows");
                            mList.clear();
                            // mList now points at the parsed list, so the list cleared on the line
                            // before is no longer the one the adapter receives.
                            mList = (ArrayList<TransferCommonLinkManData>) JSON.parseArray(jsonArray.toString(), TransferCommonLinkManData.class);

                            BLogUtils.e(TAG, "mlist.size" + mList.size());
                            mAdapter.setNewData(mList);
                            // Setting the adapter again makes the RecyclerView rebind every row
                            // from the new data.
                            rcTransferAc.setAdapter(mAdapter);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3016: // 搜索联系人
                    try {
                        BLogUtils.e(TAG, "getQueryCONCRETENESSContactJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        // The datas array is judged by the length of its JSON text: 20 characters
                        // or fewer counts as no match, so "[]" (2 characters) hides the result
                        // block, while a longer array is parsed.
                        if (jsonObj.getInt("state") == 200) {
                            JSONArray jsonArray = jsonObj.getJSONArray("datas");
                            if (jsonArray.toString().length() > 20) {
                                ArrayList<TransferLinkManData> mList2 = new ArrayList<>();
                                mList2 = (ArrayList<TransferLinkManData>) JSON.parseArray(jsonArray.toString(), TransferLinkManData.class);
                                if (mList2 != null && mList2.size() > 0) {
                                    tvResultTransferAc.setVisibility(View.VISIBLE);
                                    rlSearchTransferAc.setVisibility(View.VISIBLE);
                                    // Only the first match is used; it becomes the recipient for
                                    // the header transfer button. If parsing gives an empty list,
                                    // the result views keep their previous state.
                                    transferLinkManData = mList2.get(0);
                                    tvNameTransferAc.setText(transferLinkManData.getReal_name());
                                    tvPhoneTransferAc.setText(transferLinkManData.getPhone());
                                }
                            } else {
                                //未查询到联系人信息
                                tvResultTransferAc.setVisibility(View.GONE);
                                rlSearchTransferAc.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3002: // 查询余额
                    try {
                        BLogUtils.e(TAG, "getQueryMemberBalanceJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        if (jsonObj.getInt("state") == 200) {
                            // Reached for every successful balance reply; the toast appears only
                            // while isRefresh is set by pull-to-refresh.
                            if (isRefresh) {
                                ToastUtils.show(mContext, "刷新成功", 1500);
                            }
                            JSONArray jsonArray = new JSONArray();
                            jsonArray = jsonObj.getJSONArray("datas");
                            // The balance is taken from the first array element only and kept as a
                            // string; an empty datas array throws JSONException, which is caught
                            // below and leaves canWithdrawMoney unchanged.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                            canWithdrawMoney = jsonObject.getString("totalBalance");
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3017: // 删除联系人
                    try {
                        BLogUtils.e(TAG, "getDeleteContactJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        if (jsonObj.getInt("state") == 200) {
                            // After a deletion succeeds, the contact list is requested again so
                            // the removed row disappears.
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                            //// 重新查起常用联系人
                            doRequest(3015);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3018: // 获取转账验证码
                    try {
                        BLogUtils.e(TAG, "getTransferCodeJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        if (jsonObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                            // The verification step opens PasswordActivity with request code 200;
                            // onActivityResult continues the transfer only when it returns result
                            // code 300.
                            startActivityForResult(new Intent(mContext, PasswordActivity.class).putExtra("money", transferMoney), 200);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3019: // 转账
                    try {
                        BLogUtils.e(TAG, "getTransferJson = " + requestContent);
                        JSONObject jsonObj = new JSONObject(requestContent);
                        if (jsonObj.getInt("state") == 200) {
                            // A successful transfer reloads both the balance, so the next amount
                            // check uses the new figure, and the contact list.
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                            // 转账完成后刷新余额
                            doRequest(3002); // 查询余额
                            // 刷新常用联系人
                            doRequest(3015);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int id, String errorString, int stateCode) {
            // Errors also stop the refresh spinner, are logged with the request code and state
            // code, and are handed to UserLoginUtil.dealWithError together with this same
            // callback.
            super.onError(id, errorString, stateCode);
            if (srlWalletAc != null) {
                srlWalletAc.finishRefresh();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorString == null ? "" : errorString.toString()) + ",requestCode=" + id + "errorCode," + stateCode);
            UserLoginUtil.dealWithError(TransferActivity.this, mContext, id, errorString, stateCode, httpCallBack);
        }
    };

    /**
     * Builds a form parameter map for the given request code and posts it; token and deviceId go
     * with every request. The json string is used only for logging, and what is posted is the
     * params map itself. An unknown code sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, File> fileParams = new HashMap<>();
        ArrayList<String> tokenKeyList = new ArrayList<>();
        String json;
        switch (requestCode) {
            case 3002: { // 查询余额
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The account id comes from the Model constant and selectFlag is fixed to "2" for
                // the balance query.
                params.put("custAcctId", Model.CUST_ACCTID);
                params.put("selectFlag", "2");
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendQueryMemberBalanceJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.pay-service.example/api/pay_app/memberBalanceQuery.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;
            // Requests 3015, 3016, 3017 and 3019 all post to the same endpoint and are told apart
            // only by queryFlag.
            case 3015: // 获取常用联系人列表
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("queryFlag", "topContacts");
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendQueryCommonContactJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + ""
                        , "https://www.pay-service.example/api/pay_app/queryTransferAccountContacts.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3016: // 搜索联系人
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("queryFlag", "Contacts");
                // The search sends the trimmed text of the phone field as username; onClick has
                // already rejected an empty value.
                params.put("username", etPhoneTransferAc.getText().toString().trim());
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendQueryCONCRETENESSContactJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + ""
                        , "https://www.pay-service.example/api/pay_app/queryTransferAccountContacts.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3017: // 删除联系人
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("queryFlag", "delContacts");
                // The contact id must be passed as the first extra argument, as showDeleteDialog
                // does; calling 3017 without it throws ArrayIndexOutOfBoundsException.
                params.put("id", obj[0]);
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendDeleteContactJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + ""
                        , "https://www.pay-service.example/api/pay_app/queryTransferAccountContacts.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3018: // 获取转账验证码
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The sender's phone is read from saved preferences, and operateType is fixed to
                // "5" for this code request.
                params.put("phone", SPUtils.get(mContext, "phone", ""));
                params.put("operateType", "5");
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendGetTransferCodeJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + ""
                        , "https://www.pay-service.example/api/pay_app/getMessageCode.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3019: // 转账
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("queryFlag", "transferAccounts");
                params.put("phone", SPUtils.get(mContext, "phone", ""));
                // The recipient object picked here must already be set, by a row tap or a search
                // match; whichever one isCommonTransfer selects is dereferenced directly.
                if (isCommonTransfer) {
                    params.put("InCustAcctId", transferCommonLinkManData.getPay_account_number());  // 收款人宝付账户id
                    params.put("InThirdCustId", transferCommonLinkManData.getUser_id());  // 收款人会员号
                    params.put("InCustName", transferCommonLinkManData.getReal_name());  // 收款人姓名
                } else {
                    params.put("InCustAcctId", transferLinkManData.getPay_account_number());  // 收款人宝付账户id
                    params.put("InThirdCustId", transferLinkManData.getUser_id());  // 收款人会员号
                    params.put("InCustName", transferLinkManData.getReal_name());  // 收款人姓名
                }
                params.put("TranAmount", transferMoney);  // 转账金额
                // ThirdHtId is the formatted current time from getNowTime, so each transfer
                // request carries a value based on when it was sent.
                params.put("ThirdHtId", getNowTime());  // 唯一标识
                params.put("remark", remark);
                params.put("code", code);
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "senTransferJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + ""
                        , "https://www.pay-service.example/api/pay_app/queryTransferAccountContacts.htm"
                        , params, tokenKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Created during field initialization around mList, which is still empty then; each row shows
     * name and phone plus transfer and delete actions bound to that row's data.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<TransferCommonLinkManData, BaseViewHolder>(R.layout.rcitem_transfer, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final TransferCommonLinkManData mData) {
            TextView tv_delete = helper.getView(R.id.tv_delete_transferItem);
            TextView tv_name = helper.getView(R.id.tv_name_transferItem);
            TextView tv_phone = helper.getView(R.id.tv_phone_transferItem);
            TextView tv_transfer = helper.getView(R.id.tv_transfer_transferItem);

            tv_name.setText(mData.getReal_name());
            tv_phone.setText(mData.getPhone());
            tv_transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row transfer opens the pop-up only when a balance has been loaded and
                    // parses to a non-zero number; for example "0.00" parses to 0 and shows the
                    // zero-balance toast instead.
                    if (canWithdrawMoney != null && !canWithdrawMoney.equals("") && Double.parseDouble(canWithdrawMoney) != 0) {
                        isCommonTransfer = true;
                        transferCommonLinkManData = mData;
                        showPop();
                    } else {
                        ToastUtils.show(mContext, "可转账余额为0", 1000);
                    }
                }
            });

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is not sent at once; the row's id and name go to a confirmation
                    // dialog first.
                    showDeleteDialog(mData.getId(), mData.getReal_name());
                }
            });
        }
    };

    /**
     * Builds a two-button alert; index 0 is cancel and index 1 is delete, and only index 1 sends
     * request 3017 with the contact id.
     */
    private void showDeleteDialog(final int id, String linkManName) {
        AlertView alertView = new AlertView("温馨提示", "您确定要删除" + linkManName + "联系人吗？", null
                , new String[]{"取消", "删除"}, null, TransferActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 1:
                        doRequest(3017, id);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Handles the search icon and the header transfer button; both clear isCommonTransfer so the
     * pop-up and the transfer use the search result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_transferAc: // 搜索
                // A blank or whitespace-only entry is rejected before any request is made.
                if (etPhoneTransferAc.getText().toString().trim().equals("") || etPhoneTransferAc.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "请输入手机号或身份证号", 1500);
                    return;
                } else {
                    isCommonTransfer = false;
                    doRequest(3016);
                }
                break;
            case R.id.tv_transfer_transferAc: // 转账
                // Unlike the row button, this path does not check the balance first; showPop reads
                // transferLinkManData, so a search match has to have been found before this is
                // tapped.
                isCommonTransfer = false;
                showPop();
                break;
        }
    }

    /**
     * Only the pair of request code 200 and result code 300 continues the transfer: the psw extra
     * becomes code and request 3019 is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 300) {
            code = data.getStringExtra("psw");
            doRequest(3019);
        }
    }

    /**
     * Builds the amount dialog, fills it from the chosen recipient, dims the activity while it is
     * shown and restores the dimming on dismiss.
     */
    private void showPop() {
        popview = LayoutInflater.from(mContext).inflate(R.layout.pop_transfer, null);
        //获取屏幕的宽
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();

        // The pop-up takes two thirds of the screen width, so a 1080-pixel-wide display gives 720
        // pixels; focusable is true so its text fields can receive the keyboard.
        final PopupWindow mPopupWindow = new PopupWindow(popview, width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        /* 设置焦点为可点击 */
        mPopupWindow.setTouchable(true);
        /* 设置popupview之外不可点 */
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circlecorner_white5));
        //设置popupwindow动画效果
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Resize mode lets the pop-up move up when the keyboard opens over the amount and remark
        // fields.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A fresh copy of the screen layout is inflated only to serve as the anchor view for
        // showAtLocation.
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_wallet_transfer, null);

        final EditText et_number = popview.findViewById(R.id.et_number_transferPop);
        // Digits and a decimal point only; setPricePoint then limits the text to two decimals and
        // strips leading zeros.
        et_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setPricePoint(et_number);

        final EditText et_remark = popview.findViewById(R.id.et_remark_transferPop);
        Button btn_cancel = popview.findViewById(R.id.btn_cancel_transferPop);
        Button btn_ok = popview.findViewById(R.id.btn_ok_transferPop);
        SuperTextView stv_name = popview.findViewById(R.id.stv_name_transferPop);
        SuperTextView stv_phone = popview.findViewById(R.id.stv_phone_transferPop);
        SuperTextView stv_canNumber = popview.findViewById(R.id.stv_number_transferPop);

        // The name and phone labels come from the same recipient object that request 3019 will
        // use.
        if (isCommonTransfer) {
            stv_name.setRightString(transferCommonLinkManData.getReal_name());
            stv_phone.setRightString(transferCommonLinkManData.getPhone());
        } else {
            stv_name.setRightString(transferLinkManData.getReal_name());
            stv_phone.setRightString(transferLinkManData.getPhone());
        }
        // The balance is shown exactly as the server returned it, with no formatting.
        stv_canNumber.setRightString(canWithdrawMoney);

        // 取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // 确认
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read raw; the zero check below only matches exact spellings, so
                // "", "0", "0.", "0.0" and "0.00" are rejected while "0.01" goes on to the balance
                // comparison.
                transferMoney = et_number.getText().toString();
                remark = et_remark.getText().toString();
                BLogUtils.e(TAG, "transferMoney 转账金额" + transferMoney);
                BLogUtils.e(TAG, "canWithdrawMoney  可转账金额" + canWithdrawMoney);
                if (transferMoney.equals("") || transferMoney.equals("0") || transferMoney.equals("0.") || transferMoney.equals("0.0") || transferMoney.equals("0.00")) {
                    ToastUtils.show(mContext, "请输入正确的转账金额金额", 1500);
                } else {
                    // Both amounts are compared as doubles. Reaching this line needs a non-empty
                    // amount that is not one of the zero spellings above. The pop-up is also
                    // opened from the search result's transfer button, which does not check the
                    // balance first. If the balance query has not succeeded yet, canWithdrawMoney
                    // is still null and the insufficient-balance toast is shown.
                    if (canWithdrawMoney == null || Double.parseDouble(transferMoney) > Double.parseDouble(canWithdrawMoney)) {
                        ToastUtils.show(mContext, "可转账余额不足", 1500);
                    } else {
                        mPopupWindow.dismiss();
                        // Dismissing first restores the window alpha through the dismiss listener
                        // before the code request is sent.
                        doRequest(3018);
                    }
                }
            }
        });

        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // A window alpha of 0.5 dims the whole activity behind the pop-up.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // The listener runs on every dismiss, from either button or a back press, and sets alpha
        // back to 1.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Attaches a watcher that keeps a numeric field in money form: at most two decimals, a leading
     * "0" before a bare point, and no leading zero before another digit. Each setText runs the
     * watcher again, and the second pass finds nothing to change.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the point; "12.345" has 3, so the text is cut to
                    // "12.34" and the cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // Matches only when the trimmed text is exactly "."; it becomes "0." with the
                // cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than a point is cut back to "0"; for
                // example "05" becomes "0", while "0.5" is left as it is.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 获取当前时间并生成唯一标识函数
    private String getNowTime() {
        // yy, MM, dd, hh, mm and ss are each two digits, with hh on the 12-hour clock and no AM/PM
        // marker; the single S prints milliseconds unpadded, so 7 ms adds one digit and 123 ms
        // adds three.
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddhhmmssS");
        Date date = new Date();
        String time = formatter.format(date);
        return time;
    }

    @Override
    public void onClickable(int clickViewIds) {
    }

    /**
     * Unbinding sets the bound view fields to null; replies that arrive afterwards rely on the
     * null checks in httpCallBack.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Starts the analytics page timer under TAG; onPause ends it, so every resume is paired with a
     * pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Binds the annotated view fields to this activity's content view after super.onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
