/*
 * Static checks for required arguments and for blank strings.
 */
package com.sf.yz.init;

/**
 * 参数检查
 */
public class ValueChecker {

    /**
     * 为 null 时抛出 NullPointerException，name 为参数名
     */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " 不能为空");
        }
    }

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String value) {
        // trim() strips every character up to and including the space, so " \t " counts as empty.
        return value == null || value.trim().length() == 0;
    }
}
