/*
 * Firebase data object for one order record: a long timestamp field plus fifteen string fields.
 * The database reads and writes it through the public fields and the getter and setter pairs, and
 * @IgnoreExtraProperties makes it skip stored keys that have no matching member. The
 * sixteen-argument constructor fills every field when a record is built in code, while the empty
 * constructor is the one the database uses when reading.
 */
package com.talbetec.likers;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties

public class Order {

    /**
     * The only numeric field; all amounts and statuses below are strings, so callers must parse
     * them before doing arithmetic.
     */
    public long siparişzamanı;
    /**
     * These names, including their non-ASCII letters, are the database keys, so renaming one stops
     * it matching existing stored data.
     */
    public String siparişid,
            siparişuserid,
            siparişuserphone,
            veriçekmedurum,
            siparişedilen,
            siparişkategori,
            siparişmiktar,
            siparişdurum,
            siparişkredi,
            siparişiade,
            siparişurl,
            başlangıçmiktar,
            kalanmiktar,
            siparişkey,
            siparişaction;




    /**
     * Parameter order differs from field order: the timestamp comes first, then siparişedilen,
     * siparişkategori, siparişmiktar, başlangıçmiktar and kalanmiktar, with the id, user id, phone
     * and veriçekmedurum last. Callers must match this order exactly, because swapped strings
     * still compile.
     */
    public Order(long siparişzamanı,String siparişedilen, String siparişkategori, String siparişmiktar, String başlangıçmiktar,String kalanmiktar, String siparişdurum, String siparişkredi, String siparişiade, String siparişurl, String siparişkey, String siparişaction, String siparişid, String siparişuserid,String siparişuserphone,String veriçekmedurum  ) {
        this.siparişkey =  siparişkey;
        this.siparişaction =  siparişaction;
        this.siparişid =  siparişid;
        this.siparişzamanı =  siparişzamanı;
        this.siparişuserid =  siparişuserid;
        this.siparişuserphone =  siparişuserphone;
        this.siparişedilen = siparişedilen;
        this.siparişkategori = siparişkategori;
        this.siparişmiktar = siparişmiktar;
        this.başlangıçmiktar = başlangıçmiktar;
        this.kalanmiktar = kalanmiktar;
        this.siparişdurum = siparişdurum;
        this.siparişkredi = siparişkredi;
        this.siparişiade = siparişiade;
        this.siparişurl = siparişurl;
        this.veriçekmedurum = veriçekmedurum;
    }

    /**
     * Required for the database to create an instance before filling its fields.
     */
    public Order(){}

    /**
     * Each getter maps to the same key as its field, since the property name is taken from the
     * getter with its first letter lower-cased.
     */
    public String getSiparişkey() {
        return siparişkey;
    }

    public String getSiparişaction() {
        return siparişaction;
    }

    public void setSiparişkey(String siparişkey) {
        this.siparişkey = siparişkey;
    }

    public void setSiparişaction(String siparişaction) {
        this.siparişaction = siparişaction;
    }

    public long getSiparişzamanı() {
        return siparişzamanı;
    }

    public void setSiparişzamanı(long siparişzamanı) {
        this.siparişzamanı = siparişzamanı;
    }

    public String getSiparişuserid() {
        return siparişuserid;
    }

    public void setSiparişuserid(String siparişuserid) {
        this.siparişuserid = siparişuserid;
    }

    public String getSiparişedilen() {
        return siparişedilen;
    }

    public void setSiparişedilen(String siparişedilen) {
        this.siparişedilen = siparişedilen;
    }

    public String getSiparişkategori() {
        return siparişkategori;
    }

    public void setSiparişkategori(String siparişkategori) {
        this.siparişkategori = siparişkategori;
    }

    public String getSiparişmiktar() {
        return siparişmiktar;
    }

    public void setSiparişmiktar(String siparişmiktar) {
        this.siparişmiktar = siparişmiktar;
    }

    public String getSiparişdurum() {
        return siparişdurum;
    }

    public void setSiparişdurum(String siparişdurum) {
        this.siparişdurum = siparişdurum;
    }

    public String getSiparişkredi() {
        return siparişkredi;
    }

    public void setSiparişkredi(String siparişkredi) {
        this.siparişkredi = siparişkredi;
    }

    public String getSiparişiade() {
        return siparişiade;
    }

    public void setSiparişiade(String siparişiade) {
        this.siparişiade = siparişiade;
    }

    public String getVeriçekmedurum() {
        return veriçekmedurum;
    }

    public void setVeriçekmedurum(String veriçekmedurum) {
        this.veriçekmedurum = veriçekmedurum;
    }

    public String getBaşlangıçmiktar() {
        return başlangıçmiktar;
    }

    public void setBaşlangıçmiktar(String başlangıçmiktar) {
        this.başlangıçmiktar = başlangıçmiktar;
    }

    public String getKalanmiktar() {
        return kalanmiktar;
    }

    public void setKalanmiktar(String kalanmiktar) {
        this.kalanmiktar = kalanmiktar;
    }

    public String getSiparişurl() {
        return siparişurl;
    }

    public void setSiparişurl(String siparişurl) {
        this.siparişurl = siparişurl;
    }

    public String getSiparişid() {
        return siparişid;
    }

    public void setSiparişid(String siparişid) {
        this.siparişid = siparişid;
    }

    public String getSiparişuserphone() {
        return siparişuserphone;
    }

    public void setSiparişuserphone(String siparişuserphone) {
        this.siparişuserphone = siparişuserphone;
    }
}
