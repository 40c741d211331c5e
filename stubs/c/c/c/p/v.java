// Stand-in for PhoneAuthProvider: the credential factory and the verification callbacks.
package c.c.c.p;

public class v {
    public static u a(String verificationId, String code) {
        return new u(verificationId, code);
    }

    public abstract static class b_2 {
        public abstract void a(u credential);

        public abstract void a(c.c.c.i_2 e);

        public abstract void a(String verificationId, a_2 token);
    }

    public static class a_2 {
    }
}
