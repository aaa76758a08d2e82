// Stand-in for Firebase App Indexing's action builders (not served by Maven Central).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public class Actions {

    /** A view action on the page with this name and url. */
    public static Action newView(String name, String url) {
        // Name and url are dropped here; the real builder keeps them in the action.
        return new Action();
    }
}
