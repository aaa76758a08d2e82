package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * A page of answers with a token for the next page.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseAnswer extends GenericJson {

    /**
     * The list of answers.
     * The value may be {@code null}.
     */
    @Key
    private List<Answer> items;

    /**
     * Token for the next page.
     * The value may be {@code null}.
     */
    @Key
    private String nextPageToken;

    /**
     * The list of answers.
     * @return value or {@code null} for none
     */
    public List<Answer> getItems() {
        // May be null as well as empty. Treat both as a page without answers.
        return items;
    }

    /**
     * The list of answers.
     * @param items items or {@code null} for none
     */
    public CollectionResponseAnswer setItems(List<Answer> items) {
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
    public CollectionResponseAnswer setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    @Override
    public CollectionResponseAnswer set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries instead of failing.
        return (CollectionResponseAnswer) super.set(fieldName, value);
    }

    @Override
    public CollectionResponseAnswer clone() {
        // Narrowed return type so callers need no cast.
        return (CollectionResponseAnswer) super.clone();
    }

}
