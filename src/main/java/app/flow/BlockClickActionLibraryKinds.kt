/*
 * Runs one of three branches chosen by id over three untyped arguments. Id 0 stores second into
 * first's current, sets the boolean ref to true and returns Unit. Id 3 maps a certificate chain
 * through first's b when b is present. Any other id passes a chain from second and a name from
 * third through first's b.
 */
package app.flow

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref

/**
 * Ids of the R8-merged lambda BlockClickAction that stay out of the build (build-excluded.txt):
 * id 0 (a library state holder's snapshot swap) and OkHttp's certificate pinning / handshake chain
 * cleaning (id 3 and any id past it). The real libraries hold this code and nothing in the app
 * creates these ids.
 */
internal class BlockClickActionLibraryKinds(
    val first: Any,
    val second: Any,
    val third: Any,
    val id: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                (first as StateHolder).current = (second as StateSnapshot)
                (third as Ref.BooleanRef).element = true
            }
            // With a null b, the chain is returned as given. Every element must be an
            // X509Certificate or the cast throws.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val chain = second as List<Certificate>
                val list = (first as wd.g_2).b?.f(third as String, chain) ?: chain
                return (list as List<*>).map { it as X509Certificate }
            }
            else -> {
                // Unlike id 3, a null b throws NullPointerException here.
                val cleaner = (first as wd.g_2).b!!
                val chain = (second as wd.p_2).a()
                return cleaner.f((third as wd.a_2).i.d, chain)
            }
        }
        return Unit
    }
}
