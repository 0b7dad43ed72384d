// Stand-in for com.unisound.client.SpeechSynthesizerListener (Unisound offline TTS SDK, vendor, not
// served): events and errors of the synthesizer.
package com.unisound.client;

public interface SpeechSynthesizerListener {
    void onEvent(int eventType);

    void onError(int type, String errorMSG);
}
