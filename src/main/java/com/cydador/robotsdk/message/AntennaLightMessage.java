/*
 * Describes an antenna light that is switched on with a chosen color index, which toString
 * renders.
 */
package com.cydador.robotsdk.message;

import androidx.annotation.NonNull;

public class AntennaLightMessage {

    private String antenna_light;
    private int antenna_light_color;

    public void set(int number) {
        this.antenna_light = "on";
        // Only 1 to 9 are kept; for example, 0 or 12 become 1.
        this.antenna_light_color = (1 <= number && number <= 9) ? number : 1;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "antenna_light='" + antenna_light + '\'' +
                ", antenna_light_color=" + antenna_light_color +
                '}';
    }
}
