/*
 * Shows help in Gujarati, English or Hindi. The layout is picked by the "lang" extra, and a back
 * control calls the normal back handling.
 */
package com.welmevik.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String language = intent.getStringExtra("lang");

        // The extra must be exactly "GUJ", "ENG" or "HINDI"; any other value sets no layout.
        if (language.equals("GUJ")) {
            setContentView(R.layout.help_gujarati_dialog);
        } else if (language.equals("ENG")) {
            setContentView(R.layout.help_english);
        } else if (language.equals("HINDI")) {
            setContentView(R.layout.help_hindi);
        }

        // This lookup runs after whichever layout was set, so each of the three layouts must
        // contain lvBack.
        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
