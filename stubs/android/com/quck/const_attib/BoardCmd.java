/**
 * Stand-in for the HDX board's command frames (com.quck.const_attib.BoardCmd): plain. Each frame has the
 * shape CodePreview sends: header 0x68 0x68 0x68, frame counter [3], data length [4..5] (LSB first), 0x68,
 * command code [7], the data, trailer 0xB5 0x16. The board's own command codes and data are not known on
 * this host; these frames carry the code 0x55 and one data byte numbering the command. Nothing in the app
 * sends them. Written from this app's callers (com.symefen.scanview.view.CodePreview).
 */
package com.quck.const_attib;

public final class BoardCmd {
    public static int[] CloseMsr = frame(0x01);
    public static int[] Switch2BigCard = frame(0x02);
    public static int[] Switch2LittleCard = frame(0x03);
    public static int[] TampState = frame(0x04);
    public static int[] TampReset = frame(0x05);
    public static int[] OpenMsrGetAllMsrData = frame(0x06);
    public static int[] CardRest = frame(0x07);
    public static int[] CardApdu2 = frame(0x08);

    private BoardCmd() {
    }

    private static int[] frame(int data) {
        return new int[]{0x68, 0x68, 0x68, 0x00, 0x01, 0x00, 0x68, 0x55, data, 0xB5, 0x16};
    }
}
