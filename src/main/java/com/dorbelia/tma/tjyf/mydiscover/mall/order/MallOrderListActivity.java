/*
 * Shows mall orders as swipeable status pages under a scrollable tab strip, plus a payment-type
 * filter kept in the public payTypeOption. initValues turns on all six tab flags, then
 * initFragment builds matching fragment and title lists in one fixed order and hands them to the
 * pager adapter and the tab layout. The filter can change through the dropdown spinner or through
 * an action-sheet dialog opened from payTypeSpinnerOne. Both paths write payTypeOption and post a
 * MessageEvent with code 962 on the default EventBus. initValues reads mContext and the bound
 * views, so initParameters and initViews must have run before it.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.view.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;

public class MallOrderListActivity extends BaseFragmentActivity {

    private final String TAG = "MallOrderListActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.order_tabs)
    EnhanceTabLayout orderTabs;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.btnApplyBill)
    TextView btnApplyBill;
    @BindView(R.id.pay_type_spinner)
    Spinner payTypeSpinner;                     //支付类型选择框
    @BindView(R.id.pay_type_spinner_one)
    TextView payTypeSpinnerOne;                 //支付类型弹窗单选

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragmentList;
    private FragmentPagerAdapter mAdapter;

    /**
     * Decide which status pages initFragment builds. They start false, so only the sixth page
     * would appear unless resetTabVisible is called first, as initValues does.
     */
    private boolean tabOneVisible, tabTwoVisible, tabThreeVisible, tabFourVisible, tabFiveVisible;
    private boolean tabSixVisible = true;//申请开票

    private ArrayList<String> tabList;

    private OrderAllFragment allFragment;
    private OrderUnPayFragment unPayFragment;//待支付待提货
    private OrderUnPayPickFragment unPayPickupFragment;//待支付已提货
    private OrderUnPickupFragment unPickupFragment;//已支付待提货
    private OrderPickupFragment pickupFragment;//已支付已提货
    private OrderApplyBillFragment applyBillFragment;//已申请开票

    /**
     * Page selected once the pager is set up. The shown code never changes it from 0, the first
     * visible tab.
     */
    private int index = 0;


    /**
     * Current payment-type filter, as an index into whichever list last set it: the
     * pay_type_option array for the spinner, or the four-entry typeList in showPayTypeDialog. It
     * starts at 2 to match the spinner's default selection.
     */
    public int payTypeOption = 2;


    @Override
    public void initParameters() {
        mContext = MallOrderListActivity.this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mall_order_list_layout);
        // Must follow setContentView so the binder can find the toolbar, pager and buttons; the
        // returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Flags have to be set before initFragment reads them. With all six true, the pages come
        // out in field order, allFragment through applyBillFragment, at indices 0 to 5.
        resetTabVisible(true, true, true, true, true, true);
        initFragment();
        //toolbar上的Title设置为即要显示的文字
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_mall_order));
        //设置导航的图标与点击事件
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallOrderListActivity.this.finish();
            }
        });

        //申请开票
        if (CommonUtils.hasAuthority(mContext, "/api/yymallOrder/addYymallOrderInvoice")) {
            // The apply-bill button appears only when CommonUtils.hasAuthority grants the invoice
            // API path; GONE also frees its layout space.
            btnApplyBill.setVisibility(View.VISIBLE);
        } else {
            btnApplyBill.setVisibility(View.GONE);
        }

        //支付类型选择框设置
        initPayTypeOption();
    }

    //支付类型选择框设置
    public void initPayTypeOption() {


        String[] payList = mContext.getResources().getStringArray(R.array.pay_type_option);

        // The closed spinner and its dropdown rows use different item layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner_pop_layout, payList);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_two_layout);

        payTypeSpinner.setAdapter(adapter);
        // The selection and payTypeOption are both set to 2, so the field agrees with the spinner
        // before any selection callback runs.
        payTypeSpinner.setSelection(2);//默认选中账期

        payTypeOption = 2;//默认账期

        payTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });

        payTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is stored as is, so the order of the pay_type_option array
                // defines the option values.
                payTypeOption = position;
                BLogUtils.e(TAG, "payTypeOption=" + payTypeOption);
                // The dialog path posts the same event, so listeners need not know which control
                // changed the filter.
                EventBus.getDefault().post(new MessageEvent(962));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    //初始化Fragment
    public void initFragment() {
        // The lists are recreated on each call, but each fragment is created only while its field
        // is null, so a rebuilt list reuses the same fragment instances.
        mFragmentList = new ArrayList<Fragment>();
        tabList = new ArrayList<>();


        // Each visible flag adds a fragment and its title at the same position, which keeps
        // mFragmentList and tabList index-aligned. With all six flags set, both lists hold six
        // entries.
        if (tabOneVisible) {
            if (allFragment == null) {
                allFragment = new OrderAllFragment();
            }
            mFragmentList.add(allFragment);
            tabList.add("全部");
        }
        if (tabTwoVisible) {
            if (unPayFragment == null) {
                unPayFragment = new OrderUnPayFragment();

            }
            mFragmentList.add(unPayFragment);
            tabList.add("待支付待提货");
        }
        if (tabThreeVisible) {
            if (unPayPickupFragment == null) {
                unPayPickupFragment = new OrderUnPayPickFragment();

            }
            mFragmentList.add(unPayPickupFragment);
            tabList.add("待支付已提货");
        }
        if (tabFourVisible) {
            if (unPickupFragment == null) {
                unPickupFragment = new OrderUnPickupFragment();

            }
            mFragmentList.add(unPickupFragment);
            tabList.add("已支付待提货");
        }
        if (tabFiveVisible) {
            if (pickupFragment == null) {
                pickupFragment = new OrderPickupFragment();
            }
            mFragmentList.add(pickupFragment);
            tabList.add("已支付已提货");
        }
        if (tabSixVisible) {
            if (applyBillFragment == null) {
                applyBillFragment = new OrderApplyBillFragment();

            }
            mFragmentList.add(applyBillFragment);
            tabList.add("已申请开票");
        }

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        orderVp.setAdapter(mAdapter);

        // A limit equal to the page count (six when all tabs show) keeps every page alive, so
        // swiping back does not rebuild one.
        orderVp.setOffscreenPageLimit(tabList.size());//设置缓存的页面，不要重新创建页面
        resetTabs();
        // This listener and the one added below both receive page events.
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                orderVp.setCurrentItem(i);
                if (payTypeSpinnerOne != null) {
                    // Indices 1 and 2 are fixed, so they match the two unpaid pages only while the
                    // first three tab flags are all true. Hiding an earlier tab shifts which pages
                    // show the filter.
                    payTypeSpinnerOne.setVisibility(i == 1 || i == 2 ? View.VISIBLE : View.GONE);//待支付待提货、待支付已提货可选择支付类型
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });//添加联动
        // Feeds pager scrolling into the inner TabLayout so the indicator follows swipes;
        // setupWithViewPager then makes tab taps move the pager.
        orderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(orderTabs.getTabLayout()));
        orderTabs.setupWithViewPager(orderVp);
        orderTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        orderVp.setCurrentItem(index);//默认选中项
    }

    // 为TabLayout添加Tab
    public void resetTabs() {
        // Adds one tab per title in tabList order, which matches the fragment order in the
        // adapter.
        for (int i = 0; i < tabList.size(); i++) {
            orderTabs.addTab(tabList.get(i));
        }
    }

    /**
     * Only stores the flags; initFragment must be called afterwards for them to take effect.
     */
    public void resetTabVisible(boolean show1, boolean show2, boolean show3, boolean show4, boolean show5, boolean show6) {
        this.tabOneVisible = show1;
        this.tabTwoVisible = show2;
        this.tabThreeVisible = show3;
        this.tabFourVisible = show4;
        this.tabFiveVisible = show5;
        this.tabSixVisible = show6;
    }

    @Override
    public void doRequest(int requestCode, Object... arguments) {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void releaseOnDestroy() {
        // Null when the views were never bound, in which case unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btnApplyBill, R.id.pay_type_spinner_one})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnApplyBill) {//申请开票
            // Keyed on the button id, so a second tap that arrives too soon is ignored instead of
            // opening the bill list twice.
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnApplyBill)) {
                return;
            }
            mIntent = new Intent(mContext, MallBillListActivity.class);
            startActivity(mIntent);
        } else if (view.getId() == R.id.pay_type_spinner_one) {//支付类型

            showPayTypeDialog();
        }
    }

    /**
     * Kept in a field because the item listener has to dismiss the very dialog it is passed into,
     * and a local would not yet be assigned inside its own initializer.
     */
    AlertView alertView;

    public void showPayTypeDialog() {
        // Entry order fixes the value written to payTypeOption; for example, tapping the third
        // entry stores 2.
        String[] typeList = new String[]{"全部", "非账期支付", "账期支付", "线下支付"};
        alertView = new AlertView("请选择支付类型", null, "取消",
                null, typeList, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // A position of -1 leaves the filter, the label and the dialog as they are. Any
                // other tap updates the field and the label, posts event 962 and closes the sheet.
                if (position != -1) {
                    payTypeOption = position;
                    BLogUtils.e(TAG, "payTypeOption=" + payTypeOption);
                    payTypeSpinnerOne.setText(typeList[position]);
                    EventBus.getDefault().post(new MessageEvent(962));
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

}
