package com.dorbelia.tma.tjyf.newmine.dangerousgoods;

import com.dorbelia.tma.tjyf.WebViewActivity;

/**
 * Dangerous-goods notice, opened from the Mine grid and from the load confirmation: the platform's
 * notice page shown as a web page.
 */
public class DangerousGoodsActivity extends WebViewActivity {

    @Override
    public void initParameters() {
        // These fixed values overwrite any load_url or title extras the caller passed.
        getIntent().putExtra("load_url", "https://www.freight-platform.example/system/dangerousGoods.htm");
        getIntent().putExtra("title", "危险品须知");
    }
}
