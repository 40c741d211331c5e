// Stand-in: the app's short name for DatabaseError.
package c.c.c.r;

import com.google.firebase.database.DatabaseError;

public class c_2 {
    public final DatabaseError error;

    public c_2(DatabaseError error) {
        this.error = error;
    }
}
