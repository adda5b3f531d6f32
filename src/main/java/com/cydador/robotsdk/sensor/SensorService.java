/*
 * Switches the robot's sensors on or off through the remote service and relays sensor events to a
 * single app callback. The callback is kept in a static field shared by every caller, and one
 * shared binder stub reads it when the service reports an event. RegisterSensorCallback must run
 * before events can reach the app, and UnregisterSensorCallback detaches the stub. Every remote
 * failure is rethrown as an unchecked RuntimeException.
 */
package com.cydador.robotsdk.sensor;

import android.os.RemoteException;
import android.util.Log;

import com.cydador.robotsdk.callback.SensorCallback;
import com.cydador.robotsdk.commandlib.RobotRemoteConsts;
import com.letianpai.robot.letianpaiservice.LtpSensorResponseCallback;
import com.renhejia.robot.letianpaiservice.ILetianpaiService;

public class SensorService {
    private static final String TAG = "SensorService";
    private static final boolean DEBUG = false;
    private static SensorCallback mSensorCallback;
    /**
     * These two JSON payloads differ only in status, with 1 for power on and 0 for power down, and
     * both are sent under the POWER_CONTROL command.
     */
    private static final String COMMAND_SENSOR_POWER_ON = "{\"function\":5, \"status\":1}";
    private static final String COMMAND_SENSOR_POWER_DOWN = "{\"function\":5, \"status\":0}";

    SensorService() {
    }

    public static void openSensor(ILetianpaiService iLetianpaiService) {
        try {
            iLetianpaiService.setMcuCommand(RobotRemoteConsts.POWER_CONTROL, COMMAND_SENSOR_POWER_ON);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static void closeSensor(ILetianpaiService iLetianpaiService) {
        try {
            iLetianpaiService.setMcuCommand(RobotRemoteConsts.POWER_CONTROL, COMMAND_SENSOR_POWER_DOWN);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The callback is stored before the stub is registered, so an event that arrives just after
     * registration already finds a listener; a second call replaces the earlier callback.
     */
    public static void RegisterSensorCallback(ILetianpaiService iLetianpaiService, SensorCallback sensorCallback) {
        Log.d(TAG, "RegisterSensorCallback: ");
        mSensorCallback = sensorCallback;
        try {
            iLetianpaiService.registerSensorResponseCallback(ltpSensorResponseCallback);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The callback is cleared only after unregistering succeeds; if the remote call throws, the
     * old callback stays stored.
     */
    public static void UnregisterSensorCallback(ILetianpaiService iLetianpaiService) {
        try {
            iLetianpaiService.unregisterSensorResponseCallback(ltpSensorResponseCallback);
            mSensorCallback = null;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This single static instance is passed to both register and unregister, so both calls refer
     * to the same stub object.
     */
    private static final LtpSensorResponseCallback.Stub ltpSensorResponseCallback = new LtpSensorResponseCallback.Stub() {

        @Override
        public void onSensorResponse(String type, String state) {
            switch (type) {
                case RobotRemoteConsts.COMMAND_CONTROL_TAP:
                    mSensorCallback.onTapResponse();
                    break;
                case RobotRemoteConsts.COMMAND_CONTROL_DOUBLE_TAP:
                    mSensorCallback.onDoubleTapResponse();
                    break;
                case RobotRemoteConsts.COMMAND_CONTROL_LONG_PRESS_TAP:

                    mSensorCallback.onLongPressResponse();
                    break;
                case RobotRemoteConsts.COMMAND_FALL_BACKEND:
                    mSensorCallback.onFallBackend();
                    break;
                case RobotRemoteConsts.COMMAND_FALL_FORWARD:
                    mSensorCallback.onFallForward();

                    break;
                case RobotRemoteConsts.COMMAND_FALL_RIGHT:
                    mSensorCallback.onFallRight();

                    break;
                case RobotRemoteConsts.COMMAND_FALL_LEFT:
                    mSensorCallback.onFallLeft();

                    break;
                case RobotRemoteConsts.COMMAND_TOF:
                    mSensorCallback.onTof();

                    break;
                default:
                    Log.d(TAG, "Unknown Response!!");

            }
        }
    };
}
