/*
 * Only its identity matters: compare with === against this one fresh Object.
 */
package app.flow

/** The sentinel a distinct-collector holds before its first value (no emitted value is this one). */
object UninitializedMarker {
    @JvmField val value = Any()
}
