// Stand-in: MainActivity's name for the signed-in user; the same type as o.
package c.c.c.p;

public abstract class FirebaseUser extends o {
}
