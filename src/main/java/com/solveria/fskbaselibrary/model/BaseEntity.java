package com.solveria.fskbaselibrary.model;

/**
 * Server reply envelope: statusCode "200" means success, message explains any other code.
 */
public class BaseEntity<T> {
    private String statusCode;
    private String message;
    private T responseData;
    private int totalCount;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResponseData() {
        return responseData;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
