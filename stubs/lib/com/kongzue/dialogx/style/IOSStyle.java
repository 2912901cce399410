// Stands in for DialogX's IOSStyle (com.kongzue.dialogx.style.IOSStyle), which no registry serves: the
// served MaterialStyle's layouts and resources with the iOS button order, cancel on the left and OK on
// the right, split by thin lines.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }

    @Override
    public int[] horizontalButtonOrder() {
        return new int[]{DialogXStyle.BUTTON_CANCEL, DialogXStyle.SPLIT, DialogXStyle.BUTTON_OTHER,
                DialogXStyle.SPLIT, DialogXStyle.BUTTON_OK};
    }

    @Override
    public int splitColorRes(boolean light) {
        return light ? android.R.color.darker_gray : android.R.color.background_dark;
    }
}
