/** Stand-in for Getui push (com.igexin.sdk): plain, no push server. Written from this app's callers. */
package com.igexin.sdk.message;

/** Result of a command sent to the push service. The app only logs it; this stand-in never sends one. */
public class GTCmdMessage {
}
