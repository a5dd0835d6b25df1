/*
 * Unchecked exception with a message; since it extends NullPointerException, any handler for
 * NullPointerException also catches it.
 */
package com.vallato.frame.pull.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String s) {
        super(s);
    }
}
