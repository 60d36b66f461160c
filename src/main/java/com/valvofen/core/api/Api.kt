/*
 * The platform's REST API as a Retrofit interface. Arguments come body first, then path
 * parameters, then query parameters, then headers.
 */
package com.valvofen.core.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    @GET("config")
    suspend fun getConfig(): Bootstrap

    @GET("me")
    suspend fun getMe(): UserProfile

    @GET("calls/{call_id}")
    suspend fun getCallsByCallId(@Path("call_id") callId: String): Call

    // Calls (the call session: accept, decline, cancel, end, the join reports and the heartbeat)

    @POST("calls/{call_id}/accept")
    suspend fun postCallsByCallIdAccept(@Path("call_id") callId: String): CallStart

    @POST("calls/{call_id}/decline")
    suspend fun postCallsByCallIdDecline(@Body body: CallDecline, @Path("call_id") callId: String)

    @POST("calls/{call_id}/cancel")
    suspend fun postCallsByCallIdCancel(@Path("call_id") callId: String): Call

    @POST("calls/{call_id}/end")
    suspend fun postCallsByCallIdEnd(@Path("call_id") callId: String): Call

    @POST("calls/{call_id}/end")
    suspend fun postCallsByCallIdEnd(@Body body: CallEnd, @Path("call_id") callId: String): Call

    @POST("calls/{call_id}/events")
    suspend fun postCallsByCallIdEvents(@Body body: CallJoinEvent, @Path("call_id") callId: String): Call

    @POST("calls/{call_id}/heartbeat")
    suspend fun postCallsByCallIdHeartbeat(@Body body: CallHeartbeat, @Path("call_id") callId: String)

    @POST("calls/{call_id}/joined")
    suspend fun postCallsByCallIdJoined(@Path("call_id") callId: String, @Query("uid") uid: Long)

    @POST("calls/{call_id}/leave")
    suspend fun postCallsByCallIdLeave(@Path("call_id") callId: String)

    @POST("calls/{call_id}/rejoin")
    suspend fun postCallsByCallIdRejoin(@Path("call_id") callId: String): CallStart

    // Push notifications: this device's push token

    @POST("me/push-token")
    suspend fun postMePushToken(@Body body: PushToken)

    // Blocks, notifications, pages and reports (the support and safety screens)

    @GET("blocks")
    suspend fun getBlocks(): BlockList

    @POST("blocks")
    suspend fun postBlocks(@Body body: BlockCreate)

    @DELETE("blocks/{user_id}")
    suspend fun deleteBlocksByUserId(@Path("user_id") userId: String)

    @GET("notifications")
    suspend fun getNotifications(@Query("cursor") cursor: String?, @Query("filter") filter: String?): NotificationList

    @POST("notifications/read")
    suspend fun postNotificationsRead(@Body body: NotificationRead)

    @GET("pages/{slug}")
    suspend fun getPagesBySlug(@Path("slug") slug: String): Page

    @POST("reports")
    suspend fun postReports(@Body body: ReportCreate)

    // Signed-in devices

    @GET("me/sessions")
    suspend fun getMeSessions(): List<Session>

    @POST("me/sessions/revoke-others")
    suspend fun postMeSessionsRevokeOthers()

    // Support tickets and their attachments

    @GET("tickets")
    suspend fun getTickets(@Query("cursor") cursor: String?, @Query("status") status: String?): TicketList

    @GET("tickets/{ticket_id}")
    suspend fun getTicketsByTicketId(@Path("ticket_id") ticketId: String): Ticket

    @POST("tickets")
    suspend fun postTickets(@Body body: TicketCreate): Ticket

    @POST("tickets/{ticket_id}/messages")
    suspend fun postTicketsByTicketIdMessages(@Body body: TicketReply, @Path("ticket_id") ticketId: String)

    @POST("uploads")
    suspend fun postUploads(@Body body: UploadCreate): UploadTicket
}
