/*
 * Retrofit service that posts a CommonPushReq to push/send and emits the whole HTTP response, with
 * a BaseResponse as its body.
 */
package com.zenlevik.api.push;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface PushService {
    @POST("push/send")
    Observable<Response<BaseResponse>> sendPush(@Body CommonPushReq req);
}
