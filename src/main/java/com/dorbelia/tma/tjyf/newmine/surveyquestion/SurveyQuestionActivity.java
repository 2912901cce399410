/*
 * Runs a questionnaire one question at a time. initValues sets up the date pickers and the option
 * list, then sends request 2751; its reply fills mList and shows question 0 through refreshData.
 * Each question shows at most one input, picked from question_type and verify_type. btnNext checks
 * the visible answer, copies it into currentQuestion and mList, and then moves on. On the last
 * question, toSubmit builds answerList from every question and asks for confirmation. Confirming
 * sends request 2752, and its reply appears in a dialog that, on success, finishes the screen with
 * result 200.
 */
package com.dorbelia.tma.tjyf.newmine.surveyquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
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

import com.allen.library.SuperTextView;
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
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestionActivity extends BaseActivity {
    /**
     * Used as the log tag for every BLogUtils call and as the page name passed to the analytics
     * agent in onResume and onPause.
     */
    private String TAG = "SurveyQuestionActivity";
    private Context mContext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.questionTitle)
    TextView questionTitle;
    @BindView(R.id.startDescription)
    TextView startDescription;
    @BindView(R.id.endDescription)
    TextView endDescription;
    @BindView(R.id.answerInput)
    ClearEditText answerInput;
    @BindView(R.id.answerDigitLayout)
    RelativeLayout answerDigitLayout;
    @BindView(R.id.answerDigit)
    ClearEditText answerDigit;
    @BindView(R.id.answerYear)
    SuperTextView answerYear;
    @BindView(R.id.answerMonth)
    SuperTextView answerMonth;
    @BindView(R.id.answerDay)
    SuperTextView answerDay;
    @BindView(R.id.answerPhoneLayout)
    RelativeLayout answerPhoneLayout;
    @BindView(R.id.answerPhone)
    ClearEditText answerPhone;
    @BindView(R.id.answerOptionLayout)
    LinearLayout answerOptionLayout;
    @BindView(R.id.answerRecycle)
    RecyclerView answerRecycle;
    @BindView(R.id.otherRemarkLayout)
    LinearLayout otherRemarkLayout;
    @BindView(R.id.otherRemarkTitle)
    TextView otherRemarkTitle;
    @BindView(R.id.otherRemark)
    ClearEditText otherRemark;
    @BindView(R.id.btnBefore)
    TextView btnBefore;
    @BindView(R.id.btnNext)
    TextView btnNext;
    private Unbinder unbinder;
    private Intent mIntent;
    private TimePickerView pvTime;
    private TimePickerView pvYearTime;
    private TimePickerView pvMonthTime;
    /**
     * Questions of the loaded questionnaire in display order. Each 2751 reply replaces the whole
     * list, and btnNext writes the current question back at currentIndex, so toSubmit sees every
     * cached answer.
     */
    private ArrayList<SurveyQuestionData> mList = new ArrayList<>();
    /**
     * The question on screen. After a load or any navigation it is the element of mList at
     * currentIndex, and refreshData and btnNext read its type, verify type, options and answer.
     */
    private SurveyQuestionData currentQuestion = new SurveyQuestionData();
    /**
     * Options of the current choice question. refreshData sets this from
     * currentQuestion.getOptions() and hands it to the adapter. btnNext gives it back with
     * setOptions when it caches the answer.
     */
    private ArrayList<SurveyOptionData> mOptionList = new ArrayList<>();
    /**
     * Zero-based position in mList. refreshData treats 0 as the first question and mList.size() -
     * 1 as the last one.
     */
    private int currentIndex = 0;
    /**
     * Welcome texts shown only above the first question and below the last one. They stay empty
     * unless the 2751 reply holds a non-null value.
     */
    private String start_description = "";
    private String end_description = "";
    /**
     * Sent as the "state" field of the 2752 submit. No shown code sets it to anything but 1.
     */
    private int question_state = 1;
    /**
     * Id read from the datas object of the 2751 reply and sent back with the 2752 submit, so the
     * answers go to the questionnaire that was loaded.
     */
    private int questionnaire_id;
    /**
     * Rebuilt from mList on every toSubmit call and serialized to a JSON string for the
     * "answerlist" field of request 2752.
     */
    private ArrayList<SurveyAnswerData> answerList = new ArrayList<>();
    /**
     * Taken from the launching Intent. It chooses which of the two questionnaire endpoints request
     * 2751 calls and which label the reply is logged with.
     */
    private boolean isSurveyFreight = false;
    /**
     * Optional id from the launching Intent. getStringExtra gives null when the extra is absent,
     * and doRequest adds it to request 2751 only when it is not empty.
     */
    private String if_id = "";


    /**
     * Formats a date with the yyyy pattern, giving four year digits only. A new SimpleDateFormat
     * is built on each call with the default locale and time zone. The year picker stores its
     * result in this form.
     */
    public static String getYearTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Same approach with yyyy-MM, giving the year and a zero-padded month. The month picker's
     * answer is stored in this form.
     */
    public static String getMonthTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Same approach with yyyy-MM-dd. The full-date picker's answer is stored as this string, and
     * btnNext only checks that the string is not empty.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void initParameters() {
        mContext = SurveyQuestionActivity.this;
        // Both extras must be read before initValues sends request 2751, because that request
        // depends on them.
        isSurveyFreight = getIntent().getBooleanExtra("isSurveyFreight", false);
        if_id = getIntent().getStringExtra("if_id");
    }

    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, since binding looks up every
        // @BindView id in it. The returned Unbinder is kept so releaseOnDestroy can release the
        // views.
        setContentView(R.layout.activity_survey_question_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The pickers and the option list are prepared before doRequest(2751), so every widget
        // refreshData touches is ready when the reply arrives.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_survey_question));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initYearPicker();
        initMonthPicker();
        initTimePicker();
        initRecycleView();
        // Opens the loading dialog inside doRequest. It stays up until the callback calls
        // disDialog on success or on error.
        doRequest(2751);
    }

    /**
     * Sets up a vertical list with fixed size and a divider line, and attaches the mAdapter field.
     * The list has no data of its own until refreshData passes a question's options.
     */
    public void initRecycleView() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        answerRecycle.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answerRecycle.setLayoutManager(linearLayoutManager);
        //分割线
        answerRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        //默认动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        answerRecycle.setAdapter(mAdapter);
    }

    /**
     * Field initializers run in textual order, so mOptionList, declared above, already exists when
     * this adapter is built around it. convert shows the radio icon for type 2 and the check icon
     * for type 3, and both icons show the option's isCheck state.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<SurveyOptionData, BaseViewHolder>(R.layout.item_survey_question_layout, mOptionList) {
        @Override
        protected void convert(BaseViewHolder helper, SurveyOptionData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
            ImageView radioSelect = (ImageView) helper.getView(R.id.radioSelect);
            ImageView checkSelect = (ImageView) helper.getView(R.id.checkSelect);
            TextView name = (TextView) helper.getView(R.id.name);

            // The position is captured when the row is bound and used later by its click listener.
            // refreshOptionData calls notifyDataSetChanged, which rebinds every row, so the
            // captured value is renewed after each change.
            int position = helper.getAdapterPosition();
            name.setText(item.getContent());
            int question_type = currentQuestion.getQuestion_type();
            //单选题2    多选题3
            radioSelect.setVisibility(question_type == 2 ? View.VISIBLE : View.GONE);
            checkSelect.setVisibility(question_type == 3 ? View.VISIBLE : View.GONE);
            radioSelect.setSelected(item.isCheck());
            checkSelect.setSelected(item.isCheck());

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps share the R.id.rootView key with a 500 ms window. When
                    // isFastDoubleRequest reports a repeat, the tap is ignored, so one double tap
                    // cannot flip a multi-select option twice.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView, 500L)) {
                        return;
                    }
                    refreshOptionData(position, !item.isCheck());

                }
            });
        }
    };

    /**
     * For multi-select (type 3) only the tapped row flips. For any other type each row is set to
     * whether it is the tapped one, so tapping row 2 of 4 leaves false, false, true, false. The
     * last option then works as the free-text entry: when it is checked and its if_necessary is 1,
     * the remark box shows its title and its cached text. An empty list makes get(size - 1) throw,
     * and the catch logs it.
     */
    private void refreshOptionData(int position, boolean checked) {
        try {
            int question_type = currentQuestion.getQuestion_type();
            for (int i = 0; i < mOptionList.size(); i++) {
                if (question_type == 3) {// 多选
                    if (position == i) {
                        mOptionList.get(i).setCheck(!mOptionList.get(i).isCheck());
                    }
                } else {
                    mOptionList.get(i).setCheck(position == i);
                }
            }
            // Redraws every row, so the row that lost its check in single choice is updated too.
            mAdapter.notifyDataSetChanged();
            SurveyOptionData optionData = mOptionList.get(mOptionList.size() - 1);
            if (optionData.isCheck() && optionData.getIf_necessary() == 1) {
                otherRemarkLayout.setVisibility(View.VISIBLE);
                otherRemarkTitle.setText(optionData.getLast_name());
                otherRemark.setText(optionData.getLast_answer());
            } else {
                otherRemarkLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshOptionDataException=" + e.getMessage());
        }
    }

    @Override
    public void doRequest(int code, Object... params) {
        // request params
        HashMap<String, Object> requestHeads = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        ArrayList imgList = new ArrayList<>();
        // 问卷调查信息/物流问卷调查信息
        if (code == 2751) {
            showDialog();
            requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            requestParams.put("deviceId", CommonUtils.getUUID(mContext));
            if (!StringUtils.isEmpty(if_id)) {
                requestParams.put("if_id", if_id);
            }

            String jsonStr = JsonUtil.objectToJson(requestParams);
            String URL = "";
            if (isSurveyFreight) {// 调查物流问卷URL
                BLogUtils.e(TAG, "surveyFreightJson=" + jsonStr);
                URL = "https://www.freight-platform.example/api/banner/getFrieghtQuestionnaire.htm";
            } else {// 获取问卷调查信息URL
                BLogUtils.e(TAG, "surveyInfoJson=" + jsonStr);
                URL = "https://www.freight-platform.example/api/banner/getQuestionaire.htm";
            }
            new OkHttpUtils().postFormContext("" + code, URL, requestParams,
                    imgList, code, httpCallBack, mContext,
                    (Activity) mContext);
        } else if (code == 2752) {// 提交问卷调查
            if (DataReqInterceptUtils.isFastDoubleRequest(2752)) {
                return;
            }
            showDialog();
            requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            requestParams.put("deviceId", CommonUtils.getUUID(mContext));
            requestParams.put("questionnaire_id", questionnaire_id);
            requestParams.put("state", question_state);
            requestParams.put("answerlist", JsonUtil.objectToJson(answerList));
            String jsonStr = JsonUtil.objectToJson(requestParams);
            BLogUtils.e(TAG, "surveySubmitJson=" + jsonStr);

            new OkHttpUtils().postFormContext("" + code,
                    "https://www.freight-platform.example/api/banner/addBaseQuestionnaireAnswer.htm", requestParams,
                    imgList, code, httpCallBack, mContext,
                    (Activity) mContext);
        }
    }

    /**
     * Redraws the screen from currentQuestion: the navigation buttons, descriptions, numbered
     * title, the one visible input, and that input's stored answer. An exception such as one from
     * an empty option list is only logged and leaves the screen partly updated.
     */
    private void refreshData() {
        try {
            if (currentQuestion == null) {
                return;
            }
            // Back is hidden on the first question and whenever there is only one question. Next
            // changes to the submit label on the last question, for example index 8 of 9.
            btnBefore.setVisibility(mList.size() > 1 && currentIndex != 0 ? View.VISIBLE : View.GONE);
            btnNext.setText(currentIndex == mList.size() - 1 ? "确认提交" : "下一题");

            startDescription.setText(start_description);
            endDescription.setText(end_description);

            // The start text shows only on index 0 and the end text only on the last index, and
            // each only when it is not empty.
            startDescription.setVisibility(!StringUtils.isEmpty(start_description) && currentIndex == 0 ? View.VISIBLE : View.GONE);
            endDescription.setVisibility(!StringUtils.isEmpty(end_description) && currentIndex == mList.size() - 1 ? View.VISIBLE : View.GONE);

            // The number in the title is one-based: index 2 of 9 questions shows 第3/9题： followed
            // by the question name.
            questionTitle.setText("第" + (currentIndex + 1) + "/" + mList.size() + "题：" + currentQuestion.getQuestion_name());

            int question_type = currentQuestion.getQuestion_type();// 问题类型
            // For question_type 1, verify_type picks the input: 0 is free text, 1 and 2 share the
            // numeric field, 3, 4 and 5 are the year, year-month and date picker rows, and 6 is
            // the phone field. Any other verify_type shows none of them.
            int verify_type = currentQuestion.getVerify_type();// 验证类型
            //问答题
            answerInput.setVisibility(question_type == 1 && verify_type == 0 ? View.VISIBLE : View.GONE);
            //整数或小数
            answerDigitLayout.setVisibility(question_type == 1 && (verify_type == 1 || verify_type == 2) ? View.VISIBLE : View.GONE);
            //年
            answerYear.setVisibility(question_type == 1 && verify_type == 3 ? View.VISIBLE : View.GONE);
            //年月
            answerMonth.setVisibility(question_type == 1 && verify_type == 4 ? View.VISIBLE : View.GONE);
            //年月日
            answerDay.setVisibility(question_type == 1 && verify_type == 5 ? View.VISIBLE : View.GONE);
            //手机号
            answerPhoneLayout.setVisibility(question_type == 1 && verify_type == 6 ? View.VISIBLE : View.GONE);

            // The option list is visible only for single choice (2) and multiple choice (3).
            answerOptionLayout.setVisibility(question_type == 2 || question_type == 3 ? View.VISIBLE : View.GONE);

            if (question_type == 2 || question_type == 3) {
                mOptionList = new ArrayList<>();
                // From here on, the adapter shows mOptionList, which is the list returned by the
                // question's getOptions.
                mOptionList = currentQuestion.getOptions();
                mAdapter.setNewData(mOptionList);
                // Same free-text rule as refreshOptionData. Coming back to a question whose last
                // option was checked shows the remark box again with its cached last_answer.
                SurveyOptionData optionData = mOptionList.get(mOptionList.size() - 1);
                if (optionData.isCheck() && optionData.getIf_necessary() == 1) {
                    otherRemarkLayout.setVisibility(View.VISIBLE);
                    otherRemarkTitle.setText(optionData.getLast_name());
                    otherRemark.setText(optionData.getLast_answer());
                } else {
                    otherRemarkLayout.setVisibility(View.GONE);
                }
            } else {
                if (verify_type == 6) {
                    // A null stored answer is shown as an empty field.
                    answerPhone.setText(currentQuestion.getAnswer() == null ? "" : currentQuestion.getAnswer());
                } else if (verify_type == 5) {
                    // Picker answers live in the right-hand text of the row. btnNext reads them
                    // back with getRightString both to validate and to cache them.
                    answerDay.setRightString(currentQuestion.getAnswer());
                } else if (verify_type == 4) {
                    answerMonth.setRightString(currentQuestion.getAnswer());
                } else if (verify_type == 3) {
                    answerYear.setRightString(currentQuestion.getAnswer());
                } else if (verify_type == 2) {
                    answerDigit.setText(currentQuestion.getAnswer());
                    // Decimal questions allow a decimal point, and setNumDigit caps input at 3
                    // decimals, which matches the three-decimal check btnNext applies.
                    answerDigit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    setNumDigit(answerDigit, 3);
                } else if (verify_type == 1) {
                    answerDigit.setText(currentQuestion.getAnswer());
                    // Integer questions reuse the same field with digit-only input.
                    answerDigit.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    answerInput.setText(currentQuestion.getAnswer());
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    /**
     * Handles navigation and opens the three pickers. Each case first asks isFastDoubleRequest
     * with its own view id and returns on a repeated tap.
     */
    @OnClick({R.id.btnBefore, R.id.btnNext,
            R.id.answerYear, R.id.answerMonth, R.id.answerDay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBefore:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBefore)) {
                    return;
                }
                if (currentIndex == 0) {
                    ToastUtils.show(mContext, "已经是第一题", 1500);
                    return;
                }
                // Going back stores nothing. Text or picker values entered on the current question
                // since the last Next are not written to currentQuestion, and refreshData later
                // shows the stored answer for it.
                currentIndex--;
                currentQuestion = mList.get(currentIndex);
                refreshData();

                break;
            case R.id.btnNext:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNext)) {
                    return;
                }
                // Next does nothing until a 2751 reply has filled mList.
                if (mList == null || mList.isEmpty()) {
                    return;
                }
                int question_type = currentQuestion.getQuestion_type();// 问题类型
                int verify_type = currentQuestion.getVerify_type();// 验证类型
                // A required choice question needs at least one checked option. A required text
                // question must pass the check for its verify_type, and year, month and date
                // answers are only tested for being non-empty.
                if (currentQuestion.getIf_require() == 1) {// 必填
                    if (question_type == 2 || question_type == 3) {//单选 或者 多选
                        SurveyOptionData optionData = mOptionList.get(mOptionList.size() - 1);
                        boolean isOtherSelect = optionData.isCheck();
                        // checkNum is a flag, not a count: it becomes 1 as soon as any option is
                        // checked.
                        int checkNum = 0;
                        for (int i = 0; i < mOptionList.size(); i++) {
                            if (mOptionList.get(i).isCheck()) {
                                checkNum = 1;
                            }
                        }
                        if (checkNum == 0) {
                            ToastUtils.show(mContext, "请先作答", 1500);
                            return;
                        }
                        // Remark text is demanded only when the last option is checked and both
                        // its if_necessary and if_require are 1.
                        if (isOtherSelect) {//如果勾选了其他   此时必须填写内容
                            if (optionData.getIf_necessary() == 1 && optionData.getIf_require() == 1) {
                                if (StringUtils.isEmpty(otherRemark.getText().toString())) {
                                    ToastUtils.show(mContext, "请输入", 1500);
                                    return;
                                }
                            }
                        }
                    } else {
                        //问答题
                        if (verify_type == 6) {
                            // Unlike the optional branch below, this phone check runs even when
                            // the field is empty.
                            if (!CommonUtils.isPhoneNum(answerPhone.getText().toString())) {
                                ToastUtils.show(mContext, "请输入正确格式的手机号", 1500);
                                return;
                            }
                        } else if (verify_type == 5) {
                            if (StringUtils.isEmpty(answerDay.getRightString())) {
                                ToastUtils.show(mContext, "请选择日期", 1500);
                                return;
                            }
                        } else if (verify_type == 4) {
                            if (StringUtils.isEmpty(answerMonth.getRightString())) {
                                ToastUtils.show(mContext, "请选择日期", 1500);
                                return;
                            }
                        } else if (verify_type == 3) {
                            if (StringUtils.isEmpty(answerYear.getRightString())) {
                                ToastUtils.show(mContext, "请选择日期", 1500);
                                return;
                            }
                        } else if (verify_type == 2) {
                            if (!CommonUtils.isThreeDecimal(answerDigit.getText().toString())) {
                                ToastUtils.show(mContext, "请输入正确格式的小数(最多3位小数)", 1500);
                                return;
                            }
                        } else if (verify_type == 1) {
                            if (!CommonUtils.isNumeric(answerDigit.getText().toString())) {
                                ToastUtils.show(mContext, "请输入正确格式的整数", 1500);
                                return;
                            }
                        } else {// verify_type == 0
                            if (StringUtils.isEmpty(answerInput.getText().toString())) {
                                ToastUtils.show(mContext, "请输入", 1500);
                                return;
                            }

                        }
                    }
                } else {
                    // Optional questions may stay unanswered. A value is checked only when one is
                    // given, but a checked last option with if_necessary and if_require both 1
                    // still needs its remark.
                    if (question_type == 2 || question_type == 3) {//单选 或者 多选
                        SurveyOptionData optionData = mOptionList.get(mOptionList.size() - 1);
                        if (optionData.isCheck() && optionData.getIf_necessary() == 1 && optionData.getIf_require() == 1) {//如果勾选了其他
                            if (StringUtils.isEmpty(otherRemark.getText().toString())) {// 此时必须填写内容
                                ToastUtils.show(mContext, "请输入", 1500);
                                return;
                            }
                        }
                    } else {
                        //问答题
                        if (verify_type == 6 && !StringUtils.isEmpty(answerPhone.getText().toString()) && !CommonUtils.isPhoneNum(answerPhone.getText().toString())) {
                            ToastUtils.show(mContext, "请输入正确格式的手机号", 1500);
                            return;
                        }

                        // Integer and decimal formats are checked only on non-empty text. Year,
                        // month and date answers come from the pickers and get no check on this
                        // branch.
                        if (verify_type == 2 && !StringUtils.isEmpty(answerDigit.getText().toString()) && !CommonUtils.isThreeDecimal(answerDigit.getText().toString())) {
                            ToastUtils.show(mContext, "请输入正确格式的小数(最多3位小数)", 1500);
                            return;
                        }
                        if (verify_type == 1 && !StringUtils.isEmpty(answerDigit.getText().toString()) && !CommonUtils.isNumeric(answerDigit.getText().toString())) {
                            ToastUtils.show(mContext, "请输入正确格式的整数", 1500);
                            return;
                        }

                    }
                }

                // 缓存已经作答完成的答案
                if (question_type == 2 || question_type == 3) {// 单选 或者 多选
                    // Caching step. The remark text goes into the last option's last_answer only
                    // while that option is checked and accepts text; otherwise its earlier
                    // last_answer is kept. The option list is then handed back to the question.
                    SurveyOptionData optionData = mOptionList.get(mOptionList.size() - 1);
                    if (optionData.isCheck() && optionData.getIf_necessary() == 1) {
                        optionData.setLast_answer(otherRemark.getText().toString());
                    }
                    mOptionList.set(mOptionList.size() - 1, optionData);
                    currentQuestion.setOptions(mOptionList);

                } else {
                    //问答题
                    if (verify_type == 6) {
                        currentQuestion.setAnswer(answerPhone.getText().toString());
                    } else if (verify_type == 5) {
                        currentQuestion.setAnswer(answerDay.getRightString());
                    } else if (verify_type == 4) {
                        currentQuestion.setAnswer(answerMonth.getRightString());
                    } else if (verify_type == 3) {
                        currentQuestion.setAnswer(answerYear.getRightString());
                    } else if (verify_type == 2 || verify_type == 1) {
                        // Integer and decimal answers are both stored as the raw text of the
                        // shared numeric field.
                        currentQuestion.setAnswer(answerDigit.getText().toString());
                    } else {
                        currentQuestion.setAnswer(answerInput.getText().toString());
                    }
                }
                // Writes the question back into mList at its index, which is where toSubmit reads
                // the cached answers from.
                mList.set(currentIndex, currentQuestion);

                // On the last question the answers are submitted instead of moving on.
                // currentIndex is unchanged, so cancelling the dialog leaves the last question on
                // screen for editing.
                if (currentIndex == mList.size() - 1) {// 最后一题
                    //提交答案
                    toSubmit();
                    return;
                }
                currentIndex++;
                currentQuestion = mList.get(currentIndex);
                refreshData();

                break;

            case R.id.answerYear:// 年
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.answerYear)) {
                    return;
                }
                if (pvYearTime != null) {
                    Calendar calendar1 = Calendar.getInstance();
                    // Each opening sets the range to the current year minus and plus 100 and puts
                    // the wheel on today, so the picker starts on today, not on the previous
                    // choice.
                    pvYearTime.setRange(calendar1.get(Calendar.YEAR) - 100, calendar1.get(Calendar.YEAR) + 100);
                    pvYearTime.setTime(new Date());
                    pvYearTime.show();
                }
                break;
            case R.id.answerMonth://年月
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.answerMonth)) {
                    return;
                }
                if (pvMonthTime != null) {
                    Calendar calendar1 = Calendar.getInstance();
                    pvMonthTime.setRange(calendar1.get(Calendar.YEAR) - 100, calendar1.get(Calendar.YEAR) + 100);
                    pvMonthTime.setTime(new Date());
                    pvMonthTime.show();
                }
                break;
            case R.id.answerDay://年月日
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.answerDay)) {
                    return;
                }
                if (pvTime != null) {
                    Calendar calendar1 = Calendar.getInstance();
                    pvTime.setRange(calendar1.get(Calendar.YEAR) - 100, calendar1.get(Calendar.YEAR) + 100);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Turns every question in mList into a SurveyAnswerData, counts unanswered text and choice
     * questions, and shows a confirmation built from those counts. It sends nothing itself; only
     * the dialog's confirm button calls doRequest(2752).
     */
    public void toSubmit() {
        try {
            answerList = new ArrayList<>();
            int undoSingleNum = 0;// 未填答的选择题数目
            int undoNum = 0;// 未填答内容题数目
            for (int i = 0; i < mList.size(); i++) {
                SurveyAnswerData answerData = new SurveyAnswerData();
                // These flag defaults of 0 stay unless the question is a choice question whose
                // last option is checked.
                answerData.setIf_necessary(0);//是否允许填写其他选项
                answerData.setIf_require(0);//其他选项是否必填
                SurveyQuestionData questionData = mList.get(i);
                answerData.setQuestion_id(questionData.getId());
                answerData.setQuestion_if_require(questionData.getIf_require());
                answerData.setType(questionData.getQuestion_type());
                int question_type = questionData.getQuestion_type();// 问题类型
                if (question_type == 2 || question_type == 3) {// 单选 或者 多选
                    ArrayList<SurveyOptionData> optionDatas = questionData.getOptions();
                    String answer = "";
                    // Content is the ranks of the checked options joined by commas, in list order.
                    // Ranks 1 and 3 checked give "1,3". No checked option leaves "" and counts as
                    // an unanswered choice question.
                    for (int j = 0; j < optionDatas.size(); j++) {
                        if (optionDatas.get(j).isCheck()) {
                            if (!StringUtils.isEmpty(answer)) {
                                answer += ",";
                            }
                            answer += optionDatas.get(j).getRank();
                        }
                    }
                    answerData.setContent(answer);
                    // The last option's remark text and flags are copied only when it is checked,
                    // and the remark only when its if_necessary is 1.
                    SurveyOptionData optionData = optionDatas.get(optionDatas.size() - 1);
                    if (optionData.isCheck() && optionData.getIf_necessary() == 1) {
                        answerData.setLast_option(optionData.getLast_answer());// 最后选项输入内容
                    }
                    if (optionData.isCheck()) {
                        answerData.setIf_necessary(optionData.getIf_necessary());
                        answerData.setIf_require(optionData.getIf_require());
                    }
                    if (StringUtils.isEmpty(answer)) {
                        undoSingleNum++;
                    }

                } else {
                    // Text questions send their stored answer string unchanged. An empty answer
                    // counts as unanswered.
                    answerData.setContent(questionData.getAnswer());
                    if (StringUtils.isEmpty(questionData.getAnswer())) {
                        undoNum++;
                    }
                }
                answerList.add(answerData);
            }
            // With 2 unanswered text questions and 1 unanswered choice question the message reads
            // 您有2个填空题未作答,1个选择题未作答,是否提交？. With only a choice question unanswered, the initial 您有 is
            // kept and the count follows it.
            String tipsMsg;
            if (undoSingleNum == 0 && undoNum == 0) {
                tipsMsg = "您已完成题目作答，是否提交？";
            } else {
                tipsMsg = "您有";
                if (undoNum != 0) {
                    tipsMsg = "您有" + undoNum;
                    tipsMsg += "个填空题未作答,";
                }
                if (undoSingleNum != 0) {
                    tipsMsg += undoSingleNum;
                    tipsMsg += "个选择题未作答,";
                }
                tipsMsg += "是否提交？";
            }
            showSubmitDialog(tipsMsg);

        } catch (Exception e) {
            BLogUtils.e(TAG, "toSubmitException=" + e.getMessage());
        }
    }

    /**
     * Shared by both dialog helpers. Each listener dismisses through this field, which always
     * holds the dialog created last.
     */
    AlertView alertView;

    /**
     * Two-button confirmation. Index 0 only dismisses. Index 1 dismisses and sends request 2752
     * with the answerList just built by toSubmit.
     */
    private void showSubmitDialog(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"取消", "确认"}, mContext,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int postion) {
                        switch (postion) {
                            case 0:
                                alertView.dismissImmediately();
                                break;
                            case 1:// 确定
                                alertView.dismissImmediately();
                                doRequest(2752);
                                break;
                        }
                    }
                });

        alertView.show();
    }

    /**
     * One-button dialog for the submit reply. When isBack is true, tapping it sets result 200 with
     * an empty Intent and finishes the activity, so the caller can tell a successful submission.
     */
    private void showMsgDialog(String msg, boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了"}, mContext,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int postion) {
                        switch (postion) {
                            case 0:
                                alertView.dismissImmediately();
                                if (isBack) {//返回
                                    mIntent = new Intent();
                                    setResult(200, mIntent);
                                    finish();
                                }
                                break;
                        }
                    }
                });

        alertView.show();
    }

    /**
     * One callback serves every request. requestCode equals the code given to doRequest and picks
     * the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles request code 1202. State 200 stores the raw reply through
                // UserLoginUtil.saveLoginInfo. Otherwise the server msg is toasted, or a fixed
                // timeout text when msg contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("state") == 200) {// 登录成功
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2751:
                    // Closes the loading dialog before parsing, so a malformed reply cannot leave
                    // it on screen.
                    disDialog();
                    BLogUtils.e(TAG, "" + (isSurveyFreight ? "surveyFreightSuccess=" : "surveyInfoSuccess=") + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");
                            // getInt and getJSONObject throw when the field is missing. The catch
                            // below then logs the error and the screen stays unfilled.
                            questionnaire_id = datasObject.getInt("id");
                            // The descriptions are overwritten only when the key is present and
                            // not JSON null, so otherwise they keep their earlier values.
                            if (datasObject.has("start_description") && !datasObject.isNull("start_description")) {
                                start_description = datasObject.getString("start_description");// 开始欢迎语
                            }
                            if (datasObject.has("end_description") && !datasObject.isNull("end_description")) {
                                end_description = datasObject.getString("end_description");// 结束欢迎语
                            }
                            JSONArray datas = datasObject.getJSONArray("baseQuestion");
                            mList = new ArrayList<>();
                            // Replaces mList with the parsed baseQuestion array and restarts at
                            // index 0. An empty array makes mList.get(0) throw, which is logged
                            // without drawing a question.
                            mList = (ArrayList) JsonUtil.getListBean(datas.toString(), SurveyQuestionData.class);
                            currentIndex = 0;
                            currentQuestion = mList.get(currentIndex);
                            refreshData();

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "surveyInfo exception=" + e.getMessage());
                    }
                    break;
                case 2752:
                    disDialog();
                    BLogUtils.e(TAG, "surveySubmitSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Either way the server msg is shown. Only state 200 passes true, so only
                        // then does dismissing the dialog close the screen.
                        if (jsonObject.getInt("state") == 200) {
                            showMsgDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            showMsgDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "surveySubmit exception=" + e.getMessage());
                    }


                    break;
            }
        }

        @Override
        public void onError(int requestCode, String failureMsg,
                            int errorCode) {
            // Closes the loading dialog, logs the failure, and passes it to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, failureMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (failureMsg == null ? "" : failureMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError((Activity) mContext, mContext, requestCode, failureMsg,
                    errorCode, httpCallBack);
        }

    };

    /**
     * 限制输入的小数位数. et 绑定的EditText对象; num 要限制小数点后几位数
     */
    public void setNumDigit(final ClearEditText et, final int num) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the digits after the dot. With num 3, "1.23456" has 7 characters and the
                // dot at index 1, so 7 - 1 - 1 = 5 > 3 and the text becomes its first 1 + 4 = 5
                // characters, "1.234", with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + (num + 1));
                        // setText here runs this watcher again, but the cut text is within the
                        // limit, so the nested pass changes nothing more.
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot. The nested pass leaves
                // "0." as it is, because its second character is the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et.setText(s);
                    et.setSelection(2);
                }
                // A leading zero followed by anything other than a dot is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et.setText(s.subSequence(0, 1));
                        et.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        et.addTextChangedListener(textWatcher);

    }

    /**
     * Fills mList with nine local questions: seven text questions covering verify types 0 to 6,
     * then one single-choice and one multi-choice question. It then shows the first question,
     * setting the same state a 2751 reply would.
     */
    private void setTestData() {

        questionnaire_id = 11;
        question_state = 1;
        mList = new ArrayList<>();
//        问答题1    单选2      多选3
        ArrayList<SurveyOptionData> list1 = new ArrayList<>();
        mList.add(new SurveyQuestionData(1, "请问您喜欢吃什么？", 1, 1, 0, 1, "", list1));
        mList.add(new SurveyQuestionData(2, "请填入整数", 1, 1, 1, 2, "", list1));
        mList.add(new SurveyQuestionData(3, "请填入小数", 1, 1, 2, 3, "", list1));
        mList.add(new SurveyQuestionData(4, "请填入年", 1, 1, 3, 4, "", list1));
        mList.add(new SurveyQuestionData(5, "请填入年月", 1, 1, 4, 5, "", list1));
        mList.add(new SurveyQuestionData(6, "请填入日期", 1, 1, 5, 6, "", list1));
        mList.add(new SurveyQuestionData(7, "请填入手机号", 1, 1, 6, 7, "", list1));

        // Each choice list ends with its 其他 entry, the last position that refreshOptionData,
        // btnNext and toSubmit read for the remark text.
        ArrayList<SurveyOptionData> list2 = new ArrayList<>();
        list2.add(new SurveyOptionData("西瓜", 1, 0, 0, "", "", false));
        list2.add(new SurveyOptionData("草莓", 2, 0, 0, "", "", false));
        list2.add(new SurveyOptionData("香蕉", 3, 0, 0, "", "", false));
        list2.add(new SurveyOptionData("其他", 4, 1, 1, "请填写你喜欢吃的水果？", "", false));
        mList.add(new SurveyQuestionData(8, "请选择您喜欢吃的水果", 1, 2, 0, 8, "", list2));

        ArrayList<SurveyOptionData> list3 = new ArrayList<>();
        list3.add(new SurveyOptionData("天津", 1, 0, 0, "", "", false));
        list3.add(new SurveyOptionData("邯郸", 2, 0, 0, "", "", false));
        list3.add(new SurveyOptionData("江苏", 3, 0, 0, "", "", false));
        list3.add(new SurveyOptionData("其他", 4, 1, 1, "请填写其他常跑线路？", "", false));
        mList.add(new SurveyQuestionData(9, "请的常跑地", 1, 3, 0, 9, "", list3));

        // Same reset as after a 2751 reply: start at index 0 and redraw.
        currentIndex = 0;
        currentQuestion = mList.get(currentIndex);
        refreshData();

    }

    @Override
    public void releaseOnDestroy() {
        // Releases the view bindings made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Full-date picker. Its initial range is the current year minus and plus 100, the wheels do
     * not wrap, and it can be cancelled. A chosen date is written to answerDay's right text in
     * yyyy-MM-dd form.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制显示时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                answerDay.setRightString(getTime(date));
            }
        });

    }

    /**
     * Year-only picker with the same range and settings. A choice is written to answerYear in yyyy
     * form.
     */
    private void initYearPicker() {
        pvYearTime = new TimePickerView(mContext, TimePickerView.Type.YEAR);
        //控制显示时间范围
        Calendar calendar = Calendar.getInstance();
        pvYearTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvYearTime.setTime(new Date());
        pvYearTime.setCyclic(false);
        pvYearTime.setCancelable(true);
        //时间选择后回调
        pvYearTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                answerYear.setRightString(getYearTime(date));
            }
        });

    }

    /**
     * Year-and-month picker with the same range and settings. A choice is written to answerMonth
     * in yyyy-MM form.
     */
    private void initMonthPicker() {
        pvMonthTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        //控制显示时间范围
        Calendar calendar = Calendar.getInstance();
        pvMonthTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvMonthTime.setTime(new Date());
        pvMonthTime.setCyclic(false);
        pvMonthTime.setCancelable(true);
        //时间选择后回调
        pvMonthTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                answerMonth.setRightString(getMonthTime(date));
            }
        });

    }

    /**
     * 显示滚动框
     */
    public void showDialog() {
        // Opens the shared loading dialog. doRequest calls it before each request, and disDialog
        // closes it.
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 滚动框消失
     */
    public void disDialog() {
        // Returns early once the activity is destroyed, since a late reply or onPause may still
        // call this.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes the loading dialog when the screen is paused. A request still in flight calls
        // disDialog again when its reply arrives.
        disDialog();
    }

}
