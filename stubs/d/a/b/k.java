// Stand-in for Volley's NetworkError: a network failure.
package d.a.b;

public class k extends u {

    public k(Throwable cause) {
        super(cause);
    }
}
