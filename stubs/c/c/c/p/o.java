// Stand-in for the signed-in user (FirebaseUser): f() name, m() uid, e() anonymous, l() phone.
package c.c.c.p;

public abstract class o {
    public abstract String f();

    public abstract String m();

    public abstract boolean e();

    public abstract String l();
}
