/*
 * Parses a JSON questions response into an object that holds a list of Question items, with Gson
 * set to read dates in the ISO pattern below.
 */
package com.valmefen.app.rest.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper helper class for deserialization of JSON questions response.
 */
public class QuestionResponse {

    /**
     * With SimpleDateFormat rules, Z reads numeric offsets such as +0100.
     */
    private static String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Starts empty, so a response without a questions field leaves an empty list rather than null.
     */
    List<Question> questions = new ArrayList<>();

    public static QuestionResponse parseJSON(String jsonInput) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(ISO_FORMAT);
        Gson gson = gsonBuilder.create();

        return gson.fromJson(jsonInput, QuestionResponse.class);
    }
}
