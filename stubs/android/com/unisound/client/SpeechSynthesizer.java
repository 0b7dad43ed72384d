// Stand-in for com.unisound.client.SpeechSynthesizer (Unisound offline TTS SDK, vendor, not served):
// no speech engine here. It keeps the options it is given, reports "init done" (event 2101) to its
// listener on init, and records each text it is asked to say so that it can be read back.
package com.unisound.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    /**
     * Event sent to the listener when init has finished.
     */
    public static final int TTS_EVENT_INIT = 2101;

    private static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<>());

    private final Map<Integer, Object> options = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private boolean initialized;

    public SpeechSynthesizer(Context context, String appKey, String secret) {
    }

    public int setOption(int key, Object value) {
        options.put(key, value);
        return 0;
    }

    public Object getOption(int key) {
        return options.get(key);
    }

    public void setTTSListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int init(String jsonConfig) {
        initialized = true;
        if (listener != null) {
            listener.onEvent(TTS_EVENT_INIT);
        }
        return 0;
    }

    /**
     * Records the text; -1 before init.
     */
    public int playText(String text) {
        if (!initialized) {
            return -1;
        }
        SPOKEN.add(text);
        return 0;
    }

    public int release(int type, String data) {
        initialized = false;
        return 0;
    }

    /**
     * Every text played so far, oldest first.
     */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return new ArrayList<>(SPOKEN);
        }
    }
}
