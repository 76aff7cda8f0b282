/*
 * Splash screen that plays the frame animation, waits three seconds on a background thread, then
 * opens Index; finishing in onPause keeps it off the back stack.
 */
package com.fenvono.hangman2;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ImageView animation = findViewById(R.id.imageanimation);
        animation.setBackgroundResource(R.drawable.animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) animation.getBackground();
        animationDrawable.start();

        // Sleeping off the main thread keeps the animation running; startActivity sits in finally
        // so Index opens even if the sleep is interrupted.
        Thread thread=new Thread(){
            public void run(){
                try{
                    sleep(3000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                } finally {
                    Intent i = new Intent(Splash.this, Index.class);

                    startActivity(i);
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs once Index covers this screen, so Back from Index does not return to the splash.
        finish();
    }
}
