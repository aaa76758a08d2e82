/*
 * Declares the app's one REST call, which posts a Question and reads the answered Question back,
 * through a Retrofit instance that all callers share.
 */
package com.valmefen.app.rest.service;

import com.valmefen.app.rest.model.Question;
import com.valmefen.backend.model.paApi.PaApi;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The question endpoint of the PaApi backend. The system property valmefen.server overrides
 * the backend's root URL (it must end with "/").
 */
public interface QuestionService {

    /**
     * Interface fields are static, so the property is read once, when the interface is first used.
     * The relative path "question" resolves under the root plus "paApi/v1/" only because both end
     * in a slash.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("valmefen.server", PaApi.DEFAULT_ROOT_URL)
                    + PaApi.DEFAULT_SERVICE_PATH)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @POST("question")
    Call<Question> createQuestion(@Body Question question);
}
