package com.garrino.game.mypay.util;

/**
 * Async result callback. Each call is expected to get either onSuccess with the result or onFail
 * with the error.
 */
public interface IapApiCallback<T> {
    /**
     * Process results.
     *
     * @param result Object that contains several results
     */
    void onSuccess(T result);

    /**
     * Process errors.
     *
     * @param e An object containing some error messages
     */
    void onFail(Exception e);
}
