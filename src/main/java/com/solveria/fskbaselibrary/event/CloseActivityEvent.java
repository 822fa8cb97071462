package com.solveria.fskbaselibrary.event;

/**
 * Asks every registered screen to close as if back were pressed.
 */
public class CloseActivityEvent {
}
