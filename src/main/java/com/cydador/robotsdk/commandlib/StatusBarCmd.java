package com.cydador.robotsdk.commandlib;

/**
 * 状态栏控制命令
 */
public class StatusBarCmd {

    /**
     * 显示状态栏文字
     */
    public static final String COMMAND_SHOW_TEXT = "show_text";

    /**
     * 隐藏状态栏文字
     */
    public static final String COMMAND_HIDE_TEXT = "hide_text";

    /**
     * 状态栏显示充电
     */
    public static final String COMMAND_SHOW_CHARGING = "show_charging";

    /**
     * 状态栏隐藏充电
     */
    public static final String COMMAND_HIDE_CHARGING = "hide_charging";
}
