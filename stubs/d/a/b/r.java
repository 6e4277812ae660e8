// Stand-in for Volley's ServerError: the server answered with an error.
package d.a.b;

public class r extends u {

    public r(String message) {
        super(message);
    }
}
