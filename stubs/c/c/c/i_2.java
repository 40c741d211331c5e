// Stand-in for FirebaseException.
package c.c.c;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
