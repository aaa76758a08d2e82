/*
 * Shows the help screen, with a toolbar whose up button is a close icon and three buttons that
 * open the about dialog, the privacy policy screen and the terms of service screen. All of this is
 * wired once in onCreate, after setContentView, so every findViewById call finds its view in the
 * inflated layout.
 */
package com.valmefen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.toolbar_help);
        // The toolbar has to be installed as the action bar before the block below can configure
        // it through getSupportActionBar.
        setSupportActionBar(toolbar);
        // Same bar setup as the privacy policy screen: close icon as the up button and a fixed
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24px);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_help));
        }

        findViewById(R.id.button_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag "about" is how the dialog is found again, as DrawerAndHelpTest does with
                // findFragmentByTag. It goes through the platform fragment manager, not the
                // support one.
                new AboutFragment().show(getFragmentManager(), "about");
            }
        });
        findViewById(R.id.button_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpActivity.this, PrivacyPolicyActivity.class));
            }
        });
        findViewById(R.id.button_terms_of_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpActivity.this, TermsOfServiceActivity.class));
            }
        });
    }
}
