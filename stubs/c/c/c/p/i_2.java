// Stand-in for FirebaseAuthInvalidCredentialsException: a malformed number or a wrong code.
package c.c.c.p;

public class i_2 extends c.c.c.i_2 {
    public i_2(String message) {
        super(message);
    }
}
