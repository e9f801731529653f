/*
 * Cancellable contract pairing a no-argument getData with a setValue that takes a T.
 */
package com.tickaroo.rubik.util;

public interface IApiCallController<T> extends Cancellable {

    void getData();

    void setValue(T result);
}
