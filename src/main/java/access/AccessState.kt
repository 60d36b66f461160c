package access

/** The access check's answer; one type with app.upload.BlockedState. */
typealias AccessState = app.upload.BlockedState
