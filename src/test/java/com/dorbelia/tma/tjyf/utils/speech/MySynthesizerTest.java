/*
 * Tests MySynthesizer under Robolectric, built with the values SpeechConfig supplies.
 * ShadowTextToSpeech exposes the last TextToSpeech created, and the tests fire its OnInitListener
 * by hand because the shadow engine never calls it. The shadow's spoken-text list and shutdown
 * state show what reached the engine.
 */
package com.dorbelia.tma.tjyf.utils.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Push messages are read aloud: text handed over before the engine is ready is spoken once it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MySynthesizerTest {

    private MySynthesizer create() {
        Context context = RuntimeEnvironment.getApplication();
        InitConfig config = new InitConfig(SpeechConfig.appId, SpeechConfig.appKey, SpeechConfig.secretKey,
                SpeechConfig.ttsMode, SpeechConfig.getParams(context));
        return new MySynthesizer(context, config);
    }

    @Test
    public void messagesBeforeAndAfterInitAreSpokenInOrder() {
        MySynthesizer synthesizer = create();
        // This text is spoken before onInit has run, so MySynthesizer must hold it until the
        // engine reports SUCCESS.
        synthesizer.speak("您有新的调度单");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Idles the main looper so that whatever the init step queued there runs before the second
        // message is spoken.
        shadowOf(Looper.getMainLooper()).idle();
        synthesizer.speak("运单已送达");
        // The held message comes first, followed by the one spoken after init.
        assertEquals(Arrays.asList("您有新的调度单", "运单已送达"), tts.getSpokenTextList());
        // QUEUE_ADD appends each message behind the others, so a new push does not cut off one
        // still being read.
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
    }

    @Test
    public void releaseShutsTheEngineDown() {
        MySynthesizer synthesizer = create();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // After release, the engine is shut down, and a later speak reaches nothing.
        synthesizer.release();
        synthesizer.speak("不会播报");
        assertTrue(tts.isShutdown());
        assertTrue(tts.getSpokenTextList().isEmpty());
    }
}
