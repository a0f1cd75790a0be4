/*
 * Empty marker type; GlPageRenderer casts its host to PageView for the real work.
 */
package app.reader;

public interface RenderHost {
}
