/*
 * Plain mutable holder for one date text and a set of int counters, with one getter and setter per
 * field and no logic of its own: every getter returns exactly what its setter stored. Apart from
 * posttimes and refreshtimes, the counters come in two parallel groups named with second and with
 * rent. Each group has matching count, today…count, today…refresh, …dtcount and …urgency fields,
 * so a change to one group usually has a counterpart in the other.
 */
package com.zenbetia.phfc.entity;

public class PackageBean {
    /**
     * Kept as a String and never parsed here; no format is checked when it is set.
     */
    private String dateto;
    /**
     * All counters are primitive ints, so a value missing when the bean was filled reads as 0,
     * indistinguishable from a real zero. Nothing here stops negative values or checks one counter
     * against another.
     */
    private int posttimes;
    private int refreshtimes;
    private int secondcount;
    private int todaysecondcount;
    private int todaysecondrefresh;
    private int seconddtcount;
    private int secondurgency;
    private int rentcount;
    private int todayrentcount;
    private int todayrentrefresh;
    private int rentdtcount;
    private int renturgency;

    public String getDateto() {
        return dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public int getPosttimes() {
        return posttimes;
    }

    public void setPosttimes(int posttimes) {
        this.posttimes = posttimes;
    }

    public int getRefreshtimes() {
        return refreshtimes;
    }

    public void setRefreshtimes(int refreshtimes) {
        this.refreshtimes = refreshtimes;
    }

    public int getSecondcount() {
        return secondcount;
    }

    public void setSecondcount(int secondcount) {
        this.secondcount = secondcount;
    }

    public int getTodaysecondcount() {
        return todaysecondcount;
    }

    public void setTodaysecondcount(int todaysecondcount) {
        this.todaysecondcount = todaysecondcount;
    }

    public int getTodaysecondrefresh() {
        return todaysecondrefresh;
    }

    public void setTodaysecondrefresh(int todaysecondrefresh) {
        this.todaysecondrefresh = todaysecondrefresh;
    }

    public int getSeconddtcount() {
        return seconddtcount;
    }

    public void setSeconddtcount(int seconddtcount) {
        this.seconddtcount = seconddtcount;
    }

    public int getSecondurgency() {
        return secondurgency;
    }

    public void setSecondurgency(int secondurgency) {
        this.secondurgency = secondurgency;
    }

    public int getRentcount() {
        return rentcount;
    }

    public void setRentcount(int rentcount) {
        this.rentcount = rentcount;
    }

    public int getTodayrentcount() {
        return todayrentcount;
    }

    public void setTodayrentcount(int todayrentcount) {
        this.todayrentcount = todayrentcount;
    }

    public int getTodayrentrefresh() {
        return todayrentrefresh;
    }

    public void setTodayrentrefresh(int todayrentrefresh) {
        this.todayrentrefresh = todayrentrefresh;
    }

    public int getRentdtcount() {
        return rentdtcount;
    }

    public void setRentdtcount(int rentdtcount) {
        this.rentdtcount = rentdtcount;
    }

    public int getRenturgency() {
        return renturgency;
    }

    public void setRenturgency(int renturgency) {
        this.renturgency = renturgency;
    }
}
