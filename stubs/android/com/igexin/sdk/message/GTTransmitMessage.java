/** Stand-in for Getui push (com.igexin.sdk): plain, no push server. Written from this app's callers. */
package com.igexin.sdk.message;

/** A transmitted (pass-through) message: the raw payload bytes the server sent. */
public class GTTransmitMessage {

    private final byte[] payload;

    /** Built by PushManager.deliverTransmitMessage. */
    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
