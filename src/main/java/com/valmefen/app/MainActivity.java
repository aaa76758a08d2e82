/*
 * Runs the main question screen: the user types a petition and a question, the activity validates
 * them, posts a Question through the Retrofit service and shows the reply or an error. An int
 * state held in formState drives the controls' look through setFormState. getAnswer moves to
 * WAIT_ANSWER, a timer moves to WAIT_TOO_ANSWER after 11.5 seconds without a reply, and the
 * network callbacks move to SHOW_ANSWER or SHOW_ERROR. The static trickAnswer and isInTrick fields
 * of PetitionWatcher are shared state: the hidden answer is sent with each question and shown when
 * the server fails. Two question counters persist in private preferences across launches and pace
 * the interstitial ad and the Rate menu item.
 */
package com.valmefen.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.valmefen.app.rest.model.Question;
import com.valmefen.app.rest.service.QuestionService;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity-private preferences that keep questionNumber and questionTrickNumber across
     * launches; read in onCreate and written back in onStop.
     */
    SharedPreferences sharedPref;
    private AppBarLayout appBarLayout;
    private NavigationView navigationView;
    private TextView textViewAnswer;
    private EditText editTextPetition;
    private EditText editTextQuestion;
    private ProgressBar progressBar;
    private ImageButton imageButtonGetAnswer;
    private FloatingActionButton fab;
    private QuestionService questionService;
    /**
     * The request whose reply is still wanted. Both callbacks compare their call against it and
     * drop anything else, and newQuestion sets it to null so a reply still in flight is ignored.
     */
    private Call<Question> questionCall;
    private AdView mAdView;
    private InterstitialAd interstitialAd;

    /**
     * Created on demand in getAnswer, then cancelled and set to null by cancelTimerWaitTooAnswer;
     * a cancelled Timer accepts no new tasks, so it is replaced rather than reused.
     */
    private Timer timerWaitTooAnswer;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so the
     * Timer thread can post the state change back to the UI thread through it.
     */
    final Handler myHandler = new Handler();

    /**
     * Questions sent so far, persisted; getAnswer increments it before sending, and the FAB and
     * newQuestion use it to pace the interstitial ad.
     */
    private int questionNumber;

    /**
     * Questions sent with a non-empty hidden answer, persisted; any value above zero makes the
     * Rate item visible.
     */
    private int questionTrickNumber = 0;
    private final int QUESTION_AD_SEPARATOR = 6;


    /**
     * Plain int constants rather than an enum, so formState can be written to and read from the
     * instance state Bundle directly.
     */
    private class FormState {
        static final int EDIT_QUESTION = 1;
        static final int WAIT_ANSWER = 2;
        static final int WAIT_TOO_ANSWER = 3;
        static final int SHOW_ANSWER = 4;
        static final int SHOW_ERROR = 5;
    }
    private int formState = FormState.EDIT_QUESTION;

    /**
     * QUESTION_NUMBER and QUESTION_TRICK_NUMBER are preference keys; the others are keys of the
     * saved instance state.
     */
    static final String
            FORM_STATE = "formState",
            TEXT_VIEW_ANSWER = "textViewAnswer",
            QUESTION_NUMBER = "question_number",
            QUESTION_TRICK_NUMBER = "question_trick_number",
            TRICK_ANSWER = "trickAnswer",
            IS_IN_TRICK = "isInTrick";

    /**
     * Posted by the getAnswer timer after 11.5 seconds without a reply; WAIT_TOO_ANSWER keeps the
     * progress bar but re-enables the fields, the send button and the FAB so the user can resend
     * or start over.
     */
    final Runnable runWaitTooAnswer = new Runnable() {
        @Override
        public void run() {
            setFormState(FormState.WAIT_TOO_ANSWER);
        }
    };

    /**
     * The same view action, built from the app name and URL, is started in onStart and ended in
     * onStop.
     */
    public Action getIndexApiAction() {
        return Actions.newView(getResources().getString(R.string.app_name), getString(R.string.url));
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseUserActions.getInstance().start(getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // apply writes the counters in the background, so onStop does not wait on storage.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(QUESTION_NUMBER, questionNumber);
        editor.putInt(QUESTION_TRICK_NUMBER, questionTrickNumber);
        editor.apply();

        FirebaseUserActions.getInstance().end(getIndexApiAction());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Retrofit
        questionService = QuestionService.retrofit.create(QuestionService.class);

        //Load page controls
        appBarLayout = findViewById(R.id.app_bar);
        navigationView = findViewById(R.id.nav_view);
        textViewAnswer = findViewById(R.id.text_view_answer);
        editTextPetition = findViewById(R.id.edit_text_petition);
        editTextQuestion = findViewById(R.id.edit_text_question);
        progressBar = findViewById(R.id.progress_bar);
        imageButtonGetAnswer = findViewById(R.id.image_button_get_answer);

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mAdView = findViewById(R.id.adViewMain);

        sharedPref = getPreferences(Context.MODE_PRIVATE);
        // Both counters default to zero on first launch.
        questionNumber = sharedPref.getInt(QUESTION_NUMBER, 0);
        questionTrickNumber = sharedPref.getInt(QUESTION_TRICK_NUMBER, 0);

        fab = findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Show an interstitial every QUESTION_AD_SEPARATOR questions
                    if ((questionNumber % QUESTION_AD_SEPARATOR) == 0)
                    {
                        // When no interstitial has loaded, the ad is skipped and the form resets
                        // at once; when one shows, the reset waits for onAdClosed. Example: after
                        // the sixth question questionNumber is 6, 6 % 6 is 0, so this press shows
                        // the ad that newQuestion preloaded.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            newQuestion();
                        }
                    } else {
                        newQuestion();
                    }
                }
            });
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Hides the soft keyboard so it does not stay over the opened drawer.
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(appBarLayout.getWindowToken(), 0);
                }
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Show Rate menu if there is at least one trick
        navigationView.getMenu().findItem(R.id.nav_rate).setVisible(questionTrickNumber > 0);

        if (editTextPetition != null) {
            editTextPetition.addTextChangedListener(new PetitionWatcher(editTextPetition));
        }

        editTextQuestion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean closeForm = false;

                // Only the Send action submits, validated like the button. Returning true consumes
                // it; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (validateQuestion()) {
                        getAnswer();
                    }
                    closeForm = true;
                }
                return closeForm;
            }
        });

        if (imageButtonGetAnswer != null) {
            imageButtonGetAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validateQuestion()) {
                        getAnswer();
                    }
                }
            });
        }


        // the follow codes are used to disable appBarLayout's scrolling behavior
        if (appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

            // A drag callback that always refuses stops the user from dragging the app bar; only
            // setFormState moves it, through setExpanded.
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
            layoutParams.setBehavior(behavior);
        }

        // A saved WAIT_ANSWER state means a request was in flight when the old instance went away,
        // and its reply can only reach that old instance, so getAnswer sends the question again,
        // counting it once more in questionNumber. Any other state is just redrawn.
        if (savedInstanceState != null){
            textViewAnswer.setText(savedInstanceState.getString(TEXT_VIEW_ANSWER));
            PetitionWatcher.trickAnswer = savedInstanceState.getString(TRICK_ANSWER);
            PetitionWatcher.isInTrick = savedInstanceState.getBoolean(IS_IN_TRICK);

            formState = savedInstanceState.getInt(FORM_STATE);
            if (formState == FormState.WAIT_ANSWER){
                getAnswer();
            } else {
                setFormState(formState);
            }

        } else {
            // The trick fields are static, so they would carry over from an earlier instance in
            // the same process; a fresh start clears them.
            PetitionWatcher.trickAnswer = "";
            PetitionWatcher.isInTrick = false;
            setFormState(FormState.EDIT_QUESTION);
        }

        // Devices listed here get test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("DED0DCB5FFCC7734A2402FE755D5539D")
                .addTestDevice("FCF1D939B10C94C43994D2944186A8AD")
                .addTestDevice("AEB628C763852F7C72E3175978C6774D")
                .addTestDevice("139E0922E8B04D78FB67640614F9C842")
                .addTestDevice("CB79CA23BDECF9F36B82F451C2954211")
                .addTestDevice("0FA23DD0D92E1A14765A4B17BBAA9134")
                .addTestDevice("CCF4449491EDC2468B192DEE50A4DACC")
                .build();
        // The banner loads now, but setFormState keeps it GONE except in SHOW_ANSWER.
        mAdView.loadAd(adRequest);

        // Only created here; an ad is requested in newQuestion when the coming question is one
        // that shows it, so nothing is loaded until then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_main_interstitial));
        // Closing the interstitial completes the FAB press that showed it by resetting the form.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                newQuestion();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The answer text and both trick fields are saved with the state, so the shown answer and
        // the hidden answer survive a configuration change.
        outState.putInt(FORM_STATE, formState);

        outState.putString(TEXT_VIEW_ANSWER, textViewAnswer.getText().toString());
        outState.putString(TRICK_ANSWER, PetitionWatcher.trickAnswer);
        outState.putBoolean(IS_IN_TRICK, PetitionWatcher.isInTrick);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored petition text passes through PetitionWatcher, which would add it to a
        // trick in progress, so the hidden answer is restored again afterwards.
        PetitionWatcher.trickAnswer = savedInstanceState.getString(TRICK_ANSWER);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        switch (item.getItemId()){
            case R.id.nav_help:
                startActivity(new Intent(MainActivity.this, HelpActivity.class));
                break;
            case R.id.nav_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.url));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.action_share)));
                break;
            case R.id.nav_rate: {
                // The market scheme opens the store app; if no activity handles it, the catch
                // falls back to the store's web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // Open the store page in its own task, without history
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;
            }
        }

        // Returning true for every item, including ids that no case matches, marks the selection
        // as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer instead of leaving the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Resets the form for the next question and drops any pending reply; called from the FAB and
     * when an interstitial closes.
     */
    private void newQuestion(){
        // The fields are cleared before the trick fields are reset, so whatever the petition
        // watcher does on this edit is wiped by the reset that follows.
        editTextPetition.setText("");
        editTextQuestion.setText("");
        PetitionWatcher.trickAnswer = "";
        PetitionWatcher.isInTrick = false;
        // With the awaited call set to null, both callbacks of a request still running return
        // early.
        questionCall = null;
        setFormState(FormState.EDIT_QUESTION);

        editTextPetition.setFocusableInTouchMode(true);
        editTextPetition.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editTextPetition, InputMethodManager.SHOW_IMPLICIT);
        }

        // Preload the interstitial when the next question will show it
        if (((questionNumber + 1) % QUESTION_AD_SEPARATOR) == 0) {
            // Example: with questionNumber at 5, (5 + 1) % 6 is 0, so the ad loads now; the
            // question sent next makes the count 6, and the FAB press after it shows the ad.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("DED0DCB5FFCC7734A2402FE755D5539D")
                    .addTestDevice("FCF1D939B10C94C43994D2944186A8AD")
                    .addTestDevice("AEB628C763852F7C72E3175978C6774D")
                    .addTestDevice("139E0922E8B04D78FB67640614F9C842")
                    .addTestDevice("CB79CA23BDECF9F36B82F451C2954211")
                    .addTestDevice("0FA23DD0D92E1A14765A4B17BBAA9134")
                    .addTestDevice("CCF4449491EDC2468B192DEE50A4DACC")
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Sends the current petition and question and waits for the reply; the button and the Send
     * action call it only after validateQuestion passes.
     */
    private void getAnswer(){
        textViewAnswer.setText("");
        setFormState(FormState.WAIT_ANSWER);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(appBarLayout.getWindowToken(), 0);
        }

        //set timer
        if (timerWaitTooAnswer == null){
            timerWaitTooAnswer = new Timer();
        }
        // The task runs on the Timer's own thread, so it posts runWaitTooAnswer to myHandler
        // instead of touching views. If a timer is still pending from an unanswered request, the
        // new task joins it and the next reply cancels both.
        timerWaitTooAnswer.schedule(new TimerTask() {
            @Override
            public void run() {
                myHandler.post(runWaitTooAnswer);
            }
        }, 11500);


        String language = ((ValmeFen)getApplicationContext()).getLocaleLanguage();
        // "in" is the old Java language code for Indonesian; the server gets the ISO code "id".
        language = "in".equals(language) ? "id" : language; // send "id" instead of "in"

        Question question = new Question();
        question.setLanguage(language);
        question.setPetition(editTextPetition.getText().toString());
        question.setQuestion(editTextQuestion.getText().toString());
        // The hidden answer is sent trimmed; an empty string means no trick was entered.
        question.setAnswer(PetitionWatcher.trickAnswer.trim());
        // Pre-increment, so the first question ever sent carries number 1.
        question.setNumber(++questionNumber);
        question.setClient("and");

        // Counting the trick here lets the next setFormState call, from a callback or the timer,
        // reveal the Rate item when the count first reaches 1.
        if (!question.getAnswer().equals("")){
            ++questionTrickNumber;
        }

        Call<Question> call = questionService.createQuestion(question);
        // Stored before enqueue so the callbacks, which Retrofit delivers on the main thread, can
        // tell this call from a superseded one.
        questionCall = call;
        call.enqueue(new Callback<Question>() {
            @Override
            public void onResponse(@NonNull Call<Question> call,
                                   @NonNull Response<Question> response) {
                // A reply to a question that the user has gone on from is dropped.
                if (call != questionCall) return;
                // The reply has arrived, so the pending timer must not later switch to
                // WAIT_TOO_ANSWER over the result.
                cancelTimerWaitTooAnswer();
                if (response.isSuccessful()){
                    Question question = response.body();
                    String answer = question.getAnswer();

                    textViewAnswer.setText(answer);
                    setFormState(FormState.SHOW_ANSWER);

                } else {
                    // On a server error, a trick question still gets its hidden answer shown as if
                    // the server had sent it; only a question without one shows the server error.
                    // Example: a hidden answer of "blue" is shown even when the server returns
                    // 500.
                    if (PetitionWatcher.trickAnswer.equals("")) {
                        textViewAnswer.setText(getResources()
                                .getString(R.string.msg_server_error));
                        setFormState(FormState.SHOW_ERROR);
                    } else {
                        textViewAnswer.setText(PetitionWatcher.trickAnswer);
                        setFormState(FormState.SHOW_ANSWER);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<Question> call, @NonNull Throwable e) {
                if (call != questionCall) return;
                cancelTimerWaitTooAnswer();
                // Same rule for a network failure: the hidden answer if there is one, else the
                // no-connection message.
                if (PetitionWatcher.trickAnswer.equals("")) {
                    textViewAnswer.setText(getResources().getString(R.string.msg_no_connection));
                    setFormState(FormState.SHOW_ERROR);
                } else {
                    textViewAnswer.setText(PetitionWatcher.trickAnswer);
                    setFormState(FormState.SHOW_ANSWER);
                }
            }
        });
    }

    /**
     * Checks both fields before a send; on failure it shows the reason in the answer view and
     * moves to SHOW_ERROR, which keeps the fields editable.
     */
    private boolean validateQuestion() {
        boolean isValid = true;

        String language = ((ValmeFen) getApplicationContext()).getLocaleLanguage();
        boolean isQuestionTooShort = editTextQuestion.getText().length() < 3;

        // Chinese needs only one character for the question, other languages three. Example: a
        // two-character question passes in zh and fails elsewhere.
        if ("zh".equals(language)) {
            isQuestionTooShort = editTextQuestion.getText().length() < 1;
        }

        // The petition is checked first and needs three characters in any language, so when both
        // fields are too short only the petition message appears.
        if (editTextPetition.getText().length() < 3) {
            isValid = false;
            textViewAnswer.setText(getResources().getString(R.string.msg_no_petition));
            setFormState(FormState.SHOW_ERROR);
        } else if (isQuestionTooShort) {
            isValid = false;
            textViewAnswer.setText(getResources().getString(R.string.msg_no_question));
            setFormState(FormState.SHOW_ERROR);
        }

        return isValid;
    }

    // To set controls appearance according to form state
    private void setFormState(int state){
        // formState is stored first and every flag below is derived from it: WAIT_ANSWER shows the
        // progress bar and locks the fields; WAIT_TOO_ANSWER keeps the bar but unlocks the fields
        // and shows the FAB; SHOW_ANSWER shows the FAB and the banner with the fields locked;
        // SHOW_ERROR shows the FAB with the fields unlocked; EDIT_QUESTION unlocks the fields
        // only.
        formState = state;

        //show or dissmis progress bar
        boolean waitProgressBar = formState == FormState.WAIT_ANSWER ||
                formState == FormState.WAIT_TOO_ANSWER;
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        if (waitProgressBar) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        } else {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
        }

        //show or dissmis new question button (FAB)
        boolean buttonNewQuestionEnabled = formState == FormState.WAIT_TOO_ANSWER ||
                formState == FormState.SHOW_ANSWER ||
                formState == FormState.SHOW_ERROR;
        if (buttonNewQuestionEnabled) {
            fab.show();
        } else {
            fab.hide();
        }

        //enable or desable petition and question fields and get answer button
        boolean fieldsEnabled = formState == FormState.EDIT_QUESTION ||
                formState == FormState.WAIT_TOO_ANSWER ||
                formState == FormState.SHOW_ERROR;
        imageButtonGetAnswer.setEnabled(fieldsEnabled);
        if (fieldsEnabled) {
            // An animation from an alpha to itself, held by setFillAfter, sets the button's
            // opacity: full when enabled, 12 percent when disabled.
            AlphaAnimation buttonAlpha = new AlphaAnimation(1, 1);
            buttonAlpha.setFillAfter(true);
            imageButtonGetAnswer.startAnimation(buttonAlpha);

            editTextPetition.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editTextQuestion.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        } else {
            AlphaAnimation buttonAlpha = new AlphaAnimation(0.12f, 0.12f);
            buttonAlpha.setFillAfter(true);
            imageButtonGetAnswer.startAnimation(buttonAlpha);

            // TYPE_NULL keeps the soft keyboard from editing the fields while a reply is awaited
            // or shown.
            editTextPetition.setInputType(InputType.TYPE_NULL);
            editTextQuestion.setInputType(InputType.TYPE_NULL);
        }

        //collapses the app bar while editing the question, expands it otherwise
        boolean displayToolbar = formState != FormState.EDIT_QUESTION;
        appBarLayout.setExpanded(displayToolbar);

        //shows the banner only while an answer is displayed
        if (mAdView != null) {
            boolean displayBanner = formState == FormState.SHOW_ANSWER;
            if (displayBanner) {
                mAdView.setVisibility(AdView.VISIBLE);
            } else {
                mAdView.setVisibility(AdView.GONE);
            }
        }

        // Only equality with 1 is tested, the value reached by the first trick; on later launches
        // onCreate shows the item from the stored count.
        if (questionTrickNumber == 1)
            // Show Rate menu if there is at least one trick
            navigationView.getMenu().findItem(R.id.nav_rate).setVisible(true);
    }

    /**
     * cancel drops every scheduled task, purge clears them from the queue, and the null makes
     * getAnswer build a new Timer, since a cancelled one throws if scheduled again.
     */
    private void cancelTimerWaitTooAnswer(){
        if (timerWaitTooAnswer != null){
            timerWaitTooAnswer.cancel();
            timerWaitTooAnswer.purge();
            timerWaitTooAnswer = null;
        }
    }
}
