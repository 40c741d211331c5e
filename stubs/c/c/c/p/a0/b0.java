// Stand-in for the phone user that the sign-in stand-in creates; l_2.l is its phone number.
package c.c.c.p.a0;

import c.c.c.p.FirebaseUser;

public class b0 extends FirebaseUser {
    public final Info l_2;
    private final String uid;

    public b0(String uid, String phone) {
        this.uid = uid;
        this.l_2 = new Info(phone);
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String m() {
        return uid;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public String l() {
        return l_2.l;
    }

    public static final class Info {
        public final String l;

        Info(String l) {
            this.l = l;
        }
    }
}
