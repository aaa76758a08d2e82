/*
 * Plain data holder that Retrofit's Gson converter writes as the request body and fills from the
 * reply, matching JSON members to the private fields by name, so renaming a field changes the wire
 * format. Because number is a primitive int, a reply without it leaves 0 rather than null.
 */
package com.valmefen.app.rest.model;

/**
 * A question as the server takes and returns it: the server fills in the answer.
 */
public class Question {

    private String language;
    private String petition;
    private String question;
    private String answer;
    private int number;
    private String client;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPetition() {
        return petition;
    }

    public void setPetition(String petition) {
        this.petition = petition;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
