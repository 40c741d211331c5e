// Stand-in: the app's short name for rootbeer-lib's Const, read from the served library.
package c.h.a;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Const {
    public static final String[] knownRootAppsPackages, knownDangerousAppsPackages, pathsThatShouldNotBeWritable;
    private static final String[] paths;

    static {
        try {
            Class<?> type = Class.forName("com.scottyab.rootbeer.Const");
            knownRootAppsPackages = field(type, "knownRootAppsPackages");
            knownDangerousAppsPackages = field(type, "knownDangerousAppsPackages");
            Method getPaths = type.getDeclaredMethod("getPaths");
            getPaths.setAccessible(true);
            paths = (String[]) getPaths.invoke(null);
            pathsThatShouldNotBeWritable = field(type, "pathsThatShouldNotBeWritable");
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The directories where su and other binaries are looked for. */
    public static String[] getPaths() {
        // Every caller gets the same array, read once when the class loads, unlike rootbeer, which
        // builds a new one on each call.
        return paths;
    }

    private static String[] field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(null);
    }
}
