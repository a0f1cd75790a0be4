package util;

import com.alrevik.ekitapyurdu.network.model.PaymentResponse;

import java.util.Comparator;

/** R8-merged comparator; kind 5 (the user's payments): latest end date first. */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // ISO dates compare as text; a missing date sorts last.
        String endA = ((PaymentResponse) a).getEndDate(), endB = ((PaymentResponse) b).getEndDate();
        return endB == null ? (endA == null ? 0 : -1) : endA == null ? 1 : endB.compareTo(endA);
    }
}
