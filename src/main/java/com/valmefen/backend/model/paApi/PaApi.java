/*
 * Client for the question backend, built on the Google API JSON client library. The Builder
 * supplies the default root URL and service path, and a caller may replace the root URL and add a
 * request initializer before calling build. Each request built against the client takes its base
 * URL from it. The request must be passed to initialize before it is executed, which is the step
 * where the initializer's parameters are applied.
 */
package com.valmefen.backend.model.paApi;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

/**
 * Client for the PaApi backend, the server that answers the app's questions.
 * <p>
 * Requests are {@link PaApiRequest}s built on this client; their URI templates are relative to
 * the root URL and service path.
 * </p>
 */
public class PaApi extends AbstractGoogleJsonClient {

    /**
     * The root URL of the production backend. {@link Builder#setRootUrl(String)} points a client
     * elsewhere.
     */
    public static final String DEFAULT_ROOT_URL = "https://valmefen-backend.appspot.com/_ah/api/";

    /**
     * The service path of the PaApi API, relative to the root URL.
     */
    public static final String DEFAULT_SERVICE_PATH = "paApi/v1/";

    /**
     * Package-private, so code outside this package can only get a client through Builder.build.
     */
    PaApi(Builder builder) {
        super(builder);
    }

    /**
     * Runs this client's request initializer (such as a {@link PaApiRequestInitializer}) on a
     * request built for this client, before the request is executed.
     */
    @Override
    public void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        // PaApiTest shows that, once a PaApiRequestInitializer is set, a request that is not a
        // PaApiRequest fails here with a ClassCastException.
        super.initialize(httpClientRequest);
    }

    /**
     * Builder for {@link PaApi}.
     */
    public static final class Builder extends AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // The last argument turns off the library's legacy data wrapper, so bodies are plain
            // JSON objects rather than wrapped in a data member. PaApiTest passes a null HTTP
            // request initializer here.
            super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH,
                    httpRequestInitializer, false);
        }

        @Override
        public PaApi build() {
            return new PaApi(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // These covariant overrides cast the library's builder back to this type. That keeps a
            // chain such as setRootUrl(...).setGoogleClientRequestInitializer(...).build() typed
            // as this Builder, ending in a PaApi, as PaApiTest uses it.
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }
}
