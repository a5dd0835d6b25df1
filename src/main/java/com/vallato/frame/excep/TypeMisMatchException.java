/*
 * A checked exception with an optional message, so callers must catch or declare it.
 */
package com.vallato.frame.excep;

public class TypeMisMatchException extends Exception {
    public TypeMisMatchException() {
        super();
    }

    public TypeMisMatchException(String msg) {
        super(msg);
    }
}
