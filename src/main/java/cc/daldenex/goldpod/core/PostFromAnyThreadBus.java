/*
 * Lets any thread post to an Otto bus that enforces the main thread: off-main posts are queued
 * onto the main looper, and unregistering an object that is not registered is logged instead of
 * thrown.
 */
package cc.daldenex.goldpod.core;

import android.os.Handler;
import android.os.Looper;

import cc.daldenex.goldpod.util.Ln;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class PostFromAnyThreadBus extends Bus {

    public PostFromAnyThreadBus() {
        super(ThreadEnforcer.MAIN);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Delivery then happens later, after this call returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }

    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (IllegalArgumentException e) {
            Ln.log(e);
        }
    }
}
