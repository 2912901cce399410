/*
 * Shows unfinished dispatches as a pull-to-refresh list that mixes header and address rows.
 * initViews binds the layout, then initValues builds the RecyclerView, adapter and empty view, and
 * wires refresh and load-more to testData, which fills mList synchronously and hands it to the
 * adapter. Tapping an address row opens the dispatch detail screen. Bindings are released in
 * releaseOnDestroy, and page views go to Umeng in onResume and onPause.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 未完成
 */
public class DispatchUnFinishFragment extends BaseFragment {

    private int pageIndex = 1;
    private int pageCount = 10;
    private final String TAG = "DispatchUnFinishFragment";
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * Backing list for the adapter; testData replaces it on refresh and appends to it on
     * load-more.
     */
    private ArrayList<MultiDispatchItemData> mList = new ArrayList<>();
    private MultiRecycleAdapter mAdapter;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        // Uses recycler and swipeLayout, so it must run after initViews has bound them.
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        //item固定大小,提高效率
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must come after the adapter is created, because addEmptyView calls
        // mAdapter.setEmptyView.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load-more is in progress.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // testData runs synchronously, so finishRefresh can end the animation as soon as
                // it returns.
                testData(true);
                swipeLayout.finishRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                testData(false);
                // Same pattern as refresh: the new rows are already in the adapter when the
                // loading footer is closed.
                swipeLayout.finishLoadMore();
            }
        });
    }

    private View emptyView;
    private TextView emptyTip;

    private void addEmptyView() {
        // Inflated with no parent, so it gets no layout params from one; they are set explicitly
        // so the empty view fills the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {
    }

    @Override
    public void onClickable(int vid) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void testData(boolean isPullRefresh) {
        if (isPullRefresh){
            // Refresh starts from a fresh list, while load-more keeps appending to the current
            // one.
            mList = new ArrayList<>();
        }
        //方便测试
        DispatchData dispatchData = new DispatchData();
        // Each call adds 10 groups of one header and two address rows, 30 items in all; a refresh
        // followed by one load-more leaves 60.
        for (int i = 0;i<10;i++){
            // Every row built here shares the single DispatchData instance created above.
            MultiDispatchItemData header = new MultiDispatchItemData(
                MultiDispatchItemData.HEADER_TYPE,dispatchData);
            mList.add(header);
            MultiDispatchItemData addressA = new MultiDispatchItemData(
                MultiDispatchItemData.ADDRESS_TYPE,dispatchData);
            mList.add(addressA);
            MultiDispatchItemData addressB = new MultiDispatchItemData(
                MultiDispatchItemData.ADDRESS_TYPE,dispatchData);
            mList.add(addressB);
        }
        // Replaces the adapter's data with mList, whether it is the new list or the one that was
        // appended to.
        mAdapter.setNewData(mList);
    }

    /**
     * Maps each item's type to a row layout; only HEADER_TYPE and ADDRESS_TYPE have layouts
     * registered.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiDispatchItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiDispatchItemData> data) {
            super(data);
            addItemType(MultiDispatchItemData.HEADER_TYPE, R.layout.item_dispatch_header_layout);
            addItemType(MultiDispatchItemData.ADDRESS_TYPE, R.layout.item_order_address_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiDispatchItemData item) {
            // Header rows get no binding here; only address rows receive a click handler.
            switch (helper.getItemViewType()) {
                case MultiDispatchItemData.ADDRESS_TYPE:
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the detail screen with no extras attached; the shared mIntent
                            // field is reassigned on each tap.
                            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so Umeng can measure time on this
        // page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
