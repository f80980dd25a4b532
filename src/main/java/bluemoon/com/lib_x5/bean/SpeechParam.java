package bluemoon.com.lib_x5.bean;

/** Answer to speechRecognition: the recognised text. */
public class SpeechParam extends BaseParam {

    private final String data;

    public SpeechParam(String data) {
        super(true, null);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
