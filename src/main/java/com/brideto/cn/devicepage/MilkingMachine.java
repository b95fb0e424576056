/*
 * Holds the milk machine's data point ids as strings, matching the keys of a device's dps map and
 * of pushed dp JSON. The presenter looks up schema entries by some of these ids, and it checks dp
 * "107" directly to choose how the initial view is shown.
 */
package com.brideto.cn.devicepage;

public class MilkingMachine {
    /**
     * 工作状态
     */
    public static final String STHEME_WORKSTATE_DPID = "103";
    /**
     * 故障报警
     */
    public static final String STHEME_FAULT_DPID = "11";
    /**
     * 实时通知
     */
    public static final String STHEME_NOTIFICATION_DPID = "104";

    /**
     * 警示音设置
     */
    public static final String STHEME_WARNING_TONE = "105";

    /**
     * 是否有警示音功能
     */
    public static final String STHEME_IS_HAS_WARNING_TONE = "106";

    /**
     * 是否有70度加热功能
     */
    public static final String STHEME_IS_HAS_70 = "107";

    /**
     * 延迟混合
     */
    public static final String STHEME_DELAY_MIXING_TIME = "108";

    /**
     * 固件版本信息显示
     */
    public static final String STHEME_GVERSION = "109";

    /**
     * 水位dpid
     */
    public static final String STHEME_WATER_DPID = "2";

    /**
     * 奶量dpid
     */
    public static final String STHEME_MILK_X_DPID = "3";

    /**
     * 温度dpid
     */
    public static final String STHEME_TEMP_DPID = "4";
}
