/*
 * Shows a screen for stepping through exam questions one at a time. initParameters stores the
 * context, initViews inflates the layout and binds views, and initValues sets up the toolbar,
 * registers with EventBus, shows the restudy button and attaches a vertical list whose adapter
 * reads mContentList. The Last and Next buttons move currentPosition within mList and call
 * refreshData, while restudy opens StudyCheckActivity and closes this screen. doRequest posts a
 * form request whose reply, like any reply with code 1202, is routed by request code through
 * httpCallBack, and errors go to UserLoginUtil.dealWithError with that same callback.
 * releaseOnDestroy undoes the view binding and the EventBus registration.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试分析页面
 */

public class StudyCheckAnalysisActivity extends BaseActivity {
    /**
     * Set to this activity in initParameters, so anything that uses it before then sees null.
     */
    private Context mContext;
    private final String TAG = StudyCheckAnalysisActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.currentIndex) TextView currentIndex;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.btnLast) TextView btnLast;
    @BindView(R.id.btnNext) TextView btnNext;
    @BindView(R.id.btnReStudy) TextView btnReStudy;

    private View emptyView;
    private TextView emptyView_tip;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Index into mList of the question being shown; the Last and Next handlers keep it between 0
     * and mList.size()-1.
     */
    private int currentPosition = 0;
    private StudyCheckData currentItem = new StudyCheckData();
    /**
     * Questions that Last and Next step through; the upper bound for currentPosition comes from
     * its size.
     */
    private ArrayList<StudyCheckData> mList = new ArrayList<>();
    /**
     * Passed to mAdapter's constructor as its data list.
     */
    private ArrayList<StudyCheckItemData> mContentList = new ArrayList<>();
    private int answerTime = 0;
    /**
     * Index i gives the i-th capital letter, so 0 gives "A" and 25 gives "Z"; there are 26
     * entries, which makes 25 the highest valid index.
     */
    String[] letterArr = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    /**
     * Receives MessageEvent posts while the activity is registered in initValues; it reads the
     * event type.
     */
    public void onEvent(MessageEvent event) {
        int type = event.getType();
    }

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_study_check_analysis_layout);
        // Must follow setContentView because the bound views are looked up in that content; the
        // Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Field initializers run in textual order, so mContentList is already non-null when this
     * adapter is built.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<StudyCheckItemData, BaseViewHolder>(R.layout.item_study_check_layout, mContentList) {
        @Override
        protected void convert(BaseViewHolder helper, StudyCheckItemData item) {

        }
    };


    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_study_check_analysis));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        //设置toolbar的返回点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The check keeps a second call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnReStudy.setVisibility(View.VISIBLE);

        initRecycleView();

    }

    /**
     * Builds four options in which only the one at index is checked. For example, index 2 gives
     * items 0, 1 and 3 unchecked and item 2 checked, while any index outside 0..3 leaves all four
     * unchecked. The local mList hides the field of the same name.
     */
    private ArrayList<StudyCheckItemData> getItem(int index){
        ArrayList<StudyCheckItemData> mList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            StudyCheckItemData item = new StudyCheckItemData();
            item.setCheck(index==i);
            item.setContent("考试内容考试内容考试内容考试内容考试内容考试内容考试内容"+i);
            mList.add(item);
        }
        return mList;
    }

    /**
     * 初始化列表
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);  // 这样的话可以提高性能
        // The empty view is set before the adapter is attached, and it shows whenever mContentList
        // has no items.
        addEmptyView();
        recycler.setAdapter(mAdapter);
    }


    private void addEmptyView() {
        // Inflated with no parent, so the full-size layout params are set explicitly on the next
        // line.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyView_tip = emptyView.findViewById(R.id.emptyView_tip);
        emptyView_tip.setText("您暂时考试题目");
    }


    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> logisticsJson = new HashMap<String, String>();
        HashMap<String, String> mparams = new HashMap<String, String>();
        ArrayList<Object> lParams = new ArrayList<>();
        switch (requestCode) {
            case 1781: //安全考试列表
                // The dialog opened here is closed in the 1781 branch of onSuccess, or in onPause
                // if the screen is left first.
                showDialog();
                // The saved token is read from shared preferences, and the given default is used
                // when no token is stored.
                mparams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mparams.put("deviceId", CommonUtils.getUUID(mContext));
                mparams.put("yywl_type", "logistics");
                mparams.put("yywl_source", "android");
                mparams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The JSON string is only logged; the request itself sends mparams as form fields.
                String paramsJson = JsonUtil.objectToJson(mparams);
                BLogUtils.e(TAG, "studyCheckListJson=" + paramsJson);
                // requestCode is passed both as a string tag and as an int, and the int is what
                // onSuccess and onError switch on.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/securityExams/examQuestionList.htm", mparams, lParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            switch (requestCode) {
                case 1781: {//安全考试列表
                    // Dismissed before parsing, so the dialog closes even when the body is not
                    // valid JSON.
                    disDialog();
                    BLogUtils.e(TAG, "studyCheckListSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        // getInt throws if "state" is missing or not a number, and the catch below
                        // logs that.
                        object.getInt("state");
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "studyCheckList exception=" + e.getMessage());
                    }
                    break;
                }
                // doRequest never sends code 1202. Because onError hands httpCallBack to
                // UserLoginUtil.dealWithError, replies to requests made with this callback can be
                // delivered here.
                case 1202: {

                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    JSONObject object;
                    try {
                        object = new JSONObject(obj);
                        // A state of 200 saves the raw reply as login info. Otherwise a msg
                        // containing "TimeOut" shows a fixed timeout toast, and any other msg is
                        // shown as it is.
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                }
            }

        }

        @Override
        public void onError(int requestCode, String obj, int exception) {
            super.onError(requestCode, obj, exception);
            BLogUtils.e(TAG, "requestFailed=" + (obj == null ? "" : obj.toString()) + ",requestCode=" + requestCode + "errorCode," + exception);

            // The activity, context, request code and this same callback are passed on, so any
            // follow-up reply returns through onSuccess.
            UserLoginUtil.dealWithError(StudyCheckAnalysisActivity.this,mContext, requestCode, obj, exception, httpCallBack);

        }

    };


    @Override
    @OnClick({R.id.btnLast,R.id.btnNext,R.id.btnReStudy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLast:
                // Repeated taps on the same button in quick succession are ignored, and the check
                // is kept separately for each button id.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnLast)) {
                    return;
                }
                // At the first question the index stays at 0 and a toast is shown instead.
                if (currentPosition<=0){
                    ToastUtils.show(mContext,"已经是第一题",1500);
                    return;
                }
                currentPosition = currentPosition-1;
                refreshData(currentPosition);
                break;
            case R.id.btnNext:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNext)) {
                    return;
                }
                // With an empty mList the bound is -1, so 0 < -1 fails and the last-question toast
                // appears.
                if (currentPosition<mList.size()-1){
                    currentPosition = currentPosition+1;
                    refreshData(currentPosition);
                }else{
                    ToastUtils.show(mContext,"已经是最后一题",1500);
                }
                break;
            case R.id.btnReStudy:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnReStudy)) {
                    return;
                }
                // The finish() after startActivity removes this screen from the back stack, so
                // going back from the new exam does not return here.
                mIntent = new Intent(mContext, StudyCheckActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    private void refreshData(int position) {
    }

    @Override
    public void releaseOnDestroy() {
        // Null when initViews never ran, so unbinding is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters without checking, which pairs with the registration in initValues.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {

        // The cast assumes mContext is this activity, and the dialog is not touched once the
        // activity is destroyed.
        if(((Activity) mContext).isDestroyed()){

            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under TAG; onPause ends it, so the two calls stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any request dialog still showing when the screen loses focus.
        disDialog();
    }

    @Override
    public void onClickable(int prestrainStatus) {
    }
}
