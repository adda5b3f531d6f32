package com.letianpai.robot.letianpaiservice;

interface LtpSensorResponseCallback {
    void onSensorResponse(String type, String state);
}
