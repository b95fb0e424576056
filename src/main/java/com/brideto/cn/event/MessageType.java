/*
 * Holds the int codes put in MessageEvent.messageType. Posters and subscribers switch on the exact
 * value, so every code here must stay distinct from the others.
 */
package com.brideto.cn.event;

public interface MessageType {


    //上报都设别信息的返回状态(0有温度和湿度数据 -1 没有应答)
    public static final int UpNoAnswer = -1;

    public static final int UpTuYaListBean = 1;

    public static final int UpTuYaDevice = 5;

    //上报都设别信息的返回状态(0有温度和湿度数据 -1 没有应答)
    public static final int UpTemAndXValue = 0;

    /**
     * The codes are not sequential, so a new one must be checked against all existing values, not
     * just the last.
     */
    int UpDistributionSuccess = 2;

    //初始化头部信息
    int ChangeBabyInfo = 4;

    //初始化生长曲线日期
    int InitGrowLineDate = 3;

    //点击生长曲线
    int ClickLineChart = 6;
    //视频播放屏幕比例
    int VIDEO_LAYOUT_SCALE =  7;
    //点击显示全部生长曲线的月份
    int ClickLineChartAll = 61;

    //点击身高生长曲线
    int  ClickHeightLineChart = 62;

    //点击体重生长曲线
    int ClickWeightLineChart = 63;

    int STHEME_IS_HAS_WARNING_TONE = 106;

    int DELAY_MIXING_TIME = 108;// 混奶时间到延迟多长时间开始用Pwm切割阀门
}
