/*
 * Firebase data object pairing a user id with a click time; the empty constructor and accessors
 * let the database map it, and unknown stored keys are ignored.
 */
package com.talbetec.likers;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Clicks {
    public long clicktime;
    public String userid;


    public Clicks(){}

    public Clicks(String userid,  long clicktime) {
        this.userid = userid;
        this.clicktime = clicktime;
    }

    public long getClicktime() {
        return clicktime;
    }

    public String getUserid() {
        return userid;
    }

    public void setClicktime(long clicktime) {
        this.clicktime = clicktime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
