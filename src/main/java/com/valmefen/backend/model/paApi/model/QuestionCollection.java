package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Defines an array of questions.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class QuestionCollection extends GenericJson {

    /**
     * The list of questions.
     * The value may be {@code null}.
     */
    @Key
    private List<Question> items;
    static {
        // keeps a direct reference to the Question class
        Data.nullOf(Question.class);
    }

    /**
     * The list of questions.
     * @return value or {@code null} for none
     */
    public List<Question> getItems() {
        // May be null as well as empty. Check before iterating.
        return items;
    }

    /**
     * The list of questions.
     * @param items items or {@code null} for none
     */
    public QuestionCollection setItems(List<Question> items) {
        // The list is stored as given, and later changes to it show up here.
        this.items = items;
        return this;
    }

    @Override
    public QuestionCollection set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries instead of failing.
        return (QuestionCollection) super.set(fieldName, value);
    }

    @Override
    public QuestionCollection clone() {
        // Narrowed return type so callers need no cast.
        return (QuestionCollection) super.clone();
    }

}
