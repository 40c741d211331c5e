package com.talbetec.likers;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A service record under api/<code>: its state ("1" open), the order API's key and URL (each
 * Base64 twice), the base amount and price, how many packages to offer, the discount per step,
 * its name, service id, whether to show it, its description and what it sells.
 */
@IgnoreExtraProperties
public class api {
    /**
     * Amounts and prices are strings too; the tests compare them as text, such as "100" and "19".
     */
    public String kat_durum, kat_key, kat_minadet, kat_minkredi, kat_çarpan, kat_eksi, kat_name, kat_service, kat_url, kat_goster, kat_aciklama, kat_satilan;

    /**
     * Firebase's data mapping needs a public no-argument constructor to build records from
     * snapshots.
     */
    public api() {
    }

    public api(String kat_durum, String kat_key, String kat_minadet, String kat_minkredi, String kat_çarpan, String kat_eksi, String kat_name, String kat_service, String kat_url, String kat_goster, String kat_aciklama, String kat_satilan) {
        this.kat_durum = kat_durum;
        this.kat_key = kat_key;
        this.kat_minadet = kat_minadet;
        this.kat_minkredi = kat_minkredi;
        this.kat_çarpan = kat_çarpan;
        this.kat_eksi = kat_eksi;
        this.kat_name = kat_name;
        this.kat_service = kat_service;
        this.kat_url = kat_url;
        this.kat_goster = kat_goster;
        this.kat_aciklama = kat_aciklama;
        this.kat_satilan = kat_satilan;
    }

    public String getKat_durum() {
        return kat_durum;
    }

    public String getKat_key() {
        return kat_key;
    }

    public String getKat_minadet() {
        return kat_minadet;
    }

    public String getKat_minkredi() {
        return kat_minkredi;
    }

    /**
     * The mapped property name comes from this getter and keeps the "ç", so it must match the
     * stored key exactly.
     */
    public String getKat_çarpan() {
        return kat_çarpan;
    }

    public String getKat_eksi() {
        return kat_eksi;
    }

    public String getKat_name() {
        return kat_name;
    }

    public String getKat_service() {
        return kat_service;
    }

    public String getKat_url() {
        return kat_url;
    }

    public String getKat_goster() {
        return kat_goster;
    }

    public String getKat_aciklama() {
        return kat_aciklama;
    }

    public String getKat_satilan() {
        return kat_satilan;
    }
}
