// Stands in for a person using the app on a device: plays the script named by -Dphone.script on the
// Phone, with the backend stand-in serving stubs/host/data. Not part of the normal test run (the
// pom's surefire excludes it); started by stubs/phone.sh SCRIPT.
package host;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    @Test
    public void run() throws Exception {
        File script = new File(System.getProperty("phone.script", "script.txt"));
        File dir = new File(System.getProperty("phone.dir", "."));
        script = script.isAbsolute() ? script : new File(dir, script.getPath());
        List<String> lines = Files.readAllLines(script.toPath(), StandardCharsets.UTF_8);
        Backend backend = new Backend(new File(System.getProperty("phone.data", "stubs/host/data")));
        try {
            System.out.println("phone: backend at " + backend.url() + ", script " + script);
            assertTrue("the script stopped early (see !! above)", new Phone(backend, System.out, dir).run(lines));
        } finally {
            backend.stop();
        }
    }
}
