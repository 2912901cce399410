/*
 * Callback that PasswordView calls once six digits are held.
 */
package com.common.view;

/**
 * 支付密码输入完成（6 位）回调
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
