/**
 * Stand-in for the HDX board's UART reply parser (com.quck.const_attib.Const_Uart_Attib): plain. This host
 * has no board and no UART, so no reply frame ever arrives: a search finds nothing and the data field is
 * empty. Written from this app's callers (com.symefen.scanview.view.CodePreview).
 */
package com.quck.const_attib;

import android.util.Log;

public class Const_Uart_Attib {
    /** Counter of the frame last sent; replies are matched against it. */
    public int Current_Open_Count;

    /** Looks for the reply to frame count with command cmd: &gt;0 found, 0 not (yet) received. */
    public int Search_Protocol_Frame(int count, int cmd) {
        return 0;
    }

    /** The data field of the reply last found. */
    public int[] Get_Protocol_Frame_Data_Field() {
        return new int[0];
    }

    public void Clear_Buffer() {
    }

    public boolean isBusy() {
        return false;
    }

    public void debug_class() {
        Log.d("Const_Uart_Attib", "no board UART on this host; waiting for frame " + Current_Open_Count);
    }
}
