/*
 * Carries one event-bus message. messageType picks the case, and each constructor fills only the
 * fields that case uses. The other fields keep their defaults: xvalue 100, temperature 45,
 * milkRecordDay 0, and null strings.
 */
package com.brideto.cn.event;

public class MessageEvent {
    public int messageType;//消息类型
    public Integer xvalue=100;
    public Integer temperature=45;//幼牛体温
    /**
     * Chart-tap events reuse this float for the tapped x position, which GrowActivity rounds to a
     * list index.
     */
    public float milkRecordDay;//加奶天数
    public String ear13code;//记录13位code
    public String devId;
    public MessageEvent(int messageType) {
        this.messageType = messageType;
    }

    public MessageEvent(int messageType, float milkRecordDay) {

        this.messageType = messageType;
        this.milkRecordDay=milkRecordDay;
    }

    public MessageEvent(int messageType,  Integer xvalue, Integer temperature, String ear13code) {
        this.messageType = messageType;
        this.xvalue = xvalue;
        this.temperature = temperature;
        this.ear13code = ear13code;
    }

    public MessageEvent(int messageType, String devId) {
        this.messageType = messageType;
        this.devId = devId;
    }
}
