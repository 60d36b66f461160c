package app.chat

import com.valvofen.core.api.Api

/** Sessions signed in to the account. */
suspend fun Api.loadMeSessions() = getMeSessions()
