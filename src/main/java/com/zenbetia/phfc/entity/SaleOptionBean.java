/*
 * Groups eight option lists for a sale search, four typed as SearchUseBean (type, fixtrue,
 * direction, sign) and four as SearchTypeBean (structure_1 to structure_3, build_at), each with a
 * plain getter and setter. Every getter returns the stored list reference itself and every setter
 * stores the caller's reference, so a caller's later edits to a list it passed in show through
 * here. Fields stay null until their setter is called.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

public class SaleOptionBean {
    private List<SearchUseBean> type;
    /**
     * The three numbered structure lists share one element type and are kept apart only by their
     * suffix.
     */
    private List<SearchTypeBean> structure_1;
    private List<SearchTypeBean> structure_2;
    private List<SearchTypeBean> structure_3;
    private List<SearchUseBean> fixtrue;
    /**
     * Unlike the other single-word options, build_at uses SearchTypeBean, the same element type as
     * the structure lists.
     */
    private List<SearchTypeBean> build_at;
    private List<SearchUseBean> direction;
    private List<SearchUseBean> sign;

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

    public List<SearchUseBean> getSign() {
        return sign;
    }

    public void setSign(List<SearchUseBean> sign) {
        this.sign = sign;
    }
}
