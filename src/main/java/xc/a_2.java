package xc;

/** Kotlin's Function marker interface under the name the decompiled callers use. */
public interface a_2<R> extends kotlin.Function<R> {
}
