package com.dorbelia.tma.tjyf.newmine.carlist;

import com.dorbelia.tma.tjyf.WebViewActivity;

/**
 * Shows one car document template as a web page; the "index" extra picks it: 0 affiliation
 * agreement, 1 affiliation company proof, 2 sales agreement, 3 lease contract, 4 authorization,
 * 5 situation statement.
 */
public class CarModelWebViewActivity extends WebViewActivity {

    private String[] modelTitles = {"车辆挂靠协议", "挂靠公司证明", "车辆买卖协议", "车辆租赁合同", "车辆授权书", "情况说明"};

    @Override
    public void initParameters() {
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range index falls back to 0, so modelTitles[index] cannot throw. For example,
        // index 7 or -1 loads template 0.
        if (index < 0 || index >= modelTitles.length) {
            index = 0;
        }
        // The extras are written onto this activity's own intent. The title is the chosen name
        // followed by 模板.
        getIntent().putExtra("load_url", "https://www.freight-platform.example/system/carModel.htm?index=" + index);
        getIntent().putExtra("title", modelTitles[index] + "模板");
    }
}
