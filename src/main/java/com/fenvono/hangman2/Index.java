/*
 * Home screen that reads the single score row through PastWordsDb, shows total score, usable score
 * (total minus used) and tip rights, and lets the player spend 100 usable points for one tip. A
 * language dialog, opened by the floating button or automatically while the stored settings flag
 * is 1, saves the chosen language and clears that flag. The start button opens MainActivity only
 * when internetErisimi reports a connected network. The db and textView fields set in onCreate are
 * reused by getTip.
 */
package com.fenvono.hangman2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Index extends AppCompatActivity {
    PastWordsDb db;
    int[] scores;
    int[] settings;
     TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_index);

        db=new PastWordsDb(this);
        scores=db.getScores(1);
        settings=db.getSettings(1);
        Button btnStart=findViewById(R.id.btnStart) ;
        Button btnScore=findViewById(R.id.btnScore);
        textView=findViewById(R.id.txtIndexScore);
        // Usable score is derived, not stored: with total 250 and used 100 the second line shows
        // 150.
        textView.setText(getString(R.string.index1)+scores[0]+"\n"+getString(R.string.index2)+String.valueOf(scores[0]-scores[1])+"\n"+getString(R.string.index3)+scores[2]);

        ImageView animation = findViewById(R.id.imgAnimation);
        animation.setBackgroundResource(R.drawable.animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) animation.getBackground();
        animationDrawable.start();
        FloatingActionButton fabSettings=findViewById(R.id.fabSettings);
        fabSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingsDialog();
            }
        });

        // The seeded row stores 1 here, so the dialog appears on first launch; saving it stores 0,
        // which stops the automatic display.
        if(settings[0]==1){
            showSettingsDialog();
        }

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!internetErisimi()){ Toast.makeText(Index.this,"Connectivity Problem",Toast.LENGTH_SHORT).show(); }
                else{

                    Intent i=new Intent(Index.this,MainActivity.class);
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Finishing before starting MainActivity takes this screen off the back stack,
                    // so Back from the game does not return here.
                    finish();
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }
            }
        });

        btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            getTip();


            }
        });
    }

    /**
     * Re-reads the row so the check uses current values; e.g. total 250, used 100 gives usable
     * 150, which passes, so used becomes 200 and tips rise by one, leaving 50 usable while total
     * stays 250.
     */
    public void getTip(){
        int[] scores;
        scores=db.getScores(1);
        int total=scores[0];
        int used=scores[1];
        int tip=scores[2];
        if(total-used>=100){

            db.updateScore(total,used+100,tip+1);
            scores=db.getScores(1);
            // Refreshes the label from the stored row, using fixed English labels rather than the
            // string resources used in onCreate.
            textView.setText("Total Score : "+scores[0]+"\nUsable Score : "+String.valueOf(scores[0]-scores[1])+"\nTip Right : "+scores[2]);

        }
        else{
            Toast.makeText(Index.this,"Not Enough Score",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds the dialog on each call and checks the radio button matching the stored code: 1
     * radioTr, 2 radioEn, any other value radioTrEn.
     */
    public void showSettingsDialog(){
        final Dialog dialogSettings = new Dialog(Index.this);
        dialogSettings.setContentView(R.layout.custom_dialog_settings);
        dialogSettings.setCancelable(true);
        final RadioGroup radioGroup=dialogSettings.findViewById(R.id.radiogroup);
        RadioButton   radioButton1=dialogSettings.findViewById(R.id.radioTr);
        RadioButton radioButton2=dialogSettings.findViewById(R.id.radioEn);
        RadioButton radioButton3=dialogSettings.findViewById(R.id.radioTrEn);

        int[] settings=db.getSettings(1);
        // One-element array lets the anonymous click listener assign a value, since it can only
        // capture final locals.
        final int[] mylanguage = new int[1];
        if(settings[1]==1) { radioGroup.clearCheck(); radioButton1.setChecked(true);radioButton2.setChecked(false);radioButton3.setChecked(false); }
        else if(settings[1]==2) { radioGroup.clearCheck(); radioButton2.setChecked(true);radioButton1.setChecked(false);radioButton3.setChecked(false); }
        else  { radioGroup.clearCheck(); radioButton3.setChecked(true);radioButton1.setChecked(false);radioButton2.setChecked(false); }


        Button btnSave=dialogSettings.findViewById(R.id.btn_settings_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedButtonId = radioGroup.getCheckedRadioButtonId();

                // With nothing checked the id is -1, no case matches and the language saved is 0.
                switch (selectedButtonId) {
                    case R.id.radioTr:

                        mylanguage[0] =1;
                        break;
                    case R.id.radioEn:
                        mylanguage[0] =2;
                        break;
                    case R.id.radioTrEn:
                        mylanguage[0] =3;
                        break;
                }

                // Passing 0 clears the default_settings flag read in onCreate, so the dialog no
                // longer opens by itself.
                db.updateSettings(0,mylanguage[0]);
                dialogSettings.dismiss();
            }
        });






        dialogSettings.show();

    }


    /**
     * True only if an active network exists and is available and connected; the null check comes
     * first because getActiveNetworkInfo returns null when none is active.
     */
    public boolean internetErisimi() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if ( conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected() ) {

            return true;
        }

        return false;
    }



}
