/** Stand-in for Getui push (com.igexin.sdk): plain, no push server. Written from this app's callers. */
package com.igexin.sdk.message;

/** A notification shown by the push service. The app ignores it; this stand-in never sends one. */
public class GTNotificationMessage {
}
