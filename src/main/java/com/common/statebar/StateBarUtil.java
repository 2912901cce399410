package com.common.statebar;

/**
 * description: 状态栏转换
 */
public class StateBarUtil {
}
