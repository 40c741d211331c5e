// Stand-in: MainActivity's name for ValueEventListener.
package c.c.c.r;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
