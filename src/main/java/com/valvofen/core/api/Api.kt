/*
 * The platform's REST API as a Retrofit interface. Arguments come body first, then path
 * parameters, then query parameters, then headers.
 */
package com.valvofen.core.api

import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Groups the app's server calls into families that run in sequence. For a call, accept and rejoin
 * both return a CallStart, which holds the channel credentials; events, heartbeat and end then
 * post against the same call id. For a reel, posting its metadata comes first, then asking for
 * upload URLs, then completing it with the upload result. A payout can be previewed for an amount
 * before it is created. Lists that page take an optional cursor. Every method suspends, so callers
 * run them from a coroutine. Each call throws when the server answers with an error status.
 */
interface Api {
    @GET("config")
    suspend fun getConfig(): Bootstrap

    @GET("me")
    suspend fun getMe(): UserProfile

    @GET("calls/{call_id}")
    suspend fun getCallsByCallId(@Path("call_id") callId: String): Call

    /**
     * With no declared return type the method returns Unit, so any response body is discarded and
     * only the status matters.
     */
    @POST("calls/{call_id}/rating")
    suspend fun postCallsByCallIdRating(@Body body: CallRating, @Path("call_id") callId: String)

    // Calls (the call session: accept, decline, cancel, end, the join reports and the heartbeat)

    @POST("calls/{call_id}/accept")
    suspend fun postCallsByCallIdAccept(@Path("call_id") callId: String): CallStart

    /**
     * Decline sends a CallDecline body and returns nothing, while cancel sends only the path id
     * and returns the updated Call.
     */
    @POST("calls/{call_id}/decline")
    suspend fun postCallsByCallIdDecline(@Body body: CallDecline, @Path("call_id") callId: String)

    @POST("calls/{call_id}/cancel")
    suspend fun postCallsByCallIdCancel(@Path("call_id") callId: String): Call

    @POST("calls/{call_id}/end")
    suspend fun postCallsByCallIdEnd(@Body body: CallEnd, @Path("call_id") callId: String): Call

    @POST("calls/{call_id}/events")
    suspend fun postCallsByCallIdEvents(@Body body: CallJoinEvent, @Path("call_id") callId: String): Call

    /**
     * The heartbeat returns nothing. The server's view of the call comes back only from the
     * events, cancel and end calls.
     */
    @POST("calls/{call_id}/heartbeat")
    suspend fun postCallsByCallIdHeartbeat(@Body body: CallHeartbeat, @Path("call_id") callId: String)

    /**
     * Returns a CallStart like accept, so a client that dropped out gets credentials to join the
     * channel again.
     */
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

    /**
     * Retrofit omits a query parameter whose value is null, so a first page passes a null cursor
     * and an unfiltered list passes a null filter.
     */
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

    /**
     * Takes no body and no path parameter; the server decides which sessions count as the others.
     */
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

    /**
     * The returned UploadTicket is what the client works with next; this endpoint does not carry
     * the file itself.
     */
    @POST("uploads")
    suspend fun postUploads(@Body body: UploadCreate): UploadTicket

    // Chat: a conversation, its message pages, sending and the read mark; stickers

    @GET("conversations")
    suspend fun getConversations(
        @Query("filter") filter: String?,
        @Query("cursor") cursor: String?,
        @Query("user_id") userId: String?,
        @Query("limit") limit: Long?,
    ): ConversationList

    @GET("conversations/{conversation_id}")
    suspend fun getConversationsByConversationId(@Path("conversation_id") conversationId: String): Conversation

    /**
     * before may be null to omit it, but limit is a non-null Long, so a page size is sent on every
     * request.
     */
    @GET("conversations/{conversation_id}/messages")
    suspend fun getConversationsByConversationIdMessages(
        @Path("conversation_id") conversationId: String,
        @Query("before") before: String?,
        @Query("limit") limit: Long,
    ): MessageList

    @POST("conversations/{conversation_id}/messages")
    suspend fun postConversationsByConversationIdMessages(@Body body: MessageSend, @Path("conversation_id") conversationId: String): MessageSent

    @POST("conversations/{conversation_id}/read")
    suspend fun postConversationsByConversationIdRead(@Body body: ReadMark, @Path("conversation_id") conversationId: String)

    @GET("stickers")
    suspend fun getStickers(): StickerList

    // Account: notification switches, one signed-in device, data export, deletion, Google sign-in

    @GET("me/notification-prefs")
    suspend fun getMeNotificationPrefs(): NotificationPrefs

    /**
     * PUT sends the whole NotificationPrefs object and returns the stored version. Callers should
     * show that returned value rather than the one they sent.
     */
    @PUT("me/notification-prefs")
    suspend fun putMeNotificationPrefs(@Body body: NotificationPrefs): NotificationPrefs

    @DELETE("me/sessions/{session_id}")
    suspend fun deleteMeSessionsBySessionId(@Path("session_id") sessionId: String)

    /**
     * Starts an export and returns a DataExport. getMeDataExportByExportId then reads an export
     * again by its id.
     */
    @POST("me/data-export")
    suspend fun postMeDataExport(): DataExport

    @GET("me/data-export/{export_id}")
    suspend fun getMeDataExportByExportId(@Path("export_id") exportId: String): DataExport

    @POST("me/delete-request")
    suspend fun postMeDeleteRequest(@Body body: DeleteRequest): DeleteRequestResult

    /**
     * The returned AuthResult carries the signed-in account; see AccountSummary.
     */
    @POST("auth/google")
    suspend fun postAuthGoogle(@Body body: GoogleSignIn): AuthResult

    @POST("auth/step-up")
    suspend fun postAuthStepUp(@Body body: StepUpRequest): StepUpToken

    // Host: quick replies for chat

    @GET("host/quick-replies")
    suspend fun getHostQuickReplies(): List<QuickReply>

    // Host: onboarding (profile, photos, KYC, payout details, agreement, training), dashboard and status

    @GET("host/me")
    suspend fun getHostMe(): HostOnboarding

    @PATCH("host/onboarding/profile")
    suspend fun patchHostOnboardingProfile(@Body body: HostProfileUpdate)

    /**
     * Submission takes no body; it returns the HostOnboarding record, as getHostMe does.
     */
    @POST("host/onboarding/submit")
    suspend fun postHostOnboardingSubmit(): HostOnboarding

    @GET("host/photos")
    suspend fun getHostPhotos(): List<HostPhoto>

    @POST("host/photos")
    suspend fun postHostPhotos(@Body body: HostPhotoAdd): HostPhoto

    @DELETE("host/photos/{photo_id}")
    suspend fun deleteHostPhotosByPhotoId(@Path("photo_id") photoId: String)

    @GET("host/kyc")
    suspend fun getHostKyc(): KycStatus

    @POST("host/kyc/submit")
    suspend fun postHostKycSubmit(@Body body: KycSubmit): KycStatus

    @PUT("host/pan")
    suspend fun putHostPan(@Body body: PanUpdate)

    @GET("host/agreement")
    suspend fun getHostAgreement(): Agreement

    @POST("host/agreement/accept")
    suspend fun postHostAgreementAccept(@Body body: ConsentAccept)

    /**
     * Takes the same ConsentAccept body as the agreement accept call, posted to the user's
     * consents instead.
     */
    @POST("me/consents")
    suspend fun postMeConsents(@Body body: ConsentAccept)

    @GET("host/training")
    suspend fun getHostTraining(): Training

    @POST("host/training/quiz")
    suspend fun postHostTrainingQuiz(@Body body: QuizSubmit): QuizResult

    @GET("host/dashboard")
    suspend fun getHostDashboard(): HostDashboard

    @PUT("host/status")
    suspend fun putHostStatus(@Body body: HostStatusUpdate): HostStatus

    @PUT("host/availability")
    suspend fun putHostAvailability(@Body body: AvailabilityUpdate): HostStatus

    @GET("host/schedule")
    suspend fun getHostSchedule(): HostSchedule

    @PUT("host/schedule")
    suspend fun putHostSchedule(@Body body: HostScheduleUpdate): HostSchedule

    @GET("host/missed-calls")
    suspend fun getHostMissedCalls(@Query("filter") filter: String?, @Query("cursor") cursor: String?): MissedCallList

    // Host: profile changes, quick replies, rate card and rate review

    @GET("host/profile-changes")
    suspend fun getHostProfileChanges(): ProfileChangeList

    /**
     * Sends the same HostProfileUpdate body as patchHostOnboardingProfile. This call returns a
     * ProfileChange entry, whereas the onboarding patch returns nothing.
     */
    @POST("host/profile-changes")
    suspend fun postHostProfileChanges(@Body body: HostProfileUpdate): ProfileChange

    @POST("host/quick-replies")
    suspend fun postHostQuickReplies(@Body body: QuickReplyCreate): QuickReply

    @DELETE("host/quick-replies/{reply_id}")
    suspend fun deleteHostQuickRepliesByReplyId(@Path("reply_id") replyId: String)

    @GET("host/rate-card")
    suspend fun getHostRateCard(): RateCard

    @GET("host/rate-review")
    suspend fun getHostRateReview(): List<RateReview>

    @POST("host/rate-review")
    suspend fun postHostRateReview(@Body body: RateReviewCreate): RateReview

    // Host: earnings, payouts, payout accounts and statements

    @GET("host/earnings/summary")
    suspend fun getHostEarningsSummary(
        @Query("period") period: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
    ): EarningsSummary

    /**
     * period is required and always sent. type, cursor and limit are dropped from the query when
     * null.
     */
    @GET("host/earnings/items")
    suspend fun getHostEarningsItems(
        @Query("type") type: String?,
        @Query("cursor") cursor: String?,
        @Query("period") period: String,
        @Query("limit") limit: Long?,
    ): EarningItemList

    @GET("host/payouts")
    suspend fun getHostPayouts(@Query("cursor") cursor: String?, @Query("limit") limit: Long?): PayoutList

    /**
     * The Idempotency-Key header lets the server recognise a repeated request. A retry of the same
     * payout should reuse the key, and a new payout needs a new one.
     */
    @POST("host/payouts")
    suspend fun postHostPayouts(@Body body: PayoutCreate, @Header("Idempotency-Key") idempotencyKey: String): Payout

    /**
     * amount is a non-null Long and is always sent as a query value.
     */
    @GET("host/payouts/preview")
    suspend fun getHostPayoutsPreview(@Query("amount") amount: Long): PayoutPreview

    @GET("host/payout-accounts")
    suspend fun getHostPayoutAccounts(): PayoutAccountList

    @POST("host/payout-accounts")
    suspend fun postHostPayoutAccounts(@Body body: PayoutAccountCreate): PayoutAccount

    /**
     * A PUT with no body: the path alone names the account to make primary.
     */
    @PUT("host/payout-accounts/{account_id}/primary")
    suspend fun putHostPayoutAccountsByAccountIdPrimary(@Path("account_id") accountId: String)

    @DELETE("host/payout-accounts/{account_id}")
    suspend fun deleteHostPayoutAccountsByAccountId(@Path("account_id") accountId: String)

    /**
     * Returns the raw ResponseBody without conversion. The caller reads the statement bytes and
     * must close the body afterwards.
     */
    @GET("host/statements/{month}")
    suspend fun getHostStatementsByMonth(@Path("month") month: String): ResponseBody

    // Host: reels and their multipart upload

    @GET("host/reels")
    suspend fun getHostReels(
        @Query("status") status: String?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Long?,
    ): HostReelList

    /**
     * The first step of a reel upload: it creates the reel from HostReelCreate and returns a
     * HostReelUpload.
     */
    @POST("host/reels")
    suspend fun postHostReels(@Body body: HostReelCreate): HostReelUpload

    @GET("host/reels/{reel_id}")
    suspend fun getHostReelsByReelId(@Path("reel_id") reelId: String): HostReel

    /**
     * The body comes before the path id, in the interface's argument order.
     */
    @PATCH("host/reels/{reel_id}")
    suspend fun patchHostReelsByReelId(@Body body: HostReelUpdate, @Path("reel_id") reelId: String): HostReel

    @DELETE("host/reels/{reel_id}")
    suspend fun deleteHostReelsByReelId(@Path("reel_id") reelId: String)

    /**
     * Called with only the reel id; it returns the MultipartUpload the client sends the media
     * through.
     */
    @POST("host/reels/{reel_id}/upload-urls")
    suspend fun postHostReelsByReelIdUploadUrls(@Path("reel_id") reelId: String): MultipartUpload

    /**
     * The last step of the upload: it posts HostReelComplete for the reel and returns the
     * resulting HostReel.
     */
    @POST("host/reels/{reel_id}/complete")
    suspend fun postHostReelsByReelIdComplete(@Body body: HostReelComplete, @Path("reel_id") reelId: String): HostReel
}
