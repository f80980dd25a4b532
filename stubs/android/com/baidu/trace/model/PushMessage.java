/** Stand-in for Baidu trace / Yingyan (com.baidu.trace): plain, no tracking service. Written from this app's callers. */
package com.baidu.trace.model;

/** A message pushed by the trace server. The app only logs its arrival; this stand-in never sends one. */
public class PushMessage {
}
