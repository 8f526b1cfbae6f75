/*
 * Tests ActivityUtils against a launched MainActivity: toasts, the APM message to the engine, the
 * confirm dialog and its callback, MD5 of bytes and files, file and asset reads and writes, and
 * exit. Engine messages are read back from the log as "ZeroMain.method: param".
 */
package com.sy7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ActivityUtilsTest extends GameTest {

    /**
     * Clears the log first, so each returned dialog is checked only against the messages its own
     * click produces. idle lets main-looper work finish before the dialog is read.
     */
    private AlertDialog confirm(String negative) {
        ShadowLog.clear();
        ActivityUtils.showConfirm("更新", "现在更新？", "好", negative, "update");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新", shadowOf(dialog).getTitle());
        assertEquals("现在更新？", shadowOf(dialog).getMessage());
        return dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void toastAndApm() {
        ActivityUtils.toast("网络不可用");
        idle();
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        ActivityUtils.sendApm(3, 200, 150, "ok");
        // The four arguments reach the engine joined by ^, in call order.
        assertEquals(Arrays.asList("ZeroMain.CallApmSystem: 3^200^150^ok"), engine());
    }

    @Test
    public void showConfirmAnswersWhichButton() {
        click(confirm("不"), DialogInterface.BUTTON_POSITIVE);
        // The callback carries the tag passed to showConfirm, a newline, then 1 for the positive
        // button or 0 for the negative one.
        assertEquals(Arrays.asList("ZeroMain.callback_showConfirm: update\n1"), engine());
        click(confirm("不"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("ZeroMain.callback_showConfirm: update\n0"), engine());
        // An empty negative label hides that button instead of showing a blank one.
        assertEquals(View.GONE, confirm("").getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void md5OfBytesAndFiles() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ActivityUtils.getMd5("abc".getBytes(StandardCharsets.UTF_8)));
        // a digest with leading zeros keeps all 32 digits
        assertEquals("0000000018e6137ac2caab16074784a6", ActivityUtils.getMd5("jk8ssl".getBytes(StandardCharsets.UTF_8)));
        File file = new File(activity.getFilesDir(), "abc.txt");
        assertTrue(ActivityUtils.writeFile(file, "abc".getBytes(StandardCharsets.UTF_8)));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ActivityUtils.getMd5(file));
        // A missing file yields the empty string, not null.
        assertEquals("", ActivityUtils.getMd5(new File(activity.getFilesDir(), "missing")));
    }

    @Test
    public void filesAndAssets() {
        File file = new File(activity.getFilesDir(), "save.dat");
        byte[] data = {1, 2, 3, 0, 5};
        assertTrue(ActivityUtils.writeFile(file, data));
        assertArrayEquals(data, ActivityUtils.getFile(file));
        // Reads return null when the file is missing, and writes return false when the parent
        // directory does not exist.
        assertNull(ActivityUtils.getFile(new File(activity.getFilesDir(), "missing")));
        assertFalse(ActivityUtils.writeFile(new File(activity.getFilesDir(), "no/such/dir"), data));

        String settings = new String(ActivityUtils.getAssetsFile("quicksdk.properties"), StandardCharsets.UTF_8);
        // Reads the bundled asset; finding channel_type=1 shows the real asset content came back.
        assertTrue(settings.contains("channel_type=1"));
        assertNull(ActivityUtils.getAssetsFile("missing.txt"));
    }

    @Test
    public void simpleExitFinishesTheActivity() {
        ActivityUtils.simpleExit();
        // Afterwards the launched activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
