/*
 * A small handler the compiled-form sections of HostScreenLambda build: a chip's toggle
 * (SelectAction), cached by the section with rememberedValue.
 */
package app.screens

/** Hands [value] to [onSelect] on each call; kind 2 is the chip toggle, the one form callers build. */
class SelectAction(@JvmField val kind: Int, @JvmField val value: String, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(value)
}
