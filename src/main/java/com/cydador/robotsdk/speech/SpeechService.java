/*
 * Sends text for the robot to speak by passing it to the remote service under the speakText
 * command.
 */
package com.cydador.robotsdk.speech;

import android.os.RemoteException;
import android.util.Log;

import com.renhejia.robot.letianpaiservice.ILetianpaiService;

public class SpeechService {
    private static final String TAG = "SpeechService";
    private static final boolean DEBUG = true;

    private static final String COMMAND_TTS = "speakText";

    SpeechService() {
    }

    /**
     * The text is logged before it is sent, because DEBUG is true, and a RemoteException is
     * rethrown as an unchecked RuntimeException.
     */
    public static void sendTTSCommand(ILetianpaiService iLetianpaiService, String text) {
        try {
            if (DEBUG) {
                Log.d(TAG, "sendTTSCommand: data = " + text);
            }
            iLetianpaiService.setTTS(COMMAND_TTS, text);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
