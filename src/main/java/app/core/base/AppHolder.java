/*
 * Exposes the Application through getApp and setApp, both of which go through one Kotlin notNull
 * delegate.
 */
package app.core.base;

import android.app.Application;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds the application in a Kotlin notNull delegate (reading it before it is set throws).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
    public static final ReadWriteProperty appDelegate = Delegates.INSTANCE.notNull();
    // The delegate's getValue and setValue take a KProperty. This one names the property "app", so
    // an early read reports that name in its error.
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(AppHolder.class, "app", "getApp()Landroid/app/Application;", 0))};

    public Application getApp() {
        return (Application) appDelegate.getValue(this, delegatedProperties[0]);
    }

    public void setApp(Application app) {
        appDelegate.setValue(this, delegatedProperties[0], app);
    }
}
