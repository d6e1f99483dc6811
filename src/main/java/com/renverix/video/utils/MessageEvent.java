/*
 * Carries one value of any type as an event payload, read back with getMessageCode.
 */
package com.renverix.video.utils;

public class MessageEvent<T> {
    private T messageCode;

    public MessageEvent(T messageCode) {
        this.messageCode = messageCode;
    }

    public T getMessageCode() {
        return messageCode;
    }
}
