/*
 * Runs a Callable in a background pool and posts its callbacks to a Handler on the main looper.
 * execute posts start, start runs onPreExecute and submits call(), and deliver posts the outcome
 * back. There deliver picks onSuccess, onException or onThrowable, and always ends with onFinally.
 * If onPreExecute throws, call() never runs and that failure goes straight to deliver.
 */
package cc.daldenex.goldpod.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs call() on a background thread and hands its outcome to callbacks on the main thread:
 * onPreExecute before the call, then onSuccess with the result, or onException with what call()
 * or onSuccess threw, and onFinally last in every case. onException passes the exception on to
 * onThrowable, which also receives errors that are not exceptions; subclasses override whichever
 * of the two they need.
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    /**
     * One cached pool serves all tasks: idle threads are reused, and new ones are made when all
     * are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The handler is tied to the main looper, so a task can be created on any thread and still
     * call back on the main one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract ResultT call() throws Exception;

    /**
     * Starts the task once the main thread has finished what it is doing, so that onPreExecute
     * runs there, and call() sees what the caller did after execute() (such as saving the user
     * that a request is sent for).
     */
    public void execute() {
        // Each execute() posts another start, so calling it twice runs call() twice.
        handler.post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    private void start() {
        try {
            onPreExecute();
        } catch (Throwable t) {
            // Skips call(); the failure still reaches the error callbacks and onFinally.
            deliver(null, t);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ResultT result = null;
                Throwable failure = null;
                try {
                    result = call();
                } catch (Throwable t) {
                    failure = t;
                }
                deliver(result, failure);
            }
        });
    }

    private void deliver(final ResultT result, final Throwable failure) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (failure == null) {
                        // An Exception thrown by onSuccess goes to onException; an Error thrown by
                        // it passes up after onFinally has run.
                        try {
                            onSuccess(result);
                        } catch (Exception e) {
                            onException(e);
                        }
                    } else if (failure instanceof Exception) {
                        onException((Exception) failure);
                    } else {
                        onThrowable(failure);
                    }
                } finally {
                    // This runs in every branch, even when a callback throws; that throw then
                    // continues out of the posted Runnable afterwards.
                    onFinally();
                }
            }
        });
    }

    /**
     * Runs on the main thread before call().
     */
    protected void onPreExecute() {
    }

    protected void onSuccess(ResultT t) {
    }

    protected void onException(Exception e) throws RuntimeException {
        // Routing through here means a subclass that overrides only onThrowable still sees
        // exceptions.
        onThrowable(e);
    }

    protected void onThrowable(Throwable t) throws RuntimeException {
        Ln.e(t, "Throwable caught during background processing");
    }

    protected void onFinally() throws RuntimeException {
    }
}
