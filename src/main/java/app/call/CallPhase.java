/*
 * The stages a call moves through, from idle to ended.
 */
package app.call;

public enum CallPhase {
    IDLE,
    OUTGOING,
    INCOMING,
    CONNECTING,
    ACTIVE,
    ENDED
}
