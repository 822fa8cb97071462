/*
 * Callback contract with separate hooks for payment success, cancellation and error.
 */
package com.solveria.fskclient.ui.pay;

public interface PayResultListener {

    void onPaySuccess();

    void onPayCancel();

    void onPayError();
}
