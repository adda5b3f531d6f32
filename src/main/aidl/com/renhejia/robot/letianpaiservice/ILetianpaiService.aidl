package com.renhejia.robot.letianpaiservice;

import com.letianpai.robot.letianpaiservice.LtpSensorResponseCallback;

interface ILetianpaiService {
    void setMcuCommand(String type, String value);
    void setAudioEffect(String type, String value);
    void setLongConnectCommand(String type, String value);
    void setAppCmd(String type, String value);
    void setTTS(String type, String value);
    void setExpression(String type, String value);
    void registerSensorResponseCallback(LtpSensorResponseCallback callback);
    void unregisterSensorResponseCallback(LtpSensorResponseCallback callback);
}
