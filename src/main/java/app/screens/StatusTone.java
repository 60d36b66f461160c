/*
 * Five tones passed to ToneLabel and IconBadge. Reordering them changes their ordinal values and
 * comparison order.
 */
package app.screens;

public enum StatusTone {
    Acc,
    Ok,
    Bad,
    Gold,
    Mut
}
