/*
 * Carries the editable fields of one rental listing, mostly ints and strings plus a list of
 * LogoBean images. It has no logic beyond accessors, except that getInfos turns a missing value
 * into an empty string.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

public class EditRentHouseBean {

	/**
	 * An unset id reads as 0 and cannot be told apart from an id of zero.
	 */
	private int id;
	private String title, village, type;
	private int size, garage_size, bike_garage;
	/**
	 * The three structure values are plain ints with no range checks; any int is accepted.
	 */
	private int structure_1, structure_2, structure_3;
	private int pricetype, price;
	private String renttype, sexneed, timeneed;
	private int paytype_1, paytype_2;
	/**
	 * No relation between the three floor values is checked here.
	 */
	private int floor_s, floor_e, floor_a;
	private String fixtrue;
	/**
	 * Like the other ints, build_at defaults to 0 and is stored without checks.
	 */
	private int build_at;
	private String direction;
	private String configure;
	private String infos;
	/**
	 * Null until set; getFyimages returns this same list object, so changes made through it alter
	 * the bean.
	 */
	private List<LogoBean> fyimages;
	private String owner, mobile;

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

	public int getPricetype() {
		return pricetype;
	}

	public void setPricetype(int pricetype) {
		this.pricetype = pricetype;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getRenttype() {
		return renttype;
	}

	/**
	 * renttype, sexneed and timeneed are free strings; nothing here limits them to a set of
	 * choices.
	 */
	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}

	public String getSexneed() {
		return sexneed;
	}

	public void setSexneed(String sexneed) {
		this.sexneed = sexneed;
	}

	public String getTimeneed() {
		return timeneed;
	}

	public void setTimeneed(String timeneed) {
		this.timeneed = timeneed;
	}

	public int getPaytype_1() {
		return paytype_1;
	}

	public void setPaytype_1(int paytype_1) {
		this.paytype_1 = paytype_1;
	}

	public int getPaytype_2() {
		return paytype_2;
	}

	public void setPaytype_2(int paytype_2) {
		this.paytype_2 = paytype_2;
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

	public String getConfigure() {
		return configure;
	}

	public void setConfigure(String configure) {
		this.configure = configure;
	}

	public String getInfos() {
		// Null and the literal "null" both read as "": stored null gives "", stored "null" gives
		// "", and stored "two rooms" comes back unchanged.
		return null == infos || "null".equals(infos) ? "" : infos;
	}

	public void setInfos(String infos) {
		this.infos = infos;
	}

	public List<LogoBean> getFyimages() {
		return fyimages;
	}

	public void setFyimages(List<LogoBean> fyimages) {
		// Keeps the caller's list itself rather than a copy.
		this.fyimages = fyimages;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getMobile() {
		// Unlike getInfos, mobile is returned raw and may be null.
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
