/*
 * Lets one class play many callback roles: the int kind is fixed at construction, and each method
 * casts target to the type it expects, so a method only works on an instance built for the
 * matching role. In the latch role, a() blocks on a CountDownLatch until d(), h() or m() releases
 * it. Other roles queue bundles as "$A$:"-prefixed JSON with an elapsed time, read
 * split-install-error XML elements into a module-to-error-code map, and handle bottom-navigation
 * selection. Others add window insets to padding, try security providers in a fixed order, or
 * serialize arbitrary values to a JSON writer. Serialization recurses among writeValue,
 * writeCollection and writeMap, and the companion supplies construction-time targets and the JSON
 * and navigation helpers.
 */
package app.adapter

import app.adapter.p_2
import android.content.ContentProvider
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.gms.internal.measurement.m3_2
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import d8.d1_2
import d8.w_2
import app.support.t_2
import h7.u_2
import io.sentry.a2_2
import io.sentry.android.core.z_2
import io.sentry.b2_2
import io.sentry.e0_2
import io.sentry.g1_2
import io.sentry.m2_2
import io.sentry.z0_2
import java.io.IOException
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.URI
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import k1.k0_2
import k1.p0_2
import k1.x_2
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import q0.j0_2
import app.reader.BaseBookView
import app.reader.ReaderView

/**
 * Shared implementation of several callback roles; [kind] selects the role and
 * [target] holds the object that role works on.
 */
class AnalyticsEventBuffer(
    @JvmField var kind: Int,
    @JvmField var target: Any?
) :
    a6.e_2, a6.d_2, a6.b_2,
    q6.q_2, l.m_2, r0.d_2, j7.h_2, u_2, m7.e_2, z7.b_2, a8.a_2, b2_2, le.g_2 {

    /**
     * The target comes from initialTarget, so only kinds 18 and 19 start with a non-null target
     * through this constructor.
     */
    constructor(kind: Int, extra: Int) : this(kind, initialTarget(kind))

    constructor(target: ReaderView) : this(15, target)

    /**
     * The latch count is 1, so a single call to d(), h() or m() is enough to let a() return.
     */
    constructor(unused: Any?) : this(0, CountDownLatch(1))

    constructor(first: ic.a_2, second: t7.c_2) : this(16, q6.m_2(first, second))

    constructor(maxDepth: Int) : this(17, g.j_2(maxDepth, 0))

    /**
     * k() hands each candidate security Provider to this factory.
     */
    constructor(factory: m7.g_2) : this(8, factory)

    constructor(delegate: pd.e_2) : this(20, delegate)

    override fun j(): Type {
        return target as Type
    }

    /**
     * The object created from call is passed into the callback registered on call and is also
     * returned, so the caller and that callback share it.
     */
    override fun i(call: le.z_2): Any {
        val future = le.j_2(call)
        call.r(
            le.i_2(
                this, 0,
                future
            )
        )
        return future
    }

    /**
     * Does nothing until g() has stored a handler in target. A JSONException from building the
     * event is swallowed, so that event is dropped rather than queued.
     */
    override fun c(bundle: Bundle, name: String) {
        val handler = target as b8.l_2?
        if (handler != null) {
            try {
                val eventStr = "\$A\$:" + buildEventJson(bundle, name)
                val core = handler.a
                // Elapsed time is measured from core.d: if core.d is 1000 ms and the clock reads
                // 4000 ms, the task gets 3000 along with the event string.
                val elapsed = System.currentTimeMillis() - core.d
                val controller = core.g
                controller.e.j(b8.i_2(controller, elapsed, eventStr))
            } catch (e: JSONException) {
            }
        }
    }

    override fun p(): a2_2 {
        return (target as b2_2).p()
    }

    /**
     * Kind 0 waits on the latch. Any other kind treats target as a reader positioned on a
     * split-install-error element.
     */
    override fun a() {
        when (kind) {
            0
            -> (target as CountDownLatch).await()
            else
            -> {
                // Reads the module/errorCode attributes of a split-install-error element
                val reader = target as j7.b_2
                val xml: XmlPullParser = reader.a
                var splitName: String? = null
                var errorCodeString: String? = null
                // Every attribute is scanned. If an attribute name repeats, the later value
                // replaces the earlier one.
                var i = 0
                while (i < xml.attributeCount) {
                    if ("module" == xml.getAttributeName(i)) {
                        splitName = xml.getAttributeValue(i)
                    }
                    if ("errorCode" == xml.getAttributeName(i)) {
                        errorCodeString = xml.getAttributeValue(i)
                    }
                    ++i
                }
                // Both attributes are required, and the exception carries the parser so its
                // position is reported.
                if (splitName == null || errorCodeString == null) {
                    throw XmlPullParserException(
                        java.lang.String.format(
                            "'%s' element does not contain 'module'/'errorCode' attributes.",
                            "split-install-error"
                        ),
                        xml, null
                    )
                }
                val errorCode: Int = i7.a_2.a(errorCodeString)
                val errorCodeByName: MutableMap<String, Int>? =
                    reader.b.t as MutableMap<String, Int>?
                if (errorCodeByName != null) {
                    errorCodeByName[splitName] = errorCode
                    // Advances the parser until the next end tag; for an element without children,
                    // that is this element's own close.
                    while (xml.next() != XmlPullParser.END_TAG) {
                    }
                } else {
                    throw java.lang.IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
                }
            }
        }
    }

    /**
     * All three signals count the same latch down. Whichever comes first releases a(), and
     * countDown on a latch already at zero has no effect.
     */
    override fun d() {
        (target as CountDownLatch).countDown()
    }

    override fun h(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun m(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun e(menu: l.o_2, item: MenuItem): Boolean {
        val view = (target as s6.k_2)
        // When the tapped item is already selected and a reselect listener is set, the graph is
        // popped to its start and true is returned without navigating.
        if (view.y != null && item.itemId == view.selectedItemId) {
            onItemReselected(view.y as t9.b_2, item)
            return true
        }

        val selectedListener = view.x
        if (selectedListener != null) {
            val navController = (selectedListener as t0.c_2).t as x_2
            // true keeps the menu from marking the item as selected
            return !onNavDestinationSelected(navController, item)
        }
        // Without a selection listener, false is returned and nothing navigates.
        return false
    }

    override fun q(menu: l.o_2) {
    }

    override fun f(
        view: View,
        insets: q0.b2_2,
        padding: androidx.recyclerview.widget.g1_2
    ): q0.b2_2 {
        // Padding is mutated in place, so each call adds the insets on top of what earlier calls
        // added.
        padding.d += insets.a()
        // A layout direction of 1 swaps the sides. For example, with insets.b() = 10 and
        // insets.c() = 20, RTL adds 20 to padding.a and 10 to padding.c, and LTR does the reverse.
        val isRtl: Boolean = 1 == j0_2.d(view)
        val systemWindowInsetLeft: Int = insets.b()
        val systemWindowInsetRight: Int = insets.c()
        padding.a += if (isRtl) systemWindowInsetRight else systemWindowInsetLeft
        padding.c += if (isRtl) systemWindowInsetLeft else systemWindowInsetRight
        j0_2.k(
            view,
            padding.a,
            padding.b,
            padding.c,
            padding.d
        )
        return insets
    }

    /**
     * The handler stored here is what c() later reads as target.
     */
    override fun g(handler: b8.l_2?) {
        target = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun b(): Any {
        // A null context is rejected with the same message a provider method would give; otherwise
        // it is wrapped in t_2.
        val context: Context = (target as g7.f_2).s.t
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return t_2(context)
    }

    /**
     * Uninitialized views report 2. With fontSize 16, vertical paging gives 19 and other paging
     * gives 18.
     */
    fun computeHeight(): Int {
        val view = target as BaseBookView
        return if (!view.initialized) {
            2
        } else if (view.isPagingVertical()) {
            3 + view.fontSize
        } else {
            2 + view.fontSize
        }
    }

    // On API 26-28 only the provider's own package may call in.
    fun checkGrantUriPermissions(provider: ContentProvider) {
        if (Build.VERSION.SDK_INT in 26..28) {
            val callingPackage = provider.callingPackage
            val packageName = provider.context!!.packageName
            // A null calling package is rejected too, not only a different one.
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    fun handleUncaughtException(settingsProvider: w_2, thread: Thread, e: Throwable) {
        val controller = target as b8.k_2
        // Holding the controller's lock means concurrent crashes are queued one at a time.
        // Exceptions from handing the task to b8.x_2.a are swallowed, so the crash handler itself
        // does not throw.
        synchronized(controller) {
            Objects.toString(e)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val task: p_2 = controller.e.k(b8.h_2(controller, currentTimeMillis, e, thread, settingsProvider))
            try {
                b8.x_2.a(task)
            } catch (awaitFailure: Exception) {
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun k(): Any? {
        val o = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val list: MutableList<Provider> = ArrayList()
        // Preference order is fixed, and providers absent from this runtime are skipped. For
        // example, if only AndroidOpenSSL and Conscrypt exist, those two are tried in that order.
        for (provider in o) {
            val p = Security.getProvider(provider)
            if (p != null) {
                list.add(p)
            }
        }
        var exc: Exception? = null
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            try {
                // The first Provider the factory accepts wins. Only the first failure is kept and
                // becomes the cause if all fail; if none were found, the cause is null.
                return (target as m7.g_2).e(iterator.next())
            } catch (exc2: Exception) {
                if (exc == null) {
                    exc = exc2
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", exc)
    }

    @Throws(IOException::class)
    fun writeValue(writer: z0_2, logger: e0_2, o: Any?) {
        when(o){
            null->writer.x()
            is Char-> writer.M(o.toString())
            is String ->{
                writer.M(o)
            }
            is Boolean ->{
                writer.N(o)
            }
            is Number->{
                writer.L(o)
            }
            is Date->{
                // A Date that fails to format is logged and written as a null value, so the output
                // stays well-formed.
                try{
                    writer.M(d1_2.n(o))
                }catch (e:Exception){
                    logger.q(m2_2.ERROR,"Error when serializing Date",e)
                    writer.x()
                }
            }
            is TimeZone->{
                try{
                    writer.M(o.id)
                }catch (e:Exception){
                    logger.q(m2_2.ERROR,"Error when serializing TimeZone",e)
                    writer.x()
                }
            }
            is io.sentry.a1_2 ->{
                o.serialize(writer,logger)
            }
            is Collection<*>->{
                this.writeCollection(writer,logger,o)
            }
            is Map<*,*>->{
                writeMap(writer,logger,o)
            }
            is Locale ->{
                writer.M(o.toString())
            }
            is AtomicIntegerArray ->{
                writeCollection(writer,logger,
                    ((0 until o.length()).map { i -> o.get(i) }))
            }
            is AtomicBoolean->{
                writer.N(o.get())
            }
            is URI ->{
                writer.M(o.toString())
            }
            is InetAddress ->{
                writer.M(o.toString())
            }
            is UUID ->{
                writer.M(o.toString())
            }
            is Currency ->{
                writer.M(o.toString())
            }
            is Calendar->{
                writeMap(writer,logger, io.sentry.util.d_2.a(o))
            }
            else ->if (o.javaClass.isArray) {
                writeCollection(writer,logger, (o as Array<*>).asList())
            } else if (o.javaClass.isEnum) {
                writer.M(o.toString())
            } else {
                try {
                    // The converted result goes back through writeValue, so it may be any
                    // supported type, including nested maps or collections.
                    val deserialized = (target as g.j_2).k(logger,o)
                    this.writeValue(writer,logger, deserialized)
                } catch (e: Exception) {
                    logger.q(m2_2.ERROR,"Failed serializing unknown object.",e)
                    writer.M("[OBJECT]")
                }
            }
        }

    }

    @Throws(IOException::class)
    fun writeCollection(writer: z0_2, logger: e0_2, collection: Collection<*>) {
        writer.O()
        writer.b()
        // grow the nesting stack when it is full
        if (writer.u == writer.t.size) {
            writer.t = Arrays.copyOf(writer.t, writer.u * 2)
        }
        writer.t[writer.u++ ] = 1
        writer.s.write(91)
        // Each element goes through writeValue, so nested collections recurse and d(1,2,']')
        // closes only this level.
        for (singleElement in collection) {
            writeValue(writer,logger,singleElement)
        }
        writer.d(1,2,']')
    }
    @Throws(IOException::class)
    fun writeMap(writer: z0_2, logger: e0_2, map: Map<*,*>) {
        writer.c()
        for (keyElement in map.keys) {
            if (keyElement is String) {
                writer.P(keyElement)
                writeValue(writer,logger,map[keyElement])
            }
        }
        writer.n()
    }
    companion object {
        /**
         * Kind 18 picks one of two objects from the io.sentry.util.f_2 flags, kind 19 wraps
         * g1_2.s, and every other kind starts with null.
         */
        private fun initialTarget(kind: Int): Any? {
            return when (kind) {
                18 -> if (!io.sentry.util.f_2.a && io.sentry.util.f_2.b) {
                    h7.k_2(29)
                } else {
                    io.sentry.android.fragment.b_2(29)
                }
                19 -> z_2(g1_2.s)
                else -> null
            }
        }

        /**
         * Helper method to build a JSON representation of the Bundle.
         *
         * @param bundle The bundle object that needs to be converted into JSON format.
         * @param name The event name.
         * @return A JSON representation of the bundle.
         * @throws JSONException
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // Values are put as returned by the bundle. JSONObject.put with a null value
                // removes the key, so null extras are absent from "parameters".
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        // Pops back to the start of the reselected item's graph.
        fun onItemReselected(listener: t9.b_2, item: MenuItem) {
            val activity: MainActivity = listener.s
            val navController = activity.navController
            // The lookup result for the item's id is cast to k0_2 and its D is the pop target. c()
            // runs only when the pop call returns true.
            val navDestinationBuilderPrimary = navController.i().q(item.itemId, true) as k0_2
            val controller = activity.navController
            if (controller.q(navDestinationBuilderPrimary.D, false, false)) {
                controller.c()
            }
        }

        fun onNavDestinationSelected(
            navController: x_2,
            item: MenuItem
        ): Boolean {
            var handled = false
            val graph: k0_2 = navController.g()!!.t!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Destinations of type k1.a_2 get the anim resources and all others get the animator
            // ones.
            if (graph.q(item.itemId, true) is k1.a_2) {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }
            val popUpToId: Int
            val popUpToSaveState: Boolean
            // Items whose order lacks the CATEGORY_SECONDARY bit pop up to the start destination
            // and save its state. For example, order 0 pops with saved state, while an order
            // carrying CATEGORY_SECONDARY uses -1 and pops nothing.
            if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                popUpToId = p8.e_2.x(navController.i()).z
                popUpToSaveState = true
            } else {
                popUpToId = -1
                popUpToSaveState = false
            }
            val builder = p0_2(
                true,
                true,
                popUpToId,
                false,
                popUpToSaveState,
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            )
            try {
                navController.l(item.itemId, null, builder, null)
                val navDestination = navController.g()
                // Success means the new current destination matches the item's id according to
                // m3_2.p. An IllegalArgumentException from navigating leaves handled false, so e()
                // returns true.
                if (navDestination != null && m3_2.p(navDestination, item.itemId)) {
                    handled = true
                }
            } catch (e: IllegalArgumentException) {
                x6.e_2.s(navController.a, item.itemId)
                Objects.toString(navController.g())
            }
            return handled
        }

    }
}
