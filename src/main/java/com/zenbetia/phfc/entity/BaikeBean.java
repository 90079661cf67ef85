/*
 * Data holder for an encyclopedia category: its name plus a list of child categories, each with an
 * id and a name.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

/**
 * 百科类别及其子类别
 */
public class BaikeBean {

    private String catname;
    /**
     * Stays null until set, so callers cannot assume an empty list.
     */
    private List<ChildBean> child;

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Static nested class, so children can be created without a parent instance.
     */
    public static class ChildBean {

        private int catid;
        private String catname;

        public int getCatid() {
            return catid;
        }

        public void setCatid(int catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }
    }
}
