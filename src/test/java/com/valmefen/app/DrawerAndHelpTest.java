/*
 * Drives the navigation drawer and the help screens under Robolectric, checking each result
 * through the Intent that an activity started instead of switching screens. JUnit builds a new
 * instance for every test, so the field initializer gives each test a freshly set-up MainActivity.
 * Drawer items are fired through the menu, and each started Intent is read from Robolectric's
 * shadow. The shadow hands out each Intent once, so successive calls see successive starts.
 */
package com.valmefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndHelpTest {

    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Fires a drawer item as if it were tapped and returns the Intent it started, or null if it
     * started none. Callers dereference the result directly, so an item that starts nothing fails
     * the test with a NullPointerException.
     */
    private Intent select(int itemId) {
        Menu menu = main.<NavigationView>findViewById(R.id.nav_view).getMenu();
        menu.performIdentifierAction(itemId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void helpOpensHelpActivity() {
        assertEquals(HelpActivity.class.getName(), select(R.id.nav_help).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppNameAndUrl() {
        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        // Activity checking is off by default, so starting the store app's market link succeeds
        // even though nothing handles it.
        assertEquals("market://details?id=com.valmefen.app", select(R.id.nav_rate).getDataString());

        String page = "https://play.google.com/store/apps/details?id=com.valmefen.app";
        // A handler needs only a package name and a class name to count as resolvable.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page gets a handler, and checkActivities(true) makes starting an Intent
        // that nothing resolves throw. The market link therefore fails, and the second assertion
        // passes only if the app then falls back to the page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(page, select(R.id.nav_rate).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so it is open at once. The first back press must
        // close it and leave the activity running.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Closing is animated, so the loop advances the main looper 20 ms at a time and lets the
        // drawer scroll. It allows at most 100 rounds, which is 2 s, for the drawer to report
        // closed.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer closed, back falls through to the normal handling and finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpEntriesOpenAboutPrivacyPolicyAndTerms() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        help.findViewById(R.id.button_about).performClick();
        // show commits its transaction asynchronously, so the transaction is run now, before the
        // fragment is looked up by the tag HelpActivity gave it.
        help.getFragmentManager().executePendingTransactions();
        AboutFragment about = (AboutFragment) help.getFragmentManager().findFragmentByTag("about");
        // The expected line is the about_version text, a space and "5.1", which ties this test to
        // that version text.
        assertEquals(help.getString(R.string.about_version) + " 5.1",
                ((TextView) about.getView().findViewById(R.id.text_view_about_version)).getText());

        // Each click starts one activity. Because getNextStartedActivity consumes what it returns,
        // the next call sees the terms screen.
        help.findViewById(R.id.button_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        help.findViewById(R.id.button_terms_of_service).performClick();
        assertEquals(TermsOfServiceActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyHasWorkingLinks() {
        PrivacyPolicyActivity policy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertTitle(policy, R.string.title_activity_privacy_policy);
        TextView text = policy.findViewById(R.id.text_view_privacy_policy_text);
        // LinkMovementMethod is what makes URL spans in a TextView respond to taps. Exactly one
        // URLSpan is expected in the policy text.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(1, spanned.getSpans(0, spanned.length(), URLSpan.class).length);
    }

    @Test
    public void termsOfServiceShowsItsTitle() {
        assertTitle(Robolectric.setupActivity(TermsOfServiceActivity.class),
                R.string.title_activity_terms_of_service);
    }

    /**
     * Fails with a NullPointerException if the screen installed no support action bar.
     */
    private static void assertTitle(AppCompatActivity activity, int title) {
        assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle());
    }
}
