package app.screens

import app.upload.ApiException

/** The failed outcome of a load, carrying the mapped [error]. */
data class Err(val error: ApiException) : ContentState
