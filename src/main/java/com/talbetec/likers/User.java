/*
 * Firebase data object for one user record, holding nine string fields, sixteen long fields and
 * the lastorder string. The database maps it through the public fields and the getters and
 * setters, and ignores stored keys with no matching member. The long constructor sets every field
 * except userlastname and giverating, which stay null until they are set or read from the
 * database.
 */
package com.talbetec.likers;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties

public class User {

    /**
     * String fields stay null when the stored record has no such key.
     */
    public String useruid,userlastname, phonenumber, userdurum,  useronay,giverating,instaaccount,userderece,bonusgosterdurum;
    /**
     * Long fields stay 0 when a stored record lacks the key, so a zero can mean a stored zero or
     * no value at all.
     */
    public long appversion,coincount,now, lastclicktime, clickcount,totalclickcount,lastordertime,totalordervalue,gift50,gift100,gift250,gift500,gift1000,bonusbastime,bonusbittime,createdtime;
    /**
     * Declared apart from the other strings but mapped the same way; the constructor takes it
     * between lastordertime and instaaccount.
     */
    public String  lastorder;


    /**
     * Used by the database when reading; every field starts at null or 0.
     */
    public User() {
    }

    /**
     * The fields are public, so the accessors are not needed for mapping, but each one names a
     * property and must stay in step with its field.
     */
    public long getTotalordervalue() {
        return totalordervalue;
    }

    public void setTotalordervalue(long totalordervalue) {
        this.totalordervalue = totalordervalue;
    }

    public String getUseruid() {
        return useruid;
    }

    public void setUseruid(String useruid) {
        this.useruid = useruid;
    }

    /**
     * Twenty-four arguments mixing strings and longs in an order unlike the field declarations; a
     * value passed in the wrong slot still compiles when its neighbour has the same type, so check
     * each position against the assignments below.
     */
    public User(String useruid, String phonenumber, String userdurum, String useronay, long appversion, long coincount, long now, long lastclicktime, long clickcount,long totalclickcount, long lastordertime, String lastorder, String instaaccount, long totalordervalue, String userderece, long gift50, long gift100, long gift250, long gift500, long gift1000, String bonusgosterdurum, long bonusbastime,long bonusbittime,long createdtime) {
        this.useruid = useruid;
        this.phonenumber = phonenumber;
        this.userdurum = userdurum;
        this.useronay = useronay;
        this.appversion = appversion;
        this.coincount = coincount;
        this.now = now;
        this.lastclicktime = lastclicktime;
        this.clickcount = clickcount;
        this.totalclickcount = totalclickcount;
        this.lastordertime = lastordertime;
        this.lastorder = lastorder;
        this.instaaccount = instaaccount;
        this.totalordervalue = totalordervalue;
        this.userderece = userderece;
        this.gift50 = gift50;
        this.gift100 = gift100;
        this.gift250 = gift250;
        this.gift500 = gift500;
        this.gift1000 = gift1000;
        this.bonusgosterdurum = bonusgosterdurum;
        this.bonusbastime = bonusbastime;
        this.bonusbittime = bonusbittime;
        this.createdtime = createdtime;
    }
    public long getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(long createdtime) {
        this.createdtime = createdtime;
    }


    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUserdurum() {
        return userdurum;
    }

    public void setUserdurum(String userdurum) {
        this.userdurum = userdurum;
    }

    public String getUseronay() {
        return useronay;
    }

    public void setUseronay(String useronay) {
        this.useronay = useronay;
    }

    public long getAppversion() {
        return appversion;
    }

    public void setAppversion(long appversion) {
        this.appversion = appversion;
    }

    /**
     * Setting coincount changes only this object; the database sees it only when the object is
     * written back.
     */
    public long getCoincount() {
        return coincount;
    }

    public void setCoincount(long coincount) {
        this.coincount = coincount;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public long getLastclicktime() {
        return lastclicktime;
    }

    public void setLastclicktime(long lastclicktime) {
        this.lastclicktime = lastclicktime;
    }

    public long getClickcount() {
        return clickcount;
    }

    public void setClickcount(long clickcount) {
        this.clickcount = clickcount;
    }

    public long getTotalclickcount() {
        return totalclickcount;
    }

    public void setTotalclickcount(long totalclickcount) {
        this.totalclickcount = totalclickcount;
    }

    public long getLastordertime() {
        return lastordertime;
    }

    public void setLastordertime(long lastordertime) {
        this.lastordertime = lastordertime;
    }

    public String getLastorder() {
        return lastorder;
    }

    public void setLastorder(String lastorder) {
        this.lastorder = lastorder;
    }

    public String getInstaaccount() {
        return instaaccount;
    }

    public void setInstaaccount(String instaaccount) {
        this.instaaccount = instaaccount;
    }

    /**
     * giverating and userlastname have accessors but no constructor parameter, so they are filled
     * only through setters or database reads.
     */
    public String getGiverating() {
        return giverating;
    }

    public void setGiverating(String giverating) {
        this.giverating = giverating;
    }

    public String getUserlastname() {
        return userlastname;
    }

    public void setUserlastname(String userlastname) {
        this.userlastname = userlastname;
    }

    public String getUserderece() {
        return userderece;
    }

    public void setUserderece(String userderece) {
        this.userderece = userderece;
    }

    /**
     * The five gift fields are independent longs; nothing here relates them to each other or to
     * coincount.
     */
    public long getGift50() {
        return gift50;
    }

    public void setGift50(long gift50) {
        this.gift50 = gift50;
    }

    public long getGift100() {
        return gift100;
    }

    public void setGift100(long gift100) {
        this.gift100 = gift100;
    }

    public long getGift250() {
        return gift250;
    }

    public void setGift250(long gift250) {
        this.gift250 = gift250;
    }

    public long getGift500() {
        return gift500;
    }

    public void setGift500(long gift500) {
        this.gift500 = gift500;
    }

    public long getGift1000() {
        return gift1000;
    }

    public void setGift1000(long gift1000) {
        this.gift1000 = gift1000;
    }

    public String getBonusgosterdurum() {
        return bonusgosterdurum;
    }

    public void setBonusgosterdurum(String bonusgosterdurum) {
        this.bonusgosterdurum = bonusgosterdurum;
    }

    /**
     * bonusbastime and bonusbittime are plain longs; no check here keeps one before the other.
     */
    public long getBonusbastime() {
        return bonusbastime;
    }

    public void setBonusbastime(long bonusbastime) {
        this.bonusbastime = bonusbastime;
    }
    public long getBonusbittime() {
        return bonusbittime;
    }

    public void setBonusbittime(long bonusbittime) {
        this.bonusbittime = bonusbittime;
    }
}
