/*
 * Lists the dispatch orders passed in the launching Intent and opens the detail screen for the one
 * tapped. initParameters sets the layout, binds the views and sets mContext. initValues loads the
 * "dataList" extra into the adapter. initViews sets up the toolbar and a vertical list with an
 * empty view, with pull-to-refresh and load-more turned off. Each row shows route, goods, shipper,
 * carrier and price. A tap starts DispatchDetailNewActivity with the order id and finishes this
 * screen. No network requests are made here.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ArriveOrderData;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class ScanChooseArriveOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.rc_chooseOrder)
    RecyclerView rcChooseOrder;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Unbinder unbinder;
    private Context mContext;
    private final String TAG = "ScanChooseArriveOrderActivity";
    private Intent mIntent;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Starts as an empty list so that mAdapter, which is created later in field order, gets a
     * non-null source. initValues then replaces both the field and the adapter's data.
     */
    private ArrayList<ArriveOrderData> arriveOrderDataArrayList = new ArrayList<>();

    /**
     * 页面内所有控件必须在此方法初始化，适配器初始化，绑定适配器，视图设置&数据源设置
     */
    @Override
    public void initViews() {
        toolbarTitle.setText("请选择单据");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化RecycleView
        initRecycleView();
    }

    /**
     * 初始化RecycleView
     */
    public void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChooseOrder.setLayoutManager(layoutManager);
        rcChooseOrder.addItemDecoration(new RecycleViewDivider(ScanChooseArriveOrderActivity.this,
                LinearLayoutManager.VERTICAL, R.color.white));
        // setHasFixedSize tells the RecyclerView that changes to its items don't change its own
        // size, so it can skip a full relayout on each update.
        rcChooseOrder.setHasFixedSize(true);
        // The empty view is registered before the adapter is attached, so an empty list shows it
        // in place of rows.
        addEmptyView();
        rcChooseOrder.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // Both gestures are off because the rows come only from the Intent, and doRequest has
        // nothing to reload.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setEnableRefresh(false);
    }

    /**
     * 获取传过来的信息
     */
    @Override
    public void initValues() {
        // The serialized "dataList" extra is cast back to ArrayList<ArriveOrderData>. The sender
        // must put an ArrayList, or the cast throws ClassCastException.
        arriveOrderDataArrayList = (ArrayList<ArriveOrderData>) getIntent().getSerializableExtra("dataList");
        mAdapter.setNewData(arriveOrderDataArrayList);
    }

    private void addEmptyView() {
        // Inflating with a null parent drops the root's layout params, so MATCH_PARENT is set here
        // to let the empty view fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {

    }

    /**
     * Declared after arriveOrderDataArrayList, so its initializer sees the empty list and not
     * null. convert runs for each row that is bound and fills it from that row's ArriveOrderData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ArriveOrderData, BaseViewHolder>(R.layout.rcitem_scan_choose_orderlist, arriveOrderDataArrayList) {
        @Override
        protected void convert(BaseViewHolder helper, ArriveOrderData item) {
            LinearLayout llAll = helper.getView(R.id.ll_all);
            TextView tvCompanyName = helper.getView(R.id.tv_company_name);
            ImageButton ibSelect = helper.getView(R.id.ib_select);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvStartSite = helper.getView(R.id.tv_startSite);
            TextView tvEndSite = helper.getView(R.id.tv_endSite);
            TextView tvGoodsType = helper.getView(R.id.tv_goods_type);
            TextView tvCarrierName = helper.getView(R.id.tv_carrier_name);
            TextView tvMark2 = helper.getView(R.id.tv_mark2);
            // INVISIBLE, unlike GONE, keeps the button's space in the row. The whole row takes the
            // tap instead.
            ibSelect.setVisibility(View.INVISIBLE);
            // Name and address are joined with no separator, so a name "A" and an address "B" show
            // as "AB".
            tvStartSite.setText(item.getStart_name() + item.getStart_address());
            tvEndSite.setText(item.getEnd_name() + item.getEnd_address());
            tvGoodsType.setText(item.getSplicing_goods_name());
            tvCompanyName.setText(item.getShipper_company_name());
            // Appending "" makes the argument a String, so setText never treats the price as a
            // resource id.
            tvPrice.setText(item.getPrice() + "");
            tvCarrierName.setText(item.getCarrier_company_name());
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's listener captures its own item, so the id sent belongs to the
                    // tapped order. isFromScan tells the detail screen it was opened from this
                    // flow.
                    String dispatchId = item.getId();
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    mIntent.putExtra("isFromScan", true);
                    mIntent.putExtra("dispatchId", dispatchId);
                    startActivity(mIntent);
                    // This screen finishes after starting the detail screen, so pressing back
                    // there does not return to this list.
                    ScanChooseArriveOrderActivity.this.finish();
                }
            });
        }
    };


    @Override
    public void onClickable(int clickable) {
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initParameters has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_scan_choose_arrive_order);
        unbinder = ButterKnife.bind(this);
        // mContext is set only here, so the row click handler needs initParameters to have run
        // before any row is tapped.
        mContext = this;
    }

    @Override
    public void onClick(View v) {


    }
}
