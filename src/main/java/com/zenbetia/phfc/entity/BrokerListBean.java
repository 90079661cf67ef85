/*
 * Holds one broker entry as plain data, where each getter and setter returns or stores its field
 * unchanged, with no checks or derived values. Implementing Serializable lets Java serialization
 * write an instance whole, and that works because every field is an int or a String.
 */
package com.zenbetia.phfc.entity;

import java.io.Serializable;

/**
 * 经纪人列表项，时间均为unix秒
 */
public class BrokerListBean implements Serializable {

    private int userid;
    private String name;
    private String username;
    private String userpic;
    private String company;
    /**
     * Not range-checked, and it stays 0 until setBroker_level is called, since int fields default
     * to 0.
     */
    private int broker_level;
    private String topimg;
    private String verify1;
    private String verify2;
    /**
     * Seconds held in an int, so convert with regdate * 1000L before building a java.util.Date.
     * The product regdate * 1000 is computed in int and overflows: for example, 1500000000 * 1000
     * wraps to 1056413696.
     */
    private int regdate;
    /**
     * Same unit as regdate, so the same * 1000L rule applies before comparing it with
     * System.currentTimeMillis().
     */
    private int lastdate;
    private String mobile;
    private String servicearea;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getBroker_level() {
        return broker_level;
    }

    public void setBroker_level(int broker_level) {
        this.broker_level = broker_level;
    }

    public String getTopimg() {
        return topimg;
    }

    public void setTopimg(String topimg) {
        this.topimg = topimg;
    }

    public String getVerify1() {
        return verify1;
    }

    public void setVerify1(String verify1) {
        this.verify1 = verify1;
    }

    public String getVerify2() {
        return verify2;
    }

    public void setVerify2(String verify2) {
        this.verify2 = verify2;
    }

    public int getRegdate() {
        return regdate;
    }

    public void setRegdate(int regdate) {
        this.regdate = regdate;
    }

    public int getLastdate() {
        return lastdate;
    }

    public void setLastdate(int lastdate) {
        this.lastdate = lastdate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServicearea() {
        return servicearea;
    }

    public void setServicearea(String servicearea) {
        this.servicearea = servicearea;
    }
}
