/*
 * Inflates the blank layout and sets up its toolbar. The toolbar is made visible and titled from
 * the intent's "title" extra, and its navigation icon calls onBackPressed, so tapping it acts like
 * the system back key.
 */
package com.welmevik.admin;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * An empty page on the blank layout whose toolbar shows the "title" extra, e.g. "Chat".
 */
public class BlankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        BindView();
    }

    private void BindView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
