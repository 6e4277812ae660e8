// Stand-in for Volley's NoConnectionError: no connection to the server.
package d.a.b;

public class m extends k {

    public m(Throwable cause) {
        super(cause);
    }
}
