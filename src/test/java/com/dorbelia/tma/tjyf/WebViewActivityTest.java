/*
 * Checks the web page screen: the title extra reaches the toolbar, load_url is the URL the WebView
 * last loaded, and back finishes the screen. With fromPage set to "Advertisement", back also
 * leaves MainPageActivity as the current screen. No replies are set, since only the requested URL
 * is checked, through Robolectric's WebView shadow.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * A web page is shown under its title; opened from the start-up advertisement, back goes on to
 * the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pageIsShownWithItsTitleAndBackCloses() throws Exception {
        String url = backend.url() + "/privacy/policy.htm";
        // as TransportContractConfirmActivity opens the privacy policy
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("load_url", url).putExtra("title", "隐私政策"));
        Activity screen = phone.current();
        assertEquals("隐私政策", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // The shadow records the URL passed to the WebView, so this compares the exact string
        // built above.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.progressWebView)).getLastLoadedUrl());
        phone.step("back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backFromAnAdvertisementGoesToTheMainPage() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("load_url", backend.url() + "/ad/1.htm").putExtra("title", "活动").putExtra("fromPage", "Advertisement"));
        Activity ad = phone.current();
        phone.step("back");
        assertTrue(ad.isFinishing());
        // Finishing alone is not enough here: the screen now on top must be the main page.
        assertTrue(phone.current() instanceof MainPageActivity);
    }
}
