/*
 * Holds one order record: five String fields and a long ordertime. It is filled either by the
 * six-argument constructor or by the empty constructor followed by setters, and each field has a
 * getter and setter that only read or write it.
 */
package com.talbetec.likers;

@SuppressWarnings("all")
public class satis {

    public long ordertime;
    public String orderid;
    public String ordername;
    public String ordervalue;
    public String orderuserid;
    public String orderuserphone;

    /**
     * Leaves every String null and ordertime 0.
     */
    public satis()
    {}

    /**
     * ordertime is declared first but is the last argument, after the five strings. ordervalue is
     * a String, so any number it holds is kept as text.
     */
    public satis(String orderid, String ordername, String ordervalue, String orderuserid, String orderuserphone,long ordertime) {
        this.ordertime = ordertime;
        this.orderid = orderid;
        this.ordername = ordername;
        this.ordervalue = ordervalue;
        this.orderuserid = orderuserid;
        this.orderuserphone = orderuserphone;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdername() {
        return ordername;
    }

    public long getOrdertime() {
        return ordertime;
    }

    public String getOrderuserid() {
        return orderuserid;
    }

    public String getOrderuserphone() {
        return orderuserphone;
    }

    public String getOrdervalue() {
        return ordervalue;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public void setOrdertime(long ordertime) {
        this.ordertime = ordertime;
    }

    public void setOrderuserid(String orderuserid) {
        this.orderuserid = orderuserid;
    }

    public void setOrderuserphone(String orderuserphone) {
        this.orderuserphone = orderuserphone;
    }

    public void setOrdervalue(String ordervalue) {
        this.ordervalue = ordervalue;
    }
}
