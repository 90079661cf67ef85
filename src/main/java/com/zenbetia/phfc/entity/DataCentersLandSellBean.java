/*
 * Plain data holder for one land-sale record; getters and setters pass values through unchanged,
 * with no parsing or normalising.
 */
package com.zenbetia.phfc.entity;

/**
 * 土地出让
 */
public class DataCentersLandSellBean {

	/**
	 * Unset int fields read as 0, so an absent year or dealtime looks the same as zero.
	 */
	private int id, year, dealtime;
	/**
	 * Sizes and prices are kept as strings, so no arithmetic happens here. Every string reads null
	 * until set, unlike beans whose getters turn null into an empty string.
	 */
	private String address, acreage, useto, plot_ratio, height, crnx, begin_price, deal_price, getman, yjl, url;
    
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAcreage() {
		return acreage;
	}
	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}
	public String getUseto() {
		return useto;
	}
	public void setUseto(String useto) {
		this.useto = useto;
	}
	public String getPlot_ratio() {
		return plot_ratio;
	}
	public void setPlot_ratio(String plot_ratio) {
		this.plot_ratio = plot_ratio;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getCrnx() {
		return crnx;
	}
	public void setCrnx(String crnx) {
		this.crnx = crnx;
	}
	public String getBegin_price() {
		return begin_price;
	}
	public void setBegin_price(String begin_price) {
		this.begin_price = begin_price;
	}
	public String getDeal_price() {
		return deal_price;
	}
	public void setDeal_price(String deal_price) {
		this.deal_price = deal_price;
	}
	public String getGetman() {
		return getman;
	}
	public void setGetman(String getman) {
		this.getman = getman;
	}
	public String getYjl() {
		return yjl;
	}
	public void setYjl(String yjl) {
		this.yjl = yjl;
	}
	/**
	 * Returns the stored int as is, with no conversion to a date or time type.
	 */
	public int getDealtime() {
		return dealtime;
	}
	public void setDealtime(int dealtime) {
		this.dealtime = dealtime;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
