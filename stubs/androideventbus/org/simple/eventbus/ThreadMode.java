// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, through a Handler on the main Looper. */
    MAIN,
    /** On the thread that posts. */
    POST,
    /** On a background executor. */
    ASYNC
}
