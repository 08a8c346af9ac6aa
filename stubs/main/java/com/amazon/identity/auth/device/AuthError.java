package com.amazon.identity.auth.device;

/**
 * Stand-in for the Login with Amazon SDK's AuthError, which is not on Maven Central: only the
 * constructor and the error type that unnamed.JsonBodyRequest uses.
 */
public class AuthError extends Exception {

    public enum ERROR_TYPE {
        ERROR_BAD_PARAM
    }

    public AuthError(String message, Throwable cause, ERROR_TYPE type) {
        super(message, cause);
    }
}
