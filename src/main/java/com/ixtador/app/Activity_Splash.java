/*
 * Shows the splash layout, waits about two seconds on a background thread, then opens
 * Activity_home and finishes. onCreate starts the thread through StartAnimations, and onDestroy
 * interrupts it, which cuts the wait short. Either way, the thread's finally block finishes the
 * activity.
 */
package com.ixtador.app;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

public class Activity_Splash extends AppCompatActivity {

    Thread splashTread;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
       
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAnimations();
        getSupportActionBar().hide();


    }

    private void StartAnimations() {

        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Twenty sleeps of 100 ms make the two-second wait; an interrupt during any of
                    // them jumps past the intent to the empty catch.
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent intent = new Intent(Activity_Splash.this,
                            Activity_home.class);

                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                } finally {
                    // Runs after a full wait and after an interrupt alike.
                    finish();

                }

            }
        };
        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash ends its wait, so that it opens no home screen afterwards.
        splashTread.interrupt();
        super.onDestroy();
    }
}
