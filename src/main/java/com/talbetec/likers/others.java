/*
 * Holds one flat record of settings as public fields, each a String except reklimit, hourlimit and
 * timelimit, which are long. An instance is filled either in one step by the 64-argument
 * constructor or by creating it empty and then calling setters one at a time. Every field has a
 * matching getter and setter that only read or write that field. No method checks, converts or
 * links values, so fields sharing a numeric suffix or slot number stay consistent only if whoever
 * fills the object keeps them so. The fields are public and unsynchronized, so any holder of the
 * object can change them at any time.
 */
package com.talbetec.likers;

/**
 * Silences every warning category for the whole class, including any raised by members added here
 * later.
 */
@SuppressWarnings("all")
public class others {

    /**
     * reklimit is the first of the three long fields and reads as 0, not null, on an instance made
     * by the empty constructor.
     */
    public String appversion;
    public String satlink;
    public String reklink;
    public long reklimit;
    public String rootcontrol;
    public String helpaccount;

    /**
     * Three standalone strings with no numbered siblings; like every String field here they stay
     * null until assigned.
     */
    public String siparistakibi;
    public String kredisatisi;
    public String kredikazanimi;

    /**
     * kampanya, tutar and durum each use the same seven suffixes: 50, 100, 250, 500, 1000, 2000
     * and 5000. One suffix therefore names a row across three groups, but no code here ties them
     * together, so setting kampanya250 leaves tutar250 and durum250 untouched.
     */
    public String kampanya50;
    public String kampanya100;
    public String kampanya250;
    public String kampanya500;
    public String kampanya1000;
    public String kampanya2000;
    public String kampanya5000;

    /**
     * Declared before the durum group, yet the full constructor takes the seven durum arguments
     * first and these seven after them.
     */
    public String tutar50;
    public String tutar100;
    public String tutar250;
    public String tutar500;
    public String tutar1000;
    public String tutar2000;
    public String tutar5000;

    /**
     * Stored as given, with no parsing into a boolean or number, so any test of these values has
     * to be made on the raw text by whoever reads them.
     */
    public String durum50;
    public String durum100;
    public String durum250;
    public String durum500;
    public String durum1000;
    public String durum2000;
    public String durum5000;

    /**
     * appid stands alone, while banner, gecis and odullu each form five slots numbered 1 to 5 as
     * separate fields rather than an array. Adding a sixth slot means a new field, constructor
     * parameter, getter and setter.
     */
    public String appid;
    public String banner1;
    public String banner2;
    public String banner3;
    public String banner4;
    public String banner5;

    public String gecis1;
    public String gecis2;
    public String gecis3;
    public String gecis4;
    public String gecis5;

    public String odullu1;
    public String odullu2;
    public String odullu3;
    public String odullu4;
    public String odullu5;

    /**
     * Four independent strings; duyurudurum and duyurulinkdurum are kept apart from duyuru and
     * duyurulink, and no getter consults one before returning another.
     */
    public String duyuru;
    public String duyurudurum;
    public String duyurulink;
    public String duyurulinkdurum;

    public String policylink;
    public String useragreementlink;

    /**
     * Mixed block: hourlimit and timelimit are long and default to 0, and the rest are strings.
     * removedcountries is a single String, so any list it holds stays in whatever textual form it
     * was stored in.
     */
    public String reklamtakibi;
    public String gecisreklami;
    public String paketstr;
    public String responsestr;
    public String gpacontroller;
    public long hourlimit;
    public String oduldurum;
    public long timelimit;
    public String removedcountries;
    public String shutdown;
    public String gorevverme;
    public String gorevvermelink;

    /**
     * Leaves every String null and every long 0, so the setters can then fill fields one by one.
     * This create-then-assign form is the one bean-style mappers rely on.
     */
    public others()
    {

    }

    /**
     * Positional constructor that copies its 64 arguments straight into the same-named fields with
     * no checks, so nulls and any long values pass through unchanged. Its order differs from the
     * declarations: for example, new others(..., kampanya5000, "a", ...) puts "a" into durum50,
     * not tutar50. Because all of these are Strings, a swapped argument still compiles.
     */
    public others(String appversion, String satlink, String reklink, long reklimit, String rootcontrol, String helpaccount, String siparistakibi, String kredisatisi, String kredikazanimi, String kampanya50, String kampanya100, String kampanya250, String kampanya500, String kampanya1000, String kampanya2000, String kampanya5000, String durum50, String durum100, String durum250, String durum500, String durum1000, String durum2000, String durum5000, String tutar50, String tutar100, String tutar250, String tutar500, String tutar1000, String tutar2000, String tutar5000, String appid, String banner1, String banner2, String banner3, String banner4, String banner5, String gecis1, String gecis2, String gecis3, String gecis4, String gecis5, String odullu1, String odullu2, String odullu3, String odullu4, String odullu5, String duyuru, String duyurudurum, String duyurulink, String duyurulinkdurum, String policylink, String useragreementlink, String reklamtakibi, String gecisreklami, String paketstr, String responsestr, String gpacontroller, long hourlimit, String oduldurum, long timelimit, String removedcountries, String shutdown, String gorevverme, String gorevvermelink) {
        // Each assignment needs this. because every parameter shadows the field of the same name;
        // without it the parameter would be assigned to itself and the field would keep its
        // default.
        this.appversion = appversion;
        this.satlink = satlink;
        this.reklink = reklink;
        this.reklimit = reklimit;
        this.rootcontrol = rootcontrol;
        this.helpaccount = helpaccount;
        this.siparistakibi = siparistakibi;
        this.kredisatisi = kredisatisi;
        this.kredikazanimi = kredikazanimi;
        this.kampanya50 = kampanya50;
        this.kampanya100 = kampanya100;
        this.kampanya250 = kampanya250;
        this.kampanya500 = kampanya500;
        this.kampanya1000 = kampanya1000;
        this.kampanya2000 = kampanya2000;
        this.kampanya5000 = kampanya5000;
        // The tutar values are assigned before the durum values even though durum came first in
        // the argument list. The order of these assignments has no effect, since none of them
        // reads another field.
        this.tutar50 = tutar50;
        this.tutar100 = tutar100;
        this.tutar250 = tutar250;
        this.tutar500 = tutar500;
        this.tutar1000 = tutar1000;
        this.tutar2000 = tutar2000;
        this.tutar5000 = tutar5000;
        this.durum50 = durum50;
        this.durum100 = durum100;
        this.durum250 = durum250;
        this.durum500 = durum500;
        this.durum1000 = durum1000;
        this.durum2000 = durum2000;
        this.durum5000 = durum5000;
        this.appid = appid;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.banner4 = banner4;
        this.banner5 = banner5;
        this.gecis1 = gecis1;
        this.gecis2 = gecis2;
        this.gecis3 = gecis3;
        this.gecis4 = gecis4;
        this.gecis5 = gecis5;
        this.odullu1 = odullu1;
        this.odullu2 = odullu2;
        this.odullu3 = odullu3;
        this.odullu4 = odullu4;
        this.odullu5 = odullu5;
        this.duyuru = duyuru;
        this.duyurudurum = duyurudurum;
        this.duyurulink = duyurulink;
        this.duyurulinkdurum = duyurulinkdurum;
        this.policylink = policylink;
        this.useragreementlink = useragreementlink;
        this.reklamtakibi = reklamtakibi;
        this.gecisreklami = gecisreklami;
        this.paketstr = paketstr;
        this.responsestr = responsestr;
        this.gpacontroller = gpacontroller;
        this.hourlimit = hourlimit;
        this.oduldurum = oduldurum;
        this.timelimit = timelimit;
        this.removedcountries = removedcountries;
        this.shutdown = shutdown;
        this.gorevverme = gorevverme;
        this.gorevvermelink = gorevvermelink;
    }

    /**
     * Getters return the stored reference with no fallback, so a String field that was never set
     * comes back as null.
     */
    public String getAppid() {
        return appid;
    }

    public String getGorevverme() {
        return gorevverme;
    }

    public String getAppversion() {
        return appversion;
    }

    /**
     * The five banner slots are read separately; nothing reports how many are filled or skips
     * empty ones.
     */
    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBanner3() {
        return banner3;
    }

    public String getBanner4() {
        return banner4;
    }

    public String getBanner5() {
        return banner5;
    }

    public String getDurum100() {
        return durum100;
    }

    public String getDurum1000() {
        return durum1000;
    }

    public String getDurum2000() {
        return durum2000;
    }

    public String getDurum250() {
        return durum250;
    }

    /**
     * Reading durum50 says nothing about kampanya50 or tutar50; each of the three must be fetched
     * on its own.
     */
    public String getDurum50() {
        return durum50;
    }

    public String getDurum500() {
        return durum500;
    }

    public String getDurum5000() {
        return durum5000;
    }

    public String getDuyuru() {
        return duyuru;
    }

    public String getDuyurudurum() {
        return duyurudurum;
    }

    public String getDuyurulink() {
        return duyurulink;
    }

    public String getDuyurulinkdurum() {
        return duyurulinkdurum;
    }

    public String getGecis1() {
        return gecis1;
    }

    public String getGecis2() {
        return gecis2;
    }

    public String getGecis3() {
        return gecis3;
    }

    public String getGecis4() {
        return gecis4;
    }

    public String getGecis5() {
        return gecis5;
    }

    public String getGecisreklami() {
        return gecisreklami;
    }

    public String getGpacontroller() {
        return gpacontroller;
    }

    public String getHelpaccount() {
        return helpaccount;
    }

    /**
     * Returns 0 when never set, because a long field cannot be null, so a caller cannot tell an
     * unset value from an explicit 0.
     */
    public long getHourlimit() {
        return hourlimit;
    }

    public String getKampanya100() {
        return kampanya100;
    }

    public String getKampanya1000() {
        return kampanya1000;
    }

    public String getKampanya2000() {
        return kampanya2000;
    }

    public String getKampanya250() {
        return kampanya250;
    }

    public String getKampanya50() {
        return kampanya50;
    }

    public String getKampanya500() {
        return kampanya500;
    }

    public String getKampanya5000() {
        return kampanya5000;
    }

    public String getKredikazanimi() {
        return kredikazanimi;
    }

    public String getKredisatisi() {
        return kredisatisi;
    }

    public String getOduldurum() {
        return oduldurum;
    }

    public String getOdullu1() {
        return odullu1;
    }

    public String getOdullu2() {
        return odullu2;
    }

    public String getOdullu3() {
        return odullu3;
    }

    public String getOdullu4() {
        return odullu4;
    }

    public String getOdullu5() {
        return odullu5;
    }

    public String getPaketstr() {
        return paketstr;
    }

    public String getPolicylink() {
        return policylink;
    }

    public String getReklamtakibi() {
        return reklamtakibi;
    }

    /**
     * Same rule as getHourlimit: 0 means either never set or set to 0.
     */
    public long getReklimit() {
        return reklimit;
    }

    public String getReklink() {
        return reklink;
    }

    public String getRemovedcountries() {
        return removedcountries;
    }

    public String getResponsestr() {
        return responsestr;
    }

    public String getRootcontrol() {
        return rootcontrol;
    }

    public String getSatlink() {
        return satlink;
    }

    /**
     * Returns the raw stored text; no conversion to a boolean happens here.
     */
    public String getShutdown() {
        return shutdown;
    }

    public String getSiparistakibi() {
        return siparistakibi;
    }

    /**
     * Another long getter that yields 0 on an instance built by the empty constructor and never
     * assigned.
     */
    public long getTimelimit() {
        return timelimit;
    }

    public String getTutar100() {
        return tutar100;
    }

    public String getTutar1000() {
        return tutar1000;
    }

    public String getTutar2000() {
        return tutar2000;
    }

    public String getTutar250() {
        return tutar250;
    }

    public String getTutar50() {
        return tutar50;
    }

    public String getTutar500() {
        return tutar500;
    }

    public String getTutar5000() {
        return tutar5000;
    }

    public String getUseragreementlink() {
        return useragreementlink;
    }

    public String getGorevvermelink() {
        return gorevvermelink;
    }

    /**
     * Setters overwrite the field with no validation, so passing null clears it. They return void,
     * so calls cannot be chained.
     */
    public void setGorevvermelink(String gorevvermelink) {
        this.gorevvermelink = gorevvermelink;
    }

    public void setGorevverme(String gorevverme) {
        this.gorevverme = gorevverme;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    /**
     * Each numbered slot has its own setter; clearing one slot does not shift the values in the
     * others.
     */
    public void setBanner1(String banner1) {
        this.banner1 = banner1;
    }

    public void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    public void setBanner3(String banner3) {
        this.banner3 = banner3;
    }

    public void setBanner4(String banner4) {
        this.banner4 = banner4;
    }

    public void setBanner5(String banner5) {
        this.banner5 = banner5;
    }

    /**
     * Changing a durum value leaves the matching kampanya and tutar values as they were.
     */
    public void setDurum100(String durum100) {
        this.durum100 = durum100;
    }

    public void setDurum1000(String durum1000) {
        this.durum1000 = durum1000;
    }

    public void setDurum2000(String durum2000) {
        this.durum2000 = durum2000;
    }

    public void setDurum250(String durum250) {
        this.durum250 = durum250;
    }

    public void setDurum50(String durum50) {
        this.durum50 = durum50;
    }

    public void setDurum500(String durum500) {
        this.durum500 = durum500;
    }

    public void setDurum5000(String durum5000) {
        this.durum5000 = durum5000;
    }

    public void setDuyuru(String duyuru) {
        this.duyuru = duyuru;
    }

    public void setDuyurudurum(String duyurudurum) {
        this.duyurudurum = duyurudurum;
    }

    public void setDuyurulink(String duyurulink) {
        this.duyurulink = duyurulink;
    }

    public void setDuyurulinkdurum(String duyurulinkdurum) {
        this.duyurulinkdurum = duyurulinkdurum;
    }

    public void setGecis1(String gecis1) {
        this.gecis1 = gecis1;
    }

    public void setGecis2(String gecis2) {
        this.gecis2 = gecis2;
    }

    public void setGecis3(String gecis3) {
        this.gecis3 = gecis3;
    }

    public void setGecis4(String gecis4) {
        this.gecis4 = gecis4;
    }

    public void setGecis5(String gecis5) {
        this.gecis5 = gecis5;
    }

    public void setGecisreklami(String gecisreklami) {
        this.gecisreklami = gecisreklami;
    }

    public void setGpacontroller(String gpacontroller) {
        this.gpacontroller = gpacontroller;
    }

    public void setHelpaccount(String helpaccount) {
        this.helpaccount = helpaccount;
    }

    /**
     * Takes a primitive long, so null cannot be stored; writing 0 is the only way back to the
     * value an empty instance starts with.
     */
    public void setHourlimit(long hourlimit) {
        this.hourlimit = hourlimit;
    }

    public void setKampanya100(String kampanya100) {
        this.kampanya100 = kampanya100;
    }

    public void setKampanya1000(String kampanya1000) {
        this.kampanya1000 = kampanya1000;
    }

    public void setKampanya2000(String kampanya2000) {
        this.kampanya2000 = kampanya2000;
    }

    public void setKampanya250(String kampanya250) {
        this.kampanya250 = kampanya250;
    }

    public void setKampanya50(String kampanya50) {
        this.kampanya50 = kampanya50;
    }

    public void setKampanya500(String kampanya500) {
        this.kampanya500 = kampanya500;
    }

    public void setKampanya5000(String kampanya5000) {
        this.kampanya5000 = kampanya5000;
    }

    public void setKredikazanimi(String kredikazanimi) {
        this.kredikazanimi = kredikazanimi;
    }

    public void setKredisatisi(String kredisatisi) {
        this.kredisatisi = kredisatisi;
    }

    public void setOduldurum(String oduldurum) {
        this.oduldurum = oduldurum;
    }

    public void setOdullu1(String odullu1) {
        this.odullu1 = odullu1;
    }

    public void setOdullu2(String odullu2) {
        this.odullu2 = odullu2;
    }

    public void setOdullu3(String odullu3) {
        this.odullu3 = odullu3;
    }

    public void setOdullu4(String odullu4) {
        this.odullu4 = odullu4;
    }

    public void setOdullu5(String odullu5) {
        this.odullu5 = odullu5;
    }

    public void setPaketstr(String paketstr) {
        this.paketstr = paketstr;
    }

    public void setPolicylink(String policylink) {
        this.policylink = policylink;
    }

    public void setReklamtakibi(String reklamtakibi) {
        this.reklamtakibi = reklamtakibi;
    }

    /**
     * Any long is accepted, negatives included, since nothing here checks the range.
     */
    public void setReklimit(long reklimit) {
        this.reklimit = reklimit;
    }

    public void setReklink(String reklink) {
        this.reklink = reklink;
    }

    public void setRemovedcountries(String removedcountries) {
        this.removedcountries = removedcountries;
    }

    public void setResponsestr(String responsestr) {
        this.responsestr = responsestr;
    }

    public void setRootcontrol(String rootcontrol) {
        this.rootcontrol = rootcontrol;
    }

    public void setSatlink(String satlink) {
        this.satlink = satlink;
    }

    public void setShutdown(String shutdown) {
        this.shutdown = shutdown;
    }

    public void setSiparistakibi(String siparistakibi) {
        this.siparistakibi = siparistakibi;
    }

    /**
     * Same as setHourlimit: no range check, and 0 is indistinguishable from unset.
     */
    public void setTimelimit(long timelimit) {
        this.timelimit = timelimit;
    }

    public void setTutar100(String tutar100) {
        this.tutar100 = tutar100;
    }

    public void setTutar1000(String tutar1000) {
        this.tutar1000 = tutar1000;
    }

    public void setTutar2000(String tutar2000) {
        this.tutar2000 = tutar2000;
    }

    public void setTutar250(String tutar250) {
        this.tutar250 = tutar250;
    }

    /**
     * Updates only tutar50; durum50 and kampanya50 must be set separately if they should change
     * together.
     */
    public void setTutar50(String tutar50) {
        this.tutar50 = tutar50;
    }

    public void setTutar500(String tutar500) {
        this.tutar500 = tutar500;
    }

    public void setTutar5000(String tutar5000) {
        this.tutar5000 = tutar5000;
    }

    public void setUseragreementlink(String useragreementlink) {
        this.useragreementlink = useragreementlink;
    }
}
