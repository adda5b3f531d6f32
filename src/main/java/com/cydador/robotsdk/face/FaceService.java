/*
 * Drives the expression face app in two ways. start launches its activity directly with an
 * explicit intent, while expression changes and stop go through the remote binder, using
 * setExpression under COMMAND_TYPE_FACE and setAppCmd with killProcess. RobotService creates one
 * instance for each binder connection. Remote failures are rethrown as RuntimeException, and a
 * nested Handler maps message codes to stop or a fixed test expression.
 */
package com.cydador.robotsdk.face;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.cydador.robotsdk.commandlib.RobotRemoteConsts;
import com.renhejia.robot.letianpaiservice.ILetianpaiService;

public class FaceService {
    private static final String TAG = "FaceService";

    public static final String COMMAND_VALUE_KILL_PROCESS = "killProcess";
    public static final String ROBOT_PACKAGE_NAME = "com.geeui.face";
    public static final String PACKAGE_NAME_SPLIT = "__";
    public static final String PACKAGE_NAME_IDENT = "com.ltp.ident";

    private boolean isRunning = false;

    private final Handler mHandler;
    private final Context mContext;
    private final ILetianpaiService mLeService;

    private static final int STOP_FACE = 1;
    private static final int TEST_FACE = 2;


    public FaceService(Context context, ILetianpaiService letianpaiService) {
        mContext = context;
        mLeService = letianpaiService;
        // The no-argument Handler constructor ties it to the constructing thread's Looper;
        // RobotService builds this in onServiceConnected, which runs on the main thread.
        mHandler = new FaceHandler();
    }

    public void start(String face) {
        startFaceApp(face);
    }

    private void startFaceApp(String face) {
        Intent intent = new Intent();
        String mode = "demo";
        intent.setComponent(new ComponentName(ROBOT_PACKAGE_NAME, "com.geeui.face.MainActivity"));
        intent.putExtra("face", face);
        intent.putExtra("mode", mode);
        // NEW_TASK is required because the context may be the application context rather than an
        // Activity. SINGLE_TOP delivers the new extras to an instance already on top instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    public void stop() {
        Log.d(TAG, "stop: ");
        try {
            // The argument joins the two package names with "__" into one string,
            // "com.geeui.face__com.ltp.ident".
            mLeService.setAppCmd(COMMAND_VALUE_KILL_PROCESS, ROBOT_PACKAGE_NAME + PACKAGE_NAME_SPLIT + PACKAGE_NAME_IDENT);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void stopTest() {
        try {
            mLeService.setAppCmd(COMMAND_VALUE_KILL_PROCESS, ROBOT_PACKAGE_NAME + PACKAGE_NAME_SPLIT + PACKAGE_NAME_IDENT);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 发送控制表情命令
     */
    public void sendExpressionCommand(String command) {
        // A null or empty command, or a missing binder, is skipped without error.
        if (!TextUtils.isEmpty(command) && mLeService != null) {
            try {
                mLeService.setExpression(RobotRemoteConsts.COMMAND_TYPE_FACE, command);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private class FaceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes other than STOP_FACE and TEST_FACE fall through with no effect.
            switch (msg.what) {
                case STOP_FACE:
                    Log.d(TAG, "handleMessage: STOP_FACE");
                    stop();
                    break;
                case TEST_FACE:
                    Log.d(TAG, "handleMessage: TEST_FACE");
                    sendExpressionCommand("h0052");
                    break;

            }
        }
    }
}
