/*
 * Shows a start screen with one button. Pressing the button opens MainActivity and finishes this
 * activity, so Back from MainActivity does not come back here.
 */
package com.lorvolor.nok.freemusicarchive.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.lorvolor.nok.freemusicarchive.R;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //inisialisasi button
        Button tombolbos = findViewById(R.id.tombol);
        tombolbos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pindahHalaman = new Intent(Splash.this, MainActivity.class);
                startActivity(pindahHalaman);
                finish();
            }
        });
    }
}
