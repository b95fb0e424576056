/*
 * Read-only pair filled by Gson from the FAQ replies; it has no setters, so only parsing sets it.
 */
package com.brideto.cn.customer.entity;

/**
 * One question of the FAQ with its answer.
 */
public class AskReplyBean {
    private String title;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
