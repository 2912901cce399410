package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** Factory queue (Handan): my queueable dispatches, then registering one in a queue. */
@RunWith(RobolectricTestRunner.class)
public class FactoryLineListActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDispatchNotYetQueuedOpensTheRegistration() throws Exception {
        backend.reply("/api/factory/queue/queueDispatchList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"queueId\":0,"
                + "\"dispatch_id\":\"88\",\"plate\":\"冀D12345\",\"dispatch_serial_number\":\"DD88\",\"goods_name\":\"焦炭\",\"address\":\"邯郸钢厂\",\"queue_state\":0}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), FactoryLineListActivity.class));
        phone.step("wait 500");
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("调度单号:DD88"));
        phone.step("tap 排队取号");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof FactoryLineAddActivity);
        assertEquals("冀D12345", backend.requests("/api/factory/queue/isVehicleLocation.htm").get(0).fields.get("plate"));
    }
}
