// Stand-in: the app's short name for rootbeer-lib's QLog, thin over the served library.
package c.h.a.c;

public final class QLog {
    public static void a(Object message) {
        com.scottyab.rootbeer.util.QLog.e(message);
    }

    public static void b(Object message) {
        com.scottyab.rootbeer.util.QLog.v(message);
    }
}
