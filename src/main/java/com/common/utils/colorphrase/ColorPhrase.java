package com.common.utils.colorphrase;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字着色：分隔符（如 "{}"）内的文字用 innerColor，其余用 outerColor，分隔符本身不显示。
 * 例：from("共{3}车").withSeparator("{}").innerColor(red).outerColor(gray).format()
 */
public class ColorPhrase {

    private final String pattern;

    private String separator = "{}";

    private int innerColor = 0xFFE51C23;

    private int outerColor = 0xFF666666;

    private ColorPhrase(CharSequence pattern) {
        // A null pattern formats to empty text.
        this.pattern = pattern == null ? "" : pattern.toString();
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * 两个字符：开始符与结束符，如 "{}"
     */
    public ColorPhrase withSeparator(String separator) {
        // Open and close may be the same character, such as "**". They then simply alternate.
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be 2 characters");
        }
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        char open = separator.charAt(0);
        char close = separator.charAt(1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StringBuilder part = new StringBuilder();
        boolean inner = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // Only the open character starts inner text, and only the close character ends it. Any
            // other separator character is kept as text, so "a}b" stays all outer.
            if (!inner && c == open || inner && c == close) {
                append(builder, part, inner);
                inner = !inner;
            } else {
                part.append(c);
            }
        }
        // Text after an unclosed open character is still inner: "共{3" colors "3" with innerColor.
        append(builder, part, inner);
        return builder;
    }

    private void append(SpannableStringBuilder builder, StringBuilder part, boolean inner) {
        // Empty segments, such as from "{}", add no span.
        if (part.length() == 0) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        // EXCLUSIVE_EXCLUSIVE keeps later appended text from taking this color.
        builder.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        part.setLength(0);
    }
}
