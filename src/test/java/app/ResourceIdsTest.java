/*
 * Checks by reflection that the hand-written com.common.module.R and com.module.R agree with the
 * generated app.R, and that their raw numbers resolve through Resources. The first test walks each
 * nested type class of both hand-written classes and finds the same-named class in app.R. For
 * every static field both define, it asserts equal int values or equal int arrays, counting the
 * comparisons. The second test resolves a layout, an id, two strings and a raw JSON file by the
 * hand-written numbers alone. A plain Application is configured, so the app's own Application
 * class is not created.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The hand-written com.common.module.R and com.module.R hold fixed ids; res/values/public.xml pins
 * them. Every field whose resource the app defines must equal aapt's app.R, and the raw numbers
 * must resolve at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void handWrittenIdsMatchGeneratedOnes() throws Exception {
        // Counts the fields actually compared, so the final check can fail if the loops skip
        // nearly everything.
        int compared = 0;
        for (Class<?> handWritten : new Class<?>[] {com.common.module.R.class, com.module.R.class}) {
            for (Class<?> type : handWritten.getDeclaredClasses()) {
                // Debian's aapt (v1) puts attrs in type 0x01 only, so the 0x7f03 attr ids (and the
                // styleable arrays of them) can't be pinned.
                if (type.getSimpleName().equals("attr") || type.getSimpleName().equals("styleable")) {
                    continue;
                }
                Class<?> generated;
                try {
                    // Nested classes use the binary name with '$', e.g. app.R$layout; a type app.R
                    // lacks is skipped.
                    generated = Class.forName("app.R$" + type.getSimpleName());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    // Only static fields hold resource ids.
                    if (!Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Field expected;
                    try {
                        expected = generated.getField(field.getName());
                    } catch (NoSuchFieldException e) {
                        continue; // a resource this app does not define
                    }
                    String name = handWritten.getName() + "." + type.getSimpleName() + "." + field.getName();
                    // Array fields are compared element by element, and all other fields as int
                    // values.
                    if (field.getType() == int[].class) {
                        assertArrayEquals(name, (int[]) expected.get(null), (int[]) field.get(null));
                    } else {
                        assertEquals(name, expected.getInt(null), field.getInt(null));
                    }
                    compared++;
                }
            }
        }
        // More than 150 comparisons must have run, so a run where lookups quietly fail cannot
        // pass.
        assertTrue("compared " + compared, compared > 150);
    }

    @Test
    public void rawIdsResolveAtRunTime() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Joining type and entry name checks that the number names exactly this layout, not just
        // some valid resource.
        assertEquals("layout/comman_activity_webview_all",
                res.getResourceTypeName(com.common.module.R.layout.comman_activity_webview_all) + "/"
                        + res.getResourceEntryName(com.common.module.R.layout.comman_activity_webview_all));
        assertEquals("wvAll", res.getResourceEntryName(com.common.module.R.id.wvAll));
        assertEquals("Device Volume Keeper", res.getString(com.common.module.R.string.app_name));
        assertEquals("Rate Now", res.getString(com.module.R.string.rate_now));
        // try-with-resources closes the stream; the content must look like a JSON object with a
        // "layers" key.
        try (InputStream in = res.openRawResource(com.module.R.raw.lottie_rate)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(json, json.startsWith("{") && json.contains("\"layers\""));
        }
    }
}
