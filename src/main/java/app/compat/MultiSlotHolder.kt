/*
 * Holds three untyped slots, first, second and third, plus an integer kind, and each constructor
 * decides what the slots mean: ViewModel lookup, paging load states, widget measuring, object
 * pooling, bitmap decoding from a buffer, stream or file descriptor, native-library extraction
 * from split zips, menu handlers, work-tag queries and more. Every method casts the slots to the
 * types its matching constructor stored, so calling a method on a holder built for another purpose
 * fails at the first cast. Only clone, toString, decodeBitmap and getImageType branch on kind; the
 * other methods trust the caller to use a holder of the right shape. Some setups are filled in
 * steps, such as setBackendName and setPriority before buildBackendRequest, or setForLoadType
 * before createStates.
 */
package app.compat

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.q1_2
import androidx.lifecycle.x1_2
import androidx.lifecycle.z1_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.multiprocess.RemoteListenableWorker
import bitmap.PooledBitmapResource
import bitmap.RewindableStream
import buffer.BufferInputStream
import buffer.ByteBuffers
import buffer.WrappedInputStream
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.play.core.splitinstall.internal.zzbl
import common.Ops
import contentinfo.ContentInfoSource
import convert.Converters
import decode.DecodeOptions
import decode.HeaderParser
import extras.Extras
import extras.MutableExtras
import extras.NoExtras
import factory.LazyTriple
import gif.AnimatedGif
import inject.Lazies
import inject.LazyValue
import inject.ValueSource
import inputcontent.InputContentSource
import keys.ExtraKeys
import measure.MeasureRequest
import measure.WidgetMeasurer
import menu.MenuItemHandler
import menu.ObserverBinding
import paging.LoadKind
import paging.LoadStateSet
import paging.NotLoadingState
import paging.PagingLoadState
import paging.StateTracker
import pool.BitmapStore
import pool.ByteArrayStore
import pooling.ItemFactory
import pooling.ItemResetter
import pooling.PoolableItem
import pools.ObjectPool
import query.QueryPool
import remote.RemoteCall
import remote.WorkCallback
import remote.WorkerService
import remote.WorkerServiceProxy
import resource.DecodedResource
import scheduling.DelayConfig
import serial.OrderedExecutor
import solver.SolverRow
import solver.Strings
import solver.VariableEntry
import splits.LibraryEntry
import splits.LibraryExtractor
import splits.NativeLibraryHandler
import splits.SplitFile
import splits.SplitZipHandler
import taskexec.ExecutorAdapter
import taskexec.TaskRunner
import transcode.ResourceConverter
import transport.SendPriority
import transportcontext.BackendContext
import twilight.SunState
import util.Checks
import widgets.Widget
import widgets.WidgetContainer
import workmanager.WorkManagerCore
import workrequest.ParcelableWorkRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * One class serves many interfaces; which overrides are usable depends on the constructor that
 * filled the slots, not on the declared interfaces.
 */
class MultiSlotHolder: InputContentSource, ContentInfoSource, TaskRunner, RemoteCall, ResourceConverter, ObjectPool, SplitZipHandler, NativeLibraryHandler, ValueSource, Cloneable {
    /**
     * Selects the branch in clone, toString, decodeBitmap and getImageType; the other methods
     * never read it.
     */
    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Kind 7: scheduleUpdate builds its posted objects from the registry in first and posts them
     * to the Handler in second, which is bound to the looper of the constructing thread.
     */
    constructor(provider: LifecycleOwner) {
        kind = 7
        first = LifecycleRegistry(provider)
        second = Handler()
    }

    /**
     * Kind 8 with empty extras; getOrCreateViewModel reads the store from first, the factory from
     * second and the base extras from third.
     */
    constructor(store: ViewModelStore, factory: x1_2) {
        kind = 8
        this.first = store
        this.second = factory
        this.third = NoExtras.instance
    }
    constructor(store: ViewModelStore, factory: x1_2, defaultCreationExtras: Extras) {
        kind = 8
        this.first = store
        this.second = factory
        this.third = defaultCreationExtras
    }
    /**
     * Uses owner.i() for the extras only when the owner also implements
     * HasDefaultViewModelProviderFactory, and NoExtras.instance otherwise.
     */
    constructor(owner: ViewModelStoreOwner, factory: x1_2) {
        kind = 8
        this.first = owner.n()
        this.second = factory
        this.third = if (owner is HasDefaultViewModelProviderFactory) {
            owner.i()
        } else {
            NoExtras.instance
        }
    }


    /**
     * The arguments are rotated: o goes to third, o1 to first and o2 to second, unlike the
     * five-argument overload, which stores them in order.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, kind: Int) {
        this.kind=kind
        third = o
        first = o1
        second = o2
    }

    /**
     * i2 is never read; it only separates this overload from the rotating one above.
     */
    constructor(o:Any?, o1: Any?, o2: Any?, kind: Int, i2: Int) {
        this.kind=kind
        first = o
        second = o1
        third = o2
    }
    /**
     * Kind 26: made by extractNativeLibraries as the per-library callback, so extractLibrary adds
     * each target file to the set in first and reads the SplitFile from second and the ZipFile
     * from third.
     */
    constructor(set: HashSet<Any?>, b: SplitFile, file: ZipFile) {
        kind = 26
        first = set
        second = b
        third = file
    }

    /**
     * Kind 23: first keeps the given object, second gets a clone of it and third starts as an
     * empty list; clone() builds its copy through this constructor.
     */
    constructor(t: com.google.android.gms.internal.measurement.b_2) {
        kind = 23
        first = t
        second = t.clone()
        third = ArrayList<Any>()
    }
    /**
     * Kind 0: getTags and insertTags use the database in first, and insertTags passes each entry
     * to the helper in second.
     */
    constructor(t: RoomDatabase) {
        kind = 0
        first = t
        second = EntityAdapter(this, t, 6)
        third = DaoStatement(this, t, 2)
    }

    /**
     * Kind 14: execute2 routes work through the OrderedExecutor in first; second is a Handler on
     * the main looper.
     */
    constructor(service: ExecutorService) {
        kind = 14
        second = Handler(Looper.getMainLooper())
        third = ExecutorAdapter(0, this)
        first = OrderedExecutor(service)

    }

    /**
     * Kind 3 leaves first null, so toString prints "[ ] null" until a VariableEntry is stored
     * there.
     */
    constructor(g: SolverRow, u: SolverRow) {
        kind = 3
        third = g
        second = u
    }

    /**
     * i is ignored; the result is the same as the two-argument store and factory constructor.
     */
    constructor(a: ViewModelStore, x: x1_2, i: Int) : this (a,x, NoExtras.instance)

    /**
     * Stores data, action and type in first, second and third, the slots toString reads for kind
     * 9.
     */
    constructor(intent: Intent) : this (intent.data, intent.action, intent.type, 9, 0){
        kind = 9
    }
    /**
     * Any number not listed below, for example 0 or 11 used elsewhere as a plain kind, gets the
     * default lock, state flow and tracker.
     */
    constructor(i: Int) {
        kind = i
        when(i) {
            11 -> {
                // All three slots share one default state object until setForLoadType or
                // restoreStates replaces them.
                val c = NotLoadingState.defaultState
                this.first = c
                this.second = c
                this.third = c
            }
            13 -> {
                this.first = Collections.emptyList<Any>()
                this.second = Collections.emptyList<Any>()
            }
            23 -> {
                this.first = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.second = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.third = ArrayList<Any>()
            }
            // Kinds 21 and 22 leave all three slots null.
            21 -> {
                // noop
            }
            22 -> {
                // noop
            }
            29 -> {
                // The copy constructor and the DualSlotHolder constructor both assume arrays of
                // exactly 10 longs.
                this.first = LongArray(10)
                this.second = LongArray(10)
                this.third = LongArray(10)
            }
            else -> {
                this.first = ReentrantLock()
                this.second = Converters.createStateFlow(LoadStateSet.defaultStates)
                this.third = StateTracker()
            }
        }
    }


    constructor(r: Runnable) {
        kind = 5
        this.first = r
        this.second = CopyOnWriteArrayList<Any>()
        this.third = HashMap<Any, Any>()
    }
    constructor(context: Context, locationManager: LocationManager) {
        kind = 2
        this.third = SunState()
        this.first = context
        this.second = locationManager
    }
    constructor(v: WidgetContainer) {
        kind = 4
        this.first = ArrayList<Any>()
        this.second = MeasureRequest()
        this.third = v
    }

    /**
     * Copies 10 elements from each array of y, which must be a kind-29 holder; Arrays.copyOf pads
     * a shorter source with zeros.
     */
    constructor(y: MultiSlotHolder) {
        kind = 29
        first = Arrays.copyOf(y.first as LongArray, 10)
        second = Arrays.copyOf(y.second as LongArray, 10)
        third = Arrays.copyOf(y.third as LongArray, 10)
    }

    /**
     * this(29) supplies three zeroed arrays, which Ops.multiplyInto then fills: first from
     * c.first.first and c.second, second from c.first.second and c.first.third, and third from
     * c.first.third and c.second.
     */
    constructor(c: DualSlotHolder): this(29) {
        Ops.multiplyInto(first as LongArray, (c.first as MultiSlotHolder).first as LongArray ,c.second as LongArray)
        Ops.multiplyInto(second as LongArray, (c.first as MultiSlotHolder).second as LongArray ,(c.first as MultiSlotHolder).third as LongArray)
        Ops.multiplyInto(third as LongArray, (c.first as MultiSlotHolder).third as LongArray ,c.second as LongArray)

    }

    /**
     * Kind 17: the stream is wrapped together with the byte-array store, and decodeBitmap and
     * getImageType reset it before each read so both start at the beginning.
     */
    constructor(u: ByteArrayStore, j: WrappedInputStream, v: List<*>) {
        kind = 17
        this.second = u
        this.third = v
        first = com.bumptech.glide.load.data.n_2(j, u)
    }

    /**
     * Kind 18 puts its slots in a different order from kind 17: the store in first, the parser
     * list in second and the descriptor wrapper in third, which is what the fallback branches of
     * decodeBitmap and getImageType read.
     */
    constructor(descriptor: ParcelFileDescriptor, u: List<*>, t: ByteArrayStore) {
        kind = 18
        this.first = t
        this.second = u
        third = com.bumptech.glide.load.data.n_2(descriptor)
    }


    /**
     * Ordinals 0, 1 and 2 map to first, second and third, the same mapping getForLoadType uses, so
     * a value set here is read back from the same slot; any other ordinal throws.
     */
    fun setForLoadType(type: LoadKind, v: PagingLoadState): Unit {
        when (type.ordinal) {
            0 -> first = v
            1 -> second = v
            2 -> third = v
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rejects null at once; buildBackendRequest checks this slot again and reports it by name if
     * it was never set.
     */
    fun setBackendName(t: String?){
        if (t == null) {
            throw NullPointerException("Null backendName")
        }
        first = t
    }

    fun setPriority(v: SendPriority?){
        if (v == null) {
            throw NullPointerException("Null priority")
        }
        third = v
    }

    /**
     * Passes the slots in the order first, second, third; a slot that still holds null makes the
     * cast throw.
     */
    fun createStates():LoadStateSet {
        return LoadStateSet(first as PagingLoadState , second as PagingLoadState, third as PagingLoadState)
    }

    /**
     * The minimum sizes are cleared while i and i2 are applied and then restored, with a negative
     * saved value restored as 0; for example, a saved minWidth of -5 comes back as 0. Layout then
     * runs on the container held in third, which need not be f.
     */
    fun measureWidget(f: WidgetContainer, s0: Int, i: Int, i2: Int) {
        val a0: Int = f.minWidth
        val b0: Int = f.minHeight
        f.minWidth = 0
        f.minHeight = 0
        f.applyWidth(i)
        f.applyHeight(i2)
        if (a0 < 0) {
            f.minWidth = 0
        } else {
            f.minWidth = a0
        }
        if (b0 < 0) {
            f.minHeight = 0
        } else {
            f.minHeight = b0
        }
        (third as WidgetContainer).optimizationLevel = s0
        (third as WidgetContainer).runLayout()
    }

    /**
     * Rebuilds the list in first from scratch with the children whose horizontal or vertical
     * behavior equals 3, the same value measureChild tests, and flags the dependency graph for a
     * rebuild.
     */
    fun collectMatchParentWidgets(f: WidgetContainer) {
        (first as ArrayList<Any>).clear()
        val size = f.children.size
        for (i in 0 until size) {
            val e = f.children[i] as Widget
            if (e.dimensionBehaviors[0] == 3 || e.dimensionBehaviors[1] == 3) {
                (first as ArrayList<Any>).add(e)
            }
        }
        f.dependencyGraph.needsRebuild = true
    }

    /**
     * Reads the Field in second from the object in first and casts the result to the class in
     * third; any failure, including a failed cast, is rethrown as zzbl with the cause attached.
     */
    fun getFieldValue(): Any? {
        return try {
            (third as Class<*>).cast((second as Field).get(first))
        } catch (e: Exception) {
            throw zzbl(
                String.format(
                    "Failed to get value of field %s of type %s on object of type %s",
                    (second as Field).getName(),
                    first!!.javaClass.name,
                    (third as Class<*>).name
                ), e
            )
        }
    }

    /**
     * Writes o into the Field in second on the object in first, wrapping any failure the same way
     * getFieldValue does.
     */
    fun setFieldValue(o: Any?): Unit {
        try {
            (second as Field).set(first, o)
        } catch (e: Exception) {
            throw zzbl(
                String.format(
                    "Failed to set value of field %s of type %s on object of type %s",
                    (second as Field).name,
                    first!!.javaClass.name,
                    (third as Class<*>).name
                ), e
            )
        }
    }

    /**
     * Marks the item as released and resets it through second before offering it to the pool in
     * third, so the reset happens even when that pool returns false.
     */
    override fun release(o: Any?): Boolean {
        if (o is PoolableItem) {
            o.stateVerifier().released = true
        }
        (second as ItemResetter).reset(o)
        return (third as ObjectPool).release(o)
    }

    /**
     * Each slot must be a ValueSource; the three are wrapped lazily into one LazyTriple.
     */
    override fun createSnapshot(): Any {
        val r: LazyValue = Lazies.lazyOf(first as ValueSource)
        val r1: LazyValue = Lazies.lazyOf(second as ValueSource)
        val r2: LazyValue = Lazies.lazyOf(third as ValueSource)
        return LazyTriple(r, r1, r2)
    }

    /**
     * The files are collected in a fresh set and added to first only after forEachLibrary returns,
     * so if it throws, first gains nothing from this call.
     */
    @Throws(IOException::class)
    override fun extractNativeLibraries(file: ZipFile, set: HashSet<Any?>): Unit {
        val t = first as MutableSet<Any?>
        val v = third as LibraryExtractor
        val u = second as SplitFile
        val b: Pattern = LibraryExtractor.libraryPattern
        val hashSet = HashSet<Any?>()
        v.forEachLibrary(u, set, MultiSlotHolder(hashSet, u, file))
        t.addAll(hashSet)
    }

    /**
     * Only kind 23 can be copied; every entry in third is cloned one by one into the copy's list,
     * so the two holders never share list entries.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (kind) {
            23 -> {
                val y = MultiSlotHolder((first as com.google.android.gms.internal.measurement.b_2).clone())
                for (b in (third as List<com.google.android.gms.internal.measurement.b_2>)) {
                    (y.third as MutableList<Any>).add(b.clone())
                }
                return y
            }
            else -> {
                // Only kind 23 supports copying.
                throw CloneNotSupportedException()
            }
        }
    }
    override fun peek(): Any? = null

    /**
     * getUri, getDescription and getDataUri read first, second and third, so the holder must carry
     * a Uri, a ClipDescription and a nullable Uri in those slots.
     */
    override fun getUri(): Uri = first as Uri

    /**
     * A BitmapDrawable's bitmap is wrapped with the BitmapStore in first and handed to the
     * converter in second, an AnimatedGif resource is handed unchanged to the converter in third,
     * and any other drawable yields null.
     */
    override fun transformBitmapDrawable(e0: DecodedResource, l: DecodeOptions): DecodedResource? {
        val drawable = e0.value() as Drawable
        if (drawable is BitmapDrawable) {
            return (second as ResourceConverter).transformBitmapDrawable(PooledBitmapResource.obtain(drawable.bitmap, first as BitmapStore), l)
        } else if (drawable is AnimatedGif) {
            return (third as ResourceConverter).transformBitmapDrawable(e0, l)
        }
        return null
    }

    override fun onFinish() {

    }

    override fun getDescription(): ClipDescription {
        return second as ClipDescription
    }

    override fun getDataUri(): Uri? {
        return third as Uri?
    }

    /**
     * When the pool in third is empty, the factory in first builds a new item; either way a
     * PoolableItem's released flag is cleared, the reverse of release.
     */
    override fun acquire(): Any? {
        var o = (third as ObjectPool).acquire()
        if (o == null) {
            o = (first as ItemFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                o.javaClass.toString()
            }
        }
        if (o is PoolableItem) {
            o.stateVerifier().released = false
        }
        return o
    }





    /**
     * The target file is added to first before z is checked, so it is recorded even when z is true
     * and nothing is extracted.
     */
    @Throws(IOException::class)
    override fun extractLibrary(f: LibraryEntry, file: File, z: Boolean) {
        (first as MutableSet<Any?>).add(file)
        if (z) {
            return
        }
        String.format(
            "NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'",
            (second as SplitFile).splitId,
            f.name,
            (second as SplitFile).file.absolutePath,
            f.entry.name,
            file.absolutePath
        )
        // Any existing file is deleted, then the entry is copied in 4096-byte chunks until read
        // returns 0 or -1.
        val v = third as ZipFile
        val bs = ByteArray(4096)
        if (file.exists()) {
            file.delete()
        }
        v.getInputStream(f.entry).use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
                file.setWritable(false, true)
                file.setWritable(false, false)
                while (true) {
                    val read = inputStream.read(bs)
                    if (read <= 0) {
                        break
                    }
                    fileOutputStream.write(bs, 0, read)
                }
            }
        }
    }

    /**
     * Collects the names of all missing required slots before throwing; second is optional. With
     * both missing the message is "Missing required properties: backendName priority".
     */
    fun buildBackendRequest(): BackendContext {
        var s = ""
        if (first as String? == null) {
            s += " backendName"
        }

        if (third as SendPriority? == null) {
            s += " priority"
        }

        if (!s.isEmpty()) {
            throw IllegalStateException(
                "Missing required properties:" + s
            );
        }
        return BackendContext(
            first as String,
            second as ByteArray?,
            third as SendPriority
        )
    }

    /**
     * Same pattern with three required slots; if only second is null, the message is "Missing
     * required properties: maxAllowedDelay".
     */
    fun buildConfig(): DelayConfig {
        var s = "";
        if (first as Long? == null) {
            s += " delta";
        }

        if (second as Long? == null) {
            s += " maxAllowedDelay"
        }
        if (third as Set<*>? == null) {
            s += " flags"
        }
        if (!s.isEmpty()) {
            throw IllegalStateException(
                "Missing required properties:" + s
            );
        }
        return DelayConfig(
            first as Long,
            second as Long,
            third as Set<Any?>
        )
    }

    /**
     * Kind 16 rewinds the buffer and kind 17 resets the stream so decoding starts at the
     * beginning; every other kind is treated as the descriptor layout of kind 18.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            16 -> {
                val buffer: ByteBuffer = ByteBuffers.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(BufferInputStream(buffer), null, options)
            }
            17 -> {
                val b = (first as com.bumptech.glide.load.data.n_2).b as RewindableStream
                b.reset()
                return BitmapFactory.decodeStream(b, null, options)
            }
            else -> {
                return BitmapFactory.decodeFileDescriptor(
                    (third as com.bumptech.glide.load.data.n_2).a().fileDescriptor,
                    null,
                    options
                )
            }
        }
    }

    /**
     * Work goes through the OrderedExecutor that the kind-14 constructor wrapped around the
     * service.
     */
    fun execute2(runnable: Runnable) {
        (first as OrderedExecutor).execute(runnable)
    }

    /**
     * Looks up the work spec by the id in second and marshals the worker class name with the
     * worker's s into bytes. It then sends the interface token, the bytes and the callback k as
     * transaction 1 with flag 1 (IBinder.FLAG_ONEWAY), so no reply parcel is needed; c must be a
     * WorkerServiceProxy.
     */
    @Throws(RemoteException::class)
    override fun startWork(c: WorkerService, k: WorkCallback) {
        val s =
            (first as WorkManagerCore).database.workSpecDao().getWorkSpec(
                (second as String)
            )
        val v = third as RemoteListenableWorker
        val c1 = s.workerClassName
        v.javaClass
        val ws = (third as RemoteListenableWorker).s
        val c2 = s.workerClassName
        val bs = Converters.marshall(ParcelableWorkRequest(c2, ws))
        val a = c as WorkerServiceProxy
        a.javaClass
        val parcel = Parcel.obtain()
        try {
            parcel.writeInterfaceToken("androidx.work.multiprocess.IListenableWorkerImpl");
            parcel.writeByteArray(bs);
            parcel.writeStrongInterface(k)
            a.remote.transact(1, parcel, null, 1);
        } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle();
        };
    }

    /**
     * Builds the key from the canonical name, so class a.B uses
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B"; local and anonymous classes have no
     * canonical name and are rejected.
     */
    fun getViewModel(c: Class<*>): ViewModel {
        val defaultKey = c.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(c, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + defaultKey)
    }

    /**
     * A stored value that is an instance of c is passed to second's c() when second is a z1_2 and
     * then returned. A missing or wrong-typed value is replaced by one made from second with
     * extras copied from third plus the key.
     */
    fun getOrCreateViewModel(c: Class<*>, s: String): ViewModel {
        val u1: ViewModel? = (first as ViewModelStore).a[s]

        if (c.isInstance(u1)) {
            val u: Any? = second

            val z1: z1_2? = u as? z1_2

            z1?.c(u1)
            return u1!!
        }
        val f: MutableExtras = MutableExtras(
            third as Extras
        )
        f.put(ExtraKeys.viewModelKey, s)
        // If b() is not implemented, the AbstractMethodError makes it fall back to a(c), which
        // receives no extras.
        val u1Created: ViewModel = try {
            (second as x1_2).b(c, f)
        } catch (e: AbstractMethodError) {
            (second as x1_2).a(c)
        }
        // Whatever the store held under the same key before gets b() called on it once it is
        // displaced.
        val put = (first as ViewModelStore).a.put(s, u1Created)
        put?.b()
        return u1Created

    }

    /**
     * Uses the same slot mapping as setForLoadType; the cast throws if that slot still holds null.
     */
    fun getForLoadType(a: LoadKind): PagingLoadState {
        return when (a.ordinal) {
            0 -> { first }
            1 -> { second }
            2 -> { third }
            else -> throw NoWhenBranchMatchedException()
        } as PagingLoadState
    }

    /**
     * Kind 16 rewinds the buffer and kind 17 resets the stream before parsing, like decodeBitmap;
     * the descriptor branch tries each parser in list order and returns the first result that is
     * not UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType? {
        when (kind) {
            16 -> {
                val type = Checks.typeFromBuffer(second as List<*>, ByteBuffers.rewind(first as ByteBuffer))
                return type
            }
            17 -> {
                val v = third as List<*>
                val b = (first as com.bumptech.glide.load.data.n_2).b as RewindableStream
                b.reset()
                val type2 = Checks.typeFromStream(second as ByteArrayStore, b, v)
                return type2
            }
            else -> {
                var type3: ImageType
                val u = second as List<*>
                val v = third as com.bumptech.glide.load.data.n_2
                val t = first as ByteArrayStore
                val l = l3_2(v, t, 0)
                val size = u.size
                for (i in 0 until size) {
                    type3 = l.f(u.get(i) as HeaderParser)
                    if (type3 != ImageType.UNKNOWN) {
                        return type3
                    }
                }
                // Reached when the list is empty or every parser returned UNKNOWN.
                type3 = ImageType.UNKNOWN
                return type3
            }
        }
    }

    /**
     * A null id is bound as SQL NULL, and a NULL tag value is returned as a null element rather
     * than skipped.
     */
    fun getTags(s: String?): ArrayList<String?> {
        val map = RoomSQLiteQuery.A
        val o = QueryPool.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (s == null) {
            o.bindNull(1)
        } else {
            o.bindString(1, s)
        }
        (first as RoomDatabase).b()
        val cursor = Ops.query(
            first as RoomDatabase,
            o,
            false
        )
        try {
            val arrayList =
                ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val string = if (cursor.isNull(0)) null else cursor.getString(0)
                arrayList.add(string)
            }
            return arrayList
        } finally {
            // The cursor is closed and o.x() is called even when reading fails.
            cursor.close()
            o.x()
        }
    }

    /**
     * Kind 3 prints the first nine weights; kind 9 lists only the non-null parts, so an action
     * "VIEW" alone gives "NavDeepLinkRequest{ action=VIEW }"; every other kind uses the default
     * Object string.
     */
    override fun toString(): String = when(kind) {
        3 -> {
            var h = "[ "
            if ((first as VariableEntry?) != null) {
                for (i in 0 until 9) {
                    h = Strings.builder(h).append((first as VariableEntry).weights[i]).append(" ").toString()
                }
            }

            h + "] " + first as VariableEntry?
        }
        9 -> {
            val builder = StringBuilder();
            builder.append("NavDeepLinkRequest{");
            if ((first as Uri?) != null) {
                builder.append(" uri=");
                builder.append(java.lang.String.valueOf(first as Uri?));
            }
            if ((second as String?) != null) {
                builder.append(" action=");
                builder.append(second as String?);
            }
            if ((third as String?) != null) {
                builder.append(" mimetype=");
                builder.append(third as String?);
            }
            builder.append(" }");
            val sb = builder.toString();
            sb
        }
        else -> super.toString()
    }

    /**
     * One entry per tag, each in its own try/finally, so s() runs after every attempt while x()
     * runs only when the insert succeeded; an empty set does nothing.
     */
    fun insertTags(s: String, set: Set<String>): Unit {
        for (s1 in set) {
            val x = WorkTagEntry(s1, s)
            (first as RoomDatabase).b()
            (first as RoomDatabase).c()
            try {
                (second as androidx.room.l_2).f(x)
                (first as RoomDatabase).x()
            } finally {
                (first as RoomDatabase).s()
            }
        }
    }

    /**
     * One MeasureRequest in second is reused for every child: it is loaded with the widget's
     * behaviors, current sizes and strategy j, measured, and copied back, and the strategy is
     * reset to 0 afterwards.
     */
    fun measureChild(j: Int, e: Widget, m: WidgetMeasurer): Boolean {
        val u: MeasureRequest = second as MeasureRequest
        u.horizontalBehavior = e.dimensionBehaviors[0]
        (second as MeasureRequest).verticalBehavior = e.dimensionBehaviors[1]
        (second as MeasureRequest).horizontalDimension = e.currentWidth()
        (second as MeasureRequest).verticalDimension = e.currentHeight()
        val u2 = second as MeasureRequest
        u2.measuredNeedsSolverPass = false
        u2.measureStrategy = j
        val i2 = u2.horizontalBehavior == 3
        val i3 = u2.verticalBehavior == 3
        val i4 = i2 && e.dimensionRatio > 0.0f
        val i5 = i3 && e.dimensionRatio > 0.0f
        val t = e.matchConstraintDefaults
        // A side with behavior 3, a positive dimension ratio and a default of 4 is shown to the
        // measurer as behavior 1; for example, horizontal 3 with ratio 1.5 and default 4 is
        // measured as horizontal 1.
        if (i4 && t[0] == 4) {
            u2.horizontalBehavior = 1
        }
        if (i5 && t[1] == 4) {
            u2.verticalBehavior = 1
        }
        m.measure(e, u2)
        e.applyWidth((second as MeasureRequest).measuredWidth)
        e.applyHeight((second as MeasureRequest).measuredHeight)
        e.hasBaseline = (second as MeasureRequest).measuredHasBaseline
        val b = second as MeasureRequest
        e.baselineDistance = b.measuredBaseline
        // The baseline flag ends up depending only on whether the measured baseline is above 0,
        // overriding the value set just before.
        val z = (b.measuredBaseline) > 0
        e.hasBaseline = z
        val u3 = second as MeasureRequest
        u3.measureStrategy = 0
        // Returns the solver-pass flag, which was cleared before measuring, so true means the
        // measurer set it.
        val z2 = u3.measuredNeedsSolverPass
        return z2
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        // Stops at the first handler that returns true. The iterator works on a snapshot of the
        // copy-on-write list, so handlers removed during dispatch are still visited.
        for (s in second as CopyOnWriteArrayList<MenuItemHandler>) {
            if (s.onItemSelected(item)) {
                return true
            }
        }
        return false
    }

    /**
     * The object still pending in third is run at once before it is replaced, and the new one is
     * posted to the front of the handler's queue.
     */
    fun scheduleUpdate(b: androidx.lifecycle.b0_2): Unit {
        (third as q1_2?)?.run()
        val q = q1_2(first as LifecycleRegistry, b);
        third = q
        (second as Handler).postAtFrontOfQueue(q)

    }
    /**
     * Drops the handler from the list and its binding from the map, detaches the observer only if
     * a binding existed, and runs the Runnable in first whether or not s was registered.
     */
    fun removeListener(s: MenuItemHandler): Unit {
        (second as CopyOnWriteArrayList<*>).remove(s)
        val q = (third as MutableMap<Any?, Any?>).remove(s) as ObserverBinding?
        if (q != null) {
            q.lifecycle.b(q.observer)
            q.observer = null
        }
        (first as Runnable).run()
    }

    /**
     * Puts refresh in first, prepend in second and append in third, the same slots createStates
     * passes on in that order.
     */
    fun restoreStates(z: LoadStateSet): Unit {
        this.first = z.refresh
        this.third = z.append
        this.second = z.prepend
    }

    companion object {
        @JvmField
        var sharedInstance: MultiSlotHolder? = null
    }
}
