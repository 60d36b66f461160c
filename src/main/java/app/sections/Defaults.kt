/*
 * Shared initial values for form states (ValueProviderLambda case 21 starts a state at VALUE).
 */
package app.sections

object Defaults {
    /** The blank starting value of a form field. */
    @JvmField
    val VALUE: String = ""
}
