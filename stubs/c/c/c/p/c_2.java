// Stand-in for AuthResult.
package c.c.c.p;

public interface c_2 {
}
