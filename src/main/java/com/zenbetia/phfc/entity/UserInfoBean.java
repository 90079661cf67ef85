/*
 * Holds a user's id, nickname and picture path plus the local row key _id.
 * UserInfoBeanDao.readEntity calls the four-argument constructor, and the empty constructor leaves
 * every field at its default.
 */
package com.zenbetia.phfc.entity;

import com.zenbetia.phfc.utils.AppUtils;

/**
 * 个人用户资料，经UserInfoBeanDao保存，也由fastjson解析
 */
public class UserInfoBean {

    private int userid;
    private String nickname;
    private String userpic;

    /**
     * A nullable Long so an unsaved profile has no key: UserInfoBeanDao.hasKey tests it against
     * null and updateKeyAfterInsert fills it.
     */
    private Long _id;

    public UserInfoBean(Long _id, int userid, String nickname, String userpic) {
        this._id = _id;
        this.userid = userid;
        this.nickname = nickname;
        this.userpic = userpic;
    }

    public UserInfoBean() {
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserpic() {
        // Returns the address, not the raw path: a relative path gets the site prefix from
        // AppUtils.getPicUrl, while null, empty and http values pass through unchanged.
        return AppUtils.getPicUrl(userpic);
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
