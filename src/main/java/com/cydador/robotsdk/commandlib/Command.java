/*
 * Holds fixed command payloads. The power pair is strict JSON with function 3 and status 1 or 0,
 * and RobotService sends it under POWER_CONTROL. The motion strings use single-quoted relaxed
 * syntax and differ only in their number.
 */
package com.cydador.robotsdk.commandlib;

public class Command {

    /**
     * Numbers 63, 64, 5, 6, 3 and 4 match the numbered values in RobotRemoteConsts.
     */
    public static final String COMMAND_MOVE_FORWARD = "{motion:'null', number:63, "
            + "speed:2, desc:'null', id:0, stepNum:3}";


    public  static final String COMMAND_POWER_CONTROL = "{\"function\":3, \"status\":1}";

    public  static final String COMMAND_POWER_DOWN = "{\"function\":3, \"status\":0}";


    public static final String COMMAND_WALK_BACKWARD = "{motion:'null', number:64, "
            + "speed:2, desc:'null', id:0, stepNum:3}";

    public static final String COMMAND_TURN_LEFT = "{motion:'null', number:5, "
            + "speed:2, desc:'null', id:0, stepNum:3}";

    public static final String COMMAND_GO_RIGHT = "{motion:'null', number:6, "
            + "speed:2, desc:'null', id:0, stepNum:3}";


    public static final String COMMAND_TURN_TO_THE_LEFT = "{motion:'null', number:3, "
            + "speed:2, desc:'null', id:0, stepNum:3}";


    public static final String COMMAND_TURN_TO_THE_RIGHT = "{motion:'null', number:4, "
            + "speed:2, desc:'null', id:0, stepNum:3}";

}
