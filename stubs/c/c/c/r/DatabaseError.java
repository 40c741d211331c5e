// Stand-in: MainActivity's name for DatabaseError, thin over c_2.
package c.c.c.r;

public class DatabaseError extends c_2 {
    DatabaseError(c_2 error) {
        super(error.error);
    }
}
