package app.chat

import com.valvofen.core.api.Api

/** Host: quick replies for chat. */
suspend fun Api.loadHostQuickReplies() = getHostQuickReplies()
