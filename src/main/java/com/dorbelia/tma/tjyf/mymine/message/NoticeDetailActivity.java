/*
 * Displays one notice that the caller passes in the intent extra "noticeData". initParameters
 * reads the extra, initViews inflates the layout and binds the views, and initValues sets up the
 * toolbar and calls refreshData to copy title, issue time, brief and content into those views, so
 * the views must be bound before initValues runs. Page analytics start on resume and end on pause
 * under the same tag.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class NoticeDetailActivity extends BaseActivity {

    private final String TAG = "NoticeDetailActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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


    private Context mContext;
    private Unbinder unbinder;
    /**
     * The default instance is replaced in initParameters; if the intent has no "noticeData" extra,
     * the field becomes null, which refreshData checks for.
     */
    private NoticeData noticeData = new NoticeData();

    @Override
    public void initParameters() {
        this.mContext = this;
        noticeData = (NoticeData) getIntent().getSerializableExtra("noticeData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_message_detail_layout);
        // Binding looks views up in the window content set just above, so it must come second; the
        // returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {

        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_notice_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshData();
    }

    public void refreshData(){
        // Both brief rows are made visible even when there is no notice, in which case every view
        // keeps its layout text.
        briefTip.setVisibility(View.VISIBLE);
        brief.setVisibility(View.VISIBLE);
        if(noticeData != null){
            title.setLeftString(noticeData.getTitle());
            time.setLeftString(noticeData.getIssue_time());
            brief.setLeftString(noticeData.getBrief());
            content.setText(noticeData.getContent());
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
