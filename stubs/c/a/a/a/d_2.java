// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import java.util.ArrayList;

/** The purchase flow parameters. */
public class d_2 {
    public boolean a;
    public String b, c, d;
    public int e;
    public ArrayList<j_2> f;
    public boolean g;

    public boolean a() {
        return a;
    }

    public int b() {
        return e;
    }

    public String c() {
        return b;
    }

    public String d() {
        return d;
    }

    public String e() {
        return c;
    }

    public ArrayList<j_2> f() {
        return f;
    }
}
