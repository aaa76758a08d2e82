/*
 * Checks that QuestionResponse.parseJSON turns an object holding a questions array into the
 * app-side Question model, keeping the array's order and reading number as an int.
 */
package com.valmefen.app.rest.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuestionResponseTest {

    @Test
    public void parsesQuestions() {
        QuestionResponse response = QuestionResponse.parseJSON("{\"questions\":["
                + "{\"language\":\"en\",\"question\":\"Will it rain?\",\"answer\":\"Yes\",\"number\":1},"
                + "{\"language\":\"es\",\"question\":\"¿Lloverá?\",\"answer\":\"No\",\"number\":2}]}");
        assertEquals(2, response.questions.size());
        assertEquals("Yes", response.questions.get(0).getAnswer());
        assertEquals("es", response.questions.get(1).getLanguage());
        assertEquals(2, response.questions.get(1).getNumber());
    }
}
