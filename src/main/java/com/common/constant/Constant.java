/*
 * Holds shared static constants; TIMEOUT defaults to 30.
 */
package com.common.constant;

/**
 * @function   全局常量统一类
 */
public class Constant {

    /**
     * 超时
     */
    public static long TIMEOUT = 30;

    /**
     * Private constructor prevents instantiation.
     */
    private Constant() {
    }
}
