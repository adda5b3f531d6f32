/*
 * Holds one motion request whose count, speed and step values are forced into valid ranges by set,
 * and toString renders every field as brace-delimited key:value text.
 */
package com.cydador.robotsdk.message;

public class ActionMessage {
    private String motion;
    private int speed;
    private int number;
    private String desc;
    private Integer id;
    private int stepNum;

    /**
     * Overwrites every field, so nothing from an earlier call survives: motion and desc become the
     * literal text null, and id becomes 0.
     */
    public void set(int number, int speed, int stepNum) {
        this.motion = "null";
        this.desc = "null";
        this.id = 0;

        if (number > 0) {
            this.number = number;
        } else {
            this.number = 1;
        }

        // Speed must be 1 to 10 inclusive; for example, 0 or 11 both fall back to 1.
        if (speed > 0 && speed <= 10) {
            this.speed = speed;
        } else {
            this.speed = 1;
        }

        if (stepNum > 0) {
            this.stepNum = stepNum;
        } else {
            this.stepNum = 1;
        }
    }

    public int getNumber() {
        return number;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStepNum() {
        return stepNum;
    }

    @Override
    public String toString() {
        return "{" +
                "motion:'" + motion + '\'' +
                ", number:" + number +
                ", speed:" + speed +
                ", desc:'" + desc + '\'' +
                ", id:" + id +
                ", stepNum:" + stepNum +
                '}';
    }
}
