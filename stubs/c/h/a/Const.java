// Stand-in: the app's short name for rootbeer-lib's Const, read from the served library.
package c.h.a;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Const {
    /** Root management apps, dangerous apps, su binary paths, paths that should not be writable. */
    public static final String[] a, b, c, d;

    static {
        try {
            Class<?> type = Class.forName("com.scottyab.rootbeer.Const");
            a = field(type, "knownRootAppsPackages");
            b = field(type, "knownDangerousAppsPackages");
            Method paths = type.getDeclaredMethod("getPaths");
            paths.setAccessible(true);
            c = (String[]) paths.invoke(null);
            d = field(type, "pathsThatShouldNotBeWritable");
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static String[] field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(null);
    }
}
