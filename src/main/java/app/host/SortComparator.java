/*
 * Orders elements by one integer field through h6.l_2.m, chosen by variant: map entries by Integer
 * key for 0, HostPhoto by order for 1, and PartUrl by index otherwise.
 */
package app.host;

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
                return h6.l_2.m((Integer)((Map.Entry)o).getKey(), (Integer)((Map.Entry)o2).getKey());
            case 1:
                return h6.l_2.m(((HostPhoto)o).order, ((HostPhoto)o2).order);
            default:
                return h6.l_2.m(((PartUrl)o).index, ((PartUrl)o2).index);
        }
    }
}
