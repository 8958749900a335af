// Stand-in for Google Play services' Task (part of the game service's client, not rebuilt here): a
// task that has already succeeded with its result.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    /**
     * Calls back at once; the real Task calls back later, on the main thread.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
