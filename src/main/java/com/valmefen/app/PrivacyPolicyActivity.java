/*
 * Shows the privacy policy layout under a toolbar used as the action bar, with a close icon in
 * place of the up arrow and its own title. It also makes links inside the policy text respond to
 * taps.
 */
package com.valmefen.app;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.toolbar_privacy_policy);
        setSupportActionBar(toolbar);
        // getSupportActionBar may return null, and in that case the toolbar keeps its default
        // look.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24px);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_privacy_policy));
        }

        TextView privacyPolicyText = findViewById(R.id.text_view_privacy_policy_text);

        // Make links in the text clickable
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
