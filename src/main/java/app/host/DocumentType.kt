// The identity documents a host can verify with (KYC): the server key, labels and whether a back photo is needed.
package app.host

/** [key] is the doc_type sent to the server; [numberHint] is the number field's supporting text. */
enum class DocumentType(
    val key: String,
    val label: String,
    val numberLabel: String,
    val numberHint: String,
    val backRequired: Boolean,
) {
    AADHAAR("aadhaar", "Aadhaar", "Aadhaar number", "12 digits. Only the last 4 are kept.", true),
    PAN("pan", "PAN card", "PAN", "10 characters, like ABCDE1234F.", false),
    PASSPORT("passport", "Passport", "Passport number", "Only the last 4 characters are kept.", true),
    DRIVING_LICENCE("driving_licence", "Driving licence", "Licence number", "Only the last 4 characters are kept.", true);

    companion object {
        /** Every type, in the order the form offers them. */
        @JvmField
        val all: List<DocumentType> = entries.toList()
    }
}
