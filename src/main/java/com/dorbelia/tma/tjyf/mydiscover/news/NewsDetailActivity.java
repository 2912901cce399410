/*
 * Shows one news article in a web view with like, read, comment and share actions around it,
 * driven by the Intent extras "load_url", "title" and "newsData". initValues reads those extras,
 * reports a read if the item is unread, loads the comment list and wires the toolbar and web view
 * callbacks. Every server call goes through doRequest, keyed by a request code (2603 like, 2604
 * read, 2605 post comment, 2606 comment list, 2607 delete comment), and every reply comes back to
 * the shared httpCallBack under the same code. The callback updates newsData, the counters and the
 * shared mList that the comment adapter reads.
 */
package com.dorbelia.tma.tjyf.mydiscover.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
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
import com.common.view.ProgressWebView;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsCommentData;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Serves both as the log tag and as the page name given to MobclickAgent in onResume and
     * onPause.
     */
    private static final String TAG = NewsDetailActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;

    @BindView(R.id.btnPraise)
    RelativeLayout btnPraise;
    @BindView(R.id.btnPraiseTip)
    TextView btnPraiseTip;
    @BindView(R.id.btnComment)
    RelativeLayout btnComment;
    @BindView(R.id.btnShare)
    RelativeLayout btnShare;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.ll_comment_newsDetail)
    LinearLayout llCommentNewsDetail;

    @BindView(R.id.cet_comment)
    ClearEditText cetComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.tv_count_good)
    TextView tvCountGood;
    @BindView(R.id.tv_count_read)
    TextView tvCountRead;
    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;
    @BindView(R.id.tv_title_comment)
    TextView tvTitleComment;

    /**
     * Is the activity itself, so the later casts of mContext to Activity always succeed.
     */
    private Context mContext = this;
    /**
     * Is replaced by the Serializable extra in initValues, so this default instance only lives
     * until then.
     */
    private NewsData newsData = new NewsData();
    private Unbinder unbinder;
    /**
     * Must stay declared above mCurrentUrl, because field initializers run in source order and
     * mCurrentUrl copies this value when it is built.
     */
    private String image_url = "https://www.freight.example";
    /**
     * Is set to true once the page finishes loading or is scrolled back to the very top, and to
     * false after any other scroll.
     */
    private boolean isTop = true;
    /**
     * Both animations are built once in initParameters and reused each time the comment panel is
     * shown or hidden.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private String mCurrentUrl = image_url; //网页URL
    private String title = ""; //网页标题
    /**
     * Is the list the adapter was built with, so it must be cleared and refilled in place rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<NewsCommentData> mList = new ArrayList<>();
    /**
     * Controls both the comment button and the visibility of the comment list once comments
     * arrive.
     */
    private boolean hasCommentAuthority = false;//评论权限

    @Override
    public void initParameters() {
        // Offsets are fractions of the parent, so the panel starts one full parent height above
        // its place (Y from -1 to 0) and slides down into view over 100 ms.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT,
                -1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        mShowAction.setDuration(100);

        // Is the reverse motion, from its place (Y 0) up to one parent height above (Y -1), used
        // whenever the panel is closed.
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT,
                0, TranslateAnimation.RELATIVE_TO_PARENT, -1);
        mHiddenAction.setDuration(100);
    }

    @Override
    public void initViews() {
        // ButterKnife.bind must run after setContentView so the bound views exist, and before
        // initValues, which uses them straight away.
        setContentView(R.layout.activity_news_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Both extras are read as given; mCurrentUrl keeps the URL of the first page loaded even
        // after the user follows links inside the web view.
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        newsData = (NewsData) getIntent().getSerializableExtra("newsData");
        // A read is reported only for items whose if_read is 0, so reopening an item already read
        // sends no second read request.
        if (newsData.getIf_read() == 0) {
            doRequest(2604);
        }
        // The permission is checked against the comment-posting API path; without it the comment
        // button is hidden.
        hasCommentAuthority = CommonUtils.hasAuthority(mContext, "/api/news_manager/addNewsViewComment");
        btnComment.setVisibility(hasCommentAuthority ? View.VISIBLE : View.GONE);
        // The comment list is requested whether or not the user may comment, but the 2606 handler
        // keeps the list hidden without the permission.
        doRequest(2606);
        initRecycleView();

        // Counts go through getCount, so large totals appear in the shortened "W+" form.
        tvCountGood.setText("赞 " + getCount(newsData.getTotal_like_count()));
        tvCountRead.setText("阅读 " + getCount(newsData.getTotal_read_count()));
        // The label and selected state both follow if_like, where 1 means already liked; the 2603
        // success handler repeats these two lines after it sets if_like to 1.
        btnPraiseTip.setText(newsData.getIf_like() == 1 ? "已赞" : "点赞");
        btnPraiseTip.setSelected(newsData.getIf_like() == 1 ? true : false);


        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The toolbar back arrow follows web history first and closes the page only when there is
        // no history left.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (progressWebView.canGoBack()) {
                            // 返回上一页面
                            progressWebView.goBack();
                        } else {
                            // 退出页面
                            finish();
                        }
                    }
                });

        // Loads the URL before the listeners are attached; the listeners only react to progress,
        // scroll and download events that come later.
        progressWebView.loadUrl(mCurrentUrl);
        // Links that start a download are not handled by the web view itself;
        // MyWebViewDownLoadListener hands them to another app.
        progressWebView.setDownloadListener(new NewsDetailActivity.MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int process) {
                // Progress of 100 or more marks a finished load, which resets isTop.
                if (process >= 100) {
                    isTop = true;
                }
            }
        });
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();// webview内容的高度
                float webnow = progressWebView.getHeight() + progressWebView.getScrollY(); // 当前webview的高度

                // Only the vertical scroll position decides isTop; the content height and visible
                // height computed above do not affect it.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
    }

    /**
     * Counts up to 10000 are shown as plain numbers; above that, integer division keeps one
     * decimal place: 12345 / 1000 = 12, then 12 / 10.0f = 1.2, giving "1.2W+". Exactly 10000 stays
     * "10000".
     */
    private String getCount(int readCount) {
        String count = readCount + "";
        if (readCount > 10000) {
            count = readCount / 1000 / 10.0f + "W+";
        }
        return count;
    }


    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcComment.setLayoutManager(manager);
        rcComment.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.divide_line_maxx));
        rcComment.setHasFixedSize(true);
        // Attaches the field adapter, which already holds mList, so later changes only need
        // notifyDataSetChanged.
        rcComment.setAdapter(mAdapter);
    }


    /**
     * Built during field initialization and bound to mList; convert fills one row per comment each
     * time a row is bound or rebound.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<NewsCommentData, BaseViewHolder>(R.layout.rcitem_comment, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final NewsCommentData newsCommentData) {
            LinearLayout ll_all_newsCommentRcItem = helper.getView(R.id.ll_all_newsCommentRcItem);
            TextView tv_comment_name = helper.getView(R.id.tv_comment_name);
            TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
            TextView tv_author_content = helper.getView(R.id.tv_author_content);
            TextView is_select = helper.getView(R.id.is_select);
            ImageView btnDelete = helper.getView(R.id.btnDelete);

            String content = "";
            // A comment with if_top equal to 1 gets the pinned marker appended to its author name.
            if (newsCommentData.getIf_top() == 1) {
                content = "（置顶）";
            }

            tv_comment_name.setText(newsCommentData.getUser_name() + content);
            tv_comment_content.setText(newsCommentData.getComment_content());
            // The is_select view is visible only on the user's own comments (if_myself 2) that
            // have if_selected 0; INVISIBLE keeps its space in the row, while the delete button
            // below uses GONE.
            is_select.setVisibility(newsCommentData.getIf_myself() == 2 && newsCommentData.getIf_selected() == 0 ? View.VISIBLE : View.INVISIBLE);
            btnDelete.setVisibility(newsCommentData.getIf_myself() == 2 ? View.VISIBLE : View.GONE);

            // The author reply line is shown only when a reply exists; its text is still set on
            // every bind, so a recycled row never keeps another comment's reply.
            if (!StringUtils.isEmpty(newsCommentData.getReply_content())) {
                tv_author_content.setVisibility(View.VISIBLE);
            } else {
                tv_author_content.setVisibility(View.GONE);
            }
            tv_author_content.setText("作者回复：" + newsCommentData.getReply_content());

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion passes the comment id as a String, which is the type the 2607
                    // branch casts param[0] to.
                    doRequest(2607, newsCommentData.getId() + "");
                }
            });
        }
    };


    /**
     * 按请求码发起新闻相关的网络请求
     */
    @Override
    public void doRequest(int type, Object... param) {
        // A fresh map is built per call, so values from one request never carry into the next.
        HashMap paramMap = new HashMap<>();
        switch (type) {
            case 2604://阅读
                // The token comes from shared preferences with an empty default, so a user who is
                // not logged in still sends the key with an empty value.
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("id", newsData.getId() + "");

                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                // The logged copy has its token masked, while paramMap, token included, is what is
                // posted.
                String sendNewsRead = JsonUtil.objectToJson(maskToken(paramMap));
                BLogUtils.e(TAG, "sendNewsRead=" + sendNewsRead);
                // The request code goes in twice, as the string tag and as the int code, and the
                // int code is what httpCallBack switches on.
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/news_manager/readNewsViewData.htm", paramMap, new ArrayList<>(), type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2603://点赞
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("id", newsData.getId() + "");

                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String newsPraiseJson = JsonUtil.objectToJson(maskToken(paramMap));
                BLogUtils.e(TAG, "newsPraiseJson=" + newsPraiseJson);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/news_manager/likeNewsViewData.htm", paramMap, new ArrayList<>(), type, httpCallBack, mContext, (Activity) mContext);
                break;


            case 2606://评论列表
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("id", newsData.getId() + "");

                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String newsCommentList = JsonUtil.objectToJson(maskToken(paramMap));
                BLogUtils.e(TAG, "newsCommentList=" + newsCommentList);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/news_manager/queryNewsViewCommentList.htm", paramMap, new ArrayList<>(), type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2605://发表评论
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("id", newsData.getId() + "");
                // param[0] is the trimmed comment text from onViewClicked; calling 2605 without an
                // argument would throw ArrayIndexOutOfBoundsException.
                paramMap.put("comment_content", param[0]);

                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String sendComment = JsonUtil.objectToJson(maskToken(paramMap));
                BLogUtils.e(TAG, "sendComment=" + sendComment);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/news_manager/addNewsViewComment.htm", paramMap, new ArrayList<>(), type, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2607://删除评论
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("flag", "6");
                // param[0] is cast to String, so callers must pass the comment id as a String, as
                // the adapter's delete button does.
                paramMap.put("comment_id", (String) param[0]);
                paramMap.put("news_id", newsData.getId());

                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String commentDeleteJson = JsonUtil.objectToJson(maskToken(paramMap));
                BLogUtils.e(TAG, "newsCommentDelete=" + commentDeleteJson);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/news_manager/curdNewsViewCommentData.htm", paramMap, new ArrayList<>(), type, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    // 日志中隐去token
    private HashMap maskToken(HashMap paramMap) {
        // Copies the map before overwriting "token", so the map passed in, which the request
        // sends, keeps the real value.
        HashMap logMap = new HashMap(paramMap);
        logMap.put("token", "***");
        return logMap;
    }

    /**
     * Every request code shares this callback, so each branch is picked by the code given to
     * postFormContext; a code with no case is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // doRequest never sends 1202; this callback is also handed to
                // UserLoginUtil.dealWithError in onError, which is the only other shown place it
                // leaves this class.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {//判断是否超时
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2603://点赞
                    BLogUtils.e(TAG, "newsPraiseSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // The liked flag is stored on newsData so that a later tap on
                            // btnPraise is stopped locally.
                            newsData.setIf_like(1);
                            btnPraiseTip.setText(newsData.getIf_like() == 1 ? "已赞" : "点赞");
                            btnPraiseTip.setSelected(newsData.getIf_like() == 1 ? true : false);
                            // The shown count adds one to the stored total without changing it: a
                            // total of 9999 shows "赞 10000".
                            tvCountGood.setText("赞 " + getCount(newsData.getTotal_like_count() + 1));
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "newsPraise exception=" + e.getMessage());
                    }
                    break;

                case 2604://阅读
                    BLogUtils.e(TAG, "getNewsRead=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // A successful read needs no visible change; only a failure shows the
                        // server message.
                        if (state != 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "NewsRead exception=" + e.getMessage());
                    }
                    break;
                case 2605://发表评论
                    BLogUtils.e(TAG, "getNewsComment=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // After a comment is accepted the list is fetched again and the panel
                            // is closed with the slide-up animation.
                            doRequest(2606);
                            llCommentNewsDetail.startAnimation(mHiddenAction);
                            llCommentNewsDetail.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "NewsComment exception=" + e.getMessage());
                    }
                    break;

                case 2607://删除评论
                    BLogUtils.e(TAG, "newsCommentDelete=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // A successful delete only refetches the list; the 2606 branch then
                            // rebuilds the rows.
                            doRequest(2606);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "NewsRead exception=" + e.getMessage());
                    }
                    break;

                case 2606://获取评论
                    BLogUtils.e(TAG, "getNewsCommentList=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject object = jsonObject.getJSONObject("datas");
                            JSONArray jsonArray = object.getJSONArray("rows");
                            // A non-empty list shows the header and list only if the user may
                            // comment; with no rows both are hidden whatever the permission.
                            if (jsonArray.length() > 0) {
                                tvTitleComment.setVisibility(hasCommentAuthority ? View.VISIBLE : View.GONE);
                                rcComment.setVisibility(hasCommentAuthority ? View.VISIBLE : View.GONE);

                                // fastjson maps each row object to NewsCommentData; the old
                                // contents of mList are replaced entirely rather than merged.
                                ArrayList<NewsCommentData> tempList = (ArrayList<NewsCommentData>)
                                        JSON.parseArray(jsonArray.toString(), NewsCommentData.class);
                                mList.clear();
                                mList.addAll(tempList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Clearing without notifying the adapter is not visible to the
                                // user, since the RecyclerView is hidden in the same branch.
                                mList.clear();
                                rcComment.setVisibility(View.GONE);
                                tvTitleComment.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "NewsComment exception=" + e.getMessage());
                    }
                    break;


                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            // After calling the parent handler, it closes the progress dialog, logs the failure,
            // and passes it to UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, result, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(NewsDetailActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply that arrives after the activity is destroyed returns early here, so the dialog
        // is not touched on a dead activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, so the check avoids a NullPointerException
        // during teardown.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onResume() {
        // Page start and session timing are paired with onPageEnd and onPause in onPause, so both
        // counters stay matched.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        // The null check covers a resume before the views are bound; pausing the web view in
        // onPause and resuming it here follows the activity's own lifecycle.
        if (null != progressWebView) {
            progressWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        if (null != progressWebView) {
            progressWebView.onPause();
        }
        super.onPause();
    }


    /**
     * Both handlers are required by the parent class and left empty; clicks here are handled by
     * onViewClicked through ButterKnife instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int stepID) {

    }

    /**
     * The back key is handled in a fixed order: first it steps back in the web history, then it
     * closes an open comment panel, and only then does it finish the page. The back key is always
     * consumed; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (progressWebView.canGoBack()) {
                // 返回上一页面
                progressWebView.goBack();
                return true;
            } else if (llCommentNewsDetail.getVisibility() == View.VISIBLE) {
                llCommentNewsDetail.setVisibility(View.GONE);
                return true;
            } else {
                // 退出页面
                finish();
                return true;
            }
        }
        // Any other key is passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reloads the URL taken from the Intent, not the page currently shown in the web view.
     */
    @Override
    public void onRefresh() {
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Any download link is opened with an ACTION_VIEW intent, so another app decides what to do
     * with the file.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    /**
     * ButterKnife binds these five view ids to this method during bind in initViews.
     */
    @OnClick({R.id.btnComment, R.id.btnPraise, R.id.btnShare, R.id.tv_commit_comment, R.id.iv_close_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnComment:
                llCommentNewsDetail.startAnimation(mShowAction);
                llCommentNewsDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btnPraise:
                // An item already liked is stopped here with a toast, so no second 2603 request is
                // sent.
                if (newsData.getIf_like() == 1) {
                    ToastUtils.show(mContext, "您已经点过赞！", 1000);
                    return;
                }
                doRequest(2603);
                break;

            case R.id.btnShare:
                // The thumbnail URL is the shared image base path joined to the item's picture
                // path.
                String newsPicUrl = Model.URL_BASE_IMAGE_PATH + newsData.getNews_pic();
                // The shared link is the article URL from the Intent, even if the user has moved
                // to another page inside the web view.
                UMWeb web = new UMWeb(mCurrentUrl);
                web.setTitle("" + newsData.getNews_title());//标题
                web.setThumb(new UMImage(this, newsPicUrl));  //缩略图
                web.setDescription("物流新闻");//描述
                // Only the WEIXIN and WEIXIN_CIRCLE targets are offered, and the result is
                // reported through umShareListener.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;

            case R.id.iv_close_comment:
                llCommentNewsDetail.startAnimation(mHiddenAction);
                llCommentNewsDetail.setVisibility(View.GONE);
                break;

            case R.id.tv_commit_comment:
                // Text made only of whitespace counts as empty; the same trimmed text is what is
                // sent as comment_content.
                if (cetComment.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "请输入评论", 1000);
                    return;
                }
                doRequest(2605, cetComment.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Each share outcome shows a short toast: success, cancel or failure.
     */
    private UMShareListener umShareListener= new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(mContext, "分享成功", 1000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(mContext, "取消分享", 1000);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(mContext, "分享失败", 1000);
        }

        // Nothing is shown when the share starts; only the final outcome gets a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
}
