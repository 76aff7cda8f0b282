/*
 * Robolectric tests of the start screen Index against a real PastWordsDb on the test application.
 * They cover trading usable score for tip rights, the first-launch language dialog, and the
 * network check before a round starts. Each test sets or reads stored values through the same db
 * methods the activities use, then presses buttons with performClick and checks views, toasts and
 * stored arrays.
 */
package com.fenvono.hangman2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    PastWordsDb db = new PastWordsDb(RuntimeEnvironment.getApplication());

    Index start() {
        return Robolectric.buildActivity(Index.class).setup().get();
    }

    @Test
    public void getTipTradesExactlyHundredUsablePoints() {
        // The usable score shown is the total minus the second stored value: 250 minus 150 gives
        // 100.
        db.updateScore(250, 150, 3);
        Index index = start();
        TextView summary = index.findViewById(R.id.txtIndexScore);
        assertEquals("Total Score : 250\nUsable Score : 100\nTip Right : 3", summary.getText().toString());
        // One trade costs 100 usable points: the second stored value rises by 100 and tip rights
        // by one, leaving 0 usable.
        index.findViewById(R.id.btnScore).performClick();
        assertArrayEquals(new int[]{250, 250, 4}, db.getScores(1));
        assertEquals("Total Score : 250\nUsable Score : 0\nTip Right : 4", summary.getText().toString());
        // With 0 usable points the trade is refused with a toast, and nothing stored changes.
        index.findViewById(R.id.btnScore).performClick();
        assertEquals("Not Enough Score", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new int[]{250, 250, 4}, db.getScores(1));
    }

    @Test
    public void settingsDialogOpensOnFirstLaunchAndSavesLanguage() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // English is preselected when nothing has been saved.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioEn)).isChecked());
        dialog.findViewById(R.id.radioTr).performClick();
        dialog.findViewById(R.id.btn_settings_save).performClick();
        assertFalse(dialog.isShowing());
        // Turkish is saved as language 1 in the second slot, the value MainActivity reads to
        // choose its word list.
        assertArrayEquals(new int[]{0, 1}, db.getSettings(1));
        // Resetting the shadow's record means a null latest dialog proves that the second launch
        // opened none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startNeedsANetworkThenOpensTheGame() {
        Index index = start();
        ConnectivityManager manager = (ConnectivityManager) index.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default connected network is kept so it can be restored after simulating none.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        index.findViewById(R.id.btnStart).performClick();
        assertEquals("Connectivity Problem", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        shadowOf(manager).setActiveNetworkInfo(connected);
        index.findViewById(R.id.btnStart).performClick();
        assertTrue(index.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
