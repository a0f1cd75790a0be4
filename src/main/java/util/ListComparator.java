/*
 * Sorts goal items or payment responses newest first, with a missing value last. With kind 7,
 * target years 2022 for a and 2024 for b give yearB.compareTo(yearA) > 0, so b comes first. Any
 * kind other than 7 casts to PaymentResponse, and the cast throws for other types.
 */
package util;

import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.network.model.PaymentResponse;

import java.util.Comparator;

/**
 * R8-merged comparator; kind 5 (the user's payments): latest end date first; kind 7 (the goals of
 * other years than the current one): latest target year first, goals with no year last.
 */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 7) {
            Integer yearA = ((GetAllBookGoalsResponse.Item) a).getTargetYear(), yearB = ((GetAllBookGoalsResponse.Item) b).getTargetYear();
            // yearA null with yearB 2024 returns 1, so a goes after b. Two nulls compare equal.
            return yearB == null ? (yearA == null ? 0 : -1) : yearA == null ? 1 : yearB.compareTo(yearA);
        }
        // ISO dates compare as text; a missing date sorts last.
        String endA = ((PaymentResponse) a).getEndDate(), endB = ((PaymentResponse) b).getEndDate();
        return endB == null ? (endA == null ? 0 : -1) : endA == null ? 1 : endB.compareTo(endA);
    }
}
