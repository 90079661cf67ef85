/*
 * Mutable bean for one rental-house record, including company, broker and user fields, with a
 * get/set pair per field. Several getters normalize on read instead of returning the raw field.
 * getLogo, getDescription and getV_info turn missing or "null" text into "", getCompany_name turns
 * null into "", and getUser_pic goes through AppUtils.getPicUrl. getBroker_name falls back to the
 * username field. Setters store values unchanged, so the raw field and the getter result can
 * differ, and nothing links or validates fields.
 */
package com.zenbetia.phfc.entity;

import com.zenbetia.phfc.utils.AppUtils;

public class RentHouseBean {

    private int id;
    private String title;
    private String logo;
    private String description;
    private int price;
    private int structure_1;
    private int structure_2;
    private int structure_3;
    private String village;
    private int floor_s;
    private int floor_a;
    private int size;
    private String type;
    private String fixtrue;
    private String renttype;
    private int paytype_2;
    private int paytype_1;
    private int recommend;
    private String dateline;
    private int urgency;
    private int imagenum;
    private String address;
    private String mobile;
    private String direction;
    private String configure;
    private String buslines;
    private String v_info;
    private String point;
    private int company_id;
    private String company_name;
    private int broker_id;
    private String broker_name;
    /**
     * userid and broker_id are separate ints that both read 0 when unset; getBroker_name chooses
     * between broker_name and username without looking at either id.
     */
    private int userid;
    private String username;
    private String user_pic;
    private int broker_level;
    /**
     * phone and mobile are independent fields with plain accessors; neither getter falls back to
     * the other.
     */
    private String phone;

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
        // Returns logo only when it is non-null, non-empty and not the text "null", otherwise "".
        // So null, "" and "null" all give "", while "a.jpg" stays "a.jpg". Unlike getUser_pic, it
        // does not pass the value through AppUtils.getPicUrl.
        return logo != null && !"".equals(logo) && !"null".equals(logo) ? logo : "";
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        // null and "null" read as "", and anything else comes back unchanged.
        return description == null || "null".equals(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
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

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFixtrue() {
        return fixtrue;
    }

    public void setFixtrue(String fixtrue) {
        this.fixtrue = fixtrue;
    }

    public String getRenttype() {
        return renttype;
    }

    public void setRenttype(String renttype) {
        this.renttype = renttype;
    }

    public int getPaytype_2() {
        return paytype_2;
    }

    public void setPaytype_2(int paytype_2) {
        this.paytype_2 = paytype_2;
    }

    public int getPaytype_1() {
        return paytype_1;
    }

    public void setPaytype_1(int paytype_1) {
        this.paytype_1 = paytype_1;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public int getImagenum() {
        return imagenum;
    }

    public void setImagenum(int imagenum) {
        this.imagenum = imagenum;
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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public String getBuslines() {
        return buslines;
    }

    public void setBuslines(String buslines) {
        this.buslines = buslines;
    }

    public String getV_info() {
        // Same rule as getDescription: null or "null" becomes "", and any other value, including
        // "", is returned as is.
        return v_info != null && !"null".equals(v_info) ? v_info : "";
    }

    public void setV_info(String v_info) {
        this.v_info = v_info;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        // Non-null, non-empty names come back unchanged and an empty name comes back as "" too, so
        // the only case this changes is null, which becomes "". The text "null" is not filtered
        // here, unlike in getV_info.
        return company_name != null && !"".equals(company_name) ? company_name : "";
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_name() {
        // Falls back to the username field when broker_name is null or empty. With broker_name ""
        // and username "u1" it returns "u1"; if both are null it returns null. Calling setUsername
        // therefore also changes this getter's result for records with no broker name.
        return broker_name != null && !"".equals(broker_name) ? broker_name : username;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_pic() {
        // Returns AppUtils.getPicUrl of the stored value, so getUser_pic after setUser_pic(x) need
        // not return x.
        return AppUtils.getPicUrl(user_pic);
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getBroker_level() {
        return broker_level;
    }

    public void setBroker_level(int broker_level) {
        this.broker_level = broker_level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
