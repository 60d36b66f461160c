/*
 * The schedule editor's form as the save action takes it: day number to the slot's start and end
 * times ("HH:mm").
 */
package app.forms

typealias FormInput = Map<Int, Pair<String, String>>
