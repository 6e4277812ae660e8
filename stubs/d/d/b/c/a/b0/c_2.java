// Stand-in for the ad service's mediation listener type.
package d.d.b.c.a.b0;

public interface c_2 {
}
