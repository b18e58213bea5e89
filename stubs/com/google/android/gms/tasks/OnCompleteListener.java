// Stand-in for Google Play services' task listener (play-services-tasks): told when a task has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
