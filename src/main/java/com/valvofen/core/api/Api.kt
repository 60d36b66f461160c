/*
 * The platform's REST API as a Retrofit interface. Arguments come body first, then path
 * parameters, then query parameters, then headers.
 */
package com.valvofen.core.api

import retrofit2.http.GET
import retrofit2.http.Path

interface Api {
    @GET("config")
    suspend fun getConfig(): Bootstrap

    @GET("me")
    suspend fun getMe(): UserProfile

    @GET("calls/{call_id}")
    suspend fun getCallsByCallId(@Path("call_id") callId: String): Call
}
