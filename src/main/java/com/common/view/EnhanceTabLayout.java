package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 包装 TabLayout：按文字添加标签，选中 / 未选中文字颜色
 */
public class EnhanceTabLayout extends FrameLayout {

    private TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    public void setTabMode(int mode) {
        mTabLayout.setTabMode(mode);
    }

    /**
     * 选中与未选中的文字颜色，指示条用选中颜色
     */
    public void setSelectColor(int selectColor, int normalColor) {
        mTabLayout.setTabTextColors(normalColor, selectColor);
        mTabLayout.setSelectedTabIndicatorColor(selectColor);
    }
}
