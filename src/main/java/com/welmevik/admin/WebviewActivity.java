/*
 * Shows a web page inside the app: the title and link extras set the heading and the URL, and a
 * WebViewClient shows a progress bar from the start of each page load until it finishes.
 */
package com.welmevik.admin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the "link" extra in an in-app WebView under the "title" extra (ContactUsActivity's social
 * links).
 */
public class WebviewActivity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the webview, progressBar and tv_title ids looked up below.
        setContentView(R.layout.activity_facilities);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        // JavaScript is on so pages that build their content with scripts still render.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps links tapped in the page inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // The link extra is loaded as given, with no check on its form.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
