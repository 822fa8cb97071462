/*
 * Message object carrying a single refresh flag that is fixed when it is built.
 */
package com.solveria.fskclient.ui.address.model;

public class AddressMsg {
    public boolean refresh;

    public AddressMsg(boolean refresh) {
        this.refresh = refresh;
    }
}
