/*
 * The two sides of a chat or call, with the role string the server puts in a message's sender.
 */
package app.core

enum class CallRole(val role: String) {
    USER("user"),
    HOST("host"),
}
