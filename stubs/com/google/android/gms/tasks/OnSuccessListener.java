// Stand-in for Google Play services' success listener (part of the game service's client).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
