/*
 * Prepares each JSON request of the PaApi client by first applying the common key and user IP
 * given to the constructor, then casting the request to PaApiRequest and passing it to a hook that
 * subclasses may override.
 */
package com.valmefen.backend.model.paApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * Implementation of {@link com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer}
 * that passes every request on to {@link #initializePaApiRequest(PaApiRequest)}
 * as a {@link com.valmefen.backend.model.paApi.PaApiRequest}.
 */
public class PaApiRequestInitializer extends
        CommonGoogleJsonClientRequestInitializer {

    public PaApiRequestInitializer() {
        super();
    }

    public PaApiRequestInitializer(String key) {
        super(key);
    }

    public PaApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    @Override
    public final void initializeJsonRequest(
            AbstractGoogleJsonClientRequest<?> request) throws IOException
    {
        // The base step runs first, so the hook already sees the common parameters set on the
        // request.
        super.initializeJsonRequest(request);
        // Every request reaching here must be a PaApiRequest, or the cast throws
        // ClassCastException.
        initializePaApiRequest((PaApiRequest<?>) request);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void initializePaApiRequest(PaApiRequest<?> request)
            throws IOException
    {

    }

}
