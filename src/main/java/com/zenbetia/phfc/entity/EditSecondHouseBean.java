/*
 * Holds the editable fields of one second-house listing as a plain mutable bean. Each private
 * field has a getter and setter that store and return it unchanged, except getInfos, which swaps a
 * missing or literal "null" text for an empty string. The image list is kept by reference, so the
 * list a caller passes in is the same object later handed back. Nothing is validated or linked
 * between fields: callers fill the bean through the setters and read it back through the getters.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

public class EditSecondHouseBean {

    /**
     * Primitive int, so an id never set reads back as 0 and cannot be told apart from an explicit
     * 0; the same holds for every other int field in this bean.
     */
    private int id;
    private String title;
    private String village;
    private String type;
    private int size;
    private int garage_size;
    private int bike_garage;
    private int structure_1;
    private int structure_2;
    private int structure_3;
    private int price;
    private int floor_s;
    private int floor_e;
    private int floor_a;
    private String fixtrue;
    private int build_at;
    private String direction;
    private String sign;
    private String infos;
    private String owner;
    private String mobile;
    /**
     * Stays null until setFyimages is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<LogoBean> fyimages;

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

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getGarage_size() {
        return garage_size;
    }

    public void setGarage_size(int garage_size) {
        this.garage_size = garage_size;
    }

    public int getBike_garage() {
        return bike_garage;
    }

    public void setBike_garage(int bike_garage) {
        this.bike_garage = bike_garage;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFloor_s() {
        return floor_s;
    }

    public void setFloor_s(int floor_s) {
        this.floor_s = floor_s;
    }

    public int getFloor_e() {
        return floor_e;
    }

    public void setFloor_e(int floor_e) {
        this.floor_e = floor_e;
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

    public int getBuild_at() {
        return build_at;
    }

    public void setBuild_at(int build_at) {
        this.build_at = build_at;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getInfos() {
        // Maps both Java null and the four-letter text "null" to "". For example, infos of null or
        // "null" reads back as "", while "abc" comes back as "abc"; setInfos still stores the raw
        // value.
        return infos == null || "null".equals(infos) ?  "" : infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public List<LogoBean> getFyimages() {
        // Returns the stored list itself, not a copy, so adding or removing entries through the
        // result changes this bean.
        return fyimages;
    }

    public void setFyimages(List<LogoBean> fyimages) {
        this.fyimages = fyimages;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
