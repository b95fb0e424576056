/*
 * Mutable row filled through its setters; msgType defaults to false, so a row whose type is never
 * set counts as the user's question.
 */
package com.brideto.cn.customer.entity;

/**
 * One chat row: msgType true for the service's reply, false for the user's question.
 */
public class ChatMsgEntity {
    private String message;
    private boolean msgType;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getMsgType() {
        return msgType;
    }

    public void setMsgType(boolean msgType) {
        this.msgType = msgType;
    }
}
