/*
 * Keeps one untyped list that different constructors and methods read as different record kinds.
 * These are header name/value pairs stored flat in alternating slots, records built from a JSON
 * array, encoder entries, or transcoder entries. Each method assumes the list holds its own kind,
 * and the casts throw otherwise. build turns the flat pairs into a Headers object, and removeEntry
 * drops pairs by name.
 */
package net.selrelio

import http.Headers
import org.json.JSONArray
import registry.EncoderEntry
import resource.ResourceEncoder
import app.store.AppStore
import text.isSameName
import text.trimValue
import transcode.ResourceTranscoder
import transcode.TranscoderEntry

class HeaderBuilder {

    val entries: ArrayList<Any>

    constructor(jsonEntries: JSONArray?) {
        entries = ArrayList()

        // A null array leaves the list empty; elements that are not objects are skipped, since
        // optJSONObject yields null for them.
        jsonEntries?.let {
            (0 until it.length())
                .mapNotNull(it::optJSONObject)
                .forEach { entries.add(SyncApiService(it)) }
        }
    }

    constructor(kind: Int) {
        // Every kind yields a new empty list.
        entries = when (kind) {
            2 -> ArrayList()
            3 -> ArrayList()
            else -> ArrayList()
        }
    }

    constructor() {
        // An initial capacity of 20 holds ten name/value pairs before the list grows.
        this.entries = ArrayList(20)
    }

    fun addValidated(name: String, value: String) {
        // The name, then the value with the name, go through two calls first, and add runs only if
        // both return normally.
        io.sentry.android.core.l0_2.h(name)
        io.sentry.android.core.l0_2.i(value, name)
        add(name, value)
    }

    fun add(name: String, value: String) {
        entries.add(name)
        // Each pair fills two consecutive slots, so names sit at even indexes and the list length
        // stays even. The value is stored trimmed.
        entries.add(value.trimValue().toString())
    }

    fun build(): Headers {
        @Suppress("UNCHECKED_CAST")
        return Headers((entries as ArrayList<String>).toTypedArray())
    }

    @Synchronized
    fun getEncoder(resourceClass: Class<*>): ResourceEncoder? {
        val size = entries.size

        // Entries are checked in insertion order, and the first whose type is a supertype of the
        // resource class wins.
        for (i in 0 until size) {
            val entry = entries[i] as EncoderEntry
            if (entry.type.isAssignableFrom(resourceClass)) {
                @Suppress("unchecked_cast")
                return entry.encoder as ResourceEncoder?
            }
        }

        return null
    }

    @Synchronized
    fun getTranscoder(
            resourceClass: Class<*>,
            transcodeClass: Class<*>
    ): ResourceTranscoder {

        // When the resource already is the requested type, a shared instance from AppStore is
        // returned without searching the entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            @Suppress("unchecked_cast")
            return AppStore.septenaryInstance as ResourceTranscoder
        }

        // The first entry whose from type accepts the resource and whose to type fits the request
        // wins; if none matches, the method throws.
        for (entry in entries as ArrayList<TranscoderEntry>) {
            if (entry.from.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.to)) {
                return entry.transcoder
            }
        }

        throw IllegalArgumentException("No transcoder registered to transcode from"
                + " $resourceClass to $transcodeClass")
    }

    @Synchronized
    fun findTranscoders(
            resourceClass: Class<*>,
            transcodeClass: Class<*>
    ): ArrayList<Class<*>> {

        val result = ArrayList<Class<*>>()

        // When no conversion is needed, the result is a one-element list holding the requested
        // class.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            result.add(transcodeClass)
            return result
        }

        for (entry in entries as ArrayList<TranscoderEntry>) {
            if (entry.from.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.to)
                    && result.contains(entry.to).not()) {
                result.add(entry.to)
            }
        }

        return result
    }

    fun removeEntry(name: String) {
        var i = 0
        while (i < entries.size) {
            if (name.isSameName(entries[i] as String)) {
                entries.removeAt(i)
                entries.removeAt(i)
                // Stepping back two cancels the step forward below, so the pair that shifted into
                // slot i is checked too. For example, matching pairs at slots 0 and 2 are both
                // removed.
                i -= 2
            }
            i += 2
        }
    }

}
