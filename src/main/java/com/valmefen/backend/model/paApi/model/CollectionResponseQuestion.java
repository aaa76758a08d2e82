package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * A page of questions with a token for the next page.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseQuestion extends GenericJson {

    /**
     * The list of questions.
     * The value may be {@code null}.
     */
    @Key
    private List<Question> items;

    /**
     * Token for the next page.
     * The value may be {@code null}.
     */
    @Key
    private String nextPageToken;

    /**
     * The list of questions.
     * @return value or {@code null} for none
     */
    public List<Question> getItems() {
        // May be null as well as empty. Treat both as a page without questions.
        return items;
    }

    /**
     * The list of questions.
     * @param items items or {@code null} for none
     */
    public CollectionResponseQuestion setItems(List<Question> items) {
        this.items = items;
        return this;
    }

    /**
     * Token for the next page.
     * @return value or {@code null} for none
     */
    public String getNextPageToken() {
        // The token is kept as received; this class neither reads nor changes its contents.
        return nextPageToken;
    }

    /**
     * Token for the next page.
     * @param nextPageToken nextPageToken or {@code null} for none
     */
    public CollectionResponseQuestion setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    @Override
    public CollectionResponseQuestion set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries instead of failing.
        return (CollectionResponseQuestion) super.set(fieldName, value);
    }

    @Override
    public CollectionResponseQuestion clone() {
        // Narrowed return type so callers need no cast.
        return (CollectionResponseQuestion) super.clone();
    }

}
