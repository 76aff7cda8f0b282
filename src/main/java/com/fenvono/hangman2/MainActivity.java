/*
 * Runs one hangman round. onCreate picks a word from the list that the stored language selects and
 * wires the buttons. Every guess, typed or bought with a tip, goes through guess, which records
 * the letter and redraws through showWord. Only showWord ends the round: it sets over and pays a
 * win, and guess and getTip then refuse further input. Scores and tip rights live in PastWordsDb
 * under key 1 and are read fresh on each use rather than cached, so changes stored elsewhere are
 * seen.
 */
package com.fenvono.hangman2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The game: a random word of the saved language's list is guessed letter by letter. Six wrong
 * guesses lose; a win adds 10 points per letter to the total score. Tip rights show a letter.
 */
public class MainActivity extends AppCompatActivity {
    PastWordsDb db;
    String word;
    /**
     * Every distinct letter guessed so far, right or wrong, in guess order; a letter of the word
     * counts as known once it appears here.
     */
    String tried="";
    /**
     * Count of distinct wrong letters; reaching 6 ends the round as a loss.
     */
    int wrong=0;
    /**
     * Set by showWord when the round is won or lost; afterwards guess and getTip return at once,
     * so a win is paid only once.
     */
    boolean over=false;
    TextView txtWord,txtInfo;
    EditText edtLetter;
    Button btnMeaning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        db=new PastWordsDb(this);
        // Language codes as in Index's dialog: 1 Turkish, 2 English, any other both lists.
        int language=db.getSettings(1)[1];
        // Setting 1 yields only the Turkish list, 2 only the English one, and any other value both
        // lists joined, so each word has a chance of 1 over the combined size.
        List<String> words=new ArrayList<>();
        if(language!=2){ words.addAll(Arrays.asList(getResources().getStringArray(R.array.words_tr))); }
        if(language!=1){ words.addAll(Arrays.asList(getResources().getStringArray(R.array.words_en))); }
        word=words.get(new Random().nextInt(words.size()));

        txtWord=findViewById(R.id.txtWord);
        txtInfo=findViewById(R.id.txtInfo);
        edtLetter=findViewById(R.id.edtLetter);
        btnMeaning=findViewById(R.id.btnMeaning);
        // The first draw shows one underscore per letter and the current tip rights.
        showWord();

        findViewById(R.id.btnGuess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first character of the trimmed input is used, lowered, so "B" and "bx"
                // both guess b.
                String text=edtLetter.getText().toString().trim();
                if(text.isEmpty()){ Toast.makeText(MainActivity.this,"Enter a letter",Toast.LENGTH_SHORT).show(); }
                else{
                    // The field is cleared before guessing, so it is empty for the next letter
                    // even when the guess is ignored.
                    edtLetter.setText("");
                    guess(Character.toLowerCase(text.charAt(0)));
                }
            }
        });

        findViewById(R.id.btnTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTip();
            }
        });

        btnMeaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,webview.class);
                // The dictionary address with the word appended goes to the webview screen as its
                // dictURL extra.
                i.putExtra("dictURL",getString(R.string.dict_url)+word);
                startActivity(i);
            }
        });

        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,Index.class));
                // finish closes this round, so going back from Index does not return to it.
                finish();
            }
        });
    }

    /** A letter already tried, or a guess after the game ended, changes nothing. */
    public void guess(char letter){
        // Repeats are caught before counting, so a second "z" neither adds to wrong nor redraws.
        if(over || tried.indexOf(letter)>=0){ return; }
        tried+=letter;
        // One right letter reveals every place it appears, because showWord checks each character
        // against tried.
        if(word.indexOf(letter)<0){ wrong++; }
        showWord();
    }

    /** Spends one tip right, re-read from the database, to show one hidden letter. */
    public void getTip(){
        if(over){ return; }
        // scores[2] holds the tip rights, the value shown after the label in txtInfo.
        int[] scores=db.getScores(1);
        if(scores[2]<1){
            Toast.makeText(MainActivity.this,"No Tip Right",Toast.LENGTH_SHORT).show();
            return;
        }
        // Takes the first letter, in word order, not yet tried: for "book" with b tried that is o,
        // which reveals both o's. Since over is false, the word is not fully known, so an untried
        // letter is found here.
        for(char c : word.toCharArray()){
            if(tried.indexOf(c)<0){
                // The right is written before guess runs, so showWord, reading the scores again,
                // displays the reduced count.
                db.updateScore(scores[0],scores[1],scores[2]-1);
                guess(c);
                return;
            }
        }
    }

    /** Shows the word and the counts, and ends the game once it is won or lost. */
    public void showWord(){
        boolean won=true;
        StringBuilder shown=new StringBuilder();
        for(char c : word.toCharArray()){
            boolean known=tried.indexOf(c)>=0;
            won&=known;
            // On a loss every letter is shown, revealing the word; letters are joined by spaces,
            // as in "b _ _ k".
            shown.append(known || wrong>=6 ? c : '_').append(' ');
        }
        // trim drops the space left after the last letter.
        txtWord.setText(shown.toString().trim());
        // Read before the update below; a win leaves index 2 unchanged, so the tip count shown
        // stays correct.
        int[] scores=db.getScores(1);
        if(won || wrong>=6){
            over=true;
            // A win pays 10 points per letter, repeats included: "book" adds 40, so a total of 30
            // becomes 70.
            if(won){ db.updateScore(scores[0]+10*word.length(),scores[1],scores[2]); }
            Toast.makeText(MainActivity.this,won?"You Won":"You Lost",Toast.LENGTH_SHORT).show();
            btnMeaning.setVisibility(View.VISIBLE);
        }
        txtInfo.setText("Wrong : "+wrong+"/6\n"+getString(R.string.index3)+scores[2]);
    }
}
