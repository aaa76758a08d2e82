/*
 * JSON model of a question for the Google API client library. The @Key fields are the JSON members
 * that the library's JSON factory reads and writes. Each setter returns the object, so a question
 * can be built in one chain, as PaApiTest does. Because the class extends GenericJson, JSON
 * members that have no field are kept as extra entries instead of being dropped.
 */
package com.valmefen.backend.model.paApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * A question with its petition, language, client and number, and the answer the server gives.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the PaApi App.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Question extends GenericJson {

    /**
     * The answer; a hidden answer when the asker sent one.
     * The value may be {@code null}.
     */
    @Key
    private String answer;

    /**
     * The client that asked, such as "and".
     * The value may be {@code null}.
     */
    @Key
    private String client;

    /**
     * The language of the question.
     * The value may be {@code null}.
     */
    @Key
    private String language;

    /**
     * The number of the question on its client.
     * The value may be {@code null}.
     */
    @Key
    private Integer number;

    /**
     * The petition that comes before the question.
     * The value may be {@code null}.
     */
    @Key
    private String petition;

    /**
     * The text of the question.
     * The value may be {@code null}.
     */
    @Key
    private String question;

    public String getAnswer() {
        return answer;
    }

    /**
     * Setters accept null and return this, so they can be chained in any order.
     */
    public Question setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    public String getClient() {
        return client;
    }

    public Question setClient(String client) {
        this.client = client;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public Question setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * Unlike the app-side model's int, this is an Integer, so a question sent or read without a
     * number holds null here.
     */
    public Integer getNumber() {
        return number;
    }

    public Question setNumber(Integer number) {
        this.number = number;
        return this;
    }

    public String getPetition() {
        return petition;
    }

    public Question setPetition(String petition) {
        this.petition = petition;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public Question setQuestion(String question) {
        this.question = question;
        return this;
    }

    @Override
    public Question set(String fieldName, Object value) {
        // Narrows the return type so set(name, value) can chain with the typed setters. A name
        // with no @Key field is stored as a GenericJson entry instead of a field.
        return (Question) super.set(fieldName, value);
    }

    @Override
    public Question clone() {
        // Narrows GenericJson's clone to Question so callers need no cast.
        return (Question) super.clone();
    }

}
