/**
 * Stand-in for the HDX board's native EMV/code-scan engine (github.com.CardServer, JNI): plain. There is no
 * EMV engine on this host; initialisation hands the scan parameters to the EMVCodeScan and succeeds.
 * Written from this app's callers (com.symefen.scanview.view.CodePreview).
 */
package github.com;

public class CardServer {

    public CardServer() {
    }

    /** The engine's name. */
    public String stringFromJNI() {
        return "CardServer stand-in (no EMV engine on this host)";
    }

    /** Initialises the engine for scanner with 8 bytes: two big-endian ints (CodePreview: 1600, 1200). 0: OK. */
    public int EMV_Export_Init(EMVCodeScan scanner, byte[] init) {
        scanner.init = init.clone();
        return 0;
    }
}
