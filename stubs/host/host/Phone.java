// Stands in for the Android device a user holds: under Robolectric it starts the app from the
// launcher named in the manifest, with the backend stand-in (Backend) answering and the setting
// tjyf.backend pointed at it, and plays a script of user actions, one a line (stubs/phone.sh). Like a
// device it starts the activities the app asks for, delivers their results when they finish, grants
// the permissions the app asks for, answers camera, gallery and scan intents from the script (photo,
// scan), gives the location and the captcha/face outcomes the script names, has the WeChat app (which
// answers a payment as the script says: wechat) and a speech engine. After each step it prints where
// the app went, the current activity, the visible texts (dialogs and toasts too) and what was spoken.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Phone {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final int requestCode;
        final Entry starter;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode, Entry starter) {
            this.controller = controller;
            this.activity = controller.get();
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    public final Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrintStream out;
    private final File dir;
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final Map<Activity, Object> answered = new IdentityHashMap<>();
    private int toastsSeen;
    private int requestsSeen;
    private File photo;
    private String scan;
    private String[] captcha;
    private final Map<WebView, String> captchaAnswered = new IdentityHashMap<>();
    private HandlerThread javaBridge;
    private static final String WECHAT = "com.tencent.mm";
    private Intent wechatPayment; // the payment request WeChat shows, until it answers
    private final Map<TextToSpeech, Integer> engines = new IdentityHashMap<>(); // what each has spoken so far

    /** dir: where relative file names of the script (photo, shot) are looked up */
    public Phone(Backend backend, PrintStream out, File dir) {
        this.backend = backend;
        this.out = out;
        this.dir = dir;
        System.setProperty("tjyf.backend", backend.url());
        statusBar();
        // the display draws a frame asked for when the app's clock comes to its time, and the phone moves that clock
        // by a step's wait and the frames it draws (Robolectric's display moves it a frame on and draws at once, so
        // an endless animation, a spinner shown while the network was awaited, ran the clock on by seconds)
        ShadowChoreographer.setPaused(true);
        // a new phone runs a new process, whose statics start empty; Robolectric keeps the app's
        // classes across tests, and its double-tap guards keep their last tap (real clock) in statics,
        // FileProvider the folders of the first test's app
        forgetTaps("com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils");
        forgetTaps("com.dorbelia.tma.tjyf.utils.ButtonUtils");
        forgetTaps("com.dorbelia.tma.tjyf.utils.MallButtonUtils");
        forgetTaps("androidx.core.content.FileProvider");
        // the app's data (Model) too, and the earlier phone's screens take no more of the event bus's events
        com.dorbelia.tma.tjyf.entity.Model.mUserData = null;
        com.dorbelia.tma.tjyf.entity.Model.mCompanyData = null;
        com.dorbelia.tma.tjyf.entity.Model.mDriverData = null;
        try {
            de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();
            java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the phone has the WeChat app (the `wechat` step is its user): its package, with the pay entry its
        // manifest names for the WeChat SDK (com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME)
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = WECHAT;
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * The phone's status bar, 24dp at the top of the screen, as a device's: Robolectric gives its windows
     * none unless asked (its SystemUi model, the standard status bar). With it each window gets the top
     * inset a device gives: the decor keeps content below the bar, and a window drawn under it
     * (translucent, layout fullscreen) hands the inset to the views that fit system windows.
     */
    private static void statusBar() {
        try {
            Class<?> ui = Class.forName("org.robolectric.shadows.SystemUi");
            Method display = ui.getDeclaredMethod("systemUiForDefaultDisplay");
            Method behavior = ui.getDeclaredMethod("setStatusBarBehavior",
                    Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
            Field standard = ui.getDeclaredField("STANDARD_STATUS_BAR");
            display.setAccessible(true);
            behavior.setAccessible(true);
            standard.setAccessible(true);
            behavior.invoke(display.invoke(null), standard.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forgetTaps(String guard) {
        try {
            for (java.lang.reflect.Field f : Class.forName(guard).getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && Map.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    ((Map<?, ?>) f.get(null)).clear();
                } else if (f.getType() == long.class && f.getName().equals("lastClickTime")) {
                    f.setAccessible(true);
                    f.setLong(null, 0);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plays the script; returns false when a step failed or the app crashed. */
    public boolean run(List<String> script) {
        for (String line : script) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            try {
                step(line);
            } catch (IllegalArgumentException e) {
                out.println("!! " + e.getMessage());
                return false;
            } catch (Throwable t) {
                for (Throwable c = t; c != null; c = c.getCause()) {
                    if (c instanceof SecurityException && String.valueOf(c.getMessage()).startsWith("the app exited")) {
                        out.println("  -> " + c.getMessage() + ": the rest of the script is skipped");
                        return true;
                    }
                }
                out.println("!! the app crashed:");
                for (Throwable c = t; c != null; c = c.getCause()) {
                    out.println((c == t ? "" : "caused by: ") + c);
                    for (StackTraceElement at : c.getStackTrace()) {
                        if (at.getClassName().startsWith("host.")) {
                            break; // the phone's own frames and below
                        }
                        out.println("\tat " + at);
                    }
                }
                return false;
            }
        }
        return true;
    }

    public void step(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String cmd = words[0];
        String arg = words.length > 1 ? words[1].trim() : "";
        boolean report = true;
        switch (cmd) {
            case "start":
                launch(arg.isEmpty() ? launcherIntent() : new Intent().setClassName(app.getPackageName(),
                        arg.startsWith(".") ? app.getPackageName() + arg : arg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
                break;
            case "tap": {
                // tap ID|TEXT [N]: a last word that is a number, after others, is N (from 0)
                String[] a = need(arg, "tap ID|TEXT [N]").split("\\s+");
                boolean nth = a.length > 1 && a[a.length - 1].matches("\\d{1,4}");
                String key = nth ? arg.substring(0, arg.length() - a[a.length - 1].length()).trim() : arg;
                View v = nth ? nth(key, Integer.parseInt(a[a.length - 1])) : find(key);
                if (!link(v, key)) {
                    click(reach(v, key));
                }
                break;
            }
            case "type": {
                String[] a = need(arg, "type ID|HINT TEXT").split("\\s+", 2);
                View field = find(a[0]);
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException(a[0] + " is not a text field");
                }
                enabled(reach(field, a[0]), a[0]);
                // The text is set whole, with no keyboard and no key events, so an OnKeyListener
                // never hears it and a TextWatcher sees a single change.
                onWindowThread(field, () -> {
                    field.requestFocus();
                    ((EditText) field).setText(a.length > 1 ? a[1] : "");
                });
                break;
            }
            case "pick":
                pick(need(arg, "pick [ID] N"));
                break;
            case "scroll": {
                View v = find(need(arg, "scroll ID"));
                if (!(v instanceof android.widget.ScrollView)) {
                    throw new IllegalArgumentException(arg + " is not a scroll view");
                }
                longPages(v); // the stand-in renders no page: a web page inside is as long as a loaded one
                settle();
                // One jump to the end, with none of the scroll steps a finger's drag or fling
                // gives on the way.
                v.scrollTo(0, ((ViewGroup) v).getChildAt(0).getHeight());
                break;
            }
            case "pull": {
                String[] a = need(arg, "pull ID [up]").split("\\s+");
                if (a.length > 2 || (a.length == 2 && !a[1].equals("up"))) {
                    throw new IllegalArgumentException("usage: pull ID [up]");
                }
                View v = find(a[0]);
                if (a.length == 2) {
                    toEnd(reach(v, a[0]));
                }
                pull(reach(v, a[0]), a.length == 2);
                break;
            }
            case "draw":
                draw(find(need(arg, "draw ID")));
                break;
            case "back":
                back();
                break;
            case "wait":
                waitFor(Long.parseLong(need(arg, "wait MS")));
                break;
            case "screen":
                settle();
                printScreen();
                report = false;
                break;
            case "shot":
                settle();
                shot(file(need(arg, "shot FILE.png")));
                report = false;
                break;
            case "requests":
                settle();
                List<Backend.Request> all = backend.requests();
                for (int i = requestsSeen; i < all.size(); i++) {
                    out.println("  #" + (i + 1) + " " + all.get(i));
                }
                if (requestsSeen == all.size()) {
                    out.println("  (no new requests)");
                }
                requestsSeen = all.size();
                report = false;
                break;
            case "photo":
                photo = file(need(arg, "photo FILE"));
                if (!photo.isFile()) {
                    throw new IllegalArgumentException("no such file: " + photo);
                }
                System.setProperty("stub.photo", photo.getAbsolutePath());
                System.setProperty("stub.camera.photo", photo.getAbsolutePath());
                break;
            case "location":
                location(need(arg, "location LAT LNG").split("\\s+"));
                break;
            case "captcha":
                System.setProperty("stub.captcha.result", need(arg, "captcha TICKET [RANDSTR] | none"));
                captcha = arg.equals("none") ? null : arg.split("\\s+");
                break;
            case "face":
                System.setProperty("stub.face.result", need(arg, "face OUTCOME"));
                break;
            case "scan":
                scan = need(arg, "scan TEXT");
                System.setProperty("stub.scan.result", scan);
                break;
            case "push": { // the push service hands a message to the app, as its receiver passes it on
                String[] a = need(arg, "push EXTRAS_JSON [MESSAGE]").split("\\s+", 2);
                com.dorbelia.tma.tjyf.utils.jpush.LocalBroadcastManager.getInstance(app).sendBroadcast(
                        new Intent(app.getPackageName() + ".MESSAGE_RECEIVED_ACTION")
                                .putExtra("extras", a[0]).putExtra("message", a.length > 1 ? a[1] : ""));
                break;
            }
            case "wechat":
                answerWeChat(arg.isEmpty() ? "cancelled" : arg);
                break;
            case "log":
                ShadowLog.stream = "on".equals(arg) ? out : null;
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        if (report) {
            settle();
            frames();
            report();
        }
    }

    /**
     * As a device's display does after a touch: draws the windows frame by frame while something on them
     * is still moving (a pager sliding to its page, a scroller, an animation), for half a second at most.
     */
    private void frames() throws Exception {
        Bitmap bitmap = null;
        for (long end = SystemClock.uptimeMillis() + 500; SystemClock.uptimeMillis() < end; ) {
            List<View> dirty = new ArrayList<>();
            for (View root : windows()) {
                if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                    dirty.add(root);
                }
            }
            if (dirty.isEmpty() && ShadowChoreographer.getNextVsyncTime() == 0) { // nor a frame asked for (a layout, an animation)
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View root : dirty) {
                if (bitmap == null || bitmap.getWidth() < root.getWidth() || bitmap.getHeight() < root.getHeight()) {
                    bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                attachInfo.setAccessible(true);
                Object info = attachInfo.get(root);
                if (info != null) {
                    Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                    drawingTime.setAccessible(true);
                    drawingTime.setLong(info, SystemClock.uptimeMillis()); // the frame's time, as ViewRootImpl sets it
                }
                Canvas frame = new Canvas(bitmap);
                onWindowThread(root, () -> root.draw(frame));
            }
            settle();
        }
    }

    private static void longPages(View v) throws ReflectiveOperationException {
        if (v instanceof WebView && v.getHeight() < 3000) {
            v.getLayoutParams().height = 3000;
            v.setMinimumHeight(3000); // a scroll view measures its child by its content
            v.requestLayout();
            // a web view's engine sets its frame on a device; this JVM's has none, so the page keeps the size a loaded one has
            int[] frame = {0, 0, ((View) v.getParent()).getWidth(), 3000};
            String[] names = {"mLeft", "mTop", "mRight", "mBottom"};
            for (int i = 0; i < names.length; i++) {
                Field f = View.class.getDeclaredField(names[i]);
                f.setAccessible(true);
                f.setInt(v, frame[i]);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                longPages(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A finger stroke across the middle of the view, left to right. */
    private static void draw(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // Only four events, 20 ms apart, at 1/8, 3/8, 5/8 and 7/8 of the width, each 10 px lower
        // than the last; a finger on a device sends many more moves.
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20 * i, actions[i],
                    v.getWidth() * (1 + 2 * i) / 8f, y + 10 * i, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static String need(String arg, String usage) {
        if (arg.isEmpty()) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        return arg;
    }

    private File file(String name) {
        File f = new File(name);
        return f.isAbsolute() ? f : new File(dir, name);
    }

    // ---- the launcher and the activity stack

    /** The MAIN/LAUNCHER activity of the merged manifest Robolectric runs on. */
    private Intent launcherIntent() throws Exception {
        String manifest = System.getProperty("phone.manifest", "target/android/AndroidManifest.xml");
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(manifest)).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList actions = activity.getElementsByTagName("action");
            NodeList categories = activity.getElementsByTagName("category");
            boolean main = false;
            boolean launcher = false;
            for (int j = 0; j < actions.getLength(); j++) {
                main |= Intent.ACTION_MAIN.equals(((Element) actions.item(j)).getAttribute("android:name"));
            }
            for (int j = 0; j < categories.getLength(); j++) {
                launcher |= Intent.CATEGORY_LAUNCHER.equals(((Element) categories.item(j)).getAttribute("android:name"));
            }
            if (main && launcher) {
                String name = activity.getAttribute("android:name");
                String pkg = app.getPackageName();
                name = name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
                return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(pkg, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        throw new IllegalArgumentException("no MAIN/LAUNCHER activity in " + manifest);
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static String name(Activity a) {
        return a.getClass().getName().replaceFirst("^com\\.dorbelia\\.tma\\.tjyf\\.", "");
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Entry starter) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            answerOutside(intent, requestCode, starter);
            return;
        }
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On a device startActivity throws to the caller here; on this phone it returns and
            // the app goes on.
            events.add("!! " + component.getClassName() + " is not in the manifest (a device throws ActivityNotFoundException)");
            return;
        }
        // an activity-alias runs its target activity
        String name = info.targetActivity != null ? info.targetActivity : component.getClassName();
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name + " is in the manifest but was not built (see the pom's excludes)");
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1), "cleared");
            }
        }
        // The phone keeps one stack and no tasks. FLAG_ACTIVITY_NEW_TASK and task affinities
        // change nothing here, and the newest instance of a class is the one reused or cleared to.
        Entry existing = null;
        for (Entry e : stack) {
            if (e.activity.getClass() == type) {
                existing = e;
            }
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean reuse = existing != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && singleTop)
                || (existing == top() && singleTop));
        if (existing != null && (reuse || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            while (top() != existing) {
                close(stack.remove(stack.size() - 1), "cleared");
            }
            if (reuse) {
                if (existing.stopped) {
                    existing.controller.restart();
                    existing.stopped = false;
                }
                existing.controller.newIntent(intent).resume();
                events.add("-> brought back " + name(existing.activity) + " (onNewIntent)");
                return;
            }
            close(stack.remove(stack.size() - 1), "cleared");
        }
        Entry below = top();
        if (below != null && !below.stopped) { // stopped: another app (WeChat) covers it
            below.controller.pause();
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), requestCode, starter);
        if (requestCode >= 0 && starter != null) {
            shadowOf(entry.activity).setCallingActivity(starter.activity.getComponentName()); // as a device tells the started screen
        }
        stack.add(entry);
        events.add("-> started " + name(entry.activity) + (requestCode >= 0 ? " for result (request " + requestCode + ")" : ""));
        entry.controller.setup();
        if (below != null && stack.contains(below) && !below.stopped) {
            // Here onSaveInstanceState always comes before onStop, an order that newer platform
            // levels reverse.
            below.controller.saveInstanceState(new Bundle()).stop();
            below.stopped = true;
        }
    }

    /** Takes an activity off the device: pause (if on top), stop and destroy. */
    private void close(Entry e, String why) {
        if (!e.activity.isDestroyed()) {
            if (!e.stopped) {
                e.controller.pause().stop();
            }
            e.controller.destroy();
        }
        events.add("-> finished " + name(e.activity) + (why == null ? "" : " (" + why + ")"));
    }

    /** Intents no activity of the app takes: the device's own camera, gallery and scanner. */
    private void answerOutside(Intent intent, int requestCode, Entry starter) throws Exception {
        String action = String.valueOf(intent.getAction());
        if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
            return; // answered in settle() from the activity's permission request
        }
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(WECHAT)
                && intent.hasExtra("_wxapi_payreq_prepayid")) {
            // the WeChat SDK hands a payment (PayReq) to WeChat's pay screen: WeChat covers the app
            wechatPayment = intent;
            Entry t = top();
            if (t != null && !t.stopped) {
                t.controller.pause().stop();
                t.stopped = true;
            }
            events.add("-> the WeChat app opens to pay " + intent.getStringExtra("_wxapi_payreq_prepayid")
                    + " (script: wechat paid|failed|cancelled)");
            return;
        }
        Intent data = null;
        int result = Activity.RESULT_CANCELED;
        // A video capture is answered with the photo file too.
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (photo == null) {
                events.add("-> camera: no photo given (script: photo FILE), cancelled");
            } else {
                if (output != null) {
                    try (OutputStream os = app.getContentResolver().openOutputStream(output)) {
                        Files.copy(photo.toPath(), os);
                    }
                }
                // Without EXTRA_OUTPUT a device's camera answers with a small Bitmap in the "data"
                // extra; here the result's data is the photo file's Uri instead.
                data = new Intent().setData(output != null ? output : Uri.fromFile(photo));
                result = Activity.RESULT_OK;
                events.add("-> camera answered with " + photo.getName() + (output != null ? " into " + output : ""));
            }
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)
                || action.equals(Intent.ACTION_OPEN_DOCUMENT)) {
            if (photo == null) {
                events.add("-> gallery: no photo given (script: photo FILE), cancelled");
            } else {
                data = new Intent().setData(Uri.fromFile(photo));
                result = Activity.RESULT_OK;
                events.add("-> gallery answered with " + photo.getName());
            }
        } else if (action.endsWith(".SCAN")) {
            if (scan == null) {
                events.add("-> scanner: no scan given (script: scan TEXT), cancelled");
            } else {
                data = new Intent().putExtra("SCAN_RESULT", scan).putExtra("result", scan);
                result = Activity.RESULT_OK;
                events.add("-> scanner answered " + scan);
            }
        } else if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            // the app's page in the device's settings: the user allows what the app declares and comes back
            String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(declared);
            events.add("-> settings: allowed " + String.join(", ", declared));
        } else {
            events.add("-> left the app for " + intent);
        }
        if (requestCode >= 0 && starter != null && stack.contains(starter)) {
            boolean onTop = starter == top() && !starter.stopped;
            if (onTop) {
                starter.controller.pause().stop(); // the device's own screen covers the app
                starter.controller.restart(); // and on its return the app starts again
            }
            shadowOf(starter.activity).callOnActivityResult(requestCode, result, data);
            if (onTop) {
                starter.controller.resume();
            }
            events.add("-> result to " + name(starter.activity) + ": request " + requestCode + ", " + resultName(result));
        }
    }

    /**
     * The WeChat app answers the payment it shows, as WeChat does: it starts the paying app's
     * <package>.wxapi.WXPayEntryActivity with the PayResp's bundle and its message channel's checksum,
     * which the app's IWXAPI.handleIntent checks and passes to onResp. result: paid (0), failed (-1),
     * cancelled (-2, the user backed out) or an errCode.
     */
    private void answerWeChat(String result) throws Exception {
        if (wechatPayment == null) {
            throw new IllegalArgumentException("the WeChat app shows no payment (the app sent none)");
        }
        int code = result.equals("paid") ? BaseResp.ErrCode.ERR_OK : result.equals("failed") ? BaseResp.ErrCode.ERR_COMM
                : result.equals("cancelled") ? BaseResp.ErrCode.ERR_USER_CANCEL : Integer.parseInt(result);
        PayReq req = new PayReq();
        req.fromBundle(wechatPayment.getExtras());
        PayResp resp = new PayResp();
        resp.errCode = code;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String pkg = wechatPayment.getStringExtra("_mmessage_appPackage");
        String content = "weixin://sendresp?appid=" + req.appId;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity").putExtras(bundle)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, WECHAT))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wechatPayment = null;
        events.add("-> WeChat answers the payment " + req.prepayId + ": errCode " + code);
        launch(answer, -1, null);
    }

    private static String resultName(int code) {
        return code == Activity.RESULT_OK ? "RESULT_OK" : code == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : "result " + code;
    }

    // ---- settling: the network, started and finished activities, permission requests

    /** Runs the main looper, waits for the app's HTTP calls, then plays the device's part until nothing changes. */
    private void settle() throws Exception {
        for (int round = 0; round < 100; round++) {
            waitNetwork();
            boolean changed = false;
            Entry t = top();
            if (t != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(t.activity).getLastRequestedPermission();
                if (request != null && answered.get(t.activity) != request) {
                    answered.put(t.activity, request);
                    // Every request is granted at once and no system dialog covers the activity,
                    // so it is not paused and resumed as on a device, whose user may also deny. A
                    // new int array is all 0, which is PERMISSION_GRANTED.
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] grants = new int[request.requestedPermissions.length];
                    t.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
                    events.add("-> granted " + String.join(", ", request.requestedPermissions));
                    changed = true;
                }
            }
            changed |= answerCaptcha();
            changed |= startSpeechEngine();
            // what was asked for since the last look was asked for by the activity then on top
            List<ShadowActivity.IntentForResult> asked = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                asked.add(0, next); // Robolectric hands out the newest first; a device starts them in order
            }
            Entry starter = top();
            for (ShadowActivity.IntentForResult next : asked) {
                launch(next.intent, next.requestCode, starter);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                    finished(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * The captcha page (assets/captcha.html) answers jsBridge.getData at load when the run gives an
     * outcome; this JVM's WebView runs no script, so the phone does what the page's script does, on the
     * page bridge thread a WebView calls its JavaScript interfaces on (javaBridge()).
     */
    private boolean answerCaptcha() throws Exception {
        if (captcha == null) {
            return false;
        }
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            visible(root, views);
            for (View v : views) {
                if (!(v instanceof WebView)) {
                    continue;
                }
                ShadowWebView web = shadowOf((WebView) v);
                Object bridge = web.getJavascriptInterface("jsBridge");
                String url = web.getLastLoadedUrl();
                if (bridge == null || url == null || !url.contains("captcha.html") || captchaAnswered.get(v) == url) {
                    continue;
                }
                captchaAnswered.put((WebView) v, url);
                // The page always answers ret 0 with the script's ticket, once per loaded url;
                // here a user can neither fail it nor close it.
                JsonObject answer = new JsonObject();
                answer.addProperty("ret", 0);
                answer.addProperty("ticket", captcha[0]);
                answer.addProperty("randstr", captcha.length > 1 ? captcha[1] : "");
                Method getData = bridge.getClass().getMethod("getData", String.class);
                getData.setAccessible(true);
                try {
                    runOn(javaBridge(), () -> getData.invoke(bridge, answer.toString()));
                } catch (Exception e) {
                    throw new RuntimeException("jsBridge.getData failed", e);
                }
                events.add("-> captcha page answered " + answer);
                return true;
            }
        }
        return false;
    }

    /**
     * The device's speech engine: a TextToSpeech the app makes binds to it, and once it has started it
     * calls the app's OnInitListener with SUCCESS on the main thread (this JVM's engine never calls it).
     */
    private boolean startSpeechEngine() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null || engines.containsKey(tts)) {
            return false;
        }
        engines.put(tts, 0);
        TextToSpeech.OnInitListener listener = shadowOf(tts).getOnInitListener();
        if (listener != null && !shadowOf(tts).isShutdown()) {
            // Called on the thread that runs settle, and always with SUCCESS, while a device's
            // engine may report ERROR. Only the newest TextToSpeech is looked at, so one replaced
            // before the next settle is never started.
            listener.onInit(TextToSpeech.SUCCESS);
            events.add("-> the speech engine started");
        }
        return true;
    }

    private interface Act {
        void run() throws Exception;
    }

    /**
     * A WebView's page bridge thread ("JavaBridge"): a thread with a message loop, as on a device, that
     * runs what a page's script calls and then whatever was posted to it (a dialog opened there lives there).
     */
    private Looper javaBridge() {
        if (javaBridge == null) {
            javaBridge = new HandlerThread("JavaBridge");
            javaBridge.setDaemon(true);
            javaBridge.start();
        }
        return javaBridge.getLooper();
    }

    /** Runs act on the looper's thread, then what is due there, and waits; what act throws is thrown here. */
    private static void runOn(Looper looper, Act act) throws Exception {
        Exception[] failed = new Exception[1];
        Error[] broke = new Error[1];
        ShadowChoreographer.setPaused(false); // its windows are drawn at once: Robolectric's display gives a frame held for the clock to the main thread only
        new Handler(looper).post(() -> {
            try {
                act.run();
            } catch (Exception e) {
                failed[0] = e;
            } catch (Error e) {
                broke[0] = e;
            }
        });
        shadowOf(looper).idle();
        ShadowChoreographer.setPaused(true);
        if (broke[0] != null) {
            throw broke[0];
        }
        if (failed[0] != null) {
            throw failed[0];
        }
    }

    /** As a device delivers input: on the thread of the view's window (a dialog opened on a page bridge thread lives there). */
    private static void onWindowThread(View v, Act act) throws Exception {
        Handler h = v.getHandler();
        if (h == null || h.getLooper() == Looper.myLooper()) {
            act.run();
        } else {
            runOn(h.getLooper(), act);
        }
    }

    /** The entry at i finished: the one below comes back and gets the result, as on a device. */
    private void finished(int i) {
        Entry e = stack.remove(i);
        boolean wasTop = i == stack.size();
        if (wasTop && !e.stopped && !e.activity.isDestroyed()) {
            e.controller.pause();
        }
        Entry below = top();
        if (wasTop && below != null && below.stopped) {
            below.controller.restart();
            below.stopped = false;
        }
        if (e.requestCode >= 0 && e.starter != null && stack.contains(e.starter)) {
            ShadowActivity s = shadowOf(e.activity);
            shadowOf(e.starter.activity).callOnActivityResult(e.requestCode, s.getResultCode(), s.getResultIntent());
            Intent data = s.getResultIntent();
            events.add("-> result to " + name(e.starter.activity) + ": request " + e.requestCode + ", "
                    + resultName(s.getResultCode()) + (data != null && data.getExtras() != null ? " " + data.getExtras() : ""));
        }
        if (wasTop && below != null) {
            below.controller.resume();
        }
        if (!e.activity.isDestroyed()) {
            if (!e.stopped) {
                e.controller.stop();
            }
            e.controller.destroy();
        }
        events.add("-> finished " + name(e.activity));
        if (stack.isEmpty()) {
            events.add("-> no activity left: the app is closed");
        }
    }

    /**
     * Idles the main looper until no HTTP call of the app is under way (OkHttp names its call threads "OkHttp <url>").
     * The wait is in real time; the app's clock moves only by the frames asked for meanwhile, one a turn.
     */
    private void waitNetwork() throws Exception {
        int quiet = 0;
        String busy = null;
        for (int i = 0; i < 1500 && quiet < 3; i++) {
            if (javaBridge != null) {
                runOn(javaBridge.getLooper(), () -> { });
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowChoreographer.getNextVsyncTime() != 0) { // the display draws a frame asked for (a layout) at its time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowChoreographer.getNextVsyncTime() - SystemClock.uptimeMillis()));
            }
            busy = inFlight();
            quiet = busy == null ? quiet + 1 : 0;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (busy != null) {
            events.add("(still waiting for " + busy + ")");
        }
    }

    private String inFlight() {
        if (backend.busy()) {
            return "the backend";
        }
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        int n = root.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            String name = threads[i].getName();
            if (name.startsWith("OkHttp http")) {
                return name.substring(7);
            }
            if (name.equals("OkHttp Dispatcher") && threads[i].getState() == Thread.State.RUNNABLE) {
                return "a call being started";
            }
        }
        return null;
    }

    private void waitFor(long ms) throws Exception {
        if (ms >= 1000) { // the double-tap guards keep wall-clock times: a wait of a second or more outlasts them
            forgetTaps("com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils");
            forgetTaps("com.dorbelia.tma.tjyf.utils.ButtonUtils");
        }
        if (ms >= 5000) { // the mall's buy guard: 5 seconds
            forgetTaps("com.dorbelia.tma.tjyf.utils.MallButtonUtils");
        }
        for (long end = SystemClock.uptimeMillis() + ms, now; (now = SystemClock.uptimeMillis()) < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, end - now)));
            settle();
        }
    }

    // ---- what the user sees and touches

    /** Root views of the windows of the top activity (its own, dialogs, popups), bottom first. */
    private List<View> windows() throws Exception {
        List<View> list = new ArrayList<>();
        Entry t = top();
        if (t == null || wechatPayment != null) { // WeChat's screen covers the app
            return list;
        }
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        View decor = t.activity.getWindow().peekDecorView();
        for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
            View root = (View) o;
            if (root == decor || (owner(root.getContext()) == t.activity && root.isShown())) {
                list.add(root);
            }
        }
        if (decor != null) { // the activity's own window lies below its dialogs and popups, as the window manager orders them
            list.remove(decor);
            list.add(0, decor);
        }
        return list;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static void visible(View v, List<View> into) {
        if (!v.isShown()) {
            return;
        }
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                visible(g.getChildAt(i), into);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether v is called key in the pass of a search: 0 its id name, 1 its whole text (or hint), 2 part of it. */
    private boolean called(View v, String key, int pass) {
        boolean match = pass == 0 && key.equals(idName(v));
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = String.valueOf(tv.getText()).trim();
            String hint = tv.getText().length() == 0 && tv.getHint() != null ? tv.getHint().toString().trim() : "";
            match |= pass == 1 && (text.equals(key) || hint.equals(key));
            match |= pass == 2 && (text.contains(key) || hint.contains(key));
        }
        return match;
    }

    /**
     * The visible view whose id name is key, else the one whose text (or hint) is key, then contains key;
     * top window first, and in a window the one on the screen before one off it (a pager's other pages,
     * a part of a scroll view not scrolled to).
     */
    private View find(String key) throws Exception {
        List<View> roots = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int w = roots.size() - 1; w >= 0; w--) {
                List<View> views = new ArrayList<>();
                visible(roots.get(w), views);
                Collections.reverse(views); // drawn last first: an overlay in the window covers what is under it
                View offScreen = null;
                for (View v : views) {
                    boolean match = called(v, key, pass);
                    if (match && v.getGlobalVisibleRect(new Rect())) {
                        return v;
                    }
                    if (match && offScreen == null) {
                        offScreen = v;
                    }
                }
                if (offScreen != null) {
                    return offScreen;
                }
            }
        }
        throw new IllegalArgumentException("nothing on the screen is called " + key);
    }

    /**
     * tap KEY N: the views find(key) would choose from (an id name, else a text or hint, else one that contains
     * key; the top window first) that a finger reaches, shown with a size and inside their window once their
     * scroll parents are scrolled to them; counted from the top of the screen (then from the left), the Nth
     * from 0. The one chosen is then tapped as any other (it must be enabled).
     */
    private View nth(String key, int n) throws Exception {
        List<View> roots = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int w = roots.size() - 1; w >= 0; w--) {
                List<View> views = new ArrayList<>();
                visible(roots.get(w), views);
                List<View> matches = new ArrayList<>();
                Map<View, int[]> where = new IdentityHashMap<>();
                for (View v : views) {
                    if (called(v, key, pass) && v.getWidth() > 0 && v.getHeight() > 0) {
                        int[] at = new int[2];
                        v.getLocationOnScreen(at);
                        where.put(v, at);
                        matches.add(v);
                    }
                }
                if (matches.isEmpty()) {
                    continue;
                }
                matches.sort((p, q) -> where.get(p)[1] != where.get(q)[1] ? Integer.compare(where.get(p)[1], where.get(q)[1])
                        : Integer.compare(where.get(p)[0], where.get(q)[0]));
                int reached = 0;
                String why = null;
                for (View v : matches) { // top down, so scrolling to one leaves those below it in place
                    try {
                        reach(v, key);
                    } catch (IllegalArgumentException e) {
                        why = why == null ? e.getMessage() : why;
                        continue;
                    }
                    if (reached++ == n) {
                        return v;
                    }
                }
                throw new IllegalArgumentException("a finger reaches " + reached + " of the " + matches.size() + " views called "
                        + key + ", so no " + key + " " + n + " (N counts from 0)" + (why == null ? "" : "; " + why));
            }
        }
        throw new IllegalArgumentException("nothing on the screen is called " + key);
    }

    /** The items of a row: its children, or those of the strip that a scrolling row (tabs) holds. */
    private static ViewGroup items(ViewGroup row) {
        return row instanceof android.widget.HorizontalScrollView && row.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) row.getChildAt(0) : row;
    }

    /** Clicks v or, as a finger would, its nearest clickable parent (which must be enabled); a list row is picked. */
    private void click(View v) throws Exception {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable() || at.hasOnClickListeners()) {
                // performClick sends no touch, so onTouch listeners, the pressed state and long
                // presses are not exercised as a finger would exercise them.
                onWindowThread(at, enabled(at, describe(v))::performClick);
                return;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                View row = at;
                int position = list.getPositionForView(row);
                onWindowThread(row, () -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                return;
            }
        }
        onWindowThread(v, v::performClick);
    }

    private View enabled(View v, String key) {
        if (!v.isEnabled()) {
            throw new IllegalArgumentException(key + " is not enabled");
        }
        return v;
    }

    /** The view's id name, else its text, else its kind: how a failed step names it. */
    private String describe(View v) {
        String id = idName(v);
        if (id != null) {
            return id;
        }
        return v instanceof TextView && ((TextView) v).length() > 0 ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
    }

    /**
     * As a finger reaches v: its scroll parents (ScrollView, NestedScrollView, RecyclerView, ListView)
     * scroll it into view; then it must be shown, have a width and a height and lie inside its window.
     */
    private View reach(View v, String key) throws Exception {
        onWindowThread(v, () -> v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true));
        shadowOf(Looper.getMainLooper()).idle();
        String why = !v.isShown() ? "is hidden"
                : v.getWidth() <= 0 || v.getHeight() <= 0 ? "has no size (" + v.getWidth() + "x" + v.getHeight() + ")"
                : !v.getGlobalVisibleRect(new Rect()) ? "lies outside its window (or is clipped by its parents)" : null;
        if (why == null) {
            why = covered(v);
        }
        if (why != null) {
            String name = describe(v);
            throw new IllegalArgumentException(key + (name.equals(key) ? "" : " (" + name + ")") + " " + why);
        }
        return v;
    }

    /**
     * Why a finger on the middle of v's visible part would not touch v, or null: a modal window (a dialog,
     * a focusable popup) above v's window takes every touch, and in its own window a view drawn over it
     * that takes touches (an overlay, a dialog laid over the page) covers it.
     */
    private String covered(View v) throws Exception {
        List<View> roots = windows();
        View root = v.getRootView();
        int mine = roots.indexOf(root);
        for (int w = roots.size() - 1; mine >= 0 && w > mine; w--) {
            ViewGroup.LayoutParams lp = roots.get(w).getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                return "lies under a dialog window (" + describe(roots.get(w)) + textsOf(roots.get(w)) + ")";
            }
        }
        Rect seen = new Rect();
        v.getLocalVisibleRect(seen);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View target = target(root, at[0] + seen.exactCenterX(), at[1] + seen.exactCenterY());
        for (View p = v; target != null && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == target) {
                return null; // v, or the parent that takes its touch
            }
        }
        for (View p = target; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) {
                return null; // a part of v
            }
        }
        if (target == null) {
            return null;
        }
        return "is covered by " + describe(target) + textsOf(target);
    }

    /** The first texts shown in v, to name what covers a view. */
    private static String textsOf(View v) {
        List<View> shown = new ArrayList<>();
        visible(v, shown);
        StringBuilder texts = new StringBuilder();
        for (View o : shown) {
            if (o instanceof TextView && ((TextView) o).length() > 0 && texts.length() < 60) {
                texts.append(texts.length() == 0 ? ": " : " | ").append(((TextView) o).getText());
            }
        }
        return texts.toString();
    }

    /** The view a touch at (x, y) of v goes to, as a view group hands it to the child drawn last first; null: none takes it. */
    private static View target(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    View t = target(c, cx, cy);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** tap TEXT on a link inside a text (a ClickableSpan of a text with LinkMovementMethod) presses that link. */
    private boolean link(View v, String key) throws Exception {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)
                || !(((TextView) v).getMovementMethod() instanceof LinkMovementMethod)) {
            return false;
        }
        Spanned text = (Spanned) ((TextView) v).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String part = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (part.contains(key) || (key.contains(part) && !text.toString().trim().equals(key))) {
                reach(v, key);
                // The span's onClick is called directly, not from LinkMovementMethod's touch
                // handling.
                onWindowThread(v, () -> span.onClick(v));
                return true;
            }
        }
        return false;
    }

    /**
     * A finger drags the view down from near its top, as a user pulls a list to refresh it, and lets go
     * (up: drags it up from near its bottom, as a user pulls a list on at its end to load more);
     * then the window is drawn frame by frame for a second, as a device does, so the view animations it
     * starts run to their end (SwipeRefreshLayout calls onRefresh when its spinner's animation ends, in
     * View.onAnimationEnd, which Robolectric's own runner of view animations never calls).
     */
    private void pull(View v, boolean up) throws ReflectiveOperationException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float density = v.getResources().getDisplayMetrics().density;
        float x = at[0] + v.getWidth() / 2f;
        float edge = Math.min(v.getHeight() / 4f, 20 * density);
        float y = up ? at[1] + v.getHeight() - edge : at[1] + edge;
        float step = up ? -Math.min(24 * density, v.getHeight() * 3 / 40f) : 24 * density; // up: the stroke stays on the view
        View root = v.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(root);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP
                        : android.view.MotionEvent.ACTION_MOVE;
                android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 16 * i, action, x,
                        y + Math.min(i, 10) * step, 0);
                root.dispatchTouchEvent(e);
                e.recycle();
            }
            for (int ms = 0; ms < 1000; ms += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawingTime.setLong(info, SystemClock.uptimeMillis()); // the frame's time, as the window's ViewRootImpl sets it
                root.draw(frame);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /**
     * Scrolls the list v (or the first list inside it: a refresh layout's) to its end, as the flings of a
     * finger do; a RecyclerView tells its scroll listeners (onScrolled).
     */
    private void toEnd(View v) throws Exception {
        List<View> views = new ArrayList<>();
        visible(v, views);
        View list = null;
        for (View o : views) {
            if (o instanceof RecyclerView || o instanceof android.widget.AbsListView || o instanceof android.widget.ScrollView
                    || o instanceof androidx.core.widget.NestedScrollView) {
                list = o;
                break;
            }
        }
        // Half the list's height a step, at most 200 steps, in place of flings.
        for (int i = 0; list != null && i < 200 && list.canScrollVertically(1); i++) {
            View l = list;
            onWindowThread(l, () -> {
                if (l instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) l).scrollListBy(l.getHeight() / 2);
                } else {
                    l.scrollBy(0, l.getHeight() / 2);
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void pick(String arg) throws Exception {
        String[] a = arg.split("\\s+");
        int position = Integer.parseInt(a[a.length - 1]);
        View list = null;
        if (a.length > 1) {
            list = find(a[0]);
        } else {
            List<View> roots = windows();
            for (int w = roots.size() - 1; w >= 0 && list == null; w--) {
                List<View> views = new ArrayList<>();
                visible(roots.get(w), views);
                for (View v : views) { // the first list on the screen, else the first one shown (scrolled to)
                    if ((v instanceof RecyclerView || v instanceof AdapterView) && (list == null || v.getGlobalVisibleRect(new Rect()))) {
                        list = v;
                        if (v.getGlobalVisibleRect(new Rect())) {
                            break;
                        }
                    }
                }
            }
        }
        String name = a.length > 1 ? a[0] : list == null ? "" : describe(list);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) reach(list, name);
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("the list has no row " + position);
            }
            // performClick goes to the row's own view, so a listener set only on a child the
            // finger would land on is not called.
            onWindowThread(rv, enabled(reach(holder.itemView, "row " + position + " of " + name), "row " + position + " of " + name)::performClick);
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) reach(list, name);
            if (av.getAdapter() == null || position >= av.getAdapter().getCount()) {
                throw new IllegalArgumentException("the list has no row " + position);
            }
            if (av.getChildAt(position - av.getFirstVisiblePosition()) == null) {
                av.setSelection(position); // a finger scrolls the list to the row
                av.measure(View.MeasureSpec.makeMeasureSpec(av.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(av.getHeight(), View.MeasureSpec.EXACTLY));
                av.layout(av.getLeft(), av.getTop(), av.getRight(), av.getBottom());
            }
            View row = av.getChildAt(position - av.getFirstVisiblePosition());
            if (row == null) {
                throw new IllegalArgumentException("row " + position + " of " + name + " is not on the screen");
            }
            reach(row, "row " + position + " of " + name);
            onWindowThread(av, () -> av.performItemClick(row, position, av.getItemIdAtPosition(position)));
        } else if (list instanceof ViewGroup && position < items((ViewGroup) list).getChildCount()) {
            click(reach(items((ViewGroup) list).getChildAt(position), "item " + position + " of " + name)); // e.g. a star of a rating bar, a tab
        } else {
            throw new IllegalArgumentException("no list on the screen" + (a.length > 1 ? " called " + a[0] : ""));
        }
    }

    /**
     * The back key, down and up, sent to the top window (a dialog first, else the activity), and no
     * more: as on a device, an activity's own onKeyDown/onKeyUp decide (Activity's tracks back on
     * down and calls onBackPressed on up; an override that returns false without super ends it).
     */
    private void back() throws Exception {
        if (wechatPayment != null) {
            answerWeChat("cancelled"); // backing out of WeChat's pay screen cancels the payment
            return;
        }
        List<View> roots = windows();
        if (roots.isEmpty()) {
            throw new IllegalArgumentException("no activity is showing");
        }
        View root = roots.get(roots.size() - 1);
        long now = SystemClock.uptimeMillis();
        // There is no soft keyboard here; on a device, a back with the keyboard open hides it
        // first instead of reaching the window.
        onWindowThread(root, () -> {
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        });
    }

    private void location(String[] latLng) {
        if (latLng.length != 2) {
            throw new IllegalArgumentException("usage: location LAT LNG");
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // Both providers get the same fix, 10 m accurate, only as the last known location; a
        // listener registered for updates hears nothing.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(Double.parseDouble(latLng[0]));
            l.setLongitude(Double.parseDouble(latLng[1]));
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    // ---- printing

    private List<String> texts(boolean detailed) throws Exception {
        List<String> lines = new ArrayList<>();
        List<View> roots = windows();
        for (int w = 0; w < roots.size(); w++) {
            if (w > 0) {
                lines.add(detailed ? "-- window " + (w + 1) + " (dialog or popup) --" : "||");
            }
            List<View> views = new ArrayList<>();
            visible(roots.get(w), views);
            for (View v : views) {
                String id = idName(v);
                String at = id == null ? "" : " #" + id;
                if (v instanceof WebView) {
                    lines.add("<web page " + shadowOf((WebView) v).getLastLoadedUrl() + ">" + (detailed ? at : ""));
                } else if (v instanceof EditText) {
                    EditText e = (EditText) v;
                    String hint = e.getHint() == null ? "" : e.getHint().toString();
                    lines.add("[" + (e.length() > 0 ? e.getText() : "(" + hint + ")") + "]" + (detailed ? at : ""));
                } else if (v instanceof TextView) {
                    String text = String.valueOf(((TextView) v).getText()).trim().replace('\n', ' ');
                    if (text.isEmpty()) {
                        continue;
                    }
                    String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
                    lines.add(check + text + (detailed ? at : ""));
                } else if (detailed && id != null && (v.isClickable() || v instanceof RecyclerView || v instanceof AdapterView)) {
                    lines.add("<" + v.getClass().getSimpleName() + at + ">");
                }
            }
        }
        return lines;
    }

    private void report() throws Exception {
        for (String e : events) {
            out.println("  " + e);
        }
        events.clear();
        Entry t = top();
        out.println("  now: " + (wechatPayment != null ? "the WeChat app, paying (the app is behind it)"
                : t == null ? "(no activity)" : name(t.activity)));
        if (t != null && wechatPayment == null) {
            out.println("  screen: " + String.join(" | ", texts(false)).replace("| || |", "||"));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.println("  toast: " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        for (Map.Entry<TextToSpeech, Integer> e : engines.entrySet()) {
            List<String> spoken = shadowOf(e.getKey()).getSpokenTextList();
            for (int i = e.getValue(); i < spoken.size(); i++) {
                out.println("  spoken: " + spoken.get(i));
            }
            e.setValue(spoken.size());
        }
    }

    private static String toastText(Toast toast) {
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            if (text.get(shadow) != null) {
                return text.get(shadow).toString();
            }
        } catch (Exception ignored) {
            // no text field: a custom view toast
        }
        List<View> views = new ArrayList<>();
        if (toast.getView() != null) {
            visible(toast.getView(), views);
        }
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            if (v instanceof TextView) {
                sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
        }
        return sb.length() > 0 ? sb.toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private void printScreen() throws Exception {
        for (String e : events) {
            out.println("  " + e);
        }
        events.clear();
        Entry t = top();
        out.println("  activity: " + (wechatPayment != null ? "the WeChat app, paying" : t == null ? "(none)" : t.activity.getClass().getName()));
        for (String line : texts(true)) {
            out.println("    " + line);
        }
    }

    /** Draws the top activity's windows (dialogs over it) into a PNG. */
    private void shot(File png) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            throw new IllegalArgumentException("no activity is showing");
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            // windows are placed as their layout params ask: dimmed behind, centred by default
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            if (root != base && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            Rect frame = new Rect();
            int[] area = new int[2]; // a dialog's window lies below the status bar, where the window manager framed it
            root.getLocationOnScreen(area);
            Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, area[1], bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(root == base ? 0 : frame.left, root == base ? 0 : frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out.println("  saved " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** For tests: starts the screen with the intent (and extras) its starter gives, as the device would. */
    public void start(Intent intent) throws Exception {
        launch(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
        settle();
    }

    /** For tests: the activity on top, or null. */
    public Activity current() {
        Entry t = top();
        return t == null ? null : t.activity;
    }
}
