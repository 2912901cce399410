package com.common.utils;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.view.CarKeyboardView;

/**
 * 车牌键盘：显示时收起系统键盘，按键写入输入框（大写），删除 / 完成
 */
public class CarKeyBoardUtil {

    private final View rootView;

    private final CarKeyboardView keyboardView;

    private final EditText editText;

    public CarKeyBoardUtil(View rootView, CarKeyboardView keyboardView, EditText editText) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.editText = editText;
        keyboardView.setPlateKeyListener(new CarKeyboardView.PlateKeyListener() {
            @Override
            public void onKey(String key) {
                Editable editable = CarKeyBoardUtil.this.editText.getText();
                // getSelectionStart() is -1 when the field has no cursor. Clamping to 0 inserts at
                // the start instead of throwing.
                int start = Math.max(0, CarKeyBoardUtil.this.editText.getSelectionStart());
                if (CarKeyboardView.KEY_DONE.equals(key)) {
                    hideKeyboard();
                } else if (CarKeyboardView.KEY_DELETE.equals(key)) {
                    if (editable != null && start > 0) {
                        // Deletes the character before the cursor. At position 0 nothing happens.
                        editable.delete(start - 1, start);
                    }
                } else if (editable != null) {
                    // Inserts at the cursor start only, so any selected text is kept, not
                    // replaced.
                    editable.insert(start, key);
                }
            }
        });
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the system keyboard so it does not cover or compete with the plate keyboard.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * Returns View.VISIBLE or View.GONE as set here, so callers can toggle.
     */
    public int getKeyboardVisibility() {
        return keyboardView.getVisibility();
    }
}
