package cn.com.daltator.lib_sunflower.app.utils;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks text aloud through the device's text-to-speech engine (android.speech.tts.TextToSpeech).
 * One shared engine, bound on first use with the application context; texts asked for before the
 * engine is ready wait and are spoken, in order, once it is. destroySpeaking stops and releases it;
 * the next startSpeaking binds a new one.
 */
public class SpeakUtil {

    public static final SpeakUtil ourInstance = new SpeakUtil();

    private Engine engine;

    private SpeakUtil() {
    }

    /** Speaks text after whatever is being spoken; empty text is ignored. */
    public synchronized void startSpeaking(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (engine == null) {
            engine = new Engine(context.getApplicationContext());
        }
        if (engine.ready) {
            engine.speak(text);
        } else {
            engine.waiting.add(text);
        }
    }

    /** Stops speaking, drops texts still waiting and releases the engine. */
    public synchronized void destroySpeaking() {
        if (engine != null) {
            engine.tts.stop();
            engine.tts.shutdown();
            engine = null;
        }
    }

    private final class Engine implements TextToSpeech.OnInitListener {

        final List<String> waiting = new ArrayList<>();
        final TextToSpeech tts;
        boolean ready;

        Engine(Context context) {
            tts = new TextToSpeech(context, this);
        }

        @Override
        public void onInit(int status) {
            synchronized (SpeakUtil.this) {
                if (engine != this) {
                    return;
                }
                if (status != TextToSpeech.SUCCESS) {
                    // No engine on this device: drop the texts; a later call tries to bind again.
                    tts.shutdown();
                    engine = null;
                    return;
                }
                ready = true;
                tts.setLanguage(Locale.CHINA);
                for (String text : waiting) {
                    speak(text);
                }
                waiting.clear();
            }
        }

        @SuppressWarnings("deprecation")
        void speak(String text) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null);
            }
        }
    }
}
