/*
 * Small Compose helpers shared by the screens: the snackbar host local and StateFlow collection.
 */
package ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.StateFlow

val LocalSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }

@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
