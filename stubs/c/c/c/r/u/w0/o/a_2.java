// Stand-in: the app's short name for Firebase's class mapper (CustomClassMapper).
package c.c.c.r.u.w0.o;

public class a_2 extends CustomClassMapper {
}
