/*
 * Supplies values of type T as an ApiObservable through provide().
 */
package queue;

import reactive.ApiObservable;

public interface Provider<T> {
    ApiObservable<T> provide();
}
