/*
 * Exposes one process-wide object that binds to a remote service and forwards robot commands to it
 * over the ILetianpaiService binder: motor power, motion, antenna motion and light, sound, status
 * bar, TTS, expressions and sensor callbacks. getInstance builds the object and starts the bind.
 * The ServiceConnection then stores the binder and builds a FaceService around it. Until the
 * connection arrives, and after a disconnect, most methods quietly do nothing because they check
 * for a null binder. sendMcuCommand only prints remote failures, while the audio, app and
 * long-connect senders rethrow them unchecked.
 */
package com.cydador.robotsdk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cydador.robotsdk.callback.SensorCallback;
import com.cydador.robotsdk.commandlib.Command;
import com.cydador.robotsdk.commandlib.RobotRemoteConsts;
import com.cydador.robotsdk.face.FaceService;
import com.cydador.robotsdk.message.ActionMessage;
import com.cydador.robotsdk.message.AntennaLightMessage;
import com.cydador.robotsdk.message.AntennaMessage;
import com.cydador.robotsdk.sensor.SensorService;
import com.cydador.robotsdk.speech.SpeechService;
import com.renhejia.robot.letianpaiservice.ILetianpaiService;

public class RobotService {


    private static final String TAG = "RobotService";
    @SuppressLint("StaticFieldLeak")
    private final Context mContext;
    @SuppressLint("StaticFieldLeak")
    private static volatile RobotService singleton;

    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Null until onServiceConnected runs and again after a disconnect; most public calls test it
     * and skip their work when it is null.
     */
    private ILetianpaiService iLetianpaiService;
    /**
     * Null until the first connection, so the expression methods do nothing before then.
     */
    private FaceService mFaceService;
    private SensorCallback mSensorCallback;

    /**
     * The binding made at construction is released whether or not a connection has arrived.
     */
    public void unbindService() {
        // The singleton stays in place afterwards and nothing here binds again, so later calls
        // find whatever binder was last stored.
        mContext.unbindService(serviceConnection);
    }

    /**
     * Binding is asynchronous and the connection callback comes later on the main thread, so
     * commands issued right after getInstance are usually dropped by the null-binder checks.
     */
    private RobotService(Context context) {
        mContext = context;
        bindService(mContext);
    }

    /**
     * The package restricts the bind to one app, and the action must match that service's intent
     * filter; BIND_AUTO_CREATE starts the service if it is not running.
     */
    private void bindService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(RobotRemoteConsts.LTP_PACKAGE_NAME);
        intent.setAction(RobotRemoteConsts.ACTION_LETIANPAI);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获取单例
     */
    public static RobotService getInstance(Context context) {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // racing threads from each constructing one. Only the first caller's context is used and
        // later context arguments are ignored.
        if (singleton == null) {
            synchronized (RobotService.class) {
                if (singleton == null) {
                    singleton = new RobotService(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }


    /**
     * FaceService is rebuilt with each binder given here, so a reconnect reaches the new one.
     */
    private void init() {
        if (iLetianpaiService != null) {
            mFaceService = new FaceService(mContext, iLetianpaiService);
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "RobotService is connected: ");
            // A reconnect installs the new binder and rebuilds mFaceService with it.
            if (iLetianpaiService == null) {
                iLetianpaiService = ILetianpaiService.Stub.asInterface(service);
                init();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "RobotService is disconnected: ");
            // Later calls become no-ops, while mFaceService keeps the old binder until the next
            // connection rebuilds it.
            iLetianpaiService = null;
        }
    };

    /**
     * 注册 Sensor 回调，接受 sensor 信息
     */
    public void robotRegisterSensorCallback(SensorCallback sensorListener) throws RemoteException {
        // A null listener or a missing connection skips registration without any error.
        if (iLetianpaiService != null && sensorListener != null) {
            SensorService.RegisterSensorCallback(iLetianpaiService, sensorListener);
        }
    }

    /**
     * 取消注册 Sensor 回调，
     */
    public void robotUnregisterSensor() throws RemoteException {
        if (iLetianpaiService != null) {
            SensorService.UnregisterSensorCallback(iLetianpaiService);
        }
    }

    /**
     * 开启 Sensor 接口，开启后则会通过回调结果
     */
    public void robotOpenSensor() {
        SensorService.openSensor(iLetianpaiService);
    }

    /**
     * 关闭 sensor 接口
     */
    public void robotCloseSensor() {
        SensorService.closeSensor(iLetianpaiService);
    }

    /**
     * 开电机
     */
    public void robotOpenMotor() {
        // Open and close share the POWER_CONTROL type and differ only in the JSON status field: 1
        // here, 0 in robotCloseMotor.
        sendMcuCommand(RobotRemoteConsts.POWER_CONTROL, Command.COMMAND_POWER_CONTROL);
    }

    /**
     * 关电机
     */
    public void robotCloseMotor() {
        sendMcuCommand(RobotRemoteConsts.POWER_CONTROL, Command.COMMAND_POWER_DOWN);
    }




    /**
     * 控制机器人动作
     */
    public void robotActionCommand(ActionMessage actionMessage) {
        // The message's toString() is the payload; an empty result is dropped by sendMcuCommand.
        sendMcuCommand(RobotRemoteConsts.COMMAND_TYPE_MOTION, actionMessage.toString());
    }

    /**
     * 控制天线动作
     */
    public void robotAntennaMotion(AntennaMessage antennaMessage) {
        sendMcuCommand(RobotRemoteConsts.COMMAND_TYPE_ANTENNA_MOTION, antennaMessage.toString());
    }

    /**
     * 控制天线灯光
     */
    public void robotAntennaLight(AntennaLightMessage antennaLightMessage) {
        sendMcuCommand(RobotRemoteConsts.COMMAND_TYPE_ANTENNA_LIGHT, antennaLightMessage.toString());
    }

    /**
     * 关闭天线灯光
     */
    public void robotCloseAntennaLight() {
        // A fixed off payload on the same type that robotAntennaLight uses.
        sendMcuCommand(RobotRemoteConsts.COMMAND_TYPE_ANTENNA_LIGHT, "{\"antenna_light\":\"off\"}");
    }

    /**
     * 控制音效
     */
    public void robotControlSound(String soundId) {
        if (!TextUtils.isEmpty(soundId)) {
            sendAudioEffectCommand(RobotRemoteConsts.COMMAND_TYPE_SOUND, soundId);
        }
    }

    /**
     * 控制状态栏显示/隐藏
     */
    public void robotControlStatusBar(@NonNull String cmd) {
        // An empty cmd is dropped inside sendAppCommand.
        sendAppCommand("set_app_mode", cmd);
    }

    /**
     * MCU相关控制
     */
    private void sendMcuCommand(String type, String command) {
        // Every exception, not only RemoteException, is caught and printed, so the caller never
        // learns that the command failed.
        if (iLetianpaiService != null && !TextUtils.isEmpty(command)) {
            try {
                iLetianpaiService.setMcuCommand(type, command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 控制 TTS 播放语音
     */
    public void robotPlayTTs(String content) {
        if (iLetianpaiService != null) {
            SpeechService.sendTTSCommand(iLetianpaiService, content);
        }
    }

    // ======================================== Face ========================================

    /**
     * 启动表情模块
     */
    public void robotStartExpression(String expression) {
        // start launches an activity rather than calling the binder, but it still needs
        // mFaceService, which exists only after a connection.
        if (mFaceService != null && !TextUtils.isEmpty(expression)) {
            mFaceService.start(expression);
        }
    }

    /**
     * 切换表情
     */
    public void robotChangeExpression(String expression) {
        // The empty-command check happens inside FaceService.sendExpressionCommand.
        if (mFaceService != null) {
            mFaceService.sendExpressionCommand(expression);
        }
    }

    /**
     * 关闭表情模块
     */
    public void robotStopExpression() {
        if (iLetianpaiService != null) {
            mFaceService.stop();
        }
    }

    private void sendAudioEffectCommand(String type, String command) {
        if (iLetianpaiService != null && !TextUtils.isEmpty(command)) {
            try {
                // A RemoteException is rethrown unchecked, so a dead binder reaches the caller as
                // a RuntimeException.
                iLetianpaiService.setAudioEffect(type, command);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }



    /**
     * Unlike the private senders, this one is public and the caller chooses the type string.
     */
    public void sendLongCommand(String type, String command) {
        if (iLetianpaiService != null && !TextUtils.isEmpty(command)) {
            try {
                iLetianpaiService.setLongConnectCommand(type, command);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 发送控制表情命令
     */
    @kotlin.Deprecated(message = "please use robotChangeExpression")
    public void sendExpressionCommand(String command) {
        // Behaves exactly like robotChangeExpression.
        if (mFaceService != null) {
            mFaceService.sendExpressionCommand(command);
        }
    }








    private void sendAppCommand(String type, String command) {
        if (iLetianpaiService != null && !TextUtils.isEmpty(command)) {
            try {
                iLetianpaiService.setAppCmd(type, command);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
