/*
 * WorkManager job enqueued by the messaging service; it only logs and reports success with empty
 * output data. It never fails or asks for a retry.
 */
package com.talbetec.likers;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(
            Context appContext,
            WorkerParameters params) {
        super(appContext, params);
    }

    private final static String TAG = "MyWorker";

    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");


        // Indicate whether the work finished successfully with the ListenableWorker's result
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
