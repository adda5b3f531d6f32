/*
 * Collects the string keys shared with the remote service. These are the type argument for binder
 * calls (power, motion, antenna motion and light, face, sound), eight sensor event names, the bind
 * target, and motion numbers kept as strings. The eight sensor names line up one to one with the
 * eight SensorCallback methods: tap, double tap, long press, four fall directions and tof. Of the
 * MCU types, RobotService sends power, motion, antenna motion and antenna light; sound goes
 * through setAudioEffect and face through FaceService.
 */
package com.cydador.robotsdk.commandlib;

/**
 * <h1>设置类消息</h1>
 * <p>
 * 1. 发送 mcu, type，命令；{@link #COMMAND_TYPE_MOTION};<br>
 */
public class RobotRemoteConsts {

    /**
     * 电源控制
     */
    public static final String POWER_CONTROL = "powerControl";

    /**
     * 电源关闭
     */
    public static final String POWER_DOWN = "powerDown";


    /**
     * 控制舵机 motion，controlMotion
     */
    public static final String COMMAND_TYPE_MOTION = "controlMotion";

    /**
     * 控制天线， controlAntennaMotion
     */
    public static final String COMMAND_TYPE_ANTENNA_MOTION = "controlAntennaMotion";

    /**
     * 控制天线灯，controlAntennaLight
     */
    public static final String COMMAND_TYPE_ANTENNA_LIGHT = "controlAntennaLight";

    /**
     * 显示时间
     */
    public static final String COMMAND_TYPE_SHOW_TIME = "showTIme";

    /**
     * 控制表情，controlFace
     */
    public static final String COMMAND_TYPE_FACE = "controlFace";

    /**
     * 控制音效，controlSound
     */
    public static final String COMMAND_TYPE_SOUND = "controlSound";



    /***************** sensor **********************/

    /**
     * 单击
     */
    public static final String COMMAND_CONTROL_TAP = "controlTap";

    /**
     * 双击
     */
    public static final String COMMAND_CONTROL_DOUBLE_TAP = "controlDoubleTap";

    /**
     * 长按
     */
    public static final String COMMAND_CONTROL_LONG_PRESS_TAP = "controlLongPressTap";

    /**
     * 后倒
     */
    public static final String COMMAND_FALL_BACKEND = "fallBackend";

    /**
     * 前倒
     */
    public static final String COMMAND_FALL_FORWARD = "fallForward";

    /**
     * 右倒
     */
    public static final String COMMAND_FALL_RIGHT = "fallRight";

    /**
     * 左倒
     */
    public static final String COMMAND_FALL_LEFT = "fallLeft";

    /**
     * 测距
     */
    public static final String COMMAND_TOF = "tof";



    /**
     * RobotService.bindService restricts its intent to this package, so only that app's service
     * can be bound.
     */
    public static final String LTP_PACKAGE_NAME = "com.renhejia.robot.letianpaiservice";

    /**
     * The remote service must declare this action in an intent filter for the package-restricted
     * bind to match it.
     */
    public static final String ACTION_LETIANPAI = "android.intent.action.LETIANPAI";



    /***************** value **********************/

    /**
     * 63 号指令，move forward
     */
    public static final String MOVE_FORWARD = "63";

    /**
     * 64 号指令，walk backward
     */
    public static final String WALK_BACKWARD = "64";

    /**
     * 5 号指令，turn left
     */
    public static final String TURN_LEFT = "5";

    /**
     * 6 号指令，go right
     */
    public static final String GO_RIGHT = "6";

    /**
     * 3 号指令，turn to the left
     */
    public static final String TURN_TO_THE_LEFT = "3";

    /**
     * 4 号指令，turn to the right
     */
    public static final String TURN_TO_THE_RIGHT = "4";

    /**
     * 7 号指令，left shaking leg
     */
    public static final String LEFT_SHAKING_LEG = "7";

}
