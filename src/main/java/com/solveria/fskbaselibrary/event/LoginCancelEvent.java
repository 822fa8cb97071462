package com.solveria.fskbaselibrary.event;

/**
 * Posted when the login screen is left without logging in.
 */
public class LoginCancelEvent {
}
