/*
 * Robolectric tests that play rounds of MainActivity through its own buttons, with scores stored
 * in PastWordsDb on the test application. The play helper replaces the random word after setup, so
 * only displays drawn after the first guess reflect the chosen word. The guess helper types into
 * the letter field and presses Guess, and shown reads a text view. Checks cover a win and its
 * payout, a loss, tips, the dictionary link and the choice of word list by language.
 */
package com.fenvono.hangman2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    PastWordsDb db = new PastWordsDb(RuntimeEnvironment.getApplication());

    MainActivity play(String word) {
        // setup runs onCreate, which has already drawn a random word; it is overwritten next,
        // before any guess.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.word = word;
        return game;
    }

    void guess(MainActivity game, String text) {
        ((EditText) game.findViewById(R.id.edtLetter)).setText(text);
        game.findViewById(R.id.btnGuess).performClick();
    }

    String shown(MainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void wonGameEarnsItsPointsAndMeaningOpensTheDictionary() {
        // Total 30, so a won four-letter word should add 40.
        db.updateScore(30, 10, 3);
        MainActivity game = play("book");
        assertEquals(View.GONE, game.findViewById(R.id.btnMeaning).getVisibility());
        // Uppercase "B" is lowered before comparison, and one "o" shows both places.
        for (String letter : new String[]{"B", "o", "k"}) {
            guess(game, letter);
        }
        assertEquals("b o o k", shown(game, R.id.txtWord));
        assertEquals("You Won", ShadowToast.getTextOfLatestToast());
        // Only the total changes: 30 + 10 × 4 = 70.
        assertArrayEquals(new int[]{70, 10, 3}, db.getScores(1));
        game.findViewById(R.id.btnMeaning).performClick();
        Intent dictionary = shadowOf(game).getNextStartedActivity();
        String url = game.getString(R.string.dict_url) + "book";
        assertEquals(url, dictionary.getStringExtra("dictURL"));
        // Launching webview with the same intent checks that it loads exactly the URL passed as
        // dictURL.
        webview page = Robolectric.buildActivity(webview.class, dictionary).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webviewTranslator)).getLastLoadedUrl());
        game.findViewById(R.id.btnHome).performClick();
        assertEquals(Index.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void sixNewWrongLettersLoseAndShowTheWord() {
        MainActivity game = play("book");
        guess(game, "");
        assertEquals("Enter a letter", ShadowToast.getTextOfLatestToast());
        // The repeated "z" is ignored, so wrong stays at 1.
        guess(game, "z");
        guess(game, "z");
        guess(game, "b");
        assertEquals("b _ _ _", shown(game, R.id.txtWord));
        // Nothing was stored, so tip rights read 3 by default.
        assertEquals("Wrong : 1/6\nTip Right : 3", shown(game, R.id.txtInfo));
        // Five more new wrong letters bring wrong to 6, a loss that reveals the whole word.
        for (String letter : new String[]{"x", "q", "w", "v", "y"}) {
            guess(game, letter);
        }
        assertEquals("You Lost", ShadowToast.getTextOfLatestToast());
        assertEquals("b o o k", shown(game, R.id.txtWord));
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnMeaning).getVisibility());
        // After the round ends a tip changes nothing, so scores stay at their defaults.
        game.findViewById(R.id.btnTip).performClick();
        assertArrayEquals(new int[]{0, 0, 3}, db.getScores(1));
    }

    @Test
    public void tipShowsEveryPlaceOfOneLetterAndSpendsARight() {
        // Exactly one tip right is available.
        db.updateScore(0, 0, 1);
        MainActivity game = play("book");
        guess(game, "b");
        // The tip picks o, the first untried letter, revealing both of its places and spending the
        // only right.
        game.findViewById(R.id.btnTip).performClick();
        assertEquals("b o o _", shown(game, R.id.txtWord));
        assertArrayEquals(new int[]{0, 0, 0}, db.getScores(1));
        game.findViewById(R.id.btnTip).performClick();
        assertEquals("No Tip Right", ShadowToast.getTextOfLatestToast());
        assertEquals("b o o _", shown(game, R.id.txtWord));
    }

    @Test
    public void savedLanguagePicksTheWordList() {
        // The language sits in the second settings value: 1 draws only from the Turkish list, 2
        // only from the English one.
        db.updateSettings(0, 1);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Arrays.asList(game.getResources().getStringArray(R.array.words_tr)).contains(game.word));
        db.updateSettings(0, 2);
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Arrays.asList(game.getResources().getStringArray(R.array.words_en)).contains(game.word));
    }
}
