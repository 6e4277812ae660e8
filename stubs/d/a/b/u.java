// Stand-in for Volley's VolleyError: the common type of request errors.
package d.a.b;

public class u extends Exception {

    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
