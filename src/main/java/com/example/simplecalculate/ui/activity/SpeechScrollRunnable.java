/*
 * Runnable with two jobs chosen by kind. Kind 0 drains MainActivity's inputBuffer on whatever
 * thread runs it, and speechStarted stays true while it drains. Each pass takes all buffered text
 * and speaks it through TextToSpeech when the locale is Chinese and an engine exists; otherwise it
 * plays the key sound. It then polls every 50 ms until speech ends. Any other kind scrolls
 * inputField to its last line, but only when the field is visible and cursorOffset is 0.
 */
package com.example.simplecalculate.ui.activity;

import timber.log.Timber;
import util.ViewUtils;

import android.speech.tts.TextToSpeech;

public final class SpeechScrollRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public SpeechScrollRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // StringBuffer methods are synchronized, so appends from other threads and this
                // loop's reads and deletes each happen atomically.
                StringBuffer stringBuffer = mainActivity.inputBuffer;
                try {
                    while (stringBuffer.length() > 0) {
                        mainActivity.speechStarted = true;
                        String text = stringBuffer.toString();
                        if (!ViewUtils.isChinese(mainActivity) || mainActivity.textToSpeech == null) {
                            mainActivity.playKeySound();
                        } else {
                            Object[] objArr = {text};
                            Timber.d("calculate_startAuto: 执行语音播报1:%s", objArr);
                            // Queue mode 0 is QUEUE_FLUSH, so any speech still queued is dropped
                            // in favor of this text.
                            mainActivity.textToSpeech.speak(text, 0, null, "textId");
                        }
                        // The spoken text is removed before waiting, so characters typed during
                        // playback collect for the next pass.
                        stringBuffer.delete(0, text.length());
                        // Wait until the current utterance has finished
                        while (true) {
                            TextToSpeech textToSpeech = mainActivity.textToSpeech;
                            if (textToSpeech == null || !textToSpeech.isSpeaking()) {
                                break;
                            }
                            Thread.sleep(50L);
                        }
                    }
                    // Cleared only after a pass finds the buffer empty.
                    mainActivity.speechStarted = false;
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Visibility 0 is View.VISIBLE. The scroll offset is the bottom of the last line
                // minus the field height, floored at 0. Text 600 px tall in a 200 px field scrolls
                // to 400, and text shorter than the field scrolls to 0.
                if (mainActivity.inputField.getVisibility() != 0 || mainActivity.cursorOffset != 0) {
                    return;
                }
                mainActivity.inputField.scrollTo(0, Math.max(mainActivity.inputField.getLayout().getLineTop(mainActivity.inputField.getLineCount()) - mainActivity.inputField.getHeight(), 0));
                return;
        }
    }
}
