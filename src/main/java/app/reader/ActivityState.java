/*
 * Declaration order fixes each constant's ordinal, from Started at 0 to Restarted at 5.
 */
package app.reader;

/** Lifecycle state of the host activity as the reader view is told of it. */
public enum ActivityState {
    Started, Resumed, Paused, Stopped, Destroyed, Restarted
}
