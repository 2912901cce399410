/*
 * Shows three tabs, each backed by its own fragment, under a toolbar whose back arrow finishes the
 * activity. initViews looks up the toolbar, tab bar and pager, and initValues then wires them, so
 * initValues depends on initViews having run first. onResume and onPause report the page to Umeng
 * analytics under TAG.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.base.BaseFragmentActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 增值补充：可使用 / 已使用 / 已取消 三个标签页，每页的列表由各自的Fragment加载。
 */
public class ReplenishmentsActivity extends BaseFragmentActivity {
    private static final String TAG = "ReplenishmentsActivity";
    private Context mContext;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels in page order. Its length must equal the number of fragments added in initValues,
     * since getTabAt is called once for each label.
     */
    private final String[] tabs = {"可使用", "已使用", "已取消"};

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_replenishments_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("增值补充");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CanReplenishmentFragment());
        fragments.add(new UsedReplenishmentFragment());
        fragments.add(new CancelReplenishmentFragment());
        // Fragment order here is the tab order: index 0 pairs with 可使用, 1 with 已使用 and 2 with 已取消.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 is more than the two neighbours any page of a three-page pager has. All
        // pages therefore stay created and keep their state while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabs.length);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.length; i++) {
            // Replaces whatever titles setupWithViewPager took from the adapter. getTabAt returns
            // null for an index with no tab, so an extra label would throw here.
            tabLayout.getTabAt(i).setText(tabs[i]);
        }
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
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int viewResId) {
    }

    @Override
    public void doRequest(int reqCode, Object... values) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
