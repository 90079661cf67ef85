/*
 * Holds one question-and-answer entry in which every field, the time included, is a String stored
 * as given.
 */
package com.zenbetia.phfc.entity;

/**
 * 问答
 */
public class InterlocutionBean {

    private String ask;
    private String answer;
    private String ask_type;
    private String ask_quyu;
    /**
     * Unlike the int second fields in other beans, this time is text, so it must be parsed before
     * any arithmetic, and its format is not fixed here.
     */
    private String answer_time;

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAsk_type() {
        return ask_type;
    }

    public void setAsk_type(String ask_type) {
        this.ask_type = ask_type;
    }

    public String getAsk_quyu() {
        return ask_quyu;
    }

    public void setAsk_quyu(String ask_quyu) {
        this.ask_quyu = ask_quyu;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }
}
