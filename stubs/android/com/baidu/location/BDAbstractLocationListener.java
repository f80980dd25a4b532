/** Stand-in for Baidu location (com.baidu.location): plain, no positioning. Written from this app's callers. */
package com.baidu.location;

/** Receives location fixes from a LocationClient (class form of BDLocationListener). */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
