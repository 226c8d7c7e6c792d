/*
 * Checks the generated R class against the resources Robolectric loads. It checks that each id
 * resolves to its own package, type and name, and that the app name is the app's own. It also
 * checks that every layout inflates, that four layouts contain the views looked up by id, and that
 * CircularProgressView attributes read back at their styleable indices.
 */
package it.daldenix.affiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdInRNamesTheResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds int arrays and attribute indices rather than resource ids, so
            // getInt or getResourceName on its fields would not yield names.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // For example, R.string.app_name must resolve to
                // "it.daldenix.affiche:string/app_name", so an id mapped to another package or
                // entry fails.
                assertEquals("it.daldenix.affiche:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void appNameIsTheAppsOwnNotTheLibrarys() {
        // Compared with a literal, so an app_name with any other value fails.
        assertEquals("Affiche", context.getString(R.string.app_name));
    }

    @Test
    public void everyLayoutInflatesWithTheViewsItHolds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // The field name is the failure message and identifies which layout did not inflate.
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), null));
        }
        assertHolds(R.layout.vr_panorama_activity_layout, R.id.vrPanoramaViewContainer, R.id.vrPanoramaView);
        assertHolds(R.layout.vr_video_activity_layout, R.id.vrVideoViewContainer, R.id.vrVideoView);
        assertHolds(R.layout.vr_loading_indicator_layout, R.id.vr_loading_indicator);
        assertHolds(R.layout.vr_pause_indicator_layout, R.id.vr_pause_indicator);
    }

    /**
     * Inflates the layout afresh and requires findViewById to find each id; the message is its
     * full name, e.g. "it.daldenix.affiche:id/vrVideoView".
     */
    private void assertHolds(int layout, int... ids) {
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int id : ids) {
            assertNotNull(context.getResources().getResourceName(id), root.findViewById(id));
        }
    }

    @Test
    public void circularProgressViewAttributesComeBackAtTheirIndices() {
        // Each value encodes the attribute's position: 1 to 4, the 5 in the color, 7.5 to 9.5, and
        // 10px. Reading at a wrong index therefore returns another attribute's number.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cpv_animAutostart, "true")
                .addAttribute(R.attr.cpv_animDuration, "1")
                .addAttribute(R.attr.cpv_animSteps, "2")
                .addAttribute(R.attr.cpv_animSwoopDuration, "3")
                .addAttribute(R.attr.cpv_animSyncDuration, "4")
                .addAttribute(R.attr.cpv_color, "#ff000005")
                .addAttribute(R.attr.cpv_indeterminate, "false")
                .addAttribute(R.attr.cpv_maxProgress, "7.5")
                .addAttribute(R.attr.cpv_progress, "8.5")
                .addAttribute(R.attr.cpv_startAngle, "9.5")
                .addAttribute(R.attr.cpv_thickness, "10px")
                .build();
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.CircularProgressView);

        // Each default is the opposite or out of range of the expected value, so an attribute that
        // is not found fails instead of matching its default.
        assertTrue(a.getBoolean(R.styleable.CircularProgressView_cpv_animAutostart, false));
        assertEquals(1, a.getInt(R.styleable.CircularProgressView_cpv_animDuration, -1));
        assertEquals(2, a.getInt(R.styleable.CircularProgressView_cpv_animSteps, -1));
        assertEquals(3, a.getInt(R.styleable.CircularProgressView_cpv_animSwoopDuration, -1));
        assertEquals(4, a.getInt(R.styleable.CircularProgressView_cpv_animSyncDuration, -1));
        // "#ff000005" is parsed as the ARGB int 0xff000005.
        assertEquals(0xff000005, a.getColor(R.styleable.CircularProgressView_cpv_color, 0));
        assertFalse(a.getBoolean(R.styleable.CircularProgressView_cpv_indeterminate, true));
        // A zero delta demands exact equality, which holds because 7.5, 8.5 and 9.5 are exactly
        // representable floats.
        assertEquals(7.5f, a.getFloat(R.styleable.CircularProgressView_cpv_maxProgress, -1), 0f);
        assertEquals(8.5f, a.getFloat(R.styleable.CircularProgressView_cpv_progress, -1), 0f);
        assertEquals(9.5f, a.getFloat(R.styleable.CircularProgressView_cpv_startAngle, -1), 0f);
        // The px unit converts one to one regardless of screen density, so this yields exactly 10.
        assertEquals(10, a.getDimensionPixelSize(R.styleable.CircularProgressView_cpv_thickness, -1));
        // The array is recycled once all reads are done.
        a.recycle();
    }
}
