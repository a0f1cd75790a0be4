/*
 * Holds eight untyped fields whose meaning depends on the constructor used: calendar styling read
 * from theme attributes, eight plain values, or bookkeeping for an adapter built from wrapped
 * parts. All the non-constructor methods use the third layout. There, field e is the ordered
 * wrapper list, and each wrapper's own count e lays out the global positions. Field d maps view
 * holders to wrappers, f is a reusable lookup result, and a is the adapter that receives state
 * changes and range notifications.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.appcompat.widget.s_2;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.e2;
import androidx.recyclerview.widget.l_2;
import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.t0_2;

import com.google.android.material.datepicker.MaterialCalendar;
import com.alrevik.ekitapyurdu.R;

import d8.d1_2;

import g.j_2;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import n5.f_2;

public final class c_2 {
    public Object a;
    public Object g;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;

    public c_2(Context context) {
        super();
        // Each attribute index is read as a resource id defaulting to 0 and turned into a value by
        // s_2.b; index 6 is a color list whose default color is set on the Paint stored in h.
        TypedArray attributes = context.obtainStyledAttributes(d1_2.u(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()), b6.a_2.u);
        this.a = s_2.b(context, attributes.getResourceId(3, 0));
        this.g = s_2.b(context, attributes.getResourceId(1, 0));
        this.b = s_2.b(context, attributes.getResourceId(2, 0));
        this.c = s_2.b(context, attributes.getResourceId(4, 0));
        ColorStateList colors = f_2.y(context, attributes, 6);
        this.d = s_2.b(context, attributes.getResourceId(8, 0));
        this.e = s_2.b(context, attributes.getResourceId(7, 0));
        this.f = s_2.b(context, attributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycling must come last because the TypedArray cannot be read afterwards.
        attributes.recycle();
    }

    public c_2(String a, String b, ArrayList c, String d, String e, String f, String g, v2.c_2 h) {
        super();
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public c_2(m_2 adapter) {
        super();
        this.c = new ArrayList();
        this.d = new IdentityHashMap();
        this.e = new ArrayList();
        this.f = new o0.a_2();
        this.a = adapter;
        this.b = new j_2(3);
        this.g = l_2.NO_STABLE_IDS;
        this.h = new e2();
    }

    // Picks state 3 if any wrapper requires it, else state 1, and applies it to the adapter when changed.
    public final void a() {
        int state = 1;
        Iterator iterator = ((List)this.e).iterator();
        while(iterator.hasNext()) {
            t0_2 wrapper = (t0_2)iterator.next();
            int wrapperState = wrapper.c.c;
            // A wrapper forces state 3 if its own state is 3, or if it is 2 while holding no
            // items; the first such wrapper ends the scan.
            if((wrapperState == 3) || wrapperState == 2 && wrapper.e == 0) {
                state = 3;
                break;
            }
        }

        m_2 adapter = (m_2)this.a;
        // Calls u only when the state changes, so an unchanged state causes no update on the
        // adapter.
        if(state != adapter.c) {
            adapter.u(state);
        }

    }

    // Sum of the item counts of all wrappers before the given one.
    public final int b(t0_2 target) {
        Iterator iterator = ((List)this.e).iterator();
        int offset = 0;
        while(iterator.hasNext()) {
            t0_2 wrapper = (t0_2)iterator.next();
            // Compared by identity; a target not in the list yields the total count of all
            // wrappers. Example: with counts 2, 4 and 3, the third wrapper gives 6.
            if(wrapper == target) {
                break;
            }
            offset += wrapper.e;
        }

        return offset;
    }

    public final o0.a_2 c(int position) {
        o0.a_2 holder = (o0.a_2)this.f;
        // The shared holder in f is handed out and marked busy when its in-use flag b is false;
        // otherwise a fresh holder is made, so a result still in use is not overwritten.
        if(holder.b) {
            holder = new o0.a_2();
        }
        else {
            holder.b = true;
        }

        Iterator iterator = ((List)this.e).iterator();
        int local = position;
        while(iterator.hasNext()) {
            t0_2 wrapper = (t0_2)iterator.next();
            int count = wrapper.e;
            // Skips whole wrappers: with counts 3 and 5, position 4 drops by 3 to local 1 and
            // lands in the second wrapper at index 1, while position 8 matches none and throws.
            if(count <= local) {
                local -= count;
                continue;
            }

            holder.c = wrapper;
            holder.a = local;
            break;
        }

        if(holder.c == null) {
            throw new IllegalArgumentException(b_2.g("Cannot find wrapper for ", position));
        }

        return holder;
    }

    public final t0_2 d(a2_2 holder) {
        // Lookup is by reference identity, so the holder must be the same object registered in d;
        // a missing entry throws IllegalStateException.
        t0_2 wrapper = (t0_2)((IdentityHashMap)this.d).get(holder);
        if(wrapper != null) {
            return wrapper;
        }

        StringBuilder builder = new StringBuilder("Cannot find wrapper for ");
        builder.append(holder);
        builder.append(", seems like it is not bound by this adapter: ");
        builder.append(this);
        throw new IllegalStateException(builder.toString());
    }

    public final void e(t0_2 wrapper, int start, int end) {
        // Shifts both wrapper-relative values to adapter positions: with offset 3, start 2 and end
        // 4 become 5 and 7.
        int offset = this.b(wrapper);
        ((m_2)this.a).a.c(start + offset, end + offset);
    }
}
