/*
 * Shows and hides the soft keyboard for a given view through the InputMethodManager looked up from
 * the passed context, keeping no state between calls.
 */
package com.dorbelia.tma.tjyf.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述： 软键盘的帮助类
 */

public class KeyBoardUtils {
    private KeyBoardUtils() {

    }

    /**
     * 打开软键盘
     *
     * @param mEditText mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(View mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // Makes a second show request after showSoftInput; toggleSoftInput acts on the keyboard's
        // current state rather than on the passed view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(View mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token, so the view must be attached to a window for
        // this to have an effect.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
