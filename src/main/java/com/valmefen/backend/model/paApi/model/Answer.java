package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * An answer with its text, topic, subtopic and language.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Answer extends GenericJson {

    /**
     * The text of the answer
     * The value may be {@code null}.
     */
    @Key
    private String answer;

    /**
     * The time when the record was created.
     * The value may be {@code null}.
     */
    @Key("created_at")
    private DateTime createdAt;

    /**
     * The answer ID.
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long id;

    /**
     * The language of the answer.
     * The value may be {@code null}.
     */
    @Key
    private String language;

    /**
     * The subtopic of the answer.
     * The value may be {@code null}.
     */
    @Key
    private Integer subtopic;

    /**
     * The topic of the answer.
     * The value may be {@code null}.
     */
    @Key
    private Integer topic;

    /**
     * The time when the record was last updated.
     * The value may be {@code null}.
     */
    @Key("updated_at")
    private DateTime updatedAt;

    /**
     * The text of the answer
     * @return value or {@code null} for none
     */
    public String getAnswer() {
        // Every field may be null, and a null field is left out when the object is written to
        // JSON.
        return answer;
    }

    /**
     * The text of the answer
     * @param answer answer or {@code null} for none
     */
    public Answer setAnswer(String answer) {
        // Setters return this so several fields can be set in one chain.
        this.answer = answer;
        return this;
    }

    /**
     * The time when the record was created.
     * @return value or {@code null} for none
     */
    public DateTime getCreatedAt() {
        // The JSON names are created_at and updated_at, not the Java field names. A different key
        // in the JSON leaves the field null.
        return createdAt;
    }

    /**
     * The time when the record was created.
     * @param createdAt createdAt or {@code null} for none
     */
    public Answer setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * The answer ID.
     * @return value or {@code null} for none
     */
    public Long getId() {
        // id is written and read as a JSON string, so 42 travels as "42". Topic and subtopic stay
        // plain JSON numbers.
        return id;
    }

    /**
     * The answer ID.
     * @param id id or {@code null} for none
     */
    public Answer setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * The language of the answer.
     * @return value or {@code null} for none
     */
    public String getLanguage() {
        return language;
    }

    /**
     * The language of the answer.
     * @param language language or {@code null} for none
     */
    public Answer setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * The subtopic of the answer.
     * @return value or {@code null} for none
     */
    public Integer getSubtopic() {
        return subtopic;
    }

    /**
     * The subtopic of the answer.
     * @param subtopic subtopic or {@code null} for none
     */
    public Answer setSubtopic(Integer subtopic) {
        // subtopic and topic are independent; setting one does not check or change the other.
        this.subtopic = subtopic;
        return this;
    }

    /**
     * The topic of the answer.
     * @return value or {@code null} for none
     */
    public Integer getTopic() {
        return topic;
    }

    /**
     * The topic of the answer.
     * @param topic topic or {@code null} for none
     */
    public Answer setTopic(Integer topic) {
        this.topic = topic;
        return this;
    }

    /**
     * The time when the record was last updated.
     * @return value or {@code null} for none
     */
    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The time when the record was last updated.
     * @param updatedAt updatedAt or {@code null} for none
     */
    public Answer setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    @Override
    public Answer set(String fieldName, Object value) {
        // Names without a matching field are kept as extra JSON entries, so a misspelt name is
        // stored, not rejected.
        return (Answer) super.set(fieldName, value);
    }

    @Override
    public Answer clone() {
        // Overridden only to narrow the return type, so callers need no cast.
        return (Answer) super.clone();
    }

}
