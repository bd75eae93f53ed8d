/*
 * Shows one ButtonContent handed over in the launching intent: its content type decides whether
 * the WebView loads its URL or renders its text as HTML.
 */
package com.test.hotstarcricket021;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.hotstarcricket021.keystore.KeyStore;
import com.test.hotstarcricket021.models.ButtonContent;

/**
 * Shows the ButtonContent passed as the "data" extra: a URL item is loaded, a text item is shown.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        ButtonContent content = (ButtonContent) getIntent().getSerializableExtra(KeyStore.DATA_CONTENT);
        // Calling equals on the constant means a null or unknown content type matches neither
        // branch, and the WebView stays blank.
        if (KeyStore.CONTENT_URL.equals(content.getContentType())) {
            webView.loadUrl(content.getUrl());
        } else if (KeyStore.CONTENT_TEXT.equals(content.getContentType())) {
            // The text is rendered as HTML in UTF-8, so markup in it is interpreted rather than
            // shown literally.
            webView.loadData(content.getText(), "text/html", "UTF-8");
        }
    }
}
