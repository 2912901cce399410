/*
 * Builds a dialog anchored to the bottom of the screen with six NumberPicker wheels, year through
 * second, and shows only the wheels the chosen Type needs. Changing the year or month wheel reruns
 * updateDays so the day wheel's maximum fits that month. The submit button reads the wheels into a
 * Date through getSelectedDate, which fills hidden fields with their lowest values, and passes
 * that Date to the listener. The constructor already sets the wheels to the current time.
 */
package com.common.view.pickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的时间选择器，按 Type 显示 年/月/日/时/分/秒 滚轮，确定后回调所选时间
 */
public class TimePickerView {

    /**
     * YEAR_MONTH_DAY_HOUR_SECOND shows all six wheels, while ALL shows year through minute without
     * seconds. YEAR_MONTH shows two wheels and YEAR shows one.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_SECOND, YEAR_MONTH, YEAR
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    // 年 月 日 时 分 秒
    private final NumberPicker[] pickers = new NumberPicker[6];

    /**
     * Visibility per wheel, indexed like pickers. It also decides whether getSelectedDate reads a
     * wheel or uses that field's lowest value.
     */
    private final boolean[] shown;

    private final Dialog dialog;

    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        shown = new boolean[]{true, type != Type.YEAR, type == Type.ALL || type == Type.YEAR_MONTH_DAY
                || type == Type.YEAR_MONTH_DAY_HOUR_SECOND, type == Type.ALL || type == Type.YEAR_MONTH_DAY_HOUR_SECOND,
                type == Type.ALL || type == Type.YEAR_MONTH_DAY_HOUR_SECOND, type == Type.YEAR_MONTH_DAY_HOUR_SECOND};
        // Default bounds: setRange can later narrow the year range, and updateDays replaces the
        // day maximum.
        int[] max = {2100, 12, 31, 23, 59, 59};
        int[] min = {1900, 1, 1, 0, 0, 0};
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            // Hidden wheels are GONE and take no width, while visible ones share the row equally
            // through weight 1.
            pickers[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        NumberPicker.OnValueChangeListener dayFix = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // Only year and month change the length of a month, so only they get this listener. Moving
        // from March to February 2023 lowers the day maximum from 31 to 28, and NumberPicker
        // clamps a selected 31 down to 28.
        pickers[0].setOnValueChangedListener(dayFix);
        pickers[1].setOnValueChangedListener(dayFix);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 手输的数字在输入框失去焦点时才成为滚轮的值（如设备上离开输入框），先取用再读
                for (NumberPicker picker : pickers) {
                    picker.clearFocus();
                }
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getSelectedDate());
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Starts on the current time, so a picker that is never configured still opens on a valid
        // date.
        setTime(new Date());
    }

    /**
     * 可选年份范围
     */
    public void setRange(int startYear, int endYear) {
        // Only the year wheel's bounds change here, and NumberPicker clamps the current value into
        // the new range.
        pickers[0].setMinValue(startYear);
        pickers[0].setMaxValue(endYear);
    }

    /**
     * 打开时显示的时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        pickers[0].setValue(calendar.get(Calendar.YEAR));
        // Calendar months are 0-based while the wheel's months are 1-based, hence the +1.
        pickers[1].setValue(calendar.get(Calendar.MONTH) + 1);
        // The day maximum is updated before the day value is set, so a date such as the 31st is
        // not clamped by a smaller maximum left over from another month.
        updateDays();
        pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        pickers[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        pickers[4].setValue(calendar.get(Calendar.MINUTE));
        pickers[5].setValue(calendar.get(Calendar.SECOND));
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : pickers) {
            // Applies to all six wheels, including hidden ones.
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        dialog.show();
    }

    // 未显示的字段取最小值（如只选年月时为当月 1 日 00:00:00）
    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so the result carries nothing from
        // the current time.
        calendar.clear();
        // With YEAR_MONTH and the wheels at 2024 and 5, this gives 1 May 2024 at 00:00:00;
        // subtracting 1 turns the month back into Calendar's 0-based form.
        calendar.set(pickers[0].getValue(), shown[1] ? pickers[1].getValue() - 1 : 0, shown[2] ? pickers[2].getValue() : 1,
                shown[3] ? pickers[3].getValue() : 0, shown[4] ? pickers[4].getValue() : 0, shown[5] ? pickers[5].getValue() : 0);
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Using day 1 of the chosen month keeps set() from rolling over into the next month.
        // getActualMaximum then gives 29 for February 2024 and 28 for February 2023.
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
