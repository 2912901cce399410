package com.dorbelia.tma.tjyf.mymine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine screens' tests: the backend stand-in answering, the phone driving, logged in with the sample reply. */
@RunWith(RobolectricTestRunner.class)
public abstract class MineScreenTest {
    protected Backend backend;
    protected Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Extras come as name/value pairs; an odd count throws, and a name that isn't a String throws
     * ClassCastException. Boolean and Integer keep their type; anything else, null included, is
     * put as String.valueOf, e.g. 81 as Long becomes "81".
     */
    protected Activity open(Class<? extends Activity> screen, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], String.valueOf(v));
        }
        phone.start(intent);
        return phone.current();
    }

    /** The Mine tab of the main page, as the app shows it after the start (the main page also readies the face SDK). */
    protected void openMineTab() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), com.dorbelia.tma.tjyf.MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
    }

    protected String text(String idName) {
        Activity a = phone.current();
        // Ids are found by name at run time; a wrong name gives 0, findViewById returns null and
        // the getText call throws.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown text view of the top screen says exactly this. */
    protected boolean seen(String says) {
        return seen(phone.current().getWindow().getDecorView(), says);
    }

    private static boolean seen(View v, String says) {
        // isShown is false if any ancestor is hidden, so a hidden subtree is skipped whole.
        if (!v.isShown()) return false;
        // Exact match against any CharSequence, spanned text included; a text that only contains
        // says does not count.
        if (v instanceof TextView && says.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (seen(g.getChildAt(i), says)) return true;
            }
        }
        return false;
    }

    protected boolean shown(String idName) {
        Activity a = phone.current();
        View v = a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        // A wrong id name or a hidden view gives false instead of throwing.
        return v != null && v.isShown();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether some request to path carried field=value. */
    protected boolean anySent(String path, String field, String value) {
        for (Backend.Request r : backend.requests(path)) {
            // value must not be null; a request lacking the field never matches.
            if (value.equals(r.fields.get(field))) return true;
        }
        return false;
    }

    /** The form field of the last request to path. */
    protected String sent(String path, String field) {
        java.util.List<Backend.Request> r = backend.requests(path);
        // Null when nothing was sent to path; the latest request wins over earlier ones.
        return r.isEmpty() ? null : r.get(r.size() - 1).fields.get(field);
    }
}
