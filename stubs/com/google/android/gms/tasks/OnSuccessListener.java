// Stand-in for Google Play services' task listener (play-services-tasks): told a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
