package app.host

import com.valvofen.core.api.Api

/** Load the host's statements for [month]. */
internal suspend fun Api.loadHostStatements(month: String) = getHostStatementsByMonth(month)
