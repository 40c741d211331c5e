// Stand-in for the sign-in result; k is the signed-in user.
package c.c.c.p.a0;

public class v implements c.c.c.p.c_2 {
    public final b0 k;

    public v(b0 k) {
        this.k = k;
    }
}
