/*
 * Stand-in for the Play Core task API, which is not served here: a task is complete and
 * successful from the start, so a listener added to it is called at once.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
