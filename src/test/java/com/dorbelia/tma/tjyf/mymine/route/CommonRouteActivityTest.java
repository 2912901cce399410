package com.dorbelia.tma.tjyf.mymine.route;

import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.dorbelia.tma.tjyf.mymine.setting.AuthorityActivity;

import org.junit.Test;

public class CommonRouteActivityTest extends MineScreenTest {

    /** Common routes list the saved route; "setting" opens the permission screen, where a permission not yet granted is asked for. */
    @Test
    public void listsRoutesAndGrantsTheLocationPermission() throws Exception {
        backend.reply("/api/address/getRoute.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":5,\"start_area_name\":\"唐山市\",\"end_area_name\":\"天津市\"}]}}");
        open(CommonRouteActivity.class);
        assertTrue(seen("唐山市"));
        assertTrue(seen("天津市"));

        phone.step("tap btnSetting");
        assertTrue(phone.current() instanceof AuthorityActivity);
        assertTrue(seen("位置信息（用于推荐线路、上报运输轨迹）  去开启"));
        // The label, with its two spaces, must match exactly; one tap must turn 去开启 into 已开启.
        phone.step("tap 位置信息（用于推荐线路、上报运输轨迹）  去开启");
        assertTrue(seen("位置信息（用于推荐线路、上报运输轨迹）  已开启"));
    }
}
