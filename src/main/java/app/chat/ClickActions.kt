/*
 * Click callbacks the compiled chat content remembers, one class for several, picked by kind.
 */
package app.chat

/**
 * A click callback that captures nothing. Kind 3 is the onClick of the "OK" text button that
 * ComposableLambdas.primaryAction draws; with nothing captured it has no work of its own.
 */
class ClickActions(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
