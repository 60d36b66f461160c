/*
 * Renders one of two form layouts inside a column, chosen by a kind flag that each public
 * constructor sets: 0 for a single submit button, 1 for a photo, name, birth date, bio and
 * language form. Every argument is stored as an untyped field, and render casts it back to the
 * type that constructor accepted, so kind and field types must always agree. Text fields write
 * straight into the caller's MutableState holders, and the language chips toggle entries in a
 * caller-owned list state.
 */
package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.screens.SnackState
import app.screens.BlockViewModel
import app.host.HostPhotoListContent
import app.painter.PermissionLauncher
import app.screens.AppComponents
import app.screens.LoadStateLists
import app.screens.languageNames

class FormContent private constructor(
    private val kind: Int,
    private val validator: SnackState,
    private val payload: Any,
    private val nameState: MutableState<String?>,
    private val dobState: MutableState<String?>,
    private val bioState: MutableState<String?>,
    private val extra: Any,
    private val action: Any,
) {
    /**
     * Kind 0: payload and extra are strings and action is a plain callback, all handed to
     * FormSubmitAction (kind 1: ReportAndBlockFlow) when the button is built.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        validator: SnackState,
        payload: String,
        nameState: MutableState<String?>,
        dobState: MutableState<*>,
        extra: String,
        bioState: MutableState<*>,
        action: () -> Unit,
    ) : this(0, validator, payload, nameState, dobState as MutableState<String?>, bioState as MutableState<String?>, extra, action)

    /**
     * Kind 1: payload is the block view model, extra holds the selected languages and action is
     * the permission launcher used for photos.
     */
    constructor(
        block: BlockViewModel,
        nameState: MutableState<String?>,
        dobState: MutableState<String?>,
        bioState: MutableState<String?>,
        extra: MutableState<List<String>>,
        action: PermissionLauncher,
        validator: SnackState,
    ) : this(1, validator, block, nameState, dobState, bioState, extra, action)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.render() {
        if (kind == 0) {
            // The button stays disabled until a name value exists; an empty string still counts as
            // present.
            val enabled = nameState.value != null
            // While the validator is visible the button shows its loading state.
            val visible = validator.isBusy()
            // The click handler is rebuilt only when one of these keys changes, so the same
            // instance survives other recompositions.
            val onClick =
                remember(validator, "user", payload, nameState, dobState, extra, bioState, true, this, action) {
                    FormSubmitAction(
                        validator,
                        this,
                        action as () -> Unit,
                        payload as String,
                        extra as String,
                        nameState,
                        dobState,
                        bioState,
                    )
                }
            AppComponents.ActionButton(
                text = "Submit report",
                onClick = onClick,
                enabled = enabled,
                loading = visible,
            )
            return
        }
        // Reached only for kind 1, where these casts match the second constructor's parameter
        // types.
        val block = payload as BlockViewModel
        val languages = extra as MutableState<List<String>>
        // The photo grid shows the photos loaded in block, sharing the validator and block with
        // it.
        HostPhotoListContent(action as PermissionLauncher, validator, block)
        AppComponents.BodyText(
            text = "3–6 clear photos of your face. No group shots or filters that hide your face.",
            fontSize = 12.sp,
        )
        AppComponents.FormTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            label = "Display name",
            placeholder = "e.g. Ananya",
            maxCharCount = 20,
        )
        AppComponents.FormTextField(
            value = dobState.value,
            onValueChange = { dobState.value = it },
            label = "Date of birth",
            placeholder = "YYYY-MM-DD",
            helperText = "Must match your Aadhaar. You must be 18+.",
            keyboardType = KeyboardType.Number,
        )
        AppComponents.FormTextField(
            value = bioState.value,
            onValueChange = { bioState.value = it },
            label = "Bio",
            placeholder = "What do you like talking about?",
            helperText = "No phone numbers or social handles",
            minLines = 3,
            maxCharCount = 300,
        )
        Text("Languages", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // Tapping a chip removes the language if already selected, otherwise appends it; the list
        // keeps insertion order while the chips receive a set.
        AppComponents.MultiSelectChips(
            languageNames,
            languages.value.toSet(),
            remember(languages) {
                { value: String ->
                    languages.value =
                        if (value in languages.value) languages.value - value else languages.value + value
                }
            },
            labelFor = remember { { value: String -> value } },
        )
    }
}

/**
 * [AppComponents.FormTextField] for a state that may hold null (shown empty) and a [KeyboardType]
 * (given to the kit by its number).
 */
@Composable
private fun AppComponents.FormTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    helperText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    minLines: Int = 1,
    maxCharCount: Int? = null,
) {
    val number = when (keyboardType) {
        KeyboardType.Number -> 3
        KeyboardType.Phone -> 4
        KeyboardType.Email -> 6
        KeyboardType.Decimal -> 9
        else -> 1
    }
    FormTextField(
        value.orEmpty(), onValueChange, label,
        placeholder = placeholder, helperText = helperText, keyboardType = number, minLines = minLines, maxCharCount = maxCharCount,
    )
}
