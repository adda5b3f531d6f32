/*
 * Receives tap, fall-direction and distance events, one no-argument method each, registered
 * through RobotService.
 */
package com.cydador.robotsdk.callback;

public interface SensorCallback {

    void onTapResponse();

    void onDoubleTapResponse();

    void onLongPressResponse();

    void onFallBackend();

    void onFallForward();

    void onFallRight();

    void onFallLeft();

    void onTof();
}
