package com.dorbelia.tma.tjyf.myolicard;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The oil-card tests' phone: the backend stand-in with the sample data, logged in through the app's login code. */
public abstract class OliPhoneTest {

    protected Backend backend;
    protected Phone phone;
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();

    @Before
    public void startPhone() throws Exception {
        pause();
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(screen, true, "UTF-8"), new File("."));
        login("[]");
    }

    /** Logs in with the sample reply, holding the given authority list (a JSON array of paths). */
    protected void login(String authorities) throws Exception {
        String reply = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), reply.replaceFirst("\"obj\":\\[[^\\]]*\\]", "\"obj\":" + authorities));
    }

    @After
    public void stopPhone() {
        backend.stop();
        System.out.print(screen);
    }

    /**
     * A user's pause between taps: the double-tap guard keeps wall-clock times (not the phone's clock)
     * in a static map, which also outlives one test.
     */
    private static void pause() throws Exception {
        Field taps = DataReqInterceptUtils.class.getDeclaredField("buttonIdMap");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }

    /** Everything the phone printed so far: screens, dialogs, toasts. */
    protected String shown() throws Exception {
        return screen.toString("UTF-8");
    }

    /** Taps, then pauses as a user would. */
    protected void tap(String what) throws Exception {
        phone.step("tap " + what);
        phone.step("wait 1100");
        pause();
    }

    protected void pick(String list, int row) throws Exception {
        phone.step("pick " + list + " " + row);
        phone.step("wait 1100");
        pause();
    }

    protected Backend.Request last(String path) {
        java.util.List<Backend.Request> sent = backend.requests(path);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
