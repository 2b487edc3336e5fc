// Stand-in for Google's User Messaging Platform (consent SDK): the consent request parameters.
package b.j.b.f;

public class d {
    /** Whether the user is tagged as under the age of consent. */
    public final boolean a;

    public d(d.a builder) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a;
    }
}
