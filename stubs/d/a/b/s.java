// Stand-in for Volley's TimeoutError: the request timed out.
package d.a.b;

public class s extends u {

    public s(Throwable cause) {
        super(cause);
    }
}
