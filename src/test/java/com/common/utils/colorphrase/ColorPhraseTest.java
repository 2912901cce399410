/*
 * Tests that ColorPhrase drops the separator braces, colours the text inside them with the inner
 * colour and colours all other text with the outer colour.
 */
package com.common.utils.colorphrase;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorPhraseTest {

    @Test
    public void bracedTextGetsTheInnerColorAndBracesAreDropped() {
        CharSequence text = ColorPhrase.from("共{3}车，{12.5}吨").withSeparator("{}").innerColor(0xFFFF0000).outerColor(0xFF666666).format();
        assertEquals("共3车，12.5吨", text.toString());
        // With the braces removed, indices refer to the output: 共 at 0, 3 at 1, the 1 of 12.5 at
        // 4, 吨 at 8.
        Spanned spanned = (Spanned) text;
        assertEquals(0xFFFF0000, colorAt(spanned, 1));
        assertEquals(0xFF666666, colorAt(spanned, 0));
        assertEquals(0xFFFF0000, colorAt(spanned, 4));
        assertEquals(0xFF666666, colorAt(spanned, 8));
    }

    private static int colorAt(Spanned spanned, int index) {
        // Each checked character must sit under exactly one ForegroundColorSpan, so overlapping
        // spans would fail.
        ForegroundColorSpan[] spans = spanned.getSpans(index, index + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }
}
