/*
 * Keeps one process-wide list of payment result listeners and hands each outcome to the listeners
 * registered at that moment. addSuccess, addCancel and addError all go through takeListeners,
 * which copies and empties the list under the lock. The callbacks therefore run outside the lock,
 * and a listener added during a callback waits for the next payment.
 */
package com.solveria.fskclient.ui.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners waiting for the current payment. Each result is told to all of them, and
 * then they are dropped: a listener hears one payment only.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public synchronized void addListener(PayResultListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        for (PayResultListener listener : takeListeners()) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : takeListeners()) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : takeListeners()) {
            listener.onPayError();
        }
    }

    /**
     * Copying before clearing means a listener that calls addListener or removeListener from its
     * callback changes only the new, empty list.
     */
    private synchronized List<PayResultListener> takeListeners() {
        List<PayResultListener> taken = new ArrayList<>(listeners);
        listeners.clear();
        return taken;
    }
}
