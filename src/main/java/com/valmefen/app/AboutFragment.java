/*
 * Shows the about dialog: the fragment inflates its layout and fills one text view with the
 * localized about-version label, a space and a version name fixed in the code.
 */
package com.valmefen.app;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        String version = getResources().getString(R.string.about_version);
        String versionName = "5.1";
        // For example, a label of Version gives the text Version 5.1.
        version += " " + versionName;


        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_about, container, false);

        TextView textView = v.findViewById(R.id.text_view_about_version);
        textView.setText(version);

        return v;
    }

}
