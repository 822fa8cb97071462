package com.solveria.fskbaselibrary.http;

/**
 * A reply whose statusCode is not "200"; the message is the server's.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
