/*
 * TabLayout that adds tabs by title and recolors the selected tab. Its setupWithViewPager only
 * wires tab selection to page changes, so tabs are not rebuilt from the pager's adapter and tabs
 * added with addTab stay in place.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout：按文字添加标签，选中标签颜色（第 0 个子 View 即标签条 LinearLayout）
 */
public class EnhanceTabLayout extends TabLayout {

    public EnhanceTabLayout(Context context) {
        super(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabLayout getTabLayout() {
        return this;
    }

    /**
     * 只让标签切换翻页（翻页选中标签由调用方的 TabLayoutOnPageChangeListener 完成），保留 addTab 加的标签
     */
    @Override
    public void setupWithViewPager(androidx.viewpager.widget.ViewPager viewPager) {
        // Each call adds another listener. Swiping pages does not move the selected tab unless the
        // caller also registers a page-change listener.
        addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void addTab(String title) {
        addTab(newTab().setText(title));
    }

    /**
     * 选中下滑线颜色、选中标题颜色（未选中标题颜色不变）
     */
    public void setSelectColor(int indicatorColor, int selectTextColor) {
        setSelectedTabIndicatorColor(indicatorColor);
        // Keeps the current unselected color, falling back to 0xFF666666 when no color list is
        // set.
        int normal = getTabTextColors() == null ? 0xFF666666 : getTabTextColors().getDefaultColor();
        setTabTextColors(normal, selectTextColor);
    }
}
