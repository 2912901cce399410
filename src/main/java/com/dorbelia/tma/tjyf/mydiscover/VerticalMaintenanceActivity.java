/*
 * Reuses the whole gas-station flow (locating, requesting, marking and navigating) and changes
 * only the layout resource, the title and the list endpoint through the three overridden hooks.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import com.dorbelia.tma.tjyf.R;

/**
 * @描述：线上维修：定位后在地图和列表上显示附近的车辆维修站点，与找加油站同一套页面（地图 + 列表）
 */
public class VerticalMaintenanceActivity extends GasStationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_maintenance_layout;
    }

    @Override
    protected String getTitleText() {
        return "线上维修";
    }

    @Override
    protected String getListUrl() {
        // 维修站点与油站同一应答格式（datas.rows: station_name, address, distance, lat, lon）
        return "https://www.freight-app.example/api/repair/station/getList.htm";
    }
}
