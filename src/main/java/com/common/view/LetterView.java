/*
 * Vertical side index holding an arrow, the letters A to Z and '#', each a clickable TextView that
 * reports taps to one listener. The arrow calls clickArrow and every other entry calls
 * clickCharacter with its label. Taps are ignored until a listener is set, and only single taps
 * are handled, not dragging along the bar.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 右侧字母索引：顶部箭头（回到顶部）、A-Z 及 #，点击回调
 */
public class LetterView extends LinearLayout {

    // 顶部箭头：回到列表顶部
    private static final String ARROW = "↑";

    private CharacterClickListener characterListener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Arrow first and '#' last, giving 28 entries in total.
        addLetter(context, ARROW);
        for (char c = 'A'; c <= 'Z'; c++) {
            addLetter(context, String.valueOf(c));
        }
        addLetter(context, "#");
    }

    private void addLetter(Context context, final String letter) {
        TextView text = new TextView(context);
        text.setText(letter);
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after construction.
                if (characterListener == null) {
                    return;
                }
                if (ARROW.equals(letter)) {
                    characterListener.clickArrow();
                } else {
                    characterListener.clickCharacter(letter);
                }
            }
        });
        // Zero height with weight 1 makes all 28 entries share the view's height equally.
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
