// Stand-in for the ad mediation SDK: the Application base class the SDK asks apps to extend.
package android.coloring.tm.monetize;

import android.app.Application;

public class AdApplication extends Application {
}
