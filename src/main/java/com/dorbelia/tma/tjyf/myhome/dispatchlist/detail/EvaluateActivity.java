/*
 * Runs one dispatch bill's evaluation screen in two modes chosen by the isEvaluate intent extra.
 * When the extra is true, it loads the stored evaluation with request 2314, shows it read-only and
 * lets the user append follow-up remarks with request 23131. When it is false, it fetches the tag
 * list (2335) and the evaluation limit (2336), then lets the user score, tag, photograph and
 * submit an evaluation (2313). doRequest posts form parameters through OkHttpUtils, and the
 * results come back to httpCallBack keyed by the same request code. Shared fields connect these
 * steps: evaluateData and msgList feed refreshView and the tag layout, the photo paths and msgTags
 * feed the submit request, and currentPhotoIndex tells onActivityResult which photo slot a
 * TakePhotoActivity result fills.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.EvaluateRemarkData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.MsgRemarkData;
import com.dorbelia.tma.tjyf.mymine.blacklist.BlackAddActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides BaseActivity's hooks (initParameters, initViews, initValues, doRequest,
 * releaseOnDestroy). ButterKnife fills the annotated view fields below only when initViews binds
 * them, so anything that touches a view must run after that.
 */
public class EvaluateActivity extends BaseActivity {

    private static final String TAG = EvaluateActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.deliver_time)
    TextView deliverTime;
    @BindView(R.id.customer_name)
    TextView customerName;
    /**
     * The five rank images work as a single-choice overall score: toChangeRank selects at most one
     * of them, and getRankSelect reads the choice back.
     */
    @BindView(R.id.rankOne)
    ImageView rankOne;
    @BindView(R.id.rankTwo)
    ImageView rankTwo;
    @BindView(R.id.rankThree)
    ImageView rankThree;
    @BindView(R.id.rankFour)
    ImageView rankFour;
    @BindView(R.id.rankFive)
    ImageView rankFive;
    @BindView(R.id.evaluate_speed_describe)
    TextView evaluateSpeedDescribe;
    /**
     * The editable rating bars (speed, service, platform) each have a read-only "show" twin below.
     * refreshInitView shows one of each pair depending on the mode, and refreshView writes the
     * loaded score into both.
     */
    @BindView(R.id.evaluate_speed)
    XLHRatingBar evaluateSpeed;
    @BindView(R.id.evaluate_service_describe)
    TextView evaluateServiceDescribe;
    @BindView(R.id.evaluate_service)
    XLHRatingBar evaluateService;
    @BindView(R.id.evaluate_platform_describe)
    TextView evaluatePlatformDescribe;
    @BindView(R.id.evaluate_platform)
    XLHRatingBar evaluatePlatform;
    @BindView(R.id.remarkTagFlow)
    TagFlowLayout remarkTagFlow;
    @BindView(R.id.remarkTagTip)
    TextView remarkTagTip;
    @BindView(R.id.photoOne)
    ImageView photoOne;
    @BindView(R.id.photoTwo)
    ImageView photoTwo;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.btnAddBlack)
    TextView btnAddBlack;
    @BindView(R.id.evaluate_describe)
    ClearEditText evaluateDescribe;
    @BindView(R.id.platform_describe)
    ClearEditText platformDescribe;
    @BindView(R.id.remarkRecycle)
    RecyclerView remarkRecycle;
    @BindView(R.id.btnAddMore)
    TextView btnAddMore;
    @BindView(R.id.evaluateAdd)
    ClearEditText evaluateAdd;
    @BindView(R.id.btnEvaluateCancel)
    TextView btnEvaluateCancel;
    @BindView(R.id.btnEvaluateAdd)
    TextView btnEvaluateAdd;
    @BindView(R.id.addEvaluateLayout)
    LinearLayout addEvaluateLayout;
    @BindView(R.id.evaluate_all_describe)
    TextView evaluateAllDescribe;
    @BindView(R.id.evaluate_speed_show)
    XLHRatingBar evaluateSpeedShow;
    @BindView(R.id.evaluate_service_show)
    XLHRatingBar evaluateServiceShow;
    /**
     * Read-only twin of evaluatePlatform; the name is used as it stands throughout the class.
     */
    @BindView(R.id.evaluate_platform_show)
    XLHRatingBar eevaluatePlatformShow;
    @BindView(R.id.blackLayout)
    LinearLayout blackLayout;
    @BindView(R.id.evaluateTip)
    TextView evaluateTip;

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * initParameters overwrites this default with the intent extra, which itself defaults to
     * false, so a launch without the extra opens the screen in submit mode.
     */
    private boolean isEvaluate = true;
    private String[] describeArr = new String[]{"非常差", "较差", "一般", "满意", "非常满意"};
    /**
     * Indexed by score minus one, so a bar reporting 4 shows the fourth label.
     */
    private String[] rattingArr = new String[]{"1分", "2分", "3分", "4分", "5分"};
    /**
     * These hold a path that is appended to Model.URL_BASE_IMAGE_PATH for display. Each comes
     * either from the loaded evaluation (tp1/tp2) or from a TakePhotoActivity result, and is sent
     * unchanged as tp1/tp2 on submit.
     */
    private String evaluatePhotoOnePath = "";
    private String evaluatePhotoTwoPath = "";
    /**
     * Records which slot (1 or 2) launched TakePhotoActivity; onActivityResult uses it to route
     * the returned path. 0 means no slot, and such a result is ignored.
     */
    private int currentPhotoIndex = 0;
    private String shipper_company_name = "";
    private String operator_time = "";
    private String dispatch_id = "";
    private String serial_number = "";
    /**
     * Starts as an empty bean so refreshView's null check passes before any load; the 2314
     * response replaces it. Request 23131 reads its id, so it needs a prior successful load.
     */
    private EvaluateData evaluateData = new EvaluateData();
    /**
     * Tag entries whose select flag records the user's choice. The list is replaced wholesale by
     * the 2335 response or by refreshView, and each replacement needs initRemarkTagView to rebuild
     * the adapter.
     */
    private ArrayList<MsgRemarkData> msgList = new ArrayList<>();
    private ArrayList<EvaluateRemarkData> remarkList = new ArrayList<>();
    /**
     * Comma-joined ids of the selected tags, rebuilt in the btnCommit branch just before request
     * 2313 sends it.
     */
    private String msgTags = "";
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    AlertView alertView;

    /**
     * Row adapter for the follow-up remarks, which only view mode displays. Each row shows the
     * remark's add time with a fixed suffix, plus the remark text. refreshView swaps in new data
     * through setNewData.
     */
    BaseQuickAdapter mRemarkAdapter = new BaseQuickAdapter<EvaluateRemarkData, BaseViewHolder>(R.layout.item_evaluate_remark_layout, remarkList) {
        @Override
        protected void convert(BaseViewHolder helper, final EvaluateRemarkData msg) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView addTimeView = (TextView) helper.getView(R.id.add_time);
            TextView remarkView = (TextView) helper.getView(R.id.remark);
            addTimeView.setText(msg.getAdd_time() + " 评论");
            remarkView.setText(msg.getRemark() + "");
        }
    };

    @Override
    public void initParameters() {
        // mContext is this activity; disDialog and the request calls cast it back to Activity.
        mContext = this;
        serial_number = getIntent().getStringExtra("serial_number");
        shipper_company_name = getIntent().getStringExtra("shipper_company_name");
        operator_time = getIntent().getStringExtra("operator_time");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        isEvaluate = getIntent().getBooleanExtra("isEvaluate", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_evaluate_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // View mode and submit mode pick different title strings.
        toolbarTitle.setText("" + (mContext.getResources().getString(isEvaluate ? R.string.title_evaluate_see : R.string.title_evaluate)));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Installs the filter and 200-character limit on the evaluation text box.
        evaluateDescribe.addTextChangedListener(remarkWatcher);
        // Sets the header text, the listeners and per-mode visibility before any request starts,
        // so a fast response finds the views already configured.
        refreshInitView();
        // View mode loads the stored evaluation. Submit mode fires the tag-list and limit requests
        // back to back; each has its own fast-repeat guard, so neither blocks the other.
        if (isEvaluate) {
            doRequest(2314);
        } else {
            doRequest(2335);
            doRequest(2336);
        }
        remarkRecycle.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
        evaluateDescribe.setVisibility(!isEvaluate ? View.VISIBLE : View.GONE);
        //设置商家和承运人权限判断
        int user_role = (int) SPUtils.get(mContext, "user_role_id", -1);
        // The blacklist entry is shown if the user holds either permission; btnAddBlack later uses
        // the carrier one to choose black_type.
        boolean hasLogin = CommonUtils.hasAuthority(mContext, "/api/blacklist/addUserAndCarBlacklist");
        boolean hasCar = CommonUtils.hasAuthority(mContext, "/api/blacklist/addCarrierUserBlacklist");
        blackLayout.setVisibility(hasLogin || hasCar ? View.VISIBLE : View.GONE);
        // Builds the tag layout over msgList, which is still empty here; responses rebuild it once
        // data arrives.
        initRemarkTagView();
        initRecycleView();
    }

    /**
     * Vertical list with a divider and alpha fade-in, bound to mRemarkAdapter. setHasFixedSize
     * assumes item changes do not resize the RecyclerView itself.
     */
    public void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        remarkRecycle.setHasFixedSize(true);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        remarkRecycle.setLayoutManager(mLinearLayoutManager);
        remarkRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        mRemarkAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        remarkRecycle.setAdapter(mRemarkAdapter);
    }

    /**
     * Empty customer name or delivery time shows "-". The commit button and an editable
     * description box appear only in submit mode, and the platform description box is disabled in
     * both modes.
     */
    private void refreshInitView() {
        customerName.setText("客户：" + (StringUtils.isEmpty(shipper_company_name) ? "-" : shipper_company_name));
        deliverTime.setText(((StringUtils.isEmpty(operator_time) ? "-" : operator_time)) + "确认送达");
        btnCommit.setVisibility(isEvaluate ? View.GONE : View.VISIBLE);
        evaluateDescribe.setEnabled(!isEvaluate);
        platformDescribe.setEnabled(false);
        evaluateSpeed.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                // Only scores 1 to 5 map to a label (for example, 2 shows rattingArr[1]); any
                // other count, such as 0 after clearing, blanks the label.
                if (count >= 1 && count <= 5) {
                    evaluateSpeedDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluateSpeedDescribe.setText("");
                }
            }
        });
        evaluateService.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                if (count >= 1 && count <= 5) {
                    evaluateServiceDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluateServiceDescribe.setText("");
                }
            }
        });
        evaluatePlatform.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                if (count >= 1 && count <= 5) {
                    evaluatePlatformDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluatePlatformDescribe.setText("");
                }
            }
        });
        // The read-only bars write into the same label views as their editable twins, so in view
        // mode the labels reflect the loaded scores.
        evaluateSpeedShow.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                if (count >= 1 && count <= 5) {
                    evaluateSpeedDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluateSpeedDescribe.setText("");
                }
            }
        });
        evaluateServiceShow.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                if (count >= 1 && count <= 5) {
                    evaluateServiceDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluateServiceDescribe.setText("");
                }
            }
        });
        eevaluatePlatformShow.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int count) {
                if (count >= 1 && count <= 5) {
                    evaluatePlatformDescribe.setText(rattingArr[count - 1]);
                } else {
                    evaluatePlatformDescribe.setText("");
                }
            }
        });
        // Each pair is mutually exclusive: editable bars in submit mode, show bars in view mode.
        evaluateSpeed.setVisibility(isEvaluate ? View.GONE : View.VISIBLE);
        evaluateSpeedShow.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
        evaluateService.setVisibility(isEvaluate ? View.GONE : View.VISIBLE);
        evaluateServiceShow.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
        evaluatePlatform.setVisibility(isEvaluate ? View.GONE : View.VISIBLE);
        eevaluatePlatformShow.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a fresh TagAdapter over the current msgList reference, so it must be called again
     * whenever msgList is reassigned, or the layout keeps showing the old list. Failures are
     * logged instead of thrown.
     */
    private void initRemarkTagView() {
        try {
            TagAdapter tagAdapter = new TagAdapter<MsgRemarkData>(msgList) {

                @Override
                public View getView(FlowLayout parent, final int position, final MsgRemarkData e) {
                    final RelativeLayout tagView = (RelativeLayout) getLayoutInflater().inflate(
                            R.layout.item_msg_remark_layout, parent, false);

                    final TextView textView = (TextView) tagView.findViewById(R.id.remark);
                    textView.setText(e.getTag_name());
                    // The tag view's selected state mirrors the entry's own flag rather than
                    // TagFlowLayout's selection, which the overrides below just pass to super.
                    textView.setSelected(e.isSelect());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In view mode tags do not respond to taps. In submit mode a tap flips
                            // the entry's flag, and notifyDataChanged re-runs getView so the
                            // highlight follows.
                            if (!isEvaluate) {
                                msgList.get(position).setSelect(!e.isSelect());
                                notifyDataChanged();
                            }
                        }
                    });
                    return tagView;
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }
            };
            remarkTagFlow.setAdapter(tagAdapter);
            // Nested scrolling is turned off so the tag layout does not scroll on its own inside
            // the page.
            remarkTagFlow.setNestedScrollingEnabled(false);
            tagAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initMsgViewException=" + e.getMessage());
        }
    }

    /**
     * Copies the loaded evaluateData into every display widget, the tag layout and the remark
     * list; it runs after a successful 2314 response.
     */
    public void refreshView() {
        if (evaluateData != null) {
            // Overall is drawn through the rank images; a value outside 1 to 5 leaves none
            // selected.
            toChangeRank(evaluateData.getOverall());
            evaluateSpeed.setCountSelected(evaluateData.getAging());
            evaluateSpeedShow.setCountSelected(evaluateData.getAging());
            evaluateService.setCountSelected(evaluateData.getIntegrity());
            evaluateServiceShow.setCountSelected(evaluateData.getIntegrity());
            evaluatePlatform.setCountSelected(evaluateData.getAttitude());
            eevaluatePlatformShow.setCountSelected(evaluateData.getAttitude());
            // An empty remark displays as "无", and the platform's remark box is hidden entirely
            // when it has no text.
            evaluateDescribe.setText(StringUtils.isEmpty(evaluateData.getRemark()) ? "无" : evaluateData.getRemark());
            platformDescribe.setVisibility(StringUtils.isEmpty(evaluateData.getFk_remark()) ? View.GONE : View.VISIBLE);
            platformDescribe.setText(StringUtils.isEmpty(evaluateData.getFk_remark()) ? "无" : evaluateData.getFk_remark());
            // Clear icons are hidden because the fields only display loaded text here.
            evaluateDescribe.setClearIconVisible(false);
            platformDescribe.setClearIconVisible(false);
            // Both slots are reloaded from tp1/tp2; the placeholder and error images both come
            // from AppBranchUtil.getDefaultDrawable.
            evaluatePhotoOnePath = evaluateData.getTp1();
            evaluatePhotoTwoPath = evaluateData.getTp2();
            Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + evaluatePhotoOnePath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoOne);
            Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + evaluatePhotoTwoPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoTwo);

            // Falls back to an empty list when the response has no tags, so the size checks below
            // are safe.
            msgList = new ArrayList<>();
            if (evaluateData.getTags() != null) {
                msgList = evaluateData.getTags();
            }
            // Every tag stored with the evaluation was chosen by the evaluator, so all are marked
            // selected to render highlighted.
            if (msgList != null && msgList.size() > 0) {
                for (int i = 0; i < msgList.size(); i++) {
                    msgList.get(i).setSelect(true);
                }
            }
            // msgList was just reassigned, so the tag adapter must be rebuilt.
            initRemarkTagView();
            // msgList is never null here, since a missing tag list from the server keeps the empty
            // list set above.
            remarkTagTip.setVisibility(msgList.size() > 0 ? View.VISIBLE : View.GONE);
            // Hands the loaded follow-up remarks to mRemarkAdapter, replacing any rows from an
            // earlier load, such as before a 23131 reload.
            remarkList = new ArrayList<>();
            remarkList = evaluateData.getRemarks();
            mRemarkAdapter.setNewData(remarkList);
        }

    }

    /**
     * Keeps evaluateDescribe within CommonUtils.isRemark's filtering and a 200-character limit.
     * onTextChanged rewrites filtered text, and afterTextChanged trims overflow.
     */
    private TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                String src = evaluateDescribe.getText().toString();
                src = evaluateDescribe.getText().toString();
                String dest = CommonUtils.isRemark(src.toString());
                // Setting the filtered text fires this watcher again. On that second pass src
                // equals dest, which stops the recursion.
                if (!src.equals(dest)) { // 设置新文本前成立
                    evaluateDescribe.setText(dest);
                    // Puts the cursor at the end of the rewritten text, capped at 200.
                    evaluateDescribe.setSelection(dest.length() <= 200 ? dest.length() : 200);
                }
                // Snapshot read by afterTextChanged to test the length limit.
                temp = evaluateDescribe.getText().toString();
            } catch (Exception e) {
                BLogUtils.e(TAG, "remarkWatcher onTextChanged=" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                editStart = evaluateDescribe.getSelectionStart();
                editEnd = evaluateDescribe.getSelectionEnd();
                // Example: typing a 201st character at the end leaves the cursor at 201, so
                // delete(200, 201) removes that character, the 200-character text is set back, and
                // the cursor returns to 201.
                if (temp.length() > 200) {
                    ToastUtils.show(mContext, "最多输入200位汉字字母数字", 1000);
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    evaluateDescribe.setText(editable);
                    evaluateDescribe.setSelection(tempSelection);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "remarkWatcher afterTextChanged=" + e.getMessage());
            }

        }
    };

    // Serializes the request params for logging, leaving the session token out
    private static String toLogJson(HashMap<String, Object> params) {
        // Works on a copy, so removing the token only affects the logged JSON; gm itself still
        // carries the token to the server.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Builds and posts one request per code. The results arrive in httpCallBack under the same
     * code, and each onSuccess branch dismisses the dialog shown here.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        String jsonString = "";
        HashMap<String, Object> gm = new HashMap<>();
        // gmList is passed empty to postFormContext in every case.
        ArrayList gmList = new ArrayList<>();
        switch (requestCode) {
            case 2313:
                // Each code is guarded separately; a rejected repeat returns before showDialog, so
                // no progress dialog is left open.
                if (DataReqInterceptUtils.isFastDoubleRequest(2313)) {
                    return;
                }
                showDialog();
                gm.put("token", (String) SPUtils.get(mContext, "token", ""));
                gm.put("deviceId", CommonUtils.getUUID(mContext));
                gm.put("bill_id", "" + dispatch_id);
                // The overall score comes from the rank images, and the three sub-scores from the
                // editable bars; btnCommit has already checked that each is at least 1.
                gm.put("overall", getRankSelect());
                gm.put("aging", evaluateSpeed.getCountSelected());
                gm.put("integrity", evaluateService.getCountSelected());
                gm.put("attitude", evaluatePlatform.getCountSelected());
                gm.put("remark", "" + evaluateDescribe.getText().toString());
                gm.put("tp1", "" + evaluatePhotoOnePath);
                gm.put("tp2", "" + evaluatePhotoTwoPath);
                // msgTags must be rebuilt by the btnCommit branch before this request; the field
                // is not recomputed here.
                gm.put("tag_ids", msgTags);
                jsonString = toLogJson(gm);
                BLogUtils.e(TAG, "evaluateJson=" + jsonString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/evaluation/addEvaluation.htm", gm, gmList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the stored evaluation for this bill; issued at start-up in view mode and
            // again after a follow-up remark is added.
            case 2314:
                if (DataReqInterceptUtils.isFastDoubleRequest(2314)) {
                    return;
                }
                showDialog();
                gm.put("token", (String) SPUtils.get(mContext, "token", ""));
                gm.put("deviceId", CommonUtils.getUUID(mContext));
                gm.put("bill_id", "" + dispatch_id);
                jsonString = toLogJson(gm);
                BLogUtils.e(TAG, "evaluateSeeJson=" + jsonString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/evaluation/getEvaluation.htm", gm, gmList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2335:
                if (DataReqInterceptUtils.isFastDoubleRequest(2335)) {
                    return;
                }
                showDialog();
                gm.put("token", (String) SPUtils.get(mContext, "token", ""));
                gm.put("deviceId", CommonUtils.getUUID(mContext));
                // type is fixed at 1 for both the tag-list and the limit requests.
                gm.put("type", 1);
                jsonString = toLogJson(gm);
                BLogUtils.e(TAG, "evaluateTagJson=" + jsonString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/evaluation/getEvaluationTagList.htm", gm, gmList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2336:
                if (DataReqInterceptUtils.isFastDoubleRequest(2336)) {
                    return;
                }
                showDialog();
                gm.put("token", (String) SPUtils.get(mContext, "token", ""));
                gm.put("deviceId", CommonUtils.getUUID(mContext));
                gm.put("type", 1);
                gm.put("bill_id", "" + dispatch_id);
                jsonString = toLogJson(gm);
                BLogUtils.e(TAG, "evaluateCanJson=" + jsonString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/evaluation/evaluationLimit.htm", gm, gmList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Adds a follow-up remark to the loaded evaluation, keyed by evaluateData's id, with
            // the trimmed text from evaluateAdd.
            case 23131:
                if (DataReqInterceptUtils.isFastDoubleRequest(23131)) {
                    return;
                }
                showDialog();
                gm.put("token", (String) SPUtils.get(mContext, "token", ""));
                gm.put("deviceId", CommonUtils.getUUID(mContext));
                gm.put("evaluation_id", evaluateData.getId());
                gm.put("remark", evaluateAdd.getText().toString().trim());
                jsonString = toLogJson(gm);
                BLogUtils.e(TAG, "evaluateAddMoreJson=" + jsonString);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/evaluation/addEvaluationRemark.htm", gm, gmList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Every branch parses a JSON body with a numeric state, where 200 means success, and a msg
     * string. JSON failures are caught and logged, so a bad body leaves the screen unchanged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 2313:
                    BLogUtils.e(TAG, "evaluateSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            mIntent = new Intent();
                            // A successful submit returns result code 200 to the launching
                            // activity and closes this screen.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluate exception=" + e.getMessage());
                    }
                    break;
                case 2314:
                    disDialog();
                    BLogUtils.e(TAG, "evaluateSeeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            // The add-more button becomes visible only here, once evaluateData
                            // holds real data for the 23131 request.
                            btnAddMore.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
                            JSONObject datasJson = jsonObject.getJSONObject("datas");
                            // The datas object becomes the new evaluateData, which refreshView
                            // then renders.
                            evaluateData = JsonUtil.jsonToBean(datasJson.toString(), EvaluateData.class);
                            refreshView();
                        } else {
                            // Failing to load the evaluation shows a dialog whose button closes
                            // the activity.
                            showModalDialog("" + jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluateSee exception=" + e.getMessage());
                    }
                    break;
                case 23131:
                    disDialog();
                    BLogUtils.e(TAG, "evaluateAddMoreSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            addEvaluateLayout.setVisibility(View.GONE);
                            // Reloads the evaluation so the new remark shows up in the remark
                            // list.
                            doRequest(2314);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluateAddMore exception=" + e.getMessage());
                    }
                    break;
                case 2335:
                    disDialog();
                    BLogUtils.e(TAG, "evaluateTagSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // The tag list replaces msgList, and the tag layout is rebuilt over
                            // it.
                            msgList = JsonUtil.getListBean(jsonArray.toString(), MsgRemarkData.class);
                            initRemarkTagView();
                            remarkTagTip.setVisibility(msgList.size() > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluateTag exception=" + e.getMessage());
                    }
                    break;
                case 2336:
                    BLogUtils.e(TAG, "evaluateCanSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // Only a non-200 state matters here: the server msg is shown in a dialog
                        // whose button finishes the activity, so the user cannot continue to
                        // submit.
                        if (state != 200) {
                            showModalDialog(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluateCan exception=" + e.getMessage());
                    }
                    break;
                // No doRequest case issues 1202. A successful response is stored through
                // UserLoginUtil.saveLoginInfo.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A msg containing "TimeOut" is replaced by a fixed timeout toast; any
                            // other msg is shown as is.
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
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String response, int error_id) {
            super.onError(requestCode, response, error_id);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + error_id);
            // Error handling for the failed code is delegated to UserLoginUtil.dealWithError,
            // which also receives this callback.
            UserLoginUtil.dealWithError(EvaluateActivity.this, mContext, requestCode, response, error_id, httpCallBack);
        }
    };

    /**
     * Shows a one-button alert; pressing that button (index 0) dismisses it and finishes the
     * activity.
     */
    private void showModalDialog(String msg) {
        final OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                }
            }
        };

        alertView = new AlertView("温馨提示", "" + msg,
                null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, onItemClickListener);
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews; the null check covers teardown when
        // binding never ran.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int positon) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, since network callbacks and onPause
        // can still call this after finish().
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts and ends MobclickAgent page tracking under TAG, paired between onResume and
        // onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

    /**
     * Selects only the image matching rank; for example, rank 3 selects rankThree and clears the
     * other four, while 0 clears all five.
     */
    private void toChangeRank(int rank) {
        rankOne.setSelected(rank == 1 ? true : false);
        rankTwo.setSelected(rank == 2 ? true : false);
        rankThree.setSelected(rank == 3 ? true : false);
        rankFour.setSelected(rank == 4 ? true : false);
        rankFive.setSelected(rank == 5 ? true : false);
    }

    /**
     * Returns the highest selected rank image, or 0 if none. toChangeRank selects at most one, so
     * this reads back its argument; for example, after toChangeRank(4) it returns 4.
     */
    private int getRankSelect() {
        int count = 0;
        if (rankOne.isSelected()) {
            count = 1;
        }
        if (rankTwo.isSelected()) {
            count = 2;
        }
        if (rankThree.isSelected()) {
            count = 3;
        }
        if (rankFour.isSelected()) {
            count = 4;
        }
        if (rankFive.isSelected()) {
            count = 5;
        }
        return count;
    }


    @OnClick({R.id.btnCommit, R.id.btnEvaluateAdd, R.id.btnAddBlack, 2131297797,
            R.id.btnEvaluateCancel, R.id.btnAddMore, R.id.photoOne, R.id.photoTwo, R.id.rankFive, R.id.rankFour,
            R.id.rankOne, R.id.rankThree, R.id.rankTwo})
    public void onViewClicked(View view) {
        // Rank taps are ignored in view mode. Each of the other buttons except btnCommit has its
        // own fast-repeat guard.
        switch (view.getId()) {
            case R.id.rankOne:
                if (isEvaluate) return;
                toChangeRank(1);
                break;
            case R.id.rankTwo:
                if (isEvaluate) return;
                toChangeRank(2);
                break;
            case R.id.rankThree:
                if (isEvaluate) return;
                toChangeRank(3);
                break;
            case R.id.rankFour:
                if (isEvaluate) return;
                toChangeRank(4);
                break;
            case R.id.rankFive:
                if (isEvaluate) return;
                toChangeRank(5);
                break;
            case R.id.btnAddMore:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddMore)) return;
                // Opens the follow-up input with an empty box; cancel hides it again without
                // sending.
                evaluateAdd.setText("");
                addEvaluateLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnEvaluateCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnEvaluateCancel)) return;
                addEvaluateLayout.setVisibility(View.GONE);
                break;
            case R.id.btnEvaluateAdd:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnEvaluateAdd)) return;
                // Blank or whitespace-only follow-up text is rejected before request 23131.
                if (StringUtils.isEmpty(evaluateAdd.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写其他补充说明", 1500);
                    return;
                }
                doRequest(23131);
                break;
            case R.id.btnAddBlack:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddBlack)) return;
                boolean hasLogin = CommonUtils.hasAuthority(mContext, "/api/blacklist/addUserAndCarBlacklist");
                boolean hasCar = CommonUtils.hasAuthority(mContext, "/api/blacklist/addCarrierUserBlacklist");
                int user_role = (int) SPUtils.get(mContext, "user_role_id", -1);
                // A user with the carrier blacklist permission gets black_type 2; otherwise it is
                // 1.
                int black_type = hasCar ? 2 : 1;
                mIntent = new Intent(mContext, BlackAddActivity.class);
                mIntent.putExtra("dispatch_id", dispatch_id);
                mIntent.putExtra("serial_number", serial_number);
                mIntent.putExtra("black_type", black_type);
                startActivity(mIntent);
                break;
            case R.id.btnCommit:
                // The checks run in order (overall, then speed, service and platform), and the
                // first unscored one shows its toast and stops the submit.
                if (getRankSelect() <= 0) {
                    ToastUtils.show(mContext, "请对整体评价打分", 1000);
                    return;
                }
                if (evaluateSpeed.getCountSelected() <= 0) {
                    ToastUtils.show(mContext, "请对装卸速度打分", 1000);
                    return;
                }
                if (evaluateService.getCountSelected() <= 0) {
                    ToastUtils.show(mContext, "请对卸货速度打分", 1000);
                    return;
                }
                if (evaluatePlatform.getCountSelected() <= 0) {
                    ToastUtils.show(mContext, "请对过程服务打分", 1000);
                    return;
                }
                // Joins the ids of the selected tags with commas, adding a comma only after the
                // first id; for example, selected ids 3 and 7 give "3,7", and no selection gives
                // "".
                msgTags = "";
                if (msgList != null && msgList.size() > 0) {
                    for (int i = 0; i < msgList.size(); i++) {
                        if (msgList.get(i).isSelect()) {
                            if (!StringUtils.isEmpty(msgTags)) {
                                msgTags += ",";
                            }
                            msgTags += msgList.get(i).getId();
                        }
                    }
                }
                doRequest(2313);
                break;
            case R.id.photoOne:
                // In view mode a tap opens the stored remote image in PhotoShowActivity, or toasts
                // when the slot has no image. In submit mode it launches the photo picker for slot
                // 1.
                if (isEvaluate) {
                    if (StringUtils.isEmpty(evaluatePhotoOnePath)) {
                        ToastUtils.show(mContext, "未上传图片", 1000);
                        return;
                    }
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + evaluatePhotoOnePath);
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                    return;
                }
                currentPhotoIndex = 1;
                photoGo(evaluatePhotoOnePath);
                break;
            case R.id.photoTwo:
                if (isEvaluate) {
                    if (StringUtils.isEmpty(evaluatePhotoTwoPath)) {
                        ToastUtils.show(mContext, "未上传图片", 1000);
                        return;
                    }
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + evaluatePhotoTwoPath);
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                    return;
                }
                // Slot 2 mirrors slot 1: currentPhotoIndex is set before launching, so the result
                // is routed to photoTwo.
                currentPhotoIndex = 2;
                photoGo(evaluatePhotoTwoPath);
                break;

        }
    }

    /**
     * Passes the slot's current path to TakePhotoActivity and uses 2312 both as an extra and as
     * the result request code.
     */
    private void photoGo(String photoPath) {
        mIntent = new Intent(mContext, TakePhotoActivity.class);
        mIntent.putExtra("photoPath", photoPath);
        mIntent.putExtra("requestCode", 2312);
        startActivityForResult(mIntent, 2312);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 combined with request 2312 is handled; any other result, such as a
        // cancel, leaves both slots unchanged.
        switch (resultCode) {
            case 200:
                switch (requestCode) {
                    case 2312:
                        // Assumes a 200 result always carries data with a photoPath extra.
                        String localPhotoPath = data.getStringExtra("photoPath");
                        // currentPhotoIndex, set before photoGo, decides which slot and path field
                        // receive the returned path; that path is later sent as tp1 or tp2.
                        switch (currentPhotoIndex) {
                            case 1:
                                evaluatePhotoOnePath = localPhotoPath;
                                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + evaluatePhotoOnePath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoOne);
                                break;
                            case 2:
                                evaluatePhotoTwoPath = localPhotoPath;
                                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + evaluatePhotoTwoPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoTwo);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
