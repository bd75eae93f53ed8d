package com.test.hotstarcricket021;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy, whose text is in the layout.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's tv_privacy must show R.string.privacy_policy, which HomeActivityTest
        // checks.
        setContentView(R.layout.activity_privacy);
    }
}
