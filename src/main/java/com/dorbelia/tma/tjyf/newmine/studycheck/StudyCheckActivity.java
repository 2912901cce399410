/*
 * Runs a timed exam screen. It loads the question list for the exam_id passed in the intent, shows
 * one question at a time with its options in a RecyclerView, and submits every chosen answer once
 * the last question is confirmed. doRequest sends code 1781 to load the list and 1782 to submit,
 * and both replies come back to the single httpCallBack, which switches on the same code. mList,
 * currentPosition, currentItem and mContentList are shared state: refreshData points them at one
 * question, reSetData records the tapped option into it, and the Last/Next handlers move between
 * questions. A result whose state is not 3 offers a retry that reloads the list from the first
 * question, while state 3 clears Model.isNeedStudyCheck and closes the screen.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全培训-参加考试
 *
 */

public class StudyCheckActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "StudyCheckActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkTime)
    TextView checkTime;
    @BindView(R.id.currentIndex)
    TextView currentIndex;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btnLast)
    TextView btnLast;
    @BindView(R.id.btnNext)
    TextView btnNext;

    /**
     * Holds this activity itself, which is why doRequest and disDialog can cast it back to
     * Activity.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;

    /**
     * 当前试题的index
     */
    private int currentPosition = 0;

    /**
     * 当前题目试题
     */
    private StudyCheckData currentItem = new StudyCheckData();
    /**
     * 当前试题列表
     */
    private ArrayList<StudyCheckData> mList = new ArrayList<>();
    /**
     * Options of the question on screen. refreshData points it at currentItem's option list, and
     * reSetData edits the check flags in it before handing it back to the adapter.
     */
    private ArrayList<StudyCheckItemData> mContentList = new ArrayList<>();
    /**
     * 答题计时（秒）
     */
    private int answerTime = 0;

    /**
     * Stays -1 when the intent carries no exam_id extra, and is sent as-is in both requests and in
     * every submitted answer.
     */
    private int exam_id = -1;//考试id

    @Override
    public void initParameters() {
        mContext = StudyCheckActivity.this;
        exam_id = getIntent().getIntExtra("exam_id", -1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_study_check_layout);
        // ButterKnife.bind loads StudyCheckActivity_ViewBinding, which fills the @BindView fields
        // and wires btnLast and btnNext to onClick. initValues needs this to have run first,
        // because it uses toolbar and recycler right away.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_study_check));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The isRegistered check means a repeated initValues call does not register this activity
        // twice for the timer events handled in onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecycleView();
        // First load of the question list; its reply reaches case 1781, which calls
        // refreshData(0).
        doRequest(1781);
    }

    private AlertView alertView;
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // doRequest here never issues code 1202. When this branch runs, it saves the
                // response as login info on state 200 and otherwise shows the server message as a
                // toast.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        //判断是否登陆成功
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // toast, and any other message is shown as it came.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!",1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1781:
                    disDialog();
                    BLogUtils.e(TAG, "studyCheckListSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsondata = jsonObject.getJSONObject("datas");
                            // The whole list is replaced, and refreshData(0) then resets
                            // currentPosition, so a reload after a retry starts again at question
                            // 1 with no options checked unless the server sends them checked.
                            mList = new ArrayList<>();
                            mList = JsonUtil.getListBean(jsondata.getJSONArray("rows").toString(), StudyCheckData.class);
                            refreshData(0);//刷新列表数据
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "studyCheckList exception=" + e.getMessage());
                    }
                    break;
                case 1782:
                    disDialog();
                    BLogUtils.e(TAG, "studyCheckAnswerSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                            //考试成绩
                            int score = jsonObject2.getInt("score");
                            // This state is read from inside datas and is separate from the outer
                            // state 200 that marks a successful call. Only the value 3 takes the
                            // pass branch.
                            int state = jsonObject2.getInt("state");
                            if (state == 3) {//及格
                                String result = "您本次得分为"+score+"分，恭喜您考试\n合格，可以返回首页接单了";
                                answerDialog(true,""+result);
                                // Cleared only on a pass, so a failed attempt leaves the flag as
                                // it was.
                                Model.isNeedStudyCheck = false;
                            } else {
                                String result = "您本次得分为"+score+"分，低于60%的\n标准，请点击“重新答题”，再次答题";
                                answerDialog(false, ""+result);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "studyCheckAnswer exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // Dismisses the progress dialog for any failed request code before handing the error
            // on, so a failure does not leave the screen blocked.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode,"+errorCode);
            // Error handling is delegated to UserLoginUtil together with this callback, so any
            // follow-up reply it triggers lands in onSuccess again.
            UserLoginUtil.dealWithError(StudyCheckActivity.this,mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * Labels options by adapter position: position 0 shows "A" and position 3 shows "D".
     */
    String[] letterArr = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Moves the screen to the question at position and makes it the current one. It does nothing
     * when the list is null or empty.
     */
    private void refreshData(int position) {
        try {
            if (mList != null && mList.size() > 0) {
                // Clamps an index past the end to the last question. With 5 questions, position 7
                // becomes 4, the counter reads "5/5" and btnNext reads 提交试卷.
                if (position >= mList.size()) position = mList.size() - 1;
                currentPosition = position;
                currentItem = mList.get(currentPosition);
                //设置并更新顶部显示本条数据在集合中的位置
                currentIndex.setText(currentPosition + 1 + "/" + mList.size());
                //设置当前数据显示的试题
                title.setText("第" + (currentPosition + 1) + "题：");
                content.setText("" + currentItem.getTitle());
                //设置下一题按钮文字（最后一题为提交试卷）
                btnNext.setText(currentPosition == mList.size() - 1 ? "提交试卷" : "下一题");
                //初始化选项列表
                mContentList = currentItem.getOptionList();
                // The adapter gets the question's own option list, so check flags set earlier by
                // reSetData appear again when the user returns with btnLast.
                mAdapter.setNewData(mContentList);
            }
        } catch (Exception e) {
            // Exceptions are only logged. The views keep their previous content.
            BLogUtils.e(TAG, "refreshDataException="+e.getMessage());
        }
    }

    /**
     * Built as a field initializer from mContentList. That field is declared earlier in the class,
     * so the adapter starts with the empty list rather than null.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<StudyCheckItemData, BaseViewHolder>(R.layout.item_study_check_layout, mContentList) {
        @Override
        protected void convert(BaseViewHolder helper, final StudyCheckItemData item) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView itemIndex = helper.getView(R.id.itemIndex);
            TextView itemContent = helper.getView(R.id.itemContent);
            TextView itemAnswer = helper.getView(R.id.itemAnswer);

            // The adapter position picks the letter label and is also the index that reSetData
            // marks as checked.
            final int position = helper.getAdapterPosition();

            itemIndex.setText("" + letterArr[position]);
            itemContent.setText(item.getContent());
            itemIndex.setSelected(item.isCheck());
            itemContent.setSelected(item.isCheck());
            // The itemAnswer view appears only for options whose if_true equals 2, and only after
            // the current question has been answered.
            itemAnswer.setVisibility(item.getIf_true() == 2 && currentItem.isAnswer() ? View.VISIBLE : View.GONE);

            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeated tap that the helper flags within the 300L window given here is
                    // ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view, 300L)) {
                        return;
                    }
                    // Once answered, a question is locked. Tapping an option on it only shows a
                    // toast.
                    if (currentItem.isAnswer()) {
                        ToastUtils.show(mContext, "本题已作答，不可修改", 1500);
                    } else {
                        // Tapping the option that is already checked changes nothing.
                        if (!item.isCheck()) {
                            reSetData(position);
                        }
                    }
                }
            });
        }
    };

    private void reSetData(int position) {
        if (mContentList != null && mContentList.size() > 0) {
            if (position < mContentList.size()) {
                for (int i = 0; i < mContentList.size(); i++) {
                    StudyCheckItemData item = mContentList.get(i);
                    // Leaves exactly one option checked when position is in range. When position
                    // is out of range, no flags change but the question is still marked answered
                    // below.
                    item.setCheck(position == i);
                }
            }
        }

        //存储当前位置试题的选择结果
        currentItem.setAnswer(true);//是否已选择
        // Stored 1-based: tapping the first option (position 0) records 1, and this number is what
        // submitDialog sends.
        currentItem.setAnswerPosition(position + 1);//答案索引
        currentItem.setOptionList(mContentList);
        // Writes the updated question back into mList so the answer survives moving to other
        // questions.
        mList.set(currentPosition, currentItem);//重置当前List数据

        //更新选择
        mAdapter.setNewData(mContentList);
    }

    /**
     * 收到答题的事件通知
     *
     * @param messageEvent
     */
    public void onEvent(MessageEvent messageEvent) {
        // Only event type 1 (a timer tick) is handled. Other types are ignored.
        switch (messageEvent.getType()) {
            case 1://定时任务通知
                // Counts seconds by events. After 75 ticks answerTime is 75, and 75000 ms is
                // passed to the formatter.
                ++answerTime;
                // checkTime is null after unbind has cleared the bindings, so a tick arriving late
                // does not touch a released view.
                if (checkTime!=null){
                    String time = TimeUtils.timeToMinuteString(answerTime * 1000);//计时
                    checkTime.setText("" + time);
                }
                break;
        }
    }

    /**
     * 初始化选项列表
     */
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setHasFixedSize(true);
        // The empty view is attached before setAdapter, so the adapter shows it while mContentList
        // is still empty before the first load returns.
        addEmptyView();
        recycler.setAdapter(mAdapter);
    }

    private TextView emptyView_tip;//数据为空时的提示文字

    /**
     * 数据为空时的view
     */
    private void addEmptyView() {
        // Inflated with no parent, so its layout params are set explicitly on the next line to
        // fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyView_tip = emptyView.findViewById(R.id.emptyView_tip);
        emptyView_tip.setText("您暂时考试题目");
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Both request codes send the same base fields: token, deviceId, type, source, version and
        // exam_id. Any other code sends nothing.
        HashMap params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 1782:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));//登录成功后的token
                params.put("deviceId", CommonUtils.getUUID(mContext));//手机唯一标识
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));//版本号
                params.put("exam_id", exam_id);//考试ID
                // args[0] must be a String; submitDialog passes the answer list already serialized
                // to JSON.
                params.put("answers", (String) args[0]);//答题列表
                //日志中不输出token
                HashMap logParams = new HashMap<>(params);
                logParams.remove("token");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "studyCheckAnswerJson=" + json);
                // The reply arrives at httpCallBack with this same requestCode, where case 1782
                // dismisses the progress dialog shown above.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/securityExams/commitPaper.htm", params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1781:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));//登录成功后的token
                params.put("deviceId", CommonUtils.getUUID(mContext));//手机唯一标识
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));//版本号
                params.put("exam_id", exam_id);//考试ID
                //日志中不输出token
                HashMap logParams2 = new HashMap<>(params);
                logParams2.remove("token");
                String json2 = JsonUtil.objectToJson(logParams2);
                BLogUtils.e(TAG, "studyCheckListJson=" + json2);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/securityExams/examQuestionList.htm", params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * 上一题、下一题及提交试卷
     */
    @OnClick({R.id.btnLast, R.id.btnNext})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLast://上一题
                // A repeated tap that the helper flags is dropped before any navigation happens.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnLast)) return;
                if (currentPosition <= 0) {
                    ToastUtils.show(mContext, "已经是第一题", 1500);
                } else {
                    // The pre-decrement moves currentPosition back one question, and refreshData
                    // then sets it again from the value it receives.
                    refreshData(--currentPosition);
                }
                break;
            case R.id.btnNext://下一题及提交试卷（最后一道题）
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNext)) return;
                // The current question counts as answered when any option in mContentList is
                // checked, which reSetData guarantees after a tap.
                boolean isAnswer = false;
                //1.判断当前题目是否作答
                for (int i = 0; i < mContentList.size(); i++) {
                    if (mContentList.get(i).isCheck()) {
                        isAnswer = true;
                        break;
                    }
                }
                if (!isAnswer) {
                    ToastUtils.show(mContext, "请先对本题作答", 1500);
                    return;
                }

                //2.进入下一题或提交试卷
                if (currentPosition < mList.size() - 1) {
                    refreshData(++currentPosition);
                } else {
                    submitDialog();
                }
                break;
        }
    }

    /**
     * 提交试卷确认
     */
    private void submitDialog() {
        // Position 0 is the cancel button and position 1 is submit, in the order of the button
        // array.
        alertView = new AlertView("提交试卷", "请确认是否要提交试卷", null, new String[]{"取消", "提交试卷"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://取消
                        alertView.dismissImmediately();
                        break;
                    case 1://提交
                        alertView.dismissImmediately();
                        ArrayList<StudyAnswerData> answerDataList = new ArrayList<>();
                        // btnNext only leaves a question that has been answered, and submit is
                        // reached only from the last one after it is answered. So every question
                        // in mList carries an answerPosition at this point.
                        for (int i = 0; i < mList.size(); i++) {
                            ArrayList<StudyCheckItemData> contentList = mList.get(i).getOptionList();
                            // The question id comes from the first option, so each question must
                            // have at least one option.
                            StudyAnswerData data = new StudyAnswerData(
                                    exam_id,
                                    contentList.get(0).getQuestion_id(),
                                    mList.get(i).getAnswerPosition()
                            );
                            answerDataList.add(data);
                        }
                        String json = JsonUtil.objectToJson(answerDataList);
                        // The JSON string becomes args[0] in doRequest case 1782.
                        doRequest(1782, json);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * 提交试卷结果-通过或者重新答题
     */
    private void answerDialog(boolean isSuccess, String result) {
        // A pass offers only "我知道了", which closes the screen. A fail offers only "重新答题", which
        // reloads the questions.
        if (isSuccess) {
            alertView = new AlertView("考试结果", "" + result, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0://我知道了
                            alertView.dismissImmediately();
                            finish();
                            break;
                    }
                }
            });
            alertView.show();
        } else {
            alertView = new AlertView("考试结果", "" + result, null, new String[]{"重新答题"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0://重新答题
                            alertView.dismissImmediately();
                            // Reloads via 1781, whose reply replaces mList and returns to the
                            // first question.
                            doRequest(1781);//重新加载答题试卷
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    @Override
    public void onClickable(int status) {

    }

    @Override
    public void releaseOnDestroy() {
        // Clears the ButterKnife bindings, leaving the view fields null.
        if (unbinder != null) unbinder.unbind();
        // Stops the timer events that were registered in initValues.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, because the dialog was shown
        // against this context.
        if (((Activity) mContext).isDestroyed()) {
        } else {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics page tracking under TAG. onPause ends it.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Any progress dialog still open is dismissed when the screen leaves the foreground.
        disDialog();
    }
}
