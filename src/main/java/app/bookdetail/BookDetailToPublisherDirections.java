/*
 * Packs the arguments for one navigation action from the book detail screen to a publisher's book
 * list: a publisher id, a non-null title and a fromExplore flag that this constructor always sets
 * to false. The values live in the arguments map. getArguments copies them into a Bundle for the
 * navigation library, and getActionId names the action to run. equals, hashCode and toString work
 * on the same three values, so two instances holding equal values compare equal.
 */
package app.bookdetail;

import android.os.Bundle;

import com.alrevik.ekitapyurdu.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class BookDetailToPublisherDirections implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor fills all three keys, so the getters'
     * unboxing casts always find a value.
     */
    public final HashMap arguments;

    public BookDetailToPublisherDirections(int publisherId, String title) {
        this.arguments = new HashMap();
        this.arguments.put("publisherId", Integer.valueOf(publisherId));
        // A null title throws before the object exists, so every built instance carries a title.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        this.arguments.put("fromExplore", false);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        BookDetailToPublisherDirections bookDetailFragmentToBooksPublisherFragment = this;
        // Each key is copied only if present; with this constructor all three always are, so the
        // Bundle always ends up with three entries.
        if (bookDetailFragmentToBooksPublisherFragment.arguments.containsKey("publisherId")) {
            bundle.putInt("publisherId", ((Integer) bookDetailFragmentToBooksPublisherFragment.arguments.get("publisherId")).intValue());
        }
        if (bookDetailFragmentToBooksPublisherFragment.arguments.containsKey("title")) {
            bundle.putString("title", (String) bookDetailFragmentToBooksPublisherFragment.arguments.get("title"));
        }
        if (bookDetailFragmentToBooksPublisherFragment.arguments.containsKey("fromExplore")) {
            bundle.putBoolean("fromExplore", ((Boolean) bookDetailFragmentToBooksPublisherFragment.arguments.get("fromExplore")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_bookDetailFragment_to_booksPublisherFragment;
    }

    public final int getPublisherId() {
        return ((Integer) this.arguments.get("publisherId")).intValue();
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final boolean getFromExplore() {
        return ((Boolean) this.arguments.get("fromExplore")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && BookDetailToPublisherDirections.class == object.getClass()) {
                BookDetailToPublisherDirections that = (BookDetailToPublisherDirections) object;
                // Key presence is compared before each value, so two maps that both lack a key
                // still match on it; title uses a null-safe equals.
                return this.arguments.containsKey("publisherId") == that.arguments.containsKey("publisherId") && getPublisherId() == that.getPublisherId() && this.arguments.containsKey("title") == that.arguments.containsKey("title") && (getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null) && this.arguments.containsKey("fromExplore") == that.arguments.containsKey("fromExplore") && getFromExplore() == that.getFromExplore();
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: publisherId 5, a null title and fromExplore false give
        // ((36*31+0)*31+0)*31 = 1072476, plus the constant that toString prints as actionId, for
        // 2132434332.
        return (((((((getPublisherId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getFromExplore() ? 1 : 0)) * 31) + 2131361856);
    }

    @Override
    public final String toString() {
        return "ActionBookDetailFragmentToBooksPublisherFragment(actionId=2131361856){publisherId=" + getPublisherId() + ", title=" + getTitle() + ", fromExplore=" + getFromExplore() + "}";
    }
}
