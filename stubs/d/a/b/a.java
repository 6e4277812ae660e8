// Stand-in for Volley's AuthFailureError: the server refused the credentials.
package d.a.b;

public class a extends u {

    public a(String message) {
        super(message);
    }
}
