package com.cydador.robotsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.cydador.robotsdk.callback.SensorCallback;
import com.cydador.robotsdk.commandlib.Command;
import com.cydador.robotsdk.commandlib.RobotRemoteConsts;
import com.cydador.robotsdk.commandlib.StatusBarCmd;
import com.cydador.robotsdk.message.ActionMessage;
import com.cydador.robotsdk.message.AntennaLightMessage;
import com.cydador.robotsdk.message.AntennaMessage;
import com.renhejia.robot.letianpaiservice.LetianpaiServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * RobotService is a process-wide singleton, so every test here shares the one bound stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotServiceTest {

    private static LetianpaiServiceStandIn standIn;
    private static RobotService robot;
    private static List<String> receivedBeforeConnection;
    /** Where the binds and activity starts of the application that RobotService keeps show. */
    private static Object instrumentation;

    /**
     * The robot == null check makes binding happen once per class run. robotOpenMotor is
     * deliberately sent before idle() so the snapshot can show that early commands are dropped.
     */
    @Before
    public void bindOnce() {
        if (robot == null) {
            Application application = RuntimeEnvironment.getApplication();
            // The shadow records bind, unbind and activity-start calls, whichever test runs first.
            instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            standIn = new LetianpaiServiceStandIn();
            shadowOf(application).setComponentNameAndServiceForBindService(
                    new ComponentName(RobotRemoteConsts.LTP_PACKAGE_NAME, "StandIn"), standIn);
            robot = RobotService.getInstance(application);
            robot.robotOpenMotor();
            receivedBeforeConnection = new ArrayList<>(standIn.received);
            shadowOf(Looper.getMainLooper()).idle();
        }
        standIn.received.clear();
    }

    /**
     * Calls the named no-argument method on the instrumentation shadow by reflection; the result
     * is cast unchecked to whatever type the caller assigns it to.
     */
    private static <T> T recorded(String method) {
        return ReflectionHelpers.callInstanceMethod(instrumentation, method);
    }

    /**
     * Compares exact lines in exact order; with no arguments it asserts that nothing was received.
     */
    private void assertReceived(String... lines) {
        assertEquals(List.of(lines), standIn.received);
    }

    @Test
    public void connectDropsCommandsUntilBoundThenUnbinds() {
        assertEquals(List.of(), receivedBeforeConnection);
        robot.robotOpenMotor();
        assertReceived("setMcuCommand powerControl " + Command.COMMAND_POWER_CONTROL);
        robot.unbindService();
        // unbindService is expected to hand exactly one connection back to the framework.
        assertEquals(1, RobotServiceTest.<List<?>>recorded("getUnboundServiceConnections").size());
    }

    @Test
    public void sensorEventsReachTheCallbackMethodOfTheirName() throws Exception {
        List<String> calls = new ArrayList<>();
        robot.robotRegisterSensorCallback(new SensorCallback() {
            public void onTapResponse() { calls.add("tap"); }
            public void onDoubleTapResponse() { calls.add("doubleTap"); }
            public void onLongPressResponse() { calls.add("longPress"); }
            public void onFallBackend() { calls.add("fallBackend"); }
            public void onFallForward() { calls.add("fallForward"); }
            public void onFallRight() { calls.add("fallRight"); }
            public void onFallLeft() { calls.add("fallLeft"); }
            public void onTof() { calls.add("tof"); }
        });
        // Nine events are sent, but "unknownEvent" should reach no method, so only eight calls are
        // expected, in the same order as the types.
        for (String type : new String[] {RobotRemoteConsts.COMMAND_CONTROL_TAP,
                RobotRemoteConsts.COMMAND_CONTROL_DOUBLE_TAP, RobotRemoteConsts.COMMAND_CONTROL_LONG_PRESS_TAP,
                RobotRemoteConsts.COMMAND_FALL_BACKEND, RobotRemoteConsts.COMMAND_FALL_FORWARD,
                RobotRemoteConsts.COMMAND_FALL_RIGHT, RobotRemoteConsts.COMMAND_FALL_LEFT,
                RobotRemoteConsts.COMMAND_TOF, "unknownEvent"}) {
            standIn.sendSensorEvent(type, "1");
        }
        assertEquals(List.of("tap", "doubleTap", "longPress", "fallBackend", "fallForward",
                "fallRight", "fallLeft", "tof"), calls);

        robot.robotUnregisterSensor();
        standIn.sendSensorEvent(RobotRemoteConsts.COMMAND_CONTROL_TAP, "1");
        assertEquals(8, calls.size());
        assertReceived("registerSensorResponseCallback", "unregisterSensorResponseCallback");
    }

    @Test
    public void sensorAndMotorPower() {
        robot.robotOpenSensor();
        robot.robotCloseSensor();
        robot.robotOpenMotor();
        robot.robotCloseMotor();
        // The sensor switches are sent as function 5 with status 1 or 0, while the motor switches
        // use the Command constants.
        assertReceived("setMcuCommand powerControl {\"function\":5, \"status\":1}",
                "setMcuCommand powerControl {\"function\":5, \"status\":0}",
                "setMcuCommand powerControl " + Command.COMMAND_POWER_CONTROL,
                "setMcuCommand powerControl " + Command.COMMAND_POWER_DOWN);
    }

    @Test
    public void motionSendsTheMessageText() {
        ActionMessage message = new ActionMessage();
        message.set(64, 5, 2);
        robot.robotActionCommand(message);
        // The payload is ActionMessage.toString(); motion and desc print as 'null' and id as 0
        // because set() only fills number, speed and stepNum.
        assertReceived("setMcuCommand controlMotion "
                + "{motion:'null', number:64, speed:5, desc:'null', id:0, stepNum:2}");
    }

    @Test
    public void antennaMotionAndLight() {
        AntennaMessage motion = new AntennaMessage();
        motion.set(2, 3, 4, 45);
        robot.robotAntennaMotion(motion);
        AntennaLightMessage light = new AntennaLightMessage();
        light.set(7);
        robot.robotAntennaLight(light);
        robot.robotCloseAntennaLight();
        assertReceived("setMcuCommand controlAntennaMotion {cmd=2, step=3, speed=4, angle=45}",
                "setMcuCommand controlAntennaLight {antenna_light='on', antenna_light_color=7}",
                "setMcuCommand controlAntennaLight {\"antenna_light\":\"off\"}");
    }

    @Test
    public void soundStatusBarSpeechAndLongCommand() {
        robot.robotControlSound("a0001");
        robot.robotControlStatusBar(StatusBarCmd.COMMAND_SHOW_CHARGING);
        robot.robotPlayTTs("hello");
        robot.sendLongCommand("remote", "{\"cmd\":1}");
        // The status-bar command goes out as setAppCmd with type set_app_mode and payload
        // show_charging.
        assertReceived("setAudioEffect controlSound a0001", "setAppCmd set_app_mode show_charging",
                "setTTS speakText hello", "setLongConnectCommand remote {\"cmd\":1}");
    }

    @Test
    public void faceStartsTheFaceAppThenChangesAndStops() {
        robot.robotStartExpression("h0010");
        Intent intent = recorded("getNextStartedActivity");
        // The face is started as an activity of the face app, with the face name and mode "demo"
        // as string extras.
        assertEquals(new ComponentName("com.geeui.face", "com.geeui.face.MainActivity"), intent.getComponent());
        assertEquals("h0010", intent.getStringExtra("face"));
        assertEquals("demo", intent.getStringExtra("mode"));

        robot.robotChangeExpression("h0020");
        robot.sendExpressionCommand("h0030");
        robot.robotStopExpression();
        // robotChangeExpression and sendExpressionCommand give the same service call; stopping
        // kills the process named by the given string.
        assertReceived("setExpression controlFace h0020", "setExpression controlFace h0030",
                "setAppCmd killProcess com.geeui.face__com.ltp.ident");
    }

    @Test
    public void faceCommandsReachTheServiceAfterItReconnects() {
        ServiceConnection connection = ReflectionHelpers.getField(robot, "serviceConnection");
        ComponentName name = new ComponentName(RobotRemoteConsts.LTP_PACKAGE_NAME, "StandIn");
        connection.onServiceDisconnected(name);
        standIn = new LetianpaiServiceStandIn();
        connection.onServiceConnected(name, standIn);
        robot.robotChangeExpression("h0040");
        robot.robotStopExpression();
        assertReceived("setExpression controlFace h0040",
                "setAppCmd killProcess com.geeui.face__com.ltp.ident");
    }

    @Test
    public void emptyCommandsAndNullListenerAreDropped() throws Exception {
        // Each empty string, and a null listener, is expected to send nothing to the service and
        // to start no activity.
        robot.robotControlSound("");
        robot.robotChangeExpression("");
        robot.sendLongCommand("remote", "");
        robot.robotStartExpression("");
        assertNull(recorded("getNextStartedActivity"));
        robot.robotRegisterSensorCallback(null);
        standIn.sendSensorEvent(RobotRemoteConsts.COMMAND_CONTROL_TAP, "1");
        assertReceived();
    }
}
