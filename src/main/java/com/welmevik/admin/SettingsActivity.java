/*
 * Builds a settings menu screen in which each card launches another screen, passing the layout id
 * to the parent's two-argument onCreate instead of calling setContentView here. Six of the cards
 * open the same ViewAddClass screen and differ only in the "type" and "title" extras they attach.
 * The balance card forwards the company id stored in preferences. Back always leads to HomeScreen
 * rather than to whatever screen came before.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.PreferencesHandler;

public class SettingsActivity extends MainActivity {
    /**
     * Application context, used only for the preference read in the balance card listener.
     */
    Context context;
    /**
     * Holds this activity so the anonymous listeners can use it as the Intent source, since "this"
     * inside them is the listener.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_settings);
        context = getApplicationContext();
        activity = this;

        toolbar.setTitle(getResources().getString(R.string.settings));

        findViewById(R.id.card_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewMembersActivity.class));
                // The same animation is passed for both the entering and the exiting screen, and
                // each card repeats this call after its startActivity.
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "class" type is shown with the title "Standard", while the other cards use
                // the same word for type and title.
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "class").putExtra("title", "Standard"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "division").putExtra("title", "Division"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_subject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "subject").putExtra("title", "Subject"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_faculty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "faculty").putExtra("title", "Faculty"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_round).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "round").putExtra("title", "Round"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ViewAddClass.class).putExtra("type", "template").putExtra("title", "Template"));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        findViewById(R.id.card_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "admin" extra carries the company id read from preferences through the
                // application context.
                startActivity(new Intent(activity, BalanceCheckActivity.class).putExtra("admin", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID)));
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any screens stacked above an existing HomeScreen, and the finish call
        // closes this screen in case HomeScreen was not on the stack.
        startActivity(new Intent(this, HomeScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }


}
