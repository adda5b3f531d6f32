package com.renhejia.robot.letianpaiservice;

import android.os.RemoteException;

import com.letianpai.robot.letianpaiservice.LtpSensorResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the robot's system service, which runs on the robot itself. Each command that
 * reaches it is printed and kept as one line, "call type payload", exactly as received; a
 * callback's register and unregister as the call alone. A sensor event is handed to the registered
 * callback as the robot does when it is tapped or falls over. Used by the tests and the example
 * only.
 */
public class LetianpaiServiceStandIn extends ILetianpaiService.Stub {

    public final List<String> received = new ArrayList<>();
    private LtpSensorResponseCallback sensorCallback;

    private void receive(String... parts) {
        String line = String.join(" ", parts);
        System.out.println("robot service received: " + line);
        received.add(line);
    }

    @Override
    public void setMcuCommand(String type, String value) {
        receive("setMcuCommand", type, value);
    }

    @Override
    public void setAudioEffect(String type, String value) {
        receive("setAudioEffect", type, value);
    }

    @Override
    public void setLongConnectCommand(String type, String value) {
        receive("setLongConnectCommand", type, value);
    }

    @Override
    public void setAppCmd(String type, String value) {
        receive("setAppCmd", type, value);
    }

    @Override
    public void setTTS(String type, String value) {
        receive("setTTS", type, value);
    }

    @Override
    public void setExpression(String type, String value) {
        receive("setExpression", type, value);
    }

    @Override
    public void registerSensorResponseCallback(LtpSensorResponseCallback callback) {
        receive("registerSensorResponseCallback");
        sensorCallback = callback;
    }

    @Override
    public void unregisterSensorResponseCallback(LtpSensorResponseCallback callback) {
        receive("unregisterSensorResponseCallback");
        sensorCallback = null;
    }

    /** Delivers a sensor event to the registered callback, if any. */
    public void sendSensorEvent(String type, String state) throws RemoteException {
        if (sensorCallback != null) {
            sensorCallback.onSensorResponse(type, state);
        }
    }
}
