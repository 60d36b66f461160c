/*
 * Holds fixed lookup data as code/label pairs: nine report reasons and twelve languages. The
 * languageCodes list is built from the language pairs once, when the class loads.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ReportOptions {
    public static final ArrayList languageCodes;
    public static final List languages;
    public static final List reportCategories;

    static {
        // Each pair puts a snake_case key first and a readable label second, and list order
        // follows the order of the array.
        reportCategories = l5.n_2.e0(new k5.k_2[]{new k5.k_2("sexual_content", "Nudity or sexual content"), new k5.k_2("harassment", "Harassment or abuse"), new k5.k_2("scam", "Scam or asking for money"), new k5.k_2("contact_sharing", "Asked for contact details"), new k5.k_2("fake_profile", "Fake profile"), new k5.k_2("underage", "Minor / child safety"), new k5.k_2("hate", "Hate speech"), new k5.k_2("self_harm", "Self-harm"), new k5.k_2("other", "Something else")});
        List languageList = l5.n_2.e0(new k5.k_2[]{new k5.k_2("hi", "Hindi"), new k5.k_2("en", "English"), new k5.k_2("ta", "Tamil"), new k5.k_2("te", "Telugu"), new k5.k_2("mr", "Marathi"), new k5.k_2("bn", "Bengali"), new k5.k_2("kn", "Kannada"), new k5.k_2("ml", "Malayalam"), new k5.k_2("gu", "Gujarati"), new k5.k_2("pa", "Punjabi"), new k5.k_2("ur", "Urdu"), new k5.k_2("or", "Odia")});
        languages = languageList;
        // Copies the K value of each language pair in list order, so twelve pairs give twelve
        // codes, starting with "hi" and then "en".
        ArrayList codes = new ArrayList(l5.o_2.i0(languageList, 10));
        Iterator it = languageList.iterator();
        while (it.hasNext()) {
            codes.add((String) ((k5.k_2) it.next()).K);
        }
        languageCodes = codes;
    }
}
