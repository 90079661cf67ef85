/*
 * Serializable mutable bean for one new-house record, with a get/set pair per field. Five getters
 * (getLogo, getAdpic, getNkpic, getQwpic and getLpxgt) return AppUtils.getPicUrl of the stored
 * value instead of the value itself. getDescription swaps null or the text "null" for an empty
 * string, and every other getter hands back its field unchanged. Because it implements
 * Serializable and every field is an int or String, an instance can be written with Java
 * serialization as it stands.
 */
package com.zenbetia.phfc.entity;

import com.zenbetia.phfc.utils.AppUtils;

import java.io.Serializable;

public class NewHouseBean implements Serializable {

    private int id;
    private String title;
    /**
     * Stored raw while the getter transforms it, so reading through getLogo and writing back
     * through setLogo puts the getPicUrl result into the field.
     */
    private String logo;
    /**
     * Held as an int, so fractional prices cannot be stored, and an unset price reads as 0.
     */
    private int price;
    private String description;
    private String kpsj;
    private String houseaddress;
    private String wuyeid;
    private String pos;
    private String sellhottel;
    private String state;
    private String jfsj;
    private String selladdress;
    private String jzlx;
    private String xq;
    private String jzmianji;
    private String zdmianji;
    private String luhua;
    private String rongji;
    /**
     * Default serialization writes this raw field, not the getAdpic result, so a deserialized copy
     * applies the getPicUrl transform again only when read.
     */
    private String adpic;
    private String nkpic;
    private String qwpic;
    private String lpxgt;
    private int tgrs;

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
        return AppUtils.getPicUrl(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {
        // Returns "" for null or for the literal text "null", otherwise the stored description;
        // setDescription keeps whatever it is given.
        return description == null || "null".equals(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKpsj() {
        return kpsj;
    }

    public void setKpsj(String kpsj) {
        this.kpsj = kpsj;
    }

    public String getHouseaddress() {
        return houseaddress;
    }

    public void setHouseaddress(String houseaddress) {
        this.houseaddress = houseaddress;
    }

    public String getWuyeid() {
        return wuyeid;
    }

    public void setWuyeid(String wuyeid) {
        this.wuyeid = wuyeid;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getSellhottel() {
        return sellhottel;
    }

    public void setSellhottel(String sellhottel) {
        this.sellhottel = sellhottel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getJfsj() {
        return jfsj;
    }

    public void setJfsj(String jfsj) {
        this.jfsj = jfsj;
    }

    public String getSelladdress() {
        return selladdress;
    }

    public void setSelladdress(String selladdress) {
        this.selladdress = selladdress;
    }

    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getJzmianji() {
        return jzmianji;
    }

    public void setJzmianji(String jzmianji) {
        this.jzmianji = jzmianji;
    }

    public String getZdmianji() {
        return zdmianji;
    }

    public void setZdmianji(String zdmianji) {
        this.zdmianji = zdmianji;
    }

    public String getLuhua() {
        return luhua;
    }

    public void setLuhua(String luhua) {
        this.luhua = luhua;
    }

    public String getRongji() {
        return rongji;
    }

    public void setRongji(String rongji) {
        this.rongji = rongji;
    }

    public String getAdpic() {
        // Same read-time transform as getLogo: the field keeps the raw value and only the getter
        // goes through AppUtils.getPicUrl.
        return AppUtils.getPicUrl(adpic);
    }

    public void setAdpic(String adpic) {
        this.adpic = adpic;
    }

    public String getNkpic() {
        return AppUtils.getPicUrl(nkpic);
    }

    public void setNkpic(String nkpic) {
        this.nkpic = nkpic;
    }

    public String getQwpic() {
        return AppUtils.getPicUrl(qwpic);
    }

    public void setQwpic(String qwpic) {
        this.qwpic = qwpic;
    }

    public String getLpxgt() {
        return AppUtils.getPicUrl(lpxgt);
    }

    public void setLpxgt(String lpxgt) {
        this.lpxgt = lpxgt;
    }

    public int getTgrs() {
        return tgrs;
    }

    public void setTgrs(int tgrs) {
        this.tgrs = tgrs;
    }
}
