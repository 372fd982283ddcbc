/*
 * Process-wide event channel where post hands any object to current observe subscribers only,
 * since a PublishSubject replays nothing earlier.
 */
package com.syvonix.mop.plugins.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object PluginEventBus {

    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun observe(): Observable<Any> {
        return subject
    }

    fun post(event: Any) {
        subject.onNext(event)
    }
}
