/*
 * Carries a single failure message for the network request classes.
 */
package com.sf.yz.sdk.bean;

/**
 *   错误信息
 */
public class YzErroInfo {
    public String msg;
}
