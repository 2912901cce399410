// Stands in for a person using the app on a device: plays the script named by -Dphone.script on the
// Phone, with the backend stand-in serving stubs/host/data. Not part of the normal test run (the
// pom's surefire excludes it); started by stubs/phone.sh SCRIPT.
package host;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneRun {

    /** The app's System.exit ends its process, not the run: it is thrown as this. */
    static class Exit extends SecurityException {
        Exit(int status) {
            super("the app exited (System.exit(" + status + "))");
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void run() throws Exception {
        File dir = new File(System.getProperty("phone.dir", "."));
        File script = new File(System.getProperty("phone.script", "script.txt"));
        script = script.isAbsolute() ? script : new File(dir, script.getPath());
        List<String> lines = Files.readAllLines(script.toPath(), StandardCharsets.UTF_8);
        Backend backend = new Backend(new File(System.getProperty("phone.data", "stubs/host/data")));
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new Exit(status);
                }
            });
        } catch (UnsupportedOperationException e) {
            System.out.println("phone: this Java allows no SecurityManager, so a System.exit of the app ends the run");
        }
        try {
            System.out.println("phone: backend at " + backend.url() + ", script " + script);
            assertTrue("the script stopped early (see !! above)", new Phone(backend, System.out, dir).run(lines));
        } finally {
            System.setSecurityManager(before);
            backend.stop();
        }
    }
}
