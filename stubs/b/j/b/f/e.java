// Stand-in for Google's User Messaging Platform (consent SDK): a form or update error.
package b.j.b.f;

public class e {
    public int a;
    public String b;

    public e(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
