// Stand-in for FirebaseTooManyRequestsException.
package c.c.c;

public class m extends i_2 {
    public m(String message) {
        super(message);
    }
}
