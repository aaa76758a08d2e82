/*
 * Hides what the user types into one EditText: typing "." or "。" toggles a mode, and while that
 * mode is on, typed text is added to the static trickAnswer while the field shows the matching
 * span of the petition string resource instead. onTextChanged records where the edit starts and
 * how long it is. afterTextChanged then reads the inserted text, trims the answer on deletions,
 * flips the mode or extends the answer, and overwrites the span. Both static fields are shared by
 * every instance and are reset whenever a new one is built.
 */
package com.valmefen.app;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class PetitionWatcher implements TextWatcher {

    private String currentInput;
    private EditText editText;
    public static boolean isInTrick;
    public static String trickAnswer;
    /**
     * Bounds of the latest edit: endBefore is where the replaced text ended and endAfter where the
     * new text ends; afterTextChanged relies on onTextChanged having set them for the same edit.
     */
    private int start, before, after, endBefore, endAfter;

    PetitionWatcher(EditText editText) {
        this.editText = editText;
        isInTrick = false;
        trickAnswer = "";
    }

    public synchronized void beforeTextChanged(CharSequence s, int start, int before, int after) {

    }

    public synchronized void onTextChanged(CharSequence s, int start, int before, int after) {
        this.start = start;
        this.before = before;
        this.after = after;
        endBefore = (this.start + this.before);
        endAfter = (this.start + this.after);
    }

    public synchronized void afterTextChanged(Editable s) {
        // Detached so that the replace in replacePetition does not call this watcher again; it is
        // reattached once the edit has been handled.
        editText.removeTextChangedListener(this);

        getCurrentInput(s);

        // The toggle character itself is also hidden, both when entering and when leaving the
        // mode.
        if (isInTrick || isInTrickStateChange()) {
            removeCharacters(s);

            if (isInTrickStateChange()) {
                isInTrick = !isInTrick;
                if (isInTrick) {
                    turnOffAutoSuggest();
                }
            } else {
                trickAnswer = trickAnswer.concat(currentInput);
            }

            replacePetition(s);
        }

        editText.addTextChangedListener(this);
    }

    /**
     * Get the changed characters using CharSequence.subsequence.
     */
    private void getCurrentInput(Editable s) {
        try {
            // Growing edits keep only the added tail: "hel" replaced by "hell" gives start 0,
            // before 3, after 4, so subSequence(3, 4) is "l"; typing "a" after "hi" gives
            // subSequence(2, 3).
            if (after > before) {
                currentInput = s.subSequence(endBefore, endAfter).toString();
            } else {
                currentInput = s.subSequence(start, endAfter).toString();
            }
        } catch (Exception e) {
            // No change detected
            currentInput = "";
        }
    }

    private void removeCharacters(Editable s) {
        try {
            if (after <= before) {
                // Deleting or replacing drops the same number of characters from the answer; an
                // answer shorter than that is left as is.
                int characterPosition = trickAnswer.length() - before;
                if (characterPosition >= 0) {
                    trickAnswer = trickAnswer.substring(0, characterPosition);
                }
                // Clearing the field discards the whole answer and ends the mode.
                if (s.length() == 0) {
                    trickAnswer = "";
                    isInTrick = false;
                }
            }
        } catch (Exception e) {
            // Changes happened even further back than we tracked
        }
    }

    private void replacePetition(Editable editable) {
        try {
            String petition = editText.getContext().getString(R.string.petition);
            // The span is clipped to the petition: with a 10-character petition, start 8 and
            // endAfter 12 show characters 8 and 9; once start reaches 10, the span becomes a
            // single space.
            int upperBound = Math.min(endAfter, petition.length());

            if (start < petition.length()) {
                editable.replace(start, endAfter, petition.subSequence(start, upperBound));
            } else {
                editable.replace(start, endAfter, " ");
            }
        } catch (Exception e) {
            // Input is left as typed if it can't be replaced
        }
    }

    /**
     * isInTrick toggles when "." or "。" is typed.
     */
    @NonNull
    private Boolean isInTrickStateChange() {
        // The whole inserted text must equal the mark, so a pasted run that contains a "." does
        // not toggle.
        return currentInput.equals(".") || currentInput.equals("。");
    }

    private void turnOffAutoSuggest() {
        Context context = editText.getContext();
        String localeLanguage = ((ValmeFen) context.getApplicationContext()).getLocaleLanguage();

        // Input type is left unchanged for Chinese
        if (!"zh".equals(localeLanguage)) {
            // Combines no suggestions, sentence capitals and the visible password variation.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
}
