/*
 * Checks the text each message class produces from set(), mainly how values at and past the edge
 * of each range are kept or replaced. Each helper builds a fresh message, sets it and returns
 * toString(), which is the payload RobotService sends.
 */
package com.cydador.robotsdk.message;

import static org.junit.Assert.assertEquals;

import com.cydador.robotsdk.commandlib.Command;

import org.junit.Test;

public class MessageClampingTest {

    private static String action(int number, int speed, int stepNum) {
        ActionMessage message = new ActionMessage();
        message.set(number, speed, stepNum);
        return message.toString();
    }

    private static String antenna(int cmd, int step, int speed, int angle) {
        AntennaMessage message = new AntennaMessage();
        message.set(cmd, step, speed, angle);
        return message.toString();
    }

    private static String light(int color) {
        AntennaLightMessage message = new AntennaLightMessage();
        message.set(color);
        return message.toString();
    }

    @Test
    public void actionMessageClampsAtItsEdgesAndMatchesTheCommandConstants() {
        assertEquals(Command.COMMAND_MOVE_FORWARD, action(63, 2, 3));
        // Speed 10 is the highest speed kept; number 1 and step count 1 are kept as they are.
        assertEquals("{motion:'null', number:1, speed:10, desc:'null', id:0, stepNum:1}", action(1, 10, 1));
        // Out-of-range values become 1 rather than the nearest edge: number 0, speed 11 and step
        // count 0 all give 1.
        assertEquals("{motion:'null', number:1, speed:1, desc:'null', id:0, stepNum:1}", action(0, 11, 0));
        assertEquals("{motion:'null', number:1, speed:1, desc:'null', id:0, stepNum:1}", action(-1, 0, -1));
    }

    @Test
    public void antennaMessageClampsAtItsEdges() {
        // Speed 9 and angle 89 are kept; cmd ranges 1 to 3.
        assertEquals("{cmd=1, step=1, speed=9, angle=89}", antenna(1, 1, 9, 89));
        assertEquals("{cmd=3, step=1, speed=1, angle=1}", antenna(3, 1, 1, 1));
        // Out-of-range values fall back to cmd 1, step 1, speed 2 and angle 90, so speed 10 gives
        // 2 and not 9.
        assertEquals("{cmd=1, step=1, speed=2, angle=90}", antenna(0, 0, 0, 0));
        assertEquals("{cmd=1, step=1, speed=2, angle=90}", antenna(4, -1, 10, 90));
    }

    @Test
    public void antennaLightColourFallsBackToOneOutsideOneToNine() {
        assertEquals("{antenna_light='on', antenna_light_color=9}", light(9));
        // Both 0 and 10 are outside 1 to 9, so each gives colour 1.
        assertEquals("{antenna_light='on', antenna_light_color=1}", light(0));
        assertEquals("{antenna_light='on', antenna_light_color=1}", light(10));
    }
}
