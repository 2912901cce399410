/*
 * Lets the user pick a bank from a server-supplied list and hands the choice back to the calling
 * screen as an activity result. On start it posts a bank-list query with an empty short name. The
 * search button posts the same query with the typed text, or repeats the empty query when the box
 * is blank. Both replies arrive through httpCallBack, which parses the "datas" array into
 * mAllBankList or mSearchBankList and calls initRecycleView. That method shows a lettered
 * RecyclerView for the full list or a plain ListView for search hits. Tapping a row returns the
 * bank under "mBankData" with result code 500 or 400, depending on the "pageTag" extra, and
 * finishes the activity.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.LetterView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.adapter.ContactAdapter;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BankData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankActivity extends BaseActivity  {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final static String TAG = "BankActivity";
    /**
     * Set to this activity in initParameters; disDialog and doRequest cast it back to Activity, so
     * it must stay the activity itself.
     */
    private Context mContext;
    @BindView(R.id.toolbar_title)  TextView  toolbarTitle;
    @BindView(R.id.toolbar)  Toolbar toolbar;
    @BindView(R.id.bindBank_search_rl)  RelativeLayout mSearchRl;
    @BindView(R.id.bindBank_searchBankName)  ClearEditText mSearchBankName;
    @BindView(R.id.bindBank_searchBranchBank) ImageView mSearchImg;
    @BindView(R.id.bindBank_choiceBank)  ListView mChoiceBankSearch;
    @BindView(R.id.bindBank_contact_list)  RecyclerView mChoiceBank;
    @BindView(R.id.bindBank_letter_view)  LetterView mLetterView;
    @BindView(R.id.iv_error)   ImageView ivError;
    @BindView(R.id.emptyView_tip)   TextView emptyViewTip;
    @BindView(R.id.empty) LinearLayout empty;
    @BindView(R.id.bindBank_pageTwo)  LinearLayout bindBankPageTwo;
    private Unbinder unbinder;
    /**
     * Refilled on each successful search reply and read only when initRecycleView renders with tag
     * 2.
     */
    private ArrayList<BankData> mSearchBankList = new ArrayList<>();
    /**
     * Cleared and refilled on each successful full-list reply; RecyclerView row taps index
     * straight into it, so its order must match the adapter's rows.
     */
    private ArrayList<BankData> mAllBankList = new ArrayList<>();
    private ContactAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once from the "pageTag" extra; only "modify" and "bind" produce a result, and any other
     * value makes row taps do nothing.
     */
    private String pageTag;
    /**
     * The bank most recently tapped, sent back to the caller as the "mBankData" extra.
     */
    private BankData mBankData;
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext=this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wallet_bank);
        // Binding has to follow setContentView because ButterKnife looks views up in the inflated
        // layout; the Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Relies on mContext being set and the views being bound, so initParameters and initViews
        // must already have run.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_bindBank));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ActivityCollector.addActivity(this);
        pageTag = getIntent().getStringExtra("pageTag");
        // Loads the full list at once, using the same query as a search but with an empty short
        // name.
        doRequest(3005);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // The form fields for the post; mSelectPath is handed to postFormContext as an empty path
        // list.
        HashMap others =new HashMap<>();
        HashMap<String, String> files = new HashMap<>();
        ArrayList<String> mSelectPath = new ArrayList<>();
        switch (requestCode){
            case 3005:
                // The dialog opens before the post; the matching success branch in httpCallBack
                // dismisses it.
                showDialog();
                others.put("token", (String)SPUtils.get(this.mContext, "token",""));
                others.put("deviceId", CommonUtils.getUUID(this.mContext));
                others.put("sbankshortname", "");
                // the session token is kept out of the log
                HashMap logParams = new HashMap<>(others);
                // Only the copy loses the token, so others still carries it in the posted form.
                logParams.remove("token");
                String sendQueryBankListJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "sendQueryBankListJson=" + sendQueryBankListJson);
                // The request code is passed both as the call's string tag and as the code
                // httpCallBack switches on, so a 3005 reply lands in the 3005 case.
                new OkHttpUtils()
                        .postFormContext(requestCode+"", "https://www.bank-service.example/api/pay_app/snapsBankinfoQuery.htm", others, mSelectPath,requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3006:
                showDialog();
                others.put("token", (String)SPUtils.get(this.mContext, "token",""));
                others.put("deviceId", CommonUtils.getUUID(this.mContext));
                // params[0] must be supplied; onViewClicked passes the trimmed, non-empty search
                // text.
                others.put("sbankshortname", params[0]);
                // the session token is kept out of the log
                HashMap autoLogParams = new HashMap<>(others);
                autoLogParams.remove("token");
                String sendAutoQueryBankListJson = JsonUtil.objectToJson(autoLogParams);
                BLogUtils.e(TAG, "sendAutoQueryBankListJson=" + sendAutoQueryBankListJson);
                new OkHttpUtils()
                        .postFormContext(requestCode+"", "https://www.bank-service.example/api/pay_app/snapsBankinfoQuery.htm", others, mSelectPath,requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog() {
        // Once the activity is destroyed, the dismissal is skipped rather than run against a
        // finished window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.bindBank_searchBranchBank })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bindBank_searchBranchBank:
                // Returns early when ButtonUtils reports a rapid repeat tap on this button, so a
                // quick double tap sends one request.
                if (ButtonUtils.isFastDoubleClick(R.id.bindBank_searchBranchBank)){
                    return;
                }
                // Surrounding spaces are dropped, so "  abc " is sent as "abc", and input made
                // only of spaces counts as blank.
                String bankName = mSearchBankName.getText().toString().trim();
                if (!bankName.equals("")) {
                    //自动搜索相匹配的银行名字
                    doRequest(3006, bankName);
                } else {
                    // A blank box reloads the full list instead of searching.
                    doRequest(3005);
                }
                break;
        }
    }
    /**
     * 实例化网络回调接口
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Routes every reply for this screen on its request code; each case reads the integer
        // "state" and treats 200 as success.
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode){
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    final JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // On 200 the raw reply is stored as login info; otherwise "msg" is shown,
                        // with a fixed timeout text when it contains "TimeOut".
                        if (jsonObject.getInt("state") == 200) {
                            //保存登陆信息
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        }else{
                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3005:
                    JSONObject banksObject;
                    BLogUtils.e(TAG, "getQueryBankListJson=" + result.toString());
                    try {
                        // Dismissed before parsing, so the dialog closes even when state is not
                        // 200 or the JSON fails to parse.
                        disDialog();
                        banksObject = new JSONObject(result);
                        int status = banksObject.getInt("state");
                        // A reply other than 200 leaves both lists and the views as they were.
                        if (status == 200) {
                            String datas = banksObject.getString("datas");
                            JSONArray banksArray = new JSONArray(datas);
                            // Clearing first makes a repeat load replace the rows: if 20 banks
                            // arrive twice, the list still holds 20.
                            mAllBankList.clear();
                            ArrayList<BankData> allBankLists = new ArrayList<>();
                            for (int i = 0; i < banksArray.length(); i++) {
                                // Each array element is turned back into a JSON string and mapped
                                // onto a BankData by JsonUtil.
                                BankData allBankList = JsonUtil.jsonToBean(banksArray.getJSONObject(i).toString(), BankData.class);
                                mAllBankList.add(allBankList);
                            }
                            initRecycleView(1);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 3006:
                    JSONObject searchObject;
                    BLogUtils.e(TAG, "getAutoQueryBankListJson=" + result);
                    try {
                        disDialog();
                        searchObject = new JSONObject(result);
                        int status = searchObject.getInt("state");
                        if (status == 200) {
                            String datas = searchObject.getString("datas");
                            JSONArray searchArray = new JSONArray(datas);
                            // Cleared so the new hits replace those of the previous search rather
                            // than adding to them.
                            mSearchBankList.clear();
                            ArrayList<BankData> bankLists = new ArrayList<>();
                            for (int i = 0; i < searchArray.length(); i++) {
                                BankData searchBankList = new BankData();
                                searchBankList = JsonUtil.jsonToBean(searchArray.getJSONObject(i).toString(), BankData.class);
                                mSearchBankList.add(searchBankList);
                            }
                            // Renders the search hits, or shows the no-results toast when the
                            // array was empty.
                            initRecycleView(2);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // A null errorMsg is logged as an empty string.
            BLogUtils.e(TAG,"requestFailed="+(errorMsg == null?"":errorMsg.toString())+",requestCode="+requestCode+
                    "errorCode,"+errorCode);
            // Hands the failure, this activity and this same callback to
            // UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(BankActivity.this, mContext,requestCode, errorMsg, errorCode, httpCallBack);
        }
    };
    /**
     * Tag 1 shows mAllBankList in the lettered RecyclerView and tag 2 shows mSearchBankList in the
     * ListView. Any other tag only reveals the search bar and hides the empty view.
     */
    public void initRecycleView(int tag) {
        try {
            // The empty view appears only when both lists are empty. A search with no hits while
            // the full list is loaded reaches the tag 2 toast instead.
            if (mSearchBankList.size()==0&&mAllBankList.size()==0){
                empty.setVisibility(View.VISIBLE);
            }else {
                mSearchRl.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                if (tag == 1) {
                    //显示所有的银行列表
                    mChoiceBankSearch.setVisibility(View.GONE);
                    mChoiceBank.setVisibility(View.VISIBLE);
                    mLetterView.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built on each call; the letter listener
                    // reads these fields, so it always scrolls the current pair.
                    adapter = new ContactAdapter(mContext, mAllBankList);
                    layoutManager = new LinearLayoutManager(mContext);
                    mChoiceBank.removeAllViews();
                    mChoiceBank.setLayoutManager(layoutManager);
                    mChoiceBank.setAdapter(adapter);
                    mLetterView.setCharacterListener(new LetterView.CharacterClickListener() {
                        @Override
                        public void clickCharacter(String character) {
                            // The adapter maps the letter to a row index, and offset 0 puts that
                            // row at the top; the arrow scrolls back to row 0.
                            layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
                        }

                        @Override
                        public void clickArrow() {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        }
                    });
                    adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position indexes mAllBankList directly, which holds only while
                            // the adapter shows that list in the same order.
                            mBankData = mAllBankList.get(position);
                            if (pageTag.equals("modify")) {
                                mIntent = new Intent(mContext, ModifyCardActivity.class);
                                mIntent.putExtra("mBankData", mBankData);
                                // The caller gets code 500 for "modify" and 400 for "bind" and
                                // reads the bank from "mBankData"; putExtra needs BankData to be
                                // Serializable or Parcelable.
                                setResult(500, mIntent);
                                finish();
                            } else if (pageTag.equals("bind")) {
                                mIntent = new Intent(mContext, BindCardActivity.class);
                                mIntent.putExtra("mBankData", mBankData);
                                setResult(400, mIntent);
                                finish();
                            }
                        }
                    });
                    // Returns so the tag 2 branch is never reached for a full-list render.
                    return;
                }
                if (tag == 2) {
                    // With no hits, the toast appears and whichever list is already on screen
                    // stays visible.
                    if (mSearchBankList.size()==0){
                        ToastUtils.show(mContext,"没有搜到您想要的结果",1000);
                    }else {
                        mChoiceBank.removeAllViews();
                        mChoiceBankSearch.setVisibility(View.VISIBLE);
                        mChoiceBank.setVisibility(View.GONE);
                        mLetterView.setVisibility(View.GONE);
                        // The ListView takes over from the RecyclerView and the letter index,
                        // which are hidden because the hits have no letter sections.
                        MyAdapter myAdapter = new MyAdapter(mContext, new ArrayList<>(mSearchBankList));
                        mChoiceBankSearch.setAdapter(myAdapter);
                        mChoiceBankSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The bank is read from the adapter's own copy, so it matches the
                                // rows shown even after a later search clears mSearchBankList.
                                mBankData = (BankData) parent.getItemAtPosition(position);
                                if (pageTag.equals("modify")) {
                                    mIntent = new Intent(mContext, ModifyCardActivity.class);
                                    mIntent.putExtra("mBankData", mBankData);
                                    setResult(500, mIntent);
                                    finish();
                                } else if (pageTag.equals("bind")) {
                                    mIntent = new Intent(mContext, BindCardActivity.class);
                                    mIntent.putExtra("mBankData", mBankData);
                                    setResult(400, mIntent);
                                    finish();
                                }
                            }
                        });
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception while building the lists is logged and reported with a toast, so the
            // network callback does not crash the screen.
            BLogUtils.e(TAG,"initRecycleView exception="+e.getMessage());
            ToastUtils.show(mContext, "银行列表加载失败，请重试",1000);
        }
    }
    /**
     * Backs the search ListView with one text row per bank, showing its short name and reading
     * from the list passed in.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<BankData> data;

        public MyAdapter(Context mContext, ArrayList<BankData> data) {
            super();
            this.mContext = mContext;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position stands in as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused. Otherwise one is inflated with no parent, which makes
            // the root's layout parameters be ignored. Either way, only the name text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.rcitem_papers_types, null);
            }
            ((TextView) convertView.findViewById(R.id.item_papersTypes)).setText(data.get(position).getSbankshortname());
            return convertView;
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound the views.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same TAG, so the analytics page opens here and closes
        // in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground; disDialog skips
        // the call once the activity is destroyed.
        disDialog();
    }
}
