/*
 * Maps each theme to a fixed ARGB hex string. getColor parses that string with Color.parseColor on
 * every call and returns the packed int.
 */
package com.common.view.aliyunplayer.theme;

import android.graphics.Color;

/**
 * 播放器控件主题色
 */
public enum Theme {
    Blue("#FF00C1DE"), Green("#FF2AC266"), Orange("#FFF5A623"), Red("#FFE5463C");

    private final String color;

    Theme(String color) {
        this.color = color;
    }

    public int getColor() {
        return Color.parseColor(color);
    }
}
