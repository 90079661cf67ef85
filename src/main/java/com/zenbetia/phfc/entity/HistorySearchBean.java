/*
 * Entity row for the HISTORY_SEARCH_BEAN table: greenDAO builds it through the three-argument
 * constructor and saves it through the getters. id is a Long so that null can mean not yet
 * inserted, and after an insert the DAO writes the row id into it.
 */
package com.zenbetia.phfc.entity;

/**
 * 搜索历史，经HistorySearchBeanDao保存
 */
public class HistorySearchBean {

    private Long id;
    private String userid;
    private String content;

    public HistorySearchBean(Long id, String userid, String content) {
        this.id = id;
        this.userid = userid;
        this.content = content;
    }

    public HistorySearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
