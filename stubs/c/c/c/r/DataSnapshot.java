// Stand-in: MainActivity's name for DataSnapshot, thin over b_2.
package c.c.c.r;

public class DataSnapshot extends b_2 {
    DataSnapshot(b_2 snapshot) {
        super(snapshot.a.k);
    }
}
