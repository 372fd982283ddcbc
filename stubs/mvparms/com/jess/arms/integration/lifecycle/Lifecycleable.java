// Stand-in for MVPArms (com.jess.arms): something whose lifecycle events a stream can be bound to.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
