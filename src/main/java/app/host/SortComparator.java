/*
 * Orders elements by one integer field through ComparisonsKt.compareValues, chosen by variant: map entries by Integer
 * key for 0, HostPhoto by position for 1, and PartUrl by partNumber otherwise.
 */
package app.host;

import kotlin.comparisons.ComparisonsKt;

import com.valvofen.core.api.HostPhoto;
import com.valvofen.core.api.PartUrl;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(final int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.variant) {
            case 0:
                // Each branch casts without a check, so comparing elements of another type throws
                // ClassCastException.
                return ComparisonsKt.compareValues((Integer)((Map.Entry)o).getKey(), (Integer)((Map.Entry)o2).getKey());
            case 1:
                return ComparisonsKt.compareValues(((HostPhoto)o).position, ((HostPhoto)o2).position);
            default:
                return ComparisonsKt.compareValues(((PartUrl)o).partNumber, ((PartUrl)o2).partNumber);
        }
    }
}
