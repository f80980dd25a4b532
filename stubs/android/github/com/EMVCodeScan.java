/**
 * Stand-in for the HDX board's native EMV code scanner (github.com.EMVCodeScan): plain; it keeps the view
 * it belongs to and the parameters CardServer initialised it with. Written from this app's callers
 * (com.symefen.scanview.view.CodePreview).
 */
package github.com;

import com.symefen.scanview.view.CodePreview;

public class EMVCodeScan {
    CodePreview preview;
    byte[] init;

    public EMVCodeScan() {
    }

    public void setCodePreview(CodePreview preview) {
        this.preview = preview;
    }
}
