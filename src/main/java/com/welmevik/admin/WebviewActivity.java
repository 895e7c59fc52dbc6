package com.welmevik.admin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmevik.admin.utils.CustomToast;

/**
 * Opens the "link" extra in an in-app WebView under the "title" extra (ContactUsActivity's social
 * links). A missing or empty link closes the screen with a message.
 */
public class WebviewActivity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        String link = getIntent().getStringExtra("link");
        if (link == null || link.trim().isEmpty()) {
            new CustomToast().ShowCustomToast("Link not available", getApplicationContext());
            finish();
            return;
        }
        link = link.trim();
        // Company links may be stored without a scheme, e.g. "www.example.com/page".
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://".concat(link);
        }

        webView.getSettings().setJavaScriptEnabled(true);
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
        webView.loadUrl(link);
    }
}
