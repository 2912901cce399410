/*
 * Narrows builder() so chained calls keep this subtype, and exposes the inherited txt_msg view so
 * callers can restyle the message.
 */
package com.common.view;

import android.content.Context;
import android.widget.TextView;

/**
 * 二手车页面的提示对话框，可取得说明文字控件
 */
public class UsedCarAlertDialog extends AlertDialog {

    public UsedCarAlertDialog(Context context) {
        super(context);
    }

    @Override
    public UsedCarAlertDialog builder() {
        super.builder();
        return this;
    }

    public TextView getTextMsg() {
        return txt_msg;
    }
}
