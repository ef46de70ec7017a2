/*
 * The entry screen, whose button opens MainActivity at guide position 0. It does not finish
 * itself, so Back returns here.
 */
package com.sytaro.tipsgeeesy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnStart).setOnClickListener(view ->
                startActivity(new Intent(this, MainActivity.class).putExtra("position", 0)));
    }
}
