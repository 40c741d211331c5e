// Stand-in for PhoneAuthCredential: a verification id and the code the user typed.
package c.c.c.p;

public class u {
    public final String verificationId;
    public final String code;

    u(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
