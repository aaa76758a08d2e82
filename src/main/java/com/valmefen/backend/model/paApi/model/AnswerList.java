package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * A list of answers with an ID.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class AnswerList extends GenericJson {

    /**
     * The answers of the list.
     * The value may be {@code null}.
     */
    @Key
    private List<Answer> answers;

    /**
     * The id of the list.
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long id;

    /**
     * The answers of the list.
     * @return value or {@code null} for none
     */
    public List<Answer> getAnswers() {
        // May be null, not just empty, when no answers came back. Check before iterating.
        return answers;
    }

    /**
     * The answers of the list.
     * @param answers answers or {@code null} for none
     */
    public AnswerList setAnswers(List<Answer> answers) {
        this.answers = answers;
        return this;
    }

    /**
     * The id of the list.
     * @return value or {@code null} for none
     */
    public Long getId() {
        // Like Answer.id, this id is a JSON string, so 7 travels as "7".
        return id;
    }

    /**
     * The id of the list.
     * @param id id or {@code null} for none
     */
    public AnswerList setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public AnswerList set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries instead of failing.
        return (AnswerList) super.set(fieldName, value);
    }

    @Override
    public AnswerList clone() {
        // Narrowed return type so callers need no cast.
        return (AnswerList) super.clone();
    }

}
