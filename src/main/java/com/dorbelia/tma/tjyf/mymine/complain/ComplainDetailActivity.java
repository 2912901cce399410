/*
 * Shows a complaint form where the user picks one complaint type, writes a description, optionally
 * attaches up to three photos and, for some types, gives a dispatch number, driver name and plate,
 * then submits it to the server. The type list comes from the launching intent or, when that is
 * absent or empty, from a 2702 request whose response refills the shared mTypeList behind the
 * RecyclerView adapter. Photo and plate values come back through onActivityResult from
 * TakePhotoActivity and CarPlateActivity. The submit button validates the form, picks the checked
 * type into mComplainTypeData and asks for confirmation before doRequest(2703) sends everything. A
 * success response shows a dialog that sets result 200 and closes the page.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.CarPlateActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:问题反馈详情页
 */


public class ComplainDetailActivity extends BaseActivity {

    /**
     * Holds the activity itself, so the (Activity) casts in doRequest and disDialog always
     * succeed.
     */
    private Context mContext;
    /**
     * Reused for each outgoing launch (plate picker, photo page) and for the success result
     * intent.
     */
    private Intent mIntent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnComplainPhone)
    TextView btnComplainPhone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.describe)
    ClearEditText describe;
    @BindView(R.id.photoOne)
    ImageView photoOne;
    @BindView(R.id.photoTwo)
    ImageView photoTwo;
    @BindView(R.id.photoThree)
    ImageView photoThree;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.transportToggle)
    ToggleButton transportToggle;
    @BindView(R.id.freightToggle)
    ToggleButton freightToggle;
    @BindView(R.id.softwareToggle)
    ToggleButton softwareToggle;
    @BindView(R.id.otherToggle)
    ToggleButton otherToggle;
    @BindView(R.id.dispatchNum)
    ClearEditText dispatchNum;
    @BindView(R.id.plate)
    SuperTextView plate;
    @BindView(R.id.driverName)
    ClearEditText driverName;

    public static final int REQ_CALL_PHONE = 100;
    private final String TAG = ComplainDetailActivity.class.getSimpleName();
    /**
     * Request code for the plate picker, also used as the key for the fast-repeat check before
     * launching it.
     */
    private final int TYPE_PLATE = 400;

    private Unbinder unbinder;

    /**
     * Each photo path stays empty until its slot gets a result from the photo page, and is sent
     * as-is in the 2703 request, so unused slots go out as empty strings.
     */
    private String complainPhotoOnePath = "";
    private String complainPhotoTwoPath = "";
    private String complainPhotoThreePath = "";
    /**
     * Remembers which photo slot (1 to 3) launched the photo page so onActivityResult knows where
     * to store the returned path; 0 means none yet.
     */
    private int currentPhotoIndex = 0;

    /**
     * Shared by the adapter, the per-item toggle handler and the submit check; the 2702 response
     * replaces the whole list, not its contents.
     */
    private ArrayList<ComplainTypeData> mTypeList = new ArrayList<>();  //反馈问题类型列表

    /**
     * Starts as an empty object and is replaced by the checked item during submit validation;
     * doRequest(2703) reads its id and content, so it must be set before that request.
     */
    private ComplainTypeData mComplainTypeData = new ComplainTypeData();

    @Override
    public void initParameters() {
        mContext = this;
        // Null when the launching intent carries no "typeList" extra; initViews then fetches the
        // list from the server.
        mTypeList = (ArrayList<ComplainTypeData>) getIntent().getSerializableExtra("typeList");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_complain_detail_layout);
        unbinder = ButterKnife.bind(this);

        // Needs mTypeList from initParameters; with no usable list passed in, the types are loaded
        // with request 2702 and shown when the response arrives.
        if (mTypeList == null || mTypeList.size() == 0) {

            doRequest(2702);
        }
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_complain_detail) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Attaches the length and character filters for the driver name and the description before
        // the list is set up.
        driverName.addTextChangedListener(driverNameWatcher);
        describe.addTextChangedListener(remarkWatcher);
        initRecycleView();
    }

    //-------------------------------司机姓名输入框监听事件 开始------------------------------
    private TextWatcher driverNameWatcher = new TextWatcher() {
        // Text after filtering in onTextChanged, so afterTextChanged checks the length of what is
        // actually kept.
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String string = driverName.getText().toString();
            String str_maximum = driverName.getText().toString();
            // The filtered result is compared with the current text; only when they differ is the
            // field rewritten, which avoids rewriting on every keystroke and the watcher re-entry
            // that setText would cause.
            String usefulStr = CommonUtils.isChinese(str_maximum.toString());
            if (!str_maximum.equals(usefulStr)) {
                driverName.setText(usefulStr);
                // Places the cursor at the end of the filtered text, capped at 20 so it never
                // points past the allowed length.
                driverName.setSelection(usefulStr.length() <= 20 ? usefulStr.length() : 20);
            }
            temp = driverName.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            try {
                editStart = driverName.getSelectionStart();
                editEnd = driverName.getSelectionEnd();
                // Over 20 characters, the character just before the cursor is removed; for example
                // typing a 21st character at the end gives editStart 21, so delete(20, 21) drops
                // that character and leaves 20.
                if (temp.length() > 20) {
                    ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // Writing the trimmed text back re-enters this watcher, but the shorter text
                    // no longer passes the length check, so the recursion stops after one round.
                    driverName.setText(s);
                    driverName.setSelection(tempSelection);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "afterTextChanged exception=" + e.getMessage());
                // Any failure while trimming clears the whole name rather than leaving partly
                // edited text.
                driverName.setText("");
            }
        }
    };
    //----------------------------司机姓名输入框监听事件 结束--------------------------------------

    //-------------------------------反馈问题填写框监听事件 开始------------------------------
    private TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String string = describe.getText().toString();
                String str_maximum = describe.getText().toString();
                // Same filter-then-rewrite approach as the driver name, using the remark filter
                // and a 200 character cap for the cursor.
                String usefulStr = CommonUtils.isRemark(str_maximum.toString());
                if (!str_maximum.equals(usefulStr)) {
                    describe.setText(usefulStr);
                    describe.setSelection(usefulStr.length() <= 200 ? usefulStr.length() : 200);
                }
                temp = describe.getText().toString();
            } catch (Exception e) {
                BLogUtils.e(TAG, "remarkWatcher onTextChanged=" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            try {
                editStart = describe.getSelectionStart();
                editEnd = describe.getSelectionEnd();
                // Over 200 characters, the character before the cursor is removed; typing a 201st
                // character at the end deletes range 200 to 201 and keeps 200.
                if (temp.length() > 200) {
                    ToastUtils.show(mContext, "最多输入200位汉字字母数字", 1000);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    describe.setText(s);
                    describe.setSelection(tempSelection);
                }
            } catch (Exception e) {
                // Unlike the driver name watcher, a failure here only logs and leaves the
                // description text as it is.
                BLogUtils.e(TAG, "remarkWatcher afterTextChanged=" + e.getMessage());
            }
        }
    };
    //----------------------------反馈问题填写框监听事件 结束--------------------------------------

    public void initRecycleView() {

        LinearLayoutManager mRlinearLayoutManager = new LinearLayoutManager(mContext);
        // Item size doesn't depend on content, so the list can skip full relayouts when data
        // changes.
        recycler.setHasFixedSize(true);

        mRlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mRlinearLayoutManager);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        recycler.setAdapter(mAdapter);
        // Hands the list from the intent to the adapter; a later 2702 response calls setNewData
        // again with the fetched list.
        mAdapter.setNewData(mTypeList);
    }

    /**
     * Built at field initialisation with the initial empty list; setNewData later points it at
     * whichever list mTypeList holds.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ComplainTypeData, BaseViewHolder>(R.layout.item_complain_type_layout, mTypeList) {
        @Override
        protected void convert(BaseViewHolder helper, ComplainTypeData item) {
            TextView complainType = helper.getView(R.id.complainType);
            TextView complainDescribe = helper.getView(R.id.complainDescribe);
            ToggleButton complainToggle = helper.getView(R.id.complainToggle);
            // Position captured at bind time; notifyDataSetChanged rebinds every row, so each
            // listener gets a fresh position after a change.
            final int position = helper.getAdapterPosition();
            complainType.setText(item.getComplaint_content() + "");
            complainDescribe.setText(item.getRemark() + "");
            complainToggle.setChecked(item.isCheck());
            complainToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BLogUtils.e(TAG, "position=" + position);
                    // Enforces single selection: every other item is cleared and the tapped one
                    // flips. With three items and row 1 tapped while unchecked, rows 0 and 2
                    // become false and row 1 true; tapping row 1 again leaves none checked, which
                    // submit then rejects.
                    for (int i = 0; i < mTypeList.size(); i++) {
                        if (i != position) {
                            mTypeList.get(i).setCheck(false);
                        } else {
                            mTypeList.get(i).setCheck(!item.isCheck());
                        }
                    }
                    // Rebinds all rows so every toggle shows the updated check state, not only the
                    // tapped one.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    private void isCallPhone(final String phoneNumber) {
        // With the call permission already granted the number is dialled at once; otherwise an
        // explanation dialog comes before the system request.
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示",
                    "需要申请使用您的拨打电话权限，是否同意使用？",
                    null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0://取消
                            alertView.dismissImmediately();
                            break;
                        case 1://确定
                            alertView.dismissImmediately();
                            // Confirming goes through callPhone, which asks for the permission and
                            // dials only after it is granted.
                            callPhone(phoneNumber);
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Shared by the permission, settings and success dialogs; each new dialog overwrites it, and
     * their listeners dismiss through this field.
     */
    AlertView alertView;

    private void callPhone(final String phoneNumber) {
        // Dialling happens only in onGranted, so the number is never called without the
        // permission.
        XXPermissions.with(mContext).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                CommonUtils.callPhone(mContext, phoneNumber);
                BLogUtils.e(TAG, "用户同意了拨打电话权限");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the user has denied permanently, asking again cannot show the system
                // prompt, so the user is offered the app's permission settings page instead.
                if (never) {
                    BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                    alertView = new AlertView("温馨提示",
                            "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？",
                            null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0://取消
                                    alertView.dismissImmediately();
                                    break;
                                case 1://确定
                                    alertView.dismissImmediately();
                                    XXPermissions.startPermissionActivity(mContext, Manifest.permission.CALL_PHONE);
                                    break;
                            }
                        }
                    });
                    alertView.show();
                } else {
                    // A denial that can still be asked again only logs; the user can tap the phone
                    // button again.
                    BLogUtils.e(TAG, "获取拨打电话权限失败");
                }
            }
        });
    }

    @Override
    public void doRequest(int flag, Object... args) {
        // Form fields for either request; both carry the stored token, a device id and fixed type,
        // source and version fields.
        HashMap param = new HashMap<>();
        HashMap mapFiles = new HashMap<>();
        // Always empty here, so no files are uploaded; photos travel only as the path strings
        // returned by the photo page.
        ArrayList<String> filesUrl = new ArrayList<>();
        switch (flag) {
            case 2702:
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The JSON form is built only for logging; the map itself is what gets posted.
                String json = JsonUtil.objectToJson(param);
                BLogUtils.e(TAG, "complainTypeListJson=" + json);
                new OkHttpUtils().postFormContext(flag + "", "https://www.logistics.example/api/complaint/getComplaintContent.htm", param, filesUrl, flag, mHttpCallBack, mContext, (Activity) mContext);
                break;
            case 2703:
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // Reads the type chosen during submit validation, so this case expects
                // onViewClicked to have set mComplainTypeData.
                param.put("complaint_content_id", mComplainTypeData.getComplaint_content_id() + "");
                param.put("complaint_content", mComplainTypeData.getComplaint_content() + "");
                param.put("start_remark", describe.getText().toString() + "");
                param.put("start_tp1", complainPhotoOnePath);
                param.put("start_tp2", complainPhotoTwoPath);
                param.put("start_tp3", complainPhotoThreePath);

                param.put("dispatch_serial_number", dispatchNum.getText().toString());
                // The plate comes from the right text of the plate row, set in onActivityResult
                // when the plate picker returns.
                param.put("plate", plate.getRightString() + "");
                param.put("driver_name", driverName.getText().toString() + "");

                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonAdd = JsonUtil.objectToJson(param);
                BLogUtils.e(TAG, "complainAddJson=" + jsonAdd);
                new OkHttpUtils().postFormContext(flag + "", "https://www.logistics.example/api/complaint/addComplaint.htm", param, filesUrl, flag, mHttpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Receives results for both requests, keyed by the flag passed to postFormContext, plus the
     * 1202 case below.
     */
    OkHttpUtils.HttpCallBack mHttpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int flag, String response) {
            switch (flag) {
                // doRequest here issues only 2702 and 2703; a 1202 response is treated as a login
                // result and saved when its state is 200.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    // Declared inside the switch body, so it stays in scope for the later cases,
                    // each of which assigns it before reading.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced with a fixed retry
                            // prompt; any other message is shown as sent.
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
                case 2702:
                    BLogUtils.e(TAG, "complainTypeListSuccess=" + response.toString());
                    // Dismisses the progress dialog before parsing so it closes even when the JSON
                    // parse throws.
                    disDialog();
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONArray mArray = jsonObject.getJSONArray("datas");
                            // Replaces the shared list with the parsed "datas" array; the adapter
                            // and the toggle handler then work on this new list.
                            mTypeList = JsonUtil.getListBean(mArray.toString(), ComplainTypeData.class);
                            mAdapter.setNewData(mTypeList);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "complainType exception=" + e.getMessage());
                    }

                    break;
                case 2703:
                    disDialog();
                    BLogUtils.e(TAG, "complainAddSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // Only state 200 counts as success; anything else shows the server
                            // message and leaves the form for another try.
                            showComplainSuccessDialog();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "routeAdd exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int flag, String response, int state) {
            // Closes any progress dialog and passes the failure, with this callback, to
            // UserLoginUtil.dealWithError.
            super.onError(flag, response, state);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString())
                    + ",requestCode=" + flag + "errorCode," + state);
            UserLoginUtil.dealWithError(ComplainDetailActivity.this, mContext, flag, response, state, mHttpCallBack);
        }
    };

    public void showComplainSuccessDialog() {
        // The only way out after a successful submit: its single button closes the dialog and the
        // page.
        alertView = new AlertView("温馨提示", "您的投诉提交成功！！\n我们会尽快处理您的投诉，" + "如有疑问请拨打400电话", null, new String[]{"我知道了"},
                null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        mIntent = new Intent();
                        // Result code 200 tells the launching screen that a complaint was
                        // submitted.
                        setResult(200, mIntent);
                        finish();
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife view bindings made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int id) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since a response can still arrive
        // after the page has closed.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    protected void onResume() {
        super.onResume();
        // Starts the analytics page and duration tracking; onPause ends both with the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);       //统计时长
        BLogUtils.e(TAG, "onResume");
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the page leaves the foreground.
        disDialog();
    }

    @OnClick({R.id.photoOne, R.id.photoTwo, R.id.photoThree, R.id.plate,
            R.id.transportToggle, R.id.freightToggle, R.id.softwareToggle, R.id.otherToggle, R.id.btnComplainPhone, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photoOne:
                // Stores the slot before launching so the returned path lands in the right field;
                // the slot's current path is passed so the photo page can show it.
                currentPhotoIndex = 1;
                photoGo(complainPhotoOnePath);
                break;
            case R.id.photoTwo:
                currentPhotoIndex = 2;
                photoGo(complainPhotoTwoPath);
                break;
            case R.id.photoThree:
                currentPhotoIndex = 3;
                photoGo(complainPhotoThreePath);
                break;
            case R.id.plate:
                // Ignores a repeated tap keyed by TYPE_PLATE so the plate picker isn't opened
                // twice.
                if (DataReqInterceptUtils.isFastDoubleRequest(TYPE_PLATE)) return;
                mIntent = new Intent(mContext, CarPlateActivity.class);
                startActivityForResult(mIntent, TYPE_PLATE);
                break;
            case R.id.transportToggle://运输问题
                // These four toggles only clear each other; they do not change mTypeList, which is
                // what submit checks.
                complainTypeChoose(1);
                break;
            case R.id.freightToggle://运费结算问题
                complainTypeChoose(2);
                break;
            case R.id.softwareToggle://软件使用问题
                complainTypeChoose(3);
                break;
            case R.id.otherToggle://其他问题
                complainTypeChoose(4);
                break;
            case R.id.btnComplainPhone://400咨询
                isCallPhone(Model.serviceNumber);
                break;
            case R.id.btnConfirm:
                // With no types loaded there is nothing to choose, so the list is fetched again
                // and the submit stops.
                if (mTypeList == null || mTypeList.size() == 0) {
                    ToastUtils.show(mContext, "反馈问题类型为空，请重新尝试", 1000);
                    doRequest(2702);
                    return;
                }
                boolean isSelect = false;
                // Takes the first checked type; the adapter's single-select handler keeps at most
                // one checked.
                for (ComplainTypeData data : mTypeList) {
                    if (data.isCheck()) {
                        isSelect = true;
                        mComplainTypeData = data;
                        break;
                    }
                }
                if (!isSelect) {
                    ToastUtils.show(mContext, "请选择反馈问题类型", 1000);
                    return;
                }
                if (StringUtils.isEmpty(describe.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入问题描述", 1000);
                    describe.requestFocus();
                    return;
                }
                // Length is measured after trimming, so 20 characters padded with spaces still
                // count as fewer than 20 if any are spaces.
                if (describe.getText().toString().trim().length() < 20) {
                    ToastUtils.show(mContext, "问题描述不得少于20字", 1500);
                    describe.requestFocus();
                    return;
                }
                // Only types whose content contains the transport or freight settlement wording
                // require a dispatch number, driver name and plate; other types skip these checks.
                if (mComplainTypeData.getComplaint_content().contains("运输问题")
                        || mComplainTypeData.getComplaint_content().contains("运费结算问题")) {
                    if (StringUtils.isEmpty(dispatchNum.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入调度单号", 1000);
                        dispatchNum.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(driverName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入司机姓名", 1000);
                        driverName.requestFocus();
                        return;
                    }

                    // The plate is checked untrimmed because it only comes from the plate picker
                    // result.
                    if (StringUtils.isEmpty(plate.getRightString())) {
                        ToastUtils.show(mContext, "请输入车牌号", 1000);
                        plate.requestFocus();
                        return;
                    }
                }
                // All checks passed; the request is sent only after the user confirms in the
                // dialog.
                showCommitDialog();
                break;
        }
    }

    /**
     * Uses 2704 both as the request code and as an extra, and passes the slot's current path so
     * the photo page gets the existing image.
     */
    private void photoGo(String photoPath) {
        mIntent = new Intent(mContext, TakePhotoActivity.class);
        mIntent.putExtra("photoPath", photoPath);
        mIntent.putExtra("requestCode", 2704);
        startActivityForResult(mIntent, 2704);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plate picker reports a chosen plate with result code 300; other result codes leave
        // the plate unchanged.
        if (resultCode == 300 && requestCode == TYPE_PLATE) {
            plate.setRightString(data.getStringExtra("plate") + "");
        }
        // A returned photo uses result code 200; currentPhotoIndex, set when the slot was tapped,
        // decides which path and image view receive it.
        if (resultCode == 200 && requestCode == 2704) {//图片返回
            String complainPhotoPath = data.getStringExtra("photoPath");
            switch (currentPhotoIndex) {
                case 1:
                    complainPhotoOnePath = complainPhotoPath;
                    // The stored path is relative: it is joined with the image base URL for
                    // display, while the bare path is what submit sends. The default drawable is
                    // shown while loading and on failure.
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + complainPhotoOnePath).transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoOne);
                    break;
                case 2:
                    complainPhotoTwoPath = complainPhotoPath;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + complainPhotoTwoPath).transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoTwo);
                    break;
                case 3:
                    complainPhotoThreePath = complainPhotoPath;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + complainPhotoThreePath).transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(photoThree);
                    break;
            }

        }
    }

    /**
     * Makes the four toggles mutually exclusive by unchecking the other three; the tapped toggle
     * keeps whatever state the tap gave it.
     */
    private void complainTypeChoose(int index) {
        switch (index) {
            case 1://运输问题
                freightToggle.setChecked(false);//运费结算问题
                softwareToggle.setChecked(false);//软件使用问题
                otherToggle.setChecked(false);//其他问题
                break;
            case 2://运费结算问题
                transportToggle.setChecked(false);
                softwareToggle.setChecked(false);
                otherToggle.setChecked(false);
                break;
            case 3://软件使用问题
                transportToggle.setChecked(false);
                freightToggle.setChecked(false);
                otherToggle.setChecked(false);
                break;
            case 4://其他问题
                transportToggle.setChecked(false);
                freightToggle.setChecked(false);
                softwareToggle.setChecked(false);
                break;
        }
    }

    /**
     * Separate from alertView so the confirm dialog doesn't overwrite the reference used by the
     * call and success dialogs.
     */
    AlertView oAlertView;

    private void showCommitDialog() {
        oAlertView = new AlertView("温馨提示", "请确认是否提交该投诉",
                null, new String[]{"取消", "确定"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        oAlertView.dismissImmediately();
                        break;
                    case 1:
                        oAlertView.dismissImmediately();
                        // The submit request is skipped when ButtonUtils.isFastDoubleClick reports
                        // true for key 2703 with a 1500 ms argument.
                        if (!ButtonUtils.isFastDoubleClick(2703, 1500L)) {
                            doRequest(2703);
                        }
                        break;
                }
            }
        });
        oAlertView.show();
    }
}
