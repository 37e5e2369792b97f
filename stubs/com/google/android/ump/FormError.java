/*
 * Stand-in for Google's User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
 * which the registry does not serve: a consent error with the SDK's error codes (1 internal error,
 * 2 internet error, 3 invalid operation, 4 time-out), which the app maps one by one.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;
        public static final int INVALID_OPERATION = 3;
        public static final int TIME_OUT = 4;

        private ErrorCode() {
        }
    }
}
