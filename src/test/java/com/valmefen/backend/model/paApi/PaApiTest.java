/*
 * Tests the PaApi client against a local question server, and the backend JSON models by parsing
 * and writing their JSON. The first test records the query string of every request the server
 * receives, so it can check that the request initializer's parameters and the prettyPrint flag
 * reach the URL. It stops the server in finally even when an assertion fails.
 */
package com.valmefen.backend.model.paApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.sun.net.httpserver.HttpServer;
import com.valmefen.backend.QuestionServer;
import com.valmefen.backend.model.paApi.model.Answer;
import com.valmefen.backend.model.paApi.model.CollectionResponseAnswer;
import com.valmefen.backend.model.paApi.model.Counter;
import com.valmefen.backend.model.paApi.model.Question;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class PaApiTest {

    private static final JsonFactory JSON = GsonFactory.getDefaultInstance();

    @Test
    public void requestRunsOnPaApiWithKeyAndUserIpInItsUrl() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        QuestionServer questionServer = new QuestionServer();
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // below.
        HttpServer server = QuestionServer.start(0, exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            questionServer.handle(exchange);
        });
        try {
            PaApi client = new PaApi.Builder(new NetHttpTransport(), JSON, null)
                    .setRootUrl("http://127.0.0.1:" + server.getAddress().getPort()
                            + QuestionServer.ROOT_PATH)
                    .setGoogleClientRequestInitializer(
                            new PaApiRequestInitializer("k1", "192.0.2.7"))
                    .build();
            Question question = new Question().setLanguage("en").setPetition("Valme Fen")
                    .setQuestion("Will it rain?").setAnswer("Yes").setNumber(1).setClient("and");
            // The braces create an anonymous subclass of PaApiRequest that posts the question to
            // the relative path "question".
            PaApiRequest<Question> request =
                    new PaApiRequest<Question>(client, "POST", "question", question, Question.class) {
                    };
            // initialize has to run before execute, because it is the step that puts the
            // initializer's key and user IP onto this request.
            client.initialize(request);
            // The answer set on the question that was sent comes back in the reply.
            assertEquals("Yes", request.setPrettyPrint(true).execute().getAnswer());
            assertTrue(query.get(), query.get().contains("key=k1"));
            assertTrue(query.get(), query.get().contains("userIp=192.0.2.7"));
            assertTrue(query.get(), query.get().contains("prettyPrint=true"));

            // Once a PaApiRequestInitializer is set, a plain library request that is not a
            // PaApiRequest is refused with a ClassCastException.
            assertThrows(ClassCastException.class, () -> client.initialize(
                    new AbstractGoogleJsonClientRequest<Question>(
                            client, "GET", "question", null, Question.class) {
                    }));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void modelsReadAndWriteTheirJson() throws Exception {
        // Fields typed Long travel as JSON strings, as the library's JSON format does for 64-bit
        // numbers: "42" reads as 42, while topic, an Integer, is a plain JSON number.
        CollectionResponseAnswer page = JSON.fromString("{\"items\":[{\"answer\":\"Yes\","
                + "\"created_at\":\"2026-01-02T03:04:05.000Z\",\"id\":\"42\",\"topic\":3}],"
                + "\"nextPageToken\":\"p2\"}", CollectionResponseAnswer.class);
        Answer answer = page.getItems().get(0);
        assertEquals(new DateTime("2026-01-02T03:04:05.000Z"), answer.getCreatedAt());
        assertEquals(Long.valueOf(42), answer.getId());
        assertEquals(Integer.valueOf(3), answer.getTopic());
        assertEquals("p2", page.getNextPageToken());

        // The same string form applies to Counter in both directions: "7" reads as 7, and writing
        // 9L and 5L gives "9" and "5".
        Counter counter = JSON.fromString("{\"valueUsrAnd\":\"7\"}", Counter.class);
        assertEquals(Long.valueOf(7), counter.getValueUsrAnd());
        String written = JSON.toString(new Counter().setId(9L).setValueSysWeb(5L));
        assertTrue(written, written.contains("\"id\":\"9\"") && written.contains("\"valueSysWeb\":\"5\""));
    }
}
