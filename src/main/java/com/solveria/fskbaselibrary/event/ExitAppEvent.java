package com.solveria.fskbaselibrary.event;

/**
 * With exit true, every registered screen finishes and the process ends.
 */
public class ExitAppEvent {
    private final boolean exit;

    public ExitAppEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
