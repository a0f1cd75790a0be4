/*
 * Gathers unrelated helpers behind one class that implements many callback interfaces, with no
 * instance state, so every constructor and singleton behaves the same. Most interface methods do
 * nothing or return null; `b` throws, `l` picks a bundle to pass on, and `i` closes its argument.
 * The static and public helpers each stand alone: building navigation entries, a one-segment
 * `Path`, a host lookup, deleting emoji spans around the cursor, parsing a version string, and
 * updating card padding. No call order is required between any of them.
 */
package io.sentry.hints;

import a6.p_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.c0_2;
import androidx.work.o_2;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.x3_2;

import de.b0_2;

import io.sentry.a3_2;
import io.sentry.c2_2;
import io.sentry.j0_2;
import io.sentry.k0_2;
import io.sentry.n1_2;
import io.sentry.transport.g_2;

import java.io.BufferedInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k1.h0_2;
import k1.r0_2;
import k1.x0_2;
import k1.y_2;

import kotlinx.coroutines.flow.y0_2;

import app.store.m_2;

import org.xmlpull.v1.XmlPullParserException;

import pd.k_2;

import app.flow.a1_2;
import app.flow.k1_2;
import app.flow.z0_2;

import yc.i_2;
import yc.j_2;

public class e_2 implements s1.d_2, i1.b_2, a6.f_2, x3_2, b0_2, io.sentry.b0_2, k0_2, g_2, m_2, wd.m_2 {

    /**
     * The class declares no fields, so these singletons differ only by object identity. Callers
     * may compare against a particular one, so they must not be merged.
     */
    public static final e_2 instanceA = new e_2();

    public static final e_2 instanceB = new e_2();

    public static final e_2 instanceC = new e_2();

    public static final e_2 instanceD = new e_2();

    public static final e_2 instanceE = new e_2();

    public static final e_2 instanceF = new e_2();

    public static final y0_2 flowOfZero = new y0_2(0);

    public static final y0_2 flowOfOne = new y0_2(1);

    public static final e_2 instanceG = new e_2();

    public static final o_2 workRunner = new o_2(18);

    /**
     * The argument is ignored; this constructor builds the same stateless object as the
     * no-argument one.
     */
    public e_2(Object arg) {
    }

    @Override
    public Object b() {
        // Always throws, so any caller that reaches this interface method through an instance of
        // this class fails with `IllegalStateException`.
        throw new IllegalStateException();
    }

    @Override
    public p_2 l(Object conf) {
        // A non-`Bundle` argument fails here with `ClassCastException`. If the bundle holds the
        // "google.messenger" key, null is passed on instead of the bundle. A null bundle is passed
        // on unchanged.
        Bundle bundle = (Bundle) conf;
        int ignored = b5.b_2.h;
        return bundle != null && bundle.containsKey("google.messenger") ? o7.b_2.m(null) : o7.b_2.m(bundle);
    }

    @Override
    public void r(int varNum, Object obj) {
    }

    @Override
    public n1_2 a(j0_2 input, List list) {
        // Returns no object, so callers must handle null.
        return null;
    }

    @Override
    public c2_2 d(BufferedInputStream bufferedInputStream) {
        // Reads nothing from the stream and returns null.
        return null;
    }

    @Override
    public void c(a3_2 item) {

    }

    @Override
    public Object i(Object obj) {
        ((wd.k0_2) obj).close();
        return xc.k_2.a;
    }

    @Override
    public void f() {
    }

    public e_2() {
    }

    public static k1_2 createRefreshResult(List list, int placeholdersBefore, int placeholdersAfter, z0_2 sourceStates, z0_2 mediatorStates) {
        // Wraps the page list with the `REFRESH` tag; the placeholder counts and both state
        // holders pass through unchanged.
        return new k1_2(a1_2.REFRESH, list, placeholdersBefore, placeholdersAfter, sourceStates, mediatorStates);
    }

    public static x0_2 resolveType(TypedValue typedValue, x0_2 navType, r0_2 type, String typeName, String foundTypeName) throws XmlPullParserException {
        // A type already chosen for the argument must agree with the one just found. For example,
        // if `navType` is null it returns `type`; if `navType` equals `type` it returns `navType`;
        // if they differ it throws with both type names and the raw data.
        if (navType != null && navType != type) {
            throw new XmlPullParserException("Type is " + typeName + " but found " + foundTypeName + ": " + typedValue.data);
        }
        return navType == null ? type : navType;
    }

    public static k1.m_2 createEntryWithId(Context context, h0_2 destination, Bundle bundle, c0_2 hostLifecycleState, k1.y0_2 viewModelStoreProvider, String id2, Bundle navArgs) {
        // Only destination, hostLifecycleState and id go through `i_2.p`. Context, bundle, the
        // provider and navArgs reach the constructor as given.
        i_2.p("destination", destination);
        i_2.p("hostLifecycleState", hostLifecycleState);
        i_2.p("id", id2);
        return new k1.m_2(context, destination, bundle, hostLifecycleState, viewModelStoreProvider, id2, navArgs);
    }

    public static k1.m_2 createEntry(Context context, h0_2 destination, Bundle bundle, c0_2 hostLifecycleState, y_2 viewModelStoreProvider) {
        // Each call draws a new random UUID as the id, so two entries for the same destination
        // still get distinct ids. navArgs is passed as null.
        String string = UUID.randomUUID().toString();
        i_2.o("randomUUID().toString()", string);
        return createEntryWithId(context, destination, bundle, hostLifecycleState, viewModelStoreProvider, string, null);
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        // Builds one straight segment; for example (0,0) to (10,5) gives a path with a single line
        // and no curve.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public List lookupHosts(String hostname) {
        try {
            i_2.p("hostname", hostname);
            try {
                // The platform resolver has been seen to throw `NullPointerException` instead of
                // `UnknownHostException`. The inner catch converts it so callers handle a single
                // exception type, with the original kept as the cause.
                InetAddress[] inetAdressesList = InetAddress.getAllByName(hostname);
                i_2.o("getAllByName(hostname)", inetAdressesList);
                return j_2.o0(inetAdressesList);
            } catch (NullPointerException npe) {
                UnknownHostException unknownHostException = new UnknownHostException(i_2.T("Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(npe);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // `sneakyThrow` never returns. The `throw` only satisfies the compiler, and it lets
            // the checked `UnknownHostException` leave a method with no `throws` clause.
            throw sneakyThrow(th);
        }
    }

    public void attachActivity(Activity activity) {}

    @Override
    public long getCurrentTimeMillis() {
        // Uptime counts milliseconds since boot and pauses in deep sleep. It suits measuring
        // intervals, but it cannot be compared with wall-clock or epoch times.
        return SystemClock.uptimeMillis();
    }

    public static boolean deleteEmoji(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        Object obj = androidx.emoji2.text.a_2.a;
        // Returns false, leaving the text untouched, when either object is null or either length
        // is negative.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor qualifies; a highlighted range or a missing selection
            // returns false.
            boolean hasCursor = selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd;
            if (hasCursor) {
                int end;
                if (inCodePoints) {
                    // Step back over the requested code points; an unpaired surrogate yields -1.
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    backward:
                    {
                        // Example: text "a" + emoji pair + "b" (chars a, high, low, b), cursor at
                        // 3, beforeLength 1. The step to index 2 sees a low surrogate and waits;
                        // index 1 is high, so the count reaches 0 and selectionStart ends at 1,
                        // covering the whole pair.
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            invalidBefore:
                            while (true) {
                                boolean awaitingHighSurrogate = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break backward;
                                    }
                                    if (--selectionStart < 0) {
                                        if (awaitingHighSurrogate) {
                                            break invalidBefore;
                                        }
                                        // Running out of text before the count is used up clamps
                                        // the start to 0 rather than failing, unless the walk is
                                        // in the middle of a surrogate pair.
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (awaitingHighSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidBefore;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidBefore;
                                    }
                                    awaitingHighSurrogate = true;
                                }
                            }
                        }
                        // Reached from a failed guard or an unpaired surrogate. The -1 marks the
                        // walk as invalid for the check below.
                        selectionStart = -1;
                    }
                    // Step forward over the requested code points; an unpaired surrogate yields -1.
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    forward:
                    {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidAfter:
                            while (true) {
                                boolean awaitingLowSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break forward;
                                    }
                                    // Hitting the end of text stops the walk with `end` still
                                    // equal to the text length, clamping the range the same way
                                    // the backward walk clamps to 0.
                                    if (selectionEnd >= end) {
                                        if (awaitingLowSurrogate) {
                                            break invalidAfter;
                                        }
                                        break forward;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (awaitingLowSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidAfter;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidAfter;
                                    }
                                    // A high surrogate has been consumed, but the code point is
                                    // not counted until the matching low surrogate follows.
                                    selectionEnd++;
                                    awaitingLowSurrogate = true;
                                }
                            }
                        }
                        // Same -1 marker as the backward walk, for a failed guard or an unpaired
                        // surrogate.
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Counts UTF-16 units without surrogate checks, clamped to the text bounds.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Nothing is deleted unless at least one emoji span overlaps the range. Without
                // one, the method falls through and returns false.
                androidx.emoji2.text.b_2[] spans = editable.getSpans(selectionStart, end, androidx.emoji2.text.b_2.class);
                if (spans != null && spans.length > 0) {
                    for (androidx.emoji2.text.b_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Grows the range to the union of itself and every overlapping span, so no
                        // emoji is cut in half. For example, range [3,4) with a span at [2,6)
                        // becomes [2,6).
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // Wrapping the delete in a batch edit makes the editor see one change rather
                    // than several.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    public SparseIntArray[] sparseIntArrays() {
        // Produces no arrays; callers receive null.
        return null;
    }

    public bc.a_2 epubParser() {
        return null;
    }

    public SparseIntArray[] sparseIntArraysFor(Activity activity) {
        return null;
    }

    public SparseIntArray[] sparseIntArraysDefault() {
        return null;
    }

    public static m2.e_2 parseVersion(String version) {
        // Null input, or input for which `k_2.K` returns true, yields null before any matching.
        if (version == null || k_2.K(version)) {
            return null;
        }
        // Three dot-separated digit groups are required, and a "-suffix" is optional.
        // "2.10.3-beta" gives 2, 10, 3 and "beta"; "2.10" does not match and returns null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
        if (!matcher.matches()) {
            return null;
        }
        Integer patchValue = null;
        String majorGroup = matcher.group(1);
        // A group too large for an int, such as "99999999999.0.0", makes `parseInt` throw
        // `NumberFormatException` instead of returning null.
        Integer parsedMajor = majorGroup == null ? null : Integer.valueOf(Integer.parseInt(majorGroup));
        if (parsedMajor == null) {
            return null;
        }
        int major = parsedMajor.intValue();
        String minorGroup = matcher.group(2);
        Integer parsedMinor = minorGroup == null ? null : Integer.valueOf(Integer.parseInt(minorGroup));
        if (parsedMinor == null) {
            return null;
        }
        int minor = parsedMinor.intValue();
        String patchGroup = matcher.group(3);
        Integer parsedPatch = patchGroup == null ? null : Integer.valueOf(Integer.parseInt(patchGroup));
        if (parsedPatch != null) {
            patchValue = parsedPatch;
        }
        if (patchValue == null) {
            return null;
        }
        int patch = patchValue.intValue();
        // A version without a suffix gets an empty description, never null.
        String description = matcher.group(4) != null ? matcher.group(4) : "";
        Object versionConstant = m2.e_2.x;
        i_2.o("description", description);
        return new m2.e_2(description, major, minor, patch);
    }

    public SparseIntArray[] sparseIntArraysAlt() {
        return null;
    }

    public void updateCardPadding(l3_2 obj, float radius) {
        r.b_2 cardBg = (r.b_2) ((Drawable) obj.s);
        boolean useCompatPadding = ((r.a_2) obj.t).getUseCompatPadding();
        boolean preventCornerOverlap = obj.c();
        // Stores the new values, recomputes via `c(null)` and redraws only when the radius or
        // either flag changed. Repeated calls with the same values cost no redraw.
        if (radius != cardBg.e || cardBg.f != useCompatPadding || cardBg.g != preventCornerOverlap) {
            cardBg.e = radius;
            cardBg.f = useCompatPadding;
            cardBg.g = preventCornerOverlap;
            cardBg.c(null);
            cardBg.invalidateSelf();
        }
        if (!((r.a_2) obj.t).getUseCompatPadding()) {
            // With compat padding off, all four padding values are zero regardless of radius.
            obj.h(0, 0, 0, 0);
            return;
        }
        r.b_2 cardBg2 = (r.b_2) ((Drawable) obj.s);
        // Reads the radius stored above, so it equals `radius` at this point.
        float maxRadius = cardBg2.e;
        float elevation = cardBg2.a;
        // Rounding up with `ceil` keeps padding at least the computed size; for example, 4.2
        // becomes 5. The first and third arguments get the horizontal value, and the second and
        // fourth the vertical.
        int horizontalPadding = (int) Math.ceil(r.c_2.a(maxRadius, elevation, obj.c()));
        int verticalPadding = (int) Math.ceil(r.c_2.b(maxRadius, elevation, obj.c()));
        obj.h(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // `T` is inferred as `RuntimeException` at the call site, so no checked exception needs
        // declaring. Erasure makes the cast a no-op at runtime, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
