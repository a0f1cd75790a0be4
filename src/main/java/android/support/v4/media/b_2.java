/*
 * Static helpers with no shared state. The upper-case methods, e and z turn small int codes into
 * constant names. The other lower-case methods build strings, do a linear mapping or reject
 * values, and several of them throw on non-null or on any input.
 */
package android.support.v4.media;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import yc.i_2;

public abstract class b_2 {
    /**
     * Codes 1 to 6 map to names; any other value, 0 included, returns the literal text "null"
     * instead of throwing.
     */
    public static String A(int value) {
        if(value == 1) {
            return "NOT_REQUIRED";
        }
        else if(value == 2) {
            return "CONNECTED";
        }
        else if(value == 3) {
            return "UNMETERED";
        }
        else if(value == 4) {
            return "NOT_ROAMING";
        }
        else if(value == 5) {
            return "METERED";
        }
        else if(value == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        return "null";
    }

    /**
     * Same fallback as A: values outside 1 to 3 return the text "null".
     */
    public static String B(int value) {
        if(value == 1) {
            return "SOURCE";
        }
        else if(value == 2) {
            return "TRANSFORMED";
        }
        else if(value == 3) {
            return "NONE";
        }
        return "null";
    }

    /**
     * Covers codes 1 to 10; for example, C(7) gives "NUMBER" and C(11) gives the text "null".
     */
    public static String C(int value) {
        if(value == 1) {
            return "BEGIN_ARRAY";
        }
        else if(value == 2) {
            return "END_ARRAY";
        }
        else if(value == 3) {
            return "BEGIN_OBJECT";
        }
        else if(value == 4) {
            return "END_OBJECT";
        }
        else if(value == 5) {
            return "NAME";
        }
        else if(value == 6) {
            return "STRING";
        }
        else if(value == 7) {
            return "NUMBER";
        }
        else if(value == 8) {
            return "BOOLEAN";
        }
        else if(value == 9) {
            return "NULL";
        }
        else if(value == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    public static String D(int value) {
        if(value == 1) {
            return "INITIALIZE";
        }
        else if(value == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        else if(value == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }




    // Accepts only the values 1 to 4.
    public static int d(int value) {
        // Each of 1 to 4 maps to itself; `throw null` raises a NullPointerException for every
        // other value, so d(5) fails instead of returning.
        if(value == 1) {
            return 1;
        }
        else if(value == 2) {
            return 2;
        }
        else if(value == 3) {
            return 3;
        }
        else if(value != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * 1 gives "BASE" and 2 gives "REALTIME"; any other value throws NullPointerException through
     * `throw null`.
     */
    public static String e(int value) {
        if(value != 1) {
            if(value != 2) {
                throw null;
            }

            return "REALTIME";
        }

        return "BASE";
    }

    /**
     * Shifts by origin, scales, then adds offset: f(5, 2, 3, 1) = (5 - 2) * 3 + 1 = 10.
     */
    public static float f(float value, float origin, float factor, float offset) {
        return (value - origin) * factor + offset;
    }

    public static String g(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String h(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String i(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String j(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Appends to the caller's builder, so the result includes any text it already held, and the
     * builder stays changed after the call.
     */
    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Arrays.copyOf trims args to count entries, or pads with nulls when count is larger than the
     * array, before formatting; the formatted text and the expression label go to i_2.o before the
     * text is returned.
     */
    public static String l(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        i_2.o(expression, result);
        return result;
    }

    /**
     * Example: m("w=", 3, ", h=", 4, ";") returns a builder holding "w=3, h=4;" that the caller
     * can keep appending to.
     */
    public static StringBuilder m(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder n(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Returns quietly on null and throws ClassCastException for any non-null argument; p, q, r and
     * t behave the same way.
     */
    public static void o(Parcelable parcelable) {
        if(parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void p(View view) {
        if(view != null) {
            throw new ClassCastException();
        }
    }

    public static void q(Object value) {
        if(value != null) {
            throw new ClassCastException();
        }
    }

    public static void r(Object value) {
        if(value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, even for null; y does the same.
     */
    public static void s(Object value) {
        throw new ClassCastException();
    }

    public static void t(Object value) {
        if(value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends the four strings in order and returns nothing, so the caller reads the result from
     * its own builder.
     */
    public static void u(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }



    public static String x(String first, String second) {
        // Plain concatenation, so a null argument becomes the text "null".
        return first + second;
    }

    public static void y(Object value) {
        throw new ClassCastException();
    }

    /**
     * Same names as A for 1 to 6, but an unknown value throws NullPointerException instead of
     * returning "null".
     */
    public static String z(int value) {
        if(value == 1) {
            return "NOT_REQUIRED";
        }
        else if(value == 2) {
            return "CONNECTED";
        }
        else if(value == 3) {
            return "UNMETERED";
        }
        else if(value == 4) {
            return "NOT_ROAMING";
        }
        else if(value == 5) {
            return "METERED";
        }
        else if(value != 6) {
            throw null;
        }
        return "TEMPORARILY_UNMETERED";
    }
}
