package com.solveria.fskbaselibrary.event;

/**
 * Posted after login. checkIndex is the main tab to show; below 0 keeps the remembered tab.
 */
public class LoginSuccessEvent {
    private final int checkIndex;

    public LoginSuccessEvent() {
        this(-1);
    }

    public LoginSuccessEvent(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    public int getCheckIndex() {
        return checkIndex;
    }
}
