/*
 * Hosts a two-tab pager of coupon lists, one fragment for available coupons and one for
 * unavailable ones, with a back button in the toolbar. initValues sets the tab flags through
 * resetTabVisible, and then initFragment builds the fragment and title lists from those flags,
 * wires the pager adapter, adds the tab titles and ties the tab strip to the pager. The flags must
 * be set before initFragment runs, since it reads them to decide which pages exist.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseFragmentActivity;
import com.common.view.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

public class MallCouponListActivity extends BaseFragmentActivity {

    private final String TAG = MallCouponListActivity.class.getSimpleName();
    private Context mContext;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.coupon_tabs)
    EnhanceTabLayout couponTabs;

    @BindView(R.id.coupon_vp)
    ViewPager couponVp;

    private FragmentPagerAdapter mAdapter;
    private CouponAvailableFragment availableFragment;
    private CouponNotAvailableFragment notAvailableFragment;
    private FragmentManager mFragmentManager;
    //tabLayout标题
    private ArrayList<String> tabList;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Only tabTwoVisible gets the initializer; tabOneVisible starts false until resetTabVisible
     * sets it.
     */
    private boolean tabOneVisible, tabTwoVisible = true;
    private Unbinder unbinder;
    /**
     * Page selected when initFragment finishes; 0 opens the first entry in mFragmentList.
     */
    private int index = 0;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_coupon_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Both tabs are shown; passing false for one of them would drop its page and title from
        // the pager.
        resetTabVisible(true, true);
        initFragment();
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_coupon));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化数据碎片
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();

        if (tabOneVisible) {
            // Existing fragments are reused if initFragment runs again, while both lists are
            // rebuilt each time, so the order follows the flags: available first, then not
            // available.
            if (availableFragment == null) {
                availableFragment = new CouponAvailableFragment();
            }
            mFragmentList.add(availableFragment);
            tabList.add("可用");
        }
        if (tabTwoVisible) {
            if (notAvailableFragment == null) {
                notAvailableFragment = new CouponNotAvailableFragment();
            }
            mFragmentList.add(notAvailableFragment);
            tabList.add("不可用");
        }

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        couponVp.setAdapter(mAdapter);
        // Keeps every page alive, so switching tabs does not recreate either fragment's view.
        couponVp.setOffscreenPageLimit(tabList.size());

        resetTabs();

        couponVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                couponVp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Moving the pager also moves the selected tab of the inner TabLayout.
        couponVp.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(couponTabs.getTabLayout()));
        couponTabs.setupWithViewPager(couponVp);

        couponVp.setCurrentItem(index);
    }

    /**
     * 重置tabs内容
     */
    public void resetTabs() {
        // Adds one title per entry of tabList, in the same order as mFragmentList, so tab i names
        // page i.
        for (int i = 0; i < tabList.size(); i++) {
            couponTabs.addTab(tabList.get(i));
        }
    }


    /**
     * 重置tabs的个数(0,1,2)
     */
    public void resetTabVisible(boolean bl1, boolean bl2) {
        tabOneVisible = bl1;
        tabTwoVisible = bl2;
    }


    @Override
    public void doRequest(int requestCode, Object... args) {

    }

    @Override
    public void releaseOnDestroy() {
        // Releases the bound views when the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int buttonType) {
    }
}
