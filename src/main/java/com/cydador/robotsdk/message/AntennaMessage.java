/*
 * Holds a custom antenna motion whose command, step, speed and angle are clamped by set; toString
 * prints only those four numbers.
 */
package com.cydador.robotsdk.message;

public class AntennaMessage {
    private int cmd;
    private int speed;
    private int step;
    private int angle;
    private String antenna_motion;
    private String antenna_motion_name;

    public void set(int cmd, int step, int speed, int angle) {
        this.antenna_motion = "diy";
        this.antenna_motion_name = "";

        // Command accepts 1 to 3, and step accepts any positive value; anything else becomes 1.
        this.cmd = (cmd >= 1 && cmd <= 3) ? cmd : 1;
        this.step = (step > 0) ? step : 1;
        // Speed accepts 1 to 9, so 10 becomes the default 2, and angle accepts 1 to 89, so 0 or 95
        // become 90.
        this.speed = (speed > 0 && speed < 10) ? speed : 2;
        this.angle = (angle > 0 && angle < 90) ? angle : 90;
    }

    public int getCmd() {
        return this.cmd;
    }

    public int getStep() {
        return step;
    }

    public int getSpeed() {
        return speed;
    }

    public int getAngle() {
        return angle;
    }

    @Override
    public String toString() {
        return "{" +
                "cmd=" + cmd +
                ", step=" + step +
                ", speed=" + speed +
                ", angle=" + angle +
                '}';
    }
}
