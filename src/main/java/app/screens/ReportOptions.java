/*
 * Holds fixed lookup data as code/label pairs: nine report reasons and twelve languages. The
 * languageCodes list is built from the language pairs once, when the class loads.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ReportOptions {
    public static final ArrayList languageCodes;
    public static final List languages;
    public static final List reportCategories;

    static {
        // Each pair puts a snake_case key first and a readable label second, and list order
        // follows the order of the array.
        reportCategories = CollectionsKt.listOf(new Pair[]{new Pair("sexual_content", "Nudity or sexual content"), new Pair("harassment", "Harassment or abuse"), new Pair("scam", "Scam or asking for money"), new Pair("contact_sharing", "Asked for contact details"), new Pair("fake_profile", "Fake profile"), new Pair("underage", "Minor / child safety"), new Pair("hate", "Hate speech"), new Pair("self_harm", "Self-harm"), new Pair("other", "Something else")});
        List languageList = CollectionsKt.listOf(new Pair[]{new Pair("hi", "Hindi"), new Pair("en", "English"), new Pair("ta", "Tamil"), new Pair("te", "Telugu"), new Pair("mr", "Marathi"), new Pair("bn", "Bengali"), new Pair("kn", "Kannada"), new Pair("ml", "Malayalam"), new Pair("gu", "Gujarati"), new Pair("pa", "Punjabi"), new Pair("ur", "Urdu"), new Pair("or", "Odia")});
        languages = languageList;
        // Copies the K value of each language pair in list order, so twelve pairs give twelve
        // codes, starting with "hi" and then "en".
        ArrayList codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(languageList, 10));
        Iterator it = languageList.iterator();
        while (it.hasNext()) {
            codes.add((String) ((Pair) it.next()).getFirst());
        }
        languageCodes = codes;
    }
}
