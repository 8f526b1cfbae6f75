/*
 * Example: plays the Unity engine's part, and no more. It launches MainActivity under Robolectric,
 * sends each line of the calls file named by -Dcalls ("Manager.method" and the JSON array of its
 * arguments; blank lines and lines starting with # are skipped) through callByJson, and prints
 * each call with its result, then what reached the engine (UnityPlayer's log lines).
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy7.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallsExample {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int shown = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] call = line.split("\\s+", 2);
            String args = call.length > 1 ? call[1] : "[]";
            String result = activity.callByJson(call[0], args);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(call[0] + " " + args + " -> \"" + result + "\"");
            List<ShadowLog.LogItem> engine = ShadowLog.getLogsForTag("Unity");
            for (; shown < engine.size(); shown++)
                System.out.println("    to the engine: " + engine.get(shown).msg.replace("\n", "\\n"));
        }
    }
}
