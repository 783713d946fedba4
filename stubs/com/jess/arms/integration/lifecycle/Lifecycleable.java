// Stand-in for MVPArms' Lifecycleable: a view that gives its lifecycle event subject.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
