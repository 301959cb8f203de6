/*
 * Checks that the launcher intent opens Disclaimer, that its text and a disabled button show, and
 * that after the fade-in the button is enabled and opens EkranWyboru. The order of steps matters:
 * the screen is resumed but not yet visible while the disabled state is checked, then made
 * visible, and only then is the main looper clock moved forward.
 */
package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsDisclaimerAndItsButtonOpensMenuOnceFadedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Disclaimer.class.getName(), launch.getComponent().getClassName());

        // Resumed but not made visible, so nothing is drawn yet and the fade-in cannot have
        // started.
        ActivityController<Disclaimer> controller =
                Robolectric.buildActivity(Disclaimer.class, launch).create().start().resume();
        Disclaimer disclaimer = controller.get();
        TextView text = disclaimer.findViewById(R.id.textView2);
        assertEquals(app.getString(R.string.disclaimer), text.getText().toString());
        // disabled until the fade-in, which runs once the screen is drawn, has ended
        assertFalse(disclaimer.findViewById(R.id.disclaimerbutton).isEnabled());
        // visible() attaches and draws the window, which starts the fade-in.
        controller.visible();
        assertTrue(text.isShown());
        // Runs the main looper 1100 ms ahead; the fade-in has to end within that time, or the next
        // assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(disclaimer.findViewById(R.id.disclaimerbutton).isEnabled());

        disclaimer.findViewById(R.id.disclaimerbutton).performClick();
        assertEquals(EkranWyboru.class, Screens.nextStarted());
    }
}
