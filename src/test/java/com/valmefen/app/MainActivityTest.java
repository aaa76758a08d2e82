/*
 * Exercises MainActivity's question form end to end under Robolectric, against a local HTTP server
 * on the port given in the valmefen.server property, the same property QuestionService reads for
 * its base URL. Each test starts its own server before open() builds the activity. A test that
 * starts no server, or stops it, gets a connection error instead of a reply. The @After method
 * stops the server so the port is free for the next test. Views are looked up on the current
 * activity every time, which matters after recreate(). Network callbacks reach the views only when
 * until() or the other loops idle the main looper.
 */
package com.valmefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.valmefen.backend.QuestionServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** The question form, against the question server stand-in on the port that the build sets. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The port is parsed from the property's URL, so the property must name an explicit port;
     * without one, getPort returns -1.
     */
    private static final int PORT = URI.create(System.getProperty("valmefen.server")).getPort();

    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Servers that a test body starts are stored in the same field, so they are stopped here as
     * well. A test that stops its server itself sets the field to null to avoid stopping it twice.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve() throws Exception {
        server = QuestionServer.start(PORT, new QuestionServer());
    }

    private void open() {
        // setup() takes the activity through create, start, resume and visible. The controller is
        // kept so tests can later recreate or destroy this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private EditText petition() {
        return view(R.id.edit_text_petition);
    }

    private String answer() {
        return this.<TextView>view(R.id.text_view_answer).getText().toString();
    }

    /** Types into the petition field one character at a time, as a keyboard does. */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            // Each append fires the field's text watchers once per character, which the trick
            // input relies on. setText would deliver the whole string as a single change.
            petition().getText().append(c);
        }
    }

    private void askQuestion(String question) {
        this.<EditText>view(R.id.edit_text_question).setText(question);
        view(R.id.image_button_get_answer).performClick();
    }

    private void ask(String petition, String question) {
        // setText enters the petition as one change, so the text is taken as written and not as
        // typed trick input.
        petition().setText(petition);
        askQuestion(question);
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s of wall-clock time. The sleep lets the HTTP call progress on its own
        // thread, and idle then runs whatever callbacks it has posted to the main looper.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean waiting() {
        // A visible progress bar is the test's sign that a reply is still awaited.
        return view(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    private void untilAnswered() throws InterruptedException {
        until(() -> !waiting());
    }

    private boolean fabShown() {
        // isOrWillBeShown also counts a button whose show animation is still running.
        return this.<FloatingActionButton>view(R.id.fab).isOrWillBeShown();
    }

    private void newQuestion() {
        view(R.id.fab).performClick();
    }

    private boolean rateShown() {
        return this.<NavigationView>view(R.id.nav_view).getMenu().findItem(R.id.nav_rate).isVisible();
    }

    /**
     * Input types are masked with TYPE_MASK_CLASS because flags such as capitalisation may be
     * added to the text class. Only the class itself must be text.
     */
    private void assertEditing() {
        assertFalse(fabShown());
        assertFalse(waiting());
        assertTrue(view(R.id.image_button_get_answer).isEnabled());
        assertEquals(InputType.TYPE_CLASS_TEXT, petition().getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_CLASS_TEXT,
                this.<EditText>view(R.id.edit_text_question).getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(View.GONE, view(R.id.adViewMain).getVisibility());
        assertEquals("", petition().getText().toString());
    }

    /**
     * After an answer the form is locked: the petition's input type is TYPE_NULL, so no keyboard
     * edits it, and the ask button stays disabled until the new-question button is pressed.
     */
    private void assertAnswerShown(String expected) {
        assertEquals(expected, answer());
        assertTrue(fabShown());
        assertEquals(View.VISIBLE, view(R.id.adViewMain).getVisibility());
        assertFalse(view(R.id.image_button_get_answer).isEnabled());
        assertEquals(InputType.TYPE_NULL, petition().getInputType());
    }

    private String string(int id) {
        return activity.getString(id);
    }

    @Test
    public void opensInEditQuestion() {
        open();
        assertEditing();
        // With no question answered yet, the rate item is hidden.
        assertFalse(rateShown());
    }

    @Test
    public void asksTheServerWithTheButtonOrTheSendAction() throws Exception {
        serve();
        open();
        ask("Valme Fen, please answer", "Will it rain?");
        untilAnswered();
        // The server chooses the answer, so only its presence is checked. assertAnswerShown is
        // then given the answer itself, so that it checks the rest of the locked state.
        assertFalse(answer().isEmpty());
        assertAnswerShown(answer());

        newQuestion();
        petition().setText("Valme Fen, please answer");
        this.<EditText>view(R.id.edit_text_question).setText("Will it snow?");
        // The keyboard's send action asks just as the button does, and the progress bar shows at
        // once, before the reply arrives.
        this.<EditText>view(R.id.edit_text_question).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(waiting());
        untilAnswered();
        assertAnswerShown(answer());
        assertFalse(answer().isEmpty());
    }

    @Test
    public void trickSendsTheHiddenAnswerWhileThePetitionShows() throws Exception {
        serve();
        open();
        type(".Yes.");
        // The five characters typed are not shown. The field shows the first five characters of
        // the petition string instead, one for each character typed.
        assertEquals(string(R.string.petition).substring(0, 5), petition().getText().toString());
        // The next character, "!", appears in the field as typed.
        type("!");
        assertTrue(petition().getText().toString().endsWith("!"));
        askQuestion("Will it rain?");
        untilAnswered();
        // The hidden answer "Yes" comes back as the answer shown, and after this trick answer the
        // rate item becomes visible.
        assertAnswerShown("Yes");
        assertTrue(rateShown());
    }

    @Test
    public void trickTakesDeletionsOffTheHiddenAnswerAndEndsWhenCleared() {
        open();
        // With no closing stop typed, the trick stays on and the field still takes text.
        type("。Yes");
        assertTrue(PetitionWatcher.isInTrick);
        assertEquals(InputType.TYPE_CLASS_TEXT, petition().getInputType() & InputType.TYPE_MASK_CLASS);
        Editable text = petition().getText();
        // Deleting the last shown character drops the last hidden one: "Yes" becomes "Ye", and the
        // field goes from four petition characters to three.
        text.delete(text.length() - 1, text.length());
        assertEquals("Ye", PetitionWatcher.trickAnswer);
        assertEquals(string(R.string.petition).substring(0, 3), text.toString());
        // A character typed over a selected one replaces it in the hidden answer.
        text.replace(1, 2, "p");
        assertEquals("Yp", PetitionWatcher.trickAnswer);
        assertEquals(string(R.string.petition).substring(0, 3), text.toString());
        // Clearing the field ends the trick and empties the hidden answer. Both are static fields
        // of PetitionWatcher, read here directly.
        petition().setText("");
        assertFalse(PetitionWatcher.isInTrick);
        assertEquals("", PetitionWatcher.trickAnswer);
    }

    @Test
    public void shortPetitionOrQuestionIsNotSent() {
        open();
        // Short input is rejected on the device with a message and no request, which is why no
        // server is started. A two-character petition fails, and five characters pass.
        ask("Va", "Will it rain?");
        assertEquals(string(R.string.msg_no_petition), answer());
        assertFalse(waiting());
        ask("Valme", "Wi");
        assertEquals(string(R.string.msg_no_question), answer());
        assertFalse(waiting());
        assertTrue(view(R.id.image_button_get_answer).isEnabled());
        // The question is still "Wi", yet the petition message appears, so the petition is checked
        // first, on the send action as well as on the button.
        petition().setText("");
        this.<EditText>view(R.id.edit_text_question).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(string(R.string.msg_no_petition), answer());
        assertFalse(waiting());
    }

    @Test
    @Config(qualifiers = "zh")
    public void oneCharacterIsAQuestionInChinese() throws Exception {
        serve();
        open();
        ask("Valme", "雨");
        assertTrue(waiting());
        untilAnswered();
        assertAnswerShown(answer());
    }

    @Test
    public void errorsShowTheirMessageOrTheHiddenAnswer() throws Exception {
        // Every request gets status 500. The -1 tells HttpServer that no response body follows.
        server = QuestionServer.start(PORT, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        open();
        ask("Valme Fen", "Will it rain?");
        untilAnswered();
        // Unlike after an answer, an error shows its message and the new-question button while the
        // ask button stays enabled.
        assertEquals(string(R.string.msg_server_error), answer());
        assertTrue(fabShown());
        assertTrue(view(R.id.image_button_get_answer).isEnabled());

        newQuestion();
        // Even when the server fails, a trick question still shows its hidden answer.
        type(".No.");
        askQuestion("Will it rain?");
        untilAnswered();
        assertAnswerShown("No");

        // With nothing listening, the request fails to connect, which has its own message.
        server.stop(0);
        server = null;
        newQuestion();
        ask("Valme Fen", "Will it rain?");
        untilAnswered();
        assertEquals(string(R.string.msg_no_connection), answer());

        newQuestion();
        type(".Maybe.");
        askQuestion("Will it rain?");
        untilAnswered();
        assertAnswerShown("Maybe");
    }

    @Test
    public void slowAnswerLetsTheUserGoOn() throws Exception {
        // The reply trickles in over 15 s, each part well within the client's read timeout.
        server = QuestionServer.start(PORT, exchange -> {
            // A length of 0 selects chunked streaming, so each flushed space reaches the client at
            // once. The spaces are JSON whitespace ahead of the object.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 3; i++) {
                    out.write(' ');
                    out.flush();
                    Thread.sleep(5_000);
                }
                out.write("{\"answer\":\"Late.\"}".getBytes());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        open();
        long asked = System.currentTimeMillis();
        ask("Valme Fen", "Will it rain?");
        until(this::fabShown);
        // The new-question button appears after at least 11.5 s while the reply is still pending,
        // so the user can go on. The progress bar still shows and the ask button is enabled.
        assertTrue(System.currentTimeMillis() - asked >= 11_500);
        assertTrue(waiting());
        assertTrue(view(R.id.image_button_get_answer).isEnabled());
        // The answer that arrives after about 15 s still fills the form.
        untilAnswered();
        assertAnswerShown("Late.");
    }

    @Test
    public void aLateAnswerDoesNotOverwriteANewQuestion() throws Exception {
        // goneOn holds the server back until the user has moved on, and answered signals that the
        // reply has been sent.
        CountDownLatch goneOn = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        QuestionServer questionServer = new QuestionServer();
        server = QuestionServer.start(PORT, exchange -> {
            try {
                goneOn.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            questionServer.handle(exchange);
            answered.countDown();
        });
        open();
        type(".Yes.");
        askQuestion("Will it rain?");
        activity.runWaitTooAnswer.run(); // as the 11.5 s timer does
        newQuestion();
        goneOn.countDown();
        answered.await();
        // Idles the looper for up to 2 s so that any late callback would run. The answer must stay
        // empty and the form must stay fresh.
        long settled = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < settled && answer().isEmpty()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEditing();
        assertEquals("", answer());
    }

    @Test
    public void newQuestionClearsTheFormAndEverySixthShowsTheInterstitial() throws Exception {
        // Seeding the stored counter with 4 makes the two questions below the fifth and the sixth.
        // After the fifth, the interstitial is loaded and waiting. After the sixth, it has been
        // shown and is no longer loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity",
                Context.MODE_PRIVATE).edit().putInt(MainActivity.QUESTION_NUMBER, 4).commit();
        serve();
        open();
        // The ad is a private field, so it is read by reflection.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitialAd = (InterstitialAd) field.get(activity);

        ask("Valme Fen", "Will it rain?");
        untilAnswered();
        newQuestion();
        assertEditing();
        assertTrue(interstitialAd.isLoaded());

        ask("Valme Fen", "Will it snow?");
        untilAnswered();
        newQuestion();
        assertFalse(interstitialAd.isLoaded());
        assertEditing();
    }

    @Test
    public void recreationKeepsTheFormAndTheTrick() throws Exception {
        serve();
        open();
        type(".Yes.");
        askQuestion("Will it rain?");
        untilAnswered();
        // recreate() destroys and rebuilds the activity as a configuration change does. The
        // answer, the locked form and the hidden answer must all survive it.
        controller.recreate();
        activity = controller.get();
        assertAnswerShown("Yes");
        assertEquals("Yes", PetitionWatcher.trickAnswer);

        newQuestion();
        type(".No");
        // A trick still in progress, typed without its closing stop, survives recreation too.
        controller.recreate();
        activity = controller.get();
        assertTrue(PetitionWatcher.isInTrick);
        assertEquals("No", PetitionWatcher.trickAnswer);
    }

    @Test
    public void recreationSendsAWaitingQuestionAgain() throws Exception {
        CountDownLatch recreated = new CountDownLatch(1);
        QuestionServer questionServer = new QuestionServer();
        server = QuestionServer.start(PORT, exchange -> {
            try {
                recreated.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            questionServer.handle(exchange);
        });
        open();
        type(".Yes.");
        askQuestion("Will it rain?");
        // The question is still in flight when the activity is rebuilt. The server answers only
        // after that, so the answer shown proves the rebuilt activity sends the question again.
        controller.recreate();
        activity = controller.get();
        assertTrue(waiting());
        recreated.countDown();
        untilAnswered();
        assertAnswerShown("Yes");
    }

    @Test
    public void countersSurviveStopAndANewStart() throws Exception {
        serve();
        open();
        type(".Yes.");
        askQuestion("Will it rain?");
        untilAnswered();
        // A full destroy keeps no saved instance state, so whatever the next activity shows must
        // come from shared preferences.
        controller.pause().stop().destroy();

        open();
        assertTrue(rateShown());
        // Both the question counter and the trick-question counter were stored as 1.
        assertEquals(1, activity.sharedPref.getInt(MainActivity.QUESTION_NUMBER, 0));
        assertEquals(1, activity.sharedPref.getInt(MainActivity.QUESTION_TRICK_NUMBER, 0));
    }
}
