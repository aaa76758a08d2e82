package com.valmefen.backend.model.paApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * An abstract request for the PaApi API.
 * <p>
 * This base class brings common query parameters used in JSON requests.
 * </p>
 *
 * @param <T> The type of the response object.
 */
public abstract class PaApiRequest<T> extends
        AbstractGoogleJsonClientRequest<T> {

    /**
     * Only a PaApi client is accepted, so getAbstractGoogleClient can cast without a check. The
     * annotated fields below are sent as URL query parameters, and a field left null is not sent.
     */
    public PaApiRequest(PaApi client, String method, String uriTemplate,
                        Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /**
     * Data format for the response.
     */
    @Key
    private String alt;

    /**
     * Selector specifying which fields to include in a partial response.
     */
    @Key
    private String fields;

    /**
     * API key.
     */
    @Key
    private String key;

    /**
     * OAuth 2.0 token for the current user.
     */
    @Key("oauth_token")
    private String oauthToken;

    /**
     * Returns response with indentations and line breaks.
     */
    @Key
    private Boolean prettyPrint;

    /**
     * String assigned to a user for quota purposes.
     */
    @Key
    private String quotaUser;

    /**
     * IP address of the site where the request originates.
     */
    @Key
    private String userIp;

    public String getAlt() {
        return alt;
    }

    /**
     * Data format for the response.
     */
    public PaApiRequest<T> setAlt(String alt) {
        // Setters return this for chaining, but the type is PaApiRequest, so subclass-specific
        // setters must be called before these.
        this.alt = alt;
        return this;
    }

    public String getFields() {
        return fields;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public PaApiRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    public String getKey() {
        return key;
    }

    /**
     * API key.
     */
    public PaApiRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * OAuth 2.0 token for the current user.
     */
    public PaApiRequest<T> setOauthToken(String oauthToken) {
        // The token goes in the oauth_token query parameter, so it becomes part of the request
        // URL.
        this.oauthToken = oauthToken;
        return this;
    }

    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /**
     * Returns response with indentations and line breaks.
     */
    public PaApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public String getQuotaUser() {
        return quotaUser;
    }

    /**
     * String assigned to a user for quota purposes.
     */
    public PaApiRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    public String getUserIp() {
        return userIp;
    }

    /**
     * IP address of the site where the request originates.
     */
    public PaApiRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    @Override
    public final PaApi getAbstractGoogleClient() {
        // The cast cannot fail because the constructor only takes a PaApi.
        return (PaApi) super.getAbstractGoogleClient();
    }

    @Override
    public PaApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // Same call as the parent, with a narrower return type so a chain keeps the PaApiRequest
        // type.
        return (PaApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public PaApiRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (PaApiRequest<T>) super.setRequestHeaders(headers);
    }

    @Override
    public PaApiRequest<T> set(String parameterName, Object value) {
        // A name matching a field's JSON name, such as "oauth_token", sets that field. Any other
        // name is stored as an extra query parameter.
        return (PaApiRequest<T>) super.set(parameterName, value);
    }

}
