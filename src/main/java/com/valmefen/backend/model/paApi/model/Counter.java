package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * A counter with separate values for SYS and USR on AND and WEB.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Counter extends GenericJson {

    /**
     * The time when the record was created.
     * The value may be {@code null}.
     */
    @Key("created_at")
    private DateTime createdAt;

    /**
     * The date of the count.
     * The value may be {@code null}.
     */
    @Key
    private String date;

    /**
     * The counter ID.
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long id;

    /**
     * The language of the counter.
     * The value may be {@code null}.
     */
    @Key
    private String language;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long valueSysAnd;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long valueSysWeb;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long valueUsrAnd;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long valueUsrWeb;

    /**
     * The time when the record was created.
     * @return value or {@code null} for none
     */
    public DateTime getCreatedAt() {
        // The JSON key is created_at. Unlike date below, this is parsed into a DateTime.
        return createdAt;
    }

    /**
     * The time when the record was created.
     * @param createdAt createdAt or {@code null} for none
     */
    public Counter setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * The date of the count.
     * @return value or {@code null} for none
     */
    public String getDate() {
        // date is a plain string and is never parsed or checked here, so any format passes
        // through.
        return date;
    }

    /**
     * The date of the count.
     * @param date date or {@code null} for none
     */
    public Counter setDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * The counter ID.
     * @return value or {@code null} for none
     */
    public Long getId() {
        // The id is a JSON string, so 9 travels as "9".
        return id;
    }

    /**
     * The counter ID.
     * @param id id or {@code null} for none
     */
    public Counter setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * The language of the counter.
     * @return value or {@code null} for none
     */
    public String getLanguage() {
        return language;
    }

    /**
     * The language of the counter.
     * @param language language or {@code null} for none
     */
    public Counter setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getValueSysAnd() {
        // Four separate counts, one for each pairing of SYS or USR with AND or WEB. No total is
        // stored, so counts of 3, 5, 2 and 10 give 20 only if the caller adds them. A null count
        // is absent, not 0.
        return valueSysAnd;
    }

    /**
     * @param valueSysAnd valueSysAnd or {@code null} for none
     */
    public Counter setValueSysAnd(Long valueSysAnd) {
        // Each count is a JSON string, so 1500 travels as "1500". A count sent as a bare number is
        // not what this field expects.
        this.valueSysAnd = valueSysAnd;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getValueSysWeb() {
        return valueSysWeb;
    }

    /**
     * @param valueSysWeb valueSysWeb or {@code null} for none
     */
    public Counter setValueSysWeb(Long valueSysWeb) {
        this.valueSysWeb = valueSysWeb;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getValueUsrAnd() {
        return valueUsrAnd;
    }

    /**
     * @param valueUsrAnd valueUsrAnd or {@code null} for none
     */
    public Counter setValueUsrAnd(Long valueUsrAnd) {
        this.valueUsrAnd = valueUsrAnd;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getValueUsrWeb() {
        return valueUsrWeb;
    }

    /**
     * @param valueUsrWeb valueUsrWeb or {@code null} for none
     */
    public Counter setValueUsrWeb(Long valueUsrWeb) {
        this.valueUsrWeb = valueUsrWeb;
        return this;
    }

    @Override
    public Counter set(String fieldName, Object value) {
        // Unknown names are kept as extra JSON entries, so a misspelt count name is stored, not
        // rejected.
        return (Counter) super.set(fieldName, value);
    }

    @Override
    public Counter clone() {
        // Narrowed return type so callers need no cast.
        return (Counter) super.clone();
    }

}
