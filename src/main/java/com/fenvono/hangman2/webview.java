/*
 * Shows, in a WebView with JavaScript enabled, the page whose address comes in the "dictURL"
 * string extra.
 */
package com.fenvono.hangman2;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView translator = findViewById(R.id.webviewTranslator);
        translator.getSettings().setJavaScriptEnabled(true);
        // The launching intent must carry extras, else getExtras returns null.
        translator.loadUrl(getIntent().getExtras().getString("dictURL"));
    }
}
