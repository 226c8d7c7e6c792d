/*
 * Checks that the package Android reports at run time matches the BuildConfig constants. The
 * package name, versionName and versionCode read from the PackageManager must equal
 * APPLICATION_ID, VERSION_NAME and VERSION_CODE.
 */
package it.daldenix.affiche;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildIdentityTest {

    @Test
    public void runningPackageIsTheOneBuildConfigDescribes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Flags 0 asks for the basic PackageInfo only, which is enough for both version fields.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    }
}
