package com.welmevik.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's about page; all of its text is static in the about_us layout.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends AppCompatActivity directly, so there is no shared toolbar to title here.
        setContentView(R.layout.about_us);
    }
}
