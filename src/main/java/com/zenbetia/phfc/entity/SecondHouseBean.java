/*
 * Holds one second-hand house listing as plain data, mostly with getters and setters that store
 * and return fields unchanged. Two getters add logic. getUser_pic passes the stored value through
 * AppUtils.getPicUrl on every call, and getBroker_name falls back to username when broker_name is
 * null or empty. Every setter stores the raw value, so a field and its getter's result can differ.
 */
package com.zenbetia.phfc.entity;

import com.zenbetia.phfc.utils.AppUtils;

/**
 * 二手房，logo为LogoBean数组的JSON文本
 */
public class SecondHouseBean {

    private int id;
    private String title;
    /**
     * Not parsed here: getLogo returns the raw text, so callers decode it into LogoBean objects
     * themselves.
     */
    private String logo;
    private int urgency;
    /**
     * Text, unlike the int second fields in BrokerListBean, so no * 1000L conversion applies.
     */
    private String dateline;
    private int structure_1;
    private int structure_2;
    private int structure_3;
    private int size;
    private int price;
    /**
     * Stored as given, and nothing here derives it from price and size, so the three values can
     * disagree.
     */
    private int price_per;
    private int floor_s;
    private int floor_a;
    private String fixtrue;
    private String type;
    private String date;
    private String village;
    private String address;
    private String mobile;
    private String phone;
    private String direction;
    private String description;
    private String point;
    private int broker_id;
    private int userid;
    /**
     * Raw value as set. getUser_pic is the only place it passes through AppUtils.getPicUrl.
     */
    private String user_pic;
    private String username;
    private String broker_name;
    private String company_name;
    private int broker_level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getStructure_1() {
        return structure_1;
    }

    public void setStructure_1(int structure_1) {
        this.structure_1 = structure_1;
    }

    public int getStructure_2() {
        return structure_2;
    }

    public void setStructure_2(int structure_2) {
        this.structure_2 = structure_2;
    }

    public int getStructure_3() {
        return structure_3;
    }

    public void setStructure_3(int structure_3) {
        this.structure_3 = structure_3;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_per() {
        return price_per;
    }

    public void setPrice_per(int price_per) {
        this.price_per = price_per;
    }

    public int getFloor_s() {
        return floor_s;
    }

    public void setFloor_s(int floor_s) {
        this.floor_s = floor_s;
    }

    public int getFloor_a() {
        return floor_a;
    }

    public void setFloor_a(int floor_a) {
        this.floor_a = floor_a;
    }

    public String getFixtrue() {
        return fixtrue;
    }

    public void setFixtrue(String fixtrue) {
        this.fixtrue = fixtrue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUser_pic() {
        // Converts on every read while the field keeps the raw value. Code that copies
        // getUser_pic() into another instance's setUser_pic would have the already converted value
        // converted again on the next read.
        return AppUtils.getPicUrl(user_pic);
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 未填经纪人姓名时用用户名
     */
    public String getBroker_name() {
        // "".equals is used so the test is null-safe. A null or empty broker_name gives username,
        // a name such as "abc" gives "abc", and a whitespace-only name counts as set. If username
        // is null too, the result is null.
        return broker_name != null && !"".equals(broker_name) ? broker_name : username;
    }

    public void setBroker_name(String broker_name) {
        // Stores null or empty text as is. The fallback happens only on read, so getBroker_name
        // follows later changes to username.
        this.broker_name = broker_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getBroker_level() {
        return broker_level;
    }

    public void setBroker_level(int broker_level) {
        this.broker_level = broker_level;
    }
}
