package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Defines an array of counters.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CounterCollection extends GenericJson {

    /**
     * The list of counters.
     * The value may be {@code null}.
     */
    @Key
    private List<Counter> items;
    static {
        // keeps a direct reference to the Counter class
        Data.nullOf(Counter.class);
    }

    /**
     * The list of counters.
     * @return value or {@code null} for none
     */
    public List<Counter> getItems() {
        // May be null as well as empty. Check before iterating.
        return items;
    }

    /**
     * The list of counters.
     * @param items items or {@code null} for none
     */
    public CounterCollection setItems(List<Counter> items) {
        // The list is stored as given, and later changes to it show up here.
        this.items = items;
        return this;
    }

    @Override
    public CounterCollection set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries instead of failing.
        return (CounterCollection) super.set(fieldName, value);
    }

    @Override
    public CounterCollection clone() {
        // Narrowed return type so callers need no cast.
        return (CounterCollection) super.clone();
    }

}
