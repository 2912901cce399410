package com.common.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text such as " " is not empty.
        return str == null || str.length() == 0;
    }
}
