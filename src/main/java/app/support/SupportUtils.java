/*
 * Abstract base that pairs static helpers with abstract hooks for transitions, bottom-sheet
 * binding, reset, duration and reflective creation. The static helpers do four things: reject
 * classes that cannot be instantiated, hash a package's single signing certificate with SHA1,
 * collect a toolbar's direct TextView children whose text matches, and build comma-separated "?"
 * placeholders. Shared static state includes a holder, a cachedIndex that starts at -1, a
 * ListComparator built with 3, and two named Symbol markers.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.SettingsBottomSheetBinding;

import compare.ListComparator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlinx.coroutines.internal.Symbol;

import state.StateHolder;

import transition.Transition;
import transition.TransitionValues;

import wrapper.PackageManagerProvider;

public abstract class SupportUtils {
    public static StateHolder holder;
    public static int cachedIndex = -1;
    public static final ListComparator pool = new ListComparator(3);


    public static final Symbol nullMarker = new Symbol("NULL");
    public static final Symbol uninitializedMarker = new Symbol("UNINITIALIZED");

    public static void checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        // Interfaces also carry the abstract modifier, so the interface check must come first to
        // get the interface-specific message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }

    /** Returns the SHA1 digest of the package's only signing certificate, or null. */
    public static byte[] getSignatureHash(final Context context, final String s) throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo = PackageManagerProvider.get(context).getPackageInfo(64, s);
        final Signature[] signatures = packageInfo.signatures;
        // Packages with no signatures or with more than one signer return null instead of a hash.
        if (signatures != null && signatures.length == 1) {
            int i = 0;
            MessageDigest digest = null;
            // Makes up to two attempts to get the digest. NoSuchAlgorithmException is swallowed,
            // and failing both attempts yields null.
            do {
                try {
                    final MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if ((digest = instance) != null) {
                        break;
                    }
                } catch (final NoSuchAlgorithmException ex) {
                }
                ++i;
            } while (i < 2);
            if (digest == null) {
                return null;
            }
            // The hash covers the raw bytes of the sole certificate.
            return digest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }

    public abstract void setupTransition(TransitionValues values);

    public abstract void applyFraction(float from, float to, SettingsBottomSheetBinding binding);

    public abstract void reset();

    public abstract long computeDuration(final ViewGroup viewGroup, final Transition transition, final TransitionValues startValues, final TransitionValues endValues);

    public abstract Object createInstance(Class aClass) throws IllegalAccessException, InvocationTargetException;

    /**
     * Scans only the toolbar's direct children, not nested views. TextUtils.equals treats two
     * nulls as equal, so null text matches a null charSequence.
     */
    public static ArrayList<TextView> findTextViews(final Toolbar toolbar, final CharSequence charSequence) {
        final ArrayList<TextView> list = new ArrayList<TextView>();
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    list.add(textView);
                }
            }
        }
        return list;
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing. Existing builder
     * content is kept.
     */
    public static final void appendPlaceholders(int count, StringBuilder stringBuilder) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            // Leaves out the separator after the last mark, so there is no trailing comma.
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }
}
