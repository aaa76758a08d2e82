// Stand-in for Firebase App Indexing's user action (not served by Maven Central).
package com.google.firebase.appindexing;

public class Action {
}
