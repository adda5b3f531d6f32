package com.cydador.robotsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cydador.robotsdk.RobotService;
import com.cydador.robotsdk.callback.SensorCallback;
import com.cydador.robotsdk.commandlib.RobotRemoteConsts;
import com.cydador.robotsdk.commandlib.StatusBarCmd;
import com.cydador.robotsdk.message.ActionMessage;
import com.cydador.robotsdk.message.AntennaLightMessage;
import com.cydador.robotsdk.message.AntennaMessage;
import com.renhejia.robot.letianpaiservice.LetianpaiServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's part, run under Robolectric with the stand-in for the robot's system service bound.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LetianpaiServiceStandIn robotSystem = new LetianpaiServiceStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(RobotRemoteConsts.LTP_PACKAGE_NAME, "RobotSystemService"), robotSystem);

        RobotService robot = RobotService.getInstance(app);
        // Binding completes on the main looper; RobotServiceTest expects commands sent before this
        // idle to be dropped, so every command below has to come after it.
        shadowOf(Looper.getMainLooper()).idle();

        robot.robotRegisterSensorCallback(new SensorCallback() {
            public void onTapResponse() { System.out.println("sensor: tap"); }
            public void onDoubleTapResponse() { System.out.println("sensor: double tap"); }
            public void onLongPressResponse() { System.out.println("sensor: long press"); }
            public void onFallBackend() { System.out.println("sensor: fell backwards"); }
            public void onFallForward() { System.out.println("sensor: fell forwards"); }
            public void onFallRight() { System.out.println("sensor: fell right"); }
            public void onFallLeft() { System.out.println("sensor: fell left"); }
            public void onTof() { System.out.println("sensor: distance"); }
        });

        robot.robotOpenMotor();
        ActionMessage forward = new ActionMessage();
        // MessageClampingTest shows that number 63, speed 2 and step count 3 give exactly the text
        // of Command.COMMAND_MOVE_FORWARD.
        forward.set(63, 2, 3);
        robot.robotActionCommand(forward);
        AntennaMessage antenna = new AntennaMessage();
        // The arguments are cmd, step, speed and angle, each inside the ranges that AntennaMessage
        // keeps unchanged.
        antenna.set(1, 2, 3, 45);
        robot.robotAntennaMotion(antenna);
        AntennaLightMessage light = new AntennaLightMessage();
        // Colour 3 lies in 1 to 9, so it is sent as given.
        light.set(3);
        robot.robotAntennaLight(light);
        robot.robotControlSound("a0001");
        robot.robotPlayTTs("Hello, I am your robot.");
        robot.robotControlStatusBar(StatusBarCmd.COMMAND_SHOW_TEXT);

        robot.robotStartExpression("h0010");
        // Starting a face launches an activity rather than calling the service, so the intent is
        // read back from Robolectric; the tests expect it to carry the extras face and mode.
        Intent face = shadowOf(app).getNextStartedActivity();
        System.out.println("face app started: " + face.getComponent().flattenToShortString()
                + " face=" + face.getStringExtra("face") + " mode=" + face.getStringExtra("mode"));
        robot.robotChangeExpression("h0052");
        robot.robotStopExpression();

        // These reach the callback registered above, printing "sensor: tap" and then "sensor: fell
        // forwards".
        robotSystem.sendSensorEvent(RobotRemoteConsts.COMMAND_CONTROL_TAP, "1");
        robotSystem.sendSensorEvent(RobotRemoteConsts.COMMAND_FALL_FORWARD, "1");
        robot.robotUnregisterSensor();
        robot.unbindService();
    }
}
