// Stands in for the Alipay client SDK's com.alipay.sdk.app.H5PayActivity (alipaySdk AAR, not served):
// Alipay's pay page, which covers the paying app while PayTask.payV2 waits for the answer. No page is
// shown and nothing is paid: it closes at once, and PayTask answers when it has closed. Needs a
// manifest entry like any activity.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

public class H5PayActivity extends Activity {
    /** Counted down when the page has closed; set by PayTask before it starts the page. */
    static volatile CountDownLatch closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownLatch latch = closed;
        if (latch != null) {
            latch.countDown();
        }
    }
}
