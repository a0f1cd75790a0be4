/*
 * Carries a publisher id and title to the action, producing a fresh arguments Bundle on each call.
 */
package explore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.alrevik.ekitapyurdu.R;

/**
 * Navigation directions from a publisher block of the explore screen to the publisher's book list
 * (action_exploreFragment_to_booksPublisherFragment2), with fromExplore set.
 */
public final class BlockDirections implements NavDirections {
    public final int publisherId;
    public final String title;

    public BlockDirections(int publisherId, String title) {
        // A null title is rejected before any field is set, so title is never null afterwards.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.publisherId = publisherId;
        this.title = title;
    }

    @Override
    public int getActionId() {
        return R.id.action_exploreFragment_to_booksPublisherFragment2;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys must match the destination's argument names; fromExplore is always true here.
        bundle.putInt("publisherId", publisherId);
        bundle.putString("title", title);
        bundle.putBoolean("fromExplore", true);
        return bundle;
    }
}
