/*
 * Holds one broker's profile as read from JSON with fastjson and stored through BrokerBeanDao,
 * which DaoSession registers for this class. Setters keep raw values, while a few getters
 * normalise on read, so a getter can return something other than what was stored.
 */
package com.zenbetia.phfc.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenbetia.phfc.utils.AppUtils;

public class BrokerBean {

	private int userid;
	private String username, nickname, userpic;
	private int level;
	private String verify1, name, idcard_num, idcard_pic, verify2, yycard_num, yycard_year, yycard_pic;
	private int credit, qq;
	private String company, address, mobile;
	/**
	 * Maps the JSON key package, a reserved Java word, onto package_.
	 */
	@JSONField(name="package")
	private String package_;

	/**
	 * Nullable wrapper key, so a bean not yet stored can have no id.
	 */
	private Long _id;

	/**
	 * Takes _id first, then sets every other field raw; the getters still apply their normalising
	 * rules to what it stores.
	 */
	public BrokerBean(Long _id, int userid, String username, String nickname, String userpic, int level, String verify1, String name,
			String idcard_num, String idcard_pic, String verify2, String yycard_num, String yycard_year, String yycard_pic, int credit,
			int qq, String company, String address, String mobile, String package_) {
		this._id = _id;
		this.userid = userid;
		this.username = username;
		this.nickname = nickname;
		this.userpic = userpic;
		this.level = level;
		this.verify1 = verify1;
		this.name = name;
		this.idcard_num = idcard_num;
		this.idcard_pic = idcard_pic;
		this.verify2 = verify2;
		this.yycard_num = yycard_num;
		this.yycard_year = yycard_year;
		this.yycard_pic = yycard_pic;
		this.credit = credit;
		this.qq = qq;
		this.company = company;
		this.address = address;
		this.mobile = mobile;
		this.package_ = package_;
	}

	/**
	 * Lets a bean be built empty and filled through the setters.
	 */
	public BrokerBean() {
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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserpic() {
		// Returns the stored value passed through AppUtils.getPicUrl, not the raw field;
		// setUserpic stores the raw form.
		return AppUtils.getPicUrl(userpic);
	}

	public void setUserpic(String userpic) {
		this.userpic = userpic;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getVerify1() {
		return verify1;
	}

	public void setVerify1(String verify1) {
		this.verify1 = verify1;
	}

	public String getName() {
		// Falls back to username when name is null or empty: name "" with username "u1" gives
		// "u1".
		return (null == name || "".equals(name)) ? username : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard_num() {
		return idcard_num;
	}

	public void setIdcard_num(String idcard_num) {
		this.idcard_num = idcard_num;
	}

	public String getIdcard_pic() {
		return idcard_pic;
	}

	public void setIdcard_pic(String idcard_pic) {
		this.idcard_pic = idcard_pic;
	}

	public String getVerify2() {
		return verify2;
	}

	public void setVerify2(String verify2) {
		this.verify2 = verify2;
	}

	public String getYycard_num() {
		return yycard_num;
	}

	public void setYycard_num(String yycard_num) {
		this.yycard_num = yycard_num;
	}

	public String getYycard_year() {
		return yycard_year;
	}

	public void setYycard_year(String yycard_year) {
		this.yycard_year = yycard_year;
	}

	public String getYycard_pic() {
		return yycard_pic;
	}

	public void setYycard_pic(String yycard_pic) {
		this.yycard_pic = yycard_pic;
	}

	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public int getQq() {
		return qq;
	}

	public void setQq(int qq) {
		this.qq = qq;
	}

	public String getCompany() {
		// Both null and the literal text "null" read as "", so callers get a non-null string; a
		// stored "abc" comes back unchanged.
		return null == company || "null".equals(company) ? "" : company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAddress() {
		return null == address || "null".equals(address) ? "" : address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		// Follows the same rule, so an absent mobile reads as an empty string, never null.
		return null == mobile || "null".equals(mobile) ? "" : mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPackage_() {
		return package_;
	}

	public void setPackage_(String package_) {
		this.package_ = package_;
	}

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
