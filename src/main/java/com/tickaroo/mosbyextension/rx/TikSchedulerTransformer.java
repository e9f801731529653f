/*
 * Declares an RxJava 1 transformer type whose input and output element types are the same.
 */
package com.tickaroo.mosbyextension.rx;

import rx.Observable;

public interface TikSchedulerTransformer<T> extends Observable.Transformer<T, T> {
}
