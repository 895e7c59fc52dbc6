/*
 * Shows a blank layout with its toolbar made visible, whose navigation button leaves the screen.
 * init and ADListener are called after binding, but both have empty bodies.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class VoiceActivity extends AppCompatActivity {
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        BindView();
        init();
        ADListener();
    }

    private void BindView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the back handling followed by an explicit finish(), so the toolbar arrow
                // closes this screen.
                onBackPressed();
                finish();
            }
        });
    }

    private void init() {

    }

    private void ADListener() {

    }
}
