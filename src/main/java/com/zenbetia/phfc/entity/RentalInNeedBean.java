/*
 * Mutable bean with an id, contact fields and two date texts, each with a plain getter and setter;
 * only getInfos rewrites its value on read.
 */
package com.zenbetia.phfc.entity;

/**
 * 求租
 */
public class RentalInNeedBean {

    private int id;
    private String contactor;
    /**
     * refreshdate and adddate are stored as unparsed Strings, so no format or ordering between
     * them is checked.
     */
    private String refreshdate;
    private String infos;
    private String contactmobile;
    private String contactqq;
    private String adddate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getRefreshdate() {
        return refreshdate;
    }

    public void setRefreshdate(String refreshdate) {
        this.refreshdate = refreshdate;
    }

    public String getInfos() {
        // Returns "" for null or the text "null", otherwise the stored infos; the field itself
        // keeps the raw value.
        return infos == null || "null".equals(infos) ? "" : infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getContactqq() {
        return contactqq;
    }

    public void setContactqq(String contactqq) {
        this.contactqq = contactqq;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }
}
