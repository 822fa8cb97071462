package com.solveria.fskbaselibrary.event;

/**
 * Posted when the app moves to the foreground (true) or the background (false).
 */
public class ForegroundChangedEvent {
    public boolean isForeground;

    public ForegroundChangedEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }
}
