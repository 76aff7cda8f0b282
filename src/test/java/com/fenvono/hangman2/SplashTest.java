/*
 * Checks the app's start path. It waits in real time for Splash to start its next activity, then
 * launches Index with that intent and checks the score summary shown when nothing is stored.
 */
package com.fenvono.hangman2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher Splash runs until it opens Index, which then shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashOpensIndexAfterItsDelay() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to about ten seconds, since Splash starts Index only after a
        // delay; if nothing starts, next stays null and the check below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Index.class.getName(), next.getComponent().getClassName());
        Index index = Robolectric.buildActivity(Index.class, next).setup().get();
        // Empty storage gives a total and usable score of 0 and three tip rights.
        assertEquals("Total Score : 0\nUsable Score : 0\nTip Right : 3",
                ((TextView) index.findViewById(R.id.txtIndexScore)).getText().toString());
    }
}
