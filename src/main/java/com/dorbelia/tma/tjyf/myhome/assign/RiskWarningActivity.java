/*
 * Shows a read-only list of risk warnings and an optional error message passed in by the caller,
 * then returns the user's choice. initValues uses both the extras read in initParameters and the
 * views bound in initViews, so it has to run after them. The Confirm button returns result code
 * 200. The Cancel button finishes without setting a result, so the caller gets the default
 * cancelled result. Refresh and load-more are switched off. The analytics page is tracked from
 * onResume to onPause.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.ProgressUtil;
import com.common.utils.StringUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class RiskWarningActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.errorMsg)
    TextView errorMsg;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private final String TAG = "RiskWarningActivity";
    private Unbinder unbinder;
    private Context mContext;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Starts as an empty list so that the adapter field, which is built while the activity is
     * constructed, has a list to hold. initParameters then replaces it with the intent's list,
     * which is null if the riskList extra was not passed.
     */
    private ArrayList<RiskWarningData> mList = new ArrayList<RiskWarningData>();
    private String error_msg = "";
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = RiskWarningActivity.this;
        error_msg = getIntent().getStringExtra("error_msg");
        mList = (ArrayList<RiskWarningData>) getIntent().getSerializableExtra("riskList");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_risk_warning_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_risk_warning) + "");
        // Collapses each run of whitespace into one space and then turns every space into a line
        // break, so each word gets its own line: "a  b\tc" becomes "a b c" and then "a\nb\nc".
        if (!StringUtils.isEmpty(error_msg)) {
            error_msg = error_msg.replaceAll("\\s+", " ");
            error_msg = error_msg.replaceAll(" ", "\n");
        }
        initRecycleView();
        errorMsg.setText(error_msg + "");
        // Hidden when StringUtils reports the message empty, so no blank row takes up space.
        errorMsg.setVisibility(StringUtils.isEmpty(error_msg) ? View.GONE : View.VISIBLE);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL
                , R.drawable.divide_line_f0);
        recycler.addItemDecoration(divider);
        // Registers the placeholder that the adapter shows for an empty list; with an empty list
        // the whole swipe layout is hidden further down anyway.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Both pull gestures are disabled, so the user cannot start a refresh or a load-more, and
        // the empty listener below has nothing to handle.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setEnableRefresh(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
        // The adapter was created with the initial empty list before initParameters swapped mList,
        // so the intent's list has to be handed to it here.
        mAdapter.setNewData(mList);
        // A null or empty list hides the whole list area, leaving only the error message and the
        // buttons.
        if (mList != null && mList.size() > 0) {
            swipeLayout.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setVisibility(View.GONE);
        }
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int requestCode, Object... objects) {

    }

    /**
     * Each row shows the carrier name, the plate number, the time the user was blacklisted and the
     * breach content, each falling back to "-" when empty.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<RiskWarningData, BaseViewHolder>(R.layout.item_risk_warning_layout, mList) {
        @Override
        protected void convert(BaseViewHolder viewHolder, RiskWarningData dataItem) {
            LinearLayout rootView = (LinearLayout) viewHolder.getView(R.id.rootView);
            TextView driverName = (TextView) viewHolder.getView(R.id.driver_name);
            TextView plate = (TextView) viewHolder.getView(R.id.plate);
            TextView time = (TextView) viewHolder.getView(R.id.time);
            TextView backOutTag = (TextView) viewHolder.getView(R.id.back_out_tag);
            int position = viewHolder.getAdapterPosition();
            driverName.setText("承运方名称：" + toFormat(dataItem.getDirver_name(), "-"));
            plate.setText("车牌号：" + toFormat(dataItem.getPlate(), "-"));
            time.setText("用户拉黑时间：" + toFormat(dataItem.getCreate_time(), "-"));
            backOutTag.setText("违约内容：" + toFormat(dataItem.getBack_out_tag(), "-"));

        }
    };

    /**
     * Returns defaultStr when StringUtils reports text empty, else text unchanged: "" gives "-",
     * while "A123" stays "A123".
     */
    private String toFormat(String text, String defaultStr) {
        if (StringUtils.isEmpty(text)) {
            return defaultStr;
        }
        return text;
    }

    @Override
    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnConfirm:
                mIntent = new Intent();
                // The result code 200 with an empty intent is the only result this screen ever
                // sets.
                setResult(200, mIntent);
                finish();
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }


    public void disDialog() {
        // mContext is this activity, so a destroyed activity skips the dismiss call.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog when the screen leaves the foreground.
        disDialog();
    }


}
