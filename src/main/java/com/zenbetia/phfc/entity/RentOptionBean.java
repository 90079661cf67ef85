/*
 * Holds twelve lists of choices, one per rental attribute such as type, structure_1 to
 * structure_3, pricetype and configure. Each list is typed as List<SearchUseBean> or
 * List<SearchTypeBean>. Getters and setters pass list references through unchanged, with no copy
 * and no null-to-empty conversion. An unset list therefore reads as null, and a caller that edits
 * a returned list edits the bean's list.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

public class RentOptionBean {

    /**
     * The element type differs by field: type, renttype, sexneed, fixtrue, direction and configure
     * hold SearchUseBean, while the other six hold SearchTypeBean. Moving a list between fields
     * therefore needs matching element types.
     */
    private List<SearchUseBean> type;
    private List<SearchTypeBean> structure_1;
    private List<SearchTypeBean> structure_2;
    private List<SearchTypeBean> structure_3;
    private List<SearchTypeBean> pricetype;
    private List<SearchUseBean> renttype;
    private List<SearchUseBean> sexneed;
    private List<SearchTypeBean> timeneed;
    private List<SearchUseBean> fixtrue;
    private List<SearchTypeBean> build_at;
    private List<SearchUseBean> direction;
    private List<SearchUseBean> configure;

    public List<SearchUseBean> getType() {
        return type;
    }

    public void setType(List<SearchUseBean> type) {
        this.type = type;
    }

    public List<SearchTypeBean> getStructure_1() {
        return structure_1;
    }

    public void setStructure_1(List<SearchTypeBean> structure_1) {
        this.structure_1 = structure_1;
    }

    public List<SearchTypeBean> getStructure_2() {
        return structure_2;
    }

    public void setStructure_2(List<SearchTypeBean> structure_2) {
        this.structure_2 = structure_2;
    }

    public List<SearchTypeBean> getStructure_3() {
        return structure_3;
    }

    public void setStructure_3(List<SearchTypeBean> structure_3) {
        this.structure_3 = structure_3;
    }

    public List<SearchTypeBean> getPricetype() {
        return pricetype;
    }

    public void setPricetype(List<SearchTypeBean> pricetype) {
        this.pricetype = pricetype;
    }

    public List<SearchUseBean> getRenttype() {
        return renttype;
    }

    public void setRenttype(List<SearchUseBean> renttype) {
        this.renttype = renttype;
    }

    public List<SearchUseBean> getSexneed() {
        return sexneed;
    }

    public void setSexneed(List<SearchUseBean> sexneed) {
        this.sexneed = sexneed;
    }

    public List<SearchTypeBean> getTimeneed() {
        return timeneed;
    }

    public void setTimeneed(List<SearchTypeBean> timeneed) {
        this.timeneed = timeneed;
    }

    public List<SearchUseBean> getFixtrue() {
        return fixtrue;
    }

    public void setFixtrue(List<SearchUseBean> fixtrue) {
        this.fixtrue = fixtrue;
    }

    public List<SearchTypeBean> getBuild_at() {
        return build_at;
    }

    public void setBuild_at(List<SearchTypeBean> build_at) {
        this.build_at = build_at;
    }

    public List<SearchUseBean> getDirection() {
        return direction;
    }

    public void setDirection(List<SearchUseBean> direction) {
        this.direction = direction;
    }

    public List<SearchUseBean> getConfigure() {
        return configure;
    }

    public void setConfigure(List<SearchUseBean> configure) {
        // Stores the caller's list reference, so later changes to that list show up through
        // getConfigure.
        this.configure = configure;
    }

}
