// Stand-in: the app's short name for ValueEventListener.
package c.c.c.r;

public interface q {
    void a(b_2 snapshot);

    void a(c_2 error);
}
