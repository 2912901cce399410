/*
 * Screen that shows the dispatch list as up to three tabs (unfinished, finished, voided), each a
 * fragment paged by a ViewPager. initParameters reads the starting page from the "index" extra.
 * initViews inflates the layout and binds the views, which initValues then uses: it turns on all
 * three tabs, builds the fragments and pager, and sets the toolbar's title and back button.
 * Analytics are paused and resumed with the activity, and the view binding is released in
 * releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

public class DispatchActivity extends BaseFragmentActivity {
    private final String TAG = "DispatchActivity";
    private Unbinder unbinder;
    private Context mContext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dispatch_tabs)
    TabLayout dispatchTabs;
    @BindView(R.id.dispatch_vp)
    ViewPager dispatchVp;
    private ArrayList<String> tabList;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragmentList;
    private FragmentPagerAdapter mAdapter;
    /**
     * These flags decide which tabs initFragment builds; initValues sets all three to true,
     * overwriting these defaults.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible;
    private boolean tabThreeVisible = true;
    /**
     * Fragments are kept between initFragment calls, so a rebuild reuses the same instances.
     */
    private DispatchUnFinishFragment unFinishFragment;
    private DispatchFinishFragment finishFragment;
    private DispatchDeleteFragment deleteFragment;

    /**
     * Position among the visible tabs only: with the first tab hidden, 0 opens the finished tab.
     */
    private int index = 0;

    @Override
    public void initParameters() {
        mContext = this;
        Intent intent = getIntent();
        // A missing extra gives 0, the first visible tab.
        index = intent.getIntExtra("index", 0);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dispatch_layout);
        // Must follow setContentView so the bound views exist; the returned unbinder is released
        // in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // 首先默认3个标签都是显示的
        resetTabVisible(true, true, true);
        // Reads the visibility flags, so it has to run after resetTabVisible.
        initFragment();
        //设置标题

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_dispatch) + "");
        //设置退回按钮状态
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                DispatchActivity.this.finish();
            }
        });
    }

    /**
     * Reaches into the TabLayout's first child and casts it to LinearLayout; the padding of 14 is
     * in pixels, not dp.
     */
    public void setTabDivide() {
        LinearLayout linearLayout = (LinearLayout) dispatchTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setPadding(0, 14, 0, 14);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }

    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        // 这里保持顺序展示
        if (tabOneVisible) {
            if (unFinishFragment == null) unFinishFragment = new DispatchUnFinishFragment();
            mFragmentList.add(unFinishFragment);
            tabList.add("未完成");
        }
        if (tabTwoVisible) {
            if (finishFragment == null) finishFragment = new DispatchFinishFragment();
            mFragmentList.add(finishFragment);
            tabList.add("已完成");
        }
        if (tabThreeVisible) {
            if (deleteFragment == null) deleteFragment = new DispatchDeleteFragment();
            mFragmentList.add(deleteFragment);
            tabList.add("已作废");
        }
        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        dispatchVp.setAdapter(mAdapter);
        // ViewPager limits an out-of-range index to the last page, so 5 with three tabs shows the
        // third.
        dispatchVp.setCurrentItem(index);
        // A limit equal to the tab count keeps every page alive; with three tabs each stays
        // created while the others are shown.
        dispatchVp.setOffscreenPageLimit(tabList.size());
        // This creates the tabs from the adapter, so their text is set afterwards by resetTabs.
        dispatchTabs.setupWithViewPager(dispatchVp);
        resetTabs();

        dispatchVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Sets the current item to the page that was just selected.
                dispatchVp.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The local index shadows the field and rises with i, so tab i gets label i; a missing tab
     * makes getTabAt return null and the call throws.
     */
    public void resetTabs() {
        int index = 0;
        for (int i = 0; i < tabList.size(); i++) {
            dispatchTabs.getTabAt(index++).setText(tabList.get(i) + "");
        }
    }

    @Override
    public void doRequest(int type, Object... params) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int notChange) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers teardown before initViews has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 根据tab的顺序，控制tab的展示,true 为显示此tab
     */
    public void resetTabVisible(boolean one, boolean two, boolean three) {
        // The new flags take effect only the next time initFragment runs.
        tabOneVisible = one;
        tabTwoVisible = two;
        tabThreeVisible = three;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so analytics sessions follow the activity's visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
