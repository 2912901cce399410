/*
 * Shows one message passed in as a Serializable MessageData extra and, when it is unread, tells
 * the server to mark it read. initParameters reads the extra, initViews inflates the layout and
 * binds the views, and initValues sets up the toolbar and calls refreshData, which fills the views
 * and may send request 2303. Replies return through httpCallBack, keyed by request code, and
 * failures go to UserLoginUtil.dealWithError. onResume and onPause report page start and end to
 * the Umeng analytics agent.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.title)
    SuperTextView title;
    @BindView(R.id.brief_tip)
    TextView briefTip;
    @BindView(R.id.brief)
    SuperTextView brief;
    @BindView(R.id.time)
    SuperTextView time;
    @BindView(R.id.content)
    TextView content;

    /**
     * Set by ButterKnife.bind in initViews and released in releaseOnDestroy; it stays null until
     * binding happens.
     */
    private Unbinder unbinder;
    private final String TAG = "MessageDetailActivity";
    /**
     * initParameters overwrites this default with the intent extra, which is null when the intent
     * carries no messageData, so refreshData needs its null check.
     */
    private MessageData messageData = new MessageData();
    private Context mContext;

    /**
     * The cast assumes the extra, if present, is a MessageData; any other Serializable stored
     * under that key throws ClassCastException here.
     */
    @Override
    public void initParameters() {
        mContext = this;
        Intent temp = getIntent();
        messageData = (MessageData) temp.getSerializableExtra("messageData");
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up views by id in
     * the inflated layout and a missing required view throws.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_message_detail_layout);
        unbinder = ButterKnife.bind(this);

    }

    /**
     * Uses the bound toolbar and text views, so initViews must already have run; the back arrow
     * simply finishes the activity.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_message_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshData();
    }

    /**
     * The brief lines are hidden on this screen whatever the message holds. When messageData is
     * null, nothing else is filled and no request is made.
     */
    public void refreshData() {
        briefTip.setVisibility(View.GONE);
        brief.setVisibility(View.GONE);
        if (messageData != null) {
            title.setLeftString(messageData.getTitle());
            time.setLeftString(messageData.getAdd_time());
            content.setText(messageData.getContent());
            // unread messages are marked as read on the server
            if (messageData.getRead_state() == 0){
                doRequest(2303, messageData.getId());
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int position) {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, Object> paramsMaps = new HashMap<>();
        Map<String, String> headerMaps = new HashMap<>();
        List<File> list = new ArrayList<>();
        switch (requestCode) {

            case 2303: {
                paramsMaps.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                paramsMaps.put("deviceId", CommonUtils.getUUID(this.mContext));
                // params[0] is the message id from refreshData, turned into text by concatenation,
                // so a null id is sent as the text null.
                paramsMaps.put("notice_id", "" + params[0]);
                // user_id, like token, is read with an empty-string default, so a missing
                // preference is sent as an empty value rather than left out.
                paramsMaps.put("user_id", SPUtils.get(this.mContext, "user_id", ""));
                paramsMaps.put("yywl_type", "logistics");
                paramsMaps.put("yywl_source", "android");
                paramsMaps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The copy without the token is what gets logged, keeping the token out of the log
                // while the request itself still sends it.
                Map<String, Object> logMaps = new HashMap<>(paramsMaps);
                logMaps.remove("token");
                String jsonStr = JsonUtil.objectToJson(logMaps);
                BLogUtils.e(TAG, "messageStateChangeJson=" + jsonStr);
                // The request code is passed both as a string tag and as the int that httpCallBack
                // switches on. Casting mContext to Activity works because mContext is this
                // activity.
                new OkHttpUtils().postFormContext(requestCode+"", "https://api.freight.example/api/notice/addReadNotice.htm", paramsMaps, list, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        // For 2303, a state of 200 needs no further action because the screen already shows the
        // message. Any other state shows the server's msg, and unparseable JSON is only logged.
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 2303: {
                    BLogUtils.e(TAG, "messageStateChangeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException jsonException) {
                        BLogUtils.e(TAG, "messageStateChange exception=" + jsonException.getMessage());
                    }
                }
                break;
                // doRequest never sends 1202, so this branch runs only for replies to requests
                // that other code issues with this callback. On state 200, the full response text
                // is stored as login info.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            // A server msg containing TimeOut is replaced by a fixed local text,
                            // while every other msg is shown as received.
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException jsonException) {
                        BLogUtils.e(TAG, "login exception=" + jsonException.getMessage());
                        jsonException.printStackTrace();
                    }
                }
                break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            // result is checked for null before logging so that building the log line cannot
            // throw.
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + "," + "requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(MessageDetailActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, and the check avoids a NullPointerException in
        // that case; unbinding sets the bound view fields to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause with TAG as the page name, so
        // each visible period is recorded as a matched pair.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
