package com.dorbelia.tma.tjyf.myolicard;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The oil-card tests' phone: the backend stand-in with the sample data, logged in through the app's login code. */
public abstract class OliPhoneTest {

    protected Backend backend;
    protected Phone phone;
    /**
     * Collects everything the phone prints, so tests can search it and print it after the run.
     */
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();

    @Before
    public void startPhone() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(screen, true, "UTF-8"), new File("."));
        login("[]");
    }

    /** Logs in with the sample reply, holding the given authority list (a JSON array of paths). */
    protected void login(String authorities) throws Exception {
        String reply = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // Replaces the first obj array with the given one. [^\]]* stops at the first ']', so the
        // sample's array must hold no nested brackets. For example, login("[]") turns "obj":["/a"]
        // into "obj":[].
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), reply.replaceFirst("\"obj\":\\[[^\\]]*\\]", "\"obj\":" + authorities));
    }

    @After
    public void stopPhone() {
        backend.stop();
        // @After runs even when an assertion fails, so a failed test still prints its screens.
        System.out.print(screen);
    }

    /** Everything the phone printed so far: screens, dialogs, toasts. */
    protected String shown() throws Exception {
        return screen.toString("UTF-8");
    }

    /** Taps, then pauses as a user would (a wait of a second or more outlasts the double-tap guards). */
    protected void tap(String what) throws Exception {
        phone.step("tap " + what);
        phone.step("wait 1100");
    }

    protected void pick(String list, int row) throws Exception {
        phone.step("pick " + list + " " + row);
        phone.step("wait 1100");
    }

    protected Backend.Request last(String path) {
        java.util.List<Backend.Request> sent = backend.requests(path);
        // Null when nothing was sent to the path. Otherwise it is the last entry of the request
        // list.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
