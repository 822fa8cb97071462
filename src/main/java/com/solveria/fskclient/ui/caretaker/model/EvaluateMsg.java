package com.solveria.fskclient.ui.caretaker.model;

/**
 * Posted after an evaluation is submitted; refresh true asks the order screens to reload.
 */
public class EvaluateMsg {
    private final boolean refresh;

    public EvaluateMsg(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
