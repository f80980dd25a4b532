package cn.com.daltator.lib_blueplus;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared constants: app messages for backend codes (none yet, so the server's message is shown), and the value a
 * location fix reports for an unknown coordinate.
 */
public class BPConstants {
    public static final Map<Integer, String> ERROR_MAP = new HashMap<>();
    public static final double UNKNOW_VALUE = Double.MIN_VALUE;
}
