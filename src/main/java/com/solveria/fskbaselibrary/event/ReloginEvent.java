package com.solveria.fskbaselibrary.event;

/**
 * Asks the app to clear the session and show the login screen again.
 */
public class ReloginEvent {
}
