/*
 * Adapts a fixed list of fragments for the FragmentNavigator library: each position returns the
 * fragment at that index, tagged with the fragment's class name. The context argument is not
 * stored.
 */
package com.dorbelia.tma.tjyf.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

import java.util.List;

/**
 * 首页底部标签的Fragment适配器：按位置给出MainPageActivity建好的标签页（首页、油卡、发现、我的，按权限增减）。
 * 标签名取Fragment的类名，所以标签组合随角色变化时，同一个Fragment仍能被找回。
 */
public class MainFragmentAdapter implements FragmentNavigatorAdapter {

    private final List<Fragment> mFragmentList;

    public MainFragmentAdapter(Context context, List<Fragment> fragmentList) {
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment onCreateFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public String getTag(int position) {
        // Two fragments of the same class would get the same tag, so each class should appear only
        // once in the list.
        return mFragmentList.get(position).getClass().getName();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
