/*
 * Serves a list of fragments built by the caller to a ViewPager, by position. The list is stored
 * as given rather than copied, so later changes to it must be followed by notifyDataSetChanged.
 */
package com.dorbelia.tma.tjyf.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * ViewPager的Fragment适配器：按顺序显示调用方给出的各个标签页Fragment。
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // 页面切换时通知setUserVisibleHint，BaseFragment靠它在可见时加载数据
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
