/*
 * Raw GET and POST calls to a given URL. They return the unparsed body, so each caller chooses the
 * type to parse into.
 */
package com.frame.request;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {

    @GET
    Observable<ResponseBody> get(@Url String url);

    @POST
    Observable<ResponseBody> post(@Url String url, @Body RequestBody body);
}
