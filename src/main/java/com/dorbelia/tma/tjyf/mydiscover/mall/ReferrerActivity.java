/*
 * Shows a tappable list of either referrers or car plates passed in through the intent, and
 * returns the tapped entry with result code 200. The "type" extra picks the mode: initParameters
 * reads the matching list, initValues sets the toolbar title, and initRecycleView attaches the
 * matching adapter and loads that list into it. Refresh and load-more are switched off, so the
 * list shows only what the caller passed in.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.CarData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.ReferrerData;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class ReferrerActivity extends BaseActivity {
    private final String TAG = ReferrerActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;

    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Only "referrer" and "plate" are recognised; any other value leaves the title unset and
     * attaches no adapter.
     */
    private String type = "";

    /**
     * 推荐人
     */
    private ArrayList<ReferrerData> referrerList = new ArrayList<>();
    /**
     * 关联车牌
     */
    private ArrayList<CarData> plateList = new ArrayList<>();

    @Override
    public void onClickable(int clickable) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void doRequest(int requestCode, Object... objects) {

    }

    @Override
    public void initParameters() {
        mContext = this;
        type = getIntent().getStringExtra("type");
        if ("referrer".equals(type)) {
            // Replaces the field's reference with the list from the intent, which the adapter
            // created at construction does not yet hold.
            referrerList = (ArrayList<ReferrerData>) getIntent().getSerializableExtra("referrer");
        } else if ("plate".equals(type)) {
            plateList = (ArrayList<CarData>) getIntent().getSerializableExtra("plate");
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_referrer_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        if ("plate".equals(type)) {
            // Concatenating with "" turns the resource string into a new String before it is set.
            toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_plate));
        } else if ("referrer".equals(type)) {
            toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_referrer));
        }
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
    }

    /**
     * Shared by both adapters' click handlers and filled in only at the moment a row is tapped.
     */
    private Intent mIntent;

    /**
     * Field initializers run before initParameters, so this adapter starts with the initial empty
     * list; setNewData in initRecycleView gives it the list from the intent.
     */
    BaseQuickAdapter mReferrerAdapter = new BaseQuickAdapter<ReferrerData, BaseViewHolder>(R.layout.item_car_type_layout, referrerList) {
        @Override
        protected void convert(BaseViewHolder helper, ReferrerData referrerData) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView numberPlate = helper.getView(R.id.name);
            int adapterPosition = helper.getAdapterPosition();
            numberPlate.setText(referrerData.getReal_name());

            // The listener is set again each time a row is bound, so a recycled row always returns
            // the item it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent();
                    // The caller receives the user id and real name under these two keys.
                    mIntent.putExtra("referrer_user_id", referrerData.getUser_id());
                    mIntent.putExtra("referrer_user_name", referrerData.getReal_name());
                    setResult(200, mIntent);
                    finish();
                }
            });
        }
    };

    BaseQuickAdapter mCarAdapter = new BaseQuickAdapter<CarData, BaseViewHolder>(R.layout.item_car_type_layout, plateList) {
        @Override
        protected void convert(BaseViewHolder helper, CarData carData) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView numberPlate = helper.getView(R.id.name);
            int adapterPosition = helper.getAdapterPosition();
            numberPlate.setText(carData.getPlate());

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent();
                    // Only the plate string is returned; the rest of CarData is not passed back.
                    mIntent.putExtra("plate", carData.getPlate());
                    setResult(200, mIntent);
                    finish();
                }
            });
        }
    };


    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));

        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);

        if ("plate".equals(type)) {
            // The empty view replaces the list when the plate list has no items.
            mCarAdapter.setEmptyView(emptyView);
            mCarAdapter.openLoadAnimation(1);
            recycler.setAdapter(mCarAdapter);

            // Needed because mCarAdapter was built around the list that existed before
            // initParameters replaced plateList.
            mCarAdapter.setNewData(plateList);
        } else if ("referrer".equals(type)) {
            mReferrerAdapter.setEmptyView(emptyView);
            mReferrerAdapter.openLoadAnimation(1);
            recycler.setAdapter(mReferrerAdapter);

            mReferrerAdapter.setNewData(referrerList);
        }

        // Both gestures are off and the listener does nothing, so the list cannot be reloaded from
        // this screen.
        swipeLayout.setEnableRefresh(false);
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(false);
        swipeLayout.setDisableContentWhenLoading(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics use TAG as the page name, paired with onPageEnd in onPause.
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
